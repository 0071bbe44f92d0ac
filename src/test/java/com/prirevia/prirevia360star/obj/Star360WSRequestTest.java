/*
 * Checks two request classes with no connection. The saved-settings getter is serialized and
 * parsed back, to check its JSON-RPC envelope, its id prefix and the three parameter names. A
 * reply built by hand is then read through getResult(). The exec request is checked for its method
 * and its single string parameter. The plain android.app.Application replaces the manifest's
 * application class, so none of CustomApplication is created.
 */
package com.prirevia.prirevia360star.obj;

import static org.junit.Assert.*;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prirevia.prirevia360star.obj.exec.Star360WSRtmpExecStart;
import com.prirevia.prirevia360star.obj.exec.Star360WSRtmpGetSaved;
import com.prirevia.prirevia360star.obj.params.Star360WSRtmp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The JSON-RPC requests as ProtocolManager sends them, and their replies read back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class Star360WSRequestTest {
    @Test
    public void getSavedRequestNamesEveryFieldAndReadsTheReply() {
        Star360WSRtmpGetSaved w = new Star360WSRtmpGetSaved();
        JSONObject sent = JSON.parseObject(w.toJsonStr());
        assertEquals("2.0", sent.getString("jsonrpc"));
        assertEquals("rtmp_get", sent.getString("method"));
        assertEquals(w.getId(), sent.getString("id"));
        assertTrue(w.getId().startsWith("star360wsrtmpgetsaved"));
        assertTrue(sent.getJSONArray("params").containsAll(Arrays.asList("video_mode", "stream_location", "stream_retry_delay")));

        JSONObject reply = JSON.parseObject("{\"jsonrpc\":\"2.0\",\"id\":\"" + w.getId()
                + "\",\"result\":{\"video_mode\":\"3840x1920@30\",\"stream_location\":\"rtmp://127.0.0.1/live\"}}");
        Star360WSRtmp r = w.getResult(reply);
        assertEquals("rtmp://127.0.0.1/live", r.getStream_location());
        // The reply has no height field, so VHeight() must take 1920 from the part of video_mode
        // "3840x1920@30" between the x and the @.
        assertEquals(1920, r.VHeight());
        // The reply sends no stream_retry_delay, so 3000 comes from the result object's default.
        assertEquals(3000, r.getStream_retry_delay());
        // no reply (time-out): the defaults, never null
        assertNull(w.getResult(null).getStream_location());
    }

    @Test
    public void execRequestSendsItsActionWord() {
        JSONObject sent = JSON.parseObject(new Star360WSRtmpExecStart().toJsonStr());
        assertEquals("rtmp_exec", sent.getString("method"));
        // params is a bare string here, not the array of names the getter sends.
        assertEquals("start", sent.getString("params"));
    }
}
