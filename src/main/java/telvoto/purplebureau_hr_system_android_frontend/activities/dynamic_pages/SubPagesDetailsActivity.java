/*
 * Shows the details of either a category page or a nested subpage. onCreate picks the object from
 * the intent extras, sets the titles, and passes the object's page type and id to fillData.
 * fillData shows one of two areas. For "html" pages it loads the detail image and HTML body into
 * the web view area. For any other type it loads the child subpages and lists them. Each branch
 * starts a load on the view model and observes the matching live data, so the views fill in when
 * results arrive.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dynamic_pages;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.dynamic_pages.subPages.SubPagesAdapter;
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.models.category_pages.PagesPerCategory;
import telvoto.purplebureau_hr_system_android_frontend.models.category_pages.Subpage;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.dynamic_pages.subPages.SubPagesViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;

public class SubPagesDetailsActivity extends BSActivity<SubPagesViewModel> {


    /**
     * Extra keys under which the caller puts a Serializable PagesPerCategory or Subpage;
     * PAGE_CATEGORY_TITLE is not read in this class.
     */
    public static final String PAGE_DETAILS_OBJECT = "PageDetailsObject";
    public static final String SUBPAGE_DETAILS_OBJECT = "SubPageDetailsObject";
    public static final String PAGE_CATEGORY_TITLE = "page_category_title";



    @Override
    public SubPagesViewModel getViewModel() {
        viewModel = ViewModelProviders.of(this).get(SubPagesViewModel.class);
        return viewModel;
    }



    @BindView(R.id.web_view_layout)
    LinearLayout webViewLayout;
    @BindView(R.id.recycler_layout)
    LinearLayout recyclerLayout;
    @BindView(R.id.subPageDetailsGroup)
    Group subPageDetailsGroup;
    @BindView(R.id.subPageIcon)
    ImageView subPageIcon;
    @BindView(R.id.subPageBodyWeb)
    WebView subPageBodyWeb;
    @BindView(R.id.subPagesRecycler)
    RecyclerView subPagesRecycler;
    @BindView(R.id.title)
    TextView title;


    SubPagesAdapter subPagesAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // If both extras are present, the page object wins. With neither, nothing is loaded and
        // both areas keep the visibility set in the layout file.
        if(bundle != null && getIntent().hasExtra(PAGE_DETAILS_OBJECT)){
            PagesPerCategory object = (PagesPerCategory) bundle.getSerializable(PAGE_DETAILS_OBJECT);
            // A top-level page uses its own title in the action bar. A subpage gets a generic
            // localized action-bar title and puts its own title in the title text view.
            setTitle(object.getTitle());
            fillData(object.getPageType(), object.getId());

        }else if(bundle != null && getIntent().hasExtra(SUBPAGE_DETAILS_OBJECT)){
            Subpage object = (Subpage) bundle.getSerializable(SUBPAGE_DETAILS_OBJECT);
            setTitle(Settings.getLocal("page_details", "Page Details"));
            title.setText(object.getTitle());
            fillData(object.getPageType(), object.getId());
        }
    }

    private void fillData(String type, int id){
        // The match is exact and case-sensitive, so "HTML" or "Html" takes the list branch; type
        // must not be null here.
        if(type.equals("html")){
            webViewLayout.setVisibility(View.VISIBLE);
            recyclerLayout.setVisibility(View.GONE);
            viewModel.processToGetSubPageDetails(id);
            // The image and the body come from the same emission, so each change to the details
            // refreshes both together.
            viewModel.getSubDetailsModelMutable().observe(this, last_sub_detailsModel -> {
                Glide.with(this).load(last_sub_detailsModel.getImage_details()).into(subPageIcon);
                // A null base URL gives relative links and images in the body no page address to
                // resolve against; the string is read as UTF-8 HTML.
                subPageBodyWeb.loadDataWithBaseURL(null, last_sub_detailsModel.getBody(),
                        "text/html", "utf-8",null);
            });
        }else{
            webViewLayout.setVisibility(View.GONE);
            recyclerLayout.setVisibility(View.VISIBLE);
            viewModel.processToGetSubPages(id);
            // Each emission builds a fresh adapter and sets the layout manager again, replacing
            // whatever list was shown before.
            viewModel.getSubPages().observe(this, pagesPerCategories -> {
                subPagesAdapter = new SubPagesAdapter(pagesPerCategories, this);
                subPagesRecycler.setLayoutManager(new LinearLayoutManager(this));
                subPagesRecycler.setAdapter(subPagesAdapter);
            });
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_sub_pages_details_activity;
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
