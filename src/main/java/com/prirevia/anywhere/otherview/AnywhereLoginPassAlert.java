/*
 * Builds the password dialog from its layout and exposes its views as public fields, so the caller
 * fills in the texts and sets the listeners; nothing is wired here.
 */
package com.prirevia.anywhere.otherview;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.prirevia.anywhere.R;

/**
 * Asks for the camera's connection password; text_button shows or hides it.
 */
public class AnywhereLoginPassAlert extends Dialog {
    /**
     * Holds the typed password; reading it and toggling its masking are left to the caller.
     */
    public EditText anywhere_loginpassalert_text;
    public Button anywhere_loginpassalert_text_button;
    public TextView anywhere_loginpassalert_head;
    public TextView anywhere_loginpassalert_info;
    public Button anywhere_loginpassalert_button;

    public AnywhereLoginPassAlert(Context context, int theme) {
        super(context, theme);
        // The content view is set in the constructor, so every lookup below returns a view only if
        // the layout has that id.
        setContentView(R.layout.anywhere_loginpassalert);
        anywhere_loginpassalert_text = findViewById(R.id.anywhere_loginpassalert_text);
        anywhere_loginpassalert_text_button = findViewById(R.id.anywhere_loginpassalert_text_button);
        anywhere_loginpassalert_head = findViewById(R.id.anywhere_loginpassalert_head);
        anywhere_loginpassalert_info = findViewById(R.id.anywhere_loginpassalert_info);
        anywhere_loginpassalert_button = findViewById(R.id.anywhere_loginpassalert_button);
    }
}
