package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.view_model

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.repositories.expenses.ExpensesDataProvider
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util.Resource
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util.SingleLiveEvent
import telvoto.purplebureau_hr_system_android_frontend.models.CountryClass
import telvoto.purplebureau_hr_system_android_frontend.models.CurrencyResponse
import telvoto.purplebureau_hr_system_android_frontend.models.ExpensesModel
import telvoto.purplebureau_hr_system_android_frontend.models.ExpensesResponse
import telvoto.purplebureau_hr_system_android_frontend.models.NewExpensesModel
import telvoto.purplebureau_hr_system_android_frontend.models.PurplevisitsClientsResponse
import telvoto.purplebureau_hr_system_android_frontend.models.expenses.CompanyDefaultCurrency
import telvoto.purplebureau_hr_system_android_frontend.models.expenses.DeleteResponse

/**
 * ExpensesViewModel is responsible for managing expense-related data
 * and interacting with the repository to perform operations like fetching,
 * adding, editing, or deleting expenses. It exposes LiveData objects
 * to observe the result of these operations.
 *
 * @property expensesRepository The repository used to fetch and manage expense data.
 */
class ExpensesViewModel(private val expensesRepository: ExpensesDataProvider) : BaseViewModel() {
    private val TAG = "ExpensesViewModel"

    // Private mutable live data for various types of expense-related data
    private var expensesMutableLiveData: SingleLiveEvent<Resource<ExpensesModel?>> =
        SingleLiveEvent()
    private var expensesResponseMutableLiveData: SingleLiveEvent<Resource<ExpensesResponse?>> =
        SingleLiveEvent()
    private var addNewexpensesResponseMutableLiveData: SingleLiveEvent<Resource<ExpensesResponse?>> =
        SingleLiveEvent()
    private var removedExpensesPhotoResponseMutableLiveData: SingleLiveEvent<Resource<ExpensesResponse?>> =
        SingleLiveEvent()
    private var editExpensesResponseMutableLiveData: SingleLiveEvent<Resource<ExpensesResponse?>> =
        SingleLiveEvent()
    private var visitsClientsMutableLiveData: SingleLiveEvent<Resource<PurplevisitsClientsResponse?>> =
        SingleLiveEvent()
    private var companyDefaultCurrencyMutableLiveData: SingleLiveEvent<Resource<CompanyDefaultCurrency?>> =
        SingleLiveEvent()
    private var allCategoriesMutableLiveData: SingleLiveEvent<Resource<CountryClass?>> =
        SingleLiveEvent()
    private var currencyResponseMutableLiveData: SingleLiveEvent<Resource<CurrencyResponse?>> =
        SingleLiveEvent()
    private var deletedExpensesResponseMutableLiveData: SingleLiveEvent<Resource<DeleteResponse?>> =
        SingleLiveEvent()


    /**
     * Fetches the expenses data based on the group_by parameter.
     * It sets the mutable live data to Loading state and then triggers the repository
     * to fetch the expenses data.
     *
     * @param group_by The grouping criteria for the expenses.
     */
    fun getExpensesData(group_by: String) {
        // Loading is emitted before the guard. With an empty group_by, observers are left in
        // Loading and no later value arrives for that call.
        expensesMutableLiveData.setValue(Resource.Loading())
        if (group_by.isEmpty()) {
            return
        }
        // Each call starts its own coroutine and never cancels an earlier one. If this is called
        // twice, both results are delivered in the order the requests finish, so the slower
        // request's result is the one left showing.
        viewModelScope.launch {
            val response = expensesRepository.getExpensesData(group_by)
            // viewModelScope runs on the main dispatcher, so setValue is legal here. If the
            // ViewModel is cleared before the repository returns, the coroutine is cancelled and
            // no result is posted.
            expensesMutableLiveData.setValue(response)
        }
    }

    /**
     * Edits an existing expense by sending the updated data to the repository.
     *
     * @param expenses The new expense data to be updated.
     * @param id The ID of the expense to be updated.
     */
    fun editExpensesData(expenses: NewExpensesModel, id: String) {
        editExpensesResponseMutableLiveData.setValue(Resource.Loading())
        // An empty id stops here after Loading has already been emitted, and the repository is
        // never asked to edit.
        if (id.isEmpty()) return
        viewModelScope.launch {
            val response = expensesRepository.onEditExpenses(expenses, id)
            editExpensesResponseMutableLiveData.setValue(response)
        }
    }

    /**
     * Adds a new expense entry to the repository.
     *
     * @param expenses The new expense data to be added.
     */
    fun addNewExpensesData(expenses: NewExpensesModel) {
        addNewexpensesResponseMutableLiveData.setValue(Resource.Loading())
        // There is no input guard here. Every call sends the model to the repository, including a
        // repeated call with the same data.
        viewModelScope.launch {
            val response = expensesRepository.addExpenses(
                expenses
            )
            addNewexpensesResponseMutableLiveData.setValue(response)
            Log.i(TAG, "zzzz" + response.message)
        }
    }

