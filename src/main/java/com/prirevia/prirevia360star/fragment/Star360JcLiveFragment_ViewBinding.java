/*
 * Applies the same binding scheme to Star360JcLiveFragment. One label and two buttons are looked
 * up from the inflated layout, and the buttons are wired to the fragment's click methods. Unbind
 * nulls the fields and detaches the listeners. Lookups throw when an id is absent or the view has
 * another type.
 */
package com.prirevia.prirevia360star.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirevia.anywhere.R;

public class Star360JcLiveFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind call throws on it.
   */
  private Star360JcLiveFragment target;

  /**
   * Kept so unbind can detach the listeners after the fragment's button fields are already null.
   */
  private View anZhuangFangShi0View;
  private View anZhuangFangShi1View;

  public Star360JcLiveFragment_ViewBinding(final Star360JcLiveFragment target, View source) {
    this.target = target;
    View view;
    target.star360LiveLblAnZhuangFangShi = Utils.findRequiredViewAsType(source, R.id.star360LiveLblAnZhuangFangShi, "field 'star360LiveLblAnZhuangFangShi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.star360LiveAnZhuangFangShi0, "field 'star360LiveAnZhuangFangShi0' and method 'onstar360LiveAnZhuangFangShi0Click'");
    target.star360LiveAnZhuangFangShi0 = Utils.castView(view, R.id.star360LiveAnZhuangFangShi0, "field 'star360LiveAnZhuangFangShi0'", Button.class);
    anZhuangFangShi0View = view;
    // Debounced, so repeat taps that arrive before the main thread resets the listener call the
    // handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onstar360LiveAnZhuangFangShi0Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.star360LiveAnZhuangFangShi1, "field 'star360LiveAnZhuangFangShi1' and method 'onstar360LiveAnZhuangFangShi1Click'");
    target.star360LiveAnZhuangFangShi1 = Utils.castView(view, R.id.star360LiveAnZhuangFangShi1, "field 'star360LiveAnZhuangFangShi1'", Button.class);
    anZhuangFangShi1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onstar360LiveAnZhuangFangShi1Click(v);
      }
    });
  }

  /**
   * Throws on a second call; on the first it clears target before touching any fields.
   */
  @Override
  public void unbind() {
    Star360JcLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.star360LiveLblAnZhuangFangShi = null;
    target.star360LiveAnZhuangFangShi0 = null;
    target.star360LiveAnZhuangFangShi1 = null;

    // Each listener captures the fragment, so detaching them releases the fragment from the views.
    anZhuangFangShi0View.setOnClickListener(null);
    anZhuangFangShi0View = null;
    anZhuangFangShi1View.setOnClickListener(null);
    anZhuangFangShi1View = null;
  }
}
