package telvoto.purplebureau_hr_system_android_frontend.models.trainingModuleModels;

/**
 * One section of a training module sub category, listed by its title.
 */
public class ModuleSubCategorySectionsModel {

    private final String id;
    private final String title;

    public ModuleSubCategorySectionsModel(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
