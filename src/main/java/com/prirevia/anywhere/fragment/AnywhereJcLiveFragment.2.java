package com.prirevia.anywhere.fragment;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import com.google.zxing.integration.android.IntentIntegrator;
import com.prirevia.anywhere.CustomApplication;
import com.prirevia.anywhere.R;
import com.prirevia.anywhere.mainactivity.AnyWhereActivity;
import com.prirevia.anywhere.mainactivity.ScanActivity;
import com.prirevia.anywhere.otherview.LiveModeAutoLocateHorizontalView;
import com.prirevia.anywhere.otherview.LiveModeListAdapter;
import com.prirevia.anywhere.otherview.WheelView;
import com.prirevia.anywhere.tool.KuaiShowSDK2;

import java.util.ArrayList;
import java.util.List;

public class AnywhereJcLiveFragment extends Fragment {
    List<String> LiveModeList;
    List<String> LiveModeListValue;
    List<String> MalvList;
    List<Integer> MalvListValue;
    List<String> MalvList_SRT;
    List<Integer> MalvListValue_SRT;
    private CustomApplication app;
    Button anywhereLiveAutoRunKaiqi;
    Button anywhereLiveAutoRunGuanbi;
    Button anywhereLiveJiNeiZhuanMaKaiqi;
    Button anywhereLiveJiNeiZhuanMaGuanbi;
    Button anywhereLiveFenBianLv4K;
    Button anywhereLiveFenBianLv5K;
    Button anywhereLiveFenBianLv6K;
    Button anywhereLiveFenBianLv8K;
    Button anywhereLiveFPS20;
    Button anywhereLiveFPS25;
    Button anywhereLiveFPS30;
    Button anywhereLiveFPS60;
    TextView anywhereLiveLblCodecAux;
    TextView anywhereLiveAutoRunTitle;
    ImageButton anywhereLiveBtnMixSteadyAlert;
    ImageButton anywhereLiveBtnRtmpDiYanShiAlert;
    Button anywhereLiveBtnSubUrlSaoYiSao;
    Button anywhereLiveBtnUrlSaoYiSao;
    ConstraintLayout anywhereLiveCode;
    EditText anywhereLiveCodeText;
    ConstraintLayout anywhereLiveCodec;
    ConstraintLayout anywhereLiveCodecAux;
    Button anywhereLiveCodecAuxH264;
    Button anywhereLiveCodecAuxH265;
    Button anywhereLiveCodecH264;
    Button anywhereLiveCodecH265;
    ConstraintLayout anywhereLiveFPS;
    ConstraintLayout anywhereLiveFPSHdmi;
    Button anywhereLiveFPSHdmi30;
    Button anywhereLiveFPSHdmi60;
    ConstraintLayout anywhereLiveFenBianLv;
    ConstraintLayout anywhereLiveFenBianLvHdmi;
    Button anywhereLiveFenBianLvHdmi2K169;
    Button anywhereLiveFenBianLvHdmi2K21;
    Button anywhereLiveFenBianLvHdmi4K169;
    Button anywhereLiveFenBianLvHdmi4K21;
    TextView anywhereLiveGB28181BanBenXieYiLabel;
    TextView anywhereLiveGB28181BenDiSIPDuanKouLabel;
    EditText anywhereLiveGB28181BenDiSIPDuanKouText;
    TextView anywhereLiveGB28181ChuanShuXieYiLabel;
    Button anywhereLiveGB28181ChuanShuXieYiTCP;
    Button anywhereLiveGB28181ChuanShuXieYiUDP;
    LinearLayout anywhereLiveGB28181Layout;
    Button anywhereLiveGB28181MimaButton;
    TextView anywhereLiveGB28181MimaLabel;
    Button anywhereLiveGB28181MimaQueRenButton;
    TextView anywhereLiveGB28181MimaQueRenLabel;
    EditText anywhereLiveGB28181MimaQueRenText;
    EditText anywhereLiveGB28181MimaText;
    TextView anywhereLiveGB28181SIPFuWuQiDiZhiLabel;
    EditText anywhereLiveGB28181SIPFuWuQiDiZhiText;
    TextView anywhereLiveGB28181SIPFuWuQiDuanKouLabel;
    EditText anywhereLiveGB28181SIPFuWuQiDuanKouText;
    TextView anywhereLiveGB28181SIPFuWuQiIDLabel;
    EditText anywhereLiveGB28181SIPFuWuQiIDText;
    TextView anywhereLiveGB28181SIPFuWuQiYuLabel;
    EditText anywhereLiveGB28181SIPFuWuQiYuText;
    TextView anywhereLiveGB28181SIPYongHuMingLabel;
    EditText anywhereLiveGB28181SIPYongHuMingText;
    TextView anywhereLiveGB28181SIPYongHuRenZhengIDLabel;
    EditText anywhereLiveGB28181SIPYongHuRenZhengIDText;
    TextView anywhereLiveGB28181XinTiaoChaoShiCiShuLabel;
    TextView anywhereLiveGB28181XinTiaoChaoShiCiShuLabel2;
    EditText anywhereLiveGB28181XinTiaoChaoShiCiShuText;
    TextView anywhereLiveGB28181XinTiaoZhouQiLabel;
    TextView anywhereLiveGB28181XinTiaoZhouQiLabel2;
    EditText anywhereLiveGB28181XinTiaoZhouQiText;
    TextView anywhereLiveGB28181ZhuCeYouXiaoQiXianLabel;
    TextView anywhereLiveGB28181ZhuCeYouXiaoQiXianLabel2;
    EditText anywhereLiveGB28181ZhuCeYouXiaoQiXianText;
    ConstraintLayout anywhereLiveJiNeiPinJie;
    TextView anywhereLiveLblCode;
    TextView anywhereLiveLblCodeText;
    TextView anywhereLiveLblFPS;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mActivity must already be set when the view is created; it supplies the application and
        // the context for both SDK objects.
        app = (CustomApplication) mActivity.getApplication();
        // The main and sub streams each get their own SDK instance under different names
        // ("mainKS2" and "subKS2"). Binding and unbinding one does not touch the other.
        mainKuaiShowSDK = new KuaiShowSDK2(mActivity,"mainKS2");
        subKuaiShowSDK = new KuaiShowSDK2(mActivity,"subKS2");
        View view;
        view = inflater.inflate(R.layout.fragment_anywhere_jc_live, container, false);

