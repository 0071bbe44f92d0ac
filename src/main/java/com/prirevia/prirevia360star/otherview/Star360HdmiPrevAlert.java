/*
 * Inflates star360_hdminprevalert and hands its head, info, checkbox and single button to the
 * caller through public fields. The dialog reads nothing itself, so storing the checkbox choice
 * and dismissing on the button are left to the caller.
 */
package com.prirevia.prirevia360star.otherview;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.prirevia.anywhere.R;

/**
 * Notice that HDMI preview is off at 8K 30 fps, with a "don't show again" box.
 */
public class Star360HdmiPrevAlert extends Dialog {
    public TextView star360_hdminprevalert_head, star360_hdminprevalert_info;
    public CheckBox star360_hdminprevalert_checkbox;
    public Button star360_hdminprevalert_button_yes;

    public Star360HdmiPrevAlert(Context context, int themeResId) {
        super(context, themeResId);
        // The views are looked up only after setContentView, so they are found in the inflated
        // layout.
        setContentView(R.layout.star360_hdminprevalert);
        star360_hdminprevalert_head = findViewById(R.id.star360_hdminprevalert_head);
        star360_hdminprevalert_info = findViewById(R.id.star360_hdminprevalert_info);
        star360_hdminprevalert_checkbox = findViewById(R.id.star360_hdminprevalert_checkbox);
        star360_hdminprevalert_button_yes = findViewById(R.id.star360_hdminprevalert_button_yes);
    }
}
