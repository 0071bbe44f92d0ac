package com.prirevia.prirevia360star.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.prirevia.anywhere.R;

/**
 * Puts a bitmap on the fifth slot button, star360SZBtnBuDi5, tagging it with the image name under
 * key_budi_btn_imgname. If the name equals overlayImageName, it adds border width 2 and shows
 * star360SZBtnBuDi5Del.
 */
class ShowBudi5Task implements Runnable {
    private final Star360SZFragment fragment;
    private final Bitmap bitmap;
    private final String imgName;
    private final String overlayImageName;

    /**
     * Arguments come as bitmap, imgName, overlayImageName, unlike ShowBudi1Task; swapping the two
     * strings still compiles.
     */
    ShowBudi5Task(Star360SZFragment fragment, Bitmap bitmap, String imgName, String overlayImageName) {
        this.fragment = fragment;
        this.bitmap = bitmap;
        this.imgName = imgName;
        this.overlayImageName = overlayImageName;
    }
    @Override
    public void run() {
        fragment.star360SZBtnBuDi5.setVisibility(View.VISIBLE);
        fragment.star360SZBtnBuDi5.setImageBitmap(bitmap);
        fragment.star360SZBtnBuDi5.setTag(R.string.key_budi_btn_imgname, imgName);
        if (overlayImageName.equals(imgName)) {
            fragment.star360SZBtnBuDi5.setBorderWidth(2);
            fragment.star360SZBtnBuDi5Del.setVisibility(View.VISIBLE);
        }
    }
}
