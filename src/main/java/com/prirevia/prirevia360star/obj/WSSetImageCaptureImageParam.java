/*
 * Fixes the method to set_image_capture_image_param; true starts sharpness at 1.
 */
package com.prirevia.prirevia360star.obj;

public class WSSetImageCaptureImageParam extends WSSetImageParamBase {
    public WSSetImageCaptureImageParam(boolean kaiqi) {
        super("set_image_capture_image_param", kaiqi);
    }
}
