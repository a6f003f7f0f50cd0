package telvoto.purplebureau_hr_system_android_frontend.models.home7_models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One home tile of api/v4/home: either an app feature (is_feature, feature_id) or a mobile page
 * category (mobile_category_id, name, icon_file_name).
 */
public class HomePage {

    @SerializedName("is_feature")
    @Expose
    private boolean isFeature;

    @SerializedName("feature_id")
    @Expose
    private int featureId;

    @SerializedName("mobile_category_id")
    @Expose
    private int mobileCategoryId;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Full URL of the category icon.
     */
    @SerializedName("icon_file_name")
    @Expose
    private String iconFileName;

    public boolean getIsFeature() {
        return isFeature;
    }

    public int getFeatureId() {
        return featureId;
    }

    public int getMobileCategoryId() {
        return mobileCategoryId;
    }

    public String getName() {
        return name;
    }

    public String getIconFileName() {
        return iconFileName;
    }
}
