/*
 * Wraps one WSPPSInfo. The no-argument constructor leaves it null, and the other stores the given
 * object through its setter.
 */
package com.prirevia.prirevia360star.obj;

public class WSPPSSyncNotity {
    public WSPPSSyncNotity() {
    }

    public WSPPSSyncNotity(WSPPSInfo wsppsInfo) {
        setWsppsInfo(wsppsInfo);
    }

    private WSPPSInfo wsppsInfo;

    public WSPPSInfo getWsppsInfo() {
        return wsppsInfo;
    }

    public void setWsppsInfo(WSPPSInfo wsppsInfo) {
        this.wsppsInfo = wsppsInfo;
    }
}
