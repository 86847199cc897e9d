/*
 * Runs the shortcut activity under Robolectric and checks what it hands back for each dialog entry
 * and for a cancelled dialog. A fresh activity is started for every case because each one finishes
 * after answering.
 */
package org.normerex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ShortcutActivityTest {
    /**
     * Setup runs the lifecycle through resume, so the entry dialog is already showing when the
     * test looks it up.
     */
    private Activity start() {
        return Robolectric.buildActivity(ShortcutActivity.class, new Intent(Intent.ACTION_CREATE_SHORTCUT)).setup().get();
    }

    @Test
    public void pickingAnEntryHandsBackItsShortcut() {
        // These two arrays are matched by list position: entry 0 expects type "event" and icon
        // "calendar", and entry 1 expects "contact" and "shortcut_contact".
        String[] types = {"event", "contact"};
        String[] icons = {"calendar", "shortcut_contact"};
        // Asserts that ShortcutActivity is the first activity resolved for the action, which is
        // the same lookup Launcher relies on.
        assertEquals(ShortcutActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(new Intent(Intent.ACTION_CREATE_SHORTCUT), 0).get(0).activityInfo.name);
        for (int i = 0; i < 2; i++) {
            Activity activity = start();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
            Intent result = shadowOf(activity).getResultIntent();
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            Intent shortcut = result.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
            assertEquals(Intent.ACTION_INSERT, shortcut.getAction());
            assertEquals("vnd.android.cursor.dir/" + types[i], shortcut.getType());
            // The label must equal the entry at the same position in the shortcut_new string
            // array.
            assertEquals(activity.getResources().getStringArray(R.array.shortcut_new)[i],
                    result.getCharSequenceExtra(Intent.EXTRA_SHORTCUT_NAME));
            Intent.ShortcutIconResource icon = result.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
            assertEquals("org.normerex:drawable/ic_launcher_" + icons[i], icon.resourceName);
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void cancellingTheDialogCancels() {
        Activity activity = start();
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        // Without draining the looper, the posted cancel callback has not run yet, and the result
        // code would be read before the activity sets it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
