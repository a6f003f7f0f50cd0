/*
 * Lists training categories as expandable sections of subcategories through
 * SectionedExpandableLayoutHelper, and opens TrainingSubCategorySectionsActivity when a
 * subcategory is tapped. onCreate hands the bound recycler and the categoriesList field to
 * getTrainingModuleCategoriesList, which adds one section per category. Only item clicks navigate;
 * section clicks do nothing.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.training_module.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.activities.training_module.SectionedExpandableLayoutHelper;
import telvoto.purplebureau_hr_system_android_frontend.activities.training_module.adapters.SectionedExpandableGridAdapter;
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.models.trainingModuleModels.ModuleCategoryModel;
import telvoto.purplebureau_hr_system_android_frontend.models.trainingModuleModels.ModuleSubCategoryModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;

public class TrainingModuleCategoriesActivity extends BSActivity implements
        SectionedExpandableGridAdapter.ItemClickListener {

    @BindView(R.id.module_categories_recycler)
    RecyclerView moduleCategoriesRecycler;

    /**
     * Starts empty and is the list onCreate passes to the section builder.
     */
    ArrayList<ModuleCategoryModel> categoriesList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Training Module");
        getTrainingModuleCategoriesList(moduleCategoriesRecycler, categoriesList);
    }

    /**
     * Adds one section per category, in list order, titled with the category name. The cast
     * requires getSubCategories to return an ArrayList at runtime; any other List type throws
     * ClassCastException. notifyDataSetChanged runs after each added section.
     */
    private void getTrainingModuleCategoriesList(RecyclerView moduleCategoriesRecycler, List<ModuleCategoryModel> categoriesList) {
        SectionedExpandableLayoutHelper sectionedExpandableLayoutHelper = new SectionedExpandableLayoutHelper(this, moduleCategoriesRecycler, this, 2);
        for (int i = 0; i < categoriesList.size(); i++) {
            sectionedExpandableLayoutHelper.addSection(categoriesList.get(i).getCategoryName(), (ArrayList<ModuleSubCategoryModel>) (categoriesList.get(i).getSubCategories()));
            sectionedExpandableLayoutHelper.notifyDataSetChanged();
        }
    }

    @Override
    public void itemClicked(ModuleSubCategoryModel item) {

        Intent trainingSubCategoryIntent = new Intent(this, TrainingSubCategorySectionsActivity.class);
        trainingSubCategoryIntent.putExtra("TrainingModuleCategoryImg", item.getImage());
        trainingSubCategoryIntent.putExtra("TrainingModuleCategoryName", item.getName());
        // The id is sent as a String, so the receiving screen has to read it with a string getter
        // rather than getInt.
        trainingSubCategoryIntent.putExtra("TrainingModuleCategoryId", String.valueOf(item.getId()));
        startActivity(trainingSubCategoryIntent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_training_module_categories;
    }

    /**
     * This screen gives the base activity no view model, no lifecycle owner and no error callback.
     */
    @Override
    public BaseViewModel getViewModel() {
        return null;
    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        return null;
    }

    @Override
    public ErrorCallBack getErrorCallBack() {
        return null;
    }

    /**
     * Section taps are ignored; only subcategory items open a new screen.
     */
    @Override
    public void itemClicked(ModuleCategoryModel section) {

    }

}
