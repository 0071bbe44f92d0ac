/*
 * Presents and edits the voice intercom settings for two platforms, with a Prirevia panel and an
 * SW panel whose visibility follows the platform buttons. onCreateView binds every view through
 * find(), which rewrites resource names with idPrefix so a subclass can reuse the code with its
 * own layout. It then sets default selections and starts two background threads: one reads both
 * platforms' settings once and hands them to setData on the UI thread, and the other polls every
 * four seconds and writes a status text, colour and badge into the host activity. Clicks on the
 * platform, enable and mode buttons, and keyboard-hide edits, call save(), which builds both
 * payloads from the views on a worker thread, turns one platform off and sends both through pm()
 * under a lock. The button pairs act as radio groups, and their isSelected() state is the only
 * record of the current choices.
 */
package com.prirevia.anywhere.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.prirevia.anywhere.CustomApplication;
import com.prirevia.anywhere.R;
import com.prirevia.anywhere.mainactivity.AnyWhereActivity;
import com.prirevia.prirevia360star.obj.WSIntercomInfo;
import com.prirevia.prirevia360star.obj.WSSetIntercom;
import com.prirevia.prirevia360star.obj.WSSetPrireviaIntercom;
import com.prirevia.prirevia360star.obj.WSPrireviaIntercomInfo;
import com.prirevia.prirevia360star.tool.ProtocolManager;
import com.prirevia.anywhere.tool.NonReentrantLock;

/**
 * Settings screen for the voice intercom. It has two platforms, SW and Prirevia, and each has its own
 * panel. It loads the current values from app.PM, sends edits back through save(), and keeps the
 * host activity's voice status labels updated. The host must be an AnyWhereActivity, because the
 * fragment casts mActivity to that type in several places.
 */
public class AnywhereYYFragment extends Fragment {

    /**
     * Request code for the certificate picker. The click handler also stores it in app.needExit
     * before launching. Because the picker is started from mActivity rather than from the
     * fragment, the result goes to the host activity's onActivityResult with this code.
     */
    public static final int REQUEST_CODE_Certificate = 22;
    /**
     * Request code for the device ID picker. It is handled the same way as
     * REQUEST_CODE_Certificate, and the distinct value lets the host tell the two pickers apart.
     */
    public static final int REQUEST_CODE_DeviceID = 23;

    /**
     * Root container. onCreateView brings the overlay to the front of its children.
     */
    ConstraintLayout anywhereYYMain;
    /**
     * SW and Prirevia panels. setYuYinPingTai keeps exactly one of them visible.
     */
    LinearLayout anywhereYYSW;
    LinearLayout anywhereYYPrirevia;
    /**
     * Overlay switched on and off by showLoading and hideLoading. It is raised to the top of
     * anywhereYYMain's children so it draws over the rest of the screen.
     */
    View anywhereYYZheZhao;

    TextView anywhereYYLblYuYinPingTai;
    TextView anywhereYYLblPrireviaUserName;
    TextView anywhereYYLblPrireviaPinDao;
    TextView anywhereYYLblPrireviaRoomPass;
    TextView anywhereYYLblPrireviaPath;
    TextView anywhereYYLblYuYinDuiJiang;
    TextView anywhereYYLblYuYinMoShi;
    TextView anywhereYYLblPinDao;
    TextView anywhereYYLblJianQuanXinXi;
    TextView anywhereYYLblShangChuanFangShi;
    TextView anywhereYYLblJianQuanXinXiContent;
    /**
     * Public labels whose tags, not their text, carry the certificate and device ID values that
     * getIntercom sends. onCreateView seeds both tags with an empty string, and setData only
     * changes their text.
     */
    public TextView anywhereYYLblShangChuanFangShiShouGongCertificate;
    public TextView anywhereYYLblShangChuanFangShiShouGongDeviceID;

    /**
     * Buttons in pairs that behave as radio groups through the setter methods. getIntercom,
     * getPrireviaIntercom and save read the current choice back with isSelected().
     */
    Button anywhereYYYuYinPingTaiSW;
    Button anywhereYYYuYinPingTaiPrirevia;
    Button anywhereYYYuYinDuiJiangKaiQi;
    Button anywhereYYYuYinDuiJiangGuanBi;
    Button anywhereYYYuYinMoShiTongBu;
    Button anywhereYYYuYinMoShiDiYanChi;
    Button anywhereYYShangChuanFangShiShouGong;
    Button anywhereYYShangChuanFangShiWenJian;
    /**
     * Toggle buttons, each tied to one EditText. Each click switches that field's input type and
     * swaps this button's own background drawable.
     */
    Button anywhereYYBtnShangChuanFangShiWenJianAppID;
    Button anywhereYYBtnShangChuanFangShiShouGongAppID;
    Button anywhereYYBtnShangChuanFangShiShouGongCusKey;
    Button anywhereYYBtnShangChuanFangShiShouGongCusSecret;
    Button anywhereYYBtnShangChuanFangShiShouGongLicenseKey;
    Button anywhereYYBtnShangChuanFangShiShouGongCertificate;
    Button anywhereYYBtnShangChuanFangShiShouGongDeviceID;

    /**
     * The file-mode AppID field and the four Prirevia fields. The Prirevia fields are read by
     * getPrireviaIntercom and filled by setData.
     */
    EditText anywhereYYShangChuanFangShiWenJianAppIDText;
    EditText anywhereYYPrireviaUserNameText;
    EditText anywhereYYPrireviaPinDaoText;
    EditText anywhereYYPrireviaRoomPassText;
    EditText anywhereYYPrireviaPathText;

