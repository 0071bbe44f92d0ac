/*
 * Keeps one OkHttp WebSocket connection and acts as its listener, turning server traffic into
 * EventBus sticky events and a request/reply lookup. Callers open the socket with reOpen, send
 * JSON text with send, then poll getResultForID with the request's id. onMessage files each reply
 * carrying an id into resultList under that id, and getResultForID takes it out; id-less pps_sync
 * messages become WSPPSSyncNotity events instead. Connection state lives in isConnect, set by
 * onOpen and cleared by the close and failure callbacks, and most paths prepend to a newest-first
 * text log capped at logmaxcount characters.
 */
package com.prirevia.prirevia360star.tool;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prirevia.anywhere.tool.NonReentrantLock;
import com.prirevia.prirevia360star.WSConnectResult;
import com.prirevia.prirevia360star.WSConnectResult1;
import com.prirevia.prirevia360star.obj.WSPPSInfo;
import com.prirevia.prirevia360star.obj.WSPPSSyncNotity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.greenrobot.eventbus.EventBus;

/*
 *
 * ws连接管理器。
 * 封装了连接服务器，收发数据，ID等待获取结果等方法。
 * */
public class WSManager extends WebSocketListener {
    /**
     * Built once in the constructor with 30-second timeouts and a 1-second ping interval; OkHttp
     * reports a missed pong through onFailure, which is how a silent drop is noticed.
     */
    private OkHttpClient client;
    private Request request;
    public WebSocket webSocket;
    /**
     * Written from OkHttp callback threads and read by the polling loop in getResultForID, which
     * stops waiting as soon as it turns false.
     */
    public boolean isConnect = false;
    private NonReentrantLock locker = new NonReentrantLock();
    /**
     * Replies keyed by their id string, guarded by locker; a new message with the same id replaces
     * an unconsumed entry, and getResultForID removes each entry it returns.
     */
    private Map resultList = new HashMap();
    /**
     * Newest entry first; every writer prepends and then cuts the string to logmaxcount - 1
     * characters, which drops the oldest text at the end.
     */
    public String log = "";
    private int logmaxcount = 15000;


    //构造
    public WSManager(){
        //实例化一个client
        client = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(30, TimeUnit.SECONDS)//设置写的超时时间
                .pingInterval(1, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)//设置连接超时时间
                .build();
    }

    /**
     * Indents by characters alone without parsing; for example {"a":1,"b":[2]} becomes a newline,
     * {, then tab-indented "a":1, and "b":, a [ on its own line, 2 indented two tabs, then ] and }
     * closing each level.
     */
    public String formatString(String text) {

        StringBuilder json = new StringBuilder();
        String indentString = "";

        for (int i = 0; i < text.length(); i++) {
            char letter = text.charAt(i);
            switch (letter) {
                case '{':
                case '[':
                    json.append("\n" + indentString + letter + "\n");
                    indentString = indentString + "\t";
                    json.append(indentString);
                    break;
                case '}':
                case ']':
                    // Removes one tab; at zero depth replaceFirst finds nothing and the indent
                    // stays empty.
                    indentString = indentString.replaceFirst("\t", "");
                    json.append("\n" + indentString + letter);
                    break;
                case ',':
                    json.append(letter + "\n" + indentString);
                    break;

                default:
                    json.append(letter);
                    break;
            }
        }
        return json.toString();
    }


