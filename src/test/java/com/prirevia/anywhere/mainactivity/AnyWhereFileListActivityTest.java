/*
 * Drives AnyWhereFileListActivity under Robolectric against a CameraStub whose media folder holds
 * three files in two day folders. The tests check the grouped list, the photo and video filters,
 * pull-to-refresh, deletion on the camera, and video thumbnails. open() starts the stub, writes
 * the files, and connects the application through connect(); only then does it build the activity
 * and wait for the first full list. close() undoes these steps in reverse. rows() reads the list
 * as it is drawn, so every assertion compares a mix of header and file-name rows in display order.
 */
package com.prirevia.anywhere.mainactivity;

import static com.prirevia.anywhere.CameraRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prirevia.anywhere.CustomApplication;
import com.prirevia.anywhere.R;
import com.prirevia.anywhere.filelist.FileListAdapter;
import com.prirevia.prirevia360star.filelist.FileModel;
import com.prirevia.prirevia360star.obj.PingResult;
import com.prirevia.stubs.camera.CameraStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The camera's files against the camera stand-in's media folder. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AnyWhereFileListActivityTest {
    private CameraStub cam;
    private CustomApplication app;
    private ActivityController<AnyWhereFileListActivity> controller;
    private AnyWhereFileListActivity screen;

    /** Connects app.WSM (app.PM) to the camera as ConnectActivity.doLogin does for this family. */
    public static void connect(CustomApplication app, CameraStub cam) throws InterruptedException {
        // Builds the ping result the app would have received from a PF1360 camera, pointed at the
        // stub's port. Both the socket URL and the RTSP URL are taken from it, so they come out
        // the way they would for a real camera.
        PingResult p = new PingResult();
        p.setIp("127.0.0.1");
        p.setWs_http_port(cam.port());
        p.setModel("PF1360");
        app.WSM.reOpen(p.getWSUrl());
        // isConnect only turns true once the socket is up, so the RTSP URL and CurrentCam are set,
        // and the activity built, only after that.
        waitFor("the connection", () -> app.WSM.isConnect);
        app.PM.rtspUrl = p.getRtspUrl();
        app.CurrentCam = p;
    }

    @Before
    public void open() throws Exception {
        // Runs the stub as a PF1360, which ConnectActivityTest shows the app treats as the non-360
        // family.
        cam = CameraStub.start("--model", "PF1360", "--ping-to", "127.0.0.1:0");
        // Three files in two folders give five rows: each folder becomes a header row above its
        // own files.
        put("20260101/IMG_0001.jpg");
        put("20260101/VIDEO_0002.mp4");
        put("20260102/IMG_0003.jpg");
        app = (CustomApplication) RuntimeEnvironment.getApplication();
        connect(app, cam);
        // setup() runs create, start and resume, so the screen asks the camera for its files right
        // away.
        controller = Robolectric.buildActivity(AnyWhereFileListActivity.class).setup();
        screen = controller.get();
        // The rows arrive asynchronously from the camera; five means two headers plus three files.
        waitFor("the list", () -> rows().size() == 5);
    }

    @After
    public void close() {
        // The activity is destroyed before the socket is cancelled and the stub is closed.
        controller.pause().stop().destroy();
        app.WSM.isConnect = false;
        app.WSM.webSocket.cancel();
        cam.close();
        // The shadow retriever keeps its frames statically, so clearing them keeps one test's
        // thumbnails out of the next.
        ShadowMediaMetadataRetriever.reset();
    }

    private void put(String path) throws IOException {
        // mkdirs creates the day folder on first use. The file's content is its own relative path,
        // so every file is non-empty and distinct.
        File f = new File(cam.mediaDir(), path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), path.getBytes());
    }

    /** The rows on screen: a date header's text, or a file's name. */
    private List<String> rows() {
        // Only attached children are read, so this is what is laid out, not the adapter's full
        // data; the 360×640 dp qualifiers leave room for every row.
        RecyclerView list = screen.findViewById(R.id.anywhereFileListListView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Header rows are bare TextViews; file rows are layouts whose name sits in
            // fileListItemName.
            rows.add(((TextView) (row instanceof TextView ? row : row.findViewById(R.id.fileListItemName))).getText().toString());
        }
        return rows;
    }

    /** A button of the screen; ButterKnife takes one click per looper turn. */
    private void click(int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsByDateFiltersAndRefreshes() throws Exception {
        // Newest folder comes first, and names within a folder run in ascending order.
        assertEquals(List.of("20260102", "IMG_0003.jpg", "20260101", "IMG_0001.jpg", "VIDEO_0002.mp4"), rows());
        click(R.id.anywhereFileListSelVideo);
        // The video filter drops the folder that has no video entirely, header included.
        waitFor("videos only", () -> rows().equals(List.of("20260101", "VIDEO_0002.mp4")));
        click(R.id.anywhereFileListSelPhoto);
        waitFor("photos only", () -> rows().equals(List.of("20260102", "IMG_0003.jpg", "20260101", "IMG_0001.jpg")));
        // The new file only shows after a refresh. The listener is read by reflection from the
        // private mListener field and called directly, as a swipe would.
        put("20260103/IMG_0004.jpg");
        SwipeRefreshLayout swipe = screen.findViewById(R.id.anywhereFileListSwiperefresh);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        // The photo filter is still on after the refresh: three headers plus three photos give six
        // rows. The video would have made seven.
        waitFor("the new date", () -> rows().size() == 6 && rows().get(0).equals("20260103"));
    }

    @Test
    public void deletesTheSelectedFilesFromTheCamera() throws Exception {
        // After this button, row clicks below select files instead of opening them.
        click(R.id.anywhereFileListBianji);
        RecyclerView list = screen.findViewById(R.id.anywhereFileListListView);
        // In the initial order, child 1 is IMG_0003 and child 4 is VIDEO_0002, so one file from
        // each folder is selected.
        list.getChildAt(1).performClick();
        list.getChildAt(4).performClick();
        // Delete first shows the confirmation alert; nothing is removed until its own button is
        // pressed.
        click(R.id.anywhereFileListDelete);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.anywhereFileListDeleteAlert).getVisibility());
        click(R.id.anywhereFileListDeleteAlertShanchu);
        // The folder that lost its only file loses its header too.
        waitFor("the list without them", () -> rows().equals(List.of("20260101", "IMG_0001.jpg")));
        // Checking the stub's disk shows the deletion reached the camera, not just the list.
        assertFalse(new File(cam.mediaDir(), "20260101/VIDEO_0002.mp4").exists());
        assertFalse(new File(cam.mediaDir(), "20260102/IMG_0003.jpg").exists());
        assertTrue(new File(cam.mediaDir(), "20260101/IMG_0001.jpg").exists());
    }

    @Test
    public void aVideoRowGetsItsThumbnail() throws Exception {
        RecyclerView list = screen.findViewById(R.id.anywhereFileListListView);
        // Adapter index 4 is the video, the same position it has on screen.
        FileModel video = ((FileListAdapter) list.getAdapter()).getData().get(4);
        // Robolectric's retriever yields a frame only for a data source registered here, so the
        // video's own URL is the key.
        ShadowMediaMetadataRetriever.addFrame(video.getImageUrl(), new HashMap<>(), 1, Bitmap.createBitmap(384, 192, Bitmap.Config.ARGB_8888));
        ImageView image = list.getChildAt(4).findViewById(R.id.fileListItemImage);
        // No thumbnail is loaded before the list comes to rest after a scroll.
        assertNull(image.getDrawable());
        // a fling ends: the list comes to rest
        ReflectionHelpers.callInstanceMethod(list, "setScrollState", ReflectionHelpers.ClassParameter.from(int.class, RecyclerView.SCROLL_STATE_SETTLING));
        ReflectionHelpers.callInstanceMethod(list, "setScrollState", ReflectionHelpers.ClassParameter.from(int.class, RecyclerView.SCROLL_STATE_IDLE));
        waitFor("the thumbnail", () -> ((ImageView) list.getChildAt(4).findViewById(R.id.fileListItemImage)).getDrawable() != null);
        // The thumbnail is also written to the adapter's cache file for that video.
        assertTrue(new File(((FileListAdapter) list.getAdapter()).getCacheIMGPath(video)).exists());
    }
}
