/*
 * Inflates the student profile detail layout through its generated binding under the app theme and
 * checks that two bound views belong to the inflated tree.
 */
package com.renrira.ssms.databinding;

import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.renrira.ssms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StudentProfileDetailFragmentBindingTest {

    @Test
    public void inflateBindsItsLayout() {
        StudentProfileDetailFragmentBinding binding = StudentProfileDetailFragmentBinding.inflate(LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)));
        // The tree is not attached to a window, so getRootView climbs to the topmost parent, which
        // must be the binding's root for each field.
        assertSame(binding.getRoot(), binding.visitorAddress.getRootView());
        assertSame(binding.getRoot(), binding.fatherImage.getRootView());
    }
}
