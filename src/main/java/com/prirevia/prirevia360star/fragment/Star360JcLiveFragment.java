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

/**
 * Settings screen for live streaming, with controls for the main stream, the sub stream, auto run,
 * audio and GB28181 registration. View fields without an annotation are Java defaults, so they
 * stay null until code assigns them.
 */
public class Star360JcLiveFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";

    private static final String ARG_PARAM2 = "param2";

    private static final String ARG_PARAM23 = "ARG_PARAM23";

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

    public NonReentrantLock lock = new NonReentrantLock();

    CustomApplication app;

    private static final String APP_ID = "YOUR_KUAISHOU_APP_ID";

    int p1 = 0;
    int p2 = 67;
    int p3 = 134;

    List<String> MalvList;
    List<Integer> MalvListValue;
    List<Integer> MalvListValue_SRT;
    List<String> MalvList_SRT;

    List<String> LiveModeList;
    List<String> LiveModeListValue;

    /**
     * ButterKnife fills only fields marked with BindView, and it cannot write private or static
     * fields, so these three must stay package-private or wider.
     */
    @BindView(R.id.star360LiveAnZhuangFangShi0)
    Button star360LiveAnZhuangFangShi0;
    @BindView(R.id.star360LiveAnZhuangFangShi1)
    Button star360LiveAnZhuangFangShi1;
    @BindView(R.id.star360LiveLblAnZhuangFangShi)
    TextView star360LiveLblAnZhuangFangShi;

    LiveModeAutoLocateHorizontalView star360LiveMoShiSelect;

    Button star360LivePaiSheChangJing0;
    Button star360LivePaiSheChangJing1;
    Button star360LivePaiSheChangJing2;
    Button star360LivePaiSheChangJing3;

    ConstraintLayout star360LiveMixSteady;
    Button star360LiveMixSteadyGuanbi;
    Button star360LiveMixSteadyKaiqi;
    ImageButton star360LiveBtnMixSteadyAlert;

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
    Button star360LiveJiNeiZhuanMaKaiqi;
    Button star360LiveJiNeiZhuanMaGuanbi;

    ConstraintLayout star360LivePT;
    Button star360LivePTYoutube;
    Button star360LivePTFacebook;
    Button star360LivePTKuaiShou;
    Button star360LivePTQiTa;

    Button star360LiveAutoRunKaiqi;
    Button star360LiveAutoRunGuanbi;
    ConstraintLayout star360LiveYinLiang;
    SeekBar star360LiveYingLiangSeekBar;
    Button star360LiveYingPin;
    Button star360LiveYinyuanLinein;
    Button star360LiveYinyuanNeizhimic;
    LinearLayout star360LiveYinYuanSet;

    ConstraintLayout star360LiveMainStream;

    ConstraintLayout star360LiveMainKuaiShou;
    Button star360LiveMainKuaiShouUserInfoOPT;
    TextView star360LiveMainKuaiShouUserInfoText;
    TextView star360LiveMainKuaiShouUserInfoText2;

    EditText star360LiveMainKuaiShouCaptionText;
    TextView star360LiveMainKuaiShouCaptionLabel;
    public ImageView star360LiveMainKuaiShouIMGOPT;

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

    TextView star360LiveGB28181MimaLabel;
    EditText star360LiveGB28181MimaText;
    Button star360LiveGB28181MimaButton;

    TextView star360LiveGB28181MimaQueRenLabel;
    EditText star360LiveGB28181MimaQueRenText;
    Button star360LiveGB28181MimaQueRenButton;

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

    ConstraintLayout star360LiveZheZhao;
    LinearLayout star360LiveSet1;

    /**
     * Video cover request codes, one per stream, so a returned result can be matched to the stream
     * that asked for it. All four request codes declared here, 11 to 14, must stay distinct from
     * each other.
     */
    public static final int REQUEST_CODE_SINGLE_VIDEO_COVER_MAIN = 11;
    public static final int REQUEST_CODE_SINGLE_VIDEO_COVER_SUB = 12;

    // 快手人脸识别申请通道号
    public static final int REQUEST_CODE_SINGLE_KS_FaceVerify_MAIN = 13;
    public static final int REQUEST_CODE_SINGLE_KS_FaceVerify_SUB = 14;

    /**
     * A separate lock object from lock, so holding one does not hold the other.
     */
    NonReentrantLock lockBind = new NonReentrantLock();

    ScrollView star360LiveSV;

    TextView star360LiveMainStreamTitle;

    LinearLayout star360LiveSubStreamLayout;

    TextView star360LiveSubStreamTitle;

    TextView star360LiveAutoRunTitle;

    LinearLayout star360LiveGB28181Layout;

    /**
     * Builds the fragment through a factory instead of a constructor with parameters. Android
     * recreates fragments through the no-argument constructor and restores only their arguments
     * and saved state, so values must travel in the arguments Bundle to survive recreation.
     */
    public static Star360JcLiveFragment newInstance(String param1, String param2) {
        Star360JcLiveFragment fragment = new Star360JcLiveFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call is required; Android throws if a fragment's onCreate skips it.
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was made without newInstance, and mParam1 and
        // mParam2 then keep their default null. A key missing from the Bundle also makes getString
        // return null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

}
