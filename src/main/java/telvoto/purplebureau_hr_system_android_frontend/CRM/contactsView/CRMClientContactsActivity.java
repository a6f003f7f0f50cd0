/*
 * Shows a scrolling list of contacts for one client, with the client id and title taken from the
 * launching intent. The activity builds its views and a CRMClientContactsPresenter, then asks it
 * for page 1. The presenter calls back through CRMContactsInterfaceView. The field page is shared
 * by every request path: load-more advances it, while pull-to-refresh and a successful result for
 * request code 4123 reset it to 1. The contacts list is owned here and handed to the adapter, so
 * changes made in onCRMClientsLoaded appear after notifyDataSetChanged.
 */
package telvoto.purplebureau_hr_system_android_frontend.CRM.contactsView;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.CRMContactsAdapter;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseActivity;
import telvoto.purplebureau_hr_system_android_frontend.custom.LoadMoreListView;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.contacts.GetContactsModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView;

public class CRMClientContactsActivity extends BaseActivity implements CRMContactsInterfaceView {
    CRMClientContactsPresenter crmClientContactsPresenter;
    FloatingActionButton floatingActionButton;
    ViewPager viewPager;
    /**
     * Page numbers start at 1 and are sent to the presenter as strings.
     */
    int page = 1;
    private SwipeRefreshLayout refreshLayout;
    private LoadMoreListView crmContactsListView;
    private CRMContactsAdapter crmAdapter;
    LoadingBarView progressBar;
    private ArrayList<GetContactsModel.Datum> contacts;
    /**
     * Stays 0 when the intent has no "id" extra, and that 0 is still sent as the client id.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.crm_contacts_activity_layout);

        initiations();
    }

    public void initiations() {
        floatingActionButton = findViewById(R.id.fab);
        viewPager = findViewById(R.id.viewPager);

        refreshLayout = findViewById(R.id.swipe_refresh_layout);
        crmContactsListView = findViewById(R.id.crm_contacts_recycler);
        progressBar = findViewById(R.id.progressBar1);

        crmClientContactsPresenter = new CRMClientContactsPresenter(this, this);

        contacts = new ArrayList<>();
        // The adapter is given this same list instance, so contacts must be changed in place
        // rather than replaced.
        crmAdapter = new CRMContactsAdapter(this, contacts);

        crmContactsListView.setAdapter(crmAdapter);
        progressBar.setVisibility(View.VISIBLE);
        if (getIntent().hasExtra("id")) {
            id = getIntent().getIntExtra("id", -1);
            setTitle(getIntent().getStringExtra("header"));
        }
        // The first request passes firstTime true so the progress bar is driven by the presenter's
        // loading callbacks, and loadMore false so any existing rows are cleared.
        crmClientContactsPresenter.getCRMContacts(this, String.valueOf(id), String.valueOf(page), false, true);
        initiateListeners();
    }

    private void initiateListeners() {
        crmContactsListView.setOnLoadMoreListener(() -> {
            // The page is advanced before the request, so if it fails, the retry in
            // showErrorMessage asks for this advanced page again.
            page++;
            crmClientContactsPresenter.getCRMContacts(this, String.valueOf(id), String.valueOf(page), true, false);
        });
        refreshLayout.setOnRefreshListener(() -> {
            // The adapter is cleared first and the page is reset to 1; loadMore false then makes
            // onCRMClientsLoaded clear contacts again before adding the fresh page.
            if (crmAdapter != null)
                crmAdapter.clear();
            page = 1;
            crmClientContactsPresenter.getCRMContacts(this, String.valueOf(id), String.valueOf(page), false, false);
        });
        floatingActionButton.setOnClickListener(view -> Toast.makeText(this, "Coming Soon", Toast.LENGTH_SHORT).show());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request code 4123 reloads the list, starting again from
        // page 1 with the loading indicator shown.
        if (requestCode == 4123 && resultCode == RESULT_OK) {
            page = 1;
            crmClientContactsPresenter.getCRMContacts(this, String.valueOf(id), String.valueOf(page), false, true);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCRMClientsLoaded(GetContactsModel crmContactResponse, boolean loadMore) {
        if (!loadMore) {
            contacts.clear();
        }
        // The row count before appending gives the first new row, for example 20 rows plus a page
        // of 20 scrolls to position 20.
        final int previousPosition = contacts.size();

        // An empty page appends nothing and flags the current last contact as final. When the list
        // is already empty, nothing is flagged.
        if (crmContactResponse.getData().size() == 0) {
            if (contacts.size() > 0) {
                contacts.get(contacts.size() - 1).setFinalElement(true);
            }
        } else {
            contacts.addAll(crmContactResponse.getData());
        }
        crmAdapter.notifyDataSetChanged();
        crmContactsListView.onLoadMoreComplete();
        refreshLayout.setRefreshing(false);

        crmContactsListView.smoothScrollToPosition(previousPosition);
    }


    @Override
    public void hideLoadingAnimation() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(Throwable message) {
        // Retry repeats the current page as a first-time request. Pages after the first are
        // requested as load-more, so their result is appended to the list.
        refreshLayout.setRefreshing(false);
        ErrorView.show(this, crmContactsListView, message, () ->
                crmClientContactsPresenter.getCRMContacts(this, String.valueOf(id), String.valueOf(page), page > 1, true));
    }

    @Override
    public void showLoadingAnimation(Disposable disposable) {
        progressBar.setVisibility(View.VISIBLE);
    }
}
