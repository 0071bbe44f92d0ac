/*
 * Runs the control screen for a connected camera: six fragments share one container and are
 * swapped by hide and show, an IjkVideoView plays the camera's RTSP preview, and the central play
 * button starts or stops capture through app.Prirevia360StarPM. Background threads poll camera
 * state every one to five seconds to refresh the play button, the elapsed-time label and the
 * firmware check, while a watchdog restarts a preview that fails to show. The long-running loops
 * end once notCloseWS turns true or isConnect turns false, the latter set by onDestroy when it
 * closes the socket. onActivityResult routes picker, scanner and overlay-editor results into the
 * fragments or the camera.
 */
package com.prirevia.prirevia360star.mainactivity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.prirevia.anywhere.CustomApplication;
import com.prirevia.anywhere.R;
import com.prirevia.anywhere.tool.NonReentrantLock;
import com.prirevia.prirevia360star.SoftKeyBoardListener;
import com.prirevia.prirevia360star.WSConnectResult;
import com.prirevia.prirevia360star.WSConnectResult1;
import com.prirevia.prirevia360star.filelist.FileModel;
import com.prirevia.prirevia360star.fragment.Star360CSFragment;
import com.prirevia.prirevia360star.fragment.Star360JcLiveFragment;
import com.prirevia.prirevia360star.fragment.Star360JcPhotoFragment;
import com.prirevia.prirevia360star.fragment.Star360JcVideoFragment;
import com.prirevia.prirevia360star.fragment.Star360SZFragment;
import com.prirevia.prirevia360star.fragment.Star360YYFragment;
import com.prirevia.prirevia360star.obj.WSPPSInfo;
import com.prirevia.prirevia360star.obj.WSPPSSyncNotity;
import com.prirevia.prirevia360star.otherview.MyImageButton;
import com.prirevia.prirevia360star.otherview.Star360HdmiPrevAlert;
import com.prirevia.prirevia360star.otherview.Star360ZengWenAlert;
import com.prirevia.prirevia360star.otherview.Star360ZengWenKaiQiAlert;
import com.prirevia.prirevia360star.otherview.WheelView;
import com.prirevia.prirevia360star.tool.FileUtils;
import com.prirevia.prirevia360star.tool.KuaiShowSDK2;
import com.prirevia.prirevia360star.tool.LaoLaiUtil;
import com.prirevia.prirevia360star.tool.StaticManager;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

