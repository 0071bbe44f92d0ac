package com.prirevia.prirevia360star.fragment;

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
import com.alibaba.fastjson.serializer.SimplePropertyPreFilter;
import com.prirevia.anywhere.CustomApplication;
import com.prirevia.prirevia360star.obj.WSSetGB28181;
import com.prirevia.prirevia360star.obj.params.Star360WSAuxRtmp;
import com.prirevia.prirevia360star.obj.params.Star360WSGB28181;
import com.prirevia.prirevia360star.obj.params.Star360WSModeSelect;
import com.prirevia.prirevia360star.obj.params.Star360WSRtmp;
import com.prirevia.prirevia360star.obj.params.Star360WSRtsp;
import com.prirevia.prirevia360star.otherview.WheelView;
import java.util.List;

/**
 * Live-stream settings page. Each getData_* method turns the current button selections and text
 * fields into one request object for the chosen mode.
 */
public class Star360JcLiveFragment extends Fragment {

    CustomApplication app;
    List<Integer> MalvListValue;
    List<String> MalvList;

    protected Activity mActivity;


    public EditText star360LiveUrlText;
    public EditText star360LiveSubUrlText;
    EditText star360LiveGB28181SIPYongHuRenZhengIDText;
    EditText star360LiveGB28181MimaText;
    EditText star360LiveGB28181SIPFuWuQiDiZhiText;
    EditText star360LiveGB28181SIPFuWuQiDuanKouText;
    EditText star360LiveGB28181SIPFuWuQiIDText;
    EditText star360LiveGB28181SIPYongHuMingText;
    EditText star360LiveGB28181SIPFuWuQiYuText;
    EditText star360LiveGB28181BenDiSIPDuanKouText;
    EditText star360LiveGB28181ZhuCeYouXiaoQiXianText;
    EditText star360LiveGB28181XinTiaoZhouQiText;
    EditText star360LiveGB28181XinTiaoChaoShiCiShuText;

    Button star360LiveGB28181ChuanShuXieYiTCP;
    EditText star360LiveMalvTextZiDingYi;
    WheelView star360LiveMalvWV;
    Button star360LiveCodecH265;
    Button star360LiveAutoRunKaiqi;
    Button star360LivePaiSheChangJing0;
    Button star360LivePaiSheChangJing1;
    Button star360LivePaiSheChangJing2;
    Button star360LivePaiSheChangJing3;
    Button star360LiveFPS20;
    Button star360LiveFPS25;
    Button star360LiveFPS30;
    Button star360LiveFPS60;
    Button star360LiveFenBianLv4K;
    Button star360LiveFenBianLv5K;
    Button star360LiveFenBianLv6K;
    Button star360LiveFenBianLv8K;


    EditText star360LiveSubMalvTextZiDingYi;
    WheelView star360LiveSubMalvWV;
    Button star360LiveSubFenBianLv2K;
    Button star360LiveSubFenBianLv3K;
    Button star360LiveSubFenBianLv4K;
    Button star360LiveSubFenBianLv5K;
    Button star360LiveSubFenBianLv6K;
    Button star360LiveSubFenBianLv8K;
    Button star360LiveJiNeiZhuanMaKaiqi;

    Button star360LivePTKuaiShou;
    Button star360LivePTSubKuaiShou;


