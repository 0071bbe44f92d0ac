/*
 * Binds views from an inflated layout onto fields of an AnywhereCSFragment and wires four buttons
 * to its click handlers, following the ButterKnife Unbinder contract. The constructor looks up
 * each view by resource id, failing if any view is absent or of the wrong type. It keeps the four
 * clickable views and attaches debouncing listeners that forward clicks to the fragment. unbind()
 * reverses this once: it nulls the fragment's fields, detaches the listeners and drops its own
 * references, and a second call throws.
 */
package com.prirevia.anywhere.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirevia.anywhere.R;

public class AnywhereCSFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a repeated unbind call is detected.
   */
  private AnywhereCSFragment target;

  /**
   * Each of these four view fields is kept only so unbind() can remove the click listener from the
   * same view it was set on.
   */
  private View zidongBaoGuangView;
  private View kuaiMenYouXianView;
  private View isoYouXianView;
  private View shouDongBaoGuangView;

  public AnywhereCSFragment_ViewBinding(final AnywhereCSFragment target, View source) {
    this.target = target;

    View view;
    // Each description string names the field, so a missing or mistyped view produces an error
    // that identifies which field failed.
    target.anywhereCSEVMode = Utils.findRequiredViewAsType(source, R.id.anywhereCSEVMode, "field 'anywhereCSEVMode'", ConstraintLayout.class);
    target.anywhereCSEV = Utils.findRequiredViewAsType(source, R.id.anywhereCSEV, "field 'anywhereCSEV'", ConstraintLayout.class);
    target.anywhereCSISO2 = Utils.findRequiredViewAsType(source, R.id.anywhereCSISO2, "field 'anywhereCSISO2'", ConstraintLayout.class);
    target.anywhereCSKuaiMenSuDu2 = Utils.findRequiredViewAsType(source, R.id.anywhereCSKuaiMenSuDu2, "field 'anywhereCSKuaiMenSuDu2'", ConstraintLayout.class);
    target.anywhereCSLblEVMode = Utils.findRequiredViewAsType(source, R.id.anywhereCSLblEVMode, "field 'anywhereCSLblEVMode'", TextView.class);
    target.anywhereCSLblEV = Utils.findRequiredViewAsType(source, R.id.anywhereCSLblEV, "field 'anywhereCSLblEV'", TextView.class);
    target.anywhereCSLblISO = Utils.findRequiredViewAsType(source, R.id.anywhereCSLblISO, "field 'anywhereCSLblISO'", TextView.class);
    target.anywhereCSLblKuaiMenSuDu = Utils.findRequiredViewAsType(source, R.id.anywhereCSLblKuaiMenSuDu, "field 'anywhereCSLblKuaiMenSuDu'", TextView.class);
    // Looked up as a plain View first, so one reference serves both the cast into the Button field
    // and the listener registration.
    view = Utils.findRequiredView(source, R.id.anywhereCSEVModeZiDongBaoGuang, "field 'anywhereCSEVModeZiDongBaoGuang' and method 'onAnywhereCSEVModeZiDongBaoGuangClick'");
    target.anywhereCSEVModeZiDongBaoGuang = Utils.castView(view, R.id.anywhereCSEVModeZiDongBaoGuang, "field 'anywhereCSEVModeZiDongBaoGuang'", Button.class);
    zidongBaoGuangView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, which hands
    // the clicked view to the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAnywhereCSEVModeZiDongBaoGuangClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.anywhereCSEVModeKuaiMenYouXian, "field 'anywhereCSEVModeKuaiMenYouXian' and method 'onAnywhereCSEVModeKuaiMenYouXianClick'");
    target.anywhereCSEVModeKuaiMenYouXian = Utils.castView(view, R.id.anywhereCSEVModeKuaiMenYouXian, "field 'anywhereCSEVModeKuaiMenYouXian'", Button.class);
    kuaiMenYouXianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAnywhereCSEVModeKuaiMenYouXianClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.anywhereCSEVModeISOYouXian, "field 'anywhereCSEVModeISOYouXian' and method 'onAnywhereCSEVModeISOYouXianClick'");
    target.anywhereCSEVModeISOYouXian = Utils.castView(view, R.id.anywhereCSEVModeISOYouXian, "field 'anywhereCSEVModeISOYouXian'", Button.class);
    isoYouXianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAnywhereCSEVModeISOYouXianClick(clickedView);
      }
    });
    // Registered last, but unbind() clears this view together with the other three, so all four
    // must be assigned here for unbind to succeed.
    view = Utils.findRequiredView(source, R.id.anywhereCSEVModeShouDongBaoGuang, "field 'anywhereCSEVModeShouDongBaoGuang' and method 'onAnywhereCSEVModeShouDongBaoGuangClick'");
    target.anywhereCSEVModeShouDongBaoGuang = Utils.castView(view, R.id.anywhereCSEVModeShouDongBaoGuang, "field 'anywhereCSEVModeShouDongBaoGuang'", Button.class);
    shouDongBaoGuangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAnywhereCSEVModeShouDongBaoGuangClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AnywhereCSFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws here instead of
    // resetting fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so this binding stops holding the fragment even though the
    // local copy is used below.
    this.target = null;

    // Releases the fragment's view references so the fragment no longer keeps the old view
    // hierarchy alive.
    target.anywhereCSEVMode = null;
    target.anywhereCSEV = null;
    target.anywhereCSISO2 = null;
    target.anywhereCSKuaiMenSuDu2 = null;
    target.anywhereCSLblEVMode = null;
    target.anywhereCSLblEV = null;
    target.anywhereCSLblISO = null;
    target.anywhereCSLblKuaiMenSuDu = null;
    target.anywhereCSEVModeZiDongBaoGuang = null;
    target.anywhereCSEVModeKuaiMenYouXian = null;
    target.anywhereCSEVModeISOYouXian = null;
    target.anywhereCSEVModeShouDongBaoGuang = null;

    // Each listener captures the constructor's target parameter, so removing it breaks the
    // reference from the view back to the fragment.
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
