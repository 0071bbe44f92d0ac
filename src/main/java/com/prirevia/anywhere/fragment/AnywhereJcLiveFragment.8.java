package com.prirevia.anywhere.fragment;

import android.app.Activity;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import com.alibaba.fastjson.JSONObject;
import com.prirevia.anywhere.CustomApplication;
import com.prirevia.anywhere.mainactivity.AnyWhereActivity;
import com.prirevia.anywhere.obj.WSCS1;
import com.prirevia.anywhere.obj.WSLive;
import com.prirevia.anywhere.obj.WSSetAutoRun;
import com.prirevia.anywhere.obj.WSSetGB28181;
import com.prirevia.anywhere.obj.WSSetMic;
import com.prirevia.anywhere.tool.KuaiShowSDK2;
import com.prirevia.anywhere.tool.NonReentrantLock;
import java.util.Map;

public class AnywhereJcLiveFragment extends Fragment {
    protected Activity mActivity;
    Button anywhereLiveAutoRunKaiqi;
    Button anywhereLiveYingPin;
    public EditText anywhereLiveUrlText;
    public EditText anywhereLiveSubUrlText;
    EditText anywhereLiveCodeText;
    EditText anywhereLiveSubCodeText;
    EditText anywhereLiveMalvTextZiDingYi;
    EditText anywhereLiveSubMalvTextZiDingYi;
    EditText anywhereLiveMainKuaiShouCaptionText;
    EditText anywhereLiveSubKuaiShouCaptionText;
    private KuaiShowSDK2 mainKuaiShowSDK;
    private KuaiShowSDK2 subKuaiShowSDK;
    private CustomApplication app;
    EditText anywhereLiveGB28181BenDiSIPDuanKouText;
    EditText anywhereLiveGB28181SIPFuWuQiIDText;
    EditText anywhereLiveGB28181SIPFuWuQiYuText;
    EditText anywhereLiveGB28181SIPFuWuQiDiZhiText;
    EditText anywhereLiveGB28181SIPFuWuQiDuanKouText;
    EditText anywhereLiveGB28181SIPYongHuMingText;
    EditText anywhereLiveGB28181SIPYongHuRenZhengIDText;
    EditText anywhereLiveGB28181MimaText;
    EditText anywhereLiveGB28181MimaQueRenText;
    EditText anywhereLiveGB28181ZhuCeYouXiaoQiXianText;
    EditText anywhereLiveGB28181XinTiaoZhouQiText;
    EditText anywhereLiveGB28181XinTiaoChaoShiCiShuText;
    private String mLastMainUrl;
    private String mLastMainCode;
    private String mLastMainSrtUrl;
    private String mLastSubUrl;
    private String mLastSubCode;
    private String mLastSubSrtUrl;


