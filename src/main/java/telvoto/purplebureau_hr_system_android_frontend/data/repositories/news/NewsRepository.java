/*
 * Thin network source for the news screens. Each method forwards its argument to a shared API
 * service, made once per instance, and returns that service's Single unchanged, with no caching,
 * threading or mapping, so callers choose the schedulers and handle errors.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories.news;

import io.reactivex.Single;

import telvoto.purplebureau_hr_system_android_frontend.models.NewsInfoModel;
import telvoto.purplebureau_hr_system_android_frontend.models.NewsResultsModel;
import telvoto.purplebureau_hr_system_android_frontend.webservices.APIProvider;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

public class NewsRepository {
    ServicesInterface servicesInterface = APIProvider.getApiService();

    //api calls
    public Single<NewsResultsModel> geNewsList(int page) {
        // The page number goes to the service as given; this method does no range check.
        return servicesInterface.getNewsNew(page);
    }

    public Single<NewsInfoModel> getNewsDetails(int id) {
        return servicesInterface.getNewsItem(id);
    }
}
