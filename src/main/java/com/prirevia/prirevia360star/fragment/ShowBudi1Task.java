/*
 * Fills the fragment's first slot button, star360SZBtnBuDi1, with a bitmap and stores the image
 * name in its tag under key_budi_btn_imgname. When that name equals overlayImageName, the button
 * also gets border width 2 and star360SZBtnBuDi1Del becomes visible.
 */
package com.prirevia.prirevia360star.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.prirevia.anywhere.R;

class ShowBudi1Task implements Runnable {
    private final Star360SZFragment fragment;
    private final String overlayImageName;
    private final String imgName;
    private final Bitmap bitmap;

    ShowBudi1Task(Star360SZFragment fragment, String overlayImageName, String imgName, Bitmap bitmap) {
        this.fragment = fragment;
        this.overlayImageName = overlayImageName;
        this.imgName = imgName;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // overlayImageName must be non-null; a null imgName simply fails the match.
        if (overlayImageName.equals(imgName)) {
            fragment.star360SZBtnBuDi1.setBorderWidth(2);
            fragment.star360SZBtnBuDi1Del.setVisibility(View.VISIBLE);
        }
        fragment.star360SZBtnBuDi1.setVisibility(View.VISIBLE);
        fragment.star360SZBtnBuDi1.setImageBitmap(bitmap);
        fragment.star360SZBtnBuDi1.setTag(R.string.key_budi_btn_imgname, imgName);
    }
}