    /**
     * SW channel and manual-mode credential fields. getIntercom reads them and getAllEdittext
     * folds them into its change check.
     */
    EditText anywhereYYPinDaoText;
    EditText anywhereYYShangChuanFangShiShouGongAppIDText;
    EditText anywhereYYShangChuanFangShiShouGongCusKeyText;
    EditText anywhereYYShangChuanFangShiShouGongCusSecretText;
    EditText anywhereYYShangChuanFangShiShouGongLicenseKeyText;


    /**
     * Manual and file upload sub-layouts. setShangChuanFangShi keeps exactly one of them visible.
     */
    ConstraintLayout anywhereYYShangChuanFangShiWenJianLayout;
    ConstraintLayout anywhereYYShangChuanFangShiShouGongLayout;

    private String mParam1;
    private String mParam2;

    /**
     * Assigned in onCreateView. pm() and wsConnected() dereference it, so calling either before
     * onCreateView has run throws a NullPointerException.
     */
    protected CustomApplication app;
    /**
     * Host activity stored in onAttach. runOnUiThread, the drawable lookups and every host cast go
     * through it.
     */
    protected Activity mActivity;

    /**
     * Packs the two strings into the arguments bundle under ARG_PARAM1 and ARG_PARAM2, and
     * onCreate reads them back.
     */
    public static AnywhereYYFragment newInstance(String param1, String param2) {
        AnywhereYYFragment fragment = new AnywhereYYFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached with a Context that is
        // not an Activity.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // This must run before the pm() calls in the threads and in the notZh block further down.
        app = (CustomApplication) mActivity.getApplication();
        // Inflates whichever resource the layout field holds, so a subclass changes the screen by
        // assigning layout.
        View view = inflater.inflate(layout, container, false);

        anywhereYYMain = find(view, R.id.anywhereYYMain);
        anywhereYYSW = find(view, R.id.anywhereYYSW);
        anywhereYYPrirevia = find(view, R.id.anywhereYYPrirevia);
        anywhereYYZheZhao = find(view, R.id.anywhereYYZheZhao);

        // Raises the overlay above its siblings so that, once made visible, it draws over the
        // other children of the main layout.
        anywhereYYMain.bringChildToFront(anywhereYYZheZhao);

        anywhereYYLblYuYinPingTai = find(view, R.id.anywhereYYLblYuYinPingTai);
        anywhereYYLblPrireviaUserName = find(view, R.id.anywhereYYLblPrireviaUserName);
        anywhereYYLblPrireviaPinDao = find(view, R.id.anywhereYYLblPrireviaPinDao);
        anywhereYYLblPrireviaRoomPass = find(view, R.id.anywhereYYLblPrireviaRoomPass);
        anywhereYYLblPrireviaPath = find(view, R.id.anywhereYYLblPrireviaPath);
        anywhereYYLblYuYinDuiJiang = find(view, R.id.anywhereYYLblYuYinDuiJiang);
        anywhereYYLblYuYinMoShi = find(view, R.id.anywhereYYLblYuYinMoShi);
        anywhereYYLblPinDao = find(view, R.id.anywhereYYLblPinDao);
        anywhereYYLblJianQuanXinXi = find(view, R.id.anywhereYYLblJianQuanXinXi);
        anywhereYYLblShangChuanFangShi = find(view, R.id.anywhereYYLblShangChuanFangShi);
        anywhereYYLblJianQuanXinXiContent = find(view, R.id.anywhereYYLblJianQuanXinXiContent);
        anywhereYYLblShangChuanFangShiShouGongCertificate = find(view, R.id.anywhereYYLblShangChuanFangShiShouGongCertificate);
        // An empty tag gives getIntercom a value for getTag().toString() before any certificate
        // file has been picked.
        anywhereYYLblShangChuanFangShiShouGongCertificate.setTag("");
        anywhereYYLblShangChuanFangShiShouGongDeviceID = find(view, R.id.anywhereYYLblShangChuanFangShiShouGongDeviceID);
        // Same seeding for the device ID label.
        anywhereYYLblShangChuanFangShiShouGongDeviceID.setTag("");

        anywhereYYYuYinPingTaiSW = find(view, R.id.anywhereYYYuYinPingTaiSW);
        // Each handler selects the button before calling save(), and save reads isSelected().
        // Reversing the two calls would send the previous choice.
        anywhereYYYuYinPingTaiSW.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setYuYinPingTai((Button) v);
                save();
            }
        });

        anywhereYYYuYinPingTaiPrirevia = find(view, R.id.anywhereYYYuYinPingTaiPrirevia);
        anywhereYYYuYinPingTaiPrirevia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setYuYinPingTai((Button) v);
                save();
            }
        });

        // Enable and disable buttons. The choice is shared by both payloads, and save then forces
        // the platform that is not selected to disabled.
        anywhereYYYuYinDuiJiangKaiQi = find(view, R.id.anywhereYYYuYinDuiJiangKaiQi);
        anywhereYYYuYinDuiJiangKaiQi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setYuYinDuiJiang((Button) v);
                save();
            }
        });

        anywhereYYYuYinDuiJiangGuanBi = find(view, R.id.anywhereYYYuYinDuiJiangGuanBi);
        anywhereYYYuYinDuiJiangGuanBi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setYuYinDuiJiang((Button) v);
                save();
            }
        });

        anywhereYYYuYinMoShiTongBu = find(view, R.id.anywhereYYYuYinMoShiTongBu);
        anywhereYYYuYinMoShiTongBu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setYuYinMoShi((Button) v);
                save();
            }
        });

        anywhereYYYuYinMoShiDiYanChi = find(view, R.id.anywhereYYYuYinMoShiDiYanChi);
        anywhereYYYuYinMoShiDiYanChi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setYuYinMoShi((Button) v);
                save();
            }
        });

        // Upload mode buttons only switch the visible sub-layout and do not call save(). The mode
        // is sent with the next save, because getIntercom picks the AppID field from it.
        anywhereYYShangChuanFangShiShouGong = find(view, R.id.anywhereYYShangChuanFangShiShouGong);
        anywhereYYShangChuanFangShiShouGong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setShangChuanFangShi((Button) v);
            }
        });

        anywhereYYShangChuanFangShiWenJian = find(view, R.id.anywhereYYShangChuanFangShiWenJian);
        anywhereYYShangChuanFangShiWenJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setShangChuanFangShi((Button) v);
            }
        });

        anywhereYYBtnShangChuanFangShiShouGongCertificate = find(view, R.id.anywhereYYBtnShangChuanFangShiShouGongCertificate);
        anywhereYYBtnShangChuanFangShiShouGongCertificate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a document picker for openable content of any MIME type.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");

                // needExit is set before startActivityForResult so the value is in place by the
                // time the picker takes over.
                app.needExit = REQUEST_CODE_Certificate;
                mActivity.startActivityForResult(intent, REQUEST_CODE_Certificate);
            }
        });

        anywhereYYBtnShangChuanFangShiShouGongDeviceID = find(view, R.id.anywhereYYBtnShangChuanFangShiShouGongDeviceID);
        anywhereYYBtnShangChuanFangShiShouGongDeviceID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Device ID picker, built the same way as the certificate picker above.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");

                app.needExit = REQUEST_CODE_DeviceID;
                mActivity.startActivityForResult(intent, REQUEST_CODE_DeviceID);
            }
        });

        anywhereYYPinDaoText = find(view, R.id.anywhereYYPinDaoText);
        anywhereYYShangChuanFangShiShouGongAppIDText = find(view, R.id.anywhereYYShangChuanFangShiShouGongAppIDText);
        anywhereYYShangChuanFangShiShouGongCusKeyText = find(view, R.id.anywhereYYShangChuanFangShiShouGongCusKeyText);
        anywhereYYShangChuanFangShiShouGongCusSecretText = find(view, R.id.anywhereYYShangChuanFangShiShouGongCusSecretText);
        anywhereYYShangChuanFangShiShouGongLicenseKeyText = find(view, R.id.anywhereYYShangChuanFangShiShouGongLicenseKeyText);

        anywhereYYPrireviaUserNameText = find(view, R.id.anywhereYYPrireviaUserNameText);
        anywhereYYPrireviaPinDaoText = find(view, R.id.anywhereYYPrireviaPinDaoText);
        anywhereYYPrireviaRoomPassText = find(view, R.id.anywhereYYPrireviaRoomPassText);
        anywhereYYPrireviaPathText = find(view, R.id.anywhereYYPrireviaPathText);

        anywhereYYShangChuanFangShiWenJianAppIDText = find(view, R.id.anywhereYYShangChuanFangShiWenJianAppIDText);
        anywhereYYBtnShangChuanFangShiWenJianAppID = find(view, R.id.anywhereYYBtnShangChuanFangShiWenJianAppID);
        anywhereYYBtnShangChuanFangShiWenJianAppID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches between two input types. Trace: a field at 144 goes to 129 on one click
                // and back to 144 on the next, and a field at 128 also goes to 144. The drawable
                // set on the button follows the same branch.
                if (anywhereYYShangChuanFangShiWenJianAppIDText.getInputType() != 129 && anywhereYYShangChuanFangShiWenJianAppIDText.getInputType() != 128) {
                    anywhereYYShangChuanFangShiWenJianAppIDText.setInputType(129);
                    ((Button) v).setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_kejian));
                } else {
                    anywhereYYShangChuanFangShiWenJianAppIDText.setInputType(144);
                    ((Button) v).setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_bukejian));
                }
            }
        });

        anywhereYYBtnShangChuanFangShiShouGongAppID = find(view, R.id.anywhereYYBtnShangChuanFangShiShouGongAppID);
        anywhereYYBtnShangChuanFangShiShouGongAppID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle for the manual AppID field.
                if (anywhereYYShangChuanFangShiShouGongAppIDText.getInputType() != 129 && anywhereYYShangChuanFangShiShouGongAppIDText.getInputType() != 128) {
                    anywhereYYShangChuanFangShiShouGongAppIDText.setInputType(129);
                    ((Button) v).setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_kejian));
                } else {
                    anywhereYYShangChuanFangShiShouGongAppIDText.setInputType(144);
                    ((Button) v).setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_bukejian));
                }
            }
        });

        anywhereYYBtnShangChuanFangShiShouGongCusKey = find(view, R.id.anywhereYYBtnShangChuanFangShiShouGongCusKey);
        anywhereYYBtnShangChuanFangShiShouGongCusKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle for the customer key field.
                if (anywhereYYShangChuanFangShiShouGongCusKeyText.getInputType() != 129 && anywhereYYShangChuanFangShiShouGongCusKeyText.getInputType() != 128) {
                    anywhereYYShangChuanFangShiShouGongCusKeyText.setInputType(129);
                    ((Button) v).setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_kejian));
                } else {
                    anywhereYYShangChuanFangShiShouGongCusKeyText.setInputType(144);
                    ((Button) v).setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_bukejian));
                }
            }
        });

        anywhereYYBtnShangChuanFangShiShouGongCusSecret = find(view, R.id.anywhereYYBtnShangChuanFangShiShouGongCusSecret);
        anywhereYYBtnShangChuanFangShiShouGongCusSecret.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle for the customer secret field.
                if (anywhereYYShangChuanFangShiShouGongCusSecretText.getInputType() != 129 && anywhereYYShangChuanFangShiShouGongCusSecretText.getInputType() != 128) {
                    anywhereYYShangChuanFangShiShouGongCusSecretText.setInputType(129);
                    ((Button) v).setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_kejian));
                } else {
                    anywhereYYShangChuanFangShiShouGongCusSecretText.setInputType(144);
                    ((Button) v).setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_bukejian));
                }
            }
        });

        anywhereYYBtnShangChuanFangShiShouGongLicenseKey = find(view, R.id.anywhereYYBtnShangChuanFangShiShouGongLicenseKey);
        anywhereYYBtnShangChuanFangShiShouGongLicenseKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle for the license key field.
                if (anywhereYYShangChuanFangShiShouGongLicenseKeyText.getInputType() != 129 && anywhereYYShangChuanFangShiShouGongLicenseKeyText.getInputType() != 128) {
                    anywhereYYShangChuanFangShiShouGongLicenseKeyText.setInputType(129);
                    ((Button) v).setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_kejian));
                } else {
                    anywhereYYShangChuanFangShiShouGongLicenseKeyText.setInputType(144);
                    ((Button) v).setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_bukejian));
                }
            }
        });

        // These two lookups must come before the default selections below, because
        // setShangChuanFangShi changes their visibility and would hit null fields otherwise.
        anywhereYYShangChuanFangShiShouGongLayout = find(view, R.id.anywhereYYShangChuanFangShiShouGongLayout);
        anywhereYYShangChuanFangShiWenJianLayout = find(view, R.id.anywhereYYShangChuanFangShiWenJianLayout);

        // Default state shown before any data arrives: enabled, the DiYanChi mode, manual upload
        // and the Prirevia platform. None of these calls saves anything.
        setYuYinDuiJiang(anywhereYYYuYinDuiJiangKaiQi);
        setYuYinMoShi(anywhereYYYuYinMoShiDiYanChi);
        setShangChuanFangShi(anywhereYYShangChuanFangShiShouGong);
        // Runs last among the defaults, so the Prirevia panel is visible and the SW panel hidden
        // until setData decides otherwise.
        setYuYinPingTai(anywhereYYYuYinPingTaiPrirevia);

        // One-shot loader. It waits one second, then runs both queries off the UI thread. Any
        // exception is printed and the screen keeps its defaults, with no retry.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                    WSIntercomInfo i = pm().queryIntercom();
                    WSPrireviaIntercomInfo i2 = pm().queryPrireviaIntercom();
                    // Nothing is applied unless the SW info came back. A null Prirevia info is passed
                    // on, and setData skips the parts that need it.
                    if (i != null) {
                        // setData changes views, so it is posted to the UI thread instead of being
                        // called from this worker thread.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setData(i, i2);
                            }
                        });
                    } else {
                        Log.d("获得当前状态", "run:失败 ");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

        // Status poller. Each pass sleeps four seconds and then queries both platforms. An
        // exception is printed and ends only that pass, so the loop continues.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop condition is checked only at the start of a pass. After the host sets
                // notCloseWS or the connection drops, the pass in progress still sleeps and writes
                // one more status before the loop ends.
                while (!hostNotCloseWS() && wsConnected()) {
                    try {
                        Thread.sleep(1000 * 4);
                        // The SW and Prirevia blocks below write to the same two activity labels. In
                        // each pass the Prirevia updates are posted after the SW ones, unless Prirevia is
                        // disabled while SW is enabled, in which case the SW state stays on screen.
                        WSIntercomInfo i = pm().queryIntercom();

                        if (i != null) {
                            String finfo = "";
                            int fcolor = 0;
                            final String voiceStateLabelInfo = pm().gt("语音状态：");
                            String voiceStateInfo = "";
                            int voiceStateColor = 0;
                            // Three cases. Disabled hides the badge with white text. Status
                            // "calling" shows the kaiqi badge with #0FE177 text. Any other status
                            // of an enabled platform shows the duankai badge with #F80101 text.
                            if (!i.isIsenabled()) {
                                voiceStateInfo = pm().gt("未开启");
                                voiceStateColor = Color.parseColor("#FFFFFF");
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hostYYStateInfo().setVisibility(View.GONE);
                                    }
                                });

                            } else if (i.getStatus().equals("calling")) {
                                voiceStateInfo = pm().gt("通话中");
                                voiceStateColor = Color.parseColor("#0FE177");
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hostYYStateInfo().setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_yy_kaiqi));
                                        hostYYStateInfo().setVisibility(View.VISIBLE);
                                    }
                                });
                            } else {
                                voiceStateInfo = pm().gt("连接失败");
                                voiceStateColor = Color.parseColor("#F80101");
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hostYYStateInfo().setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_yy_duankai));
                                        hostYYStateInfo().setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                            finfo = voiceStateLabelInfo + voiceStateInfo;
                            fcolor = voiceStateColor;
                            // Final copies are needed because finfo and fcolor are reassigned, so
                            // the anonymous Runnable cannot capture them.
                            final String ffinfo = finfo;
                            final int ffcolor = fcolor;
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The label text is the prefix returned by gt followed by the
                                    // state text, both taken from pm().gt.
                                    hostYYInfo().setText(ffinfo);
                                    hostYYInfo().setTextColor(ffcolor);
                                }
                            });
                        } else {
                            Log.d("获得当前状态", "run:失败 ");
                        }

                        WSPrireviaIntercomInfo i2 = pm().queryPrireviaIntercom();

                        // Trace: with SW info null and Prirevia disabled, this block runs and
                        // hides the badge. With SW enabled and Prirevia disabled it is skipped.
                        // With Prirevia enabled it always runs and overwrites the SW text posted
                        // earlier in the pass.
                        if (i2 != null && (i2.isIsenabled() || i == null || !i.isIsenabled())) {
                            String finfo = "";
                            int fcolor = 0;
                            final String voiceStateLabelInfo = pm().gt("语音状态：");
                            String voiceStateInfo = "";
                            int voiceStateColor = 0;
                            if (!i2.isIsenabled()) {
                                voiceStateInfo = pm().gt("未开启");
                                voiceStateColor = Color.parseColor("#FFFFFF");
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hostYYStateInfo().setVisibility(View.GONE);
                                    }
                                });

                            } else if (i2.getStatus().equals("calling")) {
                                voiceStateInfo = pm().gt("通话中");
                                voiceStateColor = Color.parseColor("#0FE177");
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Visibility and background are set in the opposite order
                                        // from the SW block, with the same end state.
                                        hostYYStateInfo().setVisibility(View.VISIBLE);
                                        hostYYStateInfo().setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_yy_kaiqi));
                                    }
                                });
                            } else {
                                voiceStateInfo = pm().gt("连接失败");
                                voiceStateColor = Color.parseColor("#F80101");
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hostYYStateInfo().setVisibility(View.VISIBLE);
                                        hostYYStateInfo().setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_yy_duankai));
                                    }
                                });
                            }
                            finfo = voiceStateLabelInfo + voiceStateInfo;
                            fcolor = voiceStateColor;
                            final String ffinfo = finfo;
                            final int ffcolor = fcolor;
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hostYYInfo().setText(ffinfo);
                                    hostYYInfo().setTextColor(ffcolor);
                                }
                            });
                        } else {
                            Log.d("获得当前状态", "run:失败 ");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();

        // Runs synchronously while the view is created, so setData, which runs at least a second
        // later, still overwrites the upload-state labels set here.
        if (pm().notZh) {
            anywhereYYYuYinPingTaiPrirevia.setText(pm().gt("泰科易语音平台"));
            anywhereYYYuYinPingTaiSW.setText(pm().gt("声网"));
            anywhereYYLblYuYinPingTai.setText(pm().gt("语音平台"));
            anywhereYYLblPrireviaUserName.setText(pm().gt("显示名称"));
            anywhereYYLblPrireviaPinDao.setText(pm().gt("频道"));
            anywhereYYLblPrireviaRoomPass.setText(pm().gt("密码"));
            anywhereYYLblPrireviaPath.setText(pm().gt("服务地址"));
            anywhereYYLblYuYinDuiJiang.setText(pm().gt("语音对讲"));
            anywhereYYLblYuYinMoShi.setText(pm().gt("语音模式"));
            anywhereYYLblPinDao.setText(pm().gt("频道"));
            anywhereYYLblJianQuanXinXi.setText(pm().gt("鉴权信息"));
            // setTextSize with a single float uses scaled-pixel units, so this is 9sp.
            anywhereYYLblJianQuanXinXi.setTextSize(9);
            anywhereYYLblShangChuanFangShi.setText(pm().gt("上传方式"));
            anywhereYYYuYinDuiJiangKaiQi.setText(pm().gt("开启"));
            anywhereYYYuYinDuiJiangGuanBi.setText(pm().gt("关闭"));
            anywhereYYLblJianQuanXinXiContent.setText(pm().gt("未上传"));
            anywhereYYShangChuanFangShiShouGong.setText(pm().gt("手工录入"));
            anywhereYYShangChuanFangShiWenJian.setText(pm().gt("文件录入"));
            anywhereYYYuYinMoShiTongBu.setText(pm().gt("音视频同步"));
            // Same 9sp reduction for the sync mode button.
            anywhereYYYuYinMoShiTongBu.setTextSize(9);
            anywhereYYYuYinMoShiDiYanChi.setText(pm().gt("低延迟"));
            anywhereYYLblShangChuanFangShiShouGongCertificate.setText(pm().gt("未上传"));
            anywhereYYLblShangChuanFangShiShouGongDeviceID.setText(pm().gt("未上传"));
        }

        return view;
    }

    /**
     * Delegates to the host activity. save calls it from a worker thread.
     */
    public void showParentLoading() {
        ((AnyWhereActivity) mActivity).showLoading();
    }

    /**
     * Called from save's finally block, so it runs after every send attempt that took the lock.
     */
    public void hideParentLoading() {
        ((AnyWhereActivity) mActivity).hideLoading();
    }

    /**
     * Host hooks and the layout with its id prefix: Star360YYFragment runs this screen for the 360
     * camera through them, with its own layout, Star360Activity and app.Prirevia360StarPM.
     */
    protected int layout = R.layout.fragment_anywhere_yy;
    /**
     * Read by find() each time it resolves a view.
     */
    protected String idPrefix = "anywhereYY";

    <T extends View> T find(View view, int id) {
        // Looks up the entry name of id, replaces every "anywhereYY" in it with idPrefix, and
        // resolves that name as an id in the same package. Example: with idPrefix "abc",
        // anywhereYYPinDaoText resolves to the id named abcPinDaoText. getIdentifier returns 0
        // when no such name exists.
        return view.findViewById(getResources().getIdentifier(getResources().getResourceEntryName(id).replace("anywhereYY", idPrefix), "id", getResources().getResourcePackageName(id)));
    }

    /**
     * Protocol access point used for every query, set call and gt lookup in this class. A subclass
     * can return another manager.
     */
    protected ProtocolManager pm() {
        return app.PM;
    }

    /**
     * Read by the polling loop on its worker thread at the start of each pass.
     */
    protected boolean wsConnected() {
        return app.WSM.isConnect;
    }

    /**
     * The polling loop runs only while this returns false.
     */
    protected boolean hostNotCloseWS() {
        return ((AnyWhereActivity) mActivity).notCloseWS;
    }

    /**
     * Host badge view whose background and visibility the poller sets.
     */
    protected View hostYYStateInfo() {
        return ((AnyWhereActivity) mActivity).anywhereMainLblYYStateInfo;
    }

    /**
     * Host text label whose text and colour the poller sets.
     */
    protected TextView hostYYInfo() {
        return ((AnyWhereActivity) mActivity).anywhereMainLblYYInfo;
    }

    /**
     * The setter methods below treat each pair of buttons as a radio group. Both are cleared, then
     * the given one is selected. getIntercom and getPrireviaIntercom read the choice back through
     * isSelected(). The return value is the button's tag, so each of these buttons needs a tag
     * set, or toString() throws.
     */
    public String setYuYinDuiJiang(Button button) {

        anywhereYYYuYinDuiJiangKaiQi.setSelected(false);
        anywhereYYYuYinDuiJiangGuanBi.setSelected(false);

        anywhereYYYuYinDuiJiangKaiQi.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        anywhereYYYuYinDuiJiangGuanBi.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));

        button.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        button.setSelected(true);

        return button.getTag().toString();
    }

    /**
     * Clears both platform buttons, then selects the given one. The panel switch below reads the
     * selection it has just set, so it must stay after setSelected.
     */
    public String setYuYinPingTai(Button button) {

        anywhereYYYuYinPingTaiPrirevia.setSelected(false);
        anywhereYYYuYinPingTaiSW.setSelected(false);

        anywhereYYYuYinPingTaiPrirevia.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        anywhereYYYuYinPingTaiSW.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));

        button.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        button.setSelected(true);

        // Selecting Prirevia shows the Prirevia panel and hides the SW panel. Any other choice does the
        // opposite.
        if (anywhereYYYuYinPingTaiPrirevia.isSelected()) {
            anywhereYYSW.setVisibility(View.GONE);
            anywhereYYPrirevia.setVisibility(View.VISIBLE);
        } else {
            anywhereYYSW.setVisibility(View.VISIBLE);
            anywhereYYPrirevia.setVisibility(View.GONE);
        }
        return button.getTag().toString();
    }

    /**
     * Same radio behaviour for the sync and DiYanChi modes, with no panel to switch.
     */
    public String setYuYinMoShi(Button button) {
        anywhereYYYuYinMoShiTongBu.setSelected(false);
        anywhereYYYuYinMoShiDiYanChi.setSelected(false);

        anywhereYYYuYinMoShiTongBu.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        anywhereYYYuYinMoShiDiYanChi.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));

        button.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        button.setSelected(true);

        return button.getTag().toString();
    }

    /**
     * Same radio behaviour for the upload mode. It does not call save, so callers decide whether
     * the change is sent.
     */
    public String setShangChuanFangShi(Button button) {

        anywhereYYShangChuanFangShiShouGong.setSelected(false);
        anywhereYYShangChuanFangShiWenJian.setSelected(false);

        anywhereYYShangChuanFangShiShouGong.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        anywhereYYShangChuanFangShiWenJian.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));

        button.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        button.setSelected(true);

        if (anywhereYYShangChuanFangShiShouGong.isSelected()) {
            anywhereYYShangChuanFangShiShouGongLayout.setVisibility(View.VISIBLE);
            anywhereYYShangChuanFangShiWenJianLayout.setVisibility(View.GONE);
        } else {
            anywhereYYShangChuanFangShiShouGongLayout.setVisibility(View.GONE);
            anywhereYYShangChuanFangShiWenJianLayout.setVisibility(View.VISIBLE);
        }

        return button.getTag().toString();
    }

    /**
     * Fills the SW payload from the views. The enabled and sync values are shared with
     * getPrireviaIntercom, because both read the same two buttons.
     */
    public void getIntercom(WSSetIntercom data) {
        // Both flags come from the shared buttons, so the SW and Prirevia payloads start with the
        // same enabled and sync values until save overrides one.
        boolean isenabled = anywhereYYYuYinDuiJiangKaiQi.isSelected();
        boolean isSync = anywhereYYYuYinMoShiTongBu.isSelected();
        String shouGongAppid = anywhereYYShangChuanFangShiShouGongAppIDText.getText().toString();
        // The manual AppID is the default. Trace: with file mode selected, the file field's text
        // replaces it. With manual mode selected, the file field is ignored.
        String appid = shouGongAppid;
        if (anywhereYYShangChuanFangShiWenJian.isSelected()) {
            appid = anywhereYYShangChuanFangShiWenJianAppIDText.getText().toString();
        }
        String channelId = anywhereYYPinDaoText.getText().toString();
        String customerkey = anywhereYYShangChuanFangShiShouGongCusKeyText.getText().toString();
        String customersecret = anywhereYYShangChuanFangShiShouGongCusSecretText.getText().toString();
        String licencekey = anywhereYYShangChuanFangShiShouGongLicenseKeyText.getText().toString();
        // Tag values, not the label text. They stay at the empty string seeded in onCreateView
        // until something else sets the tags.
        String certificate = anywhereYYLblShangChuanFangShiShouGongCertificate.getTag().toString();
        String deviceid = anywhereYYLblShangChuanFangShiShouGongDeviceID.getTag().toString();

        data.getParams().setIsenabled(isenabled);
        data.getParams().setSync(isSync);
        data.getParams().setAppid(appid);
        data.getParams().setChannelid(channelId);
        data.getParams().setCustomerkey(customerkey);
        data.getParams().setCustomersecret(customersecret);
        data.getParams().setLicensekey(licencekey);
        data.getParams().setCertificate(certificate);
        data.getParams().setDeviceid(deviceid);
    }

    /**
     * Fills the Prirevia payload from the Prirevia panel's fields and the shared enabled and sync
     * buttons.
     */
    public void getPrireviaIntercom(WSSetPrireviaIntercom data) {
        // Same shared enabled and sync buttons as getIntercom.
        boolean isenabled = anywhereYYYuYinDuiJiangKaiQi.isSelected();
        boolean isSync = anywhereYYYuYinMoShiTongBu.isSelected();
        String user_name = anywhereYYPrireviaUserNameText.getText().toString();
        String room_name = anywhereYYPrireviaPinDaoText.getText().toString();
        String room_pass = anywhereYYPrireviaRoomPassText.getText().toString();
        String path = anywhereYYPrireviaPathText.getText().toString();

        data.getParams().setIsenabled(isenabled);
        data.getParams().setSync(isSync);
        data.getParams().setUser_name(user_name);
        data.getParams().setRoom_name(room_name);
        data.getParams().setRoom_pass(room_pass);
        data.getParams().setPath(path);
    }

    /**
     * Sends both payloads on a new thread on each call. Only one send can run at a time, guarded
     * by the instance's lock.
     */
    public void save() {
        // The platform choice is captured on the calling thread before the thread starts, while
        // the other field values are read later, when the thread runs getIntercom.
        final boolean finalisPrirevia = anywhereYYYuYinPingTaiPrirevia.isSelected();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // When tryLock returns false, the thread ends without building or sending
                // anything, so this call's values are not sent.
                if (lock.tryLock()) {
                    try {
                        // Called inside try, and hideParentLoading is in finally, so the loading
                        // state is always cleared once the lock has been taken.
                        showParentLoading();

                        WSSetIntercom wsSetIntercom = new WSSetIntercom();
                        getIntercom(wsSetIntercom);

                        WSSetPrireviaIntercom wsSetPrireviaIntercom = new WSSetPrireviaIntercom();
                        getPrireviaIntercom(wsSetPrireviaIntercom);

                        // Trace: with the Prirevia platform and the enable button selected, the SW
                        // payload goes out disabled and the Prirevia payload enabled. With SW
                        // selected, it is the reverse.
                        if (finalisPrirevia) {
                            wsSetIntercom.getParams().setIsenabled(false);
                        } else {
                            wsSetPrireviaIntercom.getParams().setIsenabled(false);
                        }

                        // SW is sent first and Prirevia second, with 50 ms between them and 100 ms
                        // after, before the lock is released.
                        pm().setIntercom(wsSetIntercom);
                        Thread.sleep(50);
                        pm().setPrireviaIntercom(wsSetPrireviaIntercom);
                        Thread.sleep(100);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("设置", "run:失败 ");
                    } finally {
                        // Released before hiding the loading state. A save started by a click
                        // during that short gap can take the lock.
                        lock.unlock();
                        hideParentLoading();
                    }
                }
            }
        }).start();
    }

    /**
     * Called on the UI thread by the loader. Either argument may be null, and each part below
     * checks what it needs.
     */
    public void setData(WSIntercomInfo intercomInfo, WSPrireviaIntercomInfo prireviaIntercomInfo) {
        if (intercomInfo != null) {
            // The SW channel field is filled only from SW info.
            anywhereYYPinDaoText.setText(intercomInfo.getChannelid());
            // Sets the same uploaded or not-uploaded text on all three labels, based on one flag.
            if (intercomInfo.isIsexisted()) {
                anywhereYYLblJianQuanXinXiContent.setText(pm().gt("已上传"));
                anywhereYYLblShangChuanFangShiShouGongCertificate.setText(pm().gt("已上传"));
                anywhereYYLblShangChuanFangShiShouGongDeviceID.setText(pm().gt("已上传"));
            } else {
                anywhereYYLblJianQuanXinXiContent.setText(pm().gt("未上传"));
                anywhereYYLblShangChuanFangShiShouGongCertificate.setText(pm().gt("未上传"));
                anywhereYYLblShangChuanFangShiShouGongDeviceID.setText(pm().gt("未上传"));
            }
            // Trace: a locally generated config selects manual mode and puts the AppID in the
            // manual field. Otherwise file mode is selected and the AppID goes to the file field,
            // leaving the other AppID field unchanged.
            if (intercomInfo.isIslocalgenerated()) {
                setShangChuanFangShi(anywhereYYShangChuanFangShiShouGong);
                anywhereYYShangChuanFangShiShouGongAppIDText.setText(intercomInfo.getAppid());
            } else {
                setShangChuanFangShi(anywhereYYShangChuanFangShiWenJian);
                anywhereYYShangChuanFangShiWenJianAppIDText.setText(intercomInfo.getAppid());
            }

            // The manual credential fields are filled in either mode, so switching modes later
            // still shows the loaded keys.
            anywhereYYShangChuanFangShiShouGongCusKeyText.setText(intercomInfo.getCustomerkey());
            anywhereYYShangChuanFangShiShouGongCusSecretText.setText(intercomInfo.getCustomersecret());
            anywhereYYShangChuanFangShiShouGongLicenseKeyText.setText(intercomInfo.getLicensekey());
        }

        // The Prirevia fields are filled whenever the Prirevia info is present, even if the SW info is
        // null.
        if (prireviaIntercomInfo != null) {
            anywhereYYPrireviaUserNameText.setText(prireviaIntercomInfo.getUser_name());
            anywhereYYPrireviaPinDaoText.setText(prireviaIntercomInfo.getRoom_name());
            anywhereYYPrireviaRoomPassText.setText(prireviaIntercomInfo.getRoom_pass());
            anywhereYYPrireviaPathText.setText(prireviaIntercomInfo.getPath());
        }

        // Needs both infos. If either is missing, the platform, enable and mode buttons keep their
        // previous state, which on first load are the defaults from onCreateView.
        if (intercomInfo != null && prireviaIntercomInfo != null) {
            if (!intercomInfo.isIsenabled() && !prireviaIntercomInfo.isIsenabled()) {
                setYuYinPingTai(anywhereYYYuYinPingTaiPrirevia);

                if (prireviaIntercomInfo.isIsenabled()) {
                    setYuYinDuiJiang(anywhereYYYuYinDuiJiangKaiQi);
                } else {
                    setYuYinDuiJiang(anywhereYYYuYinDuiJiangGuanBi);
                }
                if (prireviaIntercomInfo.isSync()) {
                    setYuYinMoShi(anywhereYYYuYinMoShiTongBu);
                } else {
                    setYuYinMoShi(anywhereYYYuYinMoShiDiYanChi);
                }

            }

            // An enabled Prirevia decides the result: the Prirevia platform is shown with its sync
            // value. Otherwise the SW platform is shown with SW's enabled and sync values,
            // including when neither platform is enabled.
            if (prireviaIntercomInfo.isIsenabled()) {
                setYuYinPingTai(anywhereYYYuYinPingTaiPrirevia);
                if (prireviaIntercomInfo.isIsenabled()) {
                    setYuYinDuiJiang(anywhereYYYuYinDuiJiangKaiQi);
                } else {
                    setYuYinDuiJiang(anywhereYYYuYinDuiJiangGuanBi);
                }
                if (prireviaIntercomInfo.isSync()) {
                    setYuYinMoShi(anywhereYYYuYinMoShiTongBu);
                } else {
                    setYuYinMoShi(anywhereYYYuYinMoShiDiYanChi);
                }
            } else {
                // Trace: SW enabled with sync, and Prirevia disabled, gives the SW platform, the
                // enable button and the TongBu mode. With both disabled, it gives SW, the disable
                // button and SW's own sync value.
                setYuYinPingTai(anywhereYYYuYinPingTaiSW);
                if (intercomInfo.isIsenabled()) {
                    setYuYinDuiJiang(anywhereYYYuYinDuiJiangKaiQi);
                } else {
                    setYuYinDuiJiang(anywhereYYYuYinDuiJiangGuanBi);
                }
                if (intercomInfo.isSync()) {
                    setYuYinMoShi(anywhereYYYuYinMoShiTongBu);
                } else {
                    setYuYinMoShi(anywhereYYYuYinMoShiDiYanChi);
                }
            }
        }
    }

    /**
     * Snapshot of all fields, taken by keyBoardShow. While it is still null, any keyBoardHide
     * saves, because equals(null) returns false.
     */
    private String oldText;

    /**
     * Records the joined field text so that keyBoardHide can tell whether anything was edited.
     */
    public void keyBoardShow() {
        oldText = getAllEdittext();
    }

    /**
     * Joins all ten edit fields, from both platforms, in a fixed order. The order must match
     * between the two calls for the comparison to mean anything.
     */
    public String getAllEdittext() {
        String text = anywhereYYPinDaoText.getText().toString() + anywhereYYShangChuanFangShiShouGongAppIDText.getText().toString() +
                anywhereYYShangChuanFangShiShouGongCusKeyText.getText().toString() +
                anywhereYYShangChuanFangShiShouGongCusSecretText.getText().toString() +
                anywhereYYShangChuanFangShiShouGongLicenseKeyText.getText().toString() +
                anywhereYYShangChuanFangShiWenJianAppIDText.getText().toString() +
                anywhereYYPrireviaUserNameText.getText().toString() +
                anywhereYYPrireviaPinDaoText.getText().toString() + anywhereYYPrireviaRoomPassText.getText().toString() + anywhereYYPrireviaPathText.getText().toString();
        return text;
    }

    /**
     * Clears focus from every field first, then saves only if the joined text differs from the
     * snapshot, so closing the keyboard with no edits sends nothing.
     */
    public void keyBoardHide() {
        anywhereYYPinDaoText.clearFocus();
        anywhereYYShangChuanFangShiShouGongAppIDText.clearFocus();
        anywhereYYShangChuanFangShiShouGongCusKeyText.clearFocus();
        anywhereYYShangChuanFangShiShouGongCusSecretText.clearFocus();
        anywhereYYShangChuanFangShiShouGongLicenseKeyText.clearFocus();
        anywhereYYShangChuanFangShiWenJianAppIDText.clearFocus();
        anywhereYYPrireviaUserNameText.clearFocus();
        anywhereYYPrireviaPinDaoText.clearFocus();
        anywhereYYPrireviaRoomPassText.clearFocus();
        anywhereYYPrireviaPathText.clearFocus();

        String newText = getAllEdittext();
        if (!newText.equals(oldText)) {
            save();
        }
    }

    /**
     * Shows this fragment's own overlay, separate from the host loading state that save uses.
     */
    public void showLoading() {
        anywhereYYZheZhao.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        anywhereYYZheZhao.setVisibility(View.GONE);
    }

    /**
     * One lock per fragment instance. Every save thread of this fragment competes for it, and a
     * failed tryLock drops that save.
     */
    private NonReentrantLock lock = new NonReentrantLock();
    /**
     * Bundle keys shared by newInstance and onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
}
