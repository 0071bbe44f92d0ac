/*
 * Holds clock settings: a timezone, a mode and NTP server details. Every field has an initialiser,
 * so a fresh instance already carries a full set of values before any setter runs, and each setter
 * replaces one value as given.
 */
package com.prirevia.prirevia360star.obj.params;

import com.prirevia.prirevia360star.obj.base.Star360WSParamsBase;

public class Star360WSDatetime extends Star360WSParamsBase {
    /**
     * In tz database Etc names the sign is inverted, so Etc/GMT-8 means eight hours ahead of UTC,
     * not behind it.
     */
    private String timezone = "Etc/GMT-8";//当前予设置
    /**
     * Starts as "manual" and is stored as a free string, so the setter accepts any text.
     */
    private String mode = "manual";
    private String ntp_server = "ntp1.aliyun.com";
    /**
     * 123 is the well-known NTP port, kept as a separate field from the host in ntp_server.
     */
    private int ntp_server_port = 123;
    private int ntp_time_interval = 1440;

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getNtp_server() {
        return ntp_server;
    }

    public void setNtp_server(String ntp_server) {
        this.ntp_server = ntp_server;
    }

    public int getNtp_server_port() {
        return ntp_server_port;
    }

    public void setNtp_server_port(int ntp_server_port) {
        this.ntp_server_port = ntp_server_port;
    }

    public int getNtp_time_interval() {
        return ntp_time_interval;
    }

    public void setNtp_time_interval(int ntp_time_interval) {
        this.ntp_time_interval = ntp_time_interval;
    }
}
