/*
 * Base for the tab tests: before each test it starts a CameraStub, builds a PingResult that points
 * at the stub's port, reopens the application's 360 WebSocket on that URL, waits for the
 * connection, calls currentState() and currentState_now(), and records the result as the current
 * camera. A subclass calls tab() to build the activity and reach one fragment. It drives the
 * widgets with pick(), type() and performClick(). It reads back what the camera kept with kept(),
 * which waits for the stub's state and then for the save lock, if one is set. Every wait polls by
 * draining the main looper in 20 ms steps while real worker threads run, and close() shuts the
 * screens and then the camera after each test.
 */
package com.prirevia.prirevia360star.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.prirevia.anywhere.CameraRule;
import com.prirevia.anywhere.CustomApplication;
import com.prirevia.anywhere.R;
import com.prirevia.anywhere.tool.NonReentrantLock;
import com.prirevia.prirevia360star.ShadowGifViewUtils;
import com.prirevia.prirevia360star.mainactivity.Star360Activity;
import com.prirevia.prirevia360star.obj.PingResult;
import com.prirevia.prirevia360star.otherview.WheelView;
import com.prirevia.stubs.camera.CameraStub;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.function.BooleanSupplier;

/** Opens Star360Activity against the camera stand-in, as ConnectActivity enters it, and shows one tab. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGifViewUtils.class)
public abstract class Star360TabTest {
    CameraStub cam;
    CustomApplication app;
    Star360Activity activity;
    /** The shown tab's save lock: kept() waits for it. */
    NonReentrantLock lock;
    /**
     * Null until tab() builds the activity; close() then passes an empty list to
     * CameraRule.close360 instead of this controller.
     */
    private ActivityController<Star360Activity> controller;
    /** The camera model the stand-in announces. */
    String model = "EF2380";

    @Before
    public void connect() throws Exception {
        // Without this, sticky events posted by an earlier test in the same JVM would be handed to
        // any sticky subscriber registered during this one.
        EventBus.getDefault().removeAllStickyEvents();
        // Port 0 after --ping-to keeps the stub from starting its UDP announcer, so the camera is
        // reached only through the PingResult built below.
        cam = CameraStub.start("--ping-to", "127.0.0.1:0");
        app = (CustomApplication) RuntimeEnvironment.getApplication();
        PingResult p = new PingResult();
        p.setIp("127.0.0.1");
        p.setWs_http_port(cam.port());
        // The model is read here, after the instance is built, so a subclass can give model
        // another value in its own field initializer or constructor before this runs.
        p.setModel(model);
        p.setSn("S360TAB");
        app.Prirevia360StarWSM.reOpen(p.getWSUrl());
        // The connect flag is polled, for up to 30 s, so no state request is sent before the
        // WebSocket is up.
        waitUntil(() -> app.Prirevia360StarWSM.isConnect);
        app.Prirevia360StarPM.currentState();
        app.Prirevia360StarPM.currentState_now();
        app.CurrentCam = p;
    }

    @After
    public void close() {
        CameraRule.close360(app, controller == null ? List.of() : List.of(controller));
        cam.close();
    }

    /** Opens the main screen, clicks the tab button and returns the fragment shown under tag. */
    @SuppressWarnings("unchecked")
    <T extends Fragment> T tab(int tabButton, String tag) {
        // setup() takes the activity through create, start and resume, so its views exist for the
        // findViewById calls below.
        controller = Robolectric.buildActivity(Star360Activity.class).setup();
        activity = controller.get();
        // the screen first shows the camera's current mode, which selects the live button
        waitUntil(() -> activity.findViewById(R.id.star360MainBtnLive).isSelected());
        // 0 means stay on the tab the activity shows first, without clicking.
        if (tabButton != 0) activity.findViewById(tabButton).performClick();
        // If no fragment has this tag, f is null and the wait below fails with a
        // NullPointerException. The unchecked cast only fails at the caller's assignment, when T
        // does not match the fragment's class.
        T f = (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
        waitUntil(() -> !f.isHidden());
        // This gives the fragment's background work about 1.5 s of real time, with the main looper
        // drained every 20 ms, before the caller reads or clicks anything.
        idle(1500);
        return f;
    }

    /**
     * Checks done, then drains and sleeps 20 ms between checks, and fails with "timed out" once 30
     * s (30_000_000_000 ns) have passed. A condition that is already true returns at once. The
     * last idle() runs whatever the change that made done true posted to the main thread.
     */
    static void waitUntil(BooleanSupplier done) {
        long end = System.nanoTime() + 30_000_000_000L;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.nanoTime() < end);
            idle(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's worker threads run for ms while the main looper keeps up. */
    static void idle(long ms) {
        // The milliseconds become nanoseconds. Because this is a do-while, idle(0) still drains
        // and sleeps once, and idle(1500) makes about 75 rounds of 20 ms.
        long end = System.nanoTime() + ms * 1_000_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of cutting the wait short without notice.
                throw new AssertionError(e);
            }
        } while (System.nanoTime() < end);
    }

    /** Taps the wheel on item index, as a finger would. */
    static void pick(WheelView wheel, int index) {
        // Places the tap index minus the selected position times mIntervalDis from the centre. For
        // example, with width 400, selected 2, index 4 and mIntervalDis 60, x = 200 + 2 × 60 =
        // 320. Both events use y 5, time 0 and meta state 0.
        float x = wheel.getWidth() / 2f + (index - wheel.getSelectedPosition()) * wheel.mIntervalDis;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
    }

    /** Types into a field with the keyboard up, then hides the keyboard, as the activity reports it. */
    static void type(Runnable keyBoardShow, Runnable keyBoardHide, EditText field, String text) {
        // The text is set while the keyboard is reported up, and the hide call comes last; after
        // that, callers wait with kept() for the camera to hold the value.
        keyBoardShow.run();
        field.setText(text);
        keyBoardHide.run();
    }

    /** Waits until the save that holds lock has finished, so the next click is not dropped. */
    static void settled(NonReentrantLock lock) {
        // tryLock succeeds only when no save holds the lock. It is released at once so the tab's
        // next save can take it, and a save that keeps it past 30 s fails the test.
        waitUntil(lock::tryLock);
        lock.unlock();
    }

    /** Waits until the stand-in keeps key and returns it. */
    JSONObject kept(String key, java.util.function.Predicate<JSONObject> done) {
        // Each cam.state(key) call returns a fresh copy from the stub, so the object returned at
        // the end shows the state after the lock is free, not the one the predicate tested.
        waitUntil(() -> cam.state(key) != null && done.test(cam.state(key)));
        // When a subclass leaves lock null, only the camera's state is awaited.
        if (lock != null) settled(lock);
        return cam.state(key);
    }
}
