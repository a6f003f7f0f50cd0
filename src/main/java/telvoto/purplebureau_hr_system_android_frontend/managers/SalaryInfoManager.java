/*
 * Builds a ServicesInterface from the repository for a base URL, and returns unexecuted Calls for
 * salary data and for its language-based expressions.
 */
package telvoto.purplebureau_hr_system_android_frontend.managers;

import android.content.Context;

import java.io.IOException;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.SalaryInfoRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.SalariesDataExpressions.Salaries_DataBasedExpressionsModel;
import telvoto.purplebureau_hr_system_android_frontend.models.SalaryResultsModel;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Call;

public class SalaryInfoManager {


    SalaryInfoRepository SalaryRepository=new SalaryInfoRepository();

    public Call<SalaryResultsModel> get_data(Context context, String full_url, String email, String token) throws IOException {

        // full_url is passed to getSalaryInfo again on every call, so two calls can target
        // different base URLs. The returned Call still has to be executed by the caller.
        return SalaryRepository.getSalaryInfo(context, full_url).create(ServicesInterface.class).getSalaryInfo();


    }
    public Call<Salaries_DataBasedExpressionsModel> getData_expression(Context context, String full_url, String email, String token,String language) throws IOException {

        // language is the only value sent to getSalaryDataExpression. The builder comes from the
        // same getSalaryInfo call as get_data.
        return SalaryRepository.getSalaryInfo(context, full_url).create(ServicesInterface.class).getSalaryDataExpression(language);


    }





}
