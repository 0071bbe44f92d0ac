/*
 * Holds switching settings: a mode string, timing strings for each direction, a manual settings
 * string and four int thresholds or levels. The strings start null, while the ints have
 * initialisers, so a fresh instance carries numeric defaults but no mode.
 */
package com.prirevia.prirevia360star.obj.params;

import com.prirevia.prirevia360star.obj.base.Star360WSParamsBase;

public class Star360WSIrcut extends Star360WSParamsBase {
    /**
     * No initialiser, so the mode is null until setMode is called, even though the numeric fields
     * below already have values.
     */
    private String mode;
    private String timing_daytonight;
    /**
     * Timing values are kept as raw strings; no parsing or format check happens here.
     */
    private String timing_nighttoday;
    private String manual_settings;
    /**
     * Defaults to 10, half the default of auto_nighttoday_brightness (20); the setters do not keep
     * any order between the two.
     */
    private int auto_daytonight_brightness = 10;
    private int auto_nighttoday_brightness = 20;
    /**
     * Defaults to 100; the setter stores any int given.
     */
    private int ir_brightness = 100;
    /**
     * Defaults to 20; no unit is attached in code.
     */
    private int auto_debounce_time = 20;

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getTiming_daytonight() {
        return timing_daytonight;
    }

    public void setTiming_daytonight(String timing_daytonight) {
        this.timing_daytonight = timing_daytonight;
    }

    public String getTiming_nighttoday() {
        return timing_nighttoday;
    }

    public void setTiming_nighttoday(String timing_nighttoday) {
        this.timing_nighttoday = timing_nighttoday;
    }

    public String getManual_settings() {
        return manual_settings;
    }

    public void setManual_settings(String manual_settings) {
        this.manual_settings = manual_settings;
    }

    public int getAuto_daytonight_brightness() {
        return auto_daytonight_brightness;
    }

    public void setAuto_daytonight_brightness(int auto_daytonight_brightness) {
        this.auto_daytonight_brightness = auto_daytonight_brightness;
    }

    public int getAuto_nighttoday_brightness() {
        return auto_nighttoday_brightness;
    }

    public void setAuto_nighttoday_brightness(int auto_nighttoday_brightness) {
        this.auto_nighttoday_brightness = auto_nighttoday_brightness;
    }

    public int getAuto_debounce_time() {
        return auto_debounce_time;
    }

    public void setAuto_debounce_time(int auto_debounce_time) {
        this.auto_debounce_time = auto_debounce_time;
    }

    /**
     * This getter and setter sit after the debounce accessors, but they read and write the
     * ir_brightness field declared above.
     */
    public int getIr_brightness() {
        return ir_brightness;
    }

    public void setIr_brightness(int ir_brightness) {
        this.ir_brightness = ir_brightness;
    }
}
