/*
 * Main-thread task that calls the fragment's save once the sub account yielded a non-empty live
 * address.
 */
package com.prirevia.prirevia360star.fragment;

class SubSaveRunnable implements Runnable {

    final SubBindCheckRunnable outer;

    SubSaveRunnable(SubBindCheckRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.fragment.save();
    }
}
