package telvoto.purplebureau_hr_system_android_frontend.models.trainingModuleModels;

/**
 * One sub category tile of a training module category: its id, name and image URL.
 */
public class ModuleSubCategoryModel {

    private String id;
    private String name;
    private String image;

    public ModuleSubCategoryModel(String id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
