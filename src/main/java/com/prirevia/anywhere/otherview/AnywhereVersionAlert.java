/*
 * Inflates the version-mismatch dialog in its constructor and exposes its texts, toggle and button
 * as fields for the caller to fill and wire.
 */
package com.prirevia.anywhere.otherview;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.prirevia.anywhere.R;

/**
 * Tells that the camera's interface version differs from the app's; radio is "don't show again".
 */
public class AnywhereVersionAlert extends Dialog {
    public TextView anywhere_versionalert_head;
    public TextView anywhere_versionalert_info;
    /**
     * Typed as CompoundButton, so the layout may use a radio button or a checkbox; the caller
     * reads its checked state.
     */
    public CompoundButton anywhere_versionalert_radio;
    public Button anywhere_versionalert_button;

    public AnywhereVersionAlert(Context context, int theme) {
        super(context, theme);
        // The layout must be set before the lookups, or each findViewById would return null.
        setContentView(R.layout.anywhere_versionalert);
        anywhere_versionalert_head = findViewById(R.id.anywhere_versionalert_head);
        anywhere_versionalert_info = findViewById(R.id.anywhere_versionalert_info);
        anywhere_versionalert_radio = findViewById(R.id.anywhere_versionalert_radio);
        anywhere_versionalert_button = findViewById(R.id.anywhere_versionalert_button);
    }
}
