/*
 * Holds one list row. Setters fill in the address parts, and getImageUrl joins them into the
 * file's address. It is Serializable so a row can travel as an Intent extra, as the player screen
 * reads it.
 */
package com.prirevia.prirevia360star.filelist;

import java.io.Serializable;

/**
 * One row of the camera's file list: a date header (itemType 1) or a file (itemType 0) served at
 * http://ip:port/date/name.
 */
public class FileModel implements Serializable {
    private int itemType;
    private String date;
    private String name;
    private String ip;
    private int port;
    private String httpSecret;

    public FileModel() {
    }

    /**
     * Only the item type is set; date, name, address and secret stay null and port stays 0 until
     * their setters are called.
     */
    public FileModel(int itemType) {
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }

    public String getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setHttpSecret(String httpSecret) {
        this.httpSecret = httpSecret;
    }

    /**
     * The date and name form the path and the secret goes in the query. Unset fields print as
     * "null", and the port prints as 0.
     */
    public String getImageUrl() {
        return String.format("http://%s:%d/%s/%s?secret=%s", ip, port, date, name, httpSecret);
    }
}
