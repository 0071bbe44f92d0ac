/*
 * Immutable holder: the status is set once in the constructor and only read back through
 * getStatus.
 */
package com.prirevia.prirevia360star;

/**
 * EventBus event carrying the WebSocket state text that WSManager posts.
 */
public class WSConnectResult {
    private String status;

    public WSConnectResult(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
