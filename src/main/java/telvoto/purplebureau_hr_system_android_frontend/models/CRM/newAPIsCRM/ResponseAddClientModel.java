package telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply to adding or editing a client: {"messages": ["..."]}. Error bodies (4xx) carry the same shape, the
 * messages then being the validation errors.
 */
public class ResponseAddClientModel implements Serializable {

    private static final long serialVersionUID = 1L;
    @Expose
    @SerializedName("messages")
    private List<String> messages = null;

    public List<String> getMessages() {
        return messages;
    }
}
