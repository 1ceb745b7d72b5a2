package com.renrira.ssms.extended;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the dialer with a number (a tel: Uri) filled in.
 */
public class ActionDialClickListener implements View.OnClickListener {

    private final Uri uri;

    public ActionDialClickListener(Uri uri) {
        this.uri = uri;
    }

    @Override
    public void onClick(View view) {
        view.getContext().startActivity(new Intent(Intent.ACTION_DIAL, uri));
    }
}
