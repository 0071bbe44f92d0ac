/*
 * Bean for the techeintercominfo state. WSSetPrireviaIntercom also sends it whole as the params of
 * set_techeintercom, so one class serves for both reading and writing.
 */
package com.prirevia.prirevia360star.obj;

/**
 * The techeintercominfo of current_state.
 */
public class WSPrireviaIntercomInfo {
    /**
     * user_name, room_name and room_pass keep their underscores in the fields and accessors, so
     * the derived JSON keys keep them too.
     */
    private String user_name;
    private String room_name;
    private String room_pass;
    private String path;
    private String status;
    /**
     * As in WSIntercomInfo, the getter isIsenabled yields the key isenabled.
     */
    private boolean isenabled;
    private boolean sync;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getRoom_pass() {
        return room_pass;
    }

    public void setRoom_pass(String room_pass) {
        this.room_pass = room_pass;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isIsenabled() {
        return isenabled;
    }

    public void setIsenabled(boolean isenabled) {
        this.isenabled = isenabled;
    }

    public boolean isSync() {
        return sync;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }
}
