package com.prirevia.anywhere.fragment;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import com.prirevia.anywhere.CustomApplication;
import com.prirevia.anywhere.otherview.WheelView;
import java.util.List;

/**
 * Live-stream settings page. Which rows and buttons are visible depends on the selected live mode,
 * main resolution, FPS and sub resolution, and updateUi rebuilds all of it from the buttons'
 * selected states.
 */
public class AnywhereJcLiveFragment extends Fragment{

    /**
     * Must be set before updateUi runs: CurrentCam and PM are read from it during the update.
     */
    private CustomApplication app;
    /**
     * Must be attached before updateUi runs: its display metrics turn every dp margin below into
     * pixels.
     */
    protected Activity mActivity;

    //码率选项及对应的数值，最后一项为自定义
    List<String> MalvList,MalvList_SRT;
    /**
     * Each label list and its value list are parallel, so the label at index i maps to the value
     * at index i. The last label is the custom entry, whose value comes from the text field times
     * 1024 rather than from the value list. The _SRT pair is used only in srt mode.
     */
    List<Integer> MalvListValue,MalvListValue_SRT;

    //次码流分辨率按钮的左边距(dp)，依次为第一、二、三个位置
    int p1 = 0;
    /**
     * p2 and p3 are spaced 67 dp apart, the same 67 dp hard-coded for the second FPS slot. Change
     * them together or the rows will no longer line up.
     */
    int p2 = 67;
    int p3 = 134;

    /**
     * Both wheels swap their item lists between MalvList and MalvList_SRT depending on the live
     * mode, so their current items may belong to either list.
     */
    WheelView anywhereLiveMalvWV,anywhereLiveSubMalvWV;

    ScrollView anywhereLiveSV;
    LinearLayout anywhereLiveSet1,anywhereLiveSubStreamLayout;

    ConstraintLayout anywhereLiveMixSteady,anywhereLiveJiNeiPinJie,anywhereLivePT,anywhereLiveSharpness,
            anywhereLiveMainStream,anywhereLiveUrl,anywhereLiveCode,
            anywhereLiveFenBianLv,anywhereLiveFenBianLvHdmi,
            anywhereLiveMainKuaiShou,anywhereLiveSubKuaiShou,anywhereLiveSubPT,anywhereLiveSubUrl,anywhereLiveSubCode,
            anywhereLiveFPS,anywhereLiveFPSHdmi,
            anywhereLiveMalv,anywhereLiveMalvZiDingYi,anywhereLiveMalvHdmi,anywhereLiveMalvHdmiZiDingYi,
            anywhereLiveSubMalv,anywhereLiveSubMalvZiDingYi,anywhereLiveRtmpDiYanShi,
            anywhereLiveCodec,anywhereLiveCodecAux;

    Button anywhereLiveFenBianLv8K,anywhereLiveFenBianLv6K,anywhereLiveFenBianLv5K,anywhereLiveFenBianLv4K,
            anywhereLiveSubFenBianLv8K,anywhereLiveSubFenBianLv6K,anywhereLiveSubFenBianLv5K,anywhereLiveSubFenBianLv4K,anywhereLiveSubFenBianLv3K,anywhereLiveSubFenBianLv2K,
            anywhereLiveFPS20,anywhereLiveFPS25,anywhereLiveFPS30,anywhereLiveFPS60,
            anywhereLiveJiNeiZhuanMaKaiqi,anywhereLiveJiNeiZhuanMaGuanbi,
            anywhereLivePTKuaiShou,anywhereLivePTFacebook,anywhereLivePTYoutube,
            anywhereLivePTSubKuaiShou,anywhereLivePTSubFacebook,anywhereLivePTSubYoutube,
            anywhereLiveCodecH265,anywhereLiveCodecAuxH265
            ;

    EditText anywhereLiveMalvTextZiDingYi,anywhereLiveSubMalvTextZiDingYi;

