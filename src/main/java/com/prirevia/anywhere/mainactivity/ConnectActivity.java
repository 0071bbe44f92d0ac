/*
 * Finds cameras on the local network with UDP broadcast pings, lists the ones that answer, and
 * connects to the one the user picks. onCreate starts three background threads: one sends a ping
 * to port 9999 every second, one listens on port 9999 and passes each reply to the list adapter on
 * the UI thread, and one runs laoLaiUtil.checkList() and styles the connect button from its
 * networkError flag. The connect button checks the camera's interface version against the
 * constants below, may ask for a password, and then calls doLogin. doLogin reopens the socket
 * link, waits up to about 2.5 s for it, may show a version warning, and opens the next activity.
 * The fields currentInterfaceversion, goFileList, isForeground and locker are shared between the
 * UI thread and these worker threads.
 */
package com.prirevia.anywhere.mainactivity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputType;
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
import com.prirevia.anywhere.otherview.AnywhereLoginPassAlert;
import com.prirevia.anywhere.otherview.AnywhereVersionAlert;
import com.prirevia.anywhere.tool.NonReentrantLock;
import com.prirevia.prirevia360star.obj.Ping;
import com.prirevia.prirevia360star.obj.PingResult;
import com.prirevia.prirevia360star.tool.LaoLaiUtil;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import static java.lang.Thread.sleep;

public class ConnectActivity extends BaseActivity {

    private ImageView imgLogo;
    private RecyclerView datalistUI;
    private Button btnConnect;
    private ConnectPingListAdapter dataListAdapter;
    LaoLaiUtil laoLaiUtil;
    private CustomApplication app;
    public Context mContext;
    /**
     * Set true in onResume and false in onPause; the discovery threads write log lines only while
     * it is true.
     */
    private boolean isForeground;
    private TextView ConnectActivitylblInfo;
    /**
     * Written by the connect thread before doLogin runs. doLogin reads it to decide whether the
     * version warning was already dismissed for this camera version.
     */
    private String currentInterfaceversion;
    public AnywhereVersionAlert versionAlert;
    public AnywhereLoginPassAlert loginpassAlert;
    private SharedPreferences mSharedPreferences ;
    private String sharedPreferencesName;
    /**
     * When true, a successful login opens AnyWhereFileListActivity instead of the live-view
     * activity, and the flag is then cleared.
     */
    private boolean goFileList = false;
    /**
     * Read once from the system property, with the global broadcast address as the default; the
     * sender thread resolves it again on every retry.
     */
    private static String BROADCAST_IP = System.getProperty("prirevia.broadcast.ip", "255.255.255.255");
    /**
     * The same port is used both as the destination of outgoing pings and as the local port the
     * receiver binds, so the receiver also gets this device's own pings.
     */
    private static int BROADCAST_PORT = 9999;
    //版本号 "2.18.4"
    private static int AnyWhereVersionA = 2;
    /**
     * The connect handler compares a camera's interface version against this set. The Starlight
     * and Star360 sets replace it when isStarLight() or is360Star() is true.
     */
    private static int AnyWhereVersionB = 18;
    private static int AnyWhereVersionC = 4;

    private static int StarlightVersionA = 2;
    private static int StarlightVersionB = 18;
    private static int StarlightVersionC = 4;

    private static int Star360VersionA = 2;
    private static int Star360VersionB = 18;
    private static int Star360VersionC = 4;

