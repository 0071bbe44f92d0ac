/*
 * Connects the app to one camera over two channels: a JSON-RPC link through the shared WSManager,
 * and the camera's HTTP file server through OkHttp. Each control call builds a request with an id,
 * passes its JSON to WSManager.send, and then uses getResultForID with that same id to read the
 * reply's result field. doSetSave and doGetSaved do this by reflection for the Star360 command
 * classes, while other methods format the JSON by hand. Replies are stored in public fields such
 * as the star360WS* objects, the m*Params objects and curState, which callers read after running
 * currentState, currentState_now or a get method. File listing, overlay image upload and download,
 * and deletion use plain HTTP URLs that carry httpSecret as a query parameter. A HashMap table
 * also maps the Chinese UI strings to English through gt.
 */
package com.prirevia.prirevia360star.tool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prirevia.prirevia360star.filelist.FileModel;
import com.prirevia.prirevia360star.obj.CSConfig;
import com.prirevia.prirevia360star.obj.WSConfigOutput;
import com.prirevia.prirevia360star.obj.WSEnableParams;
import com.prirevia.prirevia360star.obj.WSImageParam;
import com.prirevia.prirevia360star.obj.WSIntercomInfo;
import com.prirevia.prirevia360star.obj.WSLive;
import com.prirevia.prirevia360star.obj.WSParams;
import com.prirevia.prirevia360star.obj.WSPhoto;
import com.prirevia.prirevia360star.obj.WSSetAutoRun;
import com.prirevia.prirevia360star.obj.WSSetBase;
import com.prirevia.prirevia360star.obj.WSSetDateTime;
import com.prirevia.prirevia360star.obj.WSSetDisplayScreen;
import com.prirevia.prirevia360star.obj.WSSetDisplayScreenParams;
import com.prirevia.prirevia360star.obj.WSSetExposure;
import com.prirevia.prirevia360star.obj.WSSetGB28181;
import com.prirevia.prirevia360star.obj.WSSetGB28181Params;
import com.prirevia.prirevia360star.obj.WSSetGPSConfig;
import com.prirevia.prirevia360star.obj.WSSetGPSEnable;
import com.prirevia.prirevia360star.obj.WSSetGPSParams;
import com.prirevia.prirevia360star.obj.WSSetImageCaptureImageParam;
import com.prirevia.prirevia360star.obj.WSSetImageParams;
import com.prirevia.prirevia360star.obj.WSSetIntercom;
import com.prirevia.prirevia360star.obj.WSSetLight;
import com.prirevia.prirevia360star.obj.WSSetLightParams;
import com.prirevia.prirevia360star.obj.WSSetMicParams;
import com.prirevia.prirevia360star.obj.WSSetPPSConfig;
import com.prirevia.prirevia360star.obj.WSSetPPSEnable;
import com.prirevia.prirevia360star.obj.WSSetPPSParams;
import com.prirevia.prirevia360star.obj.WSSetPrireviaIntercom;
import com.prirevia.prirevia360star.obj.WSSetVideoCaptureImageParam;
import com.prirevia.prirevia360star.obj.WSSetVideoStreamingImageParam;
import com.prirevia.prirevia360star.obj.WSSetWSHttpPort;
import com.prirevia.prirevia360star.obj.WSSetWhiteBalance;
import com.prirevia.prirevia360star.obj.WSSetWsSecret;
import com.prirevia.prirevia360star.obj.WSPrireviaIntercomInfo;
import com.prirevia.prirevia360star.obj.WSVideo;
import com.prirevia.prirevia360star.obj.exec.Star360WSAIGetSaved;
import com.prirevia.prirevia360star.obj.exec.Star360WSAISetSave;
import com.prirevia.prirevia360star.obj.exec.Star360WSAudioGetSaved;
import com.prirevia.prirevia360star.obj.exec.Star360WSAudioSetSave;
import com.prirevia.prirevia360star.obj.exec.Star360WSAuxRtmpGetSaved;
import com.prirevia.prirevia360star.obj.exec.Star360WSAuxRtmpSetSave;
import com.prirevia.prirevia360star.obj.exec.Star360WSDateTimeExecSetTime;
import com.prirevia.prirevia360star.obj.exec.Star360WSDatetimeSetSave;
import com.prirevia.prirevia360star.obj.exec.Star360WSDeviceQuery;
import com.prirevia.prirevia360star.obj.exec.Star360WSFirmwareQuery;
import com.prirevia.prirevia360star.obj.exec.Star360WSGB28181GetSaved;
import com.prirevia.prirevia360star.obj.exec.Star360WSGB28181SetSave;
import com.prirevia.prirevia360star.obj.exec.Star360WSIqGetSaved;
import com.prirevia.prirevia360star.obj.exec.Star360WSIqSetSave;
import com.prirevia.prirevia360star.obj.exec.Star360WSIrcutGetSaved;
import com.prirevia.prirevia360star.obj.exec.Star360WSIrcutSetSave;
import com.prirevia.prirevia360star.obj.exec.Star360WSModeSelectExecStart;
import com.prirevia.prirevia360star.obj.exec.Star360WSModeSelectExecStop;
import com.prirevia.prirevia360star.obj.exec.Star360WSModeSelectGetSaved;
import com.prirevia.prirevia360star.obj.exec.Star360WSModeSelectQuery;
import com.prirevia.prirevia360star.obj.exec.Star360WSModeSelectSetSave;
import com.prirevia.prirevia360star.obj.exec.Star360WSNetworkGetSaved;
import com.prirevia.prirevia360star.obj.exec.Star360WSNetworkQuery;
import com.prirevia.prirevia360star.obj.exec.Star360WSNetworkSetSave;
import com.prirevia.prirevia360star.obj.exec.Star360WSPtzControlGetSaved;
import com.prirevia.prirevia360star.obj.exec.Star360WSPtzControlSetSave;
import com.prirevia.prirevia360star.obj.exec.Star360WSRebootExecStart;
import com.prirevia.prirevia360star.obj.exec.Star360WSRebootSetSave;
import com.prirevia.prirevia360star.obj.exec.Star360WSRemoteGetSaved;
import com.prirevia.prirevia360star.obj.exec.Star360WSRemoteSetSave;
import com.prirevia.prirevia360star.obj.exec.Star360WSRtmpGetSaved;
import com.prirevia.prirevia360star.obj.exec.Star360WSRtmpSetSave;
import com.prirevia.prirevia360star.obj.exec.Star360WSRtspGetSaved;
import com.prirevia.prirevia360star.obj.exec.Star360WSRtspSetSave;
import com.prirevia.prirevia360star.obj.exec.Star360WSStitchTransformGetSaved;
import com.prirevia.prirevia360star.obj.exec.Star360WSStitchTransformSetSave;
import com.prirevia.prirevia360star.obj.exec.Star360WSTemplateQuery;
import com.prirevia.prirevia360star.obj.params.Star360WSAI;
import com.prirevia.prirevia360star.obj.params.Star360WSAudio;
import com.prirevia.prirevia360star.obj.params.Star360WSAuxRtmp;
import com.prirevia.prirevia360star.obj.params.Star360WSDeviceInfo;
import com.prirevia.prirevia360star.obj.params.Star360WSFirmwareInfo;
import com.prirevia.prirevia360star.obj.params.Star360WSGB28181;
import com.prirevia.prirevia360star.obj.params.Star360WSIq;
import com.prirevia.prirevia360star.obj.params.Star360WSIrcut;
import com.prirevia.prirevia360star.obj.params.Star360WSModeSelect;
import com.prirevia.prirevia360star.obj.params.Star360WSModeSelectInfo;
import com.prirevia.prirevia360star.obj.params.Star360WSNetwork;
import com.prirevia.prirevia360star.obj.params.Star360WSNetworkInfo;
import com.prirevia.prirevia360star.obj.params.Star360WSPtzControl;
import com.prirevia.prirevia360star.obj.params.Star360WSReboot;
import com.prirevia.prirevia360star.obj.params.Star360WSRemote;
import com.prirevia.prirevia360star.obj.params.Star360WSRtmp;
import com.prirevia.prirevia360star.obj.params.Star360WSRtsp;
import com.prirevia.prirevia360star.obj.params.Star360WSStitchTransform;
import com.prirevia.prirevia360star.obj.params.Star360WSTemplateInfo;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Camera state lives in public mutable fields written by the query methods. Only getAllFileList
 * takes a lock, so nothing coordinates calls made from different threads. When a query fails, its
 * field becomes null or keeps its old value, depending on the method, so callers must check for
 * null before using any of these fields.
 */
public class ProtocolManager {
    public boolean isWs_need_secret = false;
    /**
     * Chinese-to-English table, filled once by initLang from the constructor and read only by gt.
     * Keys are the exact Chinese strings with punctuation, so the full-width and ASCII colon forms
     * of the same word are separate entries.
     */
    public HashMap<String,String> langList = new HashMap<>();
    /**
     * While false, gt returns its argument untouched and langList is never consulted; set it to
     * true to get English strings.
     */
    public boolean notZh = false;

