/*
 * Main-thread task that fills the main account row from mainKuaiShowSDK: the name, the caption and
 * the avatar, which Glide loads into the image view. The option text is switched through gt.
 */
package com.prirevia.prirevia360star.fragment;

import com.bumptech.glide.Glide;

class MainBindShowUserRunnable implements Runnable{

    final MainBindCheckRunnable outer;

    MainBindShowUserRunnable(MainBindCheckRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.fragment.star360LiveMainKuaiShouUserInfoText.setText(outer.fragment.mainKuaiShowSDK.mUserName);
        outer.fragment.star360LiveMainKuaiShouUserInfoOPT.setText(outer.fragment.app.Prirevia360StarPM.gt("解绑>"));
        // The tag records the bound state on the view itself, so it can be read back from the
        // view.
        outer.fragment.star360LiveMainKuaiShouUserInfoOPT.setTag("haveBind");
        outer.fragment.star360LiveMainKuaiShouCaptionText.setText(outer.fragment.mainKuaiShowSDK.getCaption());
        Glide.with(outer.fragment.mActivity).load(outer.fragment.mainKuaiShowSDK.getImageUrl()).into(outer.fragment.star360LiveMainKuaiShouIMGOPT);
    }
}
