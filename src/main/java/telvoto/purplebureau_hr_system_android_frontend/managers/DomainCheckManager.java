/*
 * Asks DomainCheckRepository whether a domain checks out against the host and returns its
 * DomainCheckResponse.
 */
package telvoto.purplebureau_hr_system_android_frontend.managers;

import android.content.Context;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.DomainCheckRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.DomainCheckResponse;

public class DomainCheckManager {

    DomainCheckRepository domainCheckRepository;

    public DomainCheckManager(){
        domainCheckRepository = new DomainCheckRepository();
    }
    public DomainCheckResponse checkDomain(Context context, String host, String domain){
        // host and domain are separate arguments and pass through in the same order.
        return domainCheckRepository.checkDomain(context,host,domain);
    }

}
