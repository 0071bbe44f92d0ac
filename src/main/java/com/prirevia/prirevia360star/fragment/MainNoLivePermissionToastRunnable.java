/*
 * Main-thread task that shows a long toast, with text looked up through gt, when the main
 * account's live address fetch returned "400006".
 */
package com.prirevia.prirevia360star.fragment;

import android.widget.Toast;

class MainNoLivePermissionToastRunnable implements Runnable {

    final MainBindCheckRunnable outer;

    MainNoLivePermissionToastRunnable(MainBindCheckRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        Toast.makeText(outer.fragment.mActivity, outer.fragment.app.Prirevia360StarPM.gt("无直播权限"), Toast.LENGTH_LONG).show();
    }
}