    /**
     * Builds the RTMP main-stream settings from the current button and field state. Only the first
     * selected button in each group counts.
     */
    public Star360WSRtmp getData_RTMP() {
        Star360WSRtmp params = new Star360WSRtmp();
        if (star360LiveAutoRunKaiqi.isSelected()) {
            params.setStream_start_on_startup(true);
        } else {
            params.setStream_start_on_startup(false);
        }

        // When no scene button is selected, video_stitch_lut is left unset.
        if (star360LivePaiSheChangJing0.isSelected()) {
            params.setVideo_stitch_lut("builtin_template_1");
        } else if (star360LivePaiSheChangJing1.isSelected()) {
            params.setVideo_stitch_lut("builtin_template_2");
        } else if (star360LivePaiSheChangJing2.isSelected()) {
            params.setVideo_stitch_lut("builtin_template_3");
        } else if (star360LivePaiSheChangJing3.isSelected()) {
            params.setVideo_stitch_lut("builtin_template_4");
        }

        int mVideoWidth = 0;
        int mVideoHeight = 0;

        if (star360LiveFenBianLv4K.isSelected()) {// 3840 x 1920
            mVideoWidth = 3840;
        } else if (star360LiveFenBianLv5K.isSelected()) {// 5400 x 2700
            mVideoWidth = 5400;
        } else if (star360LiveFenBianLv6K.isSelected()) {// 5760 x 2880
            mVideoWidth = 5760;
        } else if (star360LiveFenBianLv8K.isSelected()) {// 7680 x 3840
            mVideoWidth = 7680;
        }
        // The frame is always twice as wide as it is tall, for example 5400 -> 2700. With no
        // resolution button selected, width and height both stay 0.
        mVideoHeight = mVideoWidth / 2; //360

        int fps = 0;
        if (star360LiveFPS20.isSelected()) {
            fps = 20;
        } else if (star360LiveFPS25.isSelected()) {
            fps = 25;
        } else if (star360LiveFPS30.isSelected()) {
            fps = 30;
        } else if (star360LiveFPS60.isSelected()) {
            fps = 60;
        }


        // Produces a string such as "3840x1920@30". When no button is selected, the matching
        // number is written as 0.
        params.setVideo_mode(String.format("%dx%d@%d", mVideoWidth, mVideoHeight, fps));

        // The last entry of MalvList is the custom choice. Picking it, or a wheel item that
        // matches no entry, takes the bitrate from the custom text field instead of MalvListValue.
        List<String> listPlus = MalvList;
        List<Integer> listPlusValue = MalvListValue;
        String valstr = star360LiveMalvWV.getItems().get(star360LiveMalvWV.getSelectedPosition());

        int posNum = -1;
        for (int x = 0; x < listPlus.size(); x++) {
            if (listPlus.get(x) == valstr) {
                posNum = x;
                break;
            }
        }
        if (posNum != -1) {
            if (!valstr.equals(listPlus.get(listPlus.size() - 1))) {
                params.setVideo_bitrate(listPlusValue.get(posNum));
            } else {
                // The custom field is read as a whole number of mebibits per second, for example 8
                // -> 8 * 1024 * 1024 = 8388608. parseInt is not caught here, so empty or
                // non-numeric text throws out of this method.
                params.setVideo_bitrate((Integer.parseInt(star360LiveMalvTextZiDingYi.getText().toString().trim())) * 1024 * 1024);
            }
        } else {
            params.setVideo_bitrate((Integer.parseInt(star360LiveMalvTextZiDingYi.getText().toString().trim())) * 1024 * 1024);
        }


        // Any state other than H265 selected sends H264.
        if (star360LiveCodecH265.isSelected()) {
            params.setVideo_codec("H265");
        } else {
            params.setVideo_codec("H264");
        }

        params.setPrev_video_override_on_start(false);

        params.setStream_location(star360LiveUrlText.getText().toString().trim());

        params.setPrev_video_override_on_start(false);

        Log.d("getdata", "getLive: " + JSON.toJSONString(params));

        return params;
    }


