/*
 * Main-thread task that fills the sub account row from subKuaiShowSDK: the name, the caption and
 * the avatar loaded by Glide. The option text is switched and the view tagged "haveBind", so the
 * bound state can be read back from the view.
 */
package com.prirevia.prirevia360star.fragment;

import com.bumptech.glide.Glide;

class SubBindShowUserRunnable implements Runnable{

    final SubBindCheckRunnable outer;

    SubBindShowUserRunnable(SubBindCheckRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.fragment.star360LiveSubKuaiShouUserInfoText.setText(outer.fragment.subKuaiShowSDK.mUserName);
        outer.fragment.star360LiveSubKuaiShouUserInfoOPT.setText(outer.fragment.app.Prirevia360StarPM.gt("解绑>"));
        outer.fragment.star360LiveSubKuaiShouUserInfoOPT.setTag("haveBind");
        outer.fragment.star360LiveSubKuaiShouCaptionText.setText(outer.fragment.subKuaiShowSDK.getCaption());
        Glide.with(outer.fragment.mActivity).load(outer.fragment.subKuaiShowSDK.getImageUrl()).into(outer.fragment.star360LiveSubKuaiShouIMGOPT);
    }
}
