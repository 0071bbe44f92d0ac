/*
 * Robolectric tests that drive ConnectActivity against a camera the CameraRule starts with
 * per-test flags. Each test selects the camera's row in the list and clicks connect. It then
 * checks which screen was started and the connection state left on the shared CustomApplication,
 * meaning its WSM, Prirevia360StarWSM, Prirevia360StarPM and CurrentCam. Where a test expects an
 * alert, it checks the alert's text instead. The helpers go in a fixed order: open the screen,
 * wait for a row with cameraRow, then connect or read an alert, with cam.start always called
 * before open so the list can find the camera.
 */
package com.prirevia.anywhere.mainactivity;

import static com.prirevia.anywhere.CameraRule.nextScreen;
import static com.prirevia.anywhere.CameraRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prirevia.anywhere.CameraRule;
import com.prirevia.anywhere.CustomApplication;
import com.prirevia.anywhere.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ConnectActivityTest {
    /**
     * Compared as a plain string against the class name in the started intent's component.
     */
    private static final String STAR360 = "com.prirevia.prirevia360star.mainactivity.Star360Activity";

    /**
     * Tests that need a camera call cam.start with flags such as --sn, --model, --password,
     * --client-ip or --interfaceversion before opening the screen; tests that never call it run
     * with no camera.
     */
    @Rule
    public CameraRule cam = new CameraRule();

    /**
     * The activity writes its connection state to this same application object, so assertions read
     * it here rather than from the activity.
     */
    private final CustomApplication app = (CustomApplication) RuntimeEnvironment.getApplication();

    /**
     * setup() takes the activity through create, start and resume, so its views exist when this
     * returns; the camera list may still be empty, which is why callers wait in cameraRow.
     */
    private ConnectActivity open() {
        return Robolectric.buildActivity(ConnectActivity.class).setup().get();
    }

    /**
     * Polls until the RecyclerView has at least one child and returns child 0; with a single
     * camera started, that row is the camera, and rows are cast to TextView.
     */
    private static TextView cameraRow(ConnectActivity a) throws InterruptedException {
        RecyclerView list = a.findViewById(R.id.datalist);
        waitFor("the camera in the list", () -> list.getChildCount() > 0);
        return (TextView) list.getChildAt(0);
    }

    /**
     * The row must be clicked before btnConnect; clicking connect with nothing selected gives the
     * alert checked in connectingWithNothingSelectedShowsItsAlert.
     */
    private static void connect(ConnectActivity a) throws InterruptedException {
        cameraRow(a).performClick();
        a.findViewById(R.id.btnConnect).performClick();
    }

    /**
     * Waits for any AlertDialog and returns its message, so the caller's assertion fails on wrong
     * text rather than on a null dialog.
     */
    private static String alertMessage() throws InterruptedException {
        waitFor("an alert", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void theCameraStandInAppearsInTheList() throws Exception {
        cam.start("--sn", "CAM-LIST-1");
        String row = cameraRow(open()).getText().toString();
        assertTrue(row, row.contains("EF2380") && row.contains("CAM-LIST-1") && row.contains("127.0.0.1"));
    }

    @Test
    public void connectingWithoutPasswordOpensStar360ActivityForThe360Camera() throws Exception {
        // With default flags the camera reports serial STUB0001 and no password, so the HTTP
        // secret stays empty.
        cam.start();
        ConnectActivity a = open();
        connect(a);
        assertEquals(STAR360, nextScreen(a).getComponent().getClassName());
        assertTrue(app.Prirevia360StarWSM.isConnect);
        assertEquals("STUB0001", app.CurrentCam.getSn());
        // the camera's state was read before the screen opens
        assertEquals("Rtmp", app.Prirevia360StarPM.star360WSModeSelect.getMain_stream());
        // An empty string, not null, is expected when no password was needed.
        assertEquals("", app.Prirevia360StarPM.httpSecret);
    }

    @Test
    public void connectingWithoutPasswordOpensAnyWhereActivityForOtherCameras() throws Exception {
        // Any model other than the default one takes the generic path: WSM connects and the 360
        // manager stays disconnected.
        cam.start("--model", "PF1360");
        ConnectActivity a = open();
        connect(a);
        assertEquals(AnyWhereActivity.class.getName(), nextScreen(a).getComponent().getClassName());
        assertTrue(app.WSM.isConnect);
        assertFalse(app.Prirevia360StarWSM.isConnect);
        assertEquals("PF1360", app.CurrentCam.getModel());
    }

    @Test
    public void aPasswordIsAskedForAndAWrongOneShowsTheErrorHeader() throws Exception {
        // The camera requires pw-123, so connecting opens the password dialog instead of a screen.
        cam.start("--password", "pw-123");
        ConnectActivity a = open();
        connect(a);
        waitFor("the password dialog", () -> a.loginpassAlert.isShowing());
        TextView head = a.loginpassAlert.anywhere_loginpassalert_head;
        assertEquals("请输入连接密码", head.getText().toString());

        // A wrong password only swaps the header text; peekNextStartedActivity returning null
        // proves no screen was started.
        a.loginpassAlert.anywhere_loginpassalert_text.setText("wrong");
        a.loginpassAlert.anywhere_loginpassalert_button.performClick();
        waitFor("the error header", () -> head.getText().toString().equals("密码错误请重新输入"));
        assertNull(shadowOf(a).peekNextStartedActivity());

        // The same dialog is reused for the second attempt; the correct password opens the 360
        // screen and sets isWs_need_secret.
        a.loginpassAlert.anywhere_loginpassalert_text.setText("pw-123");
        a.loginpassAlert.anywhere_loginpassalert_button.performClick();
        assertEquals(STAR360, nextScreen(a).getComponent().getClassName());
        assertTrue(app.Prirevia360StarPM.isWs_need_secret);
        // the password is also the secret of the camera's HTTP calls
        assertEquals("pw-123", app.Prirevia360StarPM.httpSecret);
    }

    @Test
    public void aCameraThatHasGoneAfterBeingListedFailsToConnect() throws Exception {
        cam.start();
        ConnectActivity a = open();
        cameraRow(a).performClick();
        // The camera is closed after its row was selected but before connect, so the row is still
        // there while the connection attempt fails.
        cam.camera.close();
        a.findViewById(R.id.btnConnect).performClick();
        assertEquals("连接失败", alertMessage());
        assertNull(shadowOf(a).peekNextStartedActivity());
    }

    @Test
    public void connectingWithNothingSelectedShowsItsAlert() throws Exception {
        // No cam.start here: the list stays empty, so the click reaches connect with no row
        // selected.
        ConnectActivity a = open();
        a.findViewById(R.id.btnConnect).performClick();
        assertEquals("请先选择一个相机！", alertMessage());
        assertNull(shadowOf(a).peekNextStartedActivity());
    }

    @Test
    public void anAlertsConfirmRunsItsListenerOnce() {
        ConnectActivity a = open();
        int[] runs = {0};
        // The listener counts its calls; after the positive button click, idling the main looper
        // runs any posted work, and a count of exactly 1 rules out both a missed call and a double
        // call.
        a.showAlertDialog("?", (dialog, which) -> runs[0]++);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, runs[0]);
    }

    @Test
    public void aCameraUsedByAnotherClientIsMarkedAndShowsItsAlert() throws Exception {
        // A camera reporting a different client address shows up with the suffix on its row, and
        // connecting to it gives the busy alert without connecting the 360 manager.
        cam.start("--client-ip", "127.0.0.2");
        ConnectActivity a = open();
        assertTrue(cameraRow(a).getText().toString().endsWith("(已连接)"));
        connect(a);
        assertEquals("你选择的相机已经被其他客户端连接！", alertMessage());
        assertFalse(app.Prirevia360StarWSM.isConnect);
    }

    @Test
    public void anotherInterfaceVersionShowsTheNoticeAndDontShowAgainIsKept() throws Exception {
        // A different interface version shows the version notice before the 360 screen opens.
        cam.start("--interfaceversion", "2.17.0");
        ConnectActivity a = open();
        connect(a);
        waitFor("the version notice", () -> a.versionAlert.isShowing());
        assertEquals("当前相机固件版本过低，请更新后使用。", a.versionAlert.anywhere_versionalert_info.getText().toString());
        // Checking the radio before confirming stores 2.17.0 under key_versionalert in the
        // versonalert preferences.
        a.versionAlert.anywhere_versionalert_radio.setChecked(true);
        a.versionAlert.anywhere_versionalert_button.performClick();
        assertEquals(STAR360, nextScreen(a).getComponent().getClassName());
        assertEquals("2.17.0", app.getSharedPreferences("versonalert", Context.MODE_PRIVATE).getString("key_versionalert", ""));

        // The second connect reuses the earlier selection; because the stored version matches the
        // camera's, the notice stays hidden and the screen opens directly.
        a.findViewById(R.id.btnConnect).performClick();
        assertEquals(STAR360, nextScreen(a).getComponent().getClassName());
        assertFalse(a.versionAlert.isShowing());
    }

    @Test
    public void fiveQuickTapsOnTheLogoOpenTheLogWithTheSentAndReceivedMessages() throws Exception {
        cam.start("--sn", "CAM-LOG-1");
        ConnectActivity a = open();
        cameraRow(a);
        // The log must already hold a sent ping before the taps, or the final text check could run
        // ahead of it.
        waitFor("a ping sent while the screen shows", () -> app.WSM.log.contains("发送ping"));
        // Four taps must not open anything; only the fifth starts LogActivity, which is then built
        // from that intent to read the text it shows.
        for (int i = 0; i < 4; i++) a.findViewById(R.id.imgLogo).performClick();
        assertNull(shadowOf(a).peekNextStartedActivity());
        a.findViewById(R.id.imgLogo).performClick();
        Intent log = nextScreen(a);
        assertEquals(LogActivity.class.getName(), log.getComponent().getClassName());
        String text = ((TextView) Robolectric.buildActivity(LogActivity.class, log).setup().get()
                .findViewById(R.id.textViewLog)).getText().toString();
        assertTrue(text, text.contains("发送ping") && text.contains("广播接受=") && text.contains("CAM-LOG-1"));
    }

    @Test
    public void theRefusedListCheckLeavesTheConnectButtonInItsErrorStyle() throws Exception {
        // No camera is started; the test waits for the connect button's text colour to turn white,
        // then expects laoLaiUtil.networkError and a background created from connect_btnstyle_2.
        ConnectActivity a = open();
        Button connect = a.findViewById(R.id.btnConnect);
        waitFor("the list check", () -> connect.getCurrentTextColor() == Color.WHITE);
        assertTrue(a.laoLaiUtil.networkError);
        assertEquals(R.drawable.connect_btnstyle_2, shadowOf(connect.getBackground()).getCreatedFromResId());
    }
}
