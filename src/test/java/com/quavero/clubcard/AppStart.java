/*
 * Resolves the launcher activity declared in the manifest, starts it under Robolectric against a
 * freshly started BackendServer, and prints the visible texts of its first screen. start drives
 * the whole run, and print walks the resulting view tree.
 */
package com.quavero.clubcard;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/**
 * The README's start: runs the launcher activity of the manifest under Robolectric against the
 * backend stand-in and prints the texts its first screen shows. Not a test: it runs only when
 * asked for by name (-Dtest=AppStart); -Dsid=... starts logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // When no sid property is given, getProperty returns null and startBackend logs nobody in.
        BackendServer server = TestSupport.startBackend(System.getProperty("sid"));
        System.out.println("backend stand-in: " + server.getUrl());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher is looked up through the package manager rather than named, so whichever
        // activity the manifest marks as MAIN/LAUNCHER in this package is the one that runs.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        System.out.println("launcher: " + launcher.activityInfo.name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launcher.activityInfo.name);
        // setup drives create, start, resume and visible. Passing launch gives the activity the
        // same intent a home screen would send.
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        // Lets requests started during setup answer and update the views before their texts are
        // read.
        TestSupport.settle();
        print(activity.getWindow().getDecorView());
        server.stop();
    }

    /**
     * Walks the tree depth first, parents before children. A view that is not VISIBLE (INVISIBLE
     * or GONE) cuts off its whole subtree, so nothing inside a hidden container is printed.
     * TextViews with empty text are skipped, and subclasses such as buttons print their labels
     * too.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
