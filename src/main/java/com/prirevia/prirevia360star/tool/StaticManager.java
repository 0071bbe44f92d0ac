/*
 * Stores two integer alert flags in a private SharedPreferences file and reads them back. Each get
 * and set takes one static lock, so access from any instance is serialized. The constructor opens
 * the preferences file that every accessor uses.
 */
package com.prirevia.prirevia360star.tool;

import android.content.Context;
import android.content.SharedPreferences;

public class StaticManager {
    /**
     * Static, so one lock is shared by every StaticManager instance.
     */
    public static final Object StaticManagerLocker = new Object();
    private Context mContext = null;
    private SharedPreferences mSharedPreferences = null;
    private String sharedPreferencesName;
    private final String key_zengwen_alert = "key_zengwen_alert";
    private final String key_hdmiprev_alert = "key_hdmiprev_alert";

    /*
    * 构造
    * */
    public StaticManager(Context context){
        mContext = context;
        sharedPreferencesName = "syvDLrCcBmOj5H6a";
        mSharedPreferences = mContext.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE);
    }

    /*
     * 获得key_zengwen_alert
     * */
    public int getZengwenAlert(){
        synchronized (StaticManagerLocker) {
            // Returns 0 when the key has never been written.
            int data = mSharedPreferences.getInt(key_zengwen_alert, 0);
            return data;
        }
    }

    /*
     * 设置key_zengwen_alert
     * */
    public void setZengwenAlert(int data){
        synchronized (StaticManagerLocker) {
            SharedPreferences.Editor editor = mSharedPreferences.edit() ;
            editor.putInt(key_zengwen_alert,data) ;
            // commit writes synchronously, so the value is stored before the lock is released; its
            // boolean result is not checked.
            editor.commit();
        }
    }

    /*
     * 获得key_hdmiprev_alert
     * */
    public int getHdmiPrevAlert(){
        synchronized (StaticManagerLocker) {
            int data = mSharedPreferences.getInt(key_hdmiprev_alert, 0);
            return data;
        }
    }

    /*
     * 设置key_hdmiprev_alert
     * */
    public void setHdmiPrevAlert(int data){
        synchronized (StaticManagerLocker) {
            SharedPreferences.Editor editor = mSharedPreferences.edit() ;
            editor.putInt(key_hdmiprev_alert,data) ;
            editor.commit();
        }
    }
}
