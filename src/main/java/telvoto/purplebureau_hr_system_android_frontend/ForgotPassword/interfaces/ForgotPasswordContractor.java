package telvoto.purplebureau_hr_system_android_frontend.ForgotPassword.interfaces;

import telvoto.purplebureau_hr_system_android_frontend.base.BaseInterfaceView;

/**
 * Two reset routes: email alone, or national ID plus birth date and mobile. The view then
 * continues to code verification or password change.
 */
public interface ForgotPasswordContractor {
    interface ForgotPasswordPresenterInterface {
        void requestChangeByEmail(String email);

        void requestChangeByNational(String nationalId, String birthDate, String mobile);
    }

    interface ForgotPasswordView extends BaseInterfaceView {
        void moveToVerificationCodeScreen(Long userId);

        void moveToChangePasswordScreen();
    }
}
