/*
 * Serves hard-coded HR data through the same MyHrDataProvider contract as the network repository,
 * so callers can run without the API. Each call builds new objects and wraps them in Single.just,
 * so a subscriber receives the value immediately and the error path is never taken. The response
 * holds three identical categories, and each category holds three identical requests.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories.my_hr;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.models.EnhancedAPIBase.MessageResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.MyHR.Attributes;
import telvoto.purplebureau_hr_system_android_frontend.models.MyHR.HrRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.MyHR.MyHrResponse;

public class FakeMyHrRepository implements MyHrDataProvider {
    @Override
    public Single<MyHrResponse> getMyHrCategoriesResponseAndRequests(int pageNumber) {
        // pageNumber is ignored, so every page yields the same three categories.
        MyHrResponse myHrResponse = new MyHrResponse();
        List<MyHrResponse.Data> dataL = new ArrayList<>();
        List<HrRequest> hrRequests = new ArrayList<>();
        HrRequest hrRequest = new HrRequest();
        MyHrResponse.Data data = new MyHrResponse.Data();
        data.setId("data id");
        data.setType("data type");
        Attributes attributes = new Attributes();
        attributes.setName("attributes name");
        attributes.setCreatedAt("creation time");
        attributes.setUpdatedAt("update time");

        hrRequest.setAccountId(222);
        hrRequest.setId("request id");
        hrRequest.setMessage("request message");
        hrRequest.setSubject("request subject");
        hrRequest.setCreatorId(14);
        hrRequest.setAutoSendEmail(true);
        hrRequest.setAutoEmployeeName(true);
        hrRequest.setAutoNationalId(true);
        hrRequest.setAutoMobileNumber(true);
        hrRequest.setAutoEmployeeId(true);
        hrRequest.setCustomHrEmail("hr email");

        // The same HrRequest instance is added three times, so the list holds three references to
        // one object and changing one entry changes all of them.
        hrRequests.add(hrRequest);
        hrRequests.add(hrRequest);
        hrRequests.add(hrRequest);

        attributes.setHrRequests(hrRequests);

        data.setAttributes(attributes);

        // This list likewise holds three references to one Data object, and they all share the
        // single request list above.
        dataL.add(data);
        dataL.add(data);
        dataL.add(data);

        myHrResponse.setData(dataL);
        return Single.just(myHrResponse);
    }

    @Override
    public Single<MessageResponse> sendHrRequestEmail(String requestID) {
        // requestID is ignored, and the reply always carries the same message.
        MessageResponse messageResponse = new MessageResponse();
        messageResponse.setMessage("response message");
        return Single.just(messageResponse);
    }
}
