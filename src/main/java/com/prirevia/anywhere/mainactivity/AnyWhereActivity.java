/*
 * Runs the control screen for one connected camera: an RTSP preview, a play button that starts or
 * stops the camera's current mode, three mode buttons, and three tab buttons over five fragments
 * that share one container. onCreate reads the camera state, adds the fragments or recovers them
 * by tag, and starts two background threads: one for taps on the play button and one that polls
 * stream use every 3 seconds until the connection ends or notCloseWS is set. Both threads go
 * through updatePlayButton, which redraws the button, syncs the mode buttons, covers or uncovers
 * the fragments, and stamps lastUpdateBtnTime so the poller skips a cycle. onActivityResult routes
 * picked images, files and scan results into the live and yy fragments, and onDestroy closes the
 * websocket unless another screen keeps it.
 */
package com.prirevia.anywhere.mainactivity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.google.zxing.integration.android.IntentIntegrator;
import com.prirevia.anywhere.CustomApplication;
import com.prirevia.anywhere.R;
import com.prirevia.anywhere.fragment.AnywhereCSFragment;
import com.prirevia.anywhere.fragment.AnywhereJcLiveFragment;
import com.prirevia.anywhere.fragment.AnywhereJcPhotoFragment;
import com.prirevia.anywhere.fragment.AnywhereJcVideoFragment;
import com.prirevia.anywhere.fragment.AnywhereYYFragment;
import com.prirevia.prirevia360star.SoftKeyBoardListener;
import com.prirevia.prirevia360star.mainactivity.Star360Activity;
import com.prirevia.prirevia360star.obj.WSCS1;
import com.prirevia.prirevia360star.otherview.Star360HdmiPrevAlert;
import com.prirevia.prirevia360star.otherview.Star360ZengWenAlert;
import com.prirevia.prirevia360star.otherview.Star360ZengWenKaiQiAlert;
import com.prirevia.prirevia360star.tool.KuaiShowSDK2;

import java.io.File;

import pl.droidsonroids.gif.GifImageView;
import tv.danmaku.ijk.media.example.widget.media.IjkVideoView;

/**
 * Main screen of the anywhere cameras: the preview, the play button and the five tabs of
 * Star360Activity's shape (photo, video and live under the JC tab, then cs and yy), on app.PM.
 */
public class AnyWhereActivity extends BaseActivity {
    /**
     * Static, so it is shared by every instance; the poller skips its refresh while this is within
     * 3000 ms of now.
     */
    public static long lastUpdateBtnTime = 0L;
    /** Set before leaving for another screen that keeps the connection; ends the polling loops. */
    public boolean notCloseWS = false;
    /**
     * Set on the calling thread before the post to the UI thread, so a second call made before the
     * first post runs is already ignored.
     */
    public boolean playerStart;
    public TextView anywhereMainLblCSInfo, anywhereMainLblYYInfo;
    public Button anywhereMainLblYYStateInfo;
    public Button anywhereMainBtnPhoto, anywhereMainBtnVideo, anywhereMainBtnLive;
    Button anywhereMainTabBtnJC, anywhereMainTabBtnCS, anywhereMainTabBtnYY;
    GifImageView anywhereMainPlayGif;
    IjkVideoView mVideoView;
    CustomApplication app;
    FragmentManager manager;
    AnywhereJcPhotoFragment anywhereJcPhotoFragment;
    AnywhereJcVideoFragment anywhereJcVideoFragment;
    AnywhereJcLiveFragment anywhereJcLiveFragment;
    AnywhereCSFragment anywhereCSFragment;
    AnywhereYYFragment anywhereYYFragment;
    Star360ZengWenAlert zengWenAlert, rtmpDiYanShiAlert;
    Star360ZengWenKaiQiAlert zengWenKaiQiAlert;
    Star360HdmiPrevAlert hdmiPrevAlert;
    KuaiShowSDK2 mainKuaiShowSDK, subKuaiShowSDK;

