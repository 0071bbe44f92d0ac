/*
 * Holds the settings for connecting a device to a GB28181 server over SIP: the server's ID, realm,
 * host, port and password, the device's own ID and port, and the SIP user name and transport
 * protocol. It also holds timing values for registration expiry, heartbeats and retries. Every
 * field is a plain value with a matching getter and setter and no validation, so Strings start
 * null and ints start 0 until set.
 */
package com.prirevia.prirevia360star.obj.params;

import com.prirevia.prirevia360star.obj.base.Star360WSParamsBase;

public class Star360WSGB28181SipParams extends Star360WSParamsBase {

    private int version;

    private String server_id;

    /**
     * Kept exactly as set and handed back unchanged by getServer_password.
     */
    private String server_password;

    private String server_realm;

    private String server_host;

    /**
     * Ports are ints with no range check; values outside 0 to 65535 are stored as given.
     */
    private int server_port;

    private String device_id;

    private int device_port;

    private String sip_username;

    /**
     * Free text; any String, including null, is accepted.
     */
    private String protocol;

    /**
     * No unit is fixed in code for this or the timing fields below; each is stored as the raw int
     * given.
     */
    private int expiration;

    /**
     * Interval and count are independent ints; nothing links the count to the interval or rejects
     * 0 or negatives.
     */
    private int heart_beat_interval;

    private int heart_beat_count;

    private int connection_retry_interval;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getServer_id() {
        return server_id;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public String getServer_password() {
        return server_password;
    }

    public void setServer_password(String server_password) {
        this.server_password = server_password;
    }

    public String getServer_realm() {
        return server_realm;
    }

    public void setServer_realm(String server_realm) {
        this.server_realm = server_realm;
    }

    public String getServer_host() {
        return server_host;
    }

    public void setServer_host(String server_host) {
        this.server_host = server_host;
    }

    public int getServer_port() {
        return server_port;
    }

    public void setServer_port(int server_port) {
        this.server_port = server_port;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public int getDevice_port() {
        return device_port;
    }

    public void setDevice_port(int device_port) {
        this.device_port = device_port;
    }

    public String getSip_username() {
        return sip_username;
    }

    public void setSip_username(String sip_username) {
        this.sip_username = sip_username;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public int getExpiration() {
        return expiration;
    }

    public void setExpiration(int expiration) {
        this.expiration = expiration;
    }

    public int getHeart_beat_interval() {
        return heart_beat_interval;
    }

    public void setHeart_beat_interval(int heart_beat_interval) {
        this.heart_beat_interval = heart_beat_interval;
    }

    public int getHeart_beat_count() {
        return heart_beat_count;
    }

    public void setHeart_beat_count(int heart_beat_count) {
        this.heart_beat_count = heart_beat_count;
    }

    public int getConnection_retry_interval() {
        return connection_retry_interval;
    }

    public void setConnection_retry_interval(int connection_retry_interval) {
        this.connection_retry_interval = connection_retry_interval;
    }
}
