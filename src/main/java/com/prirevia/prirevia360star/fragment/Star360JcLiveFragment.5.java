package com.prirevia.prirevia360star.fragment;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import com.prirevia.anywhere.CustomApplication;
import com.prirevia.prirevia360star.otherview.WheelView;
import java.util.List;

public class Star360JcLiveFragment extends Fragment {
    protected Activity mActivity;

    /**
     * Horizontal slot offsets in dp for the sub-resolution buttons, 67 dp apart. Visible buttons
     * take p1, p2, p3 in order, so a hidden button leaves no gap. At density 2.75, 67 dp becomes
     * (int) 184.25 = 184 px.
     */
    int p1 = 0;
    int p2 = 67;
    int p3 = 134;

    ScrollView star360LiveSV;

    LinearLayout star360LiveYinYuanSet;

    Button star360LiveYinyuanNeizhimic;
    ConstraintLayout star360LiveYinLiang;

    Button star360LiveJiNeiZhuanMaGuanbi;
    Button star360LiveJiNeiZhuanMaKaiqi;
    Button star360LiveCodecH265;
    Button star360LiveCodecH264;
    ConstraintLayout star360LiveCodec;

    Button star360LiveCodecAuxH265;
    ConstraintLayout star360LiveCodecAux;

    Button star360LivePTKuaiShou;
    Button star360LivePTYoutube;
    Button star360LivePTFacebook;
    ConstraintLayout star360LivePT;

    ConstraintLayout star360LiveMainKuaiShou;

    ConstraintLayout star360LiveSubKuaiShou;

    ConstraintLayout star360LiveUrl;

    ConstraintLayout star360LiveSubUrl;

    Button star360LivePTSubKuaiShou;
    Button star360LivePTSubYoutube;
    Button star360LivePTSubFacebook;
    ConstraintLayout star360LiveSubPT;

    Button star360LiveFPS60;
    Button star360LiveFPS30;
    Button star360LiveFPS25;
    Button star360LiveFPS20;
    ConstraintLayout star360LiveFPS;

    ConstraintLayout star360LiveMainStream;

    ConstraintLayout star360LiveMalv;
    WheelView star360LiveMalvWV;
    ConstraintLayout star360LiveMalvZiDingYi;
    EditText star360LiveMalvTextZiDingYi;

    Button star360LiveFenBianLv8K;
    Button star360LiveFenBianLv6K;
    Button star360LiveFenBianLv5K;
    Button star360LiveFenBianLv4K;

    //主码流分辨率
    ConstraintLayout star360LiveFenBianLv;

    //子码流分辨率
    Button star360LiveSubFenBianLv8K;
    Button star360LiveSubFenBianLv6K;
    Button star360LiveSubFenBianLv5K;
    Button star360LiveSubFenBianLv4K;
    Button star360LiveSubFenBianLv3K;
    Button star360LiveSubFenBianLv2K;

    LinearLayout star360LiveGB28181Layout;
    LinearLayout star360LiveSet1;
    LinearLayout star360LiveSubStreamLayout;
    ConstraintLayout star360LiveMixSteady;//混合成像防抖 开关
    ConstraintLayout star360LiveJiNeiPinJie;//是否开启机内拼接 开关
    ConstraintLayout star360LiveSharpness;//清晰度调节 开关

    //主码流分辨率
    ConstraintLayout star360LiveFenBianLvHdmi;

    //主码流帧率
    ConstraintLayout star360LiveFPSHdmi;

    ConstraintLayout star360LiveMalvHdmi;
    ConstraintLayout star360LiveMalvHdmiZiDingYi;

    TextView star360LiveLblUrlText;

    ConstraintLayout star360LiveSubMalv;
    WheelView star360LiveSubMalvWV;
    ConstraintLayout star360LiveSubMalvZiDingYi;
    EditText star360LiveSubMalvTextZiDingYi;

    Button star360LiveBtnUrlSaoYiSao;


    CustomApplication app;
    /**
     * MalvList and MalvListValue are parallel lists, as are the two _SRT lists: the label at index
     * i has the value at index i, and the last label is the custom entry.
     */
    List<String> MalvList;
    List<String> MalvList_SRT;
    List<Integer> MalvListValue;
    List<Integer> MalvListValue_SRT;

