/*
 * Only result is mapped to a field; jsonrpc and id in the reply have no field here.
 */
package com.prirevia.prirevia360star.obj;

/**
 * A camera's reply to the UDP ping: {"jsonrpc":"2.0","id":100,"result":{...}}.
 */
public class Ping {
    private PingResult result;

    public PingResult getResult() {
        return result;
    }

    public void setResult(PingResult result) {
        this.result = result;
    }
}
