/*
 * Tests for the 360 settings tab. They click or type into Star360SZFragment controls and then
 * wait, through kept, for the camera's saved JSON for that setting. Some also wait for state in
 * Prirevia360StarPM. Private members such as the fragment's lock and the horizontal wheel's
 * listener are reached through ReflectionHelpers. Activity results are delivered by calling the
 * host activity's onActivityResult directly. Nadir logo tests work on real files under the
 * camera's media directory and follow a fixed chain: pick, crop, place, then upload or delete.
 */
package com.prirevia.prirevia360star.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.prirevia.anywhere.R;
import com.prirevia.prirevia360star.mainactivity.Star360SelBuDiActivity;
import com.prirevia.prirevia360star.mainactivity.Star360VrBuDiActivity;
import com.prirevia.prirevia360star.obj.params.Star360WSIrcut;
import com.prirevia.prirevia360star.otherview.LiveModeAutoLocateHorizontalView;
import com.prirevia.prirevia360star.tool.LaoLaiUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;

public class Star360SZFragmentTest extends Star360TabTest {
    private Star360SZFragment sz;

    private void open() {
        sz = tab(R.id.star360MainTabBtnSZ, "sz");
        // This fragment's lock is private, so it is read by reflection for the base class's waits.
        lock = ReflectionHelpers.getField(sz, "lock");
    }

    private File overlay(String name) {
        // overlay("") yields the overlay directory itself; other names give files inside it.
        return new File(cam.mediaDir(), "overlay/" + name);
    }

