/*
 * Checks the photo tab's capture settings: mode, JPEG or DNG format, stitching, resolution, burst
 * interval, stabilisation, sharpness, and the PPS and GPS sync options. Capture settings are saved
 * in the "config" object under a "jpeg" or "dng" child, and jpeg narrows kept to the JPEG one.
 * open shares the photo fragment's lock with the base class. Two tests set model to "EF2361"
 * before opening the tab, and one stores a photo and GPS setup first to see it shown.
 */
package com.prirevia.prirevia360star.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.prirevia.anywhere.R;
import com.prirevia.prirevia360star.obj.WSPhoto;
import com.prirevia.prirevia360star.obj.WSSetGPSConfig;

import org.junit.Test;

public class Star360JcPhotoFragmentTest extends Star360TabTest {
    private Star360JcPhotoFragment photo;

    private void open() {
        photo = tab(R.id.star360MainBtnPhoto, "photo");
        lock = photo.lock;
    }

    private JSONObject jpeg(java.util.function.Predicate<JSONObject> done) {
        // The null check comes first, so a config holding only a dng child makes the predicate
        // false instead of handing null to done; the child is read again for the return value.
        return kept("config", c -> c.getJSONObject("jpeg") != null && done.test(c.getJSONObject("jpeg"))).getJSONObject("jpeg");
    }

    @Test
    public void modeFormatStitchingResolution() {
        open();
        photo.star360PhotoMoShiPhoto.performClick();
        photo.star360PhotoTuXiangGeShiJPEG.performClick();
        photo.star360PhotoJiNeiPinJieKaiqi.performClick();
        jpeg(j -> j.getBooleanValue("stitching"));
        photo.star360PhotoFenBianLv6K.performClick();
        // 6K is awaited by its width 6400, then height 3200 and num 1 are read from the same
        // object, num 1 going with the single-photo mode clicked above.
        JSONObject j = jpeg(x -> x.getIntValue("w") == 6400);
        assertEquals(3200, j.getIntValue("h"));
        assertEquals(1, j.getIntValue("num"));
        photo.star360PhotoTuXiangGeShiDNG.performClick();
        // After switching to DNG the settings sit in a dng child whose stitching reads false,
        // although stitching was turned on for JPEG.
        kept("config", c -> c.getJSONObject("dng") != null && !c.getJSONObject("dng").getBooleanValue("stitching"));
    }

    @Test
    public void burstInterval() {
        open();
        photo.star360PhotoMoShiAutop.performClick();
        // The Autop mode shows as num 0.
        jpeg(x -> x.getIntValue("num") == 0);
        pick(photo.mWheelView2, 2);
        // The expected fps comes from nowPSJGListValue at the same index 2, so it tracks that
        // list.
        jpeg(x -> x.getIntValue("fps") == photo.nowPSJGListValue.get(2));
        photo.star360PhotoTuXiangGeShiDNG.performClick();
        pick(photo.mWheelView2, 3); // "60s", one a minute
        // For DNG, position 3 is checked against the literal -60, a negative fps, not against the
        // list.
        kept("config", c -> c.getJSONObject("dng") != null && c.getJSONObject("dng").getIntValue("fps") == -60);
    }

    @Test
    public void stabilisationAndSharpness() {
        open();
        photo.star360PhotoMixSteadyKaiqi.performClick();
        jpeg(x -> x.getBooleanValue("stabilization"));
        photo.star360PhotoSharpnessKaiqi.performClick();
        kept("image_capture_image_param", p -> p.getIntValue("sharpness") == 1);
    }

    @Test
    public void ppsAndGpsSyncBackward() {
        model = "EF2361";
        open();
        photo.star360PhotoPPSKaiqi.performClick();
        kept("gps_enable", g -> g.getBooleanValue("enable"));
        // PPS is read straight from the camera stub's state, while the same click is awaited
        // through gps_enable.
        assertTrue(cam.state("pps_enable").getBooleanValue("enable"));
        photo.star360PhotoTongBuFangXiangHou.performClick();
        kept("gps_config", g -> g.getIntValue("sync_mode") == -1);
    }

    @Test
    public void savedValuesShowOnOpen() {
        model = "EF2361";
        WSPhoto saved = new WSPhoto();
        saved.setType("jpeg");
        saved.setTemplate("builtin_template_1");
        saved.setStitching(true);
        saved.setW(6400);
        saved.setH(3200);
        saved.setNum(0);
        saved.setBurst(1);
        saved.setFps(30);
        saved.setStabilization(true);
        // The stored values are what open must show: num 0 as the Autop button, width 6400 as 6K,
        // stabilisation on, and sync_mode -1 as the backward button.
        app.Prirevia360StarPM.setPhoto(saved);
        WSSetGPSConfig gps = new WSSetGPSConfig();
        gps.getParams().setBaudrate(9600);
        gps.getParams().setSync_mode(-1);
        app.Prirevia360StarPM.setGPSConfig(gps);
        open();
        waitUntil(() -> photo.star360PhotoMoShiAutop.isSelected());
        assertTrue(photo.star360PhotoFenBianLv6K.isSelected());
        assertTrue(photo.star360PhotoMixSteadyKaiqi.isSelected());
        assertTrue(photo.star360PhotoTongBuFangXiangHou.isSelected());
        // The fragment's field must be the very view with that id in its own layout.
        assertEquals(photo.star360PhotoLblPaiSheChangJing, photo.getView().findViewById(R.id.star360PhotoLblPaiSheChangJing));
    }
}
