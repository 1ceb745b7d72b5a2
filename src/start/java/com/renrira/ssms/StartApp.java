package com.renrira.ssms;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.renrira.ssms.util.Util;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command's program (mvn test -Pstart): starts the server stand-in, launches
 * SplashScreenActivity under Robolectric against it, grants its permissions as a user would and
 * prints the screen the app reaches with its text. With -Dlogin and -Dpassword it signs in, enters
 * the OTP from the stand-in's SMS log and reaches the dashboard; -Dopen taps that dashboard entry
 * (and the first choice, where the entry offers a list).
 */
public class StartApp extends ServerTestBase {

    @Test
    public void start() {
        launchSplash(true);
        Activity screen = next();
        String login = System.getProperty("login");
        if (login != null) {
            enter(screen, R.id.user_name, login);
            enter(screen, R.id.password, System.getProperty("password", ""));
            screen.findViewById(R.id.login_button).performClick();
            next();
            screen = next();
            enter(screen, R.id.otp, server.otpOf(Util.getUser(app).getToken()));
            screen.findViewById(R.id.verify_button).performClick();
            next();
            screen = next();
        }
        String open = System.getProperty("open");
        if (open != null) {
            tapDashboardEntry(screen, open);
            // an entry may first offer a list to choose from: the first choice is taken
            waitFor(() -> shadowOf(app).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() instanceof AlertDialog);
            if (shadowOf(app).peekNextStartedActivity() == null) {
                ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
                System.out.println("Chose: " + choices.getItemAtPosition(0));
                choices.performItemClick(null, 0, 0);
            }
            screen = next();
        }
        long settled = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > settled);
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Message: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
