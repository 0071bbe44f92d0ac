/*
 * Exposes the AnywhereVersionAlert views under star360 field names and adds no behaviour.
 */
package com.prirevia.prirevia360star.otherview;

import android.content.Context;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.prirevia.anywhere.otherview.AnywhereVersionAlert;

/**
 * The anywhere version notice under the field names of the older 360 connect screen.
 */
public class Star360VersionAlert extends AnywhereVersionAlert {
    /**
     * These are copied from the parent's fields once super(context, theme) has returned. They are
     * not updated if the parent reassigns its fields afterwards.
     */
    public TextView star360_versionalert_head = anywhere_versionalert_head;
    public TextView star360_versionalert_info = anywhere_versionalert_info;
    public CompoundButton star360_versionalert_radio = anywhere_versionalert_radio;
    public Button star360_versionalert_button = anywhere_versionalert_button;

    public Star360VersionAlert(Context context, int theme) {
        super(context, theme);
    }
}
