/*
 * Loads evaluation data and submits new evaluations through a data provider that is either the
 * real or the fake evaluation repository, chosen once in the constructor. Each load method builds
 * a Single from whichever repository is present, runs it on processScheduler, delivers on
 * androidScheduler and publishes the result into its own MutableLiveData for the screen to
 * observe. The skill, rating and create calls also have their own error LiveData. getRatingList
 * must have delivered its list before getRating is used, and an employee and a skill must be
 * selected through the setters before createEvaluation.
 */
package telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.PurpleSingleObserver;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.SingleObserver;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.evaluations.EvaluationRepository;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.evaluations.EvaluationsDataProvider;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.evaluations.FakeEvaluationRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.BaseResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.Evaluation.EvaluationEmployees;
import telvoto.purplebureau_hr_system_android_frontend.models.Evaluation.EvaluationItemResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.Evaluation.EvaluationListResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.Evaluation.EvaluationRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.Evaluation.EvaluationSkillRespons;
import telvoto.purplebureau_hr_system_android_frontend.models.Evaluation.Rating;
import telvoto.purplebureau_hr_system_android_frontend.models.Evaluation.RatingListResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.Evaluation.RatingResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.Evaluation.SkillResponse;

public class EvaluationViewModel extends BaseViewModel {

    /**
     * Used only for the constructor's type check; the request methods here call the typed
     * repository fields below instead.
     */
    EvaluationsDataProvider evaluationsDataProvider;


     /**
      * Both schedulers come from the constructor, so callers choose where the repository work runs
      * and where results are delivered.
      */
     Scheduler androidScheduler;
     Scheduler processScheduler;
     MutableLiveData<ArrayList<EvaluationListResponse.EvaluationItem>> evaluations;
     /**
      * Set to true when the evaluation list comes back null or empty, in which case evaluations is
      * left unchanged.
      */
     MutableLiveData<Boolean> noEvaluations;
     MutableLiveData<ArrayList<EvaluationEmployees.Data>> employeesMutableLiveData;
     MutableLiveData<ArrayList<SkillResponse>> skillsMutableLiveData;
     MutableLiveData<ArrayList<RatingResponse>> ratingListMutableLiveData;
     MutableLiveData<Boolean> addBooleanMutableLiveData;
     MutableLiveData<EvaluationListResponse.EvaluationItem> evaluationItemMutableLiveData;
     MutableLiveData<Throwable> errorSkillsMutableLiveData;
     MutableLiveData<Throwable> errorRatingsMutableLiveData;
     MutableLiveData<Throwable> errorAddMutableLiveData;
     /**
      * After construction exactly one of this and evaluationRepository is non-null; every request
      * method checks evaluationRepository first and falls back to this one.
      */
     FakeEvaluationRepository fakeEvaluationRepository;


     EvaluationRepository evaluationRepository;
     /**
      * Chosen by the screen through the setters; createEvaluation reads both selections, so each
      * must be set before it runs.
      */
     EvaluationEmployees.Data selected_employee;
     SkillResponse selected_skill;

    public EvaluationViewModel(EvaluationsDataProvider evaluationsDataProvider, Scheduler androidScheduler, Scheduler processScheduler) {
        this.evaluationsDataProvider = evaluationsDataProvider;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
        this.evaluations = new MutableLiveData<>();
        this.noEvaluations = new MutableLiveData<>();
        this.employeesMutableLiveData = new MutableLiveData<>();
        this.skillsMutableLiveData = new MutableLiveData<>();
        this.ratingListMutableLiveData = new MutableLiveData<>();
        this.addBooleanMutableLiveData = new MutableLiveData<>();
        this.evaluationItemMutableLiveData = new MutableLiveData<>();
        this.errorSkillsMutableLiveData = new MutableLiveData<>();
        this.errorRatingsMutableLiveData = new MutableLiveData<>();
        this.errorAddMutableLiveData = new MutableLiveData<>();
        // A provider that is not an EvaluationRepository is cast to FakeEvaluationRepository, so a
        // provider of any other type throws ClassCastException here.
        if (evaluationsDataProvider instanceof EvaluationRepository)
            evaluationRepository = (EvaluationRepository) evaluationsDataProvider;
        else
            fakeEvaluationRepository = (FakeEvaluationRepository) evaluationsDataProvider;
    }