    /**
     * Changes the main-stream params passed in as well as building the aux ones, so pass the same
     * object that will be sent. Call this after getData_RTMP, because that method sets
     * prev_video_override_on_start to false and this one may turn it back on.
     */
    public Star360WSAuxRtmp getData_AUXRTMP(Star360WSRtmp params) {
        Star360WSAuxRtmp params2 = new Star360WSAuxRtmp();
        params2.setAux_stream_location(star360LiveSubUrlText.getText().toString().trim());

        int subVideoWidth = 0;
        int subVideoHeight = 0;
        int mainVideoWidth = 0;

        if (star360LiveFenBianLv4K.isSelected()) {// 3840 x 1920
            mainVideoWidth = 3840;
        } else if (star360LiveFenBianLv5K.isSelected()) {// 5400 x 2700
            mainVideoWidth = 5400;
        } else if (star360LiveFenBianLv6K.isSelected()) {// 5760 x 2880
            mainVideoWidth = 5760;
        } else if (star360LiveFenBianLv8K.isSelected()) {// 7680 x 3840
            mainVideoWidth = 7680;
        }

        // The sub resolution buttons are read independently of the main ones, and the first
        // selected button wins. With none selected the width is 0, which differs from any main
        // width that is selected.
        if (star360LiveSubFenBianLv2K.isSelected()) {
            subVideoWidth = 1920;
        } else if (star360LiveSubFenBianLv3K.isSelected()) {
            subVideoWidth = 2680;
        } else if (star360LiveSubFenBianLv4K.isSelected()) {
            subVideoWidth = 3840;
        } else if (star360LiveSubFenBianLv5K.isSelected()) {
            subVideoWidth = 5400;
        } else if (star360LiveSubFenBianLv6K.isSelected()) {
            subVideoWidth = 5760;
        } else if (star360LiveSubFenBianLv8K.isSelected()) {
            subVideoWidth = 7680;
        }

        subVideoHeight = subVideoWidth / 2;

        // When the sub width matches the main width, the aux stream reuses the main encode
        // ("Main"). Otherwise a second H264 "Prev" encode is set up at the sub size, with height =
        // width / 2, for example 1920 -> 1920x960.
        if (subVideoWidth != mainVideoWidth) {
            params2.setVideo_source("Prev");
            params.setPrev_video_codec("H264");
            params.setPrev_video_width(subVideoWidth);
            params.setPrev_video_height(subVideoHeight);

            // Transcoding on start is only enabled when a separate Prev encode exists. In the Main
            // case the flag set by getData_RTMP stays as it is.
            if (star360LiveJiNeiZhuanMaKaiqi.isSelected()) {
                params.setPrev_video_override_on_start(true);
            }

            List<String> listPlus = MalvList;
            List<Integer> listPlusValue = MalvListValue;
            String valstr = star360LiveSubMalvWV.getItems().get(star360LiveSubMalvWV.getSelectedPosition());

            int posNum = -1;
            for (int x = 0; x < listPlus.size(); x++) {
                if (listPlus.get(x) == valstr) {
                    posNum = x;
                    break;
                }
            }
            if (posNum != -1) {
                if (!valstr.equals(listPlus.get(listPlus.size() - 1))) {
                    params.setPrev_video_bitrate(listPlusValue.get(posNum));
                } else {
                    // The sub bitrate uses the same MalvList and custom rule as the main stream,
                    // but reads the sub wheel and the sub custom field. Bad text throws out of
                    // this method.
                    params.setPrev_video_bitrate((Integer.parseInt(star360LiveSubMalvTextZiDingYi.getText().toString().trim())) * 1024 * 1024);
                }
            } else {
                params.setPrev_video_bitrate((Integer.parseInt(star360LiveSubMalvTextZiDingYi.getText().toString().trim())) * 1024 * 1024);
            }
        } else {
            params2.setVideo_source("Main");
        }

        Log.d("getdata", "getLive: " + JSON.toJSONString(params2));
        return params2;
    }

