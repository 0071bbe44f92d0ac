/*
 * Main-thread task that shows a long toast, with text looked up through gt, after the sub
 * account's live address came back empty.
 */
package com.prirevia.prirevia360star.fragment;

import android.widget.Toast;

class SubLiveUrlFailToastRunnable implements Runnable {

    final SubBindCheckRunnable outer;

    SubLiveUrlFailToastRunnable(SubBindCheckRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        Toast.makeText(outer.fragment.mActivity, outer.fragment.app.Prirevia360StarPM.gt("获取直播地址失败"), Toast.LENGTH_LONG).show();
    }
}
