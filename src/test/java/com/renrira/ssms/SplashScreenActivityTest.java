/*
 * Drives the launch from the splash through login and OTP to the dashboard, and covers the ways it
 * stops early: a rejected stored token, a refused permission, an institute list missing its first
 * entry, and a server that answers nothing.
 */
package com.renrira.ssms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.Util;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SplashScreenActivityTest extends ServerTestBase {

    @Test
    public void launchSignsInVerifiesAndReachesDashboard() {
        launchSplash(true);
        LoginActivity login = next();
        enter(login, R.id.user_name, "teacher");
        enter(login, R.id.password, "wrong");
        login.findViewById(R.id.login_button).performClick();
        // A wrong password only shows the server's message; the login screen stays open.
        waitFor(() -> "Invalid user name or password.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        enter(login, R.id.password, "teacher123");
        login.findViewById(R.id.login_button).performClick();
        // After a correct password the app passes back through the splash, which stores the user
        // as unverified, starts the OTP screen and finishes itself.
        SplashScreenActivity splash = next();
        User user = Util.getUser(app);
        assertFalse(user.isVerified());
        OTPActivity otp = next();
        assertTrue(splash.isFinishing());

        enter(otp, R.id.otp, "wrong");
        otp.findViewById(R.id.verify_button).performClick();
        waitFor(() -> "Invalid OTP.".equals(ShadowToast.getTextOfLatestToast()));
        enter(otp, R.id.otp, server.otpOf(user.getToken()));
        otp.findViewById(R.id.verify_button).performClick();
        // After the OTP is verified, the splash runs again: it stores the verified user, then
        // opens the dashboard once the context is cached under "user_context".
        assertTrue(next() instanceof SplashScreenActivity);
        assertTrue(Util.getUser(app).isVerified());
        assertTrue(next() instanceof DashboardActivity);
        assertTrue(Util.preferences(app).contains("user_context"));
        // The device info update runs in the background, so the test waits for the server's first
        // user record to gain a device entry.
        waitFor(() -> server.data.getAsJsonArray("users").get(0).getAsJsonObject().has("device"));
    }

    @Test
    public void rejectedStoredTokenSaysSoAndGoesToLogin() {
        User user = signIn("teacher");
        // Swapping the token in the stored user's JSON for "stale" makes the next launch's request
        // fail. The splash then toasts the server's message and opens the login screen.
        Util.saveUser(app, Util.convert(Util.json(user).replace(user.getToken(), "stale"), User.class));
        launchSplash(true);
        assertTrue(next() instanceof LoginActivity);
        assertEquals("Unknown token.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedPermissionClosesSplash() {
        SplashScreenActivity splash = launchSplash(false);
        assertEquals(SplashScreenActivity.MSG_PERMISSION_ACCESS, ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void unknownInstituteShowsErrorDialog() {
        server.data.getAsJsonArray("institutes").remove(0);
        SplashScreenActivity splash = launchSplash(true);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Empty Institute", message.getText().toString());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void failedInstituteFetchClosesSplash() {
        // With the server stopped, no request gets an answer, and the splash closes instead of
        // showing a dialog.
        server.stop();
        SplashScreenActivity splash = launchSplash(true);
        waitFor(splash::isFinishing);
    }
}
