/*
 * Implements BirthDatesDataProvider by passing the page number to the getBirthDates endpoint.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories.birth_dates;

import android.content.Context;

import io.reactivex.Single;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.BaseRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.BirthDate.BirthDatesResponse;

import retrofit2.Response;

public class BirthDatesRepository extends BaseRepository implements BirthDatesDataProvider {


    /**
     * servicesInterface is not declared in this class; it comes from BaseRepository, which
     * receives this Context.
     */
    public BirthDatesRepository(Context context) {
        super(context);
    }

    @Override
    public Single<Response<BirthDatesResponse>> getBirthDatesSingleResponse(int page) {
        return servicesInterface.getBirthDates(page);
    }
}
