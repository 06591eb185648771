/*
 * Robolectric tests of the category browser and its cart sheet, run against the stub server's seed
 * data through the AppTestBase helpers. Each test logs a seeded user in or stays logged out,
 * starts VegetablesActivity, and pumps the looper with waitFor until the server answers show on
 * screen. The private helpers read state back: goods finds the resumed pager page's list, titles
 * joins its row names, price reads a dialog's total, and list pulls the cart rows handed to
 * OrderActivity.
 */
package com.lanrario.fosionfresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.lanrario.fosionfresh.car.CarListBean;
import com.lanrario.fosionfresh.home.OrderActivity;
import com.lanrario.fosionfresh.home.VegetablesActivity;
import com.lanrario.fosionfresh.home.fragment.VegetableFragment;
import com.lanrario.fosionfresh.login.LoginActivity;

import org.junit.Test;

import java.util.List;

/** Browsing the three category levels, adding to the cart and the cart sheet. */
public class BrowseTest extends AppTestBase {

    /**
     * User 1's seeded cart holds 6 units, so the badge starts at 6; the two adds below take it to
     * 7 and then 8.
     */
    @Test
    public void browsesThreeLevelsAndAddsOneAndMultiSpecRows() {
        loginAs(1);
        VegetablesActivity a = start(VegetablesActivity.class);
        waitFor(() -> titles(a).startsWith("山东大白菜|小白菜|菠菜"));
        assertEquals("6", text(a, R.id.vegetable_car_num_tv));

        // The more icon opens a dialog of top categories; its row 1 switches the level shown, and
        // row 2 of the left list then narrows the goods to the four checked next.
        click(a, R.id.vegetable_parent_more_iv);
        row(dialog().findViewById(R.id.dialog_rv), 1).performClick();
        waitFor(() -> titles(a).startsWith("赣南脐橙"));
        row(a.findViewById(R.id.vegetable_left_rv), 2).performClick();
        waitFor(() -> titles(a).equals("红富士苹果|青苹果|雪花梨|库尔勒香梨"));
        assertEquals("综合|苹果|梨", tabs(a.findViewById(R.id.tab_son)));

        // The pull-down lists the same sub-tabs as tab_son; its row 2, 梨, keeps only the two
        // pears.
        click(a, R.id.vegetable_pop_down_iv);
        row(dialog().findViewById(R.id.dialog_rv), 2).performClick();
        waitFor(() -> titles(a).equals("雪花梨|库尔勒香梨"));

        // Row 0 has one spec, so its add icon adds straight away; row 1 has several, so its spec
        // list must be opened before that list's row 1 can be added.
        row(goods(a), 0).findViewById(R.id.type_one_add_iv).performClick();
        waitFor(() -> "7".equals(text(a, R.id.vegetable_car_num_tv)));
        assertEquals("成功加入购物车", toast());
        View multi = row(goods(a), 1);
        RecyclerView specs = multi.findViewById(R.id.item_son_rv);
        multi.findViewById(R.id.item_select_gui_ge_tv).performClick();
        assertEquals(View.VISIBLE, specs.getVisibility());
        assertTrue(texts(row(specs, 1)).startsWith("500g/份"));
        row(specs, 1).findViewById(R.id.add_car_iv).performClick();
        waitFor(() -> "8".equals(text(a, R.id.vegetable_car_num_tv)));
        // 70 seeded + 35 + deposit 2 + 7
        assertEquals("114", text(a, R.id.vegetable_price_tv));
        // Buying hands all five cart rows, the three seeded and the two just added, to
        // OrderActivity.
        click(a, R.id.vegetable_buy_bt);
        assertEquals(5, list(a).size());
    }

