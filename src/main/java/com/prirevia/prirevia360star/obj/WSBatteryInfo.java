/*
 * Carries a single battery reading as an int, 0 until set.
 */
package com.prirevia.prirevia360star.obj;

public class WSBatteryInfo {
    private int electricityvalue;

    public int getElectricityvalue() {
        return electricityvalue;
    }

    public void setElectricityvalue(int electricityvalue) {
        this.electricityvalue = electricityvalue;
    }
}
