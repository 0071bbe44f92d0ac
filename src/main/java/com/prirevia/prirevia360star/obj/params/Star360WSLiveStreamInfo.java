/*
 * Holds three int stream statistics, streaming_time, avg_kbps and in_use, each with a getter and
 * setter and each starting at 0.
 */
package com.prirevia.prirevia360star.obj.params;

import com.prirevia.prirevia360star.obj.base.Star360WSParamsBase;

public class Star360WSLiveStreamInfo extends Star360WSParamsBase {
    private int streaming_time;
    private int avg_kbps;
    /**
     * An int rather than a boolean, so the getter is named getIn_use and returns the raw number
     * stored.
     */
    private int in_use;

    public int getStreaming_time() {
        return streaming_time;
    }

    public void setStreaming_time(int streaming_time) {
        this.streaming_time = streaming_time;
    }

    public int getAvg_kbps() {
        return avg_kbps;
    }

    public void setAvg_kbps(int avg_kbps) {
        this.avg_kbps = avg_kbps;
    }

    public int getIn_use() {
        return in_use;
    }

    public void setIn_use(int in_use) {
        this.in_use = in_use;
    }
}
