/*
 * Bean for the intercominfo object. WSSetIntercomParams extends it, so set_intercom sends these
 * same fields back plus two more.
 */
package com.prirevia.prirevia360star.obj;

/**
 * The intercominfo of current_state.
 */
public class WSIntercomInfo {
    /**
     * All strings start null and are returned exactly as stored.
     */
    private String appid;
    private String channelid;
    private String customerkey;
    private String customersecret;
    private String licensekey;
    /**
     * status is a free string; nothing here checks its value.
     */
    private String status;
    /**
     * The getters are named isIsenabled, isIsexisted and isIslocalgenerated, and a bean mapper
     * strips the "is" to get the keys isenabled, isexisted and islocalgenerated. Renaming these
     * accessors would change the JSON keys.
     */
    private boolean isenabled;
    private boolean isexisted;
    private boolean islocalgenerated;
    /**
     * sync uses the plain isSync getter, so its key is sync.
     */
    private boolean sync;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getChannelid() {
        return channelid;
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }

    public String getCustomerkey() {
        return customerkey;
    }

    public void setCustomerkey(String customerkey) {
        this.customerkey = customerkey;
    }

    public String getCustomersecret() {
        return customersecret;
    }

    public void setCustomersecret(String customersecret) {
        this.customersecret = customersecret;
    }

    public String getLicensekey() {
        return licensekey;
    }

    public void setLicensekey(String licensekey) {
        this.licensekey = licensekey;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isIsenabled() {
        return isenabled;
    }

    public void setIsenabled(boolean isenabled) {
        this.isenabled = isenabled;
    }

    public boolean isIsexisted() {
        return isexisted;
    }

    public void setIsexisted(boolean isexisted) {
        this.isexisted = isexisted;
    }

    public boolean isIslocalgenerated() {
        return islocalgenerated;
    }

    public void setIslocalgenerated(boolean islocalgenerated) {
        this.islocalgenerated = islocalgenerated;
    }

    public boolean isSync() {
        return sync;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }
}
