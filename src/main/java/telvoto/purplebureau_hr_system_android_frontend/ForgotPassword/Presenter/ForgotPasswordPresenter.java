/*
 * Starts password recovery in one of two ways and moves the ForgotPasswordView to the next step.
 * The email request leads to the verification-code screen with a token from the server, and the
 * employee ID, national ID and birth date request leads straight to the change-password screen.
 * Each request method checks its input locally first and returns after showing a single message if
 * a check fails. Requests go through ForgotPasswordRepository on a new thread with callbacks on
 * the main thread, and failures of both requests share processError.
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import telvoto.purplebureau_hr_system_android_frontend.ForgotPassword.interfaces.ForgotPasswordContractor;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.ForgotPasswordRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.ForgotPasswordResponse;

public class ForgotPasswordPresenter implements ForgotPasswordContractor.ForgotPasswordPresenterInterface {
    ForgotPasswordContractor.ForgotPasswordView view;
    CompositeDisposable compositeDisposable;
    ForgotPasswordRepository reository;
    Activity context;

    public ForgotPasswordPresenter(ForgotPasswordContractor.ForgotPasswordView view, CompositeDisposable compositeDisposable, Activity context) {
        this.view = view;
        this.compositeDisposable = compositeDisposable;
        reository = new ForgotPasswordRepository(context);
        this.context = context;

    }


    @Override
    public void requestChangeByEmail(String email) {
        // Addresses that fail the pattern never reach the server; the message comes from
        // Settings.getLocal with the section "forgotpass", a LabelKeys key and an English text as
        // the last argument.
        if (!validEmail(email)) {
            view.showErrorMessage(Settings.getLocal("forgotpass", LabelKeys.forgotpass_enter_valid_mail,"Please, Enter a valid Email"));
            return;
        }
        reository.forgotPassword(email)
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
                        // A zero token is treated as failure even when success is true, so the
                        // verification screen is opened only with a non-zero token.
                        if (forgotPasswordResponse.getSuccess() && forgotPasswordResponse.getToken() != 0) {
                            view.moveToVerificationCodeScreen(forgotPasswordResponse.getToken());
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

    @Override
    public void requestChangeByNational(String id, String nationalId, String date) {
        // Each field is trimmed before its emptiness check, so whitespace-only input fails; only
        // emptiness is checked here, not the format of the IDs or the date.
        if (id.trim().length() == 0) {
            view.showErrorMessage(Settings.getLocal("forgotpass", LabelKeys.forgotpass_please_enter_valid_id,"Please Enter Valid ID"));
            return;
        }
        if (nationalId.trim().length() == 0 ) {
            view.showErrorMessage(Settings.getLocal("forgotpass", LabelKeys.forgotpass_please_enter_your_national_id, "Please Enter Valid National ID"));
            return;
        }
        if (date.trim().length() == 0 ) {
            view.showErrorMessage(Settings.getLocal("forgotpass", LabelKeys.forgotpass_please_select_birth_date,"Birthdate Incorrect"));
            return;
        }

        reository.forgotPasswordNational(id,nationalId,date)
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
                        // Unlike the email flow, no token is involved: success with null or empty
                        // error text moves on, and anything else shows the error text.
                        if (forgotPasswordResponse.getSuccess() && (forgotPasswordResponse.getErrors() == null || forgotPasswordResponse.getErrors().length()==0)) {
                            view.moveToChangePasswordScreen();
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

    private boolean validEmail(String email) {
        String emailRegex = "^[a-zA-Z0-9.!#$%&'*+/=?^_`{|}~-]+@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))$";
        Pattern pattern = Pattern.compile(emailRegex);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * Unlike the other two presenters, an HTTP 400 gets the "forgotpass" invalid-data label
     * instead of the status message of the response. Other HTTP codes show e.message(), an
     * IOException shows the network string, and other errors are logged and show the generic
     * server error.
     */
    public void processError(Throwable throwable) {
        view.hideLoadingAnimation();
        if (throwable instanceof HttpException) {

            HttpException e = (HttpException) throwable;
            if (e.code() == 400) {
                view.showErrorMessage(Settings.getLocal("forgotpass", LabelKeys.forgotpass_invalid_data,"Invalid Data"));
            } else {
                view.showErrorMessage(e.message());

            }
        } else if (throwable instanceof IOException) {

            view.showErrorMessage(context.getString(R.string.error_network));
        }
        else {
            throwable.printStackTrace();
            view.showErrorMessage(context.getString(R.string.error_communicating_with_server));
        }
    }
}
