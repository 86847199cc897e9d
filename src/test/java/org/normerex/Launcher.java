/*
 * Starts whichever activity the package manager first resolves for a create-shortcut request, then
 * prints the title and every list entry of the dialog that activity shows. It then either clicks
 * one entry or cancels the dialog, and prints the result code and extras the activity handed back.
 * Which branch runs is chosen by the "pick" system property, so the output shows what a home
 * screen would receive.
 */
package org.normerex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Plays the home screen for README's start command. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void run() throws Exception {
        Intent request = new Intent(Intent.ACTION_CREATE_SHORTCUT);
        // The first match is taken, so if several activities answer this action the order the
        // package manager reports decides which one starts.
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(request, 0).get(0).activityInfo.name;
        // Full setup runs the lifecycle through resume, so the dialog already exists when the
        // latest dialog is read below.
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), request).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println(shadowOf(dialog).getTitle());
        int count = dialog.getListView().getCount();
        for (int i = 0; i < count; i++) {
            System.out.println(i + ": " + dialog.getListView().getItemAtPosition(i));
        }
        // A missing or non-numeric "pick" property gives -1, and an index past the list also falls
        // to cancel; with -Dpick=1 and two entries, the second entry is clicked.
        int pick = Integer.getInteger("pick", -1);
        if (pick >= 0 && pick < count) {
            shadowOf(dialog).clickOnItem(pick);
        } else {
            dialog.cancel();
            // Cancel callbacks reach the activity through the main looper, so it is drained before
            // the result is read.
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent result = shadowOf(activity).getResultIntent();
        System.out.println("result " + shadowOf(activity).getResultCode() + " " + result.getExtras());
    }
}
