/*
 * Runnable whose run method does nothing, so executing it has no effect.
 */
package com.prirevia.prirevia360star.fragment;

class NoOpTask implements Runnable {
    @Override
    public void run() {
    }
}
