/*
 * Turns either an HTTP status code or a thrown exception into a user-facing message; each
 * constructor picks the matching setMessage overload and getMessage returns the result. Texts come
 * from Settings.getLocal under a label key, with an English fallback passed alongside. An unknown
 * host means a connectivity message, an HttpException means a generic server message, and any
 * other exception supplies its own message.
 */
package telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import java.net.UnknownHostException;

import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;

public class ErrorUtils {
    /**
     * ErrorView compares ServerException codes against CODE_404 and CODE_500 to decide between the
     * server dialog and a snackbar.
     */
    public static int CODE_401 = 401;
    public static int CODE_404 = 404;
    public static int CODE_500 = 500;

    /**
     * Starts empty, so a code with no case in the switch, such as 404, leaves getMessage returning
     * "".
     */
    String message = "";
    private int code;

    public ErrorUtils(int code) {
        setMessage(code);
    }

    public ErrorUtils(Throwable e) {
        setMessage(e);
    }

    private void setMessage(Throwable e) {
        if (e instanceof UnknownHostException) {
            message = Settings.getLocal(LabelKeys.check_internet, "Check internet Connection");
        } else if (e instanceof HttpException) {
            message = Settings.getLocal(LabelKeys.something_went_wrong_with_server_try_again, "some thing wrong");
        } else {
            // Any other exception type passes its own message through, which may be null.
            message = e.getMessage();
        }
    }

    private void setMessage(int code) {
        switch (code) {
            case 401:
                message = Settings.getLocal(LabelKeys.invalid_email, "Invalid email or password");
                break;
            case 500:
                message = Settings.getLocal(LabelKeys.something_went_wrong_with_server_try_again, "something went wrong with server try again");
                break;
        }
    }

    public String getMessage() {
        return message;
    }
}
