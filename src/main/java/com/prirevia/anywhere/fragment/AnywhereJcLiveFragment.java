/*
 * Builds and runs the live-streaming settings screen for app.CurrentCam. It inflates the layout,
 * wires selector buttons, bitrate wheels and text fields, loads the camera's stored configuration
 * into them, and writes each change back. A click usually goes through a setX helper that marks
 * one button of a group as selected, often followed by updateUi, which works out the visible rows,
 * offered frame rates, auxiliary widths and wheel contents from the selected protocol key and the
 * main width. save turns the selections into a WSLive through getData, adds autorun, mic and
 * GB28181 objects, and sends them on a worker thread that holds lock, while lockBind makes a save
 * wait for any running account check. bindUI runs once after creation and fills the widgets
 * through setData; onAttach must run before onCreateView, because mActivity is used there.
 */
package com.prirevia.anywhere.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import com.prirevia.anywhere.CustomApplication;
import com.prirevia.prirevia360star.otherview.LiveModeAutoLocateHorizontalView;
import com.prirevia.prirevia360star.otherview.WheelView;
import com.prirevia.prirevia360star.tool.KuaiShowSDK2;
import com.prirevia.anywhere.tool.NonReentrantLock;
import java.util.List;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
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
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.zxing.integration.android.IntentIntegrator;
import com.prirevia.anywhere.R;
import com.prirevia.anywhere.mainactivity.AnyWhereActivity;
import com.prirevia.anywhere.mainactivity.ScanActivity;
import com.prirevia.prirevia360star.obj.WSCS1;
import com.prirevia.prirevia360star.obj.WSImageParam;
import com.prirevia.prirevia360star.obj.WSLive;
import com.prirevia.prirevia360star.obj.WSSetAutoRun;
import com.prirevia.prirevia360star.obj.WSSetGB28181;
import com.prirevia.prirevia360star.obj.WSSetGB28181Params;
import com.prirevia.prirevia360star.obj.WSSetMic;
import com.prirevia.prirevia360star.obj.WSSetVideoStreamingImageParam;
import com.prirevia.prirevia360star.otherview.LiveModeListAdapter;
import java.util.ArrayList;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link AnywhereJcLiveFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AnywhereJcLiveFragment extends Fragment {

    /**
     * Application cast from mActivity in onCreateView. Every access to app.PM and app.CurrentCam
     * goes through it, so the field stays null until the view has been created once.
     */
    private CustomApplication app;
    /**
     * Trimmed texts that keyBoardShow captures for each editable field. keyBoardHide compares the
     * current trimmed texts with these to decide whether a caption must be resent to an account
     * session and whether save must run.
     */
    private String oldTextanywhereLiveUrlText;
    private String oldTextanywhereLiveCodeText;
    private String oldTextanywhereLiveSubUrlText;
    private String oldTextanywhereLiveSubCodeText;
    private String oldTextanywhereLiveSubKuaiShouCaptionText;
    private String oldTextanywhereLiveMainKuaiShouCaptionText;
    private String oldTextanywhereLiveMalvTextZiDingYi;
    private String oldTextanywhereLiveSubMalvTextZiDingYi;
    /**
     * Labels for the bitrate wheels in every mode except SRT: six presets followed by the custom
     * label from app.PM.gt. MalvListValue holds the kbps of each preset at the same index, so it
     * has one element fewer than the label list, and the custom label has no value of its own.
     */
    List<String> MalvList;
    List<Integer> MalvListValue;
    /**
     * Protocol selector labels and, at the same positions, the mode keys that nowSelLiveMode
     * returns and the rest of the fragment compares against. onCreateView fills both lists
     * together, so index i of one always belongs to index i of the other.
     */
    List<String> LiveModeList;
    List<String> LiveModeListValue;
    /**
     * SRT variants of the bitrate lists: five presets up to 40Mb with the custom label last.
     * updateUi swaps the wheels to these lists in srt mode, and getData and setData pick them by
     * mode.
     */
    List<String> MalvList_SRT;
    List<Integer> MalvListValue_SRT;

    /**
     * Main URL field, public so code outside the fragment can read or fill it. getData joins it
     * with anywhereLiveCodeText into the stream path for every mode except srt and hdmi.
     */
    public EditText anywhereLiveUrlText;
    EditText anywhereLiveCodeText;
    Button anywhereLiveBtnUrlSaoYiSao;
    public EditText anywhereLiveSubUrlText;
    EditText anywhereLiveSubCodeText;
    Button anywhereLiveBtnSubUrlSaoYiSao;
    Button anywhereLiveSubFenBianLv2K;
    Button anywhereLiveSubFenBianLv3K;
    Button anywhereLiveSubFenBianLv4K;
    Button anywhereLiveSubFenBianLv5K;
    Button anywhereLiveSubFenBianLv6K;
    Button anywhereLiveSubFenBianLv8K;
    Button anywhereLiveFenBianLv4K;
    Button anywhereLiveFenBianLv5K;
    Button anywhereLiveFenBianLv6K;
    Button anywhereLiveFenBianLv8K;
    /**
     * Main bitrate wheel. updateUi replaces its items with MalvList or MalvList_SRT depending on
     * the mode, so a selected position only has a meaning together with the current mode.
     */
    WheelView anywhereLiveMalvWV;
    EditText anywhereLiveMalvTextZiDingYi;
    WheelView anywhereLiveSubMalvWV;
    EditText anywhereLiveSubMalvTextZiDingYi;
    ScrollView anywhereLiveSV;
    LinearLayout anywhereLiveSet1;
    ConstraintLayout anywhereLiveMainStream;
    TextView anywhereLiveMainStreamTitle;
    ConstraintLayout anywhereLiveUrl;
    ConstraintLayout anywhereLiveCode;
    ConstraintLayout anywhereLiveMalv;
    ConstraintLayout anywhereLiveMalvZiDingYi;
    ConstraintLayout anywhereLiveFenBianLv;
    ConstraintLayout anywhereLiveCodec;
    ConstraintLayout anywhereLiveFPS;
    ConstraintLayout anywhereLiveCodecAux;

    LinearLayout anywhereLiveSubStreamLayout;
    TextView anywhereLiveSubStreamTitle;
    ConstraintLayout anywhereLiveSubUrl;
    ConstraintLayout anywhereLiveSubCode;

    ConstraintLayout anywhereLiveSubMalv;
    ConstraintLayout anywhereLiveSubMalvZiDingYi;

    ConstraintLayout anywhereLiveMainKuaiShou;
    ConstraintLayout anywhereLiveSubKuaiShou;

    ConstraintLayout anywhereLiveSubPT;
    ConstraintLayout anywhereLivePT;
    ConstraintLayout anywhereLiveZheZhao;
    ConstraintLayout anywhereLiveYinLiang;

    /**
     * One account session for the main push and one for the auxiliary push, both created in
     * onCreateView each time the view is built. This class calls their checkUser and getLive only
     * from worker threads, and the UserInfoOPT button tags show whether each one is bound.
     */
    private KuaiShowSDK2 mainKuaiShowSDK;
    private KuaiShowSDK2 subKuaiShowSDK;
    /**
     * Last known RTMP URL and key texts for both streams and the two SRT URLs. setData refreshes
     * them, and so does each successful rtmp or srt save. The protocol selector writes them back
     * into the fields when the user returns to rtmp or srt, so moving through other modes does not
     * lose them.
     */
    private String mLastMainUrl;
    private String mLastSubUrl;
    private String mLastMainCode;
    private String mLastSubCode;
    private String mLastMainSrtUrl;
    private String mLastSubSrtUrl;
    /**
     * Serializes writes to the camera. save, saveMic and saveSharpness each do their work only
     * when tryLock succeeds and release the lock in finally, so a request that arrives while
     * another runs is dropped, not queued. The 8K and 30 fps click handlers wait on it to learn
     * when their save has finished.
     */
    public NonReentrantLock lock = new NonReentrantLock();

    /**
     * Start margins in dip for the first, second and third visible auxiliary width button (0, 67
     * and 134). updateUi moves the buttons with these values so the visible ones sit next to each
     * other from the left.
     */
    int p1 = 0;
    int p2 = 67;
    int p3 = 134;
    ConstraintLayout anywhereLiveMixSteady;
    Button anywhereLiveMixSteadyKaiqi;
    Button anywhereLiveMixSteadyGuanbi;
    ConstraintLayout anywhereLiveJiNeiPinJie;
    Button anywhereLiveJiNeiZhuanMaKaiqi;
    Button anywhereLiveJiNeiZhuanMaGuanbi;
    ConstraintLayout anywhereLiveRtmpDiYanShi;
    ConstraintLayout anywhereLiveFenBianLvHdmi;
    ConstraintLayout anywhereLiveMalvHdmi;
    ConstraintLayout anywhereLiveMalvHdmiZiDingYi;
    ConstraintLayout anywhereLiveFPSHdmi;
    Button anywhereLiveFenBianLvHdmi2K169;
    Button anywhereLiveFenBianLvHdmi2K21;
    Button anywhereLiveFenBianLvHdmi4K169;
    Button anywhereLiveFenBianLvHdmi4K21;
    Button anywhereLivePTKuaiShou;
    Button anywhereLivePTFacebook;
    Button anywhereLivePTYoutube;
    Button anywhereLivePTQiTa;
    Button anywhereLivePTSubKuaiShou;
    Button anywhereLivePTSubFacebook;
    Button anywhereLivePTSubYoutube;
    Button anywhereLivePTSubQiTa;
    Button anywhereLiveRtmpDiYanShiGaoKeKao;
    Button anywhereLiveRtmpDiYanShiDiYanShi;
    WheelView anywhereLiveMalvHdmiWV;
    EditText anywhereLiveMalvHdmiTextZiDingYi;
    Button anywhereLiveFPS20;
    Button anywhereLiveFPS25;
    Button anywhereLiveFPS30;
    Button anywhereLiveFPS60;
    Button anywhereLiveFPSHdmi30;
    Button anywhereLiveFPSHdmi60;
    Button anywhereLiveAutoRunKaiqi;
    Button anywhereLiveAutoRunGuanbi;
    Button anywhereLiveCodecAuxH264;
    Button anywhereLiveCodecAuxH265;
    Button anywhereLiveCodecH264;
    Button anywhereLiveCodecH265;
    TextView anywhereLiveLblUrlText;
    TextView anywhereLiveLblCodeText;
    TextView anywhereLiveLblCodecAux;
    TextView anywhereLiveLblSubCodeText;
    TextView anywhereLiveLblSubMalv;
    TextView anywhereLiveLblFPS;
    TextView anywhereLiveLblFPSHdmi;
    TextView anywhereLiveLblSubUrlText;
    TextView anywhereLiveLblSubFenBianLv;
    TextView anywhereLiveLblFenBianLv;
    TextView anywhereLiveAutoRunTitle;
    public ImageView anywhereLiveMainKuaiShouIMGOPT;
    public ImageView anywhereLiveSubKuaiShouIMGOPT;
    TextView anywhereLiveMainKuaiShouCaptionLabel;
    EditText anywhereLiveMainKuaiShouCaptionText;
    TextView anywhereLiveSubKuaiShouCaptionLabel;
    EditText anywhereLiveSubKuaiShouCaptionText;
    TextView anywhereLivePTText;
    TextView anywhereLivePTSubText;
    TextView anywhereLiveLblFenBianLvHdmi;
    TextView anywhereLiveLblMalvHdmi;
    TextView anywhereLiveLblJiNeiZhuanMa;
    TextView anywhereLiveLblMalv;
    TextView anywhereLiveLblRtmpDiYanShi;
    TextView anywhereLiveLblMixSteady;
    TextView anywhereLiveLblCode;
    TextView anywhereLiveLblYingPin;
    TextView anywhereLiveLblZhiBoXieYi;
    ImageButton anywhereLiveBtnMixSteadyAlert;
    ImageButton anywhereLiveBtnRtmpDiYanShiAlert;
    Button anywhereLivePaiSheChangJing0;
    Button anywhereLivePaiSheChangJing1;
    Button anywhereLivePaiSheChangJing2;
    Button anywhereLivePaiSheChangJing3;
    TextView anywhereLiveLblPaiSheChangJing;
    Button anywhereLiveSharpnessKaiqi;
    Button anywhereLiveSharpnessGuanbi;
    ConstraintLayout anywhereLiveSharpness;
    TextView anywhereLiveLblSharpness;
    /**
     * Horizontal protocol selector. Its lastSelectPos is the only record of the current mode that
     * nowSelLiveMode reads.
     */
    LiveModeAutoLocateHorizontalView anywhereLiveMoShiSelect;

    Button anywhereLiveMainKuaiShouUserInfoOPT;
    Button anywhereLiveSubKuaiShouUserInfoOPT;
    TextView anywhereLiveMainKuaiShouUserInfoText;
    TextView anywhereLiveMainKuaiShouUserInfoText2;
    TextView anywhereLiveSubKuaiShouUserInfoText;
    TextView anywhereLiveSubKuaiShouUserInfoText2;



    /**
     * Host activity, set in onAttach. It is the Context for drawables and toasts, and it is cast
     * to AnyWhereActivity for loaders, alerts and the player, so the fragment expects that host.
     */
    protected Activity mActivity;

    private String mParam1;
    private String mParam2;


    private static final String APP_ID = "YOUR_KUAISHOU_APP_ID";

    Button anywhereLiveYingPin;


    EditText anywhereLiveGB28181MimaText;
    EditText anywhereLiveGB28181MimaQueRenText;
    EditText anywhereLiveGB28181XinTiaoChaoShiCiShuText;
    EditText anywhereLiveGB28181SIPYongHuRenZhengIDText;
    EditText anywhereLiveGB28181SIPYongHuMingText;
    EditText anywhereLiveGB28181SIPFuWuQiIDText;
    EditText anywhereLiveGB28181SIPFuWuQiDiZhiText;
    EditText anywhereLiveGB28181SIPFuWuQiDuanKouText;
    EditText anywhereLiveGB28181ZhuCeYouXiaoQiXianText;
    EditText anywhereLiveGB28181BenDiSIPDuanKouText;
    EditText anywhereLiveGB28181SIPFuWuQiYuText;
    EditText anywhereLiveGB28181XinTiaoZhouQiText;
    Button anywhereLiveGB28181MimaButton;
    Button anywhereLiveGB28181MimaQueRenButton;
    LinearLayout anywhereLiveGB28181Layout;
    TextView anywhereLiveGB28181SIPFuWuQiIDLabel;
    TextView anywhereLiveGB28181SIPYongHuRenZhengIDLabel;
    TextView anywhereLiveGB28181MimaLabel;
    TextView anywhereLiveGB28181MimaQueRenLabel;
    TextView anywhereLiveGB28181SIPYongHuMingLabel;
    TextView anywhereLiveGB28181SIPFuWuQiDuanKouLabel;



    TextView anywhereLiveGB28181SIPFuWuQiDiZhiLabel;
    TextView anywhereLiveGB28181SIPFuWuQiYuLabel;
    TextView anywhereLiveGB28181XinTiaoZhouQiLabel;
    TextView anywhereLiveGB28181XinTiaoZhouQiLabel2;
    TextView anywhereLiveGB28181BenDiSIPDuanKouLabel;

    TextView anywhereLiveGB28181XinTiaoChaoShiCiShuLabel;
    TextView anywhereLiveGB28181XinTiaoChaoShiCiShuLabel2;
    TextView anywhereLiveGB28181ZhuCeYouXiaoQiXianLabel;
    TextView anywhereLiveGB28181ZhuCeYouXiaoQiXianLabel2;
    TextView anywhereLiveGB28181ChuanShuXieYiLabel;
    TextView anywhereLiveGB28181BanBenXieYiLabel;
    Button anywhereLiveGB28181ChuanShuXieYiUDP;
    Button anywhereLiveGB28181ChuanShuXieYiTCP;

    /**
     * Held during each account check in bindMainKaiShou and bindSubKaiShou. save's worker locks it
     * and unlocks it at once, which holds the save back until any running check has finished.
     */
    private NonReentrantLock lockBind = new NonReentrantLock();

    /**
     * Snapshots of the GB28181 fields, also taken by keyBoardShow and compared in keyBoardHide.
     */
    private String oldTextanywhereLiveGB28181SIPFuWuQiDiZhiText;
    private String oldTextanywhereLiveGB28181SIPFuWuQiYuText;
    private String oldTextanywhereLiveGB28181BenDiSIPDuanKouText;
    private String oldTextanywhereLiveGB28181XinTiaoZhouQiText;
    private String oldTextanywhereLiveGB28181XinTiaoChaoShiCiShuText;
    private String oldTextanywhereLiveGB28181ZhuCeYouXiaoQiXianText;

    private String oldTextanywhereLiveGB28181MimaText;
    private String oldTextanywhereLiveGB28181MimaQueRenText;
    private String oldTextanywhereLiveGB28181SIPYongHuRenZhengIDText;
    private String oldTextanywhereLiveGB28181SIPYongHuMingText;
    private String oldTextanywhereLiveGB28181SIPFuWuQiIDText;
    private String oldTextanywhereLiveGB28181SIPFuWuQiDuanKouText;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Request codes for activity-result round trips. This class uses 11 and 12 for the main and
     * auxiliary cover image picks and 13 for face verification, and it sets app.needExit to the
     * code before each of these launches.
     */
    public static  final  int REQUEST_CODE_SINGLE_VIDEO_COVER_MAIN = 11;
    public static final int REQUEST_CODE_SINGLE_VIDEO_COVER_SUB = 12;
    public static final  int REQUEST_CODE_SINGLE_KS_FaceVerify_MAIN = 13;
    public static final int REQUEST_CODE_SINGLE_KS_FaceVerify_SUB = 14;



    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AnywhereJcLiveFragment.
     */
    public static AnywhereJcLiveFragment newInstance(String param1, String param2) {
        // Stores both strings in the argument bundle under ARG_PARAM1 and ARG_PARAM2. onCreate
        // reads them back, and the framework keeps the bundle when it recreates the fragment,
        // which constructor arguments would not survive.
        AnywhereJcLiveFragment fragment = new AnywhereJcLiveFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are null when the fragment was made with the plain constructor instead of
        // newInstance; both parameters then stay null.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onAttach has already stored the host in mActivity, so the application cast and the two
        // account sessions can be created here. New sessions are made on every view creation, each
        // constructed with its own name string, mainKS2 or subKS2.
        app = (CustomApplication) mActivity.getApplication();
        mainKuaiShowSDK = new KuaiShowSDK2(mActivity,"mainKS2");
        subKuaiShowSDK = new KuaiShowSDK2(mActivity,"subKS2");
        View view;
        view = inflater.inflate(R.layout.fragment_anywhere_jc_live, container, false);

        // The two protocol lists are built in step. When app.PM.notZh is true, the labels come
        // from app.PM.gt and there is no gb28181 entry, giving rtmp, rtmpserver, rtsp and srt at
        // positions 0 to 3. Otherwise five entries put gb28181 at 3 and srt at 4.
        LiveModeList = new ArrayList<String>();
        LiveModeListValue = new ArrayList<String>();
        if (app.PM.notZh==true){
            LiveModeList.add(app.PM.gt("RTMP推流"));
            LiveModeList.add(app.PM.gt("RTMP拉流"));
            LiveModeList.add(app.PM.gt("RTSP"));
            LiveModeList.add(app.PM.gt("SRT"));
            LiveModeListValue.add("rtmp");
            LiveModeListValue.add("rtmpserver");
            LiveModeListValue.add("rtsp");
            LiveModeListValue.add("srt");
        }else {
            LiveModeList.add("RTMP推流");
            LiveModeList.add("RTMP拉流");
            LiveModeList.add("RTSP");
            LiveModeList.add("GB28181");
            LiveModeList.add("SRT");
            LiveModeListValue.add("rtmp");
            LiveModeListValue.add("rtmpserver");
            LiveModeListValue.add("rtsp");
            LiveModeListValue.add("gb28181");
            LiveModeListValue.add("srt");
        }
        // HDMI is appended last, and only for cameras whose isCanShowHdmi is true, so its position
        // is 4 or 5 depending on the branch above. Mode checks compare keys, not positions.
        if (app.CurrentCam.isCanShowHdmi()){
            LiveModeList.add("HDMI");
            LiveModeListValue.add("hdmi");
        }
        ConstraintLayout anywhereLiveMoShiContent2 = view.findViewById(R.id.anywhereLiveMoShiContent2);
        // Raises the selector's container above overlapping siblings so it is drawn on top of
        // them.
        anywhereLiveMoShiContent2.bringToFront();



        anywhereLiveMoShiSelect= view.findViewById(R.id.anywhereLiveMoShiSelect);
        // The adapter gets the selector itself together with the labels. The keys stay in
        // LiveModeListValue and are looked up by position when the selection changes.
        LiveModeListAdapter liveModeListAdapter = new LiveModeListAdapter(mActivity,anywhereLiveMoShiSelect,LiveModeList);
        anywhereLiveMoShiSelect.setAdapter(liveModeListAdapter);
        // On each position change, setZhiBoXieYi applies the mode key and re-runs updateUi, then
        // the remembered texts are put back: all four URL and key fields for rtmp, only the two
        // URLs for srt. Other modes keep whatever the fields hold, and the save only runs while
        // the selector is on screen.
        anywhereLiveMoShiSelect.setOnSelectedPositionChangedListener(new LiveModeAutoLocateHorizontalView.OnSelectedPositionChangedListener() {
            @Override
            public void selectedPositionChanged(int pos) {
                setZhiBoXieYi(LiveModeListValue.get(pos));
                if (nowSelLiveMode().equals("rtmp")){
                    anywhereLiveUrlText.setText(mLastMainUrl);
                    anywhereLiveCodeText.setText(mLastMainCode);
                    anywhereLiveSubUrlText.setText(mLastSubUrl);
                    anywhereLiveSubCodeText.setText(mLastSubCode);
                }else if (nowSelLiveMode().equals("srt")){
                    anywhereLiveUrlText.setText(mLastMainSrtUrl);
                    anywhereLiveSubUrlText.setText(mLastSubSrtUrl);
                }
                if (anywhereLiveMoShiSelect.isShown()) {
                    save();
                }
            }
        });







        anywhereLiveSet1 = view.findViewById(R.id.anywhereLiveSet1);
        anywhereLiveFenBianLv = view.findViewById(R.id.anywhereLiveFenBianLv);
        anywhereLiveFPS = view.findViewById(R.id.anywhereLiveFPS);
        anywhereLiveMalv = view.findViewById(R.id.anywhereLiveMalv);

        anywhereLiveBtnMixSteadyAlert = view.findViewById(R.id.anywhereLiveBtnMixSteadyAlert);
        // Both info buttons only open dialogs owned by AnyWhereActivity and change no setting.
        anywhereLiveBtnMixSteadyAlert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AnyWhereActivity) mActivity).showAnywhereZengWenAlert();
            }
        });




        anywhereLiveBtnRtmpDiYanShiAlert = view.findViewById(R.id.anywhereLiveBtnRtmpDiYanShiAlert);
        anywhereLiveBtnRtmpDiYanShiAlert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AnyWhereActivity) mActivity).showAnywhereRtmpDiYanShiAlert();

            }
        });





        anywhereLiveLblMixSteady = view.findViewById(R.id.anywhereLiveLblMixSteady);
        // GB28181
        anywhereLiveGB28181BanBenXieYiLabel = view.findViewById(R.id.anywhereLiveGB28181BanBenXieYiLabel);
        anywhereLiveGB28181BenDiSIPDuanKouLabel= view.findViewById(R.id.anywhereLiveGB28181BenDiSIPDuanKouLabel);
        anywhereLiveGB28181BenDiSIPDuanKouText= view.findViewById(R.id.anywhereLiveGB28181BenDiSIPDuanKouText);

        anywhereLiveGB28181SIPFuWuQiIDLabel = view.findViewById(R.id.anywhereLiveGB28181SIPFuWuQiIDLabel);
        anywhereLiveGB28181SIPFuWuQiIDText = view.findViewById(R.id.anywhereLiveGB28181SIPFuWuQiIDText);
        anywhereLiveGB28181SIPFuWuQiYuLabel = view.findViewById(R.id.anywhereLiveGB28181SIPFuWuQiYuLabel);
        anywhereLiveGB28181SIPFuWuQiYuText = view.findViewById(R.id.anywhereLiveGB28181SIPFuWuQiYuText);
        anywhereLiveGB28181SIPFuWuQiDiZhiLabel = view.findViewById(R.id.anywhereLiveGB28181SIPFuWuQiDiZhiLabel);
        anywhereLiveGB28181SIPFuWuQiDiZhiText = view.findViewById(R.id.anywhereLiveGB28181SIPFuWuQiDiZhiText);
        anywhereLiveGB28181SIPFuWuQiDuanKouLabel = view.findViewById(R.id.anywhereLiveGB28181SIPFuWuQiDuanKouLabel);
        anywhereLiveGB28181SIPFuWuQiDuanKouText = view.findViewById(R.id.anywhereLiveGB28181SIPFuWuQiDuanKouText);

        anywhereLiveGB28181SIPYongHuMingLabel = view.findViewById(R.id.anywhereLiveGB28181SIPYongHuMingLabel);
        anywhereLiveGB28181SIPYongHuMingText = view.findViewById(R.id.anywhereLiveGB28181SIPYongHuMingText);
        anywhereLiveGB28181SIPYongHuRenZhengIDLabel = view.findViewById(R.id.anywhereLiveGB28181SIPYongHuRenZhengIDLabel);
        anywhereLiveGB28181SIPYongHuRenZhengIDText = view.findViewById(R.id.anywhereLiveGB28181SIPYongHuRenZhengIDText);
        anywhereLiveGB28181MimaLabel = view.findViewById(R.id.anywhereLiveGB28181MimaLabel);
        anywhereLiveGB28181MimaText = view.findViewById(R.id.anywhereLiveGB28181MimaText);
        anywhereLiveGB28181MimaButton = view.findViewById(R.id.anywhereLiveGB28181MimaButton);

        anywhereLiveGB28181MimaQueRenLabel = view.findViewById(R.id.anywhereLiveGB28181MimaQueRenLabel);
        anywhereLiveGB28181MimaQueRenText = view.findViewById(R.id.anywhereLiveGB28181MimaQueRenText);
        anywhereLiveGB28181MimaQueRenButton = view.findViewById(R.id.anywhereLiveGB28181MimaQueRenButton);

        anywhereLiveGB28181ChuanShuXieYiLabel = view.findViewById(R.id.anywhereLiveGB28181ChuanShuXieYiLabel);
        anywhereLiveGB28181ChuanShuXieYiTCP = view.findViewById(R.id.anywhereLiveGB28181ChuanShuXieYiTCP);
        anywhereLiveGB28181ChuanShuXieYiUDP = view.findViewById(R.id.anywhereLiveGB28181ChuanShuXieYiUDP);

        anywhereLiveGB28181ZhuCeYouXiaoQiXianLabel = view.findViewById(R.id.anywhereLiveGB28181ZhuCeYouXiaoQiXianLabel);
        anywhereLiveGB28181ZhuCeYouXiaoQiXianText = view.findViewById(R.id.anywhereLiveGB28181ZhuCeYouXiaoQiXianText);
        anywhereLiveGB28181ZhuCeYouXiaoQiXianLabel2 = view.findViewById(R.id.anywhereLiveGB28181ZhuCeYouXiaoQiXianLabel2);

        anywhereLiveGB28181XinTiaoZhouQiLabel = view.findViewById(R.id.anywhereLiveGB28181XinTiaoZhouQiLabel);
        anywhereLiveGB28181XinTiaoZhouQiText = view.findViewById(R.id.anywhereLiveGB28181XinTiaoZhouQiText);
        anywhereLiveGB28181XinTiaoZhouQiLabel2 = view.findViewById(R.id.anywhereLiveGB28181XinTiaoZhouQiLabel2);

        anywhereLiveGB28181XinTiaoChaoShiCiShuLabel = view.findViewById(R.id.anywhereLiveGB28181XinTiaoChaoShiCiShuLabel);
        anywhereLiveGB28181XinTiaoChaoShiCiShuText = view.findViewById(R.id.anywhereLiveGB28181XinTiaoChaoShiCiShuText);
        anywhereLiveGB28181XinTiaoChaoShiCiShuLabel2 = view.findViewById(R.id.anywhereLiveGB28181XinTiaoChaoShiCiShuLabel2);


        anywhereLiveCodec = view.findViewById(R.id.anywhereLiveCodec);
        anywhereLiveLblCode= view.findViewById(R.id.anywhereLiveLblCode);
        anywhereLiveCodecH265 = view.findViewById(R.id.anywhereLiveCodecH265);
        anywhereLiveCodecH264 = view.findViewById(R.id.anywhereLiveCodecH264);
        anywhereLiveCodecAux = view.findViewById(R.id.anywhereLiveCodecAux);
        anywhereLiveLblCodecAux = view.findViewById(R.id.anywhereLiveLblCodecAux);
        anywhereLiveCodecAuxH265 = view.findViewById(R.id.anywhereLiveCodecAuxH265);
        anywhereLiveCodecAuxH264 = view.findViewById(R.id.anywhereLiveCodecAuxH264);


        anywhereLiveMainKuaiShouCaptionText= view.findViewById(R.id.anywhereLiveMainKuaiShouCaptionText);
        anywhereLiveSubKuaiShouCaptionText= view.findViewById(R.id.anywhereLiveSubKuaiShouCaptionText);
        anywhereLiveBtnUrlSaoYiSao= view.findViewById(R.id.anywhereLiveBtnUrlSaoYiSao);
        anywhereLiveBtnSubUrlSaoYiSao = view.findViewById(R.id.anywhereLiveBtnSubUrlSaoYiSao);
        anywhereLiveUrl= view.findViewById(R.id.anywhereLiveUrl);
        anywhereLiveSubUrl= view.findViewById(R.id.anywhereLiveSubUrl);
        anywhereLivePT=view.findViewById(R.id.anywhereLivePT);
        anywhereLiveSubPT=view.findViewById(R.id.anywhereLiveSubPT);
        anywhereLivePTText=view.findViewById(R.id.anywhereLivePTText);
        anywhereLiveMainKuaiShouCaptionLabel = view.findViewById(R.id.anywhereLiveMainKuaiShouCaptionLabel);
        anywhereLiveSubKuaiShouCaptionLabel = view.findViewById(R.id.anywhereLiveSubKuaiShouCaptionLabel);
        anywhereLivePTKuaiShou= view.findViewById(R.id.anywhereLivePTKuaiShou);
        anywhereLivePTFacebook= view.findViewById(R.id.anywhereLivePTFacebook);
        anywhereLivePTYoutube= view.findViewById(R.id.anywhereLivePTYoutube);
        anywhereLivePTQiTa= view.findViewById(R.id.anywhereLivePTQiTa);
        anywhereLiveMainKuaiShou= view.findViewById(R.id.anywhereLiveMainKuaiShou);
        anywhereLiveMainKuaiShouUserInfoText= view.findViewById(R.id.anywhereLiveMainKuaiShouUserInfoText);
        anywhereLiveMainKuaiShouUserInfoText2= view.findViewById(R.id.anywhereLiveMainKuaiShouUserInfoText2);
        anywhereLiveMainKuaiShouUserInfoOPT= view.findViewById(R.id.anywhereLiveMainKuaiShouUserInfoOPT);
        anywhereLiveMainKuaiShouIMGOPT= view.findViewById(R.id.anywhereLiveMainKuaiShouIMGOPT);



        anywhereLivePTSubText=view.findViewById(R.id.anywhereLivePTSubText);
        anywhereLivePTSubKuaiShou= view.findViewById(R.id.anywhereLivePTSubKuaiShou);
        anywhereLivePTSubFacebook= view.findViewById(R.id.anywhereLivePTSubFacebook);
        anywhereLivePTSubYoutube= view.findViewById(R.id.anywhereLivePTSubYoutube);
        anywhereLivePTSubQiTa= view.findViewById(R.id.anywhereLivePTSubQiTa);
        anywhereLiveSubKuaiShouUserInfoText= view.findViewById(R.id.anywhereLiveSubKuaiShouUserInfoText);
        anywhereLiveSubKuaiShouUserInfoText2= view.findViewById(R.id.anywhereLiveSubKuaiShouUserInfoText2);
        anywhereLiveSubKuaiShouUserInfoOPT= view.findViewById(R.id.anywhereLiveSubKuaiShouUserInfoOPT);
        anywhereLiveSubKuaiShouIMGOPT= view.findViewById(R.id.anywhereLiveSubKuaiShouIMGOPT);
        anywhereLiveSubKuaiShou= view.findViewById(R.id.anywhereLiveSubKuaiShou);



        anywhereLiveSharpnessKaiqi= view.findViewById(R.id.anywhereLiveSharpnessKaiqi);
        anywhereLiveSharpnessGuanbi= view.findViewById(R.id.anywhereLiveSharpnessGuanbi);
        anywhereLiveSharpness= view.findViewById(R.id.anywhereLiveSharpness);
        anywhereLiveMixSteady = view.findViewById(R.id.anywhereLiveMixSteady);
        anywhereLiveZheZhao = view.findViewById(R.id.anywhereLiveZheZhao);
        anywhereLiveYinLiang = view.findViewById(R.id.anywhereLiveYinLiang);

        anywhereLiveSV=view.findViewById(R.id.anywhereLiveSV);



        anywhereLiveLblPaiSheChangJing = view.findViewById(R.id.anywhereLiveLblPaiSheChangJing);

        anywhereLiveLblZhiBoXieYi = view.findViewById(R.id.anywhereLiveLblZhiBoXieYi);

        anywhereLiveLblJiNeiZhuanMa= view.findViewById(R.id.anywhereLiveLblJiNeiZhuanMa);

        anywhereLiveLblSharpness= view.findViewById(R.id.anywhereLiveLblSharpness);

        anywhereLiveMainStreamTitle= view.findViewById(R.id.anywhereLiveMainStreamTitle);

        anywhereLiveJiNeiPinJie= view.findViewById(R.id.anywhereLiveJiNeiPinJie);
        anywhereLiveLblFenBianLv= view.findViewById(R.id.anywhereLiveLblFenBianLv);
        anywhereLiveLblFPS= view.findViewById(R.id.anywhereLiveLblFPS);
        anywhereLiveLblMalv= view.findViewById(R.id.anywhereLiveLblMalv);
        anywhereLiveLblYingPin= view.findViewById(R.id.anywhereLiveLblYingPin);
        anywhereLiveLblUrlText= view.findViewById(R.id.anywhereLiveLblUrlText);
        anywhereLiveLblCodeText= view.findViewById(R.id.anywhereLiveLblCodeText);

        anywhereLiveSubStreamTitle= view.findViewById(R.id.anywhereLiveSubStreamTitle);
        anywhereLiveLblSubFenBianLv= view.findViewById(R.id.anywhereLiveLblSubFenBianLv);
        anywhereLiveLblSubMalv= view.findViewById(R.id.anywhereLiveLblSubMalv);
        anywhereLiveLblSubUrlText= view.findViewById(R.id.anywhereLiveLblSubUrlText);
        anywhereLiveLblSubCodeText= view.findViewById(R.id.anywhereLiveLblSubCodeText);
        anywhereLiveAutoRunTitle= view.findViewById(R.id.anywhereLiveAutoRunTitle);



        // Starts a barcode scan through an IntentIntegrator bound to the host activity, with
        // ScanActivity as the capture screen, camera 0, an empty prompt and no beep. Because the
        // integrator is built on the activity, the result arrives in the activity, where
        // REQUEST_CODE_SCAN_MAIN separates it from the auxiliary scan below.
        anywhereLiveBtnUrlSaoYiSao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view12) {
                IntentIntegrator integrator = new IntentIntegrator((AnyWhereActivity) mActivity);
                //设置可扫描的类型，这里可以选择特定类型的码进行扫描
                integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                //设置为自定义扫描页面
                integrator.setCaptureActivity(ScanActivity.class);
                //设置摄像头
                integrator.setPrompt("");
                integrator.setCameraId(0);
                //是否启用“开始扫描”的声音
                integrator.setBeepEnabled(false);
                //开始扫描
                integrator.setRequestCode(ScanActivity.REQUEST_CODE_SCAN_MAIN);
                integrator.initiateScan();
            }
        });
        anywhereLiveBtnSubUrlSaoYiSao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                // Same scan setup as the main button. Only the request code REQUEST_CODE_SCAN_SUB
                // differs, and that is all that separates the two results in the activity.
                IntentIntegrator integrator = new IntentIntegrator((AnyWhereActivity) mActivity);
                //设置可扫描的类型，这里可以选择特定类型的码进行扫描
                integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                //设置为自定义扫描页面
                integrator.setCaptureActivity(ScanActivity.class);
                //设置摄像头
                integrator.setPrompt("");
                integrator.setCameraId(0);
                //是否启用“开始扫描”的声音
                integrator.setBeepEnabled(false);
                //开始扫描
                integrator.setRequestCode(ScanActivity.REQUEST_CODE_SCAN_SUB);
                integrator.initiateScan();
            }
        });

        // Each button toggles masking of its own field through showHideMima, so the password and
        // its confirmation can be revealed independently.
        anywhereLiveGB28181MimaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHideMima(anywhereLiveGB28181MimaText, v);
            }
        });
        anywhereLiveGB28181MimaQueRenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHideMima(anywhereLiveGB28181MimaQueRenText, v);
            }
        });



        // The button's tag holds the binding state that bindMainKaiShou writes, "haveBind" or
        // "noBind". A bound account is unbound and a new check refreshes the labels without
        // saving. An unbound one starts loginMainKaiShou, whose own check runs after login
        // finishes.
        anywhereLiveMainKuaiShouUserInfoOPT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Button b = (Button)v;

                if (b.getTag().toString().equals("haveBind")){
                    mainKuaiShowSDK.unBind();
                    bindMainKaiShou(false,false);
                }else {
                    loginMainKaiShou();
                }
            }
        });
        // Same flow as the main account button, using subKuaiShowSDK and bindSubKaiShou.
        anywhereLiveSubKuaiShouUserInfoOPT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Button b = (Button)v;

                if (b.getTag().toString().equals("haveBind")){
                    subKuaiShowSDK.unBind();
                    bindSubKaiShou(false,false);
                }else {
                    loginSubKaiShou();
                }
            }
        });
        // Picks an image for the main account. Without storage access, a toast appears and a
        // worker thread waits 2 s before calling verifyStoragePermissions again with true on the
        // UI thread, so the toast is on screen before that call. With access, an image picker
        // opens with REQUEST_CODE_SINGLE_VIDEO_COVER_MAIN.
        anywhereLiveMainKuaiShouIMGOPT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!AnyWhereActivity.verifyStoragePermissions(mActivity,false)){
                    Toast.makeText(mActivity,"没有读取存储权限，可能会影响直播功能。",Toast.LENGTH_LONG).show();

                    Thread newT = new Thread(new Runnable() {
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
                                    AnyWhereActivity.verifyStoragePermissions(mActivity,true);
                                }
                            });
                        }
                    });
                    newT.start();
                }else {
                    // ACTION_PICK with an image MIME type, started from the activity, so the
                    // result is delivered to the activity with code 11. app.needExit carries the
                    // same code.
                    Intent i = new Intent(Intent.ACTION_PICK);
                    i.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "image/*");
                    app.needExit=REQUEST_CODE_SINGLE_VIDEO_COVER_MAIN;
                    mActivity.startActivityForResult(i, REQUEST_CODE_SINGLE_VIDEO_COVER_MAIN);
                }





            }
        });
        // Auxiliary counterpart of the cover pick: same permission path, with request code
        // REQUEST_CODE_SINGLE_VIDEO_COVER_SUB (12).
        anywhereLiveSubKuaiShouIMGOPT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (!AnyWhereActivity.verifyStoragePermissions(mActivity,false)){
                    Toast.makeText(mActivity,"没有读取存储权限，可能会影响直播功能。",Toast.LENGTH_LONG).show();

                    Thread newT = new Thread(new Runnable() {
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
                                    AnyWhereActivity.verifyStoragePermissions(mActivity,true);
                                }
                            });
                        }
                    });
                    newT.start();
                }else {
                    Intent i = new Intent(Intent.ACTION_PICK);
                    i.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "image/*");
                    app.needExit=REQUEST_CODE_SINGLE_VIDEO_COVER_SUB;
                    mActivity.startActivityForResult(i, REQUEST_CODE_SINGLE_VIDEO_COVER_SUB);
                }

            }
        });





        // Each main platform button goes through setMainPingTai, which may overwrite the URL
        // fields and re-runs updateUi, and then saves. save passes isKSLive(), so choosing
        // kuaishou makes that save fetch the push path from the account session.
        anywhereLivePTKuaiShou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMainPingTai((Button)v,false);
                save();
            }
        });
        anywhereLivePTFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMainPingTai((Button)v,false);
                save();
            }
        });
        anywhereLivePTYoutube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMainPingTai((Button)v,false);
                save();
            }
        });
        anywhereLivePTQiTa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMainPingTai((Button)v,false);
                save();
            }
        });
        // Auxiliary platform buttons use setSubPingTai with needsave false. For kuaishou that
        // starts a binding check which will not save on its own, so the explicit save here does
        // the write.
        anywhereLivePTSubKuaiShou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSubPingTai((Button)v,false);
                save();
            }
        });
        anywhereLivePTSubFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSubPingTai((Button)v,false);
                save();
            }
        });
        anywhereLivePTSubYoutube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSubPingTai((Button)v,false);
                save();
            }
        });
        anywhereLivePTSubQiTa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSubPingTai((Button)v,false);
                save();
            }
        });


        // setGB28181Protocol only changes which button is selected. getGB28181Data reads that
        // selection during the save and sends TCP or UDP.
        anywhereLiveGB28181ChuanShuXieYiTCP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setGB28181Protocol(anywhereLiveGB28181ChuanShuXieYiTCP);
                save();
            }
        });
        anywhereLiveGB28181ChuanShuXieYiUDP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setGB28181Protocol(anywhereLiveGB28181ChuanShuXieYiUDP);
                save();
            }
        });



        anywhereLivePaiSheChangJing0= view.findViewById(R.id.anywhereLivePaiSheChangJing0);
        anywhereLivePaiSheChangJing1= view.findViewById(R.id.anywhereLivePaiSheChangJing1);
        anywhereLivePaiSheChangJing2= view.findViewById(R.id.anywhereLivePaiSheChangJing2);
        anywhereLivePaiSheChangJing3= view.findViewById(R.id.anywhereLivePaiSheChangJing3);

        // All four template buttons start hidden, and a button is shown and wired only when its
        // app.PM.templateList slot is non-null. templateList is indexed 0 to 3 directly, so it
        // must hold at least four entries.
        anywhereLivePaiSheChangJing0.setVisibility(View.GONE);
        anywhereLivePaiSheChangJing1.setVisibility(View.GONE);
        anywhereLivePaiSheChangJing2.setVisibility(View.GONE);
        anywhereLivePaiSheChangJing3.setVisibility(View.GONE);
        if (app.PM.templateList[0]!=null) {
            anywhereLivePaiSheChangJing0.setVisibility(View.VISIBLE);
            // The tag carries the template name that getData sends and setData matches. The label
            // is getDisplayNameZh, replaced by getDisplayNameEn when app.PM.notZh is true; the
            // other three slots work the same way.
            anywhereLivePaiSheChangJing0.setTag(app.PM.templateList[0].getTemplateName());
            anywhereLivePaiSheChangJing0.setText(app.PM.templateList[0].getDisplayNameZh());
            if (app.PM.notZh==true){
                anywhereLivePaiSheChangJing0.setText(app.PM.templateList[0].getDisplayNameEn());
            }
            anywhereLivePaiSheChangJing0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setPaiSheChangJing((Button) v);
                    save();
                }
            });
        }
        if (app.PM.templateList[1]!=null){
            anywhereLivePaiSheChangJing1.setVisibility(View.VISIBLE);
            anywhereLivePaiSheChangJing1.setTag(app.PM.templateList[1].getTemplateName());
            anywhereLivePaiSheChangJing1.setText(app.PM.templateList[1].getDisplayNameZh());
            if (app.PM.notZh==true){
                anywhereLivePaiSheChangJing1.setText(app.PM.templateList[1].getDisplayNameEn());
            }
            anywhereLivePaiSheChangJing1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setPaiSheChangJing((Button) v);
                    save();
                }
            });
        }
        if (app.PM.templateList[2]!=null){
            anywhereLivePaiSheChangJing2.setVisibility(View.VISIBLE);
            anywhereLivePaiSheChangJing2.setTag(app.PM.templateList[2].getTemplateName());
            anywhereLivePaiSheChangJing2.setText(app.PM.templateList[2].getDisplayNameZh());
            if (app.PM.notZh==true){
                anywhereLivePaiSheChangJing2.setText(app.PM.templateList[2].getDisplayNameEn());
            }
            anywhereLivePaiSheChangJing2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setPaiSheChangJing((Button) v);
                    save();
                }
            });
        }
        if (app.PM.templateList[3]!=null) {
            anywhereLivePaiSheChangJing3.setVisibility(View.VISIBLE);
            anywhereLivePaiSheChangJing3.setTag(app.PM.templateList[3].getTemplateName());
            anywhereLivePaiSheChangJing3.setText(app.PM.templateList[3].getDisplayNameZh());
            if (app.PM.notZh==true){
                anywhereLivePaiSheChangJing3.setText(app.PM.templateList[3].getDisplayNameEn());
            }
            anywhereLivePaiSheChangJing3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setPaiSheChangJing((Button) v);
                    save();
                }
            });
        }



        anywhereLiveYingPin= view.findViewById(R.id.anywhereLiveYingPin);
        anywhereLiveAutoRunKaiqi= view.findViewById(R.id.anywhereLiveAutoRunKaiqi);
        anywhereLiveAutoRunGuanbi= view.findViewById(R.id.anywhereLiveAutoRunGuanbi);
        anywhereLiveJiNeiZhuanMaKaiqi= view.findViewById(R.id.anywhereLiveJiNeiZhuanMaKaiqi);
        anywhereLiveJiNeiZhuanMaGuanbi= view.findViewById(R.id.anywhereLiveJiNeiZhuanMaGuanbi);
        anywhereLiveMixSteadyKaiqi = view.findViewById(R.id.anywhereLiveMixSteadyKaiqi);
        anywhereLiveMixSteadyGuanbi = view.findViewById(R.id.anywhereLiveMixSteadyGuanbi);

        anywhereLiveFenBianLv8K= view.findViewById(R.id.anywhereLiveFenBianLv8K);
        anywhereLiveFenBianLv6K= view.findViewById(R.id.anywhereLiveFenBianLv6K);
        anywhereLiveFenBianLv5K= view.findViewById(R.id.anywhereLiveFenBianLv5K);
        anywhereLiveFenBianLv4K= view.findViewById(R.id.anywhereLiveFenBianLv4K);
        anywhereLiveFPS20 = view.findViewById(R.id.anywhereLiveFPS20);
        anywhereLiveFPS25= view.findViewById(R.id.anywhereLiveFPS25);
        anywhereLiveFPS30= view.findViewById(R.id.anywhereLiveFPS30);
        anywhereLiveFPS60= view.findViewById(R.id.anywhereLiveFPS60);
        anywhereLiveMalvWV = view.findViewById(R.id.anywhereLiveMalvWV);
        anywhereLiveMalvTextZiDingYi = view.findViewById(R.id.anywhereLiveMalvTextZiDingYi);
        // After each edit, checkAnywhereLiveMalvTextZiDingYi caps the main custom value. The cap
        // uses setText, which fires this watcher again; the second pass sees a value at the cap
        // and stops, so there is no loop.
        anywhereLiveMalvTextZiDingYi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                Log.d("text事件", "beforeTextChanged: ");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("text事件", "onTextChanged: ");

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("text事件", "afterTextChanged: " + s.toString());
                checkAnywhereLiveMalvTextZiDingYi();
            }
        });
        // Counts touch events on the field and requests focus only on the second one. Returning
        // false lets the field handle every event itself, and since the counter keeps growing
        // after that, later touches add nothing.
        anywhereLiveMalvTextZiDingYi.setOnTouchListener(new View.OnTouchListener() {
            int touch_flag = 0;
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                touch_flag++;
                if (touch_flag == 2) {
                    //获得焦点
                    anywhereLiveMalvTextZiDingYi.requestFocus();
                }
                return false;
            }
        });


        anywhereLiveMalvZiDingYi = view.findViewById(R.id.anywhereLiveMalvZiDingYi);
        anywhereLiveUrlText = view.findViewById(R.id.anywhereLiveUrlText);
        anywhereLiveCodeText = view.findViewById(R.id.anywhereLiveCodeText);
        anywhereLiveCode = view.findViewById(R.id.anywhereLiveCode);


        anywhereLiveSubStreamLayout = view.findViewById(R.id.anywhereLiveSubStreamLayout);
        anywhereLiveMainStream  = view.findViewById(R.id.anywhereLiveMainStream);
        anywhereLiveGB28181Layout = view.findViewById(R.id.anywhereLiveGB28181Layout);

        anywhereLiveSubFenBianLv8K= view.findViewById(R.id.anywhereLiveSubFenBianLv8K);
        anywhereLiveSubFenBianLv6K= view.findViewById(R.id.anywhereLiveSubFenBianLv6K);
        anywhereLiveSubFenBianLv5K= view.findViewById(R.id.anywhereLiveSubFenBianLv5K);
        anywhereLiveSubFenBianLv4K= view.findViewById(R.id.anywhereLiveSubFenBianLv4K);
        anywhereLiveSubFenBianLv3K= view.findViewById(R.id.anywhereLiveSubFenBianLv3K);
        anywhereLiveSubFenBianLv2K = view.findViewById(R.id.anywhereLiveSubFenBianLv2K);
        anywhereLiveSubMalvWV = view.findViewById(R.id.anywhereLiveSubMalvWV);
        anywhereLiveSubMalvTextZiDingYi = view.findViewById(R.id.anywhereLiveSubMalvTextZiDingYi);
        // The auxiliary custom value gets the same capping on each edit, through
        // checkAnywhereLiveSubMalvTextZiDingYi.
        anywhereLiveSubMalvTextZiDingYi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                Log.d("text事件", "beforeTextChanged: ");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("text事件", "onTextChanged: ");

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("text事件", "afterTextChanged: " + s.toString());
                checkAnywhereLiveSubMalvTextZiDingYi();
            }
        });

        anywhereLiveSubMalv = view.findViewById(R.id.anywhereLiveSubMalv);
        anywhereLiveSubMalvZiDingYi = view.findViewById(R.id.anywhereLiveSubMalvZiDingYi);
        anywhereLiveSubUrlText = view.findViewById(R.id.anywhereLiveSubUrlText);
        anywhereLiveSubCodeText = view.findViewById(R.id.anywhereLiveSubCodeText);
        anywhereLiveSubCode = view.findViewById(R.id.anywhereLiveSubCode);



        anywhereLiveRtmpDiYanShiGaoKeKao= view.findViewById(R.id.anywhereLiveRtmpDiYanShiGaoKeKao);
        // setRtmpDiYanShi marks the choice and re-runs updateUi. getData then sends
        // rtmp_low_latency true for the DiYanShi button, on both streams.
        anywhereLiveRtmpDiYanShiGaoKeKao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setRtmpDiYanShi((Button)view);
                save();
            }
        });
        anywhereLiveRtmpDiYanShiDiYanShi = view.findViewById(R.id.anywhereLiveRtmpDiYanShiDiYanShi);
        anywhereLiveRtmpDiYanShiDiYanShi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setRtmpDiYanShi((Button)view);
                save();
            }
        });
        anywhereLiveLblRtmpDiYanShi = view.findViewById(R.id.anywhereLiveLblRtmpDiYanShi);

        anywhereLiveRtmpDiYanShi = view.findViewById(R.id.anywhereLiveRtmpDiYanShi);

        // Preset kbps are 1024 times the number in the label, so "10Mb" maps to 10240 and "60Mb"
        // to 61440. The custom label is added last and has no value, which is why code tests for
        // the last label before indexing MalvListValue.
        MalvList = new ArrayList<String>();
        MalvList.add("1Mb");
        MalvList.add("2Mb");
        MalvList.add("4Mb");
        MalvList.add("10Mb");
        MalvList.add("40Mb");
        MalvList.add("60Mb");
        MalvList.add(app.PM.gt("自定义"));
        MalvListValue = new ArrayList<Integer>();
        MalvListValue.add(1024);
        MalvListValue.add(2048);
        MalvListValue.add(4096);
        MalvListValue.add(10240);
        MalvListValue.add(40960);
        MalvListValue.add(61440);

        // The SRT lists stop at 40Mb (40960), again with the custom label last.
        MalvList_SRT = new ArrayList<String>();
        MalvList_SRT.add("1Mb");
        MalvList_SRT.add("2Mb");
        MalvList_SRT.add("4Mb");
        MalvList_SRT.add("10Mb");
        MalvList_SRT.add("40Mb");
        MalvList_SRT.add(app.PM.gt("自定义"));
        MalvListValue_SRT= new ArrayList<Integer>();
        MalvListValue_SRT.add(1024);
        MalvListValue_SRT.add(2048);
        MalvListValue_SRT.add(4096);
        MalvListValue_SRT.add(10240);
        MalvListValue_SRT.add(40960);




        // setYinPing flips the button's tag and icon, then saveMic sends 70 or 0 according to the
        // new tag. On this screen the tag is the only record of the mic state.
        anywhereLiveYingPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setYinPing((Button)v);
                saveMic();
            }
        });
        // The custom row starts hidden and the first preset stays selected until bindUI loads the
        // camera's values. The selected callback updates the custom row, caps the custom value and
        // saves; the changed callback only updates the row.
        anywhereLiveMalvZiDingYi.setVisibility(View.GONE);
        anywhereLiveMalvWV.setItems(MalvList);
        anywhereLiveMalvWV.selectIndex(0);
        anywhereLiveMalvWV.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onWheelItemSelected(WheelView wheelView, int i) {
                Log.d("滑动选中", "onWheelItemSelected: " + wheelView.getItems().get(i));
                checkShowAnywhereLiveMalvTextZiDingYi();
                checkAnywhereLiveMalvTextZiDingYi();
                save();
            }

            @Override
            public void onWheelItemChanged(WheelView wheelView, int i) {
                Log.d("滑动选中", "onWheelItemChanged: " + wheelView.getItems().get(i));
                checkShowAnywhereLiveMalvTextZiDingYi();

            }
        });
        // The auxiliary wheel uses the same MalvList and the shared visibility check, but caps
        // with the auxiliary checker before saving.
        anywhereLiveSubMalvZiDingYi.setVisibility(View.GONE);
        anywhereLiveSubMalvWV.setItems(MalvList);
        anywhereLiveSubMalvWV.selectIndex(0);
        anywhereLiveSubMalvWV.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onWheelItemSelected(WheelView wheelView, int i) {
                Log.d("滑动选中", "onWheelItemSelected: " + wheelView.getItems().get(i));
                checkShowAnywhereLiveMalvTextZiDingYi();
                checkAnywhereLiveSubMalvTextZiDingYi();
                save();
            }

            @Override
            public void onWheelItemChanged(WheelView wheelView, int i) {
                Log.d("滑动选中", "onWheelItemChanged: " + wheelView.getItems().get(i));
                checkShowAnywhereLiveMalvTextZiDingYi();

            }
        });

        // Either autorun button only marks itself and saves. save turns the Kaiqi selection into
        // all six autorun flags set true, and otherwise sends a WSSetAutoRun with its initial
        // flags.
        anywhereLiveAutoRunKaiqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAutoRun((Button)v);
                save();
            }
        });
        anywhereLiveAutoRunGuanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAutoRun((Button)v);
                save();
            }
        });

        // setJiNeiZhuanMa re-runs updateUi, which shows or hides the auxiliary section. getData
        // copies the main type to the auxiliary stream for Kaiqi and sets "none" for Guanbi.
        anywhereLiveJiNeiZhuanMaKaiqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setJiNeiZhuanMa((Button)v);
                save();
            }
        });
        anywhereLiveJiNeiZhuanMaGuanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setJiNeiZhuanMa((Button)v);
                save();
            }
        });
        // Switching stabilization on saves and then has the activity show a notice at once, while
        // the save is still running in the background; switching it off only saves.
        anywhereLiveMixSteadyKaiqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMixSteady((Button)v);
                save();
                ((AnyWhereActivity) mActivity).showAnywhereZengWenKaiQiAlert();
            }
        });
        anywhereLiveMixSteadyGuanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMixSteady((Button)v);
                save();
            }
        });

        // Sharpness goes through saveSharpness, which sends only the image parameter and does not
        // rebuild or resend the live configuration.
        anywhereLiveSharpnessKaiqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSharpness((Button)v);
                saveSharpness();
            }
        });
        anywhereLiveSharpnessGuanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSharpness((Button)v);
                saveSharpness();
            }
        });




        // At 8K with 30 fps already selected, on a camera that can show HDMI, the save runs as
        // save(false,false): the loader stays up and no account path is fetched. For this
        // combination outside hdmi mode, getData sends the HDMI interface disabled, and the worker
        // below shows the HDMI preview alert after the save.
        anywhereLiveFenBianLv8K.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setFenBianLv((Button) v,true);
                if (anywhereLiveFPS30.isSelected() && app.CurrentCam.isCanShowHdmi()){
                    save(false,false);
                    Thread newT = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The 500 ms pause lets the save thread, which waits only 100 ms,
                                // take lock first. tryLock then blocks until the save releases the
                                // lock and gives it straight back, so the alert follows the end of
                                // the save. Exceptions are swallowed and the alert still appears.
                                Thread.sleep(500);
                                if (lock.tryLock(5000L)) {//超时5秒未获取到锁，返回false
                                    lock.unlock();
                                }
                                Thread.sleep(100);
                            } catch (Exception e) { }
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The loader is hidden here because save(false,false) leaves
                                    // it on screen.
                                    hideParentLoading();
                                    ((AnyWhereActivity) mActivity).showAnywhereHdmiPrevAlert();
                                }
                            });
                        }
                    });
                    newT.start();
                }else {
                    save();
                }
            }
        });
        // The other main widths re-run updateUi through setFenBianLv and save normally.
        anywhereLiveFenBianLv6K.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setFenBianLv((Button) v,true);
                save();

            }
        });
        anywhereLiveFenBianLv5K.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setFenBianLv((Button) v,true);
                save();
            }
        });
        anywhereLiveFenBianLv4K.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setFenBianLv((Button) v,true);
                save();
            }
        });


        anywhereLiveCodecH265.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // setCodec re-runs updateUi, which also recomputes the auxiliary codec label from
                // the main codec and from whether the two widths match.
                setCodec((Button) v);
                save();
            }
        });
        anywhereLiveCodecH264.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setCodec((Button) v);
                save();
            }
        });

        anywhereLiveFPS20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 20 fps refreshes with updateUi(false). The offered frame rates and auxiliary
                // widths are recomputed, but the false flag keeps updateUi from replacing the
                // frame rate just picked.
                setFPS((Button) v);
                updateUi(false);
                save();
            }
        });
        anywhereLiveFPS25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 25 and 60 fps save without a layout refresh.
                setFPS((Button) v);
                save();
            }
        });
        anywhereLiveFPS30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 如果之前选择 8K 分辨率 hdmi.
                setFPS((Button) v);
                // Mirror of the 8K handler: the frame rate is set, the layout refreshed without
                // overriding it, and the HDMI alert path is taken when 8K is the selected width on
                // an HDMI-capable camera.
                updateUi(false);
                if (anywhereLiveFenBianLv8K.isSelected() && app.CurrentCam.isCanShowHdmi()){
                    save(false,false);
                    Thread newT = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(500);
                                if (lock.tryLock(5000L)) {//超时5秒未获取到锁，返回false
                                    lock.unlock();
                                }
                                Thread.sleep(100);
                            } catch (Exception e) { }
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideParentLoading();
                                    ((AnyWhereActivity) mActivity).showAnywhereHdmiPrevAlert();
                                }
                            });
                        }
                    });
                    newT.start();
                }else {
                    save();
                }
            }
        });
        anywhereLiveFPS60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setFPS((Button) v);
                save();
            }
        });


        anywhereLiveSubFenBianLv8K.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Auxiliary width buttons pass true, so setSubFenBianLv re-runs updateUi, which
                // hides the auxiliary bitrate row when the chosen width equals the main width.
                setSubFenBianLv((Button) v,true);
                save();
            }
        });
        anywhereLiveSubFenBianLv6K.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setSubFenBianLv((Button) v,true);
                save();
            }
        });
        anywhereLiveSubFenBianLv5K.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setSubFenBianLv((Button) v,true);
                save();
            }
        });
        anywhereLiveSubFenBianLv4K.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setSubFenBianLv((Button) v,true);
                save();
            }
        });
        anywhereLiveSubFenBianLv3K.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setSubFenBianLv((Button) v,true);
                save();
            }
        });
        anywhereLiveSubFenBianLv2K.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setSubFenBianLv((Button) v,true);
                save();
            }
        });


        // Numeric GB28181 fields accept any text that parses as an int. Other text, such as "12a"
        // or a number beyond the int range like 99999999999, is replaced with "0", and that
        // setText passes through the watcher once more without change. Empty text is left alone,
        // and getGB28181Data then skips the field.
        anywhereLiveGB28181BenDiSIPDuanKouText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                Log.d("text事件", "beforeTextChanged: ");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("text事件", "onTextChanged: ");

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("text事件", "afterTextChanged: " + s.toString());
                if (!anywhereLiveGB28181BenDiSIPDuanKouText.getText().toString().trim().trim().equals("")) {
                    try {
                        Integer.parseInt(anywhereLiveGB28181BenDiSIPDuanKouText.getText().toString().trim().trim());
                    } catch (NumberFormatException nfe) {
                        System.out.println(nfe);
                        anywhereLiveGB28181BenDiSIPDuanKouText.setText("0");
                    }
                }
            }
        });


        // Same int check for the SIP server port field.
        anywhereLiveGB28181SIPFuWuQiDuanKouText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                Log.d("text事件", "beforeTextChanged: ");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("text事件", "onTextChanged: ");

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("text事件", "afterTextChanged: " + s.toString());
                if (!anywhereLiveGB28181SIPFuWuQiDuanKouText.getText().toString().trim().trim().equals("")) {
                    try {
                        Integer.parseInt(anywhereLiveGB28181SIPFuWuQiDuanKouText.getText().toString().trim().trim());
                    } catch (NumberFormatException nfe) {
                        System.out.println(nfe);
                        anywhereLiveGB28181SIPFuWuQiDuanKouText.setText("0");
                    }
                }
            }
        });

        // Same int check for the ZhuCeYouXiaoQiXian field.
        anywhereLiveGB28181ZhuCeYouXiaoQiXianText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                Log.d("text事件", "beforeTextChanged: ");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("text事件", "onTextChanged: ");

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("text事件", "afterTextChanged: " + s.toString());
                if (!anywhereLiveGB28181ZhuCeYouXiaoQiXianText.getText().toString().trim().trim().equals("")) {
                    try {
                        Integer.parseInt(anywhereLiveGB28181ZhuCeYouXiaoQiXianText.getText().toString().trim().trim());
                    } catch (NumberFormatException nfe) {
                        System.out.println(nfe);
                        anywhereLiveGB28181ZhuCeYouXiaoQiXianText.setText("0");
                    }
                }
            }
        });


        // Same int check for the XinTiaoZhouQi field.
        anywhereLiveGB28181XinTiaoZhouQiText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                Log.d("text事件", "beforeTextChanged: ");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("text事件", "onTextChanged: ");

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("text事件", "afterTextChanged: " + s.toString());
                if (!anywhereLiveGB28181XinTiaoZhouQiText.getText().toString().trim().trim().equals("")) {
                    try {
                        Integer.parseInt(anywhereLiveGB28181XinTiaoZhouQiText.getText().toString().trim().trim());
                    } catch (NumberFormatException nfe) {
                        System.out.println(nfe);
                        anywhereLiveGB28181XinTiaoZhouQiText.setText("0");
                    }
                }
            }
        });
        // Same int check for the XinTiaoChaoShiCiShu field.
        anywhereLiveGB28181XinTiaoChaoShiCiShuText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                Log.d("text事件", "beforeTextChanged: ");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("text事件", "onTextChanged: ");

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("text事件", "afterTextChanged: " + s.toString());
                if (!anywhereLiveGB28181XinTiaoChaoShiCiShuText.getText().toString().trim().trim().equals("")) {
                    try {
                        Integer.parseInt(anywhereLiveGB28181XinTiaoChaoShiCiShuText.getText().toString().trim().trim());
                    } catch (NumberFormatException nfe) {
                        System.out.println(nfe);
                        anywhereLiveGB28181XinTiaoChaoShiCiShuText.setText("0");
                    }
                }
            }
        });


        anywhereLiveFenBianLvHdmi= view.findViewById(R.id.anywhereLiveFenBianLvHdmi);
        anywhereLiveLblFenBianLvHdmi= view.findViewById(R.id.anywhereLiveLblFenBianLvHdmi);
        anywhereLiveFenBianLvHdmi4K21 = view.findViewById(R.id.anywhereLiveFenBianLvHdmi4K21);
        anywhereLiveFenBianLvHdmi4K169 = view.findViewById(R.id.anywhereLiveFenBianLvHdmi4K169);
        anywhereLiveFenBianLvHdmi2K21= view.findViewById(R.id.anywhereLiveFenBianLvHdmi2K21);
        anywhereLiveFenBianLvHdmi2K169= view.findViewById(R.id.anywhereLiveFenBianLvHdmi2K169);
        anywhereLiveFPSHdmi= view.findViewById(R.id.anywhereLiveFPSHdmi);
        anywhereLiveLblFPSHdmi= view.findViewById(R.id.anywhereLiveLblFPSHdmi);
        anywhereLiveFPSHdmi30 = view.findViewById(R.id.anywhereLiveFPSHdmi30);
        anywhereLiveFPSHdmi60= view.findViewById(R.id.anywhereLiveFPSHdmi60);
        anywhereLiveMalvHdmi= view.findViewById(R.id.anywhereLiveMalvHdmi);
        anywhereLiveLblMalvHdmi= view.findViewById(R.id.anywhereLiveLblMalvHdmi);
        anywhereLiveMalvHdmiWV = view.findViewById(R.id.anywhereLiveMalvHdmiWV);
        anywhereLiveMalvHdmiZiDingYi = view.findViewById(R.id.anywhereLiveMalvHdmiZiDingYi);
        anywhereLiveMalvHdmiTextZiDingYi= view.findViewById(R.id.anywhereLiveMalvHdmiTextZiDingYi);


        // All HDMI rows start hidden. updateUi shows the HDMI width and frame-rate rows only in
        // hdmi mode and hides the HDMI bitrate rows on every pass.
        anywhereLiveFenBianLvHdmi.setVisibility(View.GONE);
        anywhereLiveFPSHdmi.setVisibility(View.GONE);
        anywhereLiveMalvHdmi.setVisibility(View.GONE);
        anywhereLiveMalvHdmiZiDingYi.setVisibility(View.GONE);
        anywhereLiveMalvHdmiWV.setItems(MalvList);
        anywhereLiveMalvHdmiWV.selectIndex(0);
        // Same wiring as the main wheel, applied to the HDMI wheel and its custom field.
        anywhereLiveMalvHdmiWV.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onWheelItemSelected(WheelView wheelView, int i) {
                Log.d("滑动选中", "onWheelItemSelected: " + wheelView.getItems().get(i));
                checkShowAnywhereLiveMalvHdmiTextZiDingYi();
                checkAnywhereLiveMalvHdmiTextZiDingYi();
                save();
            }

            @Override
            public void onWheelItemChanged(WheelView wheelView, int i) {
                Log.d("滑动选中", "onWheelItemChanged: " + wheelView.getItems().get(i));
                checkShowAnywhereLiveMalvHdmiTextZiDingYi();

            }
        });

        // checkAnywhereLiveMalvHdmiTextZiDingYi caps the value after every edit: at 40 in hdmi
        // mode and at 100 in every other mode.
        anywhereLiveMalvHdmiTextZiDingYi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                Log.d("text事件", "beforeTextChanged: ");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("text事件", "onTextChanged: ");

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("text事件", "afterTextChanged: " + s.toString());
                checkAnywhereLiveMalvHdmiTextZiDingYi();
            }
        });
        // Same second-touch focus request as the main custom field.
        anywhereLiveMalvHdmiTextZiDingYi.setOnTouchListener(new View.OnTouchListener() {
            int touch_flag = 0;
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                touch_flag++;
                if (touch_flag == 2) {
                    //获得焦点
                    anywhereLiveMalvHdmiTextZiDingYi.requestFocus();
                }
                return false;
            }
        });




        // The HDMI frame-rate buttons only mark the choice and save. In hdmi mode, getData copies
        // it to the stream fps.
        anywhereLiveFPSHdmi30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFPSHdmi((Button) v);
                save();
            }
        });
        anywhereLiveFPSHdmi60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFPSHdmi((Button) v);
                save();
            }
        });

        // HDMI width buttons pass true, so setFenBianLvHdmi re-runs updateUi before the save.
        anywhereLiveFenBianLvHdmi4K21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFenBianLvHdmi((Button) v,true);
                save();
            }
        });
        anywhereLiveFenBianLvHdmi4K169.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setFenBianLvHdmi((Button) v,true);


                save();
            }
        });
        anywhereLiveFenBianLvHdmi2K21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFenBianLvHdmi((Button) v,true);


                save();
            }
        });
        anywhereLiveFenBianLvHdmi2K169.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setFenBianLvHdmi((Button) v,true);



                save();
            }
        });


        // Defaults applied before bindUI loads the camera state: custom platforms, template slot
        // 0, rtmp, autorun Kaiqi, JiNeiZhuanMa Guanbi, 8K at 20 fps, HDMI 4K21 at 30 fps, the
        // GaoKeKao latency option, and stabilization and sharpness Guanbi. Several of these
        // setters run updateUi, so the layout is recomputed many times here, but none of them
        // saves.
        setMainPingTai(anywhereLivePTQiTa,false);
        setSubPingTai(anywhereLivePTSubQiTa,false);

        setPaiSheChangJing(anywhereLivePaiSheChangJing0);
        setZhiBoXieYi("rtmp");
        setAutoRun(anywhereLiveAutoRunKaiqi);
        setJiNeiZhuanMa(anywhereLiveJiNeiZhuanMaGuanbi);
        setFenBianLv(anywhereLiveFenBianLv8K,true);
        setFPS(anywhereLiveFPS20);
        setFenBianLvHdmi(anywhereLiveFenBianLvHdmi4K21,false);
        setFPSHdmi(anywhereLiveFPSHdmi30);
        setRtmpDiYanShi(anywhereLiveRtmpDiYanShiGaoKeKao);
        setMixSteady(anywhereLiveMixSteadyGuanbi);
        setSharpness(anywhereLiveSharpnessGuanbi);

            // bindUI sleeps and calls app.PM, so it runs on its own thread and posts every widget
            // change to the UI thread.
            Thread newT = new Thread(new Runnable() {
                @Override
                public void run() {
                    bindUI();
                }
            });
            newT.start();

        // When app.PM.notZh is true, every label is replaced with text from app.PM.gt, the latency
        // info button and the stabilization row are shown, and the GB28181 block is hidden.
        // gb28181 is also missing from the selector in that case, so updateUi never shows the
        // block again.
        if (app.PM.notZh==true){


            anywhereLiveLblFenBianLvHdmi.setText(app.PM.gt("分辨率"));
            anywhereLiveLblFPSHdmi.setText(app.PM.gt("帧率"));
            anywhereLiveLblMalvHdmi.setText(app.PM.gt("码率"));


            anywhereLiveBtnRtmpDiYanShiAlert.setVisibility(View.VISIBLE);
            anywhereLiveLblRtmpDiYanShi.setText(app.PM.gt("传输策略"));
            anywhereLiveRtmpDiYanShiDiYanShi.setText(app.PM.gt("低延迟"));
            anywhereLiveRtmpDiYanShiGaoKeKao.setText(app.PM.gt("高可靠"));

            anywhereLiveMixSteady.setVisibility(View.VISIBLE);
            anywhereLiveLblMixSteady.setText(app.PM.gt("图像增稳"));
            anywhereLiveMixSteadyKaiqi.setText(app.PM.gt("开启"));
            anywhereLiveMixSteadyGuanbi.setText(app.PM.gt("关闭"));

            anywhereLiveGB28181Layout.setVisibility(View.GONE);
            anywhereLiveBtnUrlSaoYiSao.setText(app.PM.gt("扫一扫"));
            anywhereLiveBtnSubUrlSaoYiSao.setText(app.PM.gt("扫一扫"));
            anywhereLivePTText.setText(app.PM.gt("推流平台"));
            anywhereLivePTSubText.setText(app.PM.gt("推流平台"));
            anywhereLiveLblCode.setText(app.PM.gt("编码格式"));
            anywhereLiveLblCodecAux.setText(app.PM.gt("编码格式"));
            anywhereLiveMainKuaiShouCaptionLabel.setText(app.PM.gt("直播间描述"));
            anywhereLiveSubKuaiShouCaptionLabel.setText(app.PM.gt("直播间描述"));
            anywhereLiveMainKuaiShouUserInfoOPT.setText(app.PM.gt("未绑定>"));
            anywhereLiveSubKuaiShouUserInfoOPT.setText(app.PM.gt("未绑定>"));
            anywhereLiveLblPaiSheChangJing.setText(app.PM.gt("拍摄场景"));
            anywhereLiveLblZhiBoXieYi.setText(app.PM.gt("直播协议"));
            anywhereLiveLblJiNeiZhuanMa.setText(app.PM.gt("机内转码"));
            // setTextSize without a unit takes scaled pixels, so this label is 10sp.
            anywhereLiveLblJiNeiZhuanMa.setTextSize(10);
            anywhereLiveLblSharpness.setText(app.PM.gt("锐度增强"));
            anywhereLiveMainStreamTitle.setText(app.PM.gt("主流:"));
            anywhereLiveLblFenBianLv.setText(app.PM.gt("分辨率"));
            anywhereLiveLblFPS.setText(app.PM.gt("帧率"));
            anywhereLiveLblMalv.setText(app.PM.gt("码率"));
            anywhereLiveLblYingPin.setText(app.PM.gt("音量"));
            anywhereLiveLblUrlText.setText(app.PM.gt("推流地址"));
            anywhereLiveLblCodeText.setText(app.PM.gt("流密钥"));
            anywhereLiveSubStreamTitle.setText(app.PM.gt("转码:"));
            anywhereLiveLblSubFenBianLv.setText(app.PM.gt("分辨率"));
            anywhereLiveLblSubMalv.setText(app.PM.gt("码率"));
            anywhereLiveLblSubUrlText.setText(app.PM.gt("推流地址"));
            anywhereLiveLblSubCodeText.setText(app.PM.gt("流密钥"));
            anywhereLiveAutoRunKaiqi.setText(app.PM.gt("开启"));
            anywhereLiveAutoRunGuanbi.setText(app.PM.gt("关闭"));
            anywhereLiveJiNeiZhuanMaKaiqi.setText(app.PM.gt("开启"));
            anywhereLiveJiNeiZhuanMaGuanbi.setText(app.PM.gt("关闭"));

            anywhereLiveSharpnessKaiqi.setText(app.PM.gt("开启"));
            anywhereLiveSharpnessGuanbi.setText(app.PM.gt("关闭"));



            anywhereLiveAutoRunTitle.setText(app.PM.gt("开机自动推流"));

        }

        // When app.CurrentCam.isStarLight() is true, the sharpness row is hidden at creation.
        if (app.CurrentCam.isStarLight()){
            anywhereLiveSharpness.setVisibility(View.GONE);
        }

        // Hide image stabilization when the camera has no calibration file
        Thread checkThread = new Thread(new Runnable() {
            // The check takes the camera's IP and HTTP port and runs on a worker thread. Only
            // hiding the stabilization row is posted to the UI thread; a passing check leaves the
            // row as it is.
            @Override
            public void run() {
                if (!app.PM.checkBiaoDingFile(app.CurrentCam.getIp(),app.CurrentCam.getWs_http_port())){
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            anywhereLiveMixSteady.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });
        checkThread.start();




        return view;
    }

    /**
     * Shows the main custom row when the main wheel's selected label equals the custom label from
     * app.PM.gt, and hides it otherwise. The auxiliary row is only touched while the auxiliary
     * wheel is on screen, so a hidden auxiliary section keeps its row state for updateUi to
     * settle.
     */
    private void checkShowAnywhereLiveMalvTextZiDingYi(){
        if (anywhereLiveMalvWV.getItems().get(anywhereLiveMalvWV.getSelectedPosition()).equals(app.PM.gt("自定义"))){
            anywhereLiveMalvZiDingYi.setVisibility(View.VISIBLE);
            Log.d("测试显示隐藏", "checkShowAnywhereLiveMalvTextZiDingYi: 显示");
        }else{
            anywhereLiveMalvZiDingYi.setVisibility(View.GONE);
            Log.d("测试显示隐藏", "checkShowAnywhereLiveMalvTextZiDingYi: 隐藏");
        }
        if(anywhereLiveSubMalvWV.isShown()){
        if (anywhereLiveSubMalvWV.getItems().get(anywhereLiveSubMalvWV.getSelectedPosition()).equals(app.PM.gt("自定义"))){

            anywhereLiveSubMalvZiDingYi.setVisibility(View.VISIBLE);
            Log.d("测试显示隐藏", "checkShowAnywhereLiveMalvTextZiDingYi: 显示");
        }else{
            anywhereLiveSubMalvZiDingYi.setVisibility(View.GONE);
            Log.d("测试显示隐藏", "checkShowAnywhereLiveMalvTextZiDingYi: 隐藏");
        }
        }
    }

    /**
     * HDMI version of the custom-row check, for the HDMI wheel only.
     */
    private void checkShowAnywhereLiveMalvHdmiTextZiDingYi(){
        if (anywhereLiveMalvHdmiWV.getItems().get(anywhereLiveMalvHdmiWV.getSelectedPosition()).equals(app.PM.gt("自定义"))){
            anywhereLiveMalvHdmiZiDingYi.setVisibility(View.VISIBLE);
            Log.d("测试显示隐藏", "checkShowAnywhereLiveMalvTextZiDingYi: 显示");
        }else{
            anywhereLiveMalvHdmiZiDingYi.setVisibility(View.GONE);
            Log.d("测试显示隐藏", "checkShowAnywhereLiveMalvTextZiDingYi: 隐藏");
        }
    }

    /**
     * Caps the auxiliary custom value: above 80 becomes "80" outside srt, above 40 becomes "40" in
     * srt, and text that is not an int, such as "12a", becomes the cap. Values at or under the
     * cap, including 0 and negatives, stay as they are. Empty text is left alone so the field can
     * be cleared while typing.
     */
    private void checkAnywhereLiveSubMalvTextZiDingYi(){
        if(!anywhereLiveSubMalvTextZiDingYi.getText().toString().trim().trim().equals("")){
            if(!nowSelLiveMode().equals("srt")){
                try{
                    if (Integer.parseInt(anywhereLiveSubMalvTextZiDingYi.getText().toString().trim().trim())>80){
                        anywhereLiveSubMalvTextZiDingYi.setText("80");
                    }
                }catch (NumberFormatException e){
                    System.out.println(e);
                    anywhereLiveSubMalvTextZiDingYi.setText("80");
                }
            }else {
                try{
                    if (Integer.parseInt(anywhereLiveSubMalvTextZiDingYi.getText().toString().trim().trim())>40){
                        anywhereLiveSubMalvTextZiDingYi.setText("40");
                    }
                }catch (NumberFormatException e){
                    System.out.println(e);
                    anywhereLiveSubMalvTextZiDingYi.setText("40");
                }

                Log.d("自定义设置", "checkAnywhereLiveSubMalvTextZiDingYi: "+ anywhereLiveSubMalvTextZiDingYi.getText().toString().trim().trim());
                 
            }
        }
    }

    /**
     * Caps the HDMI custom value: above 40 becomes "40" when the mode is hdmi, above 100 becomes
     * "100" otherwise, and non-numeric text becomes that cap. Empty text is left alone.
     */
    private void checkAnywhereLiveMalvHdmiTextZiDingYi(){
        if(!anywhereLiveMalvHdmiTextZiDingYi.getText().toString().trim().trim().equals("")){
            if(!nowSelLiveMode().equals("hdmi")){
                try{
                    if (Integer.parseInt(anywhereLiveMalvHdmiTextZiDingYi.getText().toString().trim().trim())>100){
                        anywhereLiveMalvHdmiTextZiDingYi.setText("100");
                    }
                }catch (NumberFormatException e){
                    System.out.println(e);
                    anywhereLiveMalvHdmiTextZiDingYi.setText("100");
                }
            }else {
                try{
                    if (Integer.parseInt(anywhereLiveMalvHdmiTextZiDingYi.getText().toString().trim().trim())>40){
                        anywhereLiveMalvHdmiTextZiDingYi.setText("40");
                    }
                }catch (NumberFormatException e){
                    System.out.println(e);
                    anywhereLiveMalvHdmiTextZiDingYi.setText("40");
                }

                Log.d("自定义设置", "checkanywhereLiveMalvHdmiTextZiDingYi: "+ anywhereLiveMalvHdmiTextZiDingYi.getText().toString().trim().trim());

            }
        }
    }

    /**
     * Main version of the cap: 80 outside srt, 40 in srt, non-numeric text replaced by the cap.
     * Empty text is left for keyBoardHide, which fills in the mode's cap when the keyboard closes.
     */
    private void checkAnywhereLiveMalvTextZiDingYi(){
        if(!anywhereLiveMalvTextZiDingYi.getText().toString().trim().trim().equals("")){
            if(!nowSelLiveMode().equals("srt")){
                try{
                    if (Integer.parseInt(anywhereLiveMalvTextZiDingYi.getText().toString().trim().trim())>80){
                        anywhereLiveMalvTextZiDingYi.setText("80");
                    }
                }catch (NumberFormatException e){
                    System.out.println(e);
                    anywhereLiveMalvTextZiDingYi.setText("80");
                }
            }else {
                try{
                    if (Integer.parseInt(anywhereLiveMalvTextZiDingYi.getText().toString().trim().trim())>40){
                        anywhereLiveMalvTextZiDingYi.setText("40");
                    }
                }catch (NumberFormatException e){
                    System.out.println(e);
                    anywhereLiveMalvTextZiDingYi.setText("40");
                }

                Log.d("自定义设置", "checkAnywhereLiveMalvTextZiDingYi: "+ anywhereLiveMalvTextZiDingYi.getText().toString().trim().trim());

            }
        }
    }

    /**
     * Loads the camera state into the widgets one second after the view is created, running on a
     * worker thread. When app.PM.currentState() succeeds, it posts one block that syncs the volume
     * button, applies the srt and rtmp configurations and then the one named by app.PM.curState,
     * and sets the autorun buttons from the matching app.PM.mAutoRun flag. GB28181 parameters and
     * the sharpness state are read afterwards and posted separately; exceptions are only printed.
     */
    public void bindUI() {
        try {
            Thread.sleep(1000);

            if (app.PM.currentState()) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // setYinPing flips the tag, so it runs only when the tag disagrees with
                        // the camera. A positive volume needs "anywhere_btn_yinpin", which saveMic
                        // turns into 70; zero needs "anywhere_btn_yinpinl", which it turns into 0.
                        if (app.PM.mMic.getVolume()>0){
                            if (anywhereLiveYingPin.getTag().toString().equals("anywhere_btn_yinpinl")){

                                setYinPing(anywhereLiveYingPin);
                            }
                        }else{
                            if (anywhereLiveYingPin.getTag().toString().equals("anywhere_btn_yinpin")){
                                setYinPing(anywhereLiveYingPin);
                            }
                        }
                        // srt and rtmp are applied first, so setData fills their remembered URLs
                        // and keys even when another mode is active. The active mode's setData
                        // runs last, so its values stay in the shared widgets; each setData call
                        // moves the selector through setZhiBoXieYi.
                        if(app.PM.srt != null){
                            setData(app.PM.srt);
                        }
                        if(app.PM.rtmp != null){
                            setData(app.PM.rtmp);
                        }
                        if (app.PM.curState.equals("rtmp")) {
                            setData( app.PM.rtmp);
                            // The autorun buttons follow only the flag of the active mode (rtmp
                            // uses isRtmp, and so on), while save writes the chosen state to all
                            // six flags.
                            if(app.PM.mAutoRun.isRtmp()){
                                setAutoRun(anywhereLiveAutoRunKaiqi);
                            }else{
                                setAutoRun(anywhereLiveAutoRunGuanbi);
                            }
                        } else if(app.PM.curState.equals("rtmpserver")) {
                            setData( app.PM.rtmpserver);
                            if(app.PM.mAutoRun.isRtmpserver()){
                                setAutoRun(anywhereLiveAutoRunKaiqi);
                            }else{
                                setAutoRun(anywhereLiveAutoRunGuanbi);
                            }
                        }else if(app.PM.curState.equals("rtsp")) {
                            setData( app.PM.rtsp);
                            if(app.PM.mAutoRun.isRtsp()){
                                setAutoRun(anywhereLiveAutoRunKaiqi);
                            }else{
                                setAutoRun(anywhereLiveAutoRunGuanbi);
                            }
                        }else if(app.PM.curState.equals("gb28181")) {
                            setData( app.PM.gb28181);
                            if(app.PM.mAutoRun.isGb28181()){
                                setAutoRun(anywhereLiveAutoRunKaiqi);
                            }else{
                                setAutoRun(anywhereLiveAutoRunGuanbi);
                            }
                        }else if(app.PM.curState.equals("srt")) {
                            setData( app.PM.srt);
                            if(app.PM.mAutoRun.isSrt()){
                                setAutoRun(anywhereLiveAutoRunKaiqi);
                            }else{
                                setAutoRun(anywhereLiveAutoRunGuanbi);
                            }
                        }
                        else if(app.PM.curState.equals("hdmi")) {
                            setData( app.PM.hdmi);
                            if(app.PM.mAutoRun.isHdmi()){
                                setAutoRun(anywhereLiveAutoRunKaiqi);
                            }else{
                                setAutoRun(anywhereLiveAutoRunGuanbi);
                            }
                        }
                    }
                });
                // GB28181 values are copied from app.PM.mGB28181Params on the UI thread. Ports,
                // expiration and heartbeat numbers become text through +"", and that text passes
                // through the int watchers unchanged. The password fills both password fields, and
                // the protocol is TCP only for the exact text "TCP"; anything else selects UDP.
                if(app.PM.getGB28181Params()){
                    WSSetGB28181Params wsSetGB28181Params = app.PM.mGB28181Params;
                    if(wsSetGB28181Params!=null){
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    anywhereLiveGB28181BenDiSIPDuanKouText.setText(wsSetGB28181Params.getDevice_port()+"");
                                    anywhereLiveGB28181SIPFuWuQiIDText.setText(wsSetGB28181Params.getServer_id());
                                    anywhereLiveGB28181SIPFuWuQiYuText.setText(wsSetGB28181Params.getServer_realm());
                                    anywhereLiveGB28181SIPFuWuQiDiZhiText.setText(wsSetGB28181Params.getServer_host());
                                    anywhereLiveGB28181SIPFuWuQiDuanKouText.setText(wsSetGB28181Params.getServer_port()+"");
                                    anywhereLiveGB28181SIPYongHuMingText.setText(wsSetGB28181Params.getSip_username());
                                    anywhereLiveGB28181SIPYongHuRenZhengIDText.setText(wsSetGB28181Params.getDevice_id());
                                    anywhereLiveGB28181MimaText.setText(wsSetGB28181Params.getServer_password());
                                    anywhereLiveGB28181MimaQueRenText.setText(wsSetGB28181Params.getServer_password());
                                    anywhereLiveGB28181ZhuCeYouXiaoQiXianText.setText(wsSetGB28181Params.getExpiration()+"");
                                    anywhereLiveGB28181XinTiaoZhouQiText.setText(wsSetGB28181Params.getHeart_beat_interval()+"");
                                    anywhereLiveGB28181XinTiaoChaoShiCiShuText.setText(wsSetGB28181Params.getHeart_beat_count()+"");
                                    if (wsSetGB28181Params.getProtocol().equals("TCP")) {
                                        setGB28181Protocol(anywhereLiveGB28181ChuanShuXieYiTCP);
                                    }else{
                                        setGB28181Protocol(anywhereLiveGB28181ChuanShuXieYiUDP);
                                    }
                                }
                            });
                    }
                }
                // A missing live part or a false checkKaiqi both select the Guanbi sharpness
                // button.
                WSImageParam wsImageParam = app.PM.querySharpness();
                if (wsImageParam != null) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(wsImageParam.live!=null){
                                if(wsImageParam.live.checkKaiqi()){

                                    setSharpness(anywhereLiveSharpnessKaiqi);
                                }else {
                                    setSharpness(anywhereLiveSharpnessGuanbi);
                                }
                            }else {
                                setSharpness(anywhereLiveSharpnessGuanbi);
                            }

                        }
                    });
                }
            } else {
                Log.d("获得当前状态", "run:失败 ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is stored as the host Activity. onCreateView and every helper depend on this
        // reference, and the cast throws if the fragment is attached to a context that is not an
        // Activity.
        this.mActivity = (Activity) context;
    }

    /**
     * Radio-style selection: both buttons lose the selected flag and get the unselected
     * background, then the given button gets both back. getGB28181Data reads the selected flag,
     * not the background. Returns the button's tag.
     */
    public String setGB28181Protocol (Button view){
        anywhereLiveGB28181ChuanShuXieYiTCP.setSelected(false);
        anywhereLiveGB28181ChuanShuXieYiUDP.setSelected(false);
        anywhereLiveGB28181ChuanShuXieYiTCP.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        anywhereLiveGB28181ChuanShuXieYiUDP.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        view.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        view.setSelected(true);
        return view.getTag().toString();
    }

    //选点-分辨率
    public String setFenBianLv (Button view,boolean isLearnMode) {
        // Same radio pattern for the four main width buttons; getData reads the selected flag to
        // set the width. With isLearnMode true, updateUi runs afterwards so the offered frame
        // rates and auxiliary widths follow the new width; false only marks the button.
        anywhereLiveFenBianLv4K.setSelected(false);
        anywhereLiveFenBianLv5K.setSelected(false);
        anywhereLiveFenBianLv6K.setSelected(false);
        anywhereLiveFenBianLv8K.setSelected(false);
        anywhereLiveFenBianLv4K.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        anywhereLiveFenBianLv5K.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        anywhereLiveFenBianLv6K.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        anywhereLiveFenBianLv8K.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        view.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        view.setSelected(true);
        if (isLearnMode) {
            updateUi();
        }
        return view.getTag().toString();
    }

    //选点-HDMI分辨率
    public String setFenBianLvHdmi (Button view,boolean isLearnMode) {
        // Same pattern for the four HDMI output buttons. onCreateView passes false for its
        // default, while every click and setData pass true.
        anywhereLiveFenBianLvHdmi4K21.setSelected(false);
        anywhereLiveFenBianLvHdmi4K169.setSelected(false);
        anywhereLiveFenBianLvHdmi2K21.setSelected(false);
        anywhereLiveFenBianLvHdmi2K169.setSelected(false);
        anywhereLiveFenBianLvHdmi4K21.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        anywhereLiveFenBianLvHdmi4K169.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        anywhereLiveFenBianLvHdmi2K21.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        anywhereLiveFenBianLvHdmi2K169.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        view.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        view.setSelected(true);
        if (isLearnMode){
            updateUi();
        }
        return view.getTag().toString();
    }

    //选点-子码流-分辨率
    public String setSubFenBianLv (Button view,boolean isLearnMode) {
        // Same pattern for the six auxiliary width buttons. When updateUi picks a default it calls
        // this with false, because true would make updateUi call itself again.
        anywhereLiveSubFenBianLv8K.setSelected(false);
        anywhereLiveSubFenBianLv6K.setSelected(false);
        anywhereLiveSubFenBianLv5K.setSelected(false);
        anywhereLiveSubFenBianLv4K.setSelected(false);
        anywhereLiveSubFenBianLv3K.setSelected(false);
        anywhereLiveSubFenBianLv2K.setSelected(false);
        anywhereLiveSubFenBianLv8K.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        anywhereLiveSubFenBianLv6K.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        anywhereLiveSubFenBianLv5K.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        anywhereLiveSubFenBianLv4K.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        anywhereLiveSubFenBianLv3K.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        anywhereLiveSubFenBianLv2K.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        view.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        view.setSelected(true);
        if (isLearnMode) {
            updateUi();
        }
        return view.getTag().toString();
    }

    //设置帧率
    public String setFPS (Button view) {
        // Marks one of the four frame-rate buttons without a layout refresh; callers decide
        // whether updateUi follows.
        anywhereLiveFPS20.setSelected(false);
        anywhereLiveFPS25.setSelected(false);
        anywhereLiveFPS30.setSelected(false);
        anywhereLiveFPS60.setSelected(false);
        anywhereLiveFPS20.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        anywhereLiveFPS25.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        anywhereLiveFPS30.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        anywhereLiveFPS60.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        view.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        view.setSelected(true);
        return view.getTag().toString();
    }

    //设置HDMi帧率
    public String setFPSHdmi (Button view) {
        // Same for the two HDMI frame-rate buttons.
        anywhereLiveFPSHdmi30.setSelected(false);
        anywhereLiveFPSHdmi60.setSelected(false);
        anywhereLiveFPSHdmi30.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        anywhereLiveFPSHdmi60.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        view.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        view.setSelected(true);
        return view.getTag().toString();
    }

    //选点-混合稳定
    public String setMixSteady (Button view) {
        // Same radio pattern for stabilization; getData sends stabilization true when Kaiqi is
        // selected.
        this.anywhereLiveMixSteadyKaiqi.setSelected(false);
        this.anywhereLiveMixSteadyGuanbi.setSelected(false);
        this.anywhereLiveMixSteadyKaiqi.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        this.anywhereLiveMixSteadyGuanbi.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        view.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        view.setSelected(true);
        return view.getTag().toString();
    }

    //选点--视频编码格式
    public String setCodec (Button view) {
        // Main codec selection. updateUi follows because the auxiliary codec label depends on it.
        // getData sends "h265" when the H265 button is selected and "h264" otherwise.
        this.anywhereLiveCodecH265.setSelected(false);
        this.anywhereLiveCodecH264.setSelected(false);
        this.anywhereLiveCodecH265.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        this.anywhereLiveCodecH264.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        view.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        view.setSelected(true);

        updateUi();
        return view.getTag().toString();
    }

    //选点--子码流视频编码格式
    public String setCodecAux (Button view) {
        // The auxiliary codec group. updateUi always calls this with the H265 button after
        // rewriting that button's label, so the label, not the selection, shows the auxiliary
        // codec.
        anywhereLiveCodecAuxH265.setSelected(false);
        anywhereLiveCodecAuxH264.setSelected(false);
        anywhereLiveCodecAuxH265.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        anywhereLiveCodecAuxH264.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        view.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        view.setSelected(true);
        return view.getTag().toString();
    }

    //选点-清晰度
    public String setSharpness (Button view) {
        // Sharpness selection, read by saveSharpness.
        anywhereLiveSharpnessKaiqi.setSelected(false);
        anywhereLiveSharpnessGuanbi.setSelected(false);
        anywhereLiveSharpnessKaiqi.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        anywhereLiveSharpnessGuanbi.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        view.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        view.setSelected(true);
        return view.getTag().toString();
    }

    //rtmp延迟选择
    public String setRtmpDiYanShi (Button view) {
        // Latency selection. updateUi follows, and only rtmp mode shows this row.
        anywhereLiveRtmpDiYanShiDiYanShi.setSelected(false);
        anywhereLiveRtmpDiYanShiGaoKeKao.setSelected(false);
        anywhereLiveRtmpDiYanShiDiYanShi.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        anywhereLiveRtmpDiYanShiGaoKeKao.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        view.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        view.setSelected(true);

        updateUi();
        return view.getTag().toString();
    }

    //选点-机内转码
    public String setJiNeiZhuanMa (Button view) {
        // JiNeiZhuanMa selection. updateUi follows because it decides whether the auxiliary
        // section and its URL and key rows appear.
        anywhereLiveJiNeiZhuanMaKaiqi.setSelected(false);
        anywhereLiveJiNeiZhuanMaGuanbi.setSelected(false);
        anywhereLiveJiNeiZhuanMaKaiqi.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        anywhereLiveJiNeiZhuanMaGuanbi.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        view.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        view.setSelected(true);

        updateUi();
        return view.getTag().toString();
    }

    //选点-自动运行
    public String setAutoRun (Button view) {
        // Autorun selection with no layout refresh; save reads it.
        this.anywhereLiveAutoRunKaiqi.setSelected(false);
        this.anywhereLiveAutoRunGuanbi.setSelected(false);
        this.anywhereLiveAutoRunKaiqi.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        this.anywhereLiveAutoRunGuanbi.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        view.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        view.setSelected(true);
        return view.getTag().toString();
    }

    //选点-音频Mute
    public String setYinPing (Button view) {
        // Toggles by tag: "anywhere_btn_yinpin" becomes "anywhere_btn_yinpinl" with the matching
        // drawable, and any other tag becomes "anywhere_btn_yinpin". Returns the new tag, which
        // saveMic and save read to choose 70 or 0.
        boolean isYinPing = view.getTag().toString().equals("anywhere_btn_yinpin");
        if (isYinPing) {
            view.setTag("anywhere_btn_yinpinl");
            view.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_yinpinl));
        }else {
            view.setTag("anywhere_btn_yinpin");
            view.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_yinpin));
        }
        return view.getTag().toString();
    }

    public String setPaiSheChangJing (Button view) {
        // Template selection; getData sends the selected button's tag as the template name.
        anywhereLivePaiSheChangJing0.setSelected(false);
        anywhereLivePaiSheChangJing1.setSelected(false);
        anywhereLivePaiSheChangJing2.setSelected(false);
        anywhereLivePaiSheChangJing3.setSelected(false);
        anywhereLivePaiSheChangJing0.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        anywhereLivePaiSheChangJing1.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        anywhereLivePaiSheChangJing2.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        anywhereLivePaiSheChangJing3.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        view.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        view.setSelected(true);
        return view.getTag().toString();
    }

    //选点-自动定位(string)
    public String setZhiBoXieYi(String modeValue) {
        // Finds modeValue in LiveModeListValue and moves the selector there. An unknown key, such
        // as gb28181 on a selector built without it, falls back to position 0, which is rtmp.
        // updateUi then recomputes everything through nowSelLiveMode, which reads the selector's
        // lastSelectPos. modeValue must be non-null, and it is returned unchanged even when the
        // fallback was used.
        int liveModePos = 0;
        for (int i=0;i<LiveModeListValue.size();i++) {
            if (modeValue.equals(LiveModeListValue.get(i))) {
                liveModePos = i;
                break;
            }
        }
        anywhereLiveMoShiSelect.selectedPosition(liveModePos);

        updateUi();
        return modeValue;
    }

    //选点啊-自动定位(pos)
    public String nowSelLiveMode () {
        // Maps lastSelectPos back to a mode key. Every mode check in the fragment goes through
        // here, so the selector is the only record of the current mode.
        int selPos = anywhereLiveMoShiSelect.lastSelectPos;
        return LiveModeListValue.get(selPos);
    }

    /**
     * Resets the address rows, then shows rows per mode. rtmp and srt show the main key row and,
     * with JiNeiZhuanMa Kaiqi, the auxiliary section with its key row. rtmpserver and rtsp show
     * only the auxiliary section when Kaiqi is selected, and gb28181 and hdmi add nothing.
     * updateUi later hides rows again for platforms, srt and gb28181.
     */
    public void updateUrlAndCode () {
        anywhereLiveCode.setVisibility(View.GONE);
        anywhereLiveSubCode.setVisibility(View.GONE);
        anywhereLiveSubStreamLayout.setVisibility(View.GONE);
        anywhereLiveUrl.setVisibility(View.VISIBLE);
        anywhereLiveSubUrl.setVisibility(View.VISIBLE);

        String mode = nowSelLiveMode();
        if (mode.equals("rtmp")) {

            if (anywhereLiveJiNeiZhuanMaKaiqi.isSelected()) {
                anywhereLiveSubStreamLayout.setVisibility(View.VISIBLE);
                anywhereLiveCode.setVisibility(View.VISIBLE);
                anywhereLiveSubCode.setVisibility(View.VISIBLE);
            }else if (anywhereLiveJiNeiZhuanMaGuanbi.isSelected()) {
                anywhereLiveCode.setVisibility(View.VISIBLE);
            }

        }else if (mode.equals("rtmpserver")) {

            if (anywhereLiveJiNeiZhuanMaKaiqi.isSelected()) {
                anywhereLiveSubStreamLayout.setVisibility(View.VISIBLE);
            }else if (anywhereLiveJiNeiZhuanMaGuanbi.isSelected()) {
            }

        }else if (mode.equals("rtsp")) {

            if (anywhereLiveJiNeiZhuanMaKaiqi.isSelected()) {
                anywhereLiveSubStreamLayout.setVisibility(View.VISIBLE);
            }else if (anywhereLiveJiNeiZhuanMaGuanbi.isSelected()) {
            }

        }else if (mode.equals("gb28181")) {

            if (anywhereLiveJiNeiZhuanMaKaiqi.isSelected()) {
            }else if (anywhereLiveJiNeiZhuanMaGuanbi.isSelected()) {
            }

        }else if (mode.equals("srt")) {

            if (anywhereLiveJiNeiZhuanMaKaiqi.isSelected()) {
                anywhereLiveSubStreamLayout.setVisibility(View.VISIBLE);
                anywhereLiveCode.setVisibility(View.VISIBLE);
                anywhereLiveSubCode.setVisibility(View.VISIBLE);
            }else if (anywhereLiveJiNeiZhuanMaGuanbi.isSelected()) {
                anywhereLiveCode.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Full refresh, which may also change the frame rate to fit the width.
     */
    public void updateUi(){
        updateUi(true);
    }

    /**
     * Returns the trimmed text as an int times 1024, or fallback when it does not parse: "40"
     * gives 40960, while "" or "4.5" gives fallback.
     */
    private int parseZiDingYiKbps(EditText edit, int fallback) {
        try {
            return Integer.parseInt(edit.getText().toString().trim()) * 1024;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * Works out the whole layout from the current selections. The steps are: show every block,
     * record the scroll position, set the address rows, choose the frame rates offered for the
     * main width, choose and place the auxiliary widths for the mode, show the platform or GB28181
     * rows, compute both kbps values, rebuild the wheels with the mode's list and reselect those
     * values, then hide everything except the HDMI rows in hdmi mode. updateData only gates
     * frame-rate changes; auxiliary width defaults are applied either way.
     */
    public void updateUi(boolean updateData){

        // Every block starts visible so each pass begins from the same state; the mode-specific
        // hiding below, ending with the hdmi block, then decides the final layout.
        anywhereLiveMixSteady.setVisibility(View.VISIBLE);;
        anywhereLiveJiNeiPinJie.setVisibility(View.VISIBLE);
        anywhereLiveSharpness.setVisibility(View.VISIBLE);;
        anywhereLiveMainStream.setVisibility(View.VISIBLE);
        anywhereLiveFenBianLv.setVisibility(View.VISIBLE);;
        anywhereLiveFPS.setVisibility(View.VISIBLE);
        anywhereLiveMalv.setVisibility(View.VISIBLE);
        anywhereLiveMalvZiDingYi.setVisibility(View.VISIBLE);;
        anywhereLiveCodec.setVisibility(View.VISIBLE);
        anywhereLiveSet1.setVisibility(View.VISIBLE);
        anywhereLiveGB28181Layout.setVisibility(View.VISIBLE);

        // Recorded before the visibility changes. The smoothScrollTo after the platform block
        // returns to this offset once the content height has changed.
        int scrollXRecord = anywhereLiveSV.getScrollX();
        int scrollYRecord = anywhereLiveSV.getScrollY();

        String liveMode;

        updateUrlAndCode();

        int malv,subMalv;


        //先隐藏所有fps选项，再按分辨率显示
        anywhereLiveFPS20.setVisibility(View.GONE);
        anywhereLiveFPS25.setVisibility(View.GONE);
        anywhereLiveFPS30.setVisibility(View.GONE);
        anywhereLiveFPS60.setVisibility(View.GONE);

            // At 8K the 20 fps button is offered. When 30 fps is also shown, it takes the 25 fps
            // button's layout params and sits 67 dip from the start, with 20 fps at 0.
            if(anywhereLiveFenBianLv8K.isSelected()){
                anywhereLiveFPS20.setVisibility(View.VISIBLE);
                if(app.CurrentCam.isAnyWherePRO()||app.CurrentCam.isStarLight()){//PRO 和StarLight 在8K下也显示30帧选项
                    ConstraintLayout.LayoutParams layoutParams;
                    layoutParams = (ConstraintLayout.LayoutParams) anywhereLiveFPS25.getLayoutParams();
                    anywhereLiveFPS30.setLayoutParams(layoutParams);
                    anywhereLiveFPS30.setVisibility(View.VISIBLE);
                }

                ConstraintLayout.LayoutParams layoutParams,layoutParams1;
                layoutParams = (ConstraintLayout.LayoutParams) anywhereLiveFPS20.getLayoutParams();
                layoutParams.setMarginStart(0);
                layoutParams1 = (ConstraintLayout.LayoutParams) anywhereLiveFPS30.getLayoutParams();
                layoutParams1.setMarginStart((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 67,
                        this.mActivity.getResources().getDisplayMetrics()));
                anywhereLiveFPS20.setLayoutParams(layoutParams);
                anywhereLiveFPS30.setLayoutParams(layoutParams1);





                // If both 20 and 30 fps are on screen and neither is selected, 20 fps becomes the
                // choice; if only 20 is shown, it is always forced. Both happen only when
                // updateData is true.
                if(anywhereLiveFPS30.isShown()&&anywhereLiveFPS20.isShown()){
                    if(anywhereLiveFPS30.isSelected()==false&&anywhereLiveFPS20.isSelected()==false){
                        if(updateData){setFPS(anywhereLiveFPS20);}
                    }
                }else {
                    if(updateData){setFPS(anywhereLiveFPS20);}
                }






            }else if(anywhereLiveFenBianLv6K.isSelected()){
                // 6K and 5K offer only 30 fps, moved to the start and selected when updateData is
                // true.
                anywhereLiveFPS30.setVisibility(View.VISIBLE);
                ConstraintLayout.LayoutParams layoutParams;
                layoutParams = (ConstraintLayout.LayoutParams) anywhereLiveFPS30.getLayoutParams();
                layoutParams.setMarginStart(0);
                anywhereLiveFPS30.setLayoutParams(layoutParams);
                if(updateData){setFPS(anywhereLiveFPS30);}

            }else if(anywhereLiveFenBianLv5K.isSelected()){
                anywhereLiveFPS30.setVisibility(View.VISIBLE);
                ConstraintLayout.LayoutParams layoutParams;
                layoutParams = (ConstraintLayout.LayoutParams) anywhereLiveFPS30.getLayoutParams();
                layoutParams.setMarginStart(0);
                anywhereLiveFPS30.setLayoutParams(layoutParams);
                if(updateData){setFPS(anywhereLiveFPS30);}

            }else if(anywhereLiveFenBianLv4K.isSelected()){

                // 4K offers 30 and 60 fps side by side, with 60 at 67 dip. 30 fps is chosen only
                // when neither is selected yet.
                ConstraintLayout.LayoutParams layoutParams,layoutParams1;
                layoutParams = (ConstraintLayout.LayoutParams) anywhereLiveFPS30.getLayoutParams();
                layoutParams.setMarginStart(0);
                layoutParams1 = (ConstraintLayout.LayoutParams) anywhereLiveFPS60.getLayoutParams();
                layoutParams1.setMarginStart((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 67,
                        this.mActivity.getResources().getDisplayMetrics()));
                anywhereLiveFPS30.setLayoutParams(layoutParams);
                anywhereLiveFPS60.setLayoutParams(layoutParams1);

                anywhereLiveFPS30.setVisibility(View.VISIBLE);
                anywhereLiveFPS60.setVisibility(View.VISIBLE);

                if(anywhereLiveFPS30.isSelected()==false&&anywhereLiveFPS60.isSelected()==false){
                    if(updateData){setFPS(anywhereLiveFPS30);}
                }

            }




        // All auxiliary width buttons are hidden first; the mode branches below show and place the
        // ones that fit the main width.
        anywhereLiveSubFenBianLv8K.setVisibility(View.GONE);
        anywhereLiveSubFenBianLv6K.setVisibility(View.GONE);
        anywhereLiveSubFenBianLv5K.setVisibility(View.GONE);
        anywhereLiveSubFenBianLv4K.setVisibility(View.GONE);
        anywhereLiveSubFenBianLv3K.setVisibility(View.GONE);
        anywhereLiveSubFenBianLv2K.setVisibility(View.GONE);





        liveMode = nowSelLiveMode();
        // rtsp and rtmpserver offer only widths below the main width: 8K shows 4K and 2K, 6K shows
        // 2K, 5K shows 3K and 2K, and 4K shows 2K. gb28181 and hdmi show none.
        if(!liveMode.equals("rtmp")&&!liveMode.equals("srt")){
            if(liveMode.equals("rtsp")||liveMode.equals("rtmpserver")) {
                if (anywhereLiveFenBianLv8K.isSelected()) {
                    anywhereLiveSubFenBianLv4K.setVisibility(View.VISIBLE);
                    anywhereLiveSubFenBianLv2K.setVisibility(View.VISIBLE);

                    ConstraintLayout.LayoutParams layoutParams4K = (ConstraintLayout.LayoutParams) anywhereLiveSubFenBianLv4K.getLayoutParams();
                    layoutParams4K.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, p1,
                            this.mActivity.getResources().getDisplayMetrics()));
                    ConstraintLayout.LayoutParams layoutParams2K = (ConstraintLayout.LayoutParams) anywhereLiveSubFenBianLv2K.getLayoutParams();
                    layoutParams2K.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, p2,
                            this.mActivity.getResources().getDisplayMetrics()));
                    anywhereLiveSubFenBianLv4K.setLayoutParams(layoutParams4K);
                    anywhereLiveSubFenBianLv2K.setLayoutParams(layoutParams2K);

                    // When neither visible width is selected, the first one is chosen with false,
                    // so updateUi does not call itself again.
                    if (anywhereLiveSubFenBianLv4K.isSelected() == false && anywhereLiveSubFenBianLv2K.isSelected() == false) {
                        setSubFenBianLv(anywhereLiveSubFenBianLv4K, false);
                    }

                    if (anywhereLiveFenBianLv8K.isSelected() && anywhereLiveFPS30.isSelected()) {//8K 30帧时 次码流的可选分辨率受限
                        ConstraintLayout.LayoutParams layoutParams2Kfix = (ConstraintLayout.LayoutParams) anywhereLiveSubFenBianLv2K.getLayoutParams();
                        layoutParams2Kfix.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, p1,
                                this.mActivity.getResources().getDisplayMetrics()));
                        anywhereLiveSubFenBianLv2K.setLayoutParams(layoutParams2Kfix);
                        // With 8K at 30 fps only 2K remains. It moves to the first slot and is
                        // selected if it is not already.
                        anywhereLiveSubFenBianLv4K.setVisibility(View.GONE);

                        if (anywhereLiveSubFenBianLv2K.isSelected() == false) {
                            setSubFenBianLv(anywhereLiveSubFenBianLv2K, false);
                        }
                    }
                } else if (anywhereLiveFenBianLv6K.isSelected()) {
                    // At 6K only the 2K button appears, in the first slot.
                    anywhereLiveSubFenBianLv2K.setVisibility(View.VISIBLE);
                    ConstraintLayout.LayoutParams layoutParams2K = (ConstraintLayout.LayoutParams) anywhereLiveSubFenBianLv2K.getLayoutParams();
                    layoutParams2K.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, p1,
                            this.mActivity.getResources().getDisplayMetrics()));
                    anywhereLiveSubFenBianLv2K.setLayoutParams(layoutParams2K);

                    if (anywhereLiveSubFenBianLv3K.isSelected() == false && anywhereLiveSubFenBianLv2K.isSelected() == false) {
                        setSubFenBianLv(anywhereLiveSubFenBianLv3K, false);
                    }
                } else if (anywhereLiveFenBianLv5K.isSelected()) {
                    // At 5K, 3K sits first and 2K second.
                    anywhereLiveSubFenBianLv3K.setVisibility(View.VISIBLE);
                    anywhereLiveSubFenBianLv2K.setVisibility(View.VISIBLE);

                    ConstraintLayout.LayoutParams layoutParams3K = (ConstraintLayout.LayoutParams) anywhereLiveSubFenBianLv3K.getLayoutParams();
                    layoutParams3K.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, p1,
                            this.mActivity.getResources().getDisplayMetrics()));
                    ConstraintLayout.LayoutParams layoutParams2K = (ConstraintLayout.LayoutParams) anywhereLiveSubFenBianLv2K.getLayoutParams();
                    layoutParams2K.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, p2,
                            this.mActivity.getResources().getDisplayMetrics()));
                    anywhereLiveSubFenBianLv3K.setLayoutParams(layoutParams3K);
                    anywhereLiveSubFenBianLv2K.setLayoutParams(layoutParams2K);

                    if (anywhereLiveSubFenBianLv3K.isSelected() == false && anywhereLiveSubFenBianLv2K.isSelected() == false) {
                        setSubFenBianLv(anywhereLiveSubFenBianLv3K, false);
                    }



                } else if (anywhereLiveFenBianLv4K.isSelected()) {
                    // At 4K only 2K appears, and it is selected whenever it is not, since it is
                    // the only choice.
                    anywhereLiveSubFenBianLv2K.setVisibility(View.VISIBLE);
                    ConstraintLayout.LayoutParams layoutParams2K = (ConstraintLayout.LayoutParams) anywhereLiveSubFenBianLv2K.getLayoutParams();
                    layoutParams2K.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, p1,
                            this.mActivity.getResources().getDisplayMetrics()));
                    anywhereLiveSubFenBianLv2K.setLayoutParams(layoutParams2K);

                    if (anywhereLiveSubFenBianLv2K.isSelected() == false) {
                        setSubFenBianLv(anywhereLiveSubFenBianLv2K, false);
                    }

                }

            }
        }else{
            // rtmp and srt also offer the main width itself: 8K shows 8K, 4K and 2K at 0, 67 and
            // 134 dip; 6K shows 6K and 2K; 5K shows 5K, 3K and 2K; 4K shows 4K and 2K. When
            // nothing visible is selected, the width equal to the main one becomes the default.
            if (anywhereLiveFenBianLv8K.isSelected()) {
                anywhereLiveSubFenBianLv8K.setVisibility(View.VISIBLE);
                anywhereLiveSubFenBianLv4K.setVisibility(View.VISIBLE);
                anywhereLiveSubFenBianLv2K.setVisibility(View.VISIBLE);

                ConstraintLayout.LayoutParams layoutParams8K = (ConstraintLayout.LayoutParams) anywhereLiveSubFenBianLv8K.getLayoutParams();
                layoutParams8K.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, p1,
                        this.mActivity.getResources().getDisplayMetrics()));
                ConstraintLayout.LayoutParams layoutParams4K = (ConstraintLayout.LayoutParams) anywhereLiveSubFenBianLv4K.getLayoutParams();
                layoutParams4K.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, p2,
                        this.mActivity.getResources().getDisplayMetrics()));
                ConstraintLayout.LayoutParams layoutParams2K = (ConstraintLayout.LayoutParams) anywhereLiveSubFenBianLv2K.getLayoutParams();
                layoutParams2K.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, p3,
                        this.mActivity.getResources().getDisplayMetrics()));
                anywhereLiveSubFenBianLv8K.setLayoutParams(layoutParams8K);
                anywhereLiveSubFenBianLv4K.setLayoutParams(layoutParams4K);
                anywhereLiveSubFenBianLv2K.setLayoutParams(layoutParams2K);

                if (anywhereLiveSubFenBianLv8K.isSelected() == false && anywhereLiveSubFenBianLv4K.isSelected() == false && anywhereLiveSubFenBianLv2K.isSelected() == false) {
                    setSubFenBianLv(anywhereLiveSubFenBianLv8K, false);
                }

                if (anywhereLiveFenBianLv8K.isSelected() && anywhereLiveFPS30.isSelected() && anywhereLiveFPS30.isShown()) {//8K 30帧时 次码流的可选分辨率受限
                    // With 30 fps shown and selected at 8K, 4K is removed, 2K moves into the
                    // second slot, and 8K becomes the fallback.
                    ConstraintLayout.LayoutParams layoutParams8Kfix = (ConstraintLayout.LayoutParams) anywhereLiveSubFenBianLv8K.getLayoutParams();
                    layoutParams8Kfix.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, p1,
                            this.mActivity.getResources().getDisplayMetrics()));
                    ConstraintLayout.LayoutParams layoutParams2Kfix = (ConstraintLayout.LayoutParams) anywhereLiveSubFenBianLv2K.getLayoutParams();
                    layoutParams2Kfix.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, p2,
                            this.mActivity.getResources().getDisplayMetrics()));
                    anywhereLiveSubFenBianLv8K.setLayoutParams(layoutParams8Kfix);
                    anywhereLiveSubFenBianLv2K.setLayoutParams(layoutParams2Kfix);
                    anywhereLiveSubFenBianLv4K.setVisibility(View.GONE);

                    if (anywhereLiveSubFenBianLv8K.isSelected() == false && anywhereLiveSubFenBianLv2K.isSelected() == false) {
                        setSubFenBianLv(anywhereLiveSubFenBianLv8K, false);
                    }
                }

            } else if (anywhereLiveFenBianLv6K.isSelected()) {
                anywhereLiveSubFenBianLv6K.setVisibility(View.VISIBLE);
                anywhereLiveSubFenBianLv2K.setVisibility(View.VISIBLE);

                ConstraintLayout.LayoutParams layoutParams6K = (ConstraintLayout.LayoutParams) anywhereLiveSubFenBianLv6K.getLayoutParams();
                layoutParams6K.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, p1,
                        this.mActivity.getResources().getDisplayMetrics()));
                ConstraintLayout.LayoutParams layoutParams2K = (ConstraintLayout.LayoutParams) anywhereLiveSubFenBianLv2K.getLayoutParams();
                layoutParams2K.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, p2,
                        this.mActivity.getResources().getDisplayMetrics()));
                anywhereLiveSubFenBianLv6K.setLayoutParams(layoutParams6K);
                anywhereLiveSubFenBianLv2K.setLayoutParams(layoutParams2K);

                if (anywhereLiveSubFenBianLv6K.isSelected() == false && anywhereLiveSubFenBianLv3K.isSelected() == false && anywhereLiveSubFenBianLv2K.isSelected() == false) {
                    setSubFenBianLv(anywhereLiveSubFenBianLv6K, false);
                }
            } else if (anywhereLiveFenBianLv5K.isSelected()) {
                anywhereLiveSubFenBianLv5K.setVisibility(View.VISIBLE);
                anywhereLiveSubFenBianLv3K.setVisibility(View.VISIBLE);
                anywhereLiveSubFenBianLv2K.setVisibility(View.VISIBLE);

                ConstraintLayout.LayoutParams layoutParams5K = (ConstraintLayout.LayoutParams) anywhereLiveSubFenBianLv5K.getLayoutParams();
                layoutParams5K.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, p1,
                        this.mActivity.getResources().getDisplayMetrics()));
                ConstraintLayout.LayoutParams layoutParams3K = (ConstraintLayout.LayoutParams) anywhereLiveSubFenBianLv3K.getLayoutParams();
                layoutParams3K.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, p2,
                        this.mActivity.getResources().getDisplayMetrics()));
                ConstraintLayout.LayoutParams layoutParams2K = (ConstraintLayout.LayoutParams) anywhereLiveSubFenBianLv2K.getLayoutParams();
                layoutParams2K.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, p3,
                        this.mActivity.getResources().getDisplayMetrics()));
                anywhereLiveSubFenBianLv5K.setLayoutParams(layoutParams5K);
                anywhereLiveSubFenBianLv3K.setLayoutParams(layoutParams3K);
                anywhereLiveSubFenBianLv2K.setLayoutParams(layoutParams2K);

                if (anywhereLiveSubFenBianLv5K.isSelected() == false && anywhereLiveSubFenBianLv3K.isSelected() == false && anywhereLiveSubFenBianLv2K.isSelected() == false) {
                    setSubFenBianLv(anywhereLiveSubFenBianLv5K, false);
                }

            } else if (anywhereLiveFenBianLv4K.isSelected()) {
                anywhereLiveSubFenBianLv4K.setVisibility(View.VISIBLE);
                anywhereLiveSubFenBianLv2K.setVisibility(View.VISIBLE);

                ConstraintLayout.LayoutParams layoutParams4K = (ConstraintLayout.LayoutParams) anywhereLiveSubFenBianLv4K.getLayoutParams();
                layoutParams4K.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, p1,
                        this.mActivity.getResources().getDisplayMetrics()));
                ConstraintLayout.LayoutParams layoutParams2K = (ConstraintLayout.LayoutParams) anywhereLiveSubFenBianLv2K.getLayoutParams();
                layoutParams2K.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, p2,
                        this.mActivity.getResources().getDisplayMetrics()));
                anywhereLiveSubFenBianLv4K.setLayoutParams(layoutParams4K);
                anywhereLiveSubFenBianLv2K.setLayoutParams(layoutParams2K);

                if (anywhereLiveSubFenBianLv4K.isSelected() == false && anywhereLiveSubFenBianLv2K.isSelected() == false) {
                    setSubFenBianLv(anywhereLiveSubFenBianLv4K, false);
                }

            }
        }

        if((anywhereLiveFenBianLv8K.isSelected()&&anywhereLiveSubFenBianLv8K.isSelected())||(anywhereLiveFenBianLv6K.isSelected()&&anywhereLiveSubFenBianLv6K.isSelected())
                ||(anywhereLiveFenBianLv5K.isSelected()&&anywhereLiveSubFenBianLv5K.isSelected())||(anywhereLiveFenBianLv4K.isSelected()&&anywhereLiveSubFenBianLv4K.isSelected())
        ){//主次分辨率相同 隐藏次码率设置
            anywhereLiveSubMalv.setVisibility(View.GONE);
            anywhereLiveSubMalvZiDingYi.setVisibility(View.GONE);
        }else{//显示次码率设置
            anywhereLiveSubMalv.setVisibility(View.VISIBLE);
            // Otherwise the auxiliary custom row follows the auxiliary wheel's current label.
            if (anywhereLiveSubMalvWV.getItems().get(anywhereLiveSubMalvWV.getSelectedPosition()).equals(app.PM.gt("自定义"))) {
                anywhereLiveSubMalvZiDingYi.setVisibility(View.VISIBLE);
            } else {
                anywhereLiveSubMalvZiDingYi.setVisibility(View.GONE);
            }
        }


        // The main stream block is shown again and the GB28181 block hidden; platform rows are
        // then added for rtmp only.
        anywhereLiveMainStream.setVisibility(View.VISIBLE);
        anywhereLiveGB28181Layout.setVisibility(View.GONE);

        anywhereLiveJiNeiPinJie.setVisibility(View.VISIBLE);
        anywhereLiveUrl.setVisibility(View.VISIBLE);
        anywhereLiveMainKuaiShou.setVisibility(View.GONE);
        anywhereLiveSubKuaiShou.setVisibility(View.GONE);
        anywhereLivePT.setVisibility(View.GONE);
        anywhereLiveSubPT.setVisibility(View.GONE);
        if(liveMode.equals("rtmp")){//主流直播
            anywhereLivePT.setVisibility(View.VISIBLE);
            anywhereLiveSubPT.setVisibility(View.VISIBLE);
            // With the kuaishou platform, the main URL and key rows give way to the account row,
            // because getData then takes the push path from mainKuaiShowSDK.getLive instead of the
            // fields.
            if(anywhereLivePTKuaiShou.isSelected()){
                anywhereLiveMainKuaiShou.setVisibility(View.VISIBLE);
                anywhereLiveUrl.setVisibility(View.GONE);
                anywhereLiveCode.setVisibility(View.GONE);
            }else if(anywhereLivePTFacebook.isSelected()){

            }else if(anywhereLivePTYoutube.isSelected()){

            }
            // The auxiliary platform rule applies only while JiNeiZhuanMa Kaiqi is selected, since
            // otherwise there is no auxiliary stream.
            if(anywhereLiveJiNeiZhuanMaKaiqi.isSelected()){//次直播
                if(anywhereLivePTSubKuaiShou.isSelected()){
                    anywhereLiveSubKuaiShou.setVisibility(View.VISIBLE);
                    anywhereLiveSubUrl.setVisibility(View.GONE);
                    anywhereLiveSubCode.setVisibility(View.GONE);
                }else if(anywhereLivePTSubFacebook.isSelected()){

                }else if(anywhereLivePTSubYoutube.isSelected()){

                }
            }else if(anywhereLiveJiNeiZhuanMaGuanbi.isSelected()){

            }
        }else if(liveMode.equals("gb28181")){

            // gb28181 replaces the stream settings with the GB28181 block: the main stream,
            // auxiliary section, JiNeiPinJie and URL row are hidden.
            anywhereLiveMainStream.setVisibility(View.GONE);
            anywhereLiveSubStreamLayout.setVisibility(View.GONE);
            anywhereLiveGB28181Layout.setVisibility(View.VISIBLE);
            anywhereLiveJiNeiPinJie.setVisibility(View.GONE);
            anywhereLiveUrl.setVisibility(View.GONE);

        }
        anywhereLiveSV.smoothScrollTo(scrollXRecord,scrollYRecord);

        // Builds and logs the current WSLive. With false it never contacts the account sessions,
        // so this refresh makes no account calls.
        getData(false);

        // Codec rows appear only for rtmp and srt.
        anywhereLiveCodec.setVisibility(View.GONE);
        anywhereLiveCodecAux.setVisibility(View.GONE);
        if(liveMode.equals("rtmp")||liveMode.equals("srt")) {
            anywhereLiveCodec.setVisibility(View.VISIBLE);
            anywhereLiveCodecAux.setVisibility(View.VISIBLE);
        }

        // The auxiliary codec button's label follows the main codec only when the auxiliary width
        // equals the main width; any other auxiliary width shows "H.264". For example, main H.265
        // at 8K with a 2K auxiliary stream shows "H.264".
        if(anywhereLiveCodecH265.isSelected()) {
            if(( anywhereLiveFenBianLv8K.isSelected()&&anywhereLiveSubFenBianLv8K.isSelected())
            ||(anywhereLiveFenBianLv6K.isSelected()&&anywhereLiveSubFenBianLv6K.isSelected())
                    ||(anywhereLiveFenBianLv5K.isSelected()&&anywhereLiveSubFenBianLv5K.isSelected())
                    ||(anywhereLiveFenBianLv4K.isSelected()&&anywhereLiveSubFenBianLv4K.isSelected())
            ){//主次分辨率相同 次码流跟随主码流编码
                anywhereLiveCodecAuxH265.setText("H.265");
            }else{
                anywhereLiveCodecAuxH265.setText("H.264");
            }
        }else{
            anywhereLiveCodecAuxH265.setText("H.264");
        }

        setCodecAux(anywhereLiveCodecAuxH265);



        //Malv码率初始化问题
        if (!(liveMode.equals("srt"))){//非SRT直播的码率申请
            // The labels are read before the wheels get the mode's list below, and the kbps worked
            // out here are reselected after the swap, so switching between srt and other modes
            // keeps the rate where both lists have it. The loop compares labels with ==, which
            // matches when the wheel holds the list's own String objects; equal string literals
            // are the same object in both lists.
            String malvSelkStr = anywhereLiveMalvWV.getItems().get(anywhereLiveMalvWV.getSelectedPosition());
            int malvIndexx = -1;
            for (int i = 0; i < MalvList.size(); i++) {
                if(MalvList.get(i)==malvSelkStr){
                    malvIndexx=i;
                    break;
                }
            }
            // The custom entry takes the integer typed in kbps-style units times 1024. For
            // example, "8" gives 8192. Empty or non-numeric text falls back to the last preset
            // value, and trim only removes surrounding spaces.
            malv = malvSelkStr.equals(MalvList.get(MalvList.size()-1))?
                    parseZiDingYiKbps(anywhereLiveMalvTextZiDingYi, MalvListValue.get(MalvListValue.size()-1)):MalvListValue.get(malvIndexx);

            // Same lookup for the auxiliary wheel against MalvList.
            String SubMalvSelkStr = anywhereLiveSubMalvWV.getItems().get(anywhereLiveSubMalvWV.getSelectedPosition());
            int subMalvIndexx = -1;
            for (int i = 0; i < MalvList.size(); i++) {
                if(MalvList.get(i)==SubMalvSelkStr){
                    subMalvIndexx=i;
                    break;
                }
            }
            subMalv = SubMalvSelkStr.equals(MalvList.get(MalvList.size()-1))?
                    parseZiDingYiKbps(anywhereLiveSubMalvTextZiDingYi, MalvListValue.get(MalvListValue.size()-1)):MalvListValue.get(subMalvIndexx);
        }else{//SRT直播的码率申请
            // In srt the lookup uses MalvList_SRT, and a label missing from it falls back to the
            // top SRT preset. Switching from rtmp at "60Mb" therefore gives 40960, and the wheel
            // then shows "40Mb".
            String malvSelkStr = anywhereLiveMalvWV.getItems().get(anywhereLiveMalvWV.getSelectedPosition());
            int malvIndexx = -1;
            for (int i = 0; i < MalvList_SRT.size(); i++) {
                if(MalvList_SRT.get(i)==malvSelkStr){
                    malvIndexx=i;
                    break;
                }
            }
            malv = malvSelkStr.equals(MalvList_SRT.get(MalvList_SRT.size()-1))?
                    parseZiDingYiKbps(anywhereLiveMalvTextZiDingYi, MalvListValue_SRT.get(MalvListValue_SRT.size()-1)):
                    malvIndexx>=0?MalvListValue_SRT.get(malvIndexx):MalvListValue_SRT.get(MalvListValue_SRT.size()-1)
                    ;

            String SubMalvSelkStr = anywhereLiveSubMalvWV.getItems().get(anywhereLiveSubMalvWV.getSelectedPosition());
            int subMalvIndexx = -1;
            for (int i = 0; i < MalvList_SRT.size(); i++) {
                if(MalvList_SRT.get(i)==SubMalvSelkStr){
                    subMalvIndexx=i;
                    break;
                }
            }
            // Same fallback for the auxiliary rate.
            subMalv = SubMalvSelkStr.equals(MalvList_SRT.get(MalvList_SRT.size()-1))?
                    parseZiDingYiKbps(anywhereLiveSubMalvTextZiDingYi, MalvListValue_SRT.get(MalvListValue_SRT.size()-1)):
                    subMalvIndexx>=0?MalvListValue_SRT.get(subMalvIndexx):MalvListValue_SRT.get(MalvListValue_SRT.size()-1);
        }




        if (liveMode.equals("srt")){//srt直播
            // SRT uses a URL only, so both key rows are hidden; the auxiliary URL row is shown
            // only with JiNeiZhuanMa Kaiqi.
            anywhereLiveUrl.setVisibility(View.VISIBLE);
            anywhereLiveCode.setVisibility(View.GONE);

            if(anywhereLiveJiNeiZhuanMaKaiqi.isSelected()){
                anywhereLiveSubUrl.setVisibility(View.VISIBLE);
                anywhereLiveSubCode.setVisibility(View.GONE);
            }

            //主码率初始化
            anywhereLiveMalvWV.selectIndex(0);
            // Index 0 is selected before the maximum index and the items change, so the old
            // position cannot point past a shorter list. The auxiliary wheel and the non-SRT
            // branch use the same order.
            anywhereLiveMalvWV.setMaxSelectableIndex(MalvList_SRT.size()-1);
            anywhereLiveMalvWV.setItems(MalvList_SRT);
            anywhereLiveMalvWV.setCalcIntervalDis(110.0f);
            //次码率初始化
            anywhereLiveSubMalvWV.selectIndex(0);
            anywhereLiveSubMalvWV.setMaxSelectableIndex(MalvList_SRT.size()-1);
            anywhereLiveSubMalvWV.setItems(MalvList_SRT);
            anywhereLiveSubMalvWV.setCalcIntervalDis(110.0f);


            //主码率选择
            int malvValueList_index = -1;
            // A kbps equal to a preset reselects that preset. Any other value selects the custom
            // label and writes kbps/1024, so 20480 shows "20" and 20000 shows "19" after integer
            // division.
            for (int i = 0; i < MalvListValue_SRT.size(); i++) {
                if(MalvListValue_SRT.get(i)==malv){
                    malvValueList_index=i;
                    break;
                }
            }

            if(malvValueList_index!=-1){//不是自定义码率
                anywhereLiveMalvWV.selectIndex(malvValueList_index);
                anywhereLiveMalvZiDingYi.setVisibility(View.GONE);
            }else{//自定义码率
                anywhereLiveMalvWV.selectIndex(MalvList_SRT.size()-1);
                anywhereLiveMalvZiDingYi.setVisibility(View.VISIBLE);
                anywhereLiveMalvTextZiDingYi.setText(""+malv/1024);
            }


            // The auxiliary wheel is only reselected while it is on screen; a hidden one keeps
            // index 0 from the reset above.
            if(anywhereLiveSubMalvWV.isShown()){
                //次码率选择
                int SubMalvValueList_index = -1;
                for (int i = 0; i < MalvListValue_SRT.size(); i++) {
                    if(MalvListValue_SRT.get(i)==subMalv){
                        SubMalvValueList_index=i;
                        break;
                    }
                }

                if(SubMalvValueList_index!=-1){//不是自定义码率
                    anywhereLiveSubMalvWV.selectIndex(SubMalvValueList_index);
                    anywhereLiveSubMalvZiDingYi.setVisibility(View.GONE);
                }else{//自定义码率
                    anywhereLiveSubMalvWV.selectIndex(MalvList_SRT.size()-1);
                    anywhereLiveSubMalvZiDingYi.setVisibility(View.VISIBLE);
                    anywhereLiveSubMalvTextZiDingYi.setText(""+subMalv/1024);
                }
            }





        }else {
            //主码率初始化
            anywhereLiveMalvWV.selectIndex(0);
            // Non-SRT rebuild with MalvList, in the same order as the srt branch.
            anywhereLiveMalvWV.setMaxSelectableIndex(MalvList.size() - 1);
            anywhereLiveMalvWV.setItems(MalvList);
            anywhereLiveMalvWV.setCalcIntervalDis(110.0f);
            //次码率初始化
            anywhereLiveSubMalvWV.selectIndex(0);
            anywhereLiveSubMalvWV.setMaxSelectableIndex(MalvList.size() - 1);
            anywhereLiveSubMalvWV.setItems(MalvList);
            anywhereLiveSubMalvWV.setCalcIntervalDis(110.0f);

            //主码率选择
            int malvValueList_index = -1;
            // Same reselection against MalvListValue: a preset value selects its label, and
            // anything else goes to the custom field as kbps/1024.
            for (int i = 0; i < MalvListValue.size(); i++) {
                if (MalvListValue.get(i) == malv) {
                    malvValueList_index = i;
                    break;
                }
            }
            if (malvValueList_index != -1) {//不是自定义码率
                anywhereLiveMalvWV.selectIndex(malvValueList_index);
                anywhereLiveMalvZiDingYi.setVisibility(View.GONE);
            } else {//自定义码率
                anywhereLiveMalvWV.selectIndex(MalvList.size() - 1);
                anywhereLiveMalvZiDingYi.setVisibility(View.VISIBLE);
                anywhereLiveMalvTextZiDingYi.setText("" + malv / 1024);
            }


            if (anywhereLiveSubMalvWV.isShown()) {
                //次码率选择
                int SubMalvValueList_index = -1;
                // Auxiliary reselection, again only while the auxiliary wheel is on screen.
                for (int i = 0; i < MalvListValue.size(); i++) {
                    if (MalvListValue.get(i) == subMalv) {
                        SubMalvValueList_index = i;
                        break;
                    }
                }

                if (SubMalvValueList_index != -1) {//不是自定义码率
                    anywhereLiveSubMalvWV.selectIndex(SubMalvValueList_index);
                    anywhereLiveSubMalvZiDingYi.setVisibility(View.GONE);
                } else {//自定义码率
                    anywhereLiveSubMalvWV.selectIndex(MalvList.size() - 1);
                    anywhereLiveSubMalvZiDingYi.setVisibility(View.VISIBLE);
                    anywhereLiveSubMalvTextZiDingYi.setText("" + subMalv / 1024);
                }
            }
        }
        // Final pass over both custom rows against the rebuilt wheels.
        checkShowAnywhereLiveMalvTextZiDingYi();







        // HDMI rows are hidden on every pass. The HDMI bitrate rows never come back here; only
        // width and frame rate do, in hdmi mode.
        anywhereLiveFenBianLvHdmi.setVisibility(View.GONE);
        anywhereLiveFPSHdmi.setVisibility(View.GONE);
        anywhereLiveMalvHdmi.setVisibility(View.GONE);
        anywhereLiveMalvHdmiZiDingYi.setVisibility(View.GONE);

        //hdmi模式只显示hdmi相关设置
        if(liveMode.equals("hdmi")){
            // hdmi hides every non-HDMI block that was made visible at the start of the pass.
            anywhereLiveMixSteady.setVisibility(View.GONE);
            anywhereLiveJiNeiPinJie.setVisibility(View.GONE);
            anywhereLiveSharpness.setVisibility(View.GONE);
            anywhereLiveMainStream.setVisibility(View.GONE);
            anywhereLiveFenBianLv.setVisibility(View.GONE);
            anywhereLiveFPS.setVisibility(View.GONE);
            anywhereLiveMalv.setVisibility(View.GONE);
            anywhereLiveMalvZiDingYi.setVisibility(View.GONE);
            anywhereLiveCodec.setVisibility(View.GONE);
            anywhereLiveSet1.setVisibility(View.GONE);
            anywhereLiveGB28181Layout.setVisibility(View.GONE);

            anywhereLiveFenBianLvHdmi.setVisibility(View.VISIBLE);
            anywhereLiveFPSHdmi.setVisibility(View.VISIBLE);

        }

        //rtmp低延时选项只在rtmp直播时显示
        anywhereLiveRtmpDiYanShi.setVisibility(View.GONE);
        // The latency row is shown for rtmp only, while getData reads the latency buttons in every
        // mode.
        if(liveMode.equals("rtmp")){
            anywhereLiveRtmpDiYanShi.setVisibility(View.VISIBLE);
        }



    }

    /**
     * Builds a WSLive from the current selections and fields without sending it. With netWorkData
     * true and kuaishou selected in rtmp mode, it calls getLive on the account sessions, which
     * save does from its worker thread; with false it uses a fixed push path instead. A mode
     * outside the six known keys leaves the type unset.
     */
    public WSLive getData(boolean netWorkData) {
        WSLive live = new WSLive();

        String mode = nowSelLiveMode();

        //直播模式
        if (mode.equals("rtmp") == true) {
            live.setType("rtmp");
        } else if (mode.equals("rtmpserver") == true) {
            live.setType("rtmpserver");
        } else if (mode.equals("rtsp") == true) {
            live.setType("rtsp");
        } else if (mode.equals("gb28181") == true) {
            live.setType("gb28181");
        } else if (mode.equals("srt") == true) {
            live.setType("srt");
        } else if (mode.equals("hdmi") == true) {
            live.setType("hdmi");
        }

        if (anywhereLiveRtmpDiYanShiDiYanShi.isSelected() == true) {
            // Low latency and stabilization come straight from the selected flags; latency is also
            // copied to the auxiliary stream further down.
            live.setRtmp_low_latency(true);
        } else {
            live.setRtmp_low_latency(false);
        }

        if (anywhereLiveMixSteadyKaiqi.isSelected() == true) {
            live.setStabilization(true);
        } else {
            live.setStabilization(false);
        }
        if (anywhereLivePaiSheChangJing0.isSelected() == true) {
            // With no template button selected, the template stays at WSLive's initial value.
            live.setTemplate(anywhereLivePaiSheChangJing0.getTag().toString());
        } else if (anywhereLivePaiSheChangJing1.isSelected() == true) {
            live.setTemplate(anywhereLivePaiSheChangJing1.getTag().toString());
        } else if (anywhereLivePaiSheChangJing2.isSelected() == true) {
            live.setTemplate(anywhereLivePaiSheChangJing2.getTag().toString());
        } else if (anywhereLivePaiSheChangJing3.isSelected() == true) {
            live.setTemplate(anywhereLivePaiSheChangJing3.getTag().toString());
        }

        //分辨率
        if (anywhereLiveFenBianLv4K.isSelected() == true) {
            // Main widths are 4K 3840, 5K 5400, 6K 5760 and 8K 7680. The height is width/2, so
            // 5760 gives 2880; hdmi overrides both below.
            live.setW(3840);
        } else if (anywhereLiveFenBianLv5K.isSelected() == true) {
            live.setW(5400);
        } else if (anywhereLiveFenBianLv6K.isSelected() == true) {
            live.setW(5760);
        } else if (anywhereLiveFenBianLv8K.isSelected() == true) {
            live.setW(7680);
        }
        live.setH(live.getW() / 2);

        if (anywhereLiveFPS20.isSelected() == true) {
            // Frame rates map one-to-one from the four buttons; hdmi replaces this with the HDMI
            // rate below.
            live.setFps(20);
        } else if (anywhereLiveFPS25.isSelected() == true) {
            live.setFps(25);
        } else if (anywhereLiveFPS30.isSelected() == true) {
            live.setFps(30);
        } else if (anywhereLiveFPS60.isSelected() == true) {
            live.setFps(60);
        }


        // The value list must match the one the wheel shows: the SRT lists in srt mode, the
        // general lists otherwise.
        List<String> thisMalvList;
        List<Integer> thisMalvListValue;
        if (mode.equals("srt") == true) {
            thisMalvList = MalvList_SRT;
            thisMalvListValue = MalvListValue_SRT;
        } else {
            thisMalvList = MalvList;
            thisMalvListValue = MalvListValue;
        }
        // The main label is looked up in the mode's list with ==, matching the wheel's own String
        // objects.
        String selectedValue = anywhereLiveMalvWV.getItems().get(anywhereLiveMalvWV.getSelectedPosition());
        int selectedIndex = -1;
        for (int i = 0; i < thisMalvList.size(); i++) {
            if (thisMalvList.get(i) == selectedValue) {
                selectedIndex = i;
                break;
            }
        }
        // If the wheel text is not found in the list, or the last entry is selected, the custom
        // field is used. Its value times 1024 becomes kbps, so 8 gives 8192. An empty or
        // non-numeric field falls back to the last preset value of the current list.
        if (selectedIndex == -1 || selectedValue.equals(thisMalvList.get(thisMalvList.size() - 1)) == true) {
            live.setKbps(parseZiDingYiKbps(anywhereLiveMalvTextZiDingYi, thisMalvListValue.get(thisMalvListValue.size() - 1)));
        } else {
            live.setKbps(thisMalvListValue.get(selectedIndex));
        }

        if (mode.equals("srt") == true) {
            // srt takes the URL text as the path; hdmi sets no path.
            String thisSRTurl = anywhereLiveUrlText.getText().toString().trim();
            live.setPath(thisSRTurl);
        } else if (mode.equals("hdmi") == true) {

        } else {
            // Other modes join URL and key. A URL ending in "/" is concatenated with the key
            // directly, otherwise a "/" goes between them, and an empty key leaves the URL as
            // typed. So URL ".../live" with key "abc" gives ".../live/abc", and ".../live/" with
            // the same key gives the same path.
            String thisRtmpServerUrl = anywhereLiveUrlText.getText().toString().trim(); //rtmp://localhost:1935/live/
            String thisRtmpServerCode = anywhereLiveCodeText.getText().toString().trim();
            String thisRtmpServerPath = "";
            if (thisRtmpServerUrl.isEmpty() == false && thisRtmpServerUrl.substring(thisRtmpServerUrl.length() - 1).equals("/") == true) { //后面已经有 /
                thisRtmpServerPath = thisRtmpServerUrl + thisRtmpServerCode;
            } else {
                thisRtmpServerPath = thisRtmpServerUrl + "/" + thisRtmpServerCode;
            }
            if (thisRtmpServerCode.equals("") == false) {
                thisRtmpServerUrl = thisRtmpServerPath;
            }
            live.setPath(thisRtmpServerUrl);
        }

        // Auxiliary widths are 2K 1920, 3K 2680, 4K 3840, 5K 5400, 6K 5760 and 8K 7680, with
        // height width/2, so 2680 gives 1340.
        if (anywhereLiveSubFenBianLv2K.isSelected() == true) {
            live.getAux().setW(1920);
        } else if (anywhereLiveSubFenBianLv3K.isSelected() == true) {
            live.getAux().setW(2680);
        } else if (anywhereLiveSubFenBianLv4K.isSelected() == true) {
            live.getAux().setW(3840);
        } else if (anywhereLiveSubFenBianLv5K.isSelected() == true) {
            live.getAux().setW(5400);
        } else if (anywhereLiveSubFenBianLv6K.isSelected() == true) {
            live.getAux().setW(5760);
        } else if (anywhereLiveSubFenBianLv8K.isSelected() == true) {
            live.getAux().setW(7680);
        }
        live.getAux().setH(live.getAux().getW() / 2);
        // The auxiliary stream always takes the main latency setting.
        live.getAux().setRtmp_low_latency(live.isRtmp_low_latency());

        // The auxiliary rate comes from its own wheel only when the widths differ. Equal widths
        // copy the main kbps, matching updateUi hiding the auxiliary bitrate row in that case.
        if (live.getAux().getW() != live.getW()) {
            String selectedSubValue = anywhereLiveSubMalvWV.getItems().get(anywhereLiveSubMalvWV.getSelectedPosition());
            int selectedSubIndex = -1;
            for (int i = 0; i < thisMalvList.size(); i++) {
                if (thisMalvList.get(i) == selectedSubValue) {
                    selectedSubIndex = i;
                    break;
                }
            }
            if (selectedSubIndex == -1 || selectedSubValue.equals(thisMalvList.get(thisMalvList.size() - 1)) == true) {
                live.getAux().setKbps(parseZiDingYiKbps(anywhereLiveSubMalvTextZiDingYi, thisMalvListValue.get(thisMalvListValue.size() - 1)));
            } else {
                live.getAux().setKbps(thisMalvListValue.get(selectedSubIndex));
            }
        } else {
            live.getAux().setKbps(live.getKbps());
        }

        if (mode.equals("srt") == true) {
            // The auxiliary path is built from the auxiliary fields by the same rules as the main
            // path.
            String thisSRTurl = anywhereLiveSubUrlText.getText().toString().trim();
            live.getAux().setPath(thisSRTurl);
        } else if (mode.equals("hdmi") == true) {

        } else {
            String thisRtmpServerUrl = anywhereLiveSubUrlText.getText().toString().trim(); //rtmp://localhost:1935/live/
            String thisRtmpServerCode = anywhereLiveSubCodeText.getText().toString().trim();
            String thisRtmpServerPath = "";
            if (thisRtmpServerUrl.isEmpty() == false && thisRtmpServerUrl.substring(thisRtmpServerUrl.length() - 1).equals("/") == true) { //后面已经有 /
                thisRtmpServerPath = thisRtmpServerUrl + thisRtmpServerCode;
            } else {
                thisRtmpServerPath = thisRtmpServerUrl + "/" + thisRtmpServerCode;
            }
            if (thisRtmpServerCode.equals("") == false) {
                thisRtmpServerUrl = thisRtmpServerPath;
            }
            live.getAux().setPath(thisRtmpServerUrl);
        }

        // JiNeiZhuanMa Kaiqi gives the auxiliary stream the main type. Guanbi marks it "none",
        // which setData reads back as Guanbi.
        if (anywhereLiveJiNeiZhuanMaKaiqi.isSelected() == true) {
            live.getAux().setType(live.getType());
        } else if (anywhereLiveJiNeiZhuanMaGuanbi.isSelected() == true) {
            live.getAux().setType("none");
        }

        if (mode.equals("rtmp") == true) {
            if (anywhereLivePTKuaiShou.isSelected() == true) {
                if (netWorkData == true) {
                    live.setPath("");
                    String ksLive = mainKuaiShowSDK.getLive();
                    if (ksLive.contains("rtmp://") == true) {
                        live.setPath(ksLive);
                    } else if (ksLive.contains("400006") == true) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(mActivity, app.PM.gt("无直播权限"), Toast.LENGTH_LONG).show();
                            }
                        });
                    } else if (ksLive.contains("envokeKwaiFaceVerifyUrl") == true) {
                        doGoKSFaceVerify(ksLive);
                    }
                } else {
                    live.setPath("rtmp://aliyun-push.voip.yximgs.com/");
                }
            }
            // Same rule for the auxiliary stream with subKuaiShowSDK, checked whatever the
            // JiNeiZhuanMa selection.
            if (anywhereLivePTSubKuaiShou.isSelected() == true) {
                if (netWorkData == true) {
                    live.getAux().setPath("");
                    String ksLive = subKuaiShowSDK.getLive();
                    if (ksLive.contains("rtmp://") == true) {
                        live.getAux().setPath(ksLive);
                    } else if (ksLive.contains("400006") == true) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(mActivity, app.PM.gt("无直播权限"), Toast.LENGTH_LONG).show();
                            }
                        });
                    } else if (ksLive.contains("envokeKwaiFaceVerifyUrl") == true) {
                        doGoKSFaceVerify(ksLive);
                    }
                } else {
                    live.getAux().setPath("rtmp://aliyun-push.voip.yximgs.com/");
                }
            }
        }


        // Only the main codec is sent; the auxiliary codec label in the layout is not part of
        // WSLive.
        if (anywhereLiveCodecH265.isSelected() == true) {
            live.setCodec("h265");
        } else {
            live.setCodec("h264");
        }

        if (mode.equals("hdmi") == true) {
            // The HDMI buttons differ in output size and stretch. 4K21 and 4K169 output 3840x2160,
            // 2K21 and 2K169 output 1920x1080, and stretch is on for the 169 variants. The stream
            // itself is 3840x1920 for all four.
            if (anywhereLiveFenBianLvHdmi4K21.isSelected() == true) {
                live.getHdmi_interface().setW(3840);
                live.getHdmi_interface().setH(2160);
                live.setW(3840);
                live.setH(1920);
                live.getHdmi_interface().setStretch(false);
            } else if (anywhereLiveFenBianLvHdmi4K169.isSelected() == true) {
                live.getHdmi_interface().setW(3840);
                live.getHdmi_interface().setH(2160);
                live.setW(3840);
                live.setH(1920);
                live.getHdmi_interface().setStretch(true);
            } else if (anywhereLiveFenBianLvHdmi2K21.isSelected() == true) {
                live.getHdmi_interface().setW(1920);
                live.getHdmi_interface().setH(1080);
                live.setW(3840);
                live.setH(1920);
                live.getHdmi_interface().setStretch(false);
            } else if (anywhereLiveFenBianLvHdmi2K169.isSelected() == true) {
                live.getHdmi_interface().setW(1920);
                live.getHdmi_interface().setH(1080);
                live.setW(3840);
                live.setH(1920);
                live.getHdmi_interface().setStretch(true);
            }

            // The HDMI frame rate also becomes the stream fps.
            if (anywhereLiveFPSHdmi30.isSelected() == true) {
                live.getHdmi_interface().setFps(30);
            } else if (anywhereLiveFPSHdmi60.isSelected() == true) {
                live.getHdmi_interface().setFps(60);
            }

            live.setFps(live.getHdmi_interface().getFps());
        }

        // HDMI-capable cameras keep the HDMI interface enabled, except at 8K or 6K with 30 fps
        // outside hdmi mode; other cameras always send it disabled. For example, 6K at 30 fps in
        // rtmp sends false, and 4K at 60 fps sends true.
        if (app.CurrentCam.isCanShowHdmi() == true) {
            if ((anywhereLiveFenBianLv8K.isSelected() == true && anywhereLiveFPS30.isSelected() == true) || (anywhereLiveFenBianLv6K.isSelected() == true && anywhereLiveFPS30.isSelected() == true)) {
                if (mode.equals("hdmi") == true) {
                    live.getHdmi_interface().setEnable(true);
                } else {
                    live.getHdmi_interface().setEnable(false);
                }
            } else {
                live.getHdmi_interface().setEnable(true);
            }
        } else {
            live.getHdmi_interface().setEnable(false);
        }

        Log.d("getdata", "getLive: " + JSON.toJSONString(live));

        return live;
    }

    /**
     * Parses the reply as JSON, then its msg field as a second JSON document, and reads
     * envokeKwaiFaceVerifyUrl and verifyErrorMsg from its content object. The error text is
     * toasted, app.needExit is set to 13 (the value of REQUEST_CODE_SINGLE_KS_FaceVerify_MAIN),
     * and the URL opens with ACTION_VIEW through the fragment's startActivityForResult, so the
     * result returns to this fragment. Any parse or launch failure ends in one fallback toast. UI
     * work is posted because getData calls this from save's worker thread.
     */
    public void doGoKSFaceVerify(String thisLive) {
        try {
            JSONObject jsonObject = JSON.parseObject(thisLive);
            String msg = jsonObject.getString("msg");
            JSONObject jsonObject2 = JSON.parseObject(msg);

            String envokeKwaiFaceVerifyUrl = jsonObject2.getJSONObject("content").getString("envokeKwaiFaceVerifyUrl"); //快手需要人脸验证
            String verifyErrorMsg = jsonObject2.getJSONObject("content").getString("verifyErrorMsg"); //错误说明

            final String error3 = verifyErrorMsg;
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mActivity, app.PM.gt(error3), Toast.LENGTH_LONG).show();
                }
            });

            app.needExit = 13;
            Uri uri = Uri.parse(envokeKwaiFaceVerifyUrl);
            startActivityForResult(new Intent(Intent.ACTION_VIEW, uri), 13);
        } catch (Exception error2) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mActivity, app.PM.gt("跳转快手人脸验证失败"), Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * True only in rtmp mode when either stream uses the kuaishou platform. save() passes this on,
     * so getData contacts the account sessions only in that case.
     */
    public boolean isKSLive() {
        if (nowSelLiveMode().equals("rtmp") == true) {
            if (anywhereLivePTKuaiShou.isSelected() == true) {
                return true;
            }
            if (anywhereLivePTSubKuaiShou.isSelected() == true) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies the GB28181 fields into a new WSSetGB28181: TCP when that button is selected, UDP
     * otherwise, and trimmed text for the string fields. Each int field that fails to parse,
     * including an empty one, is skipped and keeps the object's initial value, so an empty
     * heartbeat field sends whatever WSSetGB28181 starts with.
     */
    public WSSetGB28181 getGB28181Data() {
        WSSetGB28181 setGB28181 = new WSSetGB28181();

        if (anywhereLiveGB28181ChuanShuXieYiTCP.isSelected() == true) {
            setGB28181.getParams().setProtocol("TCP");
        } else {
            setGB28181.getParams().setProtocol("UDP");
        }

        try {
            setGB28181.getParams().setDevice_port(Integer.parseInt(anywhereLiveGB28181BenDiSIPDuanKouText.getText().toString().trim().trim()));
        } catch (Exception e) {
        }
        setGB28181.getParams().setServer_id(anywhereLiveGB28181SIPFuWuQiIDText.getText().toString().trim().trim());
        setGB28181.getParams().setServer_realm(anywhereLiveGB28181SIPFuWuQiYuText.getText().toString().trim().trim());
        setGB28181.getParams().setServer_host(anywhereLiveGB28181SIPFuWuQiDiZhiText.getText().toString().trim().trim());
        try {
            setGB28181.getParams().setServer_port(Integer.parseInt(anywhereLiveGB28181SIPFuWuQiDuanKouText.getText().toString().trim().trim()));
        } catch (Exception e) {
        }
        setGB28181.getParams().setSip_username(anywhereLiveGB28181SIPYongHuMingText.getText().toString().trim().trim());
        setGB28181.getParams().setDevice_id(anywhereLiveGB28181SIPYongHuRenZhengIDText.getText().toString().trim().trim());
        setGB28181.getParams().setServer_password(anywhereLiveGB28181MimaText.getText().toString().trim().trim());
        try {
            setGB28181.getParams().setExpiration(Integer.parseInt(anywhereLiveGB28181ZhuCeYouXiaoQiXianText.getText().toString().trim().trim()));
        } catch (Exception e) {
        }
        try {
            setGB28181.getParams().setHeart_beat_interval(Integer.parseInt(anywhereLiveGB28181XinTiaoZhouQiText.getText().toString().trim().trim()));
        } catch (Exception e) {
        }
        try {
            setGB28181.getParams().setHeart_beat_count(Integer.parseInt(anywhereLiveGB28181XinTiaoChaoShiCiShuText.getText().toString().trim().trim()));
        } catch (Exception e) {
        }

        Log.d("getdata", "getGB28181Data: " + setGB28181.getParams().getProtocol() + " " + setGB28181.getParams().getServer_host() + ":" + setGB28181.getParams().getServer_port());

        return setGB28181;
    }

    /**
     * Applies a stored WSLive to the widgets. The mode comes first, through setZhiBoXieYi and
     * updateUi, followed by codec, stabilization, JiNeiZhuanMa, widths, fps, bitrates, address
     * fields, HDMI options, template and latency. Several setters re-run updateUi, so later
     * choices see the layout set up by earlier ones. getType and getTemplate must be non-null.
     */
    public void setData(WSLive data) {
        setZhiBoXieYi(data.getType());

        /**
         * 编码格式
         */
        if(data.getCodec() != null && data.getCodec().equals("h265")) {
            setCodec( anywhereLiveCodecH265);
        } else {
            setCodec( anywhereLiveCodecH264);
        }
        /**
         * 是否开启防抖
         */
        if(data.isStabilization()) {
            setMixSteady( anywhereLiveMixSteadyKaiqi);
        } else {
            setMixSteady( anywhereLiveMixSteadyGuanbi);
        }
        app.CurrentCam.isStarLight();
        /**
         * 机内转码
         */
        if(data.getAux() != null && data.getAux().getType() != null && !data.getAux().getType().equals("none")) {
            // An auxiliary part with a type other than "none" selects Kaiqi; a missing part or
            // type selects Guanbi.
            setJiNeiZhuanMa( anywhereLiveJiNeiZhuanMaKaiqi);
        } else {
            setJiNeiZhuanMa( anywhereLiveJiNeiZhuanMaGuanbi);
        }
        /**
         * 分辨率
         */
        if(data.getW() == 7680) {
            // setFenBianLv with true re-runs updateUi, which may also reset the frame rate, but
            // the stored fps applied just after takes precedence. A width outside the four values
            // leaves the previous selection.
            setFenBianLv( anywhereLiveFenBianLv8K,true);
        } else if(data.getW() == 5760) {
            setFenBianLv( anywhereLiveFenBianLv6K,true);
        } else if(data.getW() == 5400) {
            setFenBianLv( anywhereLiveFenBianLv5K,true);
        } else if(data.getW() == 3840) {
            setFenBianLv( anywhereLiveFenBianLv4K,true);
        }
        /**
         * 帧率
         */
        if(data.getFps() == 20) {
            // An fps other than 20, 25, 30 or 60 keeps the current button.
            setFPS( anywhereLiveFPS20);
        } else if(data.getFps() == 25) {
            setFPS( anywhereLiveFPS25);
        } else if(data.getFps() == 30) {
            setFPS( anywhereLiveFPS30);
        } else if(data.getFps() == 60) {
            setFPS( anywhereLiveFPS60);
        }

        /**
         * 码率
         */
        List<String> list;
        // The stored kbps is looked up in the mode's value list. A miss selects the custom label
        // and writes kbps/1024, so 30720 shows "30" and 1500 shows "1".
        List<Integer> list2;
        if(data.getType().equals("srt")) {
            list=MalvList_SRT;
            list2=MalvListValue_SRT;
        } else {
            list=MalvList;
            list2=MalvListValue;
        }
        int kbps = data.getKbps();
        int index=-1;
        for (int i = 0 ; i<list2.size() ; i++) {
            if(list2.get(i) == kbps) {
                index = i;
                break;
            }
        }
        Log.d("自定义设置", list2.size()+"setData: "+index+"");
        if(index != -1) {
            anywhereLiveMalvWV.selectIndex(index);
            anywhereLiveMalvZiDingYi.setVisibility(View.GONE);
        } else {
            anywhereLiveMalvWV.selectIndex(list.size()-1);
            anywhereLiveMalvZiDingYi.setVisibility(View.VISIBLE);
            anywhereLiveMalvTextZiDingYi.setText(kbps/1024+"");
        }

        /**
         * 第二个码流
         */
        if(data.getAux() != null) {
            // The auxiliary width is applied with true, so each choice re-runs updateUi. The
            // auxiliary rate is looked up in the same lists as the main rate.
            if (data.getAux().getW() == 7680) {
                setSubFenBianLv(anywhereLiveSubFenBianLv8K, true);
            } else if (data.getAux().getW() == 5760) {
                setSubFenBianLv(anywhereLiveSubFenBianLv6K, true);
            } else if (data.getAux().getW() == 5400) {
                setSubFenBianLv(anywhereLiveSubFenBianLv5K, true);
            } else if (data.getAux().getW() == 3840) {
                setSubFenBianLv(anywhereLiveSubFenBianLv4K, true);
            } else if (data.getAux().getW() == 2680) {
                setSubFenBianLv(anywhereLiveSubFenBianLv3K, true);
            } else if (data.getAux().getW() == 1920) {
                setSubFenBianLv(anywhereLiveSubFenBianLv2K, true);
            }
            /**
             * 第二个码流码率
             */
            kbps = data.getAux().getKbps();
            index = -1;
            for (int i = 0; i < list2.size(); i++) {
                if (list2.get(i) == kbps) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                anywhereLiveSubMalvWV.selectIndex(index);
                anywhereLiveSubMalvZiDingYi.setVisibility(View.GONE);
            } else {
                anywhereLiveSubMalvWV.selectIndex(list.size() - 1);
                anywhereLiveSubMalvZiDingYi.setVisibility(View.VISIBLE);
                anywhereLiveSubMalvTextZiDingYi.setText(kbps / 1024 + "");
            }

        }
        if (data.getType().equals("rtmp")){
            // A stored rtmp path picks the platform button from the host text it contains, then is
            // split back into URL and key. A trailing "/" is dropped, everything up to the last
            // "/" after "://" becomes the URL (slash included), and the rest becomes the key:
            // ".../app/key/" gives ".../app/" and "key". With no slash after the host the key is
            // empty, and without "://" both fields are cleared.
            String path=data.getPath();
            if(path != null && !path.isEmpty()) {//第一个码流
                if (path.contains("yximgs.com")) {
                    setMainPingTai(anywhereLivePTKuaiShou, false);
                } else if (path.contains("facebook.com")) {
                    setMainPingTai(anywhereLivePTFacebook, false);
                } else if (path.contains("x.rtmp.youtube.com")) {
                    setMainPingTai(anywhereLivePTYoutube, false);
                }
                String Url;
                String Code;

                if (path.substring(path.length() - 1).equals("/")) {
                    path = path.substring(0, path.length() - 1);
                }
                int firstSlashIndex = path.indexOf("://"); // 找到协议名后"://"的位置
                if (firstSlashIndex != -1) {
                    firstSlashIndex = firstSlashIndex + 3;
                    String a = path.substring(firstSlashIndex);
                    int lastSlashIndex = a.lastIndexOf("/");
                    if (lastSlashIndex != -1) {
                        Url = path.substring(0, firstSlashIndex + lastSlashIndex + 1); // 获取到最后一个斜杠（含）为止的内容
                        Code = a.substring(lastSlashIndex + 1); // 获取最后一个斜杠后的内容
                        Log.d("getdata", "getLive: " + Url + "   " + Code);
                    } else {
                        Url = path;
                        Code = "";
                    }
                } else {
                    Url = "";
                    Code = "";
                }
                anywhereLiveUrlText.setText(Url);
                anywhereLiveCodeText.setText(Code);
            }


            // Same split for the auxiliary path; getAux() must be non-null here.
            path=data.getAux().getPath();
            if (path!= null && !path.isEmpty()) {//第二个码流
                if (path.contains("yximgs.com")) {
                    setSubPingTai(anywhereLivePTSubKuaiShou, false);
                } else if (path.contains("facebook.com")) {
                    setSubPingTai(anywhereLivePTSubFacebook, false);
                } else if (path.contains("x.rtmp.youtube.com")) {
                    setSubPingTai(anywhereLivePTSubYoutube, false);
                }
                String Url;
                String Code;

                if (path.substring(path.length() - 1).equals("/")) {
                    path = path.substring(0, path.length() - 1);
                }

                int firstSlashIndex = path.indexOf("://"); // 找到协议名后"://"的位置
                if (firstSlashIndex != -1) {
                    firstSlashIndex = firstSlashIndex + 3;
                    String a = path.substring(firstSlashIndex);
                    int lastSlashIndex = a.lastIndexOf("/");
                    if (lastSlashIndex != -1) {
                        Url = path.substring(0, firstSlashIndex + lastSlashIndex + 1); // 获取到最后一个斜杠（含）为止的内容
                        Code = a.substring(lastSlashIndex + 1); // 获取最后一个斜杠后的内容
                        Log.d("getdata", "getLive: " + Url + "   " + Code);
                    } else {
                        Url = path;
                        Code = "";
                    }
                } else {
                    Url = "";
                    Code = "";
                }
                anywhereLiveSubUrlText.setText(Url);
                anywhereLiveSubCodeText.setText(Code);
            }
            // The remembered values are read back from the fields, so they hold the split, trimmed
            // form, which is what the selector restores later.
            mLastMainUrl=anywhereLiveUrlText.getText().toString().trim();//初始赋值
            mLastMainCode=anywhereLiveCodeText.getText().toString().trim();
            mLastSubUrl=anywhereLiveSubUrlText.getText().toString().trim();
            mLastSubCode=anywhereLiveSubCodeText.getText().toString().trim();
        } else if (data.getType().equals("rtsp")||data.getType().equals("rtmpserver"))
        {// rtsp / rtmp服务器
            /**
             * 拉流地址显示
             */
            String path=data.getPath();
            // rtsp and rtmpserver show the stored paths as they are; an empty path leaves the
            // field untouched.
            if(path != null && !path.isEmpty()) {
                anywhereLiveUrlText.setText(path);
            }
            path=data.getAux().getPath();
            if (path!= null && !path.isEmpty()) {
                anywhereLiveSubUrlText.setText(path);
            }
        } else if (data.getType().equals("srt"))
        {//SRT路径显示
            // SRT paths go into the URL fields as they are and the key fields are cleared, then
            // the remembered SRT URLs are refreshed.
            String path=data.getPath();
            if(path != null && !path.isEmpty()) {//第一个码流
                anywhereLiveUrlText.setText(path);
                anywhereLiveCodeText.setText("");
            }
            path=data.getAux().getPath();
            if (path!= null && !path.isEmpty()) {//第二个码流
                anywhereLiveSubUrlText.setText(path);
                anywhereLiveSubCodeText.setText("");
            }
            mLastMainSrtUrl=anywhereLiveUrlText.getText().toString().trim();//初始赋值
            mLastSubSrtUrl=anywhereLiveSubUrlText.getText().toString().trim();
        }


        if (data.getType().equals("hdmi")){
            /**
             * HDMI分辨率
             */
            if(data.getHdmi_interface().getW() == 3840 && data.getHdmi_interface().getH() == 2160 && !data.getHdmi_interface().isStretch() ) {
                // HDMI output is matched on size and stretch: 3840x2160 selects a 4K button,
                // 1920x1080 a 2K button, and stretch picks the 169 variant. Other sizes keep the
                // current choice.
                setFenBianLvHdmi(anywhereLiveFenBianLvHdmi4K21,true);
            } else if(data.getHdmi_interface().getW() == 3840 && data.getHdmi_interface().getH() == 2160 && data.getHdmi_interface().isStretch()) {
                setFenBianLvHdmi( anywhereLiveFenBianLvHdmi4K169,true);
            } else if(data.getHdmi_interface().getW() == 1920 && data.getHdmi_interface().getH() == 1080 && !data.getHdmi_interface().isStretch()) {
                setFenBianLvHdmi( anywhereLiveFenBianLvHdmi2K21,true);
            } else if(data.getHdmi_interface().getW() == 1920 && data.getHdmi_interface().getH() == 1080 && data.getHdmi_interface().isStretch()) {
                setFenBianLvHdmi( anywhereLiveFenBianLvHdmi2K169,true);
            }
            if(data.getHdmi_interface().getFps() == 30) {
                setFPSHdmi( anywhereLiveFPSHdmi30);
            } else if(data.getHdmi_interface().getFps() == 60) {
                setFPSHdmi( anywhereLiveFPSHdmi60);
            }
        }

        // The template is matched against the buttons' tags, so an unknown template name leaves
        // the selection unchanged.
        if(data.getTemplate().equals(anywhereLivePaiSheChangJing0.getTag().toString())) {
            setPaiSheChangJing( anywhereLivePaiSheChangJing0);
        } else if(data.getTemplate().equals(anywhereLivePaiSheChangJing1.getTag().toString())) {
            setPaiSheChangJing( anywhereLivePaiSheChangJing1);
        } else if(data.getTemplate().equals(anywhereLivePaiSheChangJing2.getTag().toString())) {
            setPaiSheChangJing( anywhereLivePaiSheChangJing2);
        } else if(data.getTemplate().equals(anywhereLivePaiSheChangJing3.getTag().toString())) {
            setPaiSheChangJing( anywhereLivePaiSheChangJing3);
        }
        // Latency is applied last, and setRtmpDiYanShi runs updateUi once more with all choices in
        // place.
        if(data.isRtmp_low_latency()) {
            setRtmpDiYanShi(anywhereLiveRtmpDiYanShiDiYanShi);
        } else {
            setRtmpDiYanShi(anywhereLiveRtmpDiYanShiGaoKeKao);
        }
    }

    /**
     * Activity-level loader; save and the other workers call this and hideParentLoading.
     */
    public void showParentLoading() {
        ((AnyWhereActivity)mActivity).showLoading();
    }

    public void hideParentLoading() {
        ((AnyWhereActivity)mActivity).hideLoading();
    }

    /**
     * stopPlayer and startPlayer delegate to the activity, and save calls them around the camera
     * update.
     */
    public void stopPlayer() {
        ((AnyWhereActivity)mActivity).stopPlayer();
    }

    public void startPlayer() {
        ((AnyWhereActivity)mActivity).startPlayer();
    }

    /**
     * The fragment's own overlay: anywhereLiveZheZhao is shown and anywhereLiveYinLiang is raised
     * above its siblings. hideLoading only hides the overlay.
     */
    public void showLoading() {
        anywhereLiveZheZhao.setVisibility(View.VISIBLE);
        anywhereLiveYinLiang.bringToFront();//置顶
    }

    public void hideLoading() {
        anywhereLiveZheZhao.setVisibility(View.GONE);
    }

    /**
     * Sends only the mic volume: 70 when the tag is "anywhere_btn_yinpin", otherwise 0. The work
     * runs on a new thread under lock; when another request holds lock nothing is sent, and the
     * loader is hidden on both paths.
     */
    public void saveMic() {
        showParentLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                if(lock.tryLock()) {
                    try {
                        Thread.sleep(10);
                        WSSetMic data = new WSSetMic();
                        if(anywhereLiveYingPin.getTag().toString().equals("anywhere_btn_yinpin")) {//开启麦克风
                            data.getParams().setVolume(70);
                            app.PM.setMic(data);
                        } else {
                            data.getParams().setVolume(0);
                            app.PM.setMic(data);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("设置", "run:失败 ");
                    } finally {
                        lock.unlock();
                        hideParentLoading();
                    }
                } else {
                    hideParentLoading();
                }
            }
        }).start();
    }

    /**
     * Hides the loader when finished, and lets getData call the account sessions only when
     * isKSLive() is true.
     */
    public void save() {
        save(true,isKSLive());
    }

    /**
     * Shows the loader, then on a new thread waits 100 ms, waits for any running account check
     * through lockBind, and tries lock once. On success it stops the player, sends autorun, mic,
     * the WSLive from getData and the GB28181 parameters, restarts the player, and refreshes the
     * activity's play button from the stream state. When lock is busy nothing is sent. Both paths
     * break out of the loop, so it runs only once.
     */
    public void save(boolean hidLoading, boolean startAndNeedKSLive) {
        showParentLoading();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    Thread.sleep(100);
                } catch (Exception exception) {
                }
                while (true) {
                    // Locking and at once unlocking lockBind acts as a wait: it returns only when
                    // no binding check holds the lock.
                    lockBind.lock();
                    lockBind.unlock();
                    if (lock.tryLock()) {

                        try {
                            // The player is stopped before the camera is reconfigured, and started
                            // again after the writes and a 100 ms pause.
                            stopPlayer();
                            Thread.sleep(10);

                            //自启动与静默
                            WSSetAutoRun setAutoRun = new WSSetAutoRun();
                            //自动开启相关
                            if (anywhereLiveAutoRunKaiqi.isSelected()) {
                                // Kaiqi sets all six autorun flags true in one WSSetAutoRun;
                                // Guanbi sends the object as created.
                                setAutoRun.getParams().setRtmp(true);
                                setAutoRun.getParams().setRtmpserver(true);
                                setAutoRun.getParams().setRtsp(true);
                                setAutoRun.getParams().setGb28181(true);
                                setAutoRun.getParams().setSrt(true);
                                setAutoRun.getParams().setHdmi(true);
                                app.PM.setAutoRun(setAutoRun);
                            } else {
                                app.PM.setAutoRun(setAutoRun);
                            }

                            // The mic volume is resent with every save, using the same tag rule as
                            // saveMic.
                            WSSetMic mic = new WSSetMic();
                            if (anywhereLiveYingPin.getTag().toString().equals("anywhere_btn_yinpin")) {
                                mic.getParams().setVolume(70);
                                app.PM.setMic(mic);
                            } else {
                                mic.getParams().setVolume(0);
                                app.PM.setMic(mic);
                            }

                            //更新配置
                            //推流URL
                            WSLive live = getData(startAndNeedKSLive);


                            JSONObject rObj = app.PM.setLive(live);

                            // For rtsp and rtmpserver, the values of the reply's result object are
                            // joined, each followed by a space, and shown in the main URL field.
                            // With the auxiliary stream on, the same text with "/main" replaced by
                            // "/aux" goes to the auxiliary field, so a value ending "/main" shows
                            // there ending "/aux".
                            if (live.getType().equals("rtsp") || live.getType().equals("rtmpserver")) {
                                String r = "";
                                for (Map.Entry<String, Object> entry : rObj.getJSONObject("result").entrySet()) {
                                    System.out.println(entry.getKey());
                                    System.out.println(entry.getValue().toString());
                                    Log.d("TAG", "run: ddd");
                                    r += entry.getValue().toString() + " ";
                                }
                                String rText = r;
                                // The URL fields are written through runOnUiThread because this
                                // code runs on the save worker.
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        anywhereLiveUrlText.setText(rText);
                                    }
                                });

                                if (live.getAux() != null && !live.getAux().getType().equals("none")) {
                                    String rsText = r.replace("/main", "/aux");
                                    mActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            anywhereLiveSubUrlText.setText(rsText);
                                        }
                                    });
                                }
                                Log.d("TAG", "run: ddd");
                            } else if (live.getType().equals("rtmp")) {
                                // After an rtmp or srt save, the remembered fields are refreshed
                                // on the UI thread so the selector restores these values later.
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mLastMainUrl=anywhereLiveUrlText.getText().toString().trim();
                                        mLastMainCode=anywhereLiveCodeText.getText().toString().trim();
                                        mLastSubUrl=anywhereLiveSubUrlText.getText().toString().trim();
                                        mLastSubCode=anywhereLiveSubCodeText.getText().toString().trim();

                                    }
                                });
                            } else if (live.getType().equals("srt")) {
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mLastMainSrtUrl=anywhereLiveUrlText.getText().toString().trim();
                                        mLastSubSrtUrl=anywhereLiveSubUrlText.getText().toString().trim();
                                    }
                                });
                            }

                            //更新国标参数
                            WSSetGB28181 paramsGB28181 = getGB28181Data();
                            // GB28181 parameters are sent with every save, whatever the mode.
                            app.PM.setGB28181Params(paramsGB28181);

                            Thread.sleep(100);
                            startPlayer();
                            Thread.sleep(200);


                            // 重新通过这个updatePlayButton方法刷新按钮
                            WSCS1 ngs = null;
                            // The stream state drives the activity's play button. A failure here,
                            // including a missing state, lands in the catch and skips the refresh.
                            ngs = app.PM.currentState_stream();
                            AnyWhereActivity anywhereActivity = (AnyWhereActivity) mActivity;

                            anywhereActivity.updatePlayButton(
                                    app.PM. curPlayButtonState,
                                    ngs.stream.getMain().getIn_use()
                            );



                        } catch (Exception exception) {
                            // 捕获并打印异常信息
                            exception.printStackTrace();
                            Log.d("设置","run:失败 ");
                        }finally {
                            // 无论是否发生异常，都会执行此代码块
                            AnyWhereActivity.lastUpdateBtnTime = System.currentTimeMillis();
                            // Whether the steps succeeded or failed, lastUpdateBtnTime has just
                            // been stamped; lock is released here, and the loader is hidden only
                            // when hidLoading is true.
                            lock.unlock();
                            if (hidLoading) {
                                hideParentLoading();
                            }

                        }

                        break;
                    } else {
                        if (hidLoading) {
                            hideParentLoading();
                        }
                        break;
                    }
                }
            }
        });
        thread.start();
    }

    /**
     * Snapshots every editable field when the keyboard opens, so keyBoardHide can tell whether
     * anything changed.
     */
    public void keyBoardShow() {
        oldTextanywhereLiveMalvTextZiDingYi = anywhereLiveMalvTextZiDingYi.getText().toString().trim();
        oldTextanywhereLiveUrlText = anywhereLiveUrlText.getText().toString().trim();
        oldTextanywhereLiveCodeText = anywhereLiveCodeText.getText().toString().trim();
        oldTextanywhereLiveSubMalvTextZiDingYi = anywhereLiveSubMalvTextZiDingYi.getText().toString().trim();
        oldTextanywhereLiveSubUrlText = anywhereLiveSubUrlText.getText().toString().trim();
        oldTextanywhereLiveSubCodeText = anywhereLiveSubCodeText.getText().toString().trim();
        oldTextanywhereLiveMainKuaiShouCaptionText = anywhereLiveMainKuaiShouCaptionText.getText().toString().trim();
        oldTextanywhereLiveSubKuaiShouCaptionText = anywhereLiveSubKuaiShouCaptionText.getText().toString().trim();
        oldTextanywhereLiveGB28181BenDiSIPDuanKouText = anywhereLiveGB28181BenDiSIPDuanKouText.getText().toString().trim();
        oldTextanywhereLiveGB28181SIPFuWuQiIDText = anywhereLiveGB28181SIPFuWuQiIDText.getText().toString().trim();
        oldTextanywhereLiveGB28181SIPFuWuQiYuText = anywhereLiveGB28181SIPFuWuQiYuText.getText().toString().trim();
        oldTextanywhereLiveGB28181SIPFuWuQiDiZhiText = anywhereLiveGB28181SIPFuWuQiDiZhiText.getText().toString().trim();
        oldTextanywhereLiveGB28181SIPFuWuQiDuanKouText = anywhereLiveGB28181SIPFuWuQiDuanKouText.getText().toString().trim();
        oldTextanywhereLiveGB28181SIPYongHuMingText = anywhereLiveGB28181SIPYongHuMingText.getText().toString().trim();
        oldTextanywhereLiveGB28181SIPYongHuRenZhengIDText = anywhereLiveGB28181SIPYongHuRenZhengIDText.getText().toString().trim();
        oldTextanywhereLiveGB28181MimaText = anywhereLiveGB28181MimaText.getText().toString().trim();
        oldTextanywhereLiveGB28181MimaQueRenText = anywhereLiveGB28181MimaQueRenText.getText().toString().trim();
        oldTextanywhereLiveGB28181ZhuCeYouXiaoQiXianText = anywhereLiveGB28181ZhuCeYouXiaoQiXianText.getText().toString().trim();
        oldTextanywhereLiveGB28181XinTiaoZhouQiText = anywhereLiveGB28181XinTiaoZhouQiText.getText().toString().trim();
        oldTextanywhereLiveGB28181XinTiaoChaoShiCiShuText = anywhereLiveGB28181XinTiaoChaoShiCiShuText.getText().toString().trim();

    }

    public void keyBoardHide() {
        // An empty main custom field is refilled with the mode's cap ("40" in srt, "80" otherwise)
        // before the comparison below, so a cleared field counts as an edit unless the snapshot
        // already held the cap.
        if (anywhereLiveMalvTextZiDingYi.getText().toString().trim().trim().equals("")) {
            if (nowSelLiveMode().equals("srt")) {
                anywhereLiveMalvTextZiDingYi.setText("40");
            } else {
                anywhereLiveMalvTextZiDingYi.setText("80");
            }
        }


        // Focus leaves every field before the texts are compared.
        anywhereLiveMalvTextZiDingYi.clearFocus();
        anywhereLiveUrlText.clearFocus();
        anywhereLiveCodeText.clearFocus();
        anywhereLiveSubMalvTextZiDingYi.clearFocus();
        anywhereLiveSubUrlText.clearFocus();
        anywhereLiveSubCodeText.clearFocus();
        anywhereLiveMainKuaiShouCaptionText.clearFocus();
        anywhereLiveSubKuaiShouCaptionText.clearFocus();
        // 保存主码流快守标题
        if (!anywhereLiveMainKuaiShouCaptionText.getText().toString().trim().equals(oldTextanywhereLiveMainKuaiShouCaptionText)) {
            // A changed caption is stored in its session, and a binding check refreshes the labels
            // without saving the stream.
            mainKuaiShowSDK.saveCaption(anywhereLiveMainKuaiShouCaptionText.getText().toString().trim());

            bindMainKaiShou(true, false);
        }
        // 保存副码流快守标题
        if (!anywhereLiveSubKuaiShouCaptionText.getText().toString().trim().equals(oldTextanywhereLiveSubKuaiShouCaptionText)) {
            subKuaiShowSDK.saveCaption(anywhereLiveSubKuaiShouCaptionText.getText().toString().trim());
            bindSubKaiShou(true, false);
        }
        anywhereLiveGB28181BenDiSIPDuanKouText.clearFocus();
        anywhereLiveGB28181SIPFuWuQiIDText.clearFocus();
        anywhereLiveGB28181SIPFuWuQiYuText.clearFocus();
        anywhereLiveGB28181SIPFuWuQiDiZhiText.clearFocus();
        anywhereLiveGB28181SIPFuWuQiDuanKouText.clearFocus();
        anywhereLiveGB28181SIPYongHuMingText.clearFocus();
        anywhereLiveGB28181SIPYongHuRenZhengIDText.clearFocus();
        anywhereLiveGB28181MimaText.clearFocus();
        anywhereLiveGB28181MimaQueRenText.clearFocus();
        anywhereLiveGB28181ZhuCeYouXiaoQiXianText.clearFocus();
        anywhereLiveGB28181XinTiaoZhouQiText.clearFocus();
        anywhereLiveGB28181XinTiaoChaoShiCiShuText.clearFocus();

        // Any field that differs from its snapshot triggers one save.
        if (
                !anywhereLiveMalvTextZiDingYi.getText().toString().trim().equals(oldTextanywhereLiveMalvTextZiDingYi)
                        || !anywhereLiveUrlText.getText().toString().trim().equals(oldTextanywhereLiveUrlText)
                        || !anywhereLiveCodeText.getText().toString().trim().equals(oldTextanywhereLiveCodeText)
                        || !anywhereLiveSubMalvTextZiDingYi.getText().toString().trim().equals(oldTextanywhereLiveSubMalvTextZiDingYi)
                        || !anywhereLiveSubUrlText.getText().toString().trim().equals(oldTextanywhereLiveSubUrlText)
                        || !anywhereLiveSubCodeText.getText().toString().trim().equals(oldTextanywhereLiveSubCodeText)
                        || !anywhereLiveMainKuaiShouCaptionText.getText().toString().trim().equals(oldTextanywhereLiveMainKuaiShouCaptionText)
                        || !anywhereLiveSubKuaiShouCaptionText.getText().toString().trim().equals(oldTextanywhereLiveSubKuaiShouCaptionText)
                        || !anywhereLiveGB28181BenDiSIPDuanKouText.getText().toString().trim().equals(oldTextanywhereLiveGB28181BenDiSIPDuanKouText)
                        || !anywhereLiveGB28181SIPFuWuQiIDText.getText().toString().trim().equals(oldTextanywhereLiveGB28181SIPFuWuQiIDText)
                        || !anywhereLiveGB28181SIPFuWuQiYuText.getText().toString().trim().equals(oldTextanywhereLiveGB28181SIPFuWuQiYuText)
                        || !anywhereLiveGB28181SIPFuWuQiDiZhiText.getText().toString().trim().equals(oldTextanywhereLiveGB28181SIPFuWuQiDiZhiText)
                        || !anywhereLiveGB28181SIPFuWuQiDuanKouText.getText().toString().trim().equals(oldTextanywhereLiveGB28181SIPFuWuQiDuanKouText)
                        || !anywhereLiveGB28181SIPYongHuMingText.getText().toString().trim().equals(oldTextanywhereLiveGB28181SIPYongHuMingText)
                        || !anywhereLiveGB28181SIPYongHuRenZhengIDText.getText().toString().trim().equals(oldTextanywhereLiveGB28181SIPYongHuRenZhengIDText)
                        || !anywhereLiveGB28181MimaText.getText().toString().trim().equals(oldTextanywhereLiveGB28181MimaText)
                        || !anywhereLiveGB28181MimaQueRenText.getText().toString().trim().equals(oldTextanywhereLiveGB28181MimaQueRenText)
                        || !anywhereLiveGB28181ZhuCeYouXiaoQiXianText.getText().toString().trim().equals(oldTextanywhereLiveGB28181ZhuCeYouXiaoQiXianText)
                        || !anywhereLiveGB28181XinTiaoZhouQiText.getText().toString().trim().equals(oldTextanywhereLiveGB28181XinTiaoZhouQiText)
                        || !anywhereLiveGB28181XinTiaoChaoShiCiShuText.getText().toString().trim().equals(oldTextanywhereLiveGB28181XinTiaoChaoShiCiShuText)

        ) {
            // save(false,false) leaves the loader up and does not fetch an account path. The
            // thread below posts hideParentLoading at once, rather than when the save ends.
            save(false, false);
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideParentLoading();
                        }
                    });
                }
            });
            thread.start();
        }
    }

    /**
     * Sends only the sharpness image parameter, Kaiqi or Guanbi, on a new thread under lock. A
     * busy lock sends nothing, and the loader is hidden either way.
     */
    public void saveSharpness() {
        showParentLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (lock.tryLock()) {
                    try {
                        Thread.sleep(10);
                        WSSetVideoStreamingImageParam t = new WSSetVideoStreamingImageParam(true);
                        if (anywhereLiveSharpnessKaiqi.isSelected()) {
                            t.getParams().setKaiqi();

                        } else {
                            t.getParams().setGuanbi();
                        }
                        app.PM.setSharpness_Live(t);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("设置", "run:失败 ");
                    } finally {
                        lock.unlock();
                        hideParentLoading();
                    }
                } else {
                    hideParentLoading();
                }
            }
        }).start();
    }

    /**
     * 设置主流平台
     *
     * @param clickBtn
     */
    public String setMainPingTai(Button clickBtn, boolean isKS) {
        // Resets all four platform buttons to their plain icons, then highlights the clicked one
        // by tag. kuaishou starts a binding check that does not save; facebook and youtube
        // overwrite the main URL with a fixed ingest address and clear the key; any other tag
        // leaves the fields alone. updateUi then shows or hides the address and account rows.
        anywhereLivePTKuaiShou.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_kuaishou));
        anywhereLivePTKuaiShou.setSelected(false);
        anywhereLivePTFacebook.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_facebook));
        anywhereLivePTFacebook.setSelected(false);
        anywhereLivePTYoutube.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_youtube));
        anywhereLivePTYoutube.setSelected(false);
        anywhereLivePTQiTa.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_zidingyi));
        anywhereLivePTQiTa.setSelected(false);
        String tag = clickBtn.getTag().toString();
        if (tag.equals("kuaishou")) {
            bindMainKaiShou(false, false);
            clickBtn.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_kuaishoul));
        } else if (tag.equals("facebook")) {
            clickBtn.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_facebookl));
            anywhereLiveUrlText.setText("rtmps://live-360.facebook.com:443/rtmp/");
            anywhereLiveCodeText.setText("");
        } else if (tag.equals("youtube")) {
            clickBtn.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_youtubel));
            anywhereLiveUrlText.setText("rtmp://x.rtmp.youtube.com/live2");
            anywhereLiveCodeText.setText("");
        } else {
            clickBtn.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_zidingyil));
        }
        clickBtn.setSelected(true);

        updateUi();

        return clickBtn.getTag().toString();
    }

    public void checkKuaishouAndSave() {
    }

    /**
     * 检查主流快手账号绑定状态，needsave 为 true 时获取直播地址并在成功后保存
     *
     * @param show400006 是否提示获取直播地址的错误
     * @param needsave   是否获取直播地址并保存
     */
    public void bindMainKaiShou(boolean show400006, boolean needsave) {
        // Runs on a new thread and holds lockBind for the whole check, which save waits on. When
        // the account is bound, the labels, caption and image are posted to the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Handler mHandler = new Handler(Looper.getMainLooper());
                boolean needSave = false;
                lockBind.lock();
                try {
                    if (mainKuaiShowSDK.checkUser()) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                anywhereLiveMainKuaiShouUserInfoText.setText(mainKuaiShowSDK.mUserName);
                                anywhereLiveMainKuaiShouUserInfoOPT.setText(app.PM.gt("解绑>"));
                                anywhereLiveMainKuaiShouUserInfoOPT.setTag("haveBind");
                                anywhereLiveMainKuaiShouCaptionText.setText(mainKuaiShowSDK.getCaption());
                                Glide.with(mActivity).load(mainKuaiShowSDK.getImageUrl()).into(anywhereLiveMainKuaiShouIMGOPT);
                            }
                        });
                        try {
                            Thread.sleep(50);
                        } catch (Exception ignored) {
                        }
                        // With needsave, the push path is fetched. Exactly "400006" posts the
                        // no-URL text to the second label and, with show400006, a toast; an empty
                        // reply shows a failure toast when show400006 is set; a non-empty reply
                        // sets needSave.
                        if (needsave) {
                            String s = mainKuaiShowSDK.getLive();
                            if (s.equals("400006")) {
                                if (show400006) {
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(mActivity, app.PM.gt("无直播权限"), Toast.LENGTH_LONG).show();
                                        }
                                    });
                                }
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        anywhereLiveMainKuaiShouUserInfoText2.setText(mainKuaiShowSDK.noHaveLiveUrl);
                                    }
                                });
                            }
                            if (s.isEmpty()) {
                                if (show400006) {
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(mActivity, app.PM.gt("获取直播地址失败"), Toast.LENGTH_LONG).show();
                                        }
                                    });
                                }
                            } else {
                                needSave = true;
                            }
                        }
                    } else {
                        // Unbound: the labels are cleared and the tag set to "noBind", which the
                        // account button's click handler reads.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                anywhereLiveMainKuaiShouUserInfoText.setText("");
                                anywhereLiveMainKuaiShouUserInfoText2.setText("");
                                anywhereLiveMainKuaiShouUserInfoOPT.setText(app.PM.gt("未绑定>"));
                                anywhereLiveMainKuaiShouUserInfoOPT.setTag("noBind");
                            }
                        });
                    }
                } catch (Exception e) {
                }
                // lockBind is released before save is posted, because save's worker waits on it.
                // Exceptions from the check are swallowed, and this unlock still runs.
                lockBind.unlock();
                // needSave is set only inside the needsave branch, so a save follows only a
                // requested fetch that returned a non-empty reply.
                if (needSave && needsave) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            save();
                        }
                    });
                }
            }
        }).start();

    }

    /**
     * Shows the loader and starts login with the activity. A worker then waits for login, hides
     * the loader, toasts failMsg when it is non-empty and, 50 ms later, runs a binding check with
     * error toasts on.
     */
    public void loginMainKaiShou() {
        showParentLoading();
        mainKuaiShowSDK.login(mActivity);
        new Thread(new Runnable() {
            @Override
            public void run() {
                mainKuaiShowSDK.waitLogin();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        hideParentLoading();
                        if (mainKuaiShowSDK.failMsg != null && mainKuaiShowSDK.failMsg.length() > 0) {
                            Toast.makeText(mActivity, mainKuaiShowSDK.failMsg, Toast.LENGTH_LONG).show();
                        }
                    }
                });
                try {
                    Thread.sleep(50);
                } catch (Exception ignored) {
                }
                bindMainKaiShou(true, false);
            }
        }).start();
    }

    /**
     * Auxiliary counterpart of setMainPingTai. Here the kuaishou binding check starts after
     * updateUi and passes needsave on, so with true a successful check posts its own save.
     */
    public String setSubPingTai(Button clickBtn, boolean needsave) {
        anywhereLivePTSubKuaiShou.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_kuaishou));
        anywhereLivePTSubKuaiShou.setSelected(false);
        anywhereLivePTSubFacebook.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_facebook));
        anywhereLivePTSubFacebook.setSelected(false);
        anywhereLivePTSubYoutube.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_youtube));
        anywhereLivePTSubYoutube.setSelected(false);
        anywhereLivePTSubQiTa.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_zidingyi));
        anywhereLivePTSubQiTa.setSelected(false);
        String tag = clickBtn.getTag().toString();
        if (tag.equals("kuaishou")) {
            clickBtn.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_kuaishoul));
        } else if (tag.equals("facebook")) {
            clickBtn.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_facebookl));
            anywhereLiveSubUrlText.setText("rtmps://live-360.facebook.com:443/rtmp/");
            anywhereLiveSubCodeText.setText("");
        } else if (tag.equals("youtube")) {
            clickBtn.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_youtubel));
            anywhereLiveSubUrlText.setText("rtmp://x.rtmp.youtube.com/live2");
            anywhereLiveSubCodeText.setText("");
        } else {
            clickBtn.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_zidingyil));
        }
        clickBtn.setSelected(true);

        updateUi();
        if (tag.equals("kuaishou")) {
            bindSubKaiShou(false, needsave);
        }

        return clickBtn.getTag().toString();
    }

    /**
     * Same login flow for the auxiliary session, except that the toast shows mUserName instead of
     * failMsg.
     */
    public void loginSubKaiShou() {
        showParentLoading();
        subKuaiShowSDK.login(mActivity);
        new Thread(new Runnable() {
            @Override
            public void run() {
                subKuaiShowSDK.waitLogin();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        hideParentLoading();

                        Toast.makeText(mActivity, subKuaiShowSDK.mUserName, Toast.LENGTH_LONG).show();
                    }
                });
                try {
                    Thread.sleep(50);
                } catch (Exception ignored) {
                }
                bindSubKaiShou(true, false);
            }
        }).start();
    }

    /**
     * Auxiliary counterpart of bindMainKaiShou, using subKuaiShowSDK and the auxiliary labels.
     * Here lockBind is taken inside the try and released after it.
     */
    public void bindSubKaiShou(boolean show400006, boolean needsave) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                Handler mHandler = new Handler(Looper.getMainLooper());
                boolean needSave = false;
                try {
                    lockBind.lock();
                    if (subKuaiShowSDK.checkUser()) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                anywhereLiveSubKuaiShouUserInfoText.setText(subKuaiShowSDK.mUserName);
                                anywhereLiveSubKuaiShouUserInfoOPT.setText(app.PM.gt("解绑>"));
                                anywhereLiveSubKuaiShouUserInfoOPT.setTag("haveBind");
                                anywhereLiveSubKuaiShouCaptionText.setText(subKuaiShowSDK.getCaption());
                                Glide.with(mActivity).load(subKuaiShowSDK.getImageUrl()).into(anywhereLiveSubKuaiShouIMGOPT);
                            }
                        });
                        try {
                            Thread.sleep(50);
                        } catch (Exception ignored) {
                        }
                        if (needsave) {
                            String s = subKuaiShowSDK.getLive();
                            if (s.equals("400006")) {
                                if (show400006) {
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            anywhereLiveSubKuaiShouUserInfoText2.setText(subKuaiShowSDK.noHaveLiveUrl);
                                            Toast.makeText(mActivity, app.PM.gt("无直播权限"), Toast.LENGTH_LONG).show();
                                        }
                                    });
                                }
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {

                                        anywhereLiveSubKuaiShouUserInfoText2.setText(subKuaiShowSDK.noHaveLiveUrl);
                                    }
                                });
                            }
                            if (s.isEmpty()) {
                                if (show400006) {
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(mActivity, app.PM.gt("获取直播地址失败"), Toast.LENGTH_LONG).show();
                                        }
                                    });
                                }
                            } else {
                                needSave = true;
                            }
                        }
                    } else {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                anywhereLiveSubKuaiShouUserInfoText.setText("");
                                anywhereLiveSubKuaiShouUserInfoText2.setText("");
                                anywhereLiveSubKuaiShouUserInfoOPT.setText(app.PM.gt("未绑定>"));
                                anywhereLiveSubKuaiShouUserInfoOPT.setTag("noBind");
                            }
                        });

                    }
                } catch (Exception e) {
                }
                lockBind.unlock();
                if (needSave && needsave) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            save();
                        }
                    });
                }

            }
        }).start();
    }

    //解析出文件路径
    public String parseFilePath(Activity act, Uri originalUri) {
        // Resolves a content URI to its DATA column through the activity's resolver. Returns null
        // when the query or the column read throws, and the cursor is closed whenever it was
        // opened.
        String filePath = null;
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = act.getContentResolver().query(originalUri, projection, null, null, null);
            cursor.moveToFirst();
            int colum_index = cursor.getColumnIndex(projection[0]);
            filePath = cursor.getString(colum_index);

        } catch (Exception e) {
            Log.e("AllInSdkUtil", e.getMessage());

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return filePath;

    }

    /**
     * Toggles masking. If the input type is neither text-password nor the bare password variation,
     * the field becomes a text password with the kejian icon; otherwise it becomes the
     * visible-password variation with the bukejian icon.
     */
    public void showHideMima(EditText edit, View v) {
        if (edit.getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD) && edit.getInputType() != InputType.TYPE_TEXT_VARIATION_PASSWORD) {

            edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ((Button) v).setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_kejian));
        } else {

            edit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            ((Button) v).setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_bukejian));
        }
    }

}
