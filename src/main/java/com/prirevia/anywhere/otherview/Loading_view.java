/*
 * A Dialog whose content view is the loading layout, set once in the constructor with the theme
 * the caller passes.
 */
package com.prirevia.anywhere.otherview;

import android.app.Dialog;
import android.content.Context;

import com.prirevia.anywhere.R;

/**
 * The loading dialog: one text, tv_load_dialog.
 */
public class Loading_view extends Dialog {
    public Loading_view(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_loading_view);
    }
}