    /**
     * Rebuilds the live-settings panel from the current live mode and button selections. Main
     * resolution and frame rate must be settled first, because the sub-resolution choices, the
     * bitrate rows and the aux codec label all read them. When selfJustchangeCodec is false, the
     * frame rate is never changed here, only shown or hidden.
     */
    public void updateUi(boolean selfJustchangeCodec) {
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


        // The scroll position is captured before rows change visibility and restored further down,
        // so the re-layout does not move the user's place in the list.
        int x1 = star360LiveSV.getScrollX();
        int y1 = star360LiveSV.getScrollY();

        updateUrlAndCode();

        //所有分辨率都支持30
            {
            // All rates are hidden first, and each resolution branch turns on only what it allows.
            // In every branch only 30 ends up visible.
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
                // isShown also checks the parent chain, so 30 is forced only when it is really on
                // screen and not already chosen.
                if (star360LiveFPS30.isShown() && star360LiveFPS30.isSelected() == false && selfJustchangeCodec) {
                    setFPS(star360LiveFPS30);
                }
            } else if (this.star360LiveFenBianLv6K.isSelected()) {
                star360LiveFPS30.setVisibility(View.VISIBLE);
                ConstraintLayout.LayoutParams layoutParams30 = (ConstraintLayout.LayoutParams) star360LiveFPS30.getLayoutParams();
                layoutParams30.setMarginStart(0);
                star360LiveFPS30.setLayoutParams(layoutParams30);
                // For 6K and 5K, setFPS runs even if 30 is already selected.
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

                ConstraintLayout.LayoutParams layoutParams30 = (ConstraintLayout.LayoutParams) star360LiveFPS30.getLayoutParams();
                layoutParams30.setMarginStart(0);
                ConstraintLayout.LayoutParams layoutParams60 = (ConstraintLayout.LayoutParams) star360LiveFPS60.getLayoutParams();
                // For 4K, 60 is placed one slot (67 dp) right of 30 but stays GONE.
                layoutParams60.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 67, mActivity.getResources().getDisplayMetrics()));
                star360LiveFPS30.setLayoutParams(layoutParams30);
                star360LiveFPS60.setLayoutParams(layoutParams60);

