/*
 * Connects a Star360CSFragment to its inflated layout. The constructor looks up each view by id,
 * assigns it to the fragment's field and wires four buttons to the fragment's click methods;
 * unbind reverses all of it. The constructor must run after the layout exists, because every
 * lookup is required and fails when an id is absent or the view has another type. The four button
 * views are also kept here, so that unbind can still reach them to detach their listeners after
 * the fragment's fields are nulled.
 */
package com.prirevia.prirevia360star.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirevia.anywhere.R;

public class Star360CSFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null as its already-cleared marker.
   */
  private Star360CSFragment target;

  /**
   * Unbind nulls the fragment's button fields before it clears listeners, so it reaches the
   * buttons through these references.
   */
  private View zidongBaoGuangView;
  private View kuaiMenYouXianView;
  private View isoYouXianView;
  private View shouDongBaoGuangView;

  public Star360CSFragment_ViewBinding(final Star360CSFragment target, View source) {
    this.target = target;
    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given type.
    // The quoted text names the field in that error.
    target.star360CSEVMode = Utils.findRequiredViewAsType(source, R.id.star360CSEVMode, "field 'star360CSEVMode'", ConstraintLayout.class);
    target.star360CSEV = Utils.findRequiredViewAsType(source, R.id.star360CSEV, "field 'star360CSEV'", ConstraintLayout.class);
    target.star360CSISO2 = Utils.findRequiredViewAsType(source, R.id.star360CSISO2, "field 'star360CSISO2'", ConstraintLayout.class);
    target.star360CSKuaiMenSuDu2 = Utils.findRequiredViewAsType(source, R.id.star360CSKuaiMenSuDu2, "field 'star360CSKuaiMenSuDu2'", ConstraintLayout.class);
    target.star360CSLblEVMode = Utils.findRequiredViewAsType(source, R.id.star360CSLblEVMode, "field 'star360CSLblEVMode'", TextView.class);
    target.star360CSLblEV = Utils.findRequiredViewAsType(source, R.id.star360CSLblEV, "field 'star360CSLblEV'", TextView.class);
    target.star360CSLblISO = Utils.findRequiredViewAsType(source, R.id.star360CSLblISO, "field 'star360CSLblISO'", TextView.class);
    target.star360CSLblKuaiMenSuDu = Utils.findRequiredViewAsType(source, R.id.star360CSLblKuaiMenSuDu, "field 'star360CSLblKuaiMenSuDu'", TextView.class);
    // Looked up as a plain View first, so the same reference serves both the typed field and the
    // listener. The message names both the field and the method for the error.
    view = Utils.findRequiredView(source, R.id.star360CSEVModeZiDongBaoGuang, "field 'star360CSEVModeZiDongBaoGuang' and method 'onAnywhereCSEVModeZiDongBaoGuangClick'");
    target.star360CSEVModeZiDongBaoGuang = Utils.castView(view, R.id.star360CSEVModeZiDongBaoGuang, "field 'star360CSEVModeZiDongBaoGuang'", Button.class);
    zidongBaoGuangView = view;
    // The debouncing listener drops further clicks until a reset posted to the main thread runs,
    // so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnywhereCSEVModeZiDongBaoGuangClick(v);
      }
    });
    // Same pattern as the first button; only the id, field and handler differ.
    view = Utils.findRequiredView(source, R.id.star360CSEVModeKuaiMenYouXian, "field 'star360CSEVModeKuaiMenYouXian' and method 'onAnywhereCSEVModeKuaiMenYouXianClick'");
    target.star360CSEVModeKuaiMenYouXian = Utils.castView(view, R.id.star360CSEVModeKuaiMenYouXian, "field 'star360CSEVModeKuaiMenYouXian'", Button.class);
    kuaiMenYouXianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnywhereCSEVModeKuaiMenYouXianClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.star360CSEVModeISOYouXian, "field 'star360CSEVModeISOYouXian' and method 'onAnywhereCSEVModeISOYouXianClick'");
    target.star360CSEVModeISOYouXian = Utils.castView(view, R.id.star360CSEVModeISOYouXian, "field 'star360CSEVModeISOYouXian'", Button.class);
    isoYouXianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnywhereCSEVModeISOYouXianClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.star360CSEVModeShouDongBaoGuang, "field 'star360CSEVModeShouDongBaoGuang' and method 'onAnywhereCSEVModeShouDongBaoGuangClick'");
    target.star360CSEVModeShouDongBaoGuang = Utils.castView(view, R.id.star360CSEVModeShouDongBaoGuang, "field 'star360CSEVModeShouDongBaoGuang'", Button.class);
    shouDongBaoGuangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnywhereCSEVModeShouDongBaoGuangClick(v);
      }
    });
  }

  /**
   * Must be called once; a second call throws because target is already null.
   */
  @Override
  public void unbind() {
    Star360CSFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeat call fails at the check above instead of nulling
    // fields again.
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its layout is gone.
    target.star360CSEVMode = null;
    target.star360CSEV = null;
    target.star360CSISO2 = null;
    target.star360CSKuaiMenSuDu2 = null;
    target.star360CSLblEVMode = null;
    target.star360CSLblEV = null;
    target.star360CSLblISO = null;
    target.star360CSLblKuaiMenSuDu = null;
    target.star360CSEVModeZiDongBaoGuang = null;
    target.star360CSEVModeKuaiMenYouXian = null;
    target.star360CSEVModeISOYouXian = null;
    target.star360CSEVModeShouDongBaoGuang = null;

    // Removing the listeners drops each anonymous listener, and with it the fragment it reaches
    // through the captured target.
    zidongBaoGuangView.setOnClickListener(null);
    zidongBaoGuangView = null;
    kuaiMenYouXianView.setOnClickListener(null);
    kuaiMenYouXianView = null;
    isoYouXianView.setOnClickListener(null);
    isoYouXianView = null;
    shouDongBaoGuangView.setOnClickListener(null);
    shouDongBaoGuangView = null;
  }
}
