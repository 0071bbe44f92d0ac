/*
 * Worker counterpart of the main-account check, run for the second account through subKuaiShowSDK.
 * Under the fragment's lockBind it posts the Sub display, toast and clear tasks to the main
 * looper. When needSave is set and a non-empty live address came back, it queues SubSaveRunnable
 * after releasing the lock. Both checks take the same lockBind around their SDK calls.
 */
package com.prirevia.prirevia360star.fragment;

import android.os.Handler;
import android.os.Looper;

class SubBindCheckRunnable implements Runnable {
    final boolean needSave;
    final boolean show400006;
    final Star360JcLiveFragment fragment;

    SubBindCheckRunnable(Star360JcLiveFragment fragment1, boolean needSave1, boolean show4000061) {
        fragment = fragment1;
        needSave = needSave1;
        show400006 = show4000061;
    }

    @Override
    public void run() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        boolean needCheck = false;
        try {
            // Taken inside the try; an Exception from the SDK calls is swallowed, and the unlock
            // below still runs.
            fragment.lockBind.lock();
            if (fragment.subKuaiShowSDK.checkUser()) {
                mainHandler.post(new SubBindShowUserRunnable(this));

                try {
                    // 50 ms pause between posting the user display and fetching the address;
                    // interrupts are ignored.
                    Thread.sleep(50);
                } catch (Exception e) {
                }


                if (needSave) {
                    String liveUrl = fragment.subKuaiShowSDK.getLive();
                    // "400006" is returned when the account has no live permission
                    if (liveUrl.equals("400006")) {
                        if (show400006) {
                            // This toast task also writes the noHaveLiveUrl line, so with
                            // show400006 set that text is written twice.
                            mainHandler.post(new SubNoLivePermissionToastRunnable(this));
                        }
                        mainHandler.post(new SubNoLiveUrlRunnable(this));
                    }

                    // Empty means the fetch failed; needCheck stays false, so no save is queued.
                    if (liveUrl.isEmpty()) {
                        if (show400006) {
                            mainHandler.post(new SubLiveUrlFailToastRunnable(this));
                        }
                    } else {
                        needCheck = true;
                    }
                }
            } else {
                mainHandler.post(new SubClearBindRunnable(this));
            }
        } catch (Exception e) {
        }

        // Save is posted after the release, behind every task already queued on the main looper.
        fragment.lockBind.unlock();
        if (needCheck && needSave) {
            mainHandler.post(new SubSaveRunnable(this));
        }
    }
}
