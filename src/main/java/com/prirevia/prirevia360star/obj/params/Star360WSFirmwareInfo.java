/*
 * Carries two version strings, one for firmware and one for the interface, with plain getters and
 * setters.
 */
package com.prirevia.prirevia360star.obj.params;

import com.prirevia.prirevia360star.obj.base.Star360WSParamsBase;

public class Star360WSFirmwareInfo extends Star360WSParamsBase {
    /**
     * Neither field has an initialiser, so a getter returns null until its setter has been called.
     */
    private String firmwareversion;
    private String interfaceversion;

    public String getFirmwareversion() {
        return firmwareversion;
    }

    public void setFirmwareversion(String firmwareversion) {
        this.firmwareversion = firmwareversion;
    }

    public String getInterfaceversion() {
        return interfaceversion;
    }

    public void setInterfaceversion(String interfaceversion) {
        this.interfaceversion = interfaceversion;
    }
}
