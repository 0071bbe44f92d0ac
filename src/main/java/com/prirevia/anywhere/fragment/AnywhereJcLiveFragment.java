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
import com.prirevia.anywhere.otherview.LiveModeAutoLocateHorizontalView;
import com.prirevia.anywhere.otherview.WheelView;
import com.prirevia.anywhere.tool.KuaiShowSDK2;
import com.prirevia.anywhere.tool.NonReentrantLock;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link AnywhereJcLiveFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AnywhereJcLiveFragment extends Fragment {

    private CustomApplication app;
    private String oldTextanywhereLiveUrlText;
    private String oldTextanywhereLiveCodeText;
    private String oldTextanywhereLiveSubUrlText;
    private String oldTextanywhereLiveSubCodeText;
    private String oldTextanywhereLiveSubKuaiShouCaptionText;
    private String oldTextanywhereLiveMainKuaiShouCaptionText;
    private String oldTextanywhereLiveMalvTextZiDingYi;
    private String oldTextanywhereLiveSubMalvTextZiDingYi;
    List<String> MalvList;
    List<Integer> MalvListValue;
    List<String> LiveModeList;
    List<String> LiveModeListValue;
    List<String> MalvList_SRT;
    List<Integer> MalvListValue_SRT;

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

    private KuaiShowSDK2 mainKuaiShowSDK;
    private KuaiShowSDK2 subKuaiShowSDK;
    private String mLastMainUrl;
    private String mLastSubUrl;
    private String mLastMainCode;
    private String mLastSubCode;
    private String mLastMainSrtUrl;
    private String mLastSubSrtUrl;
    /**
     * The lock is public, so code outside this fragment can take it as well. lockBind below is
     * private and can only be reached from inside this fragment.
     */
    public NonReentrantLock lock = new NonReentrantLock();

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
    LiveModeAutoLocateHorizontalView anywhereLiveMoShiSelect;

    Button anywhereLiveMainKuaiShouUserInfoOPT;
    Button anywhereLiveSubKuaiShouUserInfoOPT;
    TextView anywhereLiveMainKuaiShouUserInfoText;
    TextView anywhereLiveMainKuaiShouUserInfoText2;
    TextView anywhereLiveSubKuaiShouUserInfoText;
    TextView anywhereLiveSubKuaiShouUserInfoText2;



    /**
     * The activity field is protected, so it can be reached from subclasses and from other classes
     * in this package as well as from this fragment.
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

    private NonReentrantLock lockBind = new NonReentrantLock();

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

    /**
     * The same keys are used for writing in newInstance and for reading in onCreate. If one side
     * is renamed without the other, the parameters are silently read back as null.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * These request codes are public so other classes can compare against them. Their values must
     * stay distinct from each other so a returned result can be matched to exactly one request.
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
        // The instance comes from the public no-argument constructor, which is also what the
        // framework calls when it recreates the fragment, so the parameters are carried in the
        // arguments Bundle and not in constructor arguments.
        AnywhereJcLiveFragment fragment = new AnywhereJcLiveFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // setArguments must run before the fragment is attached to a host. Calling it here on a
        // brand-new instance keeps that rule. The Bundle is then restored with the fragment, so
        // mParam1 and mParam2 come back after recreation.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The framework requires the super call. Leaving it out makes the fragment fail at runtime
        // with SuperNotCalledException.
        super.onCreate(savedInstanceState);
        // getArguments() returns null when the fragment was made with the plain constructor
        // instead of newInstance. In that case mParam1 and mParam2 stay null, so any later reader
        // of them must accept null.
        if (getArguments() != null) {
            // Bundle.getString returns null for a missing key, so a Bundle without these keys also
            // leaves the fields null.
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

}
