package com.prirevia.prirevia360star.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.prirevia.anywhere.R;

/**
 * Puts a bitmap on the fourth slot button, star360SZBtnBuDi4, tagging it with the image name under
 * key_budi_btn_imgname. If the name equals overlayImageName, it adds border width 2 and shows
 * star360SZBtnBuDi4Del.
 */
class ShowBudi4Task implements Runnable {
    private final Star360SZFragment fragment;
    private final Bitmap bitmap;
    private final String imgName;
    private final String overlayImageName;

    /**
     * Arguments come as bitmap, imgName, overlayImageName, unlike ShowBudi2Task; swapping the two
     * strings still compiles.
     */
    ShowBudi4Task(Star360SZFragment fragment, Bitmap bitmap, String imgName, String overlayImageName) {
        this.fragment = fragment;
        this.bitmap = bitmap;
        this.imgName = imgName;
        this.overlayImageName = overlayImageName;
    }
    @Override
    public void run() {
        fragment.star360SZBtnBuDi4.setVisibility(View.VISIBLE);
        fragment.star360SZBtnBuDi4.setImageBitmap(bitmap);
        fragment.star360SZBtnBuDi4.setTag(R.string.key_budi_btn_imgname, imgName);
        if (overlayImageName.equals(imgName)) {
            fragment.star360SZBtnBuDi4.setBorderWidth(2);
            fragment.star360SZBtnBuDi4Del.setVisibility(View.VISIBLE);
        }
    }
}