    /**
     * User 1's seeded rows give 3.5×2 + (45 + deposit 3) + 5×3 = 70. One more on row 0 gives 73.5,
     * one less on row 2 gives 68.5, and setting row 0 to 5 gives 75.5, with 5+1+2 = 8 units on the
     * badge.
     */
    @Test
    public void cartSheetChangesCountsDeletesBuysAndClears() {
        loginAs(1);
        VegetablesActivity a = start(VegetablesActivity.class);
        waitFor(() -> "6".equals(text(a, R.id.vegetable_car_num_tv)));
        click(a, R.id.vegetable_car_iv);
        Dialog sheet = dialog();
        RecyclerView rv = sheet.findViewById(R.id.bottom_car_rv);
        waitFor(() -> "70".equals(price(sheet)));
        click(row(rv, 0), R.id.car_bottom_jia_iv);
        assertEquals("73.5", price(sheet));
        click(row(rv, 2), R.id.car_bottom_jian_iv);
        assertEquals("68.5", price(sheet));
        click(row(rv, 0), R.id.car_bottom_num_tv);
        ((TextView) dialog().findViewById(R.id.dialog_content_et)).setText("5");
        click(dialog().getWindow().getDecorView(), R.id.dialog_sure_tv);
        assertEquals("75.5", price(sheet));
        waitFor(() -> "8".equals(text(a, R.id.vegetable_car_num_tv)));
        // Deleting row 1 removes its 48, which leaves 27.5 over 5+2 = 7 units.
        click(row(rv, 1), R.id.delete_tv);
        waitFor(() -> "27.5".equals(price(sheet)));
        assertEquals("7件商品", ((TextView) sheet.findViewById(R.id.vegetable_car_state_tv)).getText().toString());

        // Buying from the sheet closes it and passes the two remaining rows, the first with its
        // new count of 5.
        click(sheet.getWindow().getDecorView(), R.id.vegetable_buy_bt);
        assertTrue(!sheet.isShowing());
        List<CarListBean> list = list(a);
        assertEquals(2, list.size());
        assertEquals(5, list.get(0).getNum());

        // The state text reopens the sheet. Clearing goes through a confirm dialog, after which
        // the total reads 0, the badge is hidden and buying only toasts.
        click(a, R.id.vegetable_car_state_tv);
        Dialog again = dialog();
        waitFor(() -> "27.5".equals(price(again)));
        click(again.getWindow().getDecorView(), R.id.ll_delete);
        click(dialog().getWindow().getDecorView(), R.id.dialog_sure_tv);
        waitFor(() -> "未选择商品".equals(text(a, R.id.vegetable_car_state_tv)));
        assertEquals("0", price(again));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.vegetable_car_num_tv).getVisibility());
        click(a, R.id.vegetable_buy_bt);
        assertEquals("未选择商品", toast());
    }

    /**
     * The sheet is opened and dismissed before the looper runs, so the cart answer is handled
     * after the dialog is gone. The test passes only if that late answer still fills the adapter
     * with the 3 seeded rows and nothing on the looper throws.
     */
    @Test
    public void cartSheetClosedBeforeTheCartArrivesIsLeftAlone() {
        loginAs(1);
        VegetablesActivity a = start(VegetablesActivity.class);
        waitFor(() -> "6".equals(text(a, R.id.vegetable_car_num_tv)));
        a.findViewById(R.id.vegetable_car_iv).performClick();
        // Runs the fragment transaction now, without idling the looper, so the dialog and its list
        // exist while the server answer is still unprocessed.
        a.getSupportFragmentManager().executePendingTransactions();
        RecyclerView rv = dialog().findViewById(R.id.bottom_car_rv);
        ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("car")).dismiss();
        a.getSupportFragmentManager().executePendingTransactions();
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 3);
    }

    /**
     * Logged out, the goods still load but their prices are masked, and the add icon, the cart
     * icon and the buy button each open LoginActivity.
     */
    @Test
    public void loggedOutTheAddAndCartEntriesGoToLogin() {
        VegetablesActivity a = start(VegetablesActivity.class);
        waitFor(() -> titles(a).startsWith("山东大白菜"));
        // slid_parent_tab holds the TabLayout as its first child; selecting tab 1 loads the second
        // category.
        TabLayout strip = (TabLayout) ((ViewGroup) a.findViewById(R.id.slid_parent_tab)).getChildAt(0);
        strip.getTabAt(1).select();
        waitFor(() -> titles(a).startsWith("赣南脐橙|血橙|沙田柚|红心柚"));
        // The unit price is masked like the total: 72 over 8 (the first of several specs), 60 over 6.
        assertEquals("￥?.0/箱起", ((TextView) row(goods(a), 2).findViewById(R.id.item_vegetable_kuang_tv)).getText());
        assertEquals("￥?0.0/箱", ((TextView) row(goods(a), 3).findViewById(R.id.item_vegetable_price_danjia_tv)).getText());
        click(row(goods(a), 1), R.id.type_one_add_iv);
        assertOpened(a, LoginActivity.class);
        click(a, R.id.vegetable_car_iv);
        assertOpened(a, LoginActivity.class);
        click(a, R.id.vegetable_buy_bt);
        assertOpened(a, LoginActivity.class);
    }

    @Test
    public void cartTotalsTakeThePriceColumnOfTheUserTypeAndCountDeposits() throws Exception {
        // type "0" (caichaungPrice): 2×3.5 + (45 + deposit 3) + 3×5 + added 2×32 + deposit 2×10×5 = 234
        assertTotals(1, "234");
        // type "1" (danweiPrice): (98 + deposit 4) + added 2×38 + deposit 2×10×5 = 278
        assertTotals(2, "278");
    }

    /**
     * Adds two of goods 2 for the user through the API before logging in, so both the page total
     * and the cart sheet must include them from their first load.
     */
    private static void assertTotals(int user, String total) throws Exception {
        api("api/fsGoodsCart/add?goodsId=2&num=2&marketUserId=" + user);
        loginAs(user);
        VegetablesActivity a = start(VegetablesActivity.class);
        waitFor(() -> a.findViewById(R.id.ll_price).getVisibility() == View.VISIBLE);
        assertEquals(total, text(a, R.id.vegetable_price_tv));
        click(a, R.id.vegetable_car_iv);
        Dialog sheet = dialog();
        // The sheet reads 0 until its own cart request answers, so waiting for a non-zero value
        // keeps the comparison from running too early.
        waitFor(() -> !"0".equals(price(sheet)));
        assertEquals(total, price(sheet));
    }

    /**
     * Each call takes the next started intent off Robolectric's queue, so each successive check
     * sees a fresh start.
     */
    private static void assertOpened(VegetablesActivity a, Class<?> cls) {
        assertEquals(cls.getName(), nextIntent(a).getComponent().getClassName());
    }

    @SuppressWarnings("unchecked")
    private static List<CarListBean> list(VegetablesActivity a) {
        Intent i = nextIntent(a);
        assertEquals(OrderActivity.class.getName(), i.getComponent().getClassName());
        // OrderActivity receives the cart rows as the serializable "list" extra.
        return (List<CarListBean>) i.getSerializableExtra("list");
    }

    private static String price(Dialog d) {
        return ((TextView) d.findViewById(R.id.vegetable_price_tv)).getText().toString();
    }

    /**
     * Lays the list out for each row. It returns an empty string while no page is resumed, which
     * keeps the startsWith and equals checks in waitFor failing until the page appears.
     */
    private static String titles(VegetablesActivity a) {
        RecyclerView rv = goods(a);
        if (rv == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size(); i++) {
            sb.append(i > 0 ? "|" : "").append(((TextView) row(rv, i).findViewById(R.id.item_vegetable_name_tv)).getText());
        }
        return sb.toString();
    }

    /** The goods list of the page shown: the pager resumes only its current page. */
    private static RecyclerView goods(VegetablesActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof VegetableFragment && f.isResumed()) {
                return f.getView().findViewById(R.id.vegetable_fragment_rv);
            }
        }
        return null;
    }

    /**
     * Joins the tab texts with '|', in the same format as titles.
     */
    private static String tabs(TabLayout t) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < t.getTabCount(); i++) {
            sb.append(i > 0 ? "|" : "").append(t.getTabAt(i).getText());
        }
        return sb.toString();
    }
}
