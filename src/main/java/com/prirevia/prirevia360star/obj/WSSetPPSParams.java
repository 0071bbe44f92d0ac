/*
 * Empty bean, so set_pps_config with these params sends an empty object.
 */
package com.prirevia.prirevia360star.obj;

public class WSSetPPSParams {
}
