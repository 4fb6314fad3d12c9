/*
 * Shows a full-screen loading dialog with a transparent window that the user cannot cancel. It can
 * dismiss itself autoDismissDelay ms after any of the three show methods is called. Dismissal
 * falls back to dismissAllowingStateLoss when the normal dismiss throws. It fires the registered
 * callback once and then clears it.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public final class LoadingDialogFragment extends DialogFragment {
    /// 消失监听器
    public DismissCallback dismissCallback;
    /**
     * The delay is in milliseconds, and zero or less disables auto-dismiss. It is read only when
     * show is called, so it must be set beforehand.
     */
    public long autoDismissDelay;
    /**
     * Set only from onDismiss, after which dismiss does nothing.
     */
    private boolean dismissed = false;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * the delayed dismiss runs on that thread.
     */
    private Handler handler = new Handler();

    public static LoadingDialogFragment newInstance() {
        LoadingDialogFragment dialogFragment = new LoadingDialogFragment();
        return dialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceIds.LayoutIds.ap_ad_loading_page, container, false);
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);// 设置无标题
        dialog.setCanceledOnTouchOutside(false); // 触摸其他地方，不消失
        dialog.setCancelable(false); // 不能取消
        // DialogFragment copies its own cancelable flag onto the dialog after creating it, so the
        // fragment flag must be false as well or the dialog would become cancelable again.
        this.setCancelable(false);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
            /*
            getDialog，onCreateDialog返回的对象
            window 对话框对应的窗口，通过Window-api,可以设置弹对话框的位置、大小等等
            设置全屏
            */
        Dialog dialog = getDialog();
        if (dialog != null){
            Window window = dialog.getWindow();
            if (window != null){
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The window fills the screen, and the transparent background leaves all drawing
                // to the inflated layout.
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        dismissed = true;
    }

    @Override
    public void dismiss() {
        // Once onDismiss has been reported, later calls such as the pending auto-dismiss runnable
        // are no-ops.
        if (!dismissed) {
            try {
                super.dismiss();
            } catch (Throwable ignore) {
                ignore.printStackTrace();
                try {
                    // Plain dismiss throws when the host state has already been saved, and this
                    // commit allows that state loss instead.
                    super.dismissAllowingStateLoss();
                } catch (Throwable fallbackError) {
                    fallbackError.printStackTrace();
                }
            }

            // The callback runs even if both dismiss attempts threw. It is then cleared so one
            // assignment fires at most once.
            if (dismissCallback != null) {
                dismissCallback.onDismissed();
                dismissCallback = null;
            }
        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        int i = super.show(transaction, tag);
        // The posted runnable is never removed, so it still fires after an earlier manual dismiss
        // and relies on the dismissed flag to do nothing.
        scheduleAutoDismiss();
        return i;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        scheduleAutoDismiss();
    }

    @Override
    public void showNow(FragmentManager manager, String tag) {
        super.showNow(manager, tag);
        scheduleAutoDismiss();
    }

    private void scheduleAutoDismiss() {
        // With a delay of 3000 the dialog dismisses itself 3 s after show.
        if (autoDismissDelay > 0) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, autoDismissDelay);
        }
    }


    public interface DismissCallback {
        void onDismissed();
    }


}
