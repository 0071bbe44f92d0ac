/*
 * A Robolectric shadow named by class, since the GIF library's class is not in the Android SDK;
 * tests opt in through @Config(shadows = ...).
 */
package com.prirevia.prirevia360star;

import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The GIF library decodes in native code, which the JVM lacks: its views show resources as plain images. */
@Implements(className = "pl.droidsonroids.gif.GifViewUtils", isInAndroidSdk = false)
public class ShadowGifViewUtils {
    @Implementation
    protected static boolean setResource(ImageView view, boolean isSrc, int resId) {
        // Returning false reports the resource as not handled here.
        return false;
    }
}
