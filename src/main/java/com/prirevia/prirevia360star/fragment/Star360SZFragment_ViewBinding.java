/*
 * Connects a Star360SZFragment to its inflated layout with ButterKnife. The constructor looks up
 * each view by resource id in source, stores it in the matching fragment field, and attaches a
 * debounced click listener that forwards to onstar360SZQiuJiMiMaButtonClick. unbind undoes this by
 * clearing those fields and the listener, and may be called only once per instance. The fragment's
 * view fields hold views only between construction and unbind.
 */
package com.prirevia.prirevia360star.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirevia.anywhere.R;

public class Star360SZFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private Star360SZFragment target;

  /**
   * The one view given a click listener, kept so unbind can remove it; no fragment field stores
   * this button.
   */
  private View view7f0907f4;

  /**
   * source must be the root of a layout containing every id below; if one is missing, the lookup
   * throws with the description string in its message, so a layout that drops or renames an id
   * fails here at bind time rather than as a null later.
   */
  public Star360SZFragment_ViewBinding(final Star360SZFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup also casts to the given class, so a layout element of an incompatible type is
    // rejected here too; these first eleven are Buttons.
    target.star360SZQiDongAIKaiQi = Utils.findRequiredViewAsType(source, R.id.star360SZQiDongAIKaiQi, "field 'star360SZQiDongAIKaiQi'", Button.class);
    target.star360SZQiDongAIGuanBi = Utils.findRequiredViewAsType(source, R.id.star360SZQiDongAIGuanBi, "field 'star360SZQiDongAIGuanBi'", Button.class);
    target.star360SZShiBieZhongLeiRenYuan = Utils.findRequiredViewAsType(source, R.id.star360SZShiBieZhongLeiRenYuan, "field 'star360SZShiBieZhongLeiRenYuan'", Button.class);
    target.star360SZShiBieZhongLeiCheLiang = Utils.findRequiredViewAsType(source, R.id.star360SZShiBieZhongLeiCheLiang, "field 'star360SZShiBieZhongLeiCheLiang'", Button.class);
    target.star360SZShiBieZhongLeiQuanBu = Utils.findRequiredViewAsType(source, R.id.star360SZShiBieZhongLeiQuanBu, "field 'star360SZShiBieZhongLeiQuanBu'", Button.class);
    target.star360SZQiDongZhuiZongKaiQi = Utils.findRequiredViewAsType(source, R.id.star360SZQiDongZhuiZongKaiQi, "field 'star360SZQiDongZhuiZongKaiQi'", Button.class);
    target.star360SZQiDongZhuiZongGuanBi = Utils.findRequiredViewAsType(source, R.id.star360SZQiDongZhuiZongGuanBi, "field 'star360SZQiDongZhuiZongGuanBi'", Button.class);
    target.star360SZCamAnZhuangFangXiangZhengZhuang = Utils.findRequiredViewAsType(source, R.id.star360SZCamAnZhuangFangXiangZhengZhuang, "field 'star360SZCamAnZhuangFangXiangZhengZhuang'", Button.class);
    target.star360SZCamAnZhuangFangXiangDaoZhuang = Utils.findRequiredViewAsType(source, R.id.star360SZCamAnZhuangFangXiangDaoZhuang, "field 'star360SZCamAnZhuangFangXiangDaoZhuang'", Button.class);
    target.star360SZQiuJIAnZhuangFangXiangZhengZhuang = Utils.findRequiredViewAsType(source, R.id.star360SZQiuJIAnZhuangFangXiangZhengZhuang, "field 'star360SZQiuJIAnZhuangFangXiangZhengZhuang'", Button.class);
    target.star360SZQiuJIAnZhuangFangXiangDaoZhuang = Utils.findRequiredViewAsType(source, R.id.star360SZQiuJIAnZhuangFangXiangDaoZhuang, "field 'star360SZQiuJIAnZhuangFangXiangDaoZhuang'", Button.class);
    // The next five fields are EditText inputs.
    target.star360SZQiuJiIPDiZhiText = Utils.findRequiredViewAsType(source, R.id.star360SZQiuJiIPDiZhiText, "field 'star360SZQiuJiIPDiZhiText'", EditText.class);
    target.star360SZQiuJiYongHuMingText = Utils.findRequiredViewAsType(source, R.id.star360SZQiuJiYongHuMingText, "field 'star360SZQiuJiYongHuMingText'", EditText.class);
    target.star360SZQiuJiMiMaText = Utils.findRequiredViewAsType(source, R.id.star360SZQiuJiMiMaText, "field 'star360SZQiuJiMiMaText'", EditText.class);
    target.star360SZCamGaoDuText = Utils.findRequiredViewAsType(source, R.id.star360SZCamGaoDuText, "field 'star360SZCamGaoDuText'", EditText.class);
    target.star360SZQiuJiGaoDuText = Utils.findRequiredViewAsType(source, R.id.star360SZQiuJiGaoDuText, "field 'star360SZQiuJiGaoDuText'", EditText.class);
    // The remaining sixteen lookups are TextView labels.
    target.star360SZLblAISheZhi = Utils.findRequiredViewAsType(source, R.id.star360SZLblAISheZhi, "field 'star360SZLblAISheZhi'", TextView.class);
    target.star360SZLblQiDongAI = Utils.findRequiredViewAsType(source, R.id.star360SZLblQiDongAI, "field 'star360SZLblQiDongAI'", TextView.class);
    target.star360SZLblShiBieZhongLei = Utils.findRequiredViewAsType(source, R.id.star360SZLblShiBieZhongLei, "field 'star360SZLblShiBieZhongLei'", TextView.class);
    target.star360SZLblZhiXinDu = Utils.findRequiredViewAsType(source, R.id.star360SZLblZhiXinDu, "field 'star360SZLblZhiXinDu'", TextView.class);
    target.star360SZLblQiuJiMuBiaoZhuiZong = Utils.findRequiredViewAsType(source, R.id.star360SZLblQiuJiMuBiaoZhuiZong, "field 'star360SZLblQiuJiMuBiaoZhuiZong'", TextView.class);
    target.star360SZLblQiDongZhuiZong = Utils.findRequiredViewAsType(source, R.id.star360SZLblQiDongZhuiZong, "field 'star360SZLblQiDongZhuiZong'", TextView.class);
    target.star360SZLblQiuJiIPDiZhi = Utils.findRequiredViewAsType(source, R.id.star360SZLblQiuJiIPDiZhi, "field 'star360SZLblQiuJiIPDiZhi'", TextView.class);
    target.star360SZLblQiuJiYongHuMing = Utils.findRequiredViewAsType(source, R.id.star360SZLblQiuJiYongHuMing, "field 'star360SZLblQiuJiYongHuMing'", TextView.class);
    target.star360SZQiuJiMiMaLabel = Utils.findRequiredViewAsType(source, R.id.star360SZQiuJiMiMaLabel, "field 'star360SZQiuJiMiMaLabel'", TextView.class);
    target.star360SZLblCamAnZhuangFangXiang = Utils.findRequiredViewAsType(source, R.id.star360SZLblCamAnZhuangFangXiang, "field 'star360SZLblCamAnZhuangFangXiang'", TextView.class);
    target.star360SZCamGaoDuLabel = Utils.findRequiredViewAsType(source, R.id.star360SZCamGaoDuLabel, "field 'star360SZCamGaoDuLabel'", TextView.class);
    target.star360SZCamGaoDuLabel2 = Utils.findRequiredViewAsType(source, R.id.star360SZCamGaoDuLabel2, "field 'star360SZCamGaoDuLabel2'", TextView.class);
    target.star360SZLblQiuJIAnZhuangFangXiang = Utils.findRequiredViewAsType(source, R.id.star360SZLblQiuJIAnZhuangFangXiang, "field 'star360SZLblQiuJIAnZhuangFangXiang'", TextView.class);
    target.star360SZQiuJiGaoDuLabel = Utils.findRequiredViewAsType(source, R.id.star360SZQiuJiGaoDuLabel, "field 'star360SZQiuJiGaoDuLabel'", TextView.class);
    target.star360SZQiuJiGaoDuLabel2 = Utils.findRequiredViewAsType(source, R.id.star360SZQiuJiGaoDuLabel2, "field 'star360SZQiuJiGaoDuLabel2'", TextView.class);
    target.star360SZLblLingWeiShiChangJiaJiao = Utils.findRequiredViewAsType(source, R.id.star360SZLblLingWeiShiChangJiaJiao, "field 'star360SZLblLingWeiShiChangJiaJiao'", TextView.class);
    // This button is looked up only to attach a listener, so its description names the handler
    // method instead of a field.
    view = Utils.findRequiredView(source, R.id.star360SZQiuJiMiMaButton, "method 'onstar360SZQiuJiMiMaButtonClick'");
    view7f0907f4 = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so rapid double
    // taps reach doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The listener uses target from the constructor parameter, not the field, so it keeps
        // calling the fragment until unbind removes the listener.
        target.onstar360SZQiuJiMiMaButtonClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local lets the field be cleared before the fragment's own fields are reset.
    Star360SZFragment target = this.target;
    // Calling unbind twice throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the fragment no longer references views of the discarded
    // layout; fragment code that reads these fields afterwards gets null.
    target.star360SZQiDongAIKaiQi = null;
    target.star360SZQiDongAIGuanBi = null;
    target.star360SZShiBieZhongLeiRenYuan = null;
    target.star360SZShiBieZhongLeiCheLiang = null;
    target.star360SZShiBieZhongLeiQuanBu = null;
    target.star360SZQiDongZhuiZongKaiQi = null;
    target.star360SZQiDongZhuiZongGuanBi = null;
    target.star360SZCamAnZhuangFangXiangZhengZhuang = null;
    target.star360SZCamAnZhuangFangXiangDaoZhuang = null;
    target.star360SZQiuJIAnZhuangFangXiangZhengZhuang = null;
    target.star360SZQiuJIAnZhuangFangXiangDaoZhuang = null;
    target.star360SZQiuJiIPDiZhiText = null;
    target.star360SZQiuJiYongHuMingText = null;
    target.star360SZQiuJiMiMaText = null;
    target.star360SZCamGaoDuText = null;
    target.star360SZQiuJiGaoDuText = null;
    target.star360SZLblAISheZhi = null;
    target.star360SZLblQiDongAI = null;
    target.star360SZLblShiBieZhongLei = null;
    target.star360SZLblZhiXinDu = null;
    target.star360SZLblQiuJiMuBiaoZhuiZong = null;
    target.star360SZLblQiDongZhuiZong = null;
    target.star360SZLblQiuJiIPDiZhi = null;
    target.star360SZLblQiuJiYongHuMing = null;
    target.star360SZQiuJiMiMaLabel = null;
    target.star360SZLblCamAnZhuangFangXiang = null;
    target.star360SZCamGaoDuLabel = null;
    target.star360SZCamGaoDuLabel2 = null;
    target.star360SZLblQiuJIAnZhuangFangXiang = null;
    target.star360SZQiuJiGaoDuLabel = null;
    target.star360SZQiuJiGaoDuLabel2 = null;
    target.star360SZLblLingWeiShiChangJiaJiao = null;

    // Removing the listener is needed in addition to clearing the field, since the anonymous
    // listener still holds the fragment through the constructor parameter.
    view7f0907f4.setOnClickListener(null);
    view7f0907f4 = null;
  }
}
