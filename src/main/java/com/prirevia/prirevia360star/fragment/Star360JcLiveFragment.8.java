package com.prirevia.prirevia360star.fragment;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.prirevia.anywhere.CustomApplication;
import com.prirevia.anywhere.R;
import com.prirevia.anywhere.tool.NonReentrantLock;
import com.prirevia.prirevia360star.mainactivity.Star360Activity;
import com.prirevia.prirevia360star.obj.WSSetVideoStreamingImageParam;
import com.prirevia.prirevia360star.obj.params.Star360WSAudio;
import com.prirevia.prirevia360star.obj.params.Star360WSGB28181;
import com.prirevia.prirevia360star.obj.params.Star360WSModeSelect;
import com.prirevia.prirevia360star.obj.params.Star360WSRtmp;
import com.prirevia.prirevia360star.obj.params.Star360WSRtsp;
import com.prirevia.prirevia360star.tool.KuaiShowSDK2;

/**
 * Fragment for live-stream settings. All device writes go through the shared non-reentrant lock,
 * so at most one save runs at a time.
 */
public class Star360JcLiveFragment extends Fragment {

    protected Activity mActivity;
    CustomApplication app;

    EditText star360LiveMalvTextZiDingYi, star360LiveSubMalvTextZiDingYi;
    public EditText star360LiveUrlText, star360LiveSubUrlText;
    EditText star360LiveMainKuaiShouCaptionText, star360LiveSubKuaiShouCaptionText;//字幕
    ConstraintLayout star360LiveZheZhao;

    /**
     * These calls cast mActivity, so the fragment must be attached to a Star360Activity.
     */
    public void hideParentLoading() {
        ((Star360Activity) mActivity).hideLoading();
    }

    public void stopPlayer() {
        ((Star360Activity) mActivity).stopPlayer();
    }

    public void startPlayer() {
        ((Star360Activity) mActivity).startPlayer();
    }


    /**
     * After the mask is shown, the audio-source panel is raised to the front of its parent's
     * drawing order.
     */
    public void showLoading() {
        star360LiveZheZhao.setVisibility(View.VISIBLE);
        star360LiveYinYuanSet.bringToFront();
    }

    public void hideLoading() {
        star360LiveZheZhao.setVisibility(View.GONE);
    }

    SeekBar star360LiveYingLiangSeekBar;
    Button star360LiveYinyuanNeizhimic;
    LinearLayout star360LiveYinYuanSet;
    /**
     * 数据同步锁
     */
    public NonReentrantLock lock = new NonReentrantLock();

    /**
     * 保存麦克风设置
     */
    public void saveMic() {
        // The views are read on the worker thread. A selected built-in mic button maps to
        // "Internal" and anything else to "External". Volume is the raw seek-bar progress.
        showParentLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The lock is taken with tryLock and never waited on, so a mic save requested
                // while another save is running is dropped rather than queued. Only the loading
                // indicator is cleared in that case.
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
        save(true, false);
    }

