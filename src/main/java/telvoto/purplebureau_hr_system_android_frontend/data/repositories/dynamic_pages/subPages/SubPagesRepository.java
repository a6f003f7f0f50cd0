/*
 * Forwards a page id to the API service for two lookups on that page: its detail model and the
 * pages listed under it. Each method gets the service from APIProvider on every call and returns
 * its Single unchanged. No state is kept between calls.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories.dynamic_pages.subPages;

import io.reactivex.Single;

import telvoto.purplebureau_hr_system_android_frontend.models.Last_Sub_DetailsModel;
import telvoto.purplebureau_hr_system_android_frontend.models.category_pages.PagesPerCategory;
import telvoto.purplebureau_hr_system_android_frontend.webservices.APIProvider;

public class SubPagesRepository {

    public Single<Last_Sub_DetailsModel>getLastSubDetailsModelSingle(int pageId){
        return APIProvider.getApiService().getSubPageDetailsSingle(pageId);
    }


    public Single<PagesPerCategory> getSubPagesSingle(int pageId){
        return APIProvider.getApiService().getSubPagesSingle(pageId);
    }
}
