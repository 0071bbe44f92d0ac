/*
 * Main-thread task that writes the SDK's noHaveLiveUrl text into the sub account's second info
 * line after a "400006" result.
 */
package com.prirevia.prirevia360star.fragment;

class SubNoLiveUrlRunnable implements Runnable {

    final SubBindCheckRunnable outer;

    SubNoLiveUrlRunnable(SubBindCheckRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.fragment.star360LiveSubKuaiShouUserInfoText2.setText(outer.fragment.subKuaiShowSDK.noHaveLiveUrl);
    }
}
