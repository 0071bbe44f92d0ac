/*
 * Fixes the method to set_video_streaming_image_param; true starts sharpness at 1.
 */
package com.prirevia.prirevia360star.obj;

public class WSSetVideoStreamingImageParam extends WSSetImageParamBase {
    public WSSetVideoStreamingImageParam(boolean kaiqi) {
        super("set_video_streaming_image_param", kaiqi);
    }
}
