package com.prirevia.prirevia360star.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.prirevia.anywhere.R;
import com.prirevia.prirevia360star.otherview.LiveModeAutoLocateHorizontalView;
import java.util.List;

public class Star360JcLiveFragment extends Fragment {

    //直播
    ConstraintLayout star360LiveUrl, star360LiveSubUrl;//直播&子码直播地址
    LinearLayout star360LiveSubStreamLayout;
    LiveModeAutoLocateHorizontalView star360LiveMoShiSelect;//直播模式

    Button star360LivePaiSheChangJing0, star360LivePaiSheChangJing1, star360LivePaiSheChangJing2, star360LivePaiSheChangJing3;//直播-拍摄场景
    //直播-锐度
    Button star360LiveSharpnessKaiqi, star360LiveSharpnessGuanbi;
    //直播-机内转码
    Button star360LiveJiNeiZhuanMaKaiqi, star360LiveJiNeiZhuanMaGuanbi;
    //直播-自动
    Button star360LiveAutoRunKaiqi, star360LiveAutoRunGuanbi;

    protected Activity mActivity;

    List<String> LiveModeListValue;

    /**
     * 设置锐度
     */
    public String setSharpness(Button button) {
        // The two buttons work as a radio pair: both are cleared, then only the passed button is
        // selected. The button must carry a non-null tag, which is returned as the chosen value.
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
        star360LiveJiNeiZhuanMaGuanbi.setSelected(false);
        star360LiveJiNeiZhuanMaKaiqi.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        star360LiveJiNeiZhuanMaGuanbi.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        button.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        button.setSelected(true);
        // The new selection is applied before the refresh so that updateUi sees the button just
        // chosen.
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
        // Two tag values alternate. Any tag other than "star360_btn_yinpin" is treated as the
        // second state and switched to "star360_btn_yinpin".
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
        // All four scene buttons are cleared, so at most one stays selected.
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
        int no = 0;
        // A mode not in LiveModeListValue leaves no at 0, so the first mode is selected. A null
        // mode throws.
        for (int i = 0; i < LiveModeListValue.size(); i++) {
            if (mode.equals(LiveModeListValue.get(i))) {
                no = i;
                break;
            }
        }
        star360LiveMoShiSelect.selectedPosition(no);
        // The selector position is moved first, because a refresh reads the mode back through
        // nowSelLiveMode.
        updateUi();
        return mode;
    }

    //获取选中的直播模式
    public String nowSelLiveMode() {
        // lastSelectPos must be a valid index into LiveModeListValue, or get throws.
        int no = star360LiveMoShiSelect.lastSelectPos;
        return LiveModeListValue.get(no);
    }

    //按直播模式和机内转码显示子码流设置
    public void updateUrlAndCode() {
        // Every refresh starts from the default layout: sub-stream settings hidden, both URL rows
        // shown. Only the mode checks below may show the sub-stream settings again.
        star360LiveSubStreamLayout.setVisibility(View.GONE);
        star360LiveUrl.setVisibility(View.VISIBLE);
        star360LiveSubUrl.setVisibility(View.VISIBLE);
        // The sub-stream settings are shown only for rtmp, rtmpserver and srt, and only while the
        // in-camera transcoding "on" button is selected. Any other mode string leaves the default
        // layout.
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
        updateUi(true);
    }
}
