/*
 * Main-thread task that resets the main account row when checkUser fails. It empties both info
 * texts, sets the option text through gt and tags the option view "noBind" to mark the unbound
 * state.
 */
package com.prirevia.prirevia360star.fragment;

class MainClearBindRunnable implements Runnable {

    final MainBindCheckRunnable outer;

    MainClearBindRunnable(MainBindCheckRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.fragment.star360LiveMainKuaiShouUserInfoText.setText("");
        outer.fragment.star360LiveMainKuaiShouUserInfoText2.setText("");
        outer.fragment.star360LiveMainKuaiShouUserInfoOPT.setText(outer.fragment.app.Prirevia360StarPM.gt("未绑定>"));
        outer.fragment.star360LiveMainKuaiShouUserInfoOPT.setTag("noBind");
    }
}
