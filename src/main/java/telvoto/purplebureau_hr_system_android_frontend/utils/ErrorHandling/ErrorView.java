/*
 * Shows errors either as a gray snackbar that stays until its Close action is tapped or as one of
 * two full-screen dialogs, choosing by exception type. The routing show method sends unknown hosts
 * to the internet dialog. A ServerException with 404 or 500 goes to the server dialog, and other
 * codes go to a snackbar. Other I/O failures go to one of the two dialogs, and HttpException
 * bodies are parsed so their first error goes to a snackbar. Both dialog methods share one static
 * Dialog, so only one of them is visible at a time. Each path ends in the caller's onClickTryAgain
 * when the action or try-again button is pressed.
 */
package telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import java.io.IOException;
import java.net.UnknownHostException;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.ErrorResponse;

/**
 * ErrorView use to show error view in any screen
 */

public class ErrorView {
    /**
     * Holds the last dialog built by either dialog method; the isShowing check against it drops
     * new requests while one is on screen. Being static, it keeps the last Activity context
     * reachable.
     */
    private static Dialog dialog;

    public static void show(View view, String message, ErrorCallBack errorCallBack) {

        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)
                .setAction(Settings.getLocal("general", LabelKeys.General_close, "Close"), view1 -> {
                    // A null callback is allowed; tapping the action then only dismisses the
                    // snackbar.
                    if (errorCallBack == null)
                        return;
                    errorCallBack.onClickTryAgain();
                });
        snackbar.getView().setBackgroundColor(view.getContext().getResources().getColor(R.color.gray));
        snackbar.setActionTextColor(view.getContext().getResources().getColor(R.color.white));
        snackbar.show();

    }

    public static void show(Activity context, View view, Throwable e, ErrorCallBack errorCallBack) {
        // Order matters: UnknownHostException is itself an IOException, so it must be tested
        // before the IOException branch. Throwables matching none of the four branches show
        // nothing.
        if (e instanceof UnknownHostException) {
            showInternetErrorDialog(context, errorCallBack);
        } else if (e instanceof ServerException) {
            ServerException throwable = (ServerException) e;
            // Example: code 500 opens the server dialog, while code 401 shows a snackbar with the
            // text ServerException parsed from the response body.
            if (throwable.getCode() == ErrorUtils.CODE_404 || throwable.getCode() == ErrorUtils.CODE_500) {
                showInternalServerDialog(context, errorCallBack);
            } else {
                showSnackBar(context, view, e, errorCallBack);
            }
        } else if (e instanceof IOException) {
            // Only this exact text in the message counts as lost connectivity; any other
            // IOException, a socket timeout for instance, gets the server dialog.
            if (e.getMessage() != null && e.getMessage().contains("I/O error during system call, Software caused connection abort")) {
                showInternetErrorDialog(context, errorCallBack);
            } else {
                showInternalServerDialog(context, errorCallBack);
            }
        } else if (e instanceof HttpException) {
            Gson gson = new Gson();
            try {
                /*errors could hold more than one entry, only the first one is shown*/
                ErrorResponse jsonObject = gson.fromJson(
                        ((HttpException) e).response().errorBody().string(),
                        ErrorResponse.class);

                // With no errors list in the body, the HTTP status message is shown instead.
                if (jsonObject.getErrors() != null)
                    show(view, jsonObject.getErrors().get(0), errorCallBack);
                else
                    show(view, ((HttpException) e).message(), errorCallBack);

            } catch (IOException ioe) {
                // If the error body can't be read, the failure is only printed and the user sees
                // nothing.
                ioe.printStackTrace();
            }
        }

    }

    /**
     * Same look and Close action as the String overload, but the text is the exception's message
     * and the colors come from the given context.
     */
    private static void showSnackBar(Context context, View view, Throwable e, ErrorCallBack errorCallBack) {
        Snackbar snackbar = Snackbar.make(view, e.getMessage(), Snackbar.LENGTH_INDEFINITE)
                .setAction(Settings.getLocal("general", LabelKeys.General_close, "Close"), view1 -> {
                    if (errorCallBack == null)
                        return;
                    errorCallBack.onClickTryAgain();
                });
        snackbar.getView().setBackgroundColor(context.getResources().getColor(R.color.gray));
        snackbar.setActionTextColor(context.getResources().getColor(R.color.white));
        snackbar.show();
    }

    public static void showInternetErrorDialog(Activity context, ErrorCallBack callBack) {
        // A request arriving while either dialog is visible is dropped, together with its
        // callback.
        if (dialog != null && dialog.isShowing()) return;

        dialog = new Dialog(context, R.style.Theme_Dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Android requires requestWindowFeature before setContentView adds the content, so these
        // two calls can't be swapped.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_internet_error_connection);
        ((ImageView) dialog.findViewById(R.id.close)).setOnClickListener(v -> {
            // The close icon dismisses without invoking the callback.
            dialog.dismiss();
        });
        ((TextView) dialog.findViewById(R.id.text1)).setText(Settings.getLocal("general", LabelKeys.General_connection_error, "Connection Error"));
        ((TextView) dialog.findViewById(R.id.text2)).setText(Settings.getLocal("general", LabelKeys.General_check_internet, "Please, check your internet connection."));
        Button tryAgain = (Button) dialog.findViewById(R.id.btn_try_again);
        tryAgain.setText(Settings.getLocal("general", LabelKeys.General_try_again, "Try again"));

        tryAgain.setOnClickListener(v -> {
            // Dismissing first makes isShowing false, so a retry that fails at once can open a
            // fresh dialog.
            dialog.dismiss();
            if (callBack != null)
                callBack.onClickTryAgain();
        });
        // This dialog can't be closed by the back button or an outside touch; only the close icon
        // or try-again ends it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

    }

    public static void showInternalServerDialog(Context context, ErrorCallBack errorCallBack) {
        if (dialog != null && dialog.isShowing())
            return;
        dialog = new Dialog(context, R.style.Theme_Dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_internal_server_error);
        ((ImageView) dialog.findViewById(R.id.close)).setOnClickListener(v -> {
            dialog.dismiss();
        });
        ((TextView) dialog.findViewById(R.id.text1)).setText(Settings.getLocal("general", LabelKeys.General_error_500, "Uh… Error 500"));
        ((TextView) dialog.findViewById(R.id.text2)).setText(Settings.getLocal("general", LabelKeys.General_something_went_wrong_with_server_try_again, "Something went wrong with server try again!"));
        Button tryAgain = (Button) dialog.findViewById(R.id.btn_try_again);
        tryAgain.setText(Settings.getLocal("general", LabelKeys.General_try_again, "Try again"));
        tryAgain.setOnClickListener(v -> {
            // Here the callback runs before dismiss, so while it runs the dialog still counts as
            // showing and any dialog it requests synchronously is skipped.
            if (errorCallBack != null)
                errorCallBack.onClickTryAgain();
            dialog.dismiss();
        });
        // Unlike the internet dialog, this one closes on an outside touch and stays cancelable
        // with back.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }

}