    public Star360WSRtmp star360WSRtmp;
    public Star360WSRtsp star360WSRtsp;
    public Star360WSGB28181 star360WSGB28181;
    public Star360WSAuxRtmp star360WSAuxRtmp;
    public Star360WSAudio star360WSAudio;
    public Star360WSModeSelect star360WSModeSelect;
    public Star360WSDeviceInfo star360WSDeviceInfo;
    public Star360WSFirmwareInfo star360WSFirmwareInfo;
    public Star360WSNetwork star360WSNetwork;
    public Star360WSNetworkInfo star360WSNetworkInfo;
    public Star360WSIq star360WSIq;
    public Star360WSTemplateInfo star360WSTemplateInfo;
    public Star360WSRemote star360WSRemote;
    public Star360WSIrcut star360WSIrcut;
    public Star360WSAI star360WSAI;
    public Star360WSPtzControl star360WSPtzControl;
    public Star360WSModeSelectInfo star360WSModeSelectInfo;
    public Star360WSStitchTransform star360WSStitchTransform;
    /**
     * Lower-cased main stream type taken from star360WSModeSelect, for example rtmp or gb28181. It
     * stays rtmp when that object or its main_stream is missing.
     */
    public String curState;
    /**
     * 1 when the last mode-select query reported state started, in any case; otherwise 0. Only
     * currentState_now writes it.
     */
    public int curStreamIsUse;
    /**
     * Carries every JSON-RPC call in this class. send writes a request, and getResultForID returns
     * the reply with the same id. The methods here treat a null from getResultForID as failure.
     */
    private WSManager WSM;

    /**
     * Holds the overlay image name, location and range. setPhoto, setVideo and setLive copy these
     * into every output config they send, so this object must be updated before those calls for a
     * new overlay to take effect.
     */
    public WSParams curObject = new WSParams();
    { curObject.setOverlay_image_name(""); } // no overlay until the camera or the user sets one
    /**
     * mPPSConfig, mPPSEnable, mGPSConfig and mGPSEnable are filled by getPPSConfig, getPPSEnable,
     * getGPSConfig and getGPSEnable in that order. Each field keeps its previous value when its
     * query fails.
     */
    public WSSetPPSParams mPPSConfig;
    public WSEnableParams mPPSEnable;
    public WSSetGPSParams mGPSConfig;
    public WSEnableParams mGPSEnable;
    public WSSetDisplayScreenParams mDisplayScreen;
    public WSSetMicParams mMic;
    public WSSetLightParams mLight;
    /**
     * Written only by getGB28181Params, from the result object of get_gb28181_params.
     */
    public WSSetGB28181Params mGB28181Params;


    /**
     * currentState_now resets it to 0 whenever the main stream is rtmp, rtsp, gb28181 or srt.
     */
    public int curAuxStreamIsUse;
    /**
     * currentState_now sets it to live for those same four stream types; for any other type it
     * keeps its old value.
     */
    public String curPlayButtonState;


    /**
     * Holds the message of the last exception thrown while parsing a reply in the hand-written get
     * methods. Nothing here clears it on success, so it can describe an earlier failure.
     */
    public String errMsg;

    public String rtspUrl;//直播地址
    /**
     * Appended as the secret query parameter to every HTTP URL built here, and copied into each
     * FileModel by getAllFileList. While it is null, String.format writes the text null into those
     * URLs.
     */
    public String httpSecret;



    /**
     * Case-insensitive match on the saved main stream type. For example, a main_stream of RTMP
     * gives true, and a null mode-select object or a null main_stream gives false. Locale.ROOT
     * makes the lower-casing independent of the device language.
     */
    public boolean nowIsRtmp(){
        if(star360WSModeSelect!=null&&star360WSModeSelect.getMain_stream()!=null&&star360WSModeSelect.getMain_stream().toLowerCase(Locale.ROOT).equals("rtmp"))
            return true;
        return false;
    }
    /**
     * Same test as nowIsRtmp, against rtsp.
     */
    public boolean nowIsRtsp(){
        if(star360WSModeSelect!=null&&star360WSModeSelect.getMain_stream()!=null&&star360WSModeSelect.getMain_stream().toLowerCase(Locale.ROOT).equals("rtsp"))
            return true;
        return false;
    }
    /**
     * Same test as nowIsRtmp, against gb28181.
     */
    public boolean nowIsGB28181(){
        if(star360WSModeSelect!=null&&star360WSModeSelect.getMain_stream()!=null&&star360WSModeSelect.getMain_stream().toLowerCase(Locale.ROOT).equals("gb28181"))
            return true;
        return false;
    }

    /**
     * Same test as nowIsRtmp, against srt.
     */
    public boolean nowIsSRT(){
        if(star360WSModeSelect!=null&&
                star360WSModeSelect.getMain_stream()!=null
                &&star360WSModeSelect.getMain_stream().toLowerCase(Locale.ROOT).equals("srt"))
            return true;
        return false;
    }


    /**
     * A lighter refresh than currentState. It reuses the star360WSModeSelect already fetched, so
     * currentState must have run first for curState and the nowIs checks to reflect the camera. It
     * then refetches only the audio settings and the runtime state of the stream.
     */
    public void currentState_now() {
        try {
            // This default remains when star360WSModeSelect or its main_stream is null, because
            // the exception from the next line is swallowed. For example, a main_stream of SRT
            // sets curState to srt.
            curState = "rtmp";
            curState = star360WSModeSelect.getMain_stream().toLowerCase(Locale.ROOT);
        } catch (Exception e) {

        }
        star360WSAudio = doGetSaved(Star360WSAudioGetSaved.class, Star360WSAudio.class);
        if (!nowIsRtmp() && !nowIsRtsp())
            nowIsGB28181();

        // Runtime state from a query command, not the saved configuration; null when the camera
        // gave no reply.
        star360WSModeSelectInfo = doGetSaved(Star360WSModeSelectQuery.class, Star360WSModeSelectInfo.class);
        curStreamIsUse = 0;
        // Only the state started, in any letter case, marks the stream as in use. Any other state,
        // or no reply at all, leaves the value at 0.
        if (star360WSModeSelectInfo != null && star360WSModeSelectInfo.getState().toLowerCase(Locale.ROOT).equals("started")) {
            curStreamIsUse = 1;
        }

        // Inside this block star360WSModeSelect cannot be null, because every nowIs check returns
        // false for a null object.
        if (nowIsRtmp() || nowIsRtsp() || nowIsGB28181() || nowIsSRT()) {
            curPlayButtonState = "live";
            curAuxStreamIsUse=0;
            if(star360WSModeSelect.getAux_stream()!=null){
                star360WSModeSelect.getAux_stream().equals("");
            }
        }
    }

    /**
     * Refreshes only star360WSFirmwareInfo, which becomes null if the query fails.
     */
    public void currentState_Version() {
        star360WSFirmwareInfo = doGetSaved(Star360WSFirmwareQuery.class, Star360WSFirmwareInfo.class);
    }
    /**
     * Full refresh that sends one request per setting, one after another. Each field becomes null
     * when its request gets no reply or throws. The method always returns true, so callers learn
     * of a failure only by finding a null field.
     */
    public boolean currentState() {
        star360WSRtmp = doGetSaved(Star360WSRtmpGetSaved.class, Star360WSRtmp.class);
        star360WSRtsp = doGetSaved(Star360WSRtspGetSaved.class, Star360WSRtsp.class);
        star360WSGB28181 = doGetSaved(Star360WSGB28181GetSaved.class, Star360WSGB28181.class);
        star360WSAuxRtmp = doGetSaved(Star360WSAuxRtmpGetSaved.class, Star360WSAuxRtmp.class);
        star360WSAudio = doGetSaved(Star360WSAudioGetSaved.class, Star360WSAudio.class);
        // Must be fetched before the curState block below, which reads it.
        star360WSModeSelect = doGetSaved(Star360WSModeSelectGetSaved.class, Star360WSModeSelect.class);
        star360WSDeviceInfo = doGetSaved(Star360WSDeviceQuery.class, Star360WSDeviceInfo.class);
        star360WSFirmwareInfo = doGetSaved(Star360WSFirmwareQuery.class, Star360WSFirmwareInfo.class);
        star360WSNetwork = doGetSaved(Star360WSNetworkGetSaved.class, Star360WSNetwork.class);
        star360WSNetworkInfo = doGetSaved(Star360WSNetworkQuery.class, Star360WSNetworkInfo.class);

        // Same fallback as currentState_now: curState stays rtmp if the mode-select reply was
        // missing.
        try {
            curState = "rtmp";
            curState = star360WSModeSelect.getMain_stream().toLowerCase(Locale.ROOT);
        } catch (Exception e) {

        }
        // These later fetches run regardless of what happened above; a failure in one request does
        // not stop the next.
        star360WSIq = doGetSaved(Star360WSIqGetSaved.class, Star360WSIq.class);
        star360WSTemplateInfo = doGetSaved(Star360WSTemplateQuery.class, Star360WSTemplateInfo.class);
        star360WSRemote = doGetSaved(Star360WSRemoteGetSaved.class, Star360WSRemote.class);
        star360WSIrcut = doGetSaved(Star360WSIrcutGetSaved.class, Star360WSIrcut.class);
        star360WSAI = doGetSaved(Star360WSAIGetSaved.class, Star360WSAI.class);
        star360WSPtzControl = doGetSaved(Star360WSPtzControlGetSaved.class, Star360WSPtzControl.class);
        star360WSStitchTransform = doGetSaved(Star360WSStitchTransformGetSaved.class, Star360WSStitchTransform.class);

        return true;
    }

    /**
     * Sends the reboot exec command with no parameters. Returns true only when the camera replies
     * with result true.
     */
    public boolean doReboot() {
        Star360WSRebootExecStart star360WSRebootExecStart = new Star360WSRebootExecStart();
        return doSetSave(star360WSRebootExecStart, Star360WSRebootExecStart.class);
    }