    private void result(int requestCode, int resultCode, Intent data) {
        // Calls the protected Activity.onActivityResult on the host activity, as if the started
        // activity had returned requestCode with resultCode and data.
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "onActivityResult", ClassParameter.from(int.class, requestCode),
                ClassParameter.from(int.class, resultCode), ClassParameter.from(Intent.class, data));
    }

    @Test
    public void dayNightTimingWithItsTimes() {
        open();
        // selectedPosition only moves the wheel, so the stored listener is called by hand with the
        // same index to run the change that a scroll would have caused; index 3 is the timing
        // mode.
        LiveModeAutoLocateHorizontalView.OnSelectedPositionChangedListener l = ReflectionHelpers.getField(sz.star360SZRiYeMoShiSelect, "listener");
        sz.star360SZRiYeMoShiSelect.selectedPosition(3);
        l.selectedPositionChanged(3);
        kept("ircut", r -> "timing".equals(r.getString("mode")));
        type(sz::keyBoardShow, sz::keyBoardHide, sz.star360SZeditTextTimeNightToDay, "06:30:00");
        kept("ircut", r -> "06:30:00".equals(r.getString("timing_nighttoday")));
        // Text that is not a full time is expected to revert the field to 18:00:00.
        sz.star360SZeditTextTimeDayToNight.setText("19:x");
        assertEquals("18:00:00", sz.star360SZeditTextTimeDayToNight.getText().toString());
    }

    @Test
    public void manualIpThenDhcp() {
        open();
        sz.star360SZXiangJiIPShouDong.performClick();
        // The keyboard is shown before the four address fields are filled and hidden after, so the
        // network save carries all of them together.
        sz.keyBoardShow();
        sz.star360SZIPDiZhiText.setText("127.0.0.2");
        sz.star360SZZiWangYanMaText.setText("255.0.0.0");
        sz.star360SZMoRenWangGuanText.setText("127.0.0.1");
        sz.star360SZDNSText.setText("127.0.0.1");
        sz.keyBoardHide();
        kept("network", n -> !n.getBooleanValue("is_auto") && "127.0.0.2".equals(n.getString("ip")));
        sz.star360SZXiangJiIPDHCP.performClick();
        kept("network", n -> n.getBooleanValue("is_auto"));
    }

    @Test
    public void ledScreenAndIndicatorLight() {
        open();
        // The LED and indicator are both stored as an off flag, so switching on expects false and
        // switching off expects true.
        sz.star360SZLEDXianShiPingKaiQi.performClick();
        kept("displayscreen", d -> !d.getBooleanValue("off"));
        sz.star360SZZhiShiDengGuanBi.performClick();
        kept("light", d -> d.getBooleanValue("off"));
    }

    @Test
    public void usbStorageShowsItsNotice() {
        open();
        // Turning USB storage on shows the notice, and the switch is then expected back on its off
        // button.
        sz.star360SZUSBCunChuKaiQi.performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("相机处于USB存储模式，无法拍摄，点击确认退出该模式以继续拍摄？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        waitUntil(() -> sz.star360SZUSBCunChuGuanBi.isSelected());
        int[] runs = {0}; // a notice's confirm runs its listener once
        activity.showAlertDialog("?", (dialog, which) -> runs[0]++);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, runs[0]);
    }

    @Test
    public void remoteServiceAndUrl() {
        open();
        // The startup flag is checked first, then the URL typed between keyboard show and hide.
        sz.star360SZYuanChengFuWuKaiQi.performClick();
        kept("remote", r -> r.getBooleanValue("connect_on_startup"));
        type(sz::keyBoardShow, sz::keyBoardHide, sz.star360SZYuanChengFuWu2Text, "ws://127.0.0.1:9000/remote");
        kept("remote", r -> "ws://127.0.0.1:9000/remote".equals(r.getString("url")));
    }

    @Test
    public void loginPasswordCreateChangeDisable() {
        open();
        // Enabling login opens the password dialog; mismatched entries only set its info line, and
        // matching ones send ws_secret with the password as new.
        sz.star360SZDengLuYanZhangKaiQi.performClick();
        sz.editPassAlert.star360_editpassalert_yuanmimaText.setText("pw1");
        sz.editPassAlert.star360_editpassalert_querenmimaText.setText("pw2");
        sz.editPassAlert.star360_editpassalert_button_quren.performClick();
        assertEquals("密码不一致！", sz.editPassAlert.star360_editpassalert_info.getText().toString());
        sz.editPassAlert.star360_editpassalert_querenmimaText.setText("pw1");
        sz.editPassAlert.star360_editpassalert_button_quren.performClick();
        kept("ws_secret", w -> "pw1".equals(w.getString("new")));
        waitUntil(() -> app.Prirevia360StarPM.isWs_need_secret);

        // Changing the password sends current pw1 and new pw3.
        sz.star360SZXiuGaiDengLuMiMaXiuGai.performClick();
        sz.editPassAlert.star360_editpassalert_yuanmimaText.setText("pw1");
        sz.editPassAlert.star360_editpassalert_xinmimaText.setText("pw3");
        sz.editPassAlert.star360_editpassalert_querenmimaText.setText("pw3");
        sz.editPassAlert.star360_editpassalert_button_quren.performClick();
        kept("ws_secret", w -> "pw1".equals(w.getString("current")) && "pw3".equals(w.getString("new")));

        // Disabling sends the last password as current and an empty new, after which
        // isWs_need_secret turns false.
        sz.star360SZDengLuYanZhangGuanBi.performClick();
        sz.editPassAlert.star360_editpassalert_querenmimaText.setText("pw3");
        sz.editPassAlert.star360_editpassalert_button_quren.performClick();
        kept("ws_secret", w -> "pw3".equals(w.getString("current")) && "".equals(w.getString("new")));
        waitUntil(() -> !app.Prirevia360StarPM.isWs_need_secret);
    }

    @Test
    public void servicePort() {
        open();
        type(sz::keyBoardShow, sz::keyBoardHide, sz.star360SZXiangJiPortText, "8081");
        kept("ws_http_port", p -> p.getIntValue("port") == 8081);
    }

    @Test
    public void ptzAndAiToggles() {
        open();
        sz.star360SZQiDongAIKaiQi.performClick();
        kept("ai", a -> a.getBooleanValue("turn_on"));
        sz.star360SZShiBieZhongLeiCheLiang.performClick();
        kept("ai", a -> "car".equals(a.getString("labels")));
        sz.star360SZQiDongZhuiZongKaiQi.performClick();
        kept("ptz_control", p -> p.getBooleanValue("turn_on"));
        sz.star360SZCamAnZhuangFangXiangDaoZhuang.performClick();
        kept("ptz_control", p -> p.getBooleanValue("panorama_rollover"));
        // The last toggle has no kept check of its own; settled(lock) is called after it instead.
        sz.star360SZQiuJIAnZhuangFangXiangDaoZhuang.performClick();
        assertTrue(sz.star360SZQiuJIAnZhuangFangXiangDaoZhuang.isSelected());
        settled(lock);
    }

    @Test
    public void customDebounceTimeShowsAndIsTyped() {
        Star360WSIrcut ir = app.Prirevia360StarPM.star360WSIrcut;
        // After setIrcut, currentState is called before open so the tab reads the value when it is
        // built.
        ir.setAuto_debounce_time(45); // not in the list: the custom row
        app.Prirevia360StarPM.setIrcut(ir);
        app.Prirevia360StarPM.currentState();
        open();
        waitUntil(() -> sz.star360SZGuoLvShiJianTextZiDingYi.getText().toString().equals("45"));
        assertEquals(View.VISIBLE, sz.star360SZGuoLvShiJianZiDingYi.getVisibility());
        // The cast to EditText is needed by the type helper.
        type(sz::keyBoardShow, sz::keyBoardHide, (EditText) sz.star360SZGuoLvShiJianTextZiDingYi, "90");
        kept("ircut", r -> r.getIntValue("auto_debounce_time") == 90);
    }

    @Test
    public void aiSettingsWithoutLabelsStillShowTheirConfidence() {
        // A save with null labels is sent through the 360 socket manager before the tab opens;
        // confidence 80 must still be shown, with the people label selected.
        app.Prirevia360StarWSM.send("{\"id\":\"1\",\"jsonrpc\":\"2.0\",\"method\":\"ai_set_save\",\"params\":{\"labels\":null,\"confidence\":80}}");
        open();
        waitUntil(() -> "80".equals(sz.SZZhiXinDuList.get(sz.star360SZZhiXinDuWV.getSelectedPosition())));
        assertTrue(sz.star360SZShiBieZhongLeiRenYuan.isSelected());
    }

    @Test
    public void rebootAndDataSyncTime() {
        open();
        // The sync time label must match what a new LaoLaiUtil reports for the same activity.
        assertEquals(new LaoLaiUtil(activity).getLastTime(), sz.star360SZLblShuJuTongBuShiJianInfo.getText().toString());
        sz.star360SZBtnChongQiXiangJi.performClick();
        kept("reboot", r -> r.getIntValue("delay") == 1);
        // Besides the saved reboot delay of 1, the camera must record reboot_exec in its exec
        // state.
        waitUntil(() -> cam.state("exec").containsKey("reboot_exec"));
    }

    @Test
    public void nadirLogoOnAndOff() throws Exception {
        // An 8x8 PNG is written into the overlay directory before open, so slot 1 shows a.png and
        // slot 2 is left in add mode.
        overlay("").mkdirs();
        try (FileOutputStream out = new FileOutputStream(overlay("a.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        open();
        waitUntil(() -> sz.star360SZBtnBuDi1.getVisibility() == View.VISIBLE && "a.png".equals(sz.star360SZBtnBuDi1.getTag(R.string.key_budi_btn_imgname)));
        assertEquals("add", sz.star360SZBtnBuDi2.getTag(R.string.key_budi_btn_mode));
        sz.star360SZLogoBuDiKaiQi.performClick();
        waitUntil(() -> "a.png".equals(app.Prirevia360StarPM.curObject.getOverlay_image_name()) && sz.star360SZBtnBuDi1Del.getVisibility() == View.VISIBLE);
        settled(lock);
        sz.star360SZLogoBuDiGuanBi.performClick();
        // Switching the logo off clears the overlay name to an empty string and hides the logo
        // content area.
        waitUntil(() -> "".equals(app.Prirevia360StarPM.curObject.getOverlay_image_name()));
        assertEquals(View.GONE, sz.star360SZBuDiContent.getVisibility());
    }

    @Test
    public void nadirLogoPickCropPlaceUploadAndDelete() {
        open(); // a camera without a logo: the first one is uploaded
        waitUntil(() -> "add".equals(sz.star360SZBtnBuDi1.getTag(R.string.key_budi_btn_mode)));
        sz.star360SZBtnBuDi1.performClick();
        // The add slot starts a pick intent with request code 21411; the crop result returns with
        // 21412, and placing returns with 21413.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(21411, pick.requestCode);

        // The source bitmap is static and set directly; after apply, the crop screen finishes and
        // the static bitmap is square.
        Star360SelBuDiActivity.sourceImg = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        Star360SelBuDiActivity crop = Robolectric.buildActivity(Star360SelBuDiActivity.class).setup().get();
        crop.findViewById(R.id.star360SZSelBtnYingYong).performClick();
        assertTrue(crop.isFinishing());
        assertEquals(Star360SelBuDiActivity.sourceImg.getWidth(), Star360SelBuDiActivity.sourceImg.getHeight());

        result(21412, Activity.RESULT_OK, new Intent());
        // Delivering the crop result writes one file into the overlay directory, and its name is
        // taken for the later checks.
        waitUntil(() -> overlay("").list() != null && overlay("").list().length == 1);
        String name = overlay("").list()[0];
        waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult place = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(21413, place.requestCode);
        Star360VrBuDiActivity editor = Robolectric.buildActivity(Star360VrBuDiActivity.class, place.intent).setup().get();
        assertEquals(name, Star360VrBuDiActivity.mSelImagName);
        ViewGroup root = (ViewGroup) editor.findViewById(android.R.id.content);
        // The place editor's buttons have no ids to use here, so they are found among its
        // focusable views by their text and clicked.
        for (View b : root.getFocusables(View.FOCUS_FORWARD)) {
            if (b instanceof Button && ("顶部".equals(((Button) b).getText().toString()))) b.performClick();
        }
        for (View b : root.getFocusables(View.FOCUS_FORWARD)) {
            if (b instanceof Button && ("应用".equals(((Button) b).getText().toString()))) b.performClick();
        }
        // The editor's result is passed back to the host, which must save the file name with
        // overlay location 1.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        result(21413, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        assertEquals(name, app.Prirevia360StarPM.curObject.getOverlay_image_name());
        assertEquals(1, app.Prirevia360StarPM.curObject.getOverlay_location());

        waitUntil(() -> sz.star360SZBtnBuDi1Del.getVisibility() == View.VISIBLE);
        // Deleting the slot removes the uploaded file from the overlay directory.
        sz.star360SZBtnBuDi1Del.performClick();
        waitUntil(() -> !overlay(name).exists());
        assertFalse(overlay(name).exists());
    }
}
