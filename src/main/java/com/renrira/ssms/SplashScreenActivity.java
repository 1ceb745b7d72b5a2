/*
 * Runs the launch flow. It picks a permission list by OS level, requests any that are missing,
 * then fetches the institute and routes the user. No stored user goes to login, an unverified user
 * goes to OTPActivity, and a verified user has their session re-initialised, cached and sent to
 * the dashboard. Denying any permission shows a toast and closes the screen, and a failed
 * institute fetch closes it silently. Each step starts from the callback of the one before, so the
 * order is permissions, then institute, then user.
 */
package com.renrira.ssms;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.JsonObject;
import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.app.helper.AppContextHelper;
import com.renrira.ssms.app.helper.CacheHelper;
import com.renrira.ssms.app.model.Institute;
import com.renrira.ssms.user.model.AppContext;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.Util;

import java.util.Arrays;

public class SplashScreenActivity extends AppCompatActivity {

    static {
        // Each later SDK check replaces the whole array, so the last matching branch wins. For
        // example, API 31 gets the three-entry list without WRITE_EXTERNAL_STORAGE. API 33 and
        // above get the media-read permissions in place of READ_EXTERNAL_STORAGE.
        REQUIRED_PERMISSIONS = new String[]{
            READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        };

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            REQUIRED_PERMISSIONS = new String[]{
                READ_PHONE_STATE,
                READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            };
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            REQUIRED_PERMISSIONS = new String[]{
                READ_PHONE_STATE,
                Manifest.permission.READ_MEDIA_AUDIO,
                READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.CAMERA
            };
        }
    }

    public static final String MSG_PERMISSION_ACCESS = "Please give proper permissions to access application.";
    /**
     * The declaration has no initializer, so it does not overwrite the value the earlier static
     * block assigned.
     */
    public static String[] REQUIRED_PERMISSIONS;

    /**
     * Registered as a field so it exists before the activity starts, as registerForActivityResult
     * requires. Only the grant flags of the result map are kept, not the permission names.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
        new ActivityResultContracts.RequestMultiplePermissions(),
        result -> onPermissionResult(result.values().toArray(new Boolean[0]))
    );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        // Runs on every creation, before the permission check, with the institute id from
        // resources.
        Util.maintainBackwardCompatibility(this, getString(R.string.institute_id));

        // When everything is already granted, no dialog appears and the flow goes straight on.
        if (!isPermissionsGranted(REQUIRED_PERMISSIONS)) {
            permissionLauncher.launch(REQUIRED_PERMISSIONS);
        } else executeSplash();
    }

    private void onPermissionResult(Boolean[] results) {
        // allMatch on an empty array is true, so a result with no entries counts as granted.
        boolean granted = Arrays.stream(results).allMatch(it -> it);
        if (granted) {
            executeSplash();
        } else {
            Util.showToast(this, MSG_PERMISSION_ACCESS);
            finish();
        }
    }

    private boolean isPermissionsGranted(String... permission) {
        return Arrays.stream(permission).allMatch(this::isPermissionGranted);
    }

    private boolean isPermissionGranted(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PERMISSION_GRANTED;
    }

    private void executeSplash() {
        fetchInstitute();
    }

    private void fetchInstitute() {

        Callback<Institute> callback = new Callback<Institute>() {
            @Override
            public void onSuccess(Institute response) {
                // A null institute shows a dialog and stays on the splash screen, with no
                // navigation and no finish.
                if (response == null) {
                    showErrorDialog("Empty Institute");
                    return;
                }
                saveAndLoadData(response);
            }

            @Override
            public void onFailure(Throwable e) {
                // The screen closes with no message when the institute fetch fails.
                finish();
            }
        };

        Institute.fetch(this, callback);
    }

    private void saveAndLoadData(Institute institute) {
        // A missing stored user goes to login, skipping the verification and session steps.
        User user = Util.getUser(this);

        if (user != null) loadApplicationDataFor(this, user, institute);
        else Util.goToLogin(this);
    }

    private void showErrorDialog(String message) {
        new MaterialAlertDialogBuilder(this)
            .setIconAttribute(android.R.attr.alertDialogIcon)
            .setTitle("Error")
            .setMessage(message)
            .show();
    }

    private void loadApplicationDataFor(Context context, User user, Institute institute) {
        // An unverified user is sent to OTP and this screen closes. The early return keeps the
        // session call from running.
        if (!user.isVerified()) {
            OTPActivity.start(this);
            finish();
            return;
        }
        showProgress(true);

        String deviceToken = null;
        String institutionId = null;
        // The stored token is sent, while the device token and institution id arguments are null
        // here.
        User.reInitialise(context, user.getToken(), deviceToken, institutionId, new Callback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject response) {
                showProgress(false);
                // The reply becomes an AppContext and is cached together with the fetched
                // institute. The device info is then updated before the dashboard opens, and
                // finish keeps back navigation from returning here.
                AppContext appContext = AppContextHelper.populateUserContextModel(response);
                CacheHelper.cacheUserContext(context, institute, appContext, false, false);
                Util.updateDeviceInfo(context);
                AppContextHelper.startDashboardActivity(context);
                finish();
            }

            // On failure the device info is still updated, the reason is shown and the flow goes
            // to login.
            @Override
            public void onFailure(Throwable e) {
                showProgress(false);
                Util.updateDeviceInfo(context);
                Util.showToast(context, e.getMessage());
                Util.goToLogin(context);
            }
        });
    }

    private void showProgress(boolean b) {

    }

}
