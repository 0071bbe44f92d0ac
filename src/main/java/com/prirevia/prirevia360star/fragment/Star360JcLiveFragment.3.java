package com.prirevia.prirevia360star.fragment;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import com.prirevia.anywhere.CustomApplication;
import com.prirevia.anywhere.R;
import com.prirevia.prirevia360star.otherview.WheelView;

/**
 * Live-streaming settings page. Each set* method treats a group of buttons as a single-choice
 * group and returns the chosen button's tag as the setting value.
 */
public class Star360JcLiveFragment extends Fragment {

    CustomApplication app;

    @BindView(R.id.star360LiveAnZhuangFangShi0)
    Button star360LiveAnZhuangFangShi0;
    @BindView(R.id.star360LiveAnZhuangFangShi1)
    Button star360LiveAnZhuangFangShi1;

    Button star360LiveFPS20;

    Button star360LiveFPS25;

    Button star360LiveFPS30;

    Button star360LiveFPS60;

    Button star360LiveFPSHdmi30;

    Button star360LiveFPSHdmi60;

    Button star360LiveFenBianLv4K;

    Button star360LiveFenBianLv5K;

    Button star360LiveFenBianLv6K;

    Button star360LiveFenBianLv8K;

    Button star360LiveSubFenBianLv8K;

    Button star360LiveSubFenBianLv6K;

    Button star360LiveSubFenBianLv5K;

    Button star360LiveSubFenBianLv4K;

    Button star360LiveSubFenBianLv3K;

    Button star360LiveSubFenBianLv2K;


    Button star360LiveMixSteadyKaiqi;
    Button star360LiveMixSteadyGuanbi;

    Button star360LiveFenBianLvHdmi4K21;
    Button star360LiveFenBianLvHdmi4K169;
    Button star360LiveFenBianLvHdmi2K21;
    Button star360LiveFenBianLvHdmi2K169;

    Button star360LiveCodecH265;
    Button star360LiveCodecH264;

    Button star360LiveCodecAuxH265;
    Button star360LiveCodecAuxH264;


    Button star360LiveGB28181ChuanShuXieYiTCP;
    Button star360LiveGB28181ChuanShuXieYiUDP;

    WheelView star360LiveMalvHdmiWV;
    EditText star360LiveMalvHdmiTextZiDingYi;
    ConstraintLayout star360LiveMalvHdmiZiDingYi;

    WheelView star360LiveMalvWV;
    EditText star360LiveMalvTextZiDingYi;
    ConstraintLayout star360LiveMalvZiDingYi;

    WheelView star360LiveSubMalvWV;
    EditText star360LiveSubMalvTextZiDingYi;
    ConstraintLayout star360LiveSubMalvZiDingYi;

    SeekBar star360LiveYingLiangSeekBar;
    Button star360LiveYingPin;
    Button star360LiveYinyuanLinein;
    Button star360LiveYinyuanNeizhimic;

