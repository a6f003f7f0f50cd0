/*
 * Fetches the pages of one category by forwarding the id to the API service from APIProvider on
 * each call. It keeps no state, caches nothing and returns the service's Single as is.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories.dynamic_pages.category_pages;

import io.reactivex.Single;

import telvoto.purplebureau_hr_system_android_frontend.models.category_pages.CategoryPagesResponse;
import telvoto.purplebureau_hr_system_android_frontend.webservices.APIProvider;

public class CategoryPagesRepository {


    public Single<CategoryPagesResponse> getCategoryPages(int categoryId) {
        return APIProvider.getApiService().getCategoryPages(categoryId);
    }

}
