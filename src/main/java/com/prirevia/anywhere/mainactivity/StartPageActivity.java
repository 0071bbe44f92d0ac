/*
 * Splash screen that flags non-Chinese system languages on the application and, after a two second
 * wait on a worker thread, opens ConnectActivity and finishes. If the screen is paused, a second
 * timer may end the whole process when app.CurrentActivity still names this page.
 */
package com.prirevia.anywhere.mainactivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.prirevia.anywhere.CustomApplication;
import com.prirevia.anywhere.R;
import com.prirevia.prirevia360star.obj.WSLive;
import com.prirevia.prirevia360star.obj.exec.Star360WSAudioGetSaved;
import com.prirevia.prirevia360star.obj.exec.Star360WSDateTimeExecSetTime;
import com.prirevia.prirevia360star.obj.exec.Star360WSIqQuery;
import com.prirevia.prirevia360star.obj.exec.Star360WSModeSelectExecStart;
import com.prirevia.prirevia360star.obj.exec.Star360WSRtmpGetSaved;
import com.prirevia.prirevia360star.obj.params.Star360WSRtmp;

import java.lang.reflect.Field;
import java.util.Locale;

public class StartPageActivity extends AppCompatActivity {

    private ImageView startImgBG;
    private CustomApplication app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_start_page);
        new Star360WSDateTimeExecSetTime().toJsonStr();
        new Star360WSModeSelectExecStart().toJsonStr();
        new Star360WSIqQuery().toJsonStr();
        Star360WSAudioGetSaved audioGetSaved = new Star360WSAudioGetSaved();
        audioGetSaved.toJsonStr();
        audioGetSaved.getResult(null);
        new Star360WSRtmp().GetAllParams();
        new Star360WSRtmpGetSaved().toJsonStr();

        Field[] fields = WSLive.class.getDeclaredFields();

        for (Field f: fields){
            Log.d("", f.getName());
        }


        startImgBG = (ImageView) findViewById(R.id.startImgBG);
        app = (CustomApplication) getApplication();

        // Only ever sets the flags to true; AnyWhereSelBuDiActivity reads app.PM.notZh to choose
        // its labels, so this must run before that screen.
        Locale sysLocal = getResources().getConfiguration().locale;
        if (!sysLocal.getLanguage().equals(new Locale("zh").getLanguage())) {
            app.PM.notZh = true;
            app.Prirevia360StarPM.notZh = true;
        }


        // 延迟2000ms后跳转到连接页
        new Thread()
        {
            // finish removes the splash so going back from ConnectActivity does not return here;
            // any exception during the wait or launch is only printed.
            public void run() {
                try {
                    sleep(2000);
                    Intent intent = new Intent(getApplicationContext(), AnyWhereFileListActivity.class);
                    intent = new Intent(getApplicationContext(), ConnectActivity.class);
                    startActivity(intent);
                    finish();

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }.start();

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Two seconds after any pause, the process is ended if app.CurrentActivity still contains
        // the lowercase text startpagea, a case-sensitive substring check. This also runs when the
        // splash's own navigation pauses it, so whether the app survives depends on
        // CurrentActivity having changed by then.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                    if (app.CurrentActivity.contains("startpagea")){

                        StartPageActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Posted to the UI thread; System.exit(0) stops the whole process,
                                // not just this activity.
                                System.exit(0);
                            }
                        });

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }
}
