/*
 * Drives the address list and editor, the personal centre, the profile screen, and the phone and
 * password change forms as seeded users. Each result is confirmed both in the UI and through
 * direct API calls. List state is read from the adapter's data and each row's texts, with the
 * ticked default marked, so a test can compare whole rows as strings. Login success is checked
 * against the API and not the UI. That is how the phone and password tests prove the new
 * credentials work and the old ones no longer do.
 */
package com.lanrario.fosionfresh;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrario.fosionfresh.about.AboutUsActivity;
import com.lanrario.fosionfresh.about.TouSuActivity;
import com.lanrario.fosionfresh.about.YinSiActivity;
import com.lanrario.fosionfresh.address.AddNewAddressActivity;
import com.lanrario.fosionfresh.address.AddressListActivity;
import com.lanrario.fosionfresh.base.LoginManager;
import com.lanrario.fosionfresh.login.AgreeActivity;
import com.lanrario.fosionfresh.login.LoginActivity;
import com.lanrario.fosionfresh.message.MessageCenterActivity;
import com.lanrario.fosionfresh.order.MyOrderActivity;
import com.lanrario.fosionfresh.user.EditUserPhoneActivity;
import com.lanrario.fosionfresh.user.EditUserPwdActivity;
import com.lanrario.fosionfresh.user.PhotoImageActivity;
import com.lanrario.fosionfresh.user.UserInfoActivity;
import com.lanrario.fosionfresh.user.UserSetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

/** Addresses, personal centre, profile, change of phone and of password. */
public class UserTest extends AppTestBase {

