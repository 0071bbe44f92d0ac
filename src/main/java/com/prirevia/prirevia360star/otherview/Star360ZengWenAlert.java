/*
 * Inflates star360_zengwenalert and exposes its head, info text and one button as public fields.
 * The dialog sets no text and adds no listener, so a button the caller never wires does nothing.
 */
package com.prirevia.prirevia360star.otherview;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.prirevia.anywhere.R;

/**
 * Stabilisation notice; the caller fills in the texts and the button.
 */
public class Star360ZengWenAlert extends Dialog {
    public TextView star360_zengwenalert_head, star360_zengwenalert_info;
    public Button star360_zengwenalert_button;

    public Star360ZengWenAlert(Context context, int themeResId) {
        super(context, themeResId);
        // The lookups come after setContentView so they find the inflated views; themeResId goes
        // to Dialog as the theme.
        setContentView(R.layout.star360_zengwenalert);
        star360_zengwenalert_head = findViewById(R.id.star360_zengwenalert_head);
        star360_zengwenalert_info = findViewById(R.id.star360_zengwenalert_info);
        star360_zengwenalert_button = findViewById(R.id.star360_zengwenalert_button);
    }
}