    public boolean send(String data) {
        boolean ret = false;
        try {
            // Throws before reOpen has run because webSocket is still null, and the catch then
            // makes send return false; a true result only means OkHttp queued the message.
            boolean sent = webSocket.send(data);

            //如果不含有某些关键字，记录发送消息。
            if (!data.contains("current_state")){
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                Date date = new Date(System.currentTimeMillis());
                // firmwarequery messages get no log entry, but the length cap below still runs.
                if (!data.contains("firmwarequery"))
                    log = "发送消息：" + sdf.format(date) + "\n" + formatString(data) + "\n" +  log;
                if (log.length() > logmaxcount)
                    log = log.substring(0,logmaxcount - 1);
            }
            // Blanks the value of any server_password field in the logcat copy.
            Log.d("WebSocket", "send: " + data.replaceAll("\"server_password\":\"[^\"]*\"", "\"server_password\":\"\""));
            ret = sent;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * The old and new sockets both report to this listener; close callbacks of a socket that is no
     * longer webSocket are ignored. The true return value does not mean connected; onOpen or
     * onFailure reports the result.
     */
    public boolean reOpen(String url) {
        Log.d("WebSocket", "reOpen: 开始重新连接！" + url);
        addLog("reOpen: 开始重新连接！");

        if (webSocket != null) {
            try {
                // Code 4099 lies in the range RFC 6455 leaves to applications; cancel then drops
                // the old connection at once instead of waiting for the close handshake.
                webSocket.close(4099, "主动关闭连接");
                webSocket.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //创建一个Request
        request = new Request.Builder().url(url).build();

        //利用client发送上述生成的request，返回一个webSocket对象。
        webSocket = client.newWebSocket(request, this);

        return true;
    }

    //ws连接成功。
    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
        Log.d("WebSocket", "onOpen: 连接成功！");
        isConnect = true;
        // Sticky, so a subscriber that registers later still receives the latest connection state.
        EventBus.getDefault().postSticky(new WSConnectResult("WS连接成功。"));
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        super.onMessage(webSocket, text);
        // Held for the whole handler so getResultForID never reads resultList while a reply is
        // being stored.
        locker.lock();
        Log.d("WebSocket", "onMessage: " + text);
        try {
            JSONObject jo = JSON.parseObject(text);
            //如果消息带有ID。
            if (jo.get("id") != null) {
                String id = jo.get("id").toString();
                resultList.put(id, jo);  //把接收的JSON解析，放入队列。
                boolean hasData = true;
                //不含有某些字段，才记录日志。
                if (text.contains("diskinfo")) {
                    String now_log = jo.getJSONObject("result").toJSONString();
                    if (now_log.equals(last_config_log))
                        hasData = false;
                    else {
                        last_config_log = now_log;
                    }
                }
                if (text.contains("firmwarequery"))
                    hasData = false;

                if (hasData) {
                    //添加到日志
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                    Date date = new Date(System.currentTimeMillis());
                    log = "接收到消息：" + sdf.format(date) + "\n" + formatString(text) + "\n" + log;
                    log = "---------------------------------------------------------\n" + log;
                    if (log.length() > logmaxcount)
                        log = log.substring(0, logmaxcount - 1);
                }
                // Posted for every reply with an id, whether it was logged or not.
                EventBus.getDefault().postSticky(new WSConnectResult("WS连接成功。"));
                EventBus.getDefault().postSticky(new WSConnectResult1("粘性事件 接收到消息！！！！！！！"));
            } else {
                if (jo.get("method") != null) {
                    if (jo.get("method").toString().equals("pps_sync")) {
                        if (jo.getJSONObject("params") != null) {
                            // The params object is mapped onto WSPPSInfo by field name and posted
                            // as a sticky sync event; no reply entry is stored for it.
                            WSPPSInfo pps = jo.getJSONObject("params").toJavaObject(WSPPSInfo.class);
                            EventBus.getDefault().postSticky(new WSPPSSyncNotity(pps));
                        }
                    }
                }
            }
        } catch (Exception e) {

        } finally {
            locker.unlock();
        }
    }

    /**
     * Text of the last logged diskinfo result, compared in onMessage; null until the first one
     * arrives.
     */
    private String last_config_log;

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        super.onMessage(webSocket, bytes);
    }

    /**
     * Prepends a timestamped entry and a separator line in the same format onMessage uses, then
     * applies the length cap.
     */
    public void addLog(String log) {
        //添加到日志
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        this.log = "接收到消息：" + sdf.format(date) + "\n" + log + "\n" + this.log;
        this.log = "---------------------------------------------------------\n" + this.log;
        if (this.log.length() > logmaxcount)
            this.log = this.log.substring(0, logmaxcount - 1);
    }

    public JSONObject getResultForID(String id) {
        // Each pass sleeps 10 ms, so 20000 gives 2000 checks, about 20 seconds after the initial
        // 50 ms; ids containing versioninfo get 200 checks, about 2 seconds.
        int overtime = 20000;
        if (id.contains("versioninfo"))
            overtime = 2000;
        JSONObject result = null;
        try {
            Thread.sleep(50);
            for (int i = 0; i < overtime; i += 10) {
                // Returns null at once when the connection drops rather than waiting out the
                // timeout.
                if (!isConnect)
                    break;
                locker.lock();
                try {
                    if (resultList.containsKey(id)) {
                        result = (JSONObject) resultList.get(id);
                        // Removing the entry means each reply is handed out once; a second call
                        // with the same id waits for a new message.
                        resultList.remove(id);
                        Log.d("xieyi", "getResultForID: " + result.toJSONString());
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    locker.unlock();
                }

                if (result != null)
                    break;
                Thread.sleep(10);
            }
        } catch (Exception e) {
            // An interrupt during either sleep lands here, so the method then returns whatever
            // result already holds, usually null.
            e.printStackTrace();
        }
        return result;
    }


    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        super.onClosing(webSocket, code, reason);
        // Callbacks from a socket replaced by reOpen stop here.
        if (webSocket != this.webSocket) return;
        //ws断开
        isConnect = false;
        EventBus.getDefault().postSticky(new WSConnectResult("检测到WS断开。"));

        //添加到日志
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        log = "接收到消息：" + sdf.format(date) + "\n" + "onClosing: 连接失败！" + code + reason + "\n" + log;
        log = "---------------------------------------------------------\n" + log;
        if (log.length() > logmaxcount)
            log = log.substring(0, logmaxcount - 1);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        super.onClosed(webSocket, code, reason);
        if (webSocket != this.webSocket) return;
        //ws断开
        isConnect = false;
        EventBus.getDefault().postSticky(new WSConnectResult("检测到WS断开。"));
        Log.d("WebSocket", "onClosed: 已经关闭！" + reason);
        //添加到日志
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        log = "接收到消息：" + sdf.format(date) + "\n" + "onClosed: 已经关闭！" + reason + "\n" + log;
        log = "---------------------------------------------------------\n" + log;
        try {
            // Any exception from writing the log is caught so the length cap below still runs.
            CrashHandler.getInstance().writeFile2(log);
        } catch (Exception e) {
        }
        if (log.length() > logmaxcount)
            log = log.substring(0, logmaxcount - 1);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        super.onFailure(webSocket, t, response);
        // Same current-socket check as onClosing.
        if (webSocket != this.webSocket) return;
        //ws断开
        isConnect = false;
        Log.d("WebSocket", "onFailure: 连接失败！");
        Log.d("WebSocket", "onFailure: 连接失败！" + t.getMessage());
        EventBus.getDefault().postSticky(new WSConnectResult("检测到WS断开。"));

        //添加到日志
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        // Unlike onClosing, the throwable's message goes only to logcat, not into this log.
        log = "接收到消息：" + sdf.format(date) + "\n" + "onFailure: 连接失败！\n" + log;
        log = "---------------------------------------------------------\n" + log;
        try {
            CrashHandler.getInstance().writeFile2(log);
        } catch (Exception e) {
        }
        if (log.length() > logmaxcount)
            log = log.substring(0, logmaxcount - 1);
    }
}
