/*
 * Every request goes through call and then ok. call posts a form with app_id to the platform and
 * parses the JSON reply. ok accepts result 1 and otherwise copies error_msg into failMsg. login
 * runs authorize, access_token and checkUser on its own thread, and the caller then calls
 * waitLogin before reading failMsg or mUserName. checkUser and getLive block the calling thread on
 * the network, so call them off the main thread.
 */
package com.prirevia.prirevia360star.tool;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The live-platform account of one stream ("mainKS2" or "subKS2"): signs a user in, reads the
 * user's name and gets the push URL of a live. The account, caption and cover picture are kept per
 * name, so two instances made with the same name share them. The platform is at the setting
 * prirevia.live.url; it answers JSON with "result" 1, or an error code and "error_msg".
 */
public class KuaiShowSDK2 {
    /**
     * Read once when the class loads; changing the property later has no effect.
     */
    private static String PLATFORM_URL = System.getProperty("prirevia.live.url", "YOUR_LIVE_PLATFORM_URL");
    private static final String APP_ID = "YOUR_KUAISHOU_APP_ID";
    private static final String APP_SECRET = "YOUR_KUAISHOU_APP_SECRET";
    // the platform's code for an account that may not stream
    private static final String NO_LIVE = "400006";

    public String mUserName = "";
    public String mPushUrl = "";
    public String noHaveLiveUrl = "";
    public String failMsg = "";
    private final SharedPreferences prefs;
    /**
     * Only the latest sign-in thread is kept, so waitLogin waits for the last login call.
     */
    private Thread loginThread;

    public KuaiShowSDK2(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Starts the sign-in: the platform signs its user in and gives a code, the code buys the token.
     * waitLogin() waits for it; failMsg then tells why it failed, or is empty.
     */
    public void login(Activity activity) {
        // Cleared first so a message from an earlier failure doesn't outlive a successful sign-in.
        failMsg = "";
        loginThread = new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject code = call("/oauth2/authorize", "response_type", "code", "scope", "user_info,user_video_live");
                if (ok(code)) {
                    // The code from the first answer is sent straight back. If either step fails,
                    // the thread ends with failMsg set and the stored token left as it was.
                    JSONObject token = call("/oauth2/access_token", "app_secret", APP_SECRET,
                            "grant_type", "authorization_code", "code", code.getString("code"));
                    if (ok(token)) {
                        // commit saves the token before returning; checkUser then reads it back
                        // and fills mUserName.
                        prefs.edit().putString("token", token.getString("access_token")).commit();
                        checkUser();
                    }
                }
            }
        });
        loginThread.start();
    }

    public void waitLogin() {
        try {
            if (loginThread != null) {
                // join blocks until the sign-in finishes, so call it off the main thread; with no
                // login started it returns at once.
                loginThread.join();
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see it.
            Thread.currentThread().interrupt();
        }
    }

    /** Whether the kept account still signs in; mUserName is its user's name, else "". */
    public boolean checkUser() {
        JSONObject r = call("/openapi/user_info", "access_token", prefs.getString("token", ""));
        boolean ok = ok(r);
        // On failure mUserName is cleared rather than left from an earlier sign-in.
        mUserName = ok ? r.getJSONObject("user_info").getString("name") : "";
        return ok;
    }

    /**
     * The push URL of a new live; "400006" when the account may not stream (noHaveLiveUrl says so); the platform's
     * answer when it asks for face verification (its "msg" holds envokeKwaiFaceVerifyUrl); "" on failure.
     */
    public String getLive() {
        JSONObject r = call("/openapi/live/push_url", "access_token", prefs.getString("token", ""), "caption", getCaption());
        if (ok(r)) {
            mPushUrl = r.getString("push_url");
            return mPushUrl;
        }
        // ok has already copied error_msg into failMsg, so the checks below only pick the return
        // value. fastjson returns a numeric result as text, so it compares equal to "400006".
        if (r != null && NO_LIVE.equals(r.getString("result"))) {
            noHaveLiveUrl = r.getString("error_msg");
            return NO_LIVE;
        }
        // String.valueOf turns a missing msg into "null", so this test doesn't throw.
        if (r != null && String.valueOf(r.getString("msg")).contains("envokeKwaiFaceVerifyUrl")) {
            return r.toJSONString();
        }
        return "";
    }

    public void unBind() {
        // Removes only the token; the caption and the cover picture URL stay for the next account.
        prefs.edit().remove("token").commit();
        mUserName = "";
        mPushUrl = "";
    }

    public String getCaption() {
        return prefs.getString("caption", "");
    }

    public void saveCaption(String caption) {
        prefs.edit().putString("caption", caption).apply();
    }

    public String getImageUrl() {
        return prefs.getString("imageUrl", "");
    }

    public void saveImageUrl(String url) {
        prefs.edit().putString("imageUrl", url).apply();
    }

    /** Whether the answer says "result" 1; else failMsg tells why. */
    private boolean ok(JSONObject r) {
        // A missing result reads as 0 and fails.
        boolean ok = r != null && r.getIntValue("result") == 1;
        if (r != null && !ok) {
            failMsg = r.getString("error_msg");
        }
        return ok;
    }

    /** Posts the form to the platform; its answer, or null with failMsg set when it can't be had. */
    private JSONObject call(String path, String... params) {
        FormBody.Builder form = new FormBody.Builder().add("app_id", APP_ID);
        // params alternate name and value; an odd count throws here, before any request is sent.
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        // A new OkHttpClient is built for each request, and try-with-resources closes the
        // response. HTTP error codes are not checked, so an error body is parsed like any other.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(PLATFORM_URL + path).post(form.build()).build()).execute()) {
            return JSON.parseObject(response.body().string());
        } catch (Exception e) {
            // Any failure, in the network or in JSON parsing, ends here; String.valueOf keeps a
            // null message from throwing.
            failMsg = String.valueOf(e.getMessage());
            return null;
        }
    }
}
