/*
 * Drives the YY tab against the camera stub. The first test fills the four fields of the
 * techeintercom form and checks that the stub keeps them. It then turns on the platform switch and
 * the intercom button and sets a channel, and checks that techeintercom stays disabled. The second
 * test puts both intercom settings on the application before the tab opens and checks that the
 * form shows them.
 */
package com.prirevia.prirevia360star.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.prirevia.anywhere.R;
import com.prirevia.prirevia360star.obj.WSSetIntercom;
import com.prirevia.prirevia360star.obj.WSSetPrireviaIntercom;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class Star360YYFragmentTest extends Star360TabTest {
    private Star360YYFragment yy;

    private void open() {
        yy = tab(R.id.star360MainTabBtnYY, "yy");
        // The fragment's private lock is read by reflection so that kept() in the base class waits
        // for each save to finish before the next click.
        lock = ReflectionHelpers.getField(yy, "lock");
    }

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    @Test
    public void prireviaFieldsThenSwPlatform() {
        open();
        // All four fields change within one keyboard session, so one wait on user_name is enough
        // before the other three kept values are compared.
        yy.keyBoardShow();
        field(R.id.star360YYPrireviaUserNameText).setText("cam1");
        field(R.id.star360YYPrireviaPinDaoText).setText("room1");
        field(R.id.star360YYPrireviaRoomPassText).setText("pass1");
        field(R.id.star360YYPrireviaPathText).setText("https://127.0.0.1/yy");
        yy.keyBoardHide();
        JSONObject t = kept("techeintercom", x -> "cam1".equals(x.getString("user_name")));
        assertEquals("room1", t.getString("room_name"));
        assertEquals("pass1", t.getString("room_pass"));
        assertEquals("https://127.0.0.1/yy", t.getString("path"));

        activity.findViewById(R.id.star360YYYuYinPingTaiSW).performClick();
        activity.findViewById(R.id.star360YYYuYinDuiJiangKaiQi).performClick();
        // Waits until the stub's intercom entry reports isenabled true after the two clicks above.
        kept("intercom", x -> x.getBooleanValue("isenabled"));
        type(yy::keyBoardShow, yy::keyBoardHide, field(R.id.star360YYPinDaoText), "ch7");
        kept("intercom", x -> "ch7".equals(x.getString("channelid")));
        // Read without waiting, since kept() has already let the later saves finish; the other
        // form's isenabled must still be false.
        assertFalse(cam.state("techeintercom").getBooleanValue("isenabled"));
    }

    @Test
    public void savedValuesShowOnOpen() {
        WSSetPrireviaIntercom saved = new WSSetPrireviaIntercom();
        saved.getParams().setIsenabled(true);
        saved.getParams().setUser_name("cam2");
        saved.getParams().setRoom_name("room2");
        // Both settings are stored before open(), so they are in place when the tab first fills
        // its fields; the WSSetIntercom keeps its defaults.
        app.Prirevia360StarPM.setPrireviaIntercom(saved);
        app.Prirevia360StarPM.setIntercom(new WSSetIntercom());
        open();
        // This is a wait, not an assert, because the fields fill after the tab opens; once the
        // user name shows, the room name is compared directly.
        waitUntil(() -> "cam2".equals(field(R.id.star360YYPrireviaUserNameText).getText().toString()));
        assertEquals("room2", field(R.id.star360YYPrireviaPinDaoText).getText().toString());
        waitUntil(() -> activity.findViewById(R.id.star360YYYuYinDuiJiangKaiQi).isSelected());
    }
}
