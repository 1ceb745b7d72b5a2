package com.renrira.ssms.helper.util;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Hands a launched screen's result on as the activity's own result, and closes the activity when
 * that result is OK.
 */
public class PassThroughActivityResultCallback implements ActivityResultCallback<ActivityResult> {

    private final Activity activity;

    public PassThroughActivityResultCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        activity.setResult(result.getResultCode(), result.getData());
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.finish();
        }
    }
}
