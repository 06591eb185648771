/*
 * Shows a three-level product category browser with a cart summary bar below it. initView requests
 * the first-level categories, and their success callback fills the top tab strip and requests the
 * second level for the first entry. Second-level rows fill the left list with a prepended "综合"
 * entry of id 0, and that triggers the third-level request, whose rows, also prefixed with an id-0
 * entry, become the sub tabs and ViewPager pages. The fields type1, type2 and type3 carry the
 * current selection between these asynchronous callbacks, so each level's request reads what the
 * level above stored. Each category response is cached as JSON in SPUtils, and the cart totals are
 * reloaded whenever an EventBus event of type 2 arrives.
 */
package com.lanrario.fosionfresh.home;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lanrario.fosionfresh.R;
import com.lanrario.fosionfresh.api.MyHttpUtil;
import com.lanrario.fosionfresh.api.http.GoodsCarListInterface;
import com.lanrario.fosionfresh.api.http.TabOneInterface;
import com.lanrario.fosionfresh.api.http.TabThreeInterface;
import com.lanrario.fosionfresh.api.http.TabTwoInterface;
import com.lanrario.fosionfresh.base.BaseActivity;
import com.lanrario.fosionfresh.base.LoginManager;
import com.lanrario.fosionfresh.car.CarBean;
import com.lanrario.fosionfresh.car.CarListBean;
import com.lanrario.fosionfresh.car.GoodsBean;
import com.lanrario.fosionfresh.car.GoodsGuiGeBean;
import com.lanrario.fosionfresh.event.MyEventType;
import com.lanrario.fosionfresh.home.adapter.VegetableLeftAdapter;
import com.lanrario.fosionfresh.home.adapter.VegetableRightFragmentAdapter;
import com.lanrario.fosionfresh.home.bean.VegetableLeftBean;
import com.lanrario.fosionfresh.home.bean.VegetableOneTitle;
import com.lanrario.fosionfresh.home.bean.VegetableThreeTitle;
import com.lanrario.fosionfresh.home.bean.VegetableTwoTitle;
import com.lanrario.fosionfresh.login.LoginActivity;
import com.lanrario.fosionfresh.search.SearchActivity;
import com.lanrario.fosionfresh.util.DialogUtil;
import com.lanrario.fosionfresh.util.DoubleParseUtil;
import com.lanrario.fosionfresh.util.MyActivityUtil;
import com.lanrario.fosionfresh.util.MyHttpCallBack;
import com.lanrario.fosionfresh.util.MyToastUtil;
import com.lanrario.fosionfresh.view.CarBottomDialog;
import com.lanrario.fosionfresh.view.CustomTypeDialog;
import com.lanrario.fosionfresh.view.CustomTypeSonDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class VegetablesActivity extends BaseActivity {
    @BindView(R.id.search_fl)
    FrameLayout flSearch;
    @BindView(R.id.vegetable_buy_bt)
    TextView tvBuyBt;
    @BindView(R.id.vegetable_price_tv)
    TextView tvPrice;
    @BindView(R.id.vegetable_car_num_tv)
    TextView tvCarTopNum;
    @BindView(R.id.vegetable_car_state_tv)
    TextView tvCarState;
    @BindView(R.id.ll_price)
    LinearLayout llHavePrice;
    @BindView(R.id.slid_parent_tab)
    XTabLayout tabParent;
    @BindView(R.id.vegetable_left_rv)
    RecyclerView rvLeft;
    @BindView(R.id.vegetable_vp)
    ViewPager mViewPager;
    @BindView(R.id.tab_son)
    TabLayout tabSon;
    public String[] titles;
    public String[] leftData;

    List<VegetableOneTitle.RowsBean> tabOneList;//一级标题
    List<VegetableTwoTitle.RowsBean> tabTwoList;
    /**
     * Id of the selected first-level category; postTabTwo stores it, and postTabThree sends it as
     * ppId when type2 is 0.
     */
    int type1;
    /**
     * Id of the selected second-level row, where 0 means the prepended "综合" entry and switches
     * postTabThree to query by the parent id instead.
     */
    int type2;
    /**
     * Third-level ids in page order, index 0 holding 0 for "综合"; allocated one slot larger than
     * the server list and filled by initSonTab, parallel to sonData.
     */
    int[] type3;
    LoginManager manager;
    List<VegetableThreeTitle.RowsBean> tabThreeList;
    VegetableLeftAdapter leftAdapter;
    VegetableRightFragmentAdapter fragmentAdapter;
    /**
     * Sub-tab titles passed to the pager adapter, index-aligned with type3 and with tabThreeList
     * after its insert.
     */
    public String[] sonData;
    /**
     * Cart total computed by getCarList; the buy button proceeds only when it is above 0.
     */
    double allPrice;
    /**
     * Cart rows from the last successful getCarList, handed to OrderActivity as the "list" extra.
     */
    List<CarListBean> cars;
    /**
     * Sum of num over all cart rows, shown as the badge and the "共N件" text.
     */
    int allGoodsNum;

    @Override
    public void initView() {
        // Registration is needed for onEvent to receive cart refreshes and is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        manager = LoginManager.getInstance(this);
        // Starts the category chain; the second and third levels are requested only from the
        // success callbacks of the level above.
        postTabOne();
        // Logged-out users get no cart request, so the bar keeps whatever its layout shows until a
        // type 2 event arrives.
        if(manager.isLogin()){
            getCarList();
        }
    }

    /**
     * Requests the user's cart, then sums item counts and prices and switches the bottom bar
     * between the filled and empty states.
     */
    private void getCarList() {
        // Reset before the request so the success callback accumulates from zero; allGoodsNum is
        // reset only inside the callback once rows are present.
        allPrice=0;
        int userId = SPUtils.getInstance().getInt("uID");
        Call<CarBean> call= MyHttpUtil.getApiClass(GoodsCarListInterface.class).postData(userId);
        call.enqueue(new MyHttpCallBack<CarBean>() {
            @Override
            public void onSuccess(Call<CarBean> call, Object o) {
                CarBean result = (CarBean) o;
                DialogUtil.hideLoading();
                if(result!=null){
                    cars = result.getRows();
                    if(cars!=null){
                        allGoodsNum=0;
                        // User type chooses the price field: "0" uses caichaungPrice, "1" uses
                        // danweiPrice, and any other value adds no price for a row while its num
                        // still counts.
                        String uType = SPUtils.getInstance().getString("uType","0");
                        for(int i=0;i<cars.size();i++){
                            CarListBean carListBean = cars.get(i);
                            if(carListBean!=null){
                                int num = carListBean.getNum();
                                allGoodsNum=allGoodsNum+num;
                                GoodsBean fsGoods = carListBean.getFsGoods();
                                if(fsGoods!=null){
                                    List<GoodsGuiGeBean> fsGoodsGuigeList = fsGoods.getFsGoodsGuigeList();
                                    if(fsGoodsGuigeList!=null&&fsGoodsGuigeList.size()>0){
                                        // Only the first spec of each product is priced; products
                                        // with no spec list add to the count but not to the total.
                                        GoodsGuiGeBean geBean = fsGoodsGuigeList.get(0);
                                        double xsdanweiyajin = geBean.getXsdanweiyajin();
                                        int xsdanweinum = geBean.getXsdanweinum();
                                        switch (uType){
                                            case "0":
                                                double caichaungPrice = geBean.getCaichaungPrice();
                                                // Unit price times quantity plus deposit per sales
                                                // unit times units times quantity; for price 5.0,
                                                // num 2, xsdanweinum 3 and yajin 1.5 this adds 10 +
                                                // 9 = 19.
                                                allPrice=allPrice+caichaungPrice*num+xsdanweinum*num*xsdanweiyajin;
                                                break;
                                            case "1":
                                                double danweiPrice = geBean.getDanweiPrice();
                                                allPrice=allPrice+danweiPrice*num+xsdanweinum*num*xsdanweiyajin;
                                                break;
                                        }
                                    }
                                }
                            }
                        }
                        // A non-null but empty row list takes the else branch, which hides the
                        // price row without resetting tvPrice's text.
                        if(cars.size()>0){
                            tvCarTopNum.setVisibility(View.VISIBLE);
                            tvCarTopNum.setText(allGoodsNum+"");
                            llHavePrice.setVisibility(View.VISIBLE);
                            tvCarState.setText("共"+allGoodsNum+"件");
                            tvBuyBt.setBackgroundColor(getResources().getColor(R.color.green));
                            tvPrice.setText(DoubleParseUtil.getDoubleString(allPrice));
                        }else {
                            tvCarTopNum.setVisibility(View.INVISIBLE);
                            llHavePrice.setVisibility(View.INVISIBLE);
                            tvCarState.setText("未选择商品");
                            tvBuyBt.setBackgroundColor(getResources().getColor(R.color.cl_999999));
                        }
                    }
                }
            }

            @Override
            public void onFail(Call<CarBean> call, Error error, String msg) {
                DialogUtil.hideLoading();
            }
        });
    }

    /**
     * Requests third-level categories for the current type1/type2 selection and rebuilds the sub
     * tabs and pages on success.
     */
    private void postTabThree() {
        //发起网络请求
        Map<String, String> paramsMap = new HashMap<>();
        // With "综合" selected (type2 0) the query covers the whole first-level category, e.g. type1
        // 5 sends ppId "5"; otherwise type2 12 sends pId "12".
        if (type2 == 0) {//综合
            paramsMap.put("ppId", String.valueOf(type1));
        } else {
            paramsMap.put("pId", String.valueOf(type2));
        }
        Call<VegetableThreeTitle> call = MyHttpUtil.getApiClass(TabThreeInterface.class).postData(paramsMap);
        call.enqueue(new MyHttpCallBack<VegetableThreeTitle>() {
            @Override
            public void onSuccess(Call<VegetableThreeTitle> call, Object o) {
                VegetableThreeTitle result = (VegetableThreeTitle) o;
                if (result != null) {
                    // The response is cached before the code check, so a non-zero code still
                    // overwrites the stored "tab3" JSON.
                    SPUtils.getInstance().put("tab3", new Gson().toJson(result));
                    if (result.getCode() == 0) {
                        tabThreeList = result.getRows();
                        if (tabThreeList != null) {
                            // One extra slot for the "综合" row that initSonTab inserts at index 0;
                            // initSonTab writes past the server list's length and depends on this
                            // sizing.
                            sonData = new String[tabThreeList.size()+1];
                            type3 = new int[tabThreeList.size()+1];
                            initSonTab();
                        }

                    }
                }
            }

            @Override
            public void onFail(Call<VegetableThreeTitle> call, Error error, String msg) {

            }
        });
    }

    /**
     * Loads second-level categories for a first-level id and rebuilds the left list, which in turn
     * reloads the third level.
     */
    private void postTabTwo(int typeId) {
        //发起网络请求
        this.type1 = typeId;
        Call<VegetableTwoTitle> call = MyHttpUtil.getApiClass(TabTwoInterface.class).postData(typeId);
        call.enqueue(new MyHttpCallBack<VegetableTwoTitle>() {
            @Override
            public void onSuccess(Call<VegetableTwoTitle> call, Object o) {
                VegetableTwoTitle result = (VegetableTwoTitle) o;
                if (result != null) {
                    SPUtils.getInstance().put("tab2", new Gson().toJson(result));
                    if (result.getCode() == 0) {
                        tabTwoList = result.getRows();
                        if (tabTwoList != null) {
                            leftData = new String[tabTwoList.size()];
                            initLeftRv();
                        }
                    }
                }
            }

            @Override
            public void onFail(Call<VegetableTwoTitle> call, Error error, String msg) {

            }
        });
    }

    /**
     * Fetches first-level categories; the whole category chain starts only from this response.
     */
    private void postTabOne() {
        //发起请求
        Call<VegetableOneTitle> call = MyHttpUtil.getApiClass(TabOneInterface.class).postData();
        call.enqueue(new MyHttpCallBack<VegetableOneTitle>() {
            @Override
            public void onSuccess(Call<VegetableOneTitle> call, Object o) {
                VegetableOneTitle result = (VegetableOneTitle) o;
                if (result != null) {
                    SPUtils.getInstance().put("tab1", new Gson().toJson(result));
                    if (result.getCode() == 0) {
                        tabOneList = result.getRows();
                        // An empty or missing list leaves the top tabs and everything below them
                        // unchanged.
                        if (tabOneList != null&&tabOneList.size()>0) {
                            titles = new String[tabOneList.size()];
                            initParentTab();
                        }
                    }
                }
            }
            @Override
            public void onFail(Call<VegetableOneTitle> call, Error error, String msg) {
            }
        });
    }


    /**
     * Builds the sub tabs and ViewPager pages from tabThreeList; requires sonData and type3 to
     * have been sized to the server list plus one.
     */
    private void initSonTab() {
        tabSon.removeAllTabs();
        VegetableThreeTitle.RowsBean zongHeBean = new VegetableThreeTitle.RowsBean();
        zongHeBean.setId(0);
        zongHeBean.setType3("综合");
        // Mutates the response list itself, so afterwards tabThreeList positions equal page
        // positions and CustomTypeSonDialog sees the same order.
        tabThreeList.add(0,zongHeBean);
        for (int i = 0; i < tabThreeList.size(); i++) {
            VegetableThreeTitle.RowsBean threeTitle = tabThreeList.get(i);
            String type = threeTitle.getType3();
            sonData[i] = type;
            type3[i] = threeTitle.getId();
        }
        // Checked flags mark the first page as current; CustomTypeSonDialog receives this list and
        // reads the flags.
        for (int i = 0; i < tabThreeList.size(); i++) {
            VegetableThreeTitle.RowsBean threeTitle = tabThreeList.get(i);
            if (i == 0) {
                threeTitle.setChecked(true);
            } else {
                threeTitle.setChecked(false);
            }
        }
        // A new adapter per load carries the current type1 and type2 so each page can query its
        // own products.
        fragmentAdapter = new VegetableRightFragmentAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, sonData, type3,type1,type2);
        mViewPager.setAdapter(fragmentAdapter);
        // Drops the listener of the previous load before adding this one.
        mViewPager.clearOnPageChangeListeners();
        tabSon.setupWithViewPager(mViewPager);
        // Keeping every page alive means switching sub tabs does not recreate already built pages.
        mViewPager.setOffscreenPageLimit(sonData.length);
        // Keeps the checked flags in tabThreeList following the visible page, whether it changes
        // by swipe, tab tap or the sub-type dialog.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < tabThreeList.size(); i++) {
                    VegetableThreeTitle.RowsBean threeTitle = tabThreeList.get(i);
                    if (i == position) {
                        threeTitle.setChecked(true);
                    } else {
                        threeTitle.setChecked(false);
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 初始化左侧rv控件
     */
    private void initLeftRv() {
        // A new layout manager and adapter are installed on every second-level load, replacing the
        // previous left list.
        rvLeft.setLayoutManager(new LinearLayoutManager(this));
        leftAdapter = new VegetableLeftAdapter(R.layout.vegetable_left_rv_item);
        rvLeft.setAdapter(leftAdapter);
        List<VegetableLeftBean> leftList = new ArrayList<>();
        for (int i = 0; i < tabTwoList.size(); i++) {
            VegetableTwoTitle.RowsBean twoTitle = tabTwoList.get(i);
            String type = twoTitle.getType2();
            VegetableLeftBean leftBean = new VegetableLeftBean();
            leftBean.setChecked(false);
            leftBean.setTitle(type);
            leftList.add(leftBean);
        }
        // With no rows, the method returns before postTabThree, so the left list stays empty and
        // the right pages keep the previous selection's content.
        if(leftList.size()==0){//没有数据-不进行任何操作
            return;
        }
        VegetableTwoTitle.RowsBean zongHeBean = new VegetableTwoTitle.RowsBean();
        zongHeBean.setId(0);
        VegetableLeftBean zongHeLeftBean = new VegetableLeftBean();
        zongHeLeftBean.setTitle("综合");
        leftList.add(0,zongHeLeftBean);
        // Inserting into both lists keeps adapter positions equal to tabTwoList positions, which
        // the click handler relies on to look up ids.
        tabTwoList.add(0,zongHeBean);
        leftList.get(0).setChecked(true);
        // The prepended entry has id 0, so the initial third-level request queries by the parent
        // id.
        type2 = tabTwoList.get(0).getId();
        postTabThree();
        leftAdapter.setNewData(leftList);
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<VegetableLeftBean> list = adapter.getData();
                VegetableLeftBean vegetableLeftBean = list.get(position);
                // Tapping the already selected row returns early and does not repeat the
                // third-level request.
                if (vegetableLeftBean.isChecked()) {
                    return;
                }
                for (int i = 0; i < list.size(); i++) {
                    VegetableLeftBean bean = list.get(i);
                    bean.setChecked(false);
                }
                vegetableLeftBean.setChecked(true);
                adapter.notifyDataSetChanged();
                // Position maps straight into tabTwoList because of the matching index-0 inserts
                // above.
                type2 = tabTwoList.get(position).getId();
                postTabThree();
            }
        });
    }

    /**
     * Fills the top tab strip from tabOneList, selects the first entry and starts the second-level
     * load for it.
     */
    private void initParentTab() {
        if (tabOneList == null) return;
        // Clears tabs from a previous response so titles are not duplicated.
        tabParent.removeAllTabs();
        for (int i = 0; i < tabOneList.size(); i++) {
            VegetableOneTitle.RowsBean rowsBean = tabOneList.get(i);
            String type = rowsBean.getType1();
            XTabLayout.Tab tab = tabParent.newTab();
            tab.setText(type);
            tabParent.addTab(tab);
        }
        // The first row is the default selection; tabOneList is non-empty here because postTabOne
        // only calls this for a non-empty list.
        type1 = tabOneList.get(0).getId();
        for (int i = 0; i < tabOneList.size(); i++) {
            VegetableOneTitle.RowsBean rowsBean = tabOneList.get(i);
            if (i == 0) {
                rowsBean.setChecked(true);
            } else {
                rowsBean.setChecked(false);
            }
        }
        postTabTwo(type1);

        tabParent.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                // Selecting a tab reloads the left list and the pages for that category and moves
                // the checked flag to the tab's position.
                if (tabOneList != null) {
                    type1 = tabOneList.get(position).getId();
                    postTabTwo(type1);
                    for (int i = 0; i < tabOneList.size(); i++) {
                        VegetableOneTitle.RowsBean bean = tabOneList.get(i);
                        if (i == position) {
                            bean.setChecked(true);
                        } else {
                            bean.setChecked(false);
                        }
                    }
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vegetables;
    }

    @OnClick({R.id.back_iv, R.id.vegetable_parent_more_iv,
            R.id.vegetable_pop_down_iv, R.id.vegetable_car_state_tv, R.id.vegetable_car_iv,
            R.id.vegetable_buy_bt, R.id.search_fl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.search_fl:
                MyActivityUtil.jumpActivity(this, SearchActivity.class);
                break;
            case R.id.vegetable_parent_more_iv://显示一级分类弹窗
                showTypePopWindow();
                break;
            case R.id.vegetable_car_state_tv:
            case R.id.vegetable_car_iv://显示购物车弹窗
                // Logged-out users are sent to the login screen instead of the cart dialog.
                if (manager.isLogin()) {
                    showBottomCarDialog();
                }else {
                    MyActivityUtil.jumpActivity(this, LoginActivity.class);
                }
                break;
            case R.id.vegetable_buy_bt://立即购买
                if (manager.isLogin()) {
                    // A positive total stands for a non-empty cart; a cart whose items have no
                    // price data is treated as empty.
                    if(allPrice>0){
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("list", (Serializable) cars);
                        MyActivityUtil.jumpActivity(VegetablesActivity.this, OrderActivity.class,bundle);
                    }else {
                        MyToastUtil.showShort("未选择商品");
                    }
                }else {
                    MyActivityUtil.jumpActivity(this, LoginActivity.class);
                }
                break;
            case R.id.vegetable_pop_down_iv:
                showSelectSonTypePop();
                break;
        }
    }


    /**
     * 选择二级分类子分类弹窗
     */
    private void showSelectSonTypePop() {
        // The dialog gets the same tabThreeList whose checked flags the pager listener maintains,
        // so it can show the current sub type.
        CustomTypeSonDialog dialog = new CustomTypeSonDialog();
        dialog.setTabThreeList(tabThreeList);
        dialog.setDialogClick(new CustomTypeSonDialog.OnDialogClick() {
            @Override
            public void onClickInfo(int position, int id) {
                // Moving the pager fires onPageSelected, which updates the checked flags; the tabs
                // follow because they are set up with the pager.
                mViewPager.setCurrentItem(position);
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), "dialog2");
    }

    /**
     * 显示购物车弹窗
     */
    private void showBottomCarDialog() {
        CarBottomDialog carBottomDialog = new CarBottomDialog();
        carBottomDialog.show(getSupportFragmentManager(), "car");
    }

    /**
     * 显示分类弹窗
     */
    private void showTypePopWindow() {
        // The dialog lists tabOneList; its callback gives a position and an id, where id 0 closes
        // the dialog.
        CustomTypeDialog customTypeDialog = new CustomTypeDialog();
        customTypeDialog.setTabOneList(tabOneList);
        customTypeDialog.setDialogClick(new CustomTypeDialog.OnDialogClick() {
            @Override
            public void onClickInfo(int position, int id) {
                if (id == 0) {//关闭
                    customTypeDialog.dismiss();
                } else {//跳转
                    for (int i = 0; i < tabOneList.size(); i++) {
                        VegetableOneTitle.RowsBean bean = tabOneList.get(i);
                        // id is the chosen category id. Rows are marked by id, while the
                        // tab strip is moved by position.
                        if (id == bean.getId()) {
                            bean.setChecked(true);
                        } else {
                            bean.setChecked(false);
                        }
                    }
                    // postTabTwo sets type1 to the chosen id and reloads the second and third
                    // levels directly, alongside moving the tab indicator.
                    postTabTwo(id);
                    tabParent.setScrollPosition(position, 0, true);
                    customTypeDialog.dismiss();
                }
            }
        });
        customTypeDialog.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Runs on the main thread because it updates views through getCarList; only type 2 events
     * trigger a cart reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEventType event){
        if(event.getType()==2){
            getCarList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching this activity and keeps EventBus from holding
        // it after destruction.
        EventBus.getDefault().unregister(this);
    }
}
