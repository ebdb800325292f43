/*
 * Keeps at most one modal progress dialog in a static field; show replaces any open one and
 * dismiss closes it, so both must run on the UI thread.
 */
package app.content;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One loading dialog at a time: a spinner beside the message. Showing a new one closes the old.
 */
public class LoadingDialog {

    private static Dialog dialog;

    public static void show(Context context, String msg) {
        dismiss();
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // 20dp in pixels, truncated: density 2.75 gives 55.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(msg);
        text.setPadding(padding, 0, 0, 0);
        layout.addView(text);
        // Not cancelable, so the back button does not close it; only dismiss does.
        dialog = new AlertDialog.Builder(context).setView(layout).setCancelable(false).create();
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the field makes a second dismiss a no-op.
            dialog = null;
        }
    }
}
