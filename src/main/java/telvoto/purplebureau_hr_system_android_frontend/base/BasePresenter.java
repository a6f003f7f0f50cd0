/*
 * Holds a view callback and an Activity for presenters and turns request failures into user
 * messages through processError.
 */
package telvoto.purplebureau_hr_system_android_frontend.base;

import android.app.Activity;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;

import telvoto.purplebureau_hr_system_android_frontend.R;

public abstract class BasePresenter {

    private BaseInterfaceView baseInterfaceView;
    private CompositeDisposable compositeDisposable;
    private Activity context;

    public BasePresenter(BaseInterfaceView baseInterfaceView, CompositeDisposable compositeDisposable,Activity context) {
        this.baseInterfaceView = baseInterfaceView;
        this.compositeDisposable = compositeDisposable;
        this.context=context;
    }

    /**
     * display error message when error occurred
     */
    public void processError(Throwable throwable) {
        // Loading is hidden first on every path. An HTTP error shows its status message, an
        // IOException shows the network-error string, and any other failure prints a stack trace
        // and shows the generic server-error string.
        baseInterfaceView.hideLoadingAnimation();
        if(throwable instanceof HttpException){
            baseInterfaceView.showErrorMessage(((HttpException) throwable).message());
        }else if (throwable instanceof IOException){
            baseInterfaceView.showErrorMessage(context.getString(R.string.error_network));
        }else{
            throwable.printStackTrace();
            baseInterfaceView.showErrorMessage(context.getString(R.string.error_communicating_with_server));
        }
    }
}
