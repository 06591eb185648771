/*
 * Shows one tab of the user's order list in a pull-to-refresh RecyclerView and handles the actions
 * offered on each order. getFragment stores the tab index in the arguments. initView reads it
 * back, wires the refresh listener and the adapter, then calls autoRefresh; the listener calls
 * postData, which maps the tab to a status filter, and postHttp then loads the list into the
 * adapter. A row tap opens the order details, while the child buttons remind about shipment, open
 * payment, reorder or cancel, chosen by the order's status string. A successful cancel posts
 * MyEventType(3) on EventBus, and every registered instance answers it in onEvent by refreshing,
 * so all order tabs reload; the registration made in initView is released in onDestroy.
 */
package com.lanrario.fosionfresh.order.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanrario.fosionfresh.R;
import com.lanrario.fosionfresh.api.MyHttpUtil;
import com.lanrario.fosionfresh.api.http.CancelOrderInterface;
import com.lanrario.fosionfresh.api.http.OrderListInterface;
import com.lanrario.fosionfresh.api.http.TiXingInterface;
import com.lanrario.fosionfresh.base.BaseBean;
import com.lanrario.fosionfresh.base.BaseFragment;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

//普通订单
public class MyOrderFragment extends BaseFragment {

    /**
     * Both views are assigned by MyOrderFragment_ViewBinding and set back to null by its unbind,
     * which is why the network and event callbacks check refreshLayout for null before using it.
     */
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.my_order_rv)
    RecyclerView rv;

    /**
     * Tab index from the "tab" argument, used only by postData to pick the status filter; the
     * click listeners' position parameter shadows it and is a row index instead.
     */
    int position;
    /**
     * Created in initData; postHttp replaces its whole data set on every successful load.
     */
    MyOrderItemAdapter adapter;

    @Override
    public void initView() {
        EventBus.getDefault ().register ( this);
        // Reads the bundle that getFragment attaches, so the fragment has to be created through
        // that factory.
        position = getArguments ().getInt ( "tab" );
        // The listener and adapter must exist before autoRefresh, because autoRefresh runs the
        // listener, which reaches postHttp and then adapter.setNewData.
        initRefresh ();
        initData ();
        refreshLayout.autoRefresh ();

    }

    /**
     * Tab 0 sends an empty filter and tabs 1 to 4 send "0", "1", "3", "2" in that order, so tabs 3
     * and 4 are not in numeric order; any other index sends no request.
     */
    private void   postData(){
        if (position==0){
            postHttp ( "" );
        }else if (position==1){
            postHttp ( "0" );
        }else if (position==2){
            postHttp ( "1" );
        }else if (position==3){
            postHttp ( "3" );
        }else if (position==4){
            postHttp ( "2" );
        }
    }

    /**
     * Delivered on the main thread for every posted MyEventType; only type 3, posted after a
     * successful cancel, triggers a refresh, which goes through the same listener as a manual
     * pull.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEventType event) {
        switch (event.getType ()){
            case 3:
                if (refreshLayout!=null) {
                    refreshLayout.autoRefresh ();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the user id saved under "uID" with the state filter and an empty third argument, then
     * fills the adapter from the response rows.
     */
    private void  postHttp(  String state){
        int uId = SPUtils.getInstance ().getInt ( "uID" );
        MyHttpUtil.getApiClass ( OrderListInterface.class ).postData ( uId,state,"").enqueue ( new MyHttpCallBack<MyOrderBean> () {
            @Override
            public void onSuccess(Call<MyOrderBean> call, Object response) {
                // The callback hands the body over as Object, so it is cast back to the requested
                // type.
                MyOrderBean body = (MyOrderBean) response;
                if (body!=null) {
                    // The refresh is finished before the code is checked, so an error code also
                    // stops the indicator.
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh ();
                    }
                    // Code 0 is success; setNewData replaces the list rather than appending, and
                    // an empty result shows the empty view set in initData.
                    if (body.getCode ()==0){
                        List<OrderDetailsBean> rows = body.getRows ();
                        adapter.setNewData ( rows );
                    }else {
                        // Any other code is appended to the message, e.g. code 500 shows
                        // "加载错误500".
                        MyToastUtil.showShort ( "加载错误" + body.getCode () );
                    }
                }
            }

            @Override
            public void onFail(Call<MyOrderBean> call, MyHttpCallBack.Error error, String erroMsg) {
                // A failed request only stops the indicator; the previously shown list stays.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh ();
                }
            }
        } );

    }

    /**
     * Attaches the adapter with a vertical LinearLayoutManager and registers two listeners: a tap
     * on the whole row, and taps on the status and cancel buttons inside a row.
     */
    private void initData() {
        adapter = new MyOrderItemAdapter ( R.layout.item_my_order_layout );
        rv.setLayoutManager ( new LinearLayoutManager ( getActivity () ) );
        rv.setAdapter ( adapter );
        adapter.setEmptyView ( getEmptyOrderView () );
        adapter.setOnItemClickListener ( new BaseQuickAdapter.OnItemClickListener () {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Here adapter and position are the callback's parameters, the row's adapter and
                // row index, not the fragment's fields.
                List<OrderDetailsBean> data = adapter.getData ();
                OrderDetailsBean orderDetailsBean = data.get ( position );
                List<GoodsBean> fsGoods = orderDetailsBean.getFsGoods ();
                // An order whose goods list is null is treated as invalid: a toast is shown and no
                // screen opens.
                if (fsGoods ==null){
                    MyToastUtil.showShort ("商品失效");
                    return;
                }
                int id = orderDetailsBean.getId ();
                // The details screen gets only the order id, under the key "id".
                Bundle bundle = new Bundle ();
                bundle.putInt ( "id",id );
                MyActivityUtil.jumpActivity ( getActivity (), MyOrderDetailsActivity.class ,bundle);
            }
        } );
        adapter.setOnItemChildClickListener ( new BaseQuickAdapter.OnItemChildClickListener () {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                List<OrderDetailsBean> data = adapter.getData ();
                OrderDetailsBean orderDetailsBean = data.get ( position );
                int orderId = orderDetailsBean.getId ();
                String payMoney = orderDetailsBean.getPayMoney ();
                String orderNo = orderDetailsBean.getOrderNo ();
                List<GoodsBean> fsGoods = orderDetailsBean.getFsGoods ();
                // Same null-goods guard as the row tap; it also protects the fsGoods.size() call
                // below.
                if (fsGoods ==null){
                    MyToastUtil.showShort ("商品失效");
                    return;
                }
                // Goods count is the number of GoodsBean entries, e.g. two entries give "2"; it is
                // sent as a string because PayOrderActivity reads it with getStringExtra.
                int size = fsGoods.size ();
                String orderStatus = orderDetailsBean.getOrderStatus();
                switch (view.getId ()){
                    case R.id.my_order_item_state_bottom_tv:
                        // One button does different things by status: "0" requests a shipment
                        // reminder, "1" and "3" open payment with identical extras, "2" opens
                        // reorder with the whole bean, and any other status does nothing.
                        if ("0".equals ( orderStatus )){
                            //提醒发货
                            postTx(orderId);
                        }else  if ("1".equals ( orderStatus )){
                            //去支付
                            Bundle bundle = new Bundle ();
                            // These keys must match what PayOrderActivity.initView reads:
                            // orderNum, orderPrice and goodsNum as strings, orderId as an int.
                            bundle.putString ( "orderNum",orderNo );
                            bundle.putString ( "orderPrice",payMoney );
                            bundle.putString ( "goodsNum",""+size );
                            bundle.putInt ( "orderId",orderId );
                            MyActivityUtil.jumpActivity ( getActivity (), PayOrderActivity.class ,bundle);
                        }else  if ("2".equals ( orderStatus )){
                            //再次购买
                            Bundle bundle = new Bundle ();
                            // putSerializable requires OrderDetailsBean to be Serializable; the
                            // reorder screen receives the full order under "bean".
                            bundle.putSerializable ( "bean" ,orderDetailsBean);
                            MyActivityUtil.jumpActivity ( getActivity (), OrderAginActivity.class,bundle );
                        }else  if ("3".equals ( orderStatus )){
                            //去支付
                            Bundle bundle = new Bundle ();
                            bundle.putString ( "orderNum",orderNo );
                            bundle.putString ( "orderPrice",payMoney );
                            bundle.putString ( "goodsNum",""+size );
                            bundle.putInt ( "orderId",orderId );
                            MyActivityUtil.jumpActivity ( getActivity (), PayOrderActivity.class ,bundle);
                        }
                        break;

                    // Cancelling asks for no confirmation; the list reloads through the event
                    // posted in postCancelOrder.
                    case R.id.my_order_item_state_cancel_tv:
                        //取消订单
                        postCancelOrder(orderId);
                       break;
                    default:
                        break;
                }
            }
        } );
    }

    /**
     * Sends the order id as a string. On code 0 it posts MyEventType(3), which every registered
     * order tab turns into a refresh, then shows a toast; other codes show the server's message.
     */
    private void postCancelOrder(int id) {
        MyHttpUtil.getApiClass ( CancelOrderInterface.class ).postData ( id+"").enqueue ( new MyHttpCallBack<BaseBean> () {
            @Override
            public void onSuccess(Call<BaseBean> call, Object response) {
                BaseBean body = (BaseBean) response;
                DialogUtil.hideLoading ();
                if (body!=null){
                    if (body.getCode ()==0){
                        EventBus.getDefault ().post ( new MyEventType ( 3 ) );
                        MyToastUtil.showShort ( "订单已取消" );
                    }else {
                        MyToastUtil.showShort (body.getMsg () );
                    }
                }
            }

            @Override
            public void onFail(Call<BaseBean> call, MyHttpCallBack.Error error, String erroMsg) {
                DialogUtil.hideLoading ();
            }
        } );
    }

    /**
     * Sends the stored user id and the order id; only a toast reflects the outcome and the list is
     * not reloaded.
     */
    private void postTx(  int orderId ) {
        int uId = SPUtils.getInstance ().getInt ( "uID" );
        MyHttpUtil.getApiClass ( TiXingInterface.class ).postData ( uId,orderId).enqueue ( new MyHttpCallBack<BaseBean> () {
            @Override
            public void onSuccess(Call<BaseBean> call, Object response) {
                BaseBean body = (BaseBean) response;
                if (body!=null) {
                   if (body.getCode ()==0){
                       MyToastUtil.showShort ( "已提醒发货" );
                   }else {
                       MyToastUtil.showShort ( body.getMsg () );
                   }
                }
            }

            @Override
            public void onFail(Call<BaseBean> call, MyHttpCallBack.Error error, String erroMsg) {

            }
        } );
    }

    private void initRefresh() {
        // Every refresh, whether pulled by the user or started by autoRefresh in initView or
        // onEvent, arrives here and goes to postData.
        refreshLayout.setOnRefreshListener ( new OnRefreshListener () {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                postData ();
            }
        } );
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_my_order;
    }

    @Override
    public void onDestroy() {
        super.onDestroy ();
        // Balances the register in initView so EventBus stops delivering events to this fragment
        // once it is destroyed.
        EventBus.getDefault ().unregister ( this);
    }

    /**
     * Stores the tab index under "tab", the key initView reads, e.g. getFragment(2) gives a tab
     * that requests state "1".
     */
    public static MyOrderFragment getFragment(int position) {
        MyOrderFragment fragment = new MyOrderFragment ();
        Bundle bundle = new Bundle ();
        bundle.putInt ( "tab", position );
        fragment.setArguments ( bundle );
        return fragment;
    }

}