    /**
     * Reads the whole response into memory in 4096-byte chunks. The loop ends when read returns
     * -1, and try-with-resources closes the stream.
     */
    private static byte[] get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) {
                out.write(b, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static boolean logsIn(String phone, String pwd) throws Exception {
        // Success is recognised by "code":0 in the answer, while refusals elsewhere carry
        // "code":1.
        return api("api/fsMarketUser/login?phone=" + phone + "&password=" + pwd).contains("\"code\":0");
    }

    private static int count(RecyclerView rv) {
        // Counts the adapter's data and not the laid-out children, so rows outside the visible
        // area still count.
        return ((BaseQuickAdapter<?, ?>) layout(rv).getAdapter()).getData().size();
    }

    /** The rows' texts, a ticked default marked with '*'. */
    private static String rows(RecyclerView rv) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count(rv); i++) {
            View v = row(rv, i);
            // Each row becomes one line: its '|'-joined texts, prefixed with '*' when its checkbox
            // is ticked, so a default row starts with '*' and others do not.
            sb.append(((CheckBox) v.findViewById(R.id.cb_address)).isChecked() ? "*" : "").append(texts(v)).append('\n');
        }
        return sb.toString();
    }

    /**
     * Walks the view tree depth first and clicks every TextView whose whole text equals the label,
     * not just the first. Nothing happens if none matches.
     */
    private static void clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    @Test
    public void addressesAreAddedWithTheRegionPickerEditedMadeDefaultAndDeleted() {
        loginAs(1);
        AddressListActivity screen = start(AddressListActivity.class);
        RecyclerView list = screen.findViewById(R.id.address_rv);
        // User 1 has two seeded addresses, and the first one is the ticked default.
        waitFor(() -> count(list) == 2);
        assertTrue(rows(list).startsWith("*张三|13800000001|广东省 广州市 天河区 天河路100号菜市场A12"));

        click(screen, R.id.order_add_address_fl);
        AddNewAddressActivity add = next(screen, AddNewAddressActivity.class);
        type(add, R.id.add_name_et, "王五");
        type(add, R.id.add_phone_et, "13700000000");
        type(add, R.id.add_area_details_et, "解放大道1号");
        // The province list loads asynchronously. Waiting until it holds more than 16 entries
        // makes sure the entry the picker opens on exists before the dialog is confirmed.
        waitFor(() -> ((List<?>) field(add, "options1Items")).size() > 16); // the picker opens on province 16
        click(add, R.id.add_area_ll);
        clickText(dialog().getWindow().getDecorView(), "确定");
        assertEquals("湖北省 武汉市 江岸区", text(add, R.id.add_area_et));
        click(add, R.id.add_save_tv);
        waitFor(() -> add.isFinishing());
        assertEquals("添加成功", toast());
        waitFor(() -> rows(list).contains("王五|13700000000|湖北省 武汉市 江岸区 解放大道1号"));
        assertEquals(3, count(list));

        // The new address is the third row. Editing reopens AddNewAddressActivity with its region
        // prefilled, and only the street line changes.
        row(list, 2).findViewById(R.id.address_edit_ll).performClick();
        AddNewAddressActivity edit = next(screen, AddNewAddressActivity.class);
        assertEquals("湖北省 武汉市 江岸区", text(edit, R.id.add_area_et));
        type(edit, R.id.add_area_details_et, "解放大道2号");
        click(edit, R.id.add_save_tv);
        waitFor(() -> rows(list).contains("王五|13700000000|湖北省 武汉市 江岸区 解放大道2号"));
        assertEquals("修改成功", toast());

        // Ticking its checkbox moves the default. Splitting on '*' must give exactly two parts,
        // meaning only one row stays marked.
        row(list, 2).findViewById(R.id.cb_address).performClick();
        waitFor(() -> rows(list).contains("*王五") && !rows(list).contains("*张三"));
        assertEquals(1, rows(list).split("\\*").length - 1);

        row(list, 2).findViewById(R.id.address_delete_ll).performClick();
        waitFor(() -> !rows(list).contains("王五"));
        assertEquals(2, count(list));
    }

    @Test
    public void personalCentreShowsTheUserBadgesAndServiceNumberOpensItsEntriesAndLogsOut() {
        SPUtils.getInstance().put("u_phone", "4001112222");
        SPUtils.getInstance().put("uID", 1);
        // create() alone runs only onCreate, so the first assertion sees the cached service number
        // from the preferences and an empty user phone.
        ActivityController<UserSetActivity> c = Robolectric.buildActivity(UserSetActivity.class).create();
        UserSetActivity a = c.get();
        assertEquals("4001112222|", text(a, R.id.set_phone_kefu) + "|" + text(a, R.id.set_user_phone));
        c.start().postCreate(null).resume().visible();
        // After resume, the server's service number replaces the cached one. The wait also covers
        // the three order-count badges being shown.
        waitFor(() -> text(a, R.id.set_phone_kefu).equals("4008001234") && text(a, R.id.set_user_name).equals("张老板")
                && a.findViewById(R.id.vegetable_car_num1_tv).isShown()
                && a.findViewById(R.id.vegetable_car_num2_tv).isShown() && a.findViewById(R.id.vegetable_car_num3_tv).isShown());
        assertEquals("张老板|商|13800000001", text(a, R.id.set_user_name) + "|" + text(a, R.id.set_user_type_tv) + "|" + text(a, R.id.set_user_phone));
        assertEquals("1|1|1", text(a, R.id.vegetable_car_num1_tv) + "|" + text(a, R.id.vegetable_car_num2_tv) + "|" + text(a, R.id.vegetable_car_num3_tv));

        // The four entries map through the pos extra onto MyOrderActivity.titles. The expected
        // array follows the entries' order here, not the tab order.
        int[] orders = {R.id.user_order_state3_ll, R.id.user_order_state0_ll, R.id.user_order_state1_ll, R.id.user_order_state2_ll};
        String[] tabs = new String[4];
        for (int i = 0; i < 4; i++) {
            click(a, orders[i]);
            Intent o = nextIntent(a);
            assertEquals(MyOrderActivity.class.getName(), o.getComponent().getClassName());
            tabs[i] = MyOrderActivity.titles[o.getIntExtra("pos", -1)];
        }
        assertArrayEquals(new String[]{"全部", "待发货", "待收货", "已完成"}, tabs);
        // ids and screens are parallel arrays: clicking the entry at each index must start the
        // class at the same index.
        int[] ids = {R.id.set_address_fl, R.id.set_message_iv, R.id.set_about_us_fl, R.id.set_ts_fl, R.id.set_user_agree_tv,
                R.id.set_user_agree_tv2, R.id.set_user_head_iv};
        Class<?>[] screens = {AddressListActivity.class, MessageCenterActivity.class, AboutUsActivity.class, TouSuActivity.class,
                AgreeActivity.class, YinSiActivity.class, UserInfoActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(a, ids[i]);
            assertEquals(screens[i].getName(), nextIntent(a).getComponent().getClassName());
        }

        // Logging out opens LoginActivity and clears LoginManager, so isLogin is false and no user
        // info remains.
        click(a, R.id.set_out_tv);
        next(a, LoginActivity.class);
        assertFalse(LoginManager.getInstance(a).isLogin());
        assertNull(LoginManager.getInstance(a).getUserInfo());

        loginAs(2);
        UserSetActivity other = start(UserSetActivity.class);
        // User 2 has the other user type, shown as 企 instead of 商.
        assertEquals("李经理|企", text(other, R.id.set_user_name) + "|" + text(other, R.id.set_user_type_tv));
    }

    @Test
    public void profileShowsAndChangesTheAvatarAndTheNickname() throws Exception {
        loginAs(1);
        UserInfoActivity a = start(UserInfoActivity.class);
        assertEquals("张老板|13800000001", text(a, R.id.person_name) + "|" + text(a, R.id.person_phone));
        click(a, R.id.person_head);
        PhotoImageActivity photo = next(a, PhotoImageActivity.class);
        // The avatar preview receives the current photo URL in its url extra.
        assertTrue(photo.getIntent().getStringExtra("url").endsWith("/FS/img/ffb300.png"));

        // A small file that begins and ends with the JPEG start and end markers is enough for the
        // upload. The picked file's Uri is returned through receiveResult on the content chooser's
        // intent.
        File f = File.createTempFile("head", ".jpg");
        byte[] image = {(byte) 0xff, (byte) 0xd8, 1, 2, 3, (byte) 0xff, (byte) 0xd9};
        Files.write(f.toPath(), image);
        click(a, R.id.user_head_fl);
        Intent pick = nextIntent(a);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        // After the upload, the stored photo URL points under /FS/upload/, and downloading it must
        // return the exact bytes written.
        waitFor(() -> LoginManager.getInstance(a).getUserInfo().getPhoto().contains("/FS/upload/"));
        click(a, R.id.person_head);
        String url = nextIntent(a).getStringExtra("url");
        assertEquals(LoginManager.getInstance(a).getUserInfo().getPhoto(), url);
        assertArrayEquals(image, get(url));

        click(a, R.id.user_name_fl);
        // The nickname dialog's sure button saves the name, which must reach both LoginManager and
        // the screen.
        Dialog d = dialog();
        ((EditText) d.findViewById(R.id.dialog_content_et)).setText("张总");
        d.findViewById(R.id.dialog_sure_tv).performClick();
        waitFor(() -> "张总".equals(LoginManager.getInstance(a).getUserInfo().getUsername()));
        assertEquals("张总", text(a, R.id.person_name));
        assertEquals("修改成功", toast());
    }

    @Test
    public void changingThePhoneMovesTheLoginToTheNewNumber() throws Exception {
        loginAs(1);
        UserInfoActivity info = start(UserInfoActivity.class);
        click(info, R.id.user_phone_fl);
        EditUserPhoneActivity a = next(info, EditUserPhoneActivity.class);
        // Fields go in order: old phone, login password, new phone, then a code requested for the
        // new phone. Afterwards only the new phone logs in with the unchanged password.
        type(a, R.id.edit_old_phone_et, "13800000001");
        type(a, R.id.edit_login_pwd_et, "123456");
        type(a, R.id.edit_new_phone_et, "13800000009");
        type(a, R.id.edit_phone_code_et, code(a, R.id.edit_get_code_tv, "13800000009"));
        click(a, R.id.edit_sure_tv);
        waitFor(a::isFinishing);
        assertEquals("修改成功", toast());
        assertTrue(logsIn("13800000009", "123456"));
        assertFalse(logsIn("13800000001", "123456"));
    }

    @Test
    public void changingThePasswordMakesTheNewOneLogIn() throws Exception {
        loginAs(1);
        UserInfoActivity info = start(UserInfoActivity.class);
        click(info, R.id.user_pwd_fl);
        EditUserPwdActivity a = next(info, EditUserPwdActivity.class);
        // The code is requested for the current phone, typed into the field with the new-phone id.
        type(a, R.id.edit_new_phone_et, "13800000001");
        type(a, R.id.edit_phone_code_et, code(a, R.id.edit_get_code_tv, "13800000001"));
        type(a, R.id.edit_old_pwd_et, "123456");
        type(a, R.id.edit_new_pwd_et, "abc123");
        type(a, R.id.edit_new_pwd2_et, "abc123");
        click(a, R.id.edit_sure_tv);
        waitFor(a::isFinishing);
        assertEquals("修改成功", toast());
        assertTrue(logsIn("13800000001", "abc123"));
        assertFalse(logsIn("13800000001", "123456"));
    }

    @Test
    public void formsRefuseAnEmptyFieldAWrongPasswordAndAnUnsentCode() throws Exception {
        loginAs(1);
        AddNewAddressActivity add = start(AddNewAddressActivity.class);
        // Only the phone is filled, so the contact name, the first empty field, is reported.
        type(add, R.id.add_phone_et, "13700000000");
        click(add, R.id.add_save_tv);
        assertEquals("请输入联系人", toast());

        EditUserPhoneActivity phone = start(EditUserPhoneActivity.class);
        // The phone form checks an empty password, then a wrong password, then the never-requested
        // code "1". Each refusal keeps the screen open.
        type(phone, R.id.edit_old_phone_et, "13800000001");
        type(phone, R.id.edit_new_phone_et, "13800000009");
        type(phone, R.id.edit_phone_code_et, "1");
        click(phone, R.id.edit_sure_tv);
        assertEquals("请输入登陆密码", toast());
        type(phone, R.id.edit_login_pwd_et, "654321");
        clickToToast(phone, R.id.edit_sure_tv, "密码错误");
        type(phone, R.id.edit_login_pwd_et, "123456");
        clickToToast(phone, R.id.edit_sure_tv, "验证码错误");

        EditUserPwdActivity pwd = start(EditUserPwdActivity.class);
        // The password form checks the old password the same way, before the code.
        type(pwd, R.id.edit_new_phone_et, "13800000001");
        type(pwd, R.id.edit_phone_code_et, "1");
        type(pwd, R.id.edit_new_pwd_et, "abc123");
        type(pwd, R.id.edit_new_pwd2_et, "abc123");
        click(pwd, R.id.edit_sure_tv);
        assertEquals("请输入旧码", toast());
        type(pwd, R.id.edit_old_pwd_et, "654321");
        clickToToast(pwd, R.id.edit_sure_tv, "原密码错误");
        type(pwd, R.id.edit_old_pwd_et, "123456");
        clickToToast(pwd, R.id.edit_sure_tv, "验证码错误");
        // None of the three forms finished, and user 1's original password still logs in.
        assertFalse(phone.isFinishing() || pwd.isFinishing() || add.isFinishing());
        assertTrue(logsIn("13800000001", "123456"));
    }
}