    public static boolean verifyStoragePermissions(Activity activity, boolean needGetPermission) {
        return Star360Activity.verifyStoragePermissions(activity, needGetPermission);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake for as long as this window is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_any_where);
        app = (CustomApplication) getApplication();
        zengWenAlert = new Star360ZengWenAlert(this, R.style.CustomDialog);
        rtmpDiYanShiAlert = new Star360ZengWenAlert(this, R.style.CustomDialog);
        zengWenKaiQiAlert = new Star360ZengWenKaiQiAlert(this, R.style.CustomDialog);
        hdmiPrevAlert = new Star360HdmiPrevAlert(this, R.style.CustomDialog);
        mainKuaiShowSDK = new KuaiShowSDK2(this, "mainKS2");
        subKuaiShowSDK = new KuaiShowSDK2(this, "subKS2");
        lastUpdateBtnTime = System.currentTimeMillis();

        anywhereMainLblCSInfo = findViewById(R.id.anywhereMainLblCSInfo);
        anywhereMainLblYYInfo = findViewById(R.id.anywhereMainLblYYInfo);
        anywhereMainLblYYStateInfo = findViewById(R.id.anywhereMainLblYYStateInfo);
        anywhereMainBtnPhoto = findViewById(R.id.anywhereMainBtnPhoto);
        anywhereMainBtnVideo = findViewById(R.id.anywhereMainBtnVideo);
        anywhereMainBtnLive = findViewById(R.id.anywhereMainBtnLive);
        anywhereMainTabBtnJC = findViewById(R.id.anywhereMainTabBtnJC);
        anywhereMainTabBtnCS = findViewById(R.id.anywhereMainTabBtnCS);
        anywhereMainTabBtnYY = findViewById(R.id.anywhereMainTabBtnYY);
        anywhereMainPlayGif = findViewById(R.id.anywhereMainPlayGif);
        mVideoView = findViewById(R.id.video_view);
        ((TextView) findViewById(R.id.anywhereMainLblShebeibianhao)).setText(app.CurrentCam.getSn());
        ((TextView) findViewById(R.id.anywhereMainLblIpdizhi)).setText(app.CurrentCam.getIp());
        // finish leads to onDestroy, which closes the socket because notCloseWS is still false.
        findViewById(R.id.anywhereMainBtnBreak).setOnClickListener(v -> {
            app.WSM.addLog("点击按钮关闭连接");
            finish();
        });

        // One container, told apart by tag as in Star360Activity; live shows first. The tabs make
        // their template buttons from the camera's state, so it is read before they are made.
        app.PM.currentState();
        manager = getSupportFragmentManager();
        // After a recreation the fragment manager has already restored the fragments, so they are
        // looked up by tag; adding them again would create duplicates.
        if (savedInstanceState != null) {
            anywhereJcPhotoFragment = (AnywhereJcPhotoFragment) manager.findFragmentByTag("photo");
            anywhereJcVideoFragment = (AnywhereJcVideoFragment) manager.findFragmentByTag("video");
            anywhereJcLiveFragment = (AnywhereJcLiveFragment) manager.findFragmentByTag("live");
            anywhereCSFragment = (AnywhereCSFragment) manager.findFragmentByTag("cs");
            anywhereYYFragment = (AnywhereYYFragment) manager.findFragmentByTag("yy");
        } else {
            anywhereJcPhotoFragment = AnywhereJcPhotoFragment.newInstance("anywhereJcPhotoFragment", "anywhereJcPhotoFragment");
            anywhereJcVideoFragment = AnywhereJcVideoFragment.newInstance("anywhereJcVideoFragment", "anywhereJcVideoFragment");
            anywhereJcLiveFragment = AnywhereJcLiveFragment.newInstance("anywhereJcLiveFragment", "anywhereJcLiveFragment");
            anywhereCSFragment = AnywhereCSFragment.newInstance("anywhereCSFragment", "anywhereCSFragment");
            anywhereYYFragment = AnywhereYYFragment.newInstance("anywhereYYFragment", "anywhereYYFragment");
            FragmentTransaction transaction = manager.beginTransaction();
            String[] tags = {"photo", "video", "live", "cs", "yy"};
            for (int i = 0; i < tags.length; i++) {
                // The tag order must match tabs(). Every fragment is added hidden, so only the one
                // shown below is visible.
                transaction.add(R.id.anywhereMainTabContent, tabs()[i], tags[i]).hide(tabs()[i]);
            }
            transaction.show(anywhereJcLiveFragment).commit();
        }
        // The first UI state matches the live fragment just shown; the startup thread may switch
        // it once the camera state is read.
        updateModeBtnSelect("live");
        setTab("jc");

