/*
 * Robolectric tests of VegetableDetailsActivity and SearchActivity on the stub server's seed
 * goods. The details helper starts the page for a goods id and takes rows in the recommended list
 * as the sign that loading finished. The tests then pick specs and counts, check prices per user
 * type or their masking when logged out, and follow each button to the activity it starts. The
 * search tests check the history chips, the results list, and that a reused result row keeps
 * nothing of earlier goods.
 */
package com.lanrario.fosionfresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrario.fosionfresh.car.CarActivity;
import com.lanrario.fosionfresh.details.VegetableDetailsActivity;
import com.lanrario.fosionfresh.home.OrderActivity;
import com.lanrario.fosionfresh.login.LoginActivity;
import com.lanrario.fosionfresh.search.SearchActivity;

import org.junit.Test;

/** Goods details and the goods search. */
public class DetailsSearchTest extends AppTestBase {

    private static VegetableDetailsActivity details(int id) {
        VegetableDetailsActivity a = start(VegetableDetailsActivity.class,
                new Intent().putExtra("id", id));
        // A goods id the server lacks would leave tui_rv empty, so this helper suits only existing
        // goods; the missing-goods test starts the page itself.
        waitFor(() -> layout(a.findViewById(R.id.tui_rv)).getAdapter().getItemCount() > 0);
        return a;
    }

