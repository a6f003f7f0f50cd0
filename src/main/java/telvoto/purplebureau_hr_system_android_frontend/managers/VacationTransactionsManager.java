package telvoto.purplebureau_hr_system_android_frontend.managers;

import android.content.Context;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.VacationTransactionsRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.VacationTransactionsResponse;

public class VacationTransactionsManager {
    VacationTransactionsRepository vacationTransactionsRepository = new VacationTransactionsRepository();

    /**
     * Returns a parsed response. id and first_login are forwarded as strings, with no paging
     * argument.
     */
    public VacationTransactionsResponse getVacationTransactions(Context applicationContext, String full_url, String id, String first_login) {
        return vacationTransactionsRepository.getVacationTransactions(applicationContext, full_url, id, first_login);
    }

}
