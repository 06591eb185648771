/*
 * Drives the password login, SMS-code login, registration and password-reset screens under
 * Robolectric, then checks what they show and what the test server holds afterwards. Each test
 * starts an activity, types into its fields, clicks, and waits for a toast, a finishing activity
 * or a started activity. The "uID" preference shows whether a login took effect. Server state is
 * read back by calling the API directly through api(...), so the tests depend on the seeded users:
 * user 1 approved with a known password, a third user not yet approved, and id 1001 expected for a
 * newly registered user.
 */
package com.lanrario.fosionfresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.InputType;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.lanrario.fosionfresh.api.MyHttpUtil;
import com.lanrario.fosionfresh.api.http.LoginInterface;
import com.lanrario.fosionfresh.login.FastLoginActivity;
import com.lanrario.fosionfresh.login.ForgetActivity;
import com.lanrario.fosionfresh.login.LoginActivity;
import com.lanrario.fosionfresh.login.RegisterActivity;
import com.lanrario.fosionfresh.login.VerifyingActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;

/** Password login, SMS-code login, register, forgot password, and their rules. */
public class LoginTest extends AppTestBase {

    /**
     * Reads the user id that a successful login saves in SPUtils preferences. Tests compare it
     * with 1 or 2 after success and with -1, the SPUtils default for a missing key, after the
     * unapproved login, so a refused login must not store an id.
     */
    private static int uId() {
        return SPUtils.getInstance().getInt("uID");
    }

