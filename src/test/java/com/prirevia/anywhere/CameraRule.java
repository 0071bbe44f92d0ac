/*
 * Sets up each test's camera connection and the waits the tests share. The static block fixes the
 * discovery and list-server properties before any class reads them. before() reserves a free
 * loopback UDP port and writes it into both ConnectActivity classes, and start() then tells the
 * camera to reply to that same port, so before() must run first. waitFor drives the main looper
 * while polling. The static helpers build on it to pick a camera, connect the 360 camera, close
 * its screens and follow started activities.
 */
package com.prirevia.anywhere;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.prirevia.anywhere.RecyclerViewAdapter.ConnectPingListAdapter;
import com.prirevia.prirevia360star.obj.PingResult;

import com.prirevia.stubs.camera.CameraStub;

import org.junit.rules.ExternalResource;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test support for the connect screens: the camera stand-in, announcing itself to a UDP port of
 * this test's own (each connect screen keeps its port bound for good), and waits that run the
 * main looper. Settings stay on this machine: discovery to 127.0.0.1, the list server refused.
 */
public class CameraRule extends ExternalResource {
    static {
        // Each property is set only when absent, so a value given on the command line wins. Both
        // are set in a static initializer, ahead of the ConnectActivity classes reading
        // BROADCAST_IP, which before() then checks.
        if (System.getProperty("prirevia.broadcast.ip") == null) System.setProperty("prirevia.broadcast.ip", "127.0.0.1");
        if (System.getProperty("prirevia.list.url") == null) System.setProperty("prirevia.list.url", "http://127.0.0.1:1/");
    }

    public CameraStub camera;
    private int port;

    @Override
    protected void before() throws IOException {
        // Binding port 0 lets the system pick a free port. The socket closes at the end of the try
        // block so the connect screen can bind that port, and only the number is kept.
        try (DatagramSocket s = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            port = s.getLocalPort();
        }
        for (Class<?> c : Arrays.asList(com.prirevia.anywhere.mainactivity.ConnectActivity.class,
                com.prirevia.prirevia360star.mainactivity.ConnectActivity.class)) {
            // Fails the test if either class read a different broadcast address, for example one
            // fixed before these properties were set.
            assertEquals("127.0.0.1", ReflectionHelpers.getStaticField(c, "BROADCAST_IP"));
            ReflectionHelpers.setStaticField(c, "BROADCAST_PORT", port);
        }
    }

    /** Starts the camera with CameraStub's flags; its ping replies go to this test's port. */
    public CameraStub start(String... flags) throws IOException {
        String[] all = Arrays.copyOf(flags, flags.length + 2);
        all[flags.length] = "--ping-to";
        all[flags.length + 1] = "127.0.0.1:" + port;
        return camera = CameraStub.start(all);
    }

    @Override
    protected void after() {
        // camera stays null when start() was never called, so tests that start their own
        // CameraStub leave nothing here to close.
        if (camera != null) camera.close();
    }

    /** Runs the main looper until done holds, for 20 s at most. */
    public static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Each pass advances the main looper's clock by 20 ms, running whatever posted work
            // has come due, and then checks the condition. The real sleep below gives background
            // threads time to deliver.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) return;
            // The deadline is checked only after the condition, so a condition met on the last
            // pass still passes. fail throws, which ends the loop.
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            Thread.sleep(20);
        }
    }

    /** Waits for the camera in a connect screen's list, taps it and returns what the list selected. */
    public static PingResult selectCamera(Activity connectScreen) throws InterruptedException {
        RecyclerView list = connectScreen.findViewById(R.id.datalist);
        waitFor("the camera in the list", () -> list.getChildCount() > 0);
        // Always taps the first row, so with several cameras in the list the choice depends on
        // their order.
        list.getChildAt(0).performClick();
        return ((ConnectPingListAdapter) list.getAdapter()).getSelectPing();
    }

    /** Connects to a 360 camera (model EF2380) and reads its state, as ConnectActivity.doLogin does before Star360Activity opens. */
    public static PingResult connect360(CustomApplication app, CameraStub cam, String sn) throws InterruptedException {
        PingResult p = new PingResult();
        p.setIp("127.0.0.1");
        p.setWs_http_port(cam.port());
        p.setModel("EF2380");
        p.setSn(sn);
        app.Prirevia360StarWSM.reOpen(p.getWSUrl());
        // The RTSP URL is set before the wait. The two state reads are sent only once isConnect is
        // true.
        app.Prirevia360StarPM.rtspUrl = p.getRtspUrl();
        waitFor("the 360 camera", () -> app.Prirevia360StarWSM.isConnect);
        app.Prirevia360StarPM.currentState();
        app.Prirevia360StarPM.currentState_now();
        app.CurrentCam = p;
        return p;
    }

    /** Closes the 360 screens as the user leaves them and drops the 360 connection, which ends their worker loops. */
    public static void close360(CustomApplication app, List<? extends ActivityController<?>> screens) {
        for (ActivityController<?> c : screens) {
            // finish() comes before the lifecycle calls so the activity is already finishing while
            // it is paused, stopped and destroyed.
            c.get().finish();
            c.pause().stop().destroy();
        }
        app.Prirevia360StarWSM.isConnect = false;
        app.Prirevia360StarWSM.webSocket.cancel();
    }

    /** After a screen is closed: its worker threads end within seconds, and what they post must run in this test. */
    public static void drainClosedScreens() throws InterruptedException {
        // 100 passes of 20 ms looper time plus 30 ms real sleep give about three seconds of wall
        // time for the threads to end. Exceptions from the closed screens' posted work are
        // swallowed so that the draining continues.
        for (int i = 0; i < 100; i++) {
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            } catch (RuntimeException afterClose) {
                // views and state of the closed screens
            }
            Thread.sleep(30);
        }
    }

    /** The next screen that activity starts. */
    public static Intent nextScreen(Activity activity) throws InterruptedException {
        // peek leaves the intent queued, so getNextStartedActivity below takes that same one. Each
        // call consumes one started intent.
        waitFor("the next screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
