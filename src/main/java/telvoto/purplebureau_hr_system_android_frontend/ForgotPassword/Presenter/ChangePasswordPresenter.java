/*
 * Validates a new password and its confirmation, then sends the change request through
 * ForgotPasswordRepository and drives the ChangePasswordView from the reply. requestChangePassword
 * stops at the first failed check and shows one message. Otherwise the request runs on a new
 * thread and its callbacks run on the Android main thread. onSubscribe shows the loading
 * animation, onNext either moves to the login screen or shows the server's error text, and onError
 * goes through processError, which picks a message by failure type.
 */
package telvoto.purplebureau_hr_system_android_frontend.ForgotPassword.Presenter;

import android.app.Activity;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import telvoto.purplebureau_hr_system_android_frontend.ForgotPassword.interfaces.ChangePasswordContractor;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.ForgotPasswordRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.ForgotPasswordResponse;

public class ChangePasswordPresenter implements ChangePasswordContractor.ChangePasswordPresenterInterface {
    ChangePasswordContractor.ChangePasswordView view;
    CompositeDisposable compositeDisposable;
    ForgotPasswordRepository reository;
    Activity context;

    public ChangePasswordPresenter(ChangePasswordContractor.ChangePasswordView view, CompositeDisposable compositeDisposable, Activity context) {
        this.view = view;
        this.compositeDisposable = compositeDisposable;
        reository = new ForgotPasswordRepository(context);
        this.context = context;


    }

    @Override
    public void requestChangePassword(boolean is_email, String employee_login_id,String email, String password, String confirm_password) {


        // trim() makes a password of only spaces count as empty; the checks run in the order new
        // password, confirmation, equality, so only the first failure is shown.
        if (password.trim().length() == 0) {
            view.showErrorMessage(Settings.getLocal("please_insert_new_password",context.getString(R.string.please_insert_new_password)));
            return;
        }

        if (confirm_password.trim().length() == 0 ) {
            view.showErrorMessage(Settings.getLocal("please_insert_confirm_password",context.getString(R.string.please_insert_confirm_password)));
            return;

        }

        // Compared without trimming, so "abc " and "abc" are rejected as different even though
        // both passed the empty checks above.
        if (!password.equals(confirm_password)) {

            view.showErrorMessage(Settings.getLocal("please_make_sure_new_password_equal_to_confirm",context.getString(R.string.please_make_sure_new_password_equal_to_confirm)));
            return;

        }
        reository.changePassword(is_email,employee_login_id,email,password,confirm_password)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(view::hideLoadingAnimation)
                .subscribe(new Observer<ForgotPasswordResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoadingAnimation(d);
                    }

                    @Override
                    public void onNext(ForgotPasswordResponse forgotPasswordResponse) {

                        // Success needs both the flag and no error text: success=true with errors
                        // null or "" goes to login, while success=true with any error text falls
                        // to the else branch and shows that text.
                        if (forgotPasswordResponse.getSuccess() && (forgotPasswordResponse.getErrors() == null || forgotPasswordResponse.getErrors().length()==0)) {
                            view.moveToLoginScreen();
                        } else {
                            view.showErrorMessage(forgotPasswordResponse.getErrors());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        processError(e);
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoadingAnimation();

                    }
                });

    }
    /**
     * An HTTP error shows the status message of the response, an IOException shows the network
     * string, and anything else is logged with its stack trace and shows the generic server error.
     */
    public void processError(Throwable throwable) {
        view.hideLoadingAnimation();
        if (throwable instanceof HttpException) {

            HttpException e = (HttpException) throwable;

            view.showErrorMessage(e.message());
        } else if (throwable instanceof IOException) {

            view.showErrorMessage(context.getString(R.string.error_network));
        }
        else {
            throwable.printStackTrace();
            view.showErrorMessage(context.getString(R.string.error_communicating_with_server));
        }
    }

}
