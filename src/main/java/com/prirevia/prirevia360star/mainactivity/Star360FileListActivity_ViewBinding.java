/*
 * Wires Star360FileListActivity's layout views to its fields and click handlers using ButterKnife,
 * and later undoes that wiring. The constructor looks up each required view under a root view,
 * casts it to the declared widget type and stores it on the activity. For clickable views it also
 * keeps its own reference and attaches a debouncing listener that forwards to the matching
 * activity method. unbind may run only once, after construction, and clears both the activity
 * fields and the listeners.
 */
package com.prirevia.prirevia360star.mainactivity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirevia.anywhere.R;

public class Star360FileListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private Star360FileListActivity target;

  /**
   * These references exist only so unbind can detach click listeners, and each is set right after
   * its view's lookup. Views bound without a handler, such as star360FileListXiangji, get no field
   * here.
   */
  private View view2131493048;

  private View view2131493093;

  private View view2131493094;

  private View view2131493095;

  private View view2131493104;

  private View view2131493103;

  private View view2131493102;

  private View view2131493101;

  private View view2131493098;

  private View view2131493100;

  private View view2131493099;

  /**
   * Searches the window's decor view, so it only works once the activity's content view has been
   * set. Before that, the first lookup below finds nothing and throws.
   */
  public Star360FileListActivity_ViewBinding(Star360FileListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source must contain every id listed below. A missing id makes findRequiredView throw
   * IllegalStateException, with the description string naming the field and method. A view of the
   * wrong class makes castView throw the same way. So a layout change must keep each id and its
   * widget type.
   */
  public Star360FileListActivity_ViewBinding(final Star360FileListActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup. Its value is copied into the per-view field before the
    // next reassignment.
    View view;
    view = Utils.findRequiredView(source, R.id.star360FileListFanhui, "field 'star360FileListFanhui' and method 'onAnywhereFileListFanhuiClick'");
    target.star360FileListFanhui = Utils.castView(view, R.id.star360FileListFanhui, "field 'star360FileListFanhui'", Button.class);
    view2131493048 = view;
    // The debouncing listener drops further clicks until the main thread re-enables them, so a
    // quick double tap calls onAnywhereFileListFanhuiClick once. The anonymous class captures the
    // target parameter, not this.target, so nulling the field alone would not stop it, and unbind
    // removes the listener itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnywhereFileListFanhuiClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.star360FileListBianji, "field 'star360FileListBianji' and method 'onAnywhereFileListBianjiClick'");
    target.star360FileListBianji = Utils.castView(view, R.id.star360FileListBianji, "field 'star360FileListBianji'", Button.class);
    view2131493093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnywhereFileListBianjiClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.star360FileListQuanxuan, "field 'star360FileListQuanxuan' and method 'onAnywhereFileListQuanxuanClick'");
    target.star360FileListQuanxuan = Utils.castView(view, R.id.star360FileListQuanxuan, "field 'star360FileListQuanxuan'", Button.class);
    view2131493094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnywhereFileListQuanxuanClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.star360FileListQuxiao, "field 'star360FileListQuxiao' and method 'onAnywhereFileListQuxiaoClick'");
    target.star360FileListQuxiao = Utils.castView(view, R.id.star360FileListQuxiao, "field 'star360FileListQuxiao'", Button.class);
    view2131493095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnywhereFileListQuxiaoClick(v);
      }
    });
    // Display-only views like this one use findRequiredViewAsType, which looks up and casts in one
    // step and keeps no reference in this class.
    target.star360FileListXiangji = Utils.findRequiredViewAsType(source, R.id.star360FileListXiangji, "field 'star360FileListXiangji'", TextView.class);
    view = Utils.findRequiredView(source, R.id.star360FileListSelPhoto, "field 'star360FileListSelPhoto' and method 'onAnywhereFileListSelPhotoClick'");
    target.star360FileListSelPhoto = Utils.castView(view, R.id.star360FileListSelPhoto, "field 'star360FileListSelPhoto'", Button.class);
    view2131493104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnywhereFileListSelPhotoClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.star360FileListSelAll, "field 'star360FileListSelAll' and method 'onAnywhereFileListSelAllClick'");
    target.star360FileListSelAll = Utils.castView(view, R.id.star360FileListSelAll, "field 'star360FileListSelAll'", Button.class);
    view2131493103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnywhereFileListSelAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.star360FileListSelVideo, "field 'star360FileListSelVideo' and method 'onAnywhereFileListSelVideoClick'");
    target.star360FileListSelVideo = Utils.castView(view, R.id.star360FileListSelVideo, "field 'star360FileListSelVideo'", Button.class);
    view2131493102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnywhereFileListSelVideoClick(v);
      }
    });
    // The refresh layout, list and bottom bar are only assigned; no listener or adapter is
    // attached to them here.
    target.star360FileListSwiperefresh = Utils.findRequiredViewAsType(source, R.id.star360FileListSwiperefresh, "field 'star360FileListSwiperefresh'", SwipeRefreshLayout.class);
    target.star360FileListListView = Utils.findRequiredViewAsType(source, R.id.star360FileListListView, "field 'star360FileListListView'", RecyclerView.class);
    target.star360FileListBottom = Utils.findRequiredViewAsType(source, R.id.star360FileListBottom, "field 'star360FileListBottom'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.star360FileListDelete, "field 'star360FileListDelete' and method 'onAnywhereFileListDeleteClick'");
    target.star360FileListDelete = Utils.castView(view, R.id.star360FileListDelete, "field 'star360FileListDelete'", Button.class);
    view2131493101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnywhereFileListDeleteClick(v);
      }
    });
    target.star360FileListDeleteAlert = Utils.findRequiredViewAsType(source, R.id.star360FileListDeleteAlert, "field 'star360FileListDeleteAlert'", ConstraintLayout.class);
    target.star360FileListDeleteAlertInfo = Utils.findRequiredViewAsType(source, R.id.star360FileListDeleteAlertInfo, "field 'star360FileListDeleteAlertInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.star360FileListDeleteAlertShanchu, "field 'star360FileListDeleteAlertShanchu' and method 'onAnywhereFileListDeleteAlertShanchuClick'");
    target.star360FileListDeleteAlertShanchu = Utils.castView(view, R.id.star360FileListDeleteAlertShanchu, "field 'star360FileListDeleteAlertShanchu'", TextView.class);
    view2131493098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnywhereFileListDeleteAlertShanchuClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.star360FileListDeleteAlertQuxiao, "field 'star360FileListDeleteAlertQuxiao' and method 'onAnywhereFileListDeleteAlertQuxiaoClick'");
    target.star360FileListDeleteAlertQuxiao = Utils.castView(view, R.id.star360FileListDeleteAlertQuxiao, "field 'star360FileListDeleteAlertQuxiao'", TextView.class);
    view2131493100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnywhereFileListDeleteAlertQuxiaoClick(v);
      }
    });
    // This view binds a handler only. The activity has no field for it, so unbind just clears its
    // listener.
    view = Utils.findRequiredView(source, R.id.star360FileListDeleteAlertZhezhao, "method 'onAnywhereFileListDeleteAlertZhezhaoClick'");
    view2131493099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnywhereFileListDeleteAlertZhezhaoClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field before clearing anything. A second call then
    // fails at the check with a clear IllegalStateException rather than on already-null view
    // fields.
    Star360FileListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field set in the constructor is nulled here. A field added to the constructor
    // must be added here too.
    target.star360FileListFanhui = null;
    target.star360FileListBianji = null;
    target.star360FileListQuanxuan = null;
    target.star360FileListQuxiao = null;
    target.star360FileListXiangji = null;
    target.star360FileListSelPhoto = null;
    target.star360FileListSelAll = null;
    target.star360FileListSelVideo = null;
    target.star360FileListSwiperefresh = null;
    target.star360FileListListView = null;
    target.star360FileListBottom = null;
    target.star360FileListDelete = null;
    target.star360FileListDeleteAlert = null;
    target.star360FileListDeleteAlertInfo = null;
    target.star360FileListDeleteAlertShanchu = null;
    target.star360FileListDeleteAlertQuxiao = null;

    // Listeners are removed before each reference is dropped because every listener holds the
    // activity through its captured target.
    view2131493048.setOnClickListener(null);
    view2131493048 = null;
    view2131493093.setOnClickListener(null);
    view2131493093 = null;
    view2131493094.setOnClickListener(null);
    view2131493094 = null;
    view2131493095.setOnClickListener(null);
    view2131493095 = null;
    view2131493104.setOnClickListener(null);
    view2131493104 = null;
    view2131493103.setOnClickListener(null);
    view2131493103 = null;
    view2131493102.setOnClickListener(null);
    view2131493102 = null;
    view2131493101.setOnClickListener(null);
    view2131493101 = null;
    view2131493098.setOnClickListener(null);
    view2131493098 = null;
    view2131493100.setOnClickListener(null);
    view2131493100 = null;
    view2131493099.setOnClickListener(null);
    view2131493099 = null;
  }
}