        // The method reference is built at click time, so it uses whichever fragment the field
        // holds then.
        anywhereMainBtnPhoto.setOnClickListener(v -> selectMode("photo", anywhereJcPhotoFragment::save));
        anywhereMainBtnVideo.setOnClickListener(v -> selectMode("video", anywhereJcVideoFragment::save));
        anywhereMainBtnLive.setOnClickListener(v -> selectMode("live", anywhereJcLiveFragment::save));
        anywhereMainTabBtnJC.setOnClickListener(v -> {
            // Returning to the JC tab shows the fragment of the selected mode button, or live when
            // neither photo nor video is selected.
            showJC(anywhereMainBtnPhoto.isSelected() ? "photo" : anywhereMainBtnVideo.isSelected() ? "video" : "live");
            setTab("jc");
        });
        anywhereMainTabBtnCS.setOnClickListener(v -> {
            showJC("cs");
            setTab("cs");
        });
        anywhereMainTabBtnYY.setOnClickListener(v -> {
            showJC("yy");
            setTab("yy");
        });
        anywhereMainPlayGif.setOnClickListener(v -> {
            showLoading();
            // Network calls stay off the UI thread; the UI changes go through runOnUiThread inside
            // updatePlayButton and the loading calls.
            new Thread(() -> {
                try {
                    // Starts the current mode when the camera is idle, else stops it.
                    WSCS1 cs = app.PM.currentState_stream();
                    if (cs.stream.getMain().getIn_use() == 0) {
                        app.PM.startStream();
                    } else {
                        app.PM.stopStream();
                    }
                    // The state is read again after the command, so the button shows what the
                    // camera reports rather than what was asked for.
                    cs = app.PM.currentState_stream();
                    updatePlayButton(app.PM.curPlayButtonState, cs.stream.getMain().getIn_use());
                } catch (Exception ex) {
                    // Any failure is only printed, and hideLoading below still runs, so the
                    // spinner never stays up.
                    ex.printStackTrace();
                }
                hideLoading();
            }).start();
        });

        // The camera's state picks the mode, then the play button follows in_use every 3 s
        // unless a fragment has just updated it.
        new Thread(() -> {
            try {
                WSCS1 cs = app.PM.currentState_stream();
                // Only video and live have their own fragment; any other state, dng included,
                // shows the photo fragment.
                showJC(app.PM.curPlayButtonState.equals("video") || app.PM.curPlayButtonState.equals("live") ? app.PM.curPlayButtonState : "photo");
                updatePlayButton(app.PM.curPlayButtonState, cs.stream.getMain().getIn_use());
                // The flags are checked only between sleeps, so the loop can take up to 3 s to
                // end; an exception ends it for good.
                while (!notCloseWS && app.WSM.isConnect) {
                    Thread.sleep(3000);
                    // For example, if the button was updated 1 s ago, this cycle is skipped so the
                    // poll does not redraw right after another update.
                    if (System.currentTimeMillis() - lastUpdateBtnTime > 3000) {
                        cs = app.PM.currentState_stream();
                        updatePlayButton(app.PM.curPlayButtonState, cs.stream.getMain().getIn_use());
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }).start();

        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow() {
                // The references are listed in tabs() order, since onVisibleTab pairs each one
                // with a fragment by index.
                onVisibleTab(anywhereJcPhotoFragment::keyBoardShow, anywhereJcVideoFragment::keyBoardShow,
                        anywhereJcLiveFragment::keyBoardShow, anywhereCSFragment::keyBoardShow, anywhereYYFragment::keyBoardShow);
            }

            @Override
            public void keyBoardHide() {
                onVisibleTab(anywhereJcPhotoFragment::keyBoardHide, anywhereJcVideoFragment::keyBoardHide,
                        anywhereJcLiveFragment::keyBoardHide, anywhereCSFragment::keyBoardHide, anywhereYYFragment::keyBoardHide);
            }
        });

        if (app.PM.notZh) { // the layout's texts are the keys of the language table
            for (TextView t : new TextView[] {findViewById(R.id.anywhereMainBtnBreak), anywhereMainTabBtnJC, anywhereMainTabBtnCS,
                    anywhereMainTabBtnYY, anywhereMainBtnPhoto, anywhereMainBtnVideo, anywhereMainBtnLive}) {
                t.setText(app.PM.gt(t.getText().toString()));
            }
        }
        // The preview starts whatever the stream state is.
        startPlayer();
    }

