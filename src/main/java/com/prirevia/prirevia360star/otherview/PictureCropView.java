/*
 * Holds one bitmap with a drag offset and a scale, and renders it through the same drawPicture
 * step in two places. onDraw paints it on screen and darkens everything outside the circle.
 * cropPicture paints it into a bitmap the circle's size, clipped to the circle. Both use mDx, mDy,
 * mScale and mRadius, so the crop matches what the user saw. Call setPicture before cropPicture;
 * with no picture the crop comes back fully transparent.
 */
package com.prirevia.prirevia360star.otherview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

/**
 * Shows a picture under a round window of setCircleRadius px in the middle of the view. The
 * picture is dragged with a finger and scaled by setScale (the progress of mSeekBar, 100 = the
 * circle's width); cropPicture returns the part inside the circle, transparent around it.
 */
public class PictureCropView extends View {
    public SeekBar mSeekBar;
    private Bitmap mPicture;
    private int mRadius = 200;
    /**
     * mDx and mDy are the drag offset of the picture centre from the view centre in px; mLastX and
     * mLastY hold the previous touch point.
     */
    private float mScale = 1, mDx, mDy, mLastX, mLastY;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public PictureCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPicture(Bitmap picture) {
        mPicture = picture;
        // A new picture starts centred again, while the current scale is kept.
        mDx = mDy = 0;
        invalidate();
    }

    public void setCircleRadius(int radius) {
        mRadius = radius;
        invalidate();
    }

    public void setScale(int progress) {
        // Progress 0 is lifted to 1, giving scale 0.01, so the picture never shrinks to nothing;
        // progress 250 gives 2.5.
        mScale = Math.max(progress, 1) / 100f;
        invalidate();
    }

    /** Draws the picture, centred, shifted by the drag and fitted so scale 1 spans the circle. */
    private void drawPicture(Canvas canvas, float cx, float cy) {
        if (mPicture == null) {
            return;
        }
        // s fits the shorter side to the circle's diameter times mScale. With radius 200, an
        // 800x600 picture and scale 1, s = 400 / 600 ≈ 0.67, so the 600 px side spans 400 px.
        // max(1, ...) keeps a zero-sized bitmap from dividing by zero.
        float s = mScale * 2 * mRadius / Math.max(1, Math.min(mPicture.getWidth(), mPicture.getHeight()));
        canvas.save();
        canvas.translate(cx + mDx, cy + mDy);
        canvas.scale(s, s);
        // Drawing at minus half the size puts the bitmap's centre on the translated origin, so the
        // scale applies about the picture's centre.
        canvas.drawBitmap(mPicture, -mPicture.getWidth() / 2f, -mPicture.getHeight() / 2f, mPaint);
        canvas.restore();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawPicture(canvas, getWidth() / 2f, getHeight() / 2f);
        Path outside = new Path();
        // With EVEN_ODD, points inside both the rectangle and the circle count as outside the
        // path, so only the area around the circle is shaded.
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addCircle(getWidth() / 2f, getHeight() / 2f, mRadius, Path.Direction.CW);
        Paint shade = new Paint();
        shade.setColor(Color.argb(160, 0, 0, 0));
        canvas.drawPath(outside, shade);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            mDx += event.getX() - mLastX;
            mDy += event.getY() - mLastY;
            invalidate();
        }
        // These are updated on every event, ACTION_DOWN included, so the first move measures from
        // where the finger landed and not from where the last gesture ended.
        mLastX = event.getX();
        mLastY = event.getY();
        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }

    public Bitmap cropPicture() {
        // The output is the circle's bounding square and the clip leaves its corners transparent;
        // drawing at (mRadius, mRadius) takes the place of the view centre.
        Bitmap out = Bitmap.createBitmap(2 * mRadius, 2 * mRadius, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Path circle = new Path();
        circle.addCircle(mRadius, mRadius, mRadius, Path.Direction.CW);
        canvas.clipPath(circle);
        drawPicture(canvas, mRadius, mRadius);
        return out;
    }
}
