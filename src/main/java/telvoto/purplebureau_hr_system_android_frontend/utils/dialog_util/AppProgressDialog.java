/*
 * Shows one shared progress dialog holding a LoadingBarView, tracked in a static field so that
 * show calls made while it is visible return it instead of stacking another. The shorter show
 * overloads fill in defaults for the six-argument one. onDetachedFromWindow clears the static
 * field so the next call builds a fresh dialog.
 */
package telvoto.purplebureau_hr_system_android_frontend.utils.dialog_util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.ViewGroup;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.R;

public class AppProgressDialog extends Dialog {

    static AppProgressDialog dialog;

    public AppProgressDialog(Context context) {
        super(context, R.style.NewDialog);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the field only if this is still the tracked dialog, so an older dialog detaching
        // cannot drop a newer one.
        if (dialog == this) {
            dialog = null;
        }
    }

    public static AppProgressDialog show(Context context, CharSequence title, CharSequence message) {
        return show(context, title, message, false);
    }

    public static AppProgressDialog show(Context context, CharSequence title, CharSequence message, boolean indeterminate) {
        return show(context, title, message, indeterminate, false, null);
    }

    public static AppProgressDialog show(Context context, CharSequence title, CharSequence message, boolean indeterminate, boolean cancelable) {
        return show(context, title, message, indeterminate, cancelable, null);
    }

    public static AppProgressDialog show(final Context context, CharSequence title, CharSequence message, boolean indeterminate, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        // When a dialog is already showing, it is returned as is and the arguments of this call
        // are ignored.
        if(dialog==null || !dialog.isShowing())
        {
            dialog = new AppProgressDialog(context);
            dialog.setTitle(title);
            dialog.setCancelable(cancelable);
            dialog.setOnCancelListener(cancelListener);
            if (cancelable) {
                // Consumes every key. The back key finishes the calling Activity with
                // RESULT_CANCELED and then cancels the dialog.
                dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        ((Activity)context).setResult(Activity.RESULT_CANCELED);
                        ((Activity)context).finish();
                        dialogInterface.cancel();
                    }
                    return true;
                });
            }
            /* The next line will add the loading bar to the dialog. */
            LoadingBarView loadingBarView = new LoadingBarView(context);

            dialog.addContentView(loadingBarView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setCanceledOnTouchOutside(false);
            try {
                // The context must be an Activity. A finishing Activity gets no dialog shown, and
                // exceptions from the cast or from show are only printed.
                if (!((Activity) context).isFinishing()) {
                    dialog.show();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        return dialog;
    }
}
