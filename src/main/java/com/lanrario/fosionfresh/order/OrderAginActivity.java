/*
 * Builds a new order from the goods of an OrderDetailsBean passed in the intent. initView fills
 * the goods list and totals, requests the user's addresses, and shows a delivery date one day
 * ahead. The chosen address is kept both in the TextViews and in the uName, uPhone, uArea and
 * uAddr fields. setAddress fills them from the server, and onEvent fills them when a
 * MyEventAddress arrives. toOrder checks the address and the market, builds one line per goods
 * item from its first spec, and posts the order with the displayed total.
 */
package com.lanrario.fosionfresh.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.lanrario.fosionfresh.R;
import com.lanrario.fosionfresh.address.AddNewAddressActivity;
import com.lanrario.fosionfresh.address.AddressListActivity;
import com.lanrario.fosionfresh.address.AddressListBean;
import com.lanrario.fosionfresh.api.MyHttpUtil;
import com.lanrario.fosionfresh.api.http.AddOrderInterface;
import com.lanrario.fosionfresh.api.http.UserAddressInterface;
import com.lanrario.fosionfresh.base.BaseActivity;
import com.lanrario.fosionfresh.base.BaseBean;
import com.lanrario.fosionfresh.base.LoginManager;
import com.lanrario.fosionfresh.car.GoodsBean;
import com.lanrario.fosionfresh.car.GoodsGuiGeBean;
import com.lanrario.fosionfresh.event.MyEventAddress;
import com.lanrario.fosionfresh.order.adapter.OrderDetailsItemAdapter;
import com.lanrario.fosionfresh.order.bean.GoodsOrderCustomBean;
import com.lanrario.fosionfresh.order.bean.OrderDetailsBean;
import com.lanrario.fosionfresh.util.DialogUtil;
import com.lanrario.fosionfresh.util.DoubleParseUtil;
import com.lanrario.fosionfresh.util.MyActivityUtil;
import com.lanrario.fosionfresh.util.MyHttpCallBack;
import com.lanrario.fosionfresh.util.MyToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class OrderAginActivity extends BaseActivity {


    private LoginManager manager;
    @BindView(R.id.order_have_add_v)
    View vHaveAddress;
    @BindView(R.id.order_add_address_fl)
    View vNoAddress;
    @BindView(R.id.order_person_name)
    TextView tvPersonName;
    @BindView(R.id.order_person_phone)
    TextView tvPersonPhone;
    @BindView(R.id.order_person_address)
    TextView tvPersonAddress;
    @BindView(R.id.order_all_num_tv)
    TextView tvGoodsNum;
    @BindView(R.id.order_price_tv)
    TextView tvAllPrice;
    @BindView(R.id.order_ya_jin_tv)
    TextView tvYaJinPrice;
    @BindView(R.id.order_rv)
    RecyclerView rv;
    @BindView(R.id.order_pei_song_tv)
    TextView tvPeiTime;
    OrderDetailsBean bean;
    OrderDetailsItemAdapter adapter;
    /**
     * Running sums built by setData; they start at zero and are only added to, so calling setData
     * again would add onto the earlier totals.
     */
    double allYaJin, allPrice;
    Date date;
    /**
     * Set when postAddress finds a row whose isdefault is "1". Nothing sets it back to false; it
     * only decides whether to fall back to the first row.
     */
    boolean isHaveDefault;
    /**
     * The address sent with the order. toOrder passes uArea and uAddr, but it reads the name and
     * phone back from the TextViews.
     */
    String uName;
    String uPhone;
    String uArea;
    String uAddr;

    @Override
    public void initView() {
        // Registers for MyEventAddress; onDestroy unregisters the same object.
        EventBus.getDefault().register(this);
        manager = LoginManager.getInstance(this);
        // The extra must hold an OrderDetailsBean with a non-null goods list, since setData reads
        // its size without a check.
        bean = (OrderDetailsBean) getIntent().getSerializableExtra("bean");
        initRv();
        // The address request runs asynchronously; setData does not wait for it, so the goods and
        // totals appear while the loading dialog is up.
        postAddress();
        setData();
        date = new Date();
        Calendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTime(date);
        // Adding one to Calendar.DATE rolls the month and year over, so the last day of a month
        // becomes the first day of the next.
        gregorianCalendar.add(Calendar.DATE, 1);
        date = gregorianCalendar.getTime();
        String deliveryDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
        // Swaps the dashes for dots, giving year.month.day in the delivery text.
        deliveryDate = deliveryDate.replaceAll("-", ".");
        tvPeiTime.setText("预计" + deliveryDate + "送达");
    }

    private void postAddress() {
        DialogUtil.showLoading(this, "请稍等...");
        // The user id is read from the SPUtils key uID, the same key toOrder uses.
        int uId = SPUtils.getInstance().getInt("uID");
        MyHttpUtil.getApiClass(UserAddressInterface.class)
                .postData(uId)
                .enqueue(new MyHttpCallBack<AddressListBean>() {
                    @Override
                    public void onSuccess(Call<AddressListBean> call, Object o) {
                        AddressListBean object = (AddressListBean) o;
                        DialogUtil.hideLoading();
                        // Only a non-null body with code 0 and a non-null rows list changes the
                        // layout; in every other case both address views stay as they were.
                        if (object != null) {
                            if (object.getCode() == 0) {
                                List<AddressListBean.RowsBean> rows = object.getRows();
                                if (rows != null) {
                                    if (rows.size() != 0) {
                                        vHaveAddress.setVisibility(View.VISIBLE);
                                        vNoAddress.setVisibility(View.GONE);
                                        // Picks the first row whose isdefault is "1" and stops;
                                        // for rows with isdefault "0", "1", "1" the second row is
                                        // shown.
                                        for (int i = 0; i < rows.size(); i++) {
                                            AddressListBean.RowsBean bean = rows.get(i);
                                            String isdefault = bean.getIsdefault();
                                            if ("1".equals(isdefault)) {
                                                isHaveDefault = true;
                                                setAddress(bean);
                                                break;
                                            }
                                        }
                                        // Without a default, the first row is used, so any
                                        // non-empty list fills the address.
                                        if (!isHaveDefault) {
                                            setAddress(rows.get(0));
                                        }
                                    } else {
                                        // An empty list switches to the add-address entry, and no
                                        // address fields are filled.
                                        vHaveAddress.setVisibility(View.GONE);
                                        vNoAddress.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(Call<AddressListBean> call, Error errorEnum, String errorMes) {
                        DialogUtil.hideLoading();
                    }
                });
    }

    private void initRv() {
        adapter = new OrderDetailsItemAdapter(R.layout.order_comfirm_rv_item_lay);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
    }

    private void setAddress(AddressListBean.RowsBean bean) {
        String name = bean.getName();
        String phone = bean.getPhone();
        String area = bean.getArea();
        String addr = bean.getAddr();
        // The fields and the TextViews are set together, because toOrder reads the name and phone
        // from the views but the area and address from these fields.
        uArea = area;
        uAddr = addr;
        uName = name;
        uPhone = phone;
        tvPersonName.setText(name);
        tvPersonPhone.setText(phone);
        tvPersonAddress.setText(area + " " + addr);
    }

    private void setData() {
        List<GoodsBean> fsGoodsList = bean.getFsGoods();
        adapter.setNewData(fsGoodsList);
        // Counts goods lines, not units: two items with buyNum 3 each show 2.
        tvGoodsNum.setText("共" + fsGoodsList.size() + "件,");
        // uType defaults to "0" when it is unset. "0" prices by caichaungPrice and "1" by
        // danweiPrice; any other value adds nothing to either sum.
        String uType = SPUtils.getInstance().getString("uType", "0");
        for (int i = 0; i < fsGoodsList.size(); i++) {
            GoodsBean goodsBean = fsGoodsList.get(i);
            int buyNum = goodsBean.getBuyNum();
            List<GoodsGuiGeBean> fsGoodsGuigeList = goodsBean.getFsGoodsGuigeList();
            if (fsGoodsGuigeList != null) {
                if (fsGoodsGuigeList.size() > 0) {
                    // Only the first spec is priced, and it is the same spec whose id toOrder
                    // sends.
                    GoodsGuiGeBean gBean = fsGoodsGuigeList.get(0);
                    int xsdanweinum = gBean.getXsdanweinum();
                    double caichaungPrice = gBean.getCaichaungPrice();
                    double danweiPrice = gBean.getDanweiPrice();
                    double xsdanweiyajin = gBean.getXsdanweiyajin();
                    // Worked case for uType "0": xsdanweinum 2, xsdanweiyajin 5.0 and buyNum 3 add
                    // 30.0 to allYaJin, and a caichaungPrice of 10.0 adds 30.0 to allPrice.
                    if ("0".equals(uType)) {
                        allYaJin += xsdanweinum * xsdanweiyajin * buyNum;
                        allPrice += caichaungPrice * buyNum;
                    } else if ("1".equals(uType)) {
                        allYaJin += xsdanweinum * xsdanweiyajin * buyNum;
                        allPrice += danweiPrice * buyNum;
                    }
                }
            }
        }
        // The deposit is shown on its own here and is also folded into the total below.
        tvYaJinPrice.setText("(含押金:￥" + DoubleParseUtil.getDoubleString(allYaJin) + ")");
        // The total includes the deposit: with the numbers above it is 60.0 as formatted by
        // DoubleParseUtil, and toOrder submits this text as the order price.
        tvAllPrice.setText(DoubleParseUtil.getDoubleString(allPrice + allYaJin));
    }

    /**
     * Delivered on the main thread, so it can update views; it arrives only while the activity is
     * registered, between initView and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEventAddress event) {
        // Any address event turns on the filled-address view, even if the server returned no rows.
        vHaveAddress.setVisibility(View.VISIBLE);
        vNoAddress.setVisibility(View.GONE);
        String name = event.getName();
        String phone = event.getPhone();
        String area = event.getArea();
        String addr = event.getAddr();
        tvPersonName.setText(name);
        tvPersonPhone.setText(phone);
        tvPersonAddress.setText(area + " " + addr);
        uArea = area;
        uAddr = addr;
        uName = name;
        uPhone = phone;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_agin;
    }

    @OnClick({R.id.back_iv, R.id.order_have_add_v, R.id.order_add_address_fl, R.id.to_order_pay_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            // Opens the address list with the boolean xia_dan set to true.
            case R.id.order_have_add_v:
                Bundle bundle = new Bundle();
                bundle.putBoolean("xia_dan", true);
                MyActivityUtil.jumpActivity(this, AddressListActivity.class, bundle);
                break;
            // Opens the new-address form with the boolean only_add set to true.
            case R.id.order_add_address_fl:
                Bundle addBundle = new Bundle();
                addBundle.putBoolean("only_add", true);
                MyActivityUtil.jumpActivity(this, AddNewAddressActivity.class, addBundle);
                break;
            case R.id.to_order_pay_bt:
                toOrder();
                break;
        }
    }

    private void toOrder() {
        String userName = tvPersonName.getText().toString();
        String userPhone = tvPersonPhone.getText().toString();
        // Checks the shown name and phone rather than uName and uPhone; setAddress and onEvent
        // always set both together.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userPhone)) {
            MyToastUtil.showShort("请添加收货地址");
            return;
        }
        int marketId = manager.getUserInfo().getMarketId();
        // A market id of 0 stops the order with a toast before any request is made.
        if (marketId == 0) {
            MyToastUtil.showShort("您的账户还没有分配菜场,请联系客服");
            return;
        }
        List<GoodsBean> fsGoodsList = bean.getFsGoods();
        List<GoodsOrderCustomBean> list = new ArrayList<>();
        for (int i = 0; i < fsGoodsList.size(); i++) {
            GoodsBean goodsBean = fsGoodsList.get(i);
            int goodsId = goodsBean.getId();
            int buyNum = goodsBean.getBuyNum();
            List<GoodsGuiGeBean> fsGoodsGuigeList = goodsBean.getFsGoodsGuigeList();
            // Goods without specs are left out, as setData priced them at nothing.
            if (fsGoodsGuigeList == null || fsGoodsGuigeList.isEmpty()) {
                continue;
            }
            // The order line carries the first spec's id, the same spec that setData priced.
            GoodsGuiGeBean goodsGuiGeBean = fsGoodsGuigeList.get(0);
            int guiGeId = goodsGuiGeBean.getId();
            GoodsOrderCustomBean orderGoods = new GoodsOrderCustomBean();
            // Ids and counts are sent as strings; for example, goodsId 12 becomes "12".
            orderGoods.setGoodsId(goodsId + "");
            orderGoods.setNum(buyNum + "");
            orderGoods.setGuiGeId(guiGeId + "");
            list.add(orderGoods);
        }

        // The price sent is the formatted total text from setData, deposit included, not a
        // recomputed number.
        String orderPrice = tvAllPrice.getText().toString();
        int userId = SPUtils.getInstance().getInt("uID");
        Gson gson = new Gson();
        // The lines are serialized into one JSON array of GoodsOrderCustomBean objects, which is
        // passed as a single request argument.
        String goodsJson = gson.toJson(list);
        DialogUtil.showLoading(this, "请稍等");
        MyHttpUtil.getApiClass(AddOrderInterface.class)
                .postData(userId, orderPrice, userName, userPhone, uArea, uAddr, "", goodsJson)
                .enqueue(new MyHttpCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(Call<BaseBean> call, Object o) {
                        BaseBean object = (BaseBean) o;
                        DialogUtil.hideLoading();
                        // Code 0 counts as success. Any other code shows the server message, and a
                        // null body does nothing beyond hiding the dialog.
                        if (object != null && object.getCode() == 0) {
                            // Closes any open MyOrderDetailsActivity before opening the order list
                            // through jumpActivityNeedFinish.
                            ActivityUtils.finishActivity(MyOrderDetailsActivity.class);
                            MyActivityUtil.jumpActivityNeedFinish(OrderAginActivity.this, MyOrderActivity.class);
                        } else if (object != null) {
                            MyToastUtil.showShort(object.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Call<BaseBean> call, Error errorEnum, String errorMes) {
                        // A failed request only hides the dialog and shows no message, so the
                        // order button can be pressed again.
                        DialogUtil.hideLoading();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so that no further MyEventAddress reaches the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