    @Test
    public void passwordLoginStoresTheUserAndOpensHome() {
        LoginActivity a = start(LoginActivity.class);
        EditText pwd = a.findViewById(R.id.login_pwd_et);
        // The eye icon toggles the password field: the first click makes it a visible password and
        // the second hides it again. The whole flag combination is compared, so any extra
        // input-type flag would fail both checks.
        click(a, R.id.login_eye_iv);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, pwd.getInputType());
        click(a, R.id.login_eye_iv);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, pwd.getInputType());

        type(a, R.id.login_phone_et, "13800000001");
        type(a, R.id.login_pwd_et, "123456");
        click(a, R.id.login_bt);
        // Login is asynchronous, so the test waits for the activity to finish itself before
        // reading the stored id.
        waitFor(() -> a.isFinishing());
        assertEquals(1, uId());
        next(a, MainActivity.class);
        // The password travels in the request body, not in the URL that proxies and logs keep.
        assertFalse(MyHttpUtil.getApiClass(LoginInterface.class).postData("13800000001", "123456")
                .request().url().toString().contains("123456"));

        // A fresh login screen's browse link goes to home without any credentials.
        LoginActivity b = start(LoginActivity.class);
        click(b, R.id.login_to_see);
        next(b, MainActivity.class);
    }

    @Test
    public void loginRefusesEmptyFieldsAndWrongPasswordAndSendsUnapprovedToVerifying() {
        LoginActivity a = start(LoginActivity.class);
        // Fields are checked in order: an empty phone first, then an empty password, then the
        // server's wrong-password answer. The screen stays open after each refusal.
        clickToToast(a, R.id.login_bt, "请输入手机号");
        type(a, R.id.login_phone_et, "13800000001");
        clickToToast(a, R.id.login_bt, "请输入密码");
        type(a, R.id.login_pwd_et, "654321");
        clickToToast(a, R.id.login_bt, "手机号或密码错误");
        assertFalse(a.isFinishing());

        // The third seeded user has the right password but is not approved, so login opens
        // VerifyingActivity instead of storing an id.
        type(a, R.id.login_phone_et, "13800000003");
        type(a, R.id.login_pwd_et, "123456");
        click(a, R.id.login_bt);
        // peekNextStartedActivity does not consume the intent, so next(...) can still take it on
        // the following line.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        VerifyingActivity v = next(a, VerifyingActivity.class);
        assertEquals(-1, uId());
        click(v, R.id.verify_see_ll);
        next(v, MainActivity.class);
    }

    @Test
    public void smsLoginRefusesAWrongCodeAndLogsInWithTheRightOne() throws Exception {
        FastLoginActivity a = start(FastLoginActivity.class);
        type(a, R.id.login_phone_et, "13800000002");
        // code(...) asks for a code for this phone; the test server records the sent code, which
        // server.sms returns.
        code(a, R.id.login_code_tv, "13800000002");
        // The code reaches the phone only, not the app that asked for it.
        assertFalse(api("api/fsMarketUser/send-message?phone=13800000002").contains(server.sms("13800000002")));
        String code = server.sms("13800000002");
        // Advancing the main looper two seconds moves the countdown into the fifties, for example
        // 已发送(58)s, while the button is still disabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(text(a, R.id.login_code_tv).matches("已发送\\(5\\d\\)s"));
        assertFalse(a.findViewById(R.id.login_code_tv).isEnabled());

        // Appending a digit makes a code that cannot match, so the first attempt is refused and
        // the right code then logs in from the same screen.
        type(a, R.id.login_code_et, code + "1");
        clickToToast(a, R.id.login_bt, "验证码错误");
        type(a, R.id.login_code_et, code);
        click(a, R.id.login_bt);
        waitFor(() -> a.isFinishing());
        assertEquals(2, uId());
        next(a, MainActivity.class);
    }

    @Test
    public void registerCreatesAnUnapprovedUserOfTheChosenType() throws Exception {
        RegisterActivity a = start(RegisterActivity.class);
        type(a, R.id.register_phone_et, "13800000009");
        String code = code(a, R.id.register_time, "13800000009");
        // Choosing the qy type icon is what later appears as "type":"1" in the stored user.
        click(a, R.id.register_type_qy_iv);
        type(a, R.id.register_phone_code_et, code);
        type(a, R.id.register_pwd1_et, "abc123");
        type(a, R.id.register_pwd2_et, "abc124");
        // Mismatched passwords are reported even with a correct code; a wrong code is reported
        // only once the passwords match.
        clickToToast(a, R.id.register_commit, "密码前后不一致");
        type(a, R.id.register_pwd2_et, "abc123");
        type(a, R.id.register_phone_code_et, code + "1");
        clickToToast(a, R.id.register_commit, "验证码错误");
        type(a, R.id.register_phone_code_et, code);
        click(a, R.id.register_commit);
        waitFor(() -> a.isFinishing());
        next(a, VerifyingActivity.class);

        // The new user is read back as id 1001 and must carry the phone and type 1. A direct login
        // then answers with the not-approved text.
        String user = api("api/fsMarketUser/info?id=1001");
        assertTrue(user, user.contains("13800000009") && user.contains("\"type\":\"1\""));
        assertTrue(api("api/fsMarketUser/login?phone=13800000009&password=abc123").contains("未审核"));
    }

    @Test
    public void forgotPasswordReplacesTheOldOne() throws Exception {
        ForgetActivity a = start(ForgetActivity.class);
        type(a, R.id.register_phone_et, "13800000001");
        String code = code(a, R.id.register_time, "13800000001");
        // A wrong code is refused before any reset. Only the right code changes the password, and
        // the screen finishes after the success toast.
        type(a, R.id.register_phone_code_et, code + "1");
        type(a, R.id.register_pwd1_et, "newpw1");
        type(a, R.id.register_pwd2_et, "newpw1");
        clickToToast(a, R.id.register_commit, "验证码错误");
        type(a, R.id.register_phone_code_et, code);
        clickToToast(a, R.id.register_commit, "密码重置成功");
        assertTrue(a.isFinishing());

        // After the reset, the old password gets "code":1 from the login API, while the new one
        // returns user id 1.
        assertTrue(api("api/fsMarketUser/login?phone=13800000001&password=123456").contains("\"code\":1"));
        assertTrue(api("api/fsMarketUser/login?phone=13800000001&password=newpw1").contains("\"userId\":1"));
    }

    @Test
    public void codeFormsRefuseAnEmptyCodeAndOneThatWasNeverSent() throws Exception {
        FastLoginActivity f = start(FastLoginActivity.class);
        type(f, R.id.login_phone_et, "13800000002");
        clickToToast(f, R.id.login_bt, "请输入验证码");
        // A code typed without ever being requested is refused, and user 2's id must not be
        // stored.
        type(f, R.id.login_code_et, "123456");
        clickToToast(f, R.id.login_bt, "验证码错误");
        assertNotEquals(2, uId());
        // Register and forgot-password share the register_* view ids, so one loop drives both.
        // Register uses an unused phone and forgot-password uses user 1's phone.
        for (Activity a : Arrays.asList(start(RegisterActivity.class), start(ForgetActivity.class))) {
            type(a, R.id.register_phone_et, a instanceof RegisterActivity ? "13800000009" : "13800000001");
            type(a, R.id.register_pwd1_et, "abc123");
            type(a, R.id.register_pwd2_et, "abc123");
            clickToToast(a, R.id.register_commit, "请输入验证码");
            type(a, R.id.register_phone_code_et, "123456");
            clickToToast(a, R.id.register_commit, "验证码错误");
        }
        // Neither form may change the server: no user 1001 was created, and user 1 still logs in
        // with the original password.
        assertFalse(api("api/fsMarketUser/info?id=1001").contains("13800000009"));
        assertTrue(api("api/fsMarketUser/login?phone=13800000001&password=123456").contains("\"userId\":1"));
    }
}
