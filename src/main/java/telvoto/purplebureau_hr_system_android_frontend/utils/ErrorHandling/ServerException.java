/*
 * Exception carrying an HTTP status and a message read from a Retrofit error body's JSON. The
 * first entry of the "base" array is used, else the first entry of "errors". ErrorView reads the
 * code to choose between a dialog and a snackbar.
 */
package telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling;

import org.json.JSONObject;

import retrofit2.Response;

public class ServerException extends Exception {
    private int code;
    private String message;

    public ServerException(Response response) {
        try {

               /*
              Parse the error body and take the first "base" or "errors" entry as the message
              */

            JSONObject jsonObject = new JSONObject(response.errorBody().string());
            // The catch sets the code again, so the status is kept even when the body can't be
            // read or parsed; the message then stays null.
            code = response.code();
            // When neither array exists, the message stays null; getMessage is overridden, so the
            // superclass message is never used.
            if (jsonObject.optJSONArray("base") != null)
                message = jsonObject.optJSONArray("base").getString(0);
            else if (jsonObject.optJSONArray("errors") != null){
                message = jsonObject.optJSONArray("errors").getString(0);
            }
                

        } catch (Exception e) {
            e.printStackTrace();
            code = response.code();

        }
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
