/*
 * Disk size, used and free amounts held as longs, all starting at 0. Nothing here checks that used
 * plus free equals size.
 */
package com.prirevia.prirevia360star.obj;

public class WSDiskInfo {
    private long disk_size;

    private long disk_used;

    private long disk_free;

    public long getDisk_size() {
        return disk_size;
    }

    public void setDisk_size(long disk_size) {
        this.disk_size = disk_size;
    }

    public long getDisk_used() {
        return disk_used;
    }

    public void setDisk_used(long disk_used) {
        this.disk_used = disk_used;
    }

    public long getDisk_free() {
        return disk_free;
    }

    public void setDisk_free(long disk_free) {
        this.disk_free = disk_free;
    }
}
