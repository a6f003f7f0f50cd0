/*
 * Builds a ServicesInterface from the result of the repository's getSubPages, and returns an
 * unexecuted Call for the sub pages under a given id.
 */
package telvoto.purplebureau_hr_system_android_frontend.managers;

import android.content.Context;

import java.io.IOException;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.Sub_PagesRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.CategoriesResponse;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Call;

public class SubPagesManager {


    Sub_PagesRepository Sub_PagesRepository=new Sub_PagesRepository();

    public Call<CategoriesResponse>get_sub_page(Context context, String id, String full_url, String email, String token) throws IOException {

        // Returns CategoriesResponse, the same model PagesCategoryManager uses, so sub pages are
        // read with the page category model.
        return Sub_PagesRepository.getSubPages(context, full_url).create(ServicesInterface.class).getSubPages(id);


    }



}
