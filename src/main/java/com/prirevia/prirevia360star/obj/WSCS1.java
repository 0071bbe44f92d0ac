/*
 * Bundles the stream, disk, battery and microphone status objects into one record. Each part is
 * created up front, so a getter returns a non-null object unless its setter was given null. The
 * fields are public as well as reachable through the accessors.
 */
package com.prirevia.prirevia360star.obj;

public class WSCS1 {
    public WSStream stream = new WSStream();
    public WSDiskInfo diskinfo = new WSDiskInfo();
    public WSBatteryInfo batteryinfo = new WSBatteryInfo();
    public WSMicInfo micinfo = new WSMicInfo();

    public WSStream getStream() {
        return stream;
    }

    public void setStream(WSStream stream) {
        this.stream = stream;
    }

    public WSDiskInfo getDiskinfo() {
        return diskinfo;
    }

    public void setDiskinfo(WSDiskInfo diskinfo) {
        this.diskinfo = diskinfo;
    }

    public WSBatteryInfo getBatteryinfo() {
        return batteryinfo;
    }

    public void setBatteryinfo(WSBatteryInfo batteryinfo) {
        this.batteryinfo = batteryinfo;
    }

    public WSMicInfo getMicinfo() {
        return micinfo;
    }

    public void setMicinfo(WSMicInfo micinfo) {
        this.micinfo = micinfo;
    }
}
