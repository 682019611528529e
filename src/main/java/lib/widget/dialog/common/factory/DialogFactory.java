/*
 * Collects a message, a cancelable flag and up to two labelled buttons, then turns them into an
 * AlertDialog wrapped in a Dialogx. The setters only record values. Nothing is created until
 * build(), and each build() makes a new dialog from the values set so far. Button listeners
 * receive the Dialogx rather than the platform DialogInterface, so callers can dismiss the dialog
 * through the same wrapper they were given.
 */
package lib.widget.dialog.common.factory;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import io.github.ChinaVolvocars.common.dialogs.Dialogx;

/** Builds a confirm dialog (message, positive and negative buttons) as a Dialogx. */
public class DialogFactory {

    /** A button's listener: the button (DialogInterface.BUTTON_*) and the dialog it belongs to. */
    public interface OnButtonClickListener {
        void onClick(int which, Dialogx dialog);
    }

    public static Builder builder(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private CharSequence message;
        /**
         * Dialogs are cancelable unless setCancelable(false) is called.
         */
        private boolean cancelable = true;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private OnButtonClickListener positiveListener;
        private OnButtonClickListener negativeListener;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setPositiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder setPositiveListener(OnButtonClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder setNegativeListener(OnButtonClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        public Dialogx build() {
            // This one-slot array lets the click lambdas reach the Dialogx that is created only
            // below. It is filled before build() returns, so no click can see null.
            final Dialogx[] built = new Dialogx[1];
            AlertDialog.Builder b = new AlertDialog.Builder(activity).setMessage(message).setCancelable(cancelable);
            // A button is added only when it has text; a listener set without text is never
            // called.
            if (positiveText != null) {
                b.setPositiveButton(positiveText, (DialogInterface d, int which) -> {
                    // The listener field is read at click time, so a listener set on this Builder
                    // after build() is the one called.
                    if (positiveListener != null) positiveListener.onClick(which, built[0]);
                });
            }
            if (negativeText != null) {
                b.setNegativeButton(negativeText, (DialogInterface d, int which) -> {
                    if (negativeListener != null) negativeListener.onClick(which, built[0]);
                });
            }
            built[0] = new Dialogx(b.create());
            return built[0];
        }
    }
}
