/*
 * LIVE-PLATFORM STAND-IN for tests and local runs; not app code. It plays the account service of the
 * streaming platform that KuaiShowSDK2 signs in to (setting prirevia.live.url), on 127.0.0.1 only:
 * form POSTs in, JSON out with "result" 1 or an error code and "error_msg". /oauth2/authorize signs
 * its one user in at once (no sign-in page) and gives a code, /oauth2/access_token turns the code
 * into a token, /openapi/user_info answers the user's name and /openapi/live/push_url a push URL
 * for that user, or 400006 when the account is set as one that may not stream, or, for an account
 * set as one that must verify first, a "msg" whose content holds a face-verification URL.
 */
package com.prirevia.stubs.liveplatform;

import com.alibaba.fastjson.JSONObject;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class LivePlatformStub implements Closeable {
    public static final String NO_LIVE_MSG = "该账号暂无直播权限";
    public static final String VERIFY_MSG = "请先完成人脸验证";
    private final MockWebServer server = new MockWebServer();
    private final String user;
    private final boolean canStream;
    private final boolean mustVerify;
    private final Set<String> codes = ConcurrentHashMap.newKeySet();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    private LivePlatformStub(String user, boolean canStream, boolean mustVerify) throws IOException {
        this.user = user;
        this.canStream = canStream;
        this.mustVerify = mustVerify;
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setHeader("Content-Type", "application/json")
                        .setBody(answer(request.getPath(), form(request.getBody().readUtf8())).toJSONString());
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    /**
     * The platform with one user; canStream false makes it an account that may not stream,
     * mustVerify true one that must pass face verification first.
     */
    public static LivePlatformStub start(String user, boolean canStream, boolean mustVerify) throws IOException {
        return new LivePlatformStub(user, canStream, mustVerify);
    }

    /** What prirevia.live.url points at. */
    public String url() {
        return "http://127.0.0.1:" + server.getPort();
    }

    public String pushUrl() {
        return "rtmp://127.0.0.1:1935/live/" + user;
    }

    private JSONObject answer(String path, Map<String, String> form) {
        JSONObject r = new JSONObject();
        if (path.equals("/oauth2/authorize")) {
            String code = UUID.randomUUID().toString();
            codes.add(code);
            r.put("code", code);
        } else if (path.equals("/oauth2/access_token")) {
            if (!codes.remove(form.get("code"))) return error(100200100, "code invalid");
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            r.put("access_token", token);
        } else if (!tokens.contains(form.get("access_token"))) {
            return error(100200101, "access_token invalid");
        } else if (path.equals("/openapi/user_info")) {
            r.put("user_info", Map.of("name", user));
        } else if (path.equals("/openapi/live/push_url")) {
            if (!canStream) return error(400006, NO_LIVE_MSG);
            if (mustVerify) return error(400007, VERIFY_MSG).fluentPut("msg", new JSONObject().fluentPut("content",
                    Map.of("envokeKwaiFaceVerifyUrl", url() + "/face_verify", "verifyErrorMsg", VERIFY_MSG)).toJSONString());
            r.put("push_url", pushUrl());
        } else {
            return error(404, "no such api: " + path);
        }
        r.put("result", 1);
        return r;
    }

    private static JSONObject error(int code, String msg) {
        JSONObject r = new JSONObject();
        r.put("result", code);
        r.put("error_msg", msg);
        return r;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> m = new HashMap<>();
        HttpUrl parsed = HttpUrl.get("http://x/?" + body);
        for (String name : parsed.queryParameterNames()) m.put(name, parsed.queryParameter(name));
        return m;
    }

    @Override
    public void close() throws IOException {
        server.shutdown();
    }
}
