package telvoto.purplebureau_hr_system_android_frontend.models.CRM.CrmClient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Old clients list, {"data": [...]}. The repositories only keep a field of this type; the current screens read
 * PipelineClientResponseModel instead.
 */
public class CrmClient implements Serializable {

    private static final long serialVersionUID = 1L;
    @Expose
    @SerializedName("data")
    private List<Datum> data = null;
}
