/*
 * Keeps every camera setting as JSON in memory behind the synchronized read and call, so a set
 * only changes what later reads return and drives no hardware; call maps each method name by
 * prefix or suffix onto a key in the store.
 */
package com.prirevia.stubs.camera;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The settings of the camera stand-in and the JSON-RPC methods that read and change them.
 * Everything a client sets is kept as sent and read back as kept; the defaults below only
 * make sure the app's screens find the values they dereference before anything is set.
 */
final class CameraState {
    static final String FIRMWARE = "0.0.0-stub";

    /** Shared by the rtmp, rtsp and gb28181 settings. */
    private static final String VIDEO = """
        {"video_mode":"3840x1920@30","video_stitch_lut":"builtin_template_1","video_codec":"H264",
         "video_bitrate":8388608,"prev_video_override_on_start":false,"prev_video_width":1920,"prev_video_height":960,
         "prev_video_codec":"H264","prev_video_bitrate":2097152,"stream_start_on_startup":false}""";
    /** What config_output keeps for every output type before one is sent ("type" is added). */
    private static final String OUTPUT = """
        {"stitching":true,"stabilization":false,"template":"builtin_template_1","w":3840,"h":1920,"fps":30,"num":1,
         "burst":1,"kbps":8192,"codec":"h264","split_duration":0,"path":"","rtmp_low_latency":false,
         "aux":{"type":"none","w":1920,"h":960,"kbps":2048,"path":""},
         "hdmi_interface":{"enable":false,"w":3840,"h":2160,"fps":30,"stretch":false}}""";
    private static final String DEFAULTS = """
        {"rtmp":{"stream_location":"","stream_retry_delay":3000},"rtsp":{},
         "gb28181":{"server_user":"","auth_passwd":"","server_host":"","server_port":5060,"client_user":"",
          "client_port":5060,"auth_username":"","transport_protocol":"UDP","reg_expires":3600,
          "heart_beat_interval":60,"heart_beat_count":3,"reg_retry_delay":60},
         "aux_rtmp":{"video_source":"Prev","aux_stream_location":""},
         "audio":{"volume":70,"audio_source":"Internal"},
         "mode_select":{"main_stream":"Rtmp","aux_stream":"None"},
         "network":{"is_auto":true,"ip":"127.0.0.1","mask":"255.0.0.0","gateway":"127.0.0.1",
          "primary_dns":"127.0.0.1","secondary_dns":"127.0.0.1"},
         "network_info":{"wanconnected":true,"current_ip":"127.0.0.1","current_mask":"255.0.0.0",
          "current_gateway":"127.0.0.1","current_dns":"127.0.0.1"},
         "iq":{"exposure_ev":46,"exposure_iso_min":100,"exposure_iso_max":1600,"exposure_shutter_min":125,
          "exposure_shutter_max":33333,"whitebalance_colortemp_min":1000,"whitebalance_colortemp_max":10000},
         "remote":{"url":"","connect_on_startup":false},
         "ircut":{"mode":"auto","manual_settings":"off","timing_daytonight":"18:00:00",
          "timing_nighttoday":"07:00:00","auto_daytonight_brightness":22,"auto_nighttoday_brightness":24,
          "ir_brightness":100,"auto_debounce_time":20},
         "ai":{"turn_on":false,"labels":"person","confidence":50},
         "ptz_control":{"turn_on":false,"ptz_ip":"","ptz_username":"","ptz_password":"","ptz_height":0.0,
          "panorama_height":0.0,"horizontal_angle":0.0,"panorama_rollover":false},
         "stitch_transform":{"vertical_reverse":false,"horizontal_reverse":false},
         "datetime":{"timezone":"Etc/GMT-8","mode":"manual","ntp_server":"","ntp_server_port":123,
          "ntp_time_interval":1440},
         "ssh_port":{"port":22},
         "autorun":{"rtmp":false,"rtmpserver":false,"rtsp":false,"gb28181":false,"srt":false,"hdmi":false},
         "mic":{"mictype":0,"volume":70},
         "exposure":{"exposurevalues":0,"iso":{"lowerlimit":100,"upperlimit":1600},
          "shutter":{"lowerlimit":125,"upperlimit":33333}},
         "whitebalance":{"lowerlimit":1000,"upperlimit":10000},
         "gb28181_params":{"protocol":"UDP","device_port":5060,"server_id":"","server_realm":"","server_host":"",
          "server_port":5060,"sip_username":"","device_id":"","server_password":"","expiration":3600,
          "heart_beat_interval":60,"heart_beat_count":3},
         "intercom":{"isenabled":false,"sync":false,"status":"idle"},
         "techeintercom":{"isenabled":false,"sync":false,"status":"idle"},
         "diskinfo":{"disk_size":65536,"disk_used":0,"disk_free":65536},
         "batteryinfo":{"electricityvalue":100},
         "config":{},"exec":{}}
        """;

    private final JSONObject store = JSON.parseObject(DEFAULTS);
    private long streamStart = -1; // System.currentTimeMillis() of mode_select_exec start, -1 = stopped
    private String mainType = "rtmp"; // the type of the last config_output: what the main stream puts out