    /**
     * Same rules as getData_RTMP, but there is no stream_location and no aux stream.
     */
    public Star360WSRtsp getData_RTSP() {
        Star360WSRtsp params = new Star360WSRtsp();

        if (star360LiveAutoRunKaiqi.isSelected()) {
            params.setStream_start_on_startup(true);
        } else {
            params.setStream_start_on_startup(false);
        }

        if (star360LivePaiSheChangJing0.isSelected()) {
            params.setVideo_stitch_lut("builtin_template_1");
        } else if (star360LivePaiSheChangJing1.isSelected()) {
            params.setVideo_stitch_lut("builtin_template_2");
        } else if (star360LivePaiSheChangJing2.isSelected()) {
            params.setVideo_stitch_lut("builtin_template_3");
        } else if (star360LivePaiSheChangJing3.isSelected()) {
            params.setVideo_stitch_lut("builtin_template_4");
        }

        int mVideoWidth = 0;
        int mVideoHeight = 0;

        if (star360LiveFenBianLv4K.isSelected()) {// 3840 x 1920
            mVideoWidth = 3840;
        } else if (star360LiveFenBianLv5K.isSelected()) {// 5400 x 2700
            mVideoWidth = 5400;
        } else if (star360LiveFenBianLv6K.isSelected()) {// 5760 x 2880
            mVideoWidth = 5760;
        } else if (star360LiveFenBianLv8K.isSelected()) {// 7680 x 3840
            mVideoWidth = 7680;
        }
        mVideoHeight = mVideoWidth / 2; //360

        int fps = 0;
        if (star360LiveFPS20.isSelected()) {
            fps = 20;
        } else if (star360LiveFPS25.isSelected()) {
            fps = 25;
        } else if (star360LiveFPS30.isSelected()) {
            fps = 30;
        } else if (star360LiveFPS60.isSelected()) {
            fps = 60;
        }


        params.setVideo_mode(String.format("%dx%d@%d", mVideoWidth, mVideoHeight, fps));


        List<String> listPlus = MalvList;
        List<Integer> listPlusValue = MalvListValue;
        String valstr = star360LiveMalvWV.getItems().get(star360LiveMalvWV.getSelectedPosition());

        int posNum = -1;
        for (int x = 0; x < listPlus.size(); x++) {
            if (listPlus.get(x) == valstr) {
                posNum = x;
                break;
            }
        }
        if (posNum != -1) {
            if (!valstr.equals(listPlus.get(listPlus.size() - 1))) {
                params.setVideo_bitrate(listPlusValue.get(posNum));
            } else {
                params.setVideo_bitrate((Integer.parseInt(star360LiveMalvTextZiDingYi.getText().toString().trim())) * 1024 * 1024);
            }
        } else {
            params.setVideo_bitrate((Integer.parseInt(star360LiveMalvTextZiDingYi.getText().toString().trim())) * 1024 * 1024);
        }

        if (star360LiveCodecH265.isSelected()) {
            params.setVideo_codec("H265");
        } else {
            params.setVideo_codec("H264");
        }

        params.setPrev_video_override_on_start(false);

        Log.d("getdata", "getLive: " + JSON.toJSONString(params));

        return params;
    }

    /**
     * Only RTMP can carry an aux stream, and only when star360LiveJiNeiZhuanMaKaiqi is selected.
     * If the mode is none of the three strings, both fields are left unset.
     */
    public Star360WSModeSelect getData_ModeSelect() {
        Star360WSModeSelect params = new Star360WSModeSelect();

        String nowmodes = nowSelLiveMode();
        if (nowmodes.equals("rtmp")) {
            params.setMain_stream("Rtmp");
            if (star360LiveJiNeiZhuanMaKaiqi.isSelected()) {
                params.setAux_stream("Rtmp");
            } else {
                params.setAux_stream("None");
            }
        } else if (nowmodes.equals("rtsp")) {
            params.setMain_stream("Rtsp");
            params.setAux_stream("None");
        } else if (nowmodes.equals("gb28181")) {
            params.setMain_stream("Gb28181");
            params.setAux_stream("None");
        }

        return params;
    }


