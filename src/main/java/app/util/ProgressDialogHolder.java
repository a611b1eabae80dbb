package app.util;

import android.app.Dialog;

/** The progress dialog a screen is showing, so that a callback can dismiss it. */
public final class ProgressDialogHolder {
    public static Dialog dialog;
}
