/*
 * Exposes the voting endpoints as RxJava Singles of Retrofit Responses: active questions, casting
 * a vote, results and answer submission. All of them share one ServicesInterface, obtained from
 * APIProvider when the repository is built.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import com.google.gson.JsonObject;

import io.reactivex.Single;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.models.voting.Voting;
import telvoto.purplebureau_hr_system_android_frontend.models.voting.VotingAnswerRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.voting.VotingAnswers;
import telvoto.purplebureau_hr_system_android_frontend.models.voting.VotingPostResponse;
import telvoto.purplebureau_hr_system_android_frontend.webservices.APIProvider;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Response;

public class VotingRepository {
    /**
     * The field is public, so callers can read it or replace the service that every method here
     * uses.
     */
    public ServicesInterface servicesInterface = APIProvider.getApiService();


    public Single<Response<ArrayList<Voting>>> getActiveQuestions() {
        return servicesInterface.getVotingActiveQuestions();
    }

    public Single<Response<VotingPostResponse>> voteQuestion(String token, VotingAnswers map) {
        return servicesInterface.voteQuestion(token, map);
    }

    public Single<Response<Voting>> getVotingQuestionResults(String token) {
        return servicesInterface.getVotingQuestionResults(token);
    }
    /**
     * Returns a raw Gson JsonObject rather than a typed model, so callers must read its fields by
     * name.
     */
    public Single<Response<JsonObject>> submitVoteAnswers(String token, VotingAnswerRequest votingAnswerRequest) {
        return servicesInterface.submitVoteAnswers(token, votingAnswerRequest);
    }

}
