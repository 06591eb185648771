/*
 * Lists the signed-in user's saved addresses and lets the user pick, edit, delete, add or toggle
 * the default address. initView registers for EventBus events, sets up the adapter and loads the
 * list. After a successful delete or any default-flag request, and on a MyEventType of type 1 such
 * as the one posted after a save, postList reloads the list from the server. When the screen is
 * opened with xia_dan set, tapping a row posts its fields as a MyEventAddress and closes the
 * screen. The subscription lasts from initView until onDestroy.
 */
package com.lanrario.fosionfresh.address;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrario.fosionfresh.R;
import com.lanrario.fosionfresh.api.MyHttpUtil;
import com.lanrario.fosionfresh.api.http.DeleteUserAddressInterface;
import com.lanrario.fosionfresh.api.http.EditUserAddressInterface;
import com.lanrario.fosionfresh.api.http.UserAddressInterface;
import com.lanrario.fosionfresh.base.BaseActivity;
import com.lanrario.fosionfresh.base.BaseBean;
import com.lanrario.fosionfresh.event.MyEventAddress;
import com.lanrario.fosionfresh.event.MyEventType;
import com.lanrario.fosionfresh.util.DialogUtil;
import com.lanrario.fosionfresh.util.MyActivityUtil;
import com.lanrario.fosionfresh.util.MyHttpCallBack;
import com.lanrario.fosionfresh.util.MyToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class AddressListActivity extends BaseActivity {

    @BindView(R.id.address_rv)
    RecyclerView rv;
    AddressListAdapter adapter;
    boolean isXiaDan;//是不是下单到这个页面
    /**
     * Set by postList to 1 when the server returns no rows, so the first address added becomes the
     * default. For example, an empty list sends isFirstAdd=1, and AddNewAddressActivity then saves
     * with isdefault 1.
     */
    int isDefaultAdd;//是否需要设置默认地址0不需要1需要

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    public void initView() {
        // Registering here lets the refresh event posted by the add and edit screen reach this
        // list while it is open.
        EventBus.getDefault().register(this);
        isXiaDan = getIntent().getBooleanExtra("xia_dan", false);
        initRv();
        postList();
    }

    private void postList() {
        // The dialog is hidden in both callbacks. A non-zero code or null rows leave the current
        // list as it is.
        DialogUtil.showLoading(this, "请稍等...");
        int uId = SPUtils.getInstance().getInt("uID");
        MyHttpUtil.getApiClass(UserAddressInterface.class)
                .postData(uId)
                .enqueue(new MyHttpCallBack<AddressListBean>() {
                    @Override
                    public void onSuccess(Call<AddressListBean> call, Object o) {
                        AddressListBean addressListBean = (AddressListBean) o;
                        DialogUtil.hideLoading();
                        if (addressListBean != null) {
                            if (addressListBean.getCode() == 0) {
                                List<AddressListBean.RowsBean> rowsBeanList = addressListBean.getRows();
                                if (rowsBeanList != null) {
                                    if (rowsBeanList.size() == 0) {
                                        isDefaultAdd = 1;
                                    }else {
                                        isDefaultAdd = 0;
                                    }
                                    // setNewData replaces the whole list, so each reload shows the
                                    // server's current rows.
                                    adapter.setNewData(rowsBeanList);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(Call<AddressListBean> call, MyHttpCallBack.Error error, String msg) {
                        DialogUtil.hideLoading();
                    }
                });

    }

    private void initRv() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressListAdapter(R.layout.address_rv_mannager_item);
        rv.setAdapter(adapter);
        adapter.setEmptyView(getEmptyAddView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When the screen is not opened for ordering, tapping a row does nothing; the
                // child buttons handle edit, delete and the default flag.
                if (isXiaDan) {
                    AddressListBean.RowsBean rowsBean = (AddressListBean.RowsBean) adapter.getData().get(position);
                    String name = rowsBean.getName();
                    String phone = rowsBean.getPhone();
                    String area = rowsBean.getArea();
                    String addr = rowsBean.getAddr();
                    MyEventAddress eventAddress = new MyEventAddress();
                    eventAddress.setName(name);
                    eventAddress.setPhone(phone);
                    eventAddress.setArea(area);
                    eventAddress.setAddr(addr);
                    EventBus.getDefault().post(eventAddress);
                    finish();
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // All three child actions read the row at the tapped position from the adapter's
                // current data.
                AddressListBean.RowsBean rowsBean = (AddressListBean.RowsBean) adapter.getData().get(position);
                String isdefault = rowsBean.getIsdefault();//0-不是默认地址1-默认地址
                int id = rowsBean.getId();
                switch (view.getId()) {
                    case R.id.cb_address://设置默认

                        // The checkbox flips the flag: a row marked "1" is sent as "0", and any
                        // other value is sent as "1".
                        if ("1".equals(isdefault)) {
                            postEdit(rowsBean, false, id);
                        } else {
                            postEdit(rowsBean, true, id);
                        }
                        break;
                    case R.id.address_edit_ll://编辑
                        Bundle editBundle = new Bundle();
                        editBundle.putBoolean("isEdit", true);
                        editBundle.putSerializable("bean", rowsBean);
                        // The edit screen receives the row itself. When it saves, it posts
                        // MyEventType(1), which reloads this list through onEvent.
                        MyActivityUtil.jumpActivity(AddressListActivity.this, AddNewAddressActivity.class, editBundle);
                        break;
                    case R.id.address_delete_ll://删除
                        // Deletion is sent with no loading dialog. On code 0 the list reloads; a
                        // network failure shows nothing.
                        postDelete(id + "");
                        break;

                }
            }
        });
    }

    private void postDelete(String id) {//地址删除
        MyHttpUtil.getApiClass(DeleteUserAddressInterface.class)
                .postData(id)
                .enqueue(new MyHttpCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(Call<BaseBean> call, Object o) {
                        BaseBean baseBean = (BaseBean) o;
                        if (baseBean != null) {
                            if (baseBean.getCode() == 0) {
                                postList();//重新刷新列表
                            } else {
                                MyToastUtil.showShort(baseBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFail(Call<BaseBean> call, MyHttpCallBack.Error error, String msg) {
                    }
                });

    }

    /**
     * Sets the new flag on the row object before the request, then sends all of the row's fields
     * with it. The success path reloads the list whatever code comes back, so the server's state
     * replaces the local change.
     */
    private void postEdit(AddressListBean.RowsBean bean, boolean isDefault, int id) {//编辑地址-设置默认

        if (isDefault) {//设为默认
            bean.setIsdefault("1");
        } else {//取消默认
            bean.setIsdefault("0");
        }
        String name = bean.getName();
        String phone = bean.getPhone();
        String area = bean.getArea();
        String addr = bean.getAddr();
        String isdefault = bean.getIsdefault();
        MyHttpUtil.getApiClass(EditUserAddressInterface.class)
                .postData(name, phone, area, addr, isdefault, id)
                .enqueue(new MyHttpCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(Call<BaseBean> call, Object o) {
                        BaseBean baseBean = (BaseBean) o;
                        // Reloads before checking the code, so the list is refreshed even when the
                        // server rejects the change.
                        postList();//重新刷新列表
                        if (baseBean != null) {
                            if (baseBean.getCode() == 0) {
                                Log.e("han", "默认地址修改");
                            } else {
                                MyToastUtil.showShort(baseBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFail(Call<BaseBean> call, MyHttpCallBack.Error error, String msg) {
                        // The server kept the old flag: put it back on the row and its checkbox.
                        bean.setIsdefault(isDefault ? "0" : "1");
                        adapter.notifyDataSetChanged();
                        MyToastUtil.showShort(msg);
                    }
                });
    }

    /**
     * Delivered on the main thread, because postList shows a dialog and updates the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEventType type) {
        if (type.getType() == 1) {
            postList();
        }
    }

    @OnClick({R.id.back_iv, R.id.order_add_address_fl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.order_add_address_fl:
                Bundle bundle = new Bundle();
                // Uses the value from the latest completed postList; before any response arrives
                // it is 0.
                bundle.putInt("isFirstAdd", isDefaultAdd);
                MyActivityUtil.jumpActivity(this, AddNewAddressActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops further refresh events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
