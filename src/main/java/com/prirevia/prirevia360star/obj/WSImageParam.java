/*
 * Holds separate image parameter sets for photo, video and live use. The three fields are public
 * and start null, so each must be assigned before its getter returns anything.
 */
package com.prirevia.prirevia360star.obj;

public class WSImageParam {
    public WSSetImageParams photo;

    public WSSetImageParams getPhoto() {
        return photo;
    }

    public void setPhoto(WSSetImageParams photo) {
        this.photo = photo;
    }

    public WSSetImageParams getVideo() {
        return video;
    }

    public void setVideo(WSSetImageParams video) {
        this.video = video;
    }

    public WSSetImageParams getLive() {
        return live;
    }

    public void setLive(WSSetImageParams live) {
        this.live = live;
    }

    public WSSetImageParams video;
    public WSSetImageParams live;
}
