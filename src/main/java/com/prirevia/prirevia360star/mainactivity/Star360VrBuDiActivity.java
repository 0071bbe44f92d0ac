/*
 * A screen built in code: a preview, a range bar from 0 to 90, and five buttons. Buttons 0 and 1
 * set the location and redraw, while 2, 3 and 4 end the screen. Every change to the range or
 * location goes straight into the statics and is redrawn on a copy of the source frame. The
 * statics carry the state both ways, so the caller reads them after the result comes back.
 */
package com.prirevia.prirevia360star.mainactivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.prirevia.anywhere.CustomApplication;

/**
 * Nadir logo placement editor. The caller hands over the preview frame (mBitmapSource), the logo
 * (mBitmapBudi), its name, location (0 bottom, 1 top) and range through the statics, and reads
 * the user's choice back from them. Apply ends with RESULT_OK; cancel and "choose another picture"
 * (mMode "add") end with RESULT_CANCELED. Every result carries an Intent. isGo turns true once the
 * screen is up.
 */
public class Star360VrBuDiActivity extends BaseActivity {
    /**
     * Set by the caller; this screen never reads or changes it.
     */
    public static String mSelImagName;
    public static int mWeiZhi;
    /**
     * Range in degrees, 0 to 90, written on every move of the bar.
     */
    public static float mScaleCount;
    public static String mMode = "";
    public static boolean isGo;
    public static Bitmap mBitmapSource, mBitmapBudi;
    private ImageView preview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomApplication app = (CustomApplication) getApplication();
        // Reset on each opening, so "add" is only left behind when this session pressed button 2.
        mMode = "";
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        preview = new ImageView(this);
        preview.setAdjustViewBounds(true);
        root.addView(preview);
        SeekBar range = new SeekBar(this);
        range.setMax(90);
        // A fractional value from the caller is truncated, and the first move of the bar replaces
        // it with a whole number.
        range.setProgress((int) mScaleCount);
        range.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mScaleCount = progress;
                draw();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        root.addView(range);
        String[] labels = {"底部", "顶部", "重新选择", "取消", "应用"};
        for (int i = 0; i < labels.length; i++) {
            // Copied into a final local so each lambda keeps its own button index.
            final int which = i;
            Button button = new Button(this);
            button.setText(app.Prirevia360StarPM.gt(labels[i]));
            button.setOnClickListener(v -> {
                // Buttons 0 and 1 set mWeiZhi to 0 or 1 and keep the screen open.
                if (which < 2) {
                    mWeiZhi = which;
                    draw();
                    return;
                }
                if (which == 2) {
                    mMode = "add";
                }
                // Only button 4 gives RESULT_OK; buttons 2 and 3 both cancel, and mMode tells them
                // apart.
                setResult(which == 4 ? RESULT_OK : RESULT_CANCELED, new Intent(this, Star360Activity.class));
                finish();
            });
            root.addView(button);
        }
        setContentView(root);
        draw();
        // Set after the first draw, once the content view is in place.
        isGo = true;
    }

    @Override
    public void onBackPressed() {
        // Back cancels with mMode left at "", the same as the cancel button.
        setResult(RESULT_CANCELED, new Intent(this, Star360Activity.class));
        super.onBackPressed();
    }

    /** The frame with the logo over the bottom (or top) band that mScaleCount degrees cover. */
    private void draw() {
        if (mBitmapSource == null) {
            return;
        }
        // Drawing on a mutable copy keeps mBitmapSource unchanged, so every redraw starts from the
        // clean frame.
        Bitmap frame = mBitmapSource.copy(Bitmap.Config.ARGB_8888, true);
        if (mBitmapBudi != null) {
            // A frame 1000 px high with mScaleCount 45 gives a band of 1000 * 45 / 180 = 250 px,
            // and the full 90 covers half the frame.
            int band = (int) (frame.getHeight() * mScaleCount / 180);
            Rect to = mWeiZhi == 1 ? new Rect(0, 0, frame.getWidth(), band) : new Rect(0, frame.getHeight() - band, frame.getWidth(), frame.getHeight());
            // A null source rectangle stretches the whole logo to fill the band.
            new Canvas(frame).drawBitmap(mBitmapBudi, null, to, null);
        }
        preview.setImageBitmap(frame);
    }
}
