package telvoto.purplebureau_hr_system_android_frontend.managers;

import android.content.Context;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.VacanciesRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.Vacancy;

public class VacanciesManager {

    VacanciesRepository vacanciesRepository = new VacanciesRepository();

    /**
     * page_num is passed as a string, and the result is a single Vacancy object, not a list.
     */
    public Vacancy getVacanciesListResponse(Context applicationContext, String full_url, String page_num) {
        return vacanciesRepository.getVacanciesListResponse(applicationContext, full_url, page_num);
    }
}
