/*
 * Binds Star360HuiKanVrPlayerActivity's views to its fields and click handlers through
 * ButterKnife, and reverses that in unbind. Nine buttons get both an activity field and a
 * debouncing click listener that calls the matching onAnywhereHuiKanVrPlayer...Click method. The
 * other seven views are only looked up and cast: the name text, seek bar,
 * AutoLocateHorizontalView, two bottom layouts, hint text and GLSurfaceView. Construction must
 * finish before unbind, and unbind may run only once.
 */
package com.prirevia.prirevia360star.mainactivity;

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
import com.prirevia.prirevia360star.otherview.AutoLocateHorizontalView;

public class Star360HuiKanVrPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind clears it and uses that null to reject a second call.
   */
  private Star360HuiKanVrPlayerActivity target;

  /**
   * Kept only so unbind can remove click listeners. There is one such field per button that has a
   * handler, each assigned right after that button's lookup.
   */
  private View view2131493183;

  private View view2131493194;

  private View view2131493193;

  private View view2131493192;

  private View view2131493190;

  private View view2131493191;

  private View view2131493200;

  private View view2131493199;

  private View view2131493198;

  public Star360HuiKanVrPlayerActivity_ViewBinding(Star360HuiKanVrPlayerActivity target) {
    // Searches the window's decor view, so call it only after the activity has set its content
    // view; otherwise the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required id must exist under source with the declared class. findRequiredView throws
   * IllegalStateException naming the field and method when an id is missing, and the casting
   * lookups throw when the type differs. For example, a star360HuiKanVrPlayerGlView that is not a
   * GLSurfaceView would fail here.
   */
  public Star360HuiKanVrPlayerActivity_ViewBinding(final Star360HuiKanVrPlayerActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.star360HuiKanVrPlayerFanhui, "field 'star360HuiKanVrPlayerFanhui' and method 'onAnywhereHuiKanVrPlayerFanhuiClick'");
    target.star360HuiKanVrPlayerFanhui = Utils.castView(view, R.id.star360HuiKanVrPlayerFanhui, "field 'star360HuiKanVrPlayerFanhui'", Button.class);
    view2131493183 = view;
    // Taps repeated before the main thread re-enables clicks are dropped, so a quick double tap on
    // this button runs onAnywhereHuiKanVrPlayerFanhuiClick once. The listener calls the captured
    // constructor parameter, not the field, which is why unbind detaches it explicitly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnywhereHuiKanVrPlayerFanhuiClick(v);
      }
    });
    target.star360HuiKanVrPlayerMingcheng = Utils.findRequiredViewAsType(source, R.id.star360HuiKanVrPlayerMingcheng, "field 'star360HuiKanVrPlayerMingcheng'", TextView.class);
    view = Utils.findRequiredView(source, R.id.star360HuiKanVrPlayerXiangce, "field 'star360HuiKanVrPlayerXiangce' and method 'onAnywhereHuiKanVrPlayerXiangceClick'");
    target.star360HuiKanVrPlayerXiangce = Utils.castView(view, R.id.star360HuiKanVrPlayerXiangce, "field 'star360HuiKanVrPlayerXiangce'", Button.class);
    view2131493194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnywhereHuiKanVrPlayerXiangceClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.star360HuiKanVrPlayerLeft, "field 'star360HuiKanVrPlayerLeft' and method 'onAnywhereHuiKanVrPlayerLeftClick'");
    target.star360HuiKanVrPlayerLeft = Utils.castView(view, R.id.star360HuiKanVrPlayerLeft, "field 'star360HuiKanVrPlayerLeft'", Button.class);
    view2131493193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnywhereHuiKanVrPlayerLeftClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.star360HuiKanVrPlayerRight, "field 'star360HuiKanVrPlayerRight' and method 'onAnywhereHuiKanVrPlayerRightClick'");
    target.star360HuiKanVrPlayerRight = Utils.castView(view, R.id.star360HuiKanVrPlayerRight, "field 'star360HuiKanVrPlayerRight'", Button.class);
    view2131493192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnywhereHuiKanVrPlayerRightClick(v);
      }
    });
    // No lookup here depends on an earlier one. Reordering these blocks changes only which missing
    // id is reported first.
    view = Utils.findRequiredView(source, R.id.star360HuiKanVrPlayerBofang1, "field 'star360HuiKanVrPlayerBofang1' and method 'onAnywhereHuiKanVrPlayerBofang1Click'");
    target.star360HuiKanVrPlayerBofang1 = Utils.castView(view, R.id.star360HuiKanVrPlayerBofang1, "field 'star360HuiKanVrPlayerBofang1'", Button.class);
    view2131493190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnywhereHuiKanVrPlayerBofang1Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.star360HuiKanVrPlayerBofang2, "field 'star360HuiKanVrPlayerBofang2' and method 'onAnywhereHuiKanVrPlayerBofang2Click'");
    target.star360HuiKanVrPlayerBofang2 = Utils.castView(view, R.id.star360HuiKanVrPlayerBofang2, "field 'star360HuiKanVrPlayerBofang2'", Button.class);
    view2131493191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnywhereHuiKanVrPlayerBofang2Click(v);
      }
    });
    // Only the field is set; the seek bar gets no listener here.
    target.star360HuiKanVrPlayerseekBar = Utils.findRequiredViewAsType(source, R.id.star360HuiKanVrPlayerseekBar, "field 'star360HuiKanVrPlayerseekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.star360HuiKanVrPlayerVr1, "field 'star360HuiKanVrPlayerVr1' and method 'onAnywhereHuiKanVrPlayerVr1Click'");
    target.star360HuiKanVrPlayerVr1 = Utils.castView(view, R.id.star360HuiKanVrPlayerVr1, "field 'star360HuiKanVrPlayerVr1'", Button.class);
    view2131493200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnywhereHuiKanVrPlayerVr1Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.star360HuiKanVrPlayerVr2, "field 'star360HuiKanVrPlayerVr2' and method 'onAnywhereHuiKanVrPlayerVr2Click'");
    target.star360HuiKanVrPlayerVr2 = Utils.castView(view, R.id.star360HuiKanVrPlayerVr2, "field 'star360HuiKanVrPlayerVr2'", Button.class);
    view2131493199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnywhereHuiKanVrPlayerVr2Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.star360HuiKanVrPlayerShanchu, "field 'star360HuiKanVrPlayerShanchu' and method 'onAnywhereHuiKanVrPlayerShanchuClick'");
    target.star360HuiKanVrPlayerShanchu = Utils.castView(view, R.id.star360HuiKanVrPlayerShanchu, "field 'star360HuiKanVrPlayerShanchu'", Button.class);
    view2131493198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnywhereHuiKanVrPlayerShanchuClick(v);
      }
    });
    // The id auto_locate_horizontal_view is bound to a field named autopHorizontalView, so the id
    // and field names differ. Renaming either side means updating this line.
    target.autopHorizontalView = Utils.findRequiredViewAsType(source, R.id.auto_locate_horizontal_view, "field 'autopHorizontalView'", AutoLocateHorizontalView.class);
    target.star360HuiKanVrPlayerBottom1 = Utils.findRequiredViewAsType(source, R.id.star360HuiKanVrPlayerBottom1, "field 'star360HuiKanVrPlayerBottom1'", ConstraintLayout.class);
    target.star360HuiKanVrPlayerBottom2 = Utils.findRequiredViewAsType(source, R.id.star360HuiKanVrPlayerBottom2, "field 'star360HuiKanVrPlayerBottom2'", ConstraintLayout.class);
    target.star360HuiKanVrPlayerTiShi = Utils.findRequiredViewAsType(source, R.id.star360HuiKanVrPlayerTiShi, "field 'star360HuiKanVrPlayerTiShi'", TextView.class);
    target.star360HuiKanVrPlayerGlView = Utils.findRequiredViewAsType(source, R.id.star360HuiKanVrPlayerGlView, "field 'star360HuiKanVrPlayerGlView'", GLSurfaceView.class);
  }

  @Override
  public void unbind() {
    // Copies and clears target first, so a second call throws IllegalStateException at the check
    // instead of failing on already-null view fields.
    Star360HuiKanVrPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all sixteen fields the constructor set, including the seven without listeners, so the
    // activity releases every bound view.
    target.star360HuiKanVrPlayerFanhui = null;
    target.star360HuiKanVrPlayerMingcheng = null;
    target.star360HuiKanVrPlayerXiangce = null;
    target.star360HuiKanVrPlayerLeft = null;
    target.star360HuiKanVrPlayerRight = null;
    target.star360HuiKanVrPlayerBofang1 = null;
    target.star360HuiKanVrPlayerBofang2 = null;
    target.star360HuiKanVrPlayerseekBar = null;
    target.star360HuiKanVrPlayerVr1 = null;
    target.star360HuiKanVrPlayerVr2 = null;
    target.star360HuiKanVrPlayerShanchu = null;
    target.autopHorizontalView = null;
    target.star360HuiKanVrPlayerBottom1 = null;
    target.star360HuiKanVrPlayerBottom2 = null;
    target.star360HuiKanVrPlayerTiShi = null;
    target.star360HuiKanVrPlayerGlView = null;

    // Detaches each of the nine listeners, which hold the activity through the captured target,
    // then drops the view reference kept here.
    view2131493183.setOnClickListener(null);
    view2131493183 = null;
    view2131493194.setOnClickListener(null);
    view2131493194 = null;
    view2131493193.setOnClickListener(null);
    view2131493193 = null;
    view2131493192.setOnClickListener(null);
    view2131493192 = null;
    view2131493190.setOnClickListener(null);
    view2131493190 = null;
    view2131493191.setOnClickListener(null);
    view2131493191 = null;
    view2131493200.setOnClickListener(null);
    view2131493200 = null;
    view2131493199.setOnClickListener(null);
    view2131493199 = null;
    view2131493198.setOnClickListener(null);
    view2131493198 = null;
  }
}
