/*
 * Common JSON-RPC 2.0 request envelope. Each subclass sets its method in its constructor and adds
 * its own params, toJsonStr serializes the whole object with fastjson, and every construction
 * builds a fresh id through resetID.
 */
package com.prirevia.prirevia360star.obj;

import com.alibaba.fastjson.JSON;

import java.util.Random;

public class WSSetBase {
    /**
     * Counter shared by every instance and subclass, changed only while holding WSSetBaseIDLocker.
     */
    static long WSSetBaseID;
    static Object WSSetBaseIDLocker = new Object();
    private String jsonrpc; // 2.0
    private String method;
    private String id;

    public WSSetBase() {
        resetID();
        jsonrpc = "2.0";
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getMethod() {
        return method;
    }

    public String getJsonrpc() {
        return jsonrpc;
    }

    public void setJsonrpc(String jsonrpc) {
        this.jsonrpc = jsonrpc;
    }

    public String getId() {
        return id;
    }

    private void setId(String id) {
        this.id = id;
    }

    public String toJsonStr() {
        return JSON.toJSONString(this);
    }

    // Builds the id from the lower-cased class name, the current time, a random number and a running counter.
    public void resetID() {
        try {
            // The two sleeps block the caller for 20 ms plus 0 to 98 ms, so each new request costs
            // up to about 118 ms. If interrupted, id keeps its old value, which is null during
            // construction.
            Thread.sleep(20);
            int ranint = new Random(System.currentTimeMillis()).nextInt(99);
            Thread.sleep(ranint);
            synchronized (WSSetBaseIDLocker) {
                String ranstr = ranint + "";
                WSSetBaseID++;
                id = System.currentTimeMillis() + ranstr + WSSetBaseID;
            }
            // For example, class WSSetAutoRun with time T, random 42 and counter 7 gives
            // wssetautorun followed by T and 427.
            id = String.format("%s%s", getClass().getSimpleName().toLowerCase(), id);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
