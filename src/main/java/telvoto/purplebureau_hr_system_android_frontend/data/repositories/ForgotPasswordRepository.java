/*
 * Builds password-recovery and password-change requests and returns their Observables. The
 * servicesInterface they use is inherited from BaseRepository, which receives the Context through
 * the constructor.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.content.Context;

import io.reactivex.Observable;

import telvoto.purplebureau_hr_system_android_frontend.models.ChangePasswordRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.ForgotPasswordRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.ForgotPasswordResponse;

public class ForgotPasswordRepository extends BaseRepository {
    public ForgotPasswordRepository(Context context) {
        super(context);
    }

    /**
     * Only the email field of the request is set, and the other fields keep their defaults.
     */
    public Observable<ForgotPasswordResponse> forgotPassword(String email) {
        ForgotPasswordRequest forgotPasswordRequest = new ForgotPasswordRequest();
        forgotPasswordRequest.email = email;
        return servicesInterface.forgotPassword(forgotPasswordRequest);
    }

    /**
     * The date of birth is placed in birth_date exactly as given, with no format check or
     * conversion.
     */
    public Observable<ForgotPasswordResponse> forgotPasswordNational(String emp_id, String national_id, String date_of_birth) {
        ForgotPasswordRequest forgotPasswordRequest = new ForgotPasswordRequest();
        forgotPasswordRequest.emp_id = emp_id;
        forgotPasswordRequest.national_id = national_id;
        forgotPasswordRequest.birth_date = date_of_birth;
        return servicesInterface.forgotPasswordNationalId(forgotPasswordRequest);
    }
    public Observable<ForgotPasswordResponse> changePassword(boolean isEmail, String userId, String email, String newPassword, String confirmPassword) {
        // The constructor takes confirmPassword, isEmail, newPassword, email and userId in that
        // order, which differs from this method's parameter order. Swapping two Strings here would
        // compile without error.
        ChangePasswordRequest changePasswordRequest = new ChangePasswordRequest(confirmPassword, isEmail, newPassword, email, userId);
        return servicesInterface.changePassword(changePasswordRequest);
    }
}
