/*
 * Holds settings for a linked control device: an on/off flag, address and login strings, three
 * float geometry values and a rollover flag. The class has no initialisers and no checks.
 */
package com.prirevia.prirevia360star.obj.params;

import com.prirevia.prirevia360star.obj.base.Star360WSParamsBase;

public class Star360WSPtzControl extends Star360WSParamsBase {
    /**
     * Starts false by Java default.
     */
    private boolean turn_on;
    private String ptz_ip;
    private String ptz_username;
    /**
     * Stored as a plain String and returned as is by getPtz_password.
     */
    private String ptz_password;
    /**
     * The three float fields start at 0.0f; no unit or range is fixed in code.
     */
    private float ptz_height;
    private float panorama_height;
    private float horizontal_angle;
    /**
     * Starts false and is read through isPanorama_rollover.
     */
    private boolean panorama_rollover;

    public boolean isTurn_on() {
        return turn_on;
    }

    public void setTurn_on(boolean turn_on) {
        this.turn_on = turn_on;
    }

    public String getPtz_ip() {
        return ptz_ip;
    }

    public void setPtz_ip(String ptz_ip) {
        this.ptz_ip = ptz_ip;
    }

    public String getPtz_username() {
        return ptz_username;
    }

    public void setPtz_username(String ptz_username) {
        this.ptz_username = ptz_username;
    }

    public String getPtz_password() {
        return ptz_password;
    }

    public void setPtz_password(String ptz_password) {
        this.ptz_password = ptz_password;
    }

    public float getPtz_height() {
        return ptz_height;
    }

    public void setPtz_height(float ptz_height) {
        this.ptz_height = ptz_height;
    }

    public float getPanorama_height() {
        return panorama_height;
    }

    public void setPanorama_height(float panorama_height) {
        this.panorama_height = panorama_height;
    }

    public float getHorizontal_angle() {
        return horizontal_angle;
    }

    public void setHorizontal_angle(float horizontal_angle) {
        this.horizontal_angle = horizontal_angle;
    }

    public boolean isPanorama_rollover() {
        return panorama_rollover;
    }

    public void setPanorama_rollover(boolean panorama_rollover) {
        this.panorama_rollover = panorama_rollover;
    }
}
