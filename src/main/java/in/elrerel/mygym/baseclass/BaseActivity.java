/*
 * Base screen that applies the saved app language to each subclass and offers one shared progress
 * dialog. attachBaseContext runs before onCreate, so the locale is in place before any layout is
 * inflated. showDialog and dismissDialog both work on the single public dialog field.
 */
package in.elrerel.mygym.baseclass;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import dmax.dialog.SpotsDialog;

import in.elrerel.quarinix.R;

import workoutplan.GymAppManager;

public class BaseActivity extends AppCompatActivity {
    public AlertDialog dialog;

    @Override
    public final void attachBaseContext(Context newBase) {
        // This call comes before GymAppManager.prefs is read. The language falls back to "en" when
        // no choice is stored.
        GymAppManager.getInstance(newBase);
        String languageCode = GymAppManager.prefs.getString("app_language", "en");
        Context localizeContext = GymAppManager.localizeContext(newBase, languageCode);
        super.attachBaseContext(localizeContext);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base);
    }

    /**
     * Dismisses only when the dialog exists and is showing, so calling this before any showDialog,
     * or twice in a row, does nothing.
     */
    public final void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public final void showDialog(String message) {
        // The dialog is created on first use and then reused, so repeated showDialog calls reshow
        // and relabel the same dialog.
        if(dialog == null){
            dialog = new SpotsDialog(this);
        }
        if (dialog != null) {
            // SpotsDialog builds its views when first shown, so the message is set after show().
            dialog.show();
            dialog.setMessage(message);
        }
    }
}
