/*
 * Contract for a source yielding one asynchronous employees response from a page number, a boolean
 * flag and a query string.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories.data_providers;

import io.reactivex.Single;

import telvoto.purplebureau_hr_system_android_frontend.models.EmployeesResponse;

public interface EmployeesDataProvider {
    Single<EmployeesResponse> getEmployeesList(int page, boolean for_me, String query);
}
