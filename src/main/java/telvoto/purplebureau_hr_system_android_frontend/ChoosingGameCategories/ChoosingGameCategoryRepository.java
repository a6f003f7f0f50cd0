/*
 * Gives the view model an Observable of the public game categories, building a new
 * ServicesProvider on every call. The caller chooses the threads and subscribes.
 */
package telvoto.purplebureau_hr_system_android_frontend.ChoosingGameCategories;

import android.content.Context;

import io.reactivex.Observable;

import telvoto.purplebureau_hr_system_android_frontend.models.PublicGamesCategoriesResponseModel;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesProvider;

public class ChoosingGameCategoryRepository {

    public Observable<PublicGamesCategoriesResponseModel> getGameCategories(Context context){
        return new ServicesProvider().getApiService(context).getGameCategories();
    }

}