import tv.danmaku.ijk.media.example.widget.media.AndroidMediaController;
import tv.danmaku.ijk.media.example.widget.media.IjkVideoView;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class Star360Activity extends BaseActivity {

    /**
     * Static, so one value is shared by every instance and outlives this screen; onCreate resets
     * it to null each time the screen is built.
     */
    public static Thread doGetVideoPrevIMGThread = null;
    // 请求码
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both storage permissions are requested together when verifyStoragePermissions is asked to
     * prompt, although only the write permission is checked before asking.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };
    CustomApplication app;
    Star360JcPhotoFragment star360JcPhotoFragment;
    Star360JcVideoFragment star360JcVideoFragment;
    Star360JcLiveFragment star360JcLiveFragment;
    Star360CSFragment star360CSFragment;
    Star360SZFragment star360SZFragment;
    Star360YYFragment star360YYFragment;
    FragmentManager manager;
    /**
     * Guards the hide forwarding: keyBoardShow clears it and keyBoardHide sets it after notifying
     * fragments, so repeated hide callbacks without a show in between reach the fragments only
     * once.
     */
    public boolean keyBoardHide;
    /**
     * playerStart and playerStartTime are written by startPlayer and stopPlayer on the calling
     * thread, before the player itself is touched on the UI thread; the watchdog thread reads both
     * to decide whether a restart is due.
     */
    public boolean playerStart;
    public Date playerStartTime;
    /**
     * Only the last-image handler sets it in this class, right before finishing; the start-wait
     * loop of the play button stops on it as well.
     */
    public boolean notCloseWS = false;    //为true时，onDestroy不关闭WebSocket，后台轮询线程也随之结束。
    public Button star360MainBtnPhoto, star360MainBtnVideo, star360MainBtnLive;
    CircleImageView star360MainLastImage;
    public Button star360MainLblYYStateInfo, star360MainLblPPSInfo;
    public TextView star360MainLblYYInfo;
    public TextView star360MainLblCSInfo;
    public Star360HdmiPrevAlert star360HdmiPrevAlert;
    public Star360ZengWenAlert star360ZengWenAlert;
    public Star360ZengWenKaiQiAlert star360ZengWenKaiQiAlert;
    Button star360MainTabBtnJC;
    private Button star360MainTabBtnCS;
    private Button star360MainTabBtnSZ;
    private Button star360MainTabBtnYY;
    private Button star360MainBtnZhezhao;
    private Button star360MainBtnTest;
    private Button star360MainBtnTestInfo;
    private Button star360MainBtnTestInfo2;
    private Button star360MainBtnTestInfo3;
    private Button star360MainBtnBreak;
    private MyImageButton star360MainBtnDianchi;
    private TextView star360MainDiskInfo1;
    private TextView star360MainDiskInfo1Content;
    private TextView star360MainDiskInfo2;
    private TextView star360MainDiskInfo2Content;
    private TextView star360MainDiskInfo3;
    private TextView star360MainDiskInfo3Content;
    private TextView star360MainLblShebeibianhao;
    private TextView star360MainLblIpdizhi;
    private TextView star360MainLblGujianbanbenhao;
    /**
     * Record the type and in-use value from the latest updatePlayButton run; they hold an empty
     * string and -99 until the first run.
     */
    private String lastPBType = "";
    private int lastPBIsUse = -99;
    private String _disk_info_text;
    private ConstraintLayout star360MainHead;
    private ConstraintLayout star360MainBottom;
    private LinearLayout star360MainTabHead;
    private ConstraintLayout star360MainTabContent;
    private ConstraintLayout star360MainPlayerTool;
    private ConstraintLayout star360MainPlayerContent;
    private ConstraintLayout star360MainPlayerContentCenter;
    private GifImageView star360MainPlayGif;
    private TextView star360MainPlayerStopInfoTextView;
    private ConstraintLayout star360MainPlayerZheZhao;
    /**
     * Held for the whole of onConfigurationChanged so that orientation switches apply their layout
     * changes one at a time.
     */
    private NonReentrantLock rotateLocker = new NonReentrantLock();
    private WheelView mWheelView2;
    private ImageView my_test_imgview;
    private LaoLaiUtil laoLaiUtil;
    private String mVideoPath;
    private AndroidMediaController mMediaController;
    public IjkVideoView mVideoView;
    private TextView mTextView;
    private TextView mToastTextView;
    private TableLayout mHudView;
    /**
     * Two separate SDK sessions: the main one serves appLogin, appGetInfo, appGetLive and the main
     * cover image; the sub one serves appLogin2 and the sub cover image.
     */
    private KuaiShowSDK2 mainKuaiShowSDK;
    private KuaiShowSDK2 subKuaiShowSDK;
    private static final String APP_ID = "YOUR_APP_ID";
    private static final int NETWORK_MAX_RETRY_TIMES = 5;
    private int _mainavgKbps;
    private int _auxavgKbps;

    private static String CURRENT_FRAGMENT_key = "CURRENT_FRAGMENT_key";
    /**
     * Static, so it keeps the last tag passed to showJC across a recreation of this screen within
     * the same process; the restore branch of onCreate reopens that fragment.
     */
    private static String CURRENT_FRAGMENT = "photo";
    /**
     * The camera's reported running time in seconds and the phone time when it was read; the timer
     * thread adds the seconds elapsed since then to show a running clock between polls.
     */
    private int _streamTime;
    private Date _lastStreamTime;

    /**
     * Held by the play-button thread for the whole start or stop sequence; the firmware check uses
     * tryLock so it does not disconnect while a start or stop is in progress. lastUpdateBtnTime is
     * stamped after each sequence and each play-button redraw.
     */
    public static final NonReentrantLock updateBtnLocker = new NonReentrantLock();
    public static long lastUpdateBtnTime = 0L;

    /**
     * Checks if the app has permission to write to device storage
     * If the app does not has permission then the user will be prompted to grant permissions
     *
     * @param activity
     */
    public static boolean verifyStoragePermissions(Activity activity, boolean needGetPermission) {
        // 检查是否获得了写存储权限
        boolean hasPermission = true;
        // hasPermission starts true, so if the permission check throws, the method still reports
        // the permission as granted.
        try {
            int permission = ActivityCompat.checkSelfPermission(activity,
                    "android.permission.WRITE_EXTERNAL_STORAGE");
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // 没有写文件的权限，去申请读写文件的权限，系统会弹出权限许可对话框
                if (needGetPermission) {
                    // The request is asynchronous: the method returns false at once whatever the
                    // user later chooses, so callers must check again after the dialog closes.
                    ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                }
                hasPermission = false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return hasPermission;
    }

    /**
     * Runs on a new thread: posts an empty task to the UI thread, then calls hideLoading from that
     * background thread, even when posting throws.
     */
    private void createUI() {
        new Thread(new Runnable() {
            public void run() {
                try {
                    runOnUiThread(new Runnable() {
                        public void run() {
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                hideLoading();
            }
        }).start();
    }

    /**
     * Order matters: the break button is wired before the mode-select check so that check can
     * disconnect through callOnClick, and EventBus registration follows the lookup of the PPS
     * label so a sticky notice delivered at registration finds the view. The laolai thread touches
     * the break button only after its five-second sleep.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * 应用运行时，保持屏幕高亮，不锁屏
         */
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.star360_activity_star360);
        app = ((CustomApplication) getApplication());

        // The three notice dialogs are built once and reused; the static show methods below fill
        // their texts and listeners each time they open.
        star360ZengWenAlert = new Star360ZengWenAlert(this, R.style.CustomDialog);
        star360ZengWenKaiQiAlert = new Star360ZengWenKaiQiAlert(this, R.style.CustomDialog);
        star360HdmiPrevAlert = new Star360HdmiPrevAlert(this, R.style.CustomDialog);

        //相机编号在名单中时，锁定相机并主动断开连接。
        laoLaiUtil = new LaoLaiUtil(this);
        // If the camera serial is on the LaoLaiUtil list, this thread waits five seconds, asks for
        // the SSH port, locks the camera at its IP, then clicks the break button on the UI thread.
        // The sleep, query and lock share one try, so a failure at any of them still falls through
        // to the disconnect.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (laoLaiUtil.inList(app.CurrentCam.getSn())) {
                    try {
                        Thread.sleep(5000);
                        int sshPort = app.Prirevia360StarPM.querySSHPort();
                        laoLaiUtil.lockCam(app.CurrentCam.getIp(), sshPort);
                    } catch (Exception ex) {

                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d("主动关闭", "onClick: 点击主动关闭 老赖命中");
                            star360MainBtnBreak.callOnClick();
                        }
                    });
                }
            }
        }).start();

        doGetVideoPrevIMGThread = null;
        // Shown here and hidden by the bindUI thread about three seconds later, after it has
        // matched the fragment and play button to the camera state.
        showLoading();

        lastUpdateBtnTime = System.currentTimeMillis();
        star360MainBtnBreak = (Button) findViewById(R.id.star360MainBtnBreak);
        // Logs and finishes; onDestroy then closes the WebSocket unless notCloseWS is set. The
        // laolai check, the missing-mode check and the firmware check all disconnect through
        // callOnClick on this button.
        star360MainBtnBreak.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Log.d("主动关闭", "onClick: 点击主动关闭" );
                app.Prirevia360StarWSM.addLog("点击按钮关闭连接");
                finish();
            }
        });

        mainKuaiShowSDK = new KuaiShowSDK2(this, "mainKS2");
        subKuaiShowSDK = new KuaiShowSDK2(this, "subKS2");
        new Thread(new Runnable() {
            @Override
            public void run() {
            }
        }).start();

        // Without mode-select data the screen cannot be built: it logs errMsg, disconnects and
        // returns before fragments, player and threads are set up, so onDestroy finds mVideoView
        // null and skips player teardown.
        if (app.Prirevia360StarPM.star360WSModeSelect == null) {
            Toast.makeText(this, app.Prirevia360StarPM.gt("错误"), Toast.LENGTH_SHORT).show();
            app.Prirevia360StarWSM.addLog("获取当前状态失败，调用点击事件关闭");
            app.Prirevia360StarWSM.addLog(app.Prirevia360StarPM.errMsg);
            star360MainBtnBreak.callOnClick();
            Toast.makeText(this, app.Prirevia360StarPM.errMsg, Toast.LENGTH_LONG).show();
            return;
        }

        // Hidden until onPPSSyncNotity receives a notice whose info is valid.
        star360MainLblPPSInfo = (Button) findViewById(R.id.star360MainLblPPSInfo);
        star360MainLblPPSInfo.setVisibility(View.GONE);

        star360MainLblShebeibianhao = (TextView) findViewById(R.id.star360MainLblShebeibianhao);
        star360MainLblShebeibianhao.setText(app.CurrentCam.getSn());
        // Hidden log shortcut: taps less than five whole seconds apart raise the counter, a longer
        // gap resets it. The first tap always resets because lastClickTime starts at 0; with taps
        // one second apart the fifth tap reaches count 4 and opens LogActivity, and each further
        // quick tap opens it again.
        star360MainLblShebeibianhao.setOnClickListener(new View.OnClickListener() {
            int clickCount = 0;
            long lastClickTime = 0L;

            @Override
            public void onClick(View v) {
                // Integer seconds: a 4999 ms gap gives 4 and counts, a 5000 ms gap gives 5 and
                // resets.
                if ((System.currentTimeMillis() - lastClickTime) / 1000 < 5) {
                    clickCount++;

                    if (clickCount > 3) {
                        Intent intent = new Intent(Star360Activity.this, LogActivity.class);
                        startActivity(intent);
                    }
                } else {  //超过5秒则清空
                    clickCount = 0;
                    lastClickTime = 0L;
                }
                lastClickTime = System.currentTimeMillis();
            }
        });

        star360MainLblIpdizhi = (TextView) findViewById(R.id.star360MainLblIpdizhi);
        // IP and firmware version are read once from cached state; none of the polling loops
        // refresh these two labels.
        star360MainLblIpdizhi.setText(app.Prirevia360StarPM.star360WSNetworkInfo.getCurrent_ip());

        star360MainLblGujianbanbenhao = (TextView) findViewById(R.id.star360MainLblGujianbanbenhao);
        star360MainLblGujianbanbenhao.setText(app.Prirevia360StarPM.star360WSFirmwareInfo.getFirmwareversion());

        star360MainLblYYInfo = (TextView) findViewById(R.id.star360MainLblYYInfo);
        star360MainLblCSInfo = (TextView) findViewById(R.id.star360MainLblCSInfo);
        star360MainLblYYStateInfo = (Button) findViewById(R.id.star360MainLblYYStateInfo);
        star360MainPlayerStopInfoTextView = (TextView) findViewById(R.id.star360MainPlayerStopInfoTextView);
        star360MainPlayerStopInfoTextView.setVisibility(View.GONE);
        manager = getSupportFragmentManager();
        // On recreation the framework has already re-added the fragments, so they are looked up by
        // the tags given when they were first added instead of being created again.
        if (savedInstanceState != null) {  //Activity重建时，取回已有的Fragment。
            star360JcPhotoFragment = (Star360JcPhotoFragment) manager.findFragmentByTag("photo");
            star360JcVideoFragment = (Star360JcVideoFragment) manager.findFragmentByTag("video");
            star360JcLiveFragment = (Star360JcLiveFragment) manager.findFragmentByTag("live");
            star360CSFragment = (Star360CSFragment) manager.findFragmentByTag("cs");
            star360SZFragment = (Star360SZFragment) manager.findFragmentByTag("sz");
            star360YYFragment = (Star360YYFragment) manager.findFragmentByTag("yy");
            // This reads the static CURRENT_FRAGMENT; the bundle value written in
            // onSaveInstanceState is not read here.
            showJC(CURRENT_FRAGMENT);
        } else {
            // First creation: all six fragments go into the same container, each hidden, under
            // tags photo, video, live, cs, sz and yy. showJC looks fragments up by these exact
            // tags, so a new fragment needs a tag here, a lookup in the restore branch and a hide
            // in showJC.
            FragmentTransaction transation = manager.beginTransaction();
            star360JcPhotoFragment = Star360JcPhotoFragment.newInstance("star360JcPhotoFragment", "star360JcPhotoFragment");
            star360JcVideoFragment = Star360JcVideoFragment.newInstance("star360JcVideoFragment", "star360JcVideoFragment");
            star360JcLiveFragment = Star360JcLiveFragment.newInstance("star360JcLiveFragment", "star360JcLiveFragment");
            star360CSFragment = Star360CSFragment.newInstance("star360CSFragment", "star360CSFragment");
            star360SZFragment = Star360SZFragment.newInstance("star360SZFragment", "star360SZFragment");
            star360YYFragment = Star360YYFragment.newInstance("star360YYFragment", "star360YYFragment");
            transation.hide(star360JcLiveFragment).add(R.id.star360MainTabContent, star360JcLiveFragment, "live");
            transation.hide(star360JcPhotoFragment).add(R.id.star360MainTabContent, star360JcPhotoFragment, "photo");
            transation.hide(star360JcVideoFragment).add(R.id.star360MainTabContent, star360JcVideoFragment, "video");
            transation.hide(star360CSFragment).add(R.id.star360MainTabContent, star360CSFragment, "cs");
            transation.hide(star360SZFragment).add(R.id.star360MainTabContent, star360SZFragment, "sz");
            transation.hide(star360YYFragment).add(R.id.star360MainTabContent, star360YYFragment, "yy");
            // Live starts visible; the bindUI thread later switches to the fragment matching the
            // camera's current state.
            transation.show(star360JcLiveFragment);
            transation.commit();  //慎用commitNow，会阻塞
        }

        star360MainPlayGif = (GifImageView) findViewById(R.id.star360MainPlayGif);
        star360MainHead = (ConstraintLayout) findViewById(R.id.star360MainHead);
        star360MainBottom = (ConstraintLayout) findViewById(R.id.star360MainBottom);
        star360MainTabHead = (LinearLayout) findViewById(R.id.star360MainTabHead);
        star360MainTabContent = (ConstraintLayout) findViewById(R.id.star360MainTabContent);
        star360MainPlayerTool = (ConstraintLayout) findViewById(R.id.star360MainPlayerTool);
        star360MainPlayerContent = (ConstraintLayout) findViewById(R.id.star360MainPlayerContent);

        star360MainLastImage = (CircleImageView) findViewById(R.id.star360MainLastImage);
        star360MainLastImage.setVisibility(View.GONE);
        // Opens the playback screen for the FileModel kept in this view's tag, then after 500 ms
        // sets notCloseWS and finishes, so onDestroy keeps the WebSocket open for the next screen
        // and every loop here stops on its next check.
        star360MainLastImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //先加loading显示，给下一个activity给时间。后台消失后将自己关掉。
                showLoading();
                Intent intent = new Intent(Star360Activity.this, Star360HuiKanVrPlayerActivity.class);
                intent.putExtra("myData", (FileModel) star360MainLastImage.getTag());
                intent.putExtra("myOPT", "加载");
                intent.putExtra("myFromActivity", "star360mainA");
                intent.putExtra("myDataSourceType", "all");
                startActivity(intent);

                new Thread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(500);
                        } catch (Exception ex) {
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                // Must be set before finish: onDestroy reads it to decide whether
                                // to close the socket.
                                notCloseWS = true;
                                finish();
                            }
                        });
                    }
                }).start();
            }
        });

        star360MainPlayerZheZhao = (ConstraintLayout) findViewById(R.id.star360MainPlayerZheZhao);
        star360MainPlayerContentCenter = (ConstraintLayout) findViewById(R.id.star360MainPlayerContentCenter);
        // Raises the mask layer above the other children of the player container, so showing it
        // covers the preview.
        star360MainPlayerContent.bringChildToFront(star360MainPlayerZheZhao);

        star360MainTabBtnJC = (Button) findViewById(R.id.star360MainTabBtnJC);
        star360MainTabBtnCS = (Button) findViewById(R.id.star360MainTabBtnCS);
        star360MainTabBtnSZ = (Button) findViewById(R.id.star360MainTabBtnSZ);
        star360MainTabBtnYY = (Button) findViewById(R.id.star360MainTabBtnYY);

        star360MainBtnZhezhao = (Button) findViewById(R.id.star360MainBtnZhezhao);
        // Toggles the mask: showing it sets the anywhere_btn_zhezhao background, hiding it sets
        // the _sel variant.
        star360MainBtnZhezhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (star360MainPlayerZheZhao.getVisibility() == View.GONE) {
                    //显示
                    star360MainPlayerZheZhao.setVisibility(View.VISIBLE);
                    star360MainBtnZhezhao.setBackground(ContextCompat.getDrawable(getBaseContext(), R.drawable.anywhere_btn_zhezhao));
                } else {
                    //消失
                    star360MainPlayerZheZhao.setVisibility(View.GONE);
                    star360MainBtnZhezhao.setBackground(ContextCompat.getDrawable(getBaseContext(), R.drawable.anywhere_btn_zhezhao_sel));
                }
            }
        });

        star360MainBtnPhoto = (Button) findViewById(R.id.star360MainBtnPhoto);
        star360MainBtnVideo = (Button) findViewById(R.id.star360MainBtnVideo);
        star360MainBtnLive = (Button) findViewById(R.id.star360MainBtnLive);

        // The four test buttons drive the KuaiShowSDK2 calls below: main login, user info, push
        // URL and second-account login.
        star360MainBtnTest = (Button) findViewById(R.id.star360MainBtnTest);

        star360MainBtnTest.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                appLogin();
            }
        });

        star360MainBtnTestInfo = (Button) findViewById(R.id.star360MainBtnTestInfo);
        star360MainBtnTestInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                appGetInfo();
            }
        });

        star360MainBtnTestInfo2 = (Button) findViewById(R.id.star360MainBtnTestInfo2);
        star360MainBtnTestInfo2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                appGetLive();
            }
        });

        star360MainBtnTestInfo3 = (Button) findViewById(R.id.star360MainBtnTestInfo3);
        star360MainBtnTestInfo3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                appLogin2();
            }
        });

        star360MainBtnBreak = (Button) findViewById(R.id.star360MainBtnBreak);
        star360MainBtnBreak.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Log.d("主动关闭", "onClick: 点击主动关闭" );
                app.Prirevia360StarWSM.addLog("点击按钮关闭连接");
                finish();
            }
        });

        // The battery button opens LogActivity, the same screen the hidden tap counter opens.
        star360MainBtnDianchi = (MyImageButton) findViewById(R.id.star360MainBtnDianchi);
        star360MainBtnDianchi.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Star360Activity.this, LogActivity.class);
                startActivity(intent);
            }
        });

        star360MainDiskInfo1 = (TextView) findViewById(R.id.star360MainDiskInfo1);
        star360MainDiskInfo1Content = (TextView) findViewById(R.id.star360MainDiskInfo1Content);
        star360MainDiskInfo2 = (TextView) findViewById(R.id.star360MainDiskInfo2);
        star360MainDiskInfo2Content = (TextView) findViewById(R.id.star360MainDiskInfo2Content);
        star360MainDiskInfo3 = (TextView) findViewById(R.id.star360MainDiskInfo3);
        star360MainDiskInfo3Content = (TextView) findViewById(R.id.star360MainDiskInfo3Content);

        // JC is the starting tab; which fragment it shows follows the selected mode button.
        setTab("jc");

        // Mode changes are accepted only while curStreamIsUse is 0, the idle value used
        // throughout, so photo, video and live cannot be switched during capture or streaming. The
        // thread highlights the mode, shows its fragment only if the JC tab is active, hides the
        // loader, then calls the fragment's save().
        star360MainBtnPhoto.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (app.Prirevia360StarPM.curStreamIsUse == 0) {
                    showLoading();

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                updateModeBtnSelect("photo");

                                if (star360MainTabBtnJC.isSelected()) {
                                    showJC("photo");
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            hideLoading();
                            star360JcPhotoFragment.save();
                        }
                    }).start();
                }
            }
        });

        // Same flow as the photo button, for the video mode and fragment.
        star360MainBtnVideo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (app.Prirevia360StarPM.curStreamIsUse == 0) {
                    showLoading();

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                updateModeBtnSelect("video");

                                if (star360MainTabBtnJC.isSelected()) {
                                    showJC("video");
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            hideLoading();
                            star360JcVideoFragment.save();
                        }
                    }).start();
                }
            }
        });

        // Same flow as the photo button, for the live mode and fragment.
        star360MainBtnLive.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (app.Prirevia360StarPM.curStreamIsUse == 0) {
                    showLoading();

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                updateModeBtnSelect("live");

                                if (star360MainTabBtnJC.isSelected()) {
                                    showJC("live");
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            hideLoading();
                            star360JcLiveFragment.save();
                        }
                    }).start();
                }
            }
        });

        // Shows the fragment of whichever mode button is selected; with none selected the fragment
        // stays as it was but the JC tab is still highlighted.
        star360MainTabBtnJC.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showLoading();

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (star360MainBtnPhoto.isSelected()) {
                                showJC("photo");
                            } else if (star360MainBtnVideo.isSelected()) {
                                showJC("video");
                            } else if (star360MainBtnLive.isSelected()) {
                                showJC("live");
                            }
                            Log.d("点击了tab按钮", "run:star360MainTabBtnJC ");
                            setTab("jc");
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        hideLoading();
                    }
                }).start();
            }
        });

        star360MainTabBtnCS.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showLoading();

                new Thread(new Runnable() { //存在代码复用。
                    @Override
                    public void run() {
                        try {
                            showJC("cs");
                            Log.d("点击了tab按钮", "run:star360MainTabBtnCS");
                            setTab("cs");
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        hideLoading();
                    }
                }).start();
            }
        });

        // Same as the other tabs, plus setData on the UI thread one second after the switch is
        // posted; the loader stays up through that second.
        star360MainTabBtnSZ.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showLoading();

                new Thread(new Runnable() { //存在代码复用。
                    @Override
                    public void run() {
                        try {
                            showJC("sz");
                            Log.d("点击了tab按钮", "run:star360MainTabBtnSZ");
                            setTab("sz");
                            Thread.sleep(1000);
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    star360SZFragment.setData();
                                }
                            });
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        hideLoading();
                    }
                }).start();
            }
        });

        star360MainTabBtnYY.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showLoading();

                new Thread(new Runnable() { //存在代码复用。
                    @Override
                    public void run() {
                        try {
                            showJC("yy");
                            Log.d("点击了tab按钮", "run:star360MainTabBtnYY");
                            setTab("yy");
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        hideLoading();
                    }
                }).start();
            }
        });

        star360MainPlayGif.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showLoading();

                new Thread(new Runnable() { //存在代码复用。
                    @Override
                    public void run() {
                        try {
                            updateBtnLocker.lock();
                            app.Prirevia360StarPM.currentState_now();
                            if (app.Prirevia360StarPM.curStreamIsUse == 0) {  //如果相机处于关闭状态
                                if (app.Prirevia360StarPM.curPlayButtonState.equals("live")) { //如果当前为直播模式
                                    app.Prirevia360StarPM.currentState();
                                    if (app.Prirevia360StarPM.curState.equals("rtmp")) { //如果为RTMP，并且没有直播地址
                                        if (app.Prirevia360StarPM.star360WSRtmp.getStream_location().equals("") || !app.Prirevia360StarPM.star360WSRtmp.getStream_location().contains("rtmp://")) {
                                            // hideLoading is called here because the return below
                                            // skips the hideLoading after the try; the finally
                                            // still unlocks.
                                            hideLoading();
                                            runOnUiThread(new Runnable() {
                                                public void run() {
                                                    showAlertDialog(app.Prirevia360StarPM.gt("请输入正确的直播地址。"));
                                                }
                                            });
                                            return;
                                        }
                                    }
                                }

                                app.Prirevia360StarPM.startStream();

                                // Video is checked once after 500 ms; other modes fall into the
                                // wait loop below.
                                if (app.Prirevia360StarPM.curPlayButtonState.equals("video")) {
                                    Thread.sleep(500);

                                    app.Prirevia360StarPM.currentState_now();
                                    updatePlayButton(app.Prirevia360StarPM.curPlayButtonState, app.Prirevia360StarPM.curStreamIsUse);
                                } else {
                                    // Polls once a second for up to 30 seconds. A negative
                                    // curStreamIsUse means the start is still in progress; 0 or a
                                    // positive value ends the wait. While starting, the button is
                                    // redrawn only on the first pass: timeCount is 1000 there and
                                    // 2000 on the second, which fails the < 2000 test.
                                    int timeCount = 0;
                                    while (!notCloseWS) {
                                        Thread.sleep(1000);

                                        timeCount += 1000;
                                        // The test uses >, so the 31st pass (timeCount 31000)
                                        // breaks before polling; polls happen on passes 1 to 30.
                                        if (timeCount > 30000) {  //30秒后结束
                                            break;
                                        }

                                        app.Prirevia360StarPM.currentState_now();
                                        if (app.Prirevia360StarPM.curStreamIsUse > 0 || app.Prirevia360StarPM.curStreamIsUse == 0) {  //启动成功或者启动失败
                                            updatePlayButton(app.Prirevia360StarPM.curPlayButtonState, app.Prirevia360StarPM.curStreamIsUse);
                                            break;
                                        } else {  //启动流程
                                            if (timeCount < 2000) { //开始时立即执行，否则会延迟1秒。
                                                updatePlayButton(app.Prirevia360StarPM.curPlayButtonState, app.Prirevia360StarPM.curStreamIsUse);
                                            }
                                        }
                                    }
                                }
                            } else {  //如果相机处于运作状态。
                                // The stop path passes 0 instead of the freshly polled value, so
                                // the button shows idle whatever the camera reports right after
                                // stopStream.
                                app.Prirevia360StarPM.stopStream();

                                app.Prirevia360StarPM.currentState_now();
                                updatePlayButton(app.Prirevia360StarPM.curPlayButtonState, 0);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        } finally {
                            updateBtnLocker.unlock();
                            lastUpdateBtnTime = System.currentTimeMillis();
                        }
                        hideLoading();
                    }
                }).start();
            }
        });

        //定期刷新播放按钮
        new Thread(new Runnable() { //存在代码复用。
            @Override
            public void run() {
                // Play-button refresh: waits five seconds, then every three seconds polls state
                // and redraws the button. It checks isConnect before each pass and stops for good
                // on a disconnect; a later reconnect does not restart it.
                try {
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                while (!notCloseWS) {
                    if (!app.Prirevia360StarWSM.isConnect) {  //WS断开了，别刷了，就没数据。
                        break;
                    }
                    try {
                        Thread.sleep(3000);
                        app.Prirevia360StarPM.currentState_now();
                    } catch (Exception ex) {
                    }

                    try {
                        // Skips the redraw until play-button state and mode-select info have been
                        // loaded; the condition also requires app.PM to be non-null.
                        if (app != null && app.PM != null && app.Prirevia360StarPM.curPlayButtonState != null && app.Prirevia360StarPM.star360WSModeSelectInfo != null) {
                            updatePlayButton(app.Prirevia360StarPM.curPlayButtonState, app.Prirevia360StarPM.curStreamIsUse);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }).start();

        //注册事件订阅
        EventBus.getDefault().register(this);
        // Runs bindUI, hides the start-up loader after three seconds, then every two seconds polls
        // state and, for the recording and streaming states listed below, records the camera's
        // running time while curStreamIsUse is positive.
        new Thread(new Runnable() { //存在代码复用。
            @Override
            public void run() {
                bindUI();

                try {
                    Thread.sleep(3000);
                } catch (Exception ex) {
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                    }
                });

                while (!notCloseWS) {
                    if (!app.Prirevia360StarWSM.isConnect) {  //WS断开了，别刷了，就没数据。
                        break;
                    }
                    try {
                        app.Prirevia360StarPM.currentState_now();
                        // These seven states are the ones whose running time is tracked; a new
                        // recording or streaming state needs adding here and in bindUI to get a
                        // clock and the right fragment.
                        if (app.Prirevia360StarPM.curState.equals("mp4") || app.Prirevia360StarPM.curState.equals("rtmp") || app.Prirevia360StarPM.curState.equals("srt") || app.Prirevia360StarPM.curState.equals("rtsp") || app.Prirevia360StarPM.curState.equals("rtmpserver") || app.Prirevia360StarPM.curState.equals("gb28181") || app.Prirevia360StarPM.curState.equals("hdmi")) {
                            if (app.Prirevia360StarPM.curStreamIsUse > 0) {
                                // Written by this thread and read by the timer thread below
                                // without locking; the pair is replaced every two seconds while
                                // the camera runs.
                                _streamTime = app.Prirevia360StarPM.star360WSModeSelectInfo.getRunning_time();
                                _lastStreamTime = new Date(System.currentTimeMillis());
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    try {
                        Thread.sleep(2000);
                    } catch (Exception ex) {
                    }
                }
            }
        }).start();

        // Timer label thread, once a second: when mode-select info is present and curStreamIsUse
        // is 0 it clears all six info labels, otherwise it extrapolates the running time from the
        // last poll. Labels 2 and 3 are cleared on every pass in either branch.
        new Thread(new Runnable() { //存在代码复用。
            @Override
            public void run() {
                try {
                    app.Prirevia360StarPM.currentState_now();
                } catch (Exception ex) {
                }

                while (true) {
                    if (notCloseWS || !app.Prirevia360StarWSM.isConnect) {  //如果主动断开
                        break;
                    }

                    try {
                        if (app.Prirevia360StarPM.star360WSModeSelectInfo != null && app.Prirevia360StarPM.curStreamIsUse == 0) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    star360MainDiskInfo1.setText("");
                                    star360MainDiskInfo1Content.setText("");
                                    star360MainDiskInfo2.setText("");
                                    star360MainDiskInfo2Content.setText("");
                                    star360MainDiskInfo3.setText("");
                                    star360MainDiskInfo3Content.setText("");
                                }
                            });
                        } else {
                            double mavg = _mainavgKbps / 1024;
                            double aavg = _auxavgKbps / 1024;

                            String mstr = String.format("%.2f", mavg);
                            String astr = String.format("%.2f", aavg);

                            runOnUiThread(new Runnable() { //主线程
                                public void run() {
                                }
                            });

                            // No clock is shown until the state thread has stored a first
                            // _lastStreamTime.
                            if (_lastStreamTime != null) {
                                long temNow = new Date(System.currentTimeMillis()).getTime();
                                long temLast = _lastStreamTime.getTime();

                                // Example: _streamTime 3700 and the last poll 1.5 s ago give 1 +
                                // 3700 = 3701 s; hour = 1, totalMinute = 101, minute = 1, second =
                                // 41, shown as 01:01:41.
                                long timeCount = ((temNow - temLast) / 1000) + _streamTime;
                                Log.d("计算时间", "run: " + timeCount);

                                int hour = (int) (timeCount / 3600);
                                long totalMinute = timeCount - hour * 3600;
                                int minute = ((int) (totalMinute)) / 60;
                                int second = (int) (totalMinute - (minute * 60));

                                final String txt = String.format("%s:%s:%s", unitFormat(hour), unitFormat(minute), unitFormat(second));

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        star360MainDiskInfo1.setText(app.Prirevia360StarPM.gt("时长:"));
                                        star360MainDiskInfo1Content.setText(txt);
                                    }
                                });
                            }
                        }

                        runOnUiThread(new Runnable() {
                            public void run() {
                                star360MainDiskInfo3.setText("");
                                star360MainDiskInfo3Content.setText("");
                                star360MainDiskInfo2.setText("");
                                star360MainDiskInfo2Content.setText("");
                            }
                        });
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    try {
                        Thread.sleep(1000);
                    } catch (Exception ex) {
                    }
                }
            }
        }).start();

        // Preview watchdog, roughly once a second while playerStart is true. A success tag with no
        // player update for over three seconds is downgraded to a timeout; if the player started
        // more than five seconds ago and is not showing success, it is stopped, paused one second
        // and restarted, unless the dual-stream notice is visible.
        new Thread(new Runnable() { //存在代码复用。
            @Override
            public void run() {
                while (!notCloseWS) {
                    if (!app.Prirevia360StarWSM.isConnect) {  //WS断开了，别刷了，就没数据。
                        break;
                    }
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (playerStart) {
                            long mDiff = new Date(System.currentTimeMillis()).getTime() - playerStartTime.getTime();
                            long mdiffSeconds = mDiff / 1000;

                            // No tag means no player info event has arrived yet; wait two more
                            // seconds rather than judge.
                            if (mVideoView.getTag() == null) {
                                Thread.sleep(2000);
                                continue;
                            }

                            if (mVideoView.getTag().toString().equals("播放成功")) {
                                Date updateTime = mVideoView.lastUpdateTime;
                                // A missing lastUpdateTime counts as now, so a success tag cannot
                                // time out before the player reports an update.
                                if (updateTime == null) {
                                    updateTime = new Date(System.currentTimeMillis());
                                }
                                long uDiff = new Date(System.currentTimeMillis()).getTime() - updateTime.getTime();
                                long uDiffSeconds = uDiff / 1000;

                                // Whole seconds again: 3999 ms gives 3 and is kept, 4000 ms gives
                                // 4 and marks 播放超时, which lets the restart below apply.
                                if (uDiffSeconds > 3) { //三秒为超时
                                    mVideoView.setTag("播放超时");
                                    Log.d("我在监控播放器状态", "onInfo: 播放超时" );
                                }

                                Log.d("我在监控播放器状态", "onInfo: 播放成功" + updateTime.toString());
                            }

                            // stopPlayer below clears playerStart. The restart is skipped only if
                            // the preview was switched off for a dual-stream live during the
                            // one-second pause.
                            if (playerStart && mdiffSeconds > 5) { //未开始启动，不判断，不闪屏。
                                if (mVideoView.getTag().toString().equals("播放成功")) {
                                    continue;
                                }

                                //播放超过了五秒钟，还没显示出来，就闪一下试试吧~
                                stopPlayer();

                                Thread.sleep(1000);

                                if (star360MainPlayerStopInfoTextView.getVisibility() == View.VISIBLE) {
                                    continue;
                                }

                                startPlayer();

                                // After a restart, waits for success: each pass takes about a
                                // second, a 需要重启 tag triggers another stop and start plus two
                                // seconds, success adds one more second and ends the wait, and the
                                // eleventh pass gives up. If playerStart turns false meanwhile,
                                // neither branch continues and the wait ends at once; an exception
                                // retries the pass.
                                int waitTimeCount = 0;
                                while (!notCloseWS) {
                                    if (!app.Prirevia360StarWSM.isConnect) {  //WS断开了，别刷了，就没数据。
                                        break;
                                    }
                                    try {
                                        if (playerStart) {
                                            waitTimeCount++;
                                            // 需要重启 is written by the info listener for event code
                                            // 701.
                                            if (mVideoView.getTag().toString().equals("需要重启")) {
                                                stopPlayer();
                                                startPlayer();
                                                Thread.sleep(2000);
                                            }

                                            Thread.sleep(1000);

                                            if (mVideoView.getTag().toString().equals("播放成功")) {
                                                Thread.sleep(1000);
                                            } else if (waitTimeCount <= 10) { //最多等待10秒钟
                                                continue;
                                            }
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                        continue;
                                    }
                                    break;
                                }

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {  //主线程
                                    }
                                });
                            }
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }).start();

        Log.d("生命周期", "onCreate: ");

        // Initial player height is half the screen width, a 2:1 box: a 1080-pixel-wide screen
        // gives 540.
        ViewGroup.LayoutParams LP = star360MainPlayerContent.getLayoutParams();
        Display display = getWindowManager().getDefaultDisplay();
        Point outPoint = new Point();
        display.getSize(outPoint);
        int x = outPoint.x;
        int y = outPoint.y;
        LP.height = x / 2;
        star360MainPlayerContent.setLayoutParams(LP);

        // The preview URL is read once; startPlayer reuses it for every restart, so a later change
        // to rtspUrl is not picked up by this screen.
        mVideoPath = app.Prirevia360StarPM.rtspUrl;

        mMediaController = new AndroidMediaController(this, false);

        // Native libraries load before the player view is configured; profileBegin here is paired
        // with native_profileEnd in onDestroy.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");

        mVideoView = (IjkVideoView) findViewById(R.id.video_view);
        mToastTextView = (TextView) findViewById(R.id.toast_text_view);
        mHudView = (TableLayout) findViewById(R.id.hud_view);
        mVideoView.setMediaController(mMediaController);
        mVideoView.setHudView(mHudView);
        mVideoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                Log.d("我在监控播放器状态", "onInfo: 未知状态 onCompletion ");
            }
        });
        mVideoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                Log.d("我在监控播放器状态", "onInfo: 未知状态 OnPreparedListener ");
            }
        });

        // The tag set here is the player state every waiter reads: 10004 writes 播放成功 and 701
        // writes 需要重启, other codes are only logged. Besides this listener, only the watchdog
        // writes the tag, with 播放超时.
        mVideoView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                if (what == 10004) {
                    mVideoView.setTag("播放成功");
                    Log.d("我在监控播放器状态", "onInfo: 终于播放出来了￥￥￥￥￥￥￥￥￥￥￥￥￥￥");
                } else if (what == 3) {
                    Log.d("我在监控播放器状态", "onInfo: 视频开始绘制！%%%%%%%%%%%%%%%%%%%%%%%%%");
                } else if (what == 701) {
                    mVideoView.setTag("需要重启");
                    Log.d("我在监控播放器状态", "onInfo: 需要重启");
                } else if (what == 700) {
                    Log.d("我在监控播放器状态", "onInfo: MEDIA_INFO_VIDEO_TRACK_LAGGING！%%%%%%%%%%%%%%%%%%%%%%%%%");
                } else {
                    Log.d("我在监控播放器状态", "onInfo: 未知状态  " + what);
                }
                return true;
            }
        });

        // Errors are only logged and reported as handled; the tag stays as it was, so recovery is
        // left to the watchdog's five-second restart.
        mVideoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                Log.d("IJKMEDIA", "^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^&&&&&&*onInfo: " + what + " " + extra);
                return true;
            }
        });

        // First start: sets playerStart and playerStartTime, which arms the watchdog.
        startPlayer();

        mHudView.setVisibility(View.GONE);
        mMediaController.setVisibility(View.GONE);

        // Forwards keyboard changes to the fragment of the selected mode button and, separately,
        // to the fragment of the selected CS, SZ or YY tab, so while another tab is active the
        // selected mode fragment is notified as well.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow() {
                keyBoardHide = false;

                if (star360MainBtnPhoto.isSelected()) {
                    star360JcPhotoFragment.keyBoardShow();
                } else if (star360MainBtnVideo.isSelected()) {
                    star360JcVideoFragment.keyBoardShow();
                } else if (star360MainBtnLive.isSelected()) {
                    star360JcLiveFragment.keyBoardShow();
                }

                if (star360MainTabBtnCS.isSelected()) {
                    star360CSFragment.keyBoardShow();
                }

                if (star360MainTabBtnSZ.isSelected()) {
                    star360SZFragment.keyBoardShow();
                }

                if (star360MainTabBtnYY.isSelected()) {
                    star360YYFragment.keyBoardShow();
                }
            }

            @Override
            public void keyBoardHide() {
                if (keyBoardHide == false) {
                    if (star360MainBtnPhoto.isSelected()) {
                        star360JcPhotoFragment.keyBoardHide();
                    } else if (star360MainBtnVideo.isSelected()) {
                        star360JcVideoFragment.keyBoardHide();
                    } else if (star360MainBtnLive.isSelected()) {
                        star360JcLiveFragment.keyBoardHide();
                    }

                    if (star360MainTabBtnCS.isSelected()) {
                        star360CSFragment.keyBoardHide();
                    }

                    if (star360MainTabBtnSZ.isSelected()) {
                        star360SZFragment.keyBoardHide();
                    }

                    if (star360MainTabBtnYY.isSelected()) {
                        star360YYFragment.keyBoardHide();
                    }
                    keyBoardHide = true;
                }
            }
        });

        my_test_imgview = (ImageView) findViewById(R.id.my_test_imgview);

        // Fetches my.png from the camera's HTTP port into the test image view, then every five
        // seconds re-queries the firmware version; if it comes back null the screen disconnects,
        // but only when updateBtnLocker is free. While a start or stop holds the lock, it waits an
        // extra five seconds and tries again.
        new Thread(new Runnable() { //存在代码复用。
            @Override
            public void run() {
                try {
                    app.Prirevia360StarPM.setNowDatetime();
                    app.Prirevia360StarPM.currentState_now();
                } catch (Exception ex) {

                }

                // getIMG runs on this worker thread; only the finished bitmap is handed to the
                // view on the UI thread.
                final Bitmap myBitmap = app.Prirevia360StarPM.getIMG(app.CurrentCam.getIp(), app.CurrentCam.getWs_http_port(), "my.png");
                runOnUiThread(new Runnable() {
                    public void run() {
                        my_test_imgview.setImageBitmap(myBitmap);
                    }
                });

                while (!notCloseWS) {
                    if (!app.Prirevia360StarWSM.isConnect) {  //WS断开了，别刷了，就没数据。
                        break;
                    }

                    try {
                        app.Prirevia360StarPM.currentState_Version();
                        if (app.Prirevia360StarPM.star360WSFirmwareInfo == null) {
                            // The lock is taken only to show no start or stop is running and is
                            // released right after posting the click; the loop then ends once
                            // onDestroy clears isConnect.
                            if (updateBtnLocker.tryLock()) {  //没有获取到版本号，直接关闭
                                runOnUiThread(new Runnable() { //主线程
                                    public void run() {
                                        app.Prirevia360StarWSM.addLog("查询当前版本号失败，调用点击事件关闭");
                                        star360MainBtnBreak.callOnClick();
                                    }
                                });
                                updateBtnLocker.unlock();
                            } else {
                                app.Prirevia360StarWSM.addLog("查询当前版本号失败，但是没有获取到锁，休息5秒继续查询。");
                                Thread.sleep(5000);
                            }
                        }

                        Thread.sleep(5000);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }).start();

        // When notZh is true, the fixed texts are replaced through gt(); otherwise the layout's
        // own texts stay.
        if (app.Prirevia360StarPM.notZh) {
            star360MainBtnBreak.setText(app.Prirevia360StarPM.gt("断开"));
            star360MainTabBtnJC.setText(app.Prirevia360StarPM.gt("基础设置"));
            star360MainTabBtnCS.setText(app.Prirevia360StarPM.gt("参数设置"));
            star360MainTabBtnSZ.setText(app.Prirevia360StarPM.gt("相机设置"));
            star360MainTabBtnYY.setText(app.Prirevia360StarPM.gt("语音设置"));
            star360MainPlayerStopInfoTextView.setText(app.Prirevia360StarPM.gt("双路直播中，预览关闭"));
            star360MainBtnPhoto.setText(app.Prirevia360StarPM.gt("照片"));
            star360MainBtnVideo.setText(app.Prirevia360StarPM.gt("视频"));
            star360MainBtnLive.setText(app.Prirevia360StarPM.gt("直播"));
        }

        // First last-image fetch; onResume and every updatePlayButton call start another.
        getLastImage();
    }

    /**
     * Matches the shown fragment to the camera state: jpeg, dng and mtp show photo, mp4 shows
     * video, and the six streaming states show live; any other state leaves the current fragment.
     * It runs on a background thread, so the fragment switch and the play-button update are both
     * posted to the UI thread.
     */
    public void bindUI() {
        try {
            app.Prirevia360StarPM.currentState();
            app.Prirevia360StarPM.currentState_now();

            if (app.Prirevia360StarPM.curState.equals("jpeg")) {
                showJC("photo");
            } else if (app.Prirevia360StarPM.curState.equals("dng")) {
                showJC("photo");
            }

            if (app.Prirevia360StarPM.curState.equals("mp4")) {
                showJC("video");
            }

            if (app.Prirevia360StarPM.curState.equals("rtmp")) {
                showJC("live");
            } else if (app.Prirevia360StarPM.curState.equals("rtmpserver")) {
                showJC("live");
            } else if (app.Prirevia360StarPM.curState.equals("rtsp")) {
                showJC("live");
            } else if (app.Prirevia360StarPM.curState.equals("gb28181")) {
                showJC("live");
            } else if (app.Prirevia360StarPM.curState.equals("srt")) {
                showJC("live");
            } else if (app.Prirevia360StarPM.curState.equals("hdmi")) {
                showJC("live");
            } else if (app.Prirevia360StarPM.curState.equals("mtp")) {
                showJC("photo");
            }

            updatePlayButton(app.Prirevia360StarPM.curPlayButtonState, app.Prirevia360StarPM.curStreamIsUse);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Pads only 0 to 9 to two digits: 7 gives 07, 12 gives 12, -3 gives -3, and 100 hours stay
     * 100.
     */
    private static String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10) {
            retStr = "0" + i;
        } else {
            retStr = "" + i;
        }

        return retStr;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString(CURRENT_FRAGMENT_key, CURRENT_FRAGMENT);
        super.onSaveInstanceState(outState);
    }

    /**
     * Unless notCloseWS is set, closes the WebSocket and clears isConnect, which ends the
     * long-running loops on their next check. The player is released only when mVideoView was
     * found, so an early return from onCreate skips that part.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (notCloseWS) {
            //不要关闭WS
        } else {
            app.Prirevia360StarWSM.addLog("onDestroy关闭连接");
            if (app.Prirevia360StarWSM.webSocket != null) {
                app.Prirevia360StarWSM.webSocket.close(4099, "主动关闭连接");  //关闭WS
            }
            app.Prirevia360StarWSM.isConnect = false;
        }

        EventBus.getDefault().unregister(this);
        Log.d("生命周期", "onDestroy: ");
        if (mVideoView != null) {
            mVideoView.stopPlayback();
            mVideoView.release(true);
            mVideoView.stopBackgroundPlay();
            IjkMediaPlayer.native_profileEnd();
        }
    }

    /**
     * Runs when a configuration change reaches this live instance instead of recreating it.
     * Landscape hides every panel except the player and goes full screen; portrait restores them
     * and clears both window flags. The lock is released after the catch, so an exception inside
     * still releases it.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        rotateLocker.lock();
        try {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
                Toast.makeText(getApplicationContext(), "横屏", Toast.LENGTH_SHORT).show();

                star360MainHead.setVisibility(View.GONE);
                star360MainBottom.setVisibility(View.GONE);
                star360MainTabHead.setVisibility(View.GONE);
                star360MainTabContent.setVisibility(View.GONE);
                star360MainPlayerTool.setVisibility(View.GONE);

                ViewGroup.LayoutParams LP = star360MainPlayerContent.getLayoutParams();
                Display display = getWindowManager().getDefaultDisplay();
                Point outPoint = new Point();
                display.getSize(outPoint);
                int x = outPoint.x;
                int y = outPoint.y;
                // Landscape gives the player the full screen height and hides all other panels;
                // portrait restores them and sets height 0, for the layout's 2:1 ratio (width/2).
                LP.height = y;
                star360MainPlayerContent.setLayoutParams(LP);

                // FLAG_FULLSCREEN is merged into the existing attributes, so flags set earlier
                // such as keep-screen-on remain.
                android.view.WindowManager.LayoutParams attrs = getWindow().getAttributes();
                attrs.flags |= android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
                getWindow().setAttributes(attrs);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            } else { //竖屏
                Toast.makeText(getApplicationContext(), "竖屏", Toast.LENGTH_SHORT).show();

                star360MainHead.setVisibility(View.VISIBLE);
                star360MainBottom.setVisibility(View.VISIBLE);
                star360MainTabHead.setVisibility(View.VISIBLE);
                star360MainTabContent.setVisibility(View.VISIBLE);
                star360MainPlayerTool.setVisibility(View.VISIBLE);

                ViewGroup.LayoutParams LP = star360MainPlayerContent.getLayoutParams();
                LP.height = 0;
                star360MainPlayerContent.setLayoutParams(LP);

                android.view.WindowManager.LayoutParams attrs = getWindow().getAttributes();
                attrs.flags &= (~android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().setAttributes(attrs);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        rotateLocker.unlock();
    }

    /**
     * back键无效
     *
     * @param event
     * @return
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Swallows back key down and up alike, so this screen closes only through the break
        // button, a WebSocket disconnect event or the last-image shortcut.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 接收WS断开事件
     *
     * @param wsConnectResult
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)   //粘性事件（接受之前的事件）
    public void onMoonStickyEvent(WSConnectResult wsConnectResult) {
        // Sticky: a WSConnectResult still held from before registration arrives as soon as
        // onCreate registers, and one saying WS断开 closes this screen at once. It runs on the main
        // thread, and finish leads to onDestroy closing the socket.
        if (wsConnectResult.getStatus().contains("WS断开")) {
            app.Prirevia360StarWSM.addLog("接收到WS断开事件。onMoonStickyEvent");
            finish();
        }
    }

    /**
     * 接收WS断开事件
     *
     * @param wsConnectResult
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)   //粘性事件（接受之前的事件）
    public void onMoonStickyEvent1(WSConnectResult1 wsConnectResult) {
        // Same handling for the second disconnect event type; each event type keeps its own sticky
        // value.
        if (wsConnectResult.getStatus().contains("WS断开")) {
            app.Prirevia360StarWSM.addLog("接收到WS断开事件。onMoonStickyEvent1");
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("生命周期", "onResume: ");
        // Refreshes the last-image thumbnail whenever the screen returns to the front, for example
        // after LogActivity or a picker closes.
        getLastImage();
    }

    /**
     * Clears playerStart on the calling thread at once, so the watchdog stops judging immediately,
     * then posts pause and stopPlayback to the UI thread. A second call before startPlayer does
     * nothing.
     */
    public void stopPlayer() {
        if (playerStart) {
            playerStart = false;
            runOnUiThread(new Runnable() { //主线程
                @Override
                public void run() {
                    try {
                        mVideoView.pause();
                        mVideoView.stopPlayback();
                        Log.d("我在监控播放器状态", "onCreate: 停止播放!!!!!!!!!!!!!!");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Sets playerStart and stamps playerStartTime synchronously, so the watchdog's five-second
     * window counts from this call rather than from actual playback; the URI is set and playback
     * started on the UI thread. Calls while already started do nothing, and the view's tag is left
     * as it was.
     */
    public void startPlayer() {
        if (playerStart == false) {
            playerStart = true;
            playerStartTime = new Date(System.currentTimeMillis());
            runOnUiThread(new Runnable() { //主线程
                @Override
                public void run() {
                    try {
                        mVideoView.setVideoURI(Uri.parse(mVideoPath));
                        mVideoView.start();
                        Log.d("我在监控播放器状态", "~");
                        Log.d("我在监控播放器状态", "~");
                        Log.d("我在监控播放器状态", "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
                        Log.d("我在监控播放器状态", "onCreate: 开始进行播放!!!!!!!!!!!!!!");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Stores the tag, then posts one transaction that hides all six fragments and shows the one
     * with that tag. The tag must be one of photo, video, live, cs, sz or yy; the commit is
     * asynchronous, so the switch lands after the current UI-thread work.
     */
    public void showJC(final String tag) {
        CURRENT_FRAGMENT = tag;
        runOnUiThread(new Runnable() {
            public void run() {
                FragmentTransaction transation = manager.beginTransaction();
                transation.hide(star360JcPhotoFragment);
                transation.hide(star360JcVideoFragment);
                transation.hide(star360JcLiveFragment);
                transation.hide(star360CSFragment);
                transation.hide(star360SZFragment);
                transation.hide(star360YYFragment);
                transation.show(manager.findFragmentByTag(tag));
                transation.commit();  //慎用commitNow，会阻塞
            }
        });
    }

    /**
     * Resets all four tab buttons to the plain #091428 background and unselected, then highlights
     * one. Any name other than jc, cs or sz selects YY.
     */
    public void setTab(final String tabName) {
        runOnUiThread(new Runnable() {
            public void run() {
                star360MainTabBtnJC.setBackground(new ColorDrawable(Color.parseColor("#091428")));
                star360MainTabBtnCS.setBackground(new ColorDrawable(Color.parseColor("#091428")));
                star360MainTabBtnYY.setBackground(new ColorDrawable(Color.parseColor("#091428")));
                star360MainTabBtnSZ.setBackground(new ColorDrawable(Color.parseColor("#091428")));
                star360MainTabBtnJC.setSelected(false);
                star360MainTabBtnCS.setSelected(false);
                star360MainTabBtnYY.setSelected(false);
                star360MainTabBtnSZ.setSelected(false);
                if (tabName.equals("jc")) {
                    star360MainTabBtnJC.setBackground(ContextCompat.getDrawable(getBaseContext(), R.drawable.anywhere_main_tabheadsytle));
                    star360MainTabBtnJC.setSelected(true);
                } else if (tabName.equals("cs")) {
                    star360MainTabBtnCS.setBackground(ContextCompat.getDrawable(getBaseContext(), R.drawable.anywhere_main_tabheadsytle));
                    star360MainTabBtnCS.setSelected(true);
                } else if (tabName.equals("sz")) {
                    star360MainTabBtnSZ.setBackground(ContextCompat.getDrawable(getBaseContext(), R.drawable.anywhere_main_tabheadsytle));
                    star360MainTabBtnSZ.setSelected(true);
                } else {
                    star360MainTabBtnYY.setBackground(ContextCompat.getDrawable(getBaseContext(), R.drawable.anywhere_main_tabheadsytle));
                    star360MainTabBtnYY.setSelected(true);
                }
            }
        });
    }

    /**
     * Redraws the play button for the given mode type and in-use value, selects the matching mode
     * button, manages the preview and shows or hides the fragments' loaders. It resets the
     * dual-stream notice and shows the video view first, so the live branch hides them again on
     * every call while dual streaming lasts. It also starts a last-image fetch on each call,
     * including each pass of the three-second refresh loop.
     */
    public void updatePlayButton(final String type, final int isuse) {
        getLastImage();
        runOnUiThread(new Runnable() {
            public void run() {
                star360MainPlayerStopInfoTextView.setVisibility(View.GONE);
                mVideoView.setVisibility(View.VISIBLE);
                star360MainPlayGif.setBackgroundColor(Color.TRANSPARENT);

                // photo, dng, dng10 and autop all select the photo mode button; only video and
                // live select their own.
                if (type.equals("photo")) {
                    if (isuse == 0) {
                        star360MainPlayGif.setImageResource(R.drawable.play_photo);
                    } else {
                        star360MainPlayGif.setImageResource(R.drawable.play_photo);
                    }
                    updateModeBtnSelect("photo");
                } else if (type.equals("dng") || type.equals("dng10")) {
                    if (isuse == 0) {
                        star360MainPlayGif.setImageResource(R.drawable.play_dng);
                    } else {
                        star360MainPlayGif.setImageResource(R.drawable.gif_dng);
                    }
                    updateModeBtnSelect("photo");
                } else if (type.equals("autop")) {
                    if (isuse == 0) {
                        star360MainPlayGif.setImageResource(R.drawable.play_autop);
                        star360MainPlayGif.setBackgroundResource(R.drawable.play_photo);
                    } else {
                        star360MainPlayGif.setImageResource(R.drawable.gif_autop);
                    }
                    updateModeBtnSelect("photo");
                } else if (type.equals("video")) {
                    if (isuse == 0) {
                        star360MainPlayGif.setImageResource(R.drawable.play_video);
                    } else {
                        star360MainPlayGif.setImageResource(R.drawable.play_video_sel);
                    }
                    updateModeBtnSelect("video");
                } else if (type.equals("live")) {
                    // Live has three icons: 0 idle, 1 running, anything else, such as the negative
                    // value seen while starting, the trying animation.
                    if (isuse == 0) {
                        star360MainPlayGif.setImageResource(R.drawable.play_live);
                    } else if (isuse == 1) {
                        star360MainPlayGif.setImageResource(R.drawable.play_live_sel);
                    } else {
                        star360MainPlayGif.setImageResource(R.drawable.gif_playtry);
                    }
                    updateModeBtnSelect("live");

                    //如果当前为直播模式
                    boolean canPreview = true;
                    // In these four streaming states preview is allowed only when aux_stream is
                    // missing or none in any letter case: None or NONE allows it, any other value
                    // blocks it. Other states, such as hdmi and gb28181, keep canPreview true.
                    if (app.Prirevia360StarPM.curState.equals("rtmp")) {
                        canPreview = app.Prirevia360StarPM.star360WSModeSelect == null || app.Prirevia360StarPM.star360WSModeSelect.getAux_stream() == null || app.Prirevia360StarPM.star360WSModeSelect.getAux_stream().toLowerCase(Locale.ROOT).equals("none"); //如果直播，并且没有直播副码流或者副码流为none，则可以预览
                    } else if (app.Prirevia360StarPM.curState.equals("srt")) {
                        canPreview = app.Prirevia360StarPM.star360WSModeSelect == null || app.Prirevia360StarPM.star360WSModeSelect.getAux_stream() == null || app.Prirevia360StarPM.star360WSModeSelect.getAux_stream().toLowerCase(Locale.ROOT).equals("none"); //如果直播，并且没有直播副码流或者副码流为none，则可以预览
                    } else if (app.Prirevia360StarPM.curState.equals("rtmpserver")) {
                        canPreview = app.Prirevia360StarPM.star360WSModeSelect == null || app.Prirevia360StarPM.star360WSModeSelect.getAux_stream() == null || app.Prirevia360StarPM.star360WSModeSelect.getAux_stream().toLowerCase(Locale.ROOT).equals("none"); //如果直播，并且没有直播副码流或者副码流为none，则可以预览
                    } else if (app.Prirevia360StarPM.curState.equals("rtsp")) {
                        canPreview = app.Prirevia360StarPM.star360WSModeSelect == null || app.Prirevia360StarPM.star360WSModeSelect.getAux_stream() == null || app.Prirevia360StarPM.star360WSModeSelect.getAux_stream().toLowerCase(Locale.ROOT).equals("none"); //如果直播，并且没有直播副码流或者副码流为none，则可以预览
                    }

                    // While a dual-stream live runs, the preview stops and the notice replaces it;
                    // the watchdog sees the notice and skips restarting. The preview returns only
                    // when a later call passes isuse 0, since startPlayer runs only then.
                    if (isuse > 0 && !canPreview) {  //双路直播中，关闭预览
                        stopPlayer();

                        star360MainPlayerStopInfoTextView.setVisibility(View.VISIBLE);
                        mVideoView.setVisibility(View.GONE);
                    }
                }

                if (isuse == 0) {
                    startPlayer();
                }

                // A non-zero in-use value, negative included, puts loaders over five fragments;
                // the CS fragment is not among them.
                if (isuse == 0) {
                    star360JcPhotoFragment.hideLoading();
                    star360JcVideoFragment.hideLoading();
                    star360JcLiveFragment.hideLoading();
                    star360YYFragment.hideLoading();
                    star360SZFragment.hideLoading();
                } else {
                    star360JcPhotoFragment.showLoading();
                    star360JcVideoFragment.showLoading();
                    star360JcLiveFragment.showLoading();
                    star360YYFragment.showLoading();
                    star360SZFragment.showLoading();
                }
                lastPBType = type;
                lastPBIsUse = isuse;
                lastUpdateBtnTime = System.currentTimeMillis();
            }
        });
    }

    /**
     * Resets the three mode buttons to white text and unselected, then marks one blue and
     * selected; an unknown name leaves all three unselected. The selected state is what the tab,
     * keyboard, reSaveCur and saveMTP code reads to find the active mode.
     */
    public void updateModeBtnSelect(final String modeName) {
        runOnUiThread(new Runnable() {
            public void run() {
                int gray = Color.parseColor("#FFFFFF");
                int bule = Color.parseColor("#00D2FF");

                star360MainBtnPhoto.setTextColor(gray);
                star360MainBtnVideo.setTextColor(gray);
                star360MainBtnLive.setTextColor(gray);

                star360MainBtnPhoto.setSelected(false);
                star360MainBtnVideo.setSelected(false);
                star360MainBtnLive.setSelected(false);

                if (modeName.equals("photo")) {
                    star360MainBtnPhoto.setTextColor(bule);
                    star360MainBtnPhoto.setSelected(true);
                } else if (modeName.equals("video")) {
                    star360MainBtnVideo.setTextColor(bule);
                    star360MainBtnVideo.setSelected(true);
                } else if (modeName.equals("live")) {
                    star360MainBtnLive.setTextColor(bule);
                    star360MainBtnLive.setSelected(true);
                }
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.d("焦点变化", "onWindowFocusChanged: " + hasFocus);
    }

    /**
     * 主快手账号登录。
     */
    public void appLogin() {
        // login runs on the calling thread with this activity; waitLogin blocks on a worker
        // thread, and the toast with mUserName is posted to the main looper after the wait.
        showLoading();

        mainKuaiShowSDK.login(this);

        new Thread(new Runnable() {
            @Override
            public void run() {
                mainKuaiShowSDK.waitLogin();
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        Toast.makeText(Star360Activity.this, mainKuaiShowSDK.mUserName, Toast.LENGTH_LONG).show();
                    }
                });
            }
        }).start();
    }

    /**
     * 副快手账号登录。
     */
    public void appLogin2() {
        // Second-account flow, one step every five seconds: login, then checkUser, then getLive,
        // each followed by a toast of the user name or push URL, and finally a fixed toast ending
        // in false. Exceptions from any step are swallowed and end the sequence.
        showLoading();

        subKuaiShowSDK.login(this);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    subKuaiShowSDK.waitLogin();
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            Toast.makeText(Star360Activity.this, subKuaiShowSDK.mUserName, Toast.LENGTH_LONG).show();
                        }
                    });

                    Thread.sleep(5000);

                    subKuaiShowSDK.checkUser();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            Toast.makeText(Star360Activity.this, subKuaiShowSDK.mUserName, Toast.LENGTH_LONG).show();
                        }
                    });

                    Thread.sleep(5000);

                    subKuaiShowSDK.getLive();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            Toast.makeText(Star360Activity.this, subKuaiShowSDK.mPushUrl, Toast.LENGTH_LONG).show();
                        }
                    });

                    try {
                        Thread.sleep(5000);
                    } catch (Exception ex) {
                    }

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            Toast.makeText(Star360Activity.this, "删除直播间操作：" + false, Toast.LENGTH_LONG).show();
                        }
                    });
                } catch (Exception ex) {
                }
            }
        }).start();
    }

    public String getSS() {
        return app.Prirevia360StarPM.getss() + getResources().getString(R.string.yek);
    }

    /**
     * 获取用户信息。
     */
    public void appGetInfo() {
        // Runs checkUser on a worker thread and toasts mUserName on the main looper.
        showLoading();

        new Thread(new Runnable() {
            @Override
            public void run() {
                mainKuaiShowSDK.checkUser();
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        Toast.makeText(Star360Activity.this, mainKuaiShowSDK.mUserName, Toast.LENGTH_LONG).show();
                    }
                });
            }
        }).start();
    }

    /**
     * 获取快手直播推流地址。
     */
    public void appGetLive() {
        // Fetches the push URL on a worker thread, toasts it, and five seconds later shows a fixed
        // toast ending in false.
        showLoading();

        new Thread(new Runnable() {
            @Override
            public void run() {
                mainKuaiShowSDK.getLive();
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        Toast.makeText(Star360Activity.this, mainKuaiShowSDK.mPushUrl, Toast.LENGTH_LONG).show();
                    }
                });

                try {
                    Thread.sleep(5000);
                } catch (Exception ex) {
                }

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        Toast.makeText(Star360Activity.this, "删除直播间操作：" + false, Toast.LENGTH_LONG).show();
                    }
                });
            }
        }).start();
    }

    /**
     * Clears needExit first on every result. A null data intent returns before any branch,
     * including the overlay-edit branch further down, which is the only branch that runs for
     * results other than RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        app.needExit = 0;
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null) {
            return;
        }

        if (resultCode == RESULT_OK) {
            // Cover image for the main or sub account: accepted only below 2097152 bytes (2 × 1024
            // × 1024, the 2MB in the toast). The path goes into the view's tag and the matching
            // SDK, then the account block is rebound. A path that names no file has length 0 and
            // passes the check.
            if (requestCode == Star360JcLiveFragment.REQUEST_CODE_SINGLE_VIDEO_COVER_MAIN) {
                Uri uri = data.getData();
                File file = new File(star360JcLiveFragment.parseFilePath(Star360Activity.this, uri));
                if (file.length() < 2097152) { //小于2M图片
                    Glide.with(this).load(file.getAbsolutePath()).into(star360JcLiveFragment.star360LiveMainKuaiShouIMGOPT);
                    star360JcLiveFragment.star360LiveMainKuaiShouIMGOPT.setTag(file.getAbsolutePath());
                    mainKuaiShowSDK.saveImageUrl(file.getAbsolutePath());
                    star360JcLiveFragment.bindMainKaiShou(true, false);
                } else {
                    Toast.makeText(this, "图片大小不能大于2MB.", Toast.LENGTH_LONG).show();
                }
            } else if (requestCode == Star360JcLiveFragment.REQUEST_CODE_SINGLE_VIDEO_COVER_SUB) {
                Uri uri = data.getData();
                File file = new File(star360JcLiveFragment.parseFilePath(Star360Activity.this, uri));
                if (file.length() < 2097152) { //小于2M图片
                    Glide.with(this).load(file.getAbsolutePath()).into(star360JcLiveFragment.star360LiveSubKuaiShouIMGOPT);
                    star360JcLiveFragment.star360LiveSubKuaiShouIMGOPT.setTag(file.getAbsolutePath());
                    subKuaiShowSDK.saveImageUrl(file.getAbsolutePath());
                    star360JcLiveFragment.bindSubKaiShou(true, false);
                } else {
                    Toast.makeText(this, "图片大小不能大于2MB.", Toast.LENGTH_LONG).show();
                }
            } else if (requestCode == 22 || requestCode == 23) { // 证书或设备ID文件
                Uri uri = data.getData();
                ContentResolver resolver = getContentResolver();
                Cursor cursor = resolver.query(uri, null, null, null, null);
                if (cursor == null) {
                    String fullPath = uri.getPath();
                    String cut = ReadTxtFile(fullPath);
                    if (requestCode == 22) {
                        star360YYFragment.star360YYLblShangChuanFangShiShouGongCertificate.setTag(cut);
                    }
                    if (requestCode == 23) {
                        star360YYFragment.star360YYLblShangChuanFangShiShouGongDeviceID.setTag(cut);
                    }
                } else {
                    cursor.close();
                }
            } else if (requestCode == Star360SZFragment.REQUEST_CODE_SINGLE_SZ_ADD_BUDI) { // 选择补地图片
                Uri uri = data.getData();
                try {
                    // The live fragment's parseFilePath turns the picked URI into a file path for
                    // this SZ pick too.
                    Bitmap bm = BitmapFactory.decodeStream(new FileInputStream(star360JcLiveFragment.parseFilePath(Star360Activity.this, uri)));
                    Intent selIntent = new Intent(Star360Activity.this, Star360SelBuDiActivity.class);
                    Star360SelBuDiActivity.sourceImg = bm;
                    app.needExit = Star360SZFragment.REQUEST_CODE_SINGLE_SZ_SEL_BUDI;
                    startActivityForResult(selIntent, Star360SZFragment.REQUEST_CODE_SINGLE_SZ_SEL_BUDI);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == Star360SZFragment.REQUEST_CODE_SINGLE_SZ_SEL_BUDI) {

                showLoading();

                new Thread(new Runnable() { //存在代码复用。
                    @Override
                    public void run() {
                        Date mDate = new Date();
                        final String budiName = String.format("%s.png", new SimpleDateFormat("yyyyMMddHHmmss").format(mDate));
                        final String budiPath = drawableToFile(Star360Activity.this.getBaseContext(), Star360SelBuDiActivity.sourceImg, budiName);

                        app.Prirevia360StarPM.putImg(app.CurrentCam.getIp(), app.CurrentCam.getWs_http_port(), budiName, budiPath);

                        runOnUiThread(new Runnable() {
                            public void run() {
                                editBudi(budiName, app.Prirevia360StarPM.curObject.getOverlay_range(), app.Prirevia360StarPM.curObject.getOverlay_location());
                            }
                        });
                    }
                }).start();
            }
        }

        // Overlay editor result, handled for any result code. On OK the chosen image, location and
        // scale (truncated to int) go into curObject and are saved, then after three seconds the
        // SZ fragment rebinds and the loader waits for the preview to report success. Otherwise
        // the fragment rebinds and, in add mode, addBudi runs on the UI thread.
        if (requestCode == Star360SZFragment.REQUEST_CODE_SINGLE_SZ_EDIT_BUDI) {
            showLoading();
            if (resultCode == RESULT_OK) {
                app.Prirevia360StarPM.curObject.setOverlay_image_name(Star360VrBuDiActivity.mSelImagName);
                app.Prirevia360StarPM.curObject.setOverlay_location(Star360VrBuDiActivity.mWeiZhi);
                app.Prirevia360StarPM.curObject.setOverlay_range((int) Star360VrBuDiActivity.mScaleCount);

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            reSaveCur();
                            Thread.sleep(3000);
                            star360SZFragment.BindBudiUI(false);

                            // Waits up to about 31 one-second passes for 播放成功, breaking once the
                            // count passes 30, then two more seconds before the loader hides. A
                            // null tag throws, which skips straight to the finally.
                            int waitImgTimeCount = 0;
                            while (!mVideoView.getTag().toString().equals("播放成功")) {
                                try {
                                    Thread.sleep(1000);
                                } catch (Exception ex) {

                                }
                                waitImgTimeCount++;
                                if (waitImgTimeCount > 30) { //30秒后关闭
                                    break;
                                }
                            }

                            Thread.sleep(2000);
                        } catch (Exception ex) {

                        } finally {
                            hideLoading();
                        }
                    }
                }).start();
            } else {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            star360SZFragment.BindBudiUI(false);

                            if (Star360VrBuDiActivity.mMode.equals("add")) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        star360SZFragment.addBudi();
                                    }
                                });
                            }
                        } catch (Exception ex) {

                        } finally {
                            hideLoading();
                        }
                    }
                }).start();
            }
        }

        // QR results: on RESULT_OK the scanned text replaces the main or sub stream URL and the
        // live fragment saves at once.
        IntentResult result;
        String text;
        if (resultCode == RESULT_OK) {
            if (requestCode == ScanActivity.REQUEST_CODE_SCAN_MAIN) {
                result = IntentIntegrator.parseActivityResult(resultCode, data);
                if (result != null) {
                    text = result.getContents();
                    if (star360JcLiveFragment != null) {
                        star360JcLiveFragment.star360LiveUrlText.setText(text);
                        star360JcLiveFragment.save();
                    }
                }
            }

            if (requestCode == ScanActivity.REQUEST_CODE_SCAN_SUB) {
                result = IntentIntegrator.parseActivityResult(resultCode, data);
                if (result != null) {
                    text = result.getContents();
                    if (star360JcLiveFragment != null) {
                        star360JcLiveFragment.star360LiveSubUrlText.setText(text);
                        star360JcLiveFragment.save();
                    }
                }
            }
        }
    }

    /**
     * Reads the file as text in the platform default charset and joins its lines with no
     * separator: lines ab and cd give abcd. A directory or missing file yields the empty string; a
     * read error returns whatever was read before it.
     */
    public static String ReadTxtFile(String strFilePath) {
        String path = strFilePath;
        String content = ""; //文件内容字符串

        //打开文件
        File file = new File(path);
        //如果path是传递过来的参数，可以做一个非目录的判断
        if (file.isDirectory()) {
            Log.d("TestFile", "The File doesn't not exist.");
        } else {
            try {
                InputStream instream = new FileInputStream(file);
                InputStreamReader inputreader = new InputStreamReader(instream);
                BufferedReader buffreader = new BufferedReader(inputreader);
                String line = "";

                //分行读取
                while ((line = buffreader.readLine()) != null) {
                    content += line;
                }
                instream.close();
            } catch (java.io.FileNotFoundException e) {
                Log.d("TestFile", "The File doesn't not exist.");
            } catch (IOException e) {
                Log.d("TestFile", e.getMessage());
            }
        }
        return content;
    }

    /**
     * After about 300 ms on a worker thread, hides the loader and shows a dialog asking to leave
     * USB storage mode; confirming saves the fragment of the selected mode.
     */
    public void saveMTP() {
        showLoading();

        new Thread(new Runnable() { //存在代码复用。
            @Override
            public void run() {
                try {
                    Thread.sleep(100);
                } catch (Exception ex) {

                }

                try {
                    Thread.sleep(200);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Log.d("设置", "run:失败 ");
                } finally {
                    hideLoading();
                    runOnUiThread(new Runnable() { //主线程
                        public void run() {
                            showAlertDialog(app.Prirevia360StarPM.gt("相机处于USB存储模式，无法拍摄，点击确认退出该模式以继续拍摄？"), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // updateModeBtnSelect keeps the mode buttons exclusive, so at
                                    // most one of these saves runs.
                                    if (star360MainBtnPhoto.isSelected()) {
                                        star360JcPhotoFragment.save();
                                    } else if (star360MainBtnVideo.isSelected()) {
                                        star360JcVideoFragment.save();
                                    }

                                    if (star360MainBtnLive.isSelected()) {
                                        star360JcLiveFragment.save();
                                    }
                                }
                            });
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Scales bm to exactly newWidth × newHeight, ignoring its aspect ratio: 1920 × 960 to 960 ×
     * 480 uses factors 0.5 and 0.5. The source is recycled when a new bitmap is made, so callers
     * must use only the returned bitmap afterwards.
     */
    public static Bitmap scaleImage(Bitmap bm, int newWidth, int newHeight) {
        if (bm == null) {
            return null;
        }
        int width = bm.getWidth();
        int height = bm.getHeight();
        Matrix matrix = new Matrix();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        Bitmap newbmp = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        // 尺寸不变时createBitmap可能直接返回原图，此时不能回收
        if (newbmp != bm && bm != null & !bm.isRecycled()) {
            bm.recycle();
        }
        return newbmp;
    }


    /**
     * 将drawable转换为file文件
     *
     * @param context
     * @param bm
     */
    public String drawableToFile(Context context, Bitmap bm, String picName) {
        // Creates the overlay image folder if needed and writes bm there as PNG; the quality
        // argument has no effect on PNG. The path is returned even when writing failed, so the
        // returned string does not prove the file exists.
        String globalPath = getGlobalpath(context);
        File path = new File(globalPath);
        if (!path.exists()) {
            path.mkdirs();
        }
        final File file = new File(globalPath + "/" + picName);
        try {
            file.createNewFile();
            FileOutputStream os = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.PNG, 100, os);
            os.flush();
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return globalPath + "/" + picName;
    }

    /**
     * 获取存放补地图片的目录
     *
     * @param context
     * @return
     */
    public String getGlobalpath(Context context) {
        String mCrashPath = context.getExternalFilesDir(null).getAbsolutePath() + File.separator + "crash" + File.separator;
        // The returned folder is the app files path plus myImage and a trailing separator;
        // drawableToFile adds one more / before the file name.
        String path = getFilesPath(context) + File.separator + "myImage" + File.separator;
        return path;
    }

    /**
     * APP私有存储目录
     *
     * @param context
     * @return
     */
    public String getFilesPath(Context context) {
        // Uses the app's external files folder when external storage is mounted or is not
        // removable, otherwise the internal files folder.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            return context.getExternalFilesDir(null).getPath();
        }
        return context.getFilesDir().getPath();
    }

    /**
     * Opens the overlay editor for budiName. If an overlay is already set, it is cleared and saved
     * first, and the method waits for the preview to report success twice with a one-second pause
     * between, before the snapshot is taken. After the editor sets isGo, the old overlay name is
     * restored and saved again. The waits on the tag have no time limit.
     */
    public void editBudi(final String budiName, final int scaleCount, final int weizhi) {
        showLoading();

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String lastState = app.Prirevia360StarPM.curState;
                    app.Prirevia360StarPM.currentState();

                    String oldRtspBudi = "";
                    // An empty overlay_image_name means there is nothing to remove; otherwise the
                    // name is kept in oldRtspBudi for restoring afterwards.
                    if (app.Prirevia360StarPM.curObject.getOverlay_image_name().equals("")) {
                    } else { //需要卸载车顶
                        oldRtspBudi = app.Prirevia360StarPM.curObject.getOverlay_image_name();
                        app.Prirevia360StarPM.curObject.setOverlay_image_name("");

                        reSaveCur();

                        //等待播放器状态
                        try {
                            Thread.sleep(2000);
                        } catch (Exception ex) {

                        }

                        while (!mVideoView.getTag().toString().equals("播放成功")) {
                            try {
                                Thread.sleep(500);
                            } catch (Exception ex) {

                            }
                            Log.d("我在监控播放器状态", "   " + mVideoView.isPlaying());
                        }

                        for (int i = 0; i < 2; i++) {
                            Thread.sleep(500);
                        }

                        while (!mVideoView.getTag().toString().equals("播放成功")) {
                            try {
                                Thread.sleep(500);
                            } catch (Exception ex) {

                            }
                        }
                    }

                    // Downloads the overlay image from the camera's HTTP port on this worker
                    // thread before switching to the UI thread.
                    final Bitmap tmpBitmaBudi = app.Prirevia360StarPM.getIMG(app.CurrentCam.getIp(), app.CurrentCam.getWs_http_port(), budiName);

                    // Reset before launching, so the wait below ends only when the newly started
                    // editor sets it.
                    Star360VrBuDiActivity.isGo = false;
                    runOnUiThread(new Runnable() { //主线程
                        @Override
                        public void run() {
                            Intent intent = new Intent(Star360Activity.this, Star360VrBuDiActivity.class);
                            // The editor receives all its inputs through static fields, including
                            // a 1920 × 960 snapshot of the current preview taken just before
                            // launch; needExit is set to the edit request code.
                            Star360VrBuDiActivity.mBitmapSource = mVideoView.getShortcut(1920, 960);
                            Star360VrBuDiActivity.mBitmapBudi = tmpBitmaBudi;
                            Star360VrBuDiActivity.mScaleCount = scaleCount;
                            Star360VrBuDiActivity.mWeiZhi = weizhi;
                            Star360VrBuDiActivity.mSelImagName = budiName;
                            app.needExit = Star360SZFragment.REQUEST_CODE_SINGLE_SZ_EDIT_BUDI;
                            startActivityForResult(intent, Star360SZFragment.REQUEST_CODE_SINGLE_SZ_EDIT_BUDI);
                        }
                    });

                    // Polls once a second with no limit until the editor sets isGo; the loader
                    // stays up meanwhile.
                    while (!Star360VrBuDiActivity.isGo) { //等待界面绘制完成
                        Log.d("我在监控播放器状态", "  等待窗体绘制完成&&&&&&&&&&&&&&&");
                        Thread.sleep(1000);
                    }

                    if (!oldRtspBudi.equals("")) { //需要还原车顶状态。
                        app.Prirevia360StarPM.curObject.setOverlay_image_name(oldRtspBudi);

                        reSaveCur();
                    }
                } catch (Exception ex) {
                    Log.d("设置补地 播放器状态", "   " + ex.getMessage());
                } finally {
                    hideLoading();
                }
            }
        }).start();
    }

    /**
     * Re-saves the fragment of the selected mode button with false arguments, without switching
     * fragments; the mode buttons are exclusive, so at most one save runs.
     */
    public void reSaveCur() {
        if (star360MainBtnPhoto.isSelected()) {
            star360JcPhotoFragment.save(false);
        } else if (star360MainBtnVideo.isSelected()) {
            star360JcVideoFragment.save(false);
        }

        if (star360MainBtnLive.isSelected()) {
            star360JcLiveFragment.save(false, false);
        }
    }

    /**
     * Copies the list by serializing and deserializing it, so the list and every element must be
     * Serializable; any failure returns a new empty ArrayList rather than throwing, which looks
     * the same as copying an empty list.
     */
    @SuppressWarnings("unchecked")
    public static <E> List<E> deepCopy(List<E> src) {
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(src);

            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            List<E> dest = (List<E>) in.readObject();
            return dest;
        } catch (Exception e) {
            e.printStackTrace();
            List<E> list = new ArrayList<>();
            return list;
        }
    }

    /**
     * Starts a new thread on every call with no de-duplication; calls come from onCreate, onResume
     * and every updatePlayButton.
     */
    public void getLastImage() {
        new Thread(new GetLastImageRunnable(this)).start();
    }


    /**
     * Cache path for a file's thumbnail: the app files path, then image, then the MD5 of the image
     * URL with .png, so the same URL always maps to the same file.
     */
    public String getCacheIMGPath(final FileModel model) {
        String path = getFilesPath(this) + File.separator + "image" + File.separator;
        String filename = FileUtils.stringToMD5(model.getImageUrl()) + ".png";
        return path + filename;
    }

    /**
     * 保存图片至手机
     */
    public String saveBitmap(Bitmap bitmap, String picName) {
        // picName is used as the full file path. Missing parent folders and the file are created
        // first; an existing file is overwritten. Returns the absolute path on success and an
        // empty string for a null bitmap or any error.
        if (bitmap == null) {
            return "";
        }
        String imagePath = "";
        try {
            File file = new File(picName);
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }

            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            Log.i("tag", "saveBitmap success: " + file.getAbsolutePath());
            imagePath = file.getAbsolutePath();
        } catch (Exception e) {
            Log.e("tag", "saveBitmap: " + e.getMessage());
        }

        return imagePath;
    }

    public void updateKMForMode() {
        // Forwards to the CS fragment, which stays null if onCreate returned early.
        if (star360CSFragment != null) {  //快门和增益
            star360CSFragment.updateKMForMode();
        }
    }

    //增稳提示
    public void showAnywhereZengWenAlert() {
        // Instance wrapper passing this screen's app and dialog to the static version, which other
        // screens call with their own.
        showAnywhereZengWenAlert(app, star360ZengWenAlert);
    }

    /** The three notices below serve AnyWhereActivity too, with its own dialogs. */
    public static void showAnywhereZengWenAlert(CustomApplication app, Star360ZengWenAlert star360ZengWenAlert) {
        // The dialog is shown before its texts are set, and each call sets the button listener
        // again, replacing the previous one; the button only closes the dialog.
        star360ZengWenAlert.show();
        star360ZengWenAlert.star360_zengwenalert_head.setText(app.Prirevia360StarPM.gt("注意"));
        star360ZengWenAlert.star360_zengwenalert_info.setText(app.Prirevia360StarPM.gt("增加相机运动时图像的稳定性，不能完全抵消图像运动抖动。"));
        star360ZengWenAlert.star360_zengwenalert_button.setText(app.Prirevia360StarPM.gt("确认"));

        star360ZengWenAlert.star360_zengwenalert_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                star360ZengWenAlert.cancel();
            }
        });
    }

    //增稳开启逻辑
    public void showAnywhereZengWenKaiQiAlert() {
        // The notice's yes button runs saveEvForZengWen on the CS fragment through this lambda.
        showAnywhereZengWenKaiQiAlert(this, app, star360ZengWenKaiQiAlert, () -> star360CSFragment.saveEvForZengWen());
    }

    public static void showAnywhereZengWenKaiQiAlert(Activity activity, CustomApplication app, Star360ZengWenKaiQiAlert star360ZengWenKaiQiAlert, Runnable saveEvForZengWen) {
        // Skips the notice once StaticManager holds a positive value; ticking the checkbox before
        // either button stores 9527, which is positive, so later calls return early. Only the yes
        // button runs the callback, after the dialog closes.
        StaticManager staticManager = new StaticManager(activity);

        int result = staticManager.getZengwenAlert();
        Log.d("调试增稳", "onClick: staticManager.getZengwenAlert();" + result);

        if (result > 0) {
            return;
        }

        star360ZengWenKaiQiAlert.show();
        star360ZengWenKaiQiAlert.star360_zengwenkaiqiialert_head.setText(app.Prirevia360StarPM.gt("提示"));
        star360ZengWenKaiQiAlert.star360_zengwenkaiqiialert_info.setText(app.Prirevia360StarPM.gt("当您在运动中拍摄时，建议将快门速度下线设置为1/200。"));
        star360ZengWenKaiQiAlert.star360_zengwenkaiqiialert_checkbox.setText(app.Prirevia360StarPM.gt("不再提示"));
        star360ZengWenKaiQiAlert.star360_zengwenkaiqiialert_checkbox.setTextSize(9);
        star360ZengWenKaiQiAlert.star360_zengwenkaiqiialert_button_no.setText(app.Prirevia360StarPM.gt("否"));
        star360ZengWenKaiQiAlert.star360_zengwenkaiqiialert_button_yes.setText(app.Prirevia360StarPM.gt("是"));

        star360ZengWenKaiQiAlert.star360_zengwenkaiqiialert_button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (star360ZengWenKaiQiAlert.star360_zengwenkaiqiialert_checkbox.isChecked()) {
                    staticManager.setZengwenAlert(9527);
                    Log.d("调试增稳", "onClick: staticManager.setZengwenAlert(9527);");
                }
                star360ZengWenKaiQiAlert.cancel();
            }
        });

        star360ZengWenKaiQiAlert.star360_zengwenkaiqiialert_button_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (star360ZengWenKaiQiAlert.star360_zengwenkaiqiialert_checkbox.isChecked()) {
                    staticManager.setZengwenAlert(9527);
                    Log.d("调试增稳", "onClick: staticManager.setZengwenAlert(9527);");
                }

                star360ZengWenKaiQiAlert.cancel();

                saveEvForZengWen.run();
            }
        });
    }


    //HDMI预览逻辑
    public void showAnywhereHdmiPrevAlert() {
        showAnywhereHdmiPrevAlert(this, app, star360HdmiPrevAlert);
    }

    public static void showAnywhereHdmiPrevAlert(Activity activity, CustomApplication app, Star360HdmiPrevAlert star360HdmiPrevAlert) {
        // Same pattern as showAnywhereZengWenKaiQiAlert, with its own stored value and only a
        // confirm button, which stores 9527 when the box is ticked and then closes the dialog.
        StaticManager staticManager = new StaticManager(activity);

        int result = staticManager.getHdmiPrevAlert();
        Log.d("调试增稳", "onClick: staticManager.getZengwenAlert();" + result);

        if (result > 0) {
            return;
        }

        star360HdmiPrevAlert.show();
        star360HdmiPrevAlert.star360_hdminprevalert_head.setText(app.Prirevia360StarPM.gt("提示"));
        star360HdmiPrevAlert.star360_hdminprevalert_info.setText(app.Prirevia360StarPM.gt("8K 30FPS视频录制或直播时，暂时无法支持HDMI预览。"));
        star360HdmiPrevAlert.star360_hdminprevalert_checkbox.setText(app.Prirevia360StarPM.gt("不再提示"));
        star360HdmiPrevAlert.star360_hdminprevalert_checkbox.setTextSize(9);
        star360HdmiPrevAlert.star360_hdminprevalert_button_yes.setText(app.Prirevia360StarPM.gt("确认"));

        star360HdmiPrevAlert.star360_hdminprevalert_button_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (star360HdmiPrevAlert.star360_hdminprevalert_checkbox.isChecked()) {
                    staticManager.setHdmiPrevAlert(9527);
                }
                star360HdmiPrevAlert.cancel();
            }
        });
    }

    /**
     * 接收PPS同步通知
     *
     * @param wsppsSyncNotity
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)   //粘性事件（接受之前的事件）
    public void onPPSSyncNotity(WSPPSSyncNotity wsppsSyncNotity) {
        // Sticky and on the main thread: the last PPS notice posted before registration is applied
        // as soon as onCreate registers, which happens after the label is found. Valid info shows
        // the label, anything else hides it.
        WSPPSInfo info = wsppsSyncNotity.getWsppsInfo();

        Log.d("EventBus", "onPPSSyncNotity: " + info.isValid());
        if (info.isValid()) {
            star360MainLblPPSInfo.setVisibility(View.VISIBLE);
        } else {
            star360MainLblPPSInfo.setVisibility(View.GONE);
        }
    }
}
