/*
 * Holds day/night switching settings as a plain bean on Star360WSParamsBase: a mode string plus
 * integers for automatic switching, namely a brightness threshold for each direction and a
 * debounce time.
 */
package com.prirevia.prirevia360star.obj.params;

import com.prirevia.prirevia360star.obj.base.Star360WSParamsBase;

public class Star360WSDaynight extends Star360WSParamsBase {

    private String mode;

    /**
     * Setters store any int, and nothing here keeps this threshold consistent with the
     * night-to-day one; both default to 0.
     */
    private int auto_day2night_brightness;

    private int auto_night2day_brightness;

    private int auto_debounce_time;

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public int getAuto_day2night_brightness() {
        return auto_day2night_brightness;
    }

    public void setAuto_day2night_brightness(int auto_day2night_brightness) {
        this.auto_day2night_brightness = auto_day2night_brightness;
    }

    public int getAuto_night2day_brightness() {
        return auto_night2day_brightness;
    }

    public void setAuto_night2day_brightness(int auto_night2day_brightness) {
        this.auto_night2day_brightness = auto_night2day_brightness;
    }

    public int getAuto_debounce_time() {
        return auto_debounce_time;
    }

    public void setAuto_debounce_time(int auto_debounce_time) {
        this.auto_debounce_time = auto_debounce_time;
    }
}
