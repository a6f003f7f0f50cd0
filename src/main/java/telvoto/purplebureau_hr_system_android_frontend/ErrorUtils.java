/*
 * Turns a failure into a message the user can read. The failure can be a Throwable or an HTTP
 * status code. Known cases use localized labels from Settings.getLocal, with an English fallback.
 * Callers build an instance with either constructor and then read getMessage.
 */
package telvoto.purplebureau_hr_system_android_frontend;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import java.net.UnknownHostException;

import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;

public class ErrorUtils {
    /**
     * Starts empty and stays empty for any status that has no case below. For example, a status of
     * 404 gives "".
     */
    String message = "";
    private int code;

    public ErrorUtils(int status) {
        setMessage(status);
    }

    public ErrorUtils(Throwable t) {
        setMessage(t);
    }

    private void setMessage(Throwable t) {
        // A failed host lookup is reported as a connectivity problem, not as a server error.
        if (t instanceof UnknownHostException) {
            message = Settings.getLocal(LabelKeys.check_internet, "Check internet Connection");
        } else if (t instanceof HttpException) {
            message = Settings.getLocal(LabelKeys.something_went_wrong_with_server_try_again, "some thing wrong");
        } else {
            // Other exceptions pass their own text through, which can be null when the exception
            // has no message.
            message = t.getMessage();
        }
    }

    private void setMessage(int status) {
        switch (status) {
            case 401:
                // A 401 is reported as bad login credentials.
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
