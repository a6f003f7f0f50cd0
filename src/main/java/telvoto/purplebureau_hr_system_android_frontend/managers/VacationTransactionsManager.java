/*
 * Reads vacation transactions for a base URL through VacationTransactionsRepository and returns a
 * model object.
 */
package telvoto.purplebureau_hr_system_android_frontend.managers;

import android.content.Context;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.VacationTransactionsRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.VacationTransactionsResponse;

public class VacationTransactionsManager {
    VacationTransactionsRepository vacationTransactionsRepository = new VacationTransactionsRepository();

    /**
     * Returns a parsed response. token and email are forwarded as strings, with no paging
     * argument.
     */
    public VacationTransactionsResponse getVacationTransactions(Context applicationContext, String full_url, String token, String email) {
        // token comes before email, both here and in the repository. This is the reverse of the
        // email-then-token order the other managers in this package use, so callers must not swap
        // them.
        return vacationTransactionsRepository.getVacationTransactions(applicationContext, full_url, token, email);
    }

}
