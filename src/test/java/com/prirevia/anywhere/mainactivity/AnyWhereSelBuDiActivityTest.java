/*
 * Checks that AnyWhereSelBuDiActivity crops the picture passed in the static sourceImg and returns
 * the result through the same field. The test sets sourceImg before building the activity and
 * waits until the crop view holds that very bitmap. It then presses the apply button and expects
 * RESULT_OK, a finishing activity and a new bitmap.
 */
package com.prirevia.anywhere.mainactivity;

import static com.prirevia.anywhere.CameraRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;

import com.prirevia.anywhere.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AnyWhereSelBuDiActivityTest {
    @Test
    public void applyReturnsThePictureCroppedToTheCircle() throws Exception {
        Bitmap picked = Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888);
        AnyWhereSelBuDiActivity.sourceImg = picked;
        AnyWhereSelBuDiActivity a = Robolectric.buildActivity(AnyWhereSelBuDiActivity.class).setup().get();
        waitFor("the picture", () -> ReflectionHelpers.getField(a.findViewById(R.id.imageView2_sel_budi), "mPicture") == picked);
        a.findViewById(R.id.anywhereSZSelBtnYingYong).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Point size = new Point();
        a.getWindowManager().getDefaultDisplay().getRealSize(size);
        assertNotSame(picked, AnyWhereSelBuDiActivity.sourceImg);
        // The width is twice (half the real screen width minus 40). A 720-pixel-wide screen gives
        // 2 × (360 − 40) = 640.
        assertEquals(2 * (size.x / 2 - 40), AnyWhereSelBuDiActivity.sourceImg.getWidth());
    }
}
