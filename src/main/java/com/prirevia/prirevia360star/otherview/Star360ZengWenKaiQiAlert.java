/*
 * Inflates star360_zengwenkaiqiialert and exposes the head, info, a checkbox and separate no and
 * yes buttons as public fields. The dialog acts on nothing itself. The caller wires both buttons,
 * reads the checkbox when one is pressed and dismisses the dialog.
 */
package com.prirevia.prirevia360star.otherview;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.prirevia.anywhere.R;

/**
 * Yes/no prompt shown when stabilisation is turned on, with a "don't show again" box.
 */
public class Star360ZengWenKaiQiAlert extends Dialog {
    public TextView star360_zengwenkaiqiialert_head, star360_zengwenkaiqiialert_info;
    public CheckBox star360_zengwenkaiqiialert_checkbox;
    /**
     * Two buttons, unlike the single-button notices, so the caller can act differently on accept
     * and refuse.
     */
    public Button star360_zengwenkaiqiialert_button_no, star360_zengwenkaiqiialert_button_yes;

    public Star360ZengWenKaiQiAlert(Context context, int themeResId) {
        super(context, themeResId);
        // Views are looked up after setContentView, and each field is null if the layout lacks its
        // id.
        setContentView(R.layout.star360_zengwenkaiqiialert);
        star360_zengwenkaiqiialert_head = findViewById(R.id.star360_zengwenkaiqiialert_head);
        star360_zengwenkaiqiialert_info = findViewById(R.id.star360_zengwenkaiqiialert_info);
        star360_zengwenkaiqiialert_checkbox = findViewById(R.id.star360_zengwenkaiqiialert_checkbox);
        star360_zengwenkaiqiialert_button_no = findViewById(R.id.star360_zengwenkaiqiialert_button_no);
        star360_zengwenkaiqiialert_button_yes = findViewById(R.id.star360_zengwenkaiqiialert_button_yes);
    }
}