                star360LiveFPS30.setVisibility(View.VISIBLE);
                star360LiveFPS60.setVisibility(View.GONE);
                // 30 is forced only when neither 30 nor 60 is selected.
                if (star360LiveFPS30.isSelected() == false && star360LiveFPS60.isSelected() == false && selfJustchangeCodec) {
                    setFPS(star360LiveFPS30);
                }
            }
        }


        // All sub resolutions are hidden first; each mode and main-resolution branch then shows
        // only its allowed set.
        star360LiveSubFenBianLv8K.setVisibility(View.GONE);
        star360LiveSubFenBianLv6K.setVisibility(View.GONE);
        star360LiveSubFenBianLv5K.setVisibility(View.GONE);
        star360LiveSubFenBianLv4K.setVisibility(View.GONE);
        star360LiveSubFenBianLv3K.setVisibility(View.GONE);
        star360LiveSubFenBianLv2K.setVisibility(View.GONE);

        //在上面设置完主码流分辨率后，再开始。
        //先规定子码流所有控件位置(左右边距)
        String livemode = nowSelLiveMode();
        // In rtmp and srt, the sub choices include the main resolution itself. In rtsp and
        // rtmpserver, only lower resolutions are offered.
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

                // This keeps exactly one visible sub resolution selected, defaulting to the first
                // slot.
                if (star360LiveSubFenBianLv8K.isSelected() == false && star360LiveSubFenBianLv4K.isSelected() == false && star360LiveSubFenBianLv2K.isSelected() == false) {
                    setSubFenBianLv(star360LiveSubFenBianLv8K, false);
                }

                //8K 30帧时子码流不提供4K
                if (this.star360LiveFenBianLv8K.isSelected() && this.star360LiveFPS30.isSelected() && this.star360LiveFPS30.isShown()) {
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
            if (this.star360LiveFenBianLv8K.isSelected()) {
                // For rtsp/rtmpserver at 8K, the choices are 4K and 2K, or only 2K at 30 fps.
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

        star360LiveMainStream.setVisibility(View.VISIBLE);

        // The GB28181 layout was made visible at the top; it stays visible only in gb28181 mode.
        star360LiveGB28181Layout.setVisibility(View.GONE);

        star360LiveJiNeiPinJie.setVisibility(View.VISIBLE);
        star360LiveUrl.setVisibility(View.VISIBLE);

        star360LiveMainKuaiShou.setVisibility(View.GONE);
        star360LiveSubKuaiShou.setVisibility(View.GONE);

        star360LivePT.setVisibility(View.GONE);
        star360LiveSubPT.setVisibility(View.GONE);

        // For rtmp, the 快手 platform hides the URL row. Facebook and Youtube leave it visible.
        if (livemode.equals("rtmp")) {
            if (star360LivePTKuaiShou.isSelected()) {
                star360LiveUrl.setVisibility(View.GONE);
            } else if (star360LivePTFacebook.isSelected()) {

            } else if (star360LivePTYoutube.isSelected()) {

            }

            // For rtmp with the 机内转码 开启 button selected, the sub URL row is hidden for the 快手 sub
            // platform.
            if (star360LiveJiNeiZhuanMaKaiqi.isSelected()) {
                if (star360LivePTSubKuaiShou.isSelected()) {
                    star360LiveSubUrl.setVisibility(View.GONE);
                } else if (star360LivePTSubFacebook.isSelected()) {

                } else if (star360LivePTSubYoutube.isSelected()) {

                }


            } else if (star360LiveJiNeiZhuanMaGuanbi.isSelected()) {

            }
        } else if (livemode.equals("gb28181")) {
            star360LiveMainStream.setVisibility(View.GONE);
            star360LiveSubStreamLayout.setVisibility(View.GONE);
            star360LiveGB28181Layout.setVisibility(View.VISIBLE);
            star360LiveJiNeiPinJie.setVisibility(View.GONE);
            star360LiveUrl.setVisibility(View.GONE);
            // gb28181 forces H.264 and hides the H.265 option.
            setCodec(star360LiveCodecH264);
            star360LiveCodecH265.setVisibility(View.GONE);
            star360LiveYinYuanSet.setVisibility(View.GONE);
        }

        // rtsp and rtmp hide the main stream and stitching rows.
        if (livemode.equals("rtsp") || livemode.equals("rtmp")) {
            star360LiveMainStream.setVisibility(View.GONE);
            star360LiveJiNeiPinJie.setVisibility(View.GONE);
        }

        // This restores the scroll position captured before the visibility changes.
        star360LiveSV.smoothScrollTo(x1, y1);


        // Codec rows default to hidden. rtsp and gb28181 show the main codec only; rtmp and srt
        // show main and aux. rtmpserver and hdmi show neither.
        star360LiveCodec.setVisibility(View.GONE);
        star360LiveCodecAux.setVisibility(View.GONE);
        if (livemode.equals("rtsp") || livemode.equals("gb28181")) {
            star360LiveCodec.setVisibility(View.VISIBLE);
        }
        if (livemode.equals("rtmp") || livemode.equals("srt")) {
            star360LiveCodec.setVisibility(View.VISIBLE);
            star360LiveCodecAux.setVisibility(View.VISIBLE);
        }

        // The aux label repeats H.265 only when main is H.265 and main and sub resolutions match;
        // every other case shows H.264.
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

        // This runs after the label text is set.
        setCodecAux(star360LiveCodecAuxH265);

        int nowsetmainmalv = 0;
        int nowsetsubmalv = 0;

        // Both bitrates are read from the wheels before their item lists are replaced below.
        // setItems and selectIndex(0) would otherwise lose the current choice. The values are
        // later mapped back to an index in the new list.
        if (!livemode.equals("srt")) {
            String selspeed = star360LiveMalvWV.getItems().get(star360LiveMalvWV.getSelectedPosition());
            int targetidx = -1;
            for (int t = 0; t < MalvList.size(); t++) {
                if (MalvList.get(t) == selspeed) {
                    targetidx = t;
                    break;
                }
            }
            // The last entry of each label list is the custom entry, so its value comes from the
            // text field in whole units of 1024*1024. For example, "8" gives 8 * 1,048,576 =
            // 8,388,608.
            if (selspeed.equals(MalvList.get(MalvList.size() - 1))) {
                nowsetmainmalv = Integer.parseInt(star360LiveMalvTextZiDingYi.getText().toString().trim()) * 1024 * 1024;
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
                nowsetsubmalv = Integer.parseInt(star360LiveSubMalvTextZiDingYi.getText().toString().trim()) * 1024 * 1024;
            } else {
                nowsetsubmalv = MalvListValue.get(targetidx);
            }
        } else {
            String selspeed = star360LiveMalvWV.getItems().get(star360LiveMalvWV.getSelectedPosition());
            int targetidx = -1;
            for (int t = 0; t < MalvList_SRT.size(); t++) {
                if (MalvList_SRT.get(t) == selspeed) {
                    targetidx = t;
                    break;
                }
            }
            if (selspeed.equals(MalvList_SRT.get(MalvList_SRT.size() - 1))) {
                nowsetmainmalv = Integer.parseInt(star360LiveMalvTextZiDingYi.getText().toString().trim()) * 1024 * 1024;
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
                nowsetsubmalv = Integer.parseInt(star360LiveSubMalvTextZiDingYi.getText().toString().trim()) * 1024 * 1024;
            } else if (targetidx >= 0) {
                nowsetsubmalv = MalvListValue_SRT.get(targetidx);
            } else {
                nowsetsubmalv = MalvListValue_SRT.get(MalvListValue_SRT.size() - 1);
            }
        }

        if (livemode.equals("srt")) {
            // In srt mode the URL row is shown again, and the sub URL row is shown when 开启 is
            // selected.
            star360LiveUrl.setVisibility(View.VISIBLE);
            if (star360LiveJiNeiZhuanMaKaiqi.isSelected()) {
                star360LiveSubUrl.setVisibility(View.VISIBLE);
            }

            // Order matters here: reset to index 0, cap the selectable index to the new list size,
            // swap the items, then reselect by value. The SRT list uses an item spacing of 110 and
            // the other modes use 160.
            star360LiveMalvWV.selectIndex(0);
            star360LiveMalvWV.setMaxSelectableIndex(MalvList_SRT.size() - 1);
            star360LiveMalvWV.setItems(MalvList_SRT);
            star360LiveMalvWV.setCalcIntervalDis(110);


            star360LiveSubMalvWV.selectIndex(0);
            star360LiveSubMalvWV.setMaxSelectableIndex(MalvList_SRT.size() - 1);
            star360LiveSubMalvWV.setItems(MalvList_SRT);
            star360LiveSubMalvWV.setCalcIntervalDis(110);

            // The value is looked up in the new list. If it is absent, the custom entry is
            // selected and the field shows the value divided back into 1024*1024 units. Integer
            // division truncates, so 8,388,608 shows as 8 and 10,000,000 shows as 9.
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

            // The sub wheel is only reselected while it is on screen. Otherwise it stays at index
            // 0 from the reset above.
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

        // HDMI rows are hidden unless the mode is hdmi. In hdmi mode, resolution and frame rate
        // switch to the HDMI rows; star360LiveMalvHdmi stays hidden in every mode.
        star360LiveFenBianLvHdmi.setVisibility(View.GONE);

        star360LiveFPSHdmi.setVisibility(View.GONE);

        star360LiveMalvHdmi.setVisibility(View.GONE);
        star360LiveMalvHdmiZiDingYi.setVisibility(View.GONE);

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

        // These three rows always end up GONE, whatever the mode branches above set for them, so
        // earlier VISIBLE calls on them have no lasting effect.
        star360LiveJiNeiPinJie.setVisibility(View.GONE);
        star360LiveSubStreamLayout.setVisibility(View.GONE);
        star360LiveMainStream.setVisibility(View.GONE);

        // rtsp labels the URL as 播放地址, and every other mode labels it as 推流地址.
        if (livemode.equals("rtsp"))
            star360LiveLblUrlText.setText(app.Prirevia360StarPM.gt("播放地址"));
        else
            star360LiveLblUrlText.setText(app.Prirevia360StarPM.gt("推流地址"));

        // The scan button is hidden only in rtsp mode.
        if(livemode.equals("rtsp"))
            star360LiveBtnUrlSaoYiSao.setVisibility(View.GONE);
        else
            star360LiveBtnUrlSaoYiSao.setVisibility(View.VISIBLE);

        // The volume row is visible only while the 内置mic source is selected.
        if (this.star360LiveYinyuanNeizhimic.isSelected()) {
            star360LiveYinLiang.setVisibility(View.VISIBLE);
        } else {
            star360LiveYinLiang.setVisibility(View.GONE);
        }


    }


}
