package com.prirevia.prirevia360star.fragment;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import com.prirevia.anywhere.CustomApplication;
import com.prirevia.prirevia360star.mainactivity.Star360Activity;
import com.prirevia.prirevia360star.otherview.WheelView;
import java.util.List;
import java.util.Locale;

/**
 * Fragment for the live-stream settings page. setData() copies the stored GB28181, RTMP and RTSP
 * settings from app.Prirevia360StarPM into the buttons, bitrate wheels and text fields.
 */
public class Star360JcLiveFragment extends Fragment {

    protected Activity mActivity;

    List<String> MalvList;
    List<Integer> MalvListValue;
    List<String> MalvList_SRT;
    List<Integer> MalvListValue_SRT;

    public EditText star360LiveUrlText;
    public EditText star360LiveSubUrlText;
    Button star360LivePaiSheChangJing0;
    Button star360LivePaiSheChangJing1;
    Button star360LivePaiSheChangJing2;
    Button star360LivePaiSheChangJing3;
    Button star360LiveAutoRunKaiqi;
    Button star360LiveAutoRunGuanbi;
    Button star360LiveCodecH264;
    Button star360LiveCodecH265;
    Button star360LiveJiNeiZhuanMaKaiqi;
    Button star360LiveJiNeiZhuanMaGuanbi;
    Button star360LiveFenBianLv4K;
    Button star360LiveFenBianLv5K;
    Button star360LiveFenBianLv6K;
    Button star360LiveFenBianLv8K;
    Button star360LiveSubFenBianLv2K;
    Button star360LiveSubFenBianLv3K;
    Button star360LiveSubFenBianLv4K;
    Button star360LiveSubFenBianLv5K;
    Button star360LiveSubFenBianLv6K;
    Button star360LiveSubFenBianLv8K;
    Button star360LiveFPS20;
    Button star360LiveFPS25;
    Button star360LiveFPS30;
    Button star360LiveFPS60;
    ConstraintLayout star360LiveMalvZiDingYi;
    EditText star360LiveMalvTextZiDingYi;
    ConstraintLayout star360LiveSubMalvZiDingYi;
    EditText star360LiveSubMalvTextZiDingYi;
    WheelView star360LiveMalvWV;
    WheelView star360LiveSubMalvWV;
    Button star360LiveGB28181ChuanShuXieYiTCP;
    Button star360LiveGB28181ChuanShuXieYiUDP;
    EditText star360LiveGB28181BenDiSIPDuanKouText;
    EditText star360LiveGB28181SIPFuWuQiIDText;
    EditText star360LiveGB28181SIPFuWuQiDiZhiText;
    EditText star360LiveGB28181SIPFuWuQiDuanKouText;
    EditText star360LiveGB28181SIPYongHuMingText;
    EditText star360LiveGB28181SIPYongHuRenZhengIDText;
    EditText star360LiveGB28181MimaText;
    EditText star360LiveGB28181MimaQueRenText;
    EditText star360LiveGB28181ZhuCeYouXiaoQiXianText;
    EditText star360LiveGB28181XinTiaoZhouQiText;
    EditText star360LiveGB28181XinTiaoChaoShiCiShuText;

