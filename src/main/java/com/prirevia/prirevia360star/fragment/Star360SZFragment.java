/*
 * Settings fragment that copies cached camera settings into paired toggle buttons, wheels and text
 * fields, and sends edits back to the device. Values come in through setData, which reads the
 * objects cached on app.Prirevia360StarPM one second after the view is built. They go out through
 * getter methods that rebuild request objects from the controls, called by save methods that run
 * on worker threads. The selected flag of each toggle button is the state those getters read, so a
 * toggle must always be changed through its setter method. Text fields are saved as a batch by
 * keyBoardHide, which compares them with snapshots taken by keyBoardShow. Overlay images are
 * listed and drawn by BindBudiUI and edited through the hosting Star360Activity.
 */
package com.prirevia.prirevia360star.fragment;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prirevia.anywhere.CustomApplication;
import com.prirevia.anywhere.R;
import com.prirevia.anywhere.tool.NonReentrantLock;
import com.prirevia.prirevia360star.mainactivity.Star360Activity;
import com.prirevia.prirevia360star.obj.WSSetDisplayScreen;
import com.prirevia.prirevia360star.obj.WSSetLight;
import com.prirevia.prirevia360star.obj.WSSetWSHttpPort;
import com.prirevia.prirevia360star.obj.WSSetWsSecret;
import com.prirevia.prirevia360star.obj.params.Star360WSAI;
import com.prirevia.prirevia360star.obj.params.Star360WSIrcut;
import com.prirevia.prirevia360star.obj.params.Star360WSNetwork;
import com.prirevia.prirevia360star.obj.params.Star360WSNetworkInfo;
import com.prirevia.prirevia360star.obj.params.Star360WSPtzControl;
import com.prirevia.prirevia360star.obj.params.Star360WSReboot;
import com.prirevia.prirevia360star.obj.params.Star360WSRemote;
import com.prirevia.prirevia360star.otherview.LiveModeAutoLocateHorizontalView;
import com.prirevia.prirevia360star.otherview.LiveModeListAdapter;
import com.prirevia.prirevia360star.otherview.Star360EditPassAlert;
import com.prirevia.prirevia360star.otherview.WheelView;
import com.prirevia.prirevia360star.tool.LaoLaiUtil;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Settings screen for the connected camera. Each toggle, wheel and text field maps to one group of
 * device settings. A change is pushed through app.Prirevia360StarPM on a new background thread. Every
 * save path and the reboot button share one lock and use tryLock, so a save that starts while
 * another holds the lock is skipped, not queued.
 */
public class Star360SZFragment extends Fragment {
    /**
     * Bundle keys. newInstance stores the two string arguments under these keys and onCreate reads
     * them back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Request code that addBudi passes to startActivityForResult and also stores in app.needExit
     * before the picker opens. The call goes through mActivity, so the result reaches the hosting
     * activity rather than this fragment.
     */
    public static final int REQUEST_CODE_SINGLE_SZ_ADD_BUDI = 21411;//增加水印
    public static final int REQUEST_CODE_SINGLE_SZ_EDIT_BUDI = 21413;//修改水印

    public static final int REQUEST_CODE_SINGLE_SZ_SEL_BUDI = 21412;//选择水印
    /**
     * Set in onAttach. onCreateView and almost every handler use it, and many cast it to
     * Star360Activity, so the fragment must be attached to that activity before its view is built.
     */
    protected Activity mActivity;
    //参数1
    private String mParam1;
    private String mParam2;
    /**
     * Snapshots of text-field contents taken by keyBoardShow and compared by keyBoardHide to
     * decide which groups to save. oldTextIP holds the four manual network fields joined into one
     * string, so a change in any of them triggers saveIP.
     */
    private String oldTextIP;
    private String oldTextCloudService;
    private String oldTextPort;
    private String oldTextGuoLvShiJian;
    private String oldTextNightToDay;
    private String oldTextDayToNight;
    ConstraintLayout star360SZZheZhao;
    TextView star360SZLblShuJuTongBuShiJian;
    TextView star360SZLblShuJuTongBuShiJianInfo;
    TextView star360SZLblXiangJiIP;
    Button star360SZXiangJiIPDHCP;
    Button star360SZXiangJiIPShouDong;
    TextView star360SZLblXiangJiPort;
    EditText star360SZXiangJiPortText;
    LinearLayout star360SZIPSD;
    /**
     * Snapshots of the PTZ address, user, password and the two height fields, filled by
     * keyBoardShow. A difference in any one of them makes keyBoardHide call saveQiuJiSZ.
     */
    private String oldstar360SZCamGaoDuText;
    private String oldstar360SZQiuJiYongHuMingText;
    private String oldstar360SZQiuJiIPDiZhiText;
    private String oldstar360SZQiuJiGaoDuText;
    private String oldstar360SZQiuJiMiMaText;
    /**
     * Fields marked with BindView are filled by ButterKnife.bind in onCreateView. The unannotated
     * view fields are looked up with findViewById in the same method, so no view field may be used
     * before onCreateView runs.
     */
    @BindView(R.id.star360SZQiuJiIPDiZhiText)
    EditText star360SZQiuJiIPDiZhiText;
    @BindView(R.id.star360SZQiuJiYongHuMingText)
    EditText star360SZQiuJiYongHuMingText;
    @BindView(R.id.star360SZQiuJiMiMaText)
    EditText star360SZQiuJiMiMaText;
    @BindView(R.id.star360SZLblQiuJIAnZhuangFangXiang)
    public TextView star360SZLblQiuJIAnZhuangFangXiang;
    @BindView(R.id.star360SZQiuJIAnZhuangFangXiangZhengZhuang)
    Button star360SZQiuJIAnZhuangFangXiangZhengZhuang;
    @BindView(R.id.star360SZQiuJIAnZhuangFangXiangDaoZhuang)
    Button star360SZQiuJIAnZhuangFangXiangDaoZhuang;
    @BindView(R.id.star360SZQiuJiGaoDuLabel)
    public TextView star360SZQiuJiGaoDuLabel;
    @BindView(R.id.star360SZQiuJiGaoDuLabel2)
    public TextView star360SZQiuJiGaoDuLabel2;
    @BindView(R.id.star360SZQiuJiGaoDuText)
    EditText star360SZQiuJiGaoDuText;
    @BindView(R.id.star360SZLblAISheZhi)
    public TextView star360SZLblAISheZhi;
    @BindView(R.id.star360SZLblQiDongAI)
    public TextView star360SZLblQiDongAI;
    @BindView(R.id.star360SZQiDongAIKaiQi)
    Button star360SZQiDongAIKaiQi;
    @BindView(R.id.star360SZQiDongAIGuanBi)
    Button star360SZQiDongAIGuanBi;
    @BindView(R.id.star360SZLblShiBieZhongLei)
    public TextView star360SZLblShiBieZhongLei;
    @BindView(R.id.star360SZShiBieZhongLeiRenYuan)
    Button star360SZShiBieZhongLeiRenYuan;
    @BindView(R.id.star360SZShiBieZhongLeiCheLiang)
    Button star360SZShiBieZhongLeiCheLiang;
    @BindView(R.id.star360SZShiBieZhongLeiQuanBu)
    Button star360SZShiBieZhongLeiQuanBu;
    @BindView(R.id.star360SZLblZhiXinDu)
    public TextView star360SZLblZhiXinDu;
    /**
     * Confidence wheel. Its items are the strings 50 to 99, and getAISZ parses the selected one as
     * an integer.
     */
    WheelView star360SZZhiXinDuWV;
    @BindView(R.id.star360SZLblQiuJiMuBiaoZhuiZong)
    public TextView star360SZLblQiuJiMuBiaoZhuiZong;
    @BindView(R.id.star360SZLblQiDongZhuiZong)
    public TextView star360SZLblQiDongZhuiZong;
    @BindView(R.id.star360SZQiDongZhuiZongKaiQi)
    Button star360SZQiDongZhuiZongKaiQi;
    @BindView(R.id.star360SZQiDongZhuiZongGuanBi)
    Button star360SZQiDongZhuiZongGuanBi;
    @BindView(R.id.star360SZLblQiuJiIPDiZhi)
    public TextView star360SZLblQiuJiIPDiZhi;
    @BindView(R.id.star360SZLblQiuJiYongHuMing)
    public TextView star360SZLblQiuJiYongHuMing;
    @BindView(R.id.star360SZQiuJiMiMaLabel)
    public TextView star360SZQiuJiMiMaLabel;
    @BindView(R.id.star360SZCamAnZhuangFangXiangZhengZhuang)
    Button star360SZCamAnZhuangFangXiangZhengZhuang;
    @BindView(R.id.star360SZCamAnZhuangFangXiangDaoZhuang)
    Button star360SZCamAnZhuangFangXiangDaoZhuang;
    @BindView(R.id.star360SZCamGaoDuText)
    EditText star360SZCamGaoDuText;
    @BindView(R.id.star360SZLblCamAnZhuangFangXiang)
    public TextView star360SZLblCamAnZhuangFangXiang;
    @BindView(R.id.star360SZCamGaoDuLabel)
    public TextView star360SZCamGaoDuLabel;
    @BindView(R.id.star360SZCamGaoDuLabel2)
    public TextView star360SZCamGaoDuLabel2;
    /**
     * Wheel for the zero-position field-of-view angle, holding -180 to 180. getQiuJiSZ sends the
     * selected item as horizontal_angle.
     */
    WheelView star360SZLingWeiShiChangJiaJiaoWV;
    @BindView(R.id.star360SZLblLingWeiShiChangJiaJiao)
    public TextView star360SZLblLingWeiShiChangJiaJiao;


    Button star360SZYuanChengFuWuKaiQi;
    Button star360SZYuanChengFuWuGuanBi;
    TextView star360SZLblIPDiZhi;
    EditText star360SZIPDiZhiText;
    TextView star360SZLblZiWangYanMa;
    EditText star360SZZiWangYanMaText;
    TextView star360SZLblMoRenWangGuan;
    EditText star360SZMoRenWangGuanText;
    TextView star360SZLblDNS;
    EditText star360SZDNSText;
    Button star360SZLEDXianShiPingKaiQi;
    Button star360SZLEDXianShiPingGuanBi;
    Button star360SZZhiShiDengKaiQi;
    Button star360SZZhiShiDengGuanBi;
    Button star360SZUSBCunChuKaiQi;
    Button star360SZUSBCunChuGuanBi;
    EditText star360SZYuanChengFuWu2Text;
    public Button star360SZBtnChongQiXiangJi;
    Button star360SZLogoBuDiKaiQi;
    Button star360SZLogoBuDiGuanBi;
    ConstraintLayout star360SZLogoBuDi;
    Button star360SZBtnBuDi1Del;
    Button star360SZBtnBuDi2Del;
    Button star360SZBtnBuDi3Del;
    Button star360SZBtnBuDi4Del;
    Button star360SZBtnBuDi5Del;

    /**
     * Application object, cast from mActivity in onCreateView. Its Prirevia360StarPM member sends
     * every setting and holds the cached values setData reads, and its CurrentCam member supplies
     * the camera IP and port used for overlay images.
     */
    CustomApplication app;
    Button star360SZDengLuYanZhangKaiQi;
    Button star360SZDengLuYanZhangGuanBi;
    Button star360SZXiuGaiDengLuMiMaXiuGai;
    /**
     * Password dialog, built once in onCreateView and reused. editPassAlertShow clears its fields
     * and sets its listeners again each time it is shown.
     */
    public Star360EditPassAlert editPassAlert;

