/*
 * Inherits every accessor of WSIntercomInfo, so one params object carries both the state fields
 * and the two extra strings.
 */
package com.prirevia.prirevia360star.obj;

/**
 * What set_intercom sends: the intercominfo fields plus the certificate and device id.
 */
public class WSSetIntercomParams extends WSIntercomInfo {
    /**
     * Both extra strings start null.
     */
    private String certificate;
    private String deviceid;

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }
}
