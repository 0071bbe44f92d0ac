/*
 * Discovers cameras on the local network and connects to the one the user picks. One background
 * thread broadcasts a JSON-RPC ping over UDP every second. A second thread listens on the same
 * port, parses each reply into a Ping and hands its result to ConnectPingListAdapter on the UI
 * thread. The connect button runs a worker thread guarded by locker that vets the selected
 * PingResult, compares its interface version with the constants below, asks for a password if
 * needed and then calls doLogin. doLogin reopens the app-wide websocket, waits briefly for it, may
 * show a version dialog remembered in SharedPreferences, and starts the next activity.
 */
package com.prirevia.prirevia360star.mainactivity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.prirevia.anywhere.CustomApplication;
import com.prirevia.anywhere.R;
import com.prirevia.anywhere.RecyclerViewAdapter.ConnectPingListAdapter;
import com.prirevia.anywhere.mainactivity.AnyWhereFileListActivity;
import com.prirevia.prirevia360star.obj.Ping;
import com.prirevia.prirevia360star.obj.PingResult;
import com.prirevia.prirevia360star.otherview.Star360LoginPassAlert;
import com.prirevia.prirevia360star.otherview.Star360VersionAlert;
import com.prirevia.prirevia360star.tool.LaoLaiUtil;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Activity state is shared between the UI thread and several plain threads, and most view changes
 * made from those threads are posted with runOnUiThread.
 */
public class ConnectActivity extends BaseActivity {

    /**
     * Destination address of the discovery ping, read once when the class loads from a system
     * property, falling back to 255.255.255.255.
     */
    private static String BROADCAST_IP = System.getProperty("prirevia.broadcast.ip", "255.255.255.255");

    /**
     * Used both as the destination port of the ping and as the local port the receiver thread
     * binds, so camera replies and this app's own pings arrive on the same socket.
     */
    private static int BROADCAST_PORT = 9999;
    /**
     * Expected camera interface version (major, minor, patch) for a camera whose PingResult is not
     * isStarLight; the connect handler compares the camera's reported version with these three
     * numbers.
     */
    private static int AnyWhereVersionA = 2;
    private static int AnyWhereVersionB = 15;
    private static int AnyWhereVersionC = 1;

    /**
     * Expected version used instead when PingResult.isStarLight() is true; as written both triples
     * hold 2, 15, 1, so either kind of camera gets the same verdict.
     */
    private static int StarlightVersionA = 2;
    private static int StarlightVersionB = 15;
    private static int StarlightVersionC = 1;

    /**
     * Created in onCreate. Its checkList runs on the startup thread, its networkError flag picks
     * the connect button style, and checkListNotGet gates every connect attempt.
     */
    LaoLaiUtil laoLaiUtil;

    /**
     * Version string reported by the selected camera; the connect handler sets it just before
     * doLogin, which compares it with the value stored under key_versionalert.
     */
    private String currentInterfaceversion;

    private RecyclerView datalistUI;

    private ImageView imgLogo;

    private Button btnConnect;
    private TextView ConnectActivitylblInfo;


    private CustomApplication app;

    /**
     * Holds the discovered cameras; the UDP receiver thread fills it through udpatePingItem and
     * the connect handler reads the chosen one through getSelectPing.
     */
    private ConnectPingListAdapter dataListAdapter;

    //是否直接进入文件列表界面
    private boolean goFileList = false;