    /**
     * Fetches the visit clients from the repository.
     *
     * @param page The page number to navigate through visit results.
     * @param queryString The query string to filter the visits.
     */
    fun getVisitsClients(page: String, queryString: String?) {
        visitsClientsMutableLiveData.setValue(Resource.Loading())
        // Both "0" and an empty page are rejected after Loading is emitted. The check is an exact
        // string comparison, so values like "00" or " " still reach the repository.
        if (page == "0" || page.isEmpty()) return
        viewModelScope.launch {
            val response = expensesRepository.onCallVisitsClients(page, queryString)
            visitsClientsMutableLiveData.setValue(response)
        }
    }

    /**
     * Fetches the default currency for the company.
     *
     * @param currencyID The ID of the currency to fetch.
     */
    fun getCompanyDefaultCurrency(currencyID: String) {
        companyDefaultCurrencyMutableLiveData.setValue(Resource.Loading())
        // An empty currencyID returns before any request is made, so
        // companyDefaultCurrencyLiveData keeps whatever value it held before.
        if (currencyID.isEmpty()) return
        viewModelScope.launch {
            val response = expensesRepository.onCallCompanyDefaultCurrency(currencyID)
            companyDefaultCurrencyMutableLiveData.setValue(response)
        }
    }

    /**
     * Fetches all available expense categories.
     */
    fun getAllCategories() {
        allCategoriesMutableLiveData.setValue(Resource.Loading())
        viewModelScope.launch {
            val response = expensesRepository.onCallAllCategories()
            allCategoriesMutableLiveData.setValue(response)
        }
    }

    /**
     * Fetches the list of currencies available.
     */
    fun getCurrencyResponse() {
        currencyResponseMutableLiveData.setValue(Resource.Loading())
        viewModelScope.launch {
            val response = expensesRepository.onCallCurrenciesResponse()
            currencyResponseMutableLiveData.setValue(response)
        }
    }

    /**
     * Fetches expense transactions related to a specific ID.
     *
     * @param id The ID of the expense transaction.
     */
    fun getExpensesTransactions(id: String) {
        expensesResponseMutableLiveData.setValue(Resource.Loading())
        // The id is passed on unchecked, so an empty id still reaches the repository.
        viewModelScope.launch {
            val response = expensesRepository.onCallExpensesTransactions(id)
            expensesResponseMutableLiveData.setValue(response)
        }
    }

    /**
     * Removes a photo from an expense entry.
     *
     * @param id The ID of the expense entry.
     * @param expenses The expense model containing the photo to be removed.
     */
    fun getRemovedExpensesPhotoResponse(id: String, expenses: NewExpensesModel) {
        removedExpensesPhotoResponseMutableLiveData.setValue(Resource.Loading())
        // An empty id returns early. removedExpensesPhotoResponseLiveData then keeps its previous
        // value.
        if (id.isEmpty()) return
        viewModelScope.launch {
            val response = expensesRepository.onRemoveExpensesPhoto(id, expenses)
            removedExpensesPhotoResponseMutableLiveData.setValue(response)
        }
    }

    /**
     * Deletes an expense entry from the repository based on the provided expense ID.
     *
     * @param id The ID of the expense to be deleted.
     */
    fun getDeletedExpensesResponse(id: String) {
        deletedExpensesResponseMutableLiveData.setValue(Resource.Loading())
        // Loading is emitted first, and an empty id ends the call there without a delete request.
        if (id.isEmpty()) return
        viewModelScope.launch {
            val response = expensesRepository.onDeleteExpenses(id)
            deletedExpensesResponseMutableLiveData.setValue(response)
        }
    }


    // Getter functions for exposing LiveData

    val expensesLiveData: SingleLiveEvent<Resource<ExpensesModel?>>
        get() = expensesMutableLiveData

    /**
     * This returns the same mutable instance the methods above write to, so callers observe every
     * value set on it.
     */
    fun getaddNewexpensesResponseMutableLiveData(): SingleLiveEvent<Resource<ExpensesResponse?>> =
        addNewexpensesResponseMutableLiveData

    val expensesResponseLiveData: SingleLiveEvent<Resource<ExpensesResponse?>>
        get() = expensesResponseMutableLiveData

    fun getRemovedExpensesPhotoResponseMutableLiveData(): SingleLiveEvent<Resource<ExpensesResponse?>> =
        removedExpensesPhotoResponseMutableLiveData

    val editedExpensesResponseLiveData: SingleLiveEvent<Resource<ExpensesResponse?>>
        get() = editExpensesResponseMutableLiveData

    val visitsClientsLiveData: SingleLiveEvent<Resource<PurplevisitsClientsResponse?>>
        get() = visitsClientsMutableLiveData

    val companyDefaultCurrencyLiveData: SingleLiveEvent<Resource<CompanyDefaultCurrency?>>
        get() = companyDefaultCurrencyMutableLiveData

    val allCategoriesLiveData: SingleLiveEvent<Resource<CountryClass?>>
        get() = allCategoriesMutableLiveData

    val currencyResponseLiveData: SingleLiveEvent<Resource<CurrencyResponse?>>
        get() = currencyResponseMutableLiveData

    val deletedExpensesResponseLiveData: SingleLiveEvent<Resource<DeleteResponse?>>
        get() = deletedExpensesResponseMutableLiveData
}
