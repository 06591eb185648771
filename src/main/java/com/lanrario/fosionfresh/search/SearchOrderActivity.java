/*
 * Searches the user's orders by keyword and lists them with actions for each order. The search
 * icon trims the input, hides the keyboard and posts the stored user id, an empty second argument
 * and the keyword; a code-0 reply replaces the list. Tapping an order opens its detail screen. The
 * status and cancel buttons on each row act on that order: a shipping reminder, payment,
 * reordering or cancellation. A successful cancel posts event type 3 on EventBus and closes this
 * screen.
 */
package com.lanrario.fosionfresh.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrario.fosionfresh.R;
import com.lanrario.fosionfresh.api.MyHttpUtil;
import com.lanrario.fosionfresh.api.http.CancelOrderInterface;
import com.lanrario.fosionfresh.api.http.OrderListInterface;
import com.lanrario.fosionfresh.api.http.TiXingInterface;
import com.lanrario.fosionfresh.base.BaseActivity;
import com.lanrario.fosionfresh.base.BaseBean;
import com.lanrario.fosionfresh.car.GoodsBean;
import com.lanrario.fosionfresh.event.MyEventType;
import com.lanrario.fosionfresh.order.MyOrderDetailsActivity;
import com.lanrario.fosionfresh.order.OrderAginActivity;
import com.lanrario.fosionfresh.order.adapter.MyOrderItemAdapter;
import com.lanrario.fosionfresh.order.bean.MyOrderBean;
import com.lanrario.fosionfresh.order.bean.OrderDetailsBean;
import com.lanrario.fosionfresh.pay.PayOrderActivity;
import com.lanrario.fosionfresh.util.DialogUtil;
import com.lanrario.fosionfresh.util.MyActivityUtil;
import com.lanrario.fosionfresh.util.MyHttpCallBack;
import com.lanrario.fosionfresh.util.MyToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class SearchOrderActivity extends BaseActivity {

    @BindView(R.id.order_rv)
    RecyclerView rv;
    @BindView(R.id.search_et)
    EditText et;

    /**
     * The adapter starts with no data, so the empty view shows until a search returns rows.
     */
    MyOrderItemAdapter adapter;


    @Override
    public void initView() {
        initRv();
    }

    private void initRv() {
        adapter = new MyOrderItemAdapter(R.layout.item_my_order_layout);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);

        adapter.setEmptyView(getEmptyOrderView());

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An order whose goods list is null opens nothing, both here and in the
                // child-click handler.
                OrderDetailsBean bean = (OrderDetailsBean) adapter.getData().get(position);
                if (bean.getFsGoods() == null) {
                    MyToastUtil.showShort("商品失效");
                    return;
                }
                int id = bean.getId();
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                MyActivityUtil.jumpActivity(SearchOrderActivity.this, MyOrderDetailsActivity.class, bundle);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderDetailsBean bean = (OrderDetailsBean) adapter.getData().get(position);
                int id = bean.getId();
                String payPrice = bean.getPayMoney();
                String orderNo = bean.getOrderNo();
                List<GoodsBean> fsGoods = bean.getFsGoods();
                if (fsGoods == null) {
                    MyToastUtil.showShort("商品失效");
                    return;
                }
                // The count is the number of goods entries, so an order with three entries sends
                // "3", whatever each entry contains.
                String goodsNum = "" + fsGoods.size();

                // Status codes are strings. "0" sends a shipping reminder, "1" and "3" open payment
                // with order number, price, goods count and id, "2" reorders with the whole bean,
                // and any other value does nothing.
                String orderStatus = bean.getOrderStatus();
                switch (view.getId()){
                    case R.id.my_order_item_state_bottom_tv:
                        if("0".equals(orderStatus)){
                            postTx(id);
                        }else if("1".equals(orderStatus) || "3".equals(orderStatus)){
                            Bundle bundle = new Bundle();
                            bundle.putString("orderNum", orderNo);
                            bundle.putString("orderPrice", payPrice);
                            bundle.putString("goodsNum", goodsNum);
                            // orderId is put as an int and the other three as strings, so the
                            // payment screen must read each with the matching getter.
                            bundle.putInt("orderId", id);
                            MyActivityUtil.jumpActivity(SearchOrderActivity.this, PayOrderActivity.class, bundle);
                        }else if("2".equals(orderStatus)){
                            Bundle bundle = new Bundle();
                            // The whole bean is passed through putSerializable, so everything it
                            // holds must also be serializable at runtime.
                            bundle.putSerializable("bean",bean);
                            MyActivityUtil.jumpActivity(SearchOrderActivity.this,OrderAginActivity.class,bundle);
                        }
                        break;
                    case R.id.my_order_item_state_cancel_tv:
                        // Cancellation is posted as soon as the button is tapped, with no
                        // confirmation step.
                        postCancelOrder(id);
                        break;
                }
            }
        });
    }

    private void postTx(int orderId) {
        // The user id is read from preferences on each call rather than kept in a field.
        int userId = SPUtils.getInstance().getInt("uID");
        MyHttpUtil.getApiClass(TiXingInterface.class)
                .postData(userId,orderId)
                .enqueue(new MyHttpCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(Call<BaseBean> call, Object body) {
                        BaseBean bean= (BaseBean) body;
                        // Code 0 shows a fixed confirmation, and any other code shows the server's
                        // message. A null body or a network failure shows nothing.
                        if(bean!=null&&bean.getCode()==0){
                            MyToastUtil.showShort("已提醒发货");
                        }else if(bean!=null){
                            MyToastUtil.showShort(bean.getMsg());
                        }

                    }

                    @Override
                    public void onFail(Call<BaseBean> call, Error error, String msg) {

                    }
                });
    }

    private void postCancelOrder(int id) {
        MyHttpUtil.getApiClass(CancelOrderInterface.class)
                .postData(id+"")
                .enqueue(new MyHttpCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(Call<BaseBean> call, Object body) {
                        BaseBean baseBean = (BaseBean) body;
                        DialogUtil.hideLoading();
                        if (baseBean != null) {
                            if (baseBean.getCode() == 0) {
                                // The event goes on the default EventBus, so any subscriber to
                                // MyEventType receives type 3 before this screen closes.
                                EventBus.getDefault().post(new MyEventType(3));
                                MyToastUtil.showShort("订单已取消");
                                finish();
                            } else {
                                MyToastUtil.showShort(baseBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFail(Call<BaseBean> call, Error error, String msg) {
                        DialogUtil.hideLoading();
                    }
                });
    }

    @OnClick({R.id.back_iv, R.id.search_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.search_iv:
                // The input is trimmed before the empty check, so whitespace-only input is
                // rejected; hideSoftKeyboard runs even when the toast appears.
                String keyword = et.getText().toString().trim();
                hideSoftKeyboard();
                if (TextUtils.isEmpty(keyword)) {
                    MyToastUtil.showShort("请输入搜索内容");
                    return;
                }

                postSearch(keyword);
                break;
        }
    }

    private void postSearch(String keyword) {
        DialogUtil.showLoading(this, "加载中...");
        int uId = SPUtils.getInstance().getInt("uID");
        MyHttpUtil.getApiClass(OrderListInterface.class)
                .postData(uId, "", keyword)
                .enqueue(new MyHttpCallBack<MyOrderBean>() {
                    @Override
                    public void onSuccess(Call<MyOrderBean> call, Object body) {
                        MyOrderBean myOrderBean = (MyOrderBean) body;
                        DialogUtil.hideLoading();
                        if (myOrderBean != null) {

                            if (myOrderBean.getCode() == 0) {
                                List<OrderDetailsBean> rows = myOrderBean.getRows();

                                // The whole list is replaced rather than appended to, so each
                                // search shows only its own results.
                                adapter.setNewData(rows);
                            } else {
                                // A non-zero code shows the fixed error text followed by the
                                // number; code 500, for example, ends the toast with 500.
                                MyToastUtil.showShort("加载错误"+myOrderBean.getCode());
                            }
                        }
                    }

                    @Override
                    public void onFail(Call<MyOrderBean> call, Error error, String msg) {
                        // A network failure only closes the dialog, and the list keeps the
                        // previous results.
                        DialogUtil.hideLoading();
                    }
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_search_order;
    }
}