    /**
     * Whatever result code the launched activity returns, the callback always opens
     * AnyWhereFileListActivity; the result data and code are read but not used.
     */
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Intent intent = result.getData();
                    int op = result.getResultCode();
                    Intent newIntent = new Intent(ConnectActivity.this, AnyWhereFileListActivity.class);
                    startActivity(newIntent);
                }
            }
    );



    /**
     * Sends the same current_state request through app.WSM six times, all with one fixed id. The
     * first three go 100 ms apart and the last three 1 s apart, so the loading overlay stays up
     * for roughly 5.3 s in total.
     */
    protected void testWS() {

        Thread th = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    showLoading();
                    sleep(1000);
                    for (int i = 0; i < 3; i++) {
                        sleep(100);
                        String msgId = "1597815916641";
                        String msg = String.format("{\"jsonrpc\":\"2.0\",\"id\":%s,\"method\":\"current_state\",\"params\":{\"infos\":[\"config\",\"stream\",\"autoruninfo\",\"micinfo\",\"exposureinfo\",\"whitebalanceinfo\",\"templateinfo\"]}}", msgId);
                        app.WSM.send(msg);
                    }
                    loadingUpdateText("完成一部分");
                    sleep(1000);
                    for (int i = 0; i < 3; i++) {
                        sleep(1000);
                        String msgId = "1597815916641";
                        String msg = String.format("{\"jsonrpc\":\"2.0\",\"id\":%s,\"method\":\"current_state\",\"params\":{\"infos\":[\"config\",\"stream\",\"autoruninfo\",\"micinfo\",\"exposureinfo\",\"whitebalanceinfo\",\"templateinfo\"]}}", msgId);
                        app.WSM.send(msg);
                    }
                    hideLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        th.start();
    }

    /**
     * Only flips isForeground; the threads that log check this flag.
     */
    @Override
    protected void onResume(){
        super.onResume();
        isForeground = true;
    }

    /**
     * After a 2 s delay on a worker thread, ends the whole process if app.CurrentActivity contains
     * the text "maina" by then. The exit is posted to the UI thread.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
        Thread th=new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                try{
                    sleep(2000);
                    if(app.CurrentActivity.contains("maina")){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                System.exit(0);
                            }
                        });
                    }

                }catch(Exception ex){
                    ex.printStackTrace();
                }

            }
        });
        th.start();
    }


    public ConnectActivity() {
    }

    /**
     * Lets only one connect attempt run at a time. A tap that finds it held starts a thread that
     * returns at once and does nothing.
     */
    private NonReentrantLock locker = new NonReentrantLock();

    private String serverHost = "";

    /**
     * Order matters here: views and dialogs are bound first, then click listeners, then app is
     * assigned, then the adapter is created. Listeners read app and dataListAdapter only when
     * tapped, but the discovery threads started below need both already set.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        //设置屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_connect);
        mContext = this;

        // The overlay shown here is hidden by thCheckList as soon as that thread starts, before
        // checkList() runs.
        showLoading();
        laoLaiUtil=new LaoLaiUtil(this);
        String lang = this.getResources().getConfiguration().locale
                .getLanguage();
        ConnectActivitylblInfo = findViewById(R.id.ConnectActivitylblInfo);
        //提示弹窗
        loginpassAlert = new AnywhereLoginPassAlert(this, R.style.CustomDialog);
        versionAlert = new AnywhereVersionAlert(this, R.style.CustomDialog);
        // This preferences file stores the interface and app version pair for which the user chose
        // "don't remind again".
        sharedPreferencesName = "versonalert";
        mSharedPreferences = getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE);
        imgLogo = findViewById(R.id.imgLogo);
        imgLogo.setOnClickListener(new View.OnClickListener() {
            // These counters live in the anonymous listener, so they persist across taps. They are
            // never stored on the activity.
            int clickCount = 0;
            long lastClickTime = 0;

            @Override
            public void onClick(View view) {
                // Gap since the last tap in whole seconds, so any gap under 5000 ms counts as a
                // fast tap. On the first tap lastClickTime is 0, the gap is huge and the counters
                // reset. Taps 2, 3 and 4 raise clickCount to 3, and tap 5 makes it 4, which opens
                // the log screen. Further fast taps keep opening it, because the count is not
                // reset after opening.
                long temp = (System.currentTimeMillis() - lastClickTime) / 1000;
                if (temp < 5) {
                    clickCount += 1;
                    if (clickCount > 3) {
                        // Picks the log screen from the camera type: the 360star LogActivity for
                        // is360Star() cameras, otherwise the local LogActivity (also when nothing
                        // is selected).
                        PingResult selectPing = dataListAdapter.getSelectPing();
                        if(selectPing != null && selectPing.is360Star()){
                            Intent newIntent = new Intent(ConnectActivity.this, com.prirevia.prirevia360star.mainactivity.LogActivity.class);
                            startActivity(newIntent);
                        }else {
                            Intent newIntent = new Intent(ConnectActivity.this, LogActivity.class);
                            startActivity(newIntent);
                        }
                    }
                } else {
                    clickCount = 0;
                    lastClickTime = 0;
                }
                lastClickTime = System.currentTimeMillis();
            }
        });

        btnConnect = findViewById(R.id.btnConnect);
        btnConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                Thread th=new Thread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                    // tryLock does not wait; if another attempt holds the lock, this thread ends
                    // without touching the UI.
                    if (locker.tryLock()) {
                        try {
                            final PingResult selectCam = dataListAdapter.getSelectPing();
                            if (selectCam == null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showAlertDialog(app.PM.gt("请先选择一个相机！"));
                                    }
                                });
                                // Returning here still runs the finally block below, which
                                // releases the lock and hides the overlay after 5 s.
                                return;
                            }
                            // A non-empty client_ip in the ping reply means another client already
                            // holds this camera.
                            if (!selectCam.getClient_ip().isEmpty()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String strMessage = app.PM.gt("你选择的相机已经被其他客户端连接！");
                                        showAlertDialog(strMessage);
                                    }
                                });
                                return;
                            }

                            currentInterfaceversion = selectCam.getInterfaceversion();
                            String alertMsg = "";
                            // The version must have at least three dot-separated integer parts.
                            // "2.18" or a non-numeric part throws, and the outer catch only prints
                            // the error, so no dialog appears.
                            String[] info = selectCam.getInterfaceversion().split("\\.");
                            int currentCamVersionA = Integer.parseInt(info[0]);
                            int currentCamVersionB = Integer.parseInt(info[1]);
                            int currentCamVersionC = Integer.parseInt(info[2]);

                            int _AnyWhereVersionA = AnyWhereVersionA;
                            int _AnyWhereVersionB = AnyWhereVersionB;
                            int _AnyWhereVersionC = AnyWhereVersionC;
                            if (selectCam.isStarLight()) {
                                _AnyWhereVersionA = StarlightVersionA;
                                _AnyWhereVersionB = StarlightVersionB;
                                _AnyWhereVersionC = StarlightVersionC;
                            } else if (selectCam.is360Star()) {
                                _AnyWhereVersionA = Star360VersionA;
                                _AnyWhereVersionB = Star360VersionB;
                                _AnyWhereVersionC = Star360VersionC;
                            }
                            // Example against 2.18.4: camera "2.17.9" passes the second test
                            // because A is equal and B is lower, giving "firmware too low". Camera
                            // "2.19.0" fails it because B is higher, giving "control software too
                            // low". Camera "3.0.0" fails because A is higher. Camera "1.99.99"
                            // counts as firmware too low.
                            if ((currentCamVersionA == _AnyWhereVersionA) && (currentCamVersionB == _AnyWhereVersionB) && (currentCamVersionC == _AnyWhereVersionC)) {
                                alertMsg = "";
                            } else if ((currentCamVersionA <= _AnyWhereVersionA) && (!((currentCamVersionA == _AnyWhereVersionA) && (currentCamVersionB > _AnyWhereVersionB))) && (!((currentCamVersionA == _AnyWhereVersionA) && (currentCamVersionB == _AnyWhereVersionB) && (currentCamVersionC > _AnyWhereVersionC)))) {
                                alertMsg = app.PM.gt("当前相机固件版本过低，请更新后使用。");
                            } else {
                                alertMsg = app.PM.gt("当前控制软件版本过低，请更新后使用。");
                            }
                            final String currentappversion = String.format("%d.%d.%d", _AnyWhereVersionA, _AnyWhereVersionB, _AnyWhereVersionC);
                            final String finalalertMsg = alertMsg;
                            // With a password the login runs later from the dialog's button on a
                            // new thread. The return below leaves the try, so the lock is released
                            // at once and does not cover that later login.
                            if (selectCam.isWs_need_secret()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loginpassAlert.show();
                                        loginpassAlert.anywhere_loginpassalert_text.setText("");
                                        loginpassAlert.anywhere_loginpassalert_head.setText(app.PM.gt("请输入连接密码"));
                                        loginpassAlert.anywhere_loginpassalert_info.setText(app.PM.gt("若需重置密码，请联系客服"));
                                        loginpassAlert.anywhere_loginpassalert_button.setText(app.PM.gt("确认"));

                                        // For any UI language other than Chinese, the dialog's
                                        // smaller texts are shrunk, presumably to fit the
                                        // translated strings.
                                        if (!getResources().getConfiguration().locale.getLanguage().equals(new Locale("zh").getLanguage())) {
                                            loginpassAlert.anywhere_loginpassalert_info.setTextSize(8);
                                            loginpassAlert.anywhere_loginpassalert_button.setTextSize(10);
                                        }
                                        loginpassAlert.anywhere_loginpassalert_text.requestFocus();

                                        loginpassAlert.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                            @Override
                                            public void onCancel(DialogInterface dialog) {
                                            }
                                        });

                                        loginpassAlert.anywhere_loginpassalert_text_button.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                showHideMima(loginpassAlert.anywhere_loginpassalert_text,view);
                                            }
                                        });
                                        // Clearing ALT_FOCUSABLE_IM and asking for an
                                        // always-visible soft input lets the keyboard open for the
                                        // password field inside the dialog.
                                        loginpassAlert.getWindow().clearFlags( WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                        loginpassAlert.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                                        loginpassAlert.anywhere_loginpassalert_button.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // An empty password does not submit; it only brings
                                                // the keyboard back up.
                                                if (loginpassAlert.anywhere_loginpassalert_text.getText().toString().isEmpty()) {
                                                    showKeyboard();
                                                } else {
                                                    hideKeyboard();
                                                    showLoading();
                                                    Thread th=new Thread(new Runnable()
                                                    {
                                                        @Override
                                                        public void run()
                                                        {
                                                            try {
                                                                // doLogin does its UI work through runOnUiThread.
                                                                // The 5 s sleep keeps the overlay up after it
                                                                // returns, and the finally block then removes it.
                                                                doLogin(selectCam, finalalertMsg, currentappversion, loginpassAlert.anywhere_loginpassalert_text.getText().toString());
                                                                sleep(5000);
                                                            } catch (InterruptedException e) {
                                                            } finally {
                                                                hideLoading();
                                                            }
                                                        }
                                                    });
                                                    th.start();
                                                }
                                            }
                                        });
                                    }
                                });
                                return;
                            } else {
                                doLogin(selectCam, finalalertMsg, currentappversion, "");
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        } finally {
                            // Whatever the path taken, the overlay is hidden 5 s later from a
                            // separate thread, and the lock is released right away.
                            Thread th=new Thread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    try{
                                        sleep(5000);


                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                hideLoading();
                                            }
                                        });
                                    }catch(Exception ex){
                                        ex.printStackTrace();
                                    }

                                }
                            });
                            th.start();


                            locker.unlock();
                        }

                    }
                }});
                th.start();
            }
        });

        app = (CustomApplication) getApplication();

        datalistUI = findViewById(R.id.datalist);
        datalistUI.setLayoutManager(new LinearLayoutManager(this));
        dataListAdapter = new ConnectPingListAdapter();
        dataListAdapter.langStr = app.PM.gt("(已连接)");
        datalistUI.setAdapter(dataListAdapter);

        //发送广播包
        Thread th=new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    // The outer loop rebuilds the socket after any failure. It closes the socket
                    // in finally and waits 1 s before the next try, so a temporary network error
                    // does not end discovery.
                    while(isrun){
                        DatagramSocket ds = null;
                        try {
                        InetAddress host = InetAddress.getByName(BROADCAST_IP);
                        //广播包内容
                        String boradCastString = "{\"jsonrpc\":\"2.0\",\"id\":100,\"method\":\"ping\"}";
                        byte[] buf = boradCastString.getBytes();
                        //封装成UDP广播包，指定到达端口为 BROADCAST_PORT
                        DatagramPacket packet = new DatagramPacket(buf, buf.length, host, BROADCAST_PORT);
                        //发送
                        ds = new DatagramSocket();
                        ds.setBroadcast(true);
                        // The inner loop sends the same ping packet once a second for as long as
                        // isrun stays true.
                        while(isrun) {
                            ds.send(packet);
                            if(isForeground){
                                app.WSM.addLog("发送ping********************************************************************");
                            }
                            //每间隔 1000毫秒 发送一次广播包
                            sleep(1000);
                        }
                        ds.close();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            app.WSM.addLog("err=" + ex.toString());
                        } finally {
                            if (ds != null) {
                                ds.close();
                            }
                            try {
                                sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        th.start();

        //接收广播包
        Object objectUdpLocker = new Object();
        // The receiver binds port 9999 once. If binding fails, the outer catch prints the error
        // and discovery replies are never read. Errors inside the loop skip only the current
        // packet.
        Thread threadDatagramSocket=new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    //接收端广播包的端口也为 BROADCAST_PORT
                    DatagramSocket datagramSocket = new DatagramSocket(BROADCAST_PORT);
                    //无限循环等待广播包的到来
                    while (true) {
                        try {
                            // Each datagram is read into a fresh 1024-byte buffer; any longer
                            // payload is cut at that size, and JSON parsing of it then fails.
                            byte[] datagramPacketByte = new byte[1024];
                            DatagramPacket datagramPacket = new DatagramPacket(datagramPacketByte, datagramPacketByte.length);
                            datagramSocket.receive(datagramPacket);
                            String data = new String(datagramPacket.getData(), 0, datagramPacket.getLength());
                            // Drops any packet that is itself a ping request, including this
                            // device's own broadcasts, so only replies reach the parser.
                            if(data.indexOf("\"method\":\"ping\"")>=0){
                                continue;
                            }
                            if(isForeground){
                                app.WSM.addLog("广播接受=" + data);
                            }
                            Ping ping = JSON.parseObject(data, Ping.class);

                            // Replies with no model, or with a model containing "pc" in any case,
                            // are not listed.
                            if (ping.getResult().getModel() == null || ping.getResult().getModel().toLowerCase().contains("pc")) {
                                continue;
                            }

                            // The synchronized block only serialises posting the update. The
                            // adapter change itself runs later on the UI thread.
                            synchronized (objectUdpLocker) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A return of -1 triggers a full list refresh and 0 or
                                        // more refreshes that one row; any other negative value
                                        // leaves the view as it is.
                                        final int index = dataListAdapter.udpatePingItem(ping.getResult());

                                        if (index == -1) {
                                            dataListAdapter.notifyDataSetChanged();
                                        } else if (index >= 0) {
                                            dataListAdapter.notifyItemChanged(index);
                                        }
                                    }
                                });

                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                catch(Exception ex){
                    ex.printStackTrace();
                }

            }
        });
        threadDatagramSocket.start();

        // For any UI language other than Chinese, the label and the button are run through
        // app.PM.gt so their text matches the current language.
        if (!getResources().getConfiguration().locale.getLanguage().equals(new Locale("zh").getLanguage())) {
            ConnectActivitylblInfo.setText(app.PM.gt(ConnectActivitylblInfo.getText().toString()));
            btnConnect.setText(app.PM.gt("连接"));
        }

        Thread thCheckList=new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                        }
                    });
                    // checkList blocks this worker thread, so it must not run on the UI thread.
                    // Its networkError result only picks the button's drawable and text color.
                    laoLaiUtil.checkList();
                    Log.d("最后更新时间", "run: "+ laoLaiUtil.getLastTime());
                    if(laoLaiUtil.networkError){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                btnConnect.setBackground(ContextCompat.getDrawable(getBaseContext(), R.drawable.connect_btnstyle_2));
                                btnConnect.setTextColor(Color.parseColor("#FFFFFF"));
                            }
                        });
                    }else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                btnConnect.setBackground(ContextCompat.getDrawable(getBaseContext(), R.drawable.connect_btnstyle));
                                btnConnect.setTextColor(Color.parseColor("#00D2FF"));
                            }
                        });
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        thCheckList.start();
    }

    private boolean isrun = true;
    /**
     * These hold the same text as the preference keys that doLogin uses as literals.
     */
    private final String key_versionalert = "key_versionalert";
    private final String key_app_versionalert = "key_app_versionalert";
    /**
     * Must run off the UI thread: it sleeps while polling for the connection and posts all of its
     * UI work. Each camera type has its own pair of objects on app, picked by is360Star(). For
     * that pair it reopens the link, appending "?secret=" and the password when needed. It then
     * stores the secret and RTSP URL and polls isConnect. After that it either opens the next
     * screen or reports the failure.
     */
    public void doLogin(PingResult selectCam, String finalalertMsg, String currentappversion, String loginpass) throws InterruptedException {
        if (selectCam.isWs_need_secret()) {
            if(selectCam.is360Star()){
                app.Prirevia360StarWSM.reOpen(String.format("%s?secret=%s", selectCam.getWSUrl(), loginpass));
                app.Prirevia360StarPM.isWs_need_secret = true;
            }else {
                app.WSM.reOpen(String.format("%s?secret=%s", selectCam.getWSUrl(), loginpass));
                app.PM.isWs_need_secret = true;
            }
        } else {

            if(selectCam.is360Star()){
                app.Prirevia360StarWSM.reOpen(selectCam.getWSUrl());
                app.Prirevia360StarPM.isWs_need_secret = false;
            }else {
                app.WSM.reOpen(selectCam.getWSUrl());
                app.PM.isWs_need_secret = false;
            }
        }
        (selectCam.is360Star() ? app.Prirevia360StarPM : app.PM).httpSecret = loginpass;

        if(selectCam.is360Star()){
            app.Prirevia360StarPM.rtspUrl = selectCam.getRtspUrl();
        }else {
            app.PM.rtspUrl = selectCam.getRtspUrl();
        }

        // Up to five checks 500 ms apart, so the wait for isConnect is at most about 2.5 s before
        // the result is judged.
        if(selectCam.is360Star()){
            for (int j = 0; j < 5; j++) {
                if (app.Prirevia360StarWSM.isConnect ) {
                    break;
                } else {
                    Thread.sleep(500);
                    Log.d("doLogin", "等待连接中 ");
                    continue;
                }
            }
        }else {
            for (int j = 0; j < 5; j++) {
                if (app.WSM.isConnect ) {
                    break;
                } else {
                    Thread.sleep(500);
                    Log.d("doLogin", "等待连接中 ");
                    continue;
                }
            }
        }


        //已连接
        if (selectCam.is360Star() ? app.Prirevia360StarWSM.isConnect : app.WSM.isConnect) {
            // For is360Star() cameras two state requests are sent as soon as the link is up; any
            // exception from them is ignored, so login continues.
            if(selectCam.is360Star()){
                try {
                    app.Prirevia360StarPM.currentState();
                } catch (Exception ex) {
                }
            }
            if(selectCam.is360Star()){
                try {
                    app.Prirevia360StarPM.currentState_now();
                } catch (Exception ex) {
                }
            }

            // Set before the next activity is started, because the posted launch code below reads
            // app.CurrentCam.is360Star().
            app.CurrentCam = selectCam;
            String node = mSharedPreferences.getString("key_versionalert", "");
            String node_pp = mSharedPreferences.getString("key_app_versionalert", "");
            // The warning is skipped only when both stored values match. For example, after the
            // user ticks the box with camera "2.17.9" and app "2.18.4", the same pair later shows
            // nothing, but a camera on "2.17.10" shows it again.
            boolean showversonalert = currentInterfaceversion.equals(node) && currentappversion.equals(node_pp)?false:true;

            // An empty finalalertMsg means the versions matched exactly, so the warning step is
            // skipped and the next screen opens straight away.
            if (!finalalertMsg.isEmpty()&& showversonalert) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(selectCam.isWs_need_secret()){
                            if(loginpassAlert.isShowing()){
                                loginpassAlert.hide();
                            }
                        }
                        versionAlert.show();
                        versionAlert.anywhere_versionalert_head.setText(app.PM.gt("提示"));
                        versionAlert.anywhere_versionalert_info.setText(finalalertMsg);
                        versionAlert.anywhere_versionalert_radio.setText(app.PM.gt("该版本不再提示"));
                        versionAlert.anywhere_versionalert_button.setText(app.PM.gt("确认"));

                        if (!getResources().getConfiguration().locale.getLanguage().equals(new Locale("zh").getLanguage())) {
                            versionAlert.anywhere_versionalert_info.setTextSize(10);
                            versionAlert.anywhere_versionalert_radio.setTextSize(10);
                            versionAlert.anywhere_versionalert_button.setTextSize(9);
                        }
                        versionAlert.anywhere_versionalert_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // With the box ticked, the current version pair is saved to
                                // suppress later warnings; without it both keys are blanked so the
                                // warning returns. commit writes synchronously, and any error is
                                // swallowed so navigation still happens.
                                boolean isCheck = versionAlert.anywhere_versionalert_radio.isChecked();
                                try {
                                    if (isCheck) {
                                        SharedPreferences.Editor editor = mSharedPreferences.edit();
                                        editor.putString("key_versionalert", currentInterfaceversion);
                                        editor.putString("key_app_versionalert", currentappversion);
                                        editor.commit();
                                    }else {
                                        SharedPreferences.Editor editor = mSharedPreferences.edit();
                                        editor.putString("key_versionalert", "");
                                        editor.putString("key_app_versionalert", "");
                                        editor.commit();
                                    }
                                }
                                catch (Throwable e){
                                }
                                versionAlert.hide();
                                if(goFileList){
                                    Intent newIntent = new Intent(ConnectActivity.this, AnyWhereFileListActivity.class);
                                    startActivity(newIntent);
                                    goFileList = false;
                                }else{
                                    Intent newIntent = new Intent(ConnectActivity.this, AnyWhereActivity.class);
                                    // The live-view screen depends on the camera type:
                                    // Star360Activity for is360Star(), otherwise AnyWhereActivity.
                                    if(app.CurrentCam.is360Star()){
                                        newIntent = new Intent(ConnectActivity.this, com.prirevia.prirevia360star.mainactivity.Star360Activity.class);
                                    }
                                    startActivity(newIntent);
                                }
                            }
                        });
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(selectCam.isWs_need_secret()){
                            if(loginpassAlert.isShowing()){
                                loginpassAlert.hide();
                            }
                        }
                        if(goFileList){
                            Intent newIntent = new Intent(ConnectActivity.this, AnyWhereFileListActivity.class);
                            startActivity(newIntent);
                            goFileList = false;
                        }else {
                            Intent newIntent = new Intent(ConnectActivity.this, AnyWhereActivity.class);
                            if(app.CurrentCam.is360Star()){
                                newIntent = new Intent(ConnectActivity.this, com.prirevia.prirevia360star.mainactivity.Star360Activity.class);
                            }
                            startActivity(newIntent);
                        }
                    }
                });
             }
        } else {
            //需要password
            if (selectCam.isWs_need_secret()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed login with a password keeps the dialog open, changes its
                        // heading to the wrong-password prompt and reopens the keyboard. If the
                        // dialog is already gone, nothing is shown.
                        if(loginpassAlert.isShowing()){
                            loginpassAlert.anywhere_loginpassalert_head.setText(app.PM.gt("密码错误请重新输入"));
                            showKeyboard();
                        }
                    }
                });
            }
            //不需要password
            else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showAlertDialog(app.PM.gt("连接失败"));
                    }
                });
            }
        }
    }


    /**
     * Ending the process here also stops the discovery threads, which otherwise run while isrun is
     * true or, for the receiver, forever.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.exit(0);
    }

    /**
     * Builds a random order of 0 to length-1 by repeatedly taking a random element out of the
     * remaining list. For example, with length 3, index = nextInt(3), then nextInt(2), then
     * nextInt(1), so each value appears exactly once. Length 0 returns an empty array, and a
     * negative length throws when the array is created. The elapsed time is printed to standard
     * output.
     */
    public static int[] testC(int length) {
        long startTime = System.currentTimeMillis();
        Random random = new Random();
        int arr[] = new int[length];
        List<Integer> temp = new ArrayList<Integer>();
        for (int i = 0; i < length; i++) {
            temp.add(i);
        }
        for (int i = 0; i < arr.length; i++) {
            int index = random.nextInt(length - i);
            arr[i] = temp.get(index);
            temp.remove(index);


        }
        long endTime = System.currentTimeMillis();
        System.out.println("testC运行时间： " + (endTime - startTime) + "ms");
        return arr;
    }


    //判断输入法是否弹窗
    private boolean isSoftShowing() {
        //获取当前屏幕的大小
        int screenHeight = getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect =new Rect();
        //DecorView即为activity的顶级view
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        //考虑到虚拟导航栏的情况（虚拟导航栏情况下：screenHeight = rect.bottom + 虚拟导航栏高度）
        //选取screenHeight*2/3进行判断
        boolean isShow = screenHeight*2/3>rect.bottom?true:false;
        // Example: with a decor height of 1920 the threshold is 1280, so a visible bottom of 1100
        // counts as the keyboard being up, while 1800, where a navigation bar takes the rest,
        // counts as down.
        Log.d("输入法", "检测输入法是否弹窗: "+isShow);
        return isShow ;
    }

    /**
     * Flips the keyboard without checking its current state, but only when the input method
     * manager reports that an input is active.
     */
    public void hideShowKeyboard2()
    {
        //切换输入法显示状态
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm.isActive())
        {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * toggleSoftInput only flips the current state, so it is called only when isSoftShowing
     * reports the keyboard hidden; otherwise a shown keyboard would be closed.
     */
    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if(!isSoftShowing()){
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * The opposite guard from showKeyboard: the toggle runs only while isSoftShowing reports the
     * keyboard up.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if(isSoftShowing()){
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Switches the field between masked and plain text and swaps the button drawable to match.
     * Example: a field of text|password becomes visible_password. The next tap finds a type equal
     * to neither password form, so the field is masked again.
     */
    public void showHideMima(EditText anywhere_loginpassalert_text,View View){
        if(anywhere_loginpassalert_text.getInputType()!=(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD)&&anywhere_loginpassalert_text.getInputType()!=InputType.TYPE_TEXT_VARIATION_PASSWORD){
            anywhere_loginpassalert_text.setInputType(( InputType.TYPE_CLASS_TEXT |InputType.TYPE_TEXT_VARIATION_PASSWORD));//隐藏密码
            ((Button)View).setBackground(ContextCompat.getDrawable(this, R.drawable.anywhere_btn_kejian));
        }else {
            anywhere_loginpassalert_text.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//显示密码
            ((Button)View).setBackground(ContextCompat.getDrawable(this, R.drawable.anywhere_btn_bukejian));
        }
    }
}
