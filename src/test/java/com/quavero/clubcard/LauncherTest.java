/*
 * Checks that the launcher intent resolves to MainActivity and that starting it shows tab 0, whose
 * fragment tagged "tab0" is a visible FindNewFragment.
 */
package com.quavero.clubcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.quavero.clubcard.activity.MainActivity;
import com.quavero.clubcard.fragment.FindNewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherShowsTheHomeTab() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        // Fails if the MAIN/LAUNCHER intent filter is moved to another activity in the manifest.
        assertEquals(MainActivity.class.getName(), info.activityInfo.name);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals(0, activity.getCurrentTab());
        // Tab fragments are found by the tag "tab" plus the tab index.
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag("tab0");
        assertTrue(home instanceof FindNewFragment);
        assertTrue(home.isVisible());
    }
}
