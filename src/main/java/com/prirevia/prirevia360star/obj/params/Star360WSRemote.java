/*
 * Holds a remote URL string and a connect_on_startup flag; the URL starts null and the flag starts
 * false.
 */
package com.prirevia.prirevia360star.obj.params;

import com.prirevia.prirevia360star.obj.base.Star360WSParamsBase;

public class Star360WSRemote extends Star360WSParamsBase {
    /**
     * Stored exactly as given; nothing here parses or checks the URL format.
     */
    private String url;
    private boolean connect_on_startup;

    public boolean isConnect_on_startup() {
        return connect_on_startup;
    }

    public void setConnect_on_startup(boolean connect_on_startup) {
        this.connect_on_startup = connect_on_startup;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
