/*
 * Robolectric tests of CarActivity and OrderActivity against the stub server. They drive the cart
 * page's ticks, count buttons, manager mode and settle button, then check the order screen's
 * totals, its address choice and order creation. Server state is read with synchronous API calls,
 * so assertions can check both what the screen shows and what the server stored. settle and
 * openCart give the tests one entry path: log in, open the cart, and wait for its rows.
 */
package com.lanrario.fosionfresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrario.fosionfresh.address.AddNewAddressActivity;
import com.lanrario.fosionfresh.address.AddressListActivity;
import com.lanrario.fosionfresh.api.MyHttpUtil;
import com.lanrario.fosionfresh.api.http.AddGoodsCarInterface;
import com.lanrario.fosionfresh.api.http.EditUserAddressInterface;
import com.lanrario.fosionfresh.api.http.GoodsCarListInterface;
import com.lanrario.fosionfresh.api.http.OrderListInterface;
import com.lanrario.fosionfresh.car.CarActivity;
import com.lanrario.fosionfresh.car.CarListBean;
import com.lanrario.fosionfresh.home.OrderActivity;
import com.lanrario.fosionfresh.order.MyOrderActivity;
import com.lanrario.fosionfresh.order.OrderCreateSuccessActivity;
import com.lanrario.fosionfresh.order.bean.OrderDetailsBean;

import org.junit.Test;

import java.util.List;

/** The cart page and the order confirmation, with their totals and address rules. */
public class CartOrderTest extends AppTestBase {

    @Test
    public void cartPageTicksCountsDeletesAndSettles() {
        loginAs(1);
        CarActivity car = openCart();
        RecyclerView rv = car.findViewById(R.id.car_rv);
        // The checked count counts rows, not units: one ticked row reads 共1件, and ticking all
        // three later reads 共3件 even though row 0 then holds 7.
        click(row(rv, 0), R.id.item_car_cb);
        assertEquals("共1件", text(car, R.id.car_checked_num_tv));
        click(row(rv, 0), R.id.item_buy_num_jia_tv);
        // The server count and the row text are both awaited, so the test fails if either update
        // is missing.
        waitFor(() -> cart(1).get(0).getNum() == 3 && texts(row(rv, 0).findViewById(R.id.item_buy_num_tv)).equals("3"));
        click(row(rv, 0), R.id.item_buy_num_jian_tv);
        waitFor(() -> cart(1).get(0).getNum() == 2 && texts(row(rv, 0).findViewById(R.id.item_buy_num_tv)).equals("2"));
        // Clicking the count opens an input dialog, and confirming 7 sets the count directly.
        click(row(rv, 0), R.id.item_buy_num_tv);
        ((EditText) dialog().findViewById(R.id.dialog_content_et)).setText("7");
        dialog().findViewById(R.id.dialog_sure_tv).performClick();
        waitFor(() -> cart(1).get(0).getNum() == 7 && texts(row(rv, 0).findViewById(R.id.item_buy_num_tv)).equals("7"));

        click(car, R.id.car_bottom_cb);
        assertEquals("共3件", text(car, R.id.car_checked_num_tv));
        // Unticking all hides the checked summary.
        click(car, R.id.car_bottom_cb);
        assertEquals(View.INVISIBLE, car.findViewById(R.id.have_checked_ll).getVisibility());
        // In manager mode the buy button deletes the ticked row after a confirm dialog, which
        // leaves two rows both on the server and in the list.
        click(car, R.id.car_manager_tv);
        click(row(rv, 1), R.id.item_car_cb);
        click(car, R.id.car_buy_bt);
        dialog().findViewById(R.id.dialog_sure_tv).performClick();
        waitFor(() -> cart(1).size() == 2 && layout(rv).getAdapter().getItemCount() == 2);

        // Leaving manager mode puts the settle label back; the remaining row 1, whose first spec
        // has id 17, is then the only row settled.
        click(car, R.id.car_manager_tv);
        assertEquals("结算", text(car, R.id.car_buy_bt));
        click(row(rv, 1), R.id.item_car_cb);
        click(car, R.id.car_buy_bt);
        List<CarListBean> list = (List<CarListBean>) next(car, OrderActivity.class).getIntent().getSerializableExtra("list");
        assertEquals(1, list.size());
        assertEquals(17, list.get(0).getFsGoods().getFsGoodsGuigeList().get(0).getId());
    }

