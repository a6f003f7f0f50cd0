/*
 * Contract for evaluation data, implemented by both the network and the fake repositories. It
 * covers listing a page of evaluations, fetching one by id, reading employees, skills and rating
 * definitions, and submitting a new evaluation. Every method returns an RxJava Single, so results
 * and errors reach the subscriber asynchronously.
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

public interface EvaluationsDataProvider {
    /**
     * The flag comes first, then the page number; implementations keep this order when calling on.
     */
    Single<EvaluationListResponse> getEvaluations(boolean for_me, int page);

    Single<EvaluationEmployees> getEmployeesEvaluation();

    Single<EvaluationSkillRespons> getSkills();

    Single<RatingListResponse> getRatingdefinitions();

    Single<BaseResponse> createEvaluation(EvaluationRequest evaluationRequest);

    /**
     * Takes a boxed Long, so a null id compiles; its handling is left to each implementation.
     */
    Single<EvaluationItemResponse> getEvaluation(Long id);
}
