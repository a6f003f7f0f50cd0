/*
 * Network-backed implementation of the evaluations data source. Every method delegates to the API
 * service captured at construction and returns the Single it gives, with no mapping or caching.
 * The listing flag and page, the item id and the create request all pass straight through.
 * FakeEvaluationRepository implements the same interface, so code typed against
 * EvaluationsDataProvider can use either one without change.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories.evaluations;

import io.reactivex.Single;

import telvoto.purplebureau_hr_system_android_frontend.models.BaseResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.Evaluation.EvaluationEmployees;
import telvoto.purplebureau_hr_system_android_frontend.models.Evaluation.EvaluationItemResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.Evaluation.EvaluationListResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.Evaluation.EvaluationRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.Evaluation.EvaluationSkillRespons;
import telvoto.purplebureau_hr_system_android_frontend.models.Evaluation.RatingListResponse;
import telvoto.purplebureau_hr_system_android_frontend.webservices.APIProvider;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

public class EvaluationRepository implements EvaluationsDataProvider{

    /**
     * Taken once in the constructor, so every call on this instance goes through that same service
     * object.
     */
    private ServicesInterface servicesInterface;

    public EvaluationRepository(){
        servicesInterface = APIProvider.getApiService();
    }

    @Override
    public Single<EvaluationListResponse> getEvaluations(boolean for_me, int page) {
        return servicesInterface.getEvaluations(for_me, page);
    }

    @Override
    public Single<EvaluationItemResponse> getEvaluation(Long id){
        return servicesInterface.getEvaluationItem(id);
    }

    @Override
    public Single<EvaluationEmployees> getEmployeesEvaluation() {
        return servicesInterface.getEmployeesEvaluation();
    }

    @Override
    public Single<EvaluationSkillRespons> getSkills() {
        return servicesInterface.getSkills();
    }

    /**
     * The interface method name differs from the service method it maps to, getRatingList.
     */
    @Override
    public Single<RatingListResponse> getRatingdefinitions() {
        return servicesInterface.getRatingList();
    }

    @Override
    public Single<BaseResponse> createEvaluation(EvaluationRequest evaluationRequest) {
        return servicesInterface.createEvaluation(evaluationRequest);
    }
}
