/*
 * Drives a camera's live-streaming settings screen: it builds the controls, loads the stored
 * settings into them and sends changed settings back. Each group of buttons acts as a radio group,
 * and the selected button's isSelected state is the only record of the choice. updateUi works out
 * from those states and the current mode which rows and options are visible. The getData_ methods
 * turn the same states into request objects. onCreateView wires the listeners and sets defaults,
 * then bindUI loads the stored state about a second later. The four worker-thread save methods
 * share one lock and drop a request when it is already held.
 */
package com.prirevia.prirevia360star.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import com.prirevia.anywhere.CustomApplication;
import com.prirevia.anywhere.R;
import com.prirevia.anywhere.tool.NonReentrantLock;
import com.prirevia.prirevia360star.otherview.LiveModeAutoLocateHorizontalView;
import com.prirevia.prirevia360star.otherview.WheelView;
import com.prirevia.prirevia360star.tool.KuaiShowSDK2;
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
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SimplePropertyPreFilter;
import com.google.zxing.integration.android.IntentIntegrator;
import com.prirevia.prirevia360star.mainactivity.ScanActivity;
import com.prirevia.prirevia360star.mainactivity.Star360Activity;
import com.prirevia.prirevia360star.obj.WSSetGB28181;
import com.prirevia.prirevia360star.obj.WSSetVideoStreamingImageParam;
import com.prirevia.prirevia360star.obj.params.Star360WSAudio;
import com.prirevia.prirevia360star.obj.params.Star360WSAuxRtmp;
import com.prirevia.prirevia360star.obj.params.Star360WSGB28181;
import com.prirevia.prirevia360star.obj.params.Star360WSModeSelect;
import com.prirevia.prirevia360star.obj.params.Star360WSRtmp;
import com.prirevia.prirevia360star.obj.params.Star360WSRtsp;
import com.prirevia.prirevia360star.obj.params.Star360WSStitchTransform;
import com.prirevia.prirevia360star.otherview.LiveModeListAdapter;
import java.util.ArrayList;
import java.util.Locale;

public class Star360JcLiveFragment extends Fragment {

    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     * Both sides must use these same constants, or onCreate finds nothing and leaves mParam1 and
     * mParam2 null.
     */
    private static final String ARG_PARAM1 = "param1";

    private static final String ARG_PARAM2 = "param2";

    private static final String ARG_PARAM23 = "ARG_PARAM23";

    /**
     * Set in onAttach and used as the Context for drawables, toasts and runOnUiThread. The
     * loading, player, alert and scan helpers also cast it to Star360Activity, so those calls
     * throw ClassCastException when the fragment is hosted by any other activity.
     */
    protected Activity mActivity;
    private String mParam1;
    private String mParam2;

    /**
     * 主路快手SDK调用接口
     */
    KuaiShowSDK2 mainKuaiShowSDK;

    /**
     * 子路快手SDK调用接口
     */
    KuaiShowSDK2 subKuaiShowSDK;

    /**
     * Shared by saveMic, save, saveSharpness and saveAnZhuangFangXiang, which each take it with
     * tryLock on their own worker thread. When tryLock fails the request is not sent at all, only
     * the loading indicator is hidden (by save only when asked to). So at most one of these
     * requests is in flight, and a click made during a running save is dropped rather than queued.
     */
    public NonReentrantLock lock = new NonReentrantLock();

    /**
     * Application object fetched in onCreateView. Through it the fragment reaches
     * Prirevia360StarPM, which every load and save goes through, the current camera (CurrentCam),
     * and needExit, which the pickers set to their request code just before another screen is
     * started.
     */
    CustomApplication app;

    private static final String APP_ID = "YOUR_KUAISHOU_APP_ID";

    /**
     * Start margins in dp for the first, second and third visible sub-stream resolution button.
     * updateUi converts them with TypedValue.applyDimension, which multiplies by the screen
     * density: at density 2.0, p2 becomes 134 px and p3 becomes 268 px, while p1 stays 0.
     */
    int p1 = 0;
    int p2 = 67;
    int p3 = 134;

    /**
     * Bitrate wheel labels and their values in bits per second, matched by index. The label list
     * has one more entry than the value list. Its last entry, the result of gt("自定义"), has no
     * value; it makes the code read the custom edit field instead, in Mb times 1024*1024. Example:
     * index 3, "10Mb", maps to 1024*10240 = 10485760.
     */
    List<String> MalvList;
    List<Integer> MalvListValue;
    /**
     * Same labels and values as the two lists above, but separate list objects, used when the mode
     * is srt. updateUi swaps both wheels to these lists in that mode, and setData chooses them
     * when nowIsSRT() is true.
     */
    List<Integer> MalvListValue_SRT;
    List<String> MalvList_SRT;

    /**
     * Display names for the mode selector and the mode values behind them, kept at equal indexes.
     * nowSelLiveMode turns the selector position back into a value through LiveModeListValue, so
     * both lists must always be filled in the same order.
     */
    List<String> LiveModeList;
    List<String> LiveModeListValue;

    @BindView(R.id.star360LiveAnZhuangFangShi0)
    Button star360LiveAnZhuangFangShi0;
    @BindView(R.id.star360LiveAnZhuangFangShi1)
    Button star360LiveAnZhuangFangShi1;
    @BindView(R.id.star360LiveLblAnZhuangFangShi)
    TextView star360LiveLblAnZhuangFangShi;

    /**
     * Horizontal mode selector. Its lastSelectPos is the single source of the current mode for
     * nowSelLiveMode, and so for updateUi, for every getData_ method and for save.
     */
    LiveModeAutoLocateHorizontalView star360LiveMoShiSelect;

    /**
     * Each button group from here on acts as a radio group through its matching set method. The
     * chosen button gets isSelected true and the corners_btn_sel background, and the rest of the
     * group are reset. updateUi and the getData_ methods read only isSelected, never the
     * background.
     */
    Button star360LivePaiSheChangJing0;
    Button star360LivePaiSheChangJing1;
    Button star360LivePaiSheChangJing2;
    Button star360LivePaiSheChangJing3;

    ConstraintLayout star360LiveMixSteady;
    Button star360LiveMixSteadyGuanbi;
    Button star360LiveMixSteadyKaiqi;
    ImageButton star360LiveBtnMixSteadyAlert;

    /**
     * Main-stream resolution buttons. The getData_ methods map 4K, 5K, 6K and 8K to widths 3840,
     * 5400, 5760 and 7680 and take the height as half the width. setData maps stored widths back
     * onto the same four buttons.
     */
    ConstraintLayout star360LiveFenBianLv;
    ConstraintLayout star360LiveFenBianLvHdmi;
    Button star360LiveFenBianLv4K;
    Button star360LiveFenBianLv5K;
    Button star360LiveFenBianLv6K;
    Button star360LiveFenBianLv8K;
    Button star360LiveFenBianLvHdmi2K169;
    Button star360LiveFenBianLvHdmi4K169;
    Button star360LiveFenBianLvHdmi2K21;
    Button star360LiveFenBianLvHdmi4K21;

    ConstraintLayout star360LiveCodec;
    Button star360LiveCodecH264;
    Button star360LiveCodecH265;

    ConstraintLayout star360LiveCodecAux;
    Button star360LiveCodecAuxH264;
    Button star360LiveCodecAuxH265;

    ConstraintLayout star360LiveFPS;
    ConstraintLayout star360LiveFPSHdmi;
    Button star360LiveFPS20;
    Button star360LiveFPS25;
    Button star360LiveFPS30;
    Button star360LiveFPS60;
    Button star360LiveFPSHdmi30;
    Button star360LiveFPSHdmi60;

    /**
     * Bitrate rows. Each WheelView picks a preset from MalvList or MalvList_SRT. Its ZiDingYi
     * layout, which holds the EditText, is shown only while the last (custom) entry is selected.
     * The Hdmi bitrate row is hidden in onCreateView and hidden again on every updateUi pass.
     */
    ConstraintLayout star360LiveMalv;
    ConstraintLayout star360LiveMalvHdmi;
    ConstraintLayout star360LiveMalvZiDingYi;
    ConstraintLayout star360LiveMalvHdmiZiDingYi;
    EditText star360LiveMalvTextZiDingYi;
    EditText star360LiveMalvHdmiTextZiDingYi;
    WheelView star360LiveMalvWV;
    WheelView star360LiveMalvHdmiWV;

    ConstraintLayout star360LiveSharpness;
    Button star360LiveSharpnessKaiqi;
    Button star360LiveSharpnessGuanbi;

    ConstraintLayout star360LiveJiNeiPinJie;
    /**
     * This on/off pair decides whether a second (aux) stream is requested. getData_ModeSelect
     * sends aux Rtmp only in rtmp mode with Kaiqi selected. getData_AUXRTMP enables
     * prev_video_override_on_start under the same selection. updateUrlAndCode reads it to decide
     * on the aux layout.
     */
    Button star360LiveJiNeiZhuanMaKaiqi;
    Button star360LiveJiNeiZhuanMaGuanbi;

    /**
     * Main-stream platform buttons, told apart by their tags: "kuaishou", "facebook", "youtube",
     * or anything else. setMainPingTai branches on the tag, not on which field was passed, so the
     * tags set in the layout must keep these exact values.
     */
    ConstraintLayout star360LivePT;
    Button star360LivePTYoutube;
    Button star360LivePTFacebook;
    Button star360LivePTKuaiShou;
    Button star360LivePTQiTa;

    /**
     * Sent as stream_start_on_startup by every getData_ method, so this one pair applies to
     * whichever mode is saved.
     */
    Button star360LiveAutoRunKaiqi;
    Button star360LiveAutoRunGuanbi;
    ConstraintLayout star360LiveYinLiang;
    /**
     * Its progress is sent unchanged as the volume by saveMic. bindUI sets it from the stored
     * volume, and the speaker button sets it to 0 or 100. Its row is visible only while the
     * internal mic button is selected.
     */
    SeekBar star360LiveYingLiangSeekBar;
    Button star360LiveYingPin;
    Button star360LiveYinyuanLinein;
    Button star360LiveYinyuanNeizhimic;
    LinearLayout star360LiveYinYuanSet;

    ConstraintLayout star360LiveMainStream;

    /**
     * Account panel for a main stream on the "kuaishou" platform. The OPT button's tag "haveBind"
     * decides between unbinding and logging in. The IMGOPT image opens the cover picker with
     * request code 11.
     */
    ConstraintLayout star360LiveMainKuaiShou;
    Button star360LiveMainKuaiShouUserInfoOPT;
    TextView star360LiveMainKuaiShouUserInfoText;
    TextView star360LiveMainKuaiShouUserInfoText2;

    EditText star360LiveMainKuaiShouCaptionText;
    TextView star360LiveMainKuaiShouCaptionLabel;
    public ImageView star360LiveMainKuaiShouIMGOPT;

    /**
     * Containers of the main and aux address fields. updateUrlAndCode and updateUi show or hide
     * them depending on the mode, the transcode switch and the selected platforms.
     */
    ConstraintLayout star360LiveUrl;
    ConstraintLayout star360LiveSubUrl;

    Button star360LiveBtnUrlSaoYiSao;
    Button star360LiveBtnSubUrlSaoYiSao;

    ConstraintLayout star360LiveSubPT;
    Button star360LivePTSubYoutube;
    Button star360LivePTSubFacebook;
    Button star360LivePTSubKuaiShou;
    Button star360LivePTSubQiTa;

    ConstraintLayout star360LiveSubMalv;
    ConstraintLayout star360LiveSubMalvZiDingYi;
    EditText star360LiveSubMalvTextZiDingYi;
    WheelView star360LiveSubMalvWV;

    Button star360LiveSubFenBianLv2K;
    Button star360LiveSubFenBianLv3K;
    Button star360LiveSubFenBianLv4K;
    Button star360LiveSubFenBianLv5K;
    Button star360LiveSubFenBianLv6K;
    Button star360LiveSubFenBianLv8K;

    ConstraintLayout star360LiveSubKuaiShou;
    Button star360LiveSubKuaiShouUserInfoOPT;
    TextView star360LiveSubKuaiShouUserInfoText;
    TextView star360LiveSubKuaiShouUserInfoText2;
    EditText star360LiveSubKuaiShouCaptionText;
    TextView star360LiveSubKuaiShouCaptionLabel;
    public ImageView star360LiveSubKuaiShouIMGOPT;

    TextView star360LiveLblUrlText;
    public EditText star360LiveUrlText;

    TextView star360LiveLblSubUrlText;
    public EditText star360LiveSubUrlText;

    TextView star360LivePTText;
    TextView star360LivePTSubText;

    TextView star360LiveLblPaiSheChangJing;
    TextView star360LiveLblMixSteady;
    TextView star360LiveLblSharpness;
    TextView star360LiveLblFenBianLv;
    TextView star360LiveLblFenBianLvHdmi;
    TextView star360LiveLblMalv;
    TextView star360LiveLblMalvHdmi;
    TextView star360LiveLblSubMalv;
    TextView star360LiveLblSubFenBianLv;
    TextView star360LiveLblCode;
    TextView star360LiveLblCodecAux;
    TextView star360LiveLblFPS;
    TextView star360LiveLblFPSHdmi;
    TextView star360LiveLblJiNeiZhuanMa;
    TextView star360LiveLblZhiBoXieYi;

    TextView star360LiveLblYingPin;
    TextView star360LiveLblYinYuan;

    /**
     * GB28181 registration fields. onCreateView gives the numeric ones watchers that replace
     * non-numeric text with "0". getData_GB28181 and getGB28181Data parse them and skip any field
     * that still does not parse.
     */
    TextView star360LiveGB28181ZhuCeYouXiaoQiXianLabel;
    EditText star360LiveGB28181ZhuCeYouXiaoQiXianText;
    TextView star360LiveGB28181ZhuCeYouXiaoQiXianLabel2;

    TextView star360LiveGB28181XinTiaoZhouQiLabel;
    EditText star360LiveGB28181XinTiaoZhouQiText;
    TextView star360LiveGB28181XinTiaoZhouQiLabel2;

    TextView star360LiveGB28181XinTiaoChaoShiCiShuLabel;
    EditText star360LiveGB28181XinTiaoChaoShiCiShuText;
    TextView star360LiveGB28181XinTiaoChaoShiCiShuLabel2;

    TextView star360LiveGB28181BanBenXieYiLabel;

    TextView star360LiveGB28181ChuanShuXieYiLabel;
    Button star360LiveGB28181ChuanShuXieYiUDP;
    Button star360LiveGB28181ChuanShuXieYiTCP;

    TextView star360LiveGB28181BenDiSIPDuanKouLabel;
    EditText star360LiveGB28181BenDiSIPDuanKouText;

    TextView star360LiveGB28181SIPFuWuQiIDLabel;
    EditText star360LiveGB28181SIPFuWuQiIDText;

    TextView star360LiveGB28181SIPFuWuQiDuanKouLabel;
    EditText star360LiveGB28181SIPFuWuQiDuanKouText;

    TextView star360LiveGB28181SIPFuWuQiYuLabel;
    EditText star360LiveGB28181SIPFuWuQiYuText;

    TextView star360LiveGB28181SIPFuWuQiDiZhiLabel;
    EditText star360LiveGB28181SIPFuWuQiDiZhiText;

    TextView star360LiveGB28181SIPYongHuRenZhengIDLabel;
    EditText star360LiveGB28181SIPYongHuRenZhengIDText;

    TextView star360LiveGB28181SIPYongHuMingLabel;
    EditText star360LiveGB28181SIPYongHuMingText;

    /**
     * Password and confirmation fields. Each has a button that toggles visibility through
     * showHideMima. Only the first field's text is sent, while setData writes the stored password
     * into both fields.
     */
    TextView star360LiveGB28181MimaLabel;
    EditText star360LiveGB28181MimaText;
    Button star360LiveGB28181MimaButton;

    TextView star360LiveGB28181MimaQueRenLabel;
    EditText star360LiveGB28181MimaQueRenText;
    Button star360LiveGB28181MimaQueRenButton;

    /**
     * Snapshots taken by keyBoardShow and compared by keyBoardHide; a difference in any one of
     * them triggers a single save. They start out null, and any trimmed text differs from null, so
     * before the first keyBoardShow every comparison counts as a change.
     */
    private String oldTextstar360LiveGB28181MimaQueRenText;
    private String oldTextstar360LiveGB28181MimaText;
    private String oldTextstar360LiveGB28181BenDiSIPDuanKouText;
    private String oldTextstar360LiveGB28181SIPFuWuQiIDText;
    private String oldTextstar360LiveGB28181SIPFuWuQiDuanKouText;
    private String oldTextstar360LiveGB28181SIPFuWuQiYuText;
    private String oldTextstar360LiveGB28181SIPFuWuQiDiZhiText;
    private String oldTextstar360LiveGB28181SIPYongHuRenZhengIDText;
    private String oldTextstar360LiveGB28181SIPYongHuMingText;
    private String oldTextstar360LiveGB28181ZhuCeYouXiaoQiXianText;
    private String oldTextstar360LiveGB28181XinTiaoZhouQiText;
    private String oldTextstar360LiveGB28181XinTiaoChaoShiCiShuText;

    private String oldTextstar360LiveMalvTextZiDingYi;
    private String oldTextstar360LiveSubMalvTextZiDingYi;
    private String oldTextstar360LiveUrlText;
    private String oldTextstar360LiveSubUrlText;
    private String oldTextstar360LiveMainKuaiShouCaptionText;
    private String oldTextstar360LiveSubKuaiShouCaptionText;

    /**
     * Overlay shown by showLoading and hidden by hideLoading. The save paths instead use the host
     * activity's loading indicator through showParentLoading and hideParentLoading.
     */
    ConstraintLayout star360LiveZheZhao;
    LinearLayout star360LiveSet1;

    /**
     * Request codes for the cover picker. The click handlers store the same value in app.needExit
     * and then call mActivity.startActivityForResult, so the picked image comes back to the host
     * activity's result callback, not to this fragment.
     */
    public static final int REQUEST_CODE_SINGLE_VIDEO_COVER_MAIN = 11;
    public static final int REQUEST_CODE_SINGLE_VIDEO_COVER_SUB = 12;

    // 快手人脸识别申请通道号
    public static final int REQUEST_CODE_SINGLE_KS_FaceVerify_MAIN = 13;
    /**
     * The MAIN value, 13, is the one doGoKSFaceVerify writes as a literal into app.needExit and
     * passes to the fragment's own startActivityForResult.
     */
    public static final int REQUEST_CODE_SINGLE_KS_FaceVerify_SUB = 14;

    NonReentrantLock lockBind = new NonReentrantLock();

    /**
     * updateUi reads this view's scroll offsets before it changes any visibility and
     * smooth-scrolls back to them afterwards, so the screen keeps its place while rows appear and
     * disappear.
     */
    ScrollView star360LiveSV;

    TextView star360LiveMainStreamTitle;

    LinearLayout star360LiveSubStreamLayout;

    TextView star360LiveSubStreamTitle;

    TextView star360LiveAutoRunTitle;

    LinearLayout star360LiveGB28181Layout;

