/*
 * Playback screen. onCreate reads the extras, copies the chosen list's file rows into files and
 * finds the start index. showFile then updates the name, the counter and the video controls, and
 * loads the picture on a new thread. A load that arrives after the user has moved on is dropped.
 * The VR1 and VR2 buttons only change how showPicture draws the stored picture. Delete removes the
 * file on the camera, reloads the list and keeps index in range. Left, right and delete all depend
 * on index staying between 0 and files.size() - 1.
 */
package com.prirevia.prirevia360star.mainactivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.prirevia.anywhere.CustomApplication;
import com.prirevia.anywhere.R;
import com.prirevia.prirevia360star.filelist.FileModel;
import com.prirevia.prirevia360star.otherview.AutoLocateHorizontalView;
import com.prirevia.prirevia360star.tool.PanoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays back one of the camera's files (extra "myData") and steps through the files of the list
 * named by "myDataSourceType" (all, photo or video). The VR renderer is not part of this build:
 * the GL view shows the file's picture, flat (VR1) or as a little planet (VR2).
 */
public class Star360HuiKanVrPlayerActivity extends BaseActivity {
    Button star360HuiKanVrPlayerFanhui, star360HuiKanVrPlayerXiangce, star360HuiKanVrPlayerLeft, star360HuiKanVrPlayerRight;
    Button star360HuiKanVrPlayerBofang1, star360HuiKanVrPlayerBofang2, star360HuiKanVrPlayerVr1, star360HuiKanVrPlayerVr2;
    Button star360HuiKanVrPlayerShanchu;
    TextView star360HuiKanVrPlayerMingcheng, star360HuiKanVrPlayerTiShi;
    SeekBar star360HuiKanVrPlayerseekBar;
    AutoLocateHorizontalView autopHorizontalView;
    ConstraintLayout star360HuiKanVrPlayerBottom1, star360HuiKanVrPlayerBottom2;
    GLSurfaceView star360HuiKanVrPlayerGlView;

