package com.prirevia.anywhere.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prirevia.anywhere.CustomApplication;
import com.prirevia.anywhere.obj.WSLive;
import com.prirevia.anywhere.obj.WSSetGB28181;
import com.prirevia.anywhere.otherview.WheelView;
import com.prirevia.anywhere.tool.KuaiShowSDK2;
import java.util.List;

public class AnywhereJcLiveFragment extends Fragment {

    private KuaiShowSDK2 mainKuaiShowSDK;
    private KuaiShowSDK2 subKuaiShowSDK;

    protected Activity mActivity;
    private CustomApplication app;

    /**
     * Builds the live settings from the current UI state. In each button group the first selected
     * button wins, and if none is selected the field keeps the WSLive default. When netWorkData is
     * true, platform push URLs are fetched through the KuaiShowSDK2 instances, so the call may
     * block.
     */
    public WSLive getData(boolean netWorkData) {
        WSLive live = new WSLive();

        String mode = nowSelLiveMode();

        //直播模式
        if (mode.equals("rtmp") == true) {
            live.setType("rtmp");
        } else if (mode.equals("rtmpserver") == true) {
            live.setType("rtmpserver");
        } else if (mode.equals("rtsp") == true) {
            live.setType("rtsp");
        } else if (mode.equals("gb28181") == true) {
            live.setType("gb28181");
        } else if (mode.equals("srt") == true) {
            live.setType("srt");
        } else if (mode.equals("hdmi") == true) {
            live.setType("hdmi");
        }

        if (anywhereLiveRtmpDiYanShiDiYanShi.isSelected() == true) {
            live.setRtmp_low_latency(true);
        } else {
            live.setRtmp_low_latency(false);
        }

        if (anywhereLiveMixSteadyKaiqi.isSelected() == true) {
            live.setStabilization(true);
        } else {
            live.setStabilization(false);
        }
        // The template comes from the button tag, so each scene button needs a non-null tag, or
        // toString throws.
        if (anywhereLivePaiSheChangJing0.isSelected() == true) {
            live.setTemplate(anywhereLivePaiSheChangJing0.getTag().toString());
        } else if (anywhereLivePaiSheChangJing1.isSelected() == true) {
            live.setTemplate(anywhereLivePaiSheChangJing1.getTag().toString());
        } else if (anywhereLivePaiSheChangJing2.isSelected() == true) {
            live.setTemplate(anywhereLivePaiSheChangJing2.getTag().toString());
        } else if (anywhereLivePaiSheChangJing3.isSelected() == true) {
            live.setTemplate(anywhereLivePaiSheChangJing3.getTag().toString());
        }

        //分辨率
        if (anywhereLiveFenBianLv4K.isSelected() == true) {
            live.setW(3840);
        } else if (anywhereLiveFenBianLv5K.isSelected() == true) {
            live.setW(5400);
        } else if (anywhereLiveFenBianLv6K.isSelected() == true) {
            live.setW(5760);
        } else if (anywhereLiveFenBianLv8K.isSelected() == true) {
            live.setW(7680);
        }
        // Height is always half the width (2:1). For example, 3840 gives 1920 and 5400 gives 2700.
        live.setH(live.getW() / 2);

        if (anywhereLiveFPS20.isSelected() == true) {
            live.setFps(20);
        } else if (anywhereLiveFPS25.isSelected() == true) {
            live.setFps(25);
        } else if (anywhereLiveFPS30.isSelected() == true) {
            live.setFps(30);
        } else if (anywhereLiveFPS60.isSelected() == true) {
            live.setFps(60);
        }


        // SRT has its own bitrate list. The list chosen here is also used for the sub-stream
        // lookup below.
        List<String> thisMalvList;
        List<Integer> thisMalvListValue;
        if (mode.equals("srt") == true) {
            thisMalvList = MalvList_SRT;
            thisMalvListValue = MalvListValue_SRT;
        } else {
            thisMalvList = MalvList;
            thisMalvListValue = MalvListValue;
        }
        // The lookup matches on the text shown in the wheel, not on its position.
        String selectedValue = (String) anywhereLiveMalvWV.getItems().get(anywhereLiveMalvWV.getSelectedPosition());
        int selectedIndex = -1;
        for (int i = 0; i < thisMalvList.size(); i++) {
            if (thisMalvList.get(i) == selectedValue) {
                selectedIndex = i;
                break;
            }
        }
        // If the wheel text is not found in the list, or the last entry is selected, the custom
        // field is used. Its value times 1024 becomes kbps, so 8 gives 8192. An empty or
        // non-numeric field makes Integer.parseInt throw NumberFormatException, and nothing here
        // catches it.
        if (selectedIndex == -1 || selectedValue.equals(thisMalvList.get(thisMalvList.size() - 1)) == true) {
            live.setKbps(Integer.parseInt(anywhereLiveMalvTextZiDingYi.getText().toString().trim()) * 1024);
        } else {
            live.setKbps(thisMalvListValue.get(selectedIndex));
        }

        // In SRT mode the URL field is the full path. In hdmi mode no path is set.
        if (mode.equals("srt") == true) {
            String thisSRTurl = anywhereLiveUrlText.getText().toString().trim();
            live.setPath(thisSRTurl);
        } else if (mode.equals("hdmi") == true) {

        } else {
            String thisRtmpServerUrl = anywhereLiveUrlText.getText().toString().trim(); //rtmp://localhost:1935/live/
            String thisRtmpServerCode = anywhereLiveCodeText.getText().toString().trim();
            String thisRtmpServerPath = "";
            if (thisRtmpServerUrl.isEmpty() == false && thisRtmpServerUrl.substring(thisRtmpServerUrl.length() - 1).equals("/") == true) { //后面已经有 /
                thisRtmpServerPath = thisRtmpServerUrl + thisRtmpServerCode;
            } else {
                thisRtmpServerPath = thisRtmpServerUrl + "/" + thisRtmpServerCode;
            }
            // With an empty code the URL is sent exactly as typed, with no slash appended.
            if (thisRtmpServerCode.equals("") == false) {
                thisRtmpServerUrl = thisRtmpServerPath;
            }
            live.setPath(thisRtmpServerUrl);
        }

        if (anywhereLiveSubFenBianLv2K.isSelected() == true) {
            live.getAux().setW(1920);
        } else if (anywhereLiveSubFenBianLv3K.isSelected() == true) {
            live.getAux().setW(2680);
        } else if (anywhereLiveSubFenBianLv4K.isSelected() == true) {
            live.getAux().setW(3840);
        } else if (anywhereLiveSubFenBianLv5K.isSelected() == true) {
            live.getAux().setW(5400);
        } else if (anywhereLiveSubFenBianLv6K.isSelected() == true) {
            live.getAux().setW(5760);
        } else if (anywhereLiveSubFenBianLv8K.isSelected() == true) {
            live.getAux().setW(7680);
        }
        live.getAux().setH(live.getAux().getW() / 2);
        // The sub-stream always follows the main low-latency choice.
        live.getAux().setRtmp_low_latency(live.isRtmp_low_latency());

        // A separate sub bitrate is read only when the sub width differs from the main width. With
        // equal widths the main kbps is copied, and the sub wheel is ignored.
        if (live.getAux().getW() != live.getW()) {
            String selectedSubValue = (String) anywhereLiveSubMalvWV.getItems().get(anywhereLiveSubMalvWV.getSelectedPosition());
            int selectedSubIndex = -1;
            for (int i = 0; i < thisMalvList.size(); i++) {
                if (thisMalvList.get(i) == selectedSubValue) {
                    selectedSubIndex = i;
                    break;
                }
            }
            if (selectedSubIndex == -1 || selectedSubValue.equals(thisMalvList.get(thisMalvList.size() - 1)) == true) {
                live.getAux().setKbps(Integer.parseInt(anywhereLiveSubMalvTextZiDingYi.getText().toString().trim()) * 1024);
            } else {
                live.getAux().setKbps(thisMalvListValue.get(selectedSubIndex));
            }
        } else {
            // Equal widths also mean equal bitrates, so the sub custom field is not read.
            live.getAux().setKbps(live.getKbps());
        }

        if (mode.equals("srt") == true) {
            // In SRT mode the sub URL is taken as typed, and no code is appended.
            String thisSRTurl = anywhereLiveSubUrlText.getText().toString().trim();
            live.getAux().setPath(thisSRTurl);
        } else if (mode.equals("hdmi") == true) {

        } else {
            String thisRtmpServerUrl = anywhereLiveSubUrlText.getText().toString().trim(); //rtmp://localhost:1935/live/
            String thisRtmpServerCode = anywhereLiveSubCodeText.getText().toString().trim();
            String thisRtmpServerPath = "";
            if (thisRtmpServerUrl.isEmpty() == false && thisRtmpServerUrl.substring(thisRtmpServerUrl.length() - 1).equals("/") == true) { //后面已经有 /
                thisRtmpServerPath = thisRtmpServerUrl + thisRtmpServerCode;
            } else {
                thisRtmpServerPath = thisRtmpServerUrl + "/" + thisRtmpServerCode;
            }
            if (thisRtmpServerCode.equals("") == false) {
                thisRtmpServerUrl = thisRtmpServerPath;
            }
            live.getAux().setPath(thisRtmpServerUrl);
        }

        // When transcoding is on, the sub-stream uses the main type. When it is off, the type is
        // "none". If neither button is selected, the sub type is left unchanged.
        if (anywhereLiveJiNeiZhuanMaKaiqi.isSelected() == true) {
            live.getAux().setType(live.getType());
        } else if (anywhereLiveJiNeiZhuanMaGuanbi.isSelected() == true) {
            live.getAux().setType("none");
        }

        // Platform URLs apply only in rtmp mode. They override any path typed above for the main
        // or sub stream.
        if (mode.equals("rtmp") == true) {
            if (anywhereLivePTKuaiShou.isSelected() == true) {
                if (netWorkData == true) {
                    live.setPath("");
                    String ksLive = mainKuaiShowSDK.getLive();
                    if (ksLive.contains("rtmp://") == true) {
                        live.setPath(ksLive);
                    } else if (ksLive.contains("400006") == true) {
                        // getData may run off the UI thread, so toasts are posted through
                        // runOnUiThread.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(mActivity, app.PM.gt("无直播权限"), Toast.LENGTH_LONG).show();
                            }
                        });
                    } else if (ksLive.contains("envokeKwaiFaceVerifyUrl") == true) {
                        doGoKSFaceVerify(ksLive);
                    }
                } else {
                    // Without network data, a fixed push URL is used and the SDK is not called.
                    live.setPath("rtmp://aliyun-push.voip.yximgs.com/");
                }
            }
            if (anywhereLivePTSubKuaiShou.isSelected() == true) {
                if (netWorkData == true) {
                    live.getAux().setPath("");
                    String ksLive = subKuaiShowSDK.getLive();
                    if (ksLive.contains("rtmp://") == true) {
                        live.getAux().setPath(ksLive);
                    } else if (ksLive.contains("400006") == true) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(mActivity, app.PM.gt("无直播权限"), Toast.LENGTH_LONG).show();
                            }
                        });
                    } else if (ksLive.contains("envokeKwaiFaceVerifyUrl") == true) {
                        doGoKSFaceVerify(ksLive);
                    }
                } else {
                    live.getAux().setPath("rtmp://aliyun-push.voip.yximgs.com/");
                }
            }
        }


        if (anywhereLiveCodecH265.isSelected() == true) {
            live.setCodec("h265");
        } else {
            live.setCodec("h264");
        }

        // HDMI mode overrides the main size with 3840x1920, whatever resolution button is
        // selected. The interface size is set separately, at 3840x2160 or 1920x1080.
        if (mode.equals("hdmi") == true) {
            if (anywhereLiveFenBianLvHdmi4K21.isSelected() == true) {
                live.getHdmi_interface().setW(3840);
                live.getHdmi_interface().setH(2160);
                live.setW(3840);
                live.setH(1920);
                live.getHdmi_interface().setStretch(false);
            } else if (anywhereLiveFenBianLvHdmi4K169.isSelected() == true) {
                live.getHdmi_interface().setW(3840);
                live.getHdmi_interface().setH(2160);
                live.setW(3840);
                live.setH(1920);
                live.getHdmi_interface().setStretch(true);
            } else if (anywhereLiveFenBianLvHdmi2K21.isSelected() == true) {
                live.getHdmi_interface().setW(1920);
                live.getHdmi_interface().setH(1080);
                live.setW(3840);
                live.setH(1920);
                live.getHdmi_interface().setStretch(false);
            } else if (anywhereLiveFenBianLvHdmi2K169.isSelected() == true) {
                live.getHdmi_interface().setW(1920);
                live.getHdmi_interface().setH(1080);
                live.setW(3840);
                live.setH(1920);
                live.getHdmi_interface().setStretch(true);
            }

            if (anywhereLiveFPSHdmi30.isSelected() == true) {
                live.getHdmi_interface().setFps(30);
            } else if (anywhereLiveFPSHdmi60.isSelected() == true) {
                live.getHdmi_interface().setFps(60);
            }

            // The main fps follows the HDMI interface fps. If no HDMI fps button is selected, it
            // takes the interface default.
            live.setFps(live.getHdmi_interface().getFps());
        }

        // This check reads the main resolution and fps buttons directly, not live's values. On a
        // camera that can show HDMI, 8K@30 and 6K@30 enable HDMI output only in hdmi mode, and
        // every other combination enables it.
        if (app.CurrentCam.isCanShowHdmi() == true) {
            if ((anywhereLiveFenBianLv8K.isSelected() == true && anywhereLiveFPS30.isSelected() == true) || (anywhereLiveFenBianLv6K.isSelected() == true && anywhereLiveFPS30.isSelected() == true)) {
                if (mode.equals("hdmi") == true) {
                    live.getHdmi_interface().setEnable(true);
                } else {
                    live.getHdmi_interface().setEnable(false);
                }
            } else {
                live.getHdmi_interface().setEnable(true);
            }
        } else {
            live.getHdmi_interface().setEnable(false);
        }

        Log.d("getdata", "getLive: " + JSON.toJSONString(live));

        return live;
    }

    /**
     * The SDK response holds a "msg" field that is itself a JSON string, so it is parsed twice.
     * Any parse failure or missing "content" object ends in the catch toast, and no activity is
     * started.
     */
    public void doGoKSFaceVerify(String thisLive) {
        try {
            JSONObject jsonObject = JSON.parseObject(thisLive);
            String msg = jsonObject.getString("msg");
            JSONObject jsonObject2 = JSON.parseObject(msg);

            String envokeKwaiFaceVerifyUrl = jsonObject2.getJSONObject("content").getString("envokeKwaiFaceVerifyUrl"); //快手需要人脸验证
            String verifyErrorMsg = jsonObject2.getJSONObject("content").getString("verifyErrorMsg"); //错误说明

            final String error3 = verifyErrorMsg;
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mActivity, app.PM.gt(error3), Toast.LENGTH_LONG).show();
                }
            });

            // needExit is set before the activity starts. Its value matches the request code 13
            // passed below.
            app.needExit = 13;
            Uri uri = Uri.parse(envokeKwaiFaceVerifyUrl);
            startActivityForResult(new Intent(Intent.ACTION_VIEW, uri), 13);
        } catch (Exception error2) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mActivity, app.PM.gt("跳转快手人脸验证失败"), Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Returns true only in rtmp mode with the main or the sub platform button selected. In that
     * case getData(true) goes through the SDK.
     */
    public boolean isKSLive() {
        if (nowSelLiveMode().equals("rtmp") == true) {
            if (anywhereLivePTKuaiShou.isSelected() == true) {
                return true;
            }
            if (anywhereLivePTSubKuaiShou.isSelected() == true) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the GB28181 parameters from the text fields. The protocol is UDP unless TCP is
     * selected.
     */
    public WSSetGB28181 getGB28181Data() {
        WSSetGB28181 setGB28181 = new WSSetGB28181();

        if (anywhereLiveGB28181ChuanShuXieYiTCP.isSelected() == true) {
            setGB28181.getParams().setProtocol("TCP");
        } else {
            setGB28181.getParams().setProtocol("UDP");
        }

        // A numeric field that is empty or invalid is skipped silently and keeps the WSSetGB28181
        // default. The same applies to every try block below.
        try {
            setGB28181.getParams().setDevice_port(Integer.parseInt(anywhereLiveGB28181BenDiSIPDuanKouText.getText().toString().trim().trim()));
        } catch (Exception e) {
        }
        setGB28181.getParams().setServer_id(anywhereLiveGB28181SIPFuWuQiIDText.getText().toString().trim().trim());
        setGB28181.getParams().setServer_realm(anywhereLiveGB28181SIPFuWuQiYuText.getText().toString().trim().trim());
        setGB28181.getParams().setServer_host(anywhereLiveGB28181SIPFuWuQiDiZhiText.getText().toString().trim().trim());
        try {
            setGB28181.getParams().setServer_port(Integer.parseInt(anywhereLiveGB28181SIPFuWuQiDuanKouText.getText().toString().trim().trim()));
        } catch (Exception e) {
        }
        setGB28181.getParams().setSip_username(anywhereLiveGB28181SIPYongHuMingText.getText().toString().trim().trim());
        setGB28181.getParams().setDevice_id(anywhereLiveGB28181SIPYongHuRenZhengIDText.getText().toString().trim().trim());
        setGB28181.getParams().setServer_password(anywhereLiveGB28181MimaText.getText().toString().trim().trim());
        try {
            setGB28181.getParams().setExpiration(Integer.parseInt(anywhereLiveGB28181ZhuCeYouXiaoQiXianText.getText().toString().trim().trim()));
        } catch (Exception e) {
        }
        try {
            setGB28181.getParams().setHeart_beat_interval(Integer.parseInt(anywhereLiveGB28181XinTiaoZhouQiText.getText().toString().trim().trim()));
        } catch (Exception e) {
        }
        try {
            setGB28181.getParams().setHeart_beat_count(Integer.parseInt(anywhereLiveGB28181XinTiaoChaoShiCiShuText.getText().toString().trim().trim()));
        } catch (Exception e) {
        }

        Log.d("getdata", "getGB28181Data: " + JSON.toJSONString(setGB28181));

        return setGB28181;
    }

    public EditText anywhereLiveUrlText;
    public EditText anywhereLiveSubUrlText;
    EditText anywhereLiveCodeText;
    EditText anywhereLiveSubCodeText;
    Button anywhereLivePTKuaiShou;
    Button anywhereLivePTSubKuaiShou;
    Button anywhereLiveMixSteadyKaiqi;

    Button anywhereLiveJiNeiZhuanMaKaiqi;
    Button anywhereLiveJiNeiZhuanMaGuanbi;
    Button anywhereLivePaiSheChangJing0;
    Button anywhereLivePaiSheChangJing1;
    Button anywhereLivePaiSheChangJing2;
    Button anywhereLivePaiSheChangJing3;

    EditText anywhereLiveMalvTextZiDingYi;
    EditText anywhereLiveSubMalvTextZiDingYi;
    WheelView anywhereLiveMalvWV;
    WheelView anywhereLiveSubMalvWV;
    List<String> MalvList; //列表
    List<Integer> MalvListValue; //列表
    List<String> MalvList_SRT; //列表
    List<Integer> MalvListValue_SRT; //列表

    Button anywhereLiveFenBianLv4K;
    Button anywhereLiveFenBianLv5K;
    Button anywhereLiveFenBianLv6K;
    Button anywhereLiveFenBianLv8K;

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

    Button anywhereLiveFPSHdmi30;
    Button anywhereLiveFPSHdmi60;

    Button anywhereLiveCodecH265;

    Button anywhereLiveGB28181ChuanShuXieYiTCP;
    EditText anywhereLiveGB28181BenDiSIPDuanKouText;
    EditText anywhereLiveGB28181SIPFuWuQiIDText;
    EditText anywhereLiveGB28181SIPFuWuQiYuText;
    EditText anywhereLiveGB28181SIPFuWuQiDiZhiText;
    EditText anywhereLiveGB28181SIPFuWuQiDuanKouText;
    EditText anywhereLiveGB28181SIPYongHuMingText;
    EditText anywhereLiveGB28181SIPYongHuRenZhengIDText;
    EditText anywhereLiveGB28181MimaText;
    EditText anywhereLiveGB28181ZhuCeYouXiaoQiXianText;
    EditText anywhereLiveGB28181XinTiaoZhouQiText;
    EditText anywhereLiveGB28181XinTiaoChaoShiCiShuText;

    Button anywhereLiveFenBianLvHdmi4K169;
    Button anywhereLiveFenBianLvHdmi2K169;
    Button anywhereLiveFenBianLvHdmi4K21;
    Button anywhereLiveFenBianLvHdmi2K21;

    Button anywhereLiveRtmpDiYanShiDiYanShi;

}