    /**
     * Wraps the given settings in the reboot set-save command, whereas doReboot sends the exec
     * command with no parameters.
     */
    public boolean setReboot(Star360WSReboot reboot) {
        Star360WSRebootSetSave rebootSetSave = new Star360WSRebootSetSave();
        rebootSetSave.setParams(reboot);
        return doSetSave(rebootSetSave, Star360WSRebootSetSave.class);
    }

    /**
     * Like every Star360 setter here, it wraps the params object in its set-save command and
     * returns true only for a reply whose result is true. No reply, a null result or an exception
     * all give false.
     */
    public boolean setIq(Star360WSIq iq) {
        Star360WSIqSetSave iqSetSave = new Star360WSIqSetSave();
        iqSetSave.setParams(iq);
        return doSetSave(iqSetSave, Star360WSIqSetSave.class);
    }

    public boolean setMic(Star360WSAudio audio) {
        Star360WSAudioSetSave audioSetSave = new Star360WSAudioSetSave();
        audioSetSave.setParams(audio);
        return doSetSave(audioSetSave, Star360WSAudioSetSave.class);
    }

    public boolean setIP(Star360WSNetwork net) {
        Star360WSNetworkSetSave networkSetSave = new Star360WSNetworkSetSave();
        networkSetSave.setParams(net);
        return doSetSave(networkSetSave, Star360WSNetworkSetSave.class);
    }

    //设置流模式
    public boolean setModeSelect(Star360WSModeSelect modeSelect) {
        // star360WSModeSelect is not updated here, so nowIsRtmp and the other checks keep
        // reporting the old mode until currentState runs again.
        Star360WSModeSelectSetSave modeSelectSetSave = new Star360WSModeSelectSetSave();
        modeSelectSetSave.setParams(modeSelect);
        return doSetSave(modeSelectSetSave, Star360WSModeSelectSetSave.class);
    }

    public boolean setRtmp(Star360WSRtmp rtmp) {
        Star360WSRtmpSetSave rtmpSetSave = new Star360WSRtmpSetSave();
        rtmpSetSave.setParams(rtmp);
        boolean z = doSetSave(rtmpSetSave, Star360WSRtmpSetSave.class);
        return z;
    }

    /**
     * Sends rtmp_set_save with prev_video_override_on_start as its only parameter, set to false.
     * The JSON is built by hand rather than through Star360WSRtmpSetSave. The id comes from a
     * throwaway WSSetBase and links the reply to this request.
     */
    public boolean prev_video_override_on_start_FALSE() {
        WSSetBase wsSetBase = new WSSetBase();
        String id = wsSetBase.getId();
        String fmt = "{\"id\":\"%s\",\"jsonrpc\":\"2.0\",\"method\":\"rtmp_set_save\",\"params\":{\"prev_video_override_on_start\":false}}";
        String json = String.format(fmt, id);
        WSM.send(json);
        JSONObject obj = WSM.getResultForID(id);
        if (obj != null) {
            boolean isOk = true;
            //解析参数
            try {
                // Boolean.TRUE.equals turns a missing or null result into false instead of
                // throwing. If getBoolean throws because it cannot convert the value, the method
                // also returns false and sets errMsg.
                isOk = Boolean.TRUE.equals(obj.getBoolean("result"));
            } catch (Exception e) {
                e.printStackTrace();
                isOk = false;
                errMsg = e.getMessage();
            }
            Log.d("xieyi", "prev_video_override_on_start_FALSE" + obj.toString());
            return isOk;
        } else {
            return false;
        }
    }

    /**
     * Same request as prev_video_override_on_start_FALSE with the flag set to true; the reply is
     * handled the same way.
     */
    public boolean prev_video_override_on_start_TRUE() {
        WSSetBase wsSetBase = new WSSetBase();
        String id = wsSetBase.getId();
        String fmt = "{\"id\":\"%s\",\"jsonrpc\":\"2.0\",\"method\":\"rtmp_set_save\",\"params\":{\"prev_video_override_on_start\":true}}";
        String json = String.format(fmt, id);
        WSM.send(json);
        JSONObject obj = WSM.getResultForID(id);
        if (obj != null) {
            boolean isOk = true;
            //解析参数
            try {
                isOk = Boolean.TRUE.equals(obj.getBoolean("result"));
            } catch (Exception e) {
                e.printStackTrace();
                isOk = false;
                errMsg = e.getMessage();
            }
            Log.d("xieyi", "prev_video_override_on_start_FALSE" + obj.toString());
            return isOk;
        } else {
            return false;
        }
    }

    /**
     * Same set-save wrapper pattern, using the auxiliary RTMP command class.
     */
    public boolean setAuxRtmp(Star360WSAuxRtmp rtmp) {
        Star360WSAuxRtmpSetSave rtmpSetSave = new Star360WSAuxRtmpSetSave();
        rtmpSetSave.setParams(rtmp);
        return doSetSave(rtmpSetSave, Star360WSAuxRtmpSetSave.class);
    }

    public boolean setRtsp(Star360WSRtsp rtsp) {
        Star360WSRtspSetSave rtspSetSave = new Star360WSRtspSetSave();
        rtspSetSave.setParams(rtsp);
        return doSetSave(rtspSetSave, Star360WSRtspSetSave.class);
    }

    public boolean setGb28181(Star360WSGB28181 gb28181) {
        Star360WSGB28181SetSave gbSave = new Star360WSGB28181SetSave();
        gbSave.setParams(gb28181);
        return doSetSave(gbSave, Star360WSGB28181SetSave.class);
    }

    /**
     * Same set-save wrapper pattern; the params object is a Star360WSRemote.
     */
    public boolean setCloudService(Star360WSRemote remote) {
        Star360WSRemoteSetSave remoteSave = new Star360WSRemoteSetSave();
        remoteSave.setParams(remote);
        return doSetSave(remoteSave, Star360WSRemoteSetSave.class);
    }

    /**
     * Sends the mode-select exec start command, which has no parameters; true only for a result of
     * true.
     */
    public boolean startStream() {
        Star360WSModeSelectExecStart start = new Star360WSModeSelectExecStart();
        return doSetSave(start, Star360WSModeSelectExecStart.class);
    }

    /**
     * Sends the mode-select exec stop command, which has no parameters; true only for a result of
     * true.
     */
    public boolean stopStream() {

        Star360WSModeSelectExecStop stop = new Star360WSModeSelectExecStop();
        return doSetSave(stop, Star360WSModeSelectExecStop.class);
    }

