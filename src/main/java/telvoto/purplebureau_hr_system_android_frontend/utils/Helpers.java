package telvoto.purplebureau_hr_system_android_frontend.utils;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * Small shared UI helpers: a yes/no confirmation popup and the e-mail format check pattern.
 */
public class Helpers {

    /**
     * Matches addresses such as "name.surname@company.com": a local part, "@", a domain and a
     * top-level domain of at least two letters.
     */
    public static final String emailPattern = "[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}";

    /**
     * Shows message with a positive button and, when showNegative is true, a negative one. Each
     * button closes the popup and reports to onClick. When cancelable is false the popup can only be
     * closed with its buttons. Nothing is shown for a finishing activity.
     */
    public static void showCustomPopup(Activity activity, String positiveText, String negativeText, String message,
                                       boolean showNegative, boolean cancelable, OnClick onClick) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positiveText, (dialog, which) -> {
                    dialog.dismiss();
                    if (onClick != null) {
                        onClick.onAccept();
                    }
                });
        if (showNegative) {
            builder.setNegativeButton(negativeText, (dialog, which) -> {
                dialog.dismiss();
                if (onClick != null) {
                    onClick.onReject();
                }
            });
        }
        builder.show();
    }

    /**
     * Receives the button the user chose in showCustomPopup.
     */
    public interface OnClick {
        void onAccept();

        void onReject();
    }
}