    public static Star360JcLiveFragment newInstance(String param1, String param2) {
        // Stores both strings in the argument Bundle rather than in fields, so they survive when
        // the system re-creates the fragment; onCreate reads them back with the same keys.
        Star360JcLiveFragment fragment = new Star360JcLiveFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was built without newInstance; in that case both
        // fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    // Builds the live streaming screen: finds the views, attaches their listeners and applies default settings.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // app and the two SDK wrappers are created here rather than in onCreate because they need
        // mActivity, which onAttach sets before this method runs. Each wrapper gets its own tag,
        // "mainKS2" or "subKS2", and serves only its own stream's account.
        app = (CustomApplication) mActivity.getApplication();
        mainKuaiShowSDK = new KuaiShowSDK2(mActivity, "mainKS2");
        subKuaiShowSDK = new KuaiShowSDK2(mActivity, "subKS2");


        View view = inflater.inflate(R.layout.star360_fragment_star360_jc_live, container, false);

        // Binds the three @BindView fields and the two @OnClick handlers. It has to follow inflate
        // and come before the notZh block below, which sets texts on the bound mounting buttons
        // and label.
        ButterKnife.bind(this, view);

        LiveModeList = new ArrayList<String>();
        LiveModeListValue = new ArrayList<String>();
        // With notZh set the selector offers two modes, otherwise three. A mode value missing from
        // the list, such as "gb28181" when notZh is set, makes setZhiBoXieYi fall back to position
        // 0, which is rtmp.
        if (app.Prirevia360StarPM.notZh) {
            LiveModeList.add("RTMP");
            LiveModeList.add("RTSP");
            LiveModeListValue.add("rtmp");
            LiveModeListValue.add("rtsp");
        } else {
            LiveModeList.add("RTMP推流");
            LiveModeList.add("RTSP");
            LiveModeList.add("GB28181");
            LiveModeListValue.add("rtmp");
            LiveModeListValue.add("rtsp");
            LiveModeListValue.add("gb28181");
        }

        star360LiveYinYuanSet = view.findViewById(R.id.star360LiveYinYuanSet);
        star360LiveLblYinYuan = view.findViewById(R.id.star360LiveLblYinYuan);


        star360LiveYingLiangSeekBar = view.findViewById(R.id.star360LiveYingLiangSeekBar);
        // Only the release of the thumb is acted on; dragging sends nothing. At 0 the speaker icon
        // switches to the muted tag and drawable, otherwise to the normal pair. saveMic then sends
        // the final position. star360LiveYingPin is looked up further down, but this listener only
        // runs on a later touch.
        star360LiveYingLiangSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (star360LiveYingLiangSeekBar.getProgress() == 0) {
                    star360LiveYingPin.setTag("star360_btn_yinpinl");
                    star360LiveYingPin.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_yinpinl));
                } else {
                    star360LiveYingPin.setTag("star360_btn_yinpin");
                    star360LiveYingPin.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_yinpin));
                }

                saveMic();
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
        });

        //模式选择
        ((ConstraintLayout) view.findViewById(R.id.star360LiveMoShiContent2)).bringToFront();

        star360LiveMoShiSelect = (LiveModeAutoLocateHorizontalView) view.findViewById(R.id.star360LiveMoShiSelect);


        // The adapter displays LiveModeList, and the positions the listener reports index the
        // parallel LiveModeListValue.
        LiveModeListAdapter la = new LiveModeListAdapter(mActivity, LiveModeList);
        star360LiveMoShiSelect.setAdapter(la);
        star360LiveMoShiSelect.setOnSelectedPositionChangedListener(new LiveModeAutoLocateHorizontalView.OnSelectedPositionChangedListener() {
            @Override
            public void selectedPositionChanged(int position) {
                // setZhiBoXieYi moves the selector and re-lays the whole screen for the new mode.
                // For rtmp, both address fields are refilled from the stored RTMP and aux RTMP
                // objects, so switching away and back shows the saved addresses rather than the
                // last typed ones.
                setZhiBoXieYi(LiveModeListValue.get(position));


                if (nowSelLiveMode().equals("rtmp")) {
                    star360LiveUrlText.setText(app.Prirevia360StarPM.star360WSRtmp.getStream_location());
                    star360LiveSubUrlText.setText(app.Prirevia360StarPM.star360WSAuxRtmp.getAux_stream_location());
                } else {
                    nowSelLiveMode().equals("srt");
                }

                // save runs only while the selector is on screen (isShown). A position change made
                // before the view is visible therefore updates the controls without sending
                // anything to the camera.
                if (star360LiveMoShiSelect.isShown()) save();
            }
        });

        star360LiveSet1 = view.findViewById(R.id.star360LiveSet1);

        star360LiveFenBianLv = view.findViewById(R.id.star360LiveFenBianLv);
        star360LiveFPS = view.findViewById(R.id.star360LiveFPS);
        star360LiveMalv = view.findViewById(R.id.star360LiveMalv);


        star360LiveBtnMixSteadyAlert = view.findViewById(R.id.star360LiveBtnMixSteadyAlert);
        star360LiveBtnMixSteadyAlert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Star360Activity) mActivity).showAnywhereZengWenAlert();
            }
        });
        star360LiveLblMixSteady = view.findViewById(R.id.star360LiveLblMixSteady);


        star360LiveGB28181BanBenXieYiLabel = view.findViewById(R.id.star360LiveGB28181BanBenXieYiLabel);
        star360LiveGB28181BenDiSIPDuanKouLabel = view.findViewById(R.id.star360LiveGB28181BenDiSIPDuanKouLabel);
        star360LiveGB28181BenDiSIPDuanKouText = view.findViewById(R.id.star360LiveGB28181BenDiSIPDuanKouText);
        star360LiveGB28181SIPFuWuQiIDLabel = view.findViewById(R.id.star360LiveGB28181SIPFuWuQiIDLabel);
        star360LiveGB28181SIPFuWuQiIDText = view.findViewById(R.id.star360LiveGB28181SIPFuWuQiIDText);
        star360LiveGB28181SIPFuWuQiYuLabel = view.findViewById(R.id.star360LiveGB28181SIPFuWuQiYuLabel);
        star360LiveGB28181SIPFuWuQiYuText = view.findViewById(R.id.star360LiveGB28181SIPFuWuQiYuText);
        star360LiveGB28181SIPFuWuQiDiZhiLabel = view.findViewById(R.id.star360LiveGB28181SIPFuWuQiDiZhiLabel);
        star360LiveGB28181SIPFuWuQiDiZhiText = view.findViewById(R.id.star360LiveGB28181SIPFuWuQiDiZhiText);
        star360LiveGB28181SIPFuWuQiDuanKouLabel = view.findViewById(R.id.star360LiveGB28181SIPFuWuQiDuanKouLabel);
        star360LiveGB28181SIPFuWuQiDuanKouText = view.findViewById(R.id.star360LiveGB28181SIPFuWuQiDuanKouText);
        star360LiveGB28181SIPYongHuMingLabel = view.findViewById(R.id.star360LiveGB28181SIPYongHuMingLabel);
        star360LiveGB28181SIPYongHuMingText = view.findViewById(R.id.star360LiveGB28181SIPYongHuMingText);
        star360LiveGB28181SIPYongHuRenZhengIDLabel = view.findViewById(R.id.star360LiveGB28181SIPYongHuRenZhengIDLabel);
        star360LiveGB28181SIPYongHuRenZhengIDText = view.findViewById(R.id.star360LiveGB28181SIPYongHuRenZhengIDText);
        star360LiveGB28181MimaLabel = view.findViewById(R.id.star360LiveGB28181MimaLabel);
        star360LiveGB28181MimaText = view.findViewById(R.id.star360LiveGB28181MimaText);
        star360LiveGB28181MimaButton = view.findViewById(R.id.star360LiveGB28181MimaButton);
        star360LiveGB28181MimaQueRenLabel = view.findViewById(R.id.star360LiveGB28181MimaQueRenLabel);
        star360LiveGB28181MimaQueRenText = view.findViewById(R.id.star360LiveGB28181MimaQueRenText);
        star360LiveGB28181MimaQueRenButton = view.findViewById(R.id.star360LiveGB28181MimaQueRenButton);
        star360LiveGB28181ChuanShuXieYiLabel = view.findViewById(R.id.star360LiveGB28181ChuanShuXieYiLabel);
        star360LiveGB28181ChuanShuXieYiTCP = view.findViewById(R.id.star360LiveGB28181ChuanShuXieYiTCP);
        star360LiveGB28181ChuanShuXieYiUDP = view.findViewById(R.id.star360LiveGB28181ChuanShuXieYiUDP);
        star360LiveGB28181ZhuCeYouXiaoQiXianLabel = view.findViewById(R.id.star360LiveGB28181ZhuCeYouXiaoQiXianLabel);
        star360LiveGB28181ZhuCeYouXiaoQiXianText = view.findViewById(R.id.star360LiveGB28181ZhuCeYouXiaoQiXianText);
        star360LiveGB28181ZhuCeYouXiaoQiXianLabel2 = view.findViewById(R.id.star360LiveGB28181ZhuCeYouXiaoQiXianLabel2);
        star360LiveGB28181XinTiaoZhouQiLabel = view.findViewById(R.id.star360LiveGB28181XinTiaoZhouQiLabel);
        star360LiveGB28181XinTiaoZhouQiText = view.findViewById(R.id.star360LiveGB28181XinTiaoZhouQiText);
        star360LiveGB28181XinTiaoZhouQiLabel2 = view.findViewById(R.id.star360LiveGB28181XinTiaoZhouQiLabel2);
        star360LiveGB28181XinTiaoChaoShiCiShuLabel = view.findViewById(R.id.star360LiveGB28181XinTiaoChaoShiCiShuLabel);
        star360LiveGB28181XinTiaoChaoShiCiShuText = view.findViewById(R.id.star360LiveGB28181XinTiaoChaoShiCiShuText);
        star360LiveGB28181XinTiaoChaoShiCiShuLabel2 = view.findViewById(R.id.star360LiveGB28181XinTiaoChaoShiCiShuLabel2);

        star360LiveCodec = view.findViewById(R.id.star360LiveCodec);
        star360LiveLblCode = view.findViewById(R.id.star360LiveLblCode);
        star360LiveCodecH265 = view.findViewById(R.id.star360LiveCodecH265);
        star360LiveCodecH264 = view.findViewById(R.id.star360LiveCodecH264);


        star360LiveYinyuanNeizhimic = view.findViewById(R.id.star360LiveYinyuanNeizhimic);
        star360LiveYinyuanLinein = view.findViewById(R.id.star360LiveYinyuanLinein);
        // Both audio source buttons call setYinYuan, which runs updateUi so the volume row shows
        // only for the internal mic. saveMic then sends source and volume together in one request.
        star360LiveYinyuanNeizhimic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setYinYuan((Button) v);
                saveMic();
            }
        });
        star360LiveYinyuanLinein.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setYinYuan((Button) v);
                saveMic();
            }
        });

        star360LiveCodecAux = view.findViewById(R.id.star360LiveCodecAux);
        star360LiveLblCodecAux = view.findViewById(R.id.star360LiveLblCodecAux);
        star360LiveCodecAuxH265 = view.findViewById(R.id.star360LiveCodecAuxH265);
        star360LiveCodecAuxH264 = view.findViewById(R.id.star360LiveCodecAuxH264);

        star360LiveMainKuaiShouCaptionText = view.findViewById(R.id.star360LiveMainKuaiShouCaptionText);
        star360LiveSubKuaiShouCaptionText = view.findViewById(R.id.star360LiveSubKuaiShouCaptionText);


        star360LiveBtnUrlSaoYiSao = view.findViewById(R.id.star360LiveBtnUrlSaoYiSao);
        star360LiveBtnSubUrlSaoYiSao = view.findViewById(R.id.star360LiveBtnSubUrlSaoYiSao);


        star360LiveUrl = view.findViewById(R.id.star360LiveUrl);
        star360LiveSubUrl = view.findViewById(R.id.star360LiveSubUrl);


        star360LivePT = view.findViewById(R.id.star360LivePT);
        star360LiveSubPT = view.findViewById(R.id.star360LiveSubPT);


        star360LivePTText = view.findViewById(R.id.star360LivePTText);

        star360LiveMainKuaiShouCaptionLabel = view.findViewById(R.id.star360LiveMainKuaiShouCaptionLabel);
        star360LiveSubKuaiShouCaptionLabel = view.findViewById(R.id.star360LiveSubKuaiShouCaptionLabel);

        star360LivePTKuaiShou = view.findViewById(R.id.star360LivePTKuaiShou);
        star360LivePTFacebook = view.findViewById(R.id.star360LivePTFacebook);
        star360LivePTYoutube = view.findViewById(R.id.star360LivePTYoutube);
        star360LivePTQiTa = view.findViewById(R.id.star360LivePTQiTa);

        star360LiveMainKuaiShou = view.findViewById(R.id.star360LiveMainKuaiShou);
        star360LiveMainKuaiShouUserInfoText = view.findViewById(R.id.star360LiveMainKuaiShouUserInfoText);
        star360LiveMainKuaiShouUserInfoText2 = view.findViewById(R.id.star360LiveMainKuaiShouUserInfoText2);
        star360LiveMainKuaiShouUserInfoOPT = view.findViewById(R.id.star360LiveMainKuaiShouUserInfoOPT);
        star360LiveMainKuaiShouIMGOPT = view.findViewById(R.id.star360LiveMainKuaiShouIMGOPT);

        star360LivePTSubText = view.findViewById(R.id.star360LivePTSubText);

        star360LivePTSubKuaiShou = view.findViewById(R.id.star360LivePTSubKuaiShou);
        star360LivePTSubFacebook = view.findViewById(R.id.star360LivePTSubFacebook);
        star360LivePTSubYoutube = view.findViewById(R.id.star360LivePTSubYoutube);
        star360LivePTSubQiTa = view.findViewById(R.id.star360LivePTSubQiTa);

        star360LiveSubKuaiShouUserInfoText = view.findViewById(R.id.star360LiveSubKuaiShouUserInfoText);
        star360LiveSubKuaiShouUserInfoText2 = view.findViewById(R.id.star360LiveSubKuaiShouUserInfoText2);
        star360LiveSubKuaiShouUserInfoOPT = view.findViewById(R.id.star360LiveSubKuaiShouUserInfoOPT);
        star360LiveSubKuaiShouIMGOPT = view.findViewById(R.id.star360LiveSubKuaiShouIMGOPT);

        star360LiveSubKuaiShou = view.findViewById(R.id.star360LiveSubKuaiShou);


        star360LiveSharpnessKaiqi = view.findViewById(R.id.star360LiveSharpnessKaiqi);
        star360LiveSharpnessGuanbi = view.findViewById(R.id.star360LiveSharpnessGuanbi);
        star360LiveSharpness = view.findViewById(R.id.star360LiveSharpness);
        star360LiveMixSteady = view.findViewById(R.id.star360LiveMixSteady);

        star360LiveZheZhao = view.findViewById(R.id.star360LiveZheZhao);
        star360LiveYinLiang = view.findViewById(R.id.star360LiveYinLiang);


        star360LiveSV = view.findViewById(R.id.star360LiveSV);

        star360LiveLblPaiSheChangJing = view.findViewById(R.id.star360LiveLblPaiSheChangJing);
        star360LiveLblZhiBoXieYi = view.findViewById(R.id.star360LiveLblZhiBoXieYi);
        star360LiveLblJiNeiZhuanMa = view.findViewById(R.id.star360LiveLblJiNeiZhuanMa);
        star360LiveLblSharpness = view.findViewById(R.id.star360LiveLblSharpness);

        star360LiveMainStreamTitle = view.findViewById(R.id.star360LiveMainStreamTitle);
        star360LiveJiNeiPinJie = view.findViewById(R.id.star360LiveJiNeiPinJie);
        star360LiveLblFenBianLv = view.findViewById(R.id.star360LiveLblFenBianLv);
        star360LiveLblFPS = view.findViewById(R.id.star360LiveLblFPS);
        star360LiveLblMalv = view.findViewById(R.id.star360LiveLblMalv);
        star360LiveLblYingPin = view.findViewById(R.id.star360LiveLblYingPin);
        star360LiveLblUrlText = view.findViewById(R.id.star360LiveLblUrlText);

        star360LiveSubStreamTitle = view.findViewById(R.id.star360LiveSubStreamTitle);
        star360LiveLblSubFenBianLv = view.findViewById(R.id.star360LiveLblSubFenBianLv);

        star360LiveLblSubMalv = view.findViewById(R.id.star360LiveLblSubMalv);
        star360LiveLblSubUrlText = view.findViewById(R.id.star360LiveLblSubUrlText);

        star360LiveAutoRunTitle = view.findViewById(R.id.star360LiveAutoRunTitle);


        star360LiveBtnUrlSaoYiSao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // IntentIntegrator is built on the host activity, so initiateScan starts
                // ScanActivity through that activity's startActivityForResult. The result reaches
                // the activity under REQUEST_CODE_SCAN_MAIN. The sub button below differs only in
                // using REQUEST_CODE_SCAN_SUB. Beep is off, camera 0 is used and any barcode
                // format is accepted.
                IntentIntegrator integrator = new IntentIntegrator((Star360Activity) mActivity);

                integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);

                integrator.setCaptureActivity(ScanActivity.class);

                integrator.setPrompt("");
                integrator.setCameraId(0);
                integrator.setBeepEnabled(false);
                integrator.setRequestCode(ScanActivity.REQUEST_CODE_SCAN_MAIN);
                integrator.initiateScan();

            }
        });

        star360LiveBtnSubUrlSaoYiSao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                IntentIntegrator integrator = new IntentIntegrator((Star360Activity) mActivity);

                integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);

                integrator.setCaptureActivity(ScanActivity.class);

                integrator.setPrompt("");
                integrator.setCameraId(0);
                integrator.setBeepEnabled(false);
                integrator.setRequestCode(ScanActivity.REQUEST_CODE_SCAN_SUB);
                integrator.initiateScan();

            }
        });

        star360LiveGB28181MimaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each eye button toggles only the field it is paired with; the two password
                // fields keep separate visibility states.
                showHideMima(star360LiveGB28181MimaText, v);
            }
        });
        star360LiveGB28181MimaQueRenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHideMima(star360LiveGB28181MimaQueRenText, v);
            }
        });

        star360LiveMainKuaiShouUserInfoOPT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The button's tag holds the bind state. "haveBind" unbinds through the SDK
                // wrapper and then starts a bind check without popup; any other tag starts the
                // login flow. The tag is converted with toString(), so it must be non-null when
                // the button is clicked.
                if (((Button) view).getTag().toString().equals("haveBind")) {

                    mainKuaiShowSDK.unBind();

                    bindMainKaiShou(false, false);

                } else {
                    loginMainKaiShou();
                }


            }
        });

        star360LiveSubKuaiShouUserInfoOPT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (((Button) view).getTag().toString().equals("haveBind")) {

                    subKuaiShowSDK.unBind();

                    bindSubKaiShou(false, false);

                } else {
                    loginSubKaiShou();
                }
            }
        });

        star360LiveMainKuaiShouIMGOPT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without storage permission the picker is not opened. A toast is shown instead,
                // and two seconds later verifyStoragePermissions is called again on the UI thread,
                // this time with true. The sleep runs on a separate thread so the click returns at
                // once.
                if (!Star360Activity.
                        verifyStoragePermissions(mActivity, false)) {

                    Toast.makeText(mActivity, "没有读取存储权限，可能会影响直播功能。", Toast.LENGTH_LONG).show();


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
                                    Star360Activity.
                                            verifyStoragePermissions(mActivity, true);

                                }
                            });
                        }
                    }).start();

                } else {


                    // ACTION_PICK for images on the external video content URI. It is started from
                    // the host activity with request code 11, after app.needExit has been set to
                    // the same value.
                    Intent getPicasso = new Intent(Intent.ACTION_PICK);

                    getPicasso.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "image/*");

                    app.needExit = REQUEST_CODE_SINGLE_VIDEO_COVER_MAIN;

                    mActivity.startActivityForResult(getPicasso, REQUEST_CODE_SINGLE_VIDEO_COVER_MAIN);
                }
            }
        });


        star360LiveSubKuaiShouIMGOPT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the main cover picker, but for the sub stream, with request code 12
                // in app.needExit and in startActivityForResult.
                if (!Star360Activity.
                        verifyStoragePermissions(mActivity, false)) {

                    Toast.makeText(mActivity, "没有读取存储权限，可能会影响直播功能。", Toast.LENGTH_LONG).show();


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
                                    Star360Activity.
                                            verifyStoragePermissions(mActivity, true);

                                }
                            });
                        }
                    }).start();

                } else {


                    Intent getPicasso = new Intent(Intent.ACTION_PICK);

                    getPicasso.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "image/*");

                    app.needExit = REQUEST_CODE_SINGLE_VIDEO_COVER_SUB;

                    mActivity.startActivityForResult(getPicasso, REQUEST_CODE_SINGLE_VIDEO_COVER_SUB);
                }
            }
        });

        star360LivePTKuaiShou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each platform click first updates the selection, the icons and possibly the
                // address through setMainPingTai, and only then saves, so save reads the new
                // address and platform state.
                setMainPingTai((Button) v, false);
                save();
            }
        });
        star360LivePTFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMainPingTai((Button) v, false);
                save();
            }
        });
        star360LivePTYoutube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMainPingTai((Button) v, false);
                save();
            }
        });
        star360LivePTQiTa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMainPingTai((Button) v, false);
                save();
            }
        });

        star360LivePTSubKuaiShou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sub-stream platform clicks follow the same order: setSubPingTai first, then save
                // with the updated aux address.
                setSubPingTai((Button) v, false);
                save();
            }
        });
        star360LivePTSubFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSubPingTai((Button) v, false);
                save();
            }
        });
        star360LivePTSubYoutube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSubPingTai((Button) v, false);
                save();
            }
        });
        star360LivePTSubQiTa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSubPingTai((Button) v, false);
                save();
            }
        });

        star360LiveGB28181ChuanShuXieYiTCP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The TCP/UDP pair is read back by getData_GB28181 and getGB28181Data, where
                // anything other than TCP being selected is sent as UDP.
                setGB28181Protocol(star360LiveGB28181ChuanShuXieYiTCP);
                save();
            }
        });
        star360LiveGB28181ChuanShuXieYiUDP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setGB28181Protocol(star360LiveGB28181ChuanShuXieYiUDP);
                save();
            }
        });

        star360LivePaiSheChangJing0 = view.findViewById(R.id.star360LivePaiSheChangJing0);
        star360LivePaiSheChangJing1 = view.findViewById(R.id.star360LivePaiSheChangJing1);
        star360LivePaiSheChangJing2 = view.findViewById(R.id.star360LivePaiSheChangJing2);
        star360LivePaiSheChangJing3 = view.findViewById(R.id.star360LivePaiSheChangJing3);

        // All four scene buttons start hidden, and each is shown only when its template exists in
        // star360WSTemplateInfo. The getData_ methods ignore the tag and map button index 0 to 3
        // onto builtin_template_1 to _4. setData maps stored names back in the same order.
        star360LivePaiSheChangJing0.setVisibility(View.GONE);
        star360LivePaiSheChangJing1.setVisibility(View.GONE);
        star360LivePaiSheChangJing2.setVisibility(View.GONE);
        star360LivePaiSheChangJing3.setVisibility(View.GONE);


        if (app.Prirevia360StarPM.star360WSTemplateInfo != null
                && app.Prirevia360StarPM.star360WSTemplateInfo.getAll_template() != null
                && app.Prirevia360StarPM.star360WSTemplateInfo.getAll_template().getBuiltin_template_1() != null) {
            star360LivePaiSheChangJing0.setVisibility(View.VISIBLE);
            star360LivePaiSheChangJing0.setTag("builtin_template_1");
            star360LivePaiSheChangJing0.setText(app.Prirevia360StarPM.star360WSTemplateInfo.getAll_template().getBuiltin_template_1().getDisplay_name_cn());

            // The Chinese display name is set first and replaced by the English one when notZh is
            // set; the same pattern repeats for the other three buttons.
            if (app.Prirevia360StarPM.notZh)
                star360LivePaiSheChangJing0.setText(app.Prirevia360StarPM.star360WSTemplateInfo.getAll_template().getBuiltin_template_1().getDisplay_name_en());
            star360LivePaiSheChangJing0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setPaiSheChangJing((Button) v);
                    save();
                }
            });
        }
        if (app.Prirevia360StarPM.star360WSTemplateInfo != null
                && app.Prirevia360StarPM.star360WSTemplateInfo.getAll_template() != null
                && app.Prirevia360StarPM.star360WSTemplateInfo.getAll_template().getBuiltin_template_2() != null) {
            star360LivePaiSheChangJing1.setVisibility(View.VISIBLE);
            star360LivePaiSheChangJing1.setTag("builtin_template_2");
            star360LivePaiSheChangJing1.setText(app.Prirevia360StarPM.star360WSTemplateInfo.getAll_template().getBuiltin_template_2().getDisplay_name_cn());
            if (app.Prirevia360StarPM.notZh)
                star360LivePaiSheChangJing1.setText(app.Prirevia360StarPM.star360WSTemplateInfo.getAll_template().getBuiltin_template_2().getDisplay_name_en());
            star360LivePaiSheChangJing1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setPaiSheChangJing((Button) v);
                    save();
                }
            });
        }
        if (app.Prirevia360StarPM.star360WSTemplateInfo != null
                && app.Prirevia360StarPM.star360WSTemplateInfo.getAll_template() != null
                && app.Prirevia360StarPM.star360WSTemplateInfo.getAll_template().getBuiltin_template_3() != null) {
            star360LivePaiSheChangJing2.setVisibility(View.VISIBLE);
            star360LivePaiSheChangJing2.setTag("builtin_template_3");
            star360LivePaiSheChangJing2.setText(app.Prirevia360StarPM.star360WSTemplateInfo.getAll_template().getBuiltin_template_3().getDisplay_name_cn());
            if (app.Prirevia360StarPM.notZh)
                star360LivePaiSheChangJing2.setText(app.Prirevia360StarPM.star360WSTemplateInfo.getAll_template().getBuiltin_template_3().getDisplay_name_en());
            star360LivePaiSheChangJing2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setPaiSheChangJing((Button) v);
                    save();
                }
            });
        }
        if (app.Prirevia360StarPM.star360WSTemplateInfo != null
                && app.Prirevia360StarPM.star360WSTemplateInfo.getAll_template() != null
                && app.Prirevia360StarPM.star360WSTemplateInfo.getAll_template().getBuiltin_template_4() != null) {
            star360LivePaiSheChangJing3.setVisibility(View.VISIBLE);
            star360LivePaiSheChangJing3.setTag("builtin_template_4");
            star360LivePaiSheChangJing3.setText(app.Prirevia360StarPM.star360WSTemplateInfo.getAll_template().getBuiltin_template_4().getDisplay_name_cn());
            if (app.Prirevia360StarPM.notZh)
                star360LivePaiSheChangJing3.setText(app.Prirevia360StarPM.star360WSTemplateInfo.getAll_template().getBuiltin_template_4().getDisplay_name_en());
            star360LivePaiSheChangJing3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setPaiSheChangJing((Button) v);
                    save();
                }
            });
        }


        star360LiveYingPin = view.findViewById(R.id.star360LiveYingPin);

        star360LiveAutoRunKaiqi = view.findViewById(R.id.star360LiveAutoRunKaiqi);
        star360LiveAutoRunGuanbi = view.findViewById(R.id.star360LiveAutoRunGuanbi);

        star360LiveJiNeiZhuanMaKaiqi = view.findViewById(R.id.star360LiveJiNeiZhuanMaKaiqi);
        star360LiveJiNeiZhuanMaGuanbi = view.findViewById(R.id.star360LiveJiNeiZhuanMaGuanbi);

        star360LiveMixSteadyKaiqi = view.findViewById(R.id.star360LiveMixSteadyKaiqi);
        star360LiveMixSteadyGuanbi = view.findViewById(R.id.star360LiveMixSteadyGuanbi);


        star360LiveFenBianLv8K = view.findViewById(R.id.star360LiveFenBianLv8K);
        star360LiveFenBianLv6K = view.findViewById(R.id.star360LiveFenBianLv6K);
        star360LiveFenBianLv5K = view.findViewById(R.id.star360LiveFenBianLv5K);
        star360LiveFenBianLv4K = view.findViewById(R.id.star360LiveFenBianLv4K);
        star360LiveFPS20 = view.findViewById(R.id.star360LiveFPS20);
        star360LiveFPS25 = view.findViewById(R.id.star360LiveFPS25);
        star360LiveFPS30 = view.findViewById(R.id.star360LiveFPS30);
        star360LiveFPS60 = view.findViewById(R.id.star360LiveFPS60);


        star360LiveMalvWV = view.findViewById(R.id.star360LiveMalvWV);
        star360LiveMalvTextZiDingYi = view.findViewById(R.id.star360LiveMalvTextZiDingYi);
        // Every edit is clamped by checkAnywhereLiveMalvTextZiDingYi. When the check rewrites the
        // text, setText fires this watcher once more; the new text equals the limit, so the second
        // pass changes nothing and the recursion stops. Example in rtmp mode: typing "95" becomes
        // "80".
        star360LiveMalvTextZiDingYi.addTextChangedListener(new TextWatcher() {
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


                checkAnywhereLiveMalvTextZiDingYi();
            }
        });

        star360LiveMalvTextZiDingYi.setOnTouchListener(new View.OnTouchListener() {

            int touch_flag = 0;

            // Requests focus on the second touch only.
            @Override

            public boolean onTouch(View v, MotionEvent event) {

                // touch_flag counts every MotionEvent delivered (down, move and up each count),
                // not taps, and it is never reset. So focus is requested on exactly one event per
                // listener. Returning false leaves the EditText's normal touch handling in place.
                touch_flag++;
                if (touch_flag == 2) {

                    star360LiveMalvTextZiDingYi.requestFocus();

                }
                return false;
            }
        });

        star360LiveMalvZiDingYi = view.findViewById(R.id.star360LiveMalvZiDingYi);
        star360LiveUrlText = view.findViewById(R.id.star360LiveUrlText);


        star360LiveSubStreamLayout = view.findViewById(R.id.star360LiveSubStreamLayout);
        star360LiveMainStream = view.findViewById(R.id.star360LiveMainStream);

        star360LiveGB28181Layout = view.findViewById(R.id.star360LiveGB28181Layout);


        star360LiveSubFenBianLv8K = view.findViewById(R.id.star360LiveSubFenBianLv8K);
        star360LiveSubFenBianLv6K = view.findViewById(R.id.star360LiveSubFenBianLv6K);
        star360LiveSubFenBianLv5K = view.findViewById(R.id.star360LiveSubFenBianLv5K);
        star360LiveSubFenBianLv4K = view.findViewById(R.id.star360LiveSubFenBianLv4K);
        star360LiveSubFenBianLv3K = view.findViewById(R.id.star360LiveSubFenBianLv3K);
        star360LiveSubFenBianLv2K = view.findViewById(R.id.star360LiveSubFenBianLv2K);

        star360LiveSubMalvWV = view.findViewById(R.id.star360LiveSubMalvWV);
        star360LiveSubMalvTextZiDingYi = view.findViewById(R.id.star360LiveSubMalvTextZiDingYi);
        star360LiveSubMalvTextZiDingYi.addTextChangedListener(new TextWatcher() {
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

                checkAnywhereLiveSubMalvTextZiDingYi();

            }
        });

        star360LiveSubMalv = view.findViewById(R.id.star360LiveSubMalv);
        star360LiveSubMalvZiDingYi = view.findViewById(R.id.star360LiveSubMalvZiDingYi);

        star360LiveSubUrlText = view.findViewById(R.id.star360LiveSubUrlText);


        MalvList = new ArrayList<String>();
        MalvList.add("1Mb");
        MalvList.add("2Mb");
        MalvList.add("4Mb");

        MalvList.add("10Mb");
        MalvList.add("40Mb");
        MalvList.add(app.Prirevia360StarPM.gt("自定义"));//5

        // Each value equals its label's Mb figure times 1048576, the same factor applied to the
        // custom field. Example: 1Mb is 1024*1024 = 1048576 and 40Mb is 4096*10240 = 41943040, so
        // a custom entry of 40 yields the 40Mb preset value.
        MalvListValue = new ArrayList<Integer>();
        MalvListValue.add(1024 * 1024);
        MalvListValue.add(2048 * 1024);
        MalvListValue.add(4096 * 1024);

        MalvListValue.add(1024 * 10240);
        MalvListValue.add(4096 * 10240);


        MalvList_SRT = new ArrayList<String>();
        MalvList_SRT.add("1Mb");
        MalvList_SRT.add("2Mb");
        MalvList_SRT.add("4Mb");

        MalvList_SRT.add("10Mb");
        MalvList_SRT.add("40Mb");
        MalvList_SRT.add(app.Prirevia360StarPM.gt("自定义"));//5

        MalvListValue_SRT = new ArrayList<Integer>();
        MalvListValue_SRT.add(1024 * 1024);
        MalvListValue_SRT.add(2048 * 1024);
        MalvListValue_SRT.add(4096 * 1024);

        MalvListValue_SRT.add(1024 * 10240);
        MalvListValue_SRT.add(4096 * 10240);

        star360LiveYingPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setYinPing flips the tag first, and the new tag then decides the seek bar:
                // unmuted sets 100, muted sets 0. saveMic sends that progress as the volume.
                // Example: clicking a muted icon turns the tag to star360_btn_yinpin and sends
                // volume 100.
                setYinPing((Button) v);

                if (star360LiveYingPin.getTag().equals("star360_btn_yinpin")) {

                    star360LiveYingLiangSeekBar.setProgress(100);

                } else {

                    star360LiveYingLiangSeekBar.setProgress(0);

                }

                saveMic();
            }
        });
        // The custom row starts hidden and the wheel at index 0, 1Mb. When a selection settles,
        // the custom row visibility is refreshed, the custom text is clamped for the current mode
        // and the settings are saved. While scrolling (onWheelItemChanged) only the visibility is
        // refreshed and nothing is sent.
        star360LiveMalvZiDingYi.setVisibility(View.GONE);
        star360LiveMalvWV.setItems(MalvList);
        star360LiveMalvWV.selectIndex(0);
        star360LiveMalvWV.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onWheelItemSelected(WheelView view, int position) {


                Log.d("滑动选中", "onWheelItemSelected: " + view.getItems().get(position));


                checkShowAnywhereLiveMalvTextZiDingYi();

                checkAnywhereLiveMalvTextZiDingYi();

                save();
            }

            @Override
            public void onWheelItemChanged(WheelView view, int position) {
                Log.d("滑动选中", "onWheelItemChanged: " + view.getItems().get(position));


                checkShowAnywhereLiveMalvTextZiDingYi();
            }
        });

        // Same scheme as the main wheel, also starting from MalvList; updateUi later swaps both
        // wheels to the SRT lists in srt mode. The show check also handles this wheel's custom
        // row, but only while the sub wheel is shown.
        star360LiveSubMalvZiDingYi.setVisibility(View.GONE);
        star360LiveSubMalvWV.setItems(MalvList);
        star360LiveSubMalvWV.selectIndex(0);
        star360LiveSubMalvWV.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onWheelItemSelected(WheelView view, int position) {


                Log.d("滑动选中", "onWheelItemSelected: " + view.getItems().get(position));


                checkShowAnywhereLiveMalvTextZiDingYi();

                checkAnywhereLiveSubMalvTextZiDingYi();

                save();

            }

            @Override
            public void onWheelItemChanged(WheelView view, int position) {
                Log.d("滑动选中", "onWheelItemChanged: " + view.getItems().get(position));


                checkShowAnywhereLiveMalvTextZiDingYi();
            }
        });


        star360LiveAutoRunKaiqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Auto-start is not a separate request; save sends it inside whichever stream
                // object the current mode uses.
                setAutoRun((Button) v);
                save();
            }
        });
        star360LiveAutoRunGuanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAutoRun((Button) v);
                save();
            }
        });
        star360LiveJiNeiZhuanMaKaiqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setJiNeiZhuanMa runs updateUi before save, so the aux rows are laid out again
                // and getData_ModeSelect and getData_AUXRTMP see the new switch state.
                setJiNeiZhuanMa((Button) v);
                save();
            }
        });
        star360LiveJiNeiZhuanMaGuanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setJiNeiZhuanMa((Button) v);
                save();
            }
        });

        star360LiveMixSteadyKaiqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning stabilisation on saves first and then shows the activity's alert;
                // turning it off only saves. None of the getData_ methods read these two buttons.
                setMixSteady((Button) v);
                save();

                ((Star360Activity) mActivity).showAnywhereZengWenKaiQiAlert();
            }
        });
        star360LiveMixSteadyGuanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMixSteady((Button) v);
                save();
            }
        });

        star360LiveSharpnessKaiqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharpness goes through saveSharpness, its own request, and never through save.
                setSharpness((Button) v);
                saveSharpness();
            }
        });
        star360LiveSharpnessGuanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSharpness((Button) v);
                saveSharpness();
            }
        });

        star360LiveFenBianLv8K.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setFenBianLv with true runs updateUi(true). That may also move the frame rate to
                // 30 and reassign the sub-stream resolution before save reads it.
                setFenBianLv((Button) v, true);
                save();
            }
        });
        star360LiveFenBianLv6K.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFenBianLv((Button) v, true);
                save();
            }
        });
        star360LiveFenBianLv5K.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFenBianLv((Button) v, true);
                save();
            }
        });
        star360LiveFenBianLv4K.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFenBianLv((Button) v, true);

                save();
            }
        });
        star360LiveCodecH265.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setCodec runs updateUi itself, which also recomputes the aux codec label from
                // the new choice before save builds the requests.
                setCodec((Button) v);
                save();
            }
        });
        star360LiveCodecH264.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCodec((Button) v);
                save();
            }
        });
        star360LiveFPS20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the 20 and 30 handlers re-run updateUi, with false, which keeps updateUi
                // from forcing 30 back. The re-run matters because 8K at 30 changes which
                // sub-stream resolutions are offered. After any updateUi pass, the 30 button is
                // the only frame-rate button left visible.
                setFPS((Button) v);

                updateUi(false);
                save();

            }
        });
        star360LiveFPS25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFPS((Button) v);

                save();
            }
        });
        star360LiveFPS30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFPS((Button) v);

                updateUi(false);
                save();
            }
        });
        star360LiveFPS60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFPS((Button) v);

                save();
            }
        });

        star360LiveSubFenBianLv8K.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sub-stream resolution feeds getData_AUXRTMP. A width different from the main
                // stream's switches the aux stream to the Prev source with its own size and
                // bitrate.
                setSubFenBianLv((Button) v, true);
                save();
            }
        });
        star360LiveSubFenBianLv6K.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSubFenBianLv((Button) v, true);
                save();
            }
        });
        star360LiveSubFenBianLv5K.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSubFenBianLv((Button) v, true);
                save();
            }
        });
        star360LiveSubFenBianLv4K.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSubFenBianLv((Button) v, true);

                save();
            }
        });
        star360LiveSubFenBianLv3K.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSubFenBianLv((Button) v, true);

                save();
            }
        });
        star360LiveSubFenBianLv2K.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSubFenBianLv((Button) v, true);

                save();
            }
        });


        // The GB28181 number fields fall back to "0" when the text is not a number.
        star360LiveGB28181BenDiSIPDuanKouText.addTextChangedListener(new TextWatcher() {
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


                // Empty text is left alone so the field can be cleared while typing.
                // Integer.parseInt also rejects values above 2147483647, so "99999999999" becomes
                // "0" as well. The setText re-enters this watcher, which then parses "0" and
                // stops.
                if (!star360LiveGB28181BenDiSIPDuanKouText.getText().toString().trim().trim().equals("")) {
                    try {
                        Integer.parseInt(star360LiveGB28181BenDiSIPDuanKouText.getText().toString().trim().trim());
                    } catch (NumberFormatException e) {
                        System.out.println(e);
                        star360LiveGB28181BenDiSIPDuanKouText.setText("0");
                    }
                }

            }
        });
        star360LiveGB28181SIPFuWuQiDuanKouText.addTextChangedListener(new TextWatcher() {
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


                if (!star360LiveGB28181SIPFuWuQiDuanKouText.getText().toString().trim().trim().equals("")) {
                    try {
                        Integer.parseInt(star360LiveGB28181SIPFuWuQiDuanKouText.getText().toString().trim().trim());
                    } catch (NumberFormatException e) {
                        System.out.println(e);
                        star360LiveGB28181SIPFuWuQiDuanKouText.setText("0");
                    }
                }

            }
        });
        star360LiveGB28181ZhuCeYouXiaoQiXianText.addTextChangedListener(new TextWatcher() {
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


                if (!star360LiveGB28181ZhuCeYouXiaoQiXianText.getText().toString().trim().trim().equals("")) {
                    try {
                        Integer.parseInt(star360LiveGB28181ZhuCeYouXiaoQiXianText.getText().toString().trim().trim());
                    } catch (NumberFormatException e) {
                        System.out.println(e);
                        star360LiveGB28181ZhuCeYouXiaoQiXianText.setText("0");
                    }
                }

            }
        });
        star360LiveGB28181XinTiaoZhouQiText.addTextChangedListener(new TextWatcher() {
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


                if (!star360LiveGB28181XinTiaoZhouQiText.getText().toString().trim().trim().equals("")) {
                    try {
                        Integer.parseInt(star360LiveGB28181XinTiaoZhouQiText.getText().toString().trim().trim());
                    } catch (NumberFormatException e) {
                        System.out.println(e);
                        star360LiveGB28181XinTiaoZhouQiText.setText("0");
                    }
                }

            }
        });
        star360LiveGB28181XinTiaoChaoShiCiShuText.addTextChangedListener(new TextWatcher() {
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


                if (!star360LiveGB28181XinTiaoChaoShiCiShuText.getText().toString().trim().trim().equals("")) {
                    try {
                        Integer.parseInt(star360LiveGB28181XinTiaoChaoShiCiShuText.getText().toString().trim().trim());
                    } catch (NumberFormatException e) {
                        System.out.println(e);
                        star360LiveGB28181XinTiaoChaoShiCiShuText.setText("0");
                    }
                }

            }
        });


        star360LiveFenBianLvHdmi = view.findViewById(R.id.star360LiveFenBianLvHdmi);
        star360LiveLblFenBianLvHdmi = view.findViewById(R.id.star360LiveLblFenBianLvHdmi);
        star360LiveFenBianLvHdmi4K21 = view.findViewById(R.id.star360LiveFenBianLvHdmi4K21);
        star360LiveFenBianLvHdmi4K169 = view.findViewById(R.id.star360LiveFenBianLvHdmi4K169);
        star360LiveFenBianLvHdmi2K21 = view.findViewById(R.id.star360LiveFenBianLvHdmi2K21);
        star360LiveFenBianLvHdmi2K169 = view.findViewById(R.id.star360LiveFenBianLvHdmi2K169);

        star360LiveFPSHdmi = view.findViewById(R.id.star360LiveFPSHdmi);
        star360LiveLblFPSHdmi = view.findViewById(R.id.star360LiveLblFPSHdmi);
        star360LiveFPSHdmi30 = view.findViewById(R.id.star360LiveFPSHdmi30);
        star360LiveFPSHdmi60 = view.findViewById(R.id.star360LiveFPSHdmi60);

        star360LiveMalvHdmi = view.findViewById(R.id.star360LiveMalvHdmi);
        star360LiveLblMalvHdmi = view.findViewById(R.id.star360LiveLblMalvHdmi);
        star360LiveMalvHdmiWV = view.findViewById(R.id.star360LiveMalvHdmiWV);
        star360LiveMalvHdmiZiDingYi = view.findViewById(R.id.star360LiveMalvHdmiZiDingYi);
        star360LiveMalvHdmiTextZiDingYi = view.findViewById(R.id.star360LiveMalvHdmiTextZiDingYi);

        // The Hdmi rows start hidden. updateUi shows the Hdmi resolution and frame-rate rows only
        // when the mode value is "hdmi", and checkShowAnywhereLiveMalvHdmiTextZiDingYi handles the
        // Hdmi custom row.
        star360LiveFenBianLvHdmi.setVisibility(View.GONE);

        star360LiveFPSHdmi.setVisibility(View.GONE);

        star360LiveMalvHdmi.setVisibility(View.GONE);
        star360LiveMalvHdmiZiDingYi.setVisibility(View.GONE);


        star360LiveMalvHdmiWV.setItems(MalvList);
        star360LiveMalvHdmiWV.selectIndex(0);
        // The Hdmi wheel follows the main wheel's pattern but clamps with the Hdmi limits: 40 in
        // hdmi mode, 100 otherwise.
        star360LiveMalvHdmiWV.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onWheelItemSelected(WheelView view, int position) {


                Log.d("滑动选中", "onWheelItemSelected: " + view.getItems().get(position));


                checkShowAnywhereLiveMalvHdmiTextZiDingYi();

                checkAnywhereLiveMalvHdmiTextZiDingYi();

                save();
            }

            @Override
            public void onWheelItemChanged(WheelView view, int position) {
                Log.d("滑动选中", "onWheelItemChanged: " + view.getItems().get(position));


                checkShowAnywhereLiveMalvHdmiTextZiDingYi();
            }
        });

        star360LiveMalvHdmiTextZiDingYi.addTextChangedListener(new TextWatcher() {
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


                // Clamped through checkAnywhereLiveMalvHdmiTextZiDingYi. As with the main field,
                // the rewrite fires this watcher once more and the second pass is a no-op.
                checkAnywhereLiveMalvHdmiTextZiDingYi();
            }
        });

        star360LiveMalvHdmiTextZiDingYi.setOnTouchListener(new View.OnTouchListener() {

            int touch_flag = 0;

            // Requests focus on the second touch only.
            @Override

            public boolean onTouch(View v, MotionEvent event) {

                touch_flag++;
                if (touch_flag == 2) {

                    star360LiveMalvHdmiTextZiDingYi.requestFocus();

                }
                return false;
            }
        });


        star360LiveFPSHdmi30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hdmi frame rate and resolution are changed and saved directly. setFPSHdmi does
                // not run updateUi, and the resolution handlers pass true so updateUi does run.
                setFPSHdmi((Button) v);
                save();
            }
        });
        star360LiveFPSHdmi60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFPSHdmi((Button) v);
                save();
            }
        });

        star360LiveFenBianLvHdmi4K21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFenBianLvHdmi((Button) v, true);
                save();
            }
        });
        star360LiveFenBianLvHdmi4K169.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFenBianLvHdmi((Button) v, true);
                save();
            }
        });
        star360LiveFenBianLvHdmi2K21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFenBianLvHdmi((Button) v, true);
                save();
            }
        });
        star360LiveFenBianLvHdmi2K169.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFenBianLvHdmi((Button) v, true);
                save();
            }
        });


        // 初始化值
        setMainPingTai(star360LivePTQiTa, false);
        // These defaults use the same setters as the buttons but never save. setMainPingTai,
        // setSubPingTai, setZhiBoXieYi, setJiNeiZhuanMa and setFenBianLv with true each run
        // updateUi, so every later call sees the layout built by the earlier ones. bindUI, started
        // below, replaces these values with the stored settings.
        setSubPingTai(star360LivePTSubQiTa, false);

        setPaiSheChangJing(star360LivePaiSheChangJing0);


        setZhiBoXieYi("rtmp");


        setAutoRun(star360LiveAutoRunKaiqi);
        setAnZhuangFangShi(star360LiveAnZhuangFangShi0);

        setJiNeiZhuanMa(star360LiveJiNeiZhuanMaGuanbi);

        // setFenBianLv(8K, true) runs updateUi(true) before setFPS(20). The frame rate set
        // afterwards has the last word on the default, whatever updateUi chose.
        setFenBianLv(star360LiveFenBianLv8K, true);
        setFPS(star360LiveFPS20);

        // Passing false keeps setFenBianLvHdmi from running updateUi here; the Hdmi rows stay
        // hidden anyway.
        setFenBianLvHdmi(star360LiveFenBianLvHdmi4K21, false);
        setFPSHdmi(star360LiveFPSHdmi30);


        setMixSteady(star360LiveMixSteadyGuanbi);

        setSharpness(star360LiveSharpnessGuanbi);

        // bindUI sleeps on this worker thread and posts its view work to the UI thread, so
        // onCreateView returns without waiting for it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                bindUI();
            }
        }).start();


        // When notZh is set, the layout texts are replaced with gt lookups and the GB28181 block
        // is hidden, since that mode is not in the selector in that case.
        if (app.Prirevia360StarPM.notZh) {

            star360LiveYinyuanNeizhimic.setText(app.Prirevia360StarPM.gt("内置MIC"));
            star360LiveYinyuanNeizhimic.setTextSize(9);

            star360LiveLblYinYuan.setText(app.Prirevia360StarPM.gt("音源"));
            star360LiveLblFenBianLvHdmi.setText(app.Prirevia360StarPM.gt("分辨率"));
            star360LiveLblFPSHdmi.setText(app.Prirevia360StarPM.gt("帧率"));
            star360LiveLblMalvHdmi.setText(app.Prirevia360StarPM.gt("码率"));
            star360LiveLblMixSteady.setText(app.Prirevia360StarPM.gt("图像增稳"));
            star360LiveMixSteadyKaiqi.setText(app.Prirevia360StarPM.gt("开启"));
            star360LiveMixSteadyGuanbi.setText(app.Prirevia360StarPM.gt("关闭"));
            star360LiveGB28181Layout.setVisibility(View.GONE);

            star360LiveBtnUrlSaoYiSao.setText(app.Prirevia360StarPM.gt("扫一扫"));
            star360LiveBtnSubUrlSaoYiSao.setText(app.Prirevia360StarPM.gt("扫一扫"));

            star360LivePTText.setText(app.Prirevia360StarPM.gt("推流平台"));
            star360LivePTSubText.setText(app.Prirevia360StarPM.gt("推流平台"));


            star360LiveLblCode.setText(app.Prirevia360StarPM.gt("编码格式"));
            star360LiveLblCodecAux.setText(app.Prirevia360StarPM.gt("编码格式"));

            star360LiveMainKuaiShouCaptionLabel.setText(app.Prirevia360StarPM.gt("直播间描述"));
            star360LiveSubKuaiShouCaptionLabel.setText(app.Prirevia360StarPM.gt("直播间描述"));

            star360LiveMainKuaiShouUserInfoOPT.setText(app.Prirevia360StarPM.gt("未绑定>"));
            star360LiveSubKuaiShouUserInfoOPT.setText(app.Prirevia360StarPM.gt("未绑定>"));


            star360LiveLblPaiSheChangJing.setText(app.Prirevia360StarPM.gt("拍摄场景"));
            star360LiveLblZhiBoXieYi.setText(app.Prirevia360StarPM.gt("直播协议"));
            star360LiveLblJiNeiZhuanMa.setText(app.Prirevia360StarPM.gt("机内转码"));
            star360LiveLblJiNeiZhuanMa.setTextSize(10);
            star360LiveLblSharpness.setText(app.Prirevia360StarPM.gt("锐度增强"));
            star360LiveMainStreamTitle.setText(app.Prirevia360StarPM.gt("主流:"));
            star360LiveLblFenBianLv.setText(app.Prirevia360StarPM.gt("分辨率"));
            star360LiveLblFPS.setText(app.Prirevia360StarPM.gt("帧率"));
            star360LiveLblMalv.setText(app.Prirevia360StarPM.gt("码率"));
            star360LiveLblYingPin.setText(app.Prirevia360StarPM.gt("音量"));
            star360LiveLblUrlText.setText(app.Prirevia360StarPM.gt("推流地址"));
            star360LiveSubStreamTitle.setText(app.Prirevia360StarPM.gt("转码:"));
            star360LiveLblSubFenBianLv.setText(app.Prirevia360StarPM.gt("分辨率"));
            star360LiveLblSubMalv.setText(app.Prirevia360StarPM.gt("码率"));
            star360LiveLblSubUrlText.setText(app.Prirevia360StarPM.gt("推流地址"));

            star360LiveAutoRunKaiqi.setText(app.Prirevia360StarPM.gt("开启"));
            star360LiveAutoRunGuanbi.setText(app.Prirevia360StarPM.gt("关闭"));
            star360LiveJiNeiZhuanMaKaiqi.setText(app.Prirevia360StarPM.gt("开启"));
            star360LiveJiNeiZhuanMaGuanbi.setText(app.Prirevia360StarPM.gt("关闭"));
            star360LiveSharpnessKaiqi.setText(app.Prirevia360StarPM.gt("开启"));
            star360LiveSharpnessGuanbi.setText(app.Prirevia360StarPM.gt("关闭"));
            star360LiveAutoRunTitle.setText(app.Prirevia360StarPM.gt("开机自动推流"));
            star360LiveLblAnZhuangFangShi.setText(app.Prirevia360StarPM.gt("安装方式"));
            star360LiveAnZhuangFangShi0.setText(app.Prirevia360StarPM.gt("正装"));
            star360LiveAnZhuangFangShi1.setText(app.Prirevia360StarPM.gt("倒装"));
        }


        // Cameras for which isStarLight() returns true lose the sharpness row. updateUi never sets
        // it visible again, so this holds for as long as the view exists.
        if (app.CurrentCam.isStarLight()) {
            star360LiveSharpness.setVisibility(View.GONE);
        }


        // Hides image stabilisation when the camera has no calibration file.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The calibration file check runs on this worker thread with the camera's getIp()
                // and getWs_http_port(); only the hiding is posted back to the UI thread. updateUi
                // never makes the stabilisation row visible again.
                if (!app.Prirevia360StarPM.checkBiaoDingFile(app.CurrentCam.getIp(),
                        app.CurrentCam.getWs_http_port())) {

                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            star360LiveMixSteady.setVisibility(View.GONE);
                        }
                    });


                }
            }
        }).start();

        return view;
    }

    /*
     * Wheel-view helper: show or hide the custom-bitrate (“自定义”) input depending on the selected preset.
     */
    private void checkShowAnywhereLiveMalvTextZiDingYi() {

        // Compares the selected label with gt("自定义"), the same call that built the last list
        // entry, so the row follows that entry. Example: selecting index 5 shows the custom row,
        // while index 2, "4Mb", hides it.
        if (star360LiveMalvWV.getItems().get(star360LiveMalvWV.getSelectedPosition()).equals(app.Prirevia360StarPM.gt("自定义"))) {
            star360LiveMalvZiDingYi.setVisibility(View.VISIBLE);
            Log.d("测试显示隐藏", "checkShowAnywhereLiveMalvTextZiDingYi: 显示");
        } else {
            star360LiveMalvZiDingYi.setVisibility(View.GONE);
            Log.d("测试显示隐藏", "checkShowAnywhereLiveMalvTextZiDingYi: 隐藏");
        }

        // The sub row is touched only while the sub wheel is shown; when it is hidden, its custom
        // row keeps whatever visibility updateUi last gave it.
        if (star360LiveSubMalvWV.isShown()) {
            if (star360LiveSubMalvWV.getItems().get(star360LiveSubMalvWV.getSelectedPosition()).equals(app.Prirevia360StarPM.gt("自定义"))) {
                star360LiveSubMalvZiDingYi.setVisibility(View.VISIBLE);
                Log.d("测试显示隐藏", "checkShowAnywhereLiveMalvTextZiDingYi: 显示");
            } else {
                star360LiveSubMalvZiDingYi.setVisibility(View.GONE);
                Log.d("测试显示隐藏", "checkShowAnywhereLiveMalvTextZiDingYi: 隐藏");
            }
        }

    }

    private void checkShowAnywhereLiveMalvHdmiTextZiDingYi() {
        // Same test for the Hdmi wheel and its own custom row, independent of the main and sub
        // rows.
        if (star360LiveMalvHdmiWV.getItems().get(star360LiveMalvHdmiWV.getSelectedPosition()).equals(app.Prirevia360StarPM.gt("自定义"))) {
            star360LiveMalvHdmiZiDingYi.setVisibility(View.VISIBLE);
            Log.d("测试显示隐藏", "checkShowAnywhereLiveMalvTextZiDingYi: 显示");
        } else {
            star360LiveMalvHdmiZiDingYi.setVisibility(View.GONE);
            Log.d("测试显示隐藏", "checkShowAnywhereLiveMalvTextZiDingYi: 隐藏");
        }
    }

    private void checkAnywhereLiveSubMalvTextZiDingYi() {
        // Empty text is left as is so the user can clear the field. In srt mode, values over 40
        // become "40"; in any other mode, values over 80 become "80". Text that does not parse,
        // such as "12a", is replaced by the limit itself. Only an upper bound is applied.
        if (star360LiveSubMalvTextZiDingYi.getText().toString().trim().trim().equals("")) {
        } else {

            if (nowSelLiveMode().equals("srt")) {
                try {

                    if (Integer.parseInt(star360LiveSubMalvTextZiDingYi.getText().toString().trim().trim()) > 40) {
                        star360LiveSubMalvTextZiDingYi.setText("40");
                    }
                } catch (NumberFormatException e) {
                    System.out.println(e);
                    star360LiveSubMalvTextZiDingYi.setText("40");
                }
                Log.d("自定义设置", "checkAnywhereLiveSubMalvTextZiDingYi: " + star360LiveSubMalvTextZiDingYi.getText().toString().trim().trim());
            } else {
                try {

                    if (Integer.parseInt(star360LiveSubMalvTextZiDingYi.getText().toString().trim().trim()) > 80) {
                        star360LiveSubMalvTextZiDingYi.setText("80");
                    }
                } catch (NumberFormatException e) {
                    System.out.println(e);
                    star360LiveSubMalvTextZiDingYi.setText("80");
                }
            }
        }
    }

    private void checkAnywhereLiveMalvHdmiTextZiDingYi() {
        if (star360LiveMalvHdmiTextZiDingYi.getText().toString().trim().trim().equals("")) {
        } else {

            // The limit is 40 only when the mode value is "hdmi", and 100 in every other mode;
            // text that does not parse becomes the limit. Example: "150" in rtmp mode becomes
            // "100".
            if (!nowSelLiveMode().equals("hdmi")) {
                try {

                    if (Integer.parseInt(star360LiveMalvHdmiTextZiDingYi.getText().toString().trim().trim()) > 100) {
                        star360LiveMalvHdmiTextZiDingYi.setText("100");
                    }
                } catch (NumberFormatException e) {
                    System.out.println(e);
                    star360LiveMalvHdmiTextZiDingYi.setText("100");
                }
            } else {
                try {

                    if (Integer.parseInt(star360LiveMalvHdmiTextZiDingYi.getText().toString().trim().trim()) > 40) {
                        star360LiveMalvHdmiTextZiDingYi.setText("40");
                    }
                } catch (NumberFormatException e) {
                    System.out.println(e);
                    star360LiveMalvHdmiTextZiDingYi.setText("40");
                }
                Log.d("自定义设置", "checkstar360LiveMalvHdmiTextZiDingYi: " + star360LiveMalvHdmiTextZiDingYi.getText().toString().trim().trim());

            }
        }
    }

    private void checkAnywhereLiveMalvTextZiDingYi() {
        if (star360LiveMalvTextZiDingYi.getText().toString().trim().trim().equals("")) {
        } else {

            // Same limits as the sub field: 80 outside srt, 40 in srt. keyBoardHide later refills
            // an empty field with the same limit for the mode.
            if (!nowSelLiveMode().equals("srt")) {

                try {
                    if (Integer.parseInt(star360LiveMalvTextZiDingYi.getText().toString().trim().trim()) > 80) {
                        star360LiveMalvTextZiDingYi.setText("80");
                    }
                } catch (NumberFormatException e) {
                    System.out.println(e);
                    star360LiveMalvTextZiDingYi.setText("80");
                }

            } else {
                try {
                    if (Integer.parseInt(star360LiveMalvTextZiDingYi.getText().toString().trim().trim()) > 40) {
                        star360LiveMalvTextZiDingYi.setText("40");
                    }
                } catch (NumberFormatException e) {
                    System.out.println(e);
                    star360LiveMalvTextZiDingYi.setText("40");
                }
                Log.d("自定义设置", "checkAnywhereLiveMalvTextZiDingYi: " + star360LiveMalvTextZiDingYi.getText().toString().trim().trim());
            }

        }
    }

    /*
     * Waits a second, then syncs the mounting mode, audio and volume controls with the camera state on the UI thread.
     */
    public void bindUI() {

        // The one-second sleep runs on the calling thread, so bindUI must not be called on the UI
        // thread, where it would block for that second; onCreateView calls it from a new thread.
        // Everything that touches views is posted with runOnUiThread.
        try {
            Thread.sleep(1000);
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Only vertical_reverse is read back. saveAnZhuangFangXiang always writes both
                    // reverse flags equal, so this one flag is enough to pick the button.
                    if (!app.Prirevia360StarPM.star360WSStitchTransform.isVertical_reverse()) {
                        setAnZhuangFangShi(star360LiveAnZhuangFangShi0);
                    } else {
                        setAnZhuangFangShi(star360LiveAnZhuangFangShi1);
                    }
                    // setYinPing toggles, so it is called only when the icon disagrees with the
                    // stored volume. Example: volume 35 with the muted tag flips the icon to
                    // normal, and volume 0 with the normal tag flips it to muted.
                    if (app.Prirevia360StarPM.star360WSAudio.getVolume() > 0) {
                        if (star360LiveYingPin.getTag().toString().equals("star360_btn_yinpinl")) {
                            setYinPing(star360LiveYingPin);
                        }

                    } else {
                        if (star360LiveYingPin.getTag().toString().equals("star360_btn_yinpin")) {
                            setYinPing(star360LiveYingPin);
                        }
                    }

                    // Any source other than exactly "Internal" selects the line-in button.
                    // setYinYuan runs updateUi, which reads this selection to show or hide the
                    // volume row.
                    if (app.Prirevia360StarPM.star360WSAudio.getAudio_source().equals("Internal")) {
                        setYinYuan(star360LiveYinyuanNeizhimic);
                    } else {
                        setYinYuan(star360LiveYinyuanLinein);
                    }

                    // The stored volume becomes the seek bar position. setData then applies the
                    // stream settings and, when it runs to its end, finishes with updateUi(false).
                    star360LiveYingLiangSeekBar.setProgress(app.Prirevia360StarPM.star360WSAudio.getVolume());
                    setData();

                }
            });

        } catch (Exception e) {
            // Catches the sleep's InterruptedException and anything thrown while posting. The
            // posted work runs later on the UI thread, so exceptions thrown inside it are not
            // caught here.
            e.printStackTrace();
        } finally {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        }
    }

    public String setGB28181Protocol(Button view) {
        // The radio-group update used by every setter of this form: clear isSelected and reset the
        // background on all buttons of the group, then mark the given one. The return value is the
        // button's tag; the callers in this class ignore it and read isSelected instead.
        star360LiveGB28181ChuanShuXieYiTCP.setSelected(false);
        star360LiveGB28181ChuanShuXieYiUDP.setSelected(false);
        star360LiveGB28181ChuanShuXieYiTCP.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        star360LiveGB28181ChuanShuXieYiUDP.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        view.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        view.setSelected(true);

        return view.getTag().toString();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs before onCreate and onCreateView, which is why onCreateView can call
        // mActivity.getApplication() and create the SDK wrappers with it. The context must be an
        // Activity, or this cast throws.
        this.mActivity = (Activity) context;
    }

    public String setFPSHdmi(Button view) {
        star360LiveFPSHdmi30.setSelected(false);
        star360LiveFPSHdmi60.setSelected(false);
        star360LiveFPSHdmi30.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        star360LiveFPSHdmi60.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        view.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        view.setSelected(true);

        return view.getTag().toString();
    }

    public String setFenBianLvHdmi(Button view, boolean upSta) {

        // upSta chooses whether updateUi runs afterwards: onCreateView passes false for its
        // default, and the click handlers pass true.
        star360LiveFenBianLvHdmi4K21.setSelected(false);
        star360LiveFenBianLvHdmi4K169.setSelected(false);
        star360LiveFenBianLvHdmi2K21.setSelected(false);
        star360LiveFenBianLvHdmi2K169.setSelected(false);

        star360LiveFenBianLvHdmi4K21.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        star360LiveFenBianLvHdmi4K169.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        star360LiveFenBianLvHdmi2K21.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        star360LiveFenBianLvHdmi2K169.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));


        view.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        view.setSelected(true);

        if (upSta) {
            updateUi();
        }

        return view.getTag().toString();
    }

    public String setFPS(Button view) {
        // Selection only; updateUi is not run. The frame-rate rules in updateUi apply only when a
        // caller runs it afterwards, as the 20 and 30 handlers and the resolution setters do.
        star360LiveFPS20.setSelected(false);
        star360LiveFPS25.setSelected(false);
        star360LiveFPS30.setSelected(false);
        star360LiveFPS60.setSelected(false);
        star360LiveFPS20.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        star360LiveFPS25.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        star360LiveFPS30.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        star360LiveFPS60.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        view.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        view.setSelected(true);


        return view.getTag().toString();
    }

    public String setFenBianLv(Button view, boolean upSta) {

        // With upSta true, updateUi(true) runs after the selection has changed. Its frame-rate
        // rule and the sub-resolution choices are then computed for the new main resolution.
        star360LiveFenBianLv4K.setSelected(false);
        star360LiveFenBianLv5K.setSelected(false);
        star360LiveFenBianLv6K.setSelected(false);
        star360LiveFenBianLv8K.setSelected(false);

        star360LiveFenBianLv4K.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        star360LiveFenBianLv5K.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        star360LiveFenBianLv6K.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        star360LiveFenBianLv8K.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));


        view.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        view.setSelected(true);

        if (upSta) {
            updateUi();
        }

        return view.getTag().toString();
    }

    public String setSubFenBianLv(Button view, boolean upSta) {


        // updateUi calls this with false from inside its own sub-resolution defaults so that it
        // does not run itself again; the buttons and setData pass true.
        star360LiveSubFenBianLv8K.setSelected(false);
        star360LiveSubFenBianLv6K.setSelected(false);
        star360LiveSubFenBianLv5K.setSelected(false);
        star360LiveSubFenBianLv4K.setSelected(false);
        star360LiveSubFenBianLv3K.setSelected(false);
        star360LiveSubFenBianLv2K.setSelected(false);

        star360LiveSubFenBianLv8K.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        star360LiveSubFenBianLv6K.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        star360LiveSubFenBianLv5K.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        star360LiveSubFenBianLv4K.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        star360LiveSubFenBianLv3K.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        star360LiveSubFenBianLv2K.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));

        view.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        view.setSelected(true);

        if (upSta) {
            updateUi();
        }

        return view.getTag().toString();
    }

    /*
     * Enable or disable image stabilisation.
     */
    public String setMixSteady(Button view) {
        star360LiveMixSteadyKaiqi.setSelected(false);
        star360LiveMixSteadyGuanbi.setSelected(false);

        star360LiveMixSteadyKaiqi.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        star360LiveMixSteadyGuanbi.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));


        view.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        view.setSelected(true);
        return view.getTag().toString();
    }

    /*
     * Codec selection: main stream (H.265/H.264) or sub stream (H.265/H.264).
     */
    public String setCodec(Button view) {
        // updateUi runs after the selection is set. So when the gb28181 branch there calls
        // setCodec(H264), the nested pass finds H.264 already selected and stops, and the aux
        // codec label is recomputed from the new choice.
        star360LiveCodecH265.setSelected(false);
        star360LiveCodecH264.setSelected(false);

        star360LiveCodecH265.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        star360LiveCodecH264.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));

        view.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        view.setSelected(true);


        updateUi();
        return view.getTag().toString();
    }

    public String setCodecAux(Button view) {
        // updateUi calls this on every pass with the H265 aux button, whose text it has just set
        // to the effective aux codec. The H264 aux button therefore never stays selected after an
        // updateUi pass.
        star360LiveCodecAuxH265.setSelected(false);
        star360LiveCodecAuxH264.setSelected(false);

        star360LiveCodecAuxH265.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        star360LiveCodecAuxH264.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));

        view.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        view.setSelected(true);

        return view.getTag().toString();
    }

    /**
     * 设置锐度
     */
    public String setSharpness(Button button) {
        star360LiveSharpnessKaiqi.setSelected(false);
        star360LiveSharpnessGuanbi.setSelected(false);
        star360LiveSharpnessKaiqi.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        star360LiveSharpnessGuanbi.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        button.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        button.setSelected(true);
        return button.getTag().toString();
    }

    /**
     * 设置机内转码
     */
    public String setJiNeiZhuanMa(Button button) {
        star360LiveJiNeiZhuanMaKaiqi.setSelected(false);
        // Runs updateUi, so updateUrlAndCode and the aux address visibility follow the new switch
        // state at once.
        star360LiveJiNeiZhuanMaGuanbi.setSelected(false);
        star360LiveJiNeiZhuanMaKaiqi.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        star360LiveJiNeiZhuanMaGuanbi.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        button.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        button.setSelected(true);
        updateUi();
        return button.getTag().toString();
    }

    /**
     * 设置自动运行
     */
    public String setAutoRun(Button button) {
        star360LiveAutoRunKaiqi.setSelected(false);
        star360LiveAutoRunGuanbi.setSelected(false);
        star360LiveAutoRunKaiqi.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        star360LiveAutoRunGuanbi.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        button.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        button.setSelected(true);
        return button.getTag().toString();
    }

    /**
     * 音频开关
     */
    public String setYinPing(Button button) {
        // This is a toggle, not a setter: the tag alternates between star360_btn_yinpin and
        // star360_btn_yinpinl, and the new tag is returned. Callers that need a fixed state, such
        // as bindUI, compare the tag first and call this only on a mismatch.
        if (button.getTag().toString().equals("star360_btn_yinpin")) {
            button.setTag("star360_btn_yinpinl");
            button.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_yinpinl));
        } else {
            button.setTag("star360_btn_yinpin");
            button.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_yinpin));
        }
        return button.getTag().toString();
    }

    /**
     * 设置直播拍摄场景
     */
    public String setPaiSheChangJing(Button button) {
        // Hidden buttons can be selected too: onCreateView selects button 0 even when its template
        // is missing, and getData_ then sends builtin_template_1.
        star360LivePaiSheChangJing0.setSelected(false);
        star360LivePaiSheChangJing1.setSelected(false);
        star360LivePaiSheChangJing2.setSelected(false);
        star360LivePaiSheChangJing3.setSelected(false);
        star360LivePaiSheChangJing0.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        star360LivePaiSheChangJing1.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        star360LivePaiSheChangJing2.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        star360LivePaiSheChangJing3.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        button.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        button.setSelected(true);
        return button.getTag().toString();
    }

    //刷新当前直播模式
    public String setZhiBoXieYi(String mode) {
        // Linear search of LiveModeListValue; an unknown mode leaves the index at 0. Example with
        // notZh set: "gb28181" is not in the two-entry list, so the selector moves to position 0
        // and updateUi lays out rtmp, while the method still returns "gb28181".
        int no = 0;
        for (int i = 0; i < LiveModeListValue.size(); i++) {
            if (mode.equals(LiveModeListValue.get(i))) {
                no = i;
                break;
            }
        }
        star360LiveMoShiSelect.selectedPosition(no);
        updateUi();
        return mode;
    }

    //获取选中的直播模式
    public String nowSelLiveMode() {
        // Reads the selector's lastSelectPos directly, which must be a valid index into
        // LiveModeListValue; that list holds two or three entries depending on notZh.
        int no = star360LiveMoShiSelect.lastSelectPos;
        return LiveModeListValue.get(no);
    }

    //按直播模式和机内转码显示子码流设置
    public void updateUrlAndCode() {
        // Starts with the aux layout hidden and both address rows visible, then shows the aux
        // layout only for rtmp, rtmpserver or srt with Kaiqi selected. rtsp and gb28181 keep it
        // hidden whatever the switch says. updateUi, its only caller, hides the aux layout again
        // at its end.
        star360LiveSubStreamLayout.setVisibility(View.GONE);
        star360LiveUrl.setVisibility(View.VISIBLE);
        star360LiveSubUrl.setVisibility(View.VISIBLE);
        String mode = nowSelLiveMode();
        if (mode.equals("rtmp")) {
            if (star360LiveJiNeiZhuanMaKaiqi.isSelected()) {
                star360LiveSubStreamLayout.setVisibility(View.VISIBLE);
            } else if (star360LiveJiNeiZhuanMaGuanbi.isSelected()) {

            }
        } else if (mode.equals("rtmpserver")) {
            if (star360LiveJiNeiZhuanMaKaiqi.isSelected()) {
                star360LiveSubStreamLayout.setVisibility(View.VISIBLE);
            } else if (star360LiveJiNeiZhuanMaGuanbi.isSelected()) {

            }
        } else if (mode.equals("rtsp")) {
            if (star360LiveJiNeiZhuanMaKaiqi.isSelected()) {
                star360LiveSubStreamLayout.setVisibility(View.GONE);
            } else if (star360LiveJiNeiZhuanMaGuanbi.isSelected()) {
                star360LiveSubStreamLayout.setVisibility(View.GONE);
            }
        } else if (mode.equals("gb28181")) {
            star360LiveSubStreamLayout.setVisibility(View.GONE);
        } else if (mode.equals("srt")) {
            if (star360LiveJiNeiZhuanMaKaiqi.isSelected()) {
                star360LiveSubStreamLayout.setVisibility(View.VISIBLE);
            } else if (star360LiveJiNeiZhuanMaGuanbi.isSelected()) {

            }
        }
    }

    public void updateUi() {
        // The button handlers use this form. The true flag lets updateUi move the frame rate to 30
        // when the main resolution calls for it.
        updateUi(true);
    }

    private int parseMalvZiDingYi(EditText text, int fallback) {
        // Only parse failures fall back, and an empty field counts as a failure. Example:
        // parseMalvZiDingYi(field, 80) on "" returns 80, which updateUi then multiplies to 80 *
        // 1048576 = 83886080.
        try {
            return Integer.parseInt(text.getText().toString().trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public void updateUi(boolean selfJustchangeCodec) {
        // Every pass starts from the same baseline of visible groups and then hides per mode
        // below. The result therefore depends only on the current selections, not on what the
        // previous pass left.
        star360LiveYinYuanSet.setVisibility(View.VISIBLE);
        star360LiveCodecH265.setVisibility(View.VISIBLE);
        star360LiveJiNeiPinJie.setVisibility(View.VISIBLE);
        star360LiveMainStream.setVisibility(View.VISIBLE);
        star360LiveFenBianLv.setVisibility(View.VISIBLE);
        star360LiveFPS.setVisibility(View.VISIBLE);
        star360LiveMalv.setVisibility(View.VISIBLE);
        star360LiveMalvZiDingYi.setVisibility(View.VISIBLE);

        star360LiveCodec.setVisibility(View.VISIBLE);

        star360LiveSet1.setVisibility(View.VISIBLE);
        star360LiveGB28181Layout.setVisibility(View.VISIBLE);


        // The offsets are read before any visibility changes and restored with smoothScrollTo once
        // the mode branches have run.
        int x1 = star360LiveSV.getScrollX();
        int y1 = star360LiveSV.getScrollY();

        updateUrlAndCode();

        //所有分辨率都支持30
            {
            // All four frame-rate buttons are hidden, and 30 is shown again once a resolution is
            // selected. With selfJustchangeCodec true, 6K and 5K always reselect 30; 8K reselects
            // only if 30 is shown and not selected; 4K only if neither 30 nor 60 is selected. With
            // no resolution selected, every frame-rate button stays hidden.
            star360LiveFPS20.setVisibility(View.GONE);
            star360LiveFPS25.setVisibility(View.GONE);
            star360LiveFPS30.setVisibility(View.GONE);
            star360LiveFPS60.setVisibility(View.GONE);
            //默认选择30帧
            if (this.star360LiveFenBianLv8K.isSelected()) {
                star360LiveFPS30.setVisibility(View.VISIBLE);
                ConstraintLayout.LayoutParams layoutParams30 = (ConstraintLayout.LayoutParams) star360LiveFPS30.getLayoutParams();
                layoutParams30.setMarginStart(0);
                star360LiveFPS30.setLayoutParams(layoutParams30);
                if (star360LiveFPS30.isShown() && star360LiveFPS30.isSelected() == false && selfJustchangeCodec) {
                    setFPS(star360LiveFPS30);
                }
            } else if (this.star360LiveFenBianLv6K.isSelected()) {
                star360LiveFPS30.setVisibility(View.VISIBLE);
                ConstraintLayout.LayoutParams layoutParams30 = (ConstraintLayout.LayoutParams) star360LiveFPS30.getLayoutParams();
                layoutParams30.setMarginStart(0);
                star360LiveFPS30.setLayoutParams(layoutParams30);
                if (selfJustchangeCodec) {
                    setFPS(star360LiveFPS30);
                }
            } else if (this.star360LiveFenBianLv5K.isSelected()) {
                star360LiveFPS30.setVisibility(View.VISIBLE);
                ConstraintLayout.LayoutParams layoutParams30 = (ConstraintLayout.LayoutParams) star360LiveFPS30.getLayoutParams();
                layoutParams30.setMarginStart(0);
                star360LiveFPS30.setLayoutParams(layoutParams30);
                if (selfJustchangeCodec) {
                    setFPS(star360LiveFPS30);
                }
            } else if (this.star360LiveFenBianLv4K.isSelected()) {

                // The 60 button gets a 67 dp start margin, the slot beside 30, and is then hidden.
                // A selected 60 stays selected, because the default applies only when neither 30
                // nor 60 is selected.
                ConstraintLayout.LayoutParams layoutParams30 = (ConstraintLayout.LayoutParams) star360LiveFPS30.getLayoutParams();
                layoutParams30.setMarginStart(0);
                ConstraintLayout.LayoutParams layoutParams60 = (ConstraintLayout.LayoutParams) star360LiveFPS60.getLayoutParams();
                layoutParams60.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 67, mActivity.getResources().getDisplayMetrics()));
                star360LiveFPS30.setLayoutParams(layoutParams30);
                star360LiveFPS60.setLayoutParams(layoutParams60);

                star360LiveFPS30.setVisibility(View.VISIBLE);
                star360LiveFPS60.setVisibility(View.GONE);
                if (star360LiveFPS30.isSelected() == false && star360LiveFPS60.isSelected() == false && selfJustchangeCodec) {
                    setFPS(star360LiveFPS30);
                }
            }
        }


        star360LiveSubFenBianLv8K.setVisibility(View.GONE);
        star360LiveSubFenBianLv6K.setVisibility(View.GONE);
        star360LiveSubFenBianLv5K.setVisibility(View.GONE);
        star360LiveSubFenBianLv4K.setVisibility(View.GONE);
        star360LiveSubFenBianLv3K.setVisibility(View.GONE);
        star360LiveSubFenBianLv2K.setVisibility(View.GONE);

        //在上面设置完主码流分辨率后，再开始。
        //先规定子码流所有控件位置(左右边距)
        String livemode = nowSelLiveMode();
        // For rtmp and srt the sub resolutions offered are: 8K gives 8K, 4K and 2K; 6K gives 6K
        // and 2K; 5K gives 5K, 3K and 2K; 4K gives 4K and 2K. The visible buttons are packed left
        // at p1, p2 and p3 (0, 67 and 134 dp).
        if (livemode.equals("rtmp") || livemode.equals("srt")) {
            if (this.star360LiveFenBianLv8K.isSelected()) {
                star360LiveSubFenBianLv8K.setVisibility(View.VISIBLE);
                star360LiveSubFenBianLv4K.setVisibility(View.VISIBLE);
                star360LiveSubFenBianLv2K.setVisibility(View.VISIBLE);

                ConstraintLayout.LayoutParams layoutParamsSub8 = (ConstraintLayout.LayoutParams) star360LiveSubFenBianLv8K.getLayoutParams();
                layoutParamsSub8.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, p1, mActivity.getResources().getDisplayMetrics()));

                ConstraintLayout.LayoutParams layoutParamsSub4 = (ConstraintLayout.LayoutParams) star360LiveSubFenBianLv4K.getLayoutParams();
                layoutParamsSub4.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, p2, mActivity.getResources().getDisplayMetrics()));

                ConstraintLayout.LayoutParams layoutParamsSub2 = (ConstraintLayout.LayoutParams) star360LiveSubFenBianLv2K.getLayoutParams();
                layoutParamsSub2.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, p3, mActivity.getResources().getDisplayMetrics()));

                star360LiveSubFenBianLv8K.setLayoutParams(layoutParamsSub8);
                star360LiveSubFenBianLv4K.setLayoutParams(layoutParamsSub4);
                star360LiveSubFenBianLv2K.setLayoutParams(layoutParamsSub2);

                // The first offered resolution is selected when none of them is. false is passed
                // so this pass does not start another updateUi.
                if (star360LiveSubFenBianLv8K.isSelected() == false && star360LiveSubFenBianLv4K.isSelected() == false && star360LiveSubFenBianLv2K.isSelected() == false) {
                    setSubFenBianLv(star360LiveSubFenBianLv8K, false);
                }

                //8K 30帧时子码流不提供4K
                if (this.star360LiveFenBianLv8K.isSelected() && this.star360LiveFPS30.isSelected() && this.star360LiveFPS30.isShown()) {
                    // 4K is dropped and 2K moves into the second slot at p2. Example: main 8K at
                    // 30 with sub 4K selected; neither 8K nor 2K is then selected, so the sub
                    // choice moves to 8K.
                    layoutParamsSub8 = (ConstraintLayout.LayoutParams) star360LiveSubFenBianLv8K.getLayoutParams();
                    layoutParamsSub8.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, p1, mActivity.getResources().getDisplayMetrics()));

                    layoutParamsSub2 = (ConstraintLayout.LayoutParams) star360LiveSubFenBianLv2K.getLayoutParams();
                    layoutParamsSub2.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, p2, mActivity.getResources().getDisplayMetrics()));

                    star360LiveSubFenBianLv8K.setLayoutParams(layoutParamsSub8);
                    star360LiveSubFenBianLv2K.setLayoutParams(layoutParamsSub2);
                    star360LiveSubFenBianLv4K.setVisibility(View.GONE);

                    //默认选择第一个
                    if (star360LiveSubFenBianLv8K.isSelected() == false && star360LiveSubFenBianLv2K.isSelected() == false) {
                        setSubFenBianLv(star360LiveSubFenBianLv8K, false);
                    }
                }

            } else if (this.star360LiveFenBianLv6K.isSelected()) {
                star360LiveSubFenBianLv6K.setVisibility(View.VISIBLE);
                star360LiveSubFenBianLv2K.setVisibility(View.VISIBLE);

                ConstraintLayout.LayoutParams layoutParamsSub6 = (ConstraintLayout.LayoutParams) star360LiveSubFenBianLv6K.getLayoutParams();
                layoutParamsSub6.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, p1, mActivity.getResources().getDisplayMetrics()));

                ConstraintLayout.LayoutParams layoutParamsSub2 = (ConstraintLayout.LayoutParams) star360LiveSubFenBianLv2K.getLayoutParams();
                layoutParamsSub2.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, p2, mActivity.getResources().getDisplayMetrics()));

                star360LiveSubFenBianLv6K.setLayoutParams(layoutParamsSub6);
                star360LiveSubFenBianLv2K.setLayoutParams(layoutParamsSub2);

                //默认选择第一个
                if (star360LiveSubFenBianLv6K.isSelected() == false && star360LiveSubFenBianLv3K.isSelected() == false && star360LiveSubFenBianLv2K.isSelected() == false) {
                    // For 6K the default is 6K, and for 5K below it is 5K: the highest offered
                    // resolution, which equals the main one.
                    setSubFenBianLv(star360LiveSubFenBianLv6K, false);
                }
            } else if (this.star360LiveFenBianLv5K.isSelected()) {
                star360LiveSubFenBianLv5K.setVisibility(View.VISIBLE);
                star360LiveSubFenBianLv3K.setVisibility(View.VISIBLE);
                star360LiveSubFenBianLv2K.setVisibility(View.VISIBLE);


                ConstraintLayout.LayoutParams layoutParamsSub5 = (ConstraintLayout.LayoutParams) star360LiveSubFenBianLv5K.getLayoutParams();
                layoutParamsSub5.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, p1, mActivity.getResources().getDisplayMetrics()));

                ConstraintLayout.LayoutParams layoutParamsSub3 = (ConstraintLayout.LayoutParams) star360LiveSubFenBianLv3K.getLayoutParams();
                layoutParamsSub3.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, p2, mActivity.getResources().getDisplayMetrics()));

                ConstraintLayout.LayoutParams layoutParamsSub2 = (ConstraintLayout.LayoutParams) star360LiveSubFenBianLv2K.getLayoutParams();
                layoutParamsSub2.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, p3, mActivity.getResources().getDisplayMetrics()));

                star360LiveSubFenBianLv5K.setLayoutParams(layoutParamsSub5);
                star360LiveSubFenBianLv3K.setLayoutParams(layoutParamsSub3);
                star360LiveSubFenBianLv2K.setLayoutParams(layoutParamsSub2);

                //默认选择第一个
                if (star360LiveSubFenBianLv5K.isSelected() == false && star360LiveSubFenBianLv3K.isSelected() == false && star360LiveSubFenBianLv2K.isSelected() == false) {
                    setSubFenBianLv(star360LiveSubFenBianLv5K, false);
                }
            } else if (this.star360LiveFenBianLv4K.isSelected()) {

                star360LiveSubFenBianLv4K.setVisibility(View.VISIBLE);
                star360LiveSubFenBianLv2K.setVisibility(View.VISIBLE);

                ConstraintLayout.LayoutParams layoutParamsSub4 = (ConstraintLayout.LayoutParams) star360LiveSubFenBianLv4K.getLayoutParams();
                layoutParamsSub4.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, p1, mActivity.getResources().getDisplayMetrics()));

                ConstraintLayout.LayoutParams layoutParamsSub2 = (ConstraintLayout.LayoutParams) star360LiveSubFenBianLv2K.getLayoutParams();
                layoutParamsSub2.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, p2, mActivity.getResources().getDisplayMetrics()));

                star360LiveSubFenBianLv4K.setLayoutParams(layoutParamsSub4);
                star360LiveSubFenBianLv2K.setLayoutParams(layoutParamsSub2);

                //默认选择第一个
                if (star360LiveSubFenBianLv4K.isSelected() == false && star360LiveSubFenBianLv2K.isSelected() == false) {
                    setSubFenBianLv(star360LiveSubFenBianLv4K, false);
                }
            }
        } else if (livemode.equals("rtsp") || livemode.equals("rtmpserver")) {
            // rtsp and rtmpserver offer lower sub resolutions: 8K gives 4K and 2K (only 2K at 30);
            // 6K gives 2K; 5K gives 3K and 2K; 4K gives 2K. Unlike the rtmp/srt branch, the
            // 8K-at-30 test here does not require the 30 button to be shown.
            if (this.star360LiveFenBianLv8K.isSelected()) {
                star360LiveSubFenBianLv4K.setVisibility(View.VISIBLE);
                star360LiveSubFenBianLv2K.setVisibility(View.VISIBLE);

                ConstraintLayout.LayoutParams layoutParamsSub4 = (ConstraintLayout.LayoutParams) star360LiveSubFenBianLv4K.getLayoutParams();
                layoutParamsSub4.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, p1, mActivity.getResources().getDisplayMetrics()));

                ConstraintLayout.LayoutParams layoutParamsSub2 = (ConstraintLayout.LayoutParams) star360LiveSubFenBianLv2K.getLayoutParams();
                layoutParamsSub2.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, p2, mActivity.getResources().getDisplayMetrics()));

                star360LiveSubFenBianLv4K.setLayoutParams(layoutParamsSub4);
                star360LiveSubFenBianLv2K.setLayoutParams(layoutParamsSub2);

                //默认选择第一个
                if (star360LiveSubFenBianLv4K.isSelected() == false && star360LiveSubFenBianLv2K.isSelected() == false) {
                    setSubFenBianLv(star360LiveSubFenBianLv4K, false);
                }

                //8K 30帧时子码流只提供2K
                if (this.star360LiveFenBianLv8K.isSelected() && this.star360LiveFPS30.isSelected()) {
                    layoutParamsSub2 = (ConstraintLayout.LayoutParams) star360LiveSubFenBianLv2K.getLayoutParams();
                    layoutParamsSub2.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, p1, mActivity.getResources().getDisplayMetrics()));

                    star360LiveSubFenBianLv2K.setLayoutParams(layoutParamsSub2);
                    // At 8K and 30 the 2K button moves to the first slot at p1, and 2K is selected
                    // if it was not already.
                    star360LiveSubFenBianLv4K.setVisibility(View.GONE);

                    //默认选择第一个
                    if (star360LiveSubFenBianLv2K.isSelected() == false) {
                        setSubFenBianLv(star360LiveSubFenBianLv2K, false);
                    }
                }
            } else if (this.star360LiveFenBianLv6K.isSelected()) {
                star360LiveSubFenBianLv2K.setVisibility(View.VISIBLE);

                ConstraintLayout.LayoutParams layoutParamsSub2 = (ConstraintLayout.LayoutParams) star360LiveSubFenBianLv2K.getLayoutParams();
                layoutParamsSub2.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, p1, mActivity.getResources().getDisplayMetrics()));

                star360LiveSubFenBianLv2K.setLayoutParams(layoutParamsSub2);

                if (star360LiveSubFenBianLv3K.isSelected() == false && star360LiveSubFenBianLv2K.isSelected() == false) {
                    setSubFenBianLv(star360LiveSubFenBianLv3K, false);
                }
            } else if (this.star360LiveFenBianLv5K.isSelected()) {
                star360LiveSubFenBianLv3K.setVisibility(View.VISIBLE);
                star360LiveSubFenBianLv2K.setVisibility(View.VISIBLE);

                ConstraintLayout.LayoutParams layoutParamsSub3 = (ConstraintLayout.LayoutParams) star360LiveSubFenBianLv3K.getLayoutParams();
                layoutParamsSub3.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, p1, mActivity.getResources().getDisplayMetrics()));

                ConstraintLayout.LayoutParams layoutParamsSub2 = (ConstraintLayout.LayoutParams) star360LiveSubFenBianLv2K.getLayoutParams();
                layoutParamsSub2.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, p2, mActivity.getResources().getDisplayMetrics()));

                star360LiveSubFenBianLv3K.setLayoutParams(layoutParamsSub3);
                star360LiveSubFenBianLv2K.setLayoutParams(layoutParamsSub2);

                //默认选择第一个
                if (star360LiveSubFenBianLv3K.isSelected() == false && star360LiveSubFenBianLv2K.isSelected() == false) {
                    setSubFenBianLv(star360LiveSubFenBianLv3K, false);
                }
            } else if (this.star360LiveFenBianLv4K.isSelected()) {

                star360LiveSubFenBianLv2K.setVisibility(View.VISIBLE);

                ConstraintLayout.LayoutParams layoutParamsSub2 = (ConstraintLayout.LayoutParams) star360LiveSubFenBianLv2K.getLayoutParams();
                layoutParamsSub2.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, p1, mActivity.getResources().getDisplayMetrics()));

                star360LiveSubFenBianLv2K.setLayoutParams(layoutParamsSub2);

                //默认选择第一个
                if (star360LiveSubFenBianLv2K.isSelected() == false) {
                    setSubFenBianLv(star360LiveSubFenBianLv2K, false);
                }

            }
        }

        //主码流和子码流分辨率相同时隐藏子码流码率，否则显示子码流码率
        if ((this.star360LiveFenBianLv8K.isSelected() && this.star360LiveSubFenBianLv8K.isSelected()) ||
                (this.star360LiveFenBianLv6K.isSelected() && this.star360LiveSubFenBianLv6K.isSelected()) ||
                (this.star360LiveFenBianLv5K.isSelected() && this.star360LiveSubFenBianLv5K.isSelected()) ||
                (this.star360LiveFenBianLv4K.isSelected() && this.star360LiveSubFenBianLv4K.isSelected()))
        {
            // With the sub stream at the main resolution, the sub bitrate rows are hidden.
            // getData_AUXRTMP sends source Main and writes no prev bitrate in that case, so the
            // wheel would have no effect.
            star360LiveSubMalv.setVisibility(View.GONE);
            star360LiveSubMalvZiDingYi.setVisibility(View.GONE);
        } else {
            star360LiveSubMalv.setVisibility(View.VISIBLE);
            // The custom field shows only when the selected sub item equals the label returned by
            // app.Prirevia360StarPM.gt("自定义").
            if (star360LiveSubMalvWV.getItems().get(star360LiveSubMalvWV.getSelectedPosition()).equals(app.Prirevia360StarPM.gt("自定义"))) {
                star360LiveSubMalvZiDingYi.setVisibility(View.VISIBLE);
            } else {
                star360LiveSubMalvZiDingYi.setVisibility(View.GONE);
            }
        }

        // Second baseline before the mode branches; it overrides what updateUrlAndCode and the
        // code above did to these groups.
        star360LiveMainStream.setVisibility(View.VISIBLE);

        star360LiveGB28181Layout.setVisibility(View.GONE);

        star360LiveJiNeiPinJie.setVisibility(View.VISIBLE);
        star360LiveUrl.setVisibility(View.VISIBLE);

        star360LiveMainKuaiShou.setVisibility(View.GONE);
        star360LiveSubKuaiShou.setVisibility(View.GONE);

        star360LivePT.setVisibility(View.GONE);
        star360LiveSubPT.setVisibility(View.GONE);

        // In rtmp mode the main address row disappears when the main platform is "kuaishou". The
        // aux address row disappears when transcoding is on and the sub platform is "kuaishou".
        if (livemode.equals("rtmp")) {
            if (star360LivePTKuaiShou.isSelected()) {
                star360LiveUrl.setVisibility(View.GONE);
            } else if (star360LivePTFacebook.isSelected()) {

            } else if (star360LivePTYoutube.isSelected()) {

            }

            if (star360LiveJiNeiZhuanMaKaiqi.isSelected()) {
                if (star360LivePTSubKuaiShou.isSelected()) {
                    star360LiveSubUrl.setVisibility(View.GONE);
                } else if (star360LivePTSubFacebook.isSelected()) {

                } else if (star360LivePTSubYoutube.isSelected()) {

                }


            } else if (star360LiveJiNeiZhuanMaGuanbi.isSelected()) {

            }
        } else if (livemode.equals("gb28181")) {
            // gb28181 replaces the stream rows with the GB28181 block and also hides the address
            // row and the audio source group.
            star360LiveMainStream.setVisibility(View.GONE);
            star360LiveSubStreamLayout.setVisibility(View.GONE);
            star360LiveGB28181Layout.setVisibility(View.VISIBLE);
            star360LiveJiNeiPinJie.setVisibility(View.GONE);
            star360LiveUrl.setVisibility(View.GONE);
            // gb28181 forces H.264 and hides the H.265 option. setCodec runs updateUi again, so it
            // is called only when H.264 is not yet selected.
            if (!star360LiveCodecH264.isSelected()) setCodec(star360LiveCodecH264);
            star360LiveCodecH265.setVisibility(View.GONE);
            star360LiveYinYuanSet.setVisibility(View.GONE);
        }

        // rtsp and rtmp hide the main-stream title group and the transcode row here; both are
        // hidden again for every mode near the end.
        if (livemode.equals("rtsp") || livemode.equals("rtmp")) {
            star360LiveMainStream.setVisibility(View.GONE);
            star360LiveJiNeiPinJie.setVisibility(View.GONE);
        }

        // Restores the offsets read at the start. The visibility changes later in this method take
        // effect after this scroll request.
        star360LiveSV.smoothScrollTo(x1, y1);


        // Codec rows: rtsp and gb28181 show only the main codec row, while rtmp and srt show both
        // the main and the aux row.
        star360LiveCodec.setVisibility(View.GONE);
        star360LiveCodecAux.setVisibility(View.GONE);
        if (livemode.equals("rtsp") || livemode.equals("gb28181")) {
            star360LiveCodec.setVisibility(View.VISIBLE);
        }
        if (livemode.equals("rtmp") || livemode.equals("srt")) {
            star360LiveCodec.setVisibility(View.VISIBLE);
            star360LiveCodecAux.setVisibility(View.VISIBLE);
        }

        // The aux label reads H.265 only when the main codec is H.265 and the sub stream has the
        // main resolution, the case in which getData_AUXRTMP sends source Main. A different sub
        // resolution is encoded as H264 through prev_video_codec. Example: main 8K in H.265 with
        // sub 2K shows H.264.
        if (star360LiveCodecH265.isSelected() && (
                (this.star360LiveFenBianLv8K.isSelected() && star360LiveSubFenBianLv8K.isSelected()) ||
                        (this.star360LiveFenBianLv6K.isSelected() && star360LiveSubFenBianLv6K.isSelected()) ||
                        (this.star360LiveFenBianLv5K.isSelected() && star360LiveSubFenBianLv5K.isSelected()) ||
                        (this.star360LiveFenBianLv4K.isSelected() && star360LiveSubFenBianLv4K.isSelected()))
        ) {
            star360LiveCodecAuxH265.setText("H.265");
        } else {
            star360LiveCodecAuxH265.setText("H.264");
        }

        // The H265 aux button carries the label just set and is always the one selected, so the
        // aux choice mirrors the rule above rather than a user pick.
        setCodecAux(star360LiveCodecAuxH265);

        // The current wheel choices are turned into bitrates before the wheels are rebuilt below,
        // because setItems and selectIndex(0) would otherwise lose them. Labels are located by
        // identity (==), and the last entry reads the custom field. Example: custom text "25"
        // gives 25 * 1048576 = 26214400.
        int nowsetmainmalv = 0;
        int nowsetsubmalv = 0;

        if (!livemode.equals("srt")) {
            String selspeed = star360LiveMalvWV.getItems().get(star360LiveMalvWV.getSelectedPosition());
            int targetidx = -1;
            for (int t = 0; t < MalvList.size(); t++) {
                if (MalvList.get(t) == selspeed) {
                    targetidx = t;
                    break;
                }
            }
            if (selspeed.equals(MalvList.get(MalvList.size() - 1))) {
                nowsetmainmalv = parseMalvZiDingYi(star360LiveMalvTextZiDingYi, 80) * 1024 * 1024;
            } else {
                nowsetmainmalv = MalvListValue.get(targetidx);
            }

            selspeed = star360LiveSubMalvWV.getItems().get(star360LiveSubMalvWV.getSelectedPosition());
            targetidx = -1;
            for (int t = 0; t < MalvList.size(); t++) {
                if (MalvList.get(t) == selspeed) {
                    targetidx = t;
                    break;
                }
            }
            if (selspeed.equals(MalvList.get(MalvList.size() - 1))) {
                nowsetsubmalv = parseMalvZiDingYi(star360LiveSubMalvTextZiDingYi, 80) * 1024 * 1024;
            } else {
                nowsetsubmalv = MalvListValue.get(targetidx);
            }
        } else {
            // In srt mode a label not found in MalvList_SRT falls back to the last value, 40Mb,
            // instead of reading the field, and the custom fallback is 40 Mb rather than 80.
            String selspeed = star360LiveMalvWV.getItems().get(star360LiveMalvWV.getSelectedPosition());
            int targetidx = -1;
            for (int t = 0; t < MalvList_SRT.size(); t++) {
                if (MalvList_SRT.get(t) == selspeed) {
                    targetidx = t;
                    break;
                }
            }
            if (selspeed.equals(MalvList_SRT.get(MalvList_SRT.size() - 1))) {
                nowsetmainmalv = parseMalvZiDingYi(star360LiveMalvTextZiDingYi, 40) * 1024 * 1024;
            } else if (targetidx >= 0) {
                nowsetmainmalv = MalvListValue_SRT.get(targetidx);
            } else {
                nowsetmainmalv = MalvListValue_SRT.get(MalvListValue_SRT.size() - 1);
            }

            selspeed = star360LiveSubMalvWV.getItems().get(star360LiveSubMalvWV.getSelectedPosition());
            targetidx = -1;
            for (int t = 0; t < MalvList_SRT.size(); t++) {
                if (MalvList_SRT.get(t) == selspeed) {
                    targetidx = t;
                    break;
                }
            }
            if (selspeed.equals(MalvList_SRT.get(MalvList_SRT.size() - 1))) {
                nowsetsubmalv = parseMalvZiDingYi(star360LiveSubMalvTextZiDingYi, 40) * 1024 * 1024;
            } else if (targetidx >= 0) {
                nowsetsubmalv = MalvListValue_SRT.get(targetidx);
            } else {
                nowsetsubmalv = MalvListValue_SRT.get(MalvListValue_SRT.size() - 1);
            }
        }

        // srt mode switches both wheels to the SRT lists with interval 110 and reselects by value.
        // A preset value selects its index and hides the custom row; any other value selects the
        // custom entry and writes the value in whole Mb. Example: 26214400 is no preset, so the
        // field shows "25". The sub wheel is reselected only while shown.
        if (livemode.equals("srt")) {
            star360LiveUrl.setVisibility(View.VISIBLE);
            if (star360LiveJiNeiZhuanMaKaiqi.isSelected()) {
                star360LiveSubUrl.setVisibility(View.VISIBLE);
            }

            star360LiveMalvWV.selectIndex(0);
            star360LiveMalvWV.setMaxSelectableIndex(MalvList_SRT.size() - 1);
            star360LiveMalvWV.setItems(MalvList_SRT);
            star360LiveMalvWV.setCalcIntervalDis(110);


            star360LiveSubMalvWV.selectIndex(0);
            star360LiveSubMalvWV.setMaxSelectableIndex(MalvList_SRT.size() - 1);
            star360LiveSubMalvWV.setItems(MalvList_SRT);
            star360LiveSubMalvWV.setCalcIntervalDis(110);

            int idxspeed = -1;
            for (int idx = 0; idx < MalvListValue_SRT.size(); idx++) {
                if (MalvListValue_SRT.get(idx) == nowsetmainmalv) {
                    idxspeed = idx;
                    break;
                }
            }

            if (idxspeed != -1) {
                star360LiveMalvWV.selectIndex(idxspeed);
                star360LiveMalvZiDingYi.setVisibility(View.GONE);
            } else {
                star360LiveMalvWV.selectIndex(MalvList_SRT.size() - 1);
                star360LiveMalvZiDingYi.setVisibility(View.VISIBLE);
                star360LiveMalvTextZiDingYi.setText("" + nowsetmainmalv / (1024 * 1024));
            }

            if (star360LiveSubMalvWV.isShown()) {
                idxspeed = -1;
                for (int idx = 0; idx < MalvListValue_SRT.size(); idx++) {
                    if (MalvListValue_SRT.get(idx) == nowsetsubmalv) {
                        idxspeed = idx;
                        break;
                    }
                }

                if (idxspeed != -1) {
                    star360LiveSubMalvWV.selectIndex(idxspeed);
                    star360LiveSubMalvZiDingYi.setVisibility(View.GONE);
                } else {
                    star360LiveSubMalvWV.selectIndex(MalvList_SRT.size() - 1);
                    star360LiveSubMalvZiDingYi.setVisibility(View.VISIBLE);
                    star360LiveSubMalvTextZiDingYi.setText("" + nowsetsubmalv / (1024 * 1024));
                }
            }

        } else {

            // Other modes do the same with MalvList; only the main wheel has its interval set (to
            // 160) in this branch.
            star360LiveMalvWV.selectIndex(0);
            star360LiveMalvWV.setMaxSelectableIndex(MalvList.size() - 1);
            star360LiveMalvWV.setItems(MalvList);
            star360LiveMalvWV.setCalcIntervalDis(160);


            star360LiveSubMalvWV.selectIndex(0);
            star360LiveSubMalvWV.setMaxSelectableIndex(MalvList.size() - 1);
            star360LiveSubMalvWV.setItems(MalvList);

            int idxspeed = -1;
            for (int idx = 0; idx < MalvListValue.size(); idx++) {
                if (MalvListValue.get(idx) == nowsetmainmalv) {
                    idxspeed = idx;
                    break;
                }
            }

            if (idxspeed != -1) {
                star360LiveMalvWV.selectIndex(idxspeed);
                star360LiveMalvZiDingYi.setVisibility(View.GONE);
            } else {
                star360LiveMalvWV.selectIndex(MalvList.size() - 1);
                star360LiveMalvZiDingYi.setVisibility(View.VISIBLE);
                star360LiveMalvTextZiDingYi.setText("" + nowsetmainmalv / (1024 * 1024));
            }

            if (star360LiveSubMalvWV.isShown()) {
                idxspeed = -1;
                for (int idx = 0; idx < MalvListValue.size(); idx++) {
                    if (MalvListValue.get(idx) == nowsetsubmalv) {
                        idxspeed = idx;
                        break;
                    }
                }

                if (idxspeed != -1) {
                    star360LiveSubMalvWV.selectIndex(idxspeed);
                    star360LiveSubMalvZiDingYi.setVisibility(View.GONE);
                } else {
                    star360LiveSubMalvWV.selectIndex(MalvList.size() - 1);
                    star360LiveSubMalvZiDingYi.setVisibility(View.VISIBLE);
                    star360LiveSubMalvTextZiDingYi.setText("" + nowsetsubmalv / (1024 * 1024));
                }
            }
        }
        //最后设置自定义编辑框值
        checkShowAnywhereLiveMalvTextZiDingYi();

        // The Hdmi rows are hidden on every pass and shown again only in the hdmi branch below.
        star360LiveFenBianLvHdmi.setVisibility(View.GONE);

        star360LiveFPSHdmi.setVisibility(View.GONE);

        star360LiveMalvHdmi.setVisibility(View.GONE);
        star360LiveMalvHdmiZiDingYi.setVisibility(View.GONE);

        // The hdmi branch hides the regular stream, codec and first settings groups and shows only
        // the Hdmi resolution and frame-rate rows; the Hdmi bitrate row stays hidden.
        if (livemode.equals("hdmi")) {

            star360LiveMixSteady.setVisibility(View.GONE);
            star360LiveJiNeiPinJie.setVisibility(View.GONE);
            star360LiveSharpness.setVisibility(View.GONE);
            star360LiveMainStream.setVisibility(View.GONE);

            star360LiveFenBianLv.setVisibility(View.GONE);
            star360LiveFPS.setVisibility(View.GONE);
            star360LiveMalv.setVisibility(View.GONE);
            star360LiveMalvZiDingYi.setVisibility(View.GONE);
            star360LiveCodec.setVisibility(View.GONE);
            star360LiveSet1.setVisibility(View.GONE);
            star360LiveGB28181Layout.setVisibility(View.GONE);

            star360LiveFenBianLvHdmi.setVisibility(View.VISIBLE);

            star360LiveFPSHdmi.setVisibility(View.VISIBLE);
        }

        // These three groups end up hidden in every mode, whatever the branches above set. After
        // updateUi, the aux stream layout, the main stream title group and the transcode row are
        // never visible.
        star360LiveJiNeiPinJie.setVisibility(View.GONE);
        star360LiveSubStreamLayout.setVisibility(View.GONE);
        star360LiveMainStream.setVisibility(View.GONE);

        // rtsp gets its own label text through gt and has no scan button; every other mode uses
        // the push label and shows the scan button.
        if (livemode.equals("rtsp"))
            star360LiveLblUrlText.setText(app.Prirevia360StarPM.gt("播放地址"));
        else
            star360LiveLblUrlText.setText(app.Prirevia360StarPM.gt("推流地址"));

        if(livemode.equals("rtsp"))
            star360LiveBtnUrlSaoYiSao.setVisibility(View.GONE);
        else
            star360LiveBtnUrlSaoYiSao.setVisibility(View.VISIBLE);

        // The volume row follows the mic choice: shown for the internal mic, hidden for line-in.
        if (this.star360LiveYinyuanNeizhimic.isSelected()) {
            star360LiveYinLiang.setVisibility(View.VISIBLE);
        } else {
            star360LiveYinLiang.setVisibility(View.GONE);
        }


    }

    public Star360WSRtmp getData_RTMP() {
        // Builds the RTMP request purely from the current selections; nothing is read from the
        // stored settings. Example: 5K at 30 gives width 5400, height 2700 and video_mode
        // "5400x2700@30". With no resolution or frame rate selected both stay 0, giving "0x0@0".
        Star360WSRtmp params = new Star360WSRtmp();
        if (star360LiveAutoRunKaiqi.isSelected()) {
            params.setStream_start_on_startup(true);
        } else {
            params.setStream_start_on_startup(false);
        }

        // The scene button index maps to builtin_template_1 to _4. With no scene selected,
        // video_stitch_lut is not set on the request.
        if (star360LivePaiSheChangJing0.isSelected()) {
            params.setVideo_stitch_lut("builtin_template_1");
        } else if (star360LivePaiSheChangJing1.isSelected()) {
            params.setVideo_stitch_lut("builtin_template_2");
        } else if (star360LivePaiSheChangJing2.isSelected()) {
            params.setVideo_stitch_lut("builtin_template_3");
        } else if (star360LivePaiSheChangJing3.isSelected()) {
            params.setVideo_stitch_lut("builtin_template_4");
        }

        int mVideoWidth = 0;
        int mVideoHeight = 0;

        if (star360LiveFenBianLv4K.isSelected()) {// 3840 x 1920
            mVideoWidth = 3840;
        } else if (star360LiveFenBianLv5K.isSelected()) {// 5400 x 2700
            mVideoWidth = 5400;
        } else if (star360LiveFenBianLv6K.isSelected()) {// 5760 x 2880
            mVideoWidth = 5760;
        } else if (star360LiveFenBianLv8K.isSelected()) {// 7680 x 3840
            mVideoWidth = 7680;
        }
        mVideoHeight = mVideoWidth / 2; //360

        int fps = 0;
        if (star360LiveFPS20.isSelected()) {
            fps = 20;
        } else if (star360LiveFPS25.isSelected()) {
            fps = 25;
        } else if (star360LiveFPS30.isSelected()) {
            fps = 30;
        } else if (star360LiveFPS60.isSelected()) {
            fps = 60;
        }


        params.setVideo_mode(String.format("%dx%d@%d", mVideoWidth, mVideoHeight, fps));

        // The selected label is located by identity in MalvList. A preset sends its value, while
        // the custom entry, or a label not found, sends the custom field in Mb. Integer.parseInt
        // is not guarded, so an empty or non-numeric field throws; save catches that, restarts the
        // player and shows its failure toast.
        List<String> listPlus = MalvList;
        List<Integer> listPlusValue = MalvListValue;
        String valstr = star360LiveMalvWV.getItems().get(star360LiveMalvWV.getSelectedPosition());

        int posNum = -1;
        for (int x = 0; x < listPlus.size(); x++) {
            if (listPlus.get(x) == valstr) {
                posNum = x;
                break;
            }
        }
        if (posNum != -1) {
            if (!valstr.equals(listPlus.get(listPlus.size() - 1))) {
                params.setVideo_bitrate(listPlusValue.get(posNum));
            } else {
                params.setVideo_bitrate((Integer.parseInt(star360LiveMalvTextZiDingYi.getText().toString().trim())) * 1024 * 1024);
            }
        } else {
            params.setVideo_bitrate((Integer.parseInt(star360LiveMalvTextZiDingYi.getText().toString().trim())) * 1024 * 1024);
        }


        if (star360LiveCodecH265.isSelected()) {
            params.setVideo_codec("H265");
        } else {
            params.setVideo_codec("H264");
        }

        // Reset to false here. getData_AUXRTMP sets it to true when it switches to the Prev source
        // with transcoding on, which is why save calls that method after this one, on the same
        // object.
        params.setPrev_video_override_on_start(false);

        // The trimmed main address is sent as it stands, including an address written by
        // setMainPingTai or a scan.
        params.setStream_location(star360LiveUrlText.getText().toString().trim());

        params.setPrev_video_override_on_start(false);

        Log.d("getdata", "getLive: " + JSON.toJSONString(params));

        return params;
    }

    public Star360WSAuxRtmp getData_AUXRTMP(Star360WSRtmp params) {
        // Fills the aux request and also changes the main request passed in. It must therefore run
        // after getData_RTMP and before setRtmp sends that object, which is the order save uses.
        Star360WSAuxRtmp params2 = new Star360WSAuxRtmp();
        params2.setAux_stream_location(star360LiveSubUrlText.getText().toString().trim());

        int subVideoWidth = 0;
        int subVideoHeight = 0;
        int mainVideoWidth = 0;

        if (star360LiveFenBianLv4K.isSelected()) {// 3840 x 1920
            mainVideoWidth = 3840;
        } else if (star360LiveFenBianLv5K.isSelected()) {// 5400 x 2700
            mainVideoWidth = 5400;
        } else if (star360LiveFenBianLv6K.isSelected()) {// 5760 x 2880
            mainVideoWidth = 5760;
        } else if (star360LiveFenBianLv8K.isSelected()) {// 7680 x 3840
            mainVideoWidth = 7680;
        }

        // 3K maps to width 2680, so its height becomes 1340; 2K is 1920 by 960. With no sub button
        // selected the width stays 0.
        if (star360LiveSubFenBianLv2K.isSelected()) {
            subVideoWidth = 1920;
        } else if (star360LiveSubFenBianLv3K.isSelected()) {
            subVideoWidth = 2680;
        } else if (star360LiveSubFenBianLv4K.isSelected()) {
            subVideoWidth = 3840;
        } else if (star360LiveSubFenBianLv5K.isSelected()) {
            subVideoWidth = 5400;
        } else if (star360LiveSubFenBianLv6K.isSelected()) {
            subVideoWidth = 5760;
        } else if (star360LiveSubFenBianLv8K.isSelected()) {
            subVideoWidth = 7680;
        }

        subVideoHeight = subVideoWidth / 2;

        // A sub width different from the main width makes the aux stream use the Prev source, with
        // H264, the sub size and the sub bitrate written into the main request's prev_video
        // fields. Example: main 8K and sub 2K give Prev at 1920x960. A sub width of 0 also
        // differs. Equal widths use source Main and leave the prev fields untouched.
        if (subVideoWidth != mainVideoWidth) {
            params2.setVideo_source("Prev");
            params.setPrev_video_codec("H264");
            params.setPrev_video_width(subVideoWidth);
            params.setPrev_video_height(subVideoHeight);

            if (star360LiveJiNeiZhuanMaKaiqi.isSelected()) {
                params.setPrev_video_override_on_start(true);
            }

            List<String> listPlus = MalvList;
            List<Integer> listPlusValue = MalvListValue;
            String valstr = star360LiveSubMalvWV.getItems().get(star360LiveSubMalvWV.getSelectedPosition());

            int posNum = -1;
            for (int x = 0; x < listPlus.size(); x++) {
                if (listPlus.get(x) == valstr) {
                    posNum = x;
                    break;
                }
            }
            if (posNum != -1) {
                if (!valstr.equals(listPlus.get(listPlus.size() - 1))) {
                    params.setPrev_video_bitrate(listPlusValue.get(posNum));
                } else {
                    params.setPrev_video_bitrate((Integer.parseInt(star360LiveSubMalvTextZiDingYi.getText().toString().trim())) * 1024 * 1024);
                }
            } else {
                params.setPrev_video_bitrate((Integer.parseInt(star360LiveSubMalvTextZiDingYi.getText().toString().trim())) * 1024 * 1024);
            }
        } else {
            params2.setVideo_source("Main");
        }

        Log.d("getdata", "getLive: " + JSON.toJSONString(params2));
        return params2;
    }

    public Star360WSRtsp getData_RTSP() {
        // Same video mapping as getData_RTMP, without an address or aux part. After an rtsp save,
        // save clears the address field on screen.
        Star360WSRtsp params = new Star360WSRtsp();

        if (star360LiveAutoRunKaiqi.isSelected()) {
            params.setStream_start_on_startup(true);
        } else {
            params.setStream_start_on_startup(false);
        }

        if (star360LivePaiSheChangJing0.isSelected()) {
            params.setVideo_stitch_lut("builtin_template_1");
        } else if (star360LivePaiSheChangJing1.isSelected()) {
            params.setVideo_stitch_lut("builtin_template_2");
        } else if (star360LivePaiSheChangJing2.isSelected()) {
            params.setVideo_stitch_lut("builtin_template_3");
        } else if (star360LivePaiSheChangJing3.isSelected()) {
            params.setVideo_stitch_lut("builtin_template_4");
        }

        int mVideoWidth = 0;
        int mVideoHeight = 0;

        if (star360LiveFenBianLv4K.isSelected()) {// 3840 x 1920
            mVideoWidth = 3840;
        } else if (star360LiveFenBianLv5K.isSelected()) {// 5400 x 2700
            mVideoWidth = 5400;
        } else if (star360LiveFenBianLv6K.isSelected()) {// 5760 x 2880
            mVideoWidth = 5760;
        } else if (star360LiveFenBianLv8K.isSelected()) {// 7680 x 3840
            mVideoWidth = 7680;
        }
        mVideoHeight = mVideoWidth / 2; //360

        int fps = 0;
        if (star360LiveFPS20.isSelected()) {
            fps = 20;
        } else if (star360LiveFPS25.isSelected()) {
            fps = 25;
        } else if (star360LiveFPS30.isSelected()) {
            fps = 30;
        } else if (star360LiveFPS60.isSelected()) {
            fps = 60;
        }


        params.setVideo_mode(String.format("%dx%d@%d", mVideoWidth, mVideoHeight, fps));


        List<String> listPlus = MalvList;
        List<Integer> listPlusValue = MalvListValue;
        String valstr = star360LiveMalvWV.getItems().get(star360LiveMalvWV.getSelectedPosition());

        int posNum = -1;
        for (int x = 0; x < listPlus.size(); x++) {
            if (listPlus.get(x) == valstr) {
                posNum = x;
                break;
            }
        }
        if (posNum != -1) {
            if (!valstr.equals(listPlus.get(listPlus.size() - 1))) {
                params.setVideo_bitrate(listPlusValue.get(posNum));
            } else {
                params.setVideo_bitrate((Integer.parseInt(star360LiveMalvTextZiDingYi.getText().toString().trim())) * 1024 * 1024);
            }
        } else {
            params.setVideo_bitrate((Integer.parseInt(star360LiveMalvTextZiDingYi.getText().toString().trim())) * 1024 * 1024);
        }

        if (star360LiveCodecH265.isSelected()) {
            params.setVideo_codec("H265");
        } else {
            params.setVideo_codec("H264");
        }

        params.setPrev_video_override_on_start(false);

        Log.d("getdata", "getLive: " + JSON.toJSONString(params));

        return params;
    }

    public Star360WSModeSelect getData_ModeSelect() {
        // rtmp sends main Rtmp with aux Rtmp when Kaiqi is selected, or aux None otherwise. rtsp
        // and gb28181 always send aux None. Any other mode value leaves both fields unset in the
        // returned object.
        Star360WSModeSelect params = new Star360WSModeSelect();

        String nowmodes = nowSelLiveMode();
        if (nowmodes.equals("rtmp")) {
            params.setMain_stream("Rtmp");
            if (star360LiveJiNeiZhuanMaKaiqi.isSelected()) {
                params.setAux_stream("Rtmp");
            } else {
                params.setAux_stream("None");
            }
        } else if (nowmodes.equals("rtsp")) {
            params.setMain_stream("Rtsp");
            params.setAux_stream("None");
        } else if (nowmodes.equals("gb28181")) {
            params.setMain_stream("Gb28181");
            params.setAux_stream("None");
        }

        return params;
    }

    public Star360WSGB28181 getData_GB28181() {
        // Shares the video mapping with getData_RTMP; the transport and registration settings come
        // from the GB28181 fields.
        Star360WSGB28181 params = new Star360WSGB28181();

        if (star360LiveAutoRunKaiqi.isSelected()) {
            params.setStream_start_on_startup(true);
        } else {
            params.setStream_start_on_startup(false);
        }

        if (star360LivePaiSheChangJing0.isSelected()) {
            params.setVideo_stitch_lut("builtin_template_1");
        } else if (star360LivePaiSheChangJing1.isSelected()) {
            params.setVideo_stitch_lut("builtin_template_2");
        } else if (star360LivePaiSheChangJing2.isSelected()) {
            params.setVideo_stitch_lut("builtin_template_3");
        } else if (star360LivePaiSheChangJing3.isSelected()) {
            params.setVideo_stitch_lut("builtin_template_4");
        }

        int mVideoWidth = 0;
        int mVideoHeight = 0;

        if (star360LiveFenBianLv4K.isSelected()) {// 3840 x 1920
            mVideoWidth = 3840;
        } else if (star360LiveFenBianLv5K.isSelected()) {// 5400 x 2700
            mVideoWidth = 5400;
        } else if (star360LiveFenBianLv6K.isSelected()) {// 5760 x 2880
            mVideoWidth = 5760;
        } else if (star360LiveFenBianLv8K.isSelected()) {// 7680 x 3840
            mVideoWidth = 7680;
        }
        mVideoHeight = mVideoWidth / 2; //360

        int fps = 0;
        if (star360LiveFPS20.isSelected()) {
            fps = 20;
        } else if (star360LiveFPS25.isSelected()) {
            fps = 25;
        } else if (star360LiveFPS30.isSelected()) {
            fps = 30;
        } else if (star360LiveFPS60.isSelected()) {
            fps = 60;
        }


        params.setVideo_mode(String.format("%dx%d@%d", mVideoWidth, mVideoHeight, fps));

        List<String> listPlus = MalvList;
        List<Integer> listPlusValue = MalvListValue;
        String valstr = star360LiveMalvWV.getItems().get(star360LiveMalvWV.getSelectedPosition());

        int posNum = -1;
        for (int x = 0; x < listPlus.size(); x++) {
            if (listPlus.get(x) == valstr) {
                posNum = x;
                break;
            }
        }
        if (posNum != -1) {
            if (!valstr.equals(listPlus.get(listPlus.size() - 1))) {
                params.setVideo_bitrate(listPlusValue.get(posNum));
            } else {
                params.setVideo_bitrate((Integer.parseInt(star360LiveMalvTextZiDingYi.getText().toString().trim())) * 1024 * 1024);
            }
        } else {
            params.setVideo_bitrate((Integer.parseInt(star360LiveMalvTextZiDingYi.getText().toString().trim())) * 1024 * 1024);
        }


        if (star360LiveCodecH265.isSelected()) {
            params.setVideo_codec("H265");
        } else {
            params.setVideo_codec("H264");
        }

        params.setPrev_video_override_on_start(false);

        // TCP is sent only when its button is selected; no selection at all sends UDP.
        if (star360LiveGB28181ChuanShuXieYiTCP.isSelected()) {
            params.setTransport_protocol("TCP");
        } else {
            params.setTransport_protocol("UDP");
        }

        // Each numeric field is parsed on its own, and a failure is swallowed, leaving that
        // property at whatever Star360WSGB28181 starts with. The watchers in onCreateView already
        // turn non-numeric text into "0", so this mainly covers an empty field.
        try {
            params.setClient_port(Integer.parseInt(star360LiveGB28181BenDiSIPDuanKouText.getText().toString().trim().trim()));
        } catch (Exception e) {
        }

        // The server ID field is sent as server_user and the user name as client_user. The domain
        // field is not part of this request, and the confirmation password is never sent.
        params.setServer_user(star360LiveGB28181SIPFuWuQiIDText.getText().toString().trim().trim());
        params.setServer_host(star360LiveGB28181SIPFuWuQiDiZhiText.getText().toString().trim().trim());
        try {
            params.setServer_port(Integer.parseInt(star360LiveGB28181SIPFuWuQiDuanKouText.getText().toString().trim().trim()));
        } catch (Exception e) {
        }

        params.setClient_user(star360LiveGB28181SIPYongHuMingText.getText().toString().trim().trim());
        params.setAuth_username(star360LiveGB28181SIPYongHuRenZhengIDText.getText().toString().trim().trim());
        params.setAuth_passwd(star360LiveGB28181MimaText.getText().toString().trim().trim());


        try {
            params.setReg_expires(Integer.parseInt(star360LiveGB28181ZhuCeYouXiaoQiXianText.getText().toString().trim().trim()));
        } catch (Exception e) {
        }
        try {
            params.setHeart_beat_interval(Integer.parseInt(star360LiveGB28181XinTiaoZhouQiText.getText().toString().trim().trim()));
        } catch (Exception e) {
        }
        try {
            params.setHeart_beat_count(Integer.parseInt(star360LiveGB28181XinTiaoChaoShiCiShuText.getText().toString().trim().trim()));
        } catch (Exception e) {
        }

        // The retry delay is fixed at 60 and has no field on screen.
        params.setReg_retry_delay(60);
        // keep the password out of the log
        SimplePropertyPreFilter logFilter = new SimplePropertyPreFilter();
        logFilter.getExcludes().add("auth_passwd");
        Log.d("getdata", "getLive: " + JSON.toJSONString(params, logFilter));

        return params;
    }

    public void doGoKSFaceVerify(String toJSONString) {
        // The argument is JSON whose "msg" member is a string that holds JSON again, as in
        // {"msg":"{\"content\":{...}}"}; the verify URL and error message are read from that inner
        // content object. Any exception, such as a missing member or no app able to open the URL,
        // shows the failure toast instead.
        try {
            JSONObject verifyobj = JSON.parseObject(JSON.parseObject(toJSONString).getString("msg"));
            String envokeKwaiFaceVerifyUrl = verifyobj.getJSONObject("content").getString("envokeKwaiFaceVerifyUrl");
            String verifyErrorMsg = verifyobj.getJSONObject("content").getString("verifyErrorMsg");

            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mActivity, app.Prirevia360StarPM.gt(verifyErrorMsg), Toast.LENGTH_LONG).show();
                }
            });
            // The literal 13 equals REQUEST_CODE_SINGLE_KS_FaceVerify_MAIN. Because the fragment's
            // own startActivityForResult is used, the result is routed to this fragment and not
            // straight to the activity, unlike the cover picker.
            app.needExit = 13;
            Uri uri = Uri.parse(envokeKwaiFaceVerifyUrl);
            startActivityForResult(new Intent(Intent.ACTION_VIEW, uri), 13);
        } catch (Exception e) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mActivity, app.Prirevia360StarPM.gt("跳转快手人脸验证失败"), Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    public boolean isKSLive() {
        // True only in rtmp mode with "kuaishou" selected for the main platform or for the sub
        // platform. The sub selection counts even when transcoding is off.
        String nowLiveMode = nowSelLiveMode();
        if (nowLiveMode.equals("rtmp")) {
            if (star360LivePTKuaiShou.isSelected()) {
                return true;
            }
            if (star360LivePTSubKuaiShou.isSelected()) {
                return true;
            }
        }
        return false;
    }

    public WSSetGB28181 getGB28181Data() {
        // Builds the other GB28181 request shape, WSSetGB28181, from the same fields with
        // different property names. The auth ID goes to device_id, the domain to server_realm and
        // the password to server_password. As in getData_GB28181, numbers that do not parse are
        // skipped.
        WSSetGB28181 entity = new WSSetGB28181();

        if (star360LiveGB28181ChuanShuXieYiTCP.isSelected()) {
            entity.getParams().setProtocol("TCP");
        } else {
            entity.getParams().setProtocol("UDP");
        }
        try {
            entity.getParams().setDevice_port(Integer.parseInt(star360LiveGB28181BenDiSIPDuanKouText.getText().toString().trim().trim()));
        } catch (Exception e) {
        }

        entity.getParams().setServer_id(star360LiveGB28181SIPFuWuQiIDText.getText().toString().trim().trim());
        entity.getParams().setServer_realm(star360LiveGB28181SIPFuWuQiYuText.getText().toString().trim().trim());
        entity.getParams().setServer_host(star360LiveGB28181SIPFuWuQiDiZhiText.getText().toString().trim().trim());
        try {
            entity.getParams().setServer_port(Integer.parseInt(star360LiveGB28181SIPFuWuQiDuanKouText.getText().toString().trim().trim()));
        } catch (Exception e) {
        }

        entity.getParams().setSip_username(star360LiveGB28181SIPYongHuMingText.getText().toString().trim().trim());
        entity.getParams().setDevice_id(star360LiveGB28181SIPYongHuRenZhengIDText.getText().toString().trim().trim());
        entity.getParams().setServer_password(star360LiveGB28181MimaText.getText().toString().trim().trim());

        try {
            entity.getParams().setExpiration(Integer.parseInt(star360LiveGB28181ZhuCeYouXiaoQiXianText.getText().toString().trim().trim()));
        } catch (Exception e) {
        }
        try {
            entity.getParams().setHeart_beat_interval(Integer.parseInt(star360LiveGB28181XinTiaoZhouQiText.getText().toString().trim().trim()));
        } catch (Exception e) {
        }
        try {
            entity.getParams().setHeart_beat_count(Integer.parseInt(star360LiveGB28181XinTiaoChaoShiCiShuText.getText().toString().trim().trim()));
        } catch (Exception e) {
        }

        // keep the password out of the log
        SimplePropertyPreFilter logFilter = new SimplePropertyPreFilter();
        logFilter.getExcludes().add("server_password");
        Log.d("getdata", "getGB28181Data: " + JSON.toJSONString(entity, logFilter));

        return entity;
    }

    /**
     * Copies the stored settings into the controls without saving anything. The mode comes from
     * curState, the GB28181 object is applied first in every case, and the RTMP or RTSP object
     * then overwrites the shared controls when that protocol is current. updateUi(false) finishes
     * the job, so the frame rate is not forced.
     */
    public void setData(){



        setZhiBoXieYi(app.Prirevia360StarPM.curState);
        List<String>MalvListS=MalvList;
        List<Integer>MalvListValueS=MalvListValue;
        // The SRT lists are chosen for the bitrate lookups below only when nowIsSRT() is true.
        // Both pairs hold the same values, so the result differs only in which list objects are
        // indexed.
        if(app.Prirevia360StarPM.nowIsSRT()){
            MalvListS=MalvList_SRT;
            MalvListValueS=MalvListValue_SRT;
        }
        // The GB28181 settings are filled in regardless of the current protocol
        app.Prirevia360StarPM.nowIsGB28181();
        // A null GB28181 object ends the method here, which also skips the RTMP and RTSP parts and
        // the final updateUi.
        if (app.Prirevia360StarPM.star360WSGB28181 == null) {
            return;
        }
        if (app.Prirevia360StarPM.star360WSGB28181.getVideo_stitch_lut().equals("builtin_template_1")) {
            setPaiSheChangJing(star360LivePaiSheChangJing0);
        } else if (app.Prirevia360StarPM.star360WSGB28181.getVideo_stitch_lut().equals("builtin_template_2")) {
            setPaiSheChangJing(star360LivePaiSheChangJing1);
        } else if (app.Prirevia360StarPM.star360WSGB28181.getVideo_stitch_lut().equals("builtin_template_3")) {
            setPaiSheChangJing(star360LivePaiSheChangJing2);
        } else if (app.Prirevia360StarPM.star360WSGB28181.getVideo_stitch_lut().equals("builtin_template_4")) {
            setPaiSheChangJing(star360LivePaiSheChangJing3);
        }
        if (app.Prirevia360StarPM.star360WSGB28181.isStream_start_on_startup()) {
            setAutoRun(star360LiveAutoRunKaiqi);
        } else {
            setAutoRun(star360LiveAutoRunGuanbi);
        }
        if (app.Prirevia360StarPM.star360WSGB28181.getVideo_codec().toLowerCase(Locale.ROOT).equals("h265")) {
            setCodec(star360LiveCodecH265);
        } else {
            setCodec(star360LiveCodecH264);
        }
        // Resolution is applied before frame rate. setFenBianLv with true runs updateUi(true),
        // which may select 30, and the setFPS call after it restores the stored rate. A width
        // matching none of the four buttons leaves the previous resolution selected.
        if (app.Prirevia360StarPM.star360WSGB28181.VWidth() == 7680) {
            setFenBianLv(star360LiveFenBianLv8K, true);
        } else if (app.Prirevia360StarPM.star360WSGB28181.VWidth() == 5760) {
            setFenBianLv(star360LiveFenBianLv6K, true);
        } else if (app.Prirevia360StarPM.star360WSGB28181.VWidth() == 5400) {
            setFenBianLv(star360LiveFenBianLv5K, true);
        } else if (app.Prirevia360StarPM.star360WSGB28181.VWidth() == 3840) {
            setFenBianLv(star360LiveFenBianLv4K, true);
        }
        // A stored frame rate other than 20, 25, 30 or 60 leaves the selection that updateUi made
        // in place.
        if (app.Prirevia360StarPM.star360WSGB28181.VFPS() == 20) {
            setFPS(star360LiveFPS20);
        } else if (app.Prirevia360StarPM.star360WSGB28181.VFPS() == 25) {
            setFPS(star360LiveFPS25);
        } else if (app.Prirevia360StarPM.star360WSGB28181.VFPS() == 30) {
            setFPS(star360LiveFPS30);
        } else if (app.Prirevia360StarPM.star360WSGB28181.VFPS() == 60) {
            setFPS(star360LiveFPS60);
        }
        // The stored bitrate is matched by value (the Integer is unboxed). No match selects the
        // custom entry and writes whole Mb using integer division. Example: 20971520 gives "20",
        // and 15000000 gives "14".
        int bitrate = app.Prirevia360StarPM.star360WSGB28181.getVideo_bitrate();
        int mdex = -1;
        for (int i = 0; i < MalvListValueS.size(); i++) {
            if (MalvListValueS.get(i) == bitrate) {
                mdex = i;
                break;
            }
        }
        Log.d("自定义设置", MalvListValueS.size()+"setData: " + mdex);
        if (mdex != -1) {
            star360LiveMalvWV.selectIndex(mdex);
            star360LiveMalvZiDingYi.setVisibility(View.GONE);
        } else {
            star360LiveMalvWV.selectIndex(MalvListS.size() - 1);
            star360LiveMalvZiDingYi.setVisibility(View.VISIBLE);
            star360LiveMalvTextZiDingYi.setText("" + bitrate / 1024 / 1024);
        }
        // Numbers are written with "" + value, so a stored 0 shows as "0". Setting these texts
        // fires the GB28181 watchers, which accept numeric text unchanged.
        star360LiveGB28181BenDiSIPDuanKouText.setText(""+app.Prirevia360StarPM.star360WSGB28181.getClient_port());
        star360LiveGB28181SIPFuWuQiIDText.setText(app.Prirevia360StarPM.star360WSGB28181.getServer_user());
        star360LiveGB28181SIPFuWuQiDiZhiText.setText(app.Prirevia360StarPM.star360WSGB28181.getServer_host());
        star360LiveGB28181SIPFuWuQiDuanKouText.setText(""+app.Prirevia360StarPM.star360WSGB28181.getServer_port());
        star360LiveGB28181SIPYongHuMingText.setText(app.Prirevia360StarPM.star360WSGB28181.getClient_user());
        star360LiveGB28181SIPYongHuRenZhengIDText.setText(app.Prirevia360StarPM.star360WSGB28181.getAuth_username());
        star360LiveGB28181MimaText.setText(app.Prirevia360StarPM.star360WSGB28181.getAuth_passwd());
        star360LiveGB28181MimaQueRenText.setText(app.Prirevia360StarPM.star360WSGB28181.getAuth_passwd());
        star360LiveGB28181ZhuCeYouXiaoQiXianText.setText(""+app.Prirevia360StarPM.star360WSGB28181.getReg_expires());
        star360LiveGB28181XinTiaoZhouQiText.setText(""+app.Prirevia360StarPM.star360WSGB28181.getHeart_beat_interval());
        star360LiveGB28181XinTiaoChaoShiCiShuText.setText(""+app.Prirevia360StarPM.star360WSGB28181.getHeart_beat_count());
        // Only an exact "TCP" selects TCP; any other stored value, including lowercase "tcp",
        // selects UDP.
        if(app.Prirevia360StarPM.star360WSGB28181.getTransport_protocol().equals("TCP")){
            setGB28181Protocol(star360LiveGB28181ChuanShuXieYiTCP);
        }else{
            setGB28181Protocol(star360LiveGB28181ChuanShuXieYiUDP);
        }

        // When RTMP is current, its object overwrites the scene, auto-start, codec, resolution,
        // frame rate and bitrate set from the GB28181 object, and the aux value in
        // star360WSModeSelect decides the transcode switch. A null RTMP object ends the method
        // before updateUi.
        if (app.Prirevia360StarPM.nowIsRtmp()) {
            if (app.Prirevia360StarPM.star360WSRtmp == null) {
                return;
            }
            if (app.Prirevia360StarPM.star360WSRtmp.getVideo_stitch_lut().equals("builtin_template_1")) {
                setPaiSheChangJing(star360LivePaiSheChangJing0);
            } else if (app.Prirevia360StarPM.star360WSRtmp.getVideo_stitch_lut().equals("builtin_template_2")) {
                setPaiSheChangJing(star360LivePaiSheChangJing1);
            } else if (app.Prirevia360StarPM.star360WSRtmp.getVideo_stitch_lut().equals("builtin_template_3")) {
                setPaiSheChangJing(star360LivePaiSheChangJing2);
            } else if (app.Prirevia360StarPM.star360WSRtmp.getVideo_stitch_lut().equals("builtin_template_4")) {
                setPaiSheChangJing(star360LivePaiSheChangJing3);
            }
            if (app.Prirevia360StarPM.star360WSRtmp.isStream_start_on_startup()) {
                setAutoRun(star360LiveAutoRunKaiqi);
            } else {
                setAutoRun(star360LiveAutoRunGuanbi);
            }
            if (app.Prirevia360StarPM.star360WSRtmp.getVideo_codec().toLowerCase(Locale.ROOT).equals("h265")) {
                setCodec(star360LiveCodecH265);
            } else {
                setCodec(star360LiveCodecH264);
            }
            // The aux value is compared case-insensitively: "None" or "none" turns transcoding
            // off, and any other value turns it on.
            if (app.Prirevia360StarPM.star360WSModeSelect.getAux_stream().toLowerCase(Locale.ROOT).equals("none")) {
                setJiNeiZhuanMa(star360LiveJiNeiZhuanMaGuanbi);
            } else {
                setJiNeiZhuanMa(star360LiveJiNeiZhuanMaKaiqi);
            }

            // Same order as in the GB28181 part: resolution first through updateUi(true), then the
            // stored frame rate on top of it.
            if (app.Prirevia360StarPM.star360WSRtmp.VWidth() == 7680) {
                setFenBianLv(star360LiveFenBianLv8K, true);
            } else if (app.Prirevia360StarPM.star360WSRtmp.VWidth() == 5760) {
                setFenBianLv(star360LiveFenBianLv6K, true);
            } else if (app.Prirevia360StarPM.star360WSRtmp.VWidth() == 5400) {
                setFenBianLv(star360LiveFenBianLv5K, true);
            } else if (app.Prirevia360StarPM.star360WSRtmp.VWidth() == 3840) {
                setFenBianLv(star360LiveFenBianLv4K, true);
            }
            if (app.Prirevia360StarPM.star360WSRtmp.VFPS() == 20) {
                setFPS(star360LiveFPS20);
            } else if (app.Prirevia360StarPM.star360WSRtmp.VFPS() == 25) {
                setFPS(star360LiveFPS25);
            } else if (app.Prirevia360StarPM.star360WSRtmp.VFPS() == 30) {
                setFPS(star360LiveFPS30);
            } else if (app.Prirevia360StarPM.star360WSRtmp.VFPS() == 60) {
                setFPS(star360LiveFPS60);
            }


            int bitrate1 = app.Prirevia360StarPM.star360WSRtmp.getVideo_bitrate();

            int mdex1 = -1;
            for (int i = 0; i < MalvListValueS.size(); i++) {
                if (MalvListValueS.get(i) == bitrate1) {
                    mdex1 = i;
                    break;
                }
            }

            Log.d("自定义设置", MalvListValueS.size()+"setData: " + mdex1);
            if (mdex1 != -1) {
                star360LiveMalvWV.selectIndex(mdex1);
                star360LiveMalvZiDingYi.setVisibility(View.GONE);
            } else {
                star360LiveMalvWV.selectIndex(MalvListS.size() - 1);
                star360LiveMalvZiDingYi.setVisibility(View.VISIBLE);
                star360LiveMalvTextZiDingYi.setText("" + bitrate1 / 1024 / 1024);
            }

            star360LiveUrlText.setText(app.Prirevia360StarPM.star360WSRtmp.getStream_location());
            // With aux "rtmp", the sub resolution and bitrate are taken from the main stream's own
            // width and bitrate, so the sub choice equals the main one. Any other non-none value
            // reads prev_video_width and prev_video_bitrate. Example: aux "Rtmp" with main width
            // 7680 selects the 8K sub button.
            if (!app.Prirevia360StarPM.star360WSModeSelect.getAux_stream().toLowerCase(Locale.ROOT).equals("none")) {
                if (app.Prirevia360StarPM.star360WSModeSelect.getAux_stream().toLowerCase(Locale.ROOT).equals("rtmp")) {


                    if (app.Prirevia360StarPM.star360WSRtmp.VWidth() == 7680) {
                        setSubFenBianLv(star360LiveSubFenBianLv8K, true);
                    } else if (app.Prirevia360StarPM.star360WSRtmp.VWidth() == 5760) {
                        setSubFenBianLv(star360LiveSubFenBianLv6K, true);
                    } else if (app.Prirevia360StarPM.star360WSRtmp.VWidth() == 5400) {
                        setSubFenBianLv(star360LiveSubFenBianLv5K, true);
                    } else if (app.Prirevia360StarPM.star360WSRtmp.VWidth() == 3840) {
                        setSubFenBianLv(star360LiveSubFenBianLv4K, true);
                    }
                    int bitrate2 = app.Prirevia360StarPM.star360WSRtmp.getVideo_bitrate();

                    int mdex2 = -1;
                    for (int i = 0; i < MalvListValueS.size(); i++) {
                        if (MalvListValueS.get(i) == bitrate2) {
                            mdex2 = i;
                            break;
                        }
                    }

                    Log.d("自定义设置", MalvListValueS.size()+"setData: " + mdex2);
                    if (mdex2 != -1) {
                        star360LiveSubMalvWV.selectIndex(mdex2);
                        star360LiveSubMalvZiDingYi.setVisibility(View.GONE);
                    } else {
                        star360LiveSubMalvWV.selectIndex(MalvListS.size() - 1);
                        star360LiveSubMalvZiDingYi.setVisibility(View.VISIBLE);
                        star360LiveSubMalvTextZiDingYi.setText("" + bitrate2 / 1024 / 1024);
                    }
                } else {

                    // The Prev widths include the two sub-only sizes, 2680 for 3K and 1920 for 2K,
                    // the values getData_AUXRTMP writes.
                    if (app.Prirevia360StarPM.star360WSRtmp.getPrev_video_width() == 7680) {
                        setSubFenBianLv(star360LiveSubFenBianLv8K, true);
                    } else if (app.Prirevia360StarPM.star360WSRtmp.getPrev_video_width() == 5760) {
                        setSubFenBianLv(star360LiveSubFenBianLv6K, true);
                    } else if (app.Prirevia360StarPM.star360WSRtmp.getPrev_video_width() == 5400) {
                        setSubFenBianLv(star360LiveSubFenBianLv5K, true);
                    } else if (app.Prirevia360StarPM.star360WSRtmp.getPrev_video_width() == 3840) {
                        setSubFenBianLv(star360LiveSubFenBianLv4K, true);
                    } else if (app.Prirevia360StarPM.star360WSRtmp.getPrev_video_width() == 2680) {
                        setSubFenBianLv(star360LiveSubFenBianLv3K, true);
                    } else if (app.Prirevia360StarPM.star360WSRtmp.getPrev_video_width() == 1920) {
                        setSubFenBianLv(star360LiveSubFenBianLv2K, true);
                    }

                    int bitrate3 = app.Prirevia360StarPM.star360WSRtmp.getPrev_video_bitrate();

                    int mdex3 = -1;
                    for (int i = 0; i < MalvListValueS.size(); i++) {
                        if (MalvListValueS.get(i) == bitrate3) {
                            mdex3 = i;
                            break;
                        }
                    }

                    if (mdex3 != -1) {
                        star360LiveSubMalvWV.selectIndex(mdex3);
                        star360LiveSubMalvZiDingYi.setVisibility(View.GONE);
                    } else {
                        star360LiveSubMalvWV.selectIndex(MalvListS.size() - 1);
                        star360LiveSubMalvZiDingYi.setVisibility(View.VISIBLE);
                        star360LiveSubMalvTextZiDingYi.setText("" + bitrate3 / 1024 / 1024);
                    }


                }
                // The aux address is filled in only when an aux stream is configured; otherwise
                // the field keeps its current text.
                star360LiveSubUrlText.setText(app.Prirevia360StarPM.star360WSAuxRtmp.getAux_stream_location());
            }

        }


        // The RTSP part mirrors the RTMP one without aux or address handling; the address field is
        // cleared instead, as it is after an rtsp save.
        if (app.Prirevia360StarPM.nowIsRtsp()) {
            if (app.Prirevia360StarPM.star360WSRtsp == null) {
                return;
            }
            if (app.Prirevia360StarPM.star360WSRtsp.getVideo_stitch_lut().equals("builtin_template_1")) {
                setPaiSheChangJing(star360LivePaiSheChangJing0);
            } else if (app.Prirevia360StarPM.star360WSRtsp.getVideo_stitch_lut().equals("builtin_template_2")) {
                setPaiSheChangJing(star360LivePaiSheChangJing1);
            } else if (app.Prirevia360StarPM.star360WSRtsp.getVideo_stitch_lut().equals("builtin_template_3")) {
                setPaiSheChangJing(star360LivePaiSheChangJing2);
            } else if (app.Prirevia360StarPM.star360WSRtsp.getVideo_stitch_lut().equals("builtin_template_4")) {
                setPaiSheChangJing(star360LivePaiSheChangJing3);
            }
            if (app.Prirevia360StarPM.star360WSRtsp.isStream_start_on_startup()) {
                setAutoRun(star360LiveAutoRunKaiqi);
            } else {
                setAutoRun(star360LiveAutoRunGuanbi);
            }
            if (app.Prirevia360StarPM.star360WSRtsp.getVideo_codec().toLowerCase(Locale.ROOT).equals("h265")) {
                setCodec(star360LiveCodecH265);
            } else {
                setCodec(star360LiveCodecH264);
            }
            if (app.Prirevia360StarPM.star360WSRtsp.VWidth() == 7680) {
                setFenBianLv(star360LiveFenBianLv8K, true);
            } else if (app.Prirevia360StarPM.star360WSRtsp.VWidth() == 5760) {
                setFenBianLv(star360LiveFenBianLv6K, true);
            } else if (app.Prirevia360StarPM.star360WSRtsp.VWidth() == 5400) {
                setFenBianLv(star360LiveFenBianLv5K, true);
            } else if (app.Prirevia360StarPM.star360WSRtsp.VWidth() == 3840) {
                setFenBianLv(star360LiveFenBianLv4K, true);
            }
            if (app.Prirevia360StarPM.star360WSRtsp.VFPS() == 20) {
                setFPS(star360LiveFPS20);
            } else if (app.Prirevia360StarPM.star360WSRtsp.VFPS() == 25) {
                setFPS(star360LiveFPS25);
            } else if (app.Prirevia360StarPM.star360WSRtsp.VFPS() == 30) {
                setFPS(star360LiveFPS30);
            } else if (app.Prirevia360StarPM.star360WSRtsp.VFPS() == 60) {
                setFPS(star360LiveFPS60);
            }
            int bitrate1 = app.Prirevia360StarPM.star360WSRtsp.getVideo_bitrate();
            int mdex1 = -1;
            for (int i = 0; i < MalvListValueS.size(); i++) {
                if (MalvListValueS.get(i) == bitrate1) {
                    mdex1 = i;
                    break;
                }
            }
            Log.d("自定义设置", MalvListValueS.size()+"setData: " + mdex1);
            if (mdex1 != -1) {
                star360LiveMalvWV.selectIndex(mdex1);
                star360LiveMalvZiDingYi.setVisibility(View.GONE);
            } else {
                star360LiveMalvWV.selectIndex(MalvListS.size() - 1);
                star360LiveMalvZiDingYi.setVisibility(View.VISIBLE);
                star360LiveMalvTextZiDingYi.setText("" + bitrate1 / 1024 / 1024);
            }
            star360LiveUrlText.setText("");

        }

        // Re-lays the screen for the loaded state. The false flag keeps updateUi from replacing
        // the stored frame rate with 30.
        updateUi(false);


    }

    /**
     * This helper and the three below forward to the host activity, casting mActivity to
     * Star360Activity on every call.
     */
    public void showParentLoading() {
        Star360Activity star360Activity = (Star360Activity) mActivity;
        star360Activity.showLoading();
    }

    public void hideParentLoading() {
        ((Star360Activity) mActivity).hideLoading();
    }

    public void stopPlayer() {
        ((Star360Activity) mActivity).stopPlayer();
    }

    public void startPlayer() {
        ((Star360Activity) mActivity).startPlayer();
    }

    public void showLoading() {
        // Shows the local overlay and raises the audio source group above it with bringToFront.
        star360LiveZheZhao.setVisibility(View.VISIBLE);
        star360LiveYinYuanSet.bringToFront();
    }

    public void hideLoading() {
        star360LiveZheZhao.setVisibility(View.GONE);
    }

    /**
     * 保存麦克风设置
     */
    public void saveMic() {
        // Runs off the UI thread behind the shared lock. The request holds only the source and the
        // volume: "Internal" when the built-in mic button is selected, "External" otherwise, plus
        // the seek bar position. Failures are only logged, and the loading indicator is hidden in
        // every path.
        showParentLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (lock.tryLock()) {
                    try {
                        Thread.sleep(10);
                        Star360WSAudio ws = new Star360WSAudio();
                        if (star360LiveYinyuanNeizhimic.isSelected()) {
                            ws.setAudio_source("Internal");
                        } else ws.setAudio_source("External");
                        ws.setVolume(star360LiveYingLiangSeekBar.getProgress());
                        app.Prirevia360StarPM.setMic(ws);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("设置", "run:失败 ");
                    } finally {
                        lock.unlock();
                        hideParentLoading();
                    }
                } else hideParentLoading();
            }
        }).start();
    }

    /**
     * 保存直播通道
     */
    public void save() {
        // The button handlers use this form, which hides the loading indicator when the save ends.
        save(true, false);
    }

    /**
     * With isHideLoading false the indicator stays up; keyBoardHide relies on this and hides it
     * itself two seconds later. The request is built on this worker thread from the current view
     * states.
     */
    public void save(boolean isHideLoading, boolean isSharpness) {
        showParentLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (lock.tryLock()) {
                    try {
                        // The player is stopped before the device is reconfigured and restarted
                        // after every setting has been sent. A failure anywhere below restarts
                        // the player from the catch block and tells the user.
                        stopPlayer();
                        // The fixed pauses, 50 ms after stopping the player, 300 ms after the mode
                        // request and 500 ms before restarting, keep these requests apart in time.
                        // They run on the worker thread, so the UI is not blocked.
                        Thread.sleep(50);

                        //先设置模式,然后设置直播相关的东西
                        Star360WSModeSelect modeSelect = getData_ModeSelect();
                        app.Prirevia360StarPM.setModeSelect(modeSelect);
                        Thread.sleep(300);
                        String liveMode = nowSelLiveMode();
                        // Only the request for the selected mode is sent. Any mode without a
                        // branch here sends the mode selection alone.
                        if (liveMode.equals("rtsp")) {
                            Star360WSRtsp ws = getData_RTSP();
                            app.Prirevia360StarPM.setRtsp(ws);
                            // After an RTSP save, currentState_now is called and the address field
                            // is cleared on the UI thread.
                            app.Prirevia360StarPM.currentState_now();
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    star360LiveUrlText.setText("");
                                }
                            });

                        } else if (liveMode.equals("gb28181")) {
                            Star360WSGB28181 data = getData_GB28181();
                            app.Prirevia360StarPM.setGb28181(data);
                        } else if (liveMode.equals("rtmp")) {
                            // getData_AUXRTMP changes ws, so both objects are built before either
                            // is sent, and setRtmp then carries the prev_video fields.
                            Star360WSRtmp ws = getData_RTMP();
                            Star360WSAuxRtmp aux = getData_AUXRTMP(ws);
                            app.Prirevia360StarPM.setRtmp(ws);
                            app.Prirevia360StarPM.setAuxRtmp(aux);
                        }
                        Thread.sleep(500);
                        startPlayer();
                        // currentState is requested only after the player has restarted, on the
                        // success path.
                        app.Prirevia360StarPM.currentState();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("设置", "run:失败 ");
                        startPlayer();
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(mActivity, app.Prirevia360StarPM.gt("操作失败"), Toast.LENGTH_LONG).show();
                            }
                        });
                    } finally {
                        // The timestamp is stamped whether the save succeeded or failed, and the
                        // lock is always released before the indicator is hidden.
                        Star360Activity.lastUpdateBtnTime = System.currentTimeMillis();
                        lock.unlock();
                        if (isHideLoading)
                            hideParentLoading();
                    }
                } else {
                    // When the lock is busy nothing is sent; the indicator is still hidden if the
                    // caller asked for that.
                    if (isHideLoading)
                        hideParentLoading();
                }
            }
        }).start();
    }

    /**
     * 键盘显示的时候
     */
    public void keyBoardShow() {
        //记录修改前的文本
        oldTextstar360LiveMalvTextZiDingYi = star360LiveMalvTextZiDingYi.getText().toString().trim();
        // Every value is trimmed, the same way keyBoardHide trims before comparing, so leading or
        // trailing spaces alone never count as a change.
        oldTextstar360LiveUrlText = star360LiveUrlText.getText().toString().trim();
        oldTextstar360LiveSubMalvTextZiDingYi = star360LiveSubMalvTextZiDingYi.getText().toString().trim();
        oldTextstar360LiveSubUrlText = star360LiveSubUrlText.getText().toString().trim();

        oldTextstar360LiveMainKuaiShouCaptionText = star360LiveMainKuaiShouCaptionText.getText().toString().trim();
        oldTextstar360LiveSubKuaiShouCaptionText = star360LiveSubKuaiShouCaptionText.getText().toString().trim();

        oldTextstar360LiveGB28181BenDiSIPDuanKouText = star360LiveGB28181BenDiSIPDuanKouText.getText().toString().trim();
        oldTextstar360LiveGB28181SIPFuWuQiIDText = star360LiveGB28181SIPFuWuQiIDText.getText().toString().trim();
        oldTextstar360LiveGB28181SIPFuWuQiYuText = star360LiveGB28181SIPFuWuQiYuText.getText().toString().trim();
        oldTextstar360LiveGB28181SIPFuWuQiDiZhiText = star360LiveGB28181SIPFuWuQiDiZhiText.getText().toString().trim();
        oldTextstar360LiveGB28181SIPFuWuQiDuanKouText = star360LiveGB28181SIPFuWuQiDuanKouText.getText().toString().trim();
        oldTextstar360LiveGB28181SIPYongHuMingText = star360LiveGB28181SIPYongHuMingText.getText().toString().trim();
        oldTextstar360LiveGB28181SIPYongHuRenZhengIDText = star360LiveGB28181SIPYongHuRenZhengIDText.getText().toString().trim();
        oldTextstar360LiveGB28181MimaText = star360LiveGB28181MimaText.getText().toString().trim();
        oldTextstar360LiveGB28181MimaQueRenText = star360LiveGB28181MimaQueRenText.getText().toString().trim();
        oldTextstar360LiveGB28181ZhuCeYouXiaoQiXianText = star360LiveGB28181ZhuCeYouXiaoQiXianText.getText().toString().trim();
        oldTextstar360LiveGB28181XinTiaoZhouQiText = star360LiveGB28181XinTiaoZhouQiText.getText().toString().trim();
        oldTextstar360LiveGB28181XinTiaoChaoShiCiShuText = star360LiveGB28181XinTiaoChaoShiCiShuText.getText().toString().trim();
    }

    /**
     * 键盘隐藏的时候
     */
    public void keyBoardHide() {
        // An empty main custom field is refilled with the limit for the mode, 40 for srt and 80
        // otherwise, before the comparison below. Example: a field holding "25" at keyBoardShow
        // and cleared afterwards becomes "80" in rtmp, which counts as a change and leads to a
        // save.
        if (star360LiveMalvTextZiDingYi.getText().toString().trim().trim().equals(""))
            if (nowSelLiveMode().equals("srt"))
                star360LiveMalvTextZiDingYi.setText("40");
            else
                star360LiveMalvTextZiDingYi.setText("80");
        star360LiveMalvTextZiDingYi.clearFocus();
        star360LiveUrlText.clearFocus();
        star360LiveSubMalvTextZiDingYi.clearFocus();
        star360LiveSubUrlText.clearFocus();
        star360LiveMainKuaiShouCaptionText.clearFocus();
        star360LiveSubKuaiShouCaptionText.clearFocus();
        // A changed caption is saved through its own stream's SDK wrapper and followed by a bind
        // check with popup. These calls do not go through the shared lock.
        if (!star360LiveMainKuaiShouCaptionText.getText().toString().trim().equals(oldTextstar360LiveMainKuaiShouCaptionText)) {
            mainKuaiShowSDK.saveCaption(star360LiveMainKuaiShouCaptionText.getText().toString().trim());
            bindMainKaiShou(true, false);
        }
        if (!star360LiveSubKuaiShouCaptionText.getText().toString().trim().equals(oldTextstar360LiveSubKuaiShouCaptionText)) {
            subKuaiShowSDK.saveCaption(star360LiveSubKuaiShouCaptionText.getText().toString().trim());
            bindSubKaiShou(true, false);
        }

        star360LiveGB28181BenDiSIPDuanKouText.clearFocus();
        star360LiveGB28181SIPFuWuQiIDText.clearFocus();
        star360LiveGB28181SIPFuWuQiYuText.clearFocus();
        star360LiveGB28181SIPFuWuQiDiZhiText.clearFocus();
        star360LiveGB28181SIPFuWuQiDuanKouText.clearFocus();
        star360LiveGB28181SIPYongHuMingText.clearFocus();
        star360LiveGB28181SIPYongHuRenZhengIDText.clearFocus();
        star360LiveGB28181MimaText.clearFocus();
        star360LiveGB28181MimaQueRenText.clearFocus();
        star360LiveGB28181ZhuCeYouXiaoQiXianText.clearFocus();
        star360LiveGB28181XinTiaoZhouQiText.clearFocus();
        star360LiveGB28181XinTiaoChaoShiCiShuText.clearFocus();

        //保存的地方
        if (!star360LiveMalvTextZiDingYi.getText().toString().trim().equals(oldTextstar360LiveMalvTextZiDingYi)
                || !star360LiveUrlText.getText().toString().trim().equals(oldTextstar360LiveUrlText)
                || !star360LiveSubMalvTextZiDingYi.getText().toString().trim().equals(oldTextstar360LiveSubMalvTextZiDingYi)
                || !star360LiveSubUrlText.getText().toString().trim().equals(oldTextstar360LiveSubUrlText)
                || !star360LiveMainKuaiShouCaptionText.getText().toString().trim().equals(oldTextstar360LiveMainKuaiShouCaptionText)
                || !star360LiveSubKuaiShouCaptionText.getText().toString().trim().equals(oldTextstar360LiveSubKuaiShouCaptionText)
                || !star360LiveGB28181BenDiSIPDuanKouText.getText().toString().trim().equals(oldTextstar360LiveGB28181BenDiSIPDuanKouText)
                || !star360LiveGB28181SIPFuWuQiIDText.getText().toString().trim().equals(oldTextstar360LiveGB28181SIPFuWuQiIDText)
                || !star360LiveGB28181SIPFuWuQiYuText.getText().toString().trim().equals(oldTextstar360LiveGB28181SIPFuWuQiYuText)
                || !star360LiveGB28181SIPFuWuQiDiZhiText.getText().toString().trim().equals(oldTextstar360LiveGB28181SIPFuWuQiDiZhiText)
                || !star360LiveGB28181SIPFuWuQiDuanKouText.getText().toString().trim().equals(oldTextstar360LiveGB28181SIPFuWuQiDuanKouText)
                || !star360LiveGB28181SIPYongHuMingText.getText().toString().trim().equals(oldTextstar360LiveGB28181SIPYongHuMingText)
                || !star360LiveGB28181SIPYongHuRenZhengIDText.getText().toString().trim().equals(oldTextstar360LiveGB28181SIPYongHuRenZhengIDText)
                || !star360LiveGB28181MimaText.getText().toString().trim().equals(oldTextstar360LiveGB28181MimaText)
                || !star360LiveGB28181MimaQueRenText.getText().toString().trim().equals(oldTextstar360LiveGB28181MimaQueRenText)
                || !star360LiveGB28181ZhuCeYouXiaoQiXianText.getText().toString().trim().equals(oldTextstar360LiveGB28181ZhuCeYouXiaoQiXianText)
                || !star360LiveGB28181XinTiaoZhouQiText.getText().toString().trim().equals(oldTextstar360LiveGB28181XinTiaoZhouQiText)
                || !star360LiveGB28181XinTiaoChaoShiCiShuText.getText().toString().trim().equals(oldTextstar360LiveGB28181XinTiaoChaoShiCiShuText)
        ) {
            // save(false, false) keeps the indicator up, and the thread below hides it after a
            // two-second sleep, repeating the sleep if it is interrupted. One save covers every
            // changed field, because save reads all fields at once.
            save(false, false);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    while (true) {
                        try {
                            Thread.sleep(2000);
                            break;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideParentLoading();
                        }
                    });
                }
            }).start();
        }

    }

    /**
     * 保存清晰度数值
     */
    public void saveSharpness() {
        // Sends only the sharpness flag through setSharpness_Live, calling setKaiqi or setGuanbi
        // on the request params. It follows the same lock rules as saveMic and leaves the player
        // running.
        showParentLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (lock.tryLock()) {
                    try {
                        Thread.sleep(10);
                        WSSetVideoStreamingImageParam ws = new WSSetVideoStreamingImageParam(true);
                        if (star360LiveSharpnessKaiqi.isSelected()) {
                            ws.getParams().setKaiqi();
                        } else {
                            ws.getParams().setGuanbi();
                        }
                        app.Prirevia360StarPM.setSharpness_Live(ws);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("设置", "run:失败 ");
                    } finally {
                        lock.unlock();
                        hideParentLoading();
                    }
                } else hideParentLoading();
            }
        }).start();
    }

    /**
     * 设置主直播平台
     */
    public String setMainPingTai(Button chooseBtn, boolean isResetUrl) {
        // All four icons go back to their plain drawables before the chosen one gets its
        // highlighted drawable. The tag decides the rest: "kuaishou" starts a bind check without
        // popup, "facebook" and "youtube" overwrite the main address with a fixed ingest address,
        // and any other tag leaves the address alone.
        star360LivePTKuaiShou.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_kuaishou));
        star360LivePTKuaiShou.setSelected(false);

        star360LivePTFacebook.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_facebook));
        star360LivePTFacebook.setSelected(false);

        star360LivePTYoutube.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_youtube));
        star360LivePTYoutube.setSelected(false);

        star360LivePTQiTa.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_zidingyi));
        star360LivePTQiTa.setSelected(false);
        String type = chooseBtn.getTag().toString();
        if (type.equals("kuaishou")) {
            bindMainKaiShou(false, false);
            chooseBtn.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_kuaishoul));
        } else if (type.equals("facebook")) {
            chooseBtn.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_facebookl));
            star360LiveUrlText.setText("rtmps://live-360.facebook.com:443/rtmp/");
        } else if (type.equals("youtube")) {
            chooseBtn.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_youtubel));
            star360LiveUrlText.setText("rtmp://x.rtmp.youtube.com/live2");
        } else
            chooseBtn.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_zidingyil));
        chooseBtn.setSelected(true);
        // updateUi then applies the platform's effect on the address row, hiding it for "kuaishou"
        // in rtmp mode.
        updateUi();
        return chooseBtn.getTag().toString();
    }

    //endregion

    /**
     * 登录主账号
     */
    public void loginMainKaiShou() {
        // The login starts on the calling thread. A worker then blocks in waitLogin, posts the
        // toast with mUserName and the hiding of the indicator to the main looper, and after 50 ms
        // starts a bind check with popup.
        showParentLoading();
        this.mainKuaiShowSDK.login(this.mActivity);
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                Star360JcLiveFragment.this.mainKuaiShowSDK.waitLogin();
                Handler mainHandler = new Handler(Looper.getMainLooper());//新建主线程的Handler
                mainHandler.post(new Runnable() {//通过Handler发送任务到主线程
                    @Override
                    public void run() {
                        hideParentLoading();
                        Toast.makeText(mActivity, mainKuaiShowSDK.mUserName, Toast.LENGTH_LONG)
                            .show();
                    }
                });
                try {
                    Thread.sleep(50);
                } catch (Exception e) {

                }
                Star360JcLiveFragment.this.bindMainKaiShou(true, false);
            }
        });
        thread.start();
    }

    /**
     * 登录副主播账号
     */
    public void loginSubKaiShou() {
        // Same flow as loginMainKaiShou, using the sub stream's SDK wrapper and bindSubKaiShou.
        showParentLoading();
        this.subKuaiShowSDK.login(this.mActivity);
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                Star360JcLiveFragment.this.subKuaiShowSDK.waitLogin();
                Handler mainHandler = new Handler(Looper.getMainLooper());//新建主线程的Handler
                mainHandler.post(new Runnable() {//通过Handler发送任务到主线程
                    @Override
                    public void run() {
                        hideParentLoading();
                        Toast.makeText(mActivity, subKuaiShowSDK.mUserName, Toast.LENGTH_LONG)
                            .show();
                    }
                });
                try {
                    Thread.sleep(50);
                } catch (Exception e) {

                }
                Star360JcLiveFragment.this.bindSubKaiShou(true, false);
            }
        });
        thread.start();
    }

    /**
     * 设置推流平台
     *
     * @param button
     * @param requestExtend
     */
    public String setSubPingTai(Button button, boolean requestExtend) {
        // Same icon and address handling as setMainPingTai, but for the aux address. The
        // "kuaishou" bind check runs after updateUi and passes requestExtend through as
        // binDingPcKeFu.
        star360LivePTSubKuaiShou.setBackground(
            ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_kuaishou));
        star360LivePTSubKuaiShou.setSelected(false);
        star360LivePTSubFacebook.setBackground(
            ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_facebook));
        star360LivePTSubFacebook.setSelected(false);
        star360LivePTSubYoutube.setBackground(
            ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_youtube));
        star360LivePTSubYoutube.setSelected(false);
        star360LivePTSubQiTa.setBackground(
            ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_zidingyi));
        star360LivePTSubQiTa.setSelected(false);
        String pt_tag = button.getTag().toString();
        if (pt_tag.equals("kuaishou")) {
            button.setBackground(
                ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_kuaishoul));
        } else if (pt_tag.equals("facebook")) {
            button.setBackground(
                ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_facebookl));
            star360LiveSubUrlText.setText("rtmps://live-360.facebook.com:443/rtmp/");
        } else if (pt_tag.equals("youtube")) {
            button.setBackground(
                ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_youtubel));
            star360LiveSubUrlText.setText("rtmp://x.rtmp.youtube.com/live2");
        } else {
            button.setBackground(
                ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_zidingyil));
        }
        button.setSelected(true);
        updateUi();
        //区分副主播上快手
        if (pt_tag.equals("kuaishou")) {
            bindSubKaiShou(false, requestExtend);
        }
        return button.getTag().toString();
    }

    /**
     * 设置安装方式
     *
     * @param button
     * @return
     */
    public String setAnZhuangFangShi(Button button) {
        // Selection only; the two @OnClick handlers send the orientation afterwards through
        // saveAnZhuangFangXiang, while bindUI only selects without sending.
        star360LiveAnZhuangFangShi0.setSelected(false);
        star360LiveAnZhuangFangShi1.setSelected(false);
        star360LiveAnZhuangFangShi0.setBackground(
            ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        star360LiveAnZhuangFangShi1.setBackground(
            ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        button.setBackground(
            ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        button.setSelected(true);
        return button.getTag().toString();
    }

    /**
     * 查询文件路径
     *
     * @param aContext
     * @param aUri
     * @return
     */
    public String parseFilePath(Activity aContext, Uri aUri) {
        // Reads the DATA column of the first row for aUri. Any exception, such as a null cursor,
        // an empty result or a missing column, is logged, and the method returns null. The cursor
        // is closed whenever it was opened.
        Cursor aCursor = null;
        String aResult = null;
        String mImagePath = null;
        String[] mCursorColumn = {MediaStore.Images.Media.DATA};
        try {
            aCursor = aContext.getContentResolver().query(aUri, mCursorColumn, null, null, null);
            aCursor.moveToFirst();
            mImagePath = aCursor.getString(aCursor.getColumnIndex(mCursorColumn[0]));
            aResult = mImagePath;
        } catch (Exception ex) {
            Log.e("AllInSdkUtil", ex.getMessage());
        } finally {
            if (aCursor != null) {
                aCursor.close();
            }
        }
        return aResult;
    }

    /**
     * 显示隐藏密码
     */
    public void showHideMima(EditText subMimaText, View view) {
        // Toggles on the input type. Anything other than hidden password (text plus password
        // variation, or the bare password variation) is switched to hidden with the kejian icon,
        // and a hidden field is switched to TYPE_TEXT_VARIATION_VISIBLE_PASSWORD with the bukejian
        // icon. Example: hidden goes to visible, and the next click sees visible as not hidden and
        // hides it again.
        if (subMimaText.getInputType() != (InputType.TYPE_CLASS_TEXT
            | InputType.TYPE_TEXT_VARIATION_PASSWORD)
            && subMimaText.getInputType() != InputType.TYPE_TEXT_VARIATION_PASSWORD) {
            subMimaText.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ((Button) view).setBackground(
                ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_kejian));
        } else {
            subMimaText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            ((Button) view).setBackground(
                ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_bukejian));
        }
    }

    /**
     * 绑定主账号
     */
    public void bindMainKaiShou(boolean showPop, boolean binDingPcKeFu) {
        // The runnable receives binDingPcKeFu before showPop, the reverse of this method's
        // parameter order. Each call starts a new thread, with no lock.
        new Thread(new MainBindCheckRunnable(this, binDingPcKeFu, showPop)).start();
    }

    /**
     * 设置音源
     */
    public String setYinYuan(Button button) {
        // Runs updateUi, so the volume row follows the new source at once; saveMic is left to the
        // caller.
        star360LiveYinyuanNeizhimic.setSelected(false);
        star360LiveYinyuanLinein.setSelected(false);
        star360LiveYinyuanNeizhimic.setBackground(
            ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        star360LiveYinyuanLinein.setBackground(
            ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        button.setBackground(
            ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        button.setSelected(true);
        updateUi();
        return button.getTag().toString();
    }

    /**
     * ButterKnife wires these two handlers during onCreateView; each selects its mounting button
     * and then sends the orientation.
     */
    @OnClick(R.id.star360LiveAnZhuangFangShi0)
    public void onstar360LiveAnZhuangFangShi0Click(View view) {
        setAnZhuangFangShi(star360LiveAnZhuangFangShi0);
        saveAnZhuangFangXiang();
    }

    @OnClick(R.id.star360LiveAnZhuangFangShi1)
    public void onstar360LiveAnZhuangFangShi1Click(View view) {
        setAnZhuangFangShi(star360LiveAnZhuangFangShi1);
        saveAnZhuangFangXiang();
    }

    /**
     * 更改安装方式
     */
    public void saveAnZhuangFangXiang() {
        // Button 0 sends both reverse flags false and button 1 sends both true; bindUI reads back
        // only vertical_reverse to pick the button. The same tryLock rules as saveMic apply.
        showParentLoading();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (lock.tryLock()) {
                    try {
                        Thread.sleep(10);
                        Star360WSStitchTransform star360WSStitchTransform;
                        star360WSStitchTransform = new Star360WSStitchTransform();
                        if (star360LiveAnZhuangFangShi0.isSelected()) {
                            star360WSStitchTransform.setVertical_reverse(false);
                            star360WSStitchTransform.setHorizontal_reverse(false);
                        } else {
                            star360WSStitchTransform.setVertical_reverse(true);
                            star360WSStitchTransform.setHorizontal_reverse(true);
                        }
                        app.Prirevia360StarPM
                            .setAnZhuangFangShi(star360WSStitchTransform);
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
        });
        thread.start();
    }

    /**
     * 绑定副主播
     */
    public void bindSubKaiShou(boolean showPop, boolean binDingPcKeFu) {
        // Same argument swap as in bindMainKaiShou, here using SubBindCheckRunnable for the sub
        // stream's account.
        new Thread(new SubBindCheckRunnable(this, binDingPcKeFu, showPop)).start();
    }

    public void checkKuaishouAndSave() {

    }

}
