/*
 * Declares, for Retrofit to implement, the app's HTTP calls to the HR server: expenses, vacation
 * approval, informer and app notifications, branches and the to-do list. Each method names one
 * verb and path. A @Path value fills its {placeholder}, @Query values are appended as parameters,
 * and a @Body object is written as JSON from its SerializedName keys. Some routes fix their
 * filters in the path string, such as the vacation status lists.
 * getInformerNotificationsHistoryResponse takes a whole URL through @Url instead. As suspend
 * functions, these can only be called from a coroutine.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.api

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.api_base.ListingResponse
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.branches.OurBranchesResponseItem
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.categories.CategoriesResponse
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.clients.ClientsResponse
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.groups.GroupsResponse
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.informer.NotificationsHistoryResponse
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.informer.newHistoryReceiver.InformerReceiverRes
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.informer.newSentHistory.InformerSentHistoryResp
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.informer.received_history.InformerReceivedDetailsResponse
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.informer.sent_history.InformerSentDetailsResponse
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.notification.NotificationItemResponse
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.notification.NotificationResponse
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.notification.UpdateNotificationStatusRequestBody
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.send_notification.SendNotificationRequestBody
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.todo.AddEditToDoRequestBody
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.todo.ToDoListResponse
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.vacation_requests.VacationRequestResponse
import telvoto.purplebureau_hr_system_android_frontend.models.AccRejResponse
import telvoto.purplebureau_hr_system_android_frontend.models.CountryClass
import telvoto.purplebureau_hr_system_android_frontend.models.CurrencyResponse
import telvoto.purplebureau_hr_system_android_frontend.models.ExpensesModel
import telvoto.purplebureau_hr_system_android_frontend.models.ExpensesResponse
import telvoto.purplebureau_hr_system_android_frontend.models.NewExpensesModel
import telvoto.purplebureau_hr_system_android_frontend.models.PurplevisitsClientsResponse
import telvoto.purplebureau_hr_system_android_frontend.models.expenses.CompanyDefaultCurrency
import telvoto.purplebureau_hr_system_android_frontend.models.expenses.DeleteResponse

/**
 * The HR server's REST calls made from the Kotlin screens. Paths are relative to the company's
 * base URL (Settings.getUrlHeader); every call suspends and hands back the raw Response, so the
 * callers check the status and body themselves.
 */
interface ServiceAPI {

    // Expenses

    /**
     * My expenses grouped by "date", "category" or "payment", with the overall total.
     */
    @GET("expenses/transactions/group_by.json")
    suspend fun getExpensesData(@Query("group_by") group_by: String): Response<ExpensesModel>

    /**
     * Client picker: one page of clients, optionally filtered by name, phone or employee.
     */
    @GET("contractor/clients.json")
    suspend fun callPurpleVisitsClients(
        @Query("page") page: String,
        @Query("q[phone_or_name_or_employee_first_name_or_employee_family_name_cont]") q: String?
    ): Response<PurplevisitsClientsResponse>

    /**
     * Lists the expense categories for the expense form; the reply is parsed as CountryClass.
     */
    @GET("expenses/categories.json")
    suspend fun callAllCategories(): Response<CountryClass>

    /**
     * Fetches one currency by id; with id "7" the request goes to def/currencies/7.json under the
     * base URL.
     */
    @GET("def/currencies/{id}.json")
    suspend fun callCompanyDefaultCurrency(@Path("id") id: String): Response<CompanyDefaultCurrency>

    /**
     * Lists every currency, unpaged, for the currency picker of the expense form.
     */
    @GET("def/currencies.json")
    suspend fun callAllCurrencies(): Response<CurrencyResponse>

    /**
     * Creates an expense from the NewExpensesModel sent as the JSON body; the reply is read into
     * the same ExpensesResponse shape that the single-expense fetch returns.
     */
    @POST("expenses/transactions.json")
    suspend fun addExpenses(@Body body: NewExpensesModel): Response<ExpensesResponse>

    /**
     * Loads one expense by its id string, in the same ExpensesResponse shape that the add and edit
     * calls return.
     */
    @GET("expenses/transactions/{id}.json")
    suspend fun callExpensesTransactions(@Path("id") id: String): Response<ExpensesResponse>

    /**
     * Updates the expense whose id fills {id}. callToRemoveExpensesPhoto below sends the identical
     * verb, route and body type, so only the body the caller builds tells the two apart.
     */
    @PATCH("expenses/transactions/{id}.json")
    suspend fun editExpenses(
        @Path("id") id: String,
        @Body body: NewExpensesModel
    ): Response<ExpensesResponse>

    /**
     * Same update route; the body carries no photo.
     */
    @PATCH("expenses/transactions/{id}.json")
    suspend fun callToRemoveExpensesPhoto(
        @Path("id") id: String,
        @Body body: NewExpensesModel
    ): Response<ExpensesResponse>

    /**
     * Deletes the expense with this id; the reply is parsed as DeleteResponse rather than as an
     * expense.
     */
    @DELETE("expenses/transactions/{id}.json")
    suspend fun callToDeleteExpenses(@Path("id") id: String): Response<DeleteResponse>

    // Manager approval

    /**
     * Subordinates' requests still waiting for a decision (status 0 or 4), one page at a time.
     */
    @GET("api/v4/vacation/vacation_transactions.json?subordinates=true&q[status_in]=0,4")
    suspend fun getPendingVacationRequests(@Query("page") page: Int): Response<VacationRequestResponse>

