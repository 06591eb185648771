/*
 * Shows one product's detail page and lets the user buy it, add it to the cart or contact support.
 * initView reads the goods id from the launching intent and requests the details. On success the
 * callback fills the spec grid, banner, price labels, attribute rows and HTML description, then
 * requests recommendations by the goods' type3. The selected-spec fields are shared state: setData
 * seeds them from the first spec, a spec tap replaces them, and toBuy and addCar read them.
 * Scrolling shows or hides an animated top bar and moves the tab indicator, and a tab tap scrolls
 * to its section marker.
 */
package com.lanrario.fosionfresh.details;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrario.fosionfresh.R;
import com.lanrario.fosionfresh.api.MyHttpUtil;
import com.lanrario.fosionfresh.api.http.AddGoodsCarInterface;
import com.lanrario.fosionfresh.api.http.KeFuInterface;
import com.lanrario.fosionfresh.api.http.TuiJianInterface;
import com.lanrario.fosionfresh.api.http.VegetableDetailsInterface;
import com.lanrario.fosionfresh.base.BaseActivity;
import com.lanrario.fosionfresh.base.BaseBean;
import com.lanrario.fosionfresh.base.LoginManager;
import com.lanrario.fosionfresh.car.CarActivity;
import com.lanrario.fosionfresh.car.CarListBean;
import com.lanrario.fosionfresh.car.GoodsBean;
import com.lanrario.fosionfresh.car.GoodsGuiGeBean;
import com.lanrario.fosionfresh.event.MyEventType;
import com.lanrario.fosionfresh.home.OrderActivity;
import com.lanrario.fosionfresh.login.LoginActivity;
import com.lanrario.fosionfresh.login.bean.KeFuBean;
import com.lanrario.fosionfresh.login.bean.UserBean;
import com.lanrario.fosionfresh.myinterface.NormalDialogCallBack;
import com.lanrario.fosionfresh.myinterface.NormalDialogInterface;
import com.lanrario.fosionfresh.util.DialogUtil;
import com.lanrario.fosionfresh.util.DoubleParseUtil;
import com.lanrario.fosionfresh.util.GlideImageLoader;
import com.lanrario.fosionfresh.util.MyActivityUtil;
import com.lanrario.fosionfresh.util.MyHttpCallBack;
import com.lanrario.fosionfresh.util.MyToastUtil;
import com.lanrario.fosionfresh.view.CarNumDialog;
import com.lanrario.fosionfresh.view.ContactCenterDialog;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class VegetableDetailsActivity extends BaseActivity {
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.vegetable_details_title)
    TextView tvTitle;
    @BindView(R.id.vegetable_details_price_tv)
    TextView tvPrice;
    @BindView(R.id.vegetable_details_single_price_tv)
    TextView tvSinglePrice;
    @BindView(R.id.details_gg_rv)
    RecyclerView rvGuiGe;
    /**
     * Adapter for the spec grid. The click handler and setData keep exactly one item's checked
     * flag set, so the grid can draw one selection.
     */
    DetailsAdapter mGuiAdapter;
    @BindView(R.id.vegetable_details_yajin_tv)
    TextView tvYaJinMiaoShu;
    @BindView(R.id.details_gg_pinzhong_tv)
    TextView tvPinZhong;
    @BindView(R.id.details_gg_zhiliang_tv)
    TextView tvZhiLiang;
    @BindView(R.id.details_gg_baozhuang_tv)
    TextView tvBaoZhuang;
    @BindView(R.id.details_gg_chandi_tv)
    TextView tvChanDi;
    @BindView(R.id.details_gg_gg_tv)
    TextView tvGuiGe;

    @BindView(R.id.tui_rv)
    RecyclerView rvTuiJian;
    /**
     * Adapter for the horizontal recommendation row. Its items are GoodsBean objects appended by
     * postTuiJian and read back by the item click listener.
     */
    TuiJianAdapter adapter;

    @BindView(R.id.details_details_rich)
    WebView mWeb;
    @BindView(R.id.details_nsv)
    NestedScrollView scrollView;
    @BindView(R.id.details_tab)
    XTabLayout tabLayout;
    @BindView(R.id.details_bar_fl)
    FrameLayout flBar;
    @BindView(R.id.details_buy_num)
    TextView tvBuyNum;
    @BindView(R.id.details_tag_line_details)
    View vDetails;
    @BindView(R.id.details_tag_line_tuijian)
    View vTuiJian;
    @BindView(R.id.details_tag_line_fw)
    View vFuWu;
    @BindView(R.id.details_tag_line_gg)
    View vGuiGe;
    @BindView(R.id.jiedan_time)
    TextView tvJieDan;

    /**
     * Built once in initBarAnim and restarted on each change of scroll direction. setShow slides
     * the bar in and setHide slides it out.
     */
    AnimatorSet setShow;
    AnimatorSet setHide;
    /**
     * The last direction requested for the bar. It starts false, so the first downward scroll of
     * more than 5 px shows the bar. The listener only starts an animation when this flag flips.
     */
    boolean isShowingBar;
    LoginManager mLogin;
    /**
     * Tab labels in display order. The index of each label must match the case numbers in
     * onTabSelected and the positions passed to setScrollPosition in the scroll listener.
     */
    public static final String[] titles = new String[]{"商品", "推荐", "服务", "规格", "详情"};
    /**
     * Prepended to the description HTML in setData. It sets a 15px font and dark grey text and
     * links, and it limits images to the WebView width with proportional height.
     */
    String CSS_STYLE = "<style>" +
            "* {font-size:15px;} p {color:#333333;} a {color:#333333;} img {max-width:100%; height:auto;}\u007f" +
            "}</style>";

    @Override
    public int getLayoutId() {
        return R.layout.activity_vegetable_details;
    }

    @Override
    public void initView() {
        mLogin = LoginManager.getInstance(this);
        // Falls back to 0 when the caller put no "id" extra, and that 0 is then sent as the goods
        // id.
        int goodId = getIntent().getIntExtra("id", 0);
        UserBean userInfo = mLogin.getUserInfo();
        // Caches the customer-service phone under "u_phone", which showContact reads later. If
        // this request fails, the contact dialog opens without a phone set.
        postPhone();
        initTab();
        initBarAnim();
        // Starts the asynchronous details request. Its success path uses mGuiAdapter and adapter,
        // which initRvGui and initTuiJian create in the next two calls.
        postData(goodId);
        initRvGui();
        initTuiJian();
        // The order-cutoff notice is filled only for a stored user with a non-empty jiedan value;
        // otherwise the layout's own text stays.
        if (userInfo != null) {
            String jiedan = userInfo.getJiedan();
            if (!TextUtils.isEmpty(jiedan)) {
                tvJieDan.setText("指定时间(" + jiedan + ")内下单,隔日达");
            }
        }
    }

    private void postPhone() {
        // Takes no arguments. Only a code-0 response with a non-null getFsPhone writes the
        // preference, and a failure is silently ignored.
        MyHttpUtil.getApiClass(KeFuInterface.class).postData().
                enqueue(new MyHttpCallBack<KeFuBean>() {
                    @Override
                    public void onSuccess(Call<KeFuBean> call, Object response) {
                        KeFuBean bean = (KeFuBean) response;
                        if (bean != null) {
                            if (bean.getCode() == 0) {
                                if (bean.getFsPhone() != null) {
                                    String phone = bean.getFsPhone().getPhone();
                                    SPUtils.getInstance().put("u_phone", phone);//客服电话
                                }
                            }
                        }

                    }

                    @Override
                    public void onFail(Call<KeFuBean> call, MyHttpCallBack.Error error, String message) {

                    }
                });
    }

    private void initTuiJian() {
        adapter = new TuiJianAdapter(R.layout.tui_item_lay);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Lays the recommendations out in one horizontal row instead of the default vertical list.
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rvTuiJian.setLayoutManager(manager);
        rvTuiJian.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped goods id under the same "id" key that initView reads, so the
                // new screen loads that product.
                GoodsBean bean = (GoodsBean) adapter.getData().get(position);
                int id = bean.getId();
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                MyActivityUtil.jumpActivityNeedFinish(VegetableDetailsActivity.this,
                        VegetableDetailsActivity.class, bundle);
            }
        });
    }

    private void initRvGui() {
        // Three spec cells per row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);

        rvGuiGe.setLayoutManager(manager);
        mGuiAdapter = new DetailsAdapter(R.layout.vegetable_details_gui_ge_item);
        rvGuiGe.setAdapter(mGuiAdapter);
        mGuiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every checked flag and then sets the tapped one. With three specs and a
                // tap at position 2, the flags become false, false, true. The spec's fields are
                // then copied into the selected-spec state so toBuy and addCar use this spec.
                // notifyDataSetChanged redraws the whole grid so the old selection loses its mark.
                List<GoodsGuiGeBean> data = adapter.getData();
                GoodsGuiGeBean bean = data.get(position);
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setChecked(false);
                }
                bean.setChecked(true);
                setPriceData(bean);
                guiGeId = bean.getId();
                guiGe = bean.getGuige();
                caichaungPrice = bean.getCaichaungPrice();
                danweiPrice = bean.getDanweiPrice();
                dw = bean.getXsdanwei();
                xsdanweinum = bean.getXsdanweinum();
                xsdanweiyajin = bean.getXsdanweiyajin();
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Redraws both price labels for a tapped spec. The "uType" preference picks the field: "0",
     * the default when unset, uses caichaungPrice, and "1" uses danweiPrice. Any other value
     * matches no case and leaves the labels unchanged. The unit price is the pack price divided by
     * xsdanweinum; for example, 30.0 with xsdanweinum 5 gives 6.0 per xsdanwei.
     */
    private void setPriceData(GoodsGuiGeBean bean) {
        String uType = SPUtils.getInstance().getString("uType", "0");

        double danweiPrice = bean.getDanweiPrice();
        double caichaungPrice = bean.getCaichaungPrice();
        int xsdanweinum = bean.getXsdanweinum();
        String xsdanwei = bean.getXsdanwei();

        switch (uType) {
            case "0":
                if (mLogin.isLogin()) {
                    tvSinglePrice.setText("￥" + DoubleParseUtil.getDoubleString(caichaungPrice / xsdanweinum) + "/" + xsdanwei);
                    tvPrice.setText(DoubleParseUtil.getDoubleString(caichaungPrice));
                } else {
                    // Logged-out users see the leading character replaced by "?".
                    // String.valueOf(30.0) is "30.0", and replaceFirst of its first character "3"
                    // yields "?0.0". A unit price of 6.0 shows as "?.0". These values are not run
                    // through DoubleParseUtil.
                    String priceText = String.valueOf(caichaungPrice);
                    String maskedPrice = priceText.replaceFirst(String.valueOf(priceText.charAt(0)), "?");
                    String singlePriceText = String.valueOf(caichaungPrice / xsdanweinum);
                    String maskedSinglePrice = singlePriceText.replaceFirst(String.valueOf(singlePriceText.charAt(0)), "?");
                    tvSinglePrice.setText("￥" + maskedSinglePrice + "/" + xsdanwei);
                    tvPrice.setText(maskedPrice);
                }
                break;
            case "1":
                if (mLogin.isLogin()) {
                    // Same layout as case "0", but based on danweiPrice.
                    tvSinglePrice.setText("￥" + DoubleParseUtil.getDoubleString(danweiPrice / xsdanweinum) + "/" + xsdanwei);
                    tvPrice.setText(DoubleParseUtil.getDoubleString(danweiPrice));
                } else {
                    String priceText = String.valueOf(danweiPrice);
                    String maskedPrice = priceText.replaceFirst(String.valueOf(priceText.charAt(0)), "?");
                    String singlePriceText = String.valueOf(danweiPrice / xsdanweinum);
                    String maskedSinglePrice = singlePriceText.replaceFirst(String.valueOf(singlePriceText.charAt(0)), "?");
                    tvSinglePrice.setText("￥" + maskedSinglePrice + "/" + xsdanwei);
                    tvPrice.setText(maskedPrice);
                }
                break;
        }

    }

    private void postData(int goodsId) {
        // The loading dialog is hidden in both callbacks, including when the response body is
        // null.
        DialogUtil.showLoading(this, "请稍等");
        MyHttpUtil.getApiClass(VegetableDetailsInterface.class).postData(goodsId)
                .enqueue(new MyHttpCallBack<VegetableDetailsBean>() {
                    @Override
                    public void onSuccess(Call<VegetableDetailsBean> call, Object response) {
                        VegetableDetailsBean bean = (VegetableDetailsBean) response;
                        DialogUtil.hideLoading();
                        if (bean != null) {
                            // A code-0 response stores fsGoodsBean first, which toBuy checks, then
                            // fills the page and requests recommendations by type3. A non-zero
                            // code shows the server message and leaves the page unfilled.
                            if (bean.getCode() == 0) {
                                VegetableDetailsBean.FsGoodsBean fsGoods = bean.getFsGoods();
                                fsGoodsBean = fsGoods;
                                setData(fsGoods);
                                String type3 = fsGoods.getType3();
                                postTuiJian(type3);
                            } else {
                                MyToastUtil.showShort(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFail(Call<VegetableDetailsBean> call, MyHttpCallBack.Error error, String message) {
                        DialogUtil.hideLoading();
                    }
                });
    }

    /**
     * Nothing in this class changes these values, so postTuiJian always asks for page 1 with 10
     * items.
     */
    int pageSize = 10;
    int pageNum = 1;

    private void postTuiJian(String type3) {
        MyHttpUtil.getApiClass(TuiJianInterface.class).postData(type3, pageNum, pageSize)
                .enqueue(new MyHttpCallBack<TuiJianBean>() {
                    @Override
                    public void onSuccess(Call<TuiJianBean> call, Object response) {
                        TuiJianBean bean = (TuiJianBean) response;
                        if (bean != null) {
                            if (bean.getCode() == 0) {
                                List<GoodsBean> rows = bean.getRows();
                                if (rows != null) {
                                    // On the single request made per page load, the list is still
                                    // empty (0 ≠ 10), so the rows are appended. If the adapter
                                    // already holds exactly pageSize items, the response is
                                    // dropped and a toast is shown instead.
                                    if (adapter.getData().size() == pageSize) {
                                        MyToastUtil.showShort("没有更多了");
                                        return;
                                    }
                                    adapter.addData(rows);
                                }
                            } else {
                                // For a failed business code, the toast shows the numeric code
                                // rather than a message.
                                MyToastUtil.showShort("" + bean.getCode());
                            }
                        }
                    }

                    @Override
                    public void onFail(Call<TuiJianBean> call, MyHttpCallBack.Error error, String message) {

                    }
                });
    }

    /**
     * Selected-spec state. setData fills it from the first spec, and a spec tap overwrites it.
     */
    int goodId;
    int guiGeId;
    String guiGe;

    /**
     * Both prices are kept because the buyer type decides which one is shown, and toBuy copies
     * both into the order item.
     */
    double caichaungPrice;
    double danweiPrice;
    /**
     * The selling-unit name. It is set from spec 0 in setData's second block and from the tapped
     * spec in the click handler.
     */
    String dw;
    int xsdanweinum;
    double xsdanweiyajin;

    /**
     * Stays null until the details request succeeds; toBuy reads its photos.
     */
    VegetableDetailsBean.FsGoodsBean fsGoodsBean;


    /**
     * Fills the page from the goods details. The first loop seeds the selected-spec state from
     * index 0 and resets the checked flags so only index 0 is marked, then replaces the grid's
     * data. An empty spec list leaves the grid empty and the price labels untouched. A null list
     * leaves the adapter as it was.
     */
    private void setData(VegetableDetailsBean.FsGoodsBean bean) {
        goodId = bean.getId();
        String uType = SPUtils.getInstance().getString("uType", "0");
        List<GoodsGuiGeBean> fsGoodsGuigeList = bean.getFsGoodsGuigeList();
        if (fsGoodsGuigeList != null) {
            for (int i = 0; i < fsGoodsGuigeList.size(); i++) {
                if (i == 0) {
                    GoodsGuiGeBean guiGeBean = fsGoodsGuigeList.get(i);
                    guiGeId = guiGeBean.getId();
                    guiGe = guiGeBean.getGuige();

                    caichaungPrice = guiGeBean.getCaichaungPrice();
                    danweiPrice = guiGeBean.getDanweiPrice();
                    xsdanweinum = guiGeBean.getXsdanweinum();
                    xsdanweiyajin = guiGeBean.getXsdanweiyajin();

                    guiGeBean.setChecked(true);
                } else {
                    fsGoodsGuigeList.get(i).setChecked(false);
                }
            }
            mGuiAdapter.setNewData(fsGoodsGuigeList);
        }

        // Empty or missing photos leave the banner unstarted.
        initBanner(bean.getPhotos());
        String title = bean.getTitle();
        // The title fills both the header and the variety attribute row.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvPinZhong.setText(title);
        }

        if (fsGoodsGuigeList != null && fsGoodsGuigeList.size() > 0) {
            GoodsGuiGeBean guiGeBean = fsGoodsGuigeList.get(0);
            if (guiGeBean != null) {
                // Re-reads spec 0. The locals declared here shadow the price fields of the same
                // names, so only xsdanweinum, xsdanweiyajin and dw are written to fields.
                xsdanweinum = guiGeBean.getXsdanweinum();
                xsdanweiyajin = guiGeBean.getXsdanweiyajin();
                double danweiPrice = guiGeBean.getDanweiPrice();
                double caichaungPrice = guiGeBean.getCaichaungPrice();
                int xsdanweinum = guiGeBean.getXsdanweinum();
                String xsdanwei = guiGeBean.getXsdanwei();
                dw = xsdanwei;

                // The deposit text names the unit twice and formats the deposit through
                // DoubleParseUtil.
                tvYaJinMiaoShu.setText("售价不含" + xsdanwei + "钱," + xsdanwei + "押金￥" + DoubleParseUtil.getDoubleString(xsdanweiyajin) + "/" + xsdanwei);


                // Repeats setPriceData's logic for spec 0, so any change to how prices are shown
                // must be made in both places.
                switch (uType) {
                    case "0":
                        if (mLogin.isLogin()) {
                            tvSinglePrice.setText("￥" + DoubleParseUtil.getDoubleString(caichaungPrice / xsdanweinum) + "/" + xsdanwei);
                            tvPrice.setText(DoubleParseUtil.getDoubleString(caichaungPrice));
                        } else {
                            String priceText = String.valueOf(caichaungPrice);
                            String maskedPrice = priceText.replaceFirst(String.valueOf(priceText.charAt(0)), "?");
                            String singlePriceText = String.valueOf(caichaungPrice / xsdanweinum);
                            String maskedSinglePrice = singlePriceText.replaceFirst(String.valueOf(singlePriceText.charAt(0)), "?");
                            tvSinglePrice.setText("￥" + maskedSinglePrice + "/" + xsdanwei);
                            tvPrice.setText(maskedPrice);
                        }
                        break;
                    case "1":
                        if (mLogin.isLogin()) {
                            tvSinglePrice.setText("￥" + DoubleParseUtil.getDoubleString(danweiPrice / xsdanweinum) + "/" + xsdanwei);
                            tvPrice.setText(DoubleParseUtil.getDoubleString(danweiPrice));
                        } else {
                            String priceText = String.valueOf(danweiPrice);
                            String maskedPrice = priceText.replaceFirst(String.valueOf(priceText.charAt(0)), "?");
                            String singlePriceText = String.valueOf(danweiPrice / xsdanweinum);
                            String maskedSinglePrice = singlePriceText.replaceFirst(String.valueOf(singlePriceText.charAt(0)), "?");
                            tvSinglePrice.setText("￥" + maskedSinglePrice + "/" + xsdanwei);
                            tvPrice.setText(maskedPrice);
                        }
                        break;
                }

            }
        }
        //产地
        String candi = bean.getCandi();
        // Each attribute row is overwritten only when its value is non-empty; otherwise the
        // layout's default text stays.
        if (!TextUtils.isEmpty(candi)) {
            tvChanDi.setText(candi);
        }
        //包装
        String baozhuang = bean.getBaozhuang();
        if (!TextUtils.isEmpty(baozhuang)) {
            tvBaoZhuang.setText(baozhuang);
        }
        //规格
        String goodsguige = bean.getGoodsguige();
        if (!TextUtils.isEmpty(goodsguige)) {
            tvGuiGe.setText(goodsguige);
        }
        //质量
        String zhiliang = bean.getZhiliang();
        if (!TextUtils.isEmpty(zhiliang)) {
            tvZhiLiang.setText(zhiliang);
        }

        String details = bean.getDetails();
        if (!TextUtils.isEmpty(details)) {
            // A null base URL gives relative links and image paths in the HTML no page to resolve
            // against. The MIME type and encoding tell the WebView to read the string as UTF-8
            // HTML.
            mWeb.setVerticalScrollBarEnabled(false);
            mWeb.loadDataWithBaseURL(null, CSS_STYLE + details, "text/html", "utf-8", null);
        }
    }

    /**
     * Turns a comma-separated string of image addresses into the banner's list. For example,
     * "a.jpg,b.jpg" gives two images and a value without a comma gives one. String.split drops
     * trailing empty pieces, so "a.jpg," also gives one image.
     */
    private void initBanner(String photos) {
        if (TextUtils.isEmpty(photos)) {
            return;
        }
        List<String> list = new ArrayList<>();
        if (photos.contains(",")) {
            String[] split = photos.split(",");
            for (int i = 0; i < split.length; i++) {
                list.add(split[i]);
            }
        } else {
            list.add(photos);
        }
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setImages(list);
        //设置banner动画效果
        mBanner.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播
        mBanner.isAutoPlay(true);
        //设置轮播时间
        mBanner.setDelayTime(3000);
        //设置指示器位置
        mBanner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();
    }

    private void initBarAnim() {

        // Each set runs a translation and a fade together over 600 ms. Show moves the bar from
        // 44dp above its place down to 0 while alpha goes from 0 to 1; hide does the reverse.
        setShow = new AnimatorSet();
        ObjectAnimator animMoveShow = ObjectAnimator.ofFloat(flBar, "translationY",
                -SizeUtils.dp2px(44), 0);
        ObjectAnimator animAlphaShow = ObjectAnimator.ofFloat(flBar, "alpha", 0, 1);
        animMoveShow.setDuration(600);
        animAlphaShow.setDuration(600);
        setShow.playTogether(animMoveShow, animAlphaShow);
        setHide = new AnimatorSet();
        ObjectAnimator animMoveHide = ObjectAnimator.ofFloat(flBar, "translationY",
                0, -SizeUtils.dp2px(44));
        ObjectAnimator animAlphaHide = ObjectAnimator.ofFloat(flBar, "alpha", 1, 0);
        animMoveHide.setDuration(600);
        animAlphaHide.setDuration(600);
        setHide.playTogether(animMoveHide, animAlphaHide);
    }

    private void showBar() {
        // The bar is made visible before it fades in. hideBar leaves visibility as it is, so a
        // hidden bar ends at alpha 0, 44dp above its place.
        flBar.setVisibility(View.VISIBLE);
        if (setShow != null) {
            // A set that is already running is not restarted, so rapid scroll events cannot make
            // it jump back to its start values.
            if (!setShow.isRunning()) {
                setShow.start();
            }
        }
    }

    private void hideBar() {
        if (setHide != null) {
            if (!setHide.isRunning()) {
                setHide.start();
            }
        }
    }

    private void initTab() {
        // Adds one tab per title, in array order, so tab positions equal title indices.
        for (int i = 0; i < titles.length; i++) {
            //新建Tab标签
            XTabLayout.Tab tab = tabLayout.newTab();
            //设置Tab标题
            tab.setText(titles[i]);
            //添加Tab
            tabLayout.addTab(tab);
        }
        tabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Tab 0 scrolls to the top directly. The other tabs post the scroll so the marker
                // view's getTop is read in a later message on the UI thread.
                switch (tab.getPosition()) {
                    case 0:
                        scrollView.smoothScrollTo(0, 0);
                        break;
                    case 1:
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.smoothScrollTo(0, vTuiJian.getTop());
                            }
                        });
                        break;
                    case 2:
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.smoothScrollTo(0, vFuWu.getTop());
                            }
                        });
                        break;
                    case 3:
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.smoothScrollTo(0, vGuiGe.getTop());
                            }
                        });
                        break;
                    case 4:
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.smoothScrollTo(0, vDetails.getTop());
                            }
                        });
                        break;
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Section boundaries are read on every scroll event, so they follow any layout
                // change after the content loads.
                int top1 = vTuiJian.getTop();
                int top2 = vFuWu.getTop();
                int top3 = vGuiGe.getTop();
                int top4 = vDetails.getTop();

                // A move of more than 5 px up hides the bar and more than 5 px down shows it. For
                // example, going from 100 to 94 is 6 px up and hides the bar, while a move of 5 px
                // or less changes nothing.
                if (oldScrollY > scrollY && (oldScrollY - scrollY) > 5) {
                    if (isShowingBar) {
                        isShowingBar = false;
                        hideBar();
                    }
                } else if (scrollY > oldScrollY && (scrollY - oldScrollY) > 5) {
                    if (!isShowingBar) {
                        isShowingBar = true;
                        showBar();
                    }
                }

                // Within 50 px of the top, the indicator moves to tab 0. Further down, each marker
                // within 50 px of scrollY posts its tab index. These checks are not exclusive, so
                // several updates can be queued and the last one posted runs last.
                if (scrollY <= 50) {
                    tabLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            tabLayout.setScrollPosition(0, 0, true);
                        }
                    });
                } else {
                    if (Math.abs(scrollY - top1) < 50) {
                        tabLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                tabLayout.setScrollPosition(0, 1, true);
                            }
                        });
                    }
                    if (Math.abs(scrollY - top2) < 50) {
                        tabLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                tabLayout.setScrollPosition(0, 2, true);
                            }
                        });
                    }
                    if (Math.abs(scrollY - top3) < 50) {
                        tabLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                tabLayout.setScrollPosition(0, 3, true);
                            }
                        });
                    }
                    // Tab 4 is also chosen once scrollY is more than 200 px past the spec marker.
                    // For example, with top3 at 1000, a scrollY of 1250 gives 250 > 200.
                    if (Math.abs(scrollY - top4) < 50 || (scrollY - top3) > 200) {
                        tabLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                tabLayout.setScrollPosition(0, 4, true);
                            }
                        });
                    }
                }
            }
        });
    }

    @OnClick({R.id.back_iv, R.id.buy_bt, R.id.ll_kefu, R.id.details_car_ll, R.id.add_car_bt
            , R.id.details_jian_iv, R.id.details_jia_iv, R.id.details_buy_num})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.details_buy_num:
                showEditCar();
                break;
            case R.id.details_jia_iv:
                // Increments the count with no upper limit here. The text must hold an integer for
                // parsing to succeed.
                Integer integer = Integer.valueOf(tvBuyNum.getText().toString());
                tvBuyNum.setText("" + ++integer);
                break;
            case R.id.details_jian_iv:
                Integer integers = Integer.valueOf(tvBuyNum.getText().toString());
                // The minus button stops at 1, so it never lowers the count below 1.
                if (integers == 1) {
                    return;
                }
                tvBuyNum.setText("" + --integers);
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.ll_kefu:
                // Support, cart, buy and add-to-cart all require a login. Without one, each of
                // them opens LoginActivity instead.
                if (mLogin.isLogin()) {
                    showContact();
                } else {
                    MyActivityUtil.jumpActivity(VegetableDetailsActivity.this, LoginActivity.class);
                }
                break;
            case R.id.details_car_ll:
                if (mLogin.isLogin()) {
                    MyActivityUtil.jumpActivity(VegetableDetailsActivity.this, CarActivity.class);
                } else {
                    MyActivityUtil.jumpActivity(VegetableDetailsActivity.this, LoginActivity.class);
                }
                break;
            case R.id.buy_bt:
                if (mLogin.isLogin()) {
                    toBuy();
                } else {
                    MyActivityUtil.jumpActivity(VegetableDetailsActivity.this, LoginActivity.class);
                }
                break;
            case R.id.add_car_bt:
                if (mLogin.isLogin()) {
                    addCar();
                } else {
                    MyActivityUtil.jumpActivity(VegetableDetailsActivity.this, LoginActivity.class);
                }
                break;
        }
    }

    /**
     * The confirmed text goes into tvBuyNum as it is, and the plus and minus buttons, toBuy and
     * addCar later parse it as an integer.
     */
    private void showEditCar() {
        CarNumDialog dialog = new CarNumDialog();
        dialog.setCallBack(new NormalDialogCallBack() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onSure(String num) {
                tvBuyNum.setText(num);
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), "numEdit");
    }

    /**
     * Reused between purchases and cleared at the start of each toBuy, so the order always carries
     * this one item.
     */
    List<CarListBean> carBeans = new ArrayList<>();

    private void toBuy() {
        // Nothing to buy while the goods have not loaded (the details request failed).
        if (fsGoodsBean == null) {
            return;
        }
        // Builds the order item from a new GoodsBean rather than fsGoodsBean. It takes the title
        // from the header label, the photos from the loaded goods, and a one-element spec list
        // copied from the selected-spec state.
        carBeans.clear();
        String title = tvTitle.getText().toString();
        int num = Integer.valueOf(tvBuyNum.getText().toString());//购买数量

        CarListBean carListBean = new CarListBean();//创建一个新的，表示一个商品的
        carListBean.setNum(num);
        GoodsBean goodsBean = new GoodsBean();
        goodsBean.setId(goodId);
        goodsBean.setTitle(title);
        goodsBean.setPhotos(fsGoodsBean.getPhotos());
        GoodsGuiGeBean guiGeBean = new GoodsGuiGeBean();
        guiGeBean.setId(guiGeId);
        guiGeBean.setGuige(guiGe);

        guiGeBean.setCaichaungPrice(caichaungPrice);
        guiGeBean.setDanweiPrice(danweiPrice);
        guiGeBean.setXsdanwei(dw);
        guiGeBean.setXsdanweinum(xsdanweinum);
        guiGeBean.setXsdanweiyajin(xsdanweiyajin);


        List<GoodsGuiGeBean> guiGeBeanList = new ArrayList<>();
        guiGeBeanList.add(guiGeBean);
        goodsBean.setFsGoodsGuigeList(guiGeBeanList);

        carListBean.setFsGoods(goodsBean);

        carBeans.add(carListBean);

        Bundle bundle = new Bundle();
        // ArrayList implements Serializable, and the cast matches putSerializable's parameter
        // type. OrderActivity receives the item under "list".
        bundle.putSerializable("list", (Serializable) carBeans);
        MyActivityUtil.jumpActivity(VegetableDetailsActivity.this, OrderActivity.class, bundle);
    }


    /**
     * Sends the user id from the "uID" preference, the selected spec id and the parsed count. The
     * goods id is not sent, so the cart entry is identified by the spec id.
     */
    private void addCar() {
        int num = Integer.valueOf(tvBuyNum.getText().toString());

        DialogUtil.showLoading(this, "请稍等");
        int uId = SPUtils.getInstance().getInt("uID");
        MyHttpUtil.getApiClass(AddGoodsCarInterface.class).postData(uId, guiGeId, num)
                .enqueue(new MyHttpCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(Call<BaseBean> call, Object response) {
                        BaseBean bean = (BaseBean) response;
                        DialogUtil.hideLoading();
                        if (bean.getCode() == 0) {
                            MyToastUtil.showShort("成功加入购物车");
                            // On success, posts a MyEventType(2) to the default EventBus so any
                            // subscriber to that event type is notified.
                            EventBus.getDefault().post(new MyEventType(2));
                        } else {
                            MyToastUtil.showShort(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Call<BaseBean> call, MyHttpCallBack.Error error, String message) {
                        DialogUtil.hideLoading();
                    }
                });
    }

    private void showContact() {
        // Reads the number cached by postPhone. The dialog gets a phone only when the cache is
        // non-empty.
        String phone = SPUtils.getInstance().getString("u_phone");
        ContactCenterDialog dialog = new ContactCenterDialog();
        if (!TextUtils.isEmpty(phone)) {
            dialog.setPhone(phone);
        }
        dialog.setDialogInterface(new NormalDialogInterface() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onSure(String phone) {
                // ACTION_DIAL opens the dialer with the number filled in but places no call, so no
                // call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), "dialog");
    }
}
