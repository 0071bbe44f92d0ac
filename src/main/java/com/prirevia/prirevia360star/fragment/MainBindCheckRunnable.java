/*
 * Runs off the main thread to check the main account through mainKuaiShowSDK while holding the
 * fragment's lockBind. View changes go to the main looper as small Runnables that read back
 * through this object's fields. For a signed-in user the display is filled and, when needSave is
 * set, the live address is fetched and sorted into no-permission, failed or usable. A signed-out
 * user gets the row cleared. Save is queued last, after the lock is released, and only for a
 * non-empty address.
 */
package com.prirevia.prirevia360star.fragment;

import android.os.Handler;
import android.os.Looper;

class MainBindCheckRunnable implements Runnable {
    /**
     * When false, the run stops after showing the user and never fetches the live address or
     * saves.
     */
    final boolean needSave;
    /**
     * Gates only the toasts; the text update for the "400006" case is posted either way.
     */
    final boolean show400006;
    final Star360JcLiveFragment fragment;

    MainBindCheckRunnable(Star360JcLiveFragment fragment1, boolean needSave1, boolean show4000061) {
        fragment = fragment1;
        needSave = needSave1;
        show400006 = show4000061;
    }

    @Override
    public void run() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        boolean needCheck = false;
        // Taken before the try; an Exception from checkUser or getLive is caught and swallowed, so
        // the unlock below still runs.
        fragment.lockBind.lock();
        try {
            if (fragment.mainKuaiShowSDK.checkUser()) {
                mainHandler.post(new MainBindShowUserRunnable(this));

                try {
                    // Pauses the worker 50 ms between posting the user display and fetching the
                    // address; an interrupt is ignored.
                    Thread.sleep(50);
                } catch (Exception e) {
                }


                if (needSave) {
                    String liveUrl = fragment.mainKuaiShowSDK.getLive();
                    // "400006" is returned when the account has no live permission
                    if (liveUrl.equals("400006")) {
                        if (show400006) {
                            mainHandler.post(new MainNoLivePermissionToastRunnable(this));
                        }
                        mainHandler.post(new MainNoLiveUrlRunnable(this));
                    }

                    // An empty result means the fetch failed: at most a toast, and needCheck stays
                    // false so nothing is saved.
                    if (liveUrl.isEmpty()) {
                        if (show400006) {
                            mainHandler.post(new MainLiveUrlFailToastRunnable(this));
                        }
                    } else {
                        needCheck = true;
                    }
                }
            } else {
                mainHandler.post(new MainClearBindRunnable(this));
            }
        } catch (Exception e) {
        }

        // Released before posting save; posts to one looper run in order, so save follows every
        // display task queued above.
        fragment.lockBind.unlock();
        if (needCheck && needSave) {
            mainHandler.post(new MainSaveRunnable(this));
        }
    }
}
