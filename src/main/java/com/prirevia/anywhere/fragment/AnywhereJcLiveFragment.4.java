package com.prirevia.anywhere.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.prirevia.anywhere.R;
import com.prirevia.anywhere.otherview.LiveModeAutoLocateHorizontalView;
import java.util.List;

/**
 * Live settings page. Each setter clears its button group, marks the tapped button, and returns
 * that button's tag as the chosen value, so every button used here needs a non-null tag.
 */
public class AnywhereJcLiveFragment extends Fragment {

    protected Activity mActivity;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity or this cast throws. mActivity supplies every drawable
        // below, so the setters only work once the fragment is attached.
        this.mActivity = (Activity) context;
    }

    //直播-分辨率
    Button anywhereLiveFenBianLv4K;
    Button anywhereLiveFenBianLv5K;
    Button anywhereLiveFenBianLv6K;
    Button anywhereLiveFenBianLv8K;
    LinearLayout anywhereLiveSubStreamLayout;
    Button anywhereLiveSubFenBianLv2K;
    Button anywhereLiveSubFenBianLv3K;
    Button anywhereLiveSubFenBianLv4K;
    Button anywhereLiveSubFenBianLv5K;
    Button anywhereLiveSubFenBianLv6K;
    Button anywhereLiveSubFenBianLv8K;
    Button anywhereLiveFPS20;
    Button anywhereLiveFPS25;
    Button anywhereLiveFPS30;
    Button anywhereLiveFPS60;
    Button anywhereLiveMixSteadyKaiqi;
    Button anywhereLiveMixSteadyGuanbi;
    Button anywhereLiveCodecH265;
    Button anywhereLiveCodecH264;
    Button anywhereLiveFenBianLvHdmi4K21;
    Button anywhereLiveFenBianLvHdmi4K169;
    Button anywhereLiveFenBianLvHdmi2K21;
    Button anywhereLiveFenBianLvHdmi2K169;
    Button anywhereLiveFPSHdmi30;
    Button anywhereLiveFPSHdmi60;
    Button anywhereLiveCodecAuxH265;
    Button anywhereLiveCodecAuxH264;
    Button anywhereLiveSharpnessKaiqi;
    Button anywhereLiveSharpnessGuanbi;
    Button anywhereLiveRtmpDiYanShiDiYanShi;
    Button anywhereLiveRtmpDiYanShiGaoKeKao;
    Button anywhereLiveJiNeiZhuanMaKaiqi;
    Button anywhereLiveJiNeiZhuanMaGuanbi;

    Button anywhereLiveAutoRunKaiqi;
    Button anywhereLiveAutoRunGuanbi;

    LiveModeAutoLocateHorizontalView anywhereLiveMoShiSelect;
    /**
     * Holds the mode value for each position of anywhereLiveMoShiSelect. Index i here must match
     * position i in that view.
     */
    List<String> LiveModeListValue;

    //选择协议类型
    Button anywhereLiveGB28181ChuanShuXieYiTCP;
    Button anywhereLiveGB28181ChuanShuXieYiUDP;
    /**
     * Deselects both buttons before selecting the passed one, so at most one stays selected.
     * Passing a button outside this pair leaves neither of them selected. No updateUi call here,
     * unlike setFenBianLv.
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
        // Only refreshes the rest of the screen when isLearnMode is true. With false, only this
        // group's look changes.
        if (isLearnMode) {
            updateUi();
        }
        return view.getTag().toString();
    }
    //选点-HDMI分辨率
    public String setFenBianLvHdmi (Button view,boolean isLearnMode) {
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
        // A null tag makes toString throw here, after the selection has already changed.
        return view.getTag().toString();
    }

    //设置帧率
    public String setFPS (Button view) {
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
        this.anywhereLiveCodecH265.setSelected(false);
        this.anywhereLiveCodecH264.setSelected(false);
        this.anywhereLiveCodecH265.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        this.anywhereLiveCodecH264.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        view.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        view.setSelected(true);

        // This refresh runs on every call, after the selected flag is set, so it sees the new
        // codec.
        updateUi();
        return view.getTag().toString();
    }
    //选点--子码流视频编码格式
    public String setCodecAux (Button view) {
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
        anywhereLiveRtmpDiYanShiDiYanShi.setSelected(false);
        anywhereLiveRtmpDiYanShiGaoKeKao.setSelected(false);
        anywhereLiveRtmpDiYanShiDiYanShi.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        anywhereLiveRtmpDiYanShiGaoKeKao.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        view.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        view.setSelected(true);

        // Always refreshes, after this group's selection is set.
        updateUi();
        return view.getTag().toString();
    }
    //选点-机内转码
    public String setJiNeiZhuanMa (Button view) {
        anywhereLiveJiNeiZhuanMaKaiqi.setSelected(false);
        anywhereLiveJiNeiZhuanMaGuanbi.setSelected(false);
        anywhereLiveJiNeiZhuanMaKaiqi.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        anywhereLiveJiNeiZhuanMaGuanbi.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        view.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        view.setSelected(true);

        // Must run after setSelected. updateUrlAndCode reads the Kaiqi and Guanbi selected flags,
        // so a refresh before this point would use the old choice.
        updateUi();
        return view.getTag().toString();
    }
    //选点-自动运行
    public String setAutoRun (Button view) {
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
        // Toggles between two tags that share names with their drawables. Any tag other than
        // "anywhere_btn_yinpin", including the muted one, switches back to "anywhere_btn_yinpin".
        // The returned value is the new tag, not the one the button had on entry.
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

    //选点-拍摄场景
    Button anywhereLivePaiSheChangJing0;
    Button anywhereLivePaiSheChangJing1;
    Button anywhereLivePaiSheChangJing2;
    Button anywhereLivePaiSheChangJing3;
    public String setPaiSheChangJing (Button view) {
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
        // A value not found in LiveModeListValue falls back to position 0. An empty list does the
        // same. A null modeValue throws at equals.
        int liveModePos = 0;
        for (int i=0;i<LiveModeListValue.size();i++) {
            if (modeValue.equals(LiveModeListValue.get(i))) {
                liveModePos = i;
                break;
            }
        }
        anywhereLiveMoShiSelect.selectedPosition(liveModePos);

        updateUi();
        // Returns modeValue as given, even when the lookup fell back to position 0. The result can
        // then differ from nowSelLiveMode().
        return modeValue;
    }

    //选点啊-自动定位(pos)
    public String nowSelLiveMode () {
        // lastSelectPos must be a valid index into LiveModeListValue or get throws.
        int selPos = anywhereLiveMoShiSelect.lastSelectPos;
        return LiveModeListValue.get(selPos);
    }


    ConstraintLayout anywhereLiveUrl;
    ConstraintLayout anywhereLiveSubUrl;

    ConstraintLayout anywhereLiveCode;
    ConstraintLayout anywhereLiveSubCode;

    /**
     * Shows or hides the URL, code and sub-stream areas for the current mode and the Kaiqi/Guanbi
     * choice.
     */
    public void updateUrlAndCode () {
        // Everything is reset to the default first: both URL areas shown, codes and sub-stream
        // hidden. A branch therefore only has to switch things on. A mode not listed below, or
        // neither button selected, keeps this default.
        anywhereLiveCode.setVisibility(View.GONE);
        anywhereLiveSubCode.setVisibility(View.GONE);
        anywhereLiveSubStreamLayout.setVisibility(View.GONE);
        anywhereLiveUrl.setVisibility(View.VISIBLE);
        anywhereLiveSubUrl.setVisibility(View.VISIBLE);

        String mode = nowSelLiveMode();
        // Example: rtmp with Kaiqi shows the sub-stream, code and sub-code. rtmp with Guanbi shows
        // only the code. srt follows the same rules.
        if (mode.equals("rtmp")) {

            if (anywhereLiveJiNeiZhuanMaKaiqi.isSelected()) {
                anywhereLiveSubStreamLayout.setVisibility(View.VISIBLE);
                anywhereLiveCode.setVisibility(View.VISIBLE);
                anywhereLiveSubCode.setVisibility(View.VISIBLE);
            }else if (anywhereLiveJiNeiZhuanMaGuanbi.isSelected()) {
                anywhereLiveCode.setVisibility(View.VISIBLE);
            }

        }else if (mode.equals("rtmpserver")) {

            // rtmpserver and rtsp never show code areas, only the sub-stream when Kaiqi is
            // selected.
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

    public void updateUi(){
        // The no-argument form always passes true.
        updateUi(true);
    }

}
