/*
 * Holds the state every screen shares: two websocket managers, each wrapped by its own protocol
 * manager, the camera picked from the ping list, and the name of the screen in front. onCreate
 * installs the crash handler before it registers the application for activity callbacks. Only
 * onActivityResumed does any work, so CurrentActivity changes each time a screen comes to the
 * front.
 */
package com.prirevia.anywhere;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.prirevia.anywhere.tool.ProtocolManager;
import com.prirevia.prirevia360star.obj.PingResult;
import com.prirevia.prirevia360star.tool.CrashHandler;
import com.prirevia.prirevia360star.tool.WSManager;

import java.util.Locale;

/**
 * One connection per camera family: WSM/PM for the anywhere cameras, Prirevia360StarWSM/PM for the
 * 360 camera. CurrentActivity is the lower-case simple class name of the last resumed screen.
 */
public class CustomApplication extends Application implements Application.ActivityLifecycleCallbacks {
    public WSManager WSM = new WSManager();
    /**
     * PM is built on WSM by the field initializers, so it always wraps this same WSM instance, and
     * both exist before onCreate runs.
     */
    public ProtocolManager PM = new ProtocolManager(WSM);
    public WSManager Prirevia360StarWSM = new WSManager();
    public com.prirevia.prirevia360star.tool.ProtocolManager Prirevia360StarPM = new com.prirevia.prirevia360star.tool.ProtocolManager(Prirevia360StarWSM);
    /**
     * Null until other code sets it; AnyWhereActivity reads its serial and IP in onCreate.
     */
    public PingResult CurrentCam;
    public String CurrentActivity = "";
    /**
     * AnyWhereActivity sets this back to 0 whenever a screen it started returns a result.
     */
    public int needExit;

    @Override
    public void onCreate() {
        super.onCreate();
        CrashHandler.getInstance().init(this);
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Locale.ROOT keeps the lower-casing independent of the device language, so a given screen
        // always yields the same name.
        CurrentActivity = activity.getClass().getSimpleName().toLowerCase(Locale.ROOT);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
