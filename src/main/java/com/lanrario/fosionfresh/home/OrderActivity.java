/*
 * Shows the order confirmation screen for the cart items passed in the launching Intent under
 * "list", totals their price and deposit, loads the user's addresses from the server and submits
 * the order. initView must run first: it registers for address events, fills the list and totals,
 * and starts the address request whose callback picks the default or first address. The chosen
 * address is kept both in the three TextViews and in the uName, uPhone, uArea and uAddr fields.
 * setAddress and onEvent write both copies, while the pay button checks the TextViews and toOrder
 * sends the fields. The submitted total is the text of tvAllPrice, so initRv must have run before
 * toOrder.
 */
package com.lanrario.fosionfresh.home;

import android.content.Intent;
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
import com.lanrario.fosionfresh.car.CarListBean;
import com.lanrario.fosionfresh.car.GoodsGuiGeBean;
import com.lanrario.fosionfresh.event.MyEventAddress;
import com.lanrario.fosionfresh.home.adapter.OrderRvAdapter;
import com.lanrario.fosionfresh.login.bean.UserBean;
import com.lanrario.fosionfresh.order.OrderCreateSuccessActivity;
import com.lanrario.fosionfresh.order.bean.GoodsOrderCustomBean;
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

public class OrderActivity extends BaseActivity {


    @BindView(R.id.order_have_add_v)
    View vHaveAddress;
    @BindView(R.id.order_add_address_fl)
    View vNoneAddress;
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
    @BindView(R.id.order_pei_song_tv)
    TextView tvPeiTime;
    @BindView(R.id.order_rv)
    RecyclerView rv;

    List<CarListBean> carLists;
    OrderRvAdapter adapter;
    private LoginManager manager;

