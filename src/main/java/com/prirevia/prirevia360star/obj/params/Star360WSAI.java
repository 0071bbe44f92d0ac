/*
 * Parameter bean on Star360WSParamsBase whose three fields start false, null and 0 until set.
 */
package com.prirevia.prirevia360star.obj.params;

import com.prirevia.prirevia360star.obj.base.Star360WSParamsBase;

public class Star360WSAI extends Star360WSParamsBase {
    private boolean turn_on;
    /**
     * labels is a single String, not a list, so any separator format is up to whoever fills it.
     */
    private String labels;
    /**
     * confidence is a plain int with no range check.
     */
    private int confidence;

    public boolean isTurn_on() {
        return turn_on;
    }

    public void setTurn_on(boolean turn_on) {
        this.turn_on = turn_on;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public int getConfidence() {
        return confidence;
    }

    public void setConfidence(int confidence) {
        this.confidence = confidence;
    }
}
