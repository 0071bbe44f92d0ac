/*
 * Inflates the star360_editpassalert layout and exposes its views as public fields, so all
 * behaviour lives in the caller. The caller sets the head and info texts, hides or shows the rows
 * and attaches click listeners. Each of the three rows is reached through four fields: its row
 * view, label, text field and button. The dialog itself reads no input and checks nothing.
 */
package com.prirevia.prirevia360star.otherview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.prirevia.anywhere.R;

/**
 * Login password dialog with the current, new and confirm rows; the caller fills in the texts,
 * shows the rows it needs and wires the buttons.
 */
public class Star360EditPassAlert extends Dialog {
    /**
     * Every field is set once in the constructor by findViewById and is null if the layout has no
     * view with that id.
     */
    public TextView star360_editpassalert_head, star360_editpassalert_info, star360_editpassalert_yuanmimaLabel,
            star360_editpassalert_xinmimaLabel, star360_editpassalert_querenmimaLabel;
    public EditText star360_editpassalert_yuanmimaText, star360_editpassalert_xinmimaText, star360_editpassalert_querenmimaText;
    public Button star360_editpassalert_yuanmimaButton, star360_editpassalert_xinmimaButton, star360_editpassalert_querenmimaButton,
            star360_editpassalert_button_quren, star360_editpassalert_button_quxiao;
    public View star360_editpassalert_yuanmima, star360_editpassalert_xinmima, star360_editpassalert_querenmima;

    public Star360EditPassAlert(Context context, int themeResId) {
        super(context, themeResId);
        // The lookups below must follow setContentView, because before it the dialog has no
        // content to search and each field would come back null. themeResId is handed to Dialog as
        // the dialog's theme.
        setContentView(R.layout.star360_editpassalert);
        star360_editpassalert_head = findViewById(R.id.star360_editpassalert_head);
        star360_editpassalert_info = findViewById(R.id.star360_editpassalert_info);
        star360_editpassalert_yuanmima = findViewById(R.id.star360_editpassalert_yuanmima);
        star360_editpassalert_yuanmimaLabel = findViewById(R.id.star360_editpassalert_yuanmimaLabel);
        star360_editpassalert_yuanmimaText = findViewById(R.id.star360_editpassalert_yuanmimaText);
        star360_editpassalert_yuanmimaButton = findViewById(R.id.star360_editpassalert_yuanmimaButton);
        star360_editpassalert_xinmima = findViewById(R.id.star360_editpassalert_xinmima);
        star360_editpassalert_xinmimaLabel = findViewById(R.id.star360_editpassalert_xinmimaLabel);
        star360_editpassalert_xinmimaText = findViewById(R.id.star360_editpassalert_xinmimaText);
        star360_editpassalert_xinmimaButton = findViewById(R.id.star360_editpassalert_xinmimaButton);
        star360_editpassalert_querenmima = findViewById(R.id.star360_editpassalert_querenmima);
        star360_editpassalert_querenmimaLabel = findViewById(R.id.star360_editpassalert_querenmimaLabel);
        star360_editpassalert_querenmimaText = findViewById(R.id.star360_editpassalert_querenmimaText);
        star360_editpassalert_querenmimaButton = findViewById(R.id.star360_editpassalert_querenmimaButton);
        star360_editpassalert_button_quren = findViewById(R.id.star360_editpassalert_button_quren);
        star360_editpassalert_button_quxiao = findViewById(R.id.star360_editpassalert_button_quxiao);
    }
}
