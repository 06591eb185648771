/*
 * Checks the first-run agreement dialog of StartActivity and the two entries on the home screen.
 * The dialog text holds two ClickableSpans that open the agreement and privacy pages. Confirming
 * is remembered, so a later start shows nothing at once and moves home after a delay; cancelling
 * finishes the start screen without opening anything. Home sends a guest to LoginActivity and a
 * logged-in user to UserSetActivity.
 */
package com.lanrario.fosionfresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.lanrario.fosionfresh.about.YinSiActivity;
import com.lanrario.fosionfresh.home.VegetablesActivity;
import com.lanrario.fosionfresh.login.AgreeActivity;
import com.lanrario.fosionfresh.login.LoginActivity;
import com.lanrario.fosionfresh.start.StartActivity;
import com.lanrario.fosionfresh.user.UserSetActivity;

import org.junit.Test;

import java.time.Duration;

/** The start with its agreement dialog, and the home hub. */
public class StartTest extends AppTestBase {

    @Test
    public void firstStartAsksForAgreementThenRemembersIt() {
        StartActivity a = start(StartActivity.class);
        TextView tip = dialog().findViewById(R.id.title_agree_tv);
        // The test expects the spans in text order: index 0 is the agreement link and index 1 the
        // privacy link.
        ClickableSpan[] links = ((Spanned) tip.getText()).getSpans(0, tip.length(), ClickableSpan.class);
        links[0].onClick(tip);
        assertEquals(AgreeActivity.class.getName(), nextIntent(a).getComponent().getClassName());
        links[1].onClick(tip);
        assertEquals(YinSiActivity.class.getName(), nextIntent(a).getComponent().getClassName());

        dialog().findViewById(R.id.tv_confirm).performClick();
        // The move home happens only after the looper advances, so it is idled 300 ms before the
        // started activity is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        next(a, MainActivity.class);
        assertTrue(a.isFinishing());

        StartActivity again = start(StartActivity.class);
        // On the second start nothing opens immediately; home opens only after 1500 ms of looper
        // time.
        assertNull(nextIntent(again));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        next(again, MainActivity.class);
    }

    @Test
    public void refusingTheAgreementClosesTheApp() {
        StartActivity a = start(StartActivity.class);
        dialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(a.isFinishing());
        assertNull(nextIntent(a));
    }

    @Test
    public void homeOpensShoppingAndThePersonalCentreAfterLogin() {
        MainActivity home = start(MainActivity.class);
        click(home, R.id.main_vegetables_tv);
        next(home, VegetablesActivity.class);
        click(home, R.id.main_user_tv);
        next(home, LoginActivity.class);

        loginAs(2);
        // Logging in as user 2 must store uType "1" in the preferences.
        assertEquals("1", com.blankj.utilcode.util.SPUtils.getInstance().getString("uType"));
        MainActivity logged = start(MainActivity.class);
        click(logged, R.id.main_user_tv);
        next(logged, UserSetActivity.class);
    }
}
