/*
 * Loads chat contacts for a page and userName, and the user's private chats by page, through a
 * service taken from APIProvider when the repository is created. Results stay wrapped in Response,
 * so non-2xx replies arrive through onSuccess.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import io.reactivex.Single;

import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.models.chat.UserChatContacts;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.UserChats;
import telvoto.purplebureau_hr_system_android_frontend.webservices.APIProvider;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Response;

public class PrivateChatsRepository {

    private ServicesInterface servicesInterface = APIProvider.getApiService();

    public Single<Response<UserChatContacts>>getAllChatContacts(int page, String userName){
        return servicesInterface.geAllChatContacts(page,userName);
    }

    public Single<Response<List<UserChats>>> getPrivateChats(int page) {
        return servicesInterface.getPrivateChats(page);
    }

}