    /**
     * Generic sender for Star360 command objects. It finds getId and toJsonStr with
     * getDeclaredMethod on t's direct superclass and calls them on w. If that immediate parent
     * does not itself declare both methods, NoSuchMethodException is thrown and the method returns
     * false.
     */
    private <T> boolean doSetSave(T w, Class<T> t) {
        try {
            Class c = t.getSuperclass();
            Method getId = c.getDeclaredMethod("getId");
            Method toJsonStr = c.getDeclaredMethod("toJsonStr");


            // The id is read from the same object that produced the JSON, so the reply lookup
            // matches the request that was actually sent.
            String id = (String) getId.invoke(w);
            String json = (String) toJsonStr.invoke(w);


            WSM.send(json);
            JSONObject obj = WSM.getResultForID(id);
            if (obj != null) {
                Log.d("xieyi", t.getName() + ": " + obj.toString());
                // Returns false when there is no reply, no result key, or a null result. Only a
                // result that getBoolean reads as true gives true.
                if (obj.containsKey("result")) {
                    if (null == obj.get("result"))
                        return false;
                    else
                        return obj.getBoolean("result");
                }
            }
        } catch (Exception e) {
            // Failures in reflection, sending or parsing are printed and end in false, the same as
            // a negative reply from the camera.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Query counterpart of doSetSave. u is the request class, created with its no-arg constructor;
     * its own declared getResult(JSONObject) converts the reply into the type t. Returns null when
     * there is no reply or anything throws, including the reflective lookups.
     */
    private <T, U> T doGetSaved(Class<U> u, Class<T> t) {
        T result = null;
        try {
            U w = u.newInstance();
            Class c = u.getSuperclass();
            Method getId = c.getDeclaredMethod("getId");
            Method toJsonStr = c.getDeclaredMethod("toJsonStr");
            Method getResult = u.getDeclaredMethod("getResult", JSONObject.class);

            String id = (String) getId.invoke(w);
            String json = (String) toJsonStr.invoke(w);

            WSM.send(json);
            JSONObject obj = WSM.getResultForID(id);
            if (obj != null) {
                Log.d("xieyi", u.getName() + ": " + obj.toString());
                // The cast to T is unchecked. If getResult returns some other type, the catch here
                // does not see it; a ClassCastException appears where the caller assigns the
                // value.
                result = (T) getResult.invoke(w, obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Pattern shared by the hand-typed setters. resetID runs before toJsonStr and getId, so the
     * JSON sent and the id looked up both come from the object's state after that reset. The
     * method returns the reply's result, or false when there is no reply.
     */
    public boolean setDateTime(WSSetDateTime w) {
        w.resetID();
        String json = w.toJsonStr();
        WSM.send(json);
        JSONObject json2 = WSM.getResultForID(w.getId());
        Log.d("xieyi", "setDateTime: " + json2);
        return json2 != null ? json2.getBoolean("result") : false;
    }

    public boolean setExposure(WSSetExposure w) {
        w.resetID();
        String json = w.toJsonStr();
        WSM.send(json);
        JSONObject json2 = WSM.getResultForID(w.getId());
        Log.d("xieyi", "setExposure: " + json2);
        return json2 != null ? json2.getBoolean("result") : false;
    }

    public boolean setWhiteBalance(WSSetWhiteBalance w) {
        w.resetID();
        String json = w.toJsonStr();
        WSM.send(json);
        JSONObject json2 = WSM.getResultForID(w.getId());
        Log.d("xieyi", "setWhiteBalance: " + json2);
        return json2 != null ? json2.getBoolean("result") : false;
    }

    /**
     * Copies the overlay settings from curObject into the photo params, overwriting any the caller
     * set. It then sends them wrapped in a fresh WSConfigOutput with a reset id.
     */
    public boolean setPhoto(WSPhoto photo) {
        photo.setOverlay_image_name(curObject.getOverlay_image_name());
        photo.setOverlay_location(curObject.getOverlay_location());
        photo.setOverlay_range(curObject.getOverlay_range());
        WSConfigOutput output = new WSConfigOutput();
        output.resetID();
        output.setParams(photo);
        String json = output.toJsonStr();
        WSM.send(json);
        JSONObject json2 = WSM.getResultForID(output.getId());
        Log.d("xieyi", "setPhoto: " + json2);
        return json2 != null ? json2.getBoolean("result") : false;
    }

    /**
     * Same flow as setPhoto, with video params; the caller's overlay fields are overwritten from
     * curObject.
     */
    public boolean setVideo(WSVideo video) {
        video.setOverlay_image_name(curObject.getOverlay_image_name());
        video.setOverlay_location(curObject.getOverlay_location());
        video.setOverlay_range(curObject.getOverlay_range());
        WSConfigOutput output = new WSConfigOutput();
        output.resetID();
        output.setParams(video);
        String json = output.toJsonStr();
        WSM.send(json);
        JSONObject json2 = WSM.getResultForID(output.getId());
        Log.d("xieyi", "setPhoto: " + json2);
        return json2 != null ? json2.getBoolean("result") : false;
    }

    /**
     * Same flow as setPhoto, but returns the whole reply object instead of a boolean, or null when
     * no reply arrived. This lets the caller read more than the result field.
     */
    public JSONObject setLive(WSLive live) {
        live.setOverlay_image_name(curObject.getOverlay_image_name());
        live.setOverlay_location(curObject.getOverlay_location());
        live.setOverlay_range(curObject.getOverlay_range());
        Log.d("设置补地", "getOverlay_image_name: " + curObject.getOverlay_image_name());
        WSConfigOutput output = new WSConfigOutput();
        output.resetID();
        output.setParams(live);
        String json = output.toJsonStr();
        WSM.send(json);
        JSONObject json2 = WSM.getResultForID(output.getId());
        Log.d("xieyi", "setPhoto: " + json2);
        return json2;
    }



    /**
     * Live mode strings have the form widthxheight@fps. For example, 3840x1920@60 means 3840 by
     * 1920 pixels at 60 frames per second.
     */
    public static final String LIVE_VIDEO_Mode_7680x3840_30 = "7680x3840@30";//8k
    public static final String LIVE_VIDEO_Mode_3840x1920_30 = "3840x1920@30";//4k
    public static final String LIVE_VIDEO_Mode_3840x1920_60 = "3840x1920@60";//4k
    public static final String LIVE_VIDEO_Mode_5760x2880_30 = "5760x2880@30";
    public static final String LIVE_VIDEO_Mode_7680x3840_25 = "7680x3840@25";//8k
    public static final String LIVE_VIDEO_Mode_7680x3840_20 = "7680x3840@20";//8k
    public static final String LIVE_VIDEO_Mode_7680x3840_15 = "7680x3840@15";//8k
    /**
     * getAllFileList rebuilds all three lists on every call. The first holds every file with date
     * header entries; the other two hold the photo and video subsets, each with its own headers.
     */
    public List<FileModel> mAllFileList;
    public List<FileModel> mPhotoFileList;
    public List<FileModel> mVideoFileList;


    /**
     * Fills langList. put replaces an earlier value for the same key, so for repeated keys the
     * last line wins: 自动 ends as AWB and 提示 ends as Prompt.
     */
    public void initLang() {
        langList.put("安装方式", "Mounting");
        langList.put("正装", "Upright");
        langList.put("倒装", "倒装");
        langList.put("补光灯亮度", "Brightness of fill lamp");
        langList.put("播放地址", "Play URL");
        langList.put("日夜转换", "Day and night conversion");
        langList.put("自动", "Auto");
        langList.put("白天", "daytime");
        langList.put("夜晚", "Night");
        langList.put("定时", "Timing");
        langList.put("灵敏度", "Sensitivity");
        langList.put("过滤时间", "Filtration Time");
        langList.put("白天时间", "Daytime");
        langList.put("至", "to");
        langList.put("重启相机", "Restart");
        langList.put("同步方向", "Syn Direction");
        langList.put("向后同步", "Backward");
        langList.put("向前同步", "Forward");
        langList.put("波特率", "Baud Rate");
        langList.put("8K 30FPS视频录制或直播时，暂时无法支持HDMI预览。", "Preview is not supported via HDMI when the camera is recording/streaming at 8K 30fps.");
        langList.put("快门下限", "Lower limit");
        langList.put("不再提示", "Do not show this again.");
        langList.put("增加相机运动时图像的稳定性，不能完全抵消图像运动抖动。", "Increasing the image stability can’t offset the shaking completely");
        langList.put("注意", "Reminder");
        langList.put("当您在运动中拍摄时，建议将快门速度下线设置为1/200。", "When the camera is moving, please set the lower limit of the shutter speed to be smaller than 1/200.");
        langList.put("提示", "Hint");
        langList.put("图像增稳", "Stabilize");
        langList.put("数据同步时间", "Data synchronization time");
        langList.put("控制软件需要连接网络以更新服务数据", "The control software needs to connect to the network to update the service data");
        langList.put("相机服务端口", "Service Port");
        langList.put("删除所选素材", "delete the selected footage");
        langList.put("相册", "Album");
        langList.put("全部", "All");
        langList.put("照片", "Photo");
        langList.put("视频", "Video");
        langList.put("全选", "Select All");
        langList.put("删除", "Delete");
        langList.put("预览画面分辨率较低", "The preview  resolution is low.");
        langList.put("请输入连接密码", "enter the connection password");
        langList.put("密码错误请重新输入", "password wrong，re-enter");
        langList.put("若需重置密码，请联系客服", "Forget password? Contact our support team.");
        langList.put("新密码", "New Password");
        langList.put("确认密码", "Confirm Password");
        langList.put("创建密码", "Create Password");
        langList.put("修改登录密码", "Change Password");
        langList.put("登录验证", "Login Check");
        langList.put("修改登录密码", "Change Login Password");
        langList.put("修改", "Change");
        langList.put("登录密码关闭验证", "Login password check disabled");
        langList.put("请输入当前登录密码进行验证", "Enter current password to continue");
        langList.put("输入密码", "Enter Password");
        langList.put("启用登录密码验证", "Login password check enabled");
        langList.put("创建登录密码", "Create Login Password");
        langList.put("登录密码", "Login Passord");
        langList.put("密码不一致！", "Password not match");
        langList.put("原登录密码", "Old Login Password");
        langList.put("新登录密码", "New Login Password");
        langList.put("操作失败", "Operation Failure");
        langList.put("应用", "Apply");
        langList.put("Logo补地", "Logo");
        langList.put("缩放", "Zoom");
        langList.put("跳过", "Skip");
        langList.put("确定", "Confirm");
        langList.put("作用范围", "Image Size");
        langList.put("作用位置", "Applied to");
        langList.put("底部", "Nadir");
        langList.put("顶部", "Zenith");
        langList.put("相机处于连接远程服务状态，无法拍摄，点击确认退出该模式以继续拍摄？", "Camera is in the state of  remote service, can't shoot, confirm to exit this mode to continue shooting?");
        langList.put("相机设置", "Cam Settings");
        langList.put("相机IP地址", "Cam IP");
        langList.put("手动设置", "Manual");
        langList.put("IP地址", "IP");
        langList.put("子网掩码", "Netmask");
        langList.put("默认网关", "Gateway");
        langList.put("LED显示屏", "LED Screen");
        langList.put("指示灯", "Indicator Light");
        langList.put("USB存储", "USB Storage");
        langList.put("连接远程服务", "Remote Service");
        langList.put("请输入正确的IP地址!", "Please enter the correct IP");
        langList.put("语音平台", "Platform");
        langList.put("泰科易语音平台", "NOVACAM");
        langList.put("声网", "AGORA");
        langList.put("显示名称", "User Name");
        langList.put("密码", "Password");
        langList.put("服务地址", "URL");
        langList.put("推流平台", "Platform");
        langList.put("没有安装快手", "No app");
        langList.put("未绑定>", "Unbound>");
        langList.put("解绑>", "Untie>");
        langList.put("无直播权限", "No Live Permission");
        langList.put("获取直播地址失败", "Failed to get live address");
        langList.put("绑定错误", "Binding errors");
        langList.put("主流推流平台", "Main Platform");
        langList.put("主流封面", "Mainstream cover");
        langList.put("主流直播间描述", "Mainstream description");
        langList.put("直播间描述", "Description");
        langList.put("转码推流平台", "Transcoding Platform");
        langList.put("转码封面", "Transcoding  Cover");
        langList.put("转码直播间描述", "Transcoding description");
        langList.put("该版本不再提示", " This version is no longer prompted");
        langList.put("设置语音设置失败!", "Voice Settings Failed！");
        langList.put("连接失败", "Connection Fail");
        langList.put("通话中", "Line busy");
        langList.put("语音状态：", "Voice State：");
        langList.put("未开启", "Off");
        langList.put("语音设置", "Voice Settings");
        langList.put("语音对讲", "Talkback");
        langList.put("语音模式", "Mode");
        langList.put("音视频同步", "Audio&Video Sync");
        langList.put("低延迟", "Low Delay");
        langList.put("频道", "Channel");
        langList.put("鉴权信息", "Login Info Check");
        langList.put("已上传", "Uploaded");
        langList.put("未上传", "Not upload");
        langList.put("上传方式", "FTP");
        langList.put("手工录入", "Manual Input");
        langList.put("文件录入", "File Input");
        langList.put("请设置手机与相机AP热点链接，当海康威视Center检测到IP地址后，点击连接按钮。", "Please set the link between mobile phone and camera AP hotspot. When Orbita Center detects IP address, click the connect button.");
        langList.put("请输入正确的直播地址。", "Please enter the valid live streaming URL.");
        langList.put("相机处于USB存储模式，无法拍摄，点击确认退出该模式以继续拍摄？", "Running\u00a0USB\u00a0storage\u00a0mode\u00a0and\u00a0can\u2018t shoot.\u00a0Click yes to\u00a0exit\u00a0the\u00a0mode to\u00a0continue\u00a0shooting\uff1f");
        langList.put("锐度增强", "Sharpen");
        langList.put("MixSteady防抖", "Steady");
        langList.put("当前控制软件版本过低，请更新后使用。", "The current version of control software is too low, use it after updating.");
        langList.put("当前相机固件版本过低，请更新后使用。", "The current  firmware version of cam is too low, use it after updating.");
        langList.put("外置MIC", "External MIC");
        langList.put("内置MIC", "Built-in MIC");
        langList.put("音源", "Audio Source");
        langList.put("双路直播中，预览关闭", "Double URL live streaming，preview closing");
        langList.put("时长：", "Time：");
        langList.put("发送：", "Send：");
        langList.put("时长:", "Time:");
        langList.put("发送:", "Send:");
        langList.put("RTMP拉流", "RTMP SERVER");
        langList.put("色深", "Color Bits");
        langList.put("注意：开启机内拼接后，相机不会保留单镜头素材！", "Choose Stitching in cam，original single-lens material won't be keep.");
        langList.put("已用", "Used");
        langList.put("剩余", "Free");
        langList.put("已用:", "Used:");
        langList.put("剩余:", "Free:");
        langList.put("主流分辨率", "MR");
        langList.put("主流码率", "MB");
        langList.put("转码分辨率", "TR");
        langList.put("转码码率", "TB");
        langList.put("主流推流地址", "M URL");
        langList.put("主流流密钥", "MSK");
        langList.put("转码推流地址", "T URL");
        langList.put("转码流密钥", "TSK");
        langList.put("低于", "Max");
        langList.put("快于", "Min");
        langList.put("锁定", "Locked");
        langList.put("音量", "Volume");
        langList.put("设置相机音量失败！", "failed to set cam volume！");
        langList.put("音频增益", "Audio gain");
        langList.put("开机自动推流", "Autopush");
        langList.put("开机自动启动", "Autopush");
        langList.put("是", "Yes");
        langList.put("否", "No");
        langList.put("格式化之后，磁盘数据将被清除且无法恢复，请确定是否格式化？", "After formatting, disk data will be erased and cannot be recovered. Be sure to format it?");
        langList.put("磁盘格式化", "Disk format");
        langList.put("扫一扫", "Scan");
        langList.put("不分段", "continuous");
        langList.put("直播方式", "Live Mode");
        langList.put("推流地址", "URL");
        langList.put("流密钥", "Stream Key");
        langList.put("机内推流", "Built-in Cam");
        langList.put("直播协议", "Protocol");
        langList.put("码率", "Bitrate");
        langList.put("帧率", "FPS");
        langList.put("直播", "Live");
        langList.put("单拍", "Photo");
        langList.put("连拍", "Time-lapse");
        langList.put("模式", "Mode");
        langList.put("连接", "Connect");
        langList.put("(已连接)", "(Connected)");
        langList.put("请设置手机与相机AP热点（如:PHIIMAX）相连，当TecheCenter检测到IP地址后，点击连接按钮。", "Connect phone to camera AP,detects IP,connect.");
        langList.put("你选择的相机已经被其他客户端连接！", "Camera connected by other client!");
        langList.put("加载中", "Loading");
        langList.put("加载中...", "Loading");
        langList.put("提示", "Prompt");
        langList.put("请先选择一个相机！", "Select Camera");
        langList.put("正在尝试连接...", "Trying connect…");
        langList.put("确认", "Confirm");
        langList.put("断开", "  off ");
        langList.put("无", "null");
        langList.put("有效", "valid");
        langList.put("无效", "null");
        langList.put("未检测到硬盘，请安装硬盘，以免影响正常使用。", "SSD Undetected");
        langList.put("检测到硬盘容量不足，请及时更换硬盘，以免影响正常使用。", "Low Disk Space");
        langList.put("取消", "Cancel");
        langList.put("基础设置", "Basic");
        langList.put("拍摄场景", "Scene");
        langList.put("室内", "Indoor");
        langList.put("室外", "Outdoor");
        langList.put("分辨率", "Resolution");
        langList.put("照片质量", "Photo Quality");
        langList.put("标准", "Standard");
        langList.put("好", "Good");
        langList.put("最佳", "Best");
        langList.put("自定义", "User-defined");
        langList.put("分段间隔", "Interval");
        langList.put("分钟", "min");
        langList.put("参数设置", "Advanced");
        langList.put("PPS设置", "PPS");
        langList.put("曝光模式", "Exposure Mode");
        langList.put("拍摄间隔", "Interval");
        langList.put("自动曝光", "Auto");
        langList.put("自动统一曝光", "Auto");
        langList.put("各镜头独立曝光", "Independent");
        langList.put("手动曝光", "Manual");
        langList.put("快门优先", "Shutter Priority");
        langList.put("ISO优先", "ISO Priority");
        langList.put("曝光跟随", "Exposure Follow");
        langList.put("ISO上限", "ISO Max");
        langList.put("最慢快门", "Shutter Max");
        langList.put("白平衡", "WB");
        langList.put("自动", "AWB");
        langList.put("独立", "IWB");
        langList.put("白炽灯", "incandescent");
        langList.put("日光", "daylight");
        langList.put("荧光灯", "fluorescent");
        langList.put("阴天", "cloudy");
        langList.put("手动", "Manual");
        langList.put("快门速度", "Shutter");
        langList.put("重置", "Reset");
        langList.put("波特率", "Baud Rate");
        langList.put("不启用PPS", "PPS Disable");
        langList.put("照片", "Photo");
        langList.put("视频", "Video");
        langList.put("延时摄影", "Time-Lapse");
        langList.put("停止拍照失败", "Error");
        langList.put("停止延时摄影失败", "Error");
        langList.put("设置白平衡参数失败!", "Set WB error");
        langList.put("设置曝光参数失败!", "Set exposure error");
        langList.put("停止录像失败", "Error");
        langList.put("拍摄中", "Shooting");
        langList.put("设置中", "Setting");
        langList.put("EV 全部镜头", "EV All Lens");
        langList.put("设置相机拍照模式失败！", "Setting photo mode failed!");
        langList.put("设置相机录像模式失败！", "Setting video mode failed!");
        langList.put("设置相机直播模式失败！", "Setting live mode failed!");
        langList.put("编码方式", "Codec");
        langList.put("图像格式", "Format");
        langList.put("机内拼接", "Stitching in cam");
        langList.put("开启", "On");
        langList.put("关闭", "Off");
        langList.put("编码格式", "Encoder");
        langList.put("RTMP推流", "RTMP");
        langList.put("机内转码", "Built-in Transcoding");
        langList.put("主流：", "Mainstream：");
        langList.put("转码：", "Transcoding：");
        langList.put("主流:", "Mainstream:");
        langList.put("转码:", "Transcoding:");
    }

    /**
     * Translates only when notZh is true; strings not in the table pass through unchanged. For
     * example, with notZh set, gt of 照片 gives Photo, while a string missing from the table comes
     * back as itself.
     */
    public String gt(String s) {
        if (!notZh) return s;
        String tmp = langList.get(s);
        if (tmp == null) return s;
        return tmp;
    }

    /**
     * Returns the trailing part that getss appends to its first literal.
     */
    private String getyek() {
        return "YOUR_SECRET_PART_2";
    }

    // secret is assembled from two parts
    public String getss() {
        StringBuilder ss = new StringBuilder();
        ss.append("YOUR_SECRET_PART_1");
        ss.append(getyek());
        return ss.toString();
    }

    public void delDate(String ip, int port, String date) {
        try {
            String url = String.format("http://%s:%d/%s/?secret=%s", ip, port, pathSegment(date), httpSecret);
            delFile(url);
        } catch (Exception e) {

        }
    }

    /**
     * Rejects null, empty, . and .., then percent-encodes the rest with Uri.encode. Uri.encode
     * also encodes /, so a name such as a/b stays a single path segment, a%2Fb.
     */
    private static String pathSegment(String name) {
        if (name == null || name.isEmpty() || name.equals(".") || name.equals("..")) {
            throw new IllegalArgumentException("invalid name: " + name);
        }
        return Uri.encode(name);
    }

    /**
     * Takes a full URL despite the parameter name. Each call builds its own OkHttpClient with 30
     * second connect, read and write timeouts and blocks until the DELETE finishes. Failures are
     * printed and never reported to the caller.
     */
    public void delFile(String ip) {
        try {
            // keep the secret query value out of the log
            String logUrl = ip == null ? null : ip.replaceAll("secret=[^&]*", "secret=***");
            Log.d("xieyi", "delFile: " + logUrl);
            Request request = new Request.Builder()
                    .url(ip)
                    .delete()
                    .build();
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
            // The body is read only to complete the exchange; string() consumes and closes it, and
            // the text is discarded.
            client.newCall(request).execute().body().string();
            Log.d("xieyi", "delFile完成: " + logUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists one dated subfolder inside folder and returns full download URLs, including the
     * secret, for entries whose name contains Prev, in ascending name order. level=2 and the very
     * large limit ask for every entry in a single response.
     */
    public List<String> getAutopFileList(String ip, int port, String folder, String date) {
        List<String> sl = new ArrayList<>();
        try {
            String responseData = "";
            String url = String.format("http://%s:%d/%s/%s?secret=%s&level=2&skip=0&limit=999999", ip, port, folder, date, httpSecret);
            OkHttpClient client = new OkHttpClient();
            final Call call = client.newCall(new Request.Builder().url(url).build());
            try {
                // If the call fails, responseData stays empty, nothing parses into children, and
                // the method ends with an empty list.
                responseData = call.execute().body().string();
            } catch (Exception e) {
                e.printStackTrace();
            }
            JSONObject obj = JSON.parseObject(responseData);
            if (obj.containsKey("children")) {
                JSONArray ja = obj.getJSONArray("children");
                // Sorts ascending by name so the URLs come out in that order. An entry without a
                // name makes compareTo throw before anything is added, so the method returns an
                // empty list.
                ja.sort((o1, o2) -> {
                    String name1 = ((JSONObject) o1).getString("name");
                    String name2 = ((JSONObject) o2).getString("name");
                    return name1.compareTo(name2);
                });

                for (int j = 0; j < ja.size(); j++) {
                    JSONObject FileListObect = ja.getJSONObject(j);
                    if (obj.containsKey("name")) {
                        String fileName = FileListObect.getString("name");
                        if (fileName.contains("Prev"))
                            sl.add(String.format("http://%s:%d/%s/%s/%s?secret=%s", ip, port, folder, date, fileName, httpSecret));
                    }
                }
            }
        } catch (Exception e) {
        }

        return sl;
    }

    /**
     * Rebuilds mAllFileList, mPhotoFileList and mVideoFileList from the root listing of the
     * camera's HTTP server. Each non-empty top-level folder contributes a header FileModel(1)
     * carrying the folder name, followed by one FileModel per child. The work is synchronized on
     * this, so two refreshes cannot interleave their writes to the lists.
     */
    public void getAllFileList(String ip, int port) {

        synchronized (this) {
            try {
                // Fresh lists are assigned before the request is made. During a refresh, or after
                // one fails, callers therefore see empty or partial lists rather than the previous
                // contents.
                mAllFileList = new ArrayList<>();
                mPhotoFileList = new ArrayList<>();
                mVideoFileList = new ArrayList<>();
                String responseData = "";
                // Asks the server for two levels, newest first by modification time; the sort
                // below then reorders the folders by name.
                String url = String.format("http://%s:%d/?secret=%s&level=2&skip=0&limit=999999&enable-time-modified=true&sort=time-modified&reverse=true", ip, port, httpSecret);
                OkHttpClient client = new OkHttpClient();
                final Call call = client.newCall(new Request.Builder().url(url).build());
                try {
                    responseData = call.execute().body().string();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                JSONObject obj = JSON.parseObject(responseData);
                if (obj.containsKey("children")) {
                    JSONArray ja = obj.getJSONArray("children");
                    // Sorts descending by folder name, so a folder named B is listed before one
                    // named A.
                    ja.sort((lhs, rhs) -> ((JSONObject) rhs).getString("name").compareTo(((JSONObject) lhs).getString("name")));
                    for (int j = 0; j < ja.size(); j++) {
                        JSONObject FileListObect = ja.getJSONObject(j);
                        // Only directories with at least one child are listed; any other top-level
                        // entry falls to the else branch and is deleted.
                        if (FileListObect.getString("type").equals("directory") && FileListObect.getJSONArray("children").size() > 0) {
                            JSONArray listInfo = FileListObect.getJSONArray("children");
                            String date = FileListObect.getString("name");

                            List<FileModel> mSizeFileList = new ArrayList<FileModel>();
                            List<FileModel> mRealFileList = new ArrayList<FileModel>();

                            // date header entry
                            FileModel dateHeader = new FileModel(1);

                            // Always true here, because the outer condition already required
                            // children. The same header object is also inserted at the head of the
                            // photo and video sublists, so a change to it shows in all three
                            // lists.
                            if (listInfo.size() > 0) {
                                dateHeader.setDate(date);
                                mAllFileList.add(dateHeader);
                            }

                            for (int k = 0; k < listInfo.size(); k++) {
                                String subName = listInfo.getJSONObject(k).getString("name");
                                FileModel fileModel = new FileModel();
                                fileModel.setDate(date);
                                fileModel.setName(subName);
                                fileModel.setIp(ip);
                                fileModel.setPort(port);
                                // Every entry carries the ip, port and secret needed to build its
                                // own download URL later.
                                fileModel.setHttpSecret(httpSecret);
                                mAllFileList.add(fileModel);
                                // Names containing VIDEO, case-sensitive, go to the video list;
                                // everything else goes to the photo list. For example, folder D
                                // holding VIDEO_1 and IMG_1 gives all [D, VIDEO_1, IMG_1], photo
                                // [D, IMG_1] and video [D, VIDEO_1].
                                if (subName.contains("VIDEO"))
                                    mRealFileList.add(fileModel);
                                else
                                    mSizeFileList.add(fileModel);
                            }

                            // A folder's header is added to a sublist only when the folder has
                            // files of that kind, so no empty date group appears.
                            if (mSizeFileList.size() > 0) {
                                mSizeFileList.add(0, dateHeader);
                                mPhotoFileList.addAll(mSizeFileList);
                            }
                            if (mRealFileList.size() > 0) {
                                mRealFileList.add(0, dateHeader);
                                mVideoFileList.addAll(mRealFileList);
                            }
                        } else {
                            // Top-level files and empty folders are each deleted from the camera
                            // on their own thread, so the listing does not wait for the DELETE.
                            // These threads may still be running after the method returns and
                            // after the lock is released.
                            final String date = FileListObect.getString("name");
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    delDate(ip, port, date);
                                }
                            })
                                    .start();

                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        System.out.println("");
    }

    /**
     * Returns the names of plain files in the overlay folder, sorted case-insensitively; for
     * example, b.png and A.png come back as A.png, b.png. Entries that are not files are skipped,
     * and the inner catch skips a malformed entry on its own. A failed request or parse gives an
     * empty list.
     */
    public List<String> getBudiList(String ip, int port) {
        List<String> sl = new ArrayList<>();
        try {
            String responseData = "";
            String url = String.format("http://%s:%d/overlay/?secret=%s", ip, port, httpSecret);
            OkHttpClient client = new OkHttpClient();
            final Call call = client.newCall(new Request.Builder().url(url).build());
            try {
                responseData = call.execute().body().string();
                System.out.println(responseData);
            } catch (IOException e) {
                e.printStackTrace();
            }

            JSONObject jsonObject = JSON.parseObject(responseData);
            JSONArray ja = jsonObject.getJSONArray("children");


            for (JSONObject jo : (JSONObject[]) ja.toArray(new JSONObject[]{})) {
                try {
                    String name = jo.getString("type");
                    if (name.equals("file")) {
                        String na = jo.getString("name");
                        sl.add(na);
                    }
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
        }
        Collections.sort(sl, String.CASE_INSENSITIVE_ORDER);
        return sl;
    }

    /**
     * Downloads one overlay image and decodes it. Returns null when the request throws IOException
     * or when BitmapFactory cannot decode the bytes; other exceptions are not caught here.
     */
    public Bitmap getIMG(String ip, int port, String name) {
        String url = String.format("http://%s:%d/overlay/%s?secret=%s", ip, port, name, httpSecret);
        OkHttpClient client = new OkHttpClient();
        final Call call = client.newCall(new Request.Builder().url(url).build());
        Bitmap bm = null;
        try {
            byte[] bytes = call.execute().body().bytes();
            bm = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bm;
    }

    /**
     * Deletes one overlay image. The name passes through pathSegment, so an invalid name sends
     * nothing.
     */
    public void delIMG(String ip, int port, String name) {
        try {
            String url = String.format("http://%s:%d/overlay/%s?secret=%s", ip, port, pathSegment(name), httpSecret);
            delFile(url);
        } catch (Exception e) {

        }
    }

    /**
     * Uploads a local file to the overlay folder with PUT under fileName, using a new client with
     * 30 second timeouts on each call. The response is never inspected, so the caller cannot tell
     * whether the upload was accepted. A bad name or a file error ends in the catch and is only
     * printed.
     */
    public void putImg(String host, int port, String fileName, String localPath) {
        try {
            String url = String.format("http://%s:%d/overlay/%s?secret=%s", host, port, pathSegment(fileName), httpSecret);
            File f = new File(localPath);
            RequestBody body = RequestBody.create(MediaType.parse(" application/octet-stream"), f);
            Request request = new Request.Builder().url(url)
                    .put(body)
                    .build();
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
            client.newCall(request).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Unlike most setters here, it catches any exception while reading result and reports it as
     * false.
     */
    public boolean setWSHttpPort(WSSetWSHttpPort w) {
        w.resetID();
        String json = w.toJsonStr();
        WSM.send(json);
        JSONObject json2 = WSM.getResultForID(w.getId());
        Log.d("xieyi", "setWSHttpPort: " + json2);
        boolean Success = false;
        try {
            if (json2 != null) {
                Success = json2.getBoolean("result");
            }
        } catch (Exception e) {

        }
        return Success;
    }

    public boolean setGB28181Params(WSSetGB28181 w) {
        w.resetID();
        String json = w.toJsonStr();
        WSM.send(json);
        JSONObject json2 = WSM.getResultForID(w.getId());
        Log.d("xieyi", "setGB28181Params: " + json2);
        return json2 != null ? json2.getBoolean("result") : false;
    }

    /**
     * Fetches the GB28181 parameters into mGB28181Params. Returns true only when the reply's
     * result object converts to WSSetGB28181Params. On failure the field keeps its previous value
     * and errMsg holds the exception message.
     */
    public boolean getGB28181Params() {
        WSSetBase wsSetBase = new WSSetBase();
        String id = wsSetBase.getId();
        String fmt = "{\"jsonrpc\":\"2.0\",\"id\":\"%s\",\"method\":\"get_gb28181_params\"}";
        String json = String.format(fmt, id);
        WSM.send(json);
        JSONObject obj = WSM.getResultForID(id);
        if (obj != null) {
            boolean isOk = true;
            //解析参数
            try {
                // A reply without a result object makes getJSONObject return null, so the
                // conversion call throws and control lands in the catch.
                mGB28181Params = obj.getJSONObject("result").toJavaObject(WSSetGB28181Params.class);
            } catch (Exception e) {
                e.printStackTrace();
                isOk = false;
                errMsg = e.getMessage();
            }
            Log.d("xieyi", "getGB28181Params" + obj.toString());
            return isOk;
        } else {
            return false;
        }
    }

    public boolean setWSSecret(WSSetWsSecret w) {
        w.resetID();
        String json = w.toJsonStr();
        WSM.send(json);
        JSONObject json2 = WSM.getResultForID(w.getId());
        Log.d("xieyi", "setWSSecret: " + json2);
        return json2 != null ? json2.getBoolean("result") : false;
    }

    /**
     * Requests the three image-parameter groups from current_state in one call and maps them to
     * photo, video and live. Returns null when no reply arrives or when result is not an object.
     * If mapping one group throws, the groups after it stay null.
     */
    public WSImageParam querySharpness() {
        WSSetBase setBase = new WSSetBase();
        String id = setBase.getId();
        String fmt = "{\"jsonrpc\":\"2.0\",\"id\":\"%s\",\"method\":\"current_state\",\"params\":{\"infos\":[\"image_capture_image_param\",\"video_capture_image_param\",\"video_streaming_image_param\"]}}";
        String json = String.format(fmt, id);
        WSM.send(json);
        JSONObject obj = WSM.getResultForID(id);
        WSImageParam param = null;
        if (obj != null) {
            JSONObject obj2 = null;
            //解析参数
            try {
                obj2 = obj.getJSONObject("result");
                param = new WSImageParam();
            } catch (Exception e) {
                return param;
            }
            try {
                param.photo = obj2.getObject("image_capture_image_param", WSSetImageParams.class);
                param.video = obj2.getObject("video_capture_image_param", WSSetImageParams.class);
                param.live = obj2.getObject("video_streaming_image_param", WSSetImageParams.class);
            } catch (Exception e) {

            }
        }
        return param;
    }

    /**
     * The saved settings of every output (current_state info "config"); null without a reply.
     */
    public CSConfig queryConfig() {
        WSSetBase setBase = new WSSetBase();
        String id = setBase.getId();
        WSM.send(String.format("{\"jsonrpc\":\"2.0\",\"id\":\"%s\",\"method\":\"current_state\",\"params\":{\"infos\":[\"config\"]}}", id));
        JSONObject obj = WSM.getResultForID(id);
        // Also returns null when the reply carries no result object. Otherwise getObject maps the
        // config key, which may itself be missing.
        return obj == null || obj.getJSONObject("result") == null ? null : obj.getJSONObject("result").getObject("config", CSConfig.class);
    }

    /**
     * True only when the text of the template folder listing contains GyroscopeSetting. Any
     * failure, IO or otherwise, gives false.
     */
    public boolean checkBiaoDingFile(String ip, int port) {
        try {
            String responseData = "";
            String url = String.format("http://%s:%d/template/?secret=%s", ip, port, httpSecret);
            OkHttpClient client = new OkHttpClient();
            final Call call = client.newCall(new Request.Builder().url(url).build());
            try {
                responseData = call.execute().body().string();
                System.out.println(responseData);
                return responseData.contains("GyroscopeSetting");
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the camera's SSH port from get_ssh_port. It falls back to 22 when there is no reply
     * or the result lacks a port, because the null Integer fails to unbox and the catch runs.
     */
    public int querySSHPort() {
        int port = 22;
        try {
            WSSetBase setBase = new WSSetBase();
            String id = setBase.getId();
            String fmt = "{\"jsonrpc\":\"2.0\",\"id\":\"%s\",\"method\":\"get_ssh_port\"}";
            String json = String.format(fmt, id);
            WSM.send(json);
            JSONObject obj = WSM.getResultForID(id);
            if (obj != null) {
                JSONObject obj2 = null;
                //解析参数
                obj2 = obj.getJSONObject("result");
                port = obj2.getInteger("port");
            }
        } catch (Exception e) {
            port = 22;
        }
        return port;
    }

    /**
     * Same pattern as setDateTime; the reply's result is returned as is.
     */
    public boolean setPPSConfig(WSSetPPSConfig w) {
        w.resetID();
        String json = w.toJsonStr();
        WSM.send(json);
        JSONObject json2 = WSM.getResultForID(w.getId());
        Log.d("xieyi", "setPPSConfig: " + json2);
        return json2 != null ? json2.getBoolean("result") : false;
    }

    /**
     * Same flow as getGB28181Params, storing the converted result in mPPSConfig.
     */
    public boolean getPPSConfig() {
        WSSetBase wsSetBase = new WSSetBase();
        String id = wsSetBase.getId();
        String fmt = "{\"jsonrpc\":\"2.0\",\"id\":\"%s\",\"method\":\"get_pps_config\"}";
        String json = String.format(fmt, id);
        WSM.send(json);
        JSONObject obj = WSM.getResultForID(id);
        if (obj != null) {
            boolean isOk = true;
            //解析参数
            try {
                mPPSConfig = obj.getJSONObject("result").toJavaObject(WSSetPPSParams.class);
            } catch (Exception e) {
                e.printStackTrace();
                isOk = false;
                errMsg = e.getMessage();
            }
            Log.d("xieyi", "getPPSConfig" + obj.toString());
            return isOk;
        } else {
            return false;
        }
    }

    public boolean setPPSEnable(WSSetPPSEnable w) {
        w.resetID();
        String json = w.toJsonStr();
        WSM.send(json);
        JSONObject json2 = WSM.getResultForID(w.getId());
        Log.d("xieyi", "setPPSEnable: " + json2);
        return json2 != null ? json2.getBoolean("result") : false;
    }

    /**
     * Same flow as getGB28181Params, storing the converted result in mPPSEnable as a
     * WSEnableParams.
     */
    public boolean getPPSEnable() {
        WSSetBase wsSetBase = new WSSetBase();
        String id = wsSetBase.getId();
        String fmt = "{\"jsonrpc\":\"2.0\",\"id\":\"%s\",\"method\":\"get_pps_enable\"}";
        String json = String.format(fmt, id);
        WSM.send(json);
        JSONObject obj = WSM.getResultForID(id);
        if (obj != null) {
            boolean isOk = true;
            //解析参数
            try {
                mPPSEnable = obj.getJSONObject("result").toJavaObject(WSEnableParams.class);
            } catch (Exception e) {
                e.printStackTrace();
                isOk = false;
                errMsg = e.getMessage();
            }
            Log.d("xieyi", "getPPSConfig" + obj.toString());
            return isOk;
        } else {
            return false;
        }
    }

    public boolean setGPSConfig(WSSetGPSConfig w) {
        w.resetID();
        String json = w.toJsonStr();
        WSM.send(json);
        JSONObject json2 = WSM.getResultForID(w.getId());
        Log.d("xieyi", "setGPSConfig: " + json2);
        return json2 != null ? json2.getBoolean("result") : false;
    }

    /**
     * Same flow as getGB28181Params, storing the converted result in mGPSConfig.
     */
    public boolean getGPSConfig() {
        WSSetBase wsSetBase = new WSSetBase();
        String id = wsSetBase.getId();
        String fmt = "{\"jsonrpc\":\"2.0\",\"id\":\"%s\",\"method\":\"get_gps_config\"}";
        String json = String.format(fmt, id);
        WSM.send(json);
        JSONObject obj = WSM.getResultForID(id);
        if (obj != null) {
            boolean isOk = true;
            //解析参数
            try {
                mGPSConfig = obj.getJSONObject("result").toJavaObject(WSSetGPSParams.class);
            } catch (Exception e) {
                e.printStackTrace();
                isOk = false;
                errMsg = e.getMessage();
            }
            Log.d("xieyi", "getGPSConfig" + obj.toString());
            return isOk;
        } else {
            return false;
        }
    }

    public boolean setGPSEnable(WSSetGPSEnable w) {
        w.resetID();
        String json = w.toJsonStr();
        WSM.send(json);
        JSONObject json2 = WSM.getResultForID(w.getId());
        Log.d("xieyi", "setGPSEnable: " + json2);
        return json2 != null ? json2.getBoolean("result") : false;
    }

    /**
     * Same flow as getGB28181Params, storing the converted result in mGPSEnable as a
     * WSEnableParams.
     */
    public boolean getGPSEnable() {
        WSSetBase wsSetBase = new WSSetBase();
        String id = wsSetBase.getId();
        String fmt = "{\"jsonrpc\":\"2.0\",\"id\":\"%s\",\"method\":\"get_gps_enable\"}";
        String json = String.format(fmt, id);
        WSM.send(json);
        JSONObject obj = WSM.getResultForID(id);
        if (obj != null) {
            boolean isOk = true;
            //解析参数
            try {
                mGPSEnable = obj.getJSONObject("result").toJavaObject(WSEnableParams.class);
            } catch (Exception e) {
                e.printStackTrace();
                isOk = false;
                errMsg = e.getMessage();
            }
            Log.d("xieyi", "getGPSConfig" + obj.toString());
            return isOk;
        } else {
            return false;
        }
    }

    public boolean setDisplayScreen(WSSetDisplayScreen w) {
        w.resetID();
        String json = w.toJsonStr();
        WSM.send(json);
        JSONObject json2 = WSM.getResultForID(w.getId());
        Log.d("xieyi", "setDisplayScreenIP: " + json2);
        return json2 != null ? json2.getBoolean("result") : false;
    }

    public boolean setLight(WSSetLight w) {
        w.resetID();
        String json = w.toJsonStr();
        WSM.send(json);
        JSONObject json2 = WSM.getResultForID(w.getId());
        Log.d("xieyi", "setLight: " + json2);
        return json2 != null ? json2.getBoolean("result") : false;
    }

    /**
     * Reads the intercominfo entry of current_state. Returns null when there is no reply or no
     * result object; otherwise it returns whatever getObject maps for that key, which replaces the
     * WSIntercomInfo created just before.
     */
    public WSIntercomInfo queryIntercom() {
        WSSetBase setBase = new WSSetBase();
        String id = setBase.getId();
        String fmt = "{\"jsonrpc\":\"2.0\",\"id\":\"%s\",\"method\":\"current_state\",\"params\":{\"infos\":[\"intercominfo\"]}}";
        String json = String.format(fmt, id);
        WSM.send(json);
        JSONObject obj = WSM.getResultForID(id);
        WSIntercomInfo param = null;
        if (obj != null) {
            JSONObject obj2 = null;
            //解析参数
            try {
                obj2 = obj.getJSONObject("result");
                param = new WSIntercomInfo();
                param = obj2.getObject("intercominfo", WSIntercomInfo.class);
            } catch (Exception e) {

            }
        }
        return param;
    }

    /**
     * Any exception while reading result, such as a value getBoolean cannot convert, is caught and
     * gives false.
     */
    public boolean setIntercom(WSSetIntercom w) {
        w.resetID();
        String json = w.toJsonStr();
        WSM.send(json);
        JSONObject json2 = WSM.getResultForID(w.getId());
        Log.d("xieyi", "setIntercom: " + json2);
        if (json2 != null) {
            try {
                return json2.getBoolean("result");
            } catch (Exception e) {

            }
        }
        return false;
    }

    /**
     * Same flow as queryIntercom, reading its own current_state key into a WSPrireviaIntercomInfo.
     */
    public WSPrireviaIntercomInfo queryPrireviaIntercom() {
        WSSetBase setBase = new WSSetBase();
        String id = setBase.getId();
        String fmt = "{\"jsonrpc\":\"2.0\",\"id\":\"%s\",\"method\":\"current_state\",\"params\":{\"infos\":[\"techeintercominfo\"]}}";
        String json = String.format(fmt, id);
        WSM.send(json);
        JSONObject obj = WSM.getResultForID(id);
        WSPrireviaIntercomInfo param = null;
        if (obj != null) {
            JSONObject obj2 = null;
            //解析参数
            try {
                obj2 = obj.getJSONObject("result");
                param = new WSPrireviaIntercomInfo();
                param = obj2.getObject("techeintercominfo", WSPrireviaIntercomInfo.class);
            } catch (Exception e) {

            }
        }
        return param;
    }

    /**
     * Handles the reply the same way as setIntercom.
     */
    public boolean setPrireviaIntercom(WSSetPrireviaIntercom w) {
        w.resetID();
        String json = w.toJsonStr();
        WSM.send(json);
        JSONObject json2 = WSM.getResultForID(w.getId());
        Log.d("xieyi", "setPrireviaIntercom: " + json2);
        if (json2 != null) {
            try {
                return json2.getBoolean("result");
            } catch (Exception e) {

            }
        }
        return false;
    }

    public boolean setAutoRun(WSSetAutoRun w) {
        w.resetID();
        String json = w.toJsonStr();
        WSM.send(json);
        JSONObject json2 = WSM.getResultForID(w.getId());
        Log.d("xieyi", "setAutoRun: " + json2);
        return json2 != null ? json2.getBoolean("result") : false;
    }

    /**
     * The three sharpness setters differ only in the request class. They match the photo, video
     * and live groups that querySharpness reads.
     */
    public boolean setSharpness_Photo(WSSetImageCaptureImageParam w) {
        w.resetID();
        String json = w.toJsonStr();
        WSM.send(json);
        JSONObject json2 = WSM.getResultForID(w.getId());
        Log.d("xieyi", "setSharpness_Photo: " + json2);
        return json2 != null ? json2.getBoolean("result") : false;
    }

    public boolean setSharpness_Video(WSSetVideoCaptureImageParam w) {
        w.resetID();
        String json = w.toJsonStr();
        WSM.send(json);
        JSONObject json2 = WSM.getResultForID(w.getId());
        Log.d("xieyi", "setSharpness_Video: " + json2);
        return json2 != null ? json2.getBoolean("result") : false;
    }

    public boolean setSharpness_Live(WSSetVideoStreamingImageParam w) {
        w.resetID();
        String json = w.toJsonStr();
        WSM.send(json);
        JSONObject json2 = WSM.getResultForID(w.getId());
        Log.d("xieyi", "setSharpness_Live: " + json2);
        return json2 != null ? json2.getBoolean("result") : false;
    }

    /**
     * Same set-save wrapper pattern, for the Star360WSIrcut settings.
     */
    public boolean setIrcut(Star360WSIrcut ircut) {
        Star360WSIrcutSetSave rtspSetSave = new Star360WSIrcutSetSave();
        rtspSetSave.setParams(ircut);
        return doSetSave(rtspSetSave, Star360WSIrcutSetSave.class);
    }



    public void queryExposureAndWhiteBalance() {
    }



    /**
     * Sends the datetime set-save command and then the exec set-time command, both from
     * default-constructed objects. Both results are discarded, so a failure shows only in the log
     * or the printed stack trace.
     */
    public void setNowDatetime() {
        Star360WSDatetimeSetSave dateTimeSetSave = new Star360WSDatetimeSetSave();
        doSetSave(dateTimeSetSave, Star360WSDatetimeSetSave.class);

        Star360WSDateTimeExecSetTime setDateTime = new Star360WSDateTimeExecSetTime();
        doSetSave(setDateTime, Star360WSDateTimeExecSetTime.class);


    }


    /**
     * This and the next two setters each wrap the given object in its own set-save command through
     * doSetSave, returning true only for a reply with result true.
     */
    public boolean setQiuJiSZ(Star360WSPtzControl ptzControl) {
        Star360WSPtzControlSetSave rtspSetSave = new Star360WSPtzControlSetSave();
        rtspSetSave.setParams(ptzControl);
        return doSetSave(rtspSetSave, Star360WSPtzControlSetSave.class);
    }


    public boolean setAISZ(Star360WSAI star360WSAI) {
        Star360WSAISetSave rtspSetSave = new Star360WSAISetSave();
        rtspSetSave.setParams(star360WSAI);
        return doSetSave(rtspSetSave, Star360WSAISetSave.class);
    }


    public boolean setAnZhuangFangShi(Star360WSStitchTransform star360WSStitchTransform) {
        Star360WSStitchTransformSetSave rtspSetSave = new Star360WSStitchTransformSetSave();
        rtspSetSave.setParams(star360WSStitchTransform);
        return doSetSave(rtspSetSave, Star360WSStitchTransformSetSave.class);
    }


    /**
     * WSM must not be null, because every JSON-RPC method calls it without a check. The
     * translation table is built here, so gt works as soon as the object exists.
     */
    public ProtocolManager(WSManager wsm) {
        this.WSM = wsm;
        initLang();

    }
}
