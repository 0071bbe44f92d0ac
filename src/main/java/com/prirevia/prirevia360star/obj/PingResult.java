/*
 * Holds one device's reply to a discovery ping and derives from it the JSON-RPC WebSocket URL, the
 * preview RTSP URL and feature checks based on the model. Most getters return the stored value,
 * while the port and the client IP fall back to defaults.
 */
package com.prirevia.prirevia360star.obj;

public class PingResult {
    private String client_ip;
    private String model;
    private String sn;
    private String mac_addr;
    private String ip;
    private String ping_ip;
    private String version;
    private String interfaceversion;
    private int ws_http_port;
    private boolean ws_need_secret;
    /**
     * Public selection flag, false by default and never read in this class.
     */
    public boolean isSel=false;

    public int getWs_http_port() {
        // A port of zero or below becomes 8080 and is written back to the field, so later reads
        // also see 8080.
        if (ws_http_port <= 0)
            ws_http_port = 8080;
        return ws_http_port;
    }

    public void setWs_http_port(int ws_http_port) {
        this.ws_http_port = ws_http_port;
    }

    public boolean isWs_need_secret() {
        return ws_need_secret;
    }

    public void setWs_need_secret(boolean ws_need_secret) {
        this.ws_need_secret = ws_need_secret;
    }

    public String getClient_ip() {
        if (client_ip == null)
            return "";
        return client_ip;
    }

    public void setClient_ip(String client_ip) {
        this.client_ip = client_ip;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getMac_addr() {
        return mac_addr;
    }

    public void setMac_addr(String mac_addr) {
        this.mac_addr = mac_addr;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPing_ip() {
        return ping_ip;
    }

    public void setPing_ip(String ping_ip) {
        this.ping_ip = ping_ip;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getInterfaceversion() {
        return interfaceversion;
    }

    public void setInterfaceversion(String interfaceversion) {
        this.interfaceversion = interfaceversion;
    }

    public String getWSUrl() {
        return String.format("ws://%s:%s/jsonrpc", getIp(), getWs_http_port());
    }
    public String getRtspUrl() {
        // The RTSP port 8554 and the path prev are fixed, unlike the WebSocket port.
        return String.format("rtsp://%s:8554/prev", getIp());
    }

    public boolean isStarLight() {
        // Any model containing EF except exactly EF2380 counts, so EF2361 gives true, while EF2380
        // belongs to is360Star. These checks call methods on getModel() directly and throw if the
        // model is null.
        return getModel().contains("EF") && !getModel().equals("EF2380");
    }
    public boolean is360Star() {
        return getModel().equals("EF2380");
    }
    public boolean isAnyWherePRO() {
        // Matching is by substring, so PF1364P already passes the first test, whereas the HDMI and
        // PPS checks below require exact model names.
        return getModel().contains("PF1364") || getModel().contains("PF1360P") || getModel().contains("PF1364P") || getModel().contains("PF1365P") || getModel().contains("PF1366P") || getModel().contains("PF1365S");
    }
    public boolean isCanShowHdmi() {
        if (getModel().equals("PF1365") || getModel().equals("PF1365S") || getModel().equals("PF1366") || getModel().equals("PF1366S") || getModel().equals("PF1365P") || getModel().equals("PF1366P")) {
            return true;
        }
        return false;
    }
    public boolean isCanShowPPS() {
        if (getModel().equals("EF2361") || getModel().equals("EF2361S")) {
            return true;
        }
        return false;
    }
}
