/*
 * Fetches HR requests from HRRequestRepository either filtered by vacation id or across all of
 * them, for a given page and employee.
 */
package telvoto.purplebureau_hr_system_android_frontend.managers;

import android.content.Context;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.HRRequestRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.HRRequestResponse;

public class HRRequestManager {
    HRRequestRepository requestRepository;
    public HRRequestManager(){
        requestRepository = new HRRequestRepository();
    }
    /**
     * pageNum is an int while empID and vacID are Strings. All of them go to the repository in the
     * order received.
     */
    public HRRequestResponse getHrRequests(Context context, String host, String email, String token,int pageNum,String empID,String vacID){
        return requestRepository.getHrRequests(context,host,email,token,pageNum,empID,vacID);
    }

    /**
     * Same as getHrRequests without vacID, so the results are not narrowed to one vacation id.
     */
    public HRRequestResponse getAllHrRequests(Context context, String host, String email, String token,int pageNum,String empID){
        return requestRepository.getAllHrRequests(context,host,email,token,pageNum,empID);
    }

}
