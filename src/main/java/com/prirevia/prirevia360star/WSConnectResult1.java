/*
 * Same shape as WSConnectResult but a separate class, so EventBus delivers it only to subscribers
 * of this type.
 */
package com.prirevia.prirevia360star;

/**
 * EventBus event carrying the WebSocket state text that WSManager posts.
 */
public class WSConnectResult1 {
    private String status;

    public WSConnectResult1(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
