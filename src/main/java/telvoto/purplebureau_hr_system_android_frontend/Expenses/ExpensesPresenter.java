/*
 * Turns failed network calls into user-facing messages for an expenses screen. The constructor
 * stores the view callbacks, a shared CompositeDisposable and the Activity used to read string
 * resources. processError first hides the loading animation. It then sends exactly one error text
 * to the view, chosen by the exception type.
 */
package telvoto.purplebureau_hr_system_android_frontend.Expenses;

import android.app.Activity;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;

import okhttp3.ResponseBody;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.models.TrainingList;

import org.json.JSONObject;

public class ExpensesPresenter {

    private ExpensesInterfaceView expensesInterfaceView;

    private CompositeDisposable compositeDisposable;

    private Activity context;

    public ExpensesPresenter(

            ExpensesInterfaceView expensesInterfaceView,
            CompositeDisposable compositeDisposable,
            Activity context) {

        this.expensesInterfaceView = expensesInterfaceView;
        this.compositeDisposable = compositeDisposable;
        this.context = context;

    }

    private TrainingList datum;

    private void processError(Throwable th) {
        expensesInterfaceView.hideLoadingAnimation();

        if (th instanceof HttpException) {
            try {
                // HTTP errors are expected to carry a JSON body with an "errors" array, and its
                // first element is shown; for example, {"errors":["Amount required"]} shows Amount
                // required.
                ResponseBody errorBody = ((HttpException) th).response().errorBody();
                JSONObject jsErrorObj = new JSONObject(errorBody.string());
                expensesInterfaceView.showErrorMessage(jsErrorObj.getJSONArray("errors").get(0).toString());
            } catch (Exception ex) {
                // A null body, non-JSON text, a missing "errors" key or an empty array all end up
                // here and fall back to the exception's own message.
                ex.printStackTrace();
                expensesInterfaceView.showErrorMessage(((HttpException) th).message());
            }
        } else if (th instanceof IOException) {
            // IOException covers transport failures such as no connection, so the network-error
            // string is shown; any other throwable gets the generic server-communication string.
            expensesInterfaceView.showErrorMessage(context.getString(R.string.error_network));
        } else {
            expensesInterfaceView.showErrorMessage(context.getString(R.string.error_communicating_with_server));
        }
    }


}
