/*
 * Lists outings by page and records a vote on one outing. Both use the service that BaseRepository
 * sets up from the context given to the constructor.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.content.Context;

import io.reactivex.Single;

import java.util.HashMap;

import telvoto.purplebureau_hr_system_android_frontend.models.Outing.OutingListResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.Outing.OutingResponse;

import retrofit2.Response;

public class OutingRepository extends BaseRepository {

    public OutingRepository(Context context) {
        super(context);
    }

    public Single<Response<OutingListResponse>> getOutings(int page) {
        return servicesInterface.getOutings(page);
    }

    public Single<Response<OutingResponse>> voteOuting(String outingId, String answer) {
        // For answer "yes" the body becomes {"community_answers_history":{"answer":"yes"}}, sent
        // with outingId as a separate argument.
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("answer",answer);
        HashMap<String,HashMap<String,String>> mainMap = new HashMap<>();
        mainMap.put("community_answers_history",hashMap);
        return servicesInterface.voteOuting(outingId,mainMap);
    }
}
