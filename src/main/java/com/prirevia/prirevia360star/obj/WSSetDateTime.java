/*
 * Request carrying only the set_datetime method name; it declares no params field.
 */
package com.prirevia.prirevia360star.obj;

public class WSSetDateTime extends WSSetBase {
    public WSSetDateTime() {
        super();
        setMethod("set_datetime");
    }
}
