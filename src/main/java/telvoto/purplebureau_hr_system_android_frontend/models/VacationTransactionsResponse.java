/*
 * Gson model holding a list of vacation transaction items under "data" plus a meta object, with a
 * multi-line toString.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VacationTransactionsResponse {

    public static final String TAG = "VacationTransactionsResponse";

    @SerializedName("meta")
    @Expose
    private oldMeta meta ;

    /**
     * Starts as an empty list, so the toString loop works when the JSON leaves out "data"; an
     * explicit JSON null still replaces it with null.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = new ArrayList<Datum>();

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public oldMeta getMeta() {
        return meta;
    }

    public void setMeta(oldMeta meta) {
        this.meta = meta;
    }

    @Override
    public String toString() {
        // Writes each item on its own line and then meta, so meta must be non-null because its
        // toString is called directly.
        StringBuilder sb = new StringBuilder();
        String nl = System.getProperty("line.separator");
        sb.append(" data: [" + nl);
        for (int i = 0; i < data.size(); i++) {
            sb.append(data.get(i).toString() + nl);
        }

        sb.append(meta.toString() + nl);
        sb.append("}");
        return sb.toString();
    }
}
