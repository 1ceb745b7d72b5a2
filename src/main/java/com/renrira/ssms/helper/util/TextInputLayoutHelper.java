package com.renrira.ssms.helper.util;

import com.google.android.material.textfield.TextInputLayout;

import java.util.function.Consumer;

/**
 * Shows "Loading..." under a field until what fills it has arrived.
 */
public class TextInputLayoutHelper {

    public interface OnSuccessListener {
        void onSuccess(Boolean success);
    }

    /**
     * Runs loader, which reports to the listener it is given when the field's data is in.
     */
    public void asyncLoadingIn(TextInputLayout layout, Consumer<OnSuccessListener> loader) {
        layout.setHelperText("Loading...");
        loader.accept(success -> {
            if (success) layout.setHelperText(null);
        });
    }
}
