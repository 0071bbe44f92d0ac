/*
 * Adds current_state queries for these cameras on top of the 360 protocol manager. query sends one
 * JSON-RPC request through the shared socket manager and returns the result object from the reply
 * with the same id. currentState fills the per-output settings, auto-run, mic, exposure, white
 * balance and template fields from a single reply. currentState_stream and queryExposure read
 * smaller parts of the state. Both state readers pass through readStream, so curState and
 * curPlayButtonState always match the reply that was just read.
 */
package com.prirevia.anywhere.tool;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.prirevia.prirevia360star.obj.CSConfig;
import com.prirevia.prirevia360star.obj.LowUpLimit;
import com.prirevia.prirevia360star.obj.WSCS1;
import com.prirevia.prirevia360star.obj.WSExposureInfo;
import com.prirevia.prirevia360star.obj.WSLive;
import com.prirevia.prirevia360star.obj.WSParams;
import com.prirevia.prirevia360star.obj.WSPhoto;
import com.prirevia.prirevia360star.obj.WSSetAutoRunParams;
import com.prirevia.prirevia360star.obj.WSSetBase;
import com.prirevia.prirevia360star.obj.WSSetExposureParams;
import com.prirevia.prirevia360star.obj.WSSetMic;
import com.prirevia.prirevia360star.obj.WSSetMicParams;
import com.prirevia.prirevia360star.obj.WSTemplate;
import com.prirevia.prirevia360star.obj.WSVideo;
import com.prirevia.prirevia360star.tool.WSManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * app.PM: the protocol manager of the anywhere cameras. The shared calls, gt() and the language
 * table come from the 360 one; the state is read with current_state. curState is the type of the
 * main output ("jpeg", "dng", "mp4" or a live mode), curPlayButtonState its play button
 * ("photo", "dng", "video" or "live").
 */
public class ProtocolManager extends com.prirevia.prirevia360star.tool.ProtocolManager {
    /**
     * Settings per output type, replaced on every successful currentState from the reply's config
     * object.
     */
    public WSPhoto jpeg, dng;
    public WSVideo mp4;
    public WSLive rtmp, rtmpserver, rtsp, gb28181, srt, hdmi;
    public WSSetAutoRunParams mAutoRun;
    public WSSetExposureParams mExposure;
    public LowUpLimit mWhiteBalance;
    /**
     * Four slots, filled by currentState in the sorted order of the template names; slots with no
     * template stay null.
     */
    public WSTemplate[] templateList = new WSTemplate[4];
    /**
     * The same manager also given to the base class, kept here for query and setMic.
     */
    private final WSManager WSM;

    public ProtocolManager(WSManager wsm) {
        super(wsm);
        WSM = wsm;
    }

    /** current_state with the given infos; its result, or null without a reply. */
    private JSONObject query(String... infos) {
        // Each request gets a new id, and only the reply carrying that id is taken as this
        // request's answer.
        String id = new WSSetBase().getId();
        JSONObject req = new JSONObject();
        req.put("jsonrpc", "2.0");
        req.put("id", id);
        req.put("method", "current_state");
        // Serializes to params {"infos": [...]}, so one request can ask for several parts of the
        // state at once.
        req.put("params", Collections.singletonMap("infos", infos));
        WSM.send(req.toJSONString());
        JSONObject obj = WSM.getResultForID(id);
        return obj == null ? null : obj.getJSONObject("result");
    }

    @Override
    public boolean currentState() {
        // Every part this method reads below has to be listed here, or the getObject calls find
        // nothing under its key.
        JSONObject r = query("config", "stream", "autoruninfo", "micinfo", "exposureinfo", "whitebalanceinfo", "templateinfo");
        // With no reply, false is returned and every field keeps its previous value.
        if (r == null) {
            return false;
        }
        CSConfig c = r.getObject("config", CSConfig.class);
        jpeg = c.getJpeg();
        dng = c.getDng();
        mp4 = c.getMp4();
        rtmp = c.getRtmp();
        rtmpserver = c.getRtmpserver();
        rtsp = c.getRtsp();
        gb28181 = c.getGb28181();
        srt = c.getSrt();
        hdmi = c.getHdmi();
        mAutoRun = r.getObject("autoruninfo", WSSetAutoRunParams.class);
        mMic = r.getObject("micinfo", WSSetMicParams.class);
        mExposure = r.getObject("exposureinfo", WSSetExposureParams.class);
        mWhiteBalance = r.getObject("whitebalanceinfo", LowUpLimit.class);
        // Template names are sorted before they are placed in slots. Keys "b" and "a" give slot 0
        // "a", slot 1 "b", and slots 2 and 3 null; names past the fourth are dropped.
        JSONObject all = r.getJSONObject("templateinfo").getJSONObject("all_template");
        List<String> names = new ArrayList<>(all.keySet());
        Collections.sort(names);
        for (int i = 0; i < templateList.length; i++) {
            JSONObject t = i < names.size() ? all.getJSONObject(names.get(i)) : null;
            templateList[i] = t == null ? null : new WSTemplate(names.get(i), t.getString("display_name_cn"), t.getString("display_name_en"));
        }
        // Must run before the next line, because the config entry is looked up under the curState
        // that this reply has just set.
        readStream(r);
        // A main stream of type "mp4", for example, reads config.mp4 as WSParams.
        WSParams cur = r.getJSONObject("config").getObject(curState, WSParams.class);
        // If the config has no entry for the current type, curObject keeps its previous value.
        if (cur != null) {
            curObject = cur; // its overlay goes out again with each setPhoto/setVideo/setLive
        }
        return true;
    }

    /** The stream state (stream, diskinfo, batteryinfo, micinfo); also sets curState and curPlayButtonState. */
    public WSCS1 currentState_stream() {
        // A lighter poll than currentState: it leaves the settings fields untouched and refreshes
        // only the stream type.
        JSONObject r = query("stream", "diskinfo", "batteryinfo", "micinfo");
        if (r == null) {
            return null;
        }
        readStream(r);
        // The whole result maps onto WSCS1, so stream, diskinfo, batteryinfo and micinfo come back
        // together.
        WSCS1 cs = r.toJavaObject(WSCS1.class);
        curStreamIsUse = cs.stream.getMain().getIn_use();
        return cs;
    }

    private void readStream(JSONObject r) {
        // The main stream's type decides which output counts as current.
        curState = r.getJSONObject("stream").getJSONObject("main").getString("type");
        // Any type other than "jpeg", "dng" or "mp4" maps to "live", so "rtsp" and "srt" both give
        // "live".
        curPlayButtonState = curState.equals("jpeg") ? "photo" : curState.equals("dng") ? "dng" : curState.equals("mp4") ? "video" : "live";
    }

    /** The exposure the camera uses now, for the EV/ISO readout. */
    public WSExposureInfo queryExposure() {
        // Returns null both when there is no reply and when the reply has no currentexposureinfo.
        JSONObject r = query("currentexposureinfo");
        return r == null ? null : r.getObject("currentexposureinfo", WSExposureInfo.class);
    }

    public boolean setMic(WSSetMic w) {
        // The id is reset before sending, and the reply is then looked up by that id.
        w.resetID();
        WSM.send(w.toJsonStr());
        JSONObject json2 = WSM.getResultForID(w.getId());
        Log.d("xieyi", "setMic: " + json2);
        // True only when a reply arrived and its result is boolean true; a missing or false result
        // gives false.
        return json2 != null && json2.getBooleanValue("result");
    }
}