    /**
     * Subordinates' requests already approved (1) or rejected (2).
     */
    @GET("api/v4/vacation/vacation_transactions.json?subordinates=true&q[status_in]=1,2")
    suspend fun getVacationRequestsHistory(@Query("page") page: Int): Response<VacationRequestResponse>

    /**
     * Body {"vacation_transaction": {"status": "1"}} approves, "2" rejects.
     */
    @PATCH("vacation/transactions/{id}.json")
    suspend fun acceptOrRejectRequest(
        @Path("id") requestId: Int,
        @Body body: JsonObject
    ): Response<AccRejResponse>

    // Informer notifications

    @GET("api/v4/informer/notifications/received.json")
    suspend fun getInformerReceivedHistory(@Query("page") page: Int): Response<InformerReceiverRes>

    /**
     * Notifications the current user sent, one page per call; this is the counterpart of
     * getInformerReceivedHistory and uses the same page parameter.
     */
    @GET("api/v4/informer/notifications/sent.json")
    suspend fun getInformerSentHistory(@Query("page") page: Int): Response<InformerSentHistoryResp>

    /**
     * Details of one received informer notification; the id is that of an entry in the received
     * list and fills {id} in the path.
     */
    @GET("api/v4/informer/notifications/received/{id}.json")
    suspend fun getInformerReceivedHistoryDetails(@Path("id") id: Int): Response<InformerReceivedDetailsResponse>

    /**
     * Details of one sent informer notification, addressed by the id of an entry in the sent list;
     * the reply model differs from the received one.
     */
    @GET("api/v4/informer/notifications/sent/{id}.json")
    suspend fun getInformerSentHistoryDetails(@Path("id") id: Int): Response<InformerSentDetailsResponse>

    /**
     * History kept by the separate informer server, addressed by its full URL.
     */
    @GET
    suspend fun getInformerNotificationsHistoryResponse(
        @Url url: String,
        @Query("account_id") accountId: Int,
        @Query("employee_id") employeeId: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("is_admin") isAdmin: Boolean
    ): Response<NotificationsHistoryResponse>

    // Send notification

    @POST("notifications.json")
    suspend fun sendNotification(@Body body: SendNotificationRequestBody): Response<JsonObject>

    // Branches

    @GET("def/branches.json")
    suspend fun getOurBranches(): Response<ArrayList<OurBranchesResponseItem>>

    // To-do

    /**
     * My tasks grouped by the filter; a null page or perPage is left out of the query.
     */
    @GET("api/v4/todolist/todos.json")
    suspend fun getToDoList(
        @Query("filter") filter: String,
        @Query("page") page: Int?,
        @Query("per_page") perPage: Int?
    ): Response<ToDoListResponse>

    /**
     * Pick list for the task form: todos_category, todos_branch, todos_client, todos_project,
     * todos_group or todos_tasks.
     */
    @GET("api/v4/listing.json")
    suspend fun getAddToDoFormItemList(
        @Query("listing_item") listingItem: String,
        @Query("page") page: Int
    ): Response<ListingResponse>

    /**
     * Answers 201 Created with the new task.
     */
    @POST("api/v4/todolist/todos.json")
    suspend fun addToDoTask(@Body addEditToDoRequestBody: AddEditToDoRequestBody): Response<AddEditToDoRequestBody>

    /**
     * Edits the task whose id fills {id}. The body and the reply use the same
     * AddEditToDoRequestBody as adding a task, so the caller sends every field it wants kept.
     */
    @PATCH("api/v4/todolist/todos/{id}.json")
    suspend fun editToDoTask(
        @Path("id") taskId: Int,
        @Body editTaskObj: AddEditToDoRequestBody
    ): Response<AddEditToDoRequestBody>

    /**
     * Response<Unit> drops any reply body, so the caller can judge the deletion only by the status
     * code.
     */
    @DELETE("api/v4/todolist/todos/{id}.json")
    suspend fun deleteToDoTask(@Path("id") taskId: Int): Response<Unit>

    /**
     * To-do categories from their own route rather than the listing.json pick list; the route
     * takes no page parameter.
     */
    @GET("todolist/categories.json")
    suspend fun getCategoriesList(): Response<CategoriesResponse>

    /**
     * The full client list in one reply, with no page or filter parameters, read into
     * ClientsResponse.
     */
    @GET("contractor/clients/index_two.json")
    suspend fun getClientsList(): Response<ClientsResponse>

    /**
     * Every group in one reply, with no page parameter, read into GroupsResponse.
     */
    @GET("def/groups.json")
    suspend fun getGroupsList(): Response<GroupsResponse>

    // App notifications

    /**
     * path names the list, for example "notifications_api".
     */
    @GET("api/v4/notifications/{path}.json")
    suspend fun getNotifications(
        @Path("path") path: String,
        @Query("page") page: Int
    ): Response<NotificationResponse>

    /**
     * One app notification by id, for its details screen; the reply is a single
     * NotificationItemResponse rather than a page.
     */
    @GET("api/v4/notifications/notification/{id}.json")
    suspend fun getNotificationDetails(@Path("id") id: Int): Response<NotificationItemResponse>

    /**
     * Posts a status change for notifications; the reply is kept as a raw JsonObject, so callers
     * read any fields from it themselves.
     */
    @POST("api/v4/notifications/update_status.json")
    suspend fun updateNotificationStatus(@Body body: UpdateNotificationStatusRequestBody): Response<JsonObject>
}
