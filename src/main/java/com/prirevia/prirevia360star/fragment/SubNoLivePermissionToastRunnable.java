/*
 * Main-thread task for a "400006" result on the sub account. It writes noHaveLiveUrl into the
 * second info line, as SubNoLiveUrlRunnable does, then shows a long toast with text from gt.
 */
package com.prirevia.prirevia360star.fragment;

import android.widget.Toast;

class SubNoLivePermissionToastRunnable implements Runnable {

    final SubBindCheckRunnable outer;

    SubNoLivePermissionToastRunnable(SubBindCheckRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.fragment.star360LiveSubKuaiShouUserInfoText2.setText(outer.fragment.subKuaiShowSDK.noHaveLiveUrl);
        Toast.makeText(outer.fragment.mActivity, outer.fragment.app.Prirevia360StarPM.gt("无直播权限"), Toast.LENGTH_LONG).show();
    }
}
