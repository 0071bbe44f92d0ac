/*
 * One int port, stored as given.
 */
package com.prirevia.prirevia360star.obj;

public class WSSetWSHttpPortParams {
    private int port;

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }
}