    public void getEvaluations(boolean for_me, int page) {
        Single<EvaluationListResponse> eval = (evaluationRepository != null) ?
                evaluationRepository.getEvaluations(for_me, page) : fakeEvaluationRepository.getEvaluations(for_me, page);
        // subscribeOn moves the repository call onto processScheduler wherever it sits in the
        // chain, while observeOn makes onSuccess run on androidScheduler.
        eval.observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(new PurpleSingleObserver<EvaluationListResponse>(this) {
                    @Override
                    public void onSuccess(EvaluationListResponse evaluationListResponse) {
                        // The base observer's onSuccess runs before anything is posted.
                        super.onSuccess(evaluationListResponse);
                        // A null or empty list goes to noEvaluations instead; a non-empty one must
                        // be an ArrayList at runtime for this cast to succeed.
                        if (evaluationListResponse.getData() != null && evaluationListResponse.getData().size() > 0)
                            evaluations.postValue((ArrayList<EvaluationListResponse.EvaluationItem>) evaluationListResponse.getData());
                        else
                            noEvaluations.postValue(true);
                    }
                });
    }

    public void getEmployeesEvaluation() {
        Single<EvaluationEmployees> eval = (evaluationRepository != null) ?
                evaluationRepository.getEmployeesEvaluation() :
                fakeEvaluationRepository.getEmployeesEvaluation();
        eval.observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(new PurpleSingleObserver<EvaluationEmployees>(this) {
                    @Override
                    public void onSuccess(EvaluationEmployees evaluationEmployees) {
                        super.onSuccess(evaluationEmployees);
                        // With no employees nothing is posted, so observers keep the previous list
                        // and get no signal.
                        if (evaluationEmployees.getEmployees() != null && evaluationEmployees.getEmployees().size() > 0) {
                            employeesMutableLiveData.postValue(evaluationEmployees.getEmployees());
                        }
                    }
                });
    }

    public void getSkills() {
        Single<EvaluationSkillRespons> skills = (evaluationRepository != null) ?
                evaluationRepository.getSkills() :
                fakeEvaluationRepository.getSkills();
        skills.observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(new SingleObserver<EvaluationSkillRespons>(this) {
                    @Override
                    public void onSuccess(EvaluationSkillRespons response) {
                        super.onSuccess(response);
                        skillsMutableLiveData.postValue(response.getSkills());
                    }

                    // This override does not call super.onError, so it ends the loading state
                    // itself through onRetrieveDataFinish after publishing the error.
                    @Override
                    public void onError(Throwable e) {
                        errorSkillsMutableLiveData.setValue(e);
                        onRetrieveDataFinish();
                    }
                });
    }

    public void getRatingList() {
        Single<RatingListResponse> ratingListSingle = (evaluationRepository != null) ?
                evaluationRepository.getRatingdefinitions() :
                fakeEvaluationRepository.getRatingdefinitions();
        ratingListSingle.observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(new PurpleSingleObserver<RatingListResponse>(this) {
                    @Override
                    public void onSuccess(RatingListResponse ratingListResponse) {
                        super.onSuccess(ratingListResponse);
                        // getRating later reads this list; postValue applies it on the main thread
                        // afterwards, so getValue sees the new list only once that has happened.
                        ratingListMutableLiveData.postValue(ratingListResponse.getRatingResponses());
                    }

                    // Same pattern as getSkills: the error gets its own LiveData and the loading
                    // state is closed here because the base onError is replaced.
                    @Override
                    public void onError(Throwable e) {
                        errorRatingsMutableLiveData.setValue(e);
                        onRetrieveDataFinish();
                    }
                });
    }

    /**
     * Maps a grade on a 0 to 5 scale to the first rating definition whose inclusive percentage
     * range contains it, or returns null when none does. It reads the list loaded by
     * getRatingList, which must already be set.
     */
    public Rating getRating(float grade) {
        ArrayList<RatingResponse> rating_list = ratingListMutableLiveData.getValue();
        // The int cast truncates toward zero: a grade of 2.5 gives 0.5 times 100, so 50; a grade
        // of 0 gives 0.
        int grade_percent = (int) ((grade / 5) * 100);
        for (RatingResponse rating : rating_list) {
            // Both bounds are inclusive and the list is scanned in order, so where two ranges
            // share a bound such as 50, the earlier definition wins.
            if (grade_percent >= rating.getRating().getRange_from() && grade_percent <= rating.getRating().getRang_to()) {
                return rating.getRating();
            }
        }
        return null;
    }

