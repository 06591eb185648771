/*
 * Binds each order row in a list, showing its creation time, paid amount, goods count, a product
 * name for single-goods orders, a three-column grid of goods photos and status labels. When the
 * order's goods list is null, the row instead shows the alternate bottom text and hides the remind
 * and cancel areas. Clicks on the bottom state text and the cancel text are registered on each
 * bind so the host's child-click listener receives them.
 */
package com.lanrario.fosionfresh.order.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrario.fosionfresh.R;
import com.lanrario.fosionfresh.car.GoodsBean;
import com.lanrario.fosionfresh.car.GoodsGuiGeBean;
import com.lanrario.fosionfresh.order.bean.OrderDetailsBean;
import com.lanrario.fosionfresh.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyOrderItemAdapter extends BaseQuickAdapter<OrderDetailsBean, BaseViewHolder> {
    /**
     * These fields hold only the views of the row bound most recently, because each convert call
     * reassigns them.
     */
    MyRecyclerView rv;
    MyOrderItemImageAdapter adapter;
    TextView tvProductName;
    public MyOrderItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsBean item) {
        View flCancelView = helper.getView(R.id.fl_cancel_order);
        rv = helper.getView(R.id.item_order_image_rv);
        tvProductName = helper.getView(R.id.item_order_product_name_tv);
        GridLayoutManager manager = new GridLayoutManager(mContext,3);
        rv.setLayoutManager(manager);
        // Every bind creates a new grid manager and image adapter, replacing whatever the recycled
        // row held.
        adapter = new MyOrderItemImageAdapter(R.layout.item_grid_image);
        rv.setAdapter(adapter);
        helper.setText(R.id.my_order_item_time_tv,"下单时间:" + item.getCreateTime());
        String orderStatus = item.getOrderStatus();
        //支付金额
        helper.setText(R.id.my_order_item_price_tv,"￥" + item.getPayMoney());
        //数据展示  1  订单中只有一种商品，2  订单中有多个商品
        List<GoodsBean> fsGoods = item.getFsGoods();
        if (fsGoods != null){
            helper.getView(R.id.my_order_item_state_bottom_sx_tv).setVisibility(View.INVISIBLE);
            helper.getView(R.id.fl_tx_order).setVisibility(View.VISIBLE);
            helper.setText(R.id.my_order_item_num_tv,"共" + fsGoods.size() + "件");
            // Only a single-goods order shows the name text, and only that goods item's first
            // photo fills the grid.
            if (fsGoods.size() == 1){
                //获取第一条数据
                GoodsBean info = fsGoods.get(0);
                //商品名称
                String title = info.getTitle();

                // An empty title leaves the name view's visibility and text as they were before
                // this bind.
                if (!TextUtils.isEmpty(title)){
                    tvProductName.setVisibility(View.VISIBLE);
                    List<GoodsGuiGeBean> fsGoodsGuigeList = info.getFsGoodsGuigeList();
                    // Only the first spec is appended, so title "Apple" with spec "5kg" shows
                    // "Apple 5kg".
                    if (fsGoodsGuigeList != null && fsGoodsGuigeList.size() > 0){
                        GoodsGuiGeBean goodsGuiGeBean = fsGoodsGuigeList.get(0);
                        String guige = goodsGuiGeBean.getGuige();
                        helper.setText(R.id.item_order_product_name_tv,title + " " + guige);
                    }else {
                        helper.setText(R.id.item_order_product_name_tv,title);
                    }

                }
                //商品图片
                List<String> list = new ArrayList<>();
                String photos = info.getPhotos();
                if (!TextUtils.isEmpty(photos)){
                    // Photos holds comma-separated URLs and only the first is kept, so
                    // "a.jpg,b.jpg" adds "a.jpg".
                    if (photos.contains(",")){
                        String[] split = photos.split(",");

                        list.add(split[0]);
                    }else {
                        list.add(photos);
                    }

                }
                adapter.setNewData(list);

            }else {
                // The name view is hidden here, including when the goods list is empty and the
                // count reads "共0件".
                tvProductName.setVisibility(View.GONE);
                //多个商品图片
                List<String> list = new ArrayList<>();
                // Each goods item adds at most one image and items with empty photos add none, so
                // the grid can have fewer cells than the goods count.
                for (int i = 0; i < fsGoods.size(); i++) {
                    GoodsBean info = fsGoods.get(i);
                    String photos = info.getPhotos();

                    if (!TextUtils.isEmpty(photos)){
                        if (photos.contains(",")){
                            String[] split = photos.split(",");
                            list.add(split[0]);
                        }else {
                            list.add(photos);
                        }

                    }
                }
                adapter.setNewData(list);
            }

            // Status codes "0" to "3" set both labels, and the cancel area is visible only for
            // "0"; any other code leaves the labels and the cancel area as before this bind.
            if (!TextUtils.isEmpty(orderStatus)) {
                switch (orderStatus) {
                    case "0":
                        helper.setText(R.id.my_order_item_state_tv, "待发货");
                        helper.setText(R.id.my_order_item_state_bottom_tv, "提醒发货");
                        flCancelView.setVisibility(View.VISIBLE);
                        break;
                    case "1":
                        helper.setText(R.id.my_order_item_state_tv, "待收货");
                        helper.setText(R.id.my_order_item_state_bottom_tv, "确认收货");
                        flCancelView.setVisibility(View.GONE);
                        break;
                    case "2":
                        helper.setText(R.id.my_order_item_state_tv, "已完成");
                        helper.setText(R.id.my_order_item_state_bottom_tv, "再次购买");
                        flCancelView.setVisibility(View.GONE);
                        break;
                    case "3":
                        helper.setText(R.id.my_order_item_state_tv, "未付款");
                        helper.setText(R.id.my_order_item_state_bottom_tv, "去付款");
                        flCancelView.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        }else {
            // With no goods list the status and price details are not updated and the remind and
            // cancel areas are hidden.
            helper.getView(R.id.my_order_item_state_bottom_sx_tv).setVisibility(View.VISIBLE);
            helper.getView(R.id.fl_tx_order).setVisibility(View.INVISIBLE);
            helper.getView(R.id.fl_cancel_order).setVisibility(View.INVISIBLE);
        }

        // Both children are registered on every bind, including rows whose cancel area is hidden.
        helper.addOnClickListener(R.id.my_order_item_state_bottom_tv);
        helper.addOnClickListener(R.id.my_order_item_state_cancel_tv);


    }
}
