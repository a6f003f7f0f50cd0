package telvoto.purplebureau_hr_system_android_frontend.ForgotPassword.interfaces;

import telvoto.purplebureau_hr_system_android_frontend.base.BaseInterfaceView;

/**
 * Contract for the code screen: resend by email, confirm a code against the token, then move on to
 * password change.
 */
public interface VerificationCodeContractor {
    interface VerificationCodePresenterInterface {
        void resendCode(String email);

        void confirmCode(String c1, String c2, String c3, String c4, long token);
    }

    interface VerificationCodeView extends BaseInterfaceView {
        void updateCode(Long token);

        void moveToChangePasswordScreen();
    }
}
