package com.prirevia.prirevia360star.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.google.zxing.integration.android.IntentIntegrator;
import com.prirevia.anywhere.CustomApplication;
import com.prirevia.anywhere.R;
import com.prirevia.prirevia360star.mainactivity.ScanActivity;
import com.prirevia.prirevia360star.mainactivity.Star360Activity;
import com.prirevia.prirevia360star.otherview.LiveModeAutoLocateHorizontalView;
import com.prirevia.prirevia360star.otherview.LiveModeListAdapter;
import com.prirevia.prirevia360star.otherview.WheelView;
import com.prirevia.prirevia360star.tool.KuaiShowSDK2;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings screen for live streaming. Each option is a group of buttons, a wheel or a text field.
 * A click applies the choice through a set* method and then stores it with save(), saveMic() or
 * saveSharpness(), depending on the option.
 */
public class Star360JcLiveFragment extends Fragment {

    /**
     * Display labels for the live mode selector. The adapter shows this list.
     */
    List<String> LiveModeList;
    /**
     * Values that match LiveModeList entry for entry. A selector position indexes both lists, so
     * they must always have the same length and order.
     */
    List<String> LiveModeListValue;
    /**
     * Wheel labels. The list has six entries; the last one, at index 5, is the custom entry.
     */
    List<String> MalvList;
    /**
     * Values for wheel indexes 0 to 4 only. Index 5 (custom) has no entry here, so a lookup by
     * wheel position must handle 5 separately or it goes out of range.
     */
    List<Integer> MalvListValue;
    /**
     * Same five values as MalvListValue, in the same order.
     */
    List<Integer> MalvListValue_SRT;
    /**
     * Same six labels as MalvList. The wheels built in onCreateView use MalvList, not this list.
     */
    List<String> MalvList_SRT;

    CustomApplication app;

    protected Activity mActivity;

    /**
     * Used only by the main stream bind, unbind and login actions. The sub stream has its own
     * instance, created with a different name.
     */
    KuaiShowSDK2 mainKuaiShowSDK;

    /**
     * Filled by ButterKnife.bind in onCreateView, not by findViewById. It must not be used before
     * that call.
     */
    @BindView(R.id.star360LiveAnZhuangFangShi0)
    Button star360LiveAnZhuangFangShi0;
    Button star360LiveAutoRunGuanbi;
    Button star360LiveAutoRunKaiqi;
    TextView star360LiveAutoRunTitle;
    ImageButton star360LiveBtnMixSteadyAlert;
    Button star360LiveBtnSubUrlSaoYiSao;
    Button star360LiveBtnUrlSaoYiSao;

    ConstraintLayout star360LiveCodec;
    ConstraintLayout star360LiveCodecAux;
    Button star360LiveCodecAuxH264;
    Button star360LiveCodecAuxH265;
    Button star360LiveCodecH264;
    Button star360LiveCodecH265;

    ConstraintLayout star360LiveFPS;
    Button star360LiveFPS20;
    Button star360LiveFPS25;
    Button star360LiveFPS30;
    Button star360LiveFPS60;
    ConstraintLayout star360LiveFPSHdmi;
    Button star360LiveFPSHdmi30;
    Button star360LiveFPSHdmi60;

    ConstraintLayout star360LiveFenBianLv;
    Button star360LiveFenBianLv4K;
    Button star360LiveFenBianLv5K;
    Button star360LiveFenBianLv6K;
    Button star360LiveFenBianLv8K;
    ConstraintLayout star360LiveFenBianLvHdmi;
    Button star360LiveFenBianLvHdmi2K169;
    Button star360LiveFenBianLvHdmi2K21;
    Button star360LiveFenBianLvHdmi4K169;
    Button star360LiveFenBianLvHdmi4K21;

