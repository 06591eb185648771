/*
 * Bottom sheet for the shopping cart. It loads the user's cart lines from the server, lists them,
 * and keeps three totals in step with every change: item count, sale-unit count and price.
 * onCreateView wires the views, runs initRv to build the adapter and its footer, then calls
 * postCarList. Each edit path (plus, minus, typed count, single delete, clear all) changes the
 * adapter's list or refetches it, sends the change to the server, and runs upData to redraw the
 * totals. Successful server edits post MyEventType(2) on the default EventBus, and checkout hands
 * the adapter's list to OrderActivity.
 */
package com.lanrario.fosionfresh.view;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrario.fosionfresh.R;
import com.lanrario.fosionfresh.api.MyHttpUtil;
import com.lanrario.fosionfresh.api.http.DeleteGoodsCarInterface;
import com.lanrario.fosionfresh.api.http.EditGoodsCarNumInterface;
import com.lanrario.fosionfresh.api.http.GoodsCarListInterface;
import com.lanrario.fosionfresh.base.BaseBean;
import com.lanrario.fosionfresh.car.CarBean;
import com.lanrario.fosionfresh.car.CarListBean;
import com.lanrario.fosionfresh.car.GoodsBean;
import com.lanrario.fosionfresh.car.GoodsGuiGeBean;
import com.lanrario.fosionfresh.event.MyEventType;
import com.lanrario.fosionfresh.home.OrderActivity;
import com.lanrario.fosionfresh.home.adapter.VegetableCarAdapter;
import com.lanrario.fosionfresh.myinterface.NormalDialogCallBack;
import com.lanrario.fosionfresh.myinterface.NormalDialogInterface;
import com.lanrario.fosionfresh.util.DialogUtil;
import com.lanrario.fosionfresh.util.DoubleParseUtil;
import com.lanrario.fosionfresh.util.MyActivityUtil;
import com.lanrario.fosionfresh.util.MyHttpCallBack;
import com.lanrario.fosionfresh.util.MyToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class CarBottomDialog extends DialogFragment {
    RecyclerView rv;
    TextView tvKuangNum;
    TextView tvDanWei;
    TextView tvBottomBuy;
    TextView tvPrice;
    LinearLayout llDelete;
    VegetableCarAdapter adapter;
    TextView tvState; //商品总件数

    //总计
    double allPrice;
    /**
     * Sum over all lines of count times units per sale unit; the footer shows it after the × sign.
     */
    int allNum;
    /**
     * Plain sum of the line counts, shown in tvState.
     */
    int allGoodsNum;

    /**
     * Sale unit of the last line that has a spec. It is kept between upData calls, so when no line
     * has a spec the footer keeps whatever unit was set before.
     */
    String danwei;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bottom_vegetable_car_lay, null);
        rv = view.findViewById(R.id.bottom_car_rv);
        tvBottomBuy = view.findViewById(R.id.vegetable_buy_bt);
        tvPrice = view.findViewById(R.id.vegetable_price_tv);
        tvState = view.findViewById(R.id.vegetable_car_state_tv);
        llDelete = view.findViewById(R.id.ll_delete);
        // initRv must run before postCarList, because upData writes into the footer views that
        // initRv creates.
        initRv();

        llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tvPrice holds the total written by upData. A positive total means the cart has
                // lines, and only then is the clear-all confirmation offered.
                double total = Double.valueOf(tvPrice.getText().toString());
                if (total > 0) {
                    showDelete();
                }else {
                    MyToastUtil.showShort("快去添加商品到购物车吧");
                }
            }
        });
        tvBottomBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checkout is refused when the shown total is exactly 0.
                double price = Double.valueOf(tvPrice.getText().toString());
                if (price == 0) {
                    MyToastUtil.showShort("没有商品");
                    return;
                }
                List<CarListBean> data = adapter.getData();
                // The sheet is dismissed first; the cart lines then travel to OrderActivity in the
                // bundle under "list".
                getDialog().dismiss();
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", (Serializable) data);
                MyActivityUtil.jumpActivity(getActivity(), OrderActivity.class, bundle);
            }
        });
        postCarList();
        return view;
    }

    /**
     * 获取车中数据
     */
    private void postCarList() {
        int uID = SPUtils.getInstance().getInt("uID");
        // Fetches the whole cart for the user id stored under "uID". On success the adapter's list
        // is replaced and the totals are recomputed; a null body or null rows leave the current
        // list on screen.
        MyHttpUtil.getApiClass(GoodsCarListInterface.class).postData(uID)
                .enqueue(new MyHttpCallBack<CarBean>() {
                    @Override
                    public void onSuccess(Call<CarBean> call, Object o) {
                        CarBean carBean = (CarBean) o;
                        DialogUtil.hideLoading();
                        if (carBean != null) {
                            List<CarListBean> rows = carBean.getRows();
                            if (rows != null) {
                                adapter.setNewData(rows);
                                upData(rows);
                            }
                        }
                    }

                    @Override
                    public void onFail(Call<CarBean> call, MyHttpCallBack.Error error, String msg) {
                        // On failure the server message is shown and the list stays as it was.
                        DialogUtil.hideLoading();
                        MyToastUtil.showShort(msg);
                    }
                });
    }

    /**
     * Clearing only runs after the user confirms in DeleteCenterDialog.
     */
    private void showDelete() {
        DeleteCenterDialog dialog = new DeleteCenterDialog();
        dialog.setDialogInterface(new NormalDialogInterface() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onSure(String content) {
                delete();
                dialog.dismiss();
            }
        });
        dialog.show(getFragmentManager(), "delete");
    }

    private void delete() {
        List<CarListBean> data = adapter.getData();
        // Builds one comma-separated id string for every line. Ids 5, 8 and 13 give "5,8,13,", and
        // the trailing comma is then cut to leave "5,8,13".
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < data.size(); i++) {
            CarListBean carListBean = data.get(i);
            stringBuffer.append(carListBean.getId());
            stringBuffer.append(",");
        }
        // An empty list leaves the buffer empty and deleteCharAt throws, so delete needs at least
        // one line, which the positive-price check before showDelete arranges.
        stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        String ids = stringBuffer.toString();
        MyHttpUtil.getApiClass(DeleteGoodsCarInterface.class).postData(ids)
                .enqueue(new MyHttpCallBack<BaseBean>() {

                    @Override
                    public void onSuccess(Call<BaseBean> call, Object o) {
                        BaseBean baseBean = (BaseBean) o;
                        DialogUtil.hideLoading();
                        if (baseBean != null) {
                            if (baseBean.getCode() == 0) {
                                // On success the list is cleared locally instead of being
                                // refetched. upData with the empty list then resets the totals and
                                // greys the buy button.
                                List<CarListBean> list = new ArrayList<CarListBean>();
                                adapter.setNewData(list);
                                EventBus.getDefault().post(new MyEventType(2));
                                upData(list);
                            } else {
                                MyToastUtil.showShort(baseBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFail(Call<BaseBean> call, MyHttpCallBack.Error error, String msg) {
                        // A failed clear leaves the list and totals unchanged and shows no
                        // message.
                        DialogUtil.hideLoading();
                    }
                });
    }

    private void initRv() {
        // The footer owns tvKuangNum and tvDanWei, so initRv must run before any upData call.
        View footView = LayoutInflater.from(getActivity()).inflate(R.layout.foot_car_bottom_lay, null);
        tvKuangNum = footView.findViewById(R.id.car_kuang_num_tv);
        tvDanWei = footView.findViewById(R.id.car_kuang_danwei_tv);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new VegetableCarAdapter(R.layout.item_bottom_car_lay);
        rv.setAdapter(adapter);
        // The empty view shows while the list has no lines; the footer carrying the sale-unit
        // totals sits below the lines.
        adapter.setEmptyView(getEmptyCarView());
        adapter.addFooterView(footView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List data = adapter.getData();
                // position indexes the adapter's current data list, which is the same list upData
                // is given below.
                CarListBean carListBean = (CarListBean) data.get(position);
                int id = carListBean.getId();
                int num = carListBean.getNum();
                switch (view.getId()) {
                    case R.id.delete_tv:
                        deleteGoods(carListBean);
                        break;
                    case R.id.car_bottom_num_tv:
                        showEditDialog(carListBean);
                        break;
                    case R.id.car_bottom_jia_iv:
                        // Counts are capped at 100: a count of 99 becomes 100, while a count of
                        // 100 is refused with a toast.
                        if (num > 99) {
                            MyToastUtil.showShort("不能超过100件");
                            return;
                        }
                        // The count changes locally and is redrawn first, then sent to the server.
                        // If that call fails, postCarGoodsNum refetches the cart, which replaces
                        // this local change.
                        num++;
                        carListBean.setNum(num);
                        adapter.notifyDataSetChanged();
                        postCarGoodsNum(id, num);
                        upData(data);
                        break;
                    case R.id.car_bottom_jian_iv:
                        // The minus button never takes a count below 1; removing a line goes
                        // through delete_tv instead.
                        if (num == 1) {
                            return;
                        }

                        num--;
                        carListBean.setNum(num);
                        adapter.notifyDataSetChanged();
                        postCarGoodsNum(id, num);
                        upData(data);
                        break;
                }
            }
        });
    }

    private void deleteGoods(CarListBean carListBean) {
        // Sends one id as a string to the same endpoint that clear-all uses. On success it
        // refetches the whole cart instead of removing the line locally.
        int id = carListBean.getId();
        MyHttpUtil.getApiClass(DeleteGoodsCarInterface.class).postData(id + "")
                .enqueue(new MyHttpCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(Call<BaseBean> call, Object o) {
                        BaseBean baseBean = (BaseBean) o;
                        DialogUtil.hideLoading();
                        if (baseBean != null) {
                            if (baseBean.getCode() == 0) {
                                EventBus.getDefault().post(new MyEventType(2));
                                postCarList();
                            } else {
                                MyToastUtil.showShort(baseBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFail(Call<BaseBean> call, MyHttpCallBack.Error error, String msg) {
                        DialogUtil.hideLoading();
                    }
                });
    }

    /**
     * 菜数量编辑
     */
    private void showEditDialog(CarListBean carListBean) {
        int id = carListBean.getId();
        List<CarListBean> data = adapter.getData();
        CarNumDialog dialog = new CarNumDialog();
        dialog.setCallBack(new NormalDialogCallBack() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onSure(String content) {
                // content must be a whole-number string; Integer.valueOf throws
                // NumberFormatException otherwise.
                int num = Integer.valueOf(content);
                // Same order as the plus and minus buttons: local change, redraw, server call,
                // then totals.
                carListBean.setNum(num);
                dialog.dismiss();
                adapter.notifyDataSetChanged();
                postCarGoodsNum(id, num);
                upData(data);
            }
        });
        dialog.show(getFragmentManager(), "carEdit");
    }

    /**
     * 编辑菜数量
     */
    private void postCarGoodsNum(int id, int num) {
        // Success only posts the event and leaves the local totals alone, because the callers have
        // already updated them.
        MyHttpUtil.getApiClass(EditGoodsCarNumInterface.class).postData(id, num)
                .enqueue(new MyHttpCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(Call<BaseBean> call, Object o) {
                        BaseBean baseBean = (BaseBean) o;
                        if (baseBean != null) {
                            if (baseBean.getCode() == 0) {
                                EventBus.getDefault().post(new MyEventType(2));
                            } else {
                                MyToastUtil.showShort(baseBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFail(Call<BaseBean> call, MyHttpCallBack.Error error, String msg) {
                        // The server kept the old count: show its cart again.
                        MyToastUtil.showShort(msg);
                        postCarList();
                    }
                });
    }

    /**
     * 更新数据
     */
    private void upData(List<CarListBean> list) {
        // A cart answer that arrives after the sheet closed has nothing left to show.
        if (!isAdded()) {
            return;
        }
        // All three totals restart from zero on each call, so every upData recomputes from the
        // whole list it is given.
        allPrice = 0;
        allNum = 0;
        allGoodsNum = 0;

        for (int i = 0; i < list.size(); i++) {
            CarListBean carListBean = list.get(i);
            int num = carListBean.getNum();
            allGoodsNum += num;
        }

        tvState.setText(allGoodsNum + "件商品");

        if (list.size() > 0) {
            // The buy button turns green when there are lines and grey when there are none. The
            // empty case also writes 0 into tvState and tvPrice.
            tvBottomBuy.setBackgroundColor(getResources().getColor(R.color.green));
        } else {
            tvBottomBuy.setBackgroundColor(getResources().getColor(R.color.cl_999999));
            tvState.setText("0" + "件商品");
            tvPrice.setText("0");
        }

        // uType is read from storage, with "0" if it is absent. "0" prices lines at the purchase
        // price and "1" at the sale price; any other value adds nothing to allNum or allPrice.
        String uType = SPUtils.getInstance().getString("uType", "0");
        for (int i = 0; i < list.size(); i++) {
            CarListBean carListBean = list.get(i);

            if (carListBean != null) {
                int num = carListBean.getNum();
                GoodsBean fsGoods = carListBean.getFsGoods();
                if (fsGoods != null) {
                    List<GoodsGuiGeBean> fsGoodsGuigeList = fsGoods.getFsGoodsGuigeList();
                    // Only the first spec of a line counts. A line with no goods or no spec still
                    // adds to allGoodsNum, but not to the unit or price totals.
                    if (fsGoodsGuigeList != null && fsGoodsGuigeList.size() > 0) {
                        //规格数据
                        GoodsGuiGeBean goodsGuiGeBean = fsGoodsGuigeList.get(0);
                        //采购
                        double caichaungPrice = goodsGuiGeBean.getCaichaungPrice();
                        //销售
                        double danweiPrice = goodsGuiGeBean.getDanweiPrice();
                        //销售单位
                        danwei = goodsGuiGeBean.getXsdanwei();
                        int xsDanWeiNum = goodsGuiGeBean.getXsdanweinum();
                        //押金
                        double xsDanWeiYaJin = goodsGuiGeBean.getXsdanweiyajin();
                        if ("0".equals(uType)) {
                            // Deposit is charged per unit. For 2 of a line with 3 units per sale
                            // unit, price 10 and deposit 1.5, allNum gains 6 and allPrice gains 2
                            // × 10 + 3 × 2 × 1.5 = 29.
                            allNum += num * xsDanWeiNum;
                            allPrice += num * caichaungPrice + xsDanWeiNum * num * xsDanWeiYaJin;
                        } else if ("1".equals(uType)) {
                            allNum += num * xsDanWeiNum;
                            allPrice += num * danweiPrice + xsDanWeiNum * num * xsDanWeiYaJin;
                        }
                    }
                }
            }
        }

        // The click handlers parse this same text back with Double.valueOf, so it has to stay a
        // plain number.
        tvPrice.setText(DoubleParseUtil.getDoubleString(allPrice));
        tvKuangNum.setText("×" + allNum);
        tvDanWei.setText("菜" + "(" + danwei + ")");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Anchors the sheet at the bottom at full screen width with the sound_bottom_dialog
        // animation; the transparent background drops the default window padding.
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setWindowAnimations(R.style.sound_bottom_dialog);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        lp.width = dm.widthPixels;
        dialogWindow.setAttributes(lp);
    }

    public View getEmptyCarView() {
        // Inflated without a parent; the adapter shows it while the cart list is empty.
        return LayoutInflater.from(getActivity()).inflate(R.layout.empty_car, null);
    }

}
