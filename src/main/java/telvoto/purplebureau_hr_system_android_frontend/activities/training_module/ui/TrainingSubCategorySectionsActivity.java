/*
 * Shows one training sub category and lists its trainings as sections. onCreate reads the category
 * extras, fills the header image and name, and starts loadSections, which fetches the first page
 * of training categories on an IO thread and hands it to showSections on the main thread.
 * showSections keeps only the trainings of categories whose id equals the extra id, refills the
 * list the adapter shares, and toggles the no-data text. A tapped section opens
 * MultiTrainingModulesActivity with the training and category, and onDestroy disposes the pending
 * request.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.training_module.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.training_module.adapters.ModuleSubCategorySectionsAdapter;
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.training_modules.CategoriesTrainingRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.trainingModuleModels.CategoriesTrainingsModel;
import telvoto.purplebureau_hr_system_android_frontend.models.trainingModuleModels.Datum;
import telvoto.purplebureau_hr_system_android_frontend.models.trainingModuleModels.ModuleSubCategorySectionsModel;
import telvoto.purplebureau_hr_system_android_frontend.models.trainingModuleModels.Training;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;

/**
 * One training module sub category: its image and name, and its sections, which are the trainings
 * of the training-materials category with the same id. Tapping a section starts that training's
 * lesson slides. Extras: TrainingModuleCategoryImg, TrainingModuleCategoryName and
 * TrainingModuleCategoryId (a String).
 */
public class TrainingSubCategorySectionsActivity extends BSActivity implements ModuleSubCategorySectionsAdapter.SectionActions {

    /**
     * Categories are read in one page of this size, enough to find the one asked for.
     */
    private static final int PAGE_SIZE = 100;

    /**
     * The adapter holds this same list, so showSections clears and refills it in place and then
     * notifies the adapter.
     */
    private final ArrayList<ModuleSubCategorySectionsModel> sections = new ArrayList<>();
    private ModuleSubCategorySectionsAdapter adapter;
    private String categoryId;
    private String categoryName;
    private TextView txtNoData;
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept as a String and later matched with equals against each category id; if the extra is
        // missing, nothing matches and the no-data text appears.
        categoryId = getIntent().getStringExtra("TrainingModuleCategoryId");
        categoryName = getIntent().getStringExtra("TrainingModuleCategoryName");
        String categoryImage = getIntent().getStringExtra("TrainingModuleCategoryImg");

        // A missing name gives an empty title rather than null.
        setTitle(categoryName == null ? "" : categoryName);

        ImageView imgCategory = findViewById(R.id.IM_sub_category);
        TextView txtCategoryName = findViewById(R.id.TV_sub_category_name);
        txtNoData = findViewById(R.id.TV_no_sections);
        RecyclerView recyclerView = findViewById(R.id.RC_sections);

        txtCategoryName.setText(categoryName);
        Settings.getInstance(this)
                .load(categoryImage)
                .placeholder(R.drawable.anon)
                .error(R.drawable.anon)
                .into(imgCategory);

        adapter = new ModuleSubCategorySectionsAdapter(sections, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        loadSections();
    }

    private void loadSections() {
        // Hidden while the request runs; showSections or the error handler decides whether to show
        // it again.
        txtNoData.setVisibility(View.GONE);
        // The request runs on Schedulers.io and its result is observed on the main thread, because
        // both handlers change views.
        disposable = new CategoriesTrainingRepository()
                .getCategoriesTrainingsModelSingle(1, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showSections, throwable -> {
                    // On failure the toast asks the user to check the connection, and the no-data
                    // text stays visible in place of the list.
                    Toast.makeText(this, Settings.getLocal("training", LabelKeys.training_check_internet, getString(R.string.Check_Your_Internet)), Toast.LENGTH_LONG).show();
                    txtNoData.setVisibility(View.VISIBLE);
                });
    }

    private void showSections(CategoriesTrainingsModel model) {
        // Cleared first so a retry does not add the sections a second time.
        sections.clear();
        if (model != null && model.getData() != null) {
            for (Datum datum : model.getData()) {
                // Every category whose id matches contributes its trainings, so two matching
                // entries would list both sets in turn.
                if (datum.getId() != null && datum.getId().equals(categoryId) && datum.getAttributes() != null) {
                    for (Training training : datum.getAttributes().getTrainings()) {
                        // The training id is stored as text; onSectionClick parses it back, so 42
                        // becomes "42" and then 42 again.
                        sections.add(new ModuleSubCategorySectionsModel(String.valueOf(training.getId()), training.getName()));
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
        txtNoData.setVisibility(sections.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSectionClick(ModuleSubCategorySectionsModel section) {
        Intent intent = new Intent(this, MultiTrainingModulesActivity.class);
        // MultiTrainingModulesActivity receives the training id as an int extra, while the
        // category id stays a String.
        intent.putExtra("training_id", Integer.parseInt(section.getId()));
        intent.putExtra("training_title", section.getTitle());
        intent.putExtra("category_title", categoryName);
        intent.putExtra("category_id", categoryId);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the subscription stops showSections or the error toast from running after the
        // activity is gone.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_training_sub_category_sections;
    }

    /**
     * No view model is used; the data comes straight from CategoriesTrainingRepository.
     */
    @Override
    public BaseViewModel getViewModel() {
        return null;
    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        return this;
    }

    @Override
    public ErrorCallBack getErrorCallBack() {
        // A retry runs the whole load again and rebuilds the list from scratch.
        return this::loadSections;
    }
}
