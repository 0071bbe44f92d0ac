package com.prirevia.prirevia360star.obj;

import com.prirevia.prirevia360star.obj.params.Star360WSGB28181SipParams;

/**
 * The GB28181 SIP parameters of get_gb28181_params / set_gb28181_params.
 */
public class WSSetGB28181Params extends Star360WSGB28181SipParams {
}
