/*
 * Main-thread task that calls the fragment's save once the main account yielded a non-empty live
 * address.
 */
package com.prirevia.prirevia360star.fragment;

class MainSaveRunnable implements Runnable {

    final MainBindCheckRunnable outer;

    MainSaveRunnable(MainBindCheckRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.fragment.save();
    }
}