    CameraState(String model, String sn, String interfaceVersion) {
        for (String k : new String[] {"rtmp", "rtsp", "gb28181"}) store.getJSONObject(k).putAll(JSON.parseObject(VIDEO));
        JSONObject templates = new JSONObject();
        for (int i = 1; i <= 4; i++) {
            templates.put("builtin_template_" + i, obj("display_name_cn", "模板" + i, "display_name_en", "Template " + i));
        }
        store.put("templateinfo", obj("all_template", templates));
        store.put("device_info", obj("model", model, "sn", sn));
        store.put("firmware_info", obj("firmwareversion", FIRMWARE, "interfaceversion", interfaceVersion));
        // The other family's cameras (not the 360 model, which keeps its stream settings apart) have every output set up.
        for (String t : model.equals("EF2380") ? new String[0] : new String[] {"jpeg", "dng", "mp4", "rtmp", "rtmpserver", "rtsp", "gb28181", "srt", "hdmi"}) {
            JSONObject o = JSON.parseObject(OUTPUT);
            o.put("type", t);
            store.getJSONObject("config").put(t, o);
        }
    }

    static JSONObject obj(Object... keysAndValues) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) o.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return o;
    }

    /** What a read of {@code key} gives now, as a copy; null if nothing is kept under it. */
    synchronized Object read(String key) {
        // The running time comes from the start timestamp alone, so it keeps growing while started
        // even though no video is produced.
        long secs = streamStart < 0 ? 0 : (System.currentTimeMillis() - streamStart) / 1000;
        int inUse = streamStart < 0 ? 0 : 1;
        if (key.equals("mode_select_info")) return obj("state", inUse == 1 ? "started" : "stopped", "running_time", secs);
        if (key.equals("stream")) return obj("main", obj("in_use", inUse, "streaming_time", secs, "type", mainType), "aux", obj("in_use", 0));
        if (key.equals("currentexposure")) { // what auto exposure settles on: the set EV, the lowest ISO and shutter
            JSONObject e = store.getJSONObject("exposure");
            return obj("currentexposurevalues", e.get("exposurevalues"), "currentisovalue", e.getJSONObject("iso").get("lowerlimit"),
                    "currentshuttervalue", e.getJSONObject("shutter").get("lowerlimit"));
        }
        Object v = store.get(key);
        return v == null ? null : JSON.parse(JSON.toJSONString(v));
    }

    /**
     * Runs one JSON-RPC method and returns its result.
     * @throws UnsupportedOperationException for a method name no rule covers
     */
    synchronized Object call(String m, Object params) {
        switch (m) {
            case "current_state":
                return currentState(((JSONObject) params).getJSONArray("infos"));
            case "config_output": {
                JSONObject p = (JSONObject) params;
                String type = p.getString("type");
                store.getJSONObject("config").put(type, p);
                mainType = type;
                // These URLs are fixed, whatever the sent params ask for, and always point at
                // loopback.
                if ("rtsp".equals(type)) return obj("url", "rtsp://127.0.0.1:8554/main");
                if ("rtmpserver".equals(type)) return obj("url", "rtmp://127.0.0.1:1935/live/main");
                return true;
            }
            case "mode_select_exec": {
                Object action = params instanceof JSONArray a && !a.isEmpty() ? a.get(0) : params;
                if ("start".equals(action)) {
                    // Start only records the time, so a repeated start keeps the first timestamp;
                    // no encoder runs.
                    if (streamStart < 0) streamStart = System.currentTimeMillis();
                } else if ("stop".equals(action)) {
                    streamStart = -1;
                } else {
                    return false;
                }
                break;
            }
            case "reboot_exec":
                // Reboot only stops the stream clock: the store keeps every setting and this
                // process keeps running.
                streamStart = -1;
                break;
            default:
        }
        if (m.endsWith("_exec")) {
            store.getJSONObject("exec").put(m, params);
            return true;
        }
        if (m.endsWith("_set_save")) return keep(cut(m, "_set_save"), params);
        if (m.endsWith("_set")) return keep(cut(m, "_set"), params);
        if (m.startsWith("set_")) return keep(m.substring(4), params);
        if (m.endsWith("_get")) return orEmpty(read(cut(m, "_get")));
        if (m.startsWith("get_")) return orEmpty(read(m.substring(4)));
        if (m.endsWith("_query")) {
            Object info = read(cut(m, "_query") + "_info");
            return info != null ? info : orEmpty(read(cut(m, "_query")));
        }
        throw new UnsupportedOperationException(m);
    }

    /** One member per requested info; "Xinfo" falls back to what set_X kept under "X". */
    private JSONObject currentState(JSONArray infos) {
        JSONObject result = new JSONObject();
        for (int i = 0; i < infos.size(); i++) {
            String info = infos.getString(i);
            Object v = read(info);
            if (v == null && info.endsWith("info")) v = read(cut(cut(info, "info"), "_"));
            if (v != null) result.put(info, v);
        }
        return result;
    }

    /** A set: object params are merged into what is kept (fields not sent stay), others replace it. */
    private boolean keep(String key, Object params) {
        Object old = store.get(key);
        if (old instanceof JSONObject o && params instanceof JSONObject p) o.putAll(p);
        else store.put(key, params);
        return true;
    }

    private static Object orEmpty(Object v) {
        return v != null ? v : new JSONObject();
    }

    private static String cut(String s, String suffix) {
        return s.endsWith(suffix) ? s.substring(0, s.length() - suffix.length()) : s;
    }
}
