/*
 * Fetches home, subordinate-count, salary-slip-detail and company data as RxJava Singles. Each one
 * goes through a service that a fresh ServicesProvider builds from the given context. No state is
 * kept between calls. A Retrofit Single is cold, so no request goes out until the caller
 * subscribes.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.app.Activity;
import android.content.Context;

import io.reactivex.Single;

import telvoto.purplebureau_hr_system_android_frontend.models.FcmTokenResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.Main2Model;
import telvoto.purplebureau_hr_system_android_frontend.models.NaosCompanyResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.main4_models.SalarySlipDetailsModel;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesProvider;

public class Main2Repository {


    public Single<Main2Model> getHome(Context context){
        return new ServicesProvider().getApiService(context).getHome();
    }


    /**
     * empid is forwarded unchanged to getSubCountp. This method takes an Activity, where the other
     * methods accept any Context.
     */
    public Single<FcmTokenResponse> getSubCount(Activity context, String empid){
        return new ServicesProvider().getApiService(context).getSubCountp(empid);
    }

    public Single<SalarySlipDetailsModel> getSalarySlipDetails(Context context, String salary_req_id, String lang){
        return new ServicesProvider().getApiService(context).getSalarySlipDetails(salary_req_id, lang);
    }

    public Single<NaosCompanyResponse> getcoCompanyResponseCall(Context context){
        return new ServicesProvider().getApiService(context).getCompanyResponse();
    }


}
