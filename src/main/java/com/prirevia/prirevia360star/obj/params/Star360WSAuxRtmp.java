/*
 * Holds two string settings with getters and setters: video_source starts as "Prev" and
 * aux_stream_location starts as null until a setter fills it.
 */
package com.prirevia.prirevia360star.obj.params;

import com.prirevia.prirevia360star.obj.base.Star360WSParamsBase;

public class Star360WSAuxRtmp extends Star360WSParamsBase {
    /**
     * Because of this initialiser, an instance that never has its setter called still reports
     * "Prev" rather than null.
     */
    private String video_source = "Prev";

    private String aux_stream_location;

    public String getVideo_source() {
        return video_source;
    }

    public void setVideo_source(String video_source) {
        this.video_source = video_source;
    }

    public String getAux_stream_location() {
        return aux_stream_location;
    }

    public void setAux_stream_location(String aux_stream_location) {
        this.aux_stream_location = aux_stream_location;
    }
}