    /**
     * The application object that holds the 360 protocol manager and the current camera.
     */
    private CustomApplication app;
    private String fromActivity;
    private String dataSourceType;
    /**
     * File rows only; it is rebuilt by loadFiles and never holds date headers.
     */
    private final List<FileModel> files = new ArrayList<>();
    /**
     * Position in files, changed only on the UI thread.
     */
    private int index;
    /**
     * The undecorated bitmap of the current file, or null while it loads; VR2 is derived from it
     * on every draw.
     */
    private Bitmap picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.star360_activity_star360_hui_kan_vr_player);
        ButterKnife.bind(this);
        app = (CustomApplication) getApplication();
        // Decides whether Back reopens the main screen.
        fromActivity = getIntent().getStringExtra("myFromActivity");
        dataSourceType = getIntent().getStringExtra("myDataSourceType");
        FileModel current = (FileModel) getIntent().getSerializableExtra("myData");

        autopHorizontalView.setVisibility(View.GONE);
        star360HuiKanVrPlayerXiangce.setText(app.Prirevia360StarPM.gt("相册"));
        star360HuiKanVrPlayerShanchu.setText(app.Prirevia360StarPM.gt("删除"));
        // Must run before the search below, which looks up the start file in files.
        loadFiles();
        // Rows match by their full address. With duplicates the last match wins, and with no match
        // index stays 0.
        for (int i = 0; i < files.size(); i++) {
            if (files.get(i).getImageUrl().equals(current.getImageUrl())) {
                index = i;
            }
        }
        // VR1 is selected first, so the picture starts out shown flat.
        star360HuiKanVrPlayerVr1.setSelected(true);
        showFile();
    }

    /**
     * The files (not the date headers) of the camera list named by myDataSourceType.
     */
    private void loadFiles() {
        // Any type other than "photo" or "video", including a missing extra, uses the full list.
        List<FileModel> source = app.Prirevia360StarPM.mAllFileList;
        if ("photo".equals(dataSourceType)) {
            source = app.Prirevia360StarPM.mPhotoFileList;
        } else if ("video".equals(dataSourceType)) {
            source = app.Prirevia360StarPM.mVideoFileList;
        }
        files.clear();
        for (FileModel f : source) {
            // Item type 1 marks date headers, so [header, a, b, header, c] becomes [a, b, c].
            if (f.getItemType() == 0) {
                files.add(f);
            }
        }
    }

    private boolean isVideo(FileModel f) {
        return f.getImageUrl().contains("VIDEO");
    }

    /**
     * Shows the name and place of the current file and loads its picture off the UI thread.
     */
    private void showFile() {
        // Needs a non-empty files; index is kept in range by the callers.
        final FileModel f = files.get(index);
        // getLastPathSegment ignores the query, so the secret is not part of the shown name.
        star360HuiKanVrPlayerMingcheng.setText(Uri.parse(f.getImageUrl()).getLastPathSegment());
        // One-based counter: index 2 of 10 files shows "3/10".
        star360HuiKanVrPlayerTiShi.setText((index + 1) + "/" + files.size());
        int videoOnly = isVideo(f) ? View.VISIBLE : View.GONE;
        star360HuiKanVrPlayerBofang1.setVisibility(videoOnly);
        star360HuiKanVrPlayerBofang2.setVisibility(View.GONE);
        star360HuiKanVrPlayerseekBar.setVisibility(videoOnly);
        star360HuiKanVrPlayerseekBar.setProgress(0);
        // Cleared so that a VR toggle pressed before the new load finishes has nothing stale to
        // draw.
        picture = null;
        star360HuiKanVrPlayerGlView.setBackground(null);
        // Each call starts its own thread; an earlier thread still running is not stopped, and the
        // check below discards its result.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    if (isVideo(f)) {
                        bitmap = new PanoUtils().createVideoThumbnailFFmpeg(f.getImageUrl(), 1024, 512);
                    } else {
                        // get() blocks this worker thread until Glide delivers, so the UI thread
                        // never waits.
                        bitmap = Glide.with(getApplicationContext()).asBitmap().load(f.getImageUrl()).submit().get();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                final Bitmap loaded = bitmap;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Compares by identity against the current row. If the user stepped away,
                        // or a reload replaced the rows, the loaded bitmap is dropped.
                        if (loaded != null && index < files.size() && f == files.get(index)) {
                            picture = loaded;
                            showPicture();
                        }
                    }
                });
            }
        }).start();
    }

    private void showPicture() {
        if (picture == null) {
            return;
        }
        // ToStar runs again on each draw while picture stays untouched, so switching back to VR1
        // needs no reload.
        Bitmap shown = star360HuiKanVrPlayerVr2.isSelected() ? new PanoUtils().ToStar(picture, 120.0f, 1.0f, 512) : picture;
        star360HuiKanVrPlayerGlView.setBackground(new BitmapDrawable(getResources(), shown));
    }

    /**
     * Also called with a null view after the last file is deleted.
     */
    public void onAnywhereHuiKanVrPlayerFanhuiClick(View v) {
        // The main screen closed itself when it opened this one.
        if ("star360mainA".equals(fromActivity)) {
            startActivity(new Intent(this, Star360Activity.class));
        }
        finish();
    }

    public void onAnywhereHuiKanVrPlayerXiangceClick(View v) {
        // The camera's file list (one screen for both camera families).
        startActivity(new Intent(this, com.prirevia.anywhere.mainactivity.AnyWhereFileListActivity.class));
        finish();
    }

    /**
     * At the first file this does nothing, and there is no wrap-around.
     */
    public void onAnywhereHuiKanVrPlayerLeftClick(View v) {
        if (index > 0) {
            index--;
            showFile();
        }
    }

    public void onAnywhereHuiKanVrPlayerRightClick(View v) {
        if (index < files.size() - 1) {
            index++;
            showFile();
        }
    }

    /**
     * Only swaps the play and pause buttons; nothing else in this screen reacts to them.
     */
    public void onAnywhereHuiKanVrPlayerBofang1Click(View v) {
        star360HuiKanVrPlayerBofang1.setVisibility(View.GONE);
        star360HuiKanVrPlayerBofang2.setVisibility(View.VISIBLE);
    }

    public void onAnywhereHuiKanVrPlayerBofang2Click(View v) {
        star360HuiKanVrPlayerBofang2.setVisibility(View.GONE);
        star360HuiKanVrPlayerBofang1.setVisibility(View.VISIBLE);
    }

    public void onAnywhereHuiKanVrPlayerVr1Click(View v) {
        star360HuiKanVrPlayerVr1.setSelected(true);
        star360HuiKanVrPlayerVr2.setSelected(false);
        showPicture();
    }

    public void onAnywhereHuiKanVrPlayerVr2Click(View v) {
        star360HuiKanVrPlayerVr1.setSelected(false);
        star360HuiKanVrPlayerVr2.setSelected(true);
        showPicture();
    }

    /**
     * Deletes the current file on the camera, reloads the list and shows the file now in its
     * place; with none left the screen goes back.
     */
    public void onAnywhereHuiKanVrPlayerShanchuClick(View v) {
        // Captured before the dialog so that the file shown when delete was pressed is the one
        // deleted, even if index changes later.
        final FileModel f = files.get(index);
        new AlertDialog.Builder(this)
                .setTitle(TiShi)
                .setMessage(app.Prirevia360StarPM.gt("删除所选素材"))
                .setNegativeButton(app.Prirevia360StarPM.gt("取消"), null)
                .setPositiveButton(QueDing, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoading();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The delete and the reload both run off the UI thread, while the
                                // loading dialog covers the screen.
                                app.Prirevia360StarPM.delFile(f.getImageUrl());
                                app.Prirevia360StarPM.getAllFileList(app.CurrentCam.getIp(), app.CurrentCam.getWs_http_port());
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideLoading();
                                        // The reload replaced the manager's lists, so files is
                                        // rebuilt from them here on the UI thread.
                                        loadFiles();
                                        if (files.isEmpty()) {
                                            onAnywhereHuiKanVrPlayerFanhuiClick(null);
                                        } else {
                                            // Deleting the last of 5 files at index 4 leaves 4
                                            // files and moves index to 3; deleting from the middle
                                            // keeps index, which then shows the next file.
                                            index = Math.min(index, files.size() - 1);
                                            showFile();
                                        }
                                    }
                                });
                            }
                        }).start();
                    }
                })
                .show();
    }
}
