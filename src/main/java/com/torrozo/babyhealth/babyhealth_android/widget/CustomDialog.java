/*
 * A dialog with a title, a message and up to two buttons, filled from the custom_dialog layout.
 * Builder only stores what its setters receive. create() builds a new CustomDialog from those
 * values each time it is called, and setButton wires or hides each button. Nothing is shown until
 * the caller calls show() on the result.
 */
package com.torrozo.babyhealth.babyhealth_android.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.torrozo.babyhealth.babyhealth_android.R;

/**
 * 自定义提示框（布局custom_dialog）：标题、内容和两个按钮，用Builder创建。
 * 没设置的按钮不显示。
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    /**
     * Setters return the builder for chaining and may be called in any order before create(); a
     * later call replaces the earlier value.
     */
    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        /**
         * Dialogs can be cancelled with the back key unless setCancelable(false) is called.
         */
        private boolean cancelable = true;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            // Must come before setContentView, since window features cannot be requested once
            // content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_dialog);
            dialog.setCancelable(cancelable);
            ((TextView) dialog.findViewById(R.id.custom_dialog_title)).setText(title);
            ((TextView) dialog.findViewById(R.id.custom_dialog_message)).setText(message);
            // The title and message above are set even when null, which leaves the views empty
            // rather than hidden; each button is then shown or hidden by its own text.
            setButton(dialog, R.id.custom_dialog_positive, positiveButtonText, positiveButtonClickListener, DialogInterface.BUTTON_POSITIVE);
            setButton(dialog, R.id.custom_dialog_negative, negativeButtonText, negativeButtonClickListener, DialogInterface.BUTTON_NEGATIVE);
            return dialog;
        }

        /**
         * 有文字时显示按钮，点击回调listener（没有listener就关闭对话框）
         */
        private void setButton(final CustomDialog dialog, int id, String text,
                               final DialogInterface.OnClickListener listener, final int which) {
            // The id must name a Button in custom_dialog, or the cast fails.
            Button button = (Button) dialog.findViewById(id);
            // Only null hides the button; an empty string still shows an empty button.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a listener the dialog stays open unless the listener dismisses it;
                    // which tells the listener BUTTON_POSITIVE or BUTTON_NEGATIVE, as with
                    // AlertDialog.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