    LinearLayout anywhereLiveGB28181Layout;

    /**
     * Rebuilds visibility, button positions and default selections from the current UI state.
     * updateData only controls whether FPS defaults are written through setFPS. Sub-resolution
     * defaults are always written, because setSubFenBianLv is called regardless of the flag. Each
     * section is hidden or reset first and then revealed, so the order of the blocks matters.
     */
    public void updateUi(boolean updateData){

        // Reset every main section to visible. A previous pass in hdmi mode may have hidden them,
        // and the hdmi block at the end hides them again when needed.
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

        // Save the scroll position before any visibility change alters the content height. It is
        // restored with smoothScrollTo after the layout is rebuilt.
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

            // At most one main resolution is expected to be selected. If none is, all four FPS
            // buttons stay hidden and no FPS default is written.
            if(anywhereLiveFenBianLv8K.isSelected()){
                anywhereLiveFPS20.setVisibility(View.VISIBLE);
                // Assigning FPS25's params object to FPS30 makes both views share one LayoutParams
                // instance. The 67 dp margin set on FPS30 below therefore also lands on FPS25's
                // params.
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
                // Second slot, 67 dp. For example, at density 3.0 this is 201 px. The int cast
                // truncates any fraction.
                layoutParams1.setMarginStart((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 67,
                        this.mActivity.getResources().getDisplayMetrics()));
                anywhereLiveFPS20.setLayoutParams(layoutParams);
                anywhereLiveFPS30.setLayoutParams(layoutParams1);





                // isShown is false whenever an ancestor is hidden, not only the button itself. In
                // that case the else branch re-selects FPS20 even if FPS30 was the user's choice.
                if(anywhereLiveFPS30.isShown()&&anywhereLiveFPS20.isShown()){
                    if(anywhereLiveFPS30.isSelected()==false&&anywhereLiveFPS20.isSelected()==false){
                        if(updateData){setFPS(anywhereLiveFPS20);}
                    }
                }else {
                    if(updateData){setFPS(anywhereLiveFPS20);}
                }






            }else if(anywhereLiveFenBianLv6K.isSelected()){
                // 6K and 5K offer only 30 fps, so with updateData set FPS30 is re-selected every
                // time.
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

                ConstraintLayout.LayoutParams layoutParams,layoutParams1;
                // 4K puts 30 fps in the first slot and 60 fps in the second. 30 becomes the
                // default only when neither is selected, so an existing 60 fps choice survives.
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




        // Hide every sub resolution, then reveal only those valid for the current mode and main
        // resolution.
        anywhereLiveSubFenBianLv8K.setVisibility(View.GONE);
        anywhereLiveSubFenBianLv6K.setVisibility(View.GONE);
        anywhereLiveSubFenBianLv5K.setVisibility(View.GONE);
        anywhereLiveSubFenBianLv4K.setVisibility(View.GONE);
        anywhereLiveSubFenBianLv3K.setVisibility(View.GONE);
        anywhereLiveSubFenBianLv2K.setVisibility(View.GONE);





        // nowSelLiveMode must not return null, because equals is called on the result throughout
        // this method.
        liveMode = nowSelLiveMode();
        // Only rtsp and rtmpserver get sub-resolution options in this branch. Any other
        // non-rtmp/srt mode, such as gb28181 or hdmi, leaves all sub buttons hidden.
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

                    // Default to the first sub option only when none of the visible ones is
                    // selected, so the user's choice is kept.
                    if (anywhereLiveSubFenBianLv4K.isSelected() == false && anywhereLiveSubFenBianLv2K.isSelected() == false) {
                        setSubFenBianLv(anywhereLiveSubFenBianLv4K, false);
                    }

                    // At 8K 30 fps only 2K remains. It moves to the first slot, and it replaces a
                    // 4K sub selection, including the default just written above.
                    if (anywhereLiveFenBianLv8K.isSelected() && anywhereLiveFPS30.isSelected()) {//8K 30帧时 次码流的可选分辨率受限
                        ConstraintLayout.LayoutParams layoutParams2Kfix = (ConstraintLayout.LayoutParams) anywhereLiveSubFenBianLv2K.getLayoutParams();
                        layoutParams2Kfix.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, p1,
                                this.mActivity.getResources().getDisplayMetrics()));
                        anywhereLiveSubFenBianLv2K.setLayoutParams(layoutParams2Kfix);
                        anywhereLiveSubFenBianLv4K.setVisibility(View.GONE);

                        if (anywhereLiveSubFenBianLv2K.isSelected() == false) {
                            setSubFenBianLv(anywhereLiveSubFenBianLv2K, false);
                        }
                    }
                } else if (anywhereLiveFenBianLv6K.isSelected()) {
                    anywhereLiveSubFenBianLv2K.setVisibility(View.VISIBLE);
                    ConstraintLayout.LayoutParams layoutParams2K = (ConstraintLayout.LayoutParams) anywhereLiveSubFenBianLv2K.getLayoutParams();
                    layoutParams2K.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, p1,
                            this.mActivity.getResources().getDisplayMetrics()));
                    anywhereLiveSubFenBianLv2K.setLayoutParams(layoutParams2K);

                    if (anywhereLiveSubFenBianLv3K.isSelected() == false && anywhereLiveSubFenBianLv2K.isSelected() == false) {
                        setSubFenBianLv(anywhereLiveSubFenBianLv3K, false);
                    }
                } else if (anywhereLiveFenBianLv5K.isSelected()) {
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
            // In rtmp and srt the sub stream can match the main resolution, so the main
            // resolution's own button is offered in the first slot.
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

                // Unlike the rtsp branch, this limit also requires FPS30 to be shown. When it
                // applies, 4K is dropped and 2K moves into slot two. If 4K had been selected, the
                // sub selection falls back to 8K.
                if (anywhereLiveFenBianLv8K.isSelected() && anywhereLiveFPS30.isSelected() && anywhereLiveFPS30.isShown()) {//8K 30帧时 次码流的可选分辨率受限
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

        // When main and sub resolution are equal, the sub Malv rows are hidden. That hiding also
        // makes the sub wheel's isShown false further down, which skips restoring its selection.
        if((anywhereLiveFenBianLv8K.isSelected()&&anywhereLiveSubFenBianLv8K.isSelected())||(anywhereLiveFenBianLv6K.isSelected()&&anywhereLiveSubFenBianLv6K.isSelected())
                ||(anywhereLiveFenBianLv5K.isSelected()&&anywhereLiveSubFenBianLv5K.isSelected())||(anywhereLiveFenBianLv4K.isSelected()&&anywhereLiveSubFenBianLv4K.isSelected())
        ){//主次分辨率相同 隐藏次码率设置
            anywhereLiveSubMalv.setVisibility(View.GONE);
            anywhereLiveSubMalvZiDingYi.setVisibility(View.GONE);
        }else{//显示次码率设置
            anywhereLiveSubMalv.setVisibility(View.VISIBLE);
            // Compares the displayed item text with the translated custom label. The wheel's list
            // must hold exactly that text for the custom row to appear.
            if (anywhereLiveSubMalvWV.getItems().get(anywhereLiveSubMalvWV.getSelectedPosition()).equals(app.PM.gt("自定义"))) {
                anywhereLiveSubMalvZiDingYi.setVisibility(View.VISIBLE);
            } else {
                anywhereLiveSubMalvZiDingYi.setVisibility(View.GONE);
            }
        }


        // Defaults before the mode-specific overrides. gb28181 hides the main stream, and rtmp may
        // replace the URL rows.
        anywhereLiveMainStream.setVisibility(View.VISIBLE);
        anywhereLiveGB28181Layout.setVisibility(View.GONE);

        anywhereLiveJiNeiPinJie.setVisibility(View.VISIBLE);
        anywhereLiveUrl.setVisibility(View.VISIBLE);
        anywhereLiveMainKuaiShou.setVisibility(View.GONE);
        anywhereLiveSubKuaiShou.setVisibility(View.GONE);
        anywhereLivePT.setVisibility(View.GONE);
        anywhereLiveSubPT.setVisibility(View.GONE);
        // Selecting KuaiShou swaps the URL and code rows for the KuaiShou row. Facebook and
        // Youtube keep the defaults.
        if(liveMode.equals("rtmp")){//主流直播
            anywhereLivePT.setVisibility(View.VISIBLE);
            anywhereLiveSubPT.setVisibility(View.VISIBLE);
            if(anywhereLivePTKuaiShou.isSelected()){
                anywhereLiveMainKuaiShou.setVisibility(View.VISIBLE);
                anywhereLiveUrl.setVisibility(View.GONE);
                anywhereLiveCode.setVisibility(View.GONE);
            }else if(anywhereLivePTFacebook.isSelected()){

            }else if(anywhereLivePTYoutube.isSelected()){

            }
            // The sub-stream platform only matters when the in-camera transcode option is on.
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

            anywhereLiveMainStream.setVisibility(View.GONE);
            // This method never sets anywhereLiveSubStreamLayout back to visible.
            anywhereLiveSubStreamLayout.setVisibility(View.GONE);
            anywhereLiveGB28181Layout.setVisibility(View.VISIBLE);
            anywhereLiveJiNeiPinJie.setVisibility(View.GONE);
            anywhereLiveUrl.setVisibility(View.GONE);

        }
        // Restore the position saved before the visibility changes.
        anywhereLiveSV.smoothScrollTo(scrollXRecord,scrollYRecord);

        // The codec and Malv steps below read the widget state as it stands after this call.
        getData(false);

        anywhereLiveCodec.setVisibility(View.GONE);
        anywhereLiveCodecAux.setVisibility(View.GONE);
        if(liveMode.equals("rtmp")||liveMode.equals("srt")) {
            anywhereLiveCodec.setVisibility(View.VISIBLE);
            anywhereLiveCodecAux.setVisibility(View.VISIBLE);
        }

        // The aux codec shows H.265 only when the main codec is H.265 and the sub resolution
        // equals the main one. Every other case shows H.264.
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
            String malvSelkStr = anywhereLiveMalvWV.getItems().get(anywhereLiveMalvWV.getSelectedPosition());
            int malvIndexx = -1;
            for (int i = 0; i < MalvList.size(); i++) {
                if(MalvList.get(i)==malvSelkStr){
                    malvIndexx=i;
                    break;
                }
            }
            // The custom entry takes the integer typed in kbps-style units times 1024. For
            // example, "8" gives 8192. Empty or non-numeric text makes parseInt throw, and trim
            // only removes surrounding spaces.
            malv = malvSelkStr.equals(MalvList.get(MalvList.size()-1))?
                    1024*(Integer.parseInt(anywhereLiveMalvTextZiDingYi.getText().toString().trim())):MalvListValue.get(malvIndexx);

            String SubMalvSelkStr = anywhereLiveSubMalvWV.getItems().get(anywhereLiveSubMalvWV.getSelectedPosition());
            int subMalvIndexx = -1;
            for (int i = 0; i < MalvList.size(); i++) {
                if(MalvList.get(i)==SubMalvSelkStr){
                    subMalvIndexx=i;
                    break;
                }
            }
            subMalv = SubMalvSelkStr.equals(MalvList.get(MalvList.size()-1))?
                    1024*(Integer.parseInt(anywhereLiveSubMalvTextZiDingYi.getText().toString().trim())):MalvListValue.get(subMalvIndexx);
        }else{//SRT直播的码率申请
            String malvSelkStr = anywhereLiveMalvWV.getItems().get(anywhereLiveMalvWV.getSelectedPosition());
            int malvIndexx = -1;
            for (int i = 0; i < MalvList_SRT.size(); i++) {
                if(MalvList_SRT.get(i)==malvSelkStr){
                    malvIndexx=i;
                    break;
                }
            }
            // After switching into srt the wheel may still show non-SRT labels, so the lookup can
            // miss. In that case the last SRT value is used.
            malv = malvSelkStr.equals(MalvList_SRT.get(MalvList_SRT.size()-1))?
                    1024*(Integer.parseInt(anywhereLiveMalvTextZiDingYi.getText().toString().trim())):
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
            subMalv = SubMalvSelkStr.equals(MalvList_SRT.get(MalvList_SRT.size()-1))?
                    1024*(Integer.parseInt(anywhereLiveSubMalvTextZiDingYi.getText().toString().trim())):
                    subMalvIndexx>=0?MalvListValue_SRT.get(subMalvIndexx):MalvListValue_SRT.get(MalvListValue_SRT.size()-1);
        }




        if (liveMode.equals("srt")){//srt直播
            anywhereLiveUrl.setVisibility(View.VISIBLE);
            anywhereLiveCode.setVisibility(View.GONE);

            if(anywhereLiveJiNeiZhuanMaKaiqi.isSelected()){
                anywhereLiveSubUrl.setVisibility(View.VISIBLE);
                anywhereLiveSubCode.setVisibility(View.GONE);
            }

            //主码率初始化
            anywhereLiveMalvWV.selectIndex(0);
            // The wheel is set to index 0 before its list is replaced. The actual choice is
            // re-selected below from malv.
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
            for (int i = 0; i < MalvListValue_SRT.size(); i++) {
                // malv is a primitive int, so this comparison unboxes and matches by value. It
                // would stop matching reliably if malv became an Integer.
                if(MalvListValue_SRT.get(i)==malv){
                    malvValueList_index=i;
                    break;
                }
            }

            // A value not found in the list is treated as custom and written back as malv/1024.
            // For example, 8192 becomes "8". A custom number whose product equals a preset value,
            // such as a preset of 4096 reached by typing 4, comes back as that preset instead,
            // with the custom row hidden.
            if(malvValueList_index!=-1){//不是自定义码率
                anywhereLiveMalvWV.selectIndex(malvValueList_index);
                anywhereLiveMalvZiDingYi.setVisibility(View.GONE);
            }else{//自定义码率
                anywhereLiveMalvWV.selectIndex(MalvList_SRT.size()-1);
                anywhereLiveMalvZiDingYi.setVisibility(View.VISIBLE);
                anywhereLiveMalvTextZiDingYi.setText(""+malv/1024);
            }


            // Skipped when the sub Malv row was hidden for equal resolutions, or when any ancestor
            // is hidden. The sub wheel then stays at index 0.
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
            // Same rebuild as the srt branch, using the non-SRT lists.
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
        // Runs after both custom rows have their final visibility and text.
        checkShowAnywhereLiveMalvTextZiDingYi();







        // The HDMI rows stay hidden outside hdmi mode. The two HDMI Malv rows are never shown by
        // this method.
        anywhereLiveFenBianLvHdmi.setVisibility(View.GONE);
        anywhereLiveFPSHdmi.setVisibility(View.GONE);
        anywhereLiveMalvHdmi.setVisibility(View.GONE);
        anywhereLiveMalvHdmiZiDingYi.setVisibility(View.GONE);

        //hdmi模式只显示hdmi相关设置
        if(liveMode.equals("hdmi")){
            // Overrides the reset made at the top of the method and the per-mode choices above.
            // Because it runs last, hdmi mode shows only the HDMI resolution and FPS rows.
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
        if(liveMode.equals("rtmp")){
            anywhereLiveRtmpDiYanShi.setVisibility(View.VISIBLE);
        }



    }

}
