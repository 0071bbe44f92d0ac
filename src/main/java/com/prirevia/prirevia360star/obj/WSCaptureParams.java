/*
 * Plain bean extended by WSPhoto and WSVideo, so a field added here appears in both the photo and
 * the video settings.
 */
package com.prirevia.prirevia360star.obj;

/**
 * What photo and video output settings share; the overlay fields come from WSParams.
 */
public class WSCaptureParams extends WSParams {
    private String type;
    /**
     * Holds a template name as given by WSTemplate.getTemplateName.
     */
    private String template;
    /**
     * w and h are ints, so they start at 0 and are never absent when serialized.
     */
    private int w;
    private int h;
    private int fps;
    /**
     * Both switches are false until set.
     */
    private boolean stabilization;
    private boolean stitching;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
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

    public boolean isStabilization() {
        return stabilization;
    }

    public void setStabilization(boolean stabilization) {
        this.stabilization = stabilization;
    }

    public boolean isStitching() {
        return stitching;
    }

    public void setStitching(boolean stitching) {
        this.stitching = stitching;
    }
}
