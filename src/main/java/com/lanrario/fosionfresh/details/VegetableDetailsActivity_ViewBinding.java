/*
 * Connects VegetableDetailsActivity's view fields and its onClick handler to views in the given
 * root, and undoes both in unbind(). The constructor looks up each id once and stores it in the
 * matching activity field. For clickable ids it also keeps the view in a private field after
 * attaching a listener that forwards to target.onClick. unbind() may be called only once, after
 * which the activity's fields and these private references are null.
 */
package com.lanrario.fosionfresh.details;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.lanrario.fosionfresh.R;
import com.youth.banner.Banner;

public class VegetableDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); a null value marks the bindings as already
   * released.
   */
  private VegetableDetailsActivity target;

  /**
   * Each click view is held here only so unbind() can remove its listener. There are eight in all,
   * one per onClick id.
   */
  private View tvBuyNumClickView;

  private View backIvClickView;

  private View addCarBtClickView;

  private View buyBtClickView;

  private View detailsCarLlClickView;

  private View detailsJianIvClickView;

  private View detailsJiaIvClickView;

  private View llKefuClickView;

  @UiThread
  public VegetableDetailsActivity_ViewBinding(VegetableDetailsActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout. The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VegetableDetailsActivity_ViewBinding(final VegetableDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws IllegalStateException naming the quoted field when the
    // id is missing from source, and it also fails on a view of another type. The string exists
    // only for that message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.details_tab, "field 'tabLayout'", XTabLayout.class);
    target.flBar = Utils.findRequiredViewAsType(source, R.id.details_bar_fl, "field 'flBar'", FrameLayout.class);
    // These four indicator views are stored as plain View, so no cast is made.
    target.vTuiJian = Utils.findRequiredView(source, R.id.details_tag_line_tuijian, "field 'vTuiJian'");
    target.vFuWu = Utils.findRequiredView(source, R.id.details_tag_line_fw, "field 'vFuWu'");
    target.vGuiGe = Utils.findRequiredView(source, R.id.details_tag_line_gg, "field 'vGuiGe'");
    target.vDetails = Utils.findRequiredView(source, R.id.details_tag_line_details, "field 'vDetails'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.details_nsv, "field 'scrollView'", NestedScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.vegetable_details_title, "field 'tvTitle'", TextView.class);
    target.tvYaJinMiaoShu = Utils.findRequiredViewAsType(source, R.id.vegetable_details_yajin_tv, "field 'tvYaJinMiaoShu'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.vegetable_details_price_tv, "field 'tvPrice'", TextView.class);
    target.tvSinglePrice = Utils.findRequiredViewAsType(source, R.id.vegetable_details_single_price_tv, "field 'tvSinglePrice'", TextView.class);
    target.rvGuiGe = Utils.findRequiredViewAsType(source, R.id.details_gg_rv, "field 'rvGuiGe'", RecyclerView.class);
    target.tvChanDi = Utils.findRequiredViewAsType(source, R.id.details_gg_chandi_tv, "field 'tvChanDi'", TextView.class);
    target.tvPinZhong = Utils.findRequiredViewAsType(source, R.id.details_gg_pinzhong_tv, "field 'tvPinZhong'", TextView.class);
    target.tvGuiGe = Utils.findRequiredViewAsType(source, R.id.details_gg_gg_tv, "field 'tvGuiGe'", TextView.class);
    target.tvBaoZhuang = Utils.findRequiredViewAsType(source, R.id.details_gg_baozhuang_tv, "field 'tvBaoZhuang'", TextView.class);
    target.tvZhiLiang = Utils.findRequiredViewAsType(source, R.id.details_gg_zhiliang_tv, "field 'tvZhiLiang'", TextView.class);
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.details_details_rich, "field 'mWeb'", WebView.class);
    // tvBuyNum is both a field and a click target: the view is found once, cast into the field and
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.details_buy_num, "field 'tvBuyNum' and method 'onClick'");
    target.tvBuyNum = Utils.castView(view, R.id.details_buy_num, "field 'tvBuyNum'", TextView.class);
    tvBuyNumClickView = view;
    // Every listener forwards to the single target.onClick, so that method has to branch on the
    // clicked view's id. DebouncingOnClickListener hands the click to doClick and ignores repeats
    // that arrive before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvTuiJian = Utils.findRequiredViewAsType(source, R.id.tui_rv, "field 'rvTuiJian'", RecyclerView.class);
    target.tvJieDan = Utils.findRequiredViewAsType(source, R.id.jiedan_time, "field 'tvJieDan'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    // Views bound only for the click handler are not stored on the activity, only in the private
    // click field.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_bt, "method 'onClick'");
    buyBtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_car_bt, "method 'onClick'");
    addCarBtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_car_ll, "method 'onClick'");
    detailsCarLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_jian_iv, "method 'onClick'");
    detailsJianIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_jia_iv, "method 'onClick'");
    detailsJiaIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kefu, "method 'onClick'");
    llKefuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the rest of the method can still
    // null the activity's references.
    VegetableDetailsActivity target = this.target;
    // A second unbind() reaches this check with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object is still
    // referenced.
    target.tabLayout = null;
    target.flBar = null;
    target.vTuiJian = null;
    target.vFuWu = null;
    target.vGuiGe = null;
    target.vDetails = null;
    target.scrollView = null;
    target.tvTitle = null;
    target.tvYaJinMiaoShu = null;
    target.tvPrice = null;
    target.tvSinglePrice = null;
    target.rvGuiGe = null;
    target.tvChanDi = null;
    target.tvPinZhong = null;
    target.tvGuiGe = null;
    target.tvBaoZhuang = null;
    target.tvZhiLiang = null;
    target.mWeb = null;
    target.tvBuyNum = null;
    target.rvTuiJian = null;
    target.tvJieDan = null;
    target.mBanner = null;

    // Removing each listener drops the anonymous listener, which captures target, from the view.
    // Each click view is non-null here because the constructor either assigned it or threw.
    tvBuyNumClickView.setOnClickListener(null);
    tvBuyNumClickView = null;
    backIvClickView.setOnClickListener(null);
    backIvClickView = null;
    buyBtClickView.setOnClickListener(null);
    buyBtClickView = null;
    addCarBtClickView.setOnClickListener(null);
    addCarBtClickView = null;
    detailsCarLlClickView.setOnClickListener(null);
    detailsCarLlClickView = null;
    detailsJianIvClickView.setOnClickListener(null);
    detailsJianIvClickView = null;
    detailsJiaIvClickView.setOnClickListener(null);
    detailsJiaIvClickView = null;
    llKefuClickView.setOnClickListener(null);
    llKefuClickView = null;
  }
}
