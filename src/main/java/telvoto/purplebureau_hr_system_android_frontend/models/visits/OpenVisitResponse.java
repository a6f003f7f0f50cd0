/*
 * Gson model whose "data" key holds one OpenVisitDataResponse; being Serializable lets Java
 * serialization write it, which also needs that nested object to be serializable or null.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.visits;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OpenVisitResponse implements Serializable {

    @SerializedName("data")
    @Expose
    private OpenVisitDataResponse openVisitDataResponse;

    public OpenVisitDataResponse getOpenVisitDataResponse() {
        return openVisitDataResponse;
    }

    public void setOpenVisitDataResponse(OpenVisitDataResponse openVisitDataResponse) {
        this.openVisitDataResponse = openVisitDataResponse;
    }


}
