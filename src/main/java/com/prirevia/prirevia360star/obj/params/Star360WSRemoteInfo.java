/*
 * Adds no fields; it inherits everything from Star360WSParamsBase.
 */
package com.prirevia.prirevia360star.obj.params;

import com.prirevia.prirevia360star.obj.base.Star360WSParamsBase;

public class Star360WSRemoteInfo extends Star360WSParamsBase {
}
