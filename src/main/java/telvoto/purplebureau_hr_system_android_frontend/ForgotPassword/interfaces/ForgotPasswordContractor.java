package telvoto.purplebureau_hr_system_android_frontend.ForgotPassword.interfaces;

import telvoto.purplebureau_hr_system_android_frontend.base.BaseInterfaceView;

/**
 * Two reset routes: email alone, or employee ID plus national ID and birth date. The view then
 * continues to code verification or password change.
 */
public interface ForgotPasswordContractor {
    interface ForgotPasswordPresenterInterface {
        void requestChangeByEmail(String email);

        void requestChangeByNational(String id, String nationalId, String birthDate);
    }

    interface ForgotPasswordView extends BaseInterfaceView {
        void moveToVerificationCodeScreen(Long token);

        void moveToChangePasswordScreen();
    }
}
