/*
 * Fills the log field once, in onCreate, from two shared sources. Text logged after the screen
 * opens appears only when it is opened again.
 */
package com.prirevia.prirevia360star.mainactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.prirevia.anywhere.CustomApplication;
import com.prirevia.anywhere.R;
import com.prirevia.prirevia360star.tool.CrashHandler;

/**
 * Shows the crash text followed by the Prirevia360StarWSM log in an editable, scrollable field.
 */
public class LogActivity extends AppCompatActivity {
    private EditText textViewLog;
    private Button star360LogBtnBack;
    private CustomApplication app;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed to reach Prirevia360StarWSM; throws ClassCastException for any other Application
        // class.
        app = (CustomApplication) getApplication();
        setContentView(R.layout.star360_activity_log);

        textViewLog = (EditText) findViewById(R.id.textViewLog);

        star360LogBtnBack = (Button) findViewById(R.id.star360LogBtnBack);
        star360LogBtnBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LogActivity.this.finish();
            }
        });

        // The two parts are joined with no separator, so they run together unless errorMsg ends
        // with a line break.
        textViewLog.setText(CrashHandler.errorMsg + app.Prirevia360StarWSM.log);
    }
}
