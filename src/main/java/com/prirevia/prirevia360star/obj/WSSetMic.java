/*
 * params is created here and has no setter, so callers change the volume through
 * getParams().setVolume.
 */
package com.prirevia.prirevia360star.obj;

/**
 * Request with method "set_mic" (the anywhere cameras' microphone); params hold the volume.
 */
public class WSSetMic extends WSSetBase {
    private WSSetMicParams params;

    public WSSetMic() {
        super();
        setMethod("set_mic");
        params = new WSSetMicParams();
    }

    public WSSetMicParams getParams() {
        return params;
    }
}
