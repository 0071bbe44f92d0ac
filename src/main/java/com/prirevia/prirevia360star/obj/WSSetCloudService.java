/*
 * Request for the set_cloudservice method. The constructor creates an empty
 * WSSetCloudServiceParams, so params stays non-null until replaced.
 */
package com.prirevia.prirevia360star.obj;

public class WSSetCloudService extends WSSetBase {
    private WSSetCloudServiceParams params;

    public WSSetCloudService() {
        super();
        setMethod("set_cloudservice");
        params = new WSSetCloudServiceParams();
    }

    public WSSetCloudServiceParams getParams() {
        return params;
    }

    public void setParams(WSSetCloudServiceParams params) {
        this.params = params;
    }


}
