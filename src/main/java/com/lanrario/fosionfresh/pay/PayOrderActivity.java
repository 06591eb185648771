/*
 * Shows an order's number, price and goods count from the intent extras, lets the user choose
 * WeChat or Alipay, and starts the payment. onClick keeps the two check boxes exclusive of each
 * other. The pay button has postAli or postWx ask the server for a payment order string, and on
 * code 0 that string goes to the matching payment SDK in doAliPay or doWxPay. Both SDK success
 * callbacks open PaySuccessActivity with the price and payment type through
 * jumpActivityNeedFinish, while errors and cancels only show a toast; orderPrice and orderId are
 * set in initView and read by these later steps.
 */
package com.lanrario.fosionfresh.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tsy.sdk.pay.alipay.Alipay;
import com.tsy.sdk.pay.weixin.WXPay;
import com.lanrario.fosionfresh.R;
import com.lanrario.fosionfresh.api.MyHttpUtil;
import com.lanrario.fosionfresh.api.http.PayAliInterface;
import com.lanrario.fosionfresh.api.http.PayWxInterface;
import com.lanrario.fosionfresh.base.BaseActivity;
import com.lanrario.fosionfresh.constant.Constant;
import com.lanrario.fosionfresh.util.DialogUtil;
import com.lanrario.fosionfresh.util.MyActivityUtil;
import com.lanrario.fosionfresh.util.MyHttpCallBack;
import com.lanrario.fosionfresh.util.MyToastUtil;

import retrofit2.Call;

//支付订单
public class PayOrderActivity extends BaseActivity {
    @BindView(R.id.pay_order_num)
    TextView tvNum;
    @BindView(R.id.pay_order_price)
    TextView tvPrice;
    @BindView(R.id.pay_order_goods)
    TextView tvGoods;
    @BindView(R.id.pay_box_wx)
    CheckBox cbWx;
    @BindView(R.id.pay_box_zfb)
    CheckBox cbAli;