        // Display labels and protocol values are built in parallel. A label and its value must be
        // added at the same index in both lists.
        LiveModeList = new ArrayList<String>();
        LiveModeListValue = new ArrayList<String>();
        // The non-Chinese mode list has no GB28181 entry. Its settings layout is also hidden
        // further down in the non-Chinese block.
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
        // HDMI is appended last to both lists, and only when the camera reports HDMI support.
        // Existing positions therefore stay the same.
        if (app.CurrentCam.isCanShowHdmi()){
            LiveModeList.add("HDMI");
            LiveModeListValue.add("hdmi");
        }
        // bringToFront() lifts this container above its siblings in z-order so later siblings do
        // not draw over it.
        ConstraintLayout anywhereLiveMoShiContent2 = view.findViewById(R.id.anywhereLiveMoShiContent2);
        anywhereLiveMoShiContent2.bringToFront();



        anywhereLiveMoShiSelect= view.findViewById(R.id.anywhereLiveMoShiSelect);
        // The adapter receives only the display labels. Protocol strings are looked up separately
        // by position.
        LiveModeListAdapter liveModeListAdapter = new LiveModeListAdapter(mActivity,anywhereLiveMoShiSelect,LiveModeList);
        anywhereLiveMoShiSelect.setAdapter(liveModeListAdapter);
        anywhereLiveMoShiSelect.setOnSelectedPositionChangedListener(new LiveModeAutoLocateHorizontalView.OnSelectedPositionChangedListener() {
            @Override
            public void selectedPositionChanged(int pos) {
                // Positions come from the selector and are looked up in LiveModeListValue, so the
                // display list and the value list must stay index-aligned. The non-Chinese build
                // leaves GB28181 out, which moves SRT from index 4 to index 3. Always map through
                // the value list and never compare raw positions.
                setZhiBoXieYi(LiveModeListValue.get(pos));
                // Only rtmp and srt restore cached text into the URL fields; rtmp also restores
                // both stream keys. Switching to any other mode leaves whatever the fields last
                // held.
                if (nowSelLiveMode().equals("rtmp")){
                    anywhereLiveUrlText.setText(mLastMainUrl);
                    anywhereLiveCodeText.setText(mLastMainCode);
                    anywhereLiveSubUrlText.setText(mLastSubUrl);
                    anywhereLiveSubCodeText.setText(mLastSubCode);
                }else if (nowSelLiveMode().equals("srt")){
                    anywhereLiveUrlText.setText(mLastMainSrtUrl);
                    anywhereLiveSubUrlText.setText(mLastSubSrtUrl);
                }
                // Only user-driven changes are persisted. isShown() is false while this view or
                // any ancestor is hidden or detached, so a mode set in code while the page is not
                // visible does not trigger save().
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



        anywhereLiveBtnUrlSaoYiSao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view12) {
                // The integrator is built from the activity, so the scan result is delivered to
                // AnyWhereActivity under request code 138. The sub URL button uses 139, so the two
                // codes must stay distinct.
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
                integrator.setRequestCode(138);
                integrator.initiateScan();
            }
        });
        anywhereLiveBtnSubUrlSaoYiSao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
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
                integrator.setRequestCode(139);
                integrator.initiateScan();
            }
        });

        anywhereLiveGB28181MimaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both password fields share one show/hide helper. The clicked button is passed
                // along with the field it controls.
                showHideMima(anywhereLiveGB28181MimaText, v);
            }
        });
        anywhereLiveGB28181MimaQueRenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHideMima(anywhereLiveGB28181MimaQueRenText, v);
            }
        });



        anywhereLiveMainKuaiShouUserInfoOPT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Button b = (Button)v;

                // The button tag is read with toString(), so it must already hold a value before
                // the first click, or this throws. Only the exact string "haveBind" leads to
                // unbinding; any other tag starts a login.
                if (b.getTag().toString().equals("haveBind")){
                    // The SDK is unbound before the UI is switched to the unbound state with
                    // bindMainKaiShou(false,false).
                    mainKuaiShowSDK.unBind();
                    bindMainKaiShou(false,false);
                }else {
                    loginMainKaiShou();
                }
            }
        });
        anywhereLiveSubKuaiShouUserInfoOPT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Button b = (Button)v;

                // Same tag rule as the main stream button: the tag must be non-null, and
                // "haveBind" means unbind.
                if (b.getTag().toString().equals("haveBind")){
                    subKuaiShowSDK.unBind();
                    bindSubKaiShou(false,false);
                }else {
                    loginSubKaiShou();
                }
            }
        });
        anywhereLiveMainKuaiShouIMGOPT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without storage permission, nothing is picked. The toast is shown first, then
                // permission is requested again two seconds later. The wait runs on a worker
                // thread so the UI thread is not blocked, and the request is posted back to it.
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
                    // needExit is set to the same code as the request code, 11 for the main stream
                    // here and 12 for the sub stream. Keep each pair equal when changing either
                    // one.
                    app.needExit=11;
                    mActivity.startActivityForResult(i, 11);
                }





            }
        });
        anywhereLiveSubKuaiShouIMGOPT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Same permission flow as the main image button, with a 2 s delay before asking
                // again.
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
                    // 12 marks the sub stream image pick; the main stream uses 11.
                    app.needExit=12;
                    mActivity.startActivityForResult(i, 12);
                }

            }
        });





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


        anywhereLiveGB28181ChuanShuXieYiTCP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The TCP and UDP buttons pass a fixed button reference rather than the clicked
                // view.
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

        // All four scene buttons start hidden. Each one is shown only if its templateList slot is
        // non-null, so templateList must have at least four slots.
        anywhereLivePaiSheChangJing0.setVisibility(View.GONE);
        anywhereLivePaiSheChangJing1.setVisibility(View.GONE);
        anywhereLivePaiSheChangJing2.setVisibility(View.GONE);
        anywhereLivePaiSheChangJing3.setVisibility(View.GONE);
        // A button whose template slot is null stays hidden and gets no click listener.
        if (app.PM.templateList[0]!=null) {
            anywhereLivePaiSheChangJing0.setVisibility(View.VISIBLE);
            // The tag holds the template name, and the label uses the Chinese display name. The
            // non-Chinese build then overwrites the label with the English name.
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
                // Every text edit re-runs the custom bitrate check. The wheel listener also calls
                // this check, so a typed value is checked both while typing and when the wheel
                // settles.
                checkAnywhereLiveMalvTextZiDingYi();
            }
        });
        anywhereLiveMalvTextZiDingYi.setOnTouchListener(new View.OnTouchListener() {
            // The counter belongs to this listener instance and is never reset. Every touch event
            // is counted (down, move, up), so focus is requested on exactly one event in the
            // view's life, usually the up of the first tap.
            int touch_flag = 0;
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                touch_flag++;
                if (touch_flag == 2) {
                    //获得焦点
                    anywhereLiveMalvTextZiDingYi.requestFocus();
                }
                // Returning false leaves normal EditText touch handling, such as cursor placement
                // and the keyboard, untouched.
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
                // Sub stream counterpart of the main custom-field watcher. It only validates and
                // does not save.
                checkAnywhereLiveSubMalvTextZiDingYi();
            }
        });

        anywhereLiveSubMalv = view.findViewById(R.id.anywhereLiveSubMalv);
        anywhereLiveSubMalvZiDingYi = view.findViewById(R.id.anywhereLiveSubMalvZiDingYi);
        anywhereLiveSubUrlText = view.findViewById(R.id.anywhereLiveSubUrlText);
        anywhereLiveSubCodeText = view.findViewById(R.id.anywhereLiveSubCodeText);
        anywhereLiveSubCode = view.findViewById(R.id.anywhereLiveSubCode);



        anywhereLiveRtmpDiYanShiGaoKeKao= view.findViewById(R.id.anywhereLiveRtmpDiYanShiGaoKeKao);
        anywhereLiveRtmpDiYanShiGaoKeKao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both transfer buttons share one setter, and the clicked button decides the
                // choice.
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

        MalvList = new ArrayList<String>();
        MalvList.add("1Mb");
        MalvList.add("2Mb");
        MalvList.add("4Mb");
        MalvList.add("10Mb");
        MalvList.add("40Mb");
        MalvList.add("60Mb");
        MalvList.add(app.PM.gt("自定义"));
        MalvListValue = new ArrayList<Integer>();
        // MalvListValue holds one entry fewer than MalvList. The last label (the custom entry) has
        // no fixed value, so wheel index 6 means the figure comes from the custom text field. Each
        // value is the label's Mb figure times 1024; for example, 10Mb gives 10 × 1024 = 10240 and
        // 60Mb gives 61440.
        MalvListValue.add(1024);
        MalvListValue.add(2048);
        MalvListValue.add(4096);
        MalvListValue.add(10240);
        MalvListValue.add(40960);
        MalvListValue.add(61440);

        MalvList_SRT = new ArrayList<String>();
        MalvList_SRT.add("1Mb");
        MalvList_SRT.add("2Mb");
        MalvList_SRT.add("4Mb");
        MalvList_SRT.add("10Mb");
        MalvList_SRT.add("40Mb");
        MalvList_SRT.add(app.PM.gt("自定义"));
        MalvListValue_SRT= new ArrayList<Integer>();
        // The SRT table stops at 40Mb, so it has five fixed values and six labels. As with the
        // main table, the last label is the custom entry.
        MalvListValue_SRT.add(1024);
        MalvListValue_SRT.add(2048);
        MalvListValue_SRT.add(4096);
        MalvListValue_SRT.add(10240);
        MalvListValue_SRT.add(40960);




        anywhereLiveYingPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The audio button is stored through saveMic() rather than save().
                setYinPing((Button)v);
                saveMic();
            }
        });
        // The listener is attached after selectIndex(0), so the initial selection does not call
        // save().
        anywhereLiveMalvZiDingYi.setVisibility(View.GONE);
        anywhereLiveMalvWV.setItems(MalvList);
        anywhereLiveMalvWV.selectIndex(0);
        anywhereLiveMalvWV.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onWheelItemSelected(WheelView wheelView, int i) {
                Log.d("滑动选中", "onWheelItemSelected: " + (String) wheelView.getItems().get(i));
                // onWheelItemSelected fires when the wheel settles. It updates the custom field's
                // visibility, validates the custom field, and persists the result.
                checkShowAnywhereLiveMalvTextZiDingYi();
                checkAnywhereLiveMalvTextZiDingYi();
                save();
            }

            @Override
            public void onWheelItemChanged(WheelView wheelView, int i) {
                Log.d("滑动选中", "onWheelItemChanged: " + (String) wheelView.getItems().get(i));
                // onWheelItemChanged fires while scrolling, so it only updates the custom field's
                // visibility and does not save.
                checkShowAnywhereLiveMalvTextZiDingYi();

            }
        });
        anywhereLiveSubMalvZiDingYi.setVisibility(View.GONE);
        // The sub wheel is fed the same MalvList as the main wheel, not the SRT list.
        anywhereLiveSubMalvWV.setItems(MalvList);
        anywhereLiveSubMalvWV.selectIndex(0);
        anywhereLiveSubMalvWV.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onWheelItemSelected(WheelView wheelView, int i) {
                Log.d("滑动选中", "onWheelItemSelected: " + (String) wheelView.getItems().get(i));
                // Visibility here goes through the main stream's custom-field check, while
                // validation below uses the sub stream's check.
                checkShowAnywhereLiveMalvTextZiDingYi();
                checkAnywhereLiveSubMalvTextZiDingYi();
                save();
            }

            @Override
            public void onWheelItemChanged(WheelView wheelView, int i) {
                Log.d("滑动选中", "onWheelItemChanged: " + (String) wheelView.getItems().get(i));
                checkShowAnywhereLiveMalvTextZiDingYi();

            }
        });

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
        anywhereLiveMixSteadyKaiqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning stabilization on saves first and then shows the enable alert. Turning it
                // off only saves.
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

        anywhereLiveSharpnessKaiqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharpness is stored through saveSharpness() rather than save().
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




        anywhereLiveFenBianLv8K.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setFenBianLv((Button) v,true);
                // The 8K plus 30 fps pair on an HDMI-capable camera takes a separate path. The
                // FPS30 handler checks the same pair from the other side, so either click order
                // reaches here. Keep the two branches identical.
                if (anywhereLiveFPS30.isSelected() && app.CurrentCam.isCanShowHdmi()){
                    // save(false,false) is used here instead of save(); the HDMI preview alert is
                    // shown after the wait below rather than straight away.
                    save(false,false);
                    Thread newT = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // This thread never blocks the UI thread. It waits 500 ms so the
                                // save can take the lock first, then waits for the lock to come
                                // free, then waits 100 ms more. In the worst case about 0.5 + 5 +
                                // 0.1 = 5.6 s pass before the alert.
                                Thread.sleep(500);
                                // The lock is released at once because it is only used to wait for
                                // the save to finish. If the attempt times out, the flow still
                                // falls through and the alert is still shown.
                                if (lock.tryLock(5000L)) {//超时5秒未获取到锁，返回false
                                    lock.unlock();
                                }
                                Thread.sleep(100);
                            } catch (Exception e) { }
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Hiding the loader and showing the alert must happen on the
                                    // main thread, hence runOnUiThread.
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

                setFPS((Button) v);
                // Only the 20 and 30 fps buttons call updateUi(false) before saving; 25 and 60 fps
                // go straight to save().
                updateUi(false);
                save();
            }
        });
        anywhereLiveFPS25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setFPS((Button) v);
                save();
            }
        });
        anywhereLiveFPS30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 如果之前选择 8K 分辨率 hdmi.
                setFPS((Button) v);
                updateUi(false);
                // Mirror of the 8K handler. updateUi(false) runs before this check, so the UI
                // already reflects 30 fps when the HDMI alert path starts.
                if (anywhereLiveFenBianLv8K.isSelected() && app.CurrentCam.isCanShowHdmi()){
                    // Same deferred sequence as the 8K handler: save with (false,false), wait for
                    // the lock, then hide the loader and show the HDMI preview alert on the UI
                    // thread.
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

                // Sub-stream resolution offers six steps (8K down to 2K), whereas the main stream
                // offers four.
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
                // Empty text is allowed and left as is. Any other text that does not parse as an
                // int, including values beyond the int range, is replaced with "0".
                if (!anywhereLiveGB28181BenDiSIPDuanKouText.getText().toString().trim().trim().equals("")) {
                    try {
                        Integer.parseInt(anywhereLiveGB28181BenDiSIPDuanKouText.getText().toString().trim().trim());
                    } catch (NumberFormatException nfe) {
                        System.out.println(nfe);
                        // setText re-enters this watcher. "0" parses, so the second pass changes
                        // nothing and the recursion stops after one round. Negative numbers parse
                        // and are kept.
                        anywhereLiveGB28181BenDiSIPDuanKouText.setText("0");
                    }
                }
            }
        });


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
                // Same rule as the local port field: empty stays empty, and unparsable or
                // out-of-range text becomes "0".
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
                // Same parse-or-zero rule as the port fields. The text is only checked here, not
                // stored.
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
                // Same parse-or-zero rule. Replacing the text with "0" fires this watcher once
                // more and then stops.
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
                // Same parse-or-zero rule as the other numeric GB28181 fields.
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


        // All HDMI rows start hidden, including the custom bitrate entry. Nothing in this method
        // makes them visible.
        anywhereLiveFenBianLvHdmi.setVisibility(View.GONE);
        anywhereLiveFPSHdmi.setVisibility(View.GONE);
        anywhereLiveMalvHdmi.setVisibility(View.GONE);
        anywhereLiveMalvHdmiZiDingYi.setVisibility(View.GONE);
        // The HDMI wheel also uses MalvList. As with the main wheel, the listener is attached
        // after selectIndex(0), so the initial selection is not saved.
        anywhereLiveMalvHdmiWV.setItems(MalvList);
        anywhereLiveMalvHdmiWV.selectIndex(0);
        anywhereLiveMalvHdmiWV.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onWheelItemSelected(WheelView wheelView, int i) {
                Log.d("滑动选中", "onWheelItemSelected: " + (String) wheelView.getItems().get(i));
                // The HDMI custom field's visibility is updated on every change, but validation
                // and save() only happen on the final selection.
                checkShowAnywhereLiveMalvHdmiTextZiDingYi();
                checkAnywhereLiveMalvHdmiTextZiDingYi();
                save();
            }

            @Override
            public void onWheelItemChanged(WheelView wheelView, int i) {
                Log.d("滑动选中", "onWheelItemChanged: " + (String) wheelView.getItems().get(i));
                checkShowAnywhereLiveMalvHdmiTextZiDingYi();

            }
        });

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
                // The HDMI custom bitrate is checked on each edit. It is saved only through the
                // HDMI wheel's selection callback.
                checkAnywhereLiveMalvHdmiTextZiDingYi();
            }
        });
        anywhereLiveMalvHdmiTextZiDingYi.setOnTouchListener(new View.OnTouchListener() {
            // Same one-shot focus counter as the main custom bitrate field. It is counted per
            // event, not per tap.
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




        anywhereLiveFPSHdmi30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The HDMI frame rate buttons use their own setter, so the main-stream FPS
                // selection is left unchanged.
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

        anywhereLiveFenBianLvHdmi4K21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // HDMI resolution clicks pass true, while the startup default passes false.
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


        // Defaults are applied on the UI thread before bindUI starts, so every selector has a
        // defined state from the first frame.
        setMainPingTai(anywhereLivePTQiTa,false);
        setSubPingTai(anywhereLivePTSubQiTa,false);

        // Scene button 0 is chosen as the default even when its template slot is null and the
        // button is hidden.
        setPaiSheChangJing(anywhereLivePaiSheChangJing0);
        setZhiBoXieYi("rtmp");
        setAutoRun(anywhereLiveAutoRunKaiqi);
        setJiNeiZhuanMa(anywhereLiveJiNeiZhuanMaGuanbi);
        // The main resolution setter is called with true, while the HDMI resolution setter below
        // is called with false. The flag is passed through exactly as given.
        setFenBianLv(anywhereLiveFenBianLv8K,true);
        setFPS(anywhereLiveFPS20);
        setFenBianLvHdmi(anywhereLiveFenBianLvHdmi4K21,false);
        setFPSHdmi(anywhereLiveFPSHdmi30);
        setRtmpDiYanShi(anywhereLiveRtmpDiYanShiGaoKeKao);
        setMixSteady(anywhereLiveMixSteadyGuanbi);
        setSharpness(anywhereLiveSharpnessGuanbi);

            // bindUI runs on a plain worker thread. Any view change it makes has to be posted to
            // the UI thread.
            Thread newT = new Thread(new Runnable() {
                @Override
                public void run() {
                    bindUI();
                }
            });
            newT.start();

        // The non-Chinese block does more than relabel. It also shows the RTMP delay info button
        // and the stabilization row, and hides the GB28181 settings.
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
            // Font size 10 for this label is applied only in the non-Chinese build.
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

        // Sharpness controls are hidden for star-light cameras regardless of language.
        if (app.CurrentCam.isStarLight()){
            anywhereLiveSharpness.setVisibility(View.GONE);
        }

        // Hide image stabilization when the camera has no calibration file
        Thread checkThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The check is given the camera's IP and HTTP port, so it runs on a worker thread.
                // Only the hide step is posted back to the UI thread.
                if (!app.PM.checkBiaoDingFile(app.CurrentCam.getIp(),app.CurrentCam.getWs_http_port())){
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The stabilization row can be hidden here even after the non-Chinese
                            // block made it visible, because this callback arrives later.
                            anywhereLiveMixSteady.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });
        checkThread.start();




        // The view is returned while bindUI and the calibration check may still be running on
        // their own threads.
        return view;
    }
}