    private Fragment[] tabs() {
        // A fresh array on each call, always in the order photo, video, live, cs, yy that the tag
        // list and onVisibleTab rely on.
        return new Fragment[] {anywhereJcPhotoFragment, anywhereJcVideoFragment, anywhereJcLiveFragment, anywhereCSFragment, anywhereYYFragment};
    }

    /** Runs the action of the tab that shows (photo, video, live, cs, yy). */
    private void onVisibleTab(Runnable... actions) {
        // Every fragment that reports visible gets its action; since showJC hides all the others,
        // that is normally one.
        for (int i = 0; i < actions.length; i++) {
            if (tabs()[i].isVisible()) {
                actions[i].run();
            }
        }
    }

    /** A mode button: ignored while the camera is in use; otherwise selects it and saves that mode. */
    private void selectMode(String mode, Runnable save) {
        // A non-zero curStreamIsUse means the camera is busy, so the mode change is refused and
        // nothing is saved.
        if (app.PM.curStreamIsUse != 0) {
            return;
        }
        updateModeBtnSelect(mode);
        // While cs or yy is open, the mode is still selected and saved, but the visible tab stays
        // as it is.
        if (anywhereMainTabBtnJC.isSelected()) {
            showJC(mode);
        }
        save.run();
    }

    public void showJC(final String tag) {
        runOnUiThread(() -> {
            // All five are hidden and one is shown in a single transaction, so exactly one tab is
            // ever visible.
            FragmentTransaction transaction = manager.beginTransaction();
            for (Fragment f : tabs()) {
                transaction.hide(f);
            }
            transaction.show(manager.findFragmentByTag(tag)).commit();
        });
    }

    public void setTab(final String tabName) {
        runOnUiThread(() -> {
            for (Button b : new Button[] {anywhereMainTabBtnJC, anywhereMainTabBtnCS, anywhereMainTabBtnYY}) {
                // Any name other than "jc" or "cs" selects the yy tab.
                boolean sel = b.getId() == (tabName.equals("jc") ? R.id.anywhereMainTabBtnJC : tabName.equals("cs") ? R.id.anywhereMainTabBtnCS : R.id.anywhereMainTabBtnYY);
                b.setSelected(sel);
                // Only the selected tab gets the header background; the others have theirs
                // removed.
                b.setBackground(sel ? ContextCompat.getDrawable(this, R.drawable.anywhere_main_tabheadsytle) : null);
            }
        });
    }

    public void updateModeBtnSelect(final String modeName) {
        runOnUiThread(() -> {
            for (Button b : new Button[] {anywhereMainBtnPhoto, anywhereMainBtnVideo, anywhereMainBtnLive}) {
                // Any name other than "photo" or "video" selects the live button.
                boolean sel = b.getId() == (modeName.equals("photo") ? R.id.anywhereMainBtnPhoto : modeName.equals("video") ? R.id.anywhereMainBtnVideo : R.id.anywhereMainBtnLive);
                b.setSelected(sel);
                b.setTextColor(Color.parseColor(sel ? "#00D2FF" : "#FFFFFF"));
            }
        });
    }