    /**
     * GB28181 settings in the star360 WS format. getGB28181Data reads the same fields under
     * different key names.
     */
    public Star360WSGB28181 getData_GB28181() {
        Star360WSGB28181 params = new Star360WSGB28181();

        if (star360LiveAutoRunKaiqi.isSelected()) {
            params.setStream_start_on_startup(true);
        } else {
            params.setStream_start_on_startup(false);
        }

        if (star360LivePaiSheChangJing0.isSelected()) {
            params.setVideo_stitch_lut("builtin_template_1");
        } else if (star360LivePaiSheChangJing1.isSelected()) {
            params.setVideo_stitch_lut("builtin_template_2");
        } else if (star360LivePaiSheChangJing2.isSelected()) {
            params.setVideo_stitch_lut("builtin_template_3");
        } else if (star360LivePaiSheChangJing3.isSelected()) {
            params.setVideo_stitch_lut("builtin_template_4");
        }

        int mVideoWidth = 0;
        int mVideoHeight = 0;

        if (star360LiveFenBianLv4K.isSelected()) {// 3840 x 1920
            mVideoWidth = 3840;
        } else if (star360LiveFenBianLv5K.isSelected()) {// 5400 x 2700
            mVideoWidth = 5400;
        } else if (star360LiveFenBianLv6K.isSelected()) {// 5760 x 2880
            mVideoWidth = 5760;
        } else if (star360LiveFenBianLv8K.isSelected()) {// 7680 x 3840
            mVideoWidth = 7680;
        }
        mVideoHeight = mVideoWidth / 2; //360

        int fps = 0;
        if (star360LiveFPS20.isSelected()) {
            fps = 20;
        } else if (star360LiveFPS25.isSelected()) {
            fps = 25;
        } else if (star360LiveFPS30.isSelected()) {
            fps = 30;
        } else if (star360LiveFPS60.isSelected()) {
            fps = 60;
        }


        params.setVideo_mode(String.format("%dx%d@%d", mVideoWidth, mVideoHeight, fps));

        List<String> listPlus = MalvList;
        List<Integer> listPlusValue = MalvListValue;
        String valstr = star360LiveMalvWV.getItems().get(star360LiveMalvWV.getSelectedPosition());

        int posNum = -1;
        for (int x = 0; x < listPlus.size(); x++) {
            if (listPlus.get(x) == valstr) {
                posNum = x;
                break;
            }
        }
        if (posNum != -1) {
            if (!valstr.equals(listPlus.get(listPlus.size() - 1))) {
                params.setVideo_bitrate(listPlusValue.get(posNum));
            } else {
                params.setVideo_bitrate((Integer.parseInt(star360LiveMalvTextZiDingYi.getText().toString().trim())) * 1024 * 1024);
            }
        } else {
            params.setVideo_bitrate((Integer.parseInt(star360LiveMalvTextZiDingYi.getText().toString().trim())) * 1024 * 1024);
        }


        if (star360LiveCodecH265.isSelected()) {
            params.setVideo_codec("H265");
        } else {
            params.setVideo_codec("H264");
        }

        params.setPrev_video_override_on_start(false);

        if (star360LiveGB28181ChuanShuXieYiTCP.isSelected()) {
            params.setTransport_protocol("TCP");
        } else {
            params.setTransport_protocol("UDP");
        }

        // A number field that is empty or not numeric is skipped silently, so that property keeps
        // whatever the new params object already holds.
        try {
            params.setClient_port(Integer.parseInt(star360LiveGB28181BenDiSIPDuanKouText.getText().toString().trim().trim()));
        } catch (Exception e) {
        }

        params.setServer_user(star360LiveGB28181SIPFuWuQiIDText.getText().toString().trim().trim());
        params.setServer_host(star360LiveGB28181SIPFuWuQiDiZhiText.getText().toString().trim().trim());
        try {
            params.setServer_port(Integer.parseInt(star360LiveGB28181SIPFuWuQiDuanKouText.getText().toString().trim().trim()));
        } catch (Exception e) {
        }

        params.setClient_user(star360LiveGB28181SIPYongHuMingText.getText().toString().trim().trim());
        params.setAuth_username(star360LiveGB28181SIPYongHuRenZhengIDText.getText().toString().trim().trim());
        params.setAuth_passwd(star360LiveGB28181MimaText.getText().toString().trim().trim());


        try {
            params.setReg_expires(Integer.parseInt(star360LiveGB28181ZhuCeYouXiaoQiXianText.getText().toString().trim().trim()));
        } catch (Exception e) {
        }
        try {
            params.setHeart_beat_interval(Integer.parseInt(star360LiveGB28181XinTiaoZhouQiText.getText().toString().trim().trim()));
        } catch (Exception e) {
        }
        try {
            params.setHeart_beat_count(Integer.parseInt(star360LiveGB28181XinTiaoChaoShiCiShuText.getText().toString().trim().trim()));
        } catch (Exception e) {
        }

        // The retry delay is fixed at 60 and has no input field.
        params.setReg_retry_delay(60);
        // keep the password out of the log
        SimplePropertyPreFilter logFilter = new SimplePropertyPreFilter();
        logFilter.getExcludes().add("auth_passwd");
        Log.d("getdata", "getLive: " + JSON.toJSONString(params, logFilter));

        return params;
    }


