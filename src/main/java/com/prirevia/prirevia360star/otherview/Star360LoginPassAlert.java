/*
 * Exposes the AnywhereLoginPassAlert views under star360 field names and adds no behaviour.
 */
package com.prirevia.prirevia360star.otherview;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.prirevia.anywhere.otherview.AnywhereLoginPassAlert;

/**
 * The anywhere password dialog under the field names of the older 360 connect screen.
 */
public class Star360LoginPassAlert extends AnywhereLoginPassAlert {
    /**
     * Field initialisers run after super(context, theme) returns, so each field copies the
     * parent's matching field as it stands then. If the parent later replaces its field, this copy
     * still points at the old view.
     */
    public EditText star360_loginpassalert_text = anywhere_loginpassalert_text;
    public Button star360_loginpassalert_text_button = anywhere_loginpassalert_text_button;
    public TextView star360_loginpassalert_head = anywhere_loginpassalert_head;
    public TextView star360_loginpassalert_info = anywhere_loginpassalert_info;
    public Button star360_loginpassalert_button = anywhere_loginpassalert_button;

    public Star360LoginPassAlert(Context context, int theme) {
        super(context, theme);
    }
}
