/*
 * Exercises the order list, order details and order search screens as user 1 against seeded orders
 * 1 to 4. Each tab of MyOrderActivity is a fragment marked by a "tab" argument. tab() finds that
 * fragment's RecyclerView, and states() lays it out and joins each row's status text into one
 * space-separated string for comparison. Row and detail buttons do one of three things: show a
 * toast, start PayOrderActivity with the order's number, price, goods count and id (checked by
 * assertPay), or open OrderAginActivity. Reordering and cancelling change the server's orders, and
 * the open lists must reflect that.
 */
package com.lanrario.fosionfresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrario.fosionfresh.order.MyOrderActivity;
import com.lanrario.fosionfresh.order.MyOrderDetailsActivity;
import com.lanrario.fosionfresh.order.OrderAginActivity;
import com.lanrario.fosionfresh.pay.PayOrderActivity;
import com.lanrario.fosionfresh.search.SearchOrderActivity;

import org.junit.Test;

/** My orders by status, one order's details, order search; the status rule of their actions. */
public class OrdersTest extends AppTestBase {

    /**
     * BT is each row's main action button, whose label depends on the order status; CANCEL is the
     * row's separate cancel button.
     */
    private static final int BT = R.id.my_order_item_state_bottom_tv, CANCEL = R.id.my_order_item_state_cancel_tv;

    @Test
    public void myOrdersListEachStatusAndActOnTheRows() {
        loginAs(1);
        // The pos extra picks the opening tab. Tab 0 lists all orders, and tabs 1 to 4 hold 待发货,
        // 待收货, 未付款 and 已完成 in that order, as asserted below.
        MyOrderActivity a = start(MyOrderActivity.class, new Intent().putExtra("pos", 0));
        RecyclerView all = tab(a, 0);
        // Rows arrive asynchronously, so the test waits until at least one status shows before
        // comparing the whole string.
        waitFor(() -> states(all).length() > 0);
        assertEquals("待发货 待收货 已完成 未付款 ", states(all));
        assertEquals("待发货 ", states(tab(a, 1)));
        assertEquals("待收货 ", states(tab(a, 2)));
        assertEquals("未付款 ", states(tab(a, 3)));
        assertEquals("已完成 ", states(tab(a, 4)));

        // Row 0 (待发货) reminds shipping with a toast. Row 3 (未付款) opens the pay screen for order 1
        // at 96.00 with one item.
        click(row(all, 0), BT);
        waitFor(() -> "已提醒发货".equals(toast()));
        click(row(all, 3), BT);
        assertPay(nextIntent(a), "FS202405200001", "96.00", "1", 1);

        // Row 2 (已完成) buys again. OrderAginActivity shows its two items, and paying there adds a
        // new 待发货 order and returns to MyOrderActivity. As a result, the waiting tab and the all
        // tab each gain one row.
        click(row(all, 2), BT);
        OrderAginActivity again = next(a, OrderAginActivity.class);
        assertEquals("共2件,", text(again, R.id.order_all_num_tv));
        // The recipient field is filled asynchronously, so the test waits for it before
        // submitting.
        waitFor(() -> text(again, R.id.order_person_name).length() > 0);
        click(again, R.id.to_order_pay_bt);
        waitFor(again::isFinishing);
        MyOrderActivity b = next(again, MyOrderActivity.class);
        RecyclerView waiting = tab(b, 1), bAll = tab(b, 0);
        waitFor(() -> states(waiting).equals("待发货 待发货 ") && states(bAll).equals("待发货 待发货 待收货 已完成 未付款 "));

        // Cancelling the first waiting row removes that order, and both lists fall back to their
        // rows from before the reorder.
        click(row(waiting, 0), CANCEL);
        waitFor(() -> "订单已取消".equals(toast()));
        waitFor(() -> states(waiting).equals("待发货 ") && states(bAll).equals("待发货 待收货 已完成 未付款 "));
    }

    @Test
    public void orderDetailsShowOneOrderAndActOnIt() {
        loginAs(1);
        MyOrderActivity list = start(MyOrderActivity.class, new Intent().putExtra("pos", 3));
        RecyclerView unpaid = tab(list, 3);
        waitFor(() -> states(unpaid).length() > 0);
        // Clicking the first unpaid row opens its details. The details load by id, so the state
        // text is awaited before any assertion.
        unpaid.getChildAt(0).performClick();
        MyOrderDetailsActivity d = next(list, MyOrderDetailsActivity.class);
        waitFor(() -> text(d, R.id.details_state_tv).length() > 0);
        assertEquals("待付款", text(d, R.id.details_state_tv));
        assertEquals("待付款", text(d, R.id.details_ps_time_tv));
        assertEquals("订单状态: 未付款", text(d, R.id.details_order_state_tv));
        assertEquals("订单编号: FS202405200001", text(d, R.id.details_order_bh_tv));
        // Texts across the whole window are read as one '|'-joined string, which lets the address
        // line and the goods title be matched at once.
        String info = texts(d.getWindow().getDecorView());
        assertTrue(info, info.contains("张三|13800000001|广东省 广州市 天河区 天河路100号菜市场A12") && info.contains("赣南脐橙"));
        assertEquals("共1件,", text(d, R.id.order_details_bottom_num_tv));
        assertEquals("96.00", text(d, R.id.order_details_bottom_money_price_tv));
        click(d, R.id.details_order_bottom_bt);
        assertPay(nextIntent(d), "FS202405200001", "96.00", "1", 1);

        // Order 2 is completed, so its bottom button buys again. Order 4 awaits shipping, so it
        // reminds and can be cancelled. After cancelling, opening it again reports that the order
        // does not exist.
        MyOrderDetailsActivity done = details(2);
        click(done, R.id.details_order_bottom_bt);
        assertEquals("共2件,", text(next(done, OrderAginActivity.class), R.id.order_all_num_tv));

        MyOrderDetailsActivity waiting = details(4);
        clickToToast(waiting, R.id.details_order_bottom_bt, "已提醒发货");
        click(waiting, R.id.details_order_bottom_cancel_bt);
        waitFor(waiting::isFinishing);
        assertEquals("订单已取消", toast());
        start(MyOrderDetailsActivity.class, new Intent().putExtra("id", 4));
        waitFor(() -> "订单不存在".equals(toast()));
    }

