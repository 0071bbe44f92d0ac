/*
 * Holds two string selections, main_stream and aux_stream, with plain getters and setters.
 */
package com.prirevia.prirevia360star.obj.params;

import com.prirevia.prirevia360star.obj.base.Star360WSParamsBase;

public class Star360WSModeSelect extends Star360WSParamsBase {
    /**
     * Both fields start null until their setters run; no check ties the two values together.
     */
    private String main_stream;

    private String aux_stream;

    public String getMain_stream() {
        return main_stream;
    }

    public void setMain_stream(String main_stream) {
        this.main_stream = main_stream;
    }

    public String getAux_stream() {
        return aux_stream;
    }

    public void setAux_stream(String aux_stream) {
        this.aux_stream = aux_stream;
    }
}
