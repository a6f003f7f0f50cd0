/*
 * Checks a four-character verification code against a token supplied by the caller, and can ask
 * the server to send a new code. confirmCode is purely local: it joins the four entries into a
 * number and compares it with the token passed in, moving to the change-password screen on a
 * match. resendCode repeats the email recovery request through ForgotPasswordRepository and passes
 * the new token to the view through updateCode. Request failures are turned into messages by
 * processError.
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

import telvoto.purplebureau_hr_system_android_frontend.ForgotPassword.interfaces.VerificationCodeContractor;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.ForgotPasswordRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.ForgotPasswordResponse;

public class VerificationCodePresenter implements VerificationCodeContractor.VerificationCodePresenterInterface {
    VerificationCodeContractor.VerificationCodeView view;
    CompositeDisposable compositeDisposable;
    ForgotPasswordRepository repository;
    Activity context;

    public VerificationCodePresenter(VerificationCodeContractor.VerificationCodeView view, CompositeDisposable compositeDisposable, Activity context) {
        this.view = view;
        this.compositeDisposable = compositeDisposable;
        repository = new ForgotPasswordRepository(context);
        this.context = context;
    }


    @Override
    public void confirmCode(String c1, String c2, String c3, String c4, long token) {

        // All four entries must be non-blank after trimming, and any blank one shows the same
        // message as a wrong code.
        if (c1.trim().length() == 0 || c2.trim().length() == 0 || c3.trim().length() == 0 || c4.trim().length() == 0) {
            view.showErrorMessage(Settings.getLocal("invalid_code",context.getString(R.string.please_insert_all_chars)));
            return;
        }

        // The entries are concatenated before parsing, so "0","4","5","6" gives "0456" and the
        // long 456, which matches a token of 456. Text that Long.valueOf cannot parse, such as a
        // letter, throws NumberFormatException, which this method does not catch.
        if (Long.valueOf(c1 + c2 + c3 + c4).longValue() == token) {

            view.moveToChangePasswordScreen();

        } else {

            view.showErrorMessage(Settings.getLocal("invalid_code",context.getString(R.string.please_insert_all_chars)));

        }
    }

    @Override
    public void resendCode(String email) {
        repository.forgotPassword(email)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(view::hideLoadingAnimation)
                .subscribe(new Observer<ForgotPasswordResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // This is the one request in these presenters added to
                        // compositeDisposable, so disposing that container cancels a resend still
                        // in flight; the same Disposable also goes to the view.
                        compositeDisposable.add(d);
                        view.showLoadingAnimation(d);
                    }

                    @Override
                    public void onNext(ForgotPasswordResponse forgotPasswordResponse) {
                        if (forgotPasswordResponse.getSuccess() && forgotPasswordResponse.getToken() != 0) {
                            // The success notice reuses showErrorMessage, and updateCode then
                            // passes the new non-zero token from the server to the view.
                            view.showErrorMessage(Settings.getLocal("check_your_email_for_code","check your email for code"));
                            view.updateCode(forgotPasswordResponse.getToken());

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
     * Uses the same mapping as the change-password presenter: the HTTP status message, the network
     * string for an IOException, or a logged stack trace with the generic server error.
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