    @Test
    public void searchOrdersByNumberOrGoodsTitle() {
        loginAs(1);
        MyOrderActivity list = start(MyOrderActivity.class);
        click(list, R.id.search_iv);
        SearchOrderActivity s = next(list, SearchOrderActivity.class);
        RecyclerView rv = s.findViewById(R.id.order_rv);
        // Search matches the order number, so "0003" finds only the 待收货 order. It also matches a
        // goods title such as 脐橙, and a title with no order shows the empty-list text.
        type(s, R.id.search_et, "0003");
        click(s, R.id.search_iv);
        waitFor(() -> states(rv).equals("待收货 "));
        type(s, R.id.search_et, "脐橙");
        click(s, R.id.search_iv);
        waitFor(() -> states(rv).equals("未付款 "));
        click(row(rv, 0), BT);
        assertPay(nextIntent(s), "FS202405200001", "96.00", "1", 1);
        type(s, R.id.search_et, "榴莲");
        click(s, R.id.search_iv);
        waitFor(() -> texts(rv).equals("暂无订单"));
    }

    /** Cancel and remind only in "0", pay in "1" and "3", buy again in "2"; the server refuses the rest. */
    @Test
    public void orderActionsFollowTheStatus() throws Exception {
        loginAs(1);
        MyOrderActivity a = start(MyOrderActivity.class);
        RecyclerView all = tab(a, 0);
        waitFor(() -> states(all).length() > 0);
        StringBuilder shown = new StringBuilder();
        // For each of the first four rows, the loop records 取消 if the cancel frame is visible,
        // then the action label. This gives one token per row in all-tab order.
        for (int i = 0; i < 4; i++) {
            View row = row(all, i);
            shown.append(row.findViewById(R.id.fl_cancel_order).getVisibility() == View.VISIBLE ? "取消," : "")
                    .append(((TextView) row.findViewById(BT)).getText()).append(' ');
        }
        assertEquals("取消,提醒发货 确认收货 再次购买 去付款 ", shown.toString());
        // The 确认收货 button of the 待收货 row (order 3) also opens the pay screen. The 再次购买 row passes
        // an OrderDetailsBean with id 2 to the next screen.
        click(row(all, 1), BT);
        assertPay(nextIntent(a), "FS202405220003", "82.00", "1", 3);
        click(row(all, 2), BT);
        assertEquals(2, ((com.lanrario.fosionfresh.order.bean.OrderDetailsBean)
                nextIntent(a).getSerializableExtra("bean")).getId());

        // Order 3's details hide the cancel button, and the bottom button pays just like the list
        // row does.
        MyOrderDetailsActivity d = details(3);
        assertEquals(View.GONE, d.findViewById(R.id.details_order_bottom_cancel_bt).getVisibility());
        click(d, R.id.details_order_bottom_bt);
        assertPay(nextIntent(d), "FS202405220003", "82.00", "1", 3);

        // Calling remove and tixin directly on orders 1 to 3 must return "code":1, the server's
        // refusal for statuses other than "0".
        for (int id = 1; id <= 3; id++) {
            assertTrue(api("api/fsGoodsOrder/remove?ids=" + id).contains("\"code\":1"));
            assertTrue(api("api/fsGoodsOrder/tixin?userId=1&orderId=" + id).contains("\"code\":1"));
        }
    }

    /**
     * Opens one order's details by id and waits for its state text, so callers can assert or click
     * straight away.
     */
    private static MyOrderDetailsActivity details(int id) {
        MyOrderDetailsActivity d = start(MyOrderDetailsActivity.class, new Intent().putExtra("id", id));
        waitFor(() -> text(d, R.id.details_state_tv).length() > 0);
        return d;
    }

    /**
     * Joins the target-class check and all four extras into one string, so a failure shows every
     * value together. A missing orderId reads as 0.
     */
    private static void assertPay(Intent i, String num, String price, String goods, int id) {
        assertEquals(PayOrderActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(num + " " + price + " " + goods + " " + id, i.getStringExtra("orderNum") + " "
                + i.getStringExtra("orderPrice") + " " + i.getStringExtra("goodsNum") + " " + i.getIntExtra("orderId", 0));
    }

    /**
     * Returns the list of the fragment whose arguments hold the given tab index. Every fragment is
     * expected to have arguments, and an absent tab fails with an AssertionError.
     */
    private static RecyclerView tab(MyOrderActivity a, int tab) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("tab") == tab) {
                return f.getView().findViewById(R.id.my_order_rv);
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    /** The status of each shown row, after laying the list out. */
    private static String states(RecyclerView rv) {
        layout(rv);
        StringBuilder s = new StringBuilder();
        // A child without a status view adds nothing, so a list with no status rows yields an
        // empty string.
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.my_order_item_state_tv);
            s.append(t == null ? "" : t.getText() + " ");
        }
        return s.toString();
    }
}
