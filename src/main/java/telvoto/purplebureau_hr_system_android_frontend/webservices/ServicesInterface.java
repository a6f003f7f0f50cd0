/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface. Each method pairs an HTTP
 * verb and a path with typed path, query and body parameters and a response model, and Retrofit
 * builds the implementation at runtime. Paths that start with "/" resolve from the host root, and
 * the others resolve relative to the configured base URL. Methods returning Call must be executed
 * or enqueued by the caller, while Single and Observable methods need an RxJava2 call adapter and
 * send nothing until subscribed. Several routes are declared more than once with different return
 * types, so callback-style and reactive callers reach the same backend resource.
 */
package telvoto.purplebureau_hr_system_android_frontend.webservices;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Label;
import telvoto.purplebureau_hr_system_android_frontend.ExpensesApproval.ExpensesApprovalUpdateModel;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.VotingStarsResponse;
import telvoto.purplebureau_hr_system_android_frontend.activities.game.NaosAnswerResponse;
import telvoto.purplebureau_hr_system_android_frontend.activities.game.NaosGameResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.AccRejResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.ActionBoardCalender.ActionBoardCalenderResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.AddOpportunityRequestModel;
import telvoto.purplebureau_hr_system_android_frontend.models.AddOpportunityResponseData;
import telvoto.purplebureau_hr_system_android_frontend.models.AlarmTypesResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.AnswerResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.AnswersRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.AssignedEmployees;
import telvoto.purplebureau_hr_system_android_frontend.models.Auth.DomainResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.Auth.LogoutRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.AuthResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.BaseResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.BirthDate.BirthDatesResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.BirthDaysModels.BirthDayResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.BirthdayResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.BranchModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.CityResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.ClientSourcesResponseModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.ClientsResponseModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.CurrenciesResponseModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.GetClientByIDModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.GetOpportunityByIDModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.OpportunityStagesResponseModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.RequestAddClientModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.ResponseAddClientModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.ResponseCRMOpportunitiesModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.ResultOpportunityStagesResponseModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.ServicesGroupsResponseModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.clients_pileline_models.PipelineClientResponseModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.contacts.GetContactsModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.meetings.ResponseClientVisitsModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CRMContactResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.CalendarEmployeeModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CalendarObject;
import telvoto.purplebureau_hr_system_android_frontend.models.CalendersModel.CompanyCalendarModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CategoriesResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.ChangePasswordRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.ClientsOpportunitySpinnerResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.CompanyEventDetailsObject;
import telvoto.purplebureau_hr_system_android_frontend.models.CountryClass;
import telvoto.purplebureau_hr_system_android_frontend.models.DomainCheckResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.EditTravelStatuses;
import telvoto.purplebureau_hr_system_android_frontend.models.EditedTravelStatuses;
import telvoto.purplebureau_hr_system_android_frontend.models.EmployeeDetailsResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.EmployeesResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.EnhancedAPIBase.MessageResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.Evaluation.EvaluationEmployees;
import telvoto.purplebureau_hr_system_android_frontend.models.Evaluation.EvaluationItemResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.Evaluation.EvaluationListResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.Evaluation.EvaluationRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.Evaluation.EvaluationSkillRespons;
import telvoto.purplebureau_hr_system_android_frontend.models.Evaluation.RatingListResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.ExpensesApproval_HistoryModels.ExpensesApprovalResponseModel;
import telvoto.purplebureau_hr_system_android_frontend.models.ExpensesResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.FcmTokenRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.FcmTokenResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.FeelSick.FeelSickRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.FeelSick.FeelSickResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.ForgotPasswordRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.ForgotPasswordResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.GameModels.GameSettingsModel;
import telvoto.purplebureau_hr_system_android_frontend.models.GameModels.GamesCanPlayModel;
import telvoto.purplebureau_hr_system_android_frontend.models.GraphVacationResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.GroupMembers;
import telvoto.purplebureau_hr_system_android_frontend.models.HRRequestResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.IndividualCalendarObject;
import telvoto.purplebureau_hr_system_android_frontend.models.IndividualChatResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.LanguageWords;
import telvoto.purplebureau_hr_system_android_frontend.models.Last_Sub_DetailsModel;
import telvoto.purplebureau_hr_system_android_frontend.models.LocationResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.LoginRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.LoginResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.Main2Model;
import telvoto.purplebureau_hr_system_android_frontend.models.MonthlyWinnerResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.MultiGameResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.MyHR.MyHrResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.MyInformation.AttendanceResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.MyInformation.MyInformationResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.MyInformation.TrackingLogRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.MyInformation.WorkingHoursResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.MyNotificationDetailsResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.MyNotificationResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.MyShiftsResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.NaosCompanyResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.NewTravelClass;
import telvoto.purplebureau_hr_system_android_frontend.models.NewsInfoModel;
import telvoto.purplebureau_hr_system_android_frontend.models.NewsResultsModel;
import telvoto.purplebureau_hr_system_android_frontend.models.Outing.OutingListResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.Outing.OutingResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.PlannedVisitsModels.PlannedVisitModel;
import telvoto.purplebureau_hr_system_android_frontend.models.PlannedVisitsModels.PlannedVisits;
import telvoto.purplebureau_hr_system_android_frontend.models.ProductServiceSpinnerResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.ProductsServicesGroupResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.PublicGamesCategoriesResponseModel;
import telvoto.purplebureau_hr_system_android_frontend.models.PurpleSOutVisitRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.PurpleSOutVisitResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.PurpleTrackingVisitRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.PurpleVisitsDetailsResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.PurpleVisitsSendContactsRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.PurplevisitsClientResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.PurplevisitsClientsResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.PurplevisitsHistoryResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.PurplevisitsNewContactResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.PurplevisitsRegVisitResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.PurplevisitsSendContactsResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.RequestDefinitions;
import telvoto.purplebureau_hr_system_android_frontend.models.Requests;
import telvoto.purplebureau_hr_system_android_frontend.models.ResponseRequestTypesModel;
import telvoto.purplebureau_hr_system_android_frontend.models.ResultsRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.ResultsResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.SalariesDataExpressions.Salaries_DataBasedExpressionsModel;
import telvoto.purplebureau_hr_system_android_frontend.models.SalaryResultsModel;
import telvoto.purplebureau_hr_system_android_frontend.models.SendNotificationRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.SendNotificationResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.SettingsResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.ShiftResponses;
import telvoto.purplebureau_hr_system_android_frontend.models.SingleGameRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.SingleGameResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.SubordinateVacationResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.SwapRequestsResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.SwapShiftsResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.TimeSheetModels.EditTimeSheetItemRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.TimeSheetModels.ProjectsResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.TimeSheetModels.TasksResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.TimeSheetModels.TimeSheetItemRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.TimeSheetModels.TimeSheetItemResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.TimeSheetModels.TimeSheetListResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.TodoCategoriesResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.TodoGroupsResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.TodoModel;
import telvoto.purplebureau_hr_system_android_frontend.models.TodolistTodo;
import telvoto.purplebureau_hr_system_android_frontend.models.TrackingLog;
import telvoto.purplebureau_hr_system_android_frontend.models.TrainingList;
import telvoto.purplebureau_hr_system_android_frontend.models.TrainingResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.TravelClass;
import telvoto.purplebureau_hr_system_android_frontend.models.TravelStatusClass;
import telvoto.purplebureau_hr_system_android_frontend.models.TravelStatusesModel;
import telvoto.purplebureau_hr_system_android_frontend.models.Vacancy;
import telvoto.purplebureau_hr_system_android_frontend.models.VacationBalanceResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.VacationExtra;
import telvoto.purplebureau_hr_system_android_frontend.models.VacationRequestResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.VacationTransactionsResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.category_pages.CategoryPagesResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.category_pages.PagesPerCategory;
import telvoto.purplebureau_hr_system_android_frontend.models.changPassword.ChangePasswordModels;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.UserChatContacts;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.UserChats;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.ChatAllChatsResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.ChatGroup;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.ChatPublicRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.ChatRoomIndMessageRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.ChatRoomMessage;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.ChatRoomMessageObject;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.CheckResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.employee_actions.EmployeeActionsResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.employee_profile.UpdateProfileRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.employee_profile.UpdateProfileResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.employees.details.NewEmployeeDetailsResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.employees.listing.EmployeeDataAndPrivacy;
import telvoto.purplebureau_hr_system_android_frontend.models.employees.listing.EmployeesListingResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.home7_models.Home7DataModel;
import telvoto.purplebureau_hr_system_android_frontend.models.home7_models.friends_vacancies.ReferFriendSubmitRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.home7_models.friends_vacancies.ReferFriendSubmitResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.home7_models.friends_vacancies.VacanciesResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.main4_models.SalarySlipDetailsModel;
import telvoto.purplebureau_hr_system_android_frontend.models.managingAttendances;
import telvoto.purplebureau_hr_system_android_frontend.models.notifications.NotificationsListResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.notifications.PushNotificationsDetails;
import telvoto.purplebureau_hr_system_android_frontend.models.trainingModuleModels.CategoriesTrainingsModel;
import telvoto.purplebureau_hr_system_android_frontend.models.trainingModuleModels.TrainingMaterialsResponseModel;
import telvoto.purplebureau_hr_system_android_frontend.models.visits.OpenVisitResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.visits.VisitRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.visits.VisitsHistoryResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.voting.Voting;
import telvoto.purplebureau_hr_system_android_frontend.models.voting.VotingAnswerRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.voting.VotingAnswers;
import telvoto.purplebureau_hr_system_android_frontend.models.voting.VotingPostResponse;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ServicesInterface {
    /**
     * The path value fills {VacId}, and the JsonObject goes out as the request body unchanged, so
     * the caller builds every field itself. patchvacation and accRejRequest hit the same route.
     */
    @PATCH("vacation/transactions/{VacId}.json")
    Call<AccRejResponse> accRej(@Path("VacId") final String path, @Body final JsonObject obj);

    /**
     * Same PATCH as accRej, but the Response wrapper lets the caller branch on the status code. A
     * rejected update comes through onSuccess, not onError.
     */
    @PATCH("vacation/transactions/{VacId}.json")
    Single<Response<AccRejResponse>> accRejRequest(@Path("VacId") final String path, @Body final JsonObject obj);

    /**
     * Changes training state through a GET whose only input is the training_instance_id query.
     * declineTrainingResponse mirrors it and returns the same TrainingList model.
     */
    @GET("training/training_instances/accept_training.json")
    Single<TrainingList> acceptTrainingResponse(@Query("training_instance_id") final String id);

    /**
     * The root-anchored path ignores any path prefix in the base URL. editClient sends the same
     * request model with a client id for updates.
     */
    @POST("/api/v2/pipeline/clients.json")
    Single<ResponseAddClientModel> addClient(@Body final RequestAddClientModel req);

    /**
     * Creates an entry in the employee calendar. updateMeetingToMyCalendar and
     * deleteMeetingToMyCalendar address one entry by appending its id, and getEmployeeCalendar
     * reads the same collection.
     */
    @POST("calendar/employees.json")
    Call<CalendarObject> addMeetingToMyCalendar(@Body final CalendarEmployeeModel obj);

    @POST("todolist/todos.json")
    Call<TodoModel> addTodo(@Body final TodolistTodo obj);

    /**
     * editTravel sends the same NewTravelClass body with a travel id, and deleteTravel removes it
     * by that id.
     */
    @POST("traveling/travel_times.json")
    Call<TravelClass> addTravel(@Body final NewTravelClass n);

    /**
     * Shares its route with updateEmployeeSetting and with the GET in getEmployeePrivacy, so one
     * employee resource serves password changes, setting updates and reads. The body model doubles
     * as the response model.
     */
    @PATCH("api/v2/employees/{employee_id}")
    Single<Response<ChangePasswordModels>> changeEmployeePassword(@Path("employee_id") final String employeeId, @Body final ChangePasswordModels obj);

    /**
     * Root-anchored like the two forgot-password routes below. All three emit a
     * ForgotPasswordResponse through an Observable.
     */
    @POST("/users/passwords/confirm_password")
    Observable<ForgotPasswordResponse> changePassword(@Body final ChangePasswordRequest obj);

    /**
     * The whole relative URL is the caller's value. Retrofit percent-encodes it, including any
     * slash, so it must be a single path segment. getCompany and getTermsAndConditions use the
     * same one-placeholder template.
     */
    @GET("{domain}")
    Call<DomainCheckResponse> checkDomainAvailability(@Path("domain") String domain);

     /*Api for sending the evaluation*/
    @POST("/api/v2/evaluations")
    Single<BaseResponse> createEvaluation(@Body EvaluationRequest evaluationRequest);

    /**
     * Time-sheet routes are split across versions: create, edit and delete here use v3, the main
     * listing uses v4, and starting or ending a task uses v5.
     */
    @POST("api/v3/time_sheets")
    Single<Response<TimeSheetItemResponse>> createTaskTimeSheet(@Body TimeSheetItemRequest timeSheetItemRequest);

    /**
     * Counterpart of acceptTrainingResponse. It selects the training instance by the same query
     * key and returns the same model.
     */
    @GET("training/training_instances/reject_training.json")
    Single<TrainingList> declineTrainingResponse(@Query("training_instance_id") final String id);

    /**
     * Call<Void> throws the response body away. Callers can only judge the outcome from the status
     * code or a failure callback.
     */
    @DELETE("contractor/clients/{Id}.json")
    Call<Void> deleteCRM(@Path("Id") String path);

    /**
     * Removes one calendar entry created through addMeetingToMyCalendar. The id must be a non-null
     * string, because Retrofit rejects a null path value.
     */
    @DELETE("calendar/employees/{id}.json")
    Call<Void> deleteMeetingToMyCalendar(@Path("id") final String id);

    /**
     * Deletes through the contractor route, while reading and patching an opportunity use
     * api/v2/pipeline. The Response wrapper exposes the status because there is no body.
     */
    @DELETE("contractor/opportunities/{Id}.json")
    Single<Response<Void>> deleteOpportunity(@Path("Id")final String id);

    /**
     * Removes a single time-sheet item by id on the same v3 route used by createTaskTimeSheet and
     * editTaskTimeSheet.
     */
    @DELETE("api/v3/time_sheets/{id}")
    Single<Void> deleteTimeSheetItem(@Path("id") String id);


    @DELETE("todolist/todos/{id}.json")
    Call<TodoModel> deleteTodo(@Path("id") final String id);

    /**
     * Addresses the same {TravId} resource that editTravel patches.
     */
    @DELETE("traveling/travel_times/{TravId}.json")
    Call<Void> deleteTravel(@Path("TravId") final String travelId);

    /**
     * The Long id is turned into its decimal string for the path. Passing null makes Retrofit
     * throw IllegalArgumentException before any request is sent.
     */
    @DELETE("/api/v3/tracking_visits/{id}")
    Single<Response<BaseResponse>> deleteVisit(@Path("id") final Long id);


    /**
     * Parameter order does not matter to Retrofit, so the body coming before the path id is fine.
     * The int id is written as its decimal text.
     */
    @PATCH("/api/v2/pipeline/clients/{Id}.json")
    Single<ResponseAddClientModel> editClient(@Body final RequestAddClientModel req, @Path("Id") final int id);

    /**
     * Edits use EditTimeSheetItemRequest, not the TimeSheetItemRequest sent on create. Both reply
     * with TimeSheetItemResponse wrapped in Response.
     */
    @PATCH("/api/v3/time_sheets/{id}")
    Single<Response<TimeSheetItemResponse>> editTaskTimeSheet(@Path("id") String id, @Body EditTimeSheetItemRequest timeSheetItemRequest);

    @PATCH("traveling/travel_times/{TravId}.json")
    Call<TravelClass> editTravel(@Path("TravId") final String travelId, @Body NewTravelClass n);

    /**
     * Both ids are primitive ints and are always present. The nested route updates one day's
     * status inside one travel, the same collection that getTravellingStatuses lists.
     */
    @PATCH("traveling/travel_times/{travelID}/days_statuses/{dayID}.json")
    Call<EditedTravelStatuses> editTravellingStatuses(@Path("travelID") final int travelID, @Path("dayID") final int dayID, @Body final EditTravelStatuses editTravelStatuses);


    /**
     * The visit URL is shared by three verbs: POST in startVisit, PUT here and PATCH in endVisit.
     * Only the verb separates the actions, so swapping an annotation changes which action runs.
     * Each map entry becomes one field of the body.
     */
    @PUT("/api/v3/tracking_visits/visit")
    Single<Response<OpenVisitResponse>> editVisit(@Body final Map<String, String> visitCardId);



    /**
     * A GET that changes state on the v5 route. startTaskTimeSheet is its counterpart, and both
     * return the updated item wrapped in Response.
     */
    @GET("api/v5/time_sheets/{id}/end_task")
    Single<Response<TimeSheetItemResponse>> endTaskTimeSheet(@Path("id") String id);

    /**
     * Closes the visit with a typed VisitRequest body. startVisit and editVisit send a plain map
     * instead.
     */
    @PATCH("/api/v3/tracking_visits/visit")
    Single<Response<OpenVisitResponse>> endVisit(@Body final VisitRequest visitRequest);

    /**
     * Sends the same ForgotPasswordRequest model as forgotPasswordNationalId. The two differ only
     * in the route under /users/passwords.
     */
    @POST("/users/passwords/check_email.json")
    Observable<ForgotPasswordResponse> forgotPassword(@Body final ForgotPasswordRequest obj);

    /**
     * Alternative reset flow on its own route. It shares request and response types with
     * forgotPassword.
     */
    @POST("/users/passwords/create_noemail.json")
    Observable<ForgotPasswordResponse> forgotPasswordNationalId(@Body final ForgotPasswordRequest obj);

    /**
     * The literal with_device=1 stays in the URL, and Retrofit appends page and filter after it,
     * leaving out filter when it is null. getIndividualChatEmployees calls the same route with
     * Call and string paging.
     */
    @GET("api/ui/select/employees.json?with_device=1")
    Single<Response<UserChatContacts>> geAllChatContacts(@Query("page") int page, @Query("filter") String filter);

    /**
     * Page is passed as a String, so any text reaches the server as is. A null page or search is
     * simply left out.
     */
    @GET("chat/chats.json")
    Call<List<ChatAllChatsResponse>> geAllChatsEmployees(@Query("page") String page, @Query("filter") String search);


    /**
     * Takes no parameters. The Observable emits the single parsed response and then completes.
     */
    @GET("/action_boards/action_board_cal.json")
    Observable<ActionBoardCalenderResponse> getActionBoardCalender();

    /**
     * Severities and types both parse into AlarmTypesResponse lists, so one adapter model can
     * serve either list.
     */
    @GET("notification_alarm_severities.json")
    Call<ArrayList<AlarmTypesResponse>> getAlarmSeverity();

    /**
     * Plain list endpoint. It has no paging or filtering parameters.
     */
    @GET("notification_alarm_types.json")
    Call<ArrayList<AlarmTypesResponse>> getAlarmTypes();

    /*for countries*/
    @GET("def/countries.json")
    Call<CountryClass> getAllCuntries(@Query("page") String page, @Query("q[name_cont]") String searchCountry);

    /**
     * Reuses CountryClass and the q[name_cont] key from the country lookup. The parameter named
     * searchCountry here carries the purpose search text.
     */
    @GET("def/travel_purposes.json")
    Call<CountryClass> getAllPurpose(@Query("page") String page, @Query("q[name_cont]") String searchCountry);

    /**
     * Same response model as getAllSelectedSubordinatesDataResponse, so one listing parser handles
     * both selections.
     */
    @GET("api/v1/employees_ids_selected")
    Single<EmployeesListingResponse> getAllSelectedEmployeesDataResponse();

    /**
     * Fixed route with no parameters. The server alone decides which employees count as
     * subordinates.
     */
    @GET("api/v1/subordinate_and_me")
    Single<EmployeesListingResponse> getAllSelectedSubordinatesDataResponse();



    /**
     * Each filter is optional: a null argument drops that key, so passing only an employee id and
     * a week sends just those two. getManagingAttendances reaches an older attendance route.
     */
    @GET("/api/v4/tracking/managing_attendance.json")
    Single<AttendanceResponse> getAttendances(@Query("search_employee_id") String employeeId,
                                              @Query("search_date_from") String fromDate,
                                              @Query("search_date_to") String toDate,
                                              @Query("week") String weekNumber);

    /**
     * Paged by int, so page is always sent. The Response wrapper keeps the status for the caller.
     */
    @GET("/api/v3/get_employees_by_birthdays")
    Single<Response<BirthDatesResponse>> getBirthDates(@Query("page") int page);

    /**
     * Older birthday listing with string paging. getBirthDates covers the newer api/v3 route.
     */
    @GET("employees/get_by_birthdate.json")
        //callbacks
    Call<BirthdayResponse> getBirthday(@Query("page") String page);


    /**
     * Root-anchored grouped variant. It parses into BirthDayResponse, a different model from the
     * flat listing above.
     */
    @GET("/employees/group_by_birthdate.json")
    Call<BirthDayResponse> getBirthdayGroups(@Query("page") String page);
    //getBranches
    @GET("def/branches.json")
    Single<ArrayList<LocationResponse>> getBranches();


    /**
     * The long bracketed key carries one search term to the server's filter. getClientsList and
     * getPurpleVisitsClientsResponse send the same key to other client routes.
     */
    @GET("/contractor.json")
    Single<PipelineClientResponseModel> getCRMClient(@Query("page") String page,
                                                     @Query("q[phone_or_name_or_employee_first_name_or_employee_family_name_cont]") String search);

    /**
     * The client id is a primitive int path value. Page and query are optional strings that are
     * dropped when null.
     */
    @GET("/contractor/clients/{id}/contacts.json")
    Single<CRMContactResponse> getCRMContacts(@Path("id") int id, @Query("page") String page, @Query("query") String searchCon);

    /**
     * All five query values are strings, so any of them can be null to leave that filter or sort
     * out of the request. The long bracketed key carries free-text search.
     */
    @GET("/api/v2/pipeline/opportunities.json")
    Single<ResponseCRMOpportunitiesModel> getCRMOpportunities(@Query("page") String page, @Query("sort_opportunity") String sort, @Query("stage") String lead, @Query("opportunity") String oppor,
                                                              @Query("q[opportunity_name_or_contractor_client_name_or_employee_first_name_or_employee_family_name_or_def_opportunity_stage_name_or_employee_full_name_cont]") String search);

    /**
     * Reads one opportunity on the pipeline route that patchOpportunity updates.
     */
    @GET("/api/v2/pipeline/opportunities/{id}.json")
    Single<GetOpportunityByIDModel> getCRMOpportunityByID(@Path("id") String id);

    /**
     * Same route as getIfCanPlayPublicGames. This form returns a Call, the other an Observable.
     */
    @GET("api/v4/games/plays/can_play")
    Call<GamesCanPlayModel> getCanPlay();


    /**
     * getPages and getSubPages parse into the same CategoriesResponse model from the mobile page
     * routes.
     */
    @GET("mobile/page_categories.json")
            //callbacks
    Call<CategoriesResponse> getCategories();

    /**
     * Both paging values are primitive ints, so the server always receives page and page_size.
     */
    @GET("/api/v4/training_materials/categories.json")
    Single<CategoriesTrainingsModel> getCategoriesSingleResponse(@Query("page") final int page, @Query("page_size") final int pageSize);

    /**
     * The int category id goes straight into the path. The reply uses the category_pages models.
     */
    @GET("mobile/page_categories/{id}/pages_per_category.json")
    Single<CategoryPagesResponse> getCategoryPages(@Path("id") int id);


    /**
     * group_id and page are strings. Messages are posted to this same path with
     * postChatRoomMessage.
     */
    @GET("chat/group_messages.json")
        //callbacks
    Call<ArrayList<ChatRoomMessage>> getChatGroupMessages(@Query("group_id") String group_id, @Query("page") String page);

    /**
     * The literal my_groups=true filter is fixed in the path. getMyChatGroups applies the same
     * filter on the api/v1 groups route.
     */
    @GET("groups.json?my_groups=true")
    Call<ArrayList<ChatGroup>> getChatGroups();


    /**
     * Reads the public room that getDeliveredMessage posts to.
     */
    @GET("chat/public_messages.json")
        //callbacks
    Call<ArrayList<ChatRoomMessage>> getChatPublic(@Query("page") String page);

    /**
     * Despite the get prefix, this sends a POST carrying a TrackingLog body to the tracking log
     * collection.
     */
    @POST("tracking/logs.json")
        //callbacks
    Call<CheckResponse> getCheck(@Body final TrackingLog trackingLog);

    /**
     * One of several lookups under api/v2/deff that take a single optional filter string.
     */
    @GET("/api/v2/deff/cities.json")
    Single<CityResponse> getCity(@Query("filter") String filter);


    /**
     * Returns one client from the contractor route. The pipeline equivalent is getClientsByID.
     */
    @GET("contractor/clients/{Id}.json")
        //callbacks
    Call<PurplevisitsClientResponse> getClient(@Path("Id") String id);

    /**
     * Same filter pattern as the city and currency lookups.
     */
    @GET("/api/v2/deff/client_sources.json")
    Single<ClientSourcesResponseModel> getClientSource(@Query("filter") String filter);

    //getClientsByID
    @GET("/api/v2/pipeline/clients/{id}.json")
    Single<GetClientByIDModel> getClientsByID(@Path("id") String id);

    /**
     * No paging parameter, so the spinner gets whatever page the server returns by default.
     */
    @GET("/contractor/clients.json")
    Single<ClientsOpportunitySpinnerResponse> getClientsForSpinner();

    /**
     * Uses the index_two listing and the same search key as getCRMClient. getVisitsClients hits
     * the same listing without the leading slash and with no parameters.
     */
    @GET("/contractor/clients/index_two.json")
    Single<ClientsResponseModel> getClientsList(@Query("page") String page,
                                                @Query("q[phone_or_name_or_employee_first_name_or_employee_family_name_cont]") String search);



    /**
     * Same caller-supplied single-segment path template as checkDomainAvailability, parsed here
     * into DomainResponse.
     */
    @GET("{domain}")
    Single<DomainResponse> getCompany(@Path("domain") String domain);

    /**
     * Month and year are strings sent as query values. The reply is a list of calendar models.
     */
    @GET("meetings.json")
    Observable<List<CompanyCalendarModel>> getCompanyCalendar(@Query("month") String month, @Query("year") String year);


    /**
     * activityID fills {id}. The same meetings collection is listed by getCompanyCalendar.
     */
    @GET("meetings/{id}.json")
    Observable<CompanyEventDetailsObject> getCompanyEventDetails(@Path("id") String activityID);

    /**
     * Same route as getNaosCompanyResponse, which returns a Call.
     */
    @GET("settings/company.json")
    Single<NaosCompanyResponse> getCompanyResponse();

    /**
     * clientId fills the path and page is optional. The contractor route in getCRMContacts returns
     * a different model.
     */
    @GET("/api/v2/pipeline/clients/{client_id}/contacts.json")
    Single<GetContactsModel> getContacts(@Path("client_id") String clientId,@Query("page") String page);

    /**
     * Shares ResponseClientVisitsModel with getOpportunitiesVisitsResponse, so one parser serves
     * visits by client and by opportunity.
     */
    @GET("/api/v2/pipeline/clients/{id}/client_visits.json")
    Single<ResponseClientVisitsModel> getCrmVisitsResponse(@Path("id") int id, @Query("page") String page, @Query("query") String query);

    /**
     * Another optional-filter lookup under api/v2/deff.
     */
    @GET("/api/v2/deff/currencies.json")
    Single<CurrenciesResponseModel> getCurrencies(@Query("filter") String filter);

    /**
     * Posts to the public room path that getChatPublic reads. The reply is parsed as one
     * ChatRoomMessage.
     */
    @POST("chat/public_messages.json")
        //callbacks
    Call<ChatRoomMessage> getDeliveredMessage(@Body final ChatPublicRequest chatPublicRequest);

    /**
     * All three filters are optional strings. This reads the collection that
     * addMeetingToMyCalendar writes to.
     */
    @GET("calendar/employees.json")
    Observable<List<IndividualCalendarObject>> getEmployeeCalendar(@Query("employee_id") String employeeId, @Query("month") String month, @Query("year") String year);

    /**
     * GET on the employee route that changeEmployeePassword and updateEmployeeSetting patch. This
     * route has no .json suffix.
     */
    @GET("api/v2/employees/{employee_id}")
    Single<Response<EmployeeDataAndPrivacy>> getEmployeePrivacy(@Path("employee_id") String employeeId);

    /**
     * Same route and model as getEmployeesDetails. Here the Response wrapper exposes the status.
     */
    @GET("employees/{id}.json")
    Single<Response<EmployeeDetailsResponse>> getEmployeeSetting(@Path("id") String employeeId);

    /**
     * v3 listing scoped by employee_id. getTimeSheetList uses the v4 route with a my_time_sheets
     * flag and search text instead.
     */
    @GET("api/v3/time_sheets")
    Single<Response<TimeSheetListResponse>> getEmployeeTimeSheetList(
            @Query("employee_id") String employeeId,
            @Query("q[date_eq]") String date,
            @Query("page") int page);


    /**
     * The boolean is written as true or false in the query. getEmployeesList and getEmployeesInfo
     * use the same employees.json route with other models.
     */
    @GET("employees.json")
    Single<EmployeeActionsResponse> getEmployeesActionsList(@Query("page") final int page,
                                                            @Query("subordinates_and_me") boolean subordinatesAndMe,
                                                            @Query("filter") String filter);

    /**
     * Call-based twin of getEmployeeSetting.
     */
    @GET("employees/{id}.json")
        //callbacks employee details
    Call<EmployeeDetailsResponse> getEmployeesDetails(@Path("id") String id);

    /**
     * This path keeps the .json suffix. getEmployeePrivacy calls the same resource without it.
     */
    @GET("api/v2/employees/{id}.json")
    Single<NewEmployeeDetailsResponse> getEmployeesEditPermissions(@Path("id") String id);

    /**
     * The evaluation=true filter is fixed in the root-anchored path, and no paging is passed.
     */
    @GET("/employees.json?evaluation=true")
    Single<EvaluationEmployees> getEmployeesEvaluation();



    /**
     * The key q[m] is declared three times. Retrofit appends one q[m] pair for each non-null
     * argument, in parameter order. For example, familyNameCo "or" with the other two null sends a
     * single q[m]=or. Every other null argument is left out as well.
     */
    @GET("employees.json")
        //callbacks
    Call<EmployeesResponse> getEmployeesInfo(@Query("page") String page,
                                             @Query("subordinates_and_me") String subordinate,
                                             @Query("q[family_name_matches]") String familyNameValue,
                                               @Query("q[m]") String familyNameCo,
                                             @Query("q[first_name_matches]") String firstNameValue,
                                                     @Query("q[m]") String firstNameCo,
                                                    @Query("q[employee_id_eq]") String idValue,
                                                    @Query("q[m]") String idCo,
                                             @Query("filter") String filterCriteria);



    /**
     * Same query set as getEmployeesActionsList, parsed into EmployeesResponse. page and the
     * boolean are always sent.
     */
    @GET("employees.json")
    Single<EmployeesResponse> getEmployeesList(@Query("page") int page,
                                                            @Query("subordinates_and_me") boolean subordinatesAndMe,
                                                            @Query("filter") String filter);

    /**
     * Same parameters on the api/v2 route, returning the listing model shared with the
     * selected-employees endpoints.
     */
    @GET("api/v2/employees.json")
    Single<EmployeesListingResponse> getEmployeesNew(@Query("page") int page,
                                                            @Query("subordinates_and_me") boolean subordinatesAndMe,
                                                            @Query("filter") String filter);


    /**
     * page and pageSize are primitives and always appear in the query. The six string filters are
     * dropped when null.
     */
    @GET("vacation/swap_shifts/employees_shifts.json")
    Call<SwapShiftsResponse> getEmployeesShiftSwap(@Query("week_num") String numWeek,
                                                                 @Query("year_num") String year,
                                                                 @Query("q[assign_shift_date_eq]") String shiftDate,
                                                                 @Query("q[employee_first_name_cont]") String firstNameCo,
                                                                 @Query("q[employee_famly_name_cont]") String familyCo,
                                                                 @Query("page") int page,
                                                                 @Query("page_size") int pageSize,
                                                                 @Query("requester_assign_shift_date") String requesterAssignShiftDate);

    /**
     * The Long id is converted with toString for the path. A null id makes Retrofit throw before
     * sending.
     */
    @GET("/api/v2/evaluations/{id}")
    Single<EvaluationItemResponse> getEvaluationItem(@Path("id") Long id);

    /**
     * forMe and page are primitives, so both are always sent.
     */
    @GET("/api/v2/evaluations")
    Single<EvaluationListResponse> getEvaluations(@Query("for_me") boolean forMe,
                                                  @Query("page") int page);

    /**
     * Pending approvals and history share ExpensesApprovalResponseModel, differing only in the
     * route.
     */
    @GET("expenses/transactions/approval_index.json")
    Observable<ExpensesApprovalResponseModel> getExpensesToBeApproved(@Query("page") int page);

    /**
     * History listing on the plain transactions route. It uses the same int paging as the approval
     * index.
     */
    @GET("expenses/transactions.json")
    Observable<ExpensesApprovalResponseModel> getExpensesToBeApproved_History(@Query("page") int page);

    /**
     * Unpaged list. getVacanciesListResponse reads a paged vacancy route.
     */
    @GET("def/vacancies.json")
    Single<ArrayList<VacanciesResponse>> getFriendsVacancies();

    /**
     * Lists public game categories. getIfCanPlayPublicGames reports whether playing is allowed.
     */
    @GET("api/v4/games/public_games")
    Observable<PublicGamesCategoriesResponseModel> getGameCategories();


    /**
     * Root-anchored, no parameters. postNaosAnswers sends the answers for a game by its id.
     */
    @GET("/game/naos_games.json")
        //callbacks
    Call<NaosGameResponse> getGameQuestion();

    /**
     * Starts a play through POST. getTrainingQuestions sends the same request model to the api/v2
     * plays route.
     */
    @POST("game/plays.json")
        //callbacks
    Call<SingleGameResponse> getGameQuestions(@Body final SingleGameRequest singleGameRequest);

    /**
     * The body comes before the path id, which Retrofit allows. getTrainingResult patches the same
     * route through a Single.
     */
    @PATCH("game/plays/{id}.json")
        //callbacks
    Call<ResultsResponse> getGameResult(@Body final ResultsRequest resultsRequest, @Path("id") final String id);

    /**
     * Settings read through a Call, with no parameters.
     */
    @GET("api/v2/games/settings")
    Call<GameSettingsModel> getGameSettings();

    /**
     * The group id is a path string and page is a primitive int that is always sent.
     */
    @GET("groups/{id}.json")
        //callbacks
    Call<GroupMembers> getGroupMembers(@Path("id") final String id, @Query("page") final int page);


    /**
     * v2 home payload. getNaosHomeDataResponse reads the v4 home with a different model.
     */
    @GET("/api/v2/home")
    Single<Main2Model> getHome();

    /**
     * Categories and requests arrive together in MyHrResponse, paged by int.
     */
    @GET("/api/v4/hr/category_requests.json")
    Single<MyHrResponse> getHrCategoriesAndRequests(@Query("page") int page);

    /**
     * categoryId and subCompanyId are optional strings, and page is always sent.
     * sendHrRequestEmail acts on one request from this listing.
     */
    @GET("hr/requests.json")
        //callbacks hr request content
    Call<HRRequestResponse> getHrResponse(@Query("q[category_id_eq]") String categoryId,
                                          @Query("page") int page,
                                          @Query("q[sub_company_id_eq]") String subCompanyId);

    /**
     * Observable twin of getCanPlay on the same route.
     */
    @GET("api/v4/games/plays/can_play")
    Observable<GamesCanPlayModel> getIfCanPlayPublicGames();



    /**
     * Same route and literal with_device=1 as geAllChatContacts, parsed into
     * IndividualChatResponse.
     */
    @GET("api/ui/select/employees.json?with_device=1")
        //callbacks
    Call<IndividualChatResponse> getIndividualChatEmployees(@Query("page") String page, @Query("filter") String search);

    /**
     * Both employee ids are primitive ints and always sent, so a conversation is addressed by the
     * pair of ids.
     */
    @GET("chat/messages.json")
        //callbacks
    Call<ArrayList<ChatRoomMessage>> getIndividualMessages(@Query("search_employee_id1") int other_emp_id1, @Query("search_employee_id2") int current_emp_id2, @Query("page") String page);
    //getInfo

    @GET("news_items.json?")
        //callbacks
    Call<NewsResultsModel> getInfo(@Query("page_size") String size, @Query("page") String page);

    /**
     * Reads label translations for a language id. The int is written into the path segment.
     */
    @GET("def/mobile_languages/{id}/label_locals.json")
    Single<ArrayList<Label>> getLables(@Path("id") int id);


    /**
     * Same language resource without the label_locals suffix. The String id is inserted as given.
     */
    @GET("def/mobile_languages/{id}.json")
    Single<ArrayList<LanguageWords>> getLanguageWords(@Path("id") String lang);

    /**
     * Root-anchored, so the base URL's path prefix is skipped. The caller's value becomes the file
     * name before .json.
     */
    @GET("/{id}.json")
        //callbacks
    Call<ArrayList<Label>> getLanguageWordsCall(@Path("id") String lang);


    /**
     * Lists the languages whose ids feed getLables and getLanguageWords.
     */
    @GET("def/mobile_languages.json")
    Call<ArrayList<SettingsResponse>> getLanguages();


    /**
     * The page size of 5 is fixed in the path, and no page is passed, so the server returns its
     * default first page.
     */
    @GET("news_items.json?page_size=5")
        //callbacks
    Call<NewsResultsModel> getLastNews();


    /**
     * Same branches route as getBranches and getTodoBranches, parsed here into LocationResponse
     * through a Call.
     */
    @GET("def/branches.json")
        //callbacks
    Call<ArrayList<LocationResponse>> getLocation();

    /**
     * Six optional string filters; any that is null is dropped. getAttendances reaches the api/v4
     * attendance route.
     */
    @GET("tracking/managing_attendances.json")
        //callbacks attendance
    Call<managingAttendances> getManagingAttendances(@Query("search_employee_id") String id,
                                                     @Query("week") String week,
                                                     @Query("group_id") String group,
                                                     @Query("department_id") String department,
                                                     @Query("search_date_from") String fromDate,
                                                     @Query("search_date_to") String toDate);

    /**
     * Root-anchored, no parameters.
     */
    @GET("/game/naos_games/last_month_winner.json")
        //callbacks
    Call<MonthlyWinnerResponse> getMonthlyWinner();

    /**
     * The body is a raw JsonObject, so the caller alone decides its fields.
     */
    @POST("game/multiplayer_rooms.json")
        // game multi callbacks
    Call<MultiGameResponse> getMultiQuestions(@Body final JsonObject jsonObject);

    /**
     * Reads working hours through api/v2. postMyAttandanceLog writes to the logs action route and
     * returns the same model.
     */
    @GET("api/v2/logs/working_hours")
    Single<WorkingHoursResponse> getMyAttandanceLog();

    //getMyChatGroups
    @GET("api/v1/groups.json?my_groups=true")
    Single<Response<List<ChatGroup>>> getMyChatGroups();

    /**
     * No parameters. The server identifies the employee from the request itself.
     */
    @GET("api/v3/my_information.json")
    Single<MyInformationResponse> getMyInformation();

    /**
     * Week and year are strings. getEmployeesShiftSwap and getWeekShiftEmployees take the same
     * pair under other query names and routes.
     */
    @GET("api/v4/vacation/employee_shifts.json")
    Call<MyShiftsResponse> getMyShifts(@Query("week_num") String week, @Query("year_num") String year);


    /**
     * Call twin of getCompanyResponse.
     */
    @GET("settings/company.json")
        //callbacks
    Call<NaosCompanyResponse> getNaosCompanyResponse();

    /**
     * v4 home data, distinct from the v2 home in getHome.
     */
    @GET("api/v4/home")
    Single<Home7DataModel> getNaosHomeDataResponse();



    /**
     * Same PATCH route as updateEmployeeInfo and patchEmployeePhoto. This one sends a typed
     * profile body through a Call.
     */
    @PATCH("employees/{id}.json")
    Call<UpdateProfileResponse> getNaosUpdateProfileResponseCall(@Path("id") String employeeID, @Body final UpdateProfileRequest updateProfileRequest);

    /**
     * String paging on the news route. getNewsNew reads the same route with int paging through a
     * Single.
     */
    @GET("news_items.json")
        //callbacks
    Call<NewsResultsModel> getNews(@Query("page") String page);


    /**
     * The int id fills the path. The reply parses into NewsInfoModel, not the list model.
     */
    @GET("news_items/{id}.json")
    Single<NewsInfoModel> getNewsItem(@Path("id") int id);

    /**
     * Primitive page, so it is always sent.
     */
    @GET("news_items.json")
    Single<NewsResultsModel> getNewsNew(@Query("page") int page);


    /**
     * Older details route. getNotificationItemDetails reads the v4 route with an int id.
     */
    @GET("notifications/{id}.json")
        //callbacks
    Call<MyNotificationDetailsResponse> getNotificationDetails(@Path("id") String id);

    /**
     * Used for single notification details. The int id cannot be null.
     */
    @GET("api/v4/notifications/notification/{id}.json")
    Single<PushNotificationsDetails> getNotificationItemDetails(@Path("id") int id);

    /**
     * Call-based listing. getNotifications reads the v4 equivalent.
     */
    @GET("notifications/notifications_api.json")
        //callbacks
    Call<MyNotificationResponse> getNotificationList(@Query("page") String page);

    /**
     * A null page is dropped from the query.
     */
    @GET("api/v4/notifications/notifications_api.json")
    Single<NotificationsListResponse> getNotifications(@Query("page") String page);

    /**
     * Starts the visit lifecycle: startVisit, editVisit and endVisit then act on the shared visit
     * route. The Response wrapper keeps the status.
     */
    @GET("/api/v3/tracking_visits/get_open_visit")
    Single<Response<OpenVisitResponse>> getOpenVisit(@Query("employee_id") final String employee_id);

    /**
     * Reads the opponent's state for a play id through a Call.
     */
    @GET("game/plays/{id}/get_opponent_state.json")
        //callbacks
    Call<ResultsResponse> getOpponentResult(@Path("id") String id);

    /**
     * Int id in the path; page is optional.
     */
    @GET("/api/v2/pipeline/opportunities/{id}/opportunity_visits.json")
    Single<ResponseClientVisitsModel> getOpportunitiesVisitsResponse(@Path("id") int id, @Query("page") String page);

    /**
     * Stage results for one stage come from getResultOpportunityStagesByID.
     */
    @GET("/api/v2/deff/opportunity_stages.json")
    Single<OpportunityStagesResponseModel> getOpportunityStages(@Query("filter") String filter);

    //getOutings
    @GET("community/outings.json")
    Single<Response<OutingListResponse>> getOutings(@Query("page") int page);

    /**
     * Filters pages by the category's system name. A null value drops the filter.
     */
    @GET("mobile/pages.json")
        //callbacks
    Call<CategoriesResponse> getPages(@Query("q[category_system_name_eq]") String category);

    /**
     * The status filter is fixed in the path, and Retrofit appends page after it.
     * getVacationRequests applies the same filter on the older route.
     */
    @GET("api/v4/vacation/vacation_transactions.json?subordinates=true&q[status_in]=0,4")
    Single<Response<Requests>> getPendingVacationRequests(@Query("page") int page);

    /**
     * Both values are optional strings, dropped when null.
     */
    @GET("/api/v2/pipeline/visits/planned_visits.json")
    Single<PlannedVisits> getPlannedVisits(@Query("page") String page, @Query("employee_id") String employee_id);

    /**
     * Two string path values, both required.
     */
    @GET("game/categories/{category_id}/players/{id}/last_game_score.json")
    Single<ResultsResponse> getPreviousScoreResponse(@Path("category_id") final String category_id, @Path("id") final String id);

    //getPrivateChats for individual
    @GET("api/v1/chats.json")
    Single<Response<List<UserChats>>> getPrivateChats(@Query("page") int page);

    /**
     * Root-anchored def route. getServicesGroups reads groups from api/v2/deff with a filter.
     */
    @GET("/def/services_groups.json")
    Single<ProductsServicesGroupResponse> getProductsServicesGroups();

    /**
     * Services of one group, parsed into the spinner model.
     */
    @GET("/def/services_groups/{id}/services.json")
    Single<ProductServiceSpinnerResponse> getProductsServicesGroupsResults(@Path("id") String id);


    /**
     * PATCH on a pipeline visit. The body parameter comes first, which Retrofit permits.
     */
    @PATCH("/api/v2/pipeline/visits/{id}.json")
    Call<PurpleSOutVisitResponse> getPurpleSOutVisitResponse(@Body final PurpleSOutVisitRequest sOutVisitRequest, @Path("id") final String id);

    /**
     * No-argument overload. It sends no page or search.
     */
    @GET("contractor/clients.json")
    Call<PurplevisitsClientsResponse> getPurpleVisitsClientsResponse();

    /**
     * Overload with paging and the shared client search key. Null values are dropped.
     */
    @GET("contractor/clients.json")
    Call<PurplevisitsClientsResponse> getPurpleVisitsClientsResponse(@Query("page") String page, @Query("q[phone_or_name_or_employee_first_name_or_employee_family_name_cont]") String search);


    /**
     * Observable form of getPurpleVisitsHistoryResponse on the same route and query keys.
     */
    @GET("tracking/visits.json")
    Observable<PurplevisitsHistoryResponse> getPurpleVisitsHistory(@Query("q[employee_id_eq]") String empId, @Query("page") String page);

    /**
     * Call form of the same visits history route.
     */
    @GET("tracking/visits.json")
    Call<PurplevisitsHistoryResponse> getPurpleVisitsHistoryResponse(@Query("q[employee_id_eq]") String empId, @Query("page") String page);


    /**
     * Same contacts path as getCRMContacts, but relative and without paging or search.
     */
    @GET("contractor/clients/{id}/contacts.json")
        //callbacks
    Call<PurplevisitsNewContactResponse> getPurpleVisitsNewContactResponse(@Path("id") String id);

    /**
     * Registers a visit through POST. patchPlannedVisit later sends the same request model to a
     * contractor route.
     */
    @POST("/api/v2/pipeline/visits.json")
        //callbacks
    Call<PurplevisitsRegVisitResponse> getPurpleVisitsRegVisitResponse(@Body final PurpleTrackingVisitRequest trackingVisitRequest);

    /**
     * Posts contacts for the visit id in the path. The reply is a list.
     */
    @POST("tracking/visits/{id}/client_contacts.json")
        //callbacks
    Call<List<PurplevisitsSendContactsResponse>> getPurpleVisitsSendContactsResponse(@Body final PurpleVisitsSendContactsRequest purpleVisitsSendContactsRequest,
                                                                                     @Path("id") final String id);

    /**
     * The trailing segment 1 is literal, so only the visit id varies.
     */
    @GET("tracking/visits/{id}/client_contacts/1.json")
        //callbacks
    Call<List<PurpleVisitsDetailsResponse>> getPurplevisitsDetailsResponse(@Path("id") String id);

    /**
     * Root-anchored def list with no parameters.
     */
    @GET("/api/v2/def/rate_ranges")
    Single<RatingListResponse> getRatingList();

    /**
     * Sends the referral as a POST despite the get prefix.
     */
    @POST("/hr/refer_friends.json")
    Single<ReferFriendSubmitResponse> getReferFriendSubmitResponse(@Body final ReferFriendSubmitRequest friendSubmitRequest);

    /**
     * No-argument overload returning request definitions. The overload below reads a different
     * route and model.
     */
    @GET("requests/definitions.json")
        //callbacks
    Call<ArrayList<RequestDefinitions>> getRequestTypes();

    /**
     * status and employeeId are optional strings, and page is always sent.
     */
    @GET("/api/v1/vacation_request/transactions.json")
    Call<ResponseRequestTypesModel> getRequestTypes(@Query("q[status_eq]") String status, @Query("q[employee_id_eq]") String employeeId, @Query("page") int page);
    //getResultOpportunityStages

    @GET("/api/v2/deff/opportunity_stages/{id}/opportunity_stage_results.json")
    Single<ResultOpportunityStagesResponseModel> getResultOpportunityStagesByID(@Path("id") String id, @Query("filter") String filter);

    /**
     * language_id is optional. getSalarySlipDetails takes the same key for a single slip.
     */
    @GET("/api/v3/salaries.json")
    Call<Salaries_DataBasedExpressionsModel> getSalaryDataExpression(@Query("language_id") String language_id);


    /**
     * Older salary route with no parameters.
     */
    @GET("salaries.json")
        //callbacks
    Call<SalaryResultsModel> getSalaryInfo();


    /**
     * The slip id fills the path, and language_id is dropped when null.
     */
    @GET("api/v3/salaries/{salary_slip_id}.json")
    Single<SalarySlipDetailsModel> getSalarySlipDetails(@Path("salary_slip_id") String id, @Query("language_id") String languageId);


    /**
     * Reads services of one group. Same response model as getServicesGroups.
     */
    @GET("/api/v2/deff/services_groups/{id}/services.json")
    Single<ServicesGroupsResponseModel> getServiceByID(@Path("id") String id, @Query("filter") String filter);

    /**
     * Optional filter string; null leaves it out.
     */
    @GET("/api/v2/deff/services_groups.json")
    Single<ServicesGroupsResponseModel> getServicesGroups(@Query("filter") String filter);

    /**
     * Root-anchored def route with no parameters, like getRatingList.
     */
    @GET("/api/v2/def/skill_definitions")
    Single<EvaluationSkillRespons> getSkills();


    /**
     * Call form returning FcmTokenResponse. getSubCountp is its Single twin on the same route.
     */
    @GET("employees/{emp_id}/subordinates.json")
        //callbacks
    Call<FcmTokenResponse> getSubCount(@Path("emp_id") String emp_id);

    /**
     * Single twin of getSubCount.
     */
    @GET("employees/{emp_id}/subordinates.json")
    Single<FcmTokenResponse> getSubCountp(@Path("emp_id") String emp_id);

    /**
     * String id path. getSubPageDetailsSingle uses an int id on the same route.
     */
    @GET("mobile/pages/{id}.json")
        //callbacks
    Call<Last_Sub_DetailsModel> getSubPageDetails(@Path("id") String id);

    /**
     * Same route as getSubPagesSingle, but parsed into Last_Sub_DetailsModel.
     */
    @GET("mobile/pages/{id}.json")
    Single<Last_Sub_DetailsModel> getSubPageDetailsSingle(@Path("id") int id);


    /**
     * A null parent_id drops the filter entirely.
     */
    @GET("mobile/pages.json")
        //callbacks
    Call<CategoriesResponse> getSubPages(@Query("parent_id") String subId);

    /**
     * Same route as getSubPageDetailsSingle, parsed into PagesPerCategory.
     */
    @GET("mobile/pages/{id}.json")
    Single<PagesPerCategory> getSubPagesSingle(@Path("id") int id);

    /**
     * subordinates=true and page_size=10 are fixed in the path. year and page are always sent, and
     * vacationId is dropped when null.
     */
    @GET("vacation/reports/balance.json?subordinates=true&page_size=10")
    Call<GraphVacationResponse> getSubTypeVac(@Query("year") int year,@Query("page") int page,@Query("vacation_id") String vacationId);


    /**
     * Same fixed filters as getSubTypeVac, with only int paging added.
     */
    @GET("vacation/reports/balance.json?subordinates=true&page_size=10")
    Call<SubordinateVacationResponse> getSubVacation(@Query("page") int page);


    /**
     * No parameters. postShiftSwap creates requests on this route and patchresult updates one by
     * id.
     */
    @GET("vacation/swap_shifts.json")
        //call backs shift Swipe  requests
    Call<SwapRequestsResponse> getSwapRequests();

    /**
     * Same single-segment path template as checkDomainAvailability, with the same response model.
     */
    @GET("{subDomain}")
    Call<DomainCheckResponse> getTermsAndConditions(@Path("subDomain") String subDomain);

    /**
     * The boolean is always sent. date and searchQuery are dropped when null, and the long key
     * carries free-text search.
     */
    @GET("api/v4/time_sheets")
    Single<Response<TimeSheetListResponse>> getTimeSheetList(
            @Query("my_time_sheets") boolean myTimeSheets,
            @Query("q[date_eq]") String date,
            @Query("q[project_title_or_employee_first_name_or_employee_family_name_or_def_task_name_cont]") String searchQuery,
            @Query("page") int page);

    /**
     * Root-anchored, no parameters. The reply is wrapped in Response.
     */
    @GET("/projects.json")
    Single<Response<ProjectsResponse>> getTimeSheetProjects();

    /**
     * Relative def route, no parameters.
     */
    @GET("def/tasks.json")
    Single<Response<TasksResponse>> getTimeSheetTasks();




    /**
     * Same branches route as getBranches and getLocation, parsed into BranchModel.
     */
    @GET("def/branches.json")
        //to do callbacks branches
    Call<List<BranchModel>> getTodoBranches();


    @GET("todolist/categories.json")
        //to do callbacks categories
    Call<List<TodoCategoriesResponse>> getTodoCategories();

    /**
     * Group list from the def route.
     */
    @GET("def/groups.json")
        //to do callbacks groups
    Call<List<TodoGroupsResponse>> getTodoGroups();


    /**
     * Returns raw JSON because the grouped shape is not bound to a model. Either query value may
     * be null to leave it out.
     */
    @GET("todolist/todos/group_by.json")
        //to do callbacks
    Call<JsonArray> getTodosGroupedBy(@Query("group_by") String groupBy, @Query("done") String isDone);

    /**
     * String paging. accept and decline act on one instance from this list.
     */
    @GET("training/training_instances.json")
        //training insatance
    Single<TrainingResponse> getTrainingListResponse(@Query("page") String page);

    /**
     * The training id and both paging ints are always sent.
     */
    @GET("/api/v2/training/trainings/{training_id}/materials.json")
    Call<TrainingMaterialsResponseModel> getTrainingMaterialsResponse(@Path("training_id") int trainingId,
                                                                      @Query("page") int page,
                                                                      @Query("page_size") int pageSize);
    /**
     * Posts the same request model as getGameQuestions to the api/v2 plays route.
     */
    @POST("api/v2/games/plays.json")
        //callbacks
    Call<SingleGameResponse> getTrainingQuestions(@Body final SingleGameRequest singleGameRequest);

    /**
     * Same PATCH route as getGameResult, exposed as a Single.
     */
    @PATCH("game/plays/{id}.json")
    Single<ResultsResponse> getTrainingResult(@Body final ResultsRequest resultsRequest, @Path("id") final String id);


    /**
     * A fixed status filter sits in the path, and no paging is passed.
     */
    @GET("vacation/transactions.json?q[status_in]=0,1,2")
        //callbacks
    Call<VacationTransactionsResponse> getTransactionsResponse();

    /**
     * Raw JsonObject reply, so the caller reads the fields by name.
     */
    @GET("traveling/travel_times.json")
    Call<JsonObject> getTravellingData();

    /**
     * Raw array reply, filtered by an optional employee id.
     */
    @GET("traveling/travel_times/get_number_of_days_per_country.json")
    Call<JsonArray> getTravellingGraphData(@Query("q[employee_id_eq]") String employeeId);

    /**
     * Status definitions used when editing a day through editTravellingStatuses.
     */
    @GET("def/travel_statuses.json")
    Call<List<TravelStatusClass>> getTravellingStatus();

    /**
     * The int travel id is required. page is optional.
     */
    @GET("traveling/travel_times/{id}/days_statuses.json")
        //call backs
    Call<TravelStatusesModel> getTravellingStatuses(@Path("id") int id, @Query("page") String page);

    /**
     * Paged vacancy listing, separate from getFriendsVacancies.
     */
    @GET("def/vacancies/vacancies_api.json")
    Call<Vacancy> getVacanciesListResponse(@Query("page") String page);

    /**
     * The huge page_size in the path asks for all balances in a single reply.
     */
    @GET("requests/employee_balances.json?page_size=1000000")
        //callbacks
    Call<VacationBalanceResponse> getVacationBalance();

    /**
     * No-argument overload on the older transactions route.
     */
    @GET("vacation/transactions.json")
        //callbacks
    Call<VacationExtra> getVacationExtras();

    /**
     * Overload on the api/v4 route, where a null page is dropped.
     */
    @GET("api/v4/vacation/vacation_transactions.json")
    Call<VacationExtra> getVacationExtras(@Query("page") String page);

    /**
     * The int overload puts page in the query, with a fixed status filter in the path.
     */
    @GET("vacation/transactions.json?subordinates=true&q[status_in]=1,2")
        //callbacks
    Call<Requests> getVacationHistory(@Query("page") final int page);

    /**
     * The String overload puts reqId in the path, fetching one transaction instead of a list.
     */
    @GET("vacation/transactions/{reqId}.json")
        //callbacks
    Call<VacationRequestResponse> getVacationHistory(@Path("reqId") String reqId);

    /**
     * Same fixed filter as getPendingVacationRequests on the older route.
     */
    @GET("vacation/transactions.json?subordinates=true&q[status_in]=0,4")
        //callbacks : request pending
    Call<Requests> getVacationRequests(@Query("page") int page);
    //getVacationRequestsHistory

    @GET("api/v4/vacation/vacation_transactions.json?subordinates=true&q[status_in]=1,2")
    Single<Response<Requests>> getVacationRequestsHistory(@Query("page") int page);

    /**
     * Same index_two listing as getClientsList, relative and unparameterised.
     */
    @GET("contractor/clients/index_two.json")
    Single<Response<PurplevisitsClientsResponse>> getVisitsClients();

    /**
     * All three are optional. The boxed Boolean lets is_planned be omitted when null.
     */
    @GET("/api/v3/tracking_visits/all")
    Single<Response<VisitsHistoryResponse>> getVisitsHistory(@Query("employee_id") final String employee_id,
                                                             @Query("page") final String page,
                                                             @Query("is_planned")final Boolean is_planned);


    /**
     * Primitive page, always sent.
     */
    @GET("voting/questions.json")
        //callbacks poll question
    Call<Voting> getVoting(@Query("page") int page);

    /**
     * The active filter is fixed in the path. The reply is a list wrapped in Response.
     */
    @GET("voting/votings.json?q[is_active_eq]=true")
    Single<Response<ArrayList<Voting>>> getVotingActiveQuestions();

    /**
     * Reads one voting by id. voteQuestion posts answers to it.
     */
    @GET("voting/votings/{id}.json")
    Single<Response<Voting>> getVotingQuestionResults(@Path("id") String id);

    /**
     * Both strings are optional query values.
     */
    @GET("vacation/swap_shifts/assign_employee_list.json")
        //callbacks employee list
    Call<AssignedEmployees> getWeekShiftEmployees(@Query("week_num") final String durationWeek, @Query("year_num") final String duartionYear);

    /**
     * The fully qualified name avoids a clash with the imported MyInformation
     * WorkingHoursResponse, which getMyAttandanceLog returns.
     */
    @GET("tracking/logs/working_hours.json")
        //attendances
    Call<telvoto.purplebureau_hr_system_android_frontend.models.WorkingHoursResponse> getWorkingHours();


    /**
     * The HashMap body is serialised as one field per entry. logout below posts a typed
     * LogoutRequest to a different route.
     */
    @POST("/auth/device_logout_2")
    Single<Boolean> logOut(@Body final HashMap<String, String> logoutRequest);

    /**
     * Root-anchored token route. postLoginCredentials posts the same request to the relative form
     * and parses a different model.
     */
    @POST("/auth/token.json")
    Single<AuthResponse> login(@Body final LoginRequest loginRequest);

    /**
     * Differs from logOut only in letter case, route and body type. The Response wrapper keeps the
     * status.
     */
    @POST("auth/device_logout.json")
    Single<Response<MessageResponse>> logout(@Body final LogoutRequest logoutRequest);

    /**
     * Sends a raw JsonObject to the same employee route used by the profile updates.
     */
    @PATCH("employees/{id}.json")
    Call<EmployeeDetailsResponse> patchEmployeePhoto(@Body JsonObject profilePhoto, @Path("id") String employeeID);

    /**
     * The body comes first and the approval id fills {Id}.
     */
    @PATCH("expenses/transactions/{Id}.json")
    Observable<ExpensesResponse> patchExpense(@Body final ExpensesApprovalUpdateModel expensesApprovalUpdateModel, @Path("Id") String approvalId);


    /**
     * Updates on the pipeline route, while creation in postNewOpportunity goes to the contractor
     * route.
     */
    @PATCH("/api/v2/pipeline/opportunities/{id}.json")
    Single<AddOpportunityResponseData> patchOpportunity(@Body final AddOpportunityRequestModel req, @Path("id") final String id);


    /**
     * Reuses the visit registration request model against a contractor route.
     */
    @PATCH("/contractor/visits/{id}.json")
    Single<PlannedVisitModel> patchPlannedVisit(@Body final PurpleTrackingVisitRequest visitsHistoryRequest, @Path("id") final String id);

    /**
     * Two path values surround the JsonObject body. Retrofit maps each path value by name, not by
     * position.
     */
    @PATCH("voting/questions/{id}/player_stars/{voteId}.json")
        //callbacks
    Call<VotingStarsResponse> patchStars(@Path("id") String id, @Body JsonObject jsonObject, @Path("voteId") String playerId);

    /**
     * Updates one swap request created through postShiftSwap.
     */
    @PATCH("vacation/swap_shifts/{id}.json")
        //callback : approve request
    Call<ShiftResponses> patchresult(@Body JsonObject params, @Path("id") String id);

    /**
     * Same route as accRej, and the path value fills {id}.
     */
    @PATCH("vacation/transactions/{id}.json")
        //callbacks use for accept
    Call<VacationRequestResponse> patchvacation(@Path("id") String path, @Body JsonObject params);




    /**
     * Posts to the route that getChatGroupMessages reads.
     */
    @POST("chat/group_messages.json")
        //callbacks
    Call<ChatRoomMessage> postChatRoomMessage(@Body final ChatRoomMessageObject obj);

    /**
     * Registers the device token. The reply reuses FcmTokenResponse.
     */
    @POST("settings/devices.json")
        //callbacks
    Call<FcmTokenResponse> postFcmToken(@Body final FcmTokenRequest fcmTokenRequest);




    /**
     * Posts to the route that getIndividualMessages reads.
     */
    @POST("chat/messages.json")
        //callbacks
    Call<ChatRoomMessage> postIndividualMessages(@Body ChatRoomIndMessageRequest req);


    /**
     * Relative twin of login, parsed into LoginResponse instead of AuthResponse.
     */
    @POST("auth/token.json")
    Single<LoginResponse> postLoginCredentials(@Body final LoginRequest loginRequest);

    /**
     * Writes an attendance action. The reply shares its model with getMyAttandanceLog.
     */
    @POST("api/v2/logs/action")
        //attendance
    Single<WorkingHoursResponse> postMyAttandanceLog(@Body final TrackingLogRequest trackingLogRequest);

    /**
     * The game id fills the path, and the raw JsonObject carries the answers.
     */
    @POST("/game/naos_games/{id}/naos_game_answers.json")
        //callbacks
    Call<NaosAnswerResponse> postNaosAnswers(@Path("id") String id, @Body JsonObject jsonObject);

    /**
     * Creates through the contractor route. Later edits use patchOpportunity.
     */
    @POST("/contractor/opportunities.json")
    Single<AddOpportunityResponseData> postNewOpportunity(@Body final AddOpportunityRequestModel req);


    /**
     * Typed request and response for sending a notification.
     */
    @POST("notifications.json")
    Call<SendNotificationResponse> postNotification(@Body SendNotificationRequest request);

    /**
     * The raw JsonObject body must hold every field the swap needs.
     */
    @POST("vacation/swap_shifts.json")
        //callback : request send
    Call<ShiftResponses> postShiftSwap(@Body JsonObject params);

    /**
     * Creates stars for a question. patchStars updates one by its second id.
     */
    @POST("voting/questions/{id}/player_stars.json")
        //callbacks stars \postStars
    Call<VotingStarsResponse> postStars(@Path("id") String id, @Body JsonObject jsonObject);


    /**
     * No body. Call<Void> discards the reply.
     */
    @POST("game/plays/{id}/surrender.json")
        //callbacks
    Call<Void> postSurrender(@Path("id") String path);

    /**
     * Creates a vacation transaction from a raw JsonObject. Updates go through patchvacation.
     */
    @POST("vacation/transactions.json")
        //callbacks : leaves
    Call<VacationRequestResponse> postvacation(@Body JsonObject params);

    /**
     * No body is sent. The int id picks the group message.
     */
    @POST("chat/report/group_message/{id}.json")
    Call<JsonObject> reportChatGroupMessages(@Path("id") int id);

    /**
     * Same pattern for an individual message.
     */
    @POST("chat/report/message/{id}.json")
    Call<JsonObject> reportChatIndMessage(@Path("id") int id);

    /**
     * Same pattern for a public message.
     */
    @POST("chat/report/public_message/{id}.json")
    Call<JsonObject> repostChatPubMessage(@Path("id") int id);


    /**
     * No body. The id selects the HR request on the server.
     */
    @POST("hr/requests/{id}/send.json")
    Single<MessageResponse> sendHrRequestEmail(@Path("id") String id);

    /**
     * Typed answers posted to player_choices through a Call.
     */
    @POST("game/player_choices.json")
        //callbacks
    Call<AnswerResponse> setAnswersQuestions(@Body AnswersRequest answersRequest);

    /**
     * A GET that starts a task on the v5 route. endTaskTimeSheet closes it.
     */
    @GET("api/v5/time_sheets/{id}/start_new_task")
    Single<Response<TimeSheetItemResponse>> startTaskTimeSheet(@Path("id") String id);

    /**
     * Opens a visit. The map entries form the body, as in editVisit.
     */
    @POST("/api/v3/tracking_visits/visit")
    Single<Response<OpenVisitResponse>> startVisit(@Body final Map<String, String> visitCardId);

    /**
     * The question id fills the path. The raw JsonObject reply is wrapped in Response.
     */
    @POST("api/v4/voting/{question_id}/create_answers.json")
    Single<Response<JsonObject>> submitVoteAnswers(@Path("question_id") String questionId, @Body final VotingAnswerRequest updateProfileRequest);


    /**
     * Single form of the employee PATCH used by getNaosUpdateProfileResponseCall.
     */
    @PATCH("employees/{id}.json")
    Single<UpdateProfileResponse> updateEmployeeInfo(@Path("id") String employeeId, @Body final UpdateProfileRequest updateProfileRequest);

    /**
     * Same api/v2 route as changeEmployeePassword, sending a profile body instead.
     */
    @PATCH("api/v2/employees/{employee_id}")
    Single<Response<UpdateProfileResponse>> updateEmployeeSetting(@Path("employee_id") String employeeId, @Body final UpdateProfileRequest updateProfileRequest);

    /*Update Employee Feel Sick*/
    @PATCH("/employees/{employee_id}/is_sick.json")
    Single<Response<FeelSickResponse>> updateFeelSick(@Path("employee_id") String employeeID, @Body final FeelSickRequest body);



    /**
     * The body comes first and the id second. Retrofit matches each by its annotation.
     */
    @PATCH("calendar/employees/{id}.json")
        //to Do callback to update
    Call<CalendarObject> updateMeetingToMyCalendar(@Body final CalendarEmployeeModel obj,@Path("id") final String id);

    /**
     * Same body model as addTodo, plus the id that turns it into an update.
     */
    @PATCH("todolist/todos/{id}.json")
        //to Do callback to update
    Call<TodoModel> updateTodo(@Body final TodolistTodo obj, @Path("id") final String id);

    /**
     * The nested HashMap becomes a nested JSON object, one inner map per outer key.
     */
    @POST("community/outings/{id}/answers_histories.json")
    Single<Response<OutingResponse>> voteOuting(@Path("id") String id, @Body HashMap<String, HashMap<String, String>> ratings);

    /**
     * Posts answers to the voting that getVotingQuestionResults reads.
     */
    @POST("voting/votings/{id}/voting_answers.json")
    Single<Response<VotingPostResponse>> voteQuestion(@Path("id") String id, @Body VotingAnswers votingAnswers);
}
