/*
 * Drives the visit screens: each public action builds its input, runs the matching
 * VisitsRepository call off the main thread, and delivers the outcome on the main thread into a
 * MutableLiveData that the UI reads through the getters. A successful HTTP response posts its
 * body, or the visit id for deletes; an unsuccessful one returns early and posts nothing. Failures
 * of ending, starting, deleting and editing are also published through dedicated error LiveData,
 * carrying the Throwable and, for end and delete, the input that failed. Every holder, including
 * the inherited loading and errorMessage, is created in the constructor, so observers can attach
 * before any request is made.
 */
package telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.PurpleSingleObserver;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.VisitsRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.BaseResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.PurplevisitsClientsResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.visits.OpenVisitResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.visits.VisitRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.visits.VisitsHistoryResponse;

import retrofit2.Response;

public class VisitViewModel extends BaseViewModel {

    /**
     * Created in the constructor, so each view model instance has its own repository.
     */
    VisitsRepository visitsRepository;
    /**
     * Past visits and planned visits are kept in separate holders; getVisitsHistory chooses one by
     * its isPlanned flag.
     */
    private MutableLiveData<VisitsHistoryResponse> visitsHistoryResponseMutableLiveData;
    private MutableLiveData<OpenVisitResponse> openVisitResponseMutableLiveData;
    private MutableLiveData<PurplevisitsClientsResponse> clientsResponseMutableLiveData;
    private MutableLiveData<OpenVisitResponse> startVisitResponseMutableLiveData;
    private MutableLiveData<OpenVisitResponse> endVisitResponseMutableLiveData;
    private MutableLiveData<VisitsHistoryResponse> plannedVisitsHistoryResponseMutableLiveData;
    private MutableLiveData<OpenVisitResponse> editOpenVisitResponseMutableLiveData;
    /**
     * Pairs the failure with the visit id so an observer can tell which deletion failed.
     */
    private MutableLiveData<Pair<Throwable, Long>> deleteErrorMutableLiveData;
    /**
     * Keeps the failed VisitRequest beside its error, in the exact form the endVisit(VisitRequest)
     * overload accepts.
     */
    private MutableLiveData<Pair<Throwable, VisitRequest>> endErrorMutableLiveData;
    /**
     * The three tab flags are only exposed through getters; no method in this class writes them.
     */
    private MutableLiveData<Boolean> tabOne ;
    private MutableLiveData<Boolean> tabTwo ;
    private MutableLiveData<Boolean> tabThree;
    /**
     * Holds the deleted visit's id paired with true, and is posted only after a successful delete.
     */
    private MutableLiveData<Pair<Long, Boolean>> deleteMutableLiveData;
    private MutableLiveData<Throwable> editErrorMutableLiveData;
    private MutableLiveData<Throwable> startErrorMutableLiveData;


    public VisitViewModel() {
        // The inherited holders from BaseViewModel are created here, so they are non-null before
        // any request starts.
        this.loading = new MutableLiveData<>();
        this.errorMessage = new MutableLiveData<>();
        visitsHistoryResponseMutableLiveData = new MutableLiveData<>();
        openVisitResponseMutableLiveData = new MutableLiveData<>();
        clientsResponseMutableLiveData = new MutableLiveData<>();
        startVisitResponseMutableLiveData = new MutableLiveData<>();
        endVisitResponseMutableLiveData = new MutableLiveData<>();
        plannedVisitsHistoryResponseMutableLiveData = new MutableLiveData<>();
        editOpenVisitResponseMutableLiveData = new MutableLiveData<>();
        deleteErrorMutableLiveData = new MutableLiveData<>();
        endErrorMutableLiveData = new MutableLiveData<>();
        tabOne  = new MutableLiveData();
        tabTwo  = new MutableLiveData();
        tabThree = new MutableLiveData();
        deleteMutableLiveData = new MutableLiveData<>();
        endErrorMutableLiveData = new MutableLiveData<>();
        editErrorMutableLiveData = new MutableLiveData<>();
        startErrorMutableLiveData = new MutableLiveData<>();


        visitsRepository = new VisitsRepository();
    }

