/*
 * Connects the file-list activity's layout views to its fields and click handlers, and later
 * undoes that connection. The constructor looks up each view by id under a root view, casts it to
 * the field's declared type and stores it on the target activity. Eleven of those views also get a
 * debouncing click listener that forwards to a matching handler on the target, and each of those
 * eleven is kept in a private field here. unbind may be called once; it nulls the target's sixteen
 * view fields and detaches the eleven listeners.
 */
package com.prirevia.anywhere.mainactivity;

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

public class AnyWhereFileListActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views and handlers. It is set to null by unbind and doubles as the
   * marker that bindings are already cleared.
   */
  private AnyWhereFileListActivity target;

  /**
   * Each private View field holds one view that was given a click listener, so unbind can detach
   * it later. Views bound without a listener need no such field, because clearing the target's
   * field is enough for them.
   */
  private View viewFanhui;

  private View viewBianji;

  private View viewQuanxuan;

  private View viewQuxiao;

  private View viewSelPhoto;

  private View viewSelAll;

  private View viewSelVideo;

  private View viewDelete;

  private View viewDeleteAlertShanchu;

  private View viewDeleteAlertQuxiao;

  /**
   * This view has no field on the activity, only a click handler, so this reference is the sole
   * way unbind can reach it to remove its listener.
   */
  private View viewDeleteAlertZhezhao;

  /**
   * Uses the window's decor view as the lookup root. This must run after the activity's content
   * view is set, or every required lookup fails with IllegalStateException.
   */
  public AnyWhereFileListActivity_ViewBinding(AnyWhereFileListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any root that contains all the ids. If an id is missing or the view has the
   * wrong class, the lookup throws and the fields assigned before that point stay set on the
   * target.
   */
  public AnyWhereFileListActivity_ViewBinding(final AnyWhereFileListActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the exception message, naming both the field and the
    // handler that needed this id.
    view = Utils.findRequiredView(source, R.id.anywhereFileListFanhui, "field 'anywhereFileListFanhui' and method 'onAnywhereFileListFanhuiClick'");
    target.anywhereFileListFanhui = Utils.castView(view, R.id.anywhereFileListFanhui, "field 'anywhereFileListFanhui'", Button.class);
    viewFanhui = view;
    // The debouncing listener drops a click that arrives before a reset it posted to the main
    // thread has run. That flag is shared by every such listener, so a quick tap on Bianji right
    // after Fanhui reaches only the Fanhui handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnywhereFileListFanhuiClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.anywhereFileListBianji, "field 'anywhereFileListBianji' and method 'onAnywhereFileListBianjiClick'");
    target.anywhereFileListBianji = Utils.castView(view, R.id.anywhereFileListBianji, "field 'anywhereFileListBianji'", Button.class);
    viewBianji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnywhereFileListBianjiClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.anywhereFileListQuanxuan, "field 'anywhereFileListQuanxuan' and method 'onAnywhereFileListQuanxuanClick'");
    target.anywhereFileListQuanxuan = Utils.castView(view, R.id.anywhereFileListQuanxuan, "field 'anywhereFileListQuanxuan'", Button.class);
    viewQuanxuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnywhereFileListQuanxuanClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.anywhereFileListQuxiao, "field 'anywhereFileListQuxiao' and method 'onAnywhereFileListQuxiaoClick'");
    target.anywhereFileListQuxiao = Utils.castView(view, R.id.anywhereFileListQuxiao, "field 'anywhereFileListQuxiao'", Button.class);
    viewQuxiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnywhereFileListQuxiaoClick(v);
      }
    });
    // Bound without a listener, so it is looked up and cast in one call and needs no private View
    // field.
    target.anywhereFileListXiangji = Utils.findRequiredViewAsType(source, R.id.anywhereFileListXiangji, "field 'anywhereFileListXiangji'", TextView.class);
    view = Utils.findRequiredView(source, R.id.anywhereFileListSelPhoto, "field 'anywhereFileListSelPhoto' and method 'onAnywhereFileListSelPhotoClick'");
    target.anywhereFileListSelPhoto = Utils.castView(view, R.id.anywhereFileListSelPhoto, "field 'anywhereFileListSelPhoto'", Button.class);
    viewSelPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnywhereFileListSelPhotoClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.anywhereFileListSelAll, "field 'anywhereFileListSelAll' and method 'onAnywhereFileListSelAllClick'");
    target.anywhereFileListSelAll = Utils.castView(view, R.id.anywhereFileListSelAll, "field 'anywhereFileListSelAll'", Button.class);
    viewSelAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnywhereFileListSelAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.anywhereFileListSelVideo, "field 'anywhereFileListSelVideo' and method 'onAnywhereFileListSelVideoClick'");
    target.anywhereFileListSelVideo = Utils.castView(view, R.id.anywhereFileListSelVideo, "field 'anywhereFileListSelVideo'", Button.class);
    viewSelVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnywhereFileListSelVideoClick(v);
      }
    });
    // These three views carry no handlers. unbind clears them only through the target's fields.
    target.anywhereFileListSwiperefresh = Utils.findRequiredViewAsType(source, R.id.anywhereFileListSwiperefresh, "field 'anywhereFileListSwiperefresh'", SwipeRefreshLayout.class);
    target.anywhereFileListListView = Utils.findRequiredViewAsType(source, R.id.anywhereFileListListView, "field 'anywhereFileListListView'", RecyclerView.class);
    target.anywhereFileListBottom = Utils.findRequiredViewAsType(source, R.id.anywhereFileListBottom, "field 'anywhereFileListBottom'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.anywhereFileListDelete, "field 'anywhereFileListDelete' and method 'onAnywhereFileListDeleteClick'");
    target.anywhereFileListDelete = Utils.castView(view, R.id.anywhereFileListDelete, "field 'anywhereFileListDelete'", Button.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnywhereFileListDeleteClick(v);
      }
    });
    // The alert container and its info text are plain fields. Only the three alert controls that
    // follow receive clicks.
    target.anywhereFileListDeleteAlert = Utils.findRequiredViewAsType(source, R.id.anywhereFileListDeleteAlert, "field 'anywhereFileListDeleteAlert'", ConstraintLayout.class);
    target.anywhereFileListDeleteAlertInfo = Utils.findRequiredViewAsType(source, R.id.anywhereFileListDeleteAlertInfo, "field 'anywhereFileListDeleteAlertInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.anywhereFileListDeleteAlertShanchu, "field 'anywhereFileListDeleteAlertShanchu' and method 'onAnywhereFileListDeleteAlertShanchuClick'");
    target.anywhereFileListDeleteAlertShanchu = Utils.castView(view, R.id.anywhereFileListDeleteAlertShanchu, "field 'anywhereFileListDeleteAlertShanchu'", TextView.class);
    viewDeleteAlertShanchu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnywhereFileListDeleteAlertShanchuClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.anywhereFileListDeleteAlertQuxiao, "field 'anywhereFileListDeleteAlertQuxiao' and method 'onAnywhereFileListDeleteAlertQuxiaoClick'");
    target.anywhereFileListDeleteAlertQuxiao = Utils.castView(view, R.id.anywhereFileListDeleteAlertQuxiao, "field 'anywhereFileListDeleteAlertQuxiao'", TextView.class);
    viewDeleteAlertQuxiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnywhereFileListDeleteAlertQuxiaoClick(v);
      }
    });
    // The description names only the method because this id is required for the handler alone and
    // never assigned to a field.
    view = Utils.findRequiredView(source, R.id.anywhereFileListDeleteAlertZhezhao, "method 'onAnywhereFileListDeleteAlertZhezhaoClick'");
    viewDeleteAlertZhezhao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnywhereFileListDeleteAlertZhezhaoClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is nulled first. A second call then throws
    // "Bindings already cleared." instead of touching views that were already released.
    AnyWhereFileListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the old view hierarchy, so any code
    // that reads these fields after unbind sees null.
    target.anywhereFileListFanhui = null;
    target.anywhereFileListBianji = null;
    target.anywhereFileListQuanxuan = null;
    target.anywhereFileListQuxiao = null;
    target.anywhereFileListXiangji = null;
    target.anywhereFileListSelPhoto = null;
    target.anywhereFileListSelAll = null;
    target.anywhereFileListSelVideo = null;
    target.anywhereFileListSwiperefresh = null;
    target.anywhereFileListListView = null;
    target.anywhereFileListBottom = null;
    target.anywhereFileListDelete = null;
    target.anywhereFileListDeleteAlert = null;
    target.anywhereFileListDeleteAlertInfo = null;
    target.anywhereFileListDeleteAlertShanchu = null;
    target.anywhereFileListDeleteAlertQuxiao = null;

    // Each anonymous listener captures the target. Removing the listeners stops the views from
    // holding the activity, and the private references are then dropped too.
    viewFanhui.setOnClickListener(null);
    viewFanhui = null;
    viewBianji.setOnClickListener(null);
    viewBianji = null;
    viewQuanxuan.setOnClickListener(null);
    viewQuanxuan = null;
    viewQuxiao.setOnClickListener(null);
    viewQuxiao = null;
    viewSelPhoto.setOnClickListener(null);
    viewSelPhoto = null;
    viewSelAll.setOnClickListener(null);
    viewSelAll = null;
    viewSelVideo.setOnClickListener(null);
    viewSelVideo = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewDeleteAlertShanchu.setOnClickListener(null);
    viewDeleteAlertShanchu = null;
    viewDeleteAlertQuxiao.setOnClickListener(null);
    viewDeleteAlertQuxiao = null;
    viewDeleteAlertZhezhao.setOnClickListener(null);
    viewDeleteAlertZhezhao = null;
  }
}
