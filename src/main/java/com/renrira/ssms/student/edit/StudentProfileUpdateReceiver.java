package com.renrira.ssms.student.edit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells a profile screen of the profile update broadcast that an edit screen sends after saving.
 */
public class StudentProfileUpdateReceiver extends BroadcastReceiver {

    private final StudentProfileUpdating screen;

    public StudentProfileUpdateReceiver(StudentProfileUpdating screen) {
        this.screen = screen;
    }

    /**
     * The broadcast carries no semester or profile: the screen fetches the updated profile.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        screen.update(null, null);
    }
}
