/*
 * Turns each expenses-related remote call on ServiceAPI into a Resource value, so callers of these
 * methods never get a raw response or a thrown exception. Every method follows the same path. It
 * calls one ServiceAPI suspend function and returns Resource.Success holding the body when the
 * response is successful and the body is non-null. Otherwise it returns Resource.Error carrying
 * the response message, and any Exception thrown during the call is caught and returned as
 * Resource.Error with that exception. The class keeps no state beyond the injected ServiceAPI, so
 * the calls are independent and can be made in any order.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.repositories.expenses

import javax.inject.Inject

import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.api.ServiceAPI
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util.Resource
import telvoto.purplebureau_hr_system_android_frontend.models.CountryClass
import telvoto.purplebureau_hr_system_android_frontend.models.CurrencyResponse
import telvoto.purplebureau_hr_system_android_frontend.models.ExpensesModel
import telvoto.purplebureau_hr_system_android_frontend.models.ExpensesResponse
import telvoto.purplebureau_hr_system_android_frontend.models.NewExpensesModel
import telvoto.purplebureau_hr_system_android_frontend.models.PurplevisitsClientsResponse
import telvoto.purplebureau_hr_system_android_frontend.models.expenses.CompanyDefaultCurrency
import telvoto.purplebureau_hr_system_android_frontend.models.expenses.DeleteResponse

class ExpensesRepository @Inject constructor(
    private val serviceApi: ServiceAPI
) : ExpensesDataProvider {
    /**
     * group_by is passed unchanged to serviceApi.getExpensesData, with no check for an empty or
     * unknown value.
     */
    override suspend fun getExpensesData(group_by: String): Resource<ExpensesModel> {
        return try {
            val response = serviceApi.getExpensesData(group_by)
            if (response.isSuccessful){
                // The return inside let leaves the whole function with Success; when the body is
                // null, let is skipped and control falls through to the error line below.
                response.body()?.let {
                    return Resource.Success(it)
                }
            }
            // Reached both for a non-successful response and for a successful one whose body is
            // null, so an empty success still comes back as an Error with the response message.
            Resource.Error(response.message())
        } catch (e: Exception) {
             // Failures raised by the call itself end here instead of propagating to the caller.
             Resource.Error(exception = e)
        }
    }

    /**
     * Uses explicit returns inside try and catch rather than a try expression, but gives the same
     * three outcomes as the other methods; a null queryString is forwarded as it is.
     */
    override suspend fun onCallVisitsClients(
        page: String,
        queryString: String?
    ): Resource<PurplevisitsClientsResponse> {
        try {

            val response = serviceApi.callPurpleVisitsClients(page,queryString)

            if (response.isSuccessful){
                response.body()?.let {
                    return Resource.Success(it)
                }
            }
            return Resource.Error(response.message())
        } catch (e: Exception) {
            return Resource.Error(exception = e)
        }
    }

    /**
     * Takes no arguments; the categories body is typed as CountryClass and returned without
     * changes.
     */
    override suspend fun onCallAllCategories(): Resource<CountryClass> {

        return try {
            val response = serviceApi.callAllCategories()

            if (response.isSuccessful){
                response.body()?.let {
                    return Resource.Success(it)
                }
            }
            Resource.Error(response.message())
        } catch (e:Exception){
            Resource.Error(exception = e)
        }

    }

    /**
     * currencyID is forwarded without checks, so an empty or unknown id is left to the server, and
     * a failing response becomes an Error.
     */
    override suspend fun onCallCompanyDefaultCurrency(currencyID: String): Resource<CompanyDefaultCurrency> {
        return try {
            val response =
                serviceApi.callCompanyDefaultCurrency(currencyID)
            if (response.isSuccessful){
                response.body()?.let {
                    return Resource.Success(it)
                }
            }
            Resource.Error(response.message())
        } catch (e: Exception) {
            Resource.Error(exception = e)
        }

    }

    override suspend fun onCallCurrenciesResponse(): Resource<CurrencyResponse> {
        return try {
            val response =
                serviceApi.callAllCurrencies()

            if (response.isSuccessful){
                response.body()?.let {
                    return Resource.Success(it)
                }
            }
            Resource.Error(response.message())
        } catch (e: Exception) {
           Resource.Error(exception = e)
        }
    }

    /**
     * Sends the new expense model as given and wraps the returned ExpensesResponse under the same
     * success and null-body rules.
     */
    override suspend fun addExpenses(expenses: NewExpensesModel): Resource<ExpensesResponse> {

        return try {
            val response =
                serviceApi.addExpenses(expenses)
            if (response.isSuccessful){
                response.body()?.let {
                    return Resource.Success(it)
                }
            }
            Resource.Error(response.message())
        } catch (e: Exception) {
            Resource.Error(exception = e)
        }

    }

    /**
     * id goes straight to callExpensesTransactions; java.lang.Exception here is the same type as
     * the Exception caught in the other methods.
     */
    override suspend fun onCallExpensesTransactions(id: String): Resource<ExpensesResponse> {
        return try {
             val response = serviceApi.callExpensesTransactions(id)
            if (response.isSuccessful){
                response.body()?.let {
                    return Resource.Success(it)
                }
            }
            Resource.Error(response.message())
        }catch (e: java.lang.Exception){
            Resource.Error(exception = e)
        }
    }

    /**
     * The parameters arrive as expenses then id, but editExpenses receives them in the other
     * order, id first.
     */
    override suspend fun onEditExpenses(expenses: NewExpensesModel,id: String): Resource<ExpensesResponse> {

        return try {
            val response =
                serviceApi.editExpenses(
                    id,
                    expenses
                )
            if (response.isSuccessful){
                response.body()?.let {
                    return Resource.Success(it)
                }
            }
            Resource.Error(response.message())
             } catch (e: Exception) {
            Resource.Error(exception = e)          }
    }

    /**
     * Follows the same argument order as the edit call, id first and then the model, passed to
     * callToRemoveExpensesPhoto.
     */
    override suspend fun onRemoveExpensesPhoto(
        id: String,
        expenses: NewExpensesModel
    ): Resource<ExpensesResponse> {

        return try {
            val response =
                serviceApi.callToRemoveExpensesPhoto(
                    id,
                    expenses
                )
            if (response.isSuccessful){
                response.body()?.let {
                    return Resource.Success(it)
                }
            }
            Resource.Error(response.message())
        } catch (e: Exception) {
            Resource.Error(exception = e)
        }

    }

    /**
     * Only id is sent, and the result wraps a DeleteResponse body rather than ExpensesResponse,
     * with the same null-body and exception handling.
     */
    override suspend fun onDeleteExpenses(id: String):Resource<DeleteResponse> {

        return try {
            val response =
                serviceApi.callToDeleteExpenses(id)
            if (response.isSuccessful){
                response.body()?.let {
                    return Resource.Success(it)
                }
            }
            Resource.Error(response.message())
        } catch (e: Exception) {
            Resource.Error(exception = e)
        }
    }

}
