/*
 * Detects the soft keyboard from layout passes of the activity's decor view. Each pass compares
 * the visible window height with a stored baseline, and a jump larger than the threshold fires
 * show or hide and becomes the new baseline.
 */
package com.prirevia.prirevia360star;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes, from changes of the window's visible height.
 */
public class SoftKeyBoardListener {
    /**
     * Smaller height changes (a status bar, say) are not taken for the keyboard.
     */
    private static final int KEYBOARD_MIN_HEIGHT = 200;

    public static void setListener(Activity activity, final OnSoftKeyBoardChangeListener listener) {
        final View rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Baseline height, 0 until the first layout pass records it; after that it changes
            // only when a show or hide fires.
            int visibleHeight = 0;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int height = r.height();
                if (visibleHeight == 0) {
                    visibleHeight = height;
                } else if (visibleHeight - height > KEYBOARD_MIN_HEIGHT) {
                    visibleHeight = height;
                    listener.keyBoardShow();
                } else if (height - visibleHeight > KEYBOARD_MIN_HEIGHT) {
                    visibleHeight = height;
                    listener.keyBoardHide();
                }
            }
        });
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow();

        void keyBoardHide();
    }
}
