/*
 * Shows the signed-in user's cart: it loads the rows from the server, lets the user check rows,
 * change counts, open a product, check out or delete, and keeps a live summary of checked items
 * and prices. Every change to a row's checked flag or count ends in calculatePrice, which
 * refreshes the totals and the cached fields that the bottom-button handlers read. Count changes
 * are applied to the local row first and then sent to the server one at a time. The manager label
 * and the bottom button store the mode in their own text, and onClick branches on that text.
 */
package com.lanrario.fosionfresh.car;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.lanrario.fosionfresh.R;
import com.lanrario.fosionfresh.api.MyHttpUtil;
import com.lanrario.fosionfresh.api.http.DeleteGoodsCarInterface;
import com.lanrario.fosionfresh.api.http.EditGoodsCarNumInterface;
import com.lanrario.fosionfresh.api.http.GoodsCarListInterface;
import com.lanrario.fosionfresh.base.BaseActivity;
import com.lanrario.fosionfresh.base.BaseBean;
import com.lanrario.fosionfresh.details.VegetableDetailsActivity;
import com.lanrario.fosionfresh.event.MyEventType;
import com.lanrario.fosionfresh.home.OrderActivity;
import com.lanrario.fosionfresh.myinterface.NormalDialogCallBack;
import com.lanrario.fosionfresh.myinterface.NormalDialogInterface;
import com.lanrario.fosionfresh.util.DialogUtil;
import com.lanrario.fosionfresh.util.DoubleParseUtil;
import com.lanrario.fosionfresh.util.MyActivityUtil;
import com.lanrario.fosionfresh.util.MyHttpCallBack;
import com.lanrario.fosionfresh.util.MyToastUtil;
import com.lanrario.fosionfresh.view.CarNumDialog;
import com.lanrario.fosionfresh.view.DeleteCenterDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class CarActivity extends BaseActivity {


    @BindView(R.id.car_rv)
    RecyclerView rv;
    @BindView(R.id.car_manager_tv)
    TextView tvManager;
    @BindView(R.id.car_buy_bt)
    TextView tvBottomBuy;
    /**
     * True in manage mode (the label reads 完成); in that mode the bottom button deletes and the
     * totals block stays hidden.
     */
    boolean isDelete;

    CarListAdapter adapter;
    @BindView(R.id.have_checked_ll)
    LinearLayout llCheckedView;
    @BindView(R.id.car_checked_num_tv)
    TextView tvCheckedNum;
    @BindView(R.id.car_checked_all_price_tv)
    TextView tvCheckedPrice;
    /**
     * Number of checked rows as of the last calculatePrice run; checkout and delete read this
     * cached value rather than rescanning the list.
     */
    int allCheckedNum;
    /**
     * Sum of price times count over checked rows, without the yajin part, as of the last
     * calculatePrice run.
     */
    double allPrice;
    @BindView(R.id.car_checked_all_yajin_tv)
    TextView tvYaJinPrice;
    /**
     * Sum of yajin over checked rows; it is shown on its own and also added into the displayed
     * total.
     */
    double allYaJinPrice;
    @BindView(R.id.car_bottom_cb)
    CheckBox allCB;
    /**
     * Mirrors the select-all checkbox; the bottom checkbox handler flips it and then pushes it
     * into every row.
     */
    boolean checkedAll;
    /**
     * Reused buffer of checked rows that is handed to OrderActivity; it is cleared before each
     * checkout so rows from earlier taps do not pile up.
     */
    List<CarListBean> mySelect = new ArrayList<>();

    /**
     * The RecyclerView and adapter must exist before the load starts, because the load callback
     * writes into the adapter.
     */
    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.green), 0);
        initRv();
        postCarList();
    }

    /**
     * Fetches the cart for the user id stored under "uID" while a loading dialog is shown. On
     * success every row starts unchecked, and the bottom button turns grey when the list is empty.
     * On failure the dialog is only hidden and the list stays as it was.
     */
    private void postCarList() {

        int uId = SPUtils.getInstance().getInt("uID");
        DialogUtil.showLoading(this, "请稍等");
        MyHttpUtil.getApiClass(GoodsCarListInterface.class).postData(uId).enqueue(new MyHttpCallBack<CarBean>() {
            @Override
            public void onSuccess(Call<CarBean> call, Object o) {
                CarBean response = (CarBean) o;
                DialogUtil.hideLoading();
                if (response != null) {
                    List<CarListBean> listBeans = response.getRows();
                    if (listBeans != null) {
                        // Clearing the flags here means the selection starts empty, which matches
                        // the zero left in allCheckedNum.
                        for (int i = 0; i < listBeans.size(); i++) {
                            listBeans.get(i).setChecked(false);
                        }
                        if (listBeans.size() > 0) {
                            tvBottomBuy.setBackgroundColor(getResources().getColor(R.color.green));
                        } else {
                            tvBottomBuy.setBackgroundColor(getResources().getColor(R.color.cl_999999));
                        }
                        adapter.setNewData(listBeans);
                    }
                }
            }

            @Override
            public void onFail(Call<CarBean> call, MyHttpCallBack.Error error, String errorMsg) {
                DialogUtil.hideLoading();
            }
        });

    }

    /**
     * Wires one shared listener for the per-row controls and one for taps on the row body; both
     * look the row up by adapter position.
     */
    private void initRv() {
        adapter = new CarListAdapter(R.layout.item_car_lay);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        adapter.setEmptyView(getEmptyCarView());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<CarListBean> list = adapter.getData();
                CarListBean bean = list.get(position);
                int id = bean.getId();
                int num = bean.getNum();

                switch (view.getId()) {
                    // Flips the row's flag, then redraws and recomputes so the summary and the
                    // select-all box follow the change.
                    case R.id.item_car_cb:
                        if (bean.isChecked()) {
                            bean.setChecked(false);
                        } else {
                            bean.setChecked(true);
                        }
                        adapter.notifyDataSetChanged();
                        calculatePrice(list);
                        break;
                    case R.id.item_buy_num_tv:
                        showEditCar(bean);
                        break;
                    case R.id.item_buy_num_jian_tv:
                        // A count never drops below 1 through this button; removing a row goes
                        // through delete mode instead.
                        if (num == 1) {
                            return;
                        }
                        // The row changes, the new count is sent to the server, then the totals
                        // are recomputed.
                        int lessNum = num - 1;
                        bean.setNum(lessNum);
                        adapter.notifyDataSetChanged();
                        postCarGoodsNum(id, lessNum);
                        calculatePrice(list);
                        break;
                    case R.id.item_buy_num_jia_tv:
                        // Lets the count rise to at most 100: from 99 it becomes 100, and from 100
                        // it stops with a toast.
                        if (num > 99) {
                            MyToastUtil.showShort("不能超过100件");
                            return;
                        }
                        int moreNum = num + 1;
                        bean.setNum(moreNum);
                        adapter.notifyDataSetChanged();
                        postCarGoodsNum(id, moreNum);
                        calculatePrice(list);
                        break;
                }
            }
        });
        // Taps outside the child controls open the product details, passing the goods id under
        // "id", not the cart row id.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CarListBean> list = adapter.getData();
                CarListBean bean = list.get(position);
                int goodId = bean.getFsGoods().getId();
                Bundle bundle = new Bundle();
                bundle.putInt("id", goodId);
                MyActivityUtil.jumpActivity(CarActivity.this, VegetableDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * Opens a dialog for typing a count. On confirm the row is updated, the new count is sent and
     * the totals are recomputed, in the same order as the plus and minus buttons. Cancel only
     * closes the dialog.
     */
    private void showEditCar(CarListBean bean) {
        int id = bean.getId();
        CarNumDialog carNumDialog = new CarNumDialog();
        carNumDialog.setCallBack(new NormalDialogCallBack() {
            @Override
            public void onCancel() {
                carNumDialog.dismiss();
            }

            @Override
            public void onSure(String data) {
                int num = Integer.valueOf(data);
                bean.setNum(num);
                carNumDialog.dismiss();
                adapter.notifyDataSetChanged();
                postCarGoodsNum(id, num);
                List<CarListBean> list = adapter.getData();
                calculatePrice(list);
            }
        });
        carNumDialog.show(getSupportFragmentManager(), "carEdit");
    }

    /**
     * Recomputes the count, price and yajin totals from the checked rows and updates the
     * select-all box, the summary block and the bottom button colour. It reads the user type from
     * SPUtils for each checked row.
     */
    private void calculatePrice(List<CarListBean> list) {
        if (list.size() > 0) {
            if (isDelete) {
                tvBottomBuy.setBackgroundColor(getResources().getColor(R.color.green));
            } else {
                tvBottomBuy.setBackgroundColor(getResources().getColor(R.color.green));
            }
        } else {
            tvBottomBuy.setBackgroundColor(getResources().getColor(R.color.cl_999999));
        }
        allCheckedNum = 0;
        allPrice = 0;
        allYaJinPrice = 0;
        for (int i = 0; i < list.size(); i++) {
            CarListBean bean = list.get(i);
            if (bean.isChecked()) {
                allCheckedNum++;
                int num = bean.getNum();
                GoodsBean fsGoods = bean.getFsGoods();
                if (fsGoods != null) {
                    List<GoodsGuiGeBean> fsGoodsGuigeList = fsGoods.getFsGoodsGuigeList();
                    // Only the first entry of the spec list is priced, so each row's price comes
                    // from index 0.
                    GoodsGuiGeBean guiGeBean = fsGoodsGuigeList.get(0);
                    if (guiGeBean != null) {
                        int xsdanweinum = guiGeBean.getXsdanweinum();
                        double xsdanweiyajin = guiGeBean.getXsdanweiyajin();
                        // the user type picks which price applies; the deposit is the same for both
                        String uType = SPUtils.getInstance().getString("uType", "0");
                        if ("0".equals(uType)) {
                            // Example: xsdanweinum 2, count 3 and xsdanweiyajin 1.5 add 9.0 to
                            // yajin, and a caichaungPrice of 4 adds 12.0, so the shown total grows
                            // by 21.0. A uType other than "0" or "1" still counts the row but adds
                            // nothing to either sum.
                            allYaJinPrice += (xsdanweinum * num) * xsdanweiyajin;
                            double caichaungPrice = guiGeBean.getCaichaungPrice();
                            allPrice += caichaungPrice * num;
                        } else if ("1".equals(uType)) {
                            allYaJinPrice += (xsdanweinum * num) * xsdanweiyajin;
                            double danweiPrice = guiGeBean.getDanweiPrice();
                            allPrice += danweiPrice * num;

                        }
                    }
                }
            }
        }
        // An empty list leaves select-all unchecked, because a count of zero cannot mean that
        // every row is checked.
        if (allCheckedNum != 0 && allCheckedNum == list.size()) {
            allCB.setChecked(true);
            checkedAll = true;
        } else {
            allCB.setChecked(false);
            checkedAll = false;
        }
        // The summary is hidden in manage mode even when rows are checked; INVISIBLE keeps its
        // space in the layout.
        if (allCheckedNum > 0 && !isDelete) {
            llCheckedView.setVisibility(View.VISIBLE);
        } else {
            llCheckedView.setVisibility(View.INVISIBLE);
        }

        tvCheckedNum.setText("共" + allCheckedNum + "件");
        tvCheckedPrice.setText(DoubleParseUtil.getDoubleString(allPrice + allYaJinPrice));
        tvYaJinPrice.setText("(含押金:￥" + DoubleParseUtil.getDoubleString(allYaJinPrice) + ")");

    }

    /**
     * Sends one row's new count to the server behind a loading dialog. A non-zero code shows the
     * server's message, but the local count that was already set is left as it is.
     */
    private void postCarGoodsNum(int id, int num) {
        DialogUtil.showLoading(this, "请稍等...");
        MyHttpUtil.getApiClass(EditGoodsCarNumInterface.class).postData(id, num).enqueue(new MyHttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(Call<BaseBean> call, Object o) {
                BaseBean response = (BaseBean) o;
                DialogUtil.hideLoading();
                if (response != null) {
                    int code = response.getCode();
                    if (code != 0) {
                        MyToastUtil.showShort(response.getMsg());
                    }
                }
            }

            @Override
            public void onFail(Call<BaseBean> call, MyHttpCallBack.Error error, String errorMsg) {
                DialogUtil.hideLoading();
            }
        });
    }

    /**
     * The manager label and the bottom button both choose their branch by comparing their current
     * text, so the label strings act as the mode state.
     */
    @OnClick({R.id.back_iv, R.id.car_manager_tv, R.id.car_buy_bt, R.id.car_bottom_cb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.car_manager_tv:
                String manage = tvManager.getText().toString();
                switch (manage) {
                    case "管理":
                        tvManager.setText("完成");
                        isDelete = true;
                        tvBottomBuy.setText("删除");
                        tvBottomBuy.setBackgroundColor(getResources().getColor(R.color.green));
                        // Recomputing here hides the summary block for manage mode; the same call
                        // on leaving that mode shows it again if rows are checked.
                        calculatePrice(adapter.getData());
                        break;
                    case "完成":
                        isDelete = false;
                        tvManager.setText("管理");
                        tvBottomBuy.setText("结算");
                        tvBottomBuy.setBackgroundColor(getResources().getColor(R.color.green));
                        calculatePrice(adapter.getData());
                        break;
                }
                break;
            case R.id.car_buy_bt:
                String bottomBuy = tvBottomBuy.getText().toString();
                switch (bottomBuy) {
                    case "结算":
                        // Relies on allCheckedNum being current, which holds because every path
                        // that changes a checked flag calls calculatePrice.
                        if (allCheckedNum > 0) {
                            mySelect.clear();
                            List<CarListBean> list = adapter.getData();
                            for (int i = 0; i < list.size(); i++) {
                                CarListBean bean = list.get(i);
                                if (bean.isChecked()){
                                    mySelect.add(bean);
                                }
                            }
                            Bundle bundle = new Bundle();
                            // The cast works because mySelect is an ArrayList, which is
                            // Serializable.
                            bundle.putSerializable("list", (Serializable) mySelect);
                            MyActivityUtil.jumpActivity(this, OrderActivity.class, bundle);
                        } else {
                            MyToastUtil.showShort("请选择商品");
                        }
                        break;
                    case "删除":
                        // Builds a comma-separated list of the checked row ids, for example rows 5
                        // and 9 give "5,9,".
                        StringBuffer stringBuffer = new StringBuffer();
                        List<CarListBean> list = adapter.getData();
                        for (int i = 0; i < list.size(); i++) {
                            CarListBean bean = list.get(i);
                            boolean checked = bean.isChecked();
                            if (checked) {
                                int id = bean.getId();
                                stringBuffer.append(id + ",");
                            }
                        }
                        if (allCheckedNum > 0) {
                            // Drops the trailing comma, so "5,9," becomes "5,9". This is only done
                            // when something is checked, because an empty buffer has no character
                            // to delete.
                            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                            showDelete(stringBuffer.toString());
                        } else {
                            MyToastUtil.showShort("请选择商品");
                        }
                        break;
                }
                break;
            case R.id.car_bottom_cb:
                // The checkbox's own toggled state is not read; calculatePrice then sets it from
                // the rows.
                if (checkedAll) {
                    checkedAll = false;
                } else {
                    checkedAll = true;
                }
                List<CarListBean> list = adapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setChecked(checkedAll);
                }
                adapter.notifyDataSetChanged();
                calculatePrice(list);
                break;
        }
    }

    /**
     * Asks for confirmation first, and deleteCar runs only when the user confirms.
     */
    private void showDelete(String ids) {
        DeleteCenterDialog deleteCenterDialog = new DeleteCenterDialog();
        deleteCenterDialog.setDialogInterface(new NormalDialogInterface() {
            @Override
            public void onCancel() {
                deleteCenterDialog.dismiss();
            }

            @Override
            public void onSure(String data) {
                deleteCar(ids);
                deleteCenterDialog.dismiss();
            }
        });
        deleteCenterDialog.show(getSupportFragmentManager(), "delete");
    }

    /**
     * Deletes the given row ids on the server. On code 0 it removes the checked rows from the
     * adapter's own list in place, which assumes the checked flags have not changed since the ids
     * were built. It then recomputes and posts MyEventType(2) on the default EventBus. A non-zero
     * code shows the server message.
     */
    private void deleteCar(String ids) {
        DialogUtil.showLoading(CarActivity.this, "删除中...");
        MyHttpUtil.getApiClass(DeleteGoodsCarInterface.class).postData(ids).enqueue(new MyHttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(Call<BaseBean> call, Object o) {
                BaseBean response = (BaseBean) o;
                DialogUtil.hideLoading();
                if (response != null) {
                    if (response.getCode() == 0) {
                        List<CarListBean> list = adapter.getData();
                        List<CarListBean> listBeans = new ArrayList<>();
                        // The checked rows are gathered first and removed afterwards, because
                        // removing while walking by index would shift later rows and skip some of
                        // them.
                        for (int i = 0; i < list.size(); i++) {
                            CarListBean bean = list.get(i);
                            if (bean.isChecked()) {
                                listBeans.add(bean);
                            }
                        }
                        for (int i = 0; i < listBeans.size(); i++) {
                            CarListBean carListBean = listBeans.get(i);
                            if (list.contains(carListBean)) {
                                list.remove(carListBean);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        calculatePrice(list);
                        EventBus.getDefault().post(new MyEventType(2));
                    } else {
                        MyToastUtil.showShort(response.getMsg());
                    }
                }
            }

            @Override
            public void onFail(Call<BaseBean> call, MyHttpCallBack.Error error, String errorMsg) {
                DialogUtil.hideLoading();
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_car;
    }
}