    public void getVisitsHistory(String employeeId, String date, boolean isPlanned) {
        // This call subscribes on a new thread for each request rather than the io pool the other
        // requests use; the results still arrive on the main thread.
        visitsRepository.getVisitsHistory(employeeId, date, isPlanned)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PurpleSingleObserver<Response<VisitsHistoryResponse>>(this, true) {
                    @Override
                    public void onSuccess(Response<VisitsHistoryResponse> visitsHistoryResponse) {
                        super.onSuccess(visitsHistoryResponse);
                        // A non-successful response stops here, so neither history holder changes
                        // and this override does not call onRetrieveDataFinish.
                        if (!visitsHistoryResponse.isSuccessful()) return;
                        // For example, isPlanned true sends the body to the planned-history holder
                        // and false sends it to the regular one.
                        if (isPlanned) {
                            plannedVisitsHistoryResponseMutableLiveData.postValue(visitsHistoryResponse.body());
                        } else {
                            visitsHistoryResponseMutableLiveData.postValue(visitsHistoryResponse.body());
                        }
                        VisitViewModel.this.onRetrieveDataFinish();
                    }

                });
    }

    public void getOpenVisit(String employeeId) {
        visitsRepository.getOpenVisit(employeeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PurpleSingleObserver<Response<OpenVisitResponse>>(this) {
                    @Override
                    public void onSuccess(Response<OpenVisitResponse> openVisitResponse) {
                        super.onSuccess(openVisitResponse);
                        // Only a successful response posts its body; otherwise the open-visit
                        // holder keeps its previous value.
                        if (!openVisitResponse.isSuccessful()) return;
                        openVisitResponseMutableLiveData.postValue(openVisitResponse.body());
                    }
                });
    }

    public void endVisit(Long clientId, double posLat, double posLng, String notes, Long visitId, List<Long> contacts) {
        // Packs the arguments into a new VisitRequest; the contacts list is stored as the same
        // reference the caller passed.
        VisitRequest request = new VisitRequest();
        request.client_id = clientId;
        request.notes = notes;
        request.pos_lat = posLat;
        request.pos_lng = posLng;
        request.visit_id = visitId;
        request.contacts = contacts;
        visitsRepository.endVisit(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PurpleSingleObserver<Response<OpenVisitResponse>>(this) {
                    @Override
                    public void onSuccess(Response<OpenVisitResponse> openVisitResponse) {
                        super.onSuccess(openVisitResponse);
                        if (!openVisitResponse.isSuccessful()) return;
                        endVisitResponseMutableLiveData.postValue(openVisitResponse.body());
                    }

                    // Overrides onError without calling super, so on failure only the error pair
                    // and onRetrieveDataFinish below run.
                    @Override
                    public void onError(Throwable throwable) {
                        // setValue is allowed because observeOn puts this callback on the main
                        // thread; the pair keeps the built request so an observer can send it
                        // again.
                        endErrorMutableLiveData.setValue(new Pair<>(throwable, request));
                        VisitViewModel.this.onRetrieveDataFinish();
                    }
                });
    }

    /**
     * Sends a request that was already built, such as the one carried by endErrorMutableLiveData.
     */
    public void endVisit(VisitRequest request) {
        visitsRepository.endVisit(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PurpleSingleObserver<Response<OpenVisitResponse>>(this) {
                    @Override
                    public void onSuccess(Response<OpenVisitResponse> openVisitResponse) {
                        super.onSuccess(openVisitResponse);
                        if (!openVisitResponse.isSuccessful()) return;
                        endVisitResponseMutableLiveData.postValue(openVisitResponse.body());
                        // Unlike the other overload, the success path here also calls
                        // onRetrieveDataFinish.
                        VisitViewModel.this.onRetrieveDataFinish();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // onRetrieveDataError runs first and the pair is still published, so both
                        // the shared error path and the end-error observers see the same failure.
                        VisitViewModel.this.onRetrieveDataError(throwable);
                        endErrorMutableLiveData.setValue(new Pair<>(throwable, request));
                    }
                });
    }

    public void getClients() {
        visitsRepository.getVisitClients()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PurpleSingleObserver<Response<PurplevisitsClientsResponse>>(this) {
                    @Override
                    public void onSuccess(Response<PurplevisitsClientsResponse> purplevisitsClientsResponse) {
                        super.onSuccess(purplevisitsClientsResponse);
                        // On an unsuccessful response the client list holder is left unchanged.
                        if (!purplevisitsClientsResponse.isSuccessful()) return;
                        clientsResponseMutableLiveData.postValue(purplevisitsClientsResponse.body());
                    }
                });
    }

    public void startVisit(String employeeId, String clientId, double lat, double lng) {
        // Every value is sent as a string; the coordinates are turned into text by concatenation,
        // for example lat 30.5 becomes "30.5".
        HashMap body = new HashMap<>();
        body.put("employee_id", employeeId);
        body.put("pos_lat", lat + "");
        body.put("pos_lng", lng + "");
        body.put("client_id", clientId);
        visitsRepository.startVisit(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PurpleSingleObserver<Response<OpenVisitResponse>>(this) {
                    @Override
                    public void onSuccess(Response<OpenVisitResponse> openVisitResponse) {
                        super.onSuccess(openVisitResponse);
                        if (!openVisitResponse.isSuccessful()) return;
                        startVisitResponseMutableLiveData.postValue(openVisitResponse.body());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // postValue hands the error to the main thread later; if several errors
                        // are posted before it runs, observers receive only the last one.
                        VisitViewModel.this.onRetrieveDataFinish();
                        startErrorMutableLiveData.postValue(throwable);
                    }
                });
    }

    public void deleteVisit(Long visitId) {
        visitsRepository.deleteVisit(visitId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PurpleSingleObserver<Response<BaseResponse>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse> baseResponse) {
                        super.onSuccess(baseResponse);
                        if (!baseResponse.isSuccessful()) return;
                        // The id is posted with true so observers know which visit to remove.
                        deleteMutableLiveData.postValue(new Pair<>(visitId, true));
                        VisitViewModel.this.onRetrieveDataFinish();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        VisitViewModel.this.onRetrieveDataFinish();
                        // onRetrieveDataFinish runs first, and then the error is delivered with
                        // the visit id it belongs to.
                        deleteErrorMutableLiveData.setValue(new Pair<>(throwable, visitId));
                    }
                });
    }

    public void editVisit(Long clientId, Long visitId, String notes, String startDate, String endDate) {
        HashMap body = new HashMap<>();
        // A null clientId or visitId becomes the text "null" through concatenation and
        // String.valueOf, not a missing entry.
        body.put("client_id", clientId + "");
        body.put("tracking_visit_id", String.valueOf(visitId));
        body.put("notes", notes);
        // The planned dates are passed on unchanged, in whatever format the caller supplies.
        body.put("planned_start_date", startDate);
        body.put("planned_end_date", endDate);
        visitsRepository.editVisit(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PurpleSingleObserver<Response<OpenVisitResponse>>(this) {
                    @Override
                    public void onSuccess(Response<OpenVisitResponse> openVisitResponse) {
                        super.onSuccess(openVisitResponse);
                        if (!openVisitResponse.isSuccessful()) return;
                        editOpenVisitResponseMutableLiveData.postValue(openVisitResponse.body());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        VisitViewModel.this.onRetrieveDataFinish();
                        // The error goes to its own holder so edit failures stay apart from start
                        // and end failures.
                        editErrorMutableLiveData.setValue(throwable);
                    }
                });
    }

    /**
     * These getters return the holders themselves, so callers can both observe them and write to
     * them.
     */
    public MutableLiveData<Pair<Throwable, Long>> getDeleteErrorMutableLiveData() {
        return deleteErrorMutableLiveData;
    }

    public MutableLiveData<Throwable> getStartErrorMutableLiveData() {
        return startErrorMutableLiveData;
    }

    public MutableLiveData<Pair<Throwable, VisitRequest>> getEndErrorMutableLiveData() {
        return endErrorMutableLiveData;
    }

    public MutableLiveData<VisitsHistoryResponse> getVisitsHistoryResponseMutableLiveData() {
        return visitsHistoryResponseMutableLiveData;
    }

    public MutableLiveData<OpenVisitResponse> getOpenVisitResponseMutableLiveData() {
        return openVisitResponseMutableLiveData;
    }

    public MutableLiveData<PurplevisitsClientsResponse> getClientsResponseMutableLiveData() {
        return clientsResponseMutableLiveData;
    }

    public MutableLiveData<OpenVisitResponse> getStartVisitResponseMutableLiveData() {
        return startVisitResponseMutableLiveData;
    }

    public MutableLiveData<OpenVisitResponse> getEndVisitResponseMutableLiveData() {
        return endVisitResponseMutableLiveData;
    }

    public MutableLiveData<VisitsHistoryResponse> getPlannedVisitsHistoryResponseMutableLiveData() {
        return plannedVisitsHistoryResponseMutableLiveData;
    }

    public MutableLiveData<Boolean> getTabOne() {
        return tabOne;
    }

    public MutableLiveData<Boolean> getTabTwo() {
        return tabTwo;
    }

    public MutableLiveData<Boolean> getTabThree() {
        return tabThree;
    }

    public MutableLiveData<Pair<Long, Boolean>> getDeleteMutableLiveData() {
        return deleteMutableLiveData;
    }

    public MutableLiveData<OpenVisitResponse> getEditOpenVisitResponseMutableLiveData() {
        return editOpenVisitResponseMutableLiveData;
    }

    public MutableLiveData<Throwable> getEditErrorMutableLiveData() {
        return editErrorMutableLiveData;
    }
}
