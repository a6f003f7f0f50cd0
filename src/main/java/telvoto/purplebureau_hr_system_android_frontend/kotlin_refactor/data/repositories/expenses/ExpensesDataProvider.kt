/*
 * Declares the suspending calls an expenses data source offers: reading transactions and grouped
 * expense data, loading the lookup lists an expense form needs, and adding, editing, removing a
 * photo from and deleting an expense. Every call wraps its payload in Resource.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.repositories.expenses

import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util.Resource
import telvoto.purplebureau_hr_system_android_frontend.models.CountryClass
import telvoto.purplebureau_hr_system_android_frontend.models.CurrencyResponse
import telvoto.purplebureau_hr_system_android_frontend.models.ExpensesModel
import telvoto.purplebureau_hr_system_android_frontend.models.ExpensesResponse
import telvoto.purplebureau_hr_system_android_frontend.models.NewExpensesModel
import telvoto.purplebureau_hr_system_android_frontend.models.PurplevisitsClientsResponse
import telvoto.purplebureau_hr_system_android_frontend.models.expenses.CompanyDefaultCurrency
import telvoto.purplebureau_hr_system_android_frontend.models.expenses.DeleteResponse

interface ExpensesDataProvider {

    /**
     * This call and getExpensesData return a non-null payload type; every other call here allows a
     * null payload.
     */
    suspend fun onCallExpensesTransactions(id: String): Resource<ExpensesResponse>
    suspend fun getExpensesData(group_by: String): Resource<ExpensesModel>

    suspend fun onCallAllCategories(): Resource<CountryClass?>
    suspend fun onCallCurrenciesResponse(): Resource<CurrencyResponse?>
    suspend fun onCallCompanyDefaultCurrency(currencyID:String): Resource<CompanyDefaultCurrency?>
    suspend fun onCallVisitsClients(page: String, queryString: String?): Resource<PurplevisitsClientsResponse?>


    suspend fun addExpenses(expenses : NewExpensesModel ): Resource<ExpensesResponse?>
    /**
     * Takes both the expense id and the full model, unlike onDeleteExpenses, which needs only the
     * id.
     */
    suspend fun onRemoveExpensesPhoto(id:String, expenses: NewExpensesModel): Resource<ExpensesResponse?>
    suspend fun onEditExpenses(expenses: NewExpensesModel, id:String): Resource<ExpensesResponse?>
    suspend fun onDeleteExpenses(id: String): Resource<DeleteResponse?>

}
