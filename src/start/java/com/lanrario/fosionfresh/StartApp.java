/*
 * Command-line entry that starts the stub server, points the app's base URL at it, and runs the
 * nested Run test through JUnitCore so that Robolectric can host the app off a device. Run.start
 * launches StartActivity, advances the main looper, then dumps what is on screen through print.
 * main stops the server whatever happens and turns the JUnit result into the process exit code.
 */
package com.lanrario.fosionfresh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.lanrario.fosionfresh.start.StartActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import fosionfresh.server.StubServer;

/**
 * The README's start: runs stubs/server on a free port of 127.0.0.1, launches StartActivity under
 * Robolectric with fosionfresh.baseUrl pointing at it, runs the main looper for a while, then prints
 * the resumed activity and the texts on its screen and on a showing dialog.
 */
public class StartApp {

    public static void main(String[] args) throws Exception {
        // Port 0 lets the server pick a free port, which getPort reads back for the URL.
        StubServer server = StubServer.start(0);
        System.setProperty("fosionfresh.baseUrl", "http://127.0.0.1:" + server.getPort() + "/FS/");
        System.out.println("stub server: http://127.0.0.1:" + server.getPort() + "/FS/");
        Result result;
        // The server is stopped in finally, so a run that throws still releases the port.
        try {
            result = JUnitCore.runClasses(Run.class);
        } finally {
            server.stop();
        }
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        @Test
        public void start() throws Exception {
            Robolectric.buildActivity(StartActivity.class).setup();
            // 40 rounds of 100 ms looper time plus 50 ms real sleep run 4 s of posted work and
            // leave 2 s of wall time for server answers to arrive.
            for (int i = 0; i < 40; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
            }
            for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
                System.out.println("resumed activity: " + a.getClass().getName());
                print(a.getWindow().getDecorView());
            }
            // Only the latest dialog is checked, and only if it is still showing.
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing()) {
                System.out.println("dialog:");
                print(d.getWindow().getDecorView());
            }
        }

        /**
         * Skips views that are not shown, together with their subtrees, and prints each non-empty
         * TextView text depth-first.
         */
        private static void print(View v) {
            if (!v.isShown()) {
                return;
            }
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                System.out.println("  " + ((TextView) v).getText());
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    print(((ViewGroup) v).getChildAt(i));
                }
            }
        }
    }
}
