/*
 * Base parameter set with overlay image name, location and range plus HDMI interface settings.
 * WSLive extends it, and WSConfigOutput sends it as params. hdmi_interface is created up front, so
 * its getter is non-null unless set to null, while the overlay fields start at 0 or null.
 */
package com.prirevia.prirevia360star.obj;

public class WSParams {
    private int overlay_range;
    private String overlay_image_name;
    private int overlay_location;
    private WSHdmiInterfaceParams hdmi_interface = new WSHdmiInterfaceParams();

    public String getOverlay_image_name() {
        return overlay_image_name;
    }

    public void setOverlay_image_name(String overlay_image_name) {
        this.overlay_image_name = overlay_image_name;
    }

    public int getOverlay_location() {
        return overlay_location;
    }

    public void setOverlay_location(int overlay_location) {
        this.overlay_location = overlay_location;
    }

    public int getOverlay_range() {
        return overlay_range;
    }

    public void setOverlay_range(int overlay_range) {
        this.overlay_range = overlay_range;
    }

    public WSHdmiInterfaceParams getHdmi_interface() {
        return hdmi_interface;
    }

    public void setHdmi_interface(WSHdmiInterfaceParams hdmi_interface) {
        this.hdmi_interface = hdmi_interface;
    }


}
