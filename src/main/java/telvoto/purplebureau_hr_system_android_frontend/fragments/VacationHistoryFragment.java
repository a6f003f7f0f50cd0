/*
 * Fills one list page by page from RequestListDataLoaderThree. onCreateView binds the adapter to
 * the shared requests list and sets up row clicks and scrolling. onResume and the scroll listener
 * both go through loadPage, which hands this fragment, the stored email, the token and the current
 * page to the loader. onFinish then merges the response into requests and advances page. The
 * fields page, isLoading and isLastPage are read by both triggers, and isLoading stops either of
 * them from starting a second load while one is pending.
 */
package telvoto.purplebureau_hr_system_android_frontend.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.activities.ManagerApprovalDetailsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.RequestListAdapterThree;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.RequestListDataLoaderThree;
import telvoto.purplebureau_hr_system_android_frontend.models.Requests;

/**
 * "History" page of NewVacationRequests: the subordinates' requests the manager already accepted
 * or rejected, each with its outcome. A row opens the request's details. Every resume reloads from
 * page 1; scrolling to the end loads the next page until an empty page comes back.
 */
public class VacationHistoryFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    ListView listView;
    LoadingBarView progressBar;
    TextView txtEmpty;

    /**
     * The adapter gets this same list, so a clicked row's position indexes straight into it; the
     * list is only cleared and appended, never replaced.
     */
    final ArrayList<Requests.Data> requests = new ArrayList<>();
    RequestListAdapterThree adapter;

    int page = 1;
    boolean isLoading = false;
    boolean isLastPage = false;

    public VacationHistoryFragment() {
    }

    public static VacationHistoryFragment newInstance(String param1, String param2) {
        VacationHistoryFragment fragment = new VacationHistoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vacation_requests_list, container, false);
        listView = view.findViewById(R.id.lst_vacation_requests);
        progressBar = view.findViewById(R.id.prg_vacation_requests);
        txtEmpty = view.findViewById(R.id.txt_vacation_requests_empty);
        txtEmpty.setText(Settings.getLocal(LabelKeys.no_data, "No data"));

        adapter = new RequestListAdapterThree(getActivity(), R.layout.vacation_request_list_two, requests);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, row, position, id) -> openDetails(requests.get(position)));
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loads only once scrolling has stopped with the last row in view: with 20 rows,
                // getCount() is 20, so the load starts when the last visible position reaches 19.
                if (scrollState == SCROLL_STATE_IDLE && !isLoading && !isLastPage
                        && listView.getLastVisiblePosition() >= listView.getCount() - 1) {
                    loadPage();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        return view;
    }

    /**
     * Public: NewVacationRequests also calls it when this page gets selected, to refresh it.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Skipped while a load runs, so a reset cannot change page under a request already sent,
        // and skipped before the view exists, since loadPage touches the progress bar.
        if (getView() == null || isLoading) return;
        // Starting again at page 1 makes onFinish clear the rows instead of appending, so a
        // refresh replaces them rather than duplicating them.
        page = 1;
        isLastPage = false;
        loadPage();
    }

    private void loadPage() {
        if (getActivity() == null) return;
        // Set before the request so the scroll and resume triggers stay quiet until onFinish
        // clears it.
        isLoading = true;
        progressBar.setVisibility(View.VISIBLE);
        // Falls back to an empty token when no user is stored.
        String token = UserData.getInstance().user != null ? UserData.getInstance().user.getAuthentication_token() : "";
        new RequestListDataLoaderThree(this, getActivity(), Settings.getUrlHeader(getActivity()),
                Settings.getEmail(getActivity()), token, page).execute();
    }

    public void onFinish(Requests response) {
        // Cleared before the view check, so a result that arrives after the view is gone still
        // lets later loads start.
        isLoading = false;
        if (getView() == null) return;
        progressBar.setVisibility(View.GONE);

        // On failure page is left unchanged, so the next scroll to the end asks for the same page
        // again.
        if (response == null || response.getData() == null) {
            Toast.makeText(getActivity(), Settings.getLocal(LabelKeys.check_internet,
                    getString(R.string.Check_Your_Internet)), Toast.LENGTH_LONG).show();
            return;
        }
        if (page == 1) requests.clear();
        requests.addAll(response.getData());
        adapter.notifyDataSetChanged();

        // Page advances even on an empty result, but isLastPage then stops scroll loads until the
        // next resume: if pages 1 and 2 bring rows and page 3 comes back empty, page ends at 4 and
        // nothing more loads.
        isLastPage = response.getData().isEmpty();
        page++;
        txtEmpty.setVisibility(requests.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void openDetails(Requests.Data data) {
        Intent intent = new Intent(getActivity(), ManagerApprovalDetailsActivity.class);
        // The name is sent as an empty string when the request has no definition.
        intent.putExtra("vac_name", data.getRequestsDefinition() != null ? data.getRequestsDefinition().getName() : "");
        intent.putExtra("vac_from", data.getFrom());
        intent.putExtra("vac_to", data.getTo());
        intent.putExtra("comment", data.getComment());
        intent.putExtra("attach", data.getAttachment());
        intent.putExtra("start_time", data.getStartTime());
        intent.putExtra("end_time", data.getEndTime());
        intent.putExtra("days", data.getNumOfDays());
        startActivity(intent);
    }
}
