/*
 * Base for Robolectric tests that drive the app against a SchoolServer loaded from
 * stubs/school.json. Every test gets a new server with fresh data, so edits to server.data stay
 * within that test. All helpers build on waitFor. await turns a model's callback into a return
 * value. signIn chains login, OTP, saving the user, the institute fetch and context caching.
 * launchSplash and next step through the activities the app starts, in the order a real launch
 * does.
 */
package com.renrira.ssms;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.app.helper.AppContextHelper;
import com.renrira.ssms.app.helper.CacheHelper;
import com.renrira.ssms.app.model.Institute;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.Util;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import stub.SchoolServer;

/**
 * Starts the server stand-in on a free port for each test and points the app's server setting at
 * it. Answers arrive on OkHttp's threads and are posted to the main looper, so waitFor runs that
 * looper until a condition holds.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

    protected SchoolServer server;
    protected final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server choose a free port, which port() reports for the URL. The
        // trailing slash makes the URL a base that paths such as "media/" are appended to.
        server = new SchoolServer("stubs/school.json", 0);
        System.setProperty(ServiceLoader.SERVER_PROPERTY, "http://localhost:" + server.port() + "/");
    }

    @After
    public void stopServer() {
        // Stopping the server after each test frees its port and ends its threads before the next
        // test starts its own server.
        server.stop();
    }

    public static void waitFor(BooleanSupplier condition) {
        // Ten-second budget. The condition is checked before the clock, so a condition met in the
        // last round still passes.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // The short sleep gives OkHttp's threads time to post their answers before the
                // next idle.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Makes a model's server call and waits for its answer. */
    @SuppressWarnings("unchecked")
    public static <T> T await(Consumer<Callback<T>> call) {
        // Single-element arrays let the anonymous callback write results that this method reads
        // after waitFor. The callback runs while waitFor idles the main looper.
        Object[] result = new Object[1];
        boolean[] done = {false};
        call.accept(new Callback<T>() {
            @Override
            public void onSuccess(T response) {
                result[0] = response;
                done[0] = true;
            }

            @Override
            public void onFailure(Throwable e) {
                // A failure is stored and rethrown below, so a failed call fails the test with its
                // cause rather than timing out.
                result[0] = new AssertionError(e);
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
        if (result[0] instanceof AssertionError) throw (AssertionError) result[0];
        return (T) result[0];
    }

    /** Signs userName in as the launch does: login, OTP, user stored, context cached. */
    public User signIn(String userName) {
        // The password comes from the server's own users list, so callers pass only a user name.
        String password = SchoolServer.find(server.data.getAsJsonArray("users"), "username", userName)
                .get("password").getAsString();
        User user = await(callback -> User.login(app, userName, password, callback));
        // The OTP is read from the server for the token that login returned.
        User verified = await(callback -> User.verifyOtp(app, user.getToken(), server.otpOf(user.getToken()), callback));
        Util.saveUser(app, verified);
        Institute institute = await(callback -> Institute.fetch(app, callback));
        JsonObject context = await(callback -> User.reInitialise(app, verified.getToken(), null, null, callback));
        // The context JSON is turned into the app's model before caching, together with the
        // fetched institute.
        CacheHelper.cacheUserContext(app, institute, AppContextHelper.populateUserContextModel(context), false, false);
        return verified;
    }

    public static void enter(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the entry with that title on the dashboard, a new one unless one is given. */
    public static void tapDashboardEntry(String title) {
        // A new DashboardActivity is built and set up for each call.
        tapDashboardEntry(Robolectric.buildActivity(DashboardActivity.class).setup().get(), title);
    }

    public static void tapDashboardEntry(Activity dashboard, String title) {
        ListView entries = dashboard.findViewById(R.id.dashboard_list);
        for (int i = 0; i < entries.getCount(); i++) {
            // Every entry whose item equals the title is clicked, not only the first. When nothing
            // matches, nothing is clicked, and a following next() times out.
            if (title.equals(entries.getItemAtPosition(i))) entries.performItemClick(null, i, i);
        }
    }

    /** Launches the splash and answers its permission request as a user would. */
    public SplashScreenActivity launchSplash(boolean grant) {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // The permissions are also granted on the application shadow, so later permission checks
        // agree with the results passed to the splash.
        if (grant) shadowOf(app).grantPermissions(request.requestedPermissions);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return splash;
    }

    /** Waits until the app starts one of its activities, then creates and shows it. */
    @SuppressWarnings("unchecked")
    public <A extends Activity> A next() {
        waitFor(() -> {
            Intent started = shadowOf(app).peekNextStartedActivity();
            // Intents with no component, such as a link view, are consumed and skipped, so only
            // the app's own activities are returned.
            if (started != null && started.getComponent() == null) shadowOf(app).getNextStartedActivity();
            return started != null && started.getComponent() != null;
        });
        Intent intent = shadowOf(app).getNextStartedActivity();
        try {
            // The unchecked cast trusts the caller: asking for the wrong activity type fails with
            // a ClassCastException at the call site.
            Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
            // The activity is built with the started intent, so its extras reach it.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
