/*
 * Shows a paged list of meeting visits for a client or an opportunity whose id comes from the
 * intent's "id" extra. onCreate picks a display locale from the "lang_id" preference, then builds
 * the views, presenter and adapter and requests page 1. Scrolling to the end asks for the next
 * page and pull-to-refresh clears the list and starts again from page 1. Results are appended to
 * crmVisitsList, which the adapter shares. visitingFrom chooses between the client and opportunity
 * endpoints, and the CompositeDisposable is cleared in onDestroy so pending responses stop
 * reaching the activity.
 */
package telvoto.purplebureau_hr_system_android_frontend.CRM.clientsView;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Locale;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.CRMVisitsAdapter;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseActivity;
import telvoto.purplebureau_hr_system_android_frontend.custom.LoadMoreListView;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.meetings.ResponseClientVisitsModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView;

public class CRMClientVisitsActivity extends BaseActivity implements CRMVisitsInterfaceView {
    CRMClientVisitsPresenter visitsPresenter;
    private CompositeDisposable compositeDisposable;
    private LoadMoreListView crmVisitsListView;
    private SwipeRefreshLayout refreshLayout;
    LoadingBarView progressBar;
    FloatingActionButton floatingActionButton;
    ViewPager viewPager;
    private ArrayList<ResponseClientVisitsModel.Datum> crmVisitsList;
    private CRMVisitsAdapter crmAdapter;

    /**
     * One-based page index: incremented on each load-more, reset to 1 on refresh or on a 4123
     * result.
     */
    int page = 1;
    /**
     * Stays 0 when the intent has no "id" extra.
     */
    private int id;
    String queryText;
    Locale locale;

    /**
     * 0 pages through client visits; set from the "opportunityDataModel" extra to page through
     * opportunity visits instead.
     */
    int visitingFrom = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crm_visits_activity_layout);
        // Maps lang_id 4 to Arabic, 1 to English, 3 to German and 2 to French; any other value
        // falls back to English. The locale is handed to the adapter.
        if (Settings.getIntFromPreference(this, "lang_id") == 4){
            locale = new Locale("ar");
        } else if (Settings.getIntFromPreference(this, "lang_id") == 1){
            locale = new Locale("en");
        } else if (Settings.getIntFromPreference(this, "lang_id") == 3){
            locale = Locale.GERMAN;
        }else if (Settings.getIntFromPreference(this, "lang_id") == 2){
            locale = Locale.FRENCH;
        }else {
            locale = new Locale("en");
        }
        initiations();
    }

    public void initiations() {
        setTitle(Settings.getLocal(LabelKeys.meetings, getString(R.string.meetings)));

        floatingActionButton = (FloatingActionButton) findViewById(R.id.fab);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // The button starts disabled and dimmed to 30% opacity.
        floatingActionButton.setEnabled(false);
        floatingActionButton.setAlpha(0.3f);
        refreshLayout = findViewById(R.id.swipe_refresh_layout);
        crmVisitsListView = (LoadMoreListView) findViewById(R.id.crm_visits_recycler);
        progressBar = (LoadingBarView) findViewById(R.id.progressBar1);
        compositeDisposable = new CompositeDisposable();
        visitsPresenter = new CRMClientVisitsPresenter(this, compositeDisposable, this);
        // The adapter holds this same list, so appending to it and calling notifyDataSetChanged
        // updates the screen.
        crmVisitsList = new ArrayList<>();
        crmAdapter = new CRMVisitsAdapter(this, crmVisitsList, locale);
        crmVisitsListView.setAdapter(crmAdapter);
        // Made visible before the first request so the bar shows straight away.
        progressBar.setVisibility(View.VISIBLE);
        if (getIntent().hasExtra("id"))
            id = getIntent().getIntExtra("id", -1);
        // The intent's id must be read before loadData, which sends it with the request.
        loadData();
        initiateListeners();
    }

    private void loadData() {
        // Requests the current page with isFirstTime true so the loading bar shows. A retry from
        // ErrorView also goes through here.
        if (getIntent().hasExtra("opportunityDataModel")){
            visitingFrom = getIntent().getIntExtra("opportunityDataModel", 1);
            visitsPresenter.getOpportunitiesVisitsResponse(this, String.valueOf(page), id,false, true);
        }else {
            visitsPresenter.getCrmVisitsResponse(this, String.valueOf(page), id, queryText,false, true);

        }
    }

    private void initiateListeners() {
        // Passes isFirstTime false, so the loading bar stays hidden while the list footer loads.
        // Example: after page 2 this asks for page 3.
        crmVisitsListView.setOnLoadMoreListener(() -> {
            page++;
            if (visitingFrom == 0) {
                visitsPresenter.getCrmVisitsResponse(this, String.valueOf(page), id, null,false, false);
            } else {
                visitsPresenter.getOpportunitiesVisitsResponse(this, String.valueOf(page), id,true, false);
            }
        });

        // Clears the adapter before reloading page 1 so old rows are not duplicated; the swipe
        // spinner stops in onCRMVisitsLoaded.
        refreshLayout.setOnRefreshListener(() -> {
            if (crmAdapter != null) {
                crmAdapter.clear();
            }
            page = 1;
            if (visitingFrom == 0) {
                visitsPresenter.getCrmVisitsResponse(this, String.valueOf(1), id,null, false, false);
            } else {
                visitsPresenter.getOpportunitiesVisitsResponse(this, String.valueOf(1), id,true, false);
            }
        });

        floatingActionButton.setOnClickListener(view -> {
            Toast.makeText(this, "Coming Soon", Toast.LENGTH_SHORT).show();
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On request 4123 with RESULT_OK, clears the list and reloads page 1 of client visits with
        // the loading bar.
        if (requestCode == 4123 && resultCode == Activity.RESULT_OK) {
            if (crmAdapter != null) {
                crmAdapter.clear();
            }
            page = 1;
            visitsPresenter.getCrmVisitsResponse(this, String.valueOf(1), id,null, false, true);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCRMVisitsLoaded(ResponseClientVisitsModel crmVisitsResponse, boolean isLoadMoreResult) {
        crmVisitsListView.onLoadMoreComplete();
        refreshLayout.setRefreshing(false);

        int previousCount = crmVisitsList.size();
        if (crmVisitsResponse.getData().size() == 0) {
            if (crmVisitsList.size() > 0)
                crmVisitsList.get(crmVisitsList.size() - 1).setFinalElement(true);
        } else {
            crmVisitsList.addAll(crmVisitsResponse.getData());
        }
        crmAdapter.notifyDataSetChanged();
        crmVisitsListView.smoothScrollToPosition(previousCount);
    }

    @Override
    protected void onDestroy() {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
        super.onDestroy();
    }

    @Override
    public void hideLoadingAnimation() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(Throwable throwable) {
        ErrorView.show(CRMClientVisitsActivity.this, crmVisitsListView, throwable, () -> loadData());
    }

    @Override
    public void showLoadingAnimation(Disposable d) {
        progressBar.setVisibility(View.VISIBLE);
    }
}
