package com.prirevia.prirevia360star.mainactivity;

import static com.prirevia.anywhere.CameraRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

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

/** The older 360 connect screen: its list check has never got the list, so it refuses to connect. */
@RunWith(RobolectricTestRunner.class)
public class ConnectActivityTest {
    @Rule
    public CameraRule cam = new CameraRule();

    @Test
    public void withoutTheListItRefusesToConnectToAListedCamera() throws Exception {
        cam.start("--sn", "CAM-OLD-1");
        CustomApplication app = (CustomApplication) RuntimeEnvironment.getApplication();
        ConnectActivity a = Robolectric.buildActivity(ConnectActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.datalist);
        waitFor("the camera in the list", () -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        a.findViewById(R.id.btnConnect).performClick();

        waitFor("the refusal", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("控制软件需要连接网络以更新服务数据", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(a.laoLaiUtil.checkListNotGet());
        assertFalse(a.laoLaiUtil.inList("CAM-OLD-1"));
        assertFalse(app.WSM.isConnect);
        assertNull(shadowOf(a).peekNextStartedActivity());
    }
}
