/*
 * Builds a request for the category list. The repository yields a builder for the host, from which
 * a ServicesInterface proxy is created and asked for getCategories.
 */
package telvoto.purplebureau_hr_system_android_frontend.managers;

import java.io.IOException;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.CategoriesRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.CategoriesResponse;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Call;

public class CategoriesManager {
    CategoriesRepository categoriesRepository;

    public CategoriesManager(){
        categoriesRepository = new CategoriesRepository();
    }
    public Call<CategoriesResponse> get_categories( String host,
                                                   String email, String pass) throws IOException {
        // The returned Call has not run yet, so the caller decides whether to execute it now or
        // enqueue it. Each call creates a fresh proxy.
        return categoriesRepository.getCategories(host).create(ServicesInterface.class).getCategories();
    }

}