    /**
     * The employee_id argument is stored as the evaluator, while the evaluated employee and the
     * skill come from selected_employee and selected_skill; if either was never set, these lines
     * throw NullPointerException.
     */
    public void createEvaluation(Long employee_id, float rating, ArrayList<Long> suggestions_ids, String comment, boolean keep_it) {
        EvaluationRequest evaluationRequest = new EvaluationRequest();
        evaluationRequest.getData().setEmployee_id(this.selected_employee.getId());
        evaluationRequest.getData().setComment(comment);
        evaluationRequest.getData().setEvaluator_id(employee_id);
        evaluationRequest.getData().setGrade_number(rating);
        evaluationRequest.getData().setKeep_it_for_me(keep_it);
        evaluationRequest.getData().setSkill_id(Integer.valueOf(this.selected_skill.getId()));
        evaluationRequest.getData().setSuggestion_ids(suggestions_ids);
        Single<BaseResponse> createEvaluationSingle = (evaluationRepository != null) ?
                evaluationRepository.createEvaluation(evaluationRequest) :
                fakeEvaluationRepository.createEvaluation(evaluationRequest);
        createEvaluationSingle.observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(new SingleObserver<BaseResponse>(this) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        super.onSuccess(response);
                        // A response that arrives but reports isSuccess false posts nothing,
                        // neither to addBooleanMutableLiveData nor to errorAddMutableLiveData.
                        if (response.isSuccess()) {
                            addBooleanMutableLiveData.postValue(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorAddMutableLiveData.setValue(e);
                        onRetrieveDataFinish();
                    }
                });
    }

    /**
     * Fetches one evaluation by id and publishes its data item; with no onError override, failures
     * are left to SingleObserver's own handling.
     */
    public void getEvaluationItem(Long id) {
        Single<EvaluationItemResponse> itemSingle = (evaluationRepository != null) ?
                evaluationRepository.getEvaluation(id) :
                fakeEvaluationRepository.getEvaluation(id);
        // subscribeOn and observeOn appear in the opposite order to the other methods, but the
        // threads are the same: work on processScheduler, results on androidScheduler.
        itemSingle.subscribeOn(processScheduler)
                .observeOn(androidScheduler)
                .subscribe(new SingleObserver<EvaluationItemResponse>(this) {
                    @Override
                    public void onSuccess(EvaluationItemResponse response) {
                        super.onSuccess(response);
                        evaluationItemMutableLiveData.postValue(response.getData());
                    }
                });
    }

    public MutableLiveData<ArrayList<EvaluationListResponse.EvaluationItem>> getEvaluations() {
        return evaluations;
    }

    public MutableLiveData<ArrayList<EvaluationEmployees.Data>> getEmployeesMutableLiveData() {
        return employeesMutableLiveData;
    }

    public MutableLiveData<ArrayList<SkillResponse>> getSkillsMutableLiveData() {
        return skillsMutableLiveData;
    }

    public SkillResponse getSelected_skill() {
        return selected_skill;
    }

    public void setSelected_skill(SkillResponse selected_skill) {
        this.selected_skill = selected_skill;
    }

    public EvaluationEmployees.Data getSelected_employee() {
        return selected_employee;
    }

    public void setSelected_employee(EvaluationEmployees.Data selected_employee) {
        this.selected_employee = selected_employee;
    }

    public MutableLiveData<Boolean> getAddBooleanMutableLiveData() {
        return addBooleanMutableLiveData;
    }

    public MutableLiveData<EvaluationListResponse.EvaluationItem> getEvaluationItemMutableLiveData() {
        return evaluationItemMutableLiveData;
    }

    public MutableLiveData<Throwable> getErrorSkillsMutableLiveData() {
        return errorSkillsMutableLiveData;
    }

    public MutableLiveData<Throwable> getErrorRatingsMutableLiveData() {
        return errorRatingsMutableLiveData;
    }

    public MutableLiveData<Throwable> getErrorAddMutableLiveData() {
        return errorAddMutableLiveData;
    }
}
