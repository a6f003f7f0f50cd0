/*
 * Contract for the password change step: the presenter gets a flag, an email, an employee login
 * ID, the new password and its confirmation, and the view returns to login.
 */
package telvoto.purplebureau_hr_system_android_frontend.ForgotPassword.interfaces;

import telvoto.purplebureau_hr_system_android_frontend.base.BaseInterfaceView;

public interface ChangePasswordContractor {
    interface ChangePasswordPresenterInterface {
        void requestChangePassword(boolean isEmail, String employeeLoginId, String email, String password, String password_confirmation);
    }

    interface ChangePasswordView extends BaseInterfaceView {
        void moveToLoginScreen();
    }
}
