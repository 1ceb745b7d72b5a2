/*
 * start is the entry point from other screens. The verify button shows a progress dialog and sends
 * the typed code, with the saved user's token, to User.verifyOtp. On success the returned user
 * replaces the saved one, the splash starts and this screen finishes. On failure the dialog is
 * hidden and the exception's message is shown, leaving the screen open for another try.
 */
package com.renrira.ssms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.Util;

/**
 * Takes the code that the server sent to the signed-in user. A right code stores the user as
 * verified and starts the splash again.
 */
public class OTPActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, OTPActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        setupToolbar("Verify", null, false);

        EditText otp = findViewById(R.id.otp);
        findViewById(R.id.verify_button).setOnClickListener(v -> {
            showProgress("Verifying..");
            // The token is read from the user that Util holds at tap time, so this screen relies
            // on a user having been saved first, as the login does.
            User.verifyOtp(this, Util.getUser(this).getToken(), otp.getText().toString(), new Callback<User>() {
                @Override
                public void onSuccess(User user) {
                    hideProgress();
                    Util.saveUser(OTPActivity.this, user);
                    startActivity(new Intent(OTPActivity.this, SplashScreenActivity.class));
                    finish();
                }

                @Override
                public void onFailure(Throwable e) {
                    hideProgress();
                    showMessage(e.getMessage());
                }
            });
        });
    }
}
