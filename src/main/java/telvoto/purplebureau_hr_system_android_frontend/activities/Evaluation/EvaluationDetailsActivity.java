/*
 * Shows the details of one evaluation: the employee's name, job, photo and evaluation date, the
 * skill, a star rating with the grade name, the comment, a kept-for-me tag and a list of
 * suggestions. onCreate first sets the localized labels, with English fallbacks. It then takes the
 * item serialized in the launching intent, or, when only a non-zero id is given, asks the view
 * model to fetch it. The view model's LiveData observer stores each result and calls initViews
 * again. Pressing back when this is the task's only activity opens a home screen instead of
 * leaving the app.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Evaluation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.IntentKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.Evaluation.Adapter.SuggestionsAdapter;
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.evaluations.EvaluationRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.Evaluation.EvaluationListResponse;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.EvaluationViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilDate;

public class EvaluationDetailsActivity extends BSActivity
{
    /**
     * Intent extra name for the evaluation id. A missing extra or the value 0 means nothing is
     * fetched.
     */
    public static final String id_key = "id";
    @BindView(R.id.RC_suggestions)
    RecyclerView recyclerView;
    @BindView(R.id.your_score)
    TextView your_score;
    @BindView(purple.purplebureau_hr_system_android_frontend.R.id.TV_user_name)
    TextView TV_user_name;
    @BindView(R.id.TV_user_job)
    TextView TV_user_job;
    @BindView(R.id.TV_skills)
    TextView TV_skills;
    @BindView(R.id.TV_skills_value)
    TextView TV_skills_value;
    @BindView(R.id.TV_comment_header)
    TextView TV_comment_header;
    @BindView(R.id.TV_date)
    TextView TV_date;
    @BindView(purple.purplebureau_hr_system_android_frontend.R.id.IM_user_image)
    ImageView IM_user_image;
    @BindView(R.id.RB_rating)
    RatingBar RB_rating;
    @BindView(R.id.TV_rating_status)
    TextView TV_rating_status;
    @BindView(R.id.TV_comment_value)
    TextView TV_comment_value;
    @BindView(R.id.suggestions)
    TextView suggestions;
    @BindView(R.id.TV_kept_for_me)
    TextView TV_kept_for_me;
    @BindView(R.id.CS_header)
    ConstraintLayout CS_header;

    /**
     * Assigned in getViewModel. onCreate uses it right after super.onCreate, so it must be set by
     * then.
     */
    EvaluationViewModel viewModel;
    /**
     * Set from the intent or by the observer. initViews reads it without null checks, so it must
     * be non-null before initViews runs.
     */
    EvaluationListResponse.EvaluationItem item;
    SuggestionsAdapter adapter;
    LinearLayoutManager layoutManager;

    @Override
    public int getContentLayout()
    {
        return R.layout.activity_evaluation_details;
    }

    @Override
    public LifecycleOwner getCurrentOwner()
    {
        return this;
    }

    @Override
    public ErrorCallBack getErrorCallBack()
    {
        return null;
    }

    @Override
    public BaseViewModel getViewModel()
    {
        EvaluationRepository repository = new EvaluationRepository();
        // ViewModelProviders returns the instance it already holds for this activity if there is
        // one, so the freshly built view model is used only on first creation. Work runs on the io
        // scheduler and results come back on the main thread.
        viewModel= ViewModelProviders.of(this,createViewModelFactory(new EvaluationViewModel(repository,
                AndroidSchedulers.mainThread(), Schedulers.io())))
                .get(EvaluationViewModel.class);
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setTitle(Settings.getLocal("evaluations", LabelKeys.evaluations_evaluations,"Evaluation"));
        your_score.setText(Settings.getLocal("evaluations", LabelKeys.evaluations_your_score, "Your Score"));
        // This placeholder stays on screen unless initViews finds a non-blank job.
        TV_user_job.setText(Settings.getLocal("evaluations", LabelKeys.evaluations_no_job_assigned, "No job assigned"));
        TV_skills.setText(Settings.getLocal("evaluations", LabelKeys.evaluations_skill, "Skill"));
        TV_comment_header.setText(Settings.getLocal("evaluations", LabelKeys.evaluations_comments, "Comments"));
        TV_kept_for_me.setText(Settings.getLocal("evaluations", LabelKeys.evaluations_kept_for_me, "Kept for me"));
        suggestions.setText(Settings.getLocal("evaluations", LabelKeys.evaluations_suggestions,"Suggestions"));
        // Requesting before observing loses nothing: LiveData hands the latest value to an
        // observer once it becomes active.
        getData();

        // Each emission replaces item and redraws every view.
        viewModel.getEvaluationItemMutableLiveData().observe(this, item->
        {
            this.item = item;
            initViews();
        });

    }

    void getData()
    {
        item = (EvaluationListResponse.EvaluationItem) this.getIntent().getSerializableExtra(IntentKeys.evaluation_item);
        // A missing extra yields 0L, which is boxed here and unboxed again in the id!=0 test.
        Long id = this.getIntent().getLongExtra(id_key,0L);
        // A serialized item takes priority and the id is then ignored. If neither is present,
        // nothing is filled in and CS_header keeps its layout visibility.
        if(item!=null)
        {
            initViews();
        }
        else if(id!=0)
        {
            viewModel.getEvaluationItem(id);
        }
    }

    void initViews()
    {
        // The header is revealed only once there is data to show.
        CS_header.setVisibility(View.VISIBLE);
        TV_user_name.setText(item.getAttributes().getEmployee_obj().getName());

        // A null or whitespace-only job leaves the placeholder set in onCreate.
        if(item.getAttributes().getEmployee_obj().getJob()!=null &&
                item.getAttributes().getEmployee_obj().getJob().trim().length()!=0)
            TV_user_job.setText(item.getAttributes().getEmployee_obj().getJob());

        TV_date.setText(new UtilDate().getDateInDeviceFormat(item.getAttributes().getEvaluationDate()));
        TV_skills_value.setText(item.getAttributes().getSkill());
        // The photo URL is the server header plus the relative image path. A null or blank path
        // leaves the ImageView unchanged.
        if(item.getAttributes().getEmployee_obj().getImg()!=null && item.getAttributes().getEmployee_obj().getImg().trim().length()!=0)
            Settings.getInstance(this).load(Settings.getUrlHeader(this)+item.getAttributes().getEmployee_obj().getImg())
                .into(IM_user_image);

        // grade is out of 100, the rating bar shows 5 stars
        float rating =  item.getAttributes().getGrade().getGradeNumber()*5.0f/100.0f;
        // For example, a grade of 80 gives 80*5/100 = 4.0 stars, and 45 gives 2.25.
        RB_rating.setRating(rating);
        TV_rating_status.setText(item.getAttributes().getGrade().getName());
        TV_comment_value.setText(item.getAttributes().getComment());
        // The tag is hidden only when the flag is false. Otherwise it keeps its layout visibility.
        if(item.getAttributes().getKeepItForMe()==false)
        {
            TV_kept_for_me.setVisibility(View.GONE);
        }

        // The layout manager and adapter are rebuilt on every call, so a later emission fully
        // replaces the list.
        layoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        adapter = new SuggestionsAdapter((ArrayList)item.getAttributes().getSuggestions());

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        // A null or empty suggestion list hides both the list and its heading.
        if(item.getAttributes().getSuggestions()==null || item.getAttributes().getSuggestions().size()==0)
        {
            recyclerView.setVisibility(View.GONE);
            suggestions.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // The home screen class depends on the theme stored in preferences under this key.
        int theme= Settings.getIntFromPreference(
                this,"HOME_PAGE_THEME_KEY");
        // When the task holds only this screen, for example when it was opened directly with an
        // id, a plain back press would exit. So it starts the home screen and finishes this one
        // instead.
        if(isTaskRoot())
        {
            startActivity(new Intent(getApplicationContext(), Settings.getHomeClass(theme)));
            finish();
        }
        else
            super.onBackPressed();
    }


}
