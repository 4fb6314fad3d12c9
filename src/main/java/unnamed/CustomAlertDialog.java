/*
 * Builds a styled dialog from Builder settings. create inflates the layout or uses a custom view,
 * and hides each part that was left unset. It then wires the close icon and the two buttons, and
 * finally sets the content, window size and animation. A button click dismisses the dialog before
 * calling the stored listener with the matching button constant. Builder values are read only when
 * create runs, so they must be set before it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rendazo.photocollage.collage.R;

public final class CustomAlertDialog extends Dialog {


    /**
     * Every instance uses the DialogStyle theme.
     */
    public CustomAlertDialog(Context context) {
        super(context, R.style.DialogStyle);
    }

    /**
     * A public field left null or 0 hides the matching part of the dialog.
     */
    public static final class Builder {

        private Context context;
        DialogInterface.OnClickListener positiveListener;
        DialogInterface.OnClickListener negativeListener;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnDismissListener dismissListener;
        private View customView;
        private View contentView = null;
        /**
         * Passed to setCancelable; it is false unless set.
         */
        public boolean cancelable;

        public String title;
        public String message;

        /**
         * Zero hides the top image; any other value is used as its image resource.
         */
        public int imageResId;

        private Drawable titleIcon = null;

        public Builder(Context context) {

            this.context = context;
        }

        /**
         * The button is shown by the main path only when both text and listener are given; text
         * alone gives a close-only button later in create, and only if no negative text is set.
         */
        public final Builder setPositiveButton(String text,
                                               DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public final Builder setNegativeButton(String text,
                                               DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public final CustomAlertDialog create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Final so that the click handlers below can dismiss it.
            final CustomAlertDialog dialog = new CustomAlertDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            // 获取Dialog布局
            View layout;
            // A custom view replaces the inflated layout, but it must still contain every id
            // looked up below.
            if (customView != null) {
                layout = customView;
            } else {
                layout = inflater.inflate(R.layout.layout_alert_dialog_custom, null);
            }
            // 关闭按钮
            final ImageView dismissIv = (ImageView) layout.findViewById(R.id.img_dismiss);
            dismissIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog.isShowing())
                        dialog.dismiss();
                }
            });

            ImageView topImage = (ImageView) layout.findViewById(R.id.top_image);
            if (this.imageResId == 0) {
                topImage.setVisibility(View.GONE);
            } else {
                topImage.setImageResource(imageResId);
            }

            // 设置标题内容
            TextView titleTv = (TextView) layout.findViewById(R.id.title);
            // A null title hides the title view, and the icon is applied only when a title is
            // shown.
            if (title == null) {
                titleTv.setVisibility(View.GONE);
            } else {
                if (titleIcon != null) {
                    titleTv.setCompoundDrawables(titleIcon, null, null, null);
                }
                titleTv.setText(title);
            }

            // 设置消息体的显示
            TextView messageTv = (TextView) layout.findViewById(R.id.message);
            if (message == null) {
                messageTv.setVisibility(View.GONE);
            } else {
                messageTv.setText(message);
            }

            // 中心View的显示
            RelativeLayout cv = (RelativeLayout) layout.findViewById(R.id.rl_view);
            // contentView is added to the central container only when one has been set.
            if (contentView == null) {
                cv.setVisibility(View.GONE);
            } else {
                cv.setVisibility(View.VISIBLE);
                cv.addView(contentView);
            }

            // 设置确定按钮内容和点击事件
            RelativeLayout sureLy = (RelativeLayout) layout.findViewById(R.id.sure_layout);
            TextView sureTv = (TextView) layout.findViewById(R.id.sure_text);
            // Empty text or a missing listener hides the button.
            if (!TextUtils.isEmpty(positiveText) && positiveListener != null) {
                sureTv.setText(positiveText);
                sureLy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismiss runs before the listener, so the listener receives a dialog that
                        // is already dismissed.
                        dialog.dismiss();
                        positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                });
            } else {
                sureLy.setVisibility(View.GONE);
            }

            // 设置取消按钮内容和点击事件
            RelativeLayout quitLy = (RelativeLayout) layout.findViewById(R.id.quit_layout);
            TextView quitTv = (TextView) layout.findViewById(R.id.quit_text);
            if (!TextUtils.isEmpty(negativeText) && negativeListener != null) {
                quitTv.setText(negativeText);
                quitLy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            } else {
                quitLy.setVisibility(View.GONE);
            }

            dialog.setCancelable(cancelable);

            // 只有确定文字而没有监听时，点击仅关闭对话框
            if (positiveText != null && negativeText == null && positiveListener == null) {
                sureLy.setVisibility(View.VISIBLE);
                sureTv.setText(positiveText);
                sureLy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }

            // The dismiss listener is called right away during create, not registered on the
            // dialog.
            if (dismissListener != null)
                dismissListener.onDismiss(dialog);

            // The content is set before the window is sized to full width and wrapped height.
            dialog.setContentView(layout);

            if (dialog.getWindow() != null) {
                dialog.getWindow().setLayout(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                final WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                // Sets the open and close animation style on the window attributes.
                attributes.windowAnimations = R.style.DialogAnimation;
            }
            return dialog;
        }
    }
}