    /*
     * Wheel-view helper: show or hide the custom-bitrate (“自定义”) input depending on the selected preset.
     */
    private void checkShowAnywhereLiveMalvTextZiDingYi() {

        // The custom-bitrate box is shown only when the selected wheel item equals the string gt
        // returns for "自定义". Any other selection hides it.
        if (star360LiveMalvWV.getItems().get(star360LiveMalvWV.getSelectedPosition()).equals(app.Prirevia360StarPM.gt("自定义"))) {
            star360LiveMalvZiDingYi.setVisibility(View.VISIBLE);
            Log.d("测试显示隐藏", "checkShowAnywhereLiveMalvTextZiDingYi: 显示");
        } else {
            star360LiveMalvZiDingYi.setVisibility(View.GONE);
            Log.d("测试显示隐藏", "checkShowAnywhereLiveMalvTextZiDingYi: 隐藏");
        }

        // isShown is false when the sub wheel or any ancestor is not visible. In that case the sub
        // custom box keeps whatever visibility it had.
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

    /**
     * Same show-or-hide rule as the main wheel, applied to the HDMI bitrate wheel and its custom
     * box.
     */
    private void checkShowAnywhereLiveMalvHdmiTextZiDingYi() {
        if (star360LiveMalvHdmiWV.getItems().get(star360LiveMalvHdmiWV.getSelectedPosition()).equals(app.Prirevia360StarPM.gt("自定义"))) {
            star360LiveMalvHdmiZiDingYi.setVisibility(View.VISIBLE);
            Log.d("测试显示隐藏", "checkShowAnywhereLiveMalvTextZiDingYi: 显示");
        } else {
            star360LiveMalvHdmiZiDingYi.setVisibility(View.GONE);
            Log.d("测试显示隐藏", "checkShowAnywhereLiveMalvTextZiDingYi: 隐藏");
        }
    }

    /**
     * Clamps the sub-stream custom bitrate with the same caps as the main stream: 40 under srt, 80
     * otherwise. Blank text is skipped, and unparsable text becomes the cap.
     */
    private void checkAnywhereLiveSubMalvTextZiDingYi() {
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

    /**
     * Clamps the HDMI custom bitrate. The cap is 40 only when the mode is hdmi and 100 in every
     * other mode, so "60" survives outside hdmi but becomes "40" in hdmi.
     */
    private void checkAnywhereLiveMalvHdmiTextZiDingYi() {
        if (star360LiveMalvHdmiTextZiDingYi.getText().toString().trim().trim().equals("")) {
        } else {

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

    /**
     * Clamps the main-stream custom bitrate. The cap is 40 in srt mode and 80 otherwise. For
     * example, "120" becomes "40" under srt and "80" in any other mode, and "50" is kept outside
     * srt.
     */
    private void checkAnywhereLiveMalvTextZiDingYi() {
        // Empty or blank input is left untouched and never clamped.
        if (star360LiveMalvTextZiDingYi.getText().toString().trim().trim().equals("")) {
        } else {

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

        try {
            // This sleep blocks the calling thread for a second, so bindUI must not run on the
            // main thread. Only the posted Runnable touches views.
            Thread.sleep(1000);
            // mActivity is set in onAttach, so bindUI must run only while the fragment is
            // attached.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // The camera's vertical_reverse flag picks the mounting button: false selects
                    // the first one and true selects the second.
                    if (!app.Prirevia360StarPM.star360WSStitchTransform.isVertical_reverse()) {
                        setAnZhuangFangShi(star360LiveAnZhuangFangShi0);
                    } else {
                        setAnZhuangFangShi(star360LiveAnZhuangFangShi1);
                    }
                    if (app.Prirevia360StarPM.star360WSAudio.getVolume() > 0) {
                        // setYinPing runs only when the tag disagrees with the volume: tag
                        // star360_btn_yinpinl with volume above 0, or tag star360_btn_yinpin with
                        // volume 0 or below. A matching tag leaves the button alone.
                        if (star360LiveYingPin.getTag().toString().equals("star360_btn_yinpinl")) {
                            setYinPing(star360LiveYingPin);
                        }

                    } else {
                        if (star360LiveYingPin.getTag().toString().equals("star360_btn_yinpin")) {
                            setYinPing(star360LiveYingPin);
                        }
                    }

                    // Any audio source other than exactly "Internal" selects the line-in button.
                    if (app.Prirevia360StarPM.star360WSAudio.getAudio_source().equals("Internal")) {
                        setYinYuan(star360LiveYinyuanNeizhimic);
                    } else {
                        setYinYuan(star360LiveYinyuanLinein);
                    }

                    // The seek bar is set after the buttons, and setData runs last, so it sees the
                    // synced controls.
                    star360LiveYingLiangSeekBar.setProgress(app.Prirevia360StarPM.star360WSAudio.getVolume());
                    setData();

                }
            });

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

    /**
     * Clears both protocol buttons, then marks the given one. The returned tag is the protocol
     * value, so every button passed in needs a non-null tag, or toString throws.
     */
    public String setGB28181Protocol(Button view) {
        star360LiveGB28181ChuanShuXieYiTCP.setSelected(false);
        star360LiveGB28181ChuanShuXieYiUDP.setSelected(false);
        star360LiveGB28181ChuanShuXieYiTCP.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        star360LiveGB28181ChuanShuXieYiUDP.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        view.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        view.setSelected(true);

        return view.getTag().toString();
    }

    protected Activity mActivity;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be an Activity, or this cast throws. mActivity is also used for
        // every drawable lookup below.
        this.mActivity = (Activity) context;
    }



    /**
     * Single choice between HDMI 30 and 60 fps. It returns the chosen tag and has no updateUi
     * step.
     */
    public String setFPSHdmi(Button view) {
        star360LiveFPSHdmi30.setSelected(false);
        star360LiveFPSHdmi60.setSelected(false);
        star360LiveFPSHdmi30.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        star360LiveFPSHdmi60.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        view.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        view.setSelected(true);

        return view.getTag().toString();
    }

    /**
     * Pass upSta as false when restoring saved state, so that only the highlight changes and
     * updateUi is not triggered.
     */
    public String setFenBianLvHdmi(Button view, boolean upSta) {

        star360LiveFenBianLvHdmi4K21.setSelected(false);
        star360LiveFenBianLvHdmi4K169.setSelected(false);
        star360LiveFenBianLvHdmi2K21.setSelected(false);
        star360LiveFenBianLvHdmi2K169.setSelected(false);

        star360LiveFenBianLvHdmi4K21.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        star360LiveFenBianLvHdmi4K169.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        star360LiveFenBianLvHdmi2K21.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        star360LiveFenBianLvHdmi2K169.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));


        // The given button is highlighted after the whole group is reset. Passing a button from
        // outside the group still clears every group member.
        view.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        view.setSelected(true);

        // updateUi runs after the new selection is set, so it reads the updated buttons.
        if (upSta) {
            updateUi();
        }

        return view.getTag().toString();
    }

    /**
     * All four frame-rate buttons are reset before the given one is marked, so at most one stays
     * selected.
     */
    public String setFPS(Button view) {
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

    /**
     * Single choice among the 4K to 8K main resolutions. upSta decides whether updateUi follows.
     */
    public String setFenBianLv(Button view, boolean upSta) {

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

    /**
     * Single choice among the six sub-stream resolutions from 8K down to 2K. upSta decides whether
     * updateUi follows.
     */
    public String setSubFenBianLv(Button view, boolean upSta) {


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
        star360LiveCodecH265.setSelected(false);
        star360LiveCodecH264.setSelected(false);

        star360LiveCodecH265.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        star360LiveCodecH264.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));

        view.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        view.setSelected(true);


        // Unlike setCodecAux, a main-codec change always runs updateUi before the tag is returned.
        updateUi();
        return view.getTag().toString();
    }

    /**
     * Sub-stream codec choice. It never calls updateUi.
     */
    public String setCodecAux(Button view) {
        star360LiveCodecAuxH265.setSelected(false);
        star360LiveCodecAuxH264.setSelected(false);

        star360LiveCodecAuxH265.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        star360LiveCodecAuxH264.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));

        view.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        view.setSelected(true);

        return view.getTag().toString();
    }

}
