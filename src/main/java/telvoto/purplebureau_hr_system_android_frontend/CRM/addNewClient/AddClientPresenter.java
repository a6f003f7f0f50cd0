/*
 * Runs the network calls behind the client add and edit screen. Each public method creates the
 * single repository on first use and subscribes to its stream on a new background thread. Results
 * come back on the Android main thread, with the view's loading animation shown on subscribe and
 * hidden when the stream ends. Every subscription goes into the CompositeDisposable passed in by
 * the caller, so clearing it drops pending callbacks. Failures go through processError. For HTTP
 * errors from add or edit, it parses the server's error body and joins its messages into one text.
 */
package telvoto.purplebureau_hr_system_android_frontend.CRM.addNewClient;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.CRMRepositories.AddClientRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.RequestAddClientModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.ResponseAddClientModel;

public class AddClientPresenter {
    private CompositeDisposable compositeDisposable;
    private AddClientView addClientView;
    private AddClientRepository addClientRepository;
    private Context context;
    /**
     * Used only to parse HTTP error bodies into ResponseAddClientModel in handleErrorMessage.
     */
    private Gson gson = new Gson();
    /**
     * Working state for handleErrorMessage, reset at the start of each add or edit error so one
     * failure's text cannot carry into the next.
     */
    String errorBody;
    private ResponseAddClientModel message;
    private StringBuilder stringResponse;


    /**
     * The stored context is used to resolve error strings in processError; the request methods use
     * the Context passed to each call instead.
     */
    public AddClientPresenter(AddClientView addClientView, CompositeDisposable compositeDisposable, Context context) {
        this.addClientView = addClientView;
        this.compositeDisposable = compositeDisposable;
        this.context = context;
    }


    public void getCities(Context context, String query){
        // Created on the first request and reused by all four request methods afterwards.
        if (addClientRepository == null) {
            addClientRepository = new AddClientRepository();
        }
        // doOnSubscribe hands the Disposable to showLoadingAnimation, and doFinally hides it after
        // success, error or disposal.
        compositeDisposable.add(
                addClientRepository.getCity(context,query)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(addClientView::showLoadingAnimation)
                        .doFinally(addClientView::hideLoadingAnimation)
                        .subscribe(
                                response -> addClientView.onCitiesLoaded(response),
                                e -> processError(e, ERROR_CODE.fromGetCity)
                        )
        );
    }

    public void getClientsByID(Context context, String clientID){
        if (addClientRepository == null) {
            addClientRepository = new AddClientRepository();
        }
        compositeDisposable.add(
                addClientRepository.getClientsByID(context,clientID)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(addClientView::showLoadingAnimation)
                        .doFinally(addClientView::hideLoadingAnimation)
                        .subscribe(
                                response -> addClientView.onClientsByIDLoaded(response),
                                e -> processError(e, ERROR_CODE.fromGetCity)
                        )
        );
    }

    public void postAddClient(Context context, RequestAddClientModel contractorClientModel){
        if (addClientRepository == null) {
            addClientRepository = new AddClientRepository();
        }
        compositeDisposable.add(
                addClientRepository.addClient(context,contractorClientModel)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(addClientView::showLoadingAnimation)
                        .doFinally(addClientView::hideLoadingAnimation)
                        .subscribe(
                                response -> addClientView.onAddNewClient(response),
                                e -> processError(e, ERROR_CODE.fromAddNewClient)
                        )
        );
    }

    public void postEditClient(Context context, RequestAddClientModel contractorClientModel, int clientID){
        if (addClientRepository == null) {
            addClientRepository = new AddClientRepository();
        }
        compositeDisposable.add(
                addClientRepository.editClient(context,contractorClientModel,clientID)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(addClientView::showLoadingAnimation)
                        .doFinally(addClientView::hideLoadingAnimation)
                        .subscribe(
                                response -> addClientView.onEditClient(response),
                                e -> processError(e, ERROR_CODE.fromEditClient)
                        )
        );
    }



    /**
     * The view gets the raw throwable through onError before it gets a text. HttpException takes
     * the message from handleErrorMessage, an IOException such as a lost connection maps to
     * error_network, and anything else maps to the generic server error string.
     */
    private void processError(Throwable throwable, ERROR_CODE errorCode) {
        addClientView.hideLoadingAnimation();
        addClientView.onError(throwable);

        if (throwable instanceof HttpException) {
            addClientView.showErrorMessage(handleErrorMessage(throwable, errorCode));
        } else if (throwable instanceof IOException) {
            addClientView.showErrorMessage(context.getString(R.string.error_network));
        } else {
            addClientView.showErrorMessage(context.getString(R.string.error_communicating_with_server));
        }
    }
    
    /**
     * Java matches the named cases before default regardless of order, so only fromGetCity reaches
     * default and gets the HTTP status message. Add and edit read the error body instead; if
     * reading or JSON parsing fails, the result is an empty string.
     */
    private String handleErrorMessage(Throwable throwable, ERROR_CODE errorCode) {
        switch (errorCode) {
            default:
                return ((HttpException) throwable).message();
            case fromEditClient:
            case fromAddNewClient:
                stringResponse = new StringBuilder();
                errorBody = null;
                this.message = null;
                HttpException e = (HttpException) throwable;
                try {
                    // The response body is read here as a stream; an IOException leaves errorBody
                    // null and skips parsing.
                    errorBody = e.response().errorBody().string();
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
                if (errorBody != null) {
                    try {
                        // A body that is not valid JSON for ResponseAddClientModel throws
                        // JsonParseException, leaving message null.
                        this.message = gson.fromJson(errorBody, ResponseAddClientModel.class);
                    } catch (JsonParseException jsonException) {
                        jsonException.printStackTrace();
                    }

                }
                if (this.message != null){
                    if(this.message.getMessages() != null) {
                        for (String item : this.message.getMessages()) {
                            // Each item is inserted at the front, so the order is reversed:
                            // messages ["A", "B"] give "B\nA\n".
                            stringResponse.insert(0, item + "\n");

                        }
                    }

                }
                // Returns the builder's content, which is "" when no messages were added.
                return String.valueOf(stringResponse);
        }
    }

    /**
     * Tags which request failed so handleErrorMessage knows whether to parse the response body.
     */
    enum ERROR_CODE{
        fromAddNewClient,
        fromEditClient,
        fromGetCity
    }
}
