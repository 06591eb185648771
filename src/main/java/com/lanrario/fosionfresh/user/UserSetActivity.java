/*
 * Shows the user's personal center. On creation it registers for bus events, paints the stored
 * profile, and starts four asynchronous requests: three order queries for states "0", "1" and "2",
 * and one for the customer-service phone. Each order response either shows its row count in a
 * badge or hides that badge. onResume fetches the profile again, saves it through LoginManager and
 * repaints from that store. A bus event of type 3 runs the three order queries again. Clicks lead
 * to other screens, the contact dialog or logout, and onDestroy undoes the bus registration made
 * in initView.
 */
package com.lanrario.fosionfresh.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lanrario.fosionfresh.R;
import com.lanrario.fosionfresh.about.AboutUsActivity;
import com.lanrario.fosionfresh.about.TouSuActivity;
import com.lanrario.fosionfresh.about.YinSiActivity;
import com.lanrario.fosionfresh.address.AddressListActivity;
import com.lanrario.fosionfresh.api.MyHttpUtil;
import com.lanrario.fosionfresh.api.http.KeFuInterface;
import com.lanrario.fosionfresh.api.http.OrderListInterface;
import com.lanrario.fosionfresh.api.http.UserInfoInterface;
import com.lanrario.fosionfresh.base.BaseActivity;
import com.lanrario.fosionfresh.base.LoginManager;
import com.lanrario.fosionfresh.event.MyEventType;
import com.lanrario.fosionfresh.login.AgreeActivity;
import com.lanrario.fosionfresh.login.LoginActivity;
import com.lanrario.fosionfresh.login.bean.BaseUserBean;
import com.lanrario.fosionfresh.login.bean.KeFuBean;
import com.lanrario.fosionfresh.login.bean.UserBean;
import com.lanrario.fosionfresh.message.MessageCenterActivity;
import com.lanrario.fosionfresh.myinterface.NormalDialogInterface;
import com.lanrario.fosionfresh.order.MyOrderActivity;
import com.lanrario.fosionfresh.order.bean.MyOrderBean;
import com.lanrario.fosionfresh.order.bean.OrderDetailsBean;
import com.lanrario.fosionfresh.util.MyActivityUtil;
import com.lanrario.fosionfresh.util.MyHttpCallBack;
import com.lanrario.fosionfresh.util.MyToastUtil;
import com.lanrario.fosionfresh.util.OptionsUtil;
import com.lanrario.fosionfresh.view.ContactCenterDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 个人中心
 */
public class UserSetActivity extends BaseActivity {


    /**
     * Shows the avatar. Clicking it opens UserInfoActivity, and the returned profile is picked up
     * by onResume.
     */
    @BindView(R.id.set_user_head_iv)
    RoundedImageView ivHead;
    @BindView(R.id.set_user_name)
    TextView tvName;
    @BindView(R.id.set_user_phone)
    TextView tvPhone;
    /**
     * Set by showCachedUser from the user's type field and left unchanged when the type is empty.
     */
    @BindView(R.id.set_user_type_tv)
    TextView tvType;

    @BindView(R.id.set_phone_kefu)
    TextView tvKefu;

    /**
     * Badges for order states "0", "1" and "2", in that order. Each is hidden when its query
     * returns no rows and otherwise shows the row count.
     */
    @BindView(R.id.vegetable_car_num1_tv)
    TextView tvOrderNum1;
    @BindView(R.id.vegetable_car_num2_tv)
    TextView tvOrderNum2;
    @BindView(R.id.vegetable_car_num3_tv)
    TextView tvOrderNum3;

    /**
     * Assigned in initView. pullUser skips its request while this is null, and showCachedUser and
     * outLogin expect it to be set.
     */
    private LoginManager manager;