    /**
     * Kept as fields because the server requests use orderId and the success screens use
     * orderPrice long after initView returns.
     */
    String orderPrice;
    int orderId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_order;
    }

    @Override
    public void initView() {
        Intent intent = getIntent ();
        String orderNum = intent.getStringExtra ( "orderNum" );
        orderPrice = intent.getStringExtra ( "orderPrice" );
        String goodsNum = intent.getStringExtra ( "goodsNum" );
        // Falls back to 0 when the extra is missing.
        orderId = intent.getIntExtra ( "orderId", 0 );
        tvNum.setText ( "订单编号:" + orderNum );
        // Values are shown as received, e.g. orderPrice "12.50" shows "￥12.50" and goodsNum "2"
        // shows "共2件商品".
        tvPrice.setText ( "￥" + orderPrice );
        tvGoods.setText ( "共" + goodsNum + "件商品" );
    }

    @OnClick({R.id.back_iv, R.id.pay_wx_fl, R.id.pay_box_wx, R.id.pay_box_zfb, R.id.pay_ali_fl, R.id.pay_bt})
    public void onClick(View view) {
        switch (view.getId ()) {
            case R.id.back_iv:
                finish ();
                break;
            // Tapping either the row or the box itself forces WeChat on and Alipay off, overriding
            // the toggle the box's own tap just made.
            case R.id.pay_wx_fl:
            case R.id.pay_box_wx:
                cbWx.setChecked ( true );
                cbAli.setChecked ( false );
                break;
            case R.id.pay_ali_fl:
            case R.id.pay_box_zfb:
                cbWx.setChecked ( false );
                cbAli.setChecked ( true );
                break;
            case R.id.pay_bt:
                // Alipay is checked first, so it wins if both boxes are somehow checked; with
                // neither checked the button does nothing.
                if (cbAli.isChecked ()) {
                    postAli ();
                } else if (cbWx.isChecked ()) {
                    postWx ();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Requests a WeChat payment string for orderId with 0 as the second argument (postAli sends
     * 1); the loading dialog is hidden in both callbacks.
     */
    private void postWx() {
        DialogUtil.showLoading ( this, "请稍等" );
        MyHttpUtil.getApiClass ( PayWxInterface.class ).postData ( orderId, 0 ).enqueue ( new MyHttpCallBack<PayWxBean> () {
            @Override
            public void onSuccess(Call<PayWxBean> call, Object response) {
                PayWxBean body = (PayWxBean) response;
                DialogUtil.hideLoading ();
                if (body.getCode () == 0) {
                    doWxPay ( body.getOrderString ().toString () );
                } else {
                    MyToastUtil.showShort ( body.getMsg () );
                }
            }

            @Override
            public void onFail(Call<PayWxBean> call, MyHttpCallBack.Error error, String erroMsg) {
                DialogUtil.hideLoading ();
            }
        } );
    }


    /**
     * Same flow as postWx with second argument 1, except that a null body is ignored after the
     * dialog is hidden.
     */
    private void postAli() {
        DialogUtil.showLoading ( this, "请稍等..." );
        MyHttpUtil.getApiClass ( PayAliInterface.class ).postData ( orderId, 1 ).enqueue ( new MyHttpCallBack<PayAliBean> () {
            @Override
            public void onSuccess(Call<PayAliBean> call, Object response) {
                PayAliBean body = (PayAliBean) response;
                DialogUtil.hideLoading ();
                if (body != null) {
                    if (body.getCode () == 0) {
                        String orderString = body.getOrderString ();
                        doAliPay (  orderString );
                    } else {
                        MyToastUtil.showShort ( body.getMsg () );
                    }
                }
            }

            @Override
            public void onFail(Call<PayAliBean> call, MyHttpCallBack.Error error, String erroMsg) {
                DialogUtil.hideLoading ();
            }
        } );
    }

    private void doAliPay(  String rawOrder) {
        // Hands the server's order string to the Alipay helper and starts payment with doPay; only
        // the callbacks below decide what the user sees next.
        new Alipay ( this, rawOrder, new Alipay.AlipayResultCallBack () {
            @Override
            public void onSuccess() {
                Bundle bundle = new Bundle ();
                // The success screen receives the price read in initView and the label of the
                // method used.
                bundle.putString ( "price", orderPrice );
                bundle.putString ( "type", "支付宝" );
                MyActivityUtil.jumpActivityNeedFinish ( PayOrderActivity.this, PaySuccessActivity.class, bundle );
            }

            @Override
            public void onDealing() {
                Toast.makeText ( getApplication (), "支付处理中...", Toast.LENGTH_SHORT ).show ();
            }

            @Override
            public void onError(int error_code) {
                // Codes 1, 2 and 3 get specific messages, and any other code shows a generic
                // payment error.
                switch (error_code) {
                    case 1:
                        Toast.makeText ( getApplication (), "支付失败:支付结果解析错误", Toast.LENGTH_SHORT ).show ();
                        break;
                    case 3:
                        Toast.makeText ( getApplication (), "支付失败:网络连接错误", Toast.LENGTH_SHORT ).show ();
                        break;
                    case 2:
                        Toast.makeText ( getApplication (), "支付错误:支付码支付失败", Toast.LENGTH_SHORT ).show ();
                        break;
                    default:
                        Toast.makeText ( getApplication (), "支付错误", Toast.LENGTH_SHORT ).show ();
                        break;
                }
            }

            @Override
            public void onCancel() {
                Toast.makeText ( getApplication (), "支付取消", Toast.LENGTH_SHORT ).show ();
            }
        } ).doPay ();
    }

    /**
     * 微信支付
     */
    private void doWxPay(  String orderString) {
        // init is called on every payment so that getInstance on the next line is set up with the
        // app id from Constant.
        WXPay.init ( getApplicationContext (), Constant.WX_APP_ID );//要在支付前调用
        WXPay.getInstance ().doPay ( orderString, new WXPay.WXPayResultCallBack () {
            @Override
            public void onSuccess() {
                Bundle bundle = new Bundle ();
                bundle.putString ( "price", orderPrice );
                bundle.putString ( "type", "微信" );
                MyActivityUtil.jumpActivityNeedFinish ( PayOrderActivity.this, PaySuccessActivity.class, bundle );
            }

            @Override
            public void onError(int error_code) {
                // Codes 1 to 3 show a message each; unknown codes show nothing, unlike the Alipay
                // handler, which has a generic fallback.
                switch (error_code) {
                    case 1:
                        Toast.makeText ( getApplication (), "未安装微信或微信版本过低", Toast.LENGTH_SHORT ).show ();
                        break;
                    case 2:
                        Toast.makeText ( getApplication (), "参数错误", Toast.LENGTH_SHORT ).show ();
                        break;
                    case 3:
                        Toast.makeText ( getApplication (), "支付失败", Toast.LENGTH_SHORT ).show ();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onCancel() {
                Toast.makeText ( getApplication (), "支付取消", Toast.LENGTH_SHORT ).show ();
            }
        } );
    }

}
