/*
 * Builds a ServicesInterface from the result of the repository's getPages for a base URL, and
 * returns an unexecuted Retrofit Call that fetches the page category with a given id.
 */
package telvoto.purplebureau_hr_system_android_frontend.managers;

import android.content.Context;

import java.io.IOException;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.Pages_CategoryRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.CategoriesResponse;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Call;

public class PagesCategoryManager {


    Pages_CategoryRepository Pages_CategoryRepository=new Pages_CategoryRepository();

    public Call<CategoriesResponse>get_pages_category(Context context, String id, String full_url, String email, String token) throws IOException {

        // For each call the repository's getPages runs with full_url, and create is called on its
        // result. Only id reaches the service call, and nothing is sent until the caller executes
        // or enqueues the Call.
        return Pages_CategoryRepository.getPages(context, full_url).create(ServicesInterface.class).getPages(id);


    }


}
