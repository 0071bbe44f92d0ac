/*
 * Shows each string of mLiveModeList as a Button and supplies the hooks
 * LiveModeAutoLocateHorizontalView needs: the most recently inflated row view, the pixel width of
 * an entry's text at 14sp, and swapping the selected and unselected backgrounds. The view also
 * calls getTextWidth directly in its scroll math, so row widths and snap positions come from the
 * same measurement. getItemTextLen and onViewSelected read the context of the stored row view, so
 * at least one row must have been created first.
 */
package com.prirevia.prirevia360star.otherview;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.prirevia.anywhere.R;
import com.prirevia.anywhere.tool.NonReentrantLock;
import com.prirevia.prirevia360star.tool.DisplayUtil;

import java.util.List;

public class LiveModeListAdapter extends RecyclerView.Adapter  implements LiveModeAutoLocateHorizontalView.IAutoLocateHorizontalView {

    NonReentrantLock fairLock = new NonReentrantLock();
    public List<String> mLiveModeList; //直播模式列表
    /**
     * Set only when onViewSelected marks a row as selected; it is never cleared when a row is
     * unselected.
     */
    public  long selPos;// 当前选中的项

    Thread imageThread;
    private Context context;
    private View itemView;

    public LiveModeListAdapter(Context context, final List<String> mLiveModeList) {
        this.mLiveModeList = mLiveModeList;
        this.context = context;

        imageThread = null;
    }

    public LiveModeListAdapter(Context context, LiveModeAutoLocateHorizontalView view, final List<String> mLiveModeList) {
        this(context, mLiveModeList);
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.star360_item_livemodelist_item, parent, false);
        // Keeps the newest inflated row; WrapperAdapter reads it right after calling this method
        // to resize that row.
        itemView = view;
        return new ViewHolder(view);
    }

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;

        holder.star360LiveModeListItemButton.setText(mLiveModeList.get(i));


    }

    @Override
    public int getItemCount() {
        return mLiveModeList.size();
    }

    @Override
    public View getItemView() {
        return itemView;
    }

    /**
     * Returns 0 for null or empty text; otherwise a new Paint measures the text at textSize, which
     * callers pass already converted from 14sp to pixels.
     */
    public float getTextWidth(String text, float textSize) {
        if(TextUtils.isEmpty(text)) {
            return 0;
        }

        Paint paint = new Paint();
        paint.setTextSize(textSize);
        return paint.measureText(text);
    }

    @Override
    public float getItemTextLen(RecyclerView.ViewHolder holder, int position) {

        float itemlen = 0;
        String tmpStr = "";
        // A position outside the list measures the empty string and so gives width 0.
        if (position<mLiveModeList.size())
        {
            tmpStr = mLiveModeList.get(position);
        }

        itemlen = getTextWidth(tmpStr, DisplayUtil.sp2px(itemView.getContext(),14));
        return itemlen;
    }
    static class ViewHolder extends RecyclerView.ViewHolder  {
        public Button star360LiveModeListItemButton;
        public ViewHolder(View view) {
            super(view);

            star360LiveModeListItemButton = (Button) view.findViewById(R.id.star360LiveModeListItemButton);
            view.getLayoutParams();

        }

    }

    @Override
    public void onViewSelected(boolean selected, int pos, RecyclerView.ViewHolder holder, int width) {
        ViewHolder selhHolder = (ViewHolder) holder;

        // Only the background is changed; the text and the row's size are left to
        // onBindViewHolder.
        if (selected) {

            selPos = pos;
            selhHolder.star360LiveModeListItemButton.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.corners_btn_sel_livemode));

        } else {
            selhHolder.star360LiveModeListItemButton.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.corners_btn_unsel_livemode));
        }
    }

}
