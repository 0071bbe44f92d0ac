/*
 * Wraps the main stream info in one field; getMain returns null when the state has no main entry.
 */
package com.prirevia.prirevia360star.obj;

import com.prirevia.prirevia360star.obj.params.Star360WSLiveStreamInfo;

/**
 * Stream state of current_state; main.in_use tells whether the main stream runs.
 */
public class WSStream {
    private Star360WSLiveStreamInfo main;

    public Star360WSLiveStreamInfo getMain() {
        return main;
    }

    public void setMain(Star360WSLiveStreamInfo main) {
        this.main = main;
    }
}