    @Override
    public void initView() {
        // Unregistered in onDestroy; without this registration onEvent would receive no
        // MyEventAddress posts.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        // Null when the extra is absent; initRv and toOrder then show and send nothing. The
        // unchecked cast assumes the extra holds CarListBean items.
        carLists = (List<CarListBean>) intent.getSerializableExtra("list");

        // Runs before the address request, so the totals are set however that request ends.
        initRv();

        postAddress();

        manager = LoginManager.getInstance(this);


        // Tomorrow: the current day plus one, formatted as yyyy-MM-dd and then turned into
        // yyyy.MM.dd for the label, and also kept in the date field.
        date = new Date();

        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, 1);
        date = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String deliveryDate = sdf.format(date);
        deliveryDate = deliveryDate.replaceAll("-", ".");
        tvPeiTime.setText("预计" + deliveryDate + "送达");
    }

    private void postAddress() {
        DialogUtil.showLoading(this, "请稍等...");
        // Read from shared preferences under "uID", the same key toOrder uses.
        int uID = SPUtils.getInstance().getInt("uID");
        MyHttpUtil.getApiClass(UserAddressInterface.class).postData(uID).enqueue(new MyHttpCallBack<AddressListBean>() {
            @Override
            public void onSuccess(Call<AddressListBean> call, Object result) {
                AddressListBean addressListBean = (AddressListBean) result;
                DialogUtil.hideLoading();
                // A null body, a non-zero code or null rows leaves the address views unchanged.
                if (addressListBean == null || addressListBean.getCode() != 0) {
                    return;
                }

                List<AddressListBean.RowsBean> rows = addressListBean.getRows();
                if (rows == null) {
                    return;
                }

                // An empty list shows the add-address view instead and stores no address.
                if (rows.size() != 0) {
                    vHaveAddress.setVisibility(View.VISIBLE);
                    vNoneAddress.setVisibility(View.GONE);
                } else {
                    vHaveAddress.setVisibility(View.GONE);
                    vNoneAddress.setVisibility(View.VISIBLE);
                    return;
                }
                // The first row whose isdefault is "1" wins; the loop returns on that match.
                for (int i = 0; i < rows.size(); i++) {
                    AddressListBean.RowsBean rowsBean = rows.get(i);
                    String isdefault = rowsBean.getIsdefault();
                    if ("1".equals(isdefault)) {
                        isHaveDefault = true;
                        setAddress(rowsBean);
                        return;
                    }
                }

                // Reached only when no row was marked default, so the first row is used.
                if (!isHaveDefault) {
                    setAddress(rows.get(0));
                }
            }

            @Override
            public void onFail(Call<AddressListBean> call, MyHttpCallBack.Error error, String errorMsg) {
                // A failure only hides the loading dialog; the address views keep their current
                // state.
                DialogUtil.hideLoading();
            }
        });
    }

    /**
     * Address parts sent with the order by toOrder; written by setAddress and onEvent, and null
     * until one of them runs.
     */
    String uName;
    String uPhone;
    String uArea;
    String uAddr;
    /**
     * Set only when a default row is found and never reset.
     */
    boolean isHaveDefault;

    private void setAddress(AddressListBean.RowsBean rowsBean) {
        String name = rowsBean.getName();
        String phone = rowsBean.getPhone();
        String area = rowsBean.getArea();
        String addr = rowsBean.getAddr();

        uAddr = addr;
        uName = name;
        uPhone = phone;
        uArea = area;

        tvPersonName.setText(name);
        tvPersonPhone.setText(phone);
        // Area and street are joined by one space, e.g. area "A" and addr "B" show as "A B".
        tvPersonAddress.setText(area + " " + addr);
    }

    /**
     * Sums the price and deposit over every item, using only each item's first spec; items with no
     * spec add nothing. Example: num 3, xsdanweinum 2, xsdanweiyajin 1.5 and unit price 4.0 give a
     * deposit of 9 and a price of 12, so 21 is shown.
     */
    private void initRv() {
        adapter = new OrderRvAdapter(R.layout.order_comfirm_rv_item_lay);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        adapter.setNewData(carLists);

        // With no list, the count, total and deposit labels are left unset.
        if (carLists != null) {
            int size = carLists.size();
            tvGoodsNum.setText("共" + size + "件,");

            // uType "0" prices each spec by getCaichaungPrice and "1" by getDanweiPrice; any other
            // value adds neither price nor deposit, so both totals stay 0.
            String uType = SPUtils.getInstance().getString("uType", "0");
            for (int i = 0; i < carLists.size(); i++) {
                CarListBean carListBean = carLists.get(i);
                int num = carListBean.getNum();
                // getFsGoods() must be non-null for every item, here and in toOrder.
                List<GoodsGuiGeBean> fsGoodsGuigeList = carListBean.getFsGoods().getFsGoodsGuigeList();
                if (fsGoodsGuigeList == null || fsGoodsGuigeList.size() <= 0) {
                    continue;
                }
                GoodsGuiGeBean guiGeBean = fsGoodsGuigeList.get(0);
                //采购价
                double price = guiGeBean.getCaichaungPrice();
                //零售价
                double lingShouPrice = guiGeBean.getDanweiPrice();
                //押金

                double yaJin = guiGeBean.getXsdanweiyajin();
                //单位数量

                int xsdanweinum = guiGeBean.getXsdanweinum();

                if ("0".equals(uType)) {
                    // The deposit formula is the same for both user types; only the unit price
                    // differs.
                    allYaJin += xsdanweinum * yaJin * num;
                    allPrice += price * num;
                } else if ("1".equals(uType)) {
                    allYaJin += xsdanweinum * yaJin * num;
                    allPrice += lingShouPrice * num;

                }

            }

            // The shown total includes the deposit, and toOrder submits this exact formatted text
            // as the order amount.
            tvAllPrice.setText(DoubleParseUtil.getDoubleString((allPrice + allYaJin)));
            tvYaJinPrice.setText("(含押金:￥" + DoubleParseUtil.getDoubleString(allYaJin) + ")");
        }

    }

    /**
     * Running sums filled only by initRv; they start at zero and are never reset, so a second
     * initRv call would add onto them.
     */
    double allYaJin;
    double allPrice;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }


    @OnClick({R.id.back_iv, R.id.order_add_address_fl, R.id.order_have_add_v, R.id.to_order_pay_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.order_add_address_fl:
                Bundle bundle = new Bundle();
                bundle.putBoolean("only_add", true);
                MyActivityUtil.jumpActivity(this, AddNewAddressActivity.class, bundle);
                break;
            case R.id.order_have_add_v:
                bundle = new Bundle();
                bundle.putBoolean("xia_dan", true);
                MyActivityUtil.jumpActivity(this, AddressListActivity.class, bundle);
                break;
            case R.id.to_order_pay_bt:
                // Checks the displayed text, not the stored uName and uPhone fields.
                String name = tvPersonName.getText().toString();
                String phone = tvPersonPhone.getText().toString();
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)) {
                    MyToastUtil.showShort("请添加收货地址");
                    return;
                }

                UserBean userBean = manager.getUserInfo();
                // With no stored user the click does nothing and shows no message.
                if (userBean == null) {
                    break;
                }
                // A market id of 0 blocks ordering.
                if (userBean.getMarketId() == 0) {
                    MyToastUtil.showShort("您的账户还没有分配菜场,请联系客服");
                    return;
                }


                toOrder();
                break;
            default:

        }
    }

    /**
     * Holds tomorrow's date set in initView; no other method here reads it.
     */
    Date date;

    private void toOrder() {
        // A null list sends no request, but an empty list, or one whose items all lack a spec,
        // still sends an order with goods JSON "[]".
        if (carLists == null) {
            return;
        }

        List<GoodsOrderCustomBean> lists = new ArrayList<>();

        for (int i = 0; i < carLists.size(); i++) {
            CarListBean carListBean = carLists.get(i);
            int gId = carListBean.getFsGoods().getId();
            int gNum = carListBean.getNum();
            List<GoodsGuiGeBean> fsGoodsGuigeList = carListBean.getFsGoods().getFsGoodsGuigeList();
            if (fsGoodsGuigeList == null || fsGoodsGuigeList.size() <= 0) {
                continue;
            }
            // Only the first spec's id is sent, the same spec that initRv priced.
            int guiGeId = fsGoodsGuigeList.get(0).getId();

            GoodsOrderCustomBean bean = new GoodsOrderCustomBean();

            // Ids and counts go out as strings, e.g. goods 12, count 3 and spec 7 become "12", "3"
            // and "7".
            bean.setGoodsId(gId + "");
            bean.setNum(gNum + "");
            bean.setGuiGeId(guiGeId + "");


            lists.add(bean);
        }
        // The amount is the label text from initRv, deposit included, not recomputed here.
        String all = this.tvAllPrice.getText().toString();

        int uID = SPUtils.getInstance().getInt("uID");

        Gson gson = new Gson();
        String goodsJson = gson.toJson(lists);
        DialogUtil.showLoading(this, "请稍等");
        // Arguments go out as user id, total text, name, phone, area, address, an empty string,
        // then the goods JSON.
        MyHttpUtil.getApiClass(AddOrderInterface.class).postData(uID, all, uName, uPhone, uArea, uAddr, "", goodsJson).enqueue(new MyHttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(Call<BaseBean> call, Object result) {
                BaseBean bean = (BaseBean) result;
                DialogUtil.hideLoading();
                // Code 0 closes VegetablesActivity and replaces this screen with the success
                // screen; any other code shows the server message, and a null body shows nothing.
                if (bean != null && bean.getCode() == 0) {
                    ActivityUtils.finishActivity(VegetablesActivity.class);
                    MyActivityUtil.jumpActivityNeedFinish(OrderActivity.this, OrderCreateSuccessActivity.class);
                } else if (bean != null) {
                    MyToastUtil.showShort(bean.getMsg());
                }
            }

            @Override
            public void onFail(Call<BaseBean> call, MyHttpCallBack.Error error, String errorMsg) {
                // A network failure only hides the dialog, so the user can press pay again.
                DialogUtil.hideLoading();
            }
        });
    }

    /**
     * Runs on the main thread because it touches views; it shows the address block even when the
     * user had no address before.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEventAddress address) {
        String name = address.getName();
        String phone = address.getPhone();
        String area = address.getArea();
        String addr = address.getAddr();

        vHaveAddress.setVisibility(View.VISIBLE);
        vNoneAddress.setVisibility(View.GONE);

        tvPersonName.setText(name);
        tvPersonPhone.setText(phone);
        tvPersonAddress.setText(area + " " + addr);

        // Keeps the fields in step with the labels so toOrder sends the newly picked address.
        uAddr = addr;
        uName = name;
        uPhone = phone;
        uArea = area;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops events reaching this finishing activity.
        EventBus.getDefault().unregister(this);
    }



}