    /**
     * Saves the live channel on a background thread. isHideLoading decides whether the loading
     * indicator is cleared when the work ends or is skipped.
     */
    public void save(boolean isHideLoading, boolean isSharpness) {
        showParentLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // If another save already holds the lock, this request is discarded; nothing is
                // retried later.
                if (lock.tryLock()) {
                    try {
                        // The player is stopped before the device is reconfigured and restarted
                        // only after every setting has been sent. A failure anywhere below skips
                        // startPlayer, so the player stays stopped.
                        stopPlayer();
                        Thread.sleep(50);

                        //先设置模式,然后设置直播相关的东西
                        Star360WSModeSelect modeSelect = getData_ModeSelect();
                        // The mode must be set first. The protocol-specific settings below are
                        // chosen from the mode selected now, and the 300 ms pause gives the mode
                        // change time to take effect before they are sent.
                        app.Prirevia360StarPM.setModeSelect(modeSelect);
                        Thread.sleep(300);
                        // Only "rtsp", "gb28181" and "rtmp" send anything here; any other mode
                        // value sets the mode and nothing else.
                        String liveMode = nowSelLiveMode();
                        if (liveMode.equals("rtsp")) {
                            Star360WSRtsp ws = getData_RTSP();
                            app.Prirevia360StarPM.setRtsp(ws);
                            app.Prirevia360StarPM.currentState_now();
                            // Clearing the URL field has to happen on the UI thread because this
                            // code runs on a worker thread.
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
                            Star360WSRtmp ws = getData_RTMP();
                            getData_AUXRTMP(ws);
                            app.Prirevia360StarPM.setRtmp(ws);
                        }
                        // This 500 ms wait after the protocol settings comes before the player
                        // restarts.
                        Thread.sleep(500);
                        startPlayer();
                        app.Prirevia360StarPM.currentState();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("设置", "run:失败 ");
                    } finally {
                        // The timestamp is set on every path that held the lock, including
                        // failures.
                        Star360Activity.lastUpdateBtnTime = System.currentTimeMillis();
                        lock.unlock();
                        if (isHideLoading)
                            hideParentLoading();
                    }
                } else {
                    // When isHideLoading is false, the caller is responsible for clearing the
                    // loading indicator. keyBoardHide does this with its own delayed hide.
                    if (isHideLoading)
                        hideParentLoading();
                }
            }
        }).start();
    }

    EditText star360LiveGB28181BenDiSIPDuanKouText;
    EditText star360LiveGB28181SIPFuWuQiIDText;
    EditText star360LiveGB28181SIPFuWuQiYuText;
    EditText star360LiveGB28181SIPFuWuQiDiZhiText;
    EditText star360LiveGB28181SIPFuWuQiDuanKouText;
    EditText star360LiveGB28181SIPYongHuMingText;
    EditText star360LiveGB28181SIPYongHuRenZhengIDText;
    EditText star360LiveGB28181MimaText;
    EditText star360LiveGB28181MimaQueRenText;
    EditText star360LiveGB28181ZhuCeYouXiaoQiXianText;
    EditText star360LiveGB28181XinTiaoZhouQiText;
    EditText star360LiveGB28181XinTiaoChaoShiCiShuText;

    private String oldTextstar360LiveMalvTextZiDingYi;
    private String oldTextstar360LiveUrlText;
    private String oldTextstar360LiveSubMalvTextZiDingYi;
    private String oldTextstar360LiveSubUrlText;
    private String oldTextstar360LiveMainKuaiShouCaptionText;
    private String oldTextstar360LiveSubKuaiShouCaptionText;
    private String oldTextstar360LiveGB28181BenDiSIPDuanKouText;
    private String oldTextstar360LiveGB28181SIPFuWuQiIDText;
    private String oldTextstar360LiveGB28181SIPFuWuQiYuText;
    private String oldTextstar360LiveGB28181SIPFuWuQiDiZhiText;
    private String oldTextstar360LiveGB28181SIPFuWuQiDuanKouText;
    private String oldTextstar360LiveGB28181SIPYongHuMingText;
    private String oldTextstar360LiveGB28181SIPYongHuRenZhengIDText;
    private String oldTextstar360LiveGB28181MimaText;
    private String oldTextstar360LiveGB28181MimaQueRenText;
    private String oldTextstar360LiveGB28181ZhuCeYouXiaoQiXianText;
    private String oldTextstar360LiveGB28181XinTiaoZhouQiText;
    private String oldTextstar360LiveGB28181XinTiaoChaoShiCiShuText;

    /**
     * 键盘显示的时候
     */
    public void keyBoardShow() {
        //记录修改前的文本
        oldTextstar360LiveMalvTextZiDingYi = star360LiveMalvTextZiDingYi.getText().toString().trim();
        // These trimmed snapshots are the baseline keyBoardHide compares against. If keyBoardHide
        // runs without a prior keyBoardShow, every comparison sees a change, because equals(null)
        // is false, and a save is triggered.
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

    KuaiShowSDK2 mainKuaiShowSDK;
    KuaiShowSDK2 subKuaiShowSDK;

    /**
     * 键盘隐藏的时候
     */
    public void keyBoardHide() {
        // An empty main bitrate is refilled with a default before the change check: 40 in srt
        // mode, 80 otherwise. This else belongs to the inner mode check. If the refilled default
        // matches the snapshot, no save happens.
        if (star360LiveMalvTextZiDingYi.getText().toString().trim().trim().equals(""))
            if (nowSelLiveMode().equals("srt"))
                star360LiveMalvTextZiDingYi.setText("40");
            else
                star360LiveMalvTextZiDingYi.setText("80");
        // Focus is cleared on every field no matter whether the bitrate was refilled.
        star360LiveMalvTextZiDingYi.clearFocus();
        star360LiveUrlText.clearFocus();
        star360LiveSubMalvTextZiDingYi.clearFocus();
        star360LiveSubUrlText.clearFocus();
        star360LiveMainKuaiShouCaptionText.clearFocus();
        star360LiveSubKuaiShouCaptionText.clearFocus();
        // A changed caption is stored and the platform is rebound right away, separately from the
        // channel save further down.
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
            // Any edited field triggers a full channel save that leaves the loading indicator up.
            // The thread below clears it after 2 s, whether or not the save has finished by then.
            save(false, false);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // An interrupted sleep is restarted, so the indicator is cleared only after
                    // one uninterrupted 2 s sleep.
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

    Button star360LiveSharpnessKaiqi;

    /**
     * 保存清晰度数值
     */
    public void saveSharpness() {
        // A selected sharpness button turns sharpness on and an unselected one turns it off. This
        // uses the same single lock as the other saves, so it is skipped while they run.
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
        // Every platform button is reset to its unselected drawable first, so exactly one ends up
        // selected and highlighted.
        star360LivePTKuaiShou.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_kuaishou));
        star360LivePTKuaiShou.setSelected(false);

        star360LivePTFacebook.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_facebook));
        star360LivePTFacebook.setSelected(false);

        star360LivePTYoutube.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_youtube));
        star360LivePTYoutube.setSelected(false);

        star360LivePTQiTa.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_zidingyi));
        star360LivePTQiTa.setSelected(false);
        // The button tag decides the platform, so each platform button must carry a non-null tag.
        String type = chooseBtn.getTag().toString();
        // Kuaishou fills the URL through binding. Facebook and YouTube overwrite the URL with
        // fixed ingest addresses. Any other tag leaves the URL text as it is.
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
        // The return value is the tag of the chosen button, so callers get the same key that was
        // used to pick the drawable.
        chooseBtn.setSelected(true);
        updateUi();
        return chooseBtn.getTag().toString();
    }

    Button star360LivePTKuaiShou, star360LivePTFacebook, star360LivePTYoutube, star360LivePTQiTa;

}
