/*
 * Parameter bean on Star360WSParamsBase with one automatic switch and five address strings.
 */
package com.prirevia.prirevia360star.obj.params;

import com.prirevia.prirevia360star.obj.base.Star360WSParamsBase;

public class Star360WSNetwork extends Star360WSParamsBase {
    /**
     * The getter isIs_auto has its "is" stripped by a bean mapper, which gives the JSON key
     * is_auto. Renaming the accessor would change that key.
     */
    private boolean is_auto;
    /**
     * Address strings are stored as given, with no format check. This class does not tie them to
     * is_auto in any way.
     */
    private String ip;
    private String mask;
    private String gateway;
    private String primary_dns;
    private String secondary_dns;

    public boolean isIs_auto() {
        return is_auto;
    }

    public void setIs_auto(boolean is_auto) {
        this.is_auto = is_auto;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getMask() {
        return mask;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getPrimary_dns() {
        return primary_dns;
    }

    public void setPrimary_dns(String primary_dns) {
        this.primary_dns = primary_dns;
    }

    public String getSecondary_dns() {
        return secondary_dns;
    }

    public void setSecondary_dns(String secondary_dns) {
        this.secondary_dns = secondary_dns;
    }
}
