/*
 * Defines one operation, which loads a single page of birth dates as an RxJava Single of a
 * Retrofit Response.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories.birth_dates;

import io.reactivex.Single;

import telvoto.purplebureau_hr_system_android_frontend.models.BirthDate.BirthDatesResponse;

import retrofit2.Response;

public interface BirthDatesDataProvider {

    public Single<Response<BirthDatesResponse>> getBirthDatesSingleResponse(int page);

}