    /**
     * Applies every setting on this screen to the device on a background thread and restarts the
     * player around it. hidLoading chooses whether the overlay shown here is hidden when this call
     * ends. startAndNeedKSLive is only passed on to getData.
     */
    public void save(boolean hidLoading, boolean startAndNeedKSLive) {
        showParentLoading();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    Thread.sleep(100);
                } catch (Exception exception) {
                }
                // Both branches break, so this body runs exactly once. A call that finds another
                // save in progress gives up instead of queuing.
                while (true) {
                    // Taking and releasing lockBind at once blocks until whoever holds it lets go,
                    // so a save never starts while a bind holds lockBind.
                    lockBind.lock();
                    lockBind.unlock();
                    // tryLock does not wait. If another save holds the lock, this one is dropped
                    // with no settings written.
                    if (lock.tryLock()) {

                        try {
                            // The player is stopped before any setting is written and started
                            // again only after all of them, including the GB28181 parameters, have
                            // been sent.
                            stopPlayer();
                            Thread.sleep(10);

                            //自启动与静默
                            WSSetAutoRun setAutoRun = new WSSetAutoRun();
                            //自动开启相关
                            if (anywhereLiveAutoRunKaiqi.isSelected()) {
                                setAutoRun.getParams().setRtmp(true);
                                setAutoRun.getParams().setRtmpserver(true);
                                setAutoRun.getParams().setRtsp(true);
                                setAutoRun.getParams().setGb28181(true);
                                setAutoRun.getParams().setSrt(true);
                                app.PM.setAutoRun(setAutoRun);
                            } else {
                                // An unselected button still sends a fresh WSSetAutoRun with none
                                // of the flags set, so the device value is overwritten every time.
                                app.PM.setAutoRun(setAutoRun);
                            }

                            WSSetMic mic = new WSSetMic();
                            // getTag() must be non-null. Otherwise toString() throws, the catch
                            // below logs it, and the remaining settings are skipped for this save.
                            if (anywhereLiveYingPin.getTag().toString().equals("anywhere_btn_yinpin")) {
                                // The tag "anywhere_btn_yinpin" means volume 70. Any other tag
                                // means 0.
                                mic.getParams().setVolume(70);
                                app.PM.setMic(mic);
                            } else {
                                mic.getParams().setVolume(0);
                                app.PM.setMic(mic);
                            }

                            //更新配置
                            //推流URL
                            WSLive live = getData(startAndNeedKSLive);


                            JSONObject rObj = app.PM.setLive(live);

                            // Only these two modes get URLs back from the device, and the returned
                            // URLs replace what the user typed. A null type or a missing "result"
                            // object throws into the catch.
                            if (live.getType().equals("rtsp") || live.getType().equals("rtmpserver")) {
                                String r = "";
                                for (Map.Entry<String, Object> entry : rObj.getJSONObject("result").entrySet()) {
                                    System.out.println(entry.getKey());
                                    System.out.println(entry.getValue().toString());
                                    Log.d("TAG", "run: ddd");
                                    // Every value is joined with a trailing space, so two values
                                    // "a" and "b" give "a b ".
                                    r += entry.getValue().toString() + " ";
                                }
                                String rText = r;
                                // EditText is changed only on the UI thread, so the text is posted
                                // rather than set here.
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        anywhereLiveUrlText.setText(rText);
                                    }
                                });

                                // The aux URL is derived and not taken from the device. Every
                                // "/main" in the joined text becomes "/aux", so "…/main " turns
                                // into "…/aux ".
                                if (live.getAux() != null && !live.getAux().getType().equals("none")) {
                                    String rsText = r.replace("/main", "/aux");
                                    mActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            anywhereLiveSubUrlText.setText(rsText);
                                        }
                                    });
                                }
                                Log.d("TAG", "run: ddd");
                            } else if (live.getType().equals("rtmp")) {
                                // For rtmp, what was just pushed is remembered. The fields are
                                // read on the UI thread, and the values land some time after this
                                // post, not right away.
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mLastMainUrl=anywhereLiveUrlText.getText().toString().trim();
                                        mLastMainCode=anywhereLiveCodeText.getText().toString().trim();
                                        mLastSubUrl=anywhereLiveSubUrlText.getText().toString().trim();
                                        mLastSubCode=anywhereLiveSubCodeText.getText().toString().trim();

                                    }
                                });
                            } else if (live.getType().equals("srt")) {
                                // For srt, only the URLs are remembered, not the codes.
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mLastMainSrtUrl=anywhereLiveUrlText.getText().toString().trim();
                                        mLastSubSrtUrl=anywhereLiveSubUrlText.getText().toString().trim();
                                    }
                                });
                            }

                            //更新国标参数
                            WSSetGB28181 paramsGB28181 = getGB28181Data();
                            app.PM.setGB28181Params(paramsGB28181);

                            // Settings go out first, then the player restarts. The wait after the
                            // start comes before the state is read back for the button.
                            Thread.sleep(100);
                            startPlayer();
                            Thread.sleep(200);


                            // 重新通过这个updatePlayButton方法刷新按钮
                            WSCS1 ngs = null;
                            // A null result, or a null stream or main, throws into the catch, and
                            // the play button is then left as it was.
                            ngs = app.PM.currentState_now();
                            AnyWhereActivity anywhereActivity = (AnyWhereActivity) mActivity;

                            anywhereActivity.updatePlayButton(
                                    app.PM. curPlayButtonState,
                                    ngs.stream.getMain().getIn_use()
                            );



                        } catch (Exception exception) {
                            // 捕获并打印异常信息
                            exception.printStackTrace();
                            Log.d("设置","run:失败 ");
                        }finally {
                            // 无论是否发生异常，都会执行此代码块
                            AnyWhereActivity.lastUpdateBtnTime = System.currentTimeMillis();
                            // This always runs, so the lock is released even when a step above
                            // threw. Otherwise every later save would be dropped at tryLock.
                            lock.unlock();
                            // With hidLoading false the caller must hide the overlay itself, as
                            // keyBoardHide does.
                            if (hidLoading) {
                                hideParentLoading();
                            }

                        }

                        break;
                    } else {
                        // Dropped save: the overlay shown at the top is hidden only if the caller
                        // asked for it.
                        if (hidLoading) {
                            hideParentLoading();
                        }
                        break;
                    }
                }
            }
        });
        thread.start();
    }

    /**
     * Held for the whole of a save. It is public so other code can tell whether a save is running.
     */
    public NonReentrantLock lock = new NonReentrantLock();
    /**
     * save waits on this lock but never keeps it.
     */
    private NonReentrantLock lockBind = new NonReentrantLock();

    private String oldTextanywhereLiveMalvTextZiDingYi;
    private String oldTextanywhereLiveUrlText;
    private String oldTextanywhereLiveCodeText;
    private String oldTextanywhereLiveSubMalvTextZiDingYi;
    private String oldTextanywhereLiveSubUrlText;
    private String oldTextanywhereLiveSubCodeText;
    private String oldTextanywhereLiveMainKuaiShouCaptionText;
    private String oldTextanywhereLiveSubKuaiShouCaptionText;
    private String oldTextanywhereLiveGB28181BenDiSIPDuanKouText;
    private String oldTextanywhereLiveGB28181SIPFuWuQiIDText;
    private String oldTextanywhereLiveGB28181SIPFuWuQiYuText;
    private String oldTextanywhereLiveGB28181SIPFuWuQiDiZhiText;
    private String oldTextanywhereLiveGB28181SIPFuWuQiDuanKouText;
    private String oldTextanywhereLiveGB28181SIPYongHuMingText;
    private String oldTextanywhereLiveGB28181SIPYongHuRenZhengIDText;
    private String oldTextanywhereLiveGB28181MimaText;
    private String oldTextanywhereLiveGB28181MimaQueRenText;
    private String oldTextanywhereLiveGB28181ZhuCeYouXiaoQiXianText;
    private String oldTextanywhereLiveGB28181XinTiaoZhouQiText;
    private String oldTextanywhereLiveGB28181XinTiaoChaoShiCiShuText;

    /**
     * Snapshots the trimmed text of every field so keyBoardHide can tell what was edited while the
     * keyboard was up.
     */
    public void keyBoardShow() {
        oldTextanywhereLiveMalvTextZiDingYi = anywhereLiveMalvTextZiDingYi.getText().toString().trim();
        oldTextanywhereLiveUrlText = anywhereLiveUrlText.getText().toString().trim();
        oldTextanywhereLiveCodeText = anywhereLiveCodeText.getText().toString().trim();
        oldTextanywhereLiveSubMalvTextZiDingYi = anywhereLiveSubMalvTextZiDingYi.getText().toString().trim();
        oldTextanywhereLiveSubUrlText = anywhereLiveSubUrlText.getText().toString().trim();
        oldTextanywhereLiveSubCodeText = anywhereLiveSubCodeText.getText().toString().trim();
        oldTextanywhereLiveMainKuaiShouCaptionText = anywhereLiveMainKuaiShouCaptionText.getText().toString().trim();
        oldTextanywhereLiveSubKuaiShouCaptionText = anywhereLiveSubKuaiShouCaptionText.getText().toString().trim();
        oldTextanywhereLiveGB28181BenDiSIPDuanKouText = anywhereLiveGB28181BenDiSIPDuanKouText.getText().toString().trim();
        oldTextanywhereLiveGB28181SIPFuWuQiIDText = anywhereLiveGB28181SIPFuWuQiIDText.getText().toString().trim();
        oldTextanywhereLiveGB28181SIPFuWuQiYuText = anywhereLiveGB28181SIPFuWuQiYuText.getText().toString().trim();
        oldTextanywhereLiveGB28181SIPFuWuQiDiZhiText = anywhereLiveGB28181SIPFuWuQiDiZhiText.getText().toString().trim();
        oldTextanywhereLiveGB28181SIPFuWuQiDuanKouText = anywhereLiveGB28181SIPFuWuQiDuanKouText.getText().toString().trim();
        oldTextanywhereLiveGB28181SIPYongHuMingText = anywhereLiveGB28181SIPYongHuMingText.getText().toString().trim();
        oldTextanywhereLiveGB28181SIPYongHuRenZhengIDText = anywhereLiveGB28181SIPYongHuRenZhengIDText.getText().toString().trim();
        oldTextanywhereLiveGB28181MimaText = anywhereLiveGB28181MimaText.getText().toString().trim();
        oldTextanywhereLiveGB28181MimaQueRenText = anywhereLiveGB28181MimaQueRenText.getText().toString().trim();
        oldTextanywhereLiveGB28181ZhuCeYouXiaoQiXianText = anywhereLiveGB28181ZhuCeYouXiaoQiXianText.getText().toString().trim();
        oldTextanywhereLiveGB28181XinTiaoZhouQiText = anywhereLiveGB28181XinTiaoZhouQiText.getText().toString().trim();
        oldTextanywhereLiveGB28181XinTiaoChaoShiCiShuText = anywhereLiveGB28181XinTiaoChaoShiCiShuText.getText().toString().trim();

    }

    public void keyBoardHide() {
        // A blank main bitrate falls back to 40 in srt mode and 80 otherwise, before the
        // comparison below. Clearing the field therefore counts as an edit unless the old value
        // was already that default. The sub bitrate gets no fallback.
        if (anywhereLiveMalvTextZiDingYi.getText().toString().trim().trim().equals("")) {
            if (nowSelLiveMode().equals("srt")) {
                anywhereLiveMalvTextZiDingYi.setText("40");
            } else {
                anywhereLiveMalvTextZiDingYi.setText("80");
            }
        }


        // Clearing focus before comparing ends editing in every field.
        anywhereLiveMalvTextZiDingYi.clearFocus();
        anywhereLiveUrlText.clearFocus();
        anywhereLiveCodeText.clearFocus();
        anywhereLiveSubMalvTextZiDingYi.clearFocus();
        anywhereLiveSubUrlText.clearFocus();
        anywhereLiveSubCodeText.clearFocus();
        anywhereLiveMainKuaiShouCaptionText.clearFocus();
        anywhereLiveSubKuaiShouCaptionText.clearFocus();
        // 保存主码流快守标题
        if (!anywhereLiveMainKuaiShouCaptionText.getText().toString().trim().equals(oldTextanywhereLiveMainKuaiShouCaptionText)) {
            // A changed caption is stored and bound right away, apart from the full save below.
            // The same change also makes the comparison below true, so a save follows as well.
            mainKuaiShowSDK.saveCaption(anywhereLiveMainKuaiShouCaptionText.getText().toString().trim());

            bindMainKaiShou(true, false);
        }
        // 保存副码流快守标题
        if (!anywhereLiveSubKuaiShouCaptionText.getText().toString().trim().equals(oldTextanywhereLiveSubKuaiShouCaptionText)) {
            subKuaiShowSDK.saveCaption(anywhereLiveSubKuaiShouCaptionText.getText().toString().trim());
            bindSubKaiShou(true, false);
        }
        anywhereLiveGB28181BenDiSIPDuanKouText.clearFocus();
        anywhereLiveGB28181SIPFuWuQiIDText.clearFocus();
        anywhereLiveGB28181SIPFuWuQiYuText.clearFocus();
        anywhereLiveGB28181SIPFuWuQiDiZhiText.clearFocus();
        anywhereLiveGB28181SIPFuWuQiDuanKouText.clearFocus();
        anywhereLiveGB28181SIPYongHuMingText.clearFocus();
        anywhereLiveGB28181SIPYongHuRenZhengIDText.clearFocus();
        anywhereLiveGB28181MimaText.clearFocus();
        anywhereLiveGB28181MimaQueRenText.clearFocus();
        anywhereLiveGB28181ZhuCeYouXiaoQiXianText.clearFocus();
        anywhereLiveGB28181XinTiaoZhouQiText.clearFocus();
        anywhereLiveGB28181XinTiaoChaoShiCiShuText.clearFocus();

        // If keyBoardShow never ran, the snapshots are null. equals(null) is false, so every field
        // counts as changed and a save runs.
        if (
                !anywhereLiveMalvTextZiDingYi.getText().toString().trim().equals(oldTextanywhereLiveMalvTextZiDingYi)
                        || !anywhereLiveUrlText.getText().toString().trim().equals(oldTextanywhereLiveUrlText)
                        || !anywhereLiveCodeText.getText().toString().trim().equals(oldTextanywhereLiveCodeText)
                        || !anywhereLiveSubMalvTextZiDingYi.getText().toString().trim().equals(oldTextanywhereLiveSubMalvTextZiDingYi)
                        || !anywhereLiveSubUrlText.getText().toString().trim().equals(oldTextanywhereLiveSubUrlText)
                        || !anywhereLiveSubCodeText.getText().toString().trim().equals(oldTextanywhereLiveSubCodeText)
                        || !anywhereLiveMainKuaiShouCaptionText.getText().toString().trim().equals(oldTextanywhereLiveMainKuaiShouCaptionText)
                        || !anywhereLiveSubKuaiShouCaptionText.getText().toString().trim().equals(oldTextanywhereLiveSubKuaiShouCaptionText)
                        || !anywhereLiveGB28181BenDiSIPDuanKouText.getText().toString().trim().equals(oldTextanywhereLiveGB28181BenDiSIPDuanKouText)
                        || !anywhereLiveGB28181SIPFuWuQiIDText.getText().toString().trim().equals(oldTextanywhereLiveGB28181SIPFuWuQiIDText)
                        || !anywhereLiveGB28181SIPFuWuQiYuText.getText().toString().trim().equals(oldTextanywhereLiveGB28181SIPFuWuQiYuText)
                        || !anywhereLiveGB28181SIPFuWuQiDiZhiText.getText().toString().trim().equals(oldTextanywhereLiveGB28181SIPFuWuQiDiZhiText)
                        || !anywhereLiveGB28181SIPFuWuQiDuanKouText.getText().toString().trim().equals(oldTextanywhereLiveGB28181SIPFuWuQiDuanKouText)
                        || !anywhereLiveGB28181SIPYongHuMingText.getText().toString().trim().equals(oldTextanywhereLiveGB28181SIPYongHuMingText)
                        || !anywhereLiveGB28181SIPYongHuRenZhengIDText.getText().toString().trim().equals(oldTextanywhereLiveGB28181SIPYongHuRenZhengIDText)
                        || !anywhereLiveGB28181MimaText.getText().toString().trim().equals(oldTextanywhereLiveGB28181MimaText)
                        || !anywhereLiveGB28181MimaQueRenText.getText().toString().trim().equals(oldTextanywhereLiveGB28181MimaQueRenText)
                        || !anywhereLiveGB28181ZhuCeYouXiaoQiXianText.getText().toString().trim().equals(oldTextanywhereLiveGB28181ZhuCeYouXiaoQiXianText)
                        || !anywhereLiveGB28181XinTiaoZhouQiText.getText().toString().trim().equals(oldTextanywhereLiveGB28181XinTiaoZhouQiText)
                        || !anywhereLiveGB28181XinTiaoChaoShiCiShuText.getText().toString().trim().equals(oldTextanywhereLiveGB28181XinTiaoChaoShiCiShuText)

        ) {
            // save(false, false) leaves the overlay up. The thread below posts hideParentLoading
            // to the UI thread without waiting for the save to end.
            save(false, false);
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideParentLoading();
                        }
                    });
                }
            });
            thread.start();
        }
    }
}