    @Override
    public int getLayoutId() {
        return R.layout.activity_user_set;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so onEvent receives only events posted
        // between those two points.
        EventBus.getDefault().register(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.green), 0);
        // This must come before showCachedUser, which reads the stored user through the manager.
        manager=LoginManager.getInstance(this);
        showCachedUser();
        // State codes "0", "1" and "2" feed badges 1, 2 and 3. The requests run concurrently and
        // may finish in any order, and each callback touches only its own badge.
        postOrderOne("0");
        postOrderTwo("1");
        postOrderThree("2");
        postPhone();
        // "u_phone" holds the customer-service number that an earlier postPhone response stored,
        // because the request started above has not returned yet. When present, it is shown in
        // tvKefu, as postPhone does.
        String phone= SPUtils.getInstance().getString("u_phone");
        if (!TextUtils.isEmpty(phone)){
            tvKefu.setText(phone);
        }
    }

    /**
     * Events of any other type are ignored. Type 3 repeats the order queries from initView, so the
     * badges are refreshed without reopening the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEventType type) {
        if (type.getType()==3){
            postOrderOne("0");
            postOrderTwo("1");
            postOrderThree("2");
        }
    }

    private void postPhone() {
        MyHttpUtil.getApiClass(KeFuInterface.class)
                .postData()
                .enqueue(new MyHttpCallBack<KeFuBean>() {
                    @Override
                    public void onSuccess(Call<KeFuBean> call, Object object) {
                        // A null body, a non-zero code or a missing phone object leaves both the
                        // label and the stored number unchanged. onFail does nothing either, so a
                        // failed request keeps whatever value was there before.
                        KeFuBean bean=(KeFuBean) object;
                        if (bean!=null){
                            if (bean.getCode()==0){
                                if (bean.getFsPhone()!=null){
                                    String tel=bean.getFsPhone().getPhone();
                                    tvKefu.setText(tel);
                                    // Cached under "u_phone", the key that initView and
                                    // showContact both read.
                                    SPUtils.getInstance().put("u_phone",tel);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(Call<KeFuBean> call, Error error, String errorMsg) {

                    }
                });
    }

    private void postOrderThree(String state) {
        // The user id is read from SPUtils under "uID" on every call. If nothing was stored there,
        // the library's default int is sent as the id.
        int uID=SPUtils.getInstance().getInt("uID");
        MyHttpUtil.getApiClass(OrderListInterface.class)
                .postData(uID, state, "")
                .enqueue(new MyHttpCallBack<MyOrderBean>() {
                    @Override
                    public void onSuccess(Call<MyOrderBean> call, Object object) {
                        MyOrderBean bean = (MyOrderBean) object;
                        if (bean != null) {
                            if (bean.getCode() == 0) {
                                List<OrderDetailsBean> list = bean.getRows();
                                // For example, three rows make the badge visible with the text
                                // "3", while null or empty rows hide it. The count is only the
                                // number of rows in this response.
                                if (list!=null&&list.size()>0){
                                    tvOrderNum3.setVisibility(View.VISIBLE);
                                    tvOrderNum3.setText(""+list.size());
                                }else {
                                    tvOrderNum3.setVisibility(View.GONE);
                                }

                            } else {
                                // A non-zero code shows a loading-error toast with the code
                                // appended, for example the message followed by 500. The badge
                                // keeps its previous state in that case.
                                MyToastUtil.showShort("加载错误" + bean.getCode());
                            }
                        }
                    }

                    @Override
                    public void onFail(Call<MyOrderBean> call, Error error, String errorMsg) {

                    }
                });
    }

    private void postOrderTwo(String state) {
        // Same flow as postOrderThree, but it updates tvOrderNum2.
        int uID=SPUtils.getInstance().getInt("uID");
        MyHttpUtil.getApiClass(OrderListInterface.class)
                .postData(uID, state, "")
                .enqueue(new MyHttpCallBack<MyOrderBean>() {
                    @Override
                    public void onSuccess(Call<MyOrderBean> call, Object object) {
                        MyOrderBean bean = (MyOrderBean) object;
                        if (bean != null) {
                            if (bean.getCode() == 0) {
                                List<OrderDetailsBean> list = bean.getRows();
                                if (list!=null&&list.size()>0){
                                    tvOrderNum2.setVisibility(View.VISIBLE);
                                    tvOrderNum2.setText(""+list.size());
                                }else {
                                    tvOrderNum2.setVisibility(View.GONE);
                                }

                            } else {
                                MyToastUtil.showShort("加载错误" + bean.getCode());
                            }
                        }
                    }

                    @Override
                    public void onFail(Call<MyOrderBean> call, Error error, String errorMsg) {

                    }
                });
    }

    private void postOrderOne(String state) {
        // Same flow as postOrderThree, but it updates tvOrderNum1 and also logs the row count,
        // which is 0 when rows are null.
        int uID=SPUtils.getInstance().getInt("uID");
        MyHttpUtil.getApiClass(OrderListInterface.class)
                .postData(uID, state, "")
                .enqueue(new MyHttpCallBack<MyOrderBean>() {
                    @Override
                    public void onSuccess(Call<MyOrderBean> call, Object object) {
                        MyOrderBean bean = (MyOrderBean) object;
                        if (bean != null) {
                            if (bean.getCode() == 0) {
                                List<OrderDetailsBean> list = bean.getRows();
                                Log.e("han","获取订单=="+(list == null ? 0 : list.size()));
                                if (list!=null&&list.size()>0){
                                    tvOrderNum1.setVisibility(View.VISIBLE);
                                    tvOrderNum1.setText(""+list.size());
                                }else {
                                    tvOrderNum1.setVisibility(View.GONE);
                                }

                            } else {
                                MyToastUtil.showShort("加载错误" + bean.getCode());
                            }
                        }

                    }

                    @Override
                    public void onFail(Call<MyOrderBean> call, Error error, String errorMsg) {

                    }
                });
    }

    /**
     * Each value is applied only when it is non-empty, so an empty or missing value leaves what
     * the view already shows instead of blanking it. With no stored user, nothing changes.
     */
    private void showCachedUser() {
          UserBean bean=manager.getUserInfo();


        if (bean!=null){
            String phone=bean.getPhone();
            String img=bean.getPhoto();
            String name=bean.getUsername();
            String type=bean.getType();


            if (!TextUtils.isEmpty(phone)){
                tvPhone.setText(phone);
            }
            if (!TextUtils.isEmpty(img)){
                // Glide loads the image asynchronously with the shared head options from
                // OptionsUtil and puts it into ivHead once loaded.
                Glide.with(this).load(img).apply(OptionsUtil.getHeadOption()).into(ivHead);
            }

            if (!TextUtils.isEmpty(name)){
                tvName.setText(name);
            }

            if (!TextUtils.isEmpty(type)){
                // Type "0" shows 商, and any other non-empty type shows 企.
                if ("0".equals(type)){
                    tvType.setText("商");
                }else{
                    tvType.setText("企");
                }
            }

        }
    }

    @Override
    protected void onResume() {
        // This runs every time the screen returns to the foreground, including after initView on
        // first start. Changes made in UserInfoActivity therefore show up without restarting this
        // activity.
        super.onResume();
        pullUser();
    }

    private void pullUser() {
        if (manager != null) {
            // Unlike the order queries, which read "uID" directly from SPUtils, this id comes from
            // LoginManager.
            int userId = manager.getUserId();
            MyHttpUtil.getApiClass(UserInfoInterface.class).postData(userId).enqueue(new MyHttpCallBack<BaseUserBean>() {
                @Override
                public void onSuccess(Call<BaseUserBean> call, Object object) {
                    // A null body or a non-zero code leaves both the stored user and the screen
                    // unchanged, and onFail does nothing either.
                    BaseUserBean bean = (BaseUserBean) object;
                    if (bean != null) {
                        if (bean.getCode() == 0) {
                            UserBean userBean=bean.getFsMarketUser();
                            // The cache is replaced before showCachedUser, which reads its data
                            // from that cache.
                            manager.saveUser(userBean);
                            showCachedUser();
                        }
                    }
                }

                @Override
                public void onFail(Call<BaseUserBean> call, Error error, String errorMsg) {

                }
            });
        }
    }

    /**
     * All fourteen ids share this one handler, and the switch picks the action by view id.
     */
    @OnClick({R.id.back_iv,R.id.set_ts_fl,R.id.set_user_head_iv, R.id.set_address_fl, R.id.set_contract_kf_fl, R.id.set_message_iv, R.id.set_about_us_fl, R.id.set_out_tv, R.id.set_user_agree_tv, R.id.set_user_agree_tv2,R.id.user_order_state0_ll, R.id.user_order_state1_ll, R.id.user_order_state2_ll, R.id.user_order_state3_ll})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.set_ts_fl:
                MyActivityUtil.jumpActivity(this,TouSuActivity.class);
                break;
            // The "pos" extra passed to MyOrderActivity is not in row order: rows state0, state1,
            // state2 and state3 send 1, 2, 4 and 0.
            case R.id.user_order_state0_ll:
                Bundle bundle=new Bundle();
                bundle.putInt("pos",1);
                MyActivityUtil.jumpActivity(this,MyOrderActivity.class,bundle);
                break;
            case R.id.user_order_state1_ll:
                Bundle bundle1=new Bundle();
                bundle1.putInt("pos",2);
                MyActivityUtil.jumpActivity(this,MyOrderActivity.class,bundle1);
                break;
            case R.id.user_order_state2_ll:
                Bundle bundle2=new Bundle();
                bundle2.putInt("pos",4);
                MyActivityUtil.jumpActivity(this,MyOrderActivity.class,bundle2);
                break;
            case R.id.user_order_state3_ll:
                Bundle bundle3=new Bundle();
                bundle3.putInt("pos",0);
                MyActivityUtil.jumpActivity(this,MyOrderActivity.class,bundle3);
                break;
            case R.id.set_user_head_iv://个人信息
                MyActivityUtil.jumpActivity(this, UserInfoActivity.class);
                break;
            case R.id.set_address_fl://地址列表
                MyActivityUtil.jumpActivity(this, AddressListActivity.class);
                break;
            case R.id.set_contract_kf_fl://联系客服
                // Opens a dialog instead of a new screen; see showContact.
                showContact();
                break;
            case R.id.set_message_iv://消息中心
                MyActivityUtil.jumpActivity(this, MessageCenterActivity.class);
                break;
            case R.id.set_about_us_fl://关于我们
                MyActivityUtil.jumpActivity(this, AboutUsActivity.class);
                break;
            case R.id.set_out_tv://退出登录
                outLogin();
                break;
            case R.id.set_user_agree_tv://用户协议
                MyActivityUtil.jumpActivity(this, AgreeActivity.class);
                break;
            case R.id.set_user_agree_tv2://隐私政策
                MyActivityUtil.jumpActivity(this, YinSiActivity.class);
                break;
            default:
                break;
        }
    }
    /**
     * 联系客服
     */
    private void showContact() {
        // Reads the number stored by postPhone. When none is stored, setPhone is not called and
        // the dialog opens without a number.
        String phone= SPUtils.getInstance().getString("u_phone");
        ContactCenterDialog dialog = new ContactCenterDialog();
        if (!TextUtils.isEmpty(phone)){
            dialog.setPhone(phone);
        }
        dialog.setDialogInterface(new NormalDialogInterface() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            // The number dialed is the one the dialog passes back, not necessarily the stored one.
            // ACTION_DIAL only opens the dialer with the number filled in and does not place the
            // call.
            @Override
            public void onSure(String phone) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        // Shown through the support FragmentManager under the tag "dialog".
        dialog.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * 退出登录
     */
    private void outLogin() {
        //清除登录信息
        manager.clearLoginState();
        // Login state is cleared before the jump, so LoginActivity starts with the user signed
        // out.
        MyActivityUtil.jumpActivityFinishOthers(this, LoginActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView. After this, no events reach onEvent.
        EventBus.getDefault().unregister(this);
    }
}
