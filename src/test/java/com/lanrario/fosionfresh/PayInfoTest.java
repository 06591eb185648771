/*
 * Covers the pay and pay-success screens, the message centre, the about, agreement and privacy
 * pages, and the complaint form. payScreen builds the same extras the order list sends and opens
 * PayOrderActivity. Without a shadow, the tests expect each payment to end with the 支付取消 toast.
 * The PaidWXPay shadow, enabled by @Config on a single test, makes doPay report success at once so
 * the success path can run. The message and complaint tests log in first; server changes such as a
 * removed order are then read back through the UI after a refresh.
 */
package com.lanrario.fosionfresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ResourceUtils;
import com.lanrario.fosionfresh.about.AboutUsActivity;
import com.lanrario.fosionfresh.about.TouSuActivity;
import com.lanrario.fosionfresh.about.YinSiActivity;
import com.lanrario.fosionfresh.login.AgreeActivity;
import com.lanrario.fosionfresh.message.MessageCenterActivity;
import com.lanrario.fosionfresh.pay.PayOrderActivity;
import com.lanrario.fosionfresh.pay.PaySuccessActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tsy.sdk.pay.weixin.WXPay;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
/** Pay, messages, about us, complaint, and the agreement and privacy pages. */
public class PayInfoTest extends AppTestBase {

    /** Makes the WeChat stand-in pay: lies among the tests only, enabled by one test's @Config. */
    @Implements(WXPay.class)
    public static class PaidWXPay {
        @Implementation
        protected void doPay(String payParam, WXPay.WXPayResultCallBack callback) {
            // Calls onSuccess at once and ignores payParam, so the success callback runs inside
            // the pay click itself.
            callback.onSuccess();
        }
    }

    /** The extras MyOrderFragment puts for a payable order of user 1. */
    private static PayOrderActivity payScreen(int orderId) {
        // Order 1 is payable; order 2 is completed, and the server refuses to pay it.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PayOrderActivity.class);
        i.putExtra("orderNum", "FS202405200001").putExtra("orderPrice", "96.00").putExtra("goodsNum", "1").putExtra("orderId", orderId);
        return start(PayOrderActivity.class, i);
    }

    @Test
    public void payingAsksTheServerAndTheStandInAnswersUnpaid() {
        PayOrderActivity a = payScreen(1);
        assertEquals("￥96.00|订单编号:FS202405200001|共1件商品", text(a, R.id.pay_order_price) + "|" + text(a, R.id.pay_order_num) + "|" + text(a, R.id.pay_order_goods));
        // Both the wx and the zfb channels are tried. ShadowToast.reset clears the previous loop's
        // toast, so waitFor sees the new one and not a stale one.
        for (int channel : new int[]{R.id.pay_wx_fl, R.id.pay_box_zfb}) {
            ShadowToast.reset();
            click(a, channel);
            click(a, R.id.pay_bt);
            waitFor(() -> toast() != null);
            assertEquals("支付取消", toast());
            assertFalse(a.isFinishing());
        }

        PayOrderActivity done = payScreen(2);
        click(done, R.id.pay_wx_fl);
        clickToToast(done, R.id.pay_bt, "该订单当前不能支付");
        assertFalse(done.isFinishing());
    }

    @Test
    @Config(shadows = PaidWXPay.class)
    public void aPaidPaymentShowsTheSuccessScreenThenHome() {
        PayOrderActivity a = payScreen(1);
        // Selects the pay_box_wx channel, which goes through the shadowed WXPay. The success
        // screen then shows the amount and the payment method.
        click(a, R.id.pay_box_wx);
        click(a, R.id.pay_bt);
        waitFor(a::isFinishing);
        PaySuccessActivity s = next(a, PaySuccessActivity.class);
        assertEquals("订单金额:￥96.00", text(s, R.id.pay_success_price));
        assertEquals("支付方式:微信支付", text(s, R.id.pay_success_type));
        click(s, R.id.pay_success_bt);
        next(s, MainActivity.class);
    }

    @Test
    public void messagesShowTheUsersOwnAndRefresh() throws Exception {
        loginAs(1);
        MessageCenterActivity a = start(MessageCenterActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv);
        // The list starts with the empty text, so waiting for that to change tells the test the
        // server's messages have arrived.
        waitFor(() -> !texts(layout(rv)).equals("暂无消息"));
        assertEquals("订单已发货|订单FS202405220003已发货,预计2024-05-23 08:00到达。|2024-05-22 18:00:00|"
                + "账号审核通过|您的账号已审核通过,已分配菜场。|2024-05-19 10:00:00", texts(layout(rv)));

        // Removing order 4 through the API adds a cancellation message, and after a refresh it
        // must come first.
        api("api/fsGoodsOrder/remove?ids=4");
        SmartRefreshLayout refresh = a.findViewById(R.id.smart_refresh);
        refresh.autoRefresh();
        waitFor(() -> !refresh.isRefreshing());
        assertTrue(texts(layout(rv)), texts(layout(rv)).startsWith("订单已取消|订单FS"));

        // Switching to user 4 without reopening the screen checks that a refresh uses the current
        // login. That user has no messages.
        loginAs(4);
        refresh.autoRefresh();
        waitFor(() -> !refresh.isRefreshing());
        assertEquals("暂无消息", texts(layout(rv)));
    }

    @Test
    public void aboutAgreementAndPrivacyPagesShowTheirTexts() {
        WebView about = start(AboutUsActivity.class).findViewById(R.id.about_content_tv);
        // The about and agreement pages load HTML text through loadDataWithBaseURL asynchronously.
        // The privacy page loads a bundled asset by URL, so its content is checked in the assets
        // themselves.
        waitFor(() -> shadowOf(about).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(about).getLastLoadDataWithBaseURL().data.contains("我们为菜场商户和企事业单位提供新鲜蔬果配送"));

        WebView agree = start(AgreeActivity.class).findViewById(R.id.about_content_tv);
        waitFor(() -> shadowOf(agree).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(agree).getLastLoadDataWithBaseURL().data.startsWith("<h3>用户服务协议</h3>"));

        WebView privacy = start(YinSiActivity.class).findViewById(R.id.about_content_tv);
        assertEquals("file:///android_asset/yinsi.html", shadowOf(privacy).getLastLoadedUrl());
        assertTrue(ResourceUtils.readAssets2String("yinsi.html").contains("<h3>隐私政策</h3>"));
    }

    @Test
    public void complaintNeedsTitleAndContentThenIsStored() {
        loginAs(1);
        TouSuActivity a = start(TouSuActivity.class);
        // The title is checked before the content. Each empty field gives its own toast and the
        // screen stays open.
        click(a, R.id.tou_su_sure_tv);
        assertEquals("请输入标题", toast());
        type(a, R.id.tou_su_title_et, "送货晚了");
        click(a, R.id.tou_su_sure_tv);
        assertEquals("请输入投诉内容", toast());
        type(a, R.id.tou_su_content_et, "今天的菜十点才到");
        click(a, R.id.tou_su_sure_tv);
        waitFor(a::isFinishing);
        assertEquals("提交成功", toast());
    }
}
