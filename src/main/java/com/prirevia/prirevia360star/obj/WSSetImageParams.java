/*
 * Wraps one int that setKaiqi and setGuanbi write, while checkKaiqi reads it back as a boolean.
 */
package com.prirevia.prirevia360star.obj;

/**
 * Sharpness enhancement of one output (photo, video or live): 1 on, 0 off.
 */
public class WSSetImageParams {
    private int sharpness;

    public int getSharpness() {
        return sharpness;
    }

    public void setSharpness(int sharpness) {
        this.sharpness = sharpness;
    }

    /**
     * Any positive value counts as on, so a 2 from setSharpness returns true, while 0 or a
     * negative value returns false.
     */
    public boolean checkKaiqi() {
        return sharpness > 0;
    }

    public void setKaiqi() {
        sharpness = 1;
    }

    public void setGuanbi() {
        sharpness = 0;
    }
}
