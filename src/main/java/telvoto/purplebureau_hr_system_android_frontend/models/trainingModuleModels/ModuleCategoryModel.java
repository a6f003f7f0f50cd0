package telvoto.purplebureau_hr_system_android_frontend.models.trainingModuleModels;

import java.util.ArrayList;
import java.util.List;

/**
 * A section header of the training module grid: the category name, whether its sub categories are
 * shown, and the sub categories themselves (an ArrayList, as the grid helper casts it).
 */
public class ModuleCategoryModel {

    public boolean isExpanded = true;
    private final String categoryName;
    private final List<ModuleSubCategoryModel> subCategories = new ArrayList<>();

    public ModuleCategoryModel(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<ModuleSubCategoryModel> getSubCategories() {
        return subCategories;
    }
}
