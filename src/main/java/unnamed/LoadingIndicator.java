/*
 * Keeps one loading dialog per activity. get returns the activity's existing indicator or makes
 * one, and show builds the dialog on first use. setProgress writes a percentage under the spinner,
 * and hide dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * The loading spinner of one screen: a dialog the user can't cancel, with the progress in percent
 * under the spinner when a download reports it.
 */
public final class LoadingIndicator {
    /**
     * Weak keys and weak values, so this map keeps neither an activity nor its indicator alive.
     */
    private static final WeakHashMap<Activity, WeakReference<LoadingIndicator>> indicators = new WeakHashMap<>();
    private final Activity activity;
    private Dialog dialog;
    private TextView progressText;

    private LoadingIndicator(Activity activity) {
        this.activity = activity;
    }

    public static LoadingIndicator get(Activity activity) {
        WeakReference<LoadingIndicator> ref = indicators.get(activity);
        // A cleared reference counts as missing, so a fresh indicator replaces it.
        LoadingIndicator indicator = ref == null ? null : ref.get();
        if (indicator == null) {
            indicator = new LoadingIndicator(activity);
            indicators.put(activity, new WeakReference<>(indicator));
        }
        return indicator;
    }

    public void show() {
        // A finishing activity gets no dialog, so nothing is shown on a window that is going away.
        if (activity.isFinishing()) {
            return;
        }
        // The dialog and text view are built once and reused on later shows.
        if (dialog == null) {
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            // Keeps this indicator reachable while its dialog is on screen.
            layout.setTag(this);
            layout.addView(new ProgressBar(activity));
            progressText = new TextView(activity);
            progressText.setTextColor(Color.WHITE);
            layout.addView(progressText);
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layout);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Each show clears the percentage left from an earlier download.
        progressText.setText("");
        // Calling show while the dialog is already up only resets the text.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void hide() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setProgress(int progress) {
        // Before the first show there is no text view, so the call does nothing; after it, 42
        // shows as "42%".
        if (progressText != null) {
            progressText.setText(progress + "%");
        }
    }

}
