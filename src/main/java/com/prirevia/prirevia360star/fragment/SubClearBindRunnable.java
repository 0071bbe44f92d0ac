/*
 * Main-thread task that resets the sub account row after a failed checkUser. It empties both info
 * lines, sets the option text through gt and tags the option view "noBind".
 */
package com.prirevia.prirevia360star.fragment;

class SubClearBindRunnable implements Runnable {

    final SubBindCheckRunnable outer;

    SubClearBindRunnable(SubBindCheckRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.fragment.star360LiveSubKuaiShouUserInfoText.setText("");
        outer.fragment.star360LiveSubKuaiShouUserInfoText2.setText("");
        outer.fragment.star360LiveSubKuaiShouUserInfoOPT.setText(outer.fragment.app.Prirevia360StarPM.gt("未绑定>"));
        outer.fragment.star360LiveSubKuaiShouUserInfoOPT.setTag("noBind");
    }
}