    /**
     * Safe from any thread. type is app.PM.curPlayButtonState (photo, dng, video or live), isuse the
     * camera's in_use: 0 idle; while in use the settings tabs are covered.
     */
    public void updatePlayButton(final String type, final int isuse) {
        runOnUiThread(() -> {
            int image;
            // For example, live with isuse 2 shows gif_playtry, and an unknown type shows
            // play_photo whatever isuse is.
            if (type.equals("dng")) {
                image = isuse == 0 ? R.drawable.play_dng : R.drawable.gif_dng;
            } else if (type.equals("video")) {
                image = isuse == 0 ? R.drawable.play_video : R.drawable.play_video_sel;
            } else if (type.equals("live")) {
                image = isuse == 0 ? R.drawable.play_live : isuse == 1 ? R.drawable.play_live_sel : R.drawable.gif_playtry;
            } else {
                image = R.drawable.play_photo;
            }
            anywhereMainPlayGif.setImageResource(image);
            // dng and photo both select the photo button.
            updateModeBtnSelect(type.equals("video") || type.equals("live") ? type : "photo");
            // When idle, the preview restarts (a no-op if it is already playing) and the tabs are
            // uncovered; the cs fragment gets neither call.
            if (isuse == 0) {
                startPlayer();
                anywhereJcPhotoFragment.hideLoading();
                anywhereJcVideoFragment.hideLoading();
                anywhereJcLiveFragment.hideLoading();
                anywhereYYFragment.hideLoading();
            } else {
                anywhereJcPhotoFragment.showLoading();
                anywhereJcVideoFragment.showLoading();
                anywhereJcLiveFragment.showLoading();
                anywhereYYFragment.showLoading();
            }
            // Stamped on the UI thread after the redraw, so the poller's 3 s skip counts from the
            // moment the screen changed.
            lastUpdateBtnTime = System.currentTimeMillis();
        });
    }

    /** Safe from any thread; the preview plays app.PM.rtspUrl. */
    public void startPlayer() {
        if (!playerStart) {
            playerStart = true;
            runOnUiThread(() -> {
                // The URL is read when the post runs, not when startPlayer was called.
                mVideoView.setVideoURI(Uri.parse(app.PM.rtspUrl));
                mVideoView.start();
            });
        }
    }

    public void stopPlayer() {
        if (playerStart) {
            playerStart = false;
            runOnUiThread(() -> mVideoView.stopPlayback());
        }
    }

    public void showAnywhereZengWenAlert() {
        Star360Activity.showAnywhereZengWenAlert(app, zengWenAlert);
    }

    public void showAnywhereZengWenKaiQiAlert() {
        // On confirm, the alert hands control to anywhereCSFragment.saveEvForZengWen.
        Star360Activity.showAnywhereZengWenKaiQiAlert(this, app, zengWenKaiQiAlert, () -> anywhereCSFragment.saveEvForZengWen());
    }

    public void showAnywhereHdmiPrevAlert() {
        Star360Activity.showAnywhereHdmiPrevAlert(this, app, hdmiPrevAlert);
    }

    /** The low-latency notice of the live tab (its button shows only outside Chinese). */
    public void showAnywhereRtmpDiYanShiAlert() {
        // The dialog is shown first and its texts are set again on every call.
        rtmpDiYanShiAlert.show();
        rtmpDiYanShiAlert.star360_zengwenalert_head.setText(app.PM.gt("传输策略"));
        rtmpDiYanShiAlert.star360_zengwenalert_info.setText(app.PM.gt("低延迟") + ": RTMP with less delay, for steady networks. High reliability: a steadier push over weak networks.");
        rtmpDiYanShiAlert.star360_zengwenalert_button.setText(app.PM.gt("确认"));
        rtmpDiYanShiAlert.star360_zengwenalert_button.setOnClickListener(v -> rtmpDiYanShiAlert.cancel());
    }

