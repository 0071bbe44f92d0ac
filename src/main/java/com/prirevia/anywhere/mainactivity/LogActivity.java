/*
 * Shows CrashHandler.errorMsg followed by app.WSM.log in an EditText, filled once in onCreate,
 * with a back button that only finishes the activity.
 */
package com.prirevia.anywhere.mainactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.prirevia.anywhere.CustomApplication;
import com.prirevia.anywhere.R;
import com.prirevia.prirevia360star.tool.CrashHandler;

public class LogActivity extends AppCompatActivity {


    private EditText textViewLog;
    private Button anywhereLogBtnBack;
    private CustomApplication app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (CustomApplication) getApplication();
        setContentView(R.layout.activity_log);
        textViewLog = (EditText) findViewById(R.id.textViewLog);
        anywhereLogBtnBack = (Button) findViewById(R.id.anywhereLogBtnBack);
        anywhereLogBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Plain string concatenation, so a null field shows up as the text null; the content is a
        // snapshot and does not refresh while the screen is open.
        textViewLog.setText(CrashHandler.errorMsg + app.WSM.log);
    }

}
