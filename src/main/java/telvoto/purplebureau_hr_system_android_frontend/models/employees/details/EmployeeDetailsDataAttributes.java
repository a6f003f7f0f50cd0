/*
 * Groups the two permission objects found under an employee details "attributes" object: the edit
 * flags and the show flags, each null when its key is absent.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.employees.details;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EmployeeDetailsDataAttributes implements Serializable {

    /**
     * The hyphenated key must match the server's exactly, or Gson leaves this field null.
     */
    @SerializedName("edit-access-keys")
    private EditAccessKeys editAccessKeys;

    @SerializedName("show-access-keys")
    private ShowAccessKeys showAccessKeys;

    public EditAccessKeys getEditAccessKeys() {
        return editAccessKeys;
    }

    public void setEditAccessKeys(EditAccessKeys editAccessKeys) {
        this.editAccessKeys = editAccessKeys;
    }

    public ShowAccessKeys getShowAccessKeys() {
        return showAccessKeys;
    }

    public void setShowAccessKeys(ShowAccessKeys showAccessKeys) {
        this.showAccessKeys = showAccessKeys;
    }
}