    TextView star360LiveGB28181BanBenXieYiLabel;
    TextView star360LiveGB28181BenDiSIPDuanKouLabel;
    EditText star360LiveGB28181BenDiSIPDuanKouText;
    TextView star360LiveGB28181ChuanShuXieYiLabel;
    Button star360LiveGB28181ChuanShuXieYiTCP;
    Button star360LiveGB28181ChuanShuXieYiUDP;
    LinearLayout star360LiveGB28181Layout;
    Button star360LiveGB28181MimaButton;
    TextView star360LiveGB28181MimaLabel;
    Button star360LiveGB28181MimaQueRenButton;
    TextView star360LiveGB28181MimaQueRenLabel;
    EditText star360LiveGB28181MimaQueRenText;
    EditText star360LiveGB28181MimaText;
    TextView star360LiveGB28181SIPFuWuQiDiZhiLabel;
    EditText star360LiveGB28181SIPFuWuQiDiZhiText;
    TextView star360LiveGB28181SIPFuWuQiDuanKouLabel;
    EditText star360LiveGB28181SIPFuWuQiDuanKouText;
    TextView star360LiveGB28181SIPFuWuQiIDLabel;
    EditText star360LiveGB28181SIPFuWuQiIDText;
    TextView star360LiveGB28181SIPFuWuQiYuLabel;
    EditText star360LiveGB28181SIPFuWuQiYuText;
    TextView star360LiveGB28181SIPYongHuMingLabel;
    EditText star360LiveGB28181SIPYongHuMingText;
    TextView star360LiveGB28181SIPYongHuRenZhengIDLabel;
    EditText star360LiveGB28181SIPYongHuRenZhengIDText;
    TextView star360LiveGB28181XinTiaoChaoShiCiShuLabel;
    TextView star360LiveGB28181XinTiaoChaoShiCiShuLabel2;
    EditText star360LiveGB28181XinTiaoChaoShiCiShuText;
    TextView star360LiveGB28181XinTiaoZhouQiLabel;
    TextView star360LiveGB28181XinTiaoZhouQiLabel2;
    EditText star360LiveGB28181XinTiaoZhouQiText;
    TextView star360LiveGB28181ZhuCeYouXiaoQiXianLabel;
    TextView star360LiveGB28181ZhuCeYouXiaoQiXianLabel2;
    EditText star360LiveGB28181ZhuCeYouXiaoQiXianText;

    ConstraintLayout star360LiveJiNeiPinJie;
    Button star360LiveJiNeiZhuanMaGuanbi;
    Button star360LiveJiNeiZhuanMaKaiqi;

    /**
     * Also filled by ButterKnife.bind. It is relabelled later in the notZh branch.
     */
    @BindView(R.id.star360LiveLblAnZhuangFangShi)
    TextView star360LiveLblAnZhuangFangShi;
    TextView star360LiveLblCode;
    TextView star360LiveLblCodecAux;
    TextView star360LiveLblFPS;
    TextView star360LiveLblFPSHdmi;
    TextView star360LiveLblFenBianLv;
    TextView star360LiveLblFenBianLvHdmi;
    TextView star360LiveLblJiNeiZhuanMa;


    // Builds the live streaming screen: finds the views, attaches their listeners and applies default settings.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // mActivity must already be set when the view is created, because it is dereferenced
        // before anything else here.
        app = (CustomApplication) mActivity.getApplication();
        // Two separate SDK objects, named "mainKS2" and "subKS2". The main and sub stream controls
        // each talk only to their own instance.
        mainKuaiShowSDK = new KuaiShowSDK2(mActivity, "mainKS2");
        subKuaiShowSDK = new KuaiShowSDK2(mActivity, "subKS2");


        View view = inflater.inflate(R.layout.star360_fragment_star360_jc_live, container, false);

        // Must run before setAnZhuangFangShi and the notZh relabelling. Both use the two @BindView
        // fields, which stay null until this call.
        ButterKnife.bind(this, view);

