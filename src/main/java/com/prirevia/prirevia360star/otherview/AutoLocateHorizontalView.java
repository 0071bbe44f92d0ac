/*
 * Adds nothing of its own: the two-argument constructor passes straight to
 * LiveModeAutoLocateHorizontalView, so a layout inflater can build this view from XML.
 */
package com.prirevia.prirevia360star.otherview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The snapping horizontal list of the playback screen; LiveModeAutoLocateHorizontalView holds its code.
 */
public class AutoLocateHorizontalView extends LiveModeAutoLocateHorizontalView {
    public AutoLocateHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
