/*
 * Shows a titled, scrolling list of the pages in one category. onCreate reads the category id and
 * name from the intent extras and asks the view model to load that category's pages. It then
 * observes the view model's live data, so each non-null response rebuilds the list.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dynamic_pages;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.dynamic_pages.category_pages.CategoryPagesAdapter;
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.dynamic_pages.category_pages.CategoryPagesViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;

public class CategoryPagesActivity extends BSActivity<CategoryPagesViewModel> {

    /**
     * Extra key for the int category id; if the key is missing, Bundle.getInt yields 0.
     */
    public static final String CATEGORY_ID = "CATEGORY_ID";
    public static final String CATEGORY_NAME = "CATEGORY_NAME";
    String name;

    @Override
    public CategoryPagesViewModel getViewModel() {
       viewModel = ViewModelProviders.of(this).get(CategoryPagesViewModel.class);
       return viewModel;
    }

    @BindView(R.id.pagesRecyclerView)
    RecyclerView pagesRecyclerView;



    CategoryPagesAdapter categoryPagesAdapter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout manager is set before any adapter arrives, because a RecyclerView lays out no
        // items without one.
        pagesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        Bundle bundle = getIntent().getExtras();
        // Without extras no load starts and the title is left as is, but the observer below is
        // still registered.
        if(bundle != null){
            viewModel.processToGetPages(bundle.getInt(CATEGORY_ID));
            name = bundle.getString(CATEGORY_NAME);
            setTitle(name);
        }

        // Each emission replaces the adapter instead of updating it, so the list shows the latest
        // response; a null emission is ignored and the previous list stays.
        viewModel.getPagesMutableList().observe(this, categoryPagesResponse -> {
            if(categoryPagesResponse != null){
                categoryPagesAdapter = new CategoryPagesAdapter(this, categoryPagesResponse.getPagesPerCategory());
                pagesRecyclerView.setAdapter(categoryPagesAdapter);
            }
        });
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_category_pages;
    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        return this;
    }

    @Override
    public ErrorCallBack getErrorCallBack() {
        return null;
    }
}
