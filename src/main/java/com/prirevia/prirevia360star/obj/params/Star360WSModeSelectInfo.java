/*
 * Reply bean on Star360WSParamsBase; state stays null and running_time stays 0 when the reply
 * leaves them out.
 */
package com.prirevia.prirevia360star.obj.params;

import com.prirevia.prirevia360star.obj.base.Star360WSParamsBase;

/**
 * Reply of mode_select_query: state "started" while streaming, running_time in seconds.
 */
public class Star360WSModeSelectInfo extends Star360WSParamsBase {
    private String state;
    /**
     * A whole number of seconds, so 3725 means 1 h 2 min 5 s.
     */
    private int running_time;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getRunning_time() {
        return running_time;
    }

    public void setRunning_time(int running_time) {
        this.running_time = running_time;
    }
}
