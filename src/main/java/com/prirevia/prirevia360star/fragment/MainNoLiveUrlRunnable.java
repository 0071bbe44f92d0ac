/*
 * Main-thread task that writes the SDK's noHaveLiveUrl text into the main account's second info
 * line after a "400006" result.
 */
package com.prirevia.prirevia360star.fragment;

class MainNoLiveUrlRunnable implements Runnable {

    final MainBindCheckRunnable outer;

    MainNoLiveUrlRunnable(MainBindCheckRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.fragment.star360LiveMainKuaiShouUserInfoText2.setText(outer.fragment.mainKuaiShowSDK.noHaveLiveUrl);
    }
}
