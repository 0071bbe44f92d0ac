/*
 * When run, passes the fragment's star360SZLogoBuDiKaiQi field to setBudi, reading that field only
 * at run time.
 */
package com.prirevia.prirevia360star.fragment;

class SetBudiKaiQiTask implements Runnable {
    private final Star360SZFragment fragment;

    SetBudiKaiQiTask(Star360SZFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.setBudi(fragment.star360SZLogoBuDiKaiQi);
    }
}
