package telvoto.purplebureau_hr_system_android_frontend.ForgotPassword.interfaces;

import telvoto.purplebureau_hr_system_android_frontend.base.BaseInterfaceView;

/**
 * Contract for the code screen: resend by email, confirm a code for a userId, then move on to
 * password change.
 */
public interface VerificationCodeContractor {
    interface VerificationCodePresenterInterface {
        void resendCode(String email);

        void confirmCode(String email, String nationalId, String mobile, String code, long userId);
    }

    interface VerificationCodeView extends BaseInterfaceView {
        void updateCode(Long userId);

        void moveToChangePasswordScreen();
    }
}
