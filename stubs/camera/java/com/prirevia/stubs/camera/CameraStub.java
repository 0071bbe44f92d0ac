/*
 * CAMERA STAND-IN for tests and local runs; not app code, drives no hardware. Written from the
 * app's callers and shared/gaps/protocol.md, it plays one network camera on 127.0.0.1 only:
 * each second it sends its ping reply to a loopback UDP port (the app holds 9999, so it binds
 * nothing there); ws://127.0.0.1:PORT/jsonrpc serves JSON-RPC (CameraState), refused with 401
 * without the right ?secret= when a password is set; HTTP on the same port serves the media
 * folder (MediaFiles). main() prints "PORT n" and stops when stdin closes.
 */
package com.prirevia.stubs.camera;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class CameraStub implements Closeable {
    private static final Logger QUIET = Logger.getLogger(MockWebServer.class.getName());
    private static final String USAGE = "flags: --model M --sn S --password P --client-ip IP --interfaceversion A.B.C"
            + " --port N (0 = free) --media DIR --ping-to HOST:PORT (loopback; port 0 = no announce)";

    /** What the camera says about itself; every field has a default. */
    public static final class Options {
        public String model = "EF2380", sn = "STUB0001", password = "", clientIp = "", interfaceVersion = "2.18.4";
        public int port;                 // 0 = any free port
        public File media;               // null = a new temporary folder, removed on close
        public String pingHost = "127.0.0.1";
        public int pingPort = 9999;      // 0 = send no ping replies

        public static Options parse(String... args) {
            Options o = new Options();
            for (int i = 0; i < args.length; i += 2) {
                if (i + 1 >= args.length) throw new IllegalArgumentException("no value for " + args[i] + "; " + USAGE);
                String v = args[i + 1];
                switch (args[i]) {
                    case "--model" -> o.model = v;
                    case "--sn" -> o.sn = v;
                    case "--password" -> o.password = v;
                    case "--client-ip" -> o.clientIp = v;
                    case "--interfaceversion" -> o.interfaceVersion = v;
                    case "--port" -> o.port = Integer.parseInt(v);
                    case "--media" -> o.media = new File(v);
                    case "--ping-to" -> {
                        int colon = v.lastIndexOf(':');
                        o.pingHost = v.substring(0, colon);
                        o.pingPort = Integer.parseInt(v.substring(colon + 1));
                    }
                    default -> throw new IllegalArgumentException("unknown flag " + args[i] + "; " + USAGE);
                }
            }
            return o;
        }
    }

    private final Options options;
    private final CameraState state;
    private final MediaFiles files;
    private final File mediaDir;
    private final boolean ownMediaDir;
    private final MockWebServer server = new MockWebServer();
    private final Set<WebSocket> sockets = ConcurrentHashMap.newKeySet();
    private final DatagramSocket udp;
    private final Thread announcer;
    private volatile boolean closed;

    private CameraStub(Options o) throws IOException {
        InetAddress pingTarget = InetAddress.getByName(o.pingHost);
        if (!pingTarget.isLoopbackAddress()) throw new IllegalArgumentException("ping target must be loopback: " + o.pingHost);
        options = o;
        state = new CameraState(o.model, o.sn, o.interfaceVersion);
        ownMediaDir = o.media == null;
        mediaDir = ownMediaDir ? Files.createTempDirectory("camstub-media").toFile() : o.media;
        mediaDir.mkdirs();
        files = new MediaFiles(mediaDir);
        QUIET.setLevel(Level.WARNING);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return handle(request);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), o.port);
        udp = new DatagramSocket(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0));
        announcer = new Thread(() -> announce(new InetSocketAddress(pingTarget, o.pingPort)), "camstub-ping");
        announcer.setDaemon(true);
        if (o.pingPort > 0) announcer.start();
    }

    public static CameraStub start(Options o) throws IOException {
        return new CameraStub(o);
    }

    /** Same flags as {@link #main}. */
    public static CameraStub start(String... args) throws IOException {
        return start(Options.parse(args));
    }

    /** The TCP port of both the WebSocket and the HTTP side, on 127.0.0.1. */
    public int port() {
        return server.getPort();
    }

    public File mediaDir() {
        return mediaDir;
    }

    /**
     * A copy of what is kept under key: the X of X_get/X_set_save/get_X/set_X ("rtmp", "network"…),
     * "config" (config_output by type), "exec" (last params of each *_exec), "mode_select_info".
     * A non-object value comes as {"value": v}; null if nothing is kept.
     */
    public JSONObject state(String key) {
        Object v = state.read(key);
        return v == null || v instanceof JSONObject ? (JSONObject) v : CameraState.obj("value", v);
    }

    /** Sends a notification, e.g. {"jsonrpc":"2.0","method":"pps_sync","params":{"valid":true}}, to every client; returns their count. */
    public int push(String json) {
        int n = 0;
        for (WebSocket ws : sockets) if (ws.send(json)) n++;
        return n;
    }

    private String pingReply() {
        JSONObject r = CameraState.obj("ip", "127.0.0.1", "ws_http_port", port(), "model", options.model,
                "sn", options.sn, "mac_addr", "02:00:00:00:00:01", "version", CameraState.FIRMWARE,
                "interfaceversion", options.interfaceVersion, "client_ip", options.clientIp,
                "ws_need_secret", needsSecret(), "ping_ip", "127.0.0.1");
        return CameraState.obj("jsonrpc", "2.0", "id", 100, "result", r).toJSONString();
    }

    private boolean needsSecret() {
        return options.password != null && !options.password.isEmpty();
    }

    private void announce(InetSocketAddress target) {
        while (!closed) {
            try {
                byte[] data = pingReply().getBytes(StandardCharsets.UTF_8);
                udp.send(new DatagramPacket(data, data.length, target));
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            } catch (IOException e) {
                if (closed) return; // else nobody listens yet: try again next second
            }
        }
    }

    private MockResponse handle(RecordedRequest r) {
        HttpUrl url = r.getRequestUrl();
        List<String> segments = url.pathSegments().stream().filter(s -> !s.isEmpty()).toList();
        if (segments.equals(List.of("jsonrpc")) && "websocket".equalsIgnoreCase(r.getHeader("Upgrade"))) {
            if (needsSecret() && !options.password.equals(url.queryParameter("secret"))) {
                return new MockResponse().setResponseCode(401).setBody("wrong secret");
            }
            return new MockResponse().withWebSocketUpgrade(new Session());
        }
        try {
            return files.serve(r.getMethod(), segments, url.queryParameter("level"), r.getBody());
        } catch (IOException | RuntimeException e) {
            return new MockResponse().setResponseCode(e instanceof IOException ? 500 : 400).setBody(String.valueOf(e));
        }
    }

    /** The reply to one parsed JSON-RPC request, or null for a notification. */
    private String reply(JSONObject req) {
        Object id = req.get("id");
        String method = req.getString("method");
        if (method == null) return id == null ? null : error(id, -32600, "Invalid Request");
        Object result;
        try {
            result = state.call(method, req.get("params"));
        } catch (RuntimeException e) {
            boolean unknown = e instanceof UnsupportedOperationException;
            return id == null ? null : error(id, unknown ? -32601 : -32602, (unknown ? "Method not found: " : "Invalid params: ") + e);
        }
        return id == null ? null : CameraState.obj("jsonrpc", "2.0", "id", id, "result", result).toJSONString();
    }

    private static String error(Object id, int code, String message) {
        return CameraState.obj("jsonrpc", "2.0", "id", id, "error", CameraState.obj("code", code, "message", message)).toJSONString();
    }

    private final class Session extends WebSocketListener {
        @Override
        public void onOpen(WebSocket ws, Response response) {
            sockets.add(ws);
        }

        @Override
        public void onMessage(WebSocket ws, String text) {
            JSONObject req;
            try {
                req = JSON.parseObject(text);
            } catch (RuntimeException e) {
                req = null;
            }
            String reply = req == null ? error(null, -32700, "Parse error") : reply(req);
            if (reply != null) ws.send(reply);
            if (req != null && "reboot_exec".equals(req.getString("method"))) {
                for (WebSocket s : sockets) s.close(1001, "rebooting"); // the camera goes away
            }
        }

        @Override
        public void onClosing(WebSocket ws, int code, String reason) {
            try {
                ws.close(code, null); // answer the close, or the server waits for it on shutdown
            } catch (IllegalArgumentException reserved) {
                ws.close(1000, null);
            }
        }

        @Override
        public void onClosed(WebSocket ws, int code, String reason) {
            sockets.remove(ws);
        }

        @Override
        public void onFailure(WebSocket ws, Throwable t, Response response) {
            sockets.remove(ws);
        }
    }

    @Override
    public synchronized void close() {
        if (closed) return;
        closed = true;
        announcer.interrupt();
        udp.close();
        for (WebSocket ws : sockets) ws.close(1001, "stand-in stopped");
        try {
            server.shutdown();
        } catch (IOException ignored) { // nothing left to release
        }
        if (ownMediaDir) MediaFiles.delete(mediaDir);
    }

    /** Starts the camera with the flags in {@link #USAGE}, prints "PORT n", stops when stdin closes. */
    public static void main(String[] args) throws Exception {
        CameraStub cam = start(args);
        Runtime.getRuntime().addShutdownHook(new Thread(cam::close));
        System.out.println("PORT " + cam.port());
        System.out.flush();
        while (System.in.read() >= 0) {
            // wait for end of input
        }
        cam.close();
    }
}