    CustomApplication app;
    /**
     * Sections run in a fixed order: GB28181, then RTMP, then RTSP. A later section writes the
     * same scene, codec, resolution, FPS and bitrate controls, so its values win. Any early return
     * also skips updateUi(false) at the end.
     */
    public void setData(){



        setZhiBoXieYi(app.Prirevia360StarPM.curState);
        // The SRT lists replace the default bitrate lists only when the current protocol is SRT.
        // All three wheels then look values up in the same pair of lists.
        List<String>MalvListS=MalvList;
        List<Integer>MalvListValueS=MalvListValue;
        if(app.Prirevia360StarPM.nowIsSRT()){
            MalvListS=MalvList_SRT;
            MalvListValueS=MalvListValue_SRT;
        }
        // The GB28181 settings are filled in regardless of the current protocol
        app.Prirevia360StarPM.nowIsGB28181();
        // With no GB28181 settings, the method stops here, so the RTMP and RTSP sections never run
        // either.
        if (app.Prirevia360StarPM.star360WSGB28181 == null) {
            return;
        }
        // A lut value other than the four built-in template names leaves the scene buttons as they
        // were.
        if (app.Prirevia360StarPM.star360WSGB28181.getVideo_stitch_lut().equals("builtin_template_1")) {
            setPaiSheChangJing(star360LivePaiSheChangJing0);
        } else if (app.Prirevia360StarPM.star360WSGB28181.getVideo_stitch_lut().equals("builtin_template_2")) {
            setPaiSheChangJing(star360LivePaiSheChangJing1);
        } else if (app.Prirevia360StarPM.star360WSGB28181.getVideo_stitch_lut().equals("builtin_template_3")) {
            setPaiSheChangJing(star360LivePaiSheChangJing2);
        } else if (app.Prirevia360StarPM.star360WSGB28181.getVideo_stitch_lut().equals("builtin_template_4")) {
            setPaiSheChangJing(star360LivePaiSheChangJing3);
        }
        if (app.Prirevia360StarPM.star360WSGB28181.isStream_start_on_startup()) {
            setAutoRun(star360LiveAutoRunKaiqi);
        } else {
            setAutoRun(star360LiveAutoRunGuanbi);
        }
        // Only "h265", in any letter case, selects H265; every other codec string shows H264.
        // Locale.ROOT keeps the lowercasing the same on every device locale.
        if (app.Prirevia360StarPM.star360WSGB28181.getVideo_codec().toLowerCase(Locale.ROOT).equals("h265")) {
            setCodec(star360LiveCodecH265);
        } else {
            setCodec(star360LiveCodecH264);
        }
        // Only these four exact widths change the selection. Any other width leaves the resolution
        // buttons as they were.
        if (app.Prirevia360StarPM.star360WSGB28181.VWidth() == 7680) {
            setFenBianLv(star360LiveFenBianLv8K, true);
        } else if (app.Prirevia360StarPM.star360WSGB28181.VWidth() == 5760) {
            setFenBianLv(star360LiveFenBianLv6K, true);
        } else if (app.Prirevia360StarPM.star360WSGB28181.VWidth() == 5400) {
            setFenBianLv(star360LiveFenBianLv5K, true);
        } else if (app.Prirevia360StarPM.star360WSGB28181.VWidth() == 3840) {
            setFenBianLv(star360LiveFenBianLv4K, true);
        }
        // An FPS other than 20, 25, 30 or 60 leaves the FPS buttons unchanged.
        if (app.Prirevia360StarPM.star360WSGB28181.VFPS() == 20) {
            setFPS(star360LiveFPS20);
        } else if (app.Prirevia360StarPM.star360WSGB28181.VFPS() == 25) {
            setFPS(star360LiveFPS25);
        } else if (app.Prirevia360StarPM.star360WSGB28181.VFPS() == 30) {
            setFPS(star360LiveFPS30);
        } else if (app.Prirevia360StarPM.star360WSGB28181.VFPS() == 60) {
            setFPS(star360LiveFPS60);
        }
        int bitrate = app.Prirevia360StarPM.star360WSGB28181.getVideo_bitrate();
        int mdex = -1;
        for (int i = 0; i < MalvListValueS.size(); i++) {
            // The Integer is unboxed against the int, so values are compared. A null entry in the
            // list would throw here.
            if (MalvListValueS.get(i) == bitrate) {
                mdex = i;
                break;
            }
        }
        Log.d("自定义设置", MalvListValueS.size()+"setData: " + mdex);
        if (mdex != -1) {
            star360LiveMalvWV.selectIndex(mdex);
            star360LiveMalvZiDingYi.setVisibility(View.GONE);
        } else {
            // The last wheel entry serves as the custom slot. When no preset matches exactly, it
            // is selected and the custom input is shown.
            star360LiveMalvWV.selectIndex(MalvListS.size() - 1);
            star360LiveMalvZiDingYi.setVisibility(View.VISIBLE);
            // Integer division truncates. For example, 10485760 shows as 10, and 15000000 shows as
            // 14 (15000000 / 1048576 = 14.3).
            star360LiveMalvTextZiDingYi.setText("" + bitrate / 1024 / 1024);
        }
        star360LiveGB28181BenDiSIPDuanKouText.setText(""+app.Prirevia360StarPM.star360WSGB28181.getClient_port());
        star360LiveGB28181SIPFuWuQiIDText.setText(app.Prirevia360StarPM.star360WSGB28181.getServer_user());
        star360LiveGB28181SIPFuWuQiDiZhiText.setText(app.Prirevia360StarPM.star360WSGB28181.getServer_host());
        star360LiveGB28181SIPFuWuQiDuanKouText.setText(""+app.Prirevia360StarPM.star360WSGB28181.getServer_port());
        star360LiveGB28181SIPYongHuMingText.setText(app.Prirevia360StarPM.star360WSGB28181.getClient_user());
        star360LiveGB28181SIPYongHuRenZhengIDText.setText(app.Prirevia360StarPM.star360WSGB28181.getAuth_username());
        star360LiveGB28181MimaText.setText(app.Prirevia360StarPM.star360WSGB28181.getAuth_passwd());
        // The stored password fills both the password and its confirmation, so the two match until
        // the user edits one.
        star360LiveGB28181MimaQueRenText.setText(app.Prirevia360StarPM.star360WSGB28181.getAuth_passwd());
        star360LiveGB28181ZhuCeYouXiaoQiXianText.setText(""+app.Prirevia360StarPM.star360WSGB28181.getReg_expires());
        star360LiveGB28181XinTiaoZhouQiText.setText(""+app.Prirevia360StarPM.star360WSGB28181.getHeart_beat_interval());
        star360LiveGB28181XinTiaoChaoShiCiShuText.setText(""+app.Prirevia360StarPM.star360WSGB28181.getHeart_beat_count());
        // The comparison is case-sensitive: only "TCP" selects TCP. Anything else, "tcp" included,
        // shows UDP.
        if(app.Prirevia360StarPM.star360WSGB28181.getTransport_protocol().equals("TCP")){
            setGB28181Protocol(star360LiveGB28181ChuanShuXieYiTCP);
        }else{
            setGB28181Protocol(star360LiveGB28181ChuanShuXieYiUDP);
        }

        if (app.Prirevia360StarPM.nowIsRtmp()) {
            // A missing RTMP setting returns here and skips the RTSP section and updateUi(false).
            if (app.Prirevia360StarPM.star360WSRtmp == null) {
                return;
            }
            if (app.Prirevia360StarPM.star360WSRtmp.getVideo_stitch_lut().equals("builtin_template_1")) {
                setPaiSheChangJing(star360LivePaiSheChangJing0);
            } else if (app.Prirevia360StarPM.star360WSRtmp.getVideo_stitch_lut().equals("builtin_template_2")) {
                setPaiSheChangJing(star360LivePaiSheChangJing1);
            } else if (app.Prirevia360StarPM.star360WSRtmp.getVideo_stitch_lut().equals("builtin_template_3")) {
                setPaiSheChangJing(star360LivePaiSheChangJing2);
            } else if (app.Prirevia360StarPM.star360WSRtmp.getVideo_stitch_lut().equals("builtin_template_4")) {
                setPaiSheChangJing(star360LivePaiSheChangJing3);
            }
            if (app.Prirevia360StarPM.star360WSRtmp.isStream_start_on_startup()) {
                setAutoRun(star360LiveAutoRunKaiqi);
            } else {
                setAutoRun(star360LiveAutoRunGuanbi);
            }
            if (app.Prirevia360StarPM.star360WSRtmp.getVideo_codec().toLowerCase(Locale.ROOT).equals("h265")) {
                setCodec(star360LiveCodecH265);
            } else {
                setCodec(star360LiveCodecH264);
            }
            if (app.Prirevia360StarPM.star360WSModeSelect.getAux_stream().toLowerCase(Locale.ROOT).equals("none")) {
                setJiNeiZhuanMa(star360LiveJiNeiZhuanMaGuanbi);
            } else {
                setJiNeiZhuanMa(star360LiveJiNeiZhuanMaKaiqi);
            }

            setJiNeiZhuanMa(star360LiveJiNeiZhuanMaGuanbi);
            if (app.Prirevia360StarPM.star360WSRtmp.VWidth() == 7680) {
                setFenBianLv(star360LiveFenBianLv8K, true);
            } else if (app.Prirevia360StarPM.star360WSRtmp.VWidth() == 5760) {
                setFenBianLv(star360LiveFenBianLv6K, true);
            } else if (app.Prirevia360StarPM.star360WSRtmp.VWidth() == 5400) {
                setFenBianLv(star360LiveFenBianLv5K, true);
            } else if (app.Prirevia360StarPM.star360WSRtmp.VWidth() == 3840) {
                setFenBianLv(star360LiveFenBianLv4K, true);
            }
            if (app.Prirevia360StarPM.star360WSRtmp.VFPS() == 20) {
                setFPS(star360LiveFPS20);
            } else if (app.Prirevia360StarPM.star360WSRtmp.VFPS() == 25) {
                setFPS(star360LiveFPS25);
            } else if (app.Prirevia360StarPM.star360WSRtmp.VFPS() == 30) {
                setFPS(star360LiveFPS30);
            } else if (app.Prirevia360StarPM.star360WSRtmp.VFPS() == 60) {
                setFPS(star360LiveFPS60);
            }


            // The RTMP bitrate overwrites the main wheel position and custom text that the GB28181
            // section set.
            int bitrate1 = app.Prirevia360StarPM.star360WSRtmp.getVideo_bitrate();

            int mdex1 = -1;
            for (int i = 0; i < MalvListValueS.size(); i++) {
                if (MalvListValueS.get(i) == bitrate1) {
                    mdex1 = i;
                    break;
                }
            }

            Log.d("自定义设置", MalvListValueS.size()+"setData: " + mdex1);
            if (mdex1 != -1) {
                star360LiveMalvWV.selectIndex(mdex1);
                star360LiveMalvZiDingYi.setVisibility(View.GONE);
            } else {
                star360LiveMalvWV.selectIndex(MalvListS.size() - 1);
                star360LiveMalvZiDingYi.setVisibility(View.VISIBLE);
                star360LiveMalvTextZiDingYi.setText("" + bitrate1 / 1024 / 1024);
            }

            star360LiveUrlText.setText(app.Prirevia360StarPM.star360WSRtmp.getStream_location());
            // The sub-stream controls and sub URL are filled only when an aux stream is
            // configured.
            if (!app.Prirevia360StarPM.star360WSModeSelect.getAux_stream().toLowerCase(Locale.ROOT).equals("none")) {
                // An "rtmp" aux stream copies the main stream's width and bitrate into the sub
                // controls. Any other aux type uses the stored preview width and bitrate instead.
                if (app.Prirevia360StarPM.star360WSModeSelect.getAux_stream().toLowerCase(Locale.ROOT).equals("rtmp")) {


                    // This branch can only select the 4K to 8K sub buttons. The 3K and 2K buttons
                    // are reachable only from the preview width below.
                    if (app.Prirevia360StarPM.star360WSRtmp.VWidth() == 7680) {
                        setSubFenBianLv(star360LiveSubFenBianLv8K, true);
                    } else if (app.Prirevia360StarPM.star360WSRtmp.VWidth() == 5760) {
                        setSubFenBianLv(star360LiveSubFenBianLv6K, true);
                    } else if (app.Prirevia360StarPM.star360WSRtmp.VWidth() == 5400) {
                        setSubFenBianLv(star360LiveSubFenBianLv5K, true);
                    } else if (app.Prirevia360StarPM.star360WSRtmp.VWidth() == 3840) {
                        setSubFenBianLv(star360LiveSubFenBianLv4K, true);
                    }
                    int bitrate2 = app.Prirevia360StarPM.star360WSRtmp.getVideo_bitrate();

                    int mdex2 = -1;
                    for (int i = 0; i < MalvListValueS.size(); i++) {
                        if (MalvListValueS.get(i) == bitrate2) {
                            mdex2 = i;
                            break;
                        }
                    }

                    Log.d("自定义设置", MalvListValueS.size()+"setData: " + mdex2);
                    if (mdex2 != -1) {
                        star360LiveSubMalvWV.selectIndex(mdex2);
                        star360LiveSubMalvZiDingYi.setVisibility(View.GONE);
                    } else {
                        // The sub wheel uses the same list as the main wheel, so its last entry is
                        // also the custom slot.
                        star360LiveSubMalvWV.selectIndex(MalvListS.size() - 1);
                        star360LiveSubMalvZiDingYi.setVisibility(View.VISIBLE);
                        star360LiveSubMalvTextZiDingYi.setText("" + bitrate2 / 1024 / 1024);
                    }
                } else {

                    // A preview width outside these six values leaves the sub resolution buttons
                    // unchanged.
                    if (app.Prirevia360StarPM.star360WSRtmp.getPrev_video_width() == 7680) {
                        setSubFenBianLv(star360LiveSubFenBianLv8K, true);
                    } else if (app.Prirevia360StarPM.star360WSRtmp.getPrev_video_width() == 5760) {
                        setSubFenBianLv(star360LiveSubFenBianLv6K, true);
                    } else if (app.Prirevia360StarPM.star360WSRtmp.getPrev_video_width() == 5400) {
                        setSubFenBianLv(star360LiveSubFenBianLv5K, true);
                    } else if (app.Prirevia360StarPM.star360WSRtmp.getPrev_video_width() == 3840) {
                        setSubFenBianLv(star360LiveSubFenBianLv4K, true);
                    } else if (app.Prirevia360StarPM.star360WSRtmp.getPrev_video_width() == 2680) {
                        // The 3K button maps to a width of exactly 2680, not 2560 or 2880.
                        setSubFenBianLv(star360LiveSubFenBianLv3K, true);
                    } else if (app.Prirevia360StarPM.star360WSRtmp.getPrev_video_width() == 1920) {
                        setSubFenBianLv(star360LiveSubFenBianLv2K, true);
                    }

                    int bitrate3 = app.Prirevia360StarPM.star360WSRtmp.getPrev_video_bitrate();

                    int mdex3 = -1;
                    for (int i = 0; i < MalvListValueS.size(); i++) {
                        if (MalvListValueS.get(i) == bitrate3) {
                            mdex3 = i;
                            break;
                        }
                    }

                    if (mdex3 != -1) {
                        star360LiveSubMalvWV.selectIndex(mdex3);
                        star360LiveSubMalvZiDingYi.setVisibility(View.GONE);
                    } else {
                        star360LiveSubMalvWV.selectIndex(MalvListS.size() - 1);
                        star360LiveSubMalvZiDingYi.setVisibility(View.VISIBLE);
                        star360LiveSubMalvTextZiDingYi.setText("" + bitrate3 / 1024 / 1024);
                    }


                }
                // The sub URL comes from the aux RTMP settings for every aux type except "none".
                star360LiveSubUrlText.setText(app.Prirevia360StarPM.star360WSAuxRtmp.getAux_stream_location());
            }

        }


        // RTSP settings are applied last. They override whatever the GB28181 or RTMP sections set
        // on the shared controls.
        if (app.Prirevia360StarPM.nowIsRtsp()) {
            if (app.Prirevia360StarPM.star360WSRtsp == null) {
                return;
            }
            if (app.Prirevia360StarPM.star360WSRtsp.getVideo_stitch_lut().equals("builtin_template_1")) {
                setPaiSheChangJing(star360LivePaiSheChangJing0);
            } else if (app.Prirevia360StarPM.star360WSRtsp.getVideo_stitch_lut().equals("builtin_template_2")) {
                setPaiSheChangJing(star360LivePaiSheChangJing1);
            } else if (app.Prirevia360StarPM.star360WSRtsp.getVideo_stitch_lut().equals("builtin_template_3")) {
                setPaiSheChangJing(star360LivePaiSheChangJing2);
            } else if (app.Prirevia360StarPM.star360WSRtsp.getVideo_stitch_lut().equals("builtin_template_4")) {
                setPaiSheChangJing(star360LivePaiSheChangJing3);
            }
            if (app.Prirevia360StarPM.star360WSRtsp.isStream_start_on_startup()) {
                setAutoRun(star360LiveAutoRunKaiqi);
            } else {
                setAutoRun(star360LiveAutoRunGuanbi);
            }
            if (app.Prirevia360StarPM.star360WSRtsp.getVideo_codec().toLowerCase(Locale.ROOT).equals("h265")) {
                setCodec(star360LiveCodecH265);
            } else {
                setCodec(star360LiveCodecH264);
            }
            if (app.Prirevia360StarPM.star360WSRtsp.VWidth() == 7680) {
                setFenBianLv(star360LiveFenBianLv8K, true);
            } else if (app.Prirevia360StarPM.star360WSRtsp.VWidth() == 5760) {
                setFenBianLv(star360LiveFenBianLv6K, true);
            } else if (app.Prirevia360StarPM.star360WSRtsp.VWidth() == 5400) {
                setFenBianLv(star360LiveFenBianLv5K, true);
            } else if (app.Prirevia360StarPM.star360WSRtsp.VWidth() == 3840) {
                setFenBianLv(star360LiveFenBianLv4K, true);
            }
            if (app.Prirevia360StarPM.star360WSRtsp.VFPS() == 20) {
                setFPS(star360LiveFPS20);
            } else if (app.Prirevia360StarPM.star360WSRtsp.VFPS() == 25) {
                setFPS(star360LiveFPS25);
            } else if (app.Prirevia360StarPM.star360WSRtsp.VFPS() == 30) {
                setFPS(star360LiveFPS30);
            } else if (app.Prirevia360StarPM.star360WSRtsp.VFPS() == 60) {
                setFPS(star360LiveFPS60);
            }
            int bitrate1 = app.Prirevia360StarPM.star360WSRtsp.getVideo_bitrate();
            int mdex1 = -1;
            for (int i = 0; i < MalvListValueS.size(); i++) {
                if (MalvListValueS.get(i) == bitrate1) {
                    mdex1 = i;
                    break;
                }
            }
            Log.d("自定义设置", MalvListValueS.size()+"setData: " + mdex1);
            if (mdex1 != -1) {
                star360LiveMalvWV.selectIndex(mdex1);
                star360LiveMalvZiDingYi.setVisibility(View.GONE);
            } else {
                star360LiveMalvWV.selectIndex(MalvListS.size() - 1);
                star360LiveMalvZiDingYi.setVisibility(View.VISIBLE);
                star360LiveMalvTextZiDingYi.setText("" + bitrate1 / 1024 / 1024);
            }
            // RTSP has no stream location here, so the URL field is blanked rather than left with
            // an earlier protocol's value.
            star360LiveUrlText.setText("");

        }

        // Reached only when every settings object needed above is non-null.
        updateUi(false);


    }

    /**
     * mActivity must be a Star360Activity. Any other host activity makes the cast throw
     * ClassCastException.
     */
    public void showParentLoading() {
        Star360Activity star360Activity = (Star360Activity) mActivity;
        star360Activity.showLoading();
    }
}