    @Test
    public void detailsChooseSpecAndQuantityThenCartBuyServiceAndRecommended() throws Exception {
        // Logged out, add and buy each start LoginActivity; next takes each start off the queue,
        // so the two checks stay apart.
        VegetableDetailsActivity out = details(1);
        click(out, R.id.add_car_bt);
        next(out, LoginActivity.class);
        click(out, R.id.buy_bt);
        next(out, LoginActivity.class);

        loginAs(1);
        VegetableDetailsActivity a = details(1);
        assertEquals("山东大白菜", text(a, R.id.vegetable_details_title));
        ViewGroup banner = a.findViewById(R.id.banner);
        assertEquals(3, ((androidx.viewpager.widget.ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        assertEquals("3.5", text(a, R.id.vegetable_details_price_tv));
        RecyclerView gg = a.findViewById(R.id.details_gg_rv);
        // Choosing spec row 1 switches the price to that spec: 32 for the crate, and 32 over the
        // 10 in 10棵/框 gives the unit price 3.2.
        row(gg, 1).performClick();
        assertEquals("32", text(a, R.id.vegetable_details_price_tv));
        assertEquals("￥3.2/框", text(a, R.id.vegetable_details_single_price_tv));
        assertTrue(row(gg, 1).findViewById(R.id.fl_guige).isSelected());
        assertTrue(!row(gg, 0).findViewById(R.id.fl_guige).isSelected());
        // Two presses up and one down leave the count at 2.
        click(a, R.id.details_jia_iv);
        click(a, R.id.details_jia_iv);
        click(a, R.id.details_jian_iv);
        assertEquals("2", text(a, R.id.details_buy_num));

        clickToToast(a, R.id.add_car_bt, "成功加入购物车");
        // The server's cart must hold the chosen spec's name, which shows that the add used the
        // selected spec.
        String cart = api("api/fsGoodsCart/list?marketUserId=1");
        assertTrue(cart, cart.contains("10棵/框"));

        click(a, R.id.buy_bt);
        OrderActivity order = next(a, OrderActivity.class);
        // 2 crates at 32, deposit 2 x 10 x 5
        assertEquals("164", text(order, R.id.order_price_tv));

        // The service button is used only after the phone is stored under u_phone, and both the
        // dialog and the dial intent must carry that number.
        waitFor(() -> "4008001234".equals(com.blankj.utilcode.util.SPUtils.getInstance().getString("u_phone")));
        click(a, R.id.ll_kefu);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("4008001234"));
        dialog().findViewById(R.id.dialog_sure_tv).performClick();
        Intent dial = nextIntent(a);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());

        click(a, R.id.details_car_ll);
        next(a, CarActivity.class);

        RecyclerView tui = layout(a.findViewById(R.id.tui_rv));
        assertEquals(2, tui.getAdapter().getItemCount());
        // Opening a recommended goods finishes the current page and starts a new details page for
        // that goods.
        row(tui, 1).performClick();
        VegetableDetailsActivity second = next(a, VegetableDetailsActivity.class);
        assertTrue(a.isFinishing());
        waitFor(() -> "小白菜".equals(text(second, R.id.vegetable_details_title)));
    }

    @Test
    public void detailsPriceFollowsUserTypeAndIsMaskedWhenLoggedOut() {
        VegetableDetailsActivity out = details(1);
        assertEquals("?.5", text(out, R.id.vegetable_details_price_tv));
        row(out.findViewById(R.id.details_gg_rv), 1).performClick();
        assertEquals("?2.0", text(out, R.id.vegetable_details_price_tv));
        // The unit price is masked like the total, on a chosen spec and on the first one: 32 over 10, 72 over 8.
        assertEquals("￥?.2/框", text(out, R.id.vegetable_details_single_price_tv));
        assertEquals("￥?.0/箱", text(details(11), R.id.vegetable_details_single_price_tv));

        // User 2 takes the other price column: 4.2 per 棵 on the first spec, and 38 over 10 gives
        // 3.8 for the crate.
        loginAs(2);
        VegetableDetailsActivity a = details(1);
        assertEquals("4.2", text(a, R.id.vegetable_details_price_tv));
        assertEquals("￥4.2/棵", text(a, R.id.vegetable_details_single_price_tv));
        row(a.findViewById(R.id.details_gg_rv), 1).performClick();
        assertEquals("38", text(a, R.id.vegetable_details_price_tv));
        assertEquals("￥3.8/框", text(a, R.id.vegetable_details_single_price_tv));
    }

    @Test
    public void buyingGoodsThatDidNotLoadOpensNothing() {
        loginAs(1);
        // Id 99 is not in the seed data; the toast marks the failed load, and buying must then
        // start nothing.
        VegetableDetailsActivity a = start(VegetableDetailsActivity.class, new Intent().putExtra("id", 99));
        waitFor(() -> "商品不存在".equals(toast()));
        click(a, R.id.buy_bt);
        assertEquals(null, nextIntent(a));
    }

    @Test
    public void searchShowsHistoryFindsGoodsRecordsTheSearchAndOpensDetails() {
        loginAs(1);
        SearchActivity a = start(SearchActivity.class);
        ViewGroup flex = a.findViewById(R.id.flex_lay);
        // Three chips of seeded history; chip 2 searches for its word and gives two results.
        waitFor(() -> flex.getChildCount() == 3);
        assertEquals("苹果|白菜|土豆", texts(flex));
        flex.getChildAt(2).performClick();
        RecyclerView rv = a.findViewById(R.id.search_result_rv);
        waitFor(() -> layout(rv).getAdapter().getItemCount() == 2);

        // Typing a word and pressing the search icon records that word in the history too.
        type(a, R.id.search_et, "橙");
        click(a, R.id.search_iv);
        waitFor(() -> texts(row(rv, 0)).contains("赣南脐橙"));
        assertTrue(texts(row(rv, 1)).contains("血橙"));
        row(rv, 0).performClick();
        assertEquals(9, next(a, VegetableDetailsActivity.class).getIntent().getIntExtra("id", 0));

        // A fresh page shows the history most recent first: the new word 橙 leads, the chip search
        // 土豆 moves up to second, and the two untouched words follow.
        SearchActivity again = start(SearchActivity.class);
        ViewGroup flex2 = again.findViewById(R.id.flex_lay);
        waitFor(() -> flex2.getChildCount() == 4);
        assertEquals("橙|土豆|苹果|白菜", texts(flex2));
    }

    @Test
    public void aResultRowShowsNothingOfTheGoodsItShowedBefore() {
        SearchActivity a = start(SearchActivity.class);
        RecyclerView rv = a.findViewById(R.id.search_result_rv);
        type(a, R.id.search_et, "血橙");
        click(a, R.id.search_iv);
        waitFor(() -> texts(row(rv, 0)).contains("5kg/箱"));
        type(a, R.id.search_et, "蜜柚"); // its one spec has no name
        click(a, R.id.search_iv);
        waitFor(() -> texts(row(rv, 0)).contains("蜜柚"));
        // The second goods' only spec has no name, so a row that kept the first search's text
        // would still show 5kg/箱.
        assertFalse(texts(row(rv, 0)).contains("5kg/箱"));
    }
}
