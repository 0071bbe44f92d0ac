/*
 * Plain bean of one switch, three ints and a stretch flag; every field starts at 0 or false.
 */
package com.prirevia.prirevia360star.obj;

public class WSHdmiInterfaceParams {
    private boolean enable;
    /**
     * w, h and fps are stored as given, with no range check.
     */
    private int w;
    private int h;
    private int fps;
    private boolean stretch;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }

    public int getFps() {
        return fps;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public boolean isStretch() {
        return stretch;
    }

    public void setStretch(boolean stretch) {
        this.stretch = stretch;
    }
}
