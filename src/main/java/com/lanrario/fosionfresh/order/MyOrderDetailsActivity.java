/*
 * Shows one order, whose id comes from the "id" extra, and lets the user act on it according to
 * its status. initView sets up the goods list and fetches the order behind a loading dialog.
 * setOrderData then fills the header, times, address, goods, total and deposit, and sets the
 * bottom button's label from the status code. onClick decides what the bottom button does by
 * reading that label back, so the label carries the status into the click. The cancel and
 * remind-shipping requests post to the server, and a successful cancel also sends a MyEventType(3)
 * event on the default EventBus and closes the screen.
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

import com.blankj.utilcode.util.SPUtils;
import com.jaeger.library.StatusBarUtil;
import com.lanrario.fosionfresh.R;
import com.lanrario.fosionfresh.api.MyHttpUtil;
import com.lanrario.fosionfresh.api.http.CancelOrderInterface;
import com.lanrario.fosionfresh.api.http.OrderDetailsInterface;
import com.lanrario.fosionfresh.api.http.TiXingInterface;
import com.lanrario.fosionfresh.base.BaseActivity;
import com.lanrario.fosionfresh.base.BaseBean;
import com.lanrario.fosionfresh.car.GoodsBean;
import com.lanrario.fosionfresh.car.GoodsGuiGeBean;
import com.lanrario.fosionfresh.event.MyEventType;
import com.lanrario.fosionfresh.order.adapter.OrderDetailsItemAdapter;
import com.lanrario.fosionfresh.order.bean.OrderDetailsBean;
import com.lanrario.fosionfresh.order.bean.OrderDetailsOutBean;
import com.lanrario.fosionfresh.pay.PayOrderActivity;
import com.lanrario.fosionfresh.util.DialogUtil;
import com.lanrario.fosionfresh.util.DoubleParseUtil;
import com.lanrario.fosionfresh.util.MyActivityUtil;
import com.lanrario.fosionfresh.util.MyHttpCallBack;
import com.lanrario.fosionfresh.util.MyToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class MyOrderDetailsActivity extends BaseActivity {
    @BindView(R.id.details_state_tv2)
    TextView tvStateTop2;
    @BindView(R.id.details_ps_time_tv)
    TextView tvPsState;
    @BindView(R.id.details_state_tv)
    TextView tvStateTop1;
    @BindView(R.id.details_order_bottom_bt)
    TextView tvOrderBottomBt;
    @BindView(R.id.details_order_bottom_cancel_bt)
    TextView tvCancelOrder;
    @BindView(R.id.order_details_rv)
    RecyclerView rv;
    @BindView(R.id.details_order_state_tv)
    TextView tvState;
    @BindView(R.id.details_order_bh_tv)
    TextView tvOrderNum;
    @BindView(R.id.details_order_xdsj_tv)
    TextView tvCreateTime;
    @BindView(R.id.details_order_pssj_tv)
    TextView tvPsTime;
    @BindView(R.id.details_order_cjsj_tv)
    TextView tvPayTime;
    @BindView(R.id.details_user_name_tv)
    TextView tvUserName;
    @BindView(R.id.details_user_phone_tv)
    TextView tvUserPhone;
    @BindView(R.id.details_user_addr_tv)
    TextView tvUserAddress;
    @BindView(R.id.order_details_bottom_num_tv)
    TextView tvGoodsNum;
    @BindView(R.id.order_details_bottom_yj_tv)
    TextView tvGoodsYaJinPrice;
    @BindView(R.id.order_details_bottom_money_price_tv)
    TextView tvGoodsPrice;
    OrderDetailsItemAdapter adapter;
    /**
     * 订单金额
     */
    String strOrderPrice;
    /**
     * 总押金
     */
    double allYaJinPrice;
    /**
     * 商品件数
     */
    String strOrderGoods;
    /**
     * 订单编号
     */
    String strOrderNum;
    /**
     * Holds the order from the last successful load and is null until then; it is passed whole to
     * OrderAginActivity for buying again.
     */
    OrderDetailsBean mOrder;
    /**
     * Read from the "id" extra and 0 when absent; it is reused by the cancel, remind and payment
     * actions.
     */
    int orderId;

    @Override
    public void initView() {
        orderId = getIntent().getIntExtra("id",0);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.green),0);
        initRv();
        postData(orderId);
    }

    private void postData(int id){
        // The dialog is dismissed in both callbacks; a null body still hides it without showing
        // anything.
        DialogUtil.showLoading(this,"请稍等...");
        MyHttpUtil.getApiClass(OrderDetailsInterface.class).postData(id).enqueue(new MyHttpCallBack<OrderDetailsOutBean>() {
            @Override
            public void onSuccess(Call<OrderDetailsOutBean> call, Object data) {
                OrderDetailsOutBean bean = (OrderDetailsOutBean) data;
                DialogUtil.hideLoading();
                if (null!=bean){
                    // Only code 0 fills the screen; any other code leaves the views as the layout
                    // set them and shows the server message.
                    if (bean.getCode()==0){
                        OrderDetailsBean order=bean.getFsGoodsOrder();
                        setOrderData(order);
                    }else {
                        MyToastUtil.showShort(bean.getMsg());
                    }
                }

            }

            @Override
            public void onFail(Call<OrderDetailsOutBean> call, Error error, String msg) {
                DialogUtil.hideLoading();
                MyToastUtil.showShort(msg);
            }
        });
    }


    /**
     * Called only from postData's success path with the order from the response. It stores the
     * order in mOrder first so the click handlers can use it.
     */
    private void setOrderData(OrderDetailsBean order){
        mOrder = order;
        String orderTime = order.getCreateTime();
        tvCreateTime.setText("下单时间: "+orderTime);
        strOrderNum = order.getOrderNo();
        tvOrderNum.setText("订单编号: "+strOrderNum);
        String psTime = order.getPeisongshijian();
        // A null or empty time shows a dash in place of a value, here and for the pay time below.
        if (TextUtils.isEmpty(psTime)){
            tvPsTime.setText("配送时间: —");
        }else {
            tvPsTime.setText("配送时间: "+psTime);
        }
        String payTime = order.getPayTime();
        if (TextUtils.isEmpty(payTime)){
            tvPayTime.setText("成交时间: —");
        }else {
            tvPayTime.setText("成交时间: "+payTime);
        }
        // Status codes arrive as strings: "0" awaiting shipment, "1" awaiting receipt, "2"
        // completed and "3" awaiting payment, going by the texts each branch sets. Any other value
        // leaves the header, status line and button as they were, and the cancel button keeps its
        // layout visibility.
        String orderState = order.getOrderStatus();
        if ("0".equals(orderState)){
            tvStateTop1.setText("待发货");
            tvStateTop2.setText("订单已提交,请耐心等待");
            tvOrderBottomBt.setText("提醒发货");
            tvCancelOrder.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(psTime)){
                tvPsState.setText("预计"+psTime+"到达");
            }
            tvState.setText("订单状态: 待发货");
        }else if ("1".equals(orderState)){
            tvStateTop1.setText("待收货");
            // Without a delivery time, the second header line is not set for this status.
            if (!TextUtils.isEmpty(psTime)){
                tvStateTop2.setText("预计 "+psTime+" 到达");
            }
            tvOrderBottomBt.setText("确认收货");
            // Cancelling is offered only for status "0"; the other known statuses hide it.
            tvCancelOrder.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(psTime)){
                tvPsState.setText("预计"+psTime+"到达");
            }
            tvState.setText("订单状态: 待收货");
        }else if ("2".equals(orderState)){
            tvStateTop1.setText("已完成");
            tvStateTop2.setText("交易完成");
            tvOrderBottomBt.setText("再次购买");
            tvCancelOrder.setVisibility(View.GONE);
            tvPsState.setText("交易已完成");
            tvState.setText("订单状态: 已完成");
        }else if ("3".equals(orderState)){
            tvStateTop1.setText("待付款");
            tvStateTop2.setText("您还未付款");
            tvOrderBottomBt.setText("去付款");
            tvCancelOrder.setVisibility(View.GONE);
            tvPsState.setText("待付款");
            tvState.setText("订单状态: 未付款");
        }

        // Each contact field is written only when non-empty, so missing values keep the layout's
        // text. The detail address is appended to the area after a space, so area "A" and address
        // "B" show "A B".
        String userName = order.getUsername();
        String userPhone = order.getUserphone();
        String userAreaAddress = order.getUserarea();
        String userAddress = order.getUseraddr();
        if (!TextUtils.isEmpty(userName)){
            tvUserName.setText(userName);
        }
        if (!TextUtils.isEmpty(userPhone)){
            tvUserPhone.setText(userPhone);
        }
        if (!TextUtils.isEmpty(userAreaAddress)){
            tvUserAddress.setText(userAreaAddress+" "+userAddress);
        }

        List<GoodsBean> goods = order.getFsGoods();
        if (null!=goods && goods.size()>0){
            // This counts goods entries, not units bought: two entries with buyNum 3 each show
            // "共2件,".
            tvGoodsNum.setText("共"+goods.size()+"件,");
            // Stays null when the list is null or empty, and is then passed as null in the payment
            // bundle.
            strOrderGoods = ""+goods.size();
            adapter.setNewData(goods);
            for (int i = 0; i < goods.size(); i++) {
                GoodsBean bean = goods.get(i);
                int buyNum = bean.getBuyNum();
                List<GoodsGuiGeBean> listGg = bean.getFsGoodsGuigeList();
                if (null!=listGg && listGg.size()>0){
                    // Only the first spec of each item contributes to the deposit.
                    GoodsGuiGeBean goodsGuiGe = listGg.get(0);
                    double yajin = goodsGuiGe.getXsdanweiyajin();
                    int xsdanweinum = goodsGuiGe.getXsdanweinum();
                    // Each item adds xsdanweinum × yajin × buyNum, e.g. 2 × 5.0 × 3 = 30.0. The field
                    // starts at 0 and is summed only here. postData runs once from initView, so
                    // nothing is counted twice.
                    allYaJinPrice = allYaJinPrice + xsdanweinum * yajin * buyNum;
                }
            }
        }
        // The amount is shown exactly as the server string; it is not formatted or recomputed from
        // the goods.
        strOrderPrice = order.getPayMoney();
        if (!TextUtils.isEmpty(strOrderPrice)){
            tvGoodsPrice.setText(strOrderPrice);
        }
        // The deposit line is hidden when the sum is 0, for example when no item has a spec list
        // or every deposit is 0.
        if (allYaJinPrice>0){
            tvGoodsYaJinPrice.setVisibility(View.VISIBLE);
            tvGoodsYaJinPrice.setText("(含押金:￥"+DoubleParseUtil.getDoubleString(allYaJinPrice)+")");
        }else {
            tvGoodsYaJinPrice.setVisibility(View.GONE);
        }
    }

    /**
     * This runs before postData so the adapter exists when the response fills it.
     */
    private void initRv(){
        adapter = new OrderDetailsItemAdapter(R.layout.order_comfirm_rv_item_lay);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_details;
    }

    @OnClick({R.id.back_iv, R.id.details_order_bottom_bt, R.id.details_order_bottom_cancel_bt})
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.details_order_bottom_bt:
                // The action is chosen by matching the label text set in setOrderData, so a change
                // to any of those strings there needs the same change here.
                String btText = tvOrderBottomBt.getText().toString();
                if ("提醒发货".equals(btText)){
                    postTx();
                }else if ("确认收货".equals(btText)){
                    // Receiving and paying both open PayOrderActivity with the same four values:
                    // order number, amount, goods count and order id.
                    bundle = new Bundle();
                    bundle.putString("orderNum",strOrderNum);
                    bundle.putString("orderPrice",strOrderPrice);
                    bundle.putString("goodsNum",strOrderGoods);
                    bundle.putInt("orderId",orderId);
                    MyActivityUtil.jumpActivity(this, PayOrderActivity.class,bundle);
                }else if ("再次购买".equals(btText)){
                    bundle = new Bundle();
                    // The whole order goes over as a Serializable extra under "bean".
                    bundle.putSerializable("bean",mOrder);
                    MyActivityUtil.jumpActivity(this,OrderAginActivity.class,bundle);
                }else if ("去付款".equals(btText)){
                    bundle = new Bundle();
                    bundle.putString("orderNum",strOrderNum);
                    bundle.putString("orderPrice",strOrderPrice);
                    bundle.putString("goodsNum",strOrderGoods);
                    bundle.putInt("orderId",orderId);
                    MyActivityUtil.jumpActivity(this, PayOrderActivity.class,bundle);
                }
                break;
            case R.id.details_order_bottom_cancel_bt:
                postCancelOrder();
                break;
        }
    }

    private void postCancelOrder(){
        DialogUtil.showLoading(this,"请稍等...");
        // The id is sent here as a decimal string, while the remind request passes it as an int.
        MyHttpUtil.getApiClass(CancelOrderInterface.class).postData(orderId+"").enqueue(new MyHttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(Call<BaseBean> call, Object data) {
                BaseBean bean = (BaseBean) data;
                DialogUtil.hideLoading();
                if (null!=bean){
                    if (bean.getCode()==0){
                        // This is posted before finish so subscribers to MyEventType receive code
                        // 3 for the cancellation.
                        EventBus.getDefault().post(new MyEventType(3));
                        MyToastUtil.showShort("订单已取消");
                        finish();
                    }else {
                        MyToastUtil.showShort(bean.getMsg());
                    }
                }

            }

            @Override
            public void onFail(Call<BaseBean> call, Error error, String msg) {
                // A failed cancel only dismisses the dialog and leaves the screen open.
                DialogUtil.hideLoading();
            }
        });
    }

    private void postTx(){
        // The remind request runs without a loading dialog and sends the user id stored under
        // "uID" along with the order id.
        int uId = SPUtils.getInstance().getInt("uID");
        MyHttpUtil.getApiClass(TiXingInterface.class).postData(uId, orderId).enqueue(new MyHttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(Call<BaseBean> call, Object data) {
                BaseBean bean = (BaseBean) data;
                // Code 0 confirms the reminder; a non-zero code shows the server message, and a
                // null body shows nothing.
                if (null!=bean && bean.getCode()==0){
                    MyToastUtil.showShort("已提醒发货");
                }else if (null!=bean){
                    MyToastUtil.showShort(bean.getMsg());
                }
            }

            @Override
            public void onFail(Call<BaseBean> call, Error error, String msg) {
                // Unlike the cancel request, a failure shows the failure message.
                MyToastUtil.showShort(msg);
            }
        });
    }


}