    /**
     * Factory method. The two arguments travel in the fragment's Bundle so they survive
     * re-creation of the fragment, and onCreate copies them back out.
     */
    public static Star360SZFragment newInstance(String param1, String param2) {
        Star360SZFragment fragment = new Star360SZFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built without newInstance. In that case both
        // parameters stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    ConstraintLayout star360SZLEDXianShiPing;

    TextView star360SZLblLEDXianShiPing;
    TextView star360SZLblZhiShiDeng;
    TextView star360SZLblUSBCunChu;
    TextView star360SZLblYuanChengFuWu;
    TextView star360SZLblRiYeZhuanHuan;
    TextView star360SZLblLingMinDu;
    TextView star360SZLblGuoLvShiJian;
    TextView star360SZLblBaiTianShiJian;
    TextView star360SZLblBuGuangDengLiangDu;
    TextView star360SZLblDengLuYanZhang;
    TextView star360SZLblXiuGaiDengLuMiMa;
    TextView star360SZLblZhi;
    TextView star360SZLblLogoBuDi;

    /**
     * Display labels and internal values are parallel lists, so the same index names the same mode
     * in both. Handlers always look up the value list, which means the Chinese mode names stay the
     * internal keys whichever label language is shown.
     */
    List<String> SZRiYeModeList;
    List<String> SZRiYeModeListValue;
    /**
     * Sensitivity wheel items 0 to 4. SZLingMinDuListValue holds the device threshold for each
     * index, for example index 2 maps to 22. setData uses that list to go from a device value back
     * to an index.
     */
    List<String> SZLingMinDuList;
    List<String> SZLingMinDuListValue;
    /**
     * Fill-light brightness items 0 to 100, filled in onCreateView. Each item's text equals its
     * index, so the selected position and the sent value always match.
     */
    List<String> BGDLDListValue;
    List<String> SZLingWeiShiChangJiaJiaoList;
    List<String> SZZhiXinDuList;
    /**
     * Filter-time labels and their seconds, aligned by index. The last entry is the custom choice:
     * its value is -1, and its seconds come from star360SZGuoLvShiJianTextZiDingYi.
     */
    List<String> SZGuoLvShiJianList;
    List<String> SZGuoLvShiJianListValue;
    TextView star360SZGuoLvShiJianTextZiDingYi;
    LiveModeAutoLocateHorizontalView star360SZRiYeMoShiSelect;
    ConstraintLayout star360SZLingMinDu;
    WheelView star360SZLingMinDuWV;
    WheelView star360SZBuGuangDengLiangDuWV;
    ConstraintLayout star360SZGuoLvShiJian;
    ConstraintLayout star360SZGuoLvShiJianZiDingYi;
    WheelView star360SZGuoLvShiJianWV;
    ConstraintLayout star360SZBaiTianShiJian;
    Button star360SZBaiTianShiJianText;
    Button star360SZBtnTimeNightToDay;
    EditText star360SZeditTextTimeNightToDay;
    Button star360SZBtnTimeDayToNight;
    EditText star360SZeditTextTimeDayToNight;
    ConstraintLayout star360SZBuGuangDengLiangDu;
    /**
     * Shared by the reboot button and every save method. Each one pairs a successful tryLock with
     * unlock in a finally block on the same worker thread. When tryLock fails, the whole action
     * does nothing: no request and no loading overlay.
     */
    private NonReentrantLock lock = new NonReentrantLock();
    CircleImageView star360SZBtnBuDi1;
    CircleImageView star360SZBtnBuDi2;
    CircleImageView star360SZBtnBuDi3;
    CircleImageView star360SZBtnBuDi4;
    CircleImageView star360SZBtnBuDi5;
    LinearLayout star360SZBuDiContent;

    /**
     * Shows only the rows that apply to a day/night mode, keyed by the internal value, not the
     * shown label. It first hides the sensitivity, filter-time, custom and daytime rows and shows
     * fill-light brightness. Auto then shows sensitivity and filter time and hides brightness.
     * Daytime hides brightness too, so no row remains. Night keeps only brightness. Timing adds
     * the daytime row. Any other string, such as the empty one setData passes for an unknown
     * device mode, leaves only brightness.
     */
    public void updateUi_RiYe(String typeval) {
        star360SZLingMinDu.setVisibility(View.GONE);//灵敏度
        star360SZGuoLvShiJian.setVisibility(View.GONE);//过滤时间
        star360SZGuoLvShiJianZiDingYi.setVisibility(View.GONE);
        star360SZBaiTianShiJian.setVisibility(View.GONE);//白天时间
        star360SZBuGuangDengLiangDu.setVisibility(View.VISIBLE);
        if (typeval.equals("自动")) {
            star360SZLingMinDu.setVisibility(View.VISIBLE);//灵敏度
            star360SZGuoLvShiJian.setVisibility(View.VISIBLE);//过滤时间
            // Runs after the filter-time row is made visible, because whether the custom row shows
            // depends on the item the filter-time wheel currently holds.
            checkShowStar360SZGuoLvShiJianTextZiDingYi();
            star360SZBuGuangDengLiangDu.setVisibility(View.GONE);

        } else if (typeval.equals("白天")) {
            star360SZBuGuangDengLiangDu.setVisibility(View.GONE);

        } else if (typeval.equals("夜晚")) {

        } else if (typeval.equals("定时")) {
            star360SZBaiTianShiJian.setVisibility(View.VISIBLE);//白天时间
        }
    }

    /**
     * Compares the wheel's selected text with gt("自定义"). That is the same call that produced the
     * last filter-time item in onCreateView, so the custom row shows only while that final entry
     * is selected.
     */
    private void checkShowStar360SZGuoLvShiJianTextZiDingYi() {
        String curSelGuoLvShiJian = star360SZGuoLvShiJianWV.getItems().get(star360SZGuoLvShiJianWV.getSelectedPosition());
        if (curSelGuoLvShiJian.equals(app.Prirevia360StarPM.gt("自定义"))) {
            star360SZGuoLvShiJianZiDingYi.setVisibility(View.VISIBLE);
        } else {
            star360SZGuoLvShiJianZiDingYi.setVisibility(View.GONE);

        }
    }

    ConstraintLayout star360SZXiuGaiDengLuMiMa;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // app comes from mActivity, which onAttach has already set. Almost everything below reads
        // app.Prirevia360StarPM, so this assignment must stay first.
        app = (CustomApplication) mActivity.getApplication();
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.star360_fragment_star360_sz, container, false);
        // Fills every BindView field. Those fields are null until this call, and several of them
        // are used further down in this method.
        ButterKnife.bind(this, view);
        // The dialog is built here, with the activity as context, once per view creation.
        editPassAlert = new Star360EditPassAlert(mActivity, R.style.CustomDialog);
        //RiYe
        BGDLDListValue = new ArrayList<>();
        // Loop runs 101 times so the brightness wheel covers 0 through 100 inclusive.
        for (int i = 0; i < 101; i++) {
            BGDLDListValue.add("" + i);
        }
        star360SZLblBuGuangDengLiangDu = view.findViewById(R.id.star360SZLblBuGuangDengLiangDu);
        star360SZBuGuangDengLiangDu = view.findViewById(R.id.star360SZBuGuangDengLiangDu);
        star360SZBuGuangDengLiangDuWV = view.findViewById(R.id.star360SZBuGuangDengLiangDuWV);
        star360SZBuGuangDengLiangDuWV.setItems(BGDLDListValue);
        star360SZBuGuangDengLiangDuWV.selectIndex(0);
        // Only onWheelItemSelected calls saveRY. onWheelItemChanged merely logs, so positions
        // reported through that callback send nothing.
        star360SZBuGuangDengLiangDuWV.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onWheelItemSelected(WheelView view, int position) {
                String str = view.getItems().get(position);
                Log.d("滑动选中", "onWheelItemSelected: " + str);
                saveRY();
            }

