/*
 * Lists training categories with their trainings, fetched ten categories per page as the list
 * scrolls, and lets the user filter categories by title. The observer in settingObservers merges
 * each later page into the categories already shown and flattens every category's trainings into
 * one list for CategoriesTrainingsAdapter. It marks the last page when a response comes back
 * short. Each response also rebuilds the search list and its text watcher, which swap between the
 * search results and the main list as text is typed. Picking a result narrows the main list, while
 * pull to refresh and the keyboard search action restart from page 1.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.training_module.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.training_module.adapters.CategoriesTrainingsAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.training_module.adapters.SearchedCategoriesListAdapter;
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.PaginationListener;
import telvoto.purplebureau_hr_system_android_frontend.models.trainingModuleModels.Datum;
import telvoto.purplebureau_hr_system_android_frontend.models.trainingModuleModels.Training;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.training_modules.CategoriesTrainingViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;

/**
 * Implements the search list's click listener so that picking a category narrows the main list.
 */
public class CategoriesTrainingsActivity extends BSActivity<CategoriesTrainingViewModel> implements SearchedCategoriesListAdapter.OnClickListener {
    /**
     * Filled by CategoriesTrainingsActivity_ViewBinding, which writes these fields directly, so
     * they cannot be private.
     */
    @BindView(R.id.training_materials_items)
    RecyclerView categoriesTrainingItems;
    @BindView(R.id.rc_categories)
    RecyclerView rc_categories;
    @BindView(R.id.training_materials_sr_layout)
    SwipeRefreshLayout training_materials_sr_layout;
    @BindView(R.id.training_materials_et_search)
    EditText training_materials_et_search;
    @BindView(R.id.training_materials_ic_search)
    ImageView training_materials_ic_search;
    /**
     * Text written back into the search box by onClickSearch. Pull to refresh sets it to empty
     * first.
     */
    private String searchWord;
    /**
     * Kept so the previous watcher can be removed before a new one is added. Without this, every
     * response would stack another watcher on the search box.
     */
    private TextWatcher searchTextWatcher;
    /**
     * Categories gathered across all pages loaded so far. A later page is appended after these.
     */
    private List<Datum> shownCategories;

    CategoriesTrainingsAdapter categoriesTrainingsAdapter;
    /**
     * Trainings of every shown category in one list, rebuilt on each response and restored when
     * the search text is cleared.
     */
    private ArrayList<Training> trainingArrayList;
    /**
     * Categories requested per page, and also the threshold for detecting the last page.
     */
    private final int pageSize = 10;

    SearchedCategoriesListAdapter categoriesListAdapter;
    /**
     * Categories whose titles match the current search text; the search icon's click handler acts
     * only when it is non-empty.
     */
    ArrayList<Datum> filter_list;
    /**
     * Categories picked from the search list. It is only added to here, so each pick adds to what
     * the adapter receives as categories.
     */
    ArrayList<Datum> selectedFilterList = new ArrayList<>();

    @Override
    public CategoriesTrainingViewModel getViewModel() {
        viewModel = new ViewModelProvider(this).get(CategoriesTrainingViewModel.class);
        return viewModel;
    }

    @Override
    public ErrorCallBack getErrorCallBack() {
        // Retrying after an error repeats the categories request with the same page size.
        return () -> viewModel.getCategoriesTrainings(pageSize);
    }

