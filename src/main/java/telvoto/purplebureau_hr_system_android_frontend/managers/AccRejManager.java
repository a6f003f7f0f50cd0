/*
 * Forwards a status change for one vacation id to AccRejRepository and returns the AccRejResponse
 * it produces.
 */
package telvoto.purplebureau_hr_system_android_frontend.managers;

import android.content.Context;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.AccRejRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.AccRejResponse;

public class AccRejManager {
    /**
     * Created once per manager, so each AccRejManager talks to its own repository.
     */
    AccRejRepository accRejRepository;
    public AccRejManager(){
        accRejRepository = new AccRejRepository();
    }
    /**
     * The arguments reach the repository in the order received, and the caller waits for the
     * returned response.
     */
    public AccRejResponse AccRej(Context context, String host, String email, String token, String vacId, String status){
        return accRejRepository.AccRej(context, host, email, token, vacId, status);
    }
}
