package com.renrira.ssms.base;

import android.content.Context;

import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;

/**
 * What the app's fragments share.
 */
public class BaseFragment extends Fragment {

    /**
     * Runs action with this fragment's context; nothing happens while it is not attached.
     */
    public void runOnParentContext(Consumer<Context> action) {
        Context context = getContext();
        if (context != null) {
            action.accept(context);
        }
    }
}