        // Both lists are rebuilt on every view creation, so repeated creation never leaves
        // duplicate entries behind.
        LiveModeList = new ArrayList<String>();
        LiveModeListValue = new ArrayList<String>();
        // With notZh there are two modes (rtmp, rtsp). Otherwise there are three (rtmp, rtsp,
        // gb28181). The GB28181 settings layout is hidden in the notZh branch further down to
        // match.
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
        // This listener refers to star360LiveYingPin, which is only looked up further down in this
        // method. That is fine, because touch callbacks run only after onCreateView has returned.
        star360LiveYingLiangSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A progress of 0 switches the button to the "star360_btn_yinpinl" tag and
                // drawable; any other value switches it to "star360_btn_yinpin". The
                // star360LiveYingPin click handler compares against these exact tag strings.
                if (star360LiveYingLiangSeekBar.getProgress() == 0) {
                    star360LiveYingPin.setTag("star360_btn_yinpinl");
                    star360LiveYingPin.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_yinpinl));
                } else {
                    star360LiveYingPin.setTag("star360_btn_yinpin");
                    star360LiveYingPin.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_yinpin));
                }

                // Saved only when the drag ends. onProgressChanged does nothing, so intermediate
                // positions are never stored.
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


        LiveModeListAdapter la = new LiveModeListAdapter(mActivity, LiveModeList);
        star360LiveMoShiSelect.setAdapter(la);
        star360LiveMoShiSelect.setOnSelectedPositionChangedListener(new LiveModeAutoLocateHorizontalView.OnSelectedPositionChangedListener() {
            @Override
            public void selectedPositionChanged(int position) {
                // position comes from the adapter over LiveModeList and is used to index
                // LiveModeListValue. This only works while both lists keep the same order.
                setZhiBoXieYi(LiveModeListValue.get(position));


                // For rtmp, both URL fields are refilled from the stored rtmp settings. Switching
                // modes therefore replaces whatever the user typed there.
                if (nowSelLiveMode().equals("rtmp")) {
                    star360LiveUrlText.setText(app.Prirevia360StarPM.star360WSRtmp.getStream_location());
                    star360LiveSubUrlText.setText(app.Prirevia360StarPM.star360WSAuxRtmp.getAux_stream_location());
                } else {
                    nowSelLiveMode().equals("srt");
                }

                // isShown() is false until the view and all its parents are attached and visible.
                // Position changes during setup therefore do not trigger a save.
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

                // Main URL scan. Request code 138 identifies the main stream and 139 identifies
                // the sub stream, so the activity result for a scan can be routed to the right
                // field.
                IntentIntegrator integrator = new IntentIntegrator((Star360Activity) mActivity);

                integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);

                integrator.setCaptureActivity(ScanActivity.class);

                integrator.setPrompt("");
                // Camera 0, no beep and an empty prompt. The scan screen is ScanActivity, not the
                // library default.
                integrator.setCameraId(0);
                integrator.setBeepEnabled(false);
                integrator.setRequestCode(138);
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
                integrator.setRequestCode(139);
                integrator.initiateScan();

            }
        });

        star360LiveGB28181MimaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

                // The tag "haveBind" marks a bound account: a click unbinds it and resets the
                // display, and any other tag starts login. The tag must be set before the first
                // click, because a null tag throws here.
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
                // Without storage access, a toast is shown first. After 2000 ms the check is
                // repeated with true on the UI thread. The sleep runs on a separate thread so the
                // UI thread is never blocked.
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

                            // The delayed call is posted back with runOnUiThread, because the
                            // worker thread must not touch the activity directly.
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

                    // app.needExit receives the same value as the request code: 11 for the main
                    // picture here and 12 for the sub picture below. Both numbers must change
                    // together.
                    app.needExit = 11;

                    mActivity.startActivityForResult(getPicasso, 11);
                }
            }
        });


        // Mirrors the main picture handler above, but uses request code 12 and the same value in
        // app.needExit.
        star360LiveSubKuaiShouIMGOPT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

                    app.needExit = 12;

                    mActivity.startActivityForResult(getPicasso, 12);
                }
            }
        });

        // Every main platform button shares one flow: mark the chosen button, then save. The sub
        // stream buttons below follow the same pattern with setSubPingTai.
        star360LivePTKuaiShou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // All four scene buttons start hidden. A button gets a tag and a click handler only when
        // the matching built-in template exists.
        star360LivePaiSheChangJing0.setVisibility(View.GONE);
        star360LivePaiSheChangJing1.setVisibility(View.GONE);
        star360LivePaiSheChangJing2.setVisibility(View.GONE);
        star360LivePaiSheChangJing3.setVisibility(View.GONE);


        // Each step of the template chain can be null: the template info, the template set or the
        // single template. When any of them is missing, that button keeps no tag and no listener.
        if (app.Prirevia360StarPM.star360WSTemplateInfo != null
                && app.Prirevia360StarPM.star360WSTemplateInfo.getAll_template() != null
                && app.Prirevia360StarPM.star360WSTemplateInfo.getAll_template().getBuiltin_template_1() != null) {
            star360LivePaiSheChangJing0.setVisibility(View.VISIBLE);
            star360LivePaiSheChangJing0.setTag("builtin_template_1");
            // The Chinese display name is set first. With notZh it is overwritten on the next line
            // by the English name.
            star360LivePaiSheChangJing0.setText(app.Prirevia360StarPM.star360WSTemplateInfo.getAll_template().getBuiltin_template_1().getDisplay_name_cn());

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

            // Each listener has its own counter, and the counter is never reset. Only the second
            // touch of the field's lifetime requests focus.
            int touch_flag = 0;

            // Requests focus on the second touch only.
            @Override

            public boolean onTouch(View v, MotionEvent event) {

                touch_flag++;
                if (touch_flag == 2) {

                    star360LiveMalvTextZiDingYi.requestFocus();

                }
                // Returning false leaves the touch unconsumed, so the EditText still handles it
                // normally, including cursor placement and keyboard.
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


        // Labels and byte values line up by index. 1024 * 1024 = 1,048,576 for "1Mb", 2048 * 1024
        // = 2,097,152 for "2Mb", 4096 * 1024 = 4,194,304 for "4Mb", 1024 * 10240 = 10,485,760 (10
        // × 1,048,576) for "10Mb", and 4096 * 10240 = 41,943,040 (40 × 1,048,576) for "40Mb".
        MalvList = new ArrayList<String>();
        MalvList.add("1Mb");
        MalvList.add("2Mb");
        MalvList.add("4Mb");

        MalvList.add("10Mb");
        MalvList.add("40Mb");
        // Index 5 is the custom entry. Its value comes from the text field next to the wheel, not
        // from MalvListValue.
        MalvList.add(app.Prirevia360StarPM.gt("自定义"));//5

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
                setYinPing((Button) v);

                // The tag is read after setYinPing has run, so the slider follows the button's new
                // state: 100 for "star360_btn_yinpin" and 0 otherwise.
                if (star360LiveYingPin.getTag().equals("star360_btn_yinpin")) {

                    star360LiveYingLiangSeekBar.setProgress(100);

                } else {

                    star360LiveYingLiangSeekBar.setProgress(0);

                }

                // setProgress from code does not call onStopTrackingTouch, so this save is the
                // only one for a button click.
                saveMic();
            }
        });
        // The custom field starts hidden and the wheel starts at index 0 ("1Mb"). The visibility
        // checks in the wheel listener decide when the field appears.
        star360LiveMalvZiDingYi.setVisibility(View.GONE);
        star360LiveMalvWV.setItems(MalvList);
        star360LiveMalvWV.selectIndex(0);
        star360LiveMalvWV.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onWheelItemSelected(WheelView view, int position) {


                Log.d("滑动选中", "onWheelItemSelected: " + view.getItems().get(position));


                // Final selection updates the custom field's visibility, re-checks its text and
                // then saves. The visibility check has to come first so the text check sees the
                // current state.
                checkShowAnywhereLiveMalvTextZiDingYi();

                checkAnywhereLiveMalvTextZiDingYi();

                save();
            }

            @Override
            public void onWheelItemChanged(WheelView view, int position) {
                Log.d("滑动选中", "onWheelItemChanged: " + view.getItems().get(position));


                // While the wheel is still moving, only visibility changes and nothing is saved.
                checkShowAnywhereLiveMalvTextZiDingYi();
            }
        });

        star360LiveSubMalvZiDingYi.setVisibility(View.GONE);
        // The sub wheel uses the same label list as the main wheel, so index 5 is the custom entry
        // here too.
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
                setSharpness((Button) v);
                // Sharpness has its own store call, saveSharpness(), instead of save().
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
                setFPS((Button) v);

                // Only the 20 and 30 buttons call updateUi(false) between setFPS and save. The 25
                // and 60 buttons go straight to save.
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

        // The sub stream has six options (8K down to 2K), while the main stream has four (8K down
        // to 4K).
        star360LiveSubFenBianLv8K.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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


                // Empty or whitespace-only text is left alone, so the field can be cleared. Any
                // text that parseInt rejects is replaced by "0". That includes letters and values
                // over 2147483647, such as "3000000000". "-5" and "+5" parse and are kept.
                if (!star360LiveGB28181BenDiSIPDuanKouText.getText().toString().trim().trim().equals("")) {
                    try {
                        Integer.parseInt(star360LiveGB28181BenDiSIPDuanKouText.getText().toString().trim().trim());
                    } catch (NumberFormatException e) {
                        System.out.println(e);
                        // setText re-enters this watcher once. The new "0" parses, so the
                        // recursion stops after that one pass.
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

        // The HDMI resolution, frame rate and wheel sections all start hidden. Nothing in this
        // method shows them again.
        star360LiveFenBianLvHdmi.setVisibility(View.GONE);

        star360LiveFPSHdmi.setVisibility(View.GONE);

        star360LiveMalvHdmi.setVisibility(View.GONE);
        star360LiveMalvHdmiZiDingYi.setVisibility(View.GONE);


        // The HDMI wheel shares MalvList with the other wheels, so index 5 is the custom entry and
        // has no value in MalvListValue.
        star360LiveMalvHdmiWV.setItems(MalvList);
        star360LiveMalvHdmiWV.selectIndex(0);
        star360LiveMalvHdmiWV.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onWheelItemSelected(WheelView view, int position) {


                Log.d("滑动选中", "onWheelItemSelected: " + view.getItems().get(position));


                // Same order as the main wheel: visibility first, then the text check, then save.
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
        setSubPingTai(star360LivePTSubQiTa, false);

        // Defaults to the first scene button. It only has a tag when builtin_template_1 exists.
        setPaiSheChangJing(star360LivePaiSheChangJing0);


        setZhiBoXieYi("rtmp");


        // setAnZhuangFangShi depends on star360LiveAnZhuangFangShi0, which only ButterKnife.bind
        // sets.
        setAutoRun(star360LiveAutoRunKaiqi);
        setAnZhuangFangShi(star360LiveAnZhuangFangShi0);

        setJiNeiZhuanMa(star360LiveJiNeiZhuanMaGuanbi);

        setFenBianLv(star360LiveFenBianLv8K, true);
        setFPS(star360LiveFPS20);

        setFenBianLvHdmi(star360LiveFenBianLvHdmi4K21, false);
        setFPSHdmi(star360LiveFPSHdmi30);


        setMixSteady(star360LiveMixSteadyGuanbi);

        setSharpness(star360LiveSharpnessGuanbi);

        // bindUI runs on a new thread, after the defaults above are applied. Any view change it
        // makes has to be posted to the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                bindUI();
            }
        }).start();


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
            // Matches the two-entry mode list built for notZh, which has no GB28181 option.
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
            star360LiveAnZhuangFangShi0.setText(app.Prirevia360StarPM.gt("倒装"));
        }


        // On StarLight cameras the sharpness row is hidden, while its default state is still
        // applied above.
        if (app.CurrentCam.isStarLight()) {
            star360LiveSharpness.setVisibility(View.GONE);
        }


        // Hides image stabilisation when the camera has no calibration file.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The check runs on its own thread with the camera's IP and ws HTTP port. If it
                // fails, only the visibility change is posted to the UI thread. If it passes, the
                // row keeps its layout visibility.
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


}
