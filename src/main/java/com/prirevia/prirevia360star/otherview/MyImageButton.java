/*
 * A button that draws a drawable at its left edge, scaled to the view's height, and pushes its
 * text right with leading spaces so the text starts after the icon. The constructor reads
 * styleable index 0 as the drawable and index 1 as the number of spaces, and prefixes them to the
 * initial text. Later text should go through setMyText, which adds the same prefix. onMeasure
 * saves the height that onDraw uses to size the icon.
 */
package com.prirevia.prirevia360star.otherview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.prirevia.anywhere.R;

public class MyImageButton extends AppCompatButton {

    public Drawable drawable;
    private float drawable_w;
    private float drawable_h;
    private int viewHeight = 0;

    private String mytmp="";


    public MyImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.myImageButton);
        // Index 0 must be set, because its intrinsic size is read on the next lines.
        drawable = a.getDrawable(0);
        drawable_h = drawable.getIntrinsicHeight();
        drawable_w = drawable.getIntrinsicWidth();

        // 在文字前面留出图标位置的空格
        mytmp="";
        float wid =a.getFloat(1,0);
        // The loop runs while i is below the float, so 2.5 gives three spaces and 0 gives none.
        for (int i=0;i<wid;++i)
        {
            mytmp = mytmp + " ";
        }

        String tmptex = mytmp+getText();
        setText(tmptex);
    }

    public void setMyText(String tmp)
    {
        String tmptex = mytmp+tmp;
        setText(tmptex);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        int gap = 5;
        int top = gap;
        // Leaves a 5-pixel margin on top, bottom and left and keeps the drawable's aspect ratio;
        // for a view 50 high and a drawable 20 high by 30 wide, the inner height 40 gives width 40
        // / 20 * 30 = 60, so the bounds are (5, 5, 65, 45).
        drawable.setBounds(gap, top, (int) ((viewHeight - gap*2) / drawable_h * drawable_w + gap), viewHeight - gap);

        drawable.draw(canvas);
    }
}