    /**
     * The "msg" field of the reply is itself a JSON string, so it is parsed a second time. Missing
     * "content" or bad JSON lands in the catch, which shows a generic toast.
     */
    public void doGoKSFaceVerify(String toJSONString) {
        try {
            JSONObject verifyobj = JSON.parseObject(JSON.parseObject(toJSONString).getString("msg"));
            String envokeKwaiFaceVerifyUrl = verifyobj.getJSONObject("content").getString("envokeKwaiFaceVerifyUrl");
            String verifyErrorMsg = verifyobj.getJSONObject("content").getString("verifyErrorMsg");

            // Toasts are posted to the UI thread, which lets this be called from a non-UI thread.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mActivity, app.Prirevia360StarPM.gt(verifyErrorMsg), Toast.LENGTH_LONG).show();
                }
            });
            // needExit is set to the same value as the request code 13 passed to
            // startActivityForResult below.
            app.needExit = 13;
            Uri uri = Uri.parse(envokeKwaiFaceVerifyUrl);
            startActivityForResult(new Intent(Intent.ACTION_VIEW, uri), 13);
        } catch (Exception e) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mActivity, app.Prirevia360StarPM.gt("跳转快手人脸验证失败"), Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * True only in RTMP mode, and only when either the main or the sub platform button for
     * Kuaishou is selected.
     */
    public boolean isKSLive() {
        String nowLiveMode = nowSelLiveMode();
        if (nowLiveMode.equals("rtmp")) {
            if (star360LivePTKuaiShou.isSelected()) {
                return true;
            }
            if (star360LivePTSubKuaiShou.isSelected()) {
                return true;
            }
        }
        return false;
    }


    /**
     * Builds the WSSetGB28181 request. The SIP user authentication ID field goes to device_id, the
     * SIP server ID field to server_id, and the password field to server_password. Only this
     * format carries server_realm.
     */
    public WSSetGB28181 getGB28181Data() {
        WSSetGB28181 entity = new WSSetGB28181();

        if (star360LiveGB28181ChuanShuXieYiTCP.isSelected()) {
            entity.getParams().setProtocol("TCP");
        } else {
            entity.getParams().setProtocol("UDP");
        }
        // Unparseable number fields are skipped silently, leaving the entity's existing value.
        try {
            entity.getParams().setDevice_port(Integer.parseInt(star360LiveGB28181BenDiSIPDuanKouText.getText().toString().trim().trim()));
        } catch (Exception e) {
        }

        entity.getParams().setServer_id(star360LiveGB28181SIPFuWuQiIDText.getText().toString().trim().trim());
        entity.getParams().setServer_realm(star360LiveGB28181SIPFuWuQiYuText.getText().toString().trim().trim());
        entity.getParams().setServer_host(star360LiveGB28181SIPFuWuQiDiZhiText.getText().toString().trim().trim());
        try {
            entity.getParams().setServer_port(Integer.parseInt(star360LiveGB28181SIPFuWuQiDuanKouText.getText().toString().trim().trim()));
        } catch (Exception e) {
        }

        entity.getParams().setSip_username(star360LiveGB28181SIPYongHuMingText.getText().toString().trim().trim());
        entity.getParams().setDevice_id(star360LiveGB28181SIPYongHuRenZhengIDText.getText().toString().trim().trim());
        entity.getParams().setServer_password(star360LiveGB28181MimaText.getText().toString().trim().trim());

        try {
            entity.getParams().setExpiration(Integer.parseInt(star360LiveGB28181ZhuCeYouXiaoQiXianText.getText().toString().trim().trim()));
        } catch (Exception e) {
        }
        try {
            entity.getParams().setHeart_beat_interval(Integer.parseInt(star360LiveGB28181XinTiaoZhouQiText.getText().toString().trim().trim()));
        } catch (Exception e) {
        }
        try {
            entity.getParams().setHeart_beat_count(Integer.parseInt(star360LiveGB28181XinTiaoChaoShiCiShuText.getText().toString().trim().trim()));
        } catch (Exception e) {
        }

        // keep the password out of the log
        SimplePropertyPreFilter logFilter = new SimplePropertyPreFilter();
        logFilter.getExcludes().add("server_password");
        Log.d("getdata", "getGB28181Data: " + JSON.toJSONString(entity, logFilter));

        return entity;
    }


}
