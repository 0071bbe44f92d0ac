/*
 * Connects the VR playback activity's layout views to its fields and click handlers, and releases
 * them on unbind. The constructor finds each view by id under a root, casts it to the field type
 * and assigns it to the target. Nine buttons also get a debouncing listener that calls the
 * matching handler on the activity, and each is kept in a private field so unbind can detach it.
 * unbind may be called once; it nulls the sixteen target fields, then clears the nine listeners.
 */
package com.prirevia.anywhere.mainactivity;

import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirevia.anywhere.R;
import com.prirevia.anywhere.otherview.AutoLocateHorizontalView;

public class AnyWhereHuiKanVrPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind nulls it, and a null value is how a repeated unbind is detected.
   */
  private AnyWhereHuiKanVrPlayerActivity target;

  /**
   * One private field per view that has a click listener. The seven views bound only as fields
   * have none, since unbind just nulls them on the target.
   */
  private View viewFanhui;

  private View viewXiangce;

  private View viewLeft;

  private View viewRight;

  private View viewBofang1;

  private View viewBofang2;

  private View viewVr1;

  private View viewVr2;

  private View viewShanchu;

  /**
   * Looks views up from the window's decor view, so it is valid only once the activity's content
   * view is in place. A missing id throws IllegalStateException.
   */
  public AnyWhereHuiKanVrPlayerActivity_ViewBinding(AnyWhereHuiKanVrPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnyWhereHuiKanVrPlayerActivity_ViewBinding(final AnyWhereHuiKanVrPlayerActivity target,
      View source) {
    // The target is stored before any lookup so the instance is usable by unbind once construction
    // completes. If any lookup throws, the views assigned before it remain on the target.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.anywhereHuiKanVrPlayerFanhui, "field 'anywhereHuiKanVrPlayerFanhui' and method 'onAnywhereHuiKanVrPlayerFanhuiClick'");
    target.anywhereHuiKanVrPlayerFanhui = Utils.castView(view, R.id.anywhereHuiKanVrPlayerFanhui, "field 'anywhereHuiKanVrPlayerFanhui'", Button.class);
    viewFanhui = view;
    // The click is forwarded only if the shared debounce flag is enabled. That flag is re-enabled
    // by a post to the main thread, so taps on two of these buttons within one main-thread turn
    // deliver just the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnywhereHuiKanVrPlayerFanhuiClick(v);
      }
    });
    // A plain field with no handler, found and type-checked in one step.
    target.anywhereHuiKanVrPlayerMingcheng = Utils.findRequiredViewAsType(source, R.id.anywhereHuiKanVrPlayerMingcheng, "field 'anywhereHuiKanVrPlayerMingcheng'", TextView.class);
    view = Utils.findRequiredView(source, R.id.anywhereHuiKanVrPlayerXiangce, "field 'anywhereHuiKanVrPlayerXiangce' and method 'onAnywhereHuiKanVrPlayerXiangceClick'");
    target.anywhereHuiKanVrPlayerXiangce = Utils.castView(view, R.id.anywhereHuiKanVrPlayerXiangce, "field 'anywhereHuiKanVrPlayerXiangce'", Button.class);
    viewXiangce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnywhereHuiKanVrPlayerXiangceClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.anywhereHuiKanVrPlayerLeft, "field 'anywhereHuiKanVrPlayerLeft' and method 'onAnywhereHuiKanVrPlayerLeftClick'");
    target.anywhereHuiKanVrPlayerLeft = Utils.castView(view, R.id.anywhereHuiKanVrPlayerLeft, "field 'anywhereHuiKanVrPlayerLeft'", Button.class);
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnywhereHuiKanVrPlayerLeftClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.anywhereHuiKanVrPlayerRight, "field 'anywhereHuiKanVrPlayerRight' and method 'onAnywhereHuiKanVrPlayerRightClick'");
    target.anywhereHuiKanVrPlayerRight = Utils.castView(view, R.id.anywhereHuiKanVrPlayerRight, "field 'anywhereHuiKanVrPlayerRight'", Button.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnywhereHuiKanVrPlayerRightClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.anywhereHuiKanVrPlayerBofang1, "field 'anywhereHuiKanVrPlayerBofang1' and method 'onAnywhereHuiKanVrPlayerBofang1Click'");
    target.anywhereHuiKanVrPlayerBofang1 = Utils.castView(view, R.id.anywhereHuiKanVrPlayerBofang1, "field 'anywhereHuiKanVrPlayerBofang1'", Button.class);
    viewBofang1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnywhereHuiKanVrPlayerBofang1Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.anywhereHuiKanVrPlayerBofang2, "field 'anywhereHuiKanVrPlayerBofang2' and method 'onAnywhereHuiKanVrPlayerBofang2Click'");
    target.anywhereHuiKanVrPlayerBofang2 = Utils.castView(view, R.id.anywhereHuiKanVrPlayerBofang2, "field 'anywhereHuiKanVrPlayerBofang2'", Button.class);
    viewBofang2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnywhereHuiKanVrPlayerBofang2Click(v);
      }
    });
    // The seek bar is only assigned here. Any change listener for it is not set by this binding.
    target.anywhereHuiKanVrPlayerseekBar = Utils.findRequiredViewAsType(source, R.id.anywhereHuiKanVrPlayerseekBar, "field 'anywhereHuiKanVrPlayerseekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.anywhereHuiKanVrPlayerVr1, "field 'anywhereHuiKanVrPlayerVr1' and method 'onAnywhereHuiKanVrPlayerVr1Click'");
    target.anywhereHuiKanVrPlayerVr1 = Utils.castView(view, R.id.anywhereHuiKanVrPlayerVr1, "field 'anywhereHuiKanVrPlayerVr1'", Button.class);
    viewVr1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnywhereHuiKanVrPlayerVr1Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.anywhereHuiKanVrPlayerVr2, "field 'anywhereHuiKanVrPlayerVr2' and method 'onAnywhereHuiKanVrPlayerVr2Click'");
    target.anywhereHuiKanVrPlayerVr2 = Utils.castView(view, R.id.anywhereHuiKanVrPlayerVr2, "field 'anywhereHuiKanVrPlayerVr2'", Button.class);
    viewVr2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnywhereHuiKanVrPlayerVr2Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.anywhereHuiKanVrPlayerShanchu, "field 'anywhereHuiKanVrPlayerShanchu' and method 'onAnywhereHuiKanVrPlayerShanchuClick'");
    target.anywhereHuiKanVrPlayerShanchu = Utils.castView(view, R.id.anywhereHuiKanVrPlayerShanchu, "field 'anywhereHuiKanVrPlayerShanchu'", Button.class);
    viewShanchu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnywhereHuiKanVrPlayerShanchuClick(v);
      }
    });
    // The field name and the layout id differ here, so renaming either one means updating this
    // lookup to keep the pair matched.
    target.autopHorizontalView = Utils.findRequiredViewAsType(source, R.id.auto_locate_horizontal_view, "field 'autopHorizontalView'", AutoLocateHorizontalView.class);
    target.anywhereHuiKanVrPlayerBottom1 = Utils.findRequiredViewAsType(source, R.id.anywhereHuiKanVrPlayerBottom1, "field 'anywhereHuiKanVrPlayerBottom1'", ConstraintLayout.class);
    target.anywhereHuiKanVrPlayerBottom2 = Utils.findRequiredViewAsType(source, R.id.anywhereHuiKanVrPlayerBottom2, "field 'anywhereHuiKanVrPlayerBottom2'", ConstraintLayout.class);
    target.anywhereHuiKanVrPlayerTiShi = Utils.findRequiredViewAsType(source, R.id.anywhereHuiKanVrPlayerTiShi, "field 'anywhereHuiKanVrPlayerTiShi'", TextView.class);
    // Only the view reference is bound. Its renderer and lifecycle are left to the activity, and
    // unbind just drops the field.
    target.anywhereHuiKanVrPlayerGlView = Utils.findRequiredViewAsType(source, R.id.anywhereHuiKanVrPlayerGlView, "field 'anywhereHuiKanVrPlayerGlView'", GLSurfaceView.class);
  }

  @Override
  public void unbind() {
    // this.target is cleared before any other step, so a second unbind fails fast with
    // IllegalStateException rather than calling setOnClickListener on private fields that are
    // already null.
    AnyWhereHuiKanVrPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All sixteen fields set by the constructor are nulled, including the seven that never had
    // listeners.
    target.anywhereHuiKanVrPlayerFanhui = null;
    target.anywhereHuiKanVrPlayerMingcheng = null;
    target.anywhereHuiKanVrPlayerXiangce = null;
    target.anywhereHuiKanVrPlayerLeft = null;
    target.anywhereHuiKanVrPlayerRight = null;
    target.anywhereHuiKanVrPlayerBofang1 = null;
    target.anywhereHuiKanVrPlayerBofang2 = null;
    target.anywhereHuiKanVrPlayerseekBar = null;
    target.anywhereHuiKanVrPlayerVr1 = null;
    target.anywhereHuiKanVrPlayerVr2 = null;
    target.anywhereHuiKanVrPlayerShanchu = null;
    target.autopHorizontalView = null;
    target.anywhereHuiKanVrPlayerBottom1 = null;
    target.anywhereHuiKanVrPlayerBottom2 = null;
    target.anywhereHuiKanVrPlayerTiShi = null;
    target.anywhereHuiKanVrPlayerGlView = null;

    // Each listener holds the activity through its captured target, so it is detached before the
    // private reference is dropped.
    viewFanhui.setOnClickListener(null);
    viewFanhui = null;
    viewXiangce.setOnClickListener(null);
    viewXiangce = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewBofang1.setOnClickListener(null);
    viewBofang1 = null;
    viewBofang2.setOnClickListener(null);
    viewBofang2 = null;
    viewVr1.setOnClickListener(null);
    viewVr1 = null;
    viewVr2.setOnClickListener(null);
    viewVr2 = null;
    viewShanchu.setOnClickListener(null);
    viewShanchu = null;
  }
}