    @Override
    protected void onShowKeyboard() {
        // The search results list is visible only while the keyboard is open.
        rc_categories.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onHideKeyboard() {
        rc_categories.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(Settings.getLocal(LabelKeys.training_materials,"Training Materials"));
        training_materials_et_search.setHint(Settings.getLocal(LabelKeys.search,"Search"));

        // The layout manager comes from the layout. requireNonNull fails at once if none is set,
        // because the pagination listener needs it.
        LinearLayoutManager layoutManager =
                (LinearLayoutManager) Objects.requireNonNull(categoriesTrainingItems.getLayoutManager());

        categoriesTrainingItems.addOnScrollListener(new PaginationListener(layoutManager) {
            @Override
            protected void loadMoreItems() {
                // Set before the request so further scrolling does not trigger another page; the
                // observer clears it when the response arrives.
                isLoading = true;
                // Advances the page, for example from 1 to 2, before fetching, so the observer
                // treats the response as a later page.
                viewModel.getPage().setValue(viewModel.getPage().getValue()+1);
                viewModel.getCategoriesTrainings(pageSize);
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });

        // A refresh clears the search word and restarts from page 1 through onClickSearch.
        training_materials_sr_layout.setOnRefreshListener(() -> {
            searchWord = "";
            onClickSearch();
        });

        // Fetches the first page when the activity is created.
        viewModel.getCategoriesTrainings(pageSize);

        training_materials_et_search.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action starts a search. Other actions return false so
            // their default handling runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchWord = training_materials_et_search.getText().toString();
                onClickSearch();
                return true;
            }
            return false;
        });
    }

    /**
     * Rebuilt after every response so the search list and filter use the latest merged categories.
     */
    private void showSearchedCategoriesList() {
        filter_list = new ArrayList<>();
        List<Datum> data = viewModel.getCategoriesTrainingsMutableLiveData().getValue().getData();
        // The search list starts out showing every loaded category.
        categoriesListAdapter = new SearchedCategoriesListAdapter(data, this);
        rc_categories.setLayoutManager(new LinearLayoutManager(this));
        rc_categories.setAdapter(categoriesListAdapter);

        training_materials_et_search.setHint(Settings.getLocal(LabelKeys.search,"Search"));
        if (searchTextWatcher != null) {
            training_materials_et_search.removeTextChangedListener(searchTextWatcher);
        }
        searchTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Switches the icon to a close icon as soon as the text starts to change.
                training_materials_ic_search.setImageResource(R.drawable.ic_close_time_sheet);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // While typing, the search results replace the main list and refresh layout.
                rc_categories.setVisibility(View.VISIBLE);
                categoriesTrainingItems.setVisibility(View.GONE);
                training_materials_sr_layout.setVisibility(View.GONE);

                filter_list.clear();
                // Empty or whitespace-only text restores the normal view. It lists all categories
                // and resets the main adapter to all categories and their flattened trainings.
                if (s.toString().trim().length() == 0) {
                    filter_list.addAll(viewModel.getCategoriesTrainingsMutableLiveData().getValue().getData());
                    rc_categories.setVisibility(View.GONE);
                    training_materials_sr_layout.setVisibility(View.VISIBLE);
                    categoriesTrainingItems.setVisibility(View.VISIBLE);
                    training_materials_ic_search.setImageResource(R.drawable.ic_search);

                    categoriesTrainingsAdapter.setCategories(viewModel.getCategoriesTrainingsMutableLiveData().getValue().getData());
                    categoriesTrainingsAdapter.setItems(trainingArrayList);
                    categoriesTrainingsAdapter.notifyDataSetChanged();
                } else {
                    // Case-insensitive substring match on the trimmed text, so typing " Sales "
                    // matches "Sales Basics" and "Inside sales".
                    String filterPattern = s.toString().toLowerCase().trim();

                    for (Datum item : viewModel.getCategoriesTrainingsMutableLiveData().getValue().getData()) {
                        if (item.getAttributes().getTitle().toLowerCase().contains(filterPattern)) {
                            filter_list.add(item);
                        }
                    }
                }
                // Shows the matches, or every category when the text was blank.
                categoriesListAdapter.setItems(filter_list);
                categoriesListAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        training_materials_et_search.addTextChangedListener(searchTextWatcher);

        // Acts only when there are matches. It empties them and shows the main list again, but the
        // typed text stays in the box.
        training_materials_ic_search.setOnClickListener(v -> {
            if (filter_list.size() != 0) {
                filter_list.clear();
                categoriesListAdapter.notifyDataSetChanged();
                training_materials_et_search.setHint(Settings.getLocal(LabelKeys.search,"Search"));
                rc_categories.setVisibility(View.GONE);
                training_materials_sr_layout.setVisibility(View.VISIBLE);
                categoriesTrainingItems.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Resets to page 1 and clears the last-page flag. Writing searchWord into the box fires the
     * text watcher, so an empty word restores the main list before the refetch.
     */
    void onClickSearch() {
        viewModel.getPage().setValue(1);
        isLastPage = false;
        training_materials_et_search.setText(searchWord);
        viewModel.getCategoriesTrainings(pageSize);
    }

    @Override
    public void settingObservers() {
        super.settingObservers();
        viewModel.getCategoriesTrainingsMutableLiveData().observe(getCurrentOwner(), categoriesTrainingsModel -> {
            isLoading = false;
            // Counted before any earlier categories are added, so the last-page check sees only
            // this response's size.
            int received = categoriesTrainingsModel.getData().size();
            // Only a response for a page above 1, arriving after something was already shown, is
            // merged. A page 1 response replaces everything.
            boolean nextPage = shownCategories != null && viewModel.getPage().getValue() > 1;
            // Puts the categories already shown first, so 10 shown plus 10 received gives 20 in
            // load order.
            if (nextPage) categoriesTrainingsModel.getData().addAll(0, shownCategories);
            shownCategories = categoriesTrainingsModel.getData();

            // Each response rebuilds a flat list of every category's trainings. A later page's
            // categories are added to those already shown.
            trainingArrayList = new ArrayList<>();

            for (int i = 0; i < categoriesTrainingsModel.getData().size(); i++) {
                trainingArrayList.addAll(categoriesTrainingsModel.getData().get(i).getAttributes().getTrainings());
            }

            if (nextPage) {
                categoriesTrainingsAdapter.setCategories(shownCategories);
                categoriesTrainingsAdapter.setItems(trainingArrayList);
                categoriesTrainingsAdapter.notifyDataSetChanged();
            } else {
                // A page 1 response gets a new adapter instead of updating the old one.
                categoriesTrainingsAdapter = new CategoriesTrainingsAdapter(trainingArrayList, categoriesTrainingsModel.getData(), this);
                categoriesTrainingItems.setAdapter(categoriesTrainingsAdapter);
            }

            // A response with fewer than pageSize categories ends paging. For example, 9 or fewer
            // with a page size of 10.
            if(categoriesTrainingsModel == null || received < pageSize){
                isLastPage = true;
            }
            // Stops the pull-to-refresh spinner, whether the fetch came from a refresh or not.
            training_materials_sr_layout.setRefreshing(false);
            // Rebuilds the search list and watcher from the merged categories.
            showSearchedCategoriesList();
        });
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_categories_trainings;
    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        return this;
    }

    /**
     * The picked category joins selectedFilterList, so the categories passed to the adapter build
     * up across picks, while the items shown are only the last pick's trainings.
     */
    @Override
    public void onItemClick(Datum item) {
        selectedFilterList.add(item);
        categoriesTrainingsAdapter.setCategories(selectedFilterList);

        categoriesTrainingsAdapter.setItems(item.getAttributes().getTrainings());
        categoriesTrainingsAdapter.notifyDataSetChanged();

        training_materials_et_search.setHint(Settings.getLocal(LabelKeys.search,"Search"));
        training_materials_ic_search.setImageResource(R.drawable.ic_search);
        rc_categories.setVisibility(View.GONE);
        training_materials_sr_layout.setVisibility(View.VISIBLE);
        categoriesTrainingItems.setVisibility(View.VISIBLE);
    }
}
