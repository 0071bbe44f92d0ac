/*
 * Keeps the items, a selected index and a pixel spacing, and draws every item along one row with
 * the selected one at the centre. Touch input is the only source of listener calls. ACTION_MOVE
 * turns the finger's travel into a scroll offset and an index. ACTION_UP or ACTION_CANCEL either
 * treats a short touch as a tap or ends the drag. Call setItems before setMaxSelectableIndex,
 * since setItems resets the limit to the last item.
 */
package com.prirevia.prirevia360star.otherview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal wheel picker over text items. Dragging fires onWheelItemChanged at each item it
 * passes, and releasing settles on the nearest item and fires onWheelItemSelected; a tap selects
 * the item under the finger. selectIndex from code fires neither.
 */
public class WheelView extends View {

    public interface OnWheelItemSelectedListener {
        void onWheelItemSelected(WheelView wheelView, int position);

        void onWheelItemChanged(WheelView wheelView, int position);
    }

    /**
     * Distance between two item centres in px; setItems measures it from the widest item unless
     * setCalcIntervalDis fixed it.
     */
    public float mIntervalDis;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity = getResources().getDisplayMetrics().density;
    private List<String> mItems = new ArrayList<>();
    /**
     * mMaxSelectableIndex caps every selection; it starts at -1, and with that cap clamp returns
     * 0. mDownIndex is the selection when the finger went down, and both drag and tap count from
     * it.
     */
    private int mSelectedIndex, mMaxSelectableIndex = -1, mDownIndex;
    private float mDownX, mDragScroll, mCalcIntervalDis;
    private boolean mDragging;
    private OnWheelItemSelectedListener mListener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setItems(List<String> items) {
        mItems = items;
        // Items past mMaxSelectableIndex are still drawn but can't be selected; setItems always
        // resets the cap to the last item.
        mMaxSelectableIndex = items.size() - 1;
        calcIntervalDis();
        mSelectedIndex = clamp(mSelectedIndex);
        invalidate();
    }

    public List<String> getItems() {
        return mItems;
    }

    public void setMaxSelectableIndex(int index) {
        // This does not reclamp the current selection; the new cap applies from the next
        // selectIndex, setItems or touch.
        mMaxSelectableIndex = index;
    }

    /** Fixes the item spacing to dp density-independent pixels. */
    public void setCalcIntervalDis(float dp) {
        mCalcIntervalDis = dp;
        calcIntervalDis();
        invalidate();
    }

    private void calcIntervalDis() {
        float widest = 0;
        for (String item : mItems) {
            widest = Math.max(widest, mPaint.measureText(item));
        }
        // A fixed spacing wins over the measured one. Otherwise, at density 2 with the widest item
        // 80 px wide, the spacing is 80 + 48 = 128 px. setCalcIntervalDis(0) goes back to
        // measuring.
        mIntervalDis = mCalcIntervalDis > 0 ? mCalcIntervalDis * mDensity : widest + 24 * mDensity;
    }

    public void selectIndex(int index) {
        mSelectedIndex = clamp(index);
        invalidate();
    }

    public int getSelectedPosition() {
        return mSelectedIndex;
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener listener) {
        mListener = listener;
    }

    private int clamp(int index) {
        // The upper bound is applied first, then 0, so an empty list (cap -1) still gives index 0.
        return Math.max(0, Math.min(index, mMaxSelectableIndex));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent's spec; height is 40 dp unless the spec fixes or limits it.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (40 * mDensity), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // While dragging, the row follows the finger's raw offset; otherwise it sits exactly on
        // the selected item, which is how a release snaps to the nearest item.
        float scroll = mDragging ? mDragScroll : mSelectedIndex * mIntervalDis;
        // Shifts the baseline so the text's vertical middle, halfway between ascent (negative) and
        // descent, lands on the view's middle.
        float y = getHeight() / 2f - (mPaint.descent() + mPaint.ascent()) / 2;
        for (int i = 0; i < mItems.size(); i++) {
            mPaint.setColor(i == mSelectedIndex ? Color.WHITE : Color.GRAY);
            // Item i sits i spacings right of the first, and subtracting scroll puts the item at
            // index scroll / spacing on the centre line.
            canvas.drawText(mItems.get(i), getWidth() / 2f + i * mIntervalDis - scroll, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no spacing or no items there is nothing to pick, and the divisions by mIntervalDis
        // below would be by zero.
        if (mIntervalDis <= 0 || mItems.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownIndex = mSelectedIndex;
                // Stops a scrolling parent from taking over the horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mDragging = true;
                // Dragging left raises the offset from the down position, clamped between the
                // first and the last selectable item. Example: spacing 60, down on index 2 and the
                // finger 100 px left gives 120 + 100 = 220, so the index is round(3.67) = 4.
                mDragScroll = Math.max(0, Math.min(mDownIndex * mIntervalDis + mDownX - event.getX(), mMaxSelectableIndex * mIntervalDis));
                int index = clamp(Math.round(mDragScroll / mIntervalDis));
                // onWheelItemChanged fires only when the rounded index changes, so once for each
                // item passed.
                if (index != mSelectedIndex) {
                    mSelectedIndex = index;
                    if (mListener != null) {
                        mListener.onWheelItemChanged(this, index);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Travel under the touch slop counts as a tap: the item is picked by its distance
                // from the centre, counted from mDownIndex. Example: width 400, spacing 60 and a
                // tap at x 330 give round(130 / 60) = 2, so mDownIndex + 2.
                if (Math.abs(event.getX() - mDownX) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    mSelectedIndex = clamp(mDownIndex + Math.round((event.getX() - getWidth() / 2f) / mIntervalDis));
                }
                // Clearing mDragging makes onDraw draw at the selected index, which snaps the row
                // into place.
                mDragging = false;
                invalidate();
                // Fires on every release, even when the selection did not change.
                if (mListener != null) {
                    mListener.onWheelItemSelected(this, mSelectedIndex);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