    @Test
    public void confirmOrderShowsTheDefaultAddressAndCreatesTheOrder() throws Exception {
        // Address 2 is made the default: it is shown, not address 1 (the first stored).
        MyHttpUtil.getApiClass(EditUserAddressInterface.class)
                .postData("张三", "13900000001", "广东省 广州市 越秀区", "中山五路8号", "1", 2).execute();
        // settle(1) ticks all three seeded rows, hence 共3件.
        OrderActivity order = settle(1);
        waitFor(() -> text(order, R.id.order_person_phone).equals("13900000001"));
        assertEquals("广东省 广州市 越秀区 中山五路8号", text(order, R.id.order_person_address));
        assertEquals("共3件,", text(order, R.id.order_all_num_tv));

        click(order, R.id.order_have_add_v);
        AddressListActivity addresses = next(order, AddressListActivity.class);
        RecyclerView list = addresses.findViewById(R.id.address_rv);
        waitFor(() -> layout(list).getAdapter().getItemCount() == 2);
        // The order of the two stored addresses is not assumed, so the row without the default
        // phone is the one picked.
        View other = row(list, 0); // picks the other one
        if (texts(other).contains("13900000001")) {
            other = row(list, 1);
        }
        other.performClick();
        // This is asserted right after the click, so the pick must reach the order screen without
        // the test returning from the list.
        assertEquals("13800000001", text(order, R.id.order_person_phone));

        // Paying finishes the order screen and opens the success page. User 1 then has two orders,
        // the first carrying the picked phone, and an empty cart, because every row was settled.
        click(order, R.id.to_order_pay_bt);
        waitFor(order::isFinishing);
        OrderCreateSuccessActivity done = next(order, OrderCreateSuccessActivity.class);
        List<OrderDetailsBean> rows = MyHttpUtil.getApiClass(OrderListInterface.class).postData(1, "0", "").execute().body().getRows();
        assertEquals(2, rows.size());
        assertEquals("13800000001", rows.get(0).getUserphone());
        assertEquals(0, cart(1).size());
        click(done, R.id.pay_success_bt);
        next(done, MyOrderActivity.class);
    }

    @Test
    public void userWithoutAddressAddsOneButWithoutMarketIsRefused() throws Exception {
        // Adds a cart row through the API before user 4 settles.
        MyHttpUtil.getApiClass(AddGoodsCarInterface.class).postData(4, 3, 2).execute();
        OrderActivity order = settle(4);
        // User 4 has no stored address, so the add-address frame shows and paying is refused with
        // a toast.
        waitFor(() -> order.findViewById(R.id.order_add_address_fl).getVisibility() == View.VISIBLE);
        click(order, R.id.to_order_pay_bt);
        assertEquals("请添加收货地址", toast());

        click(order, R.id.order_add_address_fl);
        AddNewAddressActivity add = next(order, AddNewAddressActivity.class);
        type(add, R.id.add_name_et, "赵六");
        type(add, R.id.add_phone_et, "13800000004");
        ((TextView) add.findViewById(R.id.add_area_et)).setText("北京市 北京市 东城区");
        type(add, R.id.add_area_details_et, "东四1号");
        // Saving finishes the add page and fills the order screen's address, which hides the add
        // frame.
        click(add, R.id.add_save_tv);
        waitFor(add::isFinishing);
        assertEquals("赵六", text(order, R.id.order_person_name));
        assertEquals(View.GONE, order.findViewById(R.id.order_add_address_fl).getVisibility());

        // With an address in place, paying is still refused because the user has no market, and
        // the order screen stays open.
        click(order, R.id.to_order_pay_bt);
        assertEquals("您的账户还没有分配菜场,请联系客服", toast());
        assertFalse(order.isFinishing());
    }

    @Test
    public void totalsUseThePriceColumnOfTheUserTypeAndAddTheDeposit() {
        // user 1, type "0" (caichaungPrice): 3.5×2 + 45×2 + 5×3 = 112, deposit 3×1×2 = 6
        OrderActivity order = settle(1, 1);
        assertEquals("118", text(order, R.id.order_price_tv));
        assertEquals("(含押金:￥6)", text(order, R.id.order_ya_jin_tv));
        // user 2, type "1" (danweiPrice): 98×2, deposit 4×1×2 = 8
        order = settle(2, 0);
        assertEquals("204", text(order, R.id.order_price_tv));
        assertEquals("(含押金:￥8)", text(order, R.id.order_ya_jin_tv));
    }

    /** Opens the user's cart, presses + on the given rows, ticks all and settles; the cart page's
     * totals must be the order screen's. */
    private OrderActivity settle(int user, int... plus) {
        loginAs(user);
        CarActivity car = openCart();
        RecyclerView rv = car.findViewById(R.id.car_rv);
        // Each value in plus is a row index pressed once, so settle(1, 1) raises row 1 from 1 to 2
        // and settle(2, 0) raises row 0.
        for (int i : plus) {
            click(row(rv, i), R.id.item_buy_num_jia_tv);
        }
        click(car, R.id.car_bottom_cb);
        click(car, R.id.car_buy_bt);
        OrderActivity order = next(car, OrderActivity.class);
        // Comparing texts rather than numbers also ties the two screens' formatting together.
        assertEquals(text(car, R.id.car_checked_all_price_tv), text(order, R.id.order_price_tv));
        assertEquals(text(car, R.id.car_checked_all_yajin_tv), text(order, R.id.order_ya_jin_tv));
        return order;
    }

    private CarActivity openCart() {
        CarActivity car = start(CarActivity.class);
        // the empty view counts as an item until the rows arrive
        waitFor(() -> ((BaseQuickAdapter<?, ?>) layout(car.findViewById(R.id.car_rv)).getAdapter()).getData().size() > 0);
        return car;
    }

    /**
     * Runs as a synchronous call on the test thread. An IOException becomes an AssertionError so
     * that the method can be used inside waitFor lambdas.
     */
    private static List<CarListBean> cart(int user) {
        try {
            return MyHttpUtil.getApiClass(GoodsCarListInterface.class).postData(user).execute().body().getRows();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
