/*
 * Lists evaluations with pull-to-refresh and scroll paging. A boolean from the intent chooses
 * between the user's own evaluations and the employees' ones, and also shows or hides the create
 * button. The first page is requested in onCreate and page 1 again on refresh and on restart. A
 * single LiveData observer appends each result to the list shared with the adapter, or replaces
 * the list for page 1. Tapping an item passes it whole to the details screen.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Evaluation;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.IntentKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.Evaluation.Adapter.EvaluationAdapter;
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.PurpleOneClickListener;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.evaluations.EvaluationRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.Evaluation.EvaluationListResponse;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.EvaluationViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;

public class EvaluationListActivity extends BSActivity<EvaluationViewModel> implements EvaluationAdapter.OnClickListener
{
    @BindView(R.id.evaluation_list_rv)
    RecyclerView recyclerView;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.evaluation_srl)
    SwipeRefreshLayout swipe_refresh_layout;

    EvaluationAdapter adapter;
    /**
     * The same list instance is given to the adapter and filled by the observer.
     */
    ArrayList<EvaluationListResponse.EvaluationItem> items;
    LinearLayoutManager layoutManager;

    /**
     * Pages are 1-based. The observer treats page 1 as a reload.
     */
    int page=1;
    boolean for_me = false;
    /**
     * False blocks further scroll paging until the observer sees the next result.
     */
    boolean can_load_more = true;

    @Override
    public ErrorCallBack getErrorCallBack()
    {
        // Retry re-requests the current page with the current filter.
        return ()-> viewModel.getEvaluations(for_me,page);
    }

    @Override
    public int getContentLayout()
    {
        return R.layout.activity_evaluation_list;
    }

    @Override
    public LifecycleOwner getCurrentOwner()
    {
        return this;
    }

    @Override
    public EvaluationViewModel getViewModel()
    {
        EvaluationRepository repository = new EvaluationRepository();
        viewModel= ViewModelProviders.of(this,createViewModelFactory(new EvaluationViewModel(repository,
                AndroidSchedulers.mainThread(), Schedulers.io())))
                .get(EvaluationViewModel.class);
        return viewModel;
    }

    Observer<ArrayList<EvaluationListResponse.EvaluationItem>> observer = new Observer<ArrayList<EvaluationListResponse.EvaluationItem>>()
    {
        @Override
        public void onChanged(ArrayList<EvaluationListResponse.EvaluationItem> evaluationListResponse)
        {
            // Stops the spinner started by a pull or by onRestart.
            swipe_refresh_layout.setRefreshing(false);
            // a full page holds 10 items; a shorter one means there is nothing more to load
            can_load_more = evaluationListResponse.size()>=10;
            if(items==null)
            {
                items = evaluationListResponse;
            }
            else
            {
                // A page 1 result replaces the list, and later pages append. For example, after
                // pages 1 and 2 with 10 items each, the list holds 20.
                if(page==1)
                    items.clear();
                items.addAll(evaluationListResponse);
                adapter.setData(items);
                adapter.notifyDataSetChanged();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A missing extra means the employees' list.
        for_me = getIntent().getBooleanExtra(IntentKeys.for_me,false);
        if(for_me==false)
        {
            setTitle(Settings.getLocal("evaluations", LabelKeys.evaluations_employee_evaluation,"Employees Evaluation"));
            fab.getRootView().setVisibility(View.VISIBLE);
        }
        else
        {
            setTitle(Settings.getLocal("evaluations", LabelKeys.evaluations_my_evaluation,"My Evaluations"));
            fab.hide();
        }


        fab.setOnClickListener(new PurpleOneClickListener()
        {
            @Override
            public void onSingleClick(View v)
            {
                OnClickFab();
            }
        });

        layoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);

        // The observer is registered before the first request, so that response is delivered to
        // it.
        viewModel.getEvaluations().observe(this, this.observer);
        items = new ArrayList<>();
        adapter = new EvaluationAdapter(items,this::onClick);
        recyclerView.setAdapter(adapter);
        viewModel.getEvaluations(for_me,page);

        // Pulling resets to the first page. The old items stay visible until the new result clears
        // them.
        swipe_refresh_layout.setOnRefreshListener(()->
        {
            page=1;
            viewModel.getEvaluations(for_me,page);
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy)
            {
                Log.i("onScrolled",can_load_more + " " + page);
                // Loading starts when the last item is fully visible and the previous page was
                // full. With 10 items, position 9 visible gives 9 >= 9, so page becomes 2. The
                // flag is cleared first, so further scroll events send no duplicate request before
                // the result arrives.
                if(layoutManager.findLastCompletelyVisibleItemPosition() >= items.size() - 1 && can_load_more)
                {
                    can_load_more = false;
                    page++;
                    viewModel.getEvaluations(for_me,page);
                }
            }
        });

    }

    @Override
    public void onClick(EvaluationListResponse.EvaluationItem item)
    {
        // The whole item is serialized, so the details screen can render without fetching.
        Intent intent = new Intent(EvaluationListActivity.this,EvaluationDetailsActivity.class);
        intent.putExtra(IntentKeys.for_me,for_me);
        intent.putExtra(IntentKeys.evaluation_item,item);
        startActivity(intent);
    }

    public void OnClickFab()
    {
        Intent create_evaluation = new Intent(this,CreateEvalautionActivity.class);
        startActivity(create_evaluation);
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        // Reloads the first page whenever the screen comes back from being stopped, for example
        // after the create screen, so new evaluations show up.
        swipe_refresh_layout.setRefreshing(true);
        page = 1;
        viewModel.getEvaluations(for_me,page);
    }
}
