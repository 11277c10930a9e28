/*
 * Starts the app at LoginActivity under Robolectric and prints every visible text view of the
 * screen, which gives a text view of the app without a device. When start.user is set, it fills in
 * the login form, pumps the main looper until login finishes or a toast shows, and then builds and
 * prints the screen that login started.
 */
package com.synerio.palychannelbusiness;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.synerio.palychannelbusiness.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The start (README): runs the app from its launcher, LoginActivity, under Robolectric, against the
 * server replacement that "nohttp.server" names, and prints what the screen shows. With
 * -Dstart.user and -Dstart.password it also logs in and prints the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        print(login);
        String user = System.getProperty("start.user");
        // Without a user, only the login screen is printed.
        if (user == null) return;
        ((EditText) login.findViewById(R.id.username)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(System.getProperty("start.password", ""));
        login.findViewById(R.id.btn_login).performClick();
        // Allows at most 200 rounds of 20 ms, about 4 seconds, and stops early once the screen
        // finishes or any toast appears.
        for (int i = 0; i < 200 && !login.isFinishing() && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A login that didn't finish was refused or failed, and its toast says why.
        if (!login.isFinishing()) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            return;
        }
        Intent next = shadowOf(login).getNextStartedActivity();
        // Builds whichever activity login started, with its intent, found by the class name in
        // that intent.
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Gives the new screen about 1 second (50 × 20 ms) to load its data before it is printed.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        print(main);
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Skipping hidden views also skips their whole subtree.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text view prints its hint in parentheses instead.
            String shown = text.getText().length() > 0 ? text.getText().toString() : "(" + text.getHint() + ")";
            System.out.println("  [" + view.getClass().getSimpleName() + "] " + shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
