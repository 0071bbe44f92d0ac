/*
 * Drives the CS tab through its exposure and white-balance controls and checks what each click,
 * wheel pick or typed value leaves under the "iq" key. Every test first calls open, which opens
 * the tab and copies the fragment's private lock into the inherited lock field. kept returns the
 * "iq" object once its predicate holds, so each step waits for the previous save before acting
 * again.
 */
package com.prirevia.prirevia360star.fragment;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.prirevia.anywhere.R;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class Star360CSFragmentTest extends Star360TabTest {
    private Star360CSFragment cs;

    private void open() {
        cs = tab(R.id.star360MainTabBtnCS, "cs");
        lock = ReflectionHelpers.getField(cs, "lock");
    }

    @Test
    public void shutterPriorityMode() {
        open();
        cs.star360CSEVModeKuaiMenYouXian.performClick();
        // A pinned shutter shows as min equal to max, so the predicate waits on that pair rather
        // than on a mode field.
        JSONObject iq = kept("iq", q -> q.getIntValue("exposure_shutter_min") == q.getIntValue("exposure_shutter_max"));
        assertEquals(100, iq.getIntValue("exposure_iso_min"));
    }

    @Test
    public void manualEvIsoShutter() {
        open();
        cs.star360CSEVModeShouDongBaoGuang.performClick();
        kept("iq", q -> q.getIntValue("exposure_iso_min") == q.getIntValue("exposure_iso_max"));
        pick(cs.wheelviewAnyWhereEV, 7);
        // The expected EV is read from the fragment's EVListValue at the same index 7, so it
        // follows whatever that list holds.
        kept("iq", q -> q.getIntValue("exposure_ev") == cs.EVListValue.get(7));
        pick(cs.wheelviewAnyWhereISO, 3);
        kept("iq", q -> q.getIntValue("exposure_iso_min") == cs.ISOListValue.get(3));
        pick(cs.wheelviewAnyWhereKM, 2);
        kept("iq", q -> q.getIntValue("exposure_shutter_min") == cs.KMListValue.get(2));
    }

    @Test
    public void whiteBalancePresetAndCustomK() {
        open();
        cs.star360CSBaiPingHengRiguang.performClick();
        kept("iq", q -> q.getIntValue("whitebalance_colortemp_min") == 4800);
        cs.star360CSBaiPingHengShowdong.performClick();
        type(cs::keyBoardShow, cs::keyBoardHide, cs.star360CSBaiPingHengZiDingYiText, "5500");
        kept("iq", q -> q.getIntValue("whitebalance_colortemp_min") == 5500 && q.getIntValue("whitebalance_colortemp_max") == 5500);
    }

    @Test
    public void resetGoesBackToAuto() {
        open();
        cs.star360CSEVModeShouDongBaoGuang.performClick();
        kept("iq", q -> q.getIntValue("exposure_iso_min") == q.getIntValue("exposure_iso_max"));
        cs.star360CSBtnReset.performClick();
        // Reset is recognised by three literal fields at once, and the EV is then compared with
        // entry 5 of EVListValue instead of a fixed number.
        JSONObject iq = kept("iq", q -> q.getIntValue("whitebalance_colortemp_max") == 10000 && q.getIntValue("exposure_iso_min") == 100 && q.getIntValue("exposure_shutter_min") == 125);
        assertEquals((int) cs.EVListValue.get(5), iq.getIntValue("exposure_ev"));
    }
}
