/*
 * Shows a splash screen and marks the application's two parameter managers as non-Chinese when the
 * device language is not Chinese. After a two-second wait on a background thread, it opens
 * ConnectActivity and finishes itself. When paused, another background thread waits two seconds
 * and ends the whole process if the application's CurrentActivity string still contains
 * "startpagea".
 */
package com.prirevia.prirevia360star.mainactivity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.prirevia.anywhere.CustomApplication;
import com.prirevia.anywhere.R;
import com.prirevia.anywhere.mainactivity.AnyWhereFileListActivity;

import java.util.Locale;

public class StartPageActivity extends AppCompatActivity {


  private ImageView startImgBG;

  private CustomApplication app;

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.star360_activity_start_page);
    startImgBG = findViewById(R.id.startImgBG);

    app = (CustomApplication) getApplication();
    // Only language codes are compared, so every Chinese region variant counts as Chinese; the
    // flags are only ever set true here, never reset to false.
    if (!this.getResources().getConfiguration().locale.getLanguage().equals(new Locale("zh").getLanguage())){
      app.PM.notZh = true; // 非中文
      app.Prirevia360StarPM.notZh = true;
    }

    Thread timer = new Thread() {
      @Override
      public void run() {
        try {
          sleep(2000);
          Intent I = new Intent(StartPageActivity.this.getApplicationContext(), AnyWhereFileListActivity.class);
          Intent intent = new Intent(StartPageActivity.this.getApplicationContext(), ConnectActivity.class);
          startActivity(intent);
          finish();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    };

    timer.start();
  }


  @Override
  protected void onPause() {
    super.onPause();
    new Thread(new Runnable() {

      @Override
      public void run() {

        try {
          Thread.sleep(2000);
          // CurrentActivity is read from the shared application object and is not set anywhere in
          // this class.
          if(app.CurrentActivity.contains("startpagea")){
            runOnUiThread(new Runnable() {
              @Override
              public void run() {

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