            @Override
            public void onWheelItemChanged(WheelView view, int position) {
                String str = view.getItems().get(position);
                Log.d("滑动选中", "onWheelItemChanged: " + str);
            }
        });

        star360SZLingMinDu = view.findViewById(R.id.star360SZLingMinDu);
        star360SZGuoLvShiJian = view.findViewById(R.id.star360SZGuoLvShiJian);
        star360SZGuoLvShiJianZiDingYi = view.findViewById(R.id.star360SZGuoLvShiJianZiDingYi);
        star360SZBaiTianShiJian = view.findViewById(R.id.star360SZBaiTianShiJian);
        SZRiYeModeList = new ArrayList<>();
        // notZh picks English labels. The value list built below is identical in both branches, so
        // the language never changes what is sent to the camera.
        if (app.Prirevia360StarPM.notZh) {
            SZRiYeModeList.add("Auto");
            SZRiYeModeList.add("daytime");
            SZRiYeModeList.add("Night");
            SZRiYeModeList.add("Timing");
        } else {
            SZRiYeModeList.add("自动");
            SZRiYeModeList.add("白天");
            SZRiYeModeList.add("夜晚");
            SZRiYeModeList.add("定时");
        }
        SZRiYeModeListValue = new ArrayList<>();
        SZRiYeModeListValue.add("自动");
        SZRiYeModeListValue.add("白天");
        SZRiYeModeListValue.add("夜晚");
        SZRiYeModeListValue.add("定时");


        star360SZRiYeMoShiSelect = view.findViewById(R.id.star360SZRiYeMoShiSelect);
        star360SZRiYeMoShiSelect.nameex = "9527";

        LiveModeListAdapter adapterRY = new LiveModeListAdapter(mActivity, SZRiYeModeList);
        star360SZRiYeMoShiSelect.setAdapter(adapterRY);
        // The position is mapped through the value list, for example position 3 gives 定时.
        // updateUi_RiYe then shows the daytime row, and saveRY sends the new mode. The isShown
        // check skips both steps while the selector or any ancestor is hidden or detached.
        star360SZRiYeMoShiSelect.setOnSelectedPositionChangedListener(new LiveModeAutoLocateHorizontalView.OnSelectedPositionChangedListener() {
            @Override
            public void selectedPositionChanged(int selectedPosition) {
                if (star360SZRiYeMoShiSelect.isShown()) {
                    String curTypeVal = SZRiYeModeListValue.get(selectedPosition);
                    updateUi_RiYe(curTypeVal);
                    saveRY();
                }
            }
        });

        SZLingMinDuList = new ArrayList<>();
        SZLingMinDuList.add("0");
        SZLingMinDuList.add("1");
        SZLingMinDuList.add("2");
        SZLingMinDuList.add("3");
        SZLingMinDuList.add("4");

        SZLingMinDuListValue = new ArrayList<>();
        // Thresholds in the order of the sensitivity index. setData looks up the device's
        // auto_daytonight_brightness here, so a device value outside these five leaves the wheel
        // where it was.
        SZLingMinDuListValue.add("33");
        SZLingMinDuListValue.add("28");
        SZLingMinDuListValue.add("22");
        SZLingMinDuListValue.add("16");
        SZLingMinDuListValue.add("8");
        SZLingWeiShiChangJiaJiaoList = new ArrayList<>();
        // 361 items from -180 to 180, so angle 0 sits at index 180. The selectIndex(0) below
        // starts the wheel at -180 until setData finds the device's angle.
        for (int i = -180; i < 181; i++) {
            SZLingWeiShiChangJiaJiaoList.add("" + i);
        }
        SZZhiXinDuList = new ArrayList<>();
        // 50 items, 50 through 99. A device confidence of 75 maps to index 25 in setData.
        for (int i = 50; i < 100; i++) {
            SZZhiXinDuList.add("" + i);
        }

        SZGuoLvShiJianList = new ArrayList<>();
        SZGuoLvShiJianList.add("5s");
        SZGuoLvShiJianList.add("7s");
        SZGuoLvShiJianList.add("10s");
        SZGuoLvShiJianList.add("15s");
        SZGuoLvShiJianList.add("20s");
        SZGuoLvShiJianList.add("30s");
        SZGuoLvShiJianList.add("60s");
        SZGuoLvShiJianList.add("120s");
        // The last item is the translated custom label. checkShowStar360SZGuoLvShiJianTextZiDingYi
        // and getRY detect the custom choice by comparing the selected text with this entry.
        SZGuoLvShiJianList.add(app.Prirevia360StarPM.gt("自定义"));
        SZGuoLvShiJianListValue = new ArrayList<>();
        SZGuoLvShiJianListValue.add("5");
        SZGuoLvShiJianListValue.add("7");
        SZGuoLvShiJianListValue.add("10");
        SZGuoLvShiJianListValue.add("15");
        SZGuoLvShiJianListValue.add("20");
        SZGuoLvShiJianListValue.add("30");
        SZGuoLvShiJianListValue.add("60");
        SZGuoLvShiJianListValue.add("120");
        // -1 marks the custom entry. getRY never sends it and reads the custom text field instead.
        SZGuoLvShiJianListValue.add("-1");
        star360SZLingMinDuWV = view.findViewById(R.id.star360SZLingMinDuWV);
        star360SZLingMinDuWV.setItems(SZLingMinDuList);
        star360SZLingMinDuWV.selectIndex(0);
        star360SZLingMinDuWV.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onWheelItemSelected(WheelView view, int position) {
                String str = view.getItems().get(position);
                Log.d("滑动选中", "onWheelItemSelected: " + str);

                saveRY();
            }

            @Override
            public void onWheelItemChanged(WheelView view, int position) {
                String str = view.getItems().get(position);
                Log.d("滑动选中", "onWheelItemChanged: " + str);

            }
        });

        // Confidence changes are not saved from this wheel. The value goes out with the next
        // saveAISZ, which one of the AI or label buttons triggers.
        star360SZZhiXinDuWV = view.findViewById(R.id.star360SZZhiXinDuWV);
        star360SZZhiXinDuWV.setItems(SZZhiXinDuList);
        star360SZZhiXinDuWV.selectIndex(0);
        star360SZZhiXinDuWV.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onWheelItemSelected(WheelView view, int position) {
                String str = view.getItems().get(position);
                Log.d("滑动选中", "onWheelItemSelected: " + str);
            }

            @Override
            public void onWheelItemChanged(WheelView view, int position) {
                String str = view.getItems().get(position);
                Log.d("滑动选中", "onWheelItemChanged: " + str);

            }
        });

        // Angle changes are not saved from here either. The value is sent with the next
        // saveQiuJiSZ, triggered by a tracking or mount button or by keyBoardHide.
        star360SZLingWeiShiChangJiaJiaoWV = view.findViewById(R.id.star360SZLingWeiShiChangJiaJiaoWV);
        star360SZLingWeiShiChangJiaJiaoWV.setItems(SZLingWeiShiChangJiaJiaoList);
        star360SZLingWeiShiChangJiaJiaoWV.selectIndex(0);
        star360SZLingWeiShiChangJiaJiaoWV.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onWheelItemSelected(WheelView view, int position) {
                String str = view.getItems().get(position);
                Log.d("滑动选中", "onWheelItemSelected: " + str);
            }

            @Override
            public void onWheelItemChanged(WheelView view, int position) {
                String str = view.getItems().get(position);
                Log.d("滑动选中", "onWheelItemChanged: " + str);

            }
        });


        star360SZGuoLvShiJianWV = view.findViewById(R.id.star360SZGuoLvShiJianWV);
        star360SZGuoLvShiJianWV.setItems(SZGuoLvShiJianList);
        star360SZGuoLvShiJianWV.selectIndex(0);
        // Both callbacks keep the custom row's visibility in step with the wheel. Only the
        // selected callback sends the change through saveRY.
        star360SZGuoLvShiJianWV.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onWheelItemSelected(WheelView view, int position) {
                String str = view.getItems().get(position);
                Log.d("滑动选中", "onWheelItemSelected: " + str);
                checkShowStar360SZGuoLvShiJianTextZiDingYi();
                saveRY();
            }

            @Override
            public void onWheelItemChanged(WheelView view, int position) {
                String str = view.getItems().get(position);
                Log.d("滑动选中", "onWheelItemChanged: " + str);
                checkShowStar360SZGuoLvShiJianTextZiDingYi();
            }
        });
        star360SZBtnChongQiXiangJi = view.findViewById(R.id.star360SZBtnChongQiXiangJi);
        // Reboot runs on a new worker thread under the shared lock, so a press made while any save
        // holds the lock is ignored.
        star360SZBtnChongQiXiangJi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (lock.tryLock()) {
                            try {
                                showParentLoading();
                                try {
                                    // The inner try logs a failed reboot call and still lets the
                                    // sleep and the finally block run, so the lock is released and
                                    // the loading overlay hidden in every case.
                                    Star360WSReboot data = new Star360WSReboot();
                                    data.setDelay(1);
                                    app.Prirevia360StarPM.setReboot(data);
                                    app.Prirevia360StarPM.doReboot();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Thread.sleep(100);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.d("设置", "run:失败 ");
                            } finally {
                                lock.unlock();
                                hideParentLoading();
                            }
                        }
                    }
                };
                Thread thread = new Thread(runnable);
                thread.start();
            }
        });

        //日夜转换
        //夜晚转白天
        star360SZeditTextTimeNightToDay = view.findViewById(R.id.star360SZeditTextTimeNightToDay);
        star360SZeditTextTimeDayToNight = view.findViewById(R.id.star360SZeditTextTimeDayToNight);
        star360SZBtnTimeNightToDay = view.findViewById(R.id.star360SZBtnTimeNightToDay);
        star360SZBtnTimeNightToDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Seeds the picker from the field. For example, "07:30:00" splits into three parts
                // and gives hour 7, minute 30. Text with fewer than two parts, or a part parseInt
                // rejects, leaves the 11:12 fallback.
                String curVal = star360SZeditTextTimeNightToDay.getText().toString().trim();
                int hour = 11, minute = 12;
                try {
                    String[] valList = curVal.split(":");
                    if (valList.length > 1) {
                        hour = Integer.parseInt(valList[0]);
                        minute = Integer.parseInt(valList[1]);
                    }
                } catch (Exception e) {
                }

                Calendar mCalendar = Calendar.getInstance(Locale.CHINA);
                TimePickerDialog mTimePickerDialog = new TimePickerDialog(mActivity,
                        TimePickerDialog.THEME_HOLO_DARK, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Formats the picked time as two-digit hour and minute plus ":00", so 6
                        // and 5 become "06:05:00". That three-part form is what getRY requires
                        // before it sends the value.
                        String curData = String.format("%02d", hourOfDay) + ":" + String.format("%02d", minute) + ":00";
                        star360SZeditTextTimeNightToDay.setText(curData);
                        saveRY();
                    }
                }, hour, minute, true);
                mTimePickerDialog.show();


            }
        });

        //白天转夜晚
        star360SZBtnTimeDayToNight = view.findViewById(R.id.star360SZBtnTimeDayToNight);
        star360SZBtnTimeDayToNight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same seeding as the night-to-day picker, with the same 11:12 fallback.
                String curVal = star360SZeditTextTimeDayToNight.getText().toString().trim();
                int hour = 11, minute = 12;
                try {
                    String[] valList = curVal.split(":");
                    if (valList.length > 1) {
                        hour = Integer.parseInt(valList[0]);
                        minute = Integer.parseInt(valList[1]);
                    }
                } catch (Exception e) {
                }
                Calendar mCalendar = Calendar.getInstance(Locale.CHINA);
                TimePickerDialog mTimePickerDialog = new TimePickerDialog(mActivity,
                        TimePickerDialog.THEME_HOLO_DARK, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Same three-part HH:mm:00 format, with seconds always zero, followed by
                        // an immediate save.
                        String curData = String.format("%02d", hourOfDay) + ":" + String.format("%02d", minute) + ":00";
                        star360SZeditTextTimeDayToNight.setText(curData);
                        saveRY();
                    }
                }, hour, minute, true);
                mTimePickerDialog.show();
            }
        });
        // After every edit the text is validated. If any colon-separated part is not an integer,
        // the field is reset to 07:00:00, the same default getRY sends for this field.
        star360SZeditTextTimeNightToDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d("text事件", "beforeTextChanged: ");

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("text事件", "onTextChanged: ");


            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("text事件", "afterTextChanged: " + s.toString());
                checkStar360SZDayNightText(star360SZeditTextTimeNightToDay, "07:00:00");
            }
        });


        // Counts every touch event over the listener's whole lifetime. A tap delivers a down and
        // an up event, so the count reaches 2 at the end of the first tap and the focus call
        // happens only then. Returning false leaves normal touch handling in place.
        star360SZeditTextTimeNightToDay.setOnTouchListener(new View.OnTouchListener() {
            int touch_flag = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touch_flag++;
                if (touch_flag == 2) {
                    star360SZeditTextTimeNightToDay.clearFocus();
                }
                return false;
            }
        });
        star360SZeditTextTimeDayToNight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d("text事件", "beforeTextChanged: ");

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("text事件", "onTextChanged: ");


            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("text事件", "afterTextChanged: " + s.toString());

                // The 18:00:00 default matches getRY's fallback for the day-to-night time.
                checkStar360SZDayNightText(star360SZeditTextTimeDayToNight, "18:00:00");
            }
        });
        // Same event counting as the night-to-day field, but on the second event focus is
        // requested.
        star360SZeditTextTimeDayToNight.setOnTouchListener(new View.OnTouchListener() {
            int touch_flag = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touch_flag++;
                if (touch_flag == 2) {
                    star360SZeditTextTimeDayToNight.requestFocus();
                }
                return false;
            }
        });


        star360SZGuoLvShiJianTextZiDingYi = view.findViewById(R.id.star360SZGuoLvShiJianTextZiDingYi);
        // Validation only. Text that is not an integer is replaced with "120", and empty text is
        // left alone; the value is saved later by keyBoardHide.
        star360SZGuoLvShiJianTextZiDingYi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d("text事件", "beforeTextChanged: ");

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("text事件", "onTextChanged: ");


            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("text事件", "afterTextChanged: " + s.toString());
                checkStar360SZGuoLvShiJianTextZiDingYi();
            }
        });
        star360SZGuoLvShiJianTextZiDingYi.setOnTouchListener(new View.OnTouchListener() {
            int touch_flag = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touch_flag++;
                if (touch_flag == 2) {
                    star360SZGuoLvShiJianTextZiDingYi.requestFocus();
                }
                return false;
            }
        });

        star360SZZheZhao = view.findViewById(R.id.star360SZZheZhao);
        star360SZLblRiYeZhuanHuan = view.findViewById(R.id.star360SZLblRiYeZhuanHuan);
        star360SZLblLingMinDu = view.findViewById(R.id.star360SZLblLingMinDu);
        star360SZLblGuoLvShiJian = view.findViewById(R.id.star360SZLblGuoLvShiJian);
        star360SZLblBaiTianShiJian = view.findViewById(R.id.star360SZLblBaiTianShiJian);
        star360SZLblZhi = view.findViewById(R.id.star360SZLblZhi);

        star360SZLblDengLuYanZhang = view.findViewById(R.id.star360SZLblDengLuYanZhang);
        star360SZDengLuYanZhangKaiQi = view.findViewById(R.id.star360SZDengLuYanZhangKaiQi);
        star360SZDengLuYanZhangGuanBi = view.findViewById(R.id.star360SZDengLuYanZhangGuanBi);
        star360SZLblXiuGaiDengLuMiMa = view.findViewById(R.id.star360SZLblXiuGaiDengLuMiMa);
        star360SZXiuGaiDengLuMiMaXiuGai = view.findViewById(R.id.star360SZXiuGaiDengLuMiMaXiuGai);
        star360SZXiuGaiDengLuMiMa = view.findViewById(R.id.star360SZXiuGaiDengLuMiMa);
        star360SZLblShuJuTongBuShiJian = view.findViewById(R.id.star360SZLblShuJuTongBuShiJian);
        star360SZLblShuJuTongBuShiJianInfo = view.findViewById(R.id.star360SZLblShuJuTongBuShiJianInfo);
        star360SZLblXiangJiIP = view.findViewById(R.id.star360SZLblXiangJiIP);
        star360SZXiangJiIPDHCP = view.findViewById(R.id.star360SZXiangJiIPDHCP);
        star360SZXiangJiIPShouDong = view.findViewById(R.id.star360SZXiangJiIPShouDong);
        star360SZLblXiangJiPort = view.findViewById(R.id.star360SZLblXiangJiPort);
        star360SZIPSD = view.findViewById(R.id.star360SZIPSD);
        star360SZLblIPDiZhi = view.findViewById(R.id.star360SZLblIPDiZhi);
        star360SZIPDiZhiText = view.findViewById(R.id.star360SZIPDiZhiText);
        star360SZLblZiWangYanMa = view.findViewById(R.id.star360SZLblZiWangYanMa);
        star360SZZiWangYanMaText = view.findViewById(R.id.star360SZZiWangYanMaText);
        star360SZLblMoRenWangGuan = view.findViewById(R.id.star360SZLblMoRenWangGuan);
        star360SZMoRenWangGuanText = view.findViewById(R.id.star360SZMoRenWangGuanText);
        star360SZLblDNS = view.findViewById(R.id.star360SZLblDNS);
        star360SZDNSText = view.findViewById(R.id.star360SZDNSText);


        star360SZXiangJiPortText = view.findViewById(R.id.star360SZXiangJiPortText);
        // Clamps the port while typing. "70000" becomes "65535", "0" becomes "1", and text
        // parseInt rejects becomes "8080". setText runs this watcher again, but the new text is
        // already in range, so the second pass changes nothing. Empty text is left alone.
        star360SZXiangJiPortText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d("text事件", "beforeTextChanged: ");

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("text事件", "onTextChanged: ");


            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("text事件", "afterTextChanged: " + s.toString());
                //取范围
                if (!star360SZXiangJiPortText.getText().toString().trim().equals("")) {
                    int defval = 8080;
                    boolean is_auto = false;
                    try {
                        defval = Integer.parseInt(star360SZXiangJiPortText.getText().toString());
                        if (defval < 1) {
                            defval = 1;
                            is_auto = true;
                        }
                        if (defval > 65535) {
                            defval = 65535;
                            is_auto = true;
                        }
                    } catch (NumberFormatException e) {
                        System.out.println(e);
                        defval = 8080;
                        is_auto = true;
                    }
                    if (is_auto) {
                        star360SZXiangJiPortText.setText("" + defval);
                    }
                }
            }
        });


        star360SZLblLEDXianShiPing = view.findViewById(R.id.star360SZLblLEDXianShiPing);
        star360SZLEDXianShiPingKaiQi = view.findViewById(R.id.star360SZLEDXianShiPingKaiQi);
        star360SZLEDXianShiPingGuanBi = view.findViewById(R.id.star360SZLEDXianShiPingGuanBi);
        star360SZLEDXianShiPing = view.findViewById(R.id.star360SZLEDXianShiPing);
        // Cameras that report isStarLight get no LED screen row. save also skips the screen
        // request for them.
        if (app.CurrentCam.isStarLight()) {
            star360SZLEDXianShiPing.setVisibility(View.GONE);
        }
        star360SZLblZhiShiDeng = view.findViewById(R.id.star360SZLblZhiShiDeng);
        star360SZZhiShiDengKaiQi = view.findViewById(R.id.star360SZZhiShiDengKaiQi);
        star360SZZhiShiDengGuanBi = view.findViewById(R.id.star360SZZhiShiDengGuanBi);
        star360SZLblUSBCunChu = view.findViewById(R.id.star360SZLblUSBCunChu);
        star360SZUSBCunChuKaiQi = view.findViewById(R.id.star360SZUSBCunChuKaiQi);
        star360SZUSBCunChuGuanBi = view.findViewById(R.id.star360SZUSBCunChuGuanBi);
        star360SZLblYuanChengFuWu = view.findViewById(R.id.star360SZLblYuanChengFuWu);
        star360SZYuanChengFuWuKaiQi = view.findViewById(R.id.star360SZYuanChengFuWuKaiQi);
        star360SZYuanChengFuWuGuanBi = view.findViewById(R.id.star360SZYuanChengFuWuGuanBi);
        star360SZYuanChengFuWu2Text = view.findViewById(R.id.star360SZYuanChengFuWu2Text);
        star360SZLblLogoBuDi = view.findViewById(R.id.star360SZLblLogoBuDi);
        star360SZLogoBuDiKaiQi = view.findViewById(R.id.star360SZLogoBuDiKaiQi);
        star360SZLogoBuDiGuanBi = view.findViewById(R.id.star360SZLogoBuDiGuanBi);
        star360SZLogoBuDi = view.findViewById(R.id.star360SZLogoBuDi);
        star360SZBuDiContent = view.findViewById(R.id.star360SZBuDiContent);
        star360SZBtnBuDi1 = view.findViewById(R.id.star360SZBtnBuDi1);
        star360SZBtnBuDi1Del = view.findViewById(R.id.star360SZBtnBuDi1Del);
        star360SZBtnBuDi2 = view.findViewById(R.id.star360SZBtnBuDi2);
        star360SZBtnBuDi2Del = view.findViewById(R.id.star360SZBtnBuDi2Del);
        star360SZBtnBuDi3 = view.findViewById(R.id.star360SZBtnBuDi3);
        star360SZBtnBuDi3Del = view.findViewById(R.id.star360SZBtnBuDi3Del);
        star360SZBtnBuDi4 = view.findViewById(R.id.star360SZBtnBuDi4);
        star360SZBtnBuDi4Del = view.findViewById(R.id.star360SZBtnBuDi4Del);
        star360SZBtnBuDi5 = view.findViewById(R.id.star360SZBtnBuDi5);
        star360SZBtnBuDi5Del = view.findViewById(R.id.star360SZBtnBuDi5Del);


        // Both IP-mode buttons update the toggle and the manual-field visibility before saveIP,
        // because saveIP decides DHCP from the toggle's selected flag.
        star360SZXiangJiIPDHCP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setIPDiZhi(star360SZXiangJiIPDHCP);
                saveIP();
            }
        });
        star360SZXiangJiIPShouDong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIPDiZhi(star360SZXiangJiIPShouDong);
                saveIP();

            }
        });

        // The LED screen and indicator light share save, which sends both settings on every press.
        star360SZLEDXianShiPingKaiQi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLEDXianShiPing(star360SZLEDXianShiPingKaiQi);
                save();
            }
        });
        star360SZLEDXianShiPingGuanBi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLEDXianShiPing(star360SZLEDXianShiPingGuanBi);
                save();
            }
        });
        star360SZZhiShiDengKaiQi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setZhiShiDeng(star360SZZhiShiDengKaiQi);
                save();
            }
        });
        star360SZZhiShiDengGuanBi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setZhiShiDeng(star360SZZhiShiDengGuanBi);
                save();
            }
        });
        // USB on goes through saveUsb, which asks the activity's saveMTP and then puts this toggle
        // back to off.
        star360SZUSBCunChuKaiQi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setUSBCunChu(star360SZUSBCunChuKaiQi);
                saveUsb();
            }
        });
        // The off button only changes the toggle; no request is sent.
        star360SZUSBCunChuGuanBi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setUSBCunChu(star360SZUSBCunChuGuanBi);
            }
        });
        // Both remote-service buttons call saveCloudService, which sends the URL field together
        // with the on/off state.
        star360SZYuanChengFuWuKaiQi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setYuanChengFuWu(star360SZYuanChengFuWuKaiQi);
                saveCloudService();
            }
        });
        star360SZYuanChengFuWuGuanBi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setYuanChengFuWu(star360SZYuanChengFuWuGuanBi);
                saveCloudService();
            }
        });
        // Turning the overlay on saves first and checks storage permission afterwards. Without
        // permission, a long toast appears and a worker thread waits 2 seconds before asking again
        // on the UI thread.
        star360SZLogoBuDiKaiQi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBudi(star360SZLogoBuDiKaiQi);
                saveBudi();

                if (!Star360Activity.verifyStoragePermissions(mActivity, false)) {
                    Toast.makeText(mActivity, "没有读取存储权限，可能会影响补地功能。", Toast.LENGTH_LONG).show();
                    //2秒后再次请求存储权限
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(2000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Star360Activity.verifyStoragePermissions(mActivity, true);

                                }
                            });
                        }
                    }).start();

                }
            }
        });
        star360SZLogoBuDiGuanBi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBudi(star360SZLogoBuDiGuanBi);
                saveBudi();
            }
        });

        // A slot whose mode tag is "add" opens the image picker. Any other tag, including the
        // empty one BindBudiUI sets, opens the activity's editor with this slot's image name and
        // the current object's overlay range and location.
        star360SZBtnBuDi1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (star360SZBtnBuDi1.getTag(R.string.key_budi_btn_mode).equals("add")) {
                    addBudi();
                } else {
                    String imgName = star360SZBtnBuDi1.getTag(R.string.key_budi_btn_imgname).toString();
                    ((Star360Activity) mActivity).editBudi(imgName, app.Prirevia360StarPM.curObject.getOverlay_range(), app.Prirevia360StarPM.curObject.getOverlay_location());
                }
            }
        });
        // Same dispatch for slot 2, reading its own tags.
        star360SZBtnBuDi2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (star360SZBtnBuDi2.getTag(R.string.key_budi_btn_mode).equals("add")) {
                    addBudi();
                } else {
                    String imgName = star360SZBtnBuDi2.getTag(R.string.key_budi_btn_imgname).toString();
                    ((Star360Activity) mActivity).editBudi(imgName, app.Prirevia360StarPM.curObject.getOverlay_range(), app.Prirevia360StarPM.curObject.getOverlay_location());
                }
            }
        });
        // Same dispatch for slot 3.
        star360SZBtnBuDi3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (star360SZBtnBuDi3.getTag(R.string.key_budi_btn_mode).equals("add")) {
                    addBudi();
                } else {
                    String imgName = star360SZBtnBuDi3.getTag(R.string.key_budi_btn_imgname).toString();
                    ((Star360Activity) mActivity).editBudi(imgName, app.Prirevia360StarPM.curObject.getOverlay_range(), app.Prirevia360StarPM.curObject.getOverlay_location());
                }
            }
        });
        // Same dispatch for slot 4.
        star360SZBtnBuDi4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (star360SZBtnBuDi4.getTag(R.string.key_budi_btn_mode).equals("add")) {
                    addBudi();
                } else {
                    String imgName = star360SZBtnBuDi4.getTag(R.string.key_budi_btn_imgname).toString();
                    ((Star360Activity) mActivity).editBudi(imgName, app.Prirevia360StarPM.curObject.getOverlay_range(), app.Prirevia360StarPM.curObject.getOverlay_location());
                }
            }
        });
        // Same dispatch for slot 5.
        star360SZBtnBuDi5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (star360SZBtnBuDi5.getTag(R.string.key_budi_btn_mode).equals("add")) {
                    addBudi();
                } else {
                    String imgName = star360SZBtnBuDi5.getTag(R.string.key_budi_btn_imgname).toString();
                    ((Star360Activity) mActivity).editBudi(imgName, app.Prirevia360StarPM.curObject.getOverlay_range(), app.Prirevia360StarPM.curObject.getOverlay_location());
                }
            }
        });

        // Each delete button reads the image name from its paired image button's tag. delBudi then
        // removes the image and rebuilds all slots.
        star360SZBtnBuDi1Del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String imgName = star360SZBtnBuDi1.getTag(R.string.key_budi_btn_imgname).toString();
                delBudi(imgName);
            }
        });
        star360SZBtnBuDi2Del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String imgName = star360SZBtnBuDi2.getTag(R.string.key_budi_btn_imgname).toString();
                delBudi(imgName);
            }
        });
        star360SZBtnBuDi3Del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String imgName = star360SZBtnBuDi3.getTag(R.string.key_budi_btn_imgname).toString();
                delBudi(imgName);
            }
        });
        star360SZBtnBuDi4Del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String imgName = star360SZBtnBuDi4.getTag(R.string.key_budi_btn_imgname).toString();
                delBudi(imgName);
            }
        });
        star360SZBtnBuDi5Del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String imgName = star360SZBtnBuDi5.getTag(R.string.key_budi_btn_imgname).toString();
                delBudi(imgName);
            }
        });


        // The toggle moves at once, before the dialog opens. Cancelling moves it back to match
        // isWs_need_secret, and saveWSSecret sets it from the new flag once the request finishes.
        star360SZDengLuYanZhangKaiQi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDengLuYanZheng(star360SZDengLuYanZhangKaiQi);
                boolean temp = app.Prirevia360StarPM.isWs_need_secret;
                editPassAlertShow("add");

            }
        });
        // Turning verification off opens the dialog in delete mode, which asks only for the
        // current password.
        star360SZDengLuYanZhangGuanBi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDengLuYanZheng(star360SZDengLuYanZhangGuanBi);
                boolean temp = app.Prirevia360StarPM.isWs_need_secret;
                editPassAlertShow("delete");

            }
        });
        // Edit mode keeps all three password rows visible.
        star360SZXiuGaiDengLuMiMaXiuGai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean temp = app.Prirevia360StarPM.isWs_need_secret;
                editPassAlertShow("edit");

            }
        });

        // Rejects text Float.parseFloat cannot read by writing "0". The height is not saved here;
        // keyBoardHide saves it when the text differs from its snapshot.
        star360SZCamGaoDuText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d("text事件", "beforeTextChanged: ");

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("text事件", "onTextChanged: ");


            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("text事件", "afterTextChanged: " + s.toString());
                //取范围
                if (!star360SZCamGaoDuText.getText().toString().trim().trim().equals("")) {
                    float defval = 0;
                    boolean is_auto = false;
                    try {
                        defval = Float.parseFloat(star360SZCamGaoDuText.getText().toString().trim().trim());
                    } catch (NumberFormatException e) {
                        System.out.println(e);
                        defval = 0;
                        is_auto = true;
                    }
                    if (is_auto) {
                        star360SZCamGaoDuText.setText("0");
                    }
                }
            }
        });





        // Same rule for the PTZ height field: unreadable text becomes "0" and empty text is left
        // alone.
        star360SZQiuJiGaoDuText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d("text事件", "beforeTextChanged: ");

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("text事件", "onTextChanged: ");


            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("text事件", "afterTextChanged: " + s.toString());

                //取范围
                if (!star360SZQiuJiGaoDuText.getText().toString().trim().trim().equals("")) {
                    float defval = 0;
                    boolean is_auto = false;
                    try {
                        defval = Float.parseFloat(star360SZQiuJiGaoDuText.getText().toString().trim().trim());
                    } catch (NumberFormatException e) {
                        System.out.println(e);
                        defval = 0;
                        is_auto = true;
                    }
                    if (is_auto) {
                        star360SZQiuJiGaoDuText.setText("0");
                    }
                }
            }
        });

        // Defaults shown until setData runs: DHCP, everything off, person labels and both mounts
        // upright. Going through the setters also sets the selected flags the getters read, so a
        // save before setData still sends these defaults.
        setIPDiZhi(star360SZXiangJiIPDHCP);
        setLEDXianShiPing(star360SZLEDXianShiPingGuanBi);
        setZhiShiDeng(star360SZZhiShiDengGuanBi);
        setUSBCunChu(star360SZUSBCunChuGuanBi);
        setYuanChengFuWu(star360SZYuanChengFuWuGuanBi);
        setBudi(star360SZLogoBuDiGuanBi);
        setDengLuYanZheng(star360SZDengLuYanZhangGuanBi);
        setQiDongAI(star360SZQiDongAIGuanBi);
        setShiBieZhongLei(star360SZShiBieZhongLeiRenYuan);
        setQiDongZhuiZong(star360SZQiDongZhuiZongGuanBi);

        setCamAnZhuangFangXiang(star360SZCamAnZhuangFangXiangZhengZhuang);
        setQiuJIAnZhuangFangXiang(star360SZQiuJIAnZhuangFangXiangZhengZhuang);
        // The AI buttons send the AI settings; the tracking and mount buttons send the PTZ settings.
        for (final Button b : new Button[]{star360SZQiDongAIKaiQi, star360SZQiDongAIGuanBi}) b.setOnClickListener(v -> { setQiDongAI(b); saveAISZ(); });
        for (final Button b : new Button[]{star360SZShiBieZhongLeiRenYuan, star360SZShiBieZhongLeiCheLiang, star360SZShiBieZhongLeiQuanBu}) b.setOnClickListener(v -> { setShiBieZhongLei(b); saveAISZ(); });
        for (final Button b : new Button[]{star360SZQiDongZhuiZongKaiQi, star360SZQiDongZhuiZongGuanBi}) b.setOnClickListener(v -> { setQiDongZhuiZong(b); saveQiuJiSZ(); });
        for (final Button b : new Button[]{star360SZCamAnZhuangFangXiangZhengZhuang, star360SZCamAnZhuangFangXiangDaoZhuang}) b.setOnClickListener(v -> { setCamAnZhuangFangXiang(b); saveQiuJiSZ(); });
        for (final Button b : new Button[]{star360SZQiuJIAnZhuangFangXiangZhengZhuang, star360SZQiuJIAnZhuangFangXiangDaoZhuang}) b.setOnClickListener(v -> { setQiuJIAnZhuangFangXiang(b); saveQiuJiSZ(); });
        // setData runs one second after the view is built. It waits on a worker thread and is then
        // posted to the UI thread, because it writes to views.
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setData();
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
        // In English mode every label is replaced with its gt translation. In Chinese mode the
        // layout's own texts stay.
        if (app.Prirevia360StarPM.notZh) {
            star360SZLblShuJuTongBuShiJian.setText(app.Prirevia360StarPM.gt("数据同步时间"));
            star360SZLblShuJuTongBuShiJian.setText(app.Prirevia360StarPM.gt("数据同步时间"));
            star360SZLblXiangJiPort.setText(app.Prirevia360StarPM.gt("相机服务端口"));
            star360SZLblXiangJiIP.setText(app.Prirevia360StarPM.gt("相机IP地址"));
            star360SZXiangJiIPShouDong.setText(app.Prirevia360StarPM.gt("手动设置"));
            star360SZLblIPDiZhi.setText(app.Prirevia360StarPM.gt("IP地址"));

            star360SZLblZiWangYanMa.setText(app.Prirevia360StarPM.gt("子网掩码"));
            star360SZLblMoRenWangGuan.setText(app.Prirevia360StarPM.gt("默认网关"));


            star360SZLblLEDXianShiPing.setText(app.Prirevia360StarPM.gt("LED显示屏"));
            star360SZLEDXianShiPingKaiQi.setText(app.Prirevia360StarPM.gt("开启"));
            star360SZLEDXianShiPingGuanBi.setText(app.Prirevia360StarPM.gt("关闭"));


            star360SZLblZhiShiDeng.setText(app.Prirevia360StarPM.gt("指示灯"));
            star360SZZhiShiDengKaiQi.setText(app.Prirevia360StarPM.gt("开启"));
            star360SZZhiShiDengGuanBi.setText(app.Prirevia360StarPM.gt("关闭"));


            star360SZLblUSBCunChu.setText(app.Prirevia360StarPM.gt("USB存储"));
            star360SZUSBCunChuKaiQi.setText(app.Prirevia360StarPM.gt("开启"));
            star360SZUSBCunChuGuanBi.setText(app.Prirevia360StarPM.gt("关闭"));


            star360SZLblYuanChengFuWu.setText(app.Prirevia360StarPM.gt("连接远程服务"));
            star360SZYuanChengFuWuKaiQi.setText(app.Prirevia360StarPM.gt("开启"));
            star360SZYuanChengFuWuGuanBi.setText(app.Prirevia360StarPM.gt("关闭"));


            star360SZLblLogoBuDi.setText(app.Prirevia360StarPM.gt("Logo补地"));
            star360SZLogoBuDiKaiQi.setText(app.Prirevia360StarPM.gt("开启"));
            star360SZLogoBuDiGuanBi.setText(app.Prirevia360StarPM.gt("关闭"));

            star360SZLblDengLuYanZhang.setText(app.Prirevia360StarPM.gt("登录验证"));
            star360SZLblXiuGaiDengLuMiMa.setText(app.Prirevia360StarPM.gt("修改登录密码"));
            star360SZDengLuYanZhangKaiQi.setText(app.Prirevia360StarPM.gt("开启"));
            star360SZDengLuYanZhangGuanBi.setText(app.Prirevia360StarPM.gt("关闭"));
            star360SZXiuGaiDengLuMiMaXiuGai.setText(app.Prirevia360StarPM.gt("修改"));

            // The translated remote-service label is drawn at 12sp.
            star360SZLblYuanChengFuWu.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

            star360SZLblRiYeZhuanHuan.setText(app.Prirevia360StarPM.gt("日夜转换"));
            star360SZLblLingMinDu.setText(app.Prirevia360StarPM.gt("灵敏度"));

            star360SZLblGuoLvShiJian.setText(app.Prirevia360StarPM.gt("过滤时间"));
            star360SZLblBaiTianShiJian.setText(app.Prirevia360StarPM.gt("白天时间"));
            star360SZLblZhi.setText(app.Prirevia360StarPM.gt("至"));

            star360SZBtnChongQiXiangJi.setText(app.Prirevia360StarPM.gt("重启相机"));
            star360SZLblBuGuangDengLiangDu.setText(app.Prirevia360StarPM.gt("补光灯亮度"));

            //ai
            star360SZLblAISheZhi.setText(app.Prirevia360StarPM.gt("AI设置"));
            star360SZLblQiDongAI.setText(app.Prirevia360StarPM.gt("启动AI"));
            star360SZQiDongAIKaiQi.setText(app.Prirevia360StarPM.gt("开启"));
            star360SZQiDongAIGuanBi.setText(app.Prirevia360StarPM.gt("关闭"));
            star360SZLblShiBieZhongLei.setText(app.Prirevia360StarPM.gt("识别种类"));
            star360SZShiBieZhongLeiRenYuan.setText(app.Prirevia360StarPM.gt("人员"));
            star360SZShiBieZhongLeiCheLiang.setText(app.Prirevia360StarPM.gt("车辆"));
            star360SZShiBieZhongLeiQuanBu.setText(app.Prirevia360StarPM.gt("全部"));
            star360SZLblZhiXinDu.setText(app.Prirevia360StarPM.gt("置信度"));
            star360SZLblQiuJiMuBiaoZhuiZong.setText(app.Prirevia360StarPM.gt("球机目标追踪"));
            star360SZLblQiDongZhuiZong.setText(app.Prirevia360StarPM.gt("启动追踪"));
            star360SZQiDongZhuiZongKaiQi.setText(app.Prirevia360StarPM.gt("开启"));
            star360SZQiDongZhuiZongGuanBi.setText(app.Prirevia360StarPM.gt("关闭"));

            star360SZLblQiuJiIPDiZhi.setText(app.Prirevia360StarPM.gt("球机IP地址"));
            star360SZLblQiuJiYongHuMing.setText(app.Prirevia360StarPM.gt("用户名"));
            star360SZQiuJiMiMaLabel.setText(app.Prirevia360StarPM.gt("密码"));
            star360SZLblCamAnZhuangFangXiang.setText(app.Prirevia360StarPM.gt("全景相机安装方向"));
            star360SZCamAnZhuangFangXiangZhengZhuang.setText(app.Prirevia360StarPM.gt("正装"));
            star360SZCamAnZhuangFangXiangDaoZhuang.setText(app.Prirevia360StarPM.gt("倒装"));
            star360SZCamGaoDuLabel.setText(app.Prirevia360StarPM.gt("全景相机高度"));
            star360SZCamGaoDuLabel2.setText(app.Prirevia360StarPM.gt("米"));
            star360SZLblQiuJIAnZhuangFangXiang.setText(app.Prirevia360StarPM.gt("球机安装方向"));
            star360SZQiuJIAnZhuangFangXiangZhengZhuang.setText(app.Prirevia360StarPM.gt("正装"));
            star360SZQiuJIAnZhuangFangXiangDaoZhuang.setText(app.Prirevia360StarPM.gt("倒装"));
            star360SZQiuJiGaoDuLabel.setText(app.Prirevia360StarPM.gt("球机高度"));
            star360SZQiuJiGaoDuLabel2.setText(app.Prirevia360StarPM.gt("米"));
            star360SZLblLingWeiShiChangJiaJiao.setText(app.Prirevia360StarPM.gt("0位视场夹角"));
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cast to Activity here. The fragment later casts the same object to Star360Activity for
        // loading, dialogs, overlay editing and USB, so it must be hosted by that activity.
        mActivity = (Activity) context;
    }

    /**
     * Radio-style toggle for the IP mode: both buttons are cleared, the given one gets the
     * selected background and flag, and the manual fields show only for manual mode. Returns the
     * chosen button's tag as text, so every button passed in must carry a tag in the layout.
     */
    public String setIPDiZhi(Button tag) {
        star360SZXiangJiIPDHCP.setSelected(false);
        star360SZXiangJiIPShouDong.setSelected(false);
        star360SZXiangJiIPDHCP.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        star360SZXiangJiIPShouDong.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        tag.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        tag.setSelected(true);
        if (star360SZXiangJiIPShouDong.isSelected()) {
            star360SZIPSD.setVisibility(View.VISIBLE);
        } else {
            star360SZIPSD.setVisibility(View.GONE);
        }
        return tag.getTag().toString();
    }

    /**
     * Same radio pattern for the LED screen. getLEDXianShiPing reads the on button's selected
     * flag.
     */
    public String setLEDXianShiPing(Button tag) {
        star360SZLEDXianShiPingKaiQi.setSelected(false);
        star360SZLEDXianShiPingGuanBi.setSelected(false);
        star360SZLEDXianShiPingKaiQi.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        star360SZLEDXianShiPingGuanBi.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        tag.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        tag.setSelected(true);
        return tag.getTag().toString();
    }

    /**
     * Same radio pattern for the indicator light, read back by getZhiShiDeng.
     */
    public String setZhiShiDeng(Button tag) {
        star360SZZhiShiDengKaiQi.setSelected(false);
        star360SZZhiShiDengGuanBi.setSelected(false);
        star360SZZhiShiDengKaiQi.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        star360SZZhiShiDengGuanBi.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        tag.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        tag.setSelected(true);
        return tag.getTag().toString();
    }

    /**
     * Same radio pattern for USB storage. Only the on button's click sends anything.
     */
    public String setUSBCunChu(Button tag) {
        star360SZUSBCunChuKaiQi.setSelected(false);
        star360SZUSBCunChuGuanBi.setSelected(false);
        star360SZUSBCunChuKaiQi.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        star360SZUSBCunChuGuanBi.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        tag.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        tag.setSelected(true);
        return tag.getTag().toString();
    }

    /**
     * Same radio pattern for the remote service, read back by getYuanChengFuWu.
     */
    public String setYuanChengFuWu(Button tag) {
        star360SZYuanChengFuWuKaiQi.setSelected(false);
        star360SZYuanChengFuWuGuanBi.setSelected(false);
        star360SZYuanChengFuWuKaiQi.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        star360SZYuanChengFuWuGuanBi.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        tag.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        tag.setSelected(true);
        return tag.getTag().toString();
    }

    /**
     * Same radio pattern for the logo overlay. It also shows the overlay slots only while the on
     * button is selected.
     */
    public String setBudi(Button tag) {
        star360SZLogoBuDiKaiQi.setSelected(false);
        star360SZLogoBuDiGuanBi.setSelected(false);
        star360SZLogoBuDiKaiQi.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        star360SZLogoBuDiGuanBi.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        tag.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        tag.setSelected(true);
        if (star360SZLogoBuDiKaiQi.isSelected()) {
            star360SZBuDiContent.setVisibility(View.VISIBLE);
        } else {
            star360SZBuDiContent.setVisibility(View.GONE);
        }
        return tag.getTag().toString();
    }

    /**
     * Copies the last values cached in app.Prirevia360StarPM into the controls. Each settings group
     * is loaded only when its cached object is non-null, and otherwise keeps the defaults set in
     * onCreateView. Must run on the UI thread.
     */
    public void setData() {
        // The AI on/off toggle follows isTurn_on.
        if (app.Prirevia360StarPM.star360WSAI != null) {
            Star360WSAI data = app.Prirevia360StarPM.star360WSAI;
            if (data.isTurn_on()) {
                setQiDongAI(star360SZQiDongAIKaiQi);
            } else {
                setQiDongAI(star360SZQiDongAIGuanBi);
            }
            // A null label list leaves the label buttons as they are. The confidence and the
            // PTZ, network, screen, light, remote, overlay, login, port and day/night values
            // below are still loaded.
            // "person" and "car" select their own buttons. Any other label selects 全部, which
            // getAISZ sends back as "all".
            if (data.getLabels() == null) {
                // Keep the current label selection.
            } else if (data.getLabels().equals("person")) {
                setShiBieZhongLei(star360SZShiBieZhongLeiRenYuan);
            } else {
                if (data.getLabels().equals("car")) {
                    setShiBieZhongLei(star360SZShiBieZhongLeiCheLiang);
                } else {
                    setShiBieZhongLei(star360SZShiBieZhongLeiQuanBu);
                }
            }
            // Finds the wheel index whose text equals the confidence. 75 matches "75" at index 25.
            // A value outside 50 to 99 leaves the wheel unchanged.
            int confidence = data.getConfidence();
            int indexSel = -1;
            for (int i = 0; i < SZZhiXinDuList.size(); i++) {
                if (SZZhiXinDuList.get(i).equals("" + confidence)) {
                    indexSel = i;
                    break;
                }
            }
            if (indexSel != -1) {
                star360SZZhiXinDuWV.selectIndex(indexSel);
            }
        }
        // The PTZ group fills the tracking toggle, credentials, mount direction, heights and angle
        // from the cached object.
        if (app.Prirevia360StarPM.star360WSPtzControl != null) {
            Star360WSPtzControl data = app.Prirevia360StarPM.star360WSPtzControl;
            if (data.isTurn_on()) {
                setQiDongZhuiZong(star360SZQiDongZhuiZongKaiQi);
            } else {
                setQiDongZhuiZong(star360SZQiDongZhuiZongGuanBi);
            }

            star360SZQiuJiIPDiZhiText.setText(data.getPtz_ip());
            star360SZQiuJiYongHuMingText.setText(data.getPtz_username());
            star360SZQiuJiMiMaText.setText(data.getPtz_password());

            // panorama_rollover true selects the inverted-mount button; false selects the upright
            // one.
            if (data.isPanorama_rollover()) {
                setCamAnZhuangFangXiang(star360SZCamAnZhuangFangXiangDaoZhuang);
            } else {
                setCamAnZhuangFangXiang(star360SZCamAnZhuangFangXiangZhengZhuang);
            }

            star360SZCamGaoDuText.setText("" + data.getPanorama_height());
            star360SZQiuJiGaoDuText.setText("" + data.getPtz_height());

            // The cast drops any fraction, so 12.7 looks up "12". Only whole degrees from -180 to
            // 180 can match; anything else leaves the wheel where it was.
            int horizontal_angle = (int) data.getHorizontal_angle();
            int indexSel = -1;
            for (int i = 0; i < SZLingWeiShiChangJiaJiaoList.size(); i++) {
                if (SZLingWeiShiChangJiaJiaoList.get(i).equals("" + horizontal_angle)) {
                    indexSel = i;
                    break;
                }
            }
            if (indexSel != -1) {
                star360SZLingWeiShiChangJiaJiaoWV.selectIndex(indexSel);
            }

        }


        if (app.Prirevia360StarPM.star360WSNetwork != null) {
            Star360WSNetwork data = app.Prirevia360StarPM.star360WSNetwork;
            // In DHCP mode only the toggle changes, and the manual fields keep whatever they held.
            // In manual mode the four fields are filled from the cached network object.
            if (data.isIs_auto()) {
                //自动
                setIPDiZhi(star360SZXiangJiIPDHCP);
                Star360WSNetworkInfo info = app.Prirevia360StarPM.star360WSNetworkInfo;
            } else {
                setIPDiZhi(star360SZXiangJiIPShouDong);
                star360SZIPDiZhiText.setText(data.getIp());
                star360SZZiWangYanMaText.setText(data.getMask());
                star360SZMoRenWangGuanText.setText(data.getGateway());
                star360SZDNSText.setText(data.getPrimary_dns());

            }
        }
        // The screen and the light both use isOff: off selects the off button, anything else
        // selects the on button.
        if (app.Prirevia360StarPM.mDisplayScreen != null) {
            if (app.Prirevia360StarPM.mDisplayScreen.isOff()) {
                setLEDXianShiPing(star360SZLEDXianShiPingGuanBi);
            } else {
                setLEDXianShiPing(star360SZLEDXianShiPingKaiQi);
            }
        }

        if (app.Prirevia360StarPM.mLight != null) {


            if (app.Prirevia360StarPM.mLight.isOff()) {
                setZhiShiDeng(star360SZZhiShiDengGuanBi);
            } else {
                setZhiShiDeng(star360SZZhiShiDengKaiQi);
            }
        }

        if (app.Prirevia360StarPM.star360WSRemote != null) {
            Star360WSRemote data = app.Prirevia360StarPM.star360WSRemote;


            if (data.isConnect_on_startup()) {
                setYuanChengFuWu(star360SZYuanChengFuWuKaiQi);
            } else {
                setYuanChengFuWu(star360SZYuanChengFuWuGuanBi);
            }
            // The URL is trimmed before display; a null URL leaves the field as it was.
            if (data.getUrl() != null) {
                star360SZYuanChengFuWu2Text.setText(data.getUrl().trim());
            }
            // When the camera is set to connect to the remote service, an alert says it cannot
            // shoot in that state. Confirming clicks the off button, which sends the off setting
            // through saveCloudService.
            if (data.isConnect_on_startup()) {

                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((Star360Activity) mActivity).showAlertDialog(app.Prirevia360StarPM.gt("相机处于连接远程服务状态，无法拍摄，点击确认退出该模式以继续拍摄？"), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                star360SZYuanChengFuWuGuanBi.callOnClick();

                            }
                        });
                    }
                });
            }
        }

        // USB storage always shows off after a load, whatever the device reports.
        setUSBCunChu(star360SZUSBCunChuGuanBi);
        // BindBudiUI also sets the overlay toggle once it knows the image list and the current
        // overlay name.
        BindBudiUI(true);
        if (app.Prirevia360StarPM.isWs_need_secret) {
            setDengLuYanZheng(star360SZDengLuYanZhangKaiQi);
        } else {
            setDengLuYanZheng(star360SZDengLuYanZhangGuanBi);
        }
        // The port comes from the current camera record, not from the manager's cached objects.
        star360SZXiangJiPortText.setText("" + app.CurrentCam.getWs_http_port());
        LaoLaiUtil laoLaiUtil = new LaoLaiUtil(mActivity);
        // The sync-time label shows the text returned by LaoLaiUtil's getLastTime.
        star360SZLblShuJuTongBuShiJianInfo.setText(laoLaiUtil.getLastTime());
        Star360WSIrcut irDate = app.Prirevia360StarPM.star360WSIrcut;
        if (irDate != null) {
            String curmode = "";
            // Mode mapping: auto is position 0, manual with manual_settings off is 1, manual with
            // on is 2, and timing is 3. Any other combination leaves the selector alone and passes
            // an empty mode to updateUi_RiYe.
            if (irDate.getMode().equals("auto")) {
                star360SZRiYeMoShiSelect.selectedPosition(0);
                curmode = "自动";
            } else if (irDate.getMode().equals("manual") && irDate.getManual_settings().equals("off")) {
                star360SZRiYeMoShiSelect.selectedPosition(1);
                curmode = "白天";
            } else if (irDate.getMode().equals("manual") && irDate.getManual_settings().equals("on")) {
                star360SZRiYeMoShiSelect.selectedPosition(2);
                curmode = "夜晚";
            } else if (irDate.getMode().equals("timing")) {
                star360SZRiYeMoShiSelect.selectedPosition(3);
                curmode = "定时";
            }

            // The sensitivity index is found through SZLingMinDuListValue, so a device value of 16
            // selects index 3.
            int curLingMin = irDate.getAuto_daytonight_brightness();
            int indexSel = -1;
            for (int i = 0; i < SZLingMinDuListValue.size(); i++) {
                if (SZLingMinDuListValue.get(i).equals("" + curLingMin)) {
                    indexSel = i;
                    break;
                }
            }
            if (indexSel != -1) {
                star360SZLingMinDuWV.selectIndex(indexSel);
            }

            // Brightness items equal their index, so a device value of 40 selects index 40; values
            // outside 0 to 100 leave the wheel unchanged.
            int BGDLD = irDate.getIr_brightness();
            indexSel = -1;
            for (int i = 0; i < BGDLDListValue.size(); i++) {
                if (BGDLDListValue.get(i).equals("" + BGDLD)) {
                    indexSel = i;
                    break;
                }
            }
            if (indexSel != -1) {
                star360SZBuGuangDengLiangDuWV.selectIndex(indexSel);
            }

            // A debounce time in the preset list selects its item and hides the custom row.
            // Anything else, such as 45, selects the last (custom) item and shows the row. The
            // custom field receives the value in both cases.
            int curGuoLvShiJian = irDate.getAuto_debounce_time();
            int indexSelGuoLvShiJian = -1;
            for (int i = 0; i < SZGuoLvShiJianListValue.size(); i++) {
                if (SZGuoLvShiJianListValue.get(i).equals("" + curGuoLvShiJian)) {
                    indexSelGuoLvShiJian = i;
                    break;
                }
            }
            if (indexSelGuoLvShiJian != -1) {
                star360SZGuoLvShiJianWV.selectIndex(indexSelGuoLvShiJian);
                star360SZGuoLvShiJianZiDingYi.setVisibility(View.GONE);
            } else {
                star360SZGuoLvShiJianWV.selectIndex(SZGuoLvShiJianListValue.size() - 1);
                star360SZGuoLvShiJianZiDingYi.setVisibility(View.VISIBLE);
            }
            star360SZGuoLvShiJianTextZiDingYi.setText("" + curGuoLvShiJian);
            // Setting these texts runs their watchers, so device times that fail the integer check
            // are replaced with the defaults.
            star360SZeditTextTimeNightToDay.setText(irDate.getTiming_nighttoday());
            star360SZeditTextTimeDayToNight.setText(irDate.getTiming_daytonight());

            // Row visibility is updated last, after the filter-time wheel has its final position,
            // because the auto mode reads that position.
            updateUi_RiYe(curmode);
        }
    }

    /**
     * Builds the network request from the controls. Every field is read and trimmed even in DHCP
     * mode, and the secondary DNS is a fixed value.
     */
    public Star360WSNetwork getIPDiZhi() {
        Star360WSNetwork data = new Star360WSNetwork();
        if (star360SZXiangJiIPDHCP.isSelected()) {
            data.setIs_auto(true);
        } else {
            data.setIs_auto(false);
        }
        data.setPrimary_dns(star360SZDNSText.getText().toString().trim());
        data.setSecondary_dns("114.114.114.114");
        data.setGateway(star360SZMoRenWangGuanText.getText().toString().trim());
        data.setIp(star360SZIPDiZhiText.getText().toString().trim());
        data.setMask(star360SZZiWangYanMaText.getText().toString().trim());
        return data;
    }


    /**
     * The URL field is trimmed and sent with the connect-on-startup flag taken from the on button.
     */
    public Star360WSRemote getYuanChengFuWu() {
        Star360WSRemote data = new Star360WSRemote();
        if (star360SZYuanChengFuWuKaiQi.isSelected()) {
            data.setConnect_on_startup(true);
        } else {
            data.setConnect_on_startup(false);
        }
        data.setUrl(star360SZYuanChengFuWu2Text.getText().toString().trim());
        return data;
    }

    /**
     * Builds the day/night request. The mode is read at the selector's lastSelectPos and mapped
     * through SZRiYeModeListValue, so daytime and night both send manual and differ only in
     * manual_settings.
     */
    public Star360WSIrcut getRY() {
        Star360WSIrcut data = new Star360WSIrcut();
        int indexSel = 0;
        String curRiyeSelText = SZRiYeModeListValue.get(star360SZRiYeMoShiSelect.lastSelectPos);
        if (curRiyeSelText.equals("自动")) {
            data.setMode("auto");
        } else if (curRiyeSelText.equals("白天")) {
            data.setMode("manual");
            data.setManual_settings("off");
        } else if (curRiyeSelText.equals("夜晚")) {
            data.setMode("manual");
            data.setManual_settings("on");
        } else if (curRiyeSelText.equals("定时")) {
            data.setMode("timing");
        }

        // Fill-light brightness comes from the wheel, but auto mode overwrites it with 100 just
        // below.
        int curBuGuang = Integer.parseInt(star360SZBuGuangDengLiangDuWV.getItems().get(star360SZBuGuangDengLiangDuWV.getSelectedPosition()));
        data.setIr_brightness(curBuGuang);
        if (curRiyeSelText.equals("自动")) {
            data.setIr_brightness(100);
            // Each sensitivity index sends a day-to-night threshold and a night-to-day threshold
            // two higher; for example index 3 sends 16 and 18.
            String curSec = star360SZLingMinDuWV.getItems().get(star360SZLingMinDuWV.getSelectedPosition());
            switch (curSec) {
                case "0":
                    data.setAuto_daytonight_brightness(33);
                    data.setAuto_nighttoday_brightness(35);
                    break;
                case "1":
                    data.setAuto_daytonight_brightness(28);
                    data.setAuto_nighttoday_brightness(30);
                    break;
                case "2":
                    data.setAuto_daytonight_brightness(22);
                    data.setAuto_nighttoday_brightness(24);
                    break;
                case "3":
                    data.setAuto_daytonight_brightness(16);
                    data.setAuto_nighttoday_brightness(18);
                    break;
                case "4":
                    data.setAuto_daytonight_brightness(8);
                    data.setAuto_nighttoday_brightness(10);
                    break;
            }
        }
        // Finds the selected label's index. A preset such as "30s" at index 5 sends 30, while the
        // custom label sends the integer typed in the custom field. If parseInt rejects that
        // field, the exception reaches saveRY's catch and nothing is sent.
        String curGuoLv = star360SZGuoLvShiJianWV.getItems().get(star360SZGuoLvShiJianWV.getSelectedPosition());
        indexSel = -1;
        for (int i = 0; i < SZGuoLvShiJianListValue.size(); i++) {
            if (SZGuoLvShiJianList.get(i).equals(curGuoLv)) {
                indexSel = i;
                break;
            }
        }
        if (indexSel != -1) {
            if (!curGuoLv.equals(SZGuoLvShiJianList.get(SZGuoLvShiJianList.size() - 1))) {
                data.setAuto_debounce_time(Integer.parseInt(SZGuoLvShiJianListValue.get(indexSel)));
            } else {
                data.setAuto_debounce_time(Integer.parseInt(star360SZGuoLvShiJianTextZiDingYi.getText().toString().trim()));
            }
        } else {
            data.setAuto_debounce_time(Integer.parseInt(star360SZGuoLvShiJianTextZiDingYi.getText().toString().trim()));
        }

        data.setTiming_daytonight(star360SZeditTextTimeDayToNight.getText().toString().trim());
        // The timing strings are kept only when they have exactly three colon-separated parts.
        // "6:30" has two parts, so this field falls back to 18:00:00 and the next one to 07:00:00.
        if (data.getTiming_daytonight().equals("") || !data.getTiming_daytonight().contains(":") || data.getTiming_daytonight().split(":").length != 3) {
            data.setTiming_daytonight("18:00:00");
        }
        data.setTiming_nighttoday(star360SZeditTextTimeNightToDay.getText().toString().trim());
        if (data.getTiming_nighttoday().equals("") || !data.getTiming_nighttoday().contains(":") || data.getTiming_nighttoday().split(":").length != 3) {
            data.setTiming_nighttoday("07:00:00");
        }
        return data;
    }

    /**
     * Sends the day/night settings and, 100 ms later, calls currentState. Both steps run on a
     * worker thread under the shared lock, with the activity's loading overlay shown throughout.
     */
    public void saveRY() {
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (lock.tryLock()) {
                    try {
                        showParentLoading();
                        Star360WSIrcut data = getRY();
                        app.Prirevia360StarPM.setIrcut(data);
                        Thread.sleep(100);
                        app.Prirevia360StarPM.currentState();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("设置", "run:失败 ");
                    } finally {
                        lock.unlock();
                        hideParentLoading();
                    }
                }
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }

    /**
     * Parses only to validate; the number is discarded. Text that is not an integer becomes "120",
     * and empty text is accepted as it is.
     */
    private void checkStar360SZGuoLvShiJianTextZiDingYi() {
        if (!star360SZGuoLvShiJianTextZiDingYi.getText().toString().trim().trim().equals("")) {

            try {
                int defval = 120;
                defval = Integer.parseInt(star360SZGuoLvShiJianTextZiDingYi.getText().toString().trim().trim());
            } catch (NumberFormatException e) {
                System.out.println(e);
                star360SZGuoLvShiJianTextZiDingYi.setText("120");
            }
            Log.d("自定义设置", "checkStar360SZGuoLvShiJianTextZiDingYi: " + star360SZGuoLvShiJianTextZiDingYi.getText().toString().trim().trim());
        }
    }

    /**
     * Checks that every colon-separated part is an integer and restores defTime otherwise. "7:3a"
     * becomes defTime, while "7:3" passes here even though getRY later replaces it because it has
     * only two parts.
     */
    private void checkStar360SZDayNightText(EditText timeText, String defTime) {
        if (!timeText.getText().toString().trim().trim().equals("")) {

            try {
                int defval = 120;
                String[] valSplit = timeText.getText().toString().trim().trim().split(":");
                defval = valSplit.length;
                for (String part : valSplit) defval = Integer.parseInt(part);
            } catch (NumberFormatException e) {
                System.out.println(e);
                timeText.setText(defTime);
            }
            Log.d("自定义设置", "checkStar360SZDayNightText: " + timeText.getText().toString().trim().trim());
        }
    }

    /**
     * off is the negation of the on button's selected flag, so when neither button is selected the
     * screen is sent as off.
     */
    public WSSetDisplayScreen getLEDXianShiPing() {
        WSSetDisplayScreen mDisplayScreen2 = new WSSetDisplayScreen();
        if (star360SZLEDXianShiPingKaiQi.isSelected()) {
            mDisplayScreen2.getParams().setOff(false);
        } else {
            mDisplayScreen2.getParams().setOff(true);
        }
        return mDisplayScreen2;
    }

    /**
     * Same rule for the indicator light: off unless the on button is selected.
     */
    public WSSetLight getZhiShiDeng() {
        WSSetLight mLight2 = new WSSetLight();
        if (star360SZZhiShiDengKaiQi.isSelected()) {
            mLight2.getParams().setOff(false);
        } else {
            mLight2.getParams().setOff(true);
        }
        return mLight2;
    }

    /**
     * Delegates to the hosting activity's loading indicator. The save methods call it from their
     * worker threads.
     */
    public void showParentLoading() {
        ((Star360Activity) mActivity).showLoading();
    }

    public void hideParentLoading() {
        ((Star360Activity) mActivity).hideLoading();
    }

    public void saveIP() {
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (lock.tryLock()) {
                    try {
                        showParentLoading();
                        Star360WSNetwork data = getIPDiZhi();
                        // Sends only in DHCP mode or when all four manual fields are non-empty.
                        // The early return still runs the finally block, so the lock is released
                        // and the overlay hidden.
                        if (data.isIs_auto() || (!data.getIp().equals("") && !data.getMask().equals("") && !data.getPrimary_dns().equals("") && !data.getGateway().equals(""))) {
                            app.Prirevia360StarPM.setIP(data);
                        } else {
                            return;
                        }
                        Thread.sleep(100);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("设置", "run:失败 ");
                    } finally {
                        lock.unlock();
                        hideParentLoading();
                    }
                }
            }
        };

        Thread thread = new Thread(runnable);
        thread.start();
    }

    public void save() {
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (lock.tryLock()) {
                    try {
                        showParentLoading();
                        try {
                            // Screen and light are sent in separate try blocks, so if one fails
                            // the other still goes out.
                            if (!app.CurrentCam.isStarLight()) {
                                WSSetDisplayScreen mDisplayScreen = getLEDXianShiPing();
                                app.Prirevia360StarPM.setDisplayScreen(mDisplayScreen);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            WSSetLight mLight = getZhiShiDeng();
                            app.Prirevia360StarPM.setLight(mLight);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Thread.sleep(100);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("设置", "run:失败 ");
                    } finally {
                        lock.unlock();
                        hideParentLoading();
                    }
                }
            }
        };

        Thread thread = new Thread(runnable);
        thread.start();
    }

    /**
     * Snapshots every field that keyBoardHide compares. It must run before keyBoardHide, whose
     * comparisons call equals on these stored strings. The four manual network fields are stored
     * as a single joined string.
     */
    public void keyBoardShow() {
        oldstar360SZCamGaoDuText = star360SZCamGaoDuText.getText().toString().trim();
        oldstar360SZQiuJiGaoDuText = star360SZQiuJiGaoDuText.getText().toString().trim();
        oldstar360SZQiuJiMiMaText = star360SZQiuJiMiMaText.getText().toString().trim();
        oldstar360SZQiuJiIPDiZhiText = star360SZQiuJiIPDiZhiText.getText().toString().trim();
        oldstar360SZQiuJiYongHuMingText = star360SZQiuJiYongHuMingText.getText().toString().trim();

        oldTextIP = star360SZIPDiZhiText.getText().toString().trim();
        oldTextIP += star360SZZiWangYanMaText.getText().toString().trim();
        oldTextIP += star360SZMoRenWangGuanText.getText().toString().trim();
        oldTextIP += star360SZDNSText.getText().toString().trim();

        oldTextCloudService = star360SZYuanChengFuWu2Text.getText().toString().trim();
        oldTextPort = star360SZXiangJiPortText.getText().toString().trim();
        oldTextGuoLvShiJian = star360SZGuoLvShiJianTextZiDingYi.getText().toString().trim();
        oldTextNightToDay = star360SZeditTextTimeNightToDay.getText().toString().trim();
        oldTextDayToNight = star360SZeditTextTimeDayToNight.getText().toString().trim();


    }

    /**
     * Clears focus from the editable fields, then saves each group whose text changed since
     * keyBoardShow. Each save starts its own thread, and any of them that finds the lock held by
     * an earlier one does nothing.
     */
    public void keyBoardHide() {
        String newIP = "";
        newIP += star360SZIPDiZhiText.getText().toString().trim();
        newIP += star360SZZiWangYanMaText.getText().toString().trim();
        newIP += star360SZMoRenWangGuanText.getText().toString().trim();
        newIP += star360SZDNSText.getText().toString().trim();

        star360SZQiuJiMiMaText.clearFocus();
        star360SZIPDiZhiText.clearFocus();
        star360SZZiWangYanMaText.clearFocus();
        star360SZMoRenWangGuanText.clearFocus();
        star360SZDNSText.clearFocus();
        star360SZYuanChengFuWu2Text.clearFocus();
        star360SZGuoLvShiJianTextZiDingYi.clearFocus();

        star360SZeditTextTimeNightToDay.clearFocus();
        star360SZeditTextTimeDayToNight.clearFocus();
        star360SZQiuJiIPDiZhiText.clearFocus();
        star360SZQiuJiYongHuMingText.clearFocus();
        star360SZQiuJiGaoDuText.clearFocus();
        star360SZQiuJiGaoDuText.clearFocus();

        //球机
        if (!oldstar360SZQiuJiIPDiZhiText.equals(star360SZQiuJiIPDiZhiText.getText().toString().trim())
                || !oldstar360SZQiuJiYongHuMingText.equals(star360SZQiuJiYongHuMingText.getText().toString().trim())
                || !oldstar360SZQiuJiMiMaText.equals(star360SZQiuJiMiMaText.getText().toString().trim())
                || !oldstar360SZCamGaoDuText.equals(star360SZCamGaoDuText.getText().toString().trim())
                || !oldstar360SZQiuJiGaoDuText.equals(star360SZQiuJiGaoDuText.getText().toString().trim())
                ) {
            // Any change to the PTZ address, user, password or either height resends the whole PTZ
            // group.
            saveQiuJiSZ();
        }
        //ip
        if (!newIP.equals(oldTextIP)) {
            saveIP();
        }
        //云服务
        if (!oldTextCloudService.equals(star360SZYuanChengFuWu2Text.getText().toString().trim())) {
            saveCloudService();
        }

        // The port is saved only when its text differs from the snapshot; getPort clamps it again
        // before sending.
        if (!oldTextPort.equals(star360SZXiangJiPortText.getText().toString().trim())) {
            savePort();
        }

        if (!oldTextGuoLvShiJian.equals(star360SZGuoLvShiJianTextZiDingYi.getText().toString().trim())
                || !oldTextNightToDay.equals(star360SZeditTextTimeNightToDay.getText().toString().trim())
                || !oldTextDayToNight.equals(star360SZeditTextTimeDayToNight.getText().toString().trim())

                ) {
            // The custom filter time and both timing fields all belong to the day/night request,
            // so a change in any of them resends it.
            saveRY();

        }


    }

    /**
     * If the port is rejected, a long toast shows on the UI thread. If it is accepted, the worker
     * waits another 3 seconds while still holding the lock and the loading overlay.
     */
    public void savePort() {
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {

                if (lock.tryLock()) {
                    try {
                        showParentLoading();
                        Thread.sleep(100);
                        WSSetWSHttpPort data = getPort();

                        if (!app.Prirevia360StarPM.setWSHttpPort(data)) {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(mActivity, "设置端口失败。", Toast.LENGTH_LONG).show();
                                }
                            });
                        } else {
                            Thread.sleep(3000);
                        }
                        Thread.sleep(100);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("设置", "run:失败 ");
                    } finally {
                        lock.unlock();
                        hideParentLoading();

                    }
                }
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }

    /**
     * Clamps to 1 to 65535; text parseInt rejects gives 8080. For example, "99999" is sent as
     * 65535.
     */
    public WSSetWSHttpPort getPort() {
        WSSetWSHttpPort data = new WSSetWSHttpPort();
        int defval = 8080;
        try {
            defval = Integer.parseInt(star360SZXiangJiPortText.getText().toString().trim());
            if (defval < 1) {
                defval = 1;
            }
            if (defval > 65535) {
                defval = 65535;
            }
        } catch (Exception e) {
        }
        data.getParams().setPort(defval);
        return data;
    }

    /**
     * Sends the remote-service settings and then calls currentState. After the lock is released,
     * an enabled service brings up the same alert setData shows; confirming clicks off, which
     * saves again with connect_on_startup false.
     */
    public void saveCloudService() {
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {

                if (lock.tryLock()) {
                    try {
                        showParentLoading();
                        Star360WSRemote data = getYuanChengFuWu();
                        app.Prirevia360StarPM.setCloudService(data);
                        Thread.sleep(100);
                        app.Prirevia360StarPM.currentState();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("设置", "run:失败 ");
                    } finally {
                        lock.unlock();
                        hideParentLoading();

                        if (star360SZYuanChengFuWuKaiQi.isSelected()) {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ((Star360Activity) mActivity).showAlertDialog(app.Prirevia360StarPM.gt("相机处于连接远程服务状态，无法拍摄，点击确认退出该模式以继续拍摄？"), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            star360SZYuanChengFuWuGuanBi.callOnClick();

                                        }
                                    });
                                }
                            });
                        }
                    }
                }
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();

    }

    /**
     * saveMTP is posted to the UI thread. One second later the USB toggle is reset to off, also on
     * the UI thread, while the lock is still held.
     */
    public void saveUsb() {
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (lock.tryLock()) {
                    try {
                        showParentLoading();
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ((Star360Activity) mActivity).saveMTP();
                            }
                        });
                        Thread.sleep(1000);
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setUSBCunChu(star360SZUSBCunChuGuanBi);
                            }
                        });
                        Thread.sleep(100);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("设置", "run:失败 ");
                    } finally {
                        lock.unlock();
                    }
                }
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }


    /**
     * Resets all five overlay buttons: hidden, no border, default background, empty mode tag, then
     * fills them from the camera's overlay list on a worker thread. It posts to the UI thread, so it
     * can be called from worker threads such as saveBudi. isUiOnly is not read.
     */
    public void BindBudiUI(boolean isUiOnly) {
        // Called from the UI thread, the reset below runs at once. Called from a worker, it is
        // posted ahead of the slot tasks. Either way the slots are cleared before they are filled.
        showParentLoading();
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                star360SZBtnBuDi1.setVisibility(View.GONE);
                star360SZBtnBuDi1Del.setVisibility(View.GONE);
                star360SZBtnBuDi2.setVisibility(View.GONE);
                star360SZBtnBuDi2Del.setVisibility(View.GONE);
                star360SZBtnBuDi3.setVisibility(View.GONE);
                star360SZBtnBuDi3Del.setVisibility(View.GONE);
                star360SZBtnBuDi4.setVisibility(View.GONE);
                star360SZBtnBuDi4Del.setVisibility(View.GONE);
                star360SZBtnBuDi5.setVisibility(View.GONE);
                star360SZBtnBuDi5Del.setVisibility(View.GONE);

                star360SZBtnBuDi1.setBorderWidth(0);
                star360SZBtnBuDi2.setBorderWidth(0);
                star360SZBtnBuDi3.setBorderWidth(0);
                star360SZBtnBuDi4.setBorderWidth(0);
                star360SZBtnBuDi5.setBorderWidth(0);
                star360SZBtnBuDi1.setCircleBackgroundColorResource(R.color.colorBackground);
                star360SZBtnBuDi2.setCircleBackgroundColorResource(R.color.colorBackground);
                star360SZBtnBuDi3.setCircleBackgroundColorResource(R.color.colorBackground);
                star360SZBtnBuDi4.setCircleBackgroundColorResource(R.color.colorBackground);
                star360SZBtnBuDi5.setCircleBackgroundColorResource(R.color.colorBackground);

                star360SZBtnBuDi1.setTag(R.string.key_budi_btn_mode, "");
                star360SZBtnBuDi2.setTag(R.string.key_budi_btn_mode, "");
                star360SZBtnBuDi3.setTag(R.string.key_budi_btn_mode, "");
                star360SZBtnBuDi4.setTag(R.string.key_budi_btn_mode, "");
                star360SZBtnBuDi5.setTag(R.string.key_budi_btn_mode, "");

            }

        });


        final Runnable runnableThreadRun = new Runnable() {
            @Override
            public void run() {
                try {
                    // Listing and downloading images both use the current camera's IP and port and
                    // run on this worker thread; only view changes are posted to the UI thread.
                    List<String> imgs = app.Prirevia360StarPM.getBudiList(app.CurrentCam.getIp(), app.CurrentCam.getWs_http_port());
                    // A null overlay name is treated as empty, which later selects the overlay-off
                    // toggle.
                    final String overlayImageName = app.Prirevia360StarPM.curObject.getOverlay_image_name() == null ? "" : app.Prirevia360StarPM.curObject.getOverlay_image_name();
                    // At most five images fill slots 0 to 4; the default branch serves slot 4. The
                    // tasks for slots 3 to 5 take the bitmap before the names, unlike the first
                    // two.
                    for (int i = 0; i < imgs.size() && i < 5; i++) {
                        final String imgName = imgs.get(i);
                        final Bitmap bitmap = app.Prirevia360StarPM.getIMG(app.CurrentCam.getIp(), app.CurrentCam.getWs_http_port(), imgName);
                        switch (i) {
                            case 0:
                                mActivity.runOnUiThread(new ShowBudi1Task(Star360SZFragment.this, overlayImageName, imgName, bitmap));
                                break;
                            case 1:
                                mActivity.runOnUiThread(new ShowBudi2Task(Star360SZFragment.this, overlayImageName, imgName, bitmap));
                                break;
                            case 2:
                                mActivity.runOnUiThread(new ShowBudi3Task(Star360SZFragment.this, bitmap, imgName, overlayImageName));
                                break;
                            case 3:
                                mActivity.runOnUiThread(new ShowBudi4Task(Star360SZFragment.this, bitmap, imgName, overlayImageName));
                                break;
                            default:
                                mActivity.runOnUiThread(new ShowBudi5Task(Star360SZFragment.this, bitmap, imgName, overlayImageName));
                                break;
                        }
                    }
                    // Posted after the slot tasks and given the full image count, even when more
                    // than five images exist.
                    mActivity.runOnUiThread(new ShowAddButtonTask(Star360SZFragment.this, imgs.size()));
                    // An empty overlay name posts the off-toggle task; any other name posts the
                    // on-toggle task.
                    mActivity.runOnUiThread(overlayImageName.isEmpty() ? new SetBudiGuanBiTask(Star360SZFragment.this) : new SetBudiKaiQiTask(Star360SZFragment.this));
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs whether listing succeeds or throws, so the loading overlay never stays
                    // up because of a failed fetch.
                    hideParentLoading();
                }
            }
        };

        Thread runThread = new Thread(runnableThreadRun);
        runThread.start();
    }

    /**
     * Opens the system picker filtered to images. app.needExit is set to the request code first,
     * and the result arrives at the activity because startActivityForResult is called on
     * mActivity.
     */
    public void addBudi() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "image/*");
        app.needExit = REQUEST_CODE_SINGLE_SZ_ADD_BUDI;
        mActivity.startActivityForResult(intent, REQUEST_CODE_SINGLE_SZ_ADD_BUDI);
    }

    /**
     * Deletes on a worker thread without taking the shared lock. Errors are swallowed, and the
     * slots are rebuilt in every case through BindBudiUI on the UI thread.
     */
    public void delBudi(final String imgName) {
        showParentLoading();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    app.Prirevia360StarPM.delIMG(app.CurrentCam.getIp(), app.CurrentCam.getWs_http_port(), imgName);
                } catch (Exception e) {
                } finally {
                    hideParentLoading();
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            BindBudiUI(false);
                        }
                    });
                }
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }

    /**
     * The on/off state is read on the calling thread before the worker starts. Turning on uses the
     * first listed image when the current name is not in the list, and changes nothing when the
     * list is empty. Turning off clears the name. reSaveCur is then called on the activity, and
     * after 2 seconds BindBudiUI rebuilds the slots and hides the overlay.
     */
    public void saveBudi() {
        final boolean finaliskaiqi = star360SZLogoBuDiKaiQi.isSelected();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (lock.tryLock()) {
                    try {
                        showParentLoading();
                        app.Prirevia360StarPM.currentState();

                        List<String> imgList = app.Prirevia360StarPM.getBudiList(app.CurrentCam.getIp(), app.CurrentCam.getWs_http_port());
                        if (finaliskaiqi) {
                            if (imgList.size() > 0) {
                                if (!imgList.contains(app.Prirevia360StarPM.curObject.getOverlay_image_name())) {
                                    app.Prirevia360StarPM.curObject.setOverlay_image_name(imgList.get(0));
                                }
                                ((Star360Activity) mActivity).reSaveCur();
                            }
                        } else {
                            app.Prirevia360StarPM.curObject.setOverlay_image_name("");
                            ((Star360Activity) mActivity).reSaveCur();
                        }
                        Thread.sleep(2000);
                        BindBudiUI(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("设置", "run:失败 ");
                    } finally {
                        lock.unlock();

                    }
                }
            }
        };

        Thread thread = new Thread(runnable);
        thread.start();
    }

    /**
     * Each show clears the three password fields and shows every row, then the mode hides some.
     * Add hides the new-password row, so the first field is entered twice. Delete hides the first
     * two rows, leaving only the confirm field for the current password. Edit keeps all three. The
     * listeners are set again on every show, replacing the earlier ones.
     */
    public void editPassAlertShow(final String mode) {

        editPassAlert.show();
        editPassAlert.star360_editpassalert_button_quren.setText(app.Prirevia360StarPM.gt("确认"));
        editPassAlert.star360_editpassalert_button_quxiao.setText(app.Prirevia360StarPM.gt("取消"));
        editPassAlert.star360_editpassalert_yuanmimaText.setText("");
        editPassAlert.star360_editpassalert_xinmimaText.setText("");
        editPassAlert.star360_editpassalert_querenmimaText.setText("");
        editPassAlert.star360_editpassalert_yuanmima.setVisibility(View.VISIBLE);
        editPassAlert.star360_editpassalert_xinmima.setVisibility(View.VISIBLE);
        editPassAlert.star360_editpassalert_querenmima.setVisibility(View.VISIBLE);
        editPassAlert.star360_editpassalert_querenmimaLabel.setText(app.Prirevia360StarPM.gt("确认密码"));
        // Cancelling puts the login toggle back to the stored isWs_need_secret, undoing the move
        // made when the toggle was pressed. The cancel button below does the same.
        editPassAlert.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                editPassAlert.cancel();
                hideShowKeyboard();
                if (app.Prirevia360StarPM.isWs_need_secret) {
                    setDengLuYanZheng(star360SZDengLuYanZhangKaiQi);
                } else {
                    setDengLuYanZheng(star360SZDengLuYanZhangGuanBi);
                }
            }
        });
        editPassAlert.star360_editpassalert_button_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editPassAlert.cancel();
                hideShowKeyboard();
                if (app.Prirevia360StarPM.isWs_need_secret) {
                    setDengLuYanZheng(star360SZDengLuYanZhangKaiQi);
                } else {
                    setDengLuYanZheng(star360SZDengLuYanZhangGuanBi);
                }
            }
        });

        // mode must be add, edit or delete. Any other value keeps all rows and the labels from the
        // last show.
        if (mode.equals("add")) {
            editPassAlert.star360_editpassalert_head.setText(app.Prirevia360StarPM.gt("创建密码"));
            editPassAlert.star360_editpassalert_info.setText(app.Prirevia360StarPM.gt(""));
            editPassAlert.star360_editpassalert_xinmima.setVisibility(View.GONE);
            editPassAlert.star360_editpassalert_yuanmimaLabel.setText(app.Prirevia360StarPM.gt("输入密码"));
        } else if (mode.equals("edit")) {
            editPassAlert.star360_editpassalert_head.setText(app.Prirevia360StarPM.gt("修改登录密码"));
            editPassAlert.star360_editpassalert_info.setText(app.Prirevia360StarPM.gt(""));
            editPassAlert.star360_editpassalert_yuanmimaLabel.setText(app.Prirevia360StarPM.gt("输入密码"));
            editPassAlert.star360_editpassalert_xinmimaLabel.setText(app.Prirevia360StarPM.gt("新密码"));
        } else if (mode.equals("delete")) {
            editPassAlert.star360_editpassalert_head.setText(app.Prirevia360StarPM.gt("登录密码关闭验证"));
            editPassAlert.star360_editpassalert_info.setText(app.Prirevia360StarPM.gt("请输入当前登录密码进行验证"));

            editPassAlert.star360_editpassalert_yuanmima.setVisibility(View.GONE);
            editPassAlert.star360_editpassalert_xinmima.setVisibility(View.GONE);
            editPassAlert.star360_editpassalert_querenmimaLabel.setText(app.Prirevia360StarPM.gt("输入密码"));


        }

        editPassAlert.star360_editpassalert_yuanmimaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHideMima(editPassAlert.star360_editpassalert_yuanmimaText, v);
            }
        });
        editPassAlert.star360_editpassalert_xinmimaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHideMima(editPassAlert.star360_editpassalert_xinmimaText, v);
            }
        });
        editPassAlert.star360_editpassalert_querenmimaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHideMima(editPassAlert.star360_editpassalert_querenmimaText, v);
            }
        });
        editPassAlert.star360_editpassalert_button_quren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveWSSecret(mode);
            }
        });

        //允许对话框中的输入框弹出软键盘
        editPassAlert.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        editPassAlert.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

    }

    /**
     * toggleSoftInput flips the keyboard state rather than forcing it hidden. It runs only when
     * the input method manager reports itself active.
     */
    public void hideShowKeyboard() {
        InputMethodManager imm = (InputMethodManager) mActivity
                .getSystemService(mActivity.INPUT_METHOD_SERVICE);

        if (imm.isActive()) {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Add sends the first field as the new password with an empty current one. Edit sends the
     * first field as current and the confirmed new one. Delete sends the confirm field as current
     * and an empty new password. A mismatch writes a message into the dialog and returns without
     * starting a thread.
     */
    public void saveWSSecret(final String mode) {
        String curYuanMima = "";
        String curXinMima = "";
        if (mode.equals("add")) {
            //不传当前密码             新密码=确认密码。
            String xinMima = editPassAlert.star360_editpassalert_yuanmimaText.getText().toString().trim();
            String xinMima2 = editPassAlert.star360_editpassalert_querenmimaText.getText().toString().trim();
            if (!xinMima.equals(xinMima2)) {
                editPassAlert.star360_editpassalert_info.setText(app.Prirevia360StarPM.gt("密码不一致！"));
                return;
            }
            curXinMima = editPassAlert.star360_editpassalert_querenmimaText.getText().toString().trim();
        } else if (mode.equals("edit")) {
            //当前密码      新密码 =确认密码密码
            String xinMima = editPassAlert.star360_editpassalert_xinmimaText.getText().toString().trim();
            String xinMima2 = editPassAlert.star360_editpassalert_querenmimaText.getText().toString().trim();
            if (!xinMima.equals(xinMima2)) {
                editPassAlert.star360_editpassalert_info.setText(app.Prirevia360StarPM.gt("密码不一致！"));
                return;
            }
            curYuanMima = editPassAlert.star360_editpassalert_yuanmimaText.getText().toString().trim();
            curXinMima = editPassAlert.star360_editpassalert_querenmimaText.getText().toString().trim();

        } else if (mode.equals("delete")) {
            //作为原录密码传过去    新密码传空
            curYuanMima = editPassAlert.star360_editpassalert_querenmimaText.getText().toString().trim();
            curXinMima = "";
        }
        final String finalCurrent = curYuanMima;
        final String finalNewEx = curXinMima;
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (lock.tryLock()) {
                    boolean isOk = false;
                    try {
                        showParentLoading();
                        WSSetWsSecret data = new WSSetWsSecret();
                        data.getParams().setCurrent(finalCurrent);
                        data.getParams().setNewSBXY(finalNewEx);
                        isOk = app.Prirevia360StarPM.setWSSecret(data);
                        Thread.sleep(1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("设置", "run:失败 ");
                    } finally {
                        lock.unlock();
                        hideParentLoading();

                        // The stored flag after the request: add is on only if the request
                        // succeeded; edit is on either way; delete is off only if it succeeded.
                        if (isOk) {
                            if (mode.equals("add")) {
                                app.Prirevia360StarPM.isWs_need_secret = true;
                            }
                            else if (mode.equals("edit")) {
                                app.Prirevia360StarPM.isWs_need_secret = true;
                            }
                            else if (mode.equals("delete")) {
                                app.Prirevia360StarPM.isWs_need_secret = false;
                            }
                        } else {
                            if (mode.equals("add")) {
                                app.Prirevia360StarPM.isWs_need_secret = false;
                            }
                            else if (mode.equals("edit")) {
                                app.Prirevia360StarPM.isWs_need_secret = true;
                            }
                            else if (mode.equals("delete")) {
                                app.Prirevia360StarPM.isWs_need_secret = true;
                            }
                        }

                        final boolean finalIsOk = isOk;
                        // The toggle is synced with the flag on the UI thread. The dialog closes
                        // only on success; otherwise a toast reports the failure and the dialog
                        // stays open.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (app.Prirevia360StarPM.isWs_need_secret) {
                                    setDengLuYanZheng(star360SZDengLuYanZhangKaiQi);
                                } else {
                                    setDengLuYanZheng(star360SZDengLuYanZhangGuanBi);
                                }
                                if (!finalIsOk) {
                                    Toast.makeText(mActivity, app.Prirevia360StarPM.gt("操作失败"), Toast.LENGTH_LONG).show();
                                } else {
                                    editPassAlert.cancel();
                                    hideShowKeyboard();
                                }
                            }
                        });
                    }
                }
            }
        };

        Thread thread = new Thread(runnable);
        thread.start();
    }

    /**
     * Any input type other than the two password forms counts as visible and is switched to a
     * hidden password. Otherwise the field becomes a visible password. The button background
     * changes to match.
     */
    public void showHideMima(EditText editPassAlert_xinmimaText, final View v) {
        int PASSWORD = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        if (editPassAlert_xinmimaText.getInputType() != PASSWORD
                && editPassAlert_xinmimaText.getInputType() != InputType.TYPE_TEXT_VARIATION_PASSWORD) {
            editPassAlert_xinmimaText.setInputType(PASSWORD);
            ((Button) v).setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_kejian));
        } else {
            editPassAlert_xinmimaText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            ((Button) v).setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_bukejian));
        }

    }

    /**
     * Same radio pattern for login verification. It also shows the change-password row only while
     * verification is on.
     */
    public String setDengLuYanZheng(Button tag) {
        star360SZDengLuYanZhangKaiQi.setSelected(false);
        star360SZDengLuYanZhangGuanBi.setSelected(false);
        star360SZDengLuYanZhangKaiQi.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        star360SZDengLuYanZhangGuanBi.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        tag.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        tag.setSelected(true);
        if (star360SZDengLuYanZhangKaiQi.isSelected()) {
            star360SZXiuGaiDengLuMiMa.setVisibility(View.VISIBLE);
        } else {
            star360SZXiuGaiDengLuMiMa.setVisibility(View.GONE);
        }
        return tag.getTag().toString();
    }

    /**
     * Shows the fragment's own overlay view; the save methods use the activity's loading indicator
     * instead.
     */
    public void showLoading() {
        star360SZZheZhao.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        star360SZZheZhao.setVisibility(View.GONE);
    }

    /**
     * Same radio pattern for AI on/off, read back by getAISZ.
     */
    public String setQiDongAI(Button tag) {
        star360SZQiDongAIKaiQi.setSelected(false);
        star360SZQiDongAIGuanBi.setSelected(false);
        star360SZQiDongAIKaiQi.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        star360SZQiDongAIGuanBi.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        tag.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        tag.setSelected(true);

        return tag.getTag().toString();
    }

    /**
     * Three-way radio for the recognition labels. getAISZ checks person and car and treats
     * anything else as all.
     */
    public String setShiBieZhongLei(Button tag) {
        star360SZShiBieZhongLeiRenYuan.setSelected(false);
        star360SZShiBieZhongLeiCheLiang.setSelected(false);
        star360SZShiBieZhongLeiQuanBu.setSelected(false);
        star360SZShiBieZhongLeiRenYuan.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        star360SZShiBieZhongLeiCheLiang.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        star360SZShiBieZhongLeiQuanBu.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        tag.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        tag.setSelected(true);

        return tag.getTag().toString();
    }

    /**
     * Same radio pattern for PTZ tracking, read back by getQiuJiSZ.
     */
    public String setQiDongZhuiZong(Button tag) {
        star360SZQiDongZhuiZongKaiQi.setSelected(false);
        star360SZQiDongZhuiZongGuanBi.setSelected(false);
        star360SZQiDongZhuiZongKaiQi.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        star360SZQiDongZhuiZongGuanBi.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        tag.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        tag.setSelected(true);

        return tag.getTag().toString();
    }


    /**
     * Same radio pattern for the panorama mount direction. Upright selected means rollover false.
     */
    public String setCamAnZhuangFangXiang(Button tag) {
        star360SZCamAnZhuangFangXiangZhengZhuang.setSelected(false);
        star360SZCamAnZhuangFangXiangDaoZhuang.setSelected(false);
        star360SZCamAnZhuangFangXiangZhengZhuang.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        star360SZCamAnZhuangFangXiangDaoZhuang.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        tag.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        tag.setSelected(true);
        return tag.getTag().toString();
    }

    /**
     * Same radio pattern for the PTZ mount direction.
     */
    public String setQiuJIAnZhuangFangXiang(Button tag) {
        star360SZQiuJIAnZhuangFangXiangZhengZhuang.setSelected(false);
        star360SZQiuJIAnZhuangFangXiangDaoZhuang.setSelected(false);
        star360SZQiuJIAnZhuangFangXiangZhengZhuang.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        star360SZQiuJIAnZhuangFangXiangDaoZhuang.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        tag.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        tag.setSelected(true);
        return tag.getTag().toString();
    }


    /**
     * Sends the PTZ group and, 100 ms later, calls currentState, on a worker thread under the
     * shared lock.
     */
    public void saveQiuJiSZ() {
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {

                if (lock.tryLock()) {
                    try {
                        showParentLoading();
                        Star360WSPtzControl data = getQiuJiSZ();
                        app.Prirevia360StarPM.setQiuJiSZ(data);
                        Thread.sleep(100);
                        app.Prirevia360StarPM.currentState();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("设置", "run:失败 ");
                    } finally {
                        lock.unlock();
                        hideParentLoading();

                    }
                }
            }
        };

        Thread thread = new Thread(runnable);
        thread.start();
    }

    /**
     * Sends the AI group and then calls currentState. The confidence wheel's current item goes out
     * with every AI or label button press.
     */
    public void saveAISZ() {
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {

                if (lock.tryLock()) {
                    try {
                        showParentLoading();
                        Star360WSAI data = getAISZ();
                        app.Prirevia360StarPM.setAISZ(data);
                        Thread.sleep(100);
                        app.Prirevia360StarPM.currentState();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("设置", "run:失败 ");
                    } finally {
                        lock.unlock();
                        hideParentLoading();

                    }
                }
            }
        };

        Thread thread = new Thread(runnable);
        thread.start();
    }


    /**
     * The label mapping mirrors setData: person, car, and otherwise all. Confidence is the
     * selected wheel item, 50 to 99.
     */
    public Star360WSAI getAISZ() {
        Star360WSAI data = new Star360WSAI();
        if (star360SZQiDongAIKaiQi.isSelected()) {
            data.setTurn_on(true);
        } else {
            data.setTurn_on(false);
        }
        if (star360SZShiBieZhongLeiRenYuan.isSelected()) {
            data.setLabels("person");
        } else if (star360SZShiBieZhongLeiCheLiang.isSelected()) {
            data.setLabels("car");
        } else {
            data.setLabels("all");
        }
        data.setConfidence(Integer.parseInt(star360SZZhiXinDuWV.getItems().get(star360SZZhiXinDuWV.getSelectedPosition())));

        return data;
    }

    /**
     * Rollover is true unless the upright button is selected. Empty height fields leave the
     * object's heights unset, and non-empty ones are parsed as floats. The angle is the wheel item
     * as a float, so "-30" gives -30.0.
     */
    public Star360WSPtzControl getQiuJiSZ() {
        Star360WSPtzControl data = new Star360WSPtzControl();
        if (star360SZQiDongZhuiZongKaiQi.isSelected()) {
            data.setTurn_on(true);
        } else {
            data.setTurn_on(false);
        }
        data.setPtz_ip(star360SZQiuJiIPDiZhiText.getText().toString().trim());
        data.setPtz_username(star360SZQiuJiYongHuMingText.getText().toString().trim());
        data.setPtz_password(star360SZQiuJiMiMaText.getText().toString().trim());

        if (star360SZCamAnZhuangFangXiangZhengZhuang.isSelected()) {
            data.setPanorama_rollover(false);
        } else {
            data.setPanorama_rollover(true);
        }

        if (!star360SZCamGaoDuText.getText().toString().trim().equals("")) {
            data.setPanorama_height(Float.parseFloat(star360SZCamGaoDuText.getText().toString().trim()));
        }
        if (!star360SZQiuJiGaoDuText.getText().toString().trim().equals("")) {
            data.setPtz_height(Float.parseFloat(star360SZQiuJiGaoDuText.getText().toString().trim()));
        }
        data.setHorizontal_angle(Float.parseFloat(star360SZLingWeiShiChangJiaJiaoWV.getItems().get(star360SZLingWeiShiChangJiaJiaoWV.getSelectedPosition())));
        return data;
    }

    /**
     * ButterKnife routes this button's clicks here. It toggles whether the PTZ password is shown
     * or hidden.
     */
    @OnClick(R.id.star360SZQiuJiMiMaButton)
    public void onstar360SZQiuJiMiMaButtonClick(View v) {
        showHideMima(star360SZQiuJiMiMaText, v);
    }
}