    /** Results of what the fragments start on this activity: pictures 11/12, files 22/23, QR 138/139. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for every result, cancelled ones included, before the early return below.
        app.needExit = 0;
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and empty results change nothing.
        if (data == null || resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == AnywhereJcLiveFragment.REQUEST_CODE_SINGLE_VIDEO_COVER_MAIN || requestCode == AnywhereJcLiveFragment.REQUEST_CODE_SINGLE_VIDEO_COVER_SUB) {
            File file = new File(anywhereJcLiveFragment.parseFilePath(this, data.getData()));
            // 2097152 bytes is 2 MB, so an image of that size or larger is refused with a toast
            // and nothing is saved.
            if (file.length() >= 2097152) {
                Toast.makeText(this, "图片大小不能大于2MB.", Toast.LENGTH_LONG).show();
                return;
            }
            ImageView img = requestCode == AnywhereJcLiveFragment.REQUEST_CODE_SINGLE_VIDEO_COVER_MAIN ? anywhereJcLiveFragment.anywhereLiveMainKuaiShouIMGOPT : anywhereJcLiveFragment.anywhereLiveSubKuaiShouIMGOPT;
            Glide.with(this).load(file.getAbsolutePath()).into(img);
            // The path is kept as the view's tag as well as shown through Glide.
            img.setTag(file.getAbsolutePath());
            (requestCode == AnywhereJcLiveFragment.REQUEST_CODE_SINGLE_VIDEO_COVER_MAIN ? mainKuaiShowSDK : subKuaiShowSDK).saveImageUrl(file.getAbsolutePath());
            if (requestCode == AnywhereJcLiveFragment.REQUEST_CODE_SINGLE_VIDEO_COVER_MAIN) {
                anywhereJcLiveFragment.bindMainKaiShou(true, false);
            } else {
                anywhereJcLiveFragment.bindSubKaiShou(true, false);
            }
        } else if (requestCode == AnywhereYYFragment.REQUEST_CODE_Certificate || requestCode == AnywhereYYFragment.REQUEST_CODE_DeviceID) {
            // A picked file (no provider row) is read whole and kept as the label's tag, which getIntercom sends.
            Cursor cursor = getContentResolver().query(data.getData(), null, null, null, null);
            if (cursor != null) {
                // In that case only the cursor is closed, and the label keeps its previous tag.
                cursor.close();
                return;
            }
            String text = Star360Activity.ReadTxtFile(data.getData().getPath());
            (requestCode == AnywhereYYFragment.REQUEST_CODE_Certificate ? anywhereYYFragment.anywhereYYLblShangChuanFangShiShouGongCertificate : anywhereYYFragment.anywhereYYLblShangChuanFangShiShouGongDeviceID).setTag(text);
        } else if (requestCode == ScanActivity.REQUEST_CODE_SCAN_MAIN || requestCode == ScanActivity.REQUEST_CODE_SCAN_SUB) {
            // The scanned text replaces the matching URL field and is saved at once.
            String text = IntentIntegrator.parseActivityResult(resultCode, data).getContents();
            (requestCode == ScanActivity.REQUEST_CODE_SCAN_MAIN ? anywhereJcLiveFragment.anywhereLiveUrlText : anywhereJcLiveFragment.anywhereLiveSubUrlText).setText(text);
            anywhereJcLiveFragment.save();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopPlayer();
        // When another screen has taken over the connection, notCloseWS leaves the socket open.
        if (!notCloseWS) {
            app.WSM.addLog("onDestroy关闭连接");
            if (app.WSM.webSocket != null) {
                // Closes with application code 4099 and a reason text.
                app.WSM.webSocket.close(4099, "主动关闭连接");
            }
            // Clearing isConnect also ends the polling loop at its next check.
            app.WSM.isConnect = false;
        }
    }
}
