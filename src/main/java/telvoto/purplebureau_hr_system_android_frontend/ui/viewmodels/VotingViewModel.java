/*
 * Loads voting questions, submits answers and fetches results through VotingRepository, and
 * publishes each outcome in LiveData that the UI observes. Every request subscribes on the io
 * scheduler and reports on the main thread; subscribeOn moves the upstream work even though it is
 * placed after observeOn. postVote reads the question id from votingMutableLiveData, so
 * getActiveQuestion must have delivered a question first. Both answer paths report success through
 * isPostMutableLiveData and failure through errorPostMutableLiveData.
 */
package telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels;

import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.PurpleSingleObserver;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.VotingRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.voting.Voting;
import telvoto.purplebureau_hr_system_android_frontend.models.voting.VotingAnswerRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.voting.VotingAnswers;
import telvoto.purplebureau_hr_system_android_frontend.models.voting.VotingPostResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.voting.VotingRequest;

import retrofit2.Response;

public class VotingViewModel  extends BaseViewModel {
    /**
     * The repository and all holders are created inline with each instance, so this class needs no
     * constructor.
     */
    VotingRepository votingRepository = new VotingRepository();
    /**
     * Holds the question chosen by getActiveQuestion; postVote reads its id.
     */
    MutableLiveData<Voting> votingMutableLiveData = new MutableLiveData<>();
    /**
     * Shared by postVote and submitVoteAnswers; in this class the string half of the pair is
     * always empty.
     */
    MutableLiveData<Pair<String, Boolean>> isPostMutableLiveData = new MutableLiveData<>();
    MutableLiveData<Voting> votingResultMutableLiveData = new MutableLiveData<>();
    MutableLiveData<Throwable> errorPostMutableLiveData = new MutableLiveData<>();

    public void getActiveQuestion() {
        votingRepository.getActiveQuestions()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new PurpleSingleObserver<Response<ArrayList<Voting>>>(this) {
                    @Override
                    public void onSuccess(Response<ArrayList<Voting>> response) {
                        super.onSuccess(response);
                        if (!response.isSuccessful()) return;
                        // Picks the first question, in list order, whose is_active is true. For
                        // example, [inactive, active A, active B] posts A. If none is active,
                        // nothing is posted and the previous value stays.
                        for (Voting voting : response.body()) {
                            if (voting.getIs_active()) {
                                votingMutableLiveData.postValue(voting);
                                break;
                            }
                        }
                    }
                });
    }

    public void postVote(String answer) {
        VotingAnswers votingAnswerRequest = new VotingAnswers();
        // Builds the nested request: the VotingRequest inside VotingAnswers carries the answer,
        // the employee id from Settings and the question id.
        votingAnswerRequest.setVoting_voting_answer(new VotingRequest());
        votingAnswerRequest.getVoting_voting_answer().setAnswer(answer);
        votingAnswerRequest.getVoting_voting_answer().setEmployee_id(Settings.getEmployeeId());
        // getValue returns null until a question has been dispatched, so this line depends on
        // getActiveQuestion having completed.
        votingAnswerRequest.getVoting_voting_answer().setVoting_voting_id(votingMutableLiveData.getValue().getId());
        // The same question id is passed to the repository separately, alongside the body that
        // already contains it.
        votingRepository.voteQuestion(votingMutableLiveData.getValue().getId(), votingAnswerRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new PurpleSingleObserver<Response<VotingPostResponse>>(this) {
                    @Override
                    public void onSuccess(Response<VotingPostResponse> votingPostResponse) {
                        super.onSuccess(votingPostResponse);
                        if (!votingPostResponse.isSuccessful()) return;
                        isPostMutableLiveData.postValue(new Pair<>("", true));
                    }

                    // Overrides onError without calling super, so a failure reaches only
                    // errorPostMutableLiveData and onRetrieveDataFinish.
                    @Override
                    public void onError(Throwable throwable) {
                        errorPostMutableLiveData.setValue(throwable);
                        VotingViewModel.this.onRetrieveDataFinish();
                    }
                });
    }
    /**
     * Submits a ready-made answer request for the id given, without reading votingMutableLiveData.
     */
    public void submitVoteAnswers(String id, VotingAnswerRequest votingAnswerRequest) {
        votingRepository.submitVoteAnswers(id, votingAnswerRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new PurpleSingleObserver<Response<JsonObject>>(this) {
                    @Override
                    public void onSuccess(Response<JsonObject> response) {
                        super.onSuccess(response);
                        if (!response.isSuccessful()) return;
                        isPostMutableLiveData.postValue(new Pair<>("", true));
                        // The raw JSON body is logged only after success has been posted.
                        Log.d("VotingViewModel", "onSuccess: " + response.body());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        errorPostMutableLiveData.setValue(throwable);
                        VotingViewModel.this.onRetrieveDataFinish();
                        Log.d("VotingViewModel", "onError: " + throwable.getMessage());
                    }
                });
    }

    public void getVotingResult(String votingQuestionId) {
        votingRepository.getVotingQuestionResults(votingQuestionId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new PurpleSingleObserver<Response<Voting>>(this) {
                    @Override
                    public void onSuccess(Response<Voting> votingResponse) {
                        super.onSuccess(votingResponse);
                        if (!votingResponse.isSuccessful()) return;
                        // Results go to their own holder, so showing them does not replace the
                        // question that postVote reads.
                        votingResultMutableLiveData.postValue(votingResponse.body());
                    }
                });
    }


    /**
     * The getters expose the holders themselves, so callers can both observe them and write to
     * them.
     */
    public MutableLiveData<Voting> getVotingMutableLiveData() {
        return votingMutableLiveData;
    }

    public MutableLiveData<Pair<String, Boolean>> getIsPostMutableLiveData() {
        return isPostMutableLiveData;
    }

    public MutableLiveData<Voting> getVotingResultMutableLiveData() {
        return votingResultMutableLiveData;
    }

    public MutableLiveData<Throwable> getErrorPostMutableLiveData() {
        return errorPostMutableLiveData;
    }
}
