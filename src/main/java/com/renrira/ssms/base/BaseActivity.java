/*
 * Keeps at most one progress dialog per screen. showProgress first dismisses any dialog already
 * open, hideProgress does nothing when none is open, and onDestroy dismisses one still showing.
 * The Up arrow simply finishes the activity.
 */
package com.renrira.ssms.base;

import android.app.ProgressDialog;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.renrira.ssms.util.Util;

/**
 * What the app's screens share: the action bar set-up, a progress dialog and short messages.
 */
public class BaseActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;

    public void setupToolbar(String title, String subtitle, boolean showBackArrow) {
        ActionBar actionBar = getSupportActionBar();
        // Without an action bar, for example under a theme that has none, set-up does nothing.
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setSubtitle(subtitle);
            actionBar.setDisplayHomeAsUpEnabled(showBackArrow);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    public void showProgress(String message) {
        hideProgress();
        // The dialog is indeterminate and not cancelable, so Back does not close it; only
        // hideProgress, directly or through onDestroy, does.
        progressDialog = ProgressDialog.show(this, null, message, true, false);
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void showMessage(String message) {
        Util.showToast(this, message);
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps a showing dialog from outliving its window.
        hideProgress();
        super.onDestroy();
    }
}