    /**
     * Whatever comes back from an activity started through this launcher, the callback ignores the
     * result data and code and opens AnyWhereFileListActivity.
     */
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Intent data = result.getData();
                    int resultCode = result.getResultCode();
                    Intent intent = new Intent(ConnectActivity.this, AnyWhereFileListActivity.class);
                    startActivity(intent);
                }
            });
    /**
     * Serializes connect attempts: the click thread uses tryLock, so a tap while another attempt
     * holds the lock does nothing further. The lock is released in the handler's finally as soon
     * as it returns, which on the password path is before the password has been typed.
     */
    private Lock locker = new ReentrantLock();
    private String serverHost = "";
    /**
     * Loop condition of the broadcast thread; while it is true that thread keeps sending pings.
     */
    private boolean isrun = true;

    /**
     * Both dialogs are built once in onCreate and reused for every attempt; their texts and click
     * listeners are set again each time they are shown.
     */
    public Star360LoginPassAlert loginpassAlert;
    public Star360VersionAlert versionAlert;

    private String sharedPreferencesName;
    /**
     * The "versonalert" preference file holds the camera version and required version the user
     * chose not to be warned about again.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * Camera interface version last acknowledged with the do-not-remind option checked.
     */
    private final String key_versionalert = "key_versionalert";
    /**
     * Required version string saved alongside it, e.g. "2.15.1"; both keys must match the current
     * pair for the version dialog to be skipped.
     */
    private final String key_app_versionalert = "key_app_versionalert";

    /**
     * Runs a fixed exchange on a background thread: after a one second pause it sends the same
     * current_state JSON-RPC request three times 100 ms apart, updates the loading text, waits
     * again, then sends it three more times one second apart and hides the loading view. An
     * exception, including an interruption, only prints a stack trace and skips the remaining
     * steps.
     */
    protected void testWS() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    showLoading();
                    Thread.sleep(1000);
                    for (int i = 0; i < 3; i++) {
                        Thread.sleep(100);
                        app.WSM.send("{\"jsonrpc\":\"2.0\",\"id\":1597815916641,\"method\":\"current_state\",\"params\":{\"infos\":[\"config\",\"stream\",\"autoruninfo\",\"micinfo\",\"exposureinfo\",\"whitebalanceinfo\",\"templateinfo\"]}}");
                    }
                    loadingUpdateText("完成一部分");
                    Thread.sleep(1000);
                    for (int i = 0; i < 3; i++) {
                        Thread.sleep(1000);
                        app.WSM.send("{\"jsonrpc\":\"2.0\",\"id\":1597815916641,\"method\":\"current_state\",\"params\":{\"infos\":[\"config\",\"stream\",\"autoruninfo\",\"micinfo\",\"exposureinfo\",\"whitebalanceinfo\",\"templateinfo\"]}}");
                    }
                    hideLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Two seconds after the pause a worker thread reads app.CurrentActivity; if that string
        // then contains "maina", the whole process ends via System.exit on the UI thread.
        // Whichever value CurrentActivity holds at that moment decides whether the app exits.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                    if (app.CurrentActivity.contains("maina")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                System.exit(0);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on for as long as this window is visible.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.star360_activityc_connect);

        // The loading view stays up until the startup thread at the end of onCreate has finished
        // laoLaiUtil.checkList and hides it.
        showLoading();

        laoLaiUtil = new LaoLaiUtil(this);
        String language = this.getResources().getConfiguration().locale.getLanguage();

        ConnectActivitylblInfo = findViewById(R.id.ConnectActivitylblInfo);

        loginpassAlert = new Star360LoginPassAlert(ConnectActivity.this, R.style.CustomDialog);
        versionAlert = new Star360VersionAlert(ConnectActivity.this, R.style.CustomDialog);

        this.sharedPreferencesName = "versonalert";
        this.mSharedPreferences = getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE);

        imgLogo = findViewById(R.id.imgLogo);
        // Tapping the logo opens LogActivity.
        imgLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ConnectActivity.this, LogActivity.class);
                startActivity(intent);
            }
        });

        btnConnect = findViewById(R.id.btnConnect);
        btnConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loading shows at once; everything else runs on a new thread because the handler
                // parses, may block inside doLogin's connection wait and sleeps.
                showLoading();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // When laoLaiUtil.checkListNotGet() returns false the attempt stops before
                        // the lock is taken: loading is hidden and an alert says the control
                        // software needs a network connection to update its service data.
                        if (!laoLaiUtil.checkListNotGet()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoading();
                                    showAlertDialog(app.PM.gt("控制软件需要连接网络以更新服务数据"));
                                }
                            });
                            return;
                        }
                        if (locker.tryLock()) {
                            try {
                                // With no camera selected the user only gets an alert asking to
                                // choose one first.
                                PingResult pingResult = dataListAdapter.getSelectPing();
                                if (pingResult == null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            showAlertDialog(app.PM.gt("请先选择一个相机！"));
                                        }
                                    });
                                } else {
                                    // A non-empty client_ip means the camera reports another
                                    // client already connected, so the attempt is refused with an
                                    // alert.
                                    if (!pingResult.getClient_ip().isEmpty()) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                showAlertDialog(app.PM.gt("你选择的相机已经被其他客户端连接！"));
                                            }
                                        });
                                    } else {
                                        currentInterfaceversion = pingResult.getInterfaceversion();
                                        // The reported version must be three dot-separated
                                        // integers such as "2.15.3"; fewer parts or a non-numeric
                                        // part throws, the catch below prints it, and the attempt
                                        // ends without an alert.
                                        String[] currentVersionStrArr = pingResult.getInterfaceversion().split("\\.");
                                        int VA = Integer.parseInt(currentVersionStrArr[0]);
                                        int VB = Integer.parseInt(currentVersionStrArr[1]);
                                        int VC = Integer.parseInt(currentVersionStrArr[2]);
                                        int needVA = AnyWhereVersionA;
                                        int needVB = AnyWhereVersionB;
                                        int needVC = AnyWhereVersionC;

                                        if (pingResult.isStarLight()) {
                                            needVA = StarlightVersionA;
                                            needVB = StarlightVersionB;
                                            needVC = StarlightVersionC;
                                        }

                                        String alertStr;
                                        // Equal triples give an empty alert string, which later
                                        // means no version dialog. Otherwise the comparison runs
                                        // major, then minor, then patch: a camera at 2.15.3
                                        // against the needed 2.15.1 is newer, so the message says
                                        // the control software is too old; a camera at 2.14.9
                                        // matches no clause and gets the message that the camera
                                        // firmware is too old.
                                        if (VA == needVA && VB == needVB && VC == needVC) {
                                            alertStr = "";
                                        } else {
                                            if (VA > needVA || (VA == needVA && VB > needVB) || (VA == needVA && VB == needVB && VC > needVC)) {
                                                alertStr = app.PM.gt("当前控制软件版本过低，请更新后使用。");
                                            } else {
                                                alertStr = app.PM.gt("当前相机固件版本过低，请更新后使用。");
                                            }
                                        }
                                        // Builds the required version as text, e.g. "2.15.1";
                                        // doLogin saves it next to the camera version when the
                                        // user opts out of further reminders.
                                        String currentappversion = String.format("%d.%d.%d",
                                                needVA,
                                                needVB,
                                                needVC);
                                        final String powerAlertStr = alertStr;
                                        // Cameras that need a secret get a password dialog on the
                                        // UI thread, and doLogin runs only after the user
                                        // confirms; otherwise doLogin runs right here on this
                                        // worker thread with an empty password while locker is
                                        // still held.
                                        if (pingResult.isWs_need_secret()) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Each attempt clears the password field and resets
                                                    // the heading, which doLogin may have changed to the
                                                    // wrong-password message on a previous try.
                                                    loginpassAlert.show();
                                                    loginpassAlert.star360_loginpassalert_text.setText("");
                                                    loginpassAlert.star360_loginpassalert_head.setText(app.PM.gt("请输入连接密码"));
                                                    loginpassAlert.star360_loginpassalert_info.setText(app.PM.gt("若需重置密码，请联系客服"));
                                                    loginpassAlert.star360_loginpassalert_button.setText(app.PM.gt("确认"));
                                                    //如果环境不是中文，需要调低字体否则显示不下
                                                    if (!ConnectActivity.this.getResources().getConfiguration().locale.getLanguage().equals(new Locale("zh").getLanguage())) {
                                                        loginpassAlert.star360_loginpassalert_info.setTextSize(8);
                                                        loginpassAlert.star360_loginpassalert_button.setTextSize(10);
                                                    }
                                                    loginpassAlert.star360_loginpassalert_text.requestFocus();
                                                    loginpassAlert.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                                        @Override
                                                        public void onCancel(DialogInterface dialog) {

                                                        }
                                                    });
                                                    // The button beside the field toggles whether the
                                                    // typed password is visible; see showHideMima.
                                                    loginpassAlert.star360_loginpassalert_text_button.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            showHideMima(loginpassAlert.star360_loginpassalert_text, v);
                                                        }
                                                    });
                                                    // Clearing FLAG_ALT_FOCUSABLE_IM and requesting an
                                                    // always-visible soft input lets the keyboard open
                                                    // for the dialog's text field.
                                                    loginpassAlert.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                                    loginpassAlert.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

                                                    loginpassAlert.star360_loginpassalert_button.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            // An empty password is not submitted; the tap only
                                                            // brings the keyboard back.
                                                            if (loginpassAlert.star360_loginpassalert_text.getText().toString().isEmpty()) {
                                                                showKeyboard();
                                                                return;
                                                            }
                                                            hideKeyboard();

                                                            showLoading();
                                                            // Login gets its own thread because doLogin sleeps
                                                            // while waiting for the socket; the five second
                                                            // sleep afterwards keeps the loading view up until
                                                            // the finally hides it. By now locker has already
                                                            // been released.
                                                            new Thread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    try {
                                                                        ConnectActivity.this.doLogin(pingResult, powerAlertStr, currentappversion, loginpassAlert.star360_loginpassalert_text.getText().toString());
                                                                        Thread.sleep(5000);

                                                                    } catch (InterruptedException e) {

                                                                    } finally {
                                                                        hideLoading();
                                                                    }
                                                                }
                                                            }).start();
                                                        }
                                                    });
                                                }
                                            });

                                        } else {
                                            doLogin(pingResult, powerAlertStr, currentappversion, "");
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // Whatever happened above, loading is hidden five seconds later
                                // from a separate thread, while the lock is released immediately
                                // so the next tap can start a new attempt.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Thread.sleep(5000);
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    hideLoading();
                                                }
                                            });
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).start();
                                locker.unlock();
                            }
                        }
                    }
                }).start();
            }
        });

        //datalist数据资源初始化
        app = (CustomApplication) getApplication();
        datalistUI = findViewById(R.id.datalist);
        datalistUI.setLayoutManager(new LinearLayoutManager(this));

        dataListAdapter = new ConnectPingListAdapter();
        // The adapter receives the connected-marker label through langStr, taken from app.PM.gt.
        dataListAdapter.langStr = app.PM.gt("(已连接)");
        datalistUI.setAdapter(dataListAdapter);

        //定时发送udp广播 格式为 {"jsonrpc":"2.0","id":100,"method":"ping"}
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The outer loop rebuilds the socket: if lookup, creation, configuration or
                // sending fails, the finally closes it, waits one second and starts over, so
                // discovery resumes after network errors.
                while (isrun == true) {
                    DatagramSocket socket = null;
                    try {
                        InetAddress address = InetAddress.getByName(BROADCAST_IP);

                        // The ping payload never changes, so one packet is built per socket and
                        // resent each round.
                        String str = "{\"jsonrpc\":\"2.0\",\"id\":100,\"method\":\"ping\"}";
                        byte[] data = str.getBytes();
                        DatagramPacket packet = new DatagramPacket(data, data.length, address, BROADCAST_PORT);
                        socket = new DatagramSocket();
                        //设置允许广播
                        socket.setBroadcast(true);
                        // Sends one ping per second until isrun becomes false.
                        while (isrun == true) {
                            socket.send(packet);
                            Thread.sleep(1000);
                        }
                        socket.close();

                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (socket != null) {
                            socket.close();
                        }
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).start();

        //通过广播监听找IP
        Object objectUdpLocker = new Object();
        /*接收服务端广播信息*/
        new Thread(new Runnable() {
            @Override
            public void run() {
                //先准备要接收的内容
                DatagramSocket mRecSocket = null;
                try {
                    // Binds the shared port; if binding fails the outer catch prints the error and
                    // the thread ends, so no camera replies are listed for the rest of this
                    // activity's life.
                    mRecSocket = new DatagramSocket(BROADCAST_PORT);
                    while (true) {
                        try {
                            // Each datagram gets a fresh 1024-byte buffer; bytes beyond that
                            // length in a larger datagram are discarded by the socket.
                            byte[] buf = new byte[1024];
                            DatagramPacket mPacket = new DatagramPacket(buf, buf.length);
                            mRecSocket.receive(mPacket);
                            //从服务端接收数据
                            String str = new String(mPacket.getData(), 0, mPacket.getLength());

                            // Messages carrying the ping method, including this app's own
                            // broadcasts arriving on the same port, are skipped so only replies
                            // are parsed.
                            if (str.contains("\"method\":\"ping\"")) {
                                continue;
                            }

                            // A reply that does not parse as a Ping throws into the inner catch,
                            // which prints it and keeps listening.
                            Ping ping = JSON.parseObject(str, Ping.class);

                            // The list change is posted to the UI thread, where udpatePingItem
                            // returns -1 to ask for a full refresh or a non-negative index to
                            // refresh one row; any other negative value changes nothing on screen.
                            synchronized (objectUdpLocker) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int listIndex = dataListAdapter.udpatePingItem(ping.getResult());
                                        if (listIndex == -1) {
                                            dataListAdapter.notifyDataSetChanged();
                                            return;
                                        }
                                        if (listIndex >= 0) {
                                            dataListAdapter.notifyItemChanged(listIndex);
                                        }
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();


        // For any non-Chinese locale, the label's current text and the button caption are passed
        // through app.PM.gt and shown.
        if (!this.getResources().getConfiguration().locale.getLanguage().equals(new Locale("zh").getLanguage())) {
            ConnectActivitylblInfo.setText(app.PM.gt(ConnectActivitylblInfo.getText().toString()));
            btnConnect.setText(app.PM.gt("连接"));
        }

        // Startup thread: runs laoLaiUtil.checkList, then picks the button look from
        // laoLaiUtil.networkError (connect_btnstyle_2 with white text when set, connect_btnstyle
        // with #00D2FF text otherwise), and in every case hides the loading view shown at the
        // start of onCreate.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    laoLaiUtil.checkList();
                    Log.d("最后更新时间", "run: " + laoLaiUtil.getLastTime());

                    if (laoLaiUtil.networkError) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                btnConnect.setBackground(ContextCompat.getDrawable(getBaseContext(), R.drawable.connect_btnstyle_2));
                                btnConnect.setTextColor(Color.parseColor("#FFFFFF"));
                            }
                        });

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                btnConnect.setBackground(ContextCompat.getDrawable(getBaseContext(), R.drawable.connect_btnstyle));
                                btnConnect.setTextColor(Color.parseColor("#00D2FF"));
                            }
                        });

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Both callers in this class run doLogin on a worker thread, which is why it may sleep and
     * posts all view work through runOnUiThread. It relies on currentInterfaceversion having been
     * set by the connect handler. The password goes into the websocket URL only when the camera
     * needs a secret, and is also stored as httpSecret in both cases.
     */
    public void doLogin(PingResult pingResult, String powerAlertStr, String currentappversion, String password) throws InterruptedException {
        if (pingResult.isWs_need_secret()) {
            // Appends the password as the secret query parameter of the camera's websocket URL.
            app.Prirevia360StarWSM.reOpen(String.format("%s?secret=%s", pingResult.getWSUrl(), password));
            app.Prirevia360StarPM.isWs_need_secret = true;
        } else {
            app.Prirevia360StarWSM.reOpen(pingResult.getWSUrl());
            app.Prirevia360StarPM.isWs_need_secret = false;
        }
        app.Prirevia360StarPM.rtspUrl = pingResult.getRtspUrl();
        app.Prirevia360StarPM.httpSecret = password;
        // Polls isConnect every 500 ms at most five times, so a camera whose socket has not
        // connected after about 2.5 seconds is treated as a failed login.
        int maxtime = 0;
        while (!app.Prirevia360StarWSM.isConnect && maxtime < 5) {
            Thread.sleep(500);
            maxtime++;
        }

        if (app.Prirevia360StarWSM.isConnect) {
            // Both state requests are attempted independently; an exception from either is ignored
            // and does not stop navigation.
            try {
                app.Prirevia360StarPM.currentState();
            } catch (Exception ex) {
            }
            try {
                app.Prirevia360StarPM.currentState_now();
            } catch (Exception ex) {
            }
            // The selected camera is recorded on the application object only after the socket has
            // connected.
            app.CurrentCam = pingResult;

            // The dialog is skipped only when both stored strings equal the current camera version
            // and required version: stored "2.15.3" and "2.15.1" silence it for a 2.15.3 camera
            // needing 2.15.1, but a camera at 2.15.4 shows it again.
            String msconterfaceversion = mSharedPreferences.getString(key_versionalert, "");
            String msconterfaceappversion = mSharedPreferences.getString(key_app_versionalert, "");

            boolean ifc = false;
            if (currentInterfaceversion.equals(msconterfaceversion) && currentappversion.equals(msconterfaceappversion)) {
                ifc = false;
            } else {
                ifc = true;
            }
            // A non-empty powerAlertStr means the versions differ; only then, and only when not
            // silenced, is the version dialog shown before moving on. Otherwise the next screen
            // opens directly.
            if (!powerAlertStr.isEmpty() && ifc) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Closes the password dialog if it is still open before the version dialog
                        // appears.
                        if (pingResult.isWs_need_secret() && loginpassAlert.isShowing()) {
                            loginpassAlert.hide();
                        }
                        //提示当前的软件版本与相机版本不符
                        versionAlert.show();
                        versionAlert.star360_versionalert_head.setText(app.PM.gt("提示"));
                        versionAlert.star360_versionalert_info.setText(powerAlertStr);
                        versionAlert.star360_versionalert_radio.setText(app.PM.gt("该版本不再提示"));
                        versionAlert.star360_versionalert_button.setText(app.PM.gt("确认"));
                        if (!ConnectActivity.this.getResources().getConfiguration().locale.getLanguage().equals(new Locale("zh").getLanguage())) {
                            versionAlert.star360_versionalert_info.setTextSize(10);
                            versionAlert.star360_versionalert_radio.setTextSize(10);
                            versionAlert.star360_versionalert_button.setTextSize(9);
                        }
                        versionAlert.star360_versionalert_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Checked saves the current pair so this exact combination is not
                                // reported again; unchecked clears both keys, so the dialog
                                // returns next time. Errors while saving are swallowed and
                                // navigation still happens.
                                boolean checkeds = versionAlert.star360_versionalert_radio.isChecked();
                                try {
                                    if (checkeds) {
                                        SharedPreferences.Editor editor = mSharedPreferences.edit();
                                        editor.putString(key_versionalert, currentInterfaceversion);
                                        editor.putString(key_app_versionalert, currentappversion);
                                        editor.commit();
                                    } else {
                                        SharedPreferences.Editor editor = mSharedPreferences.edit();
                                        editor.putString(key_versionalert, "");
                                        editor.putString(key_app_versionalert, "");
                                        editor.commit();
                                    }
                                } catch (Throwable e) {

                                }

                                versionAlert.hide();
                                Intent intent;
                                // goFileList selects AnyWhereFileListActivity and is reset after
                                // use; otherwise Star360Activity opens. The branch without a
                                // dialog below makes the same choice.
                                if (goFileList) {
                                    intent = new Intent(ConnectActivity.this, AnyWhereFileListActivity.class);
                                    startActivity(intent);
                                    goFileList = false;
                                } else {
                                    intent = new Intent(ConnectActivity.this, Star360Activity.class);
                                    startActivity(intent);
                                }

                            }
                        });
                    }
                });
            } else {
                //直接跳转界面
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (pingResult.isWs_need_secret() && loginpassAlert.isShowing()) {
                            loginpassAlert.hide();
                        }
                        Intent intent;
                        if (goFileList) {
                            intent = new Intent(ConnectActivity.this, AnyWhereFileListActivity.class);
                            startActivity(intent);
                            goFileList = false;
                        } else {
                            intent = new Intent(ConnectActivity.this, Star360Activity.class);
                            startActivity(intent);
                        }
                    }
                });
            }
        } else {
            // On a failed connection, a password camera keeps its dialog open with a
            // wrong-password heading and the keyboard shown for another try; a camera without a
            // password gets a connection-failed alert.
            if (pingResult.isWs_need_secret()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loginpassAlert.isShowing()) {
                            loginpassAlert.star360_loginpassalert_head.setText(app.PM.gt("密码错误请重新输入"));
                            showKeyboard();
                        }
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showAlertDialog(app.PM.gt("连接失败"));
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying this activity ends the whole process.
        System.exit(0);
    }

    /**
     * Returns a random permutation of 0..maxflag-1: each step draws a random position among the
     * values not yet taken, stores that value and removes it from the list. For maxflag 3, drawing
     * 1, then 0, then 0 yields [1, 0, 2]. Removal from the ArrayList makes it quadratic in
     * maxflag; 0 returns an empty array and a negative value throws when the array is allocated.
     * The elapsed time is printed to standard output.
     */
    public static int[] testC(int maxflag) {
        long startTime = System.currentTimeMillis(); // 记录程序开始时间
        Random ran = new Random();
        int[] a = new int[maxflag];
        // 生成packet序列
        List<Integer> list = new ArrayList<Integer>();
        for (int i = 0; i < maxflag; i++) {
            list.add(i);
        }
        for (int i = 0; i < maxflag; i++) {
            int r = ran.nextInt(maxflag - i);
            a[i] = list.get(r);
            list.remove(r);
        }
        long endTime = System.currentTimeMillis(); // 记录程序结束时间
        long elapsedTime = endTime - startTime; // 计算程序运行时间
        System.out.println("testC运行时间： " + elapsedTime + "ms");
        return a;
    }

    //监听输入法
    private boolean isSoftShowing() {
        //获取当前屏幕内容的高度
        int screenHeight = getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        //DecorView即为activity的顶级view
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        //考虑到虚拟导航栏的情况（虚拟导航栏情况下：screenHeight = rect.bottom + 虚拟导航栏高度）
        //选取screenHeight*2/3进行判断
        boolean isshow = screenHeight * 2 / 3 > rect.bottom;
        // Example: a decor view 1920 px tall gives a threshold of 1280; a visible frame ending at
        // 1000 counts as the keyboard showing, one ending at 1800 does not.
        Log.d("输入法", "检测输入法是否弹窗: " + isshow);
        return screenHeight * 2 / 3 > rect.bottom;
    }

    //切换输入法显示状态
    public void hideShowKeyboard2() {
        // Flips the soft keyboard between shown and hidden, but only while the input method
        // manager reports itself active.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * toggleSoftInput flips whatever the current state is, so showKeyboard toggles only when
     * isSoftShowing reports the keyboard hidden, and hideKeyboard below only when it reports it
     * shown.
     */
    public void showKeyboard() {
        InputMethodManager inputMethodManagerLogin = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (!isSoftShowing()) {
            inputMethodManagerLogin.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // 隐藏输入法
        if (isSoftShowing()) {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Switches the field between two input types: type 128 or 129 becomes 144, anything else
     * becomes 129. The button passed in gets anywhere_btn_bukejian for the 144 state and
     * anywhere_btn_kejian for 129; view must be a Button or the cast throws.
     */
    public void showHideMima(EditText editText, View view) {
        if (editText.getInputType() == 129 || editText.getInputType() == 128) {
            editText.setInputType(144);
            Button b = ((Button) view);
            b.setBackground(ContextCompat.getDrawable(this, R.drawable.anywhere_btn_bukejian));
        } else {
            editText.setInputType(129);
            Button b = ((Button) view);
            b.setBackground(ContextCompat.getDrawable(this, R.drawable.anywhere_btn_kejian));
        }
    }

}
