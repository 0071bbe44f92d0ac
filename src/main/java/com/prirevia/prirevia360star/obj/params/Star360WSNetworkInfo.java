/*
 * Holds a network status snapshot: a connected flag plus the current IP, mask, gateway and DNS as
 * strings.
 */
package com.prirevia.prirevia360star.obj.params;

import com.prirevia.prirevia360star.obj.base.Star360WSParamsBase;

public class Star360WSNetworkInfo extends Star360WSParamsBase {
    /**
     * Starts false, so a fresh instance reads as not connected until setWanconnected(true) is
     * called.
     */
    private boolean wanconnected;

    /**
     * The address fields are plain strings with no parsing or format check, and each starts null.
     */
    private String current_ip;
    private String current_mask;
    private String current_gateway;
    private String current_dns;

    /**
     * Uses the is prefix for the boolean field; it returns the stored flag.
     */
    public boolean isWanconnected() {
        return wanconnected;
    }

    public void setWanconnected(boolean wanconnected) {
        this.wanconnected = wanconnected;
    }

    public String getCurrent_ip() {
        return current_ip;
    }

    public void setCurrent_ip(String current_ip) {
        this.current_ip = current_ip;
    }

    public String getCurrent_mask() {
        return current_mask;
    }

    public void setCurrent_mask(String current_mask) {
        this.current_mask = current_mask;
    }

    public String getCurrent_gateway() {
        return current_gateway;
    }

    public void setCurrent_gateway(String current_gateway) {
        this.current_gateway = current_gateway;
    }

    public String getCurrent_dns() {
        return current_dns;
    }

    public void setCurrent_dns(String current_dns) {
        this.current_dns = current_dns;
    }
}
