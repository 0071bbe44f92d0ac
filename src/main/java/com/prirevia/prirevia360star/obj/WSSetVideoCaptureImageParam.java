/*
 * Fixes the method to set_video_capture_image_param; true starts sharpness at 1.
 */
package com.prirevia.prirevia360star.obj;

public class WSSetVideoCaptureImageParam extends WSSetImageParamBase {
    public WSSetVideoCaptureImageParam(boolean kaiqi) {
        super("set_video_capture_image_param", kaiqi);
    }
}
