/*
 * Implements the evaluations data source with fixed in-memory data instead of network calls. Five
 * of its methods build new response objects on every call and wrap them in Single.just, so a
 * subscriber gets the value at once and never an error. Lists are filled by adding one object
 * several times, so all entries in a list are the same instance and a change to one shows at every
 * position. Arguments are never read, and no state is shared between calls or methods.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories.evaluations;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.models.BaseResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.Evaluation.EvaluationEmployees;
import telvoto.purplebureau_hr_system_android_frontend.models.Evaluation.EvaluationItemResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.Evaluation.EvaluationListResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.Evaluation.EvaluationRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.Evaluation.EvaluationSkillRespons;
import telvoto.purplebureau_hr_system_android_frontend.models.Evaluation.Rating;
import telvoto.purplebureau_hr_system_android_frontend.models.Evaluation.RatingListResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.Evaluation.RatingResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.Evaluation.Skill;
import telvoto.purplebureau_hr_system_android_frontend.models.Evaluation.SkillResponse;

public class FakeEvaluationRepository implements EvaluationsDataProvider {
    @Override
    public Single<EvaluationListResponse> getEvaluations(boolean for_me, int page) {
        EvaluationListResponse evaluationListResponse = new EvaluationListResponse();
        EvaluationListResponse.EvaluationItem evaluationItem  = new EvaluationListResponse.EvaluationItem();
        EvaluationListResponse.Attributes attributes = new EvaluationListResponse.Attributes();
        // The flat employee fields here and the nested Employee object set below hold different
        // strings, for example employee1 versus employeeName, so a screen reading one or the other
        // shows different text.
        attributes.setSkill("skill");
        attributes.setEmployee("employee1");
        attributes.setComment("comment1");
        attributes.setEmployeeImg("employeeImg1");
        attributes.setEmployeeJob("job");
        attributes.setEvaluationDate("evaluationDate");
        attributes.setEvaluator("evaluator");
        attributes.setEvaluatorJob("evaluatorJob");
        attributes.setKeepItForMe(false);
        EvaluationListResponse.Employee employee = new EvaluationListResponse.Employee();
        employee.setImg("image");
        employee.setJob("job");
        employee.setName("employeeName");
        attributes.setEmployee_obj(employee);
        // The grade number is fractional, 5.5, so code reading it as a float sees a non-integer
        // value.
        EvaluationListResponse.Grade grade = new EvaluationListResponse.Grade();
        grade.setGradeNumber(5.5f);
        grade.setName("gradName1");
        attributes.setGrade(grade);
        evaluationItem.setAttributes(attributes);
        evaluationItem.setType("type1");
        evaluationItem.setId(1L);
        // Ten references to the one EvaluationItem, all with id 1, so anything keyed by id sees
        // the same entry ten times.
        List<EvaluationListResponse.EvaluationItem> list = new ArrayList<>();
        list.add(evaluationItem);
        list.add(evaluationItem);
        list.add(evaluationItem);
        list.add(evaluationItem);
        list.add(evaluationItem);
        list.add(evaluationItem);
        list.add(evaluationItem);
        list.add(evaluationItem);
        list.add(evaluationItem);
        list.add(evaluationItem);
        evaluationListResponse.setData(list);
        return Single.just(evaluationListResponse);
    }

    @Override
    public Single<EvaluationEmployees> getEmployeesEvaluation() {
        EvaluationEmployees employees = new EvaluationEmployees();
        // All ten entries below are the same Data object, so they share id 123 and the same
        // employee_id, name, image and job strings.
        ArrayList<EvaluationEmployees.Data> data = new ArrayList<>();
        EvaluationEmployees.Data data1 = new EvaluationEmployees.Data();
        data1.setEmployee_id("employees ID");
        data1.setImage("employees Img");
        data1.setFull_name("employees full name");
        data1.setJob_job("employees job");
        data1.setId(123L);
        data.add(data1);
        data.add(data1);
        data.add(data1);
        data.add(data1);
        data.add(data1);
        data.add(data1);
        data.add(data1);
        data.add(data1);
        data.add(data1);
        data.add(data1);
        employees.setEmployees(data);
        return Single.just(employees);
    }

    @Override
    public Single<EvaluationSkillRespons> getSkills() {
        EvaluationSkillRespons skillRespons = new EvaluationSkillRespons();
        ArrayList<SkillResponse> skills = new ArrayList<>();
        // Five references to one suggestion with id 123 and account id 456; this list is then
        // attached to the single Skill below.
        ArrayList<EvaluationListResponse.Suggestion> suggestions = new ArrayList<>();
        EvaluationListResponse.Suggestion suggestion = new EvaluationListResponse.Suggestion();
        suggestion.setDescription("description");
        suggestion.setName("suggestion name");
        suggestion.setId(123L);
        suggestion.setAccountId(456L);
        suggestions.add(suggestion);
        suggestions.add(suggestion);
        suggestions.add(suggestion);
        suggestions.add(suggestion);
        suggestions.add(suggestion);
        SkillResponse skillResponse = new SkillResponse();
        Skill skill = new Skill();
        skill.setName("skill name");
        skill.setSuggestions(suggestions);
        // The skill response id is a string, 15, while suggestion ids are numbers.
        skillResponse.setId("15");
        skillResponse.setType("skill type");
        skillResponse.setSkill(skill);
        // Five references to the same SkillResponse, so every skill in the list shares one Skill
        // and one suggestions list of five.
        skills.add(skillResponse);
        skills.add(skillResponse);
        skills.add(skillResponse);
        skills.add(skillResponse);
        skills.add(skillResponse);
        skillRespons.setSkills(skills);
        return Single.just(skillRespons);
    }

    @Override
    public Single<RatingListResponse> getRatingdefinitions() {
        RatingListResponse ratingListResponse = new RatingListResponse();
        ArrayList<RatingResponse> list = new ArrayList<>();
        RatingResponse ratingResponse = new RatingResponse();
        ratingResponse.setId("rating id");
        ratingResponse.setType("rating type");
        Rating rating = new Rating();
        // Each rating spans 2 to 5 with id 258; the list below holds four references to this one
        // RatingResponse, so every entry carries the same range.
        rating.setRange_from(2);
        rating.setRang_to(5);
        rating.setName("rang name");
        rating.setRang_id(258L);
        ratingResponse.setRating(rating);
        list.add(ratingResponse);
        list.add(ratingResponse);
        list.add(ratingResponse);
        list.add(ratingResponse);
        ratingListResponse.setRatingResponses(list);
        return Single.just(ratingListResponse);
    }

    @Override
    public Single<BaseResponse> createEvaluation(EvaluationRequest evaluationRequest) {
        // Reports success for any request, null included, because the argument is never read.
        BaseResponse baseResponse = new BaseResponse();
        baseResponse.setMessage("success message");
        baseResponse.setSuccess(true);
        return Single.just(baseResponse);
    }

    @Override
    public Single<EvaluationItemResponse> getEvaluation(Long id) {
        return null;
    }
}
