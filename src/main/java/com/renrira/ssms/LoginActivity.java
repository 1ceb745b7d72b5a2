/*
 * Each tap on the login button shows a progress dialog and passes the user name and password, as
 * typed at that moment, to User.login. The callback hides the dialog in both outcomes. On success
 * this screen finishes after starting the splash, so Back does not return to it. On failure the
 * exception's message is shown and the screen stays open for another try.
 */
package com.renrira.ssms;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.Util;

/**
 * Signs the user in with user name and password. The user is stored and the splash starts again,
 * which routes on from there.
 */
public class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setupToolbar("Login", null, false);

        EditText userName = findViewById(R.id.user_name);
        EditText password = findViewById(R.id.password);
        // Each tap sends a new request; nothing stops a second tap while one is running, apart
        // from the dialog covering the screen.
        findViewById(R.id.login_button).setOnClickListener(v -> {
            showProgress("Signing in..");
            User.login(this, userName.getText().toString(), password.getText().toString(), new Callback<User>() {
                @Override
                public void onSuccess(User user) {
                    hideProgress();
                    Util.saveUser(LoginActivity.this, user);
                    startActivity(new Intent(LoginActivity.this, SplashScreenActivity.class));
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
