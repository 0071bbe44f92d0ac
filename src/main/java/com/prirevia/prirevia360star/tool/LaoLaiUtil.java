/*
 * checkList blocks on the network, so it runs off the main thread. Its result is stored in the
 * "laolai" preferences, which getLastTime, checkListNotGet and inList read back later without the
 * network. lockCam always throws an IOException.
 */
package com.prirevia.prirevia360star.tool;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * List check of camera serials. checkList fetches the list (one serial a line) from the list
 * server, set by the setting prirevia.list.url, and keeps it with the time it was fetched; a
 * failed fetch sets networkError and keeps the last list.
 */
public class LaoLaiUtil {
    public static final String LIST_URL = System.getProperty("prirevia.list.url", "YOUR_LIST_SERVER_URL");
    /**
     * Set by each checkList call and only by it; false until the first failure.
     */
    public boolean networkError;
    private final SharedPreferences prefs;

    public LaoLaiUtil(Context context) {
        prefs = context.getSharedPreferences("laolai", Context.MODE_PRIVATE);
    }

    public void checkList() {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(LIST_URL).build()).execute()) {
            if (!response.isSuccessful()) {
                // A non-2xx answer goes to the catch, so the stored list and time stay as they
                // were.
                throw new IOException("list server: " + response.code());
            }
            String list = response.body().string();
            // The time is local time stored as text; getLastTime returns it unchanged.
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            // apply writes in the background, but reads through the same SharedPreferences object
            // see the new values at once.
            prefs.edit().putString("list", list).putString("time", time).apply();
            networkError = false;
        } catch (Exception e) {
            networkError = true;
        }
    }

    public String getLastTime() {
        return prefs.getString("time", "");
    }

    // false while no list has ever been fetched
    public boolean checkListNotGet() {
        return !getLastTime().isEmpty();
    }

    public boolean inList(String sn) {
        // The list is split on any run of whitespace, and the serial must match a whole token
        // exactly, case included.
        return sn != null && Arrays.asList(prefs.getString("list", "").split("\\s+")).contains(sn);
    }

    // Locking a listed camera over its SSH port needs an SSH client, which this build lacks.
    public void lockCam(String ip, int sshPort) throws IOException {
        throw new IOException("no SSH client to lock " + ip + ":" + sshPort);
    }
}
