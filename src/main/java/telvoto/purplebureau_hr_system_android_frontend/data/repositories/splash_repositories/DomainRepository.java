/*
 * Looks up a company's settings by name against a separate domain server. The API service is built
 * once, in the constructor, from the domain URL stored in Settings, so later changes to that
 * setting don't affect this instance.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories.splash_repositories;

import android.content.Context;

import io.reactivex.Single;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.Auth.DomainResponse;
import telvoto.purplebureau_hr_system_android_frontend.webservices.APIProvider;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

public class DomainRepository {
    ServicesInterface servicesInterface;

    public DomainRepository(Context context) {
        // The URL is read once here. Create a new repository to pick up a changed domain.
        servicesInterface = APIProvider.getApiService(Settings.getUrlDomain(context));
    }

    /**
     * Returns the service's Single unchanged. The caller subscribes and picks the threads.
     */
    public Single<DomainResponse> getCompanySetting(String companyname){
        return servicesInterface.getCompany(companyname);
    }
}
