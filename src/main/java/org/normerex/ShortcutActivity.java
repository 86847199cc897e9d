/*
 * Builds a home-screen shortcut through a pick-list dialog that opens as soon as the activity is
 * created, listing the entries of the shortcut_new string array. Choosing an entry fills the
 * activity result with an insert intent, a label and an icon, then finishes. Cancelling the dialog
 * finishes with RESULT_CANCELED instead.
 */
package org.normerex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

public class ShortcutActivity extends Activity {
    /**
     * Keeps this activity so the anonymous dialog listeners can pass it as a Context when building
     * icon resources.
     */
    private Activity mActivity;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setDefaultKeyMode(Activity.DEFAULT_KEYS_SHORTCUT);
        
        final CharSequence[] items = getResources().getStringArray(R.array.shortcut_new);
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(R.string.shortcut_dialog_title);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                Intent shortcutIntent = null;
                Intent.ShortcutIconResource iconRes = null;
                
                // The clicked index follows the order of the string array: 0 targets a new
                // calendar event and 1 a new contact.
                switch (item) {
                case 0:
                    shortcutIntent = new Intent(Intent.ACTION_INSERT);
                    shortcutIntent.setType("vnd.android.cursor.dir/event");
                    iconRes = Intent.ShortcutIconResource.fromContext(mActivity, R.drawable.ic_launcher_calendar);
                    break;
                case 1:
                    shortcutIntent = new Intent(Intent.ACTION_INSERT);
                    shortcutIntent.setType("vnd.android.cursor.dir/contact");
                    iconRes = Intent.ShortcutIconResource.fromContext(mActivity, R.drawable.ic_launcher_shortcut_contact);
                    break;
                }
                
                // The shortcut's target starts in a new task, is kept out of history, and clears
                // any activities stacked above it.
                shortcutIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                // Packs the target intent, the chosen entry's text as its label, and the icon into
                // the shortcut extras of the result.
                Intent intent = new Intent();
                intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
                intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, items[item]);
                intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);
                ShortcutActivity.this.setResult(RESULT_OK, intent);
                ShortcutActivity.this.finish();
            }
        });
        // Dismissing the dialog without a choice still finishes the activity, so the caller gets a
        // result.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Intent intent = new Intent();
                ShortcutActivity.this.setResult(RESULT_CANCELED, intent);
                ShortcutActivity.this.finish();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
