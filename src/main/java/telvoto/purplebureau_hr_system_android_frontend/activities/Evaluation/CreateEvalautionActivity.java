/*
 * Walks the user through creating an evaluation in three steps on one screen: pick an employee
 * from a searchable list, pick a skill from a spinner, then rate, choose suggestions, comment and
 * submit. Data arrives through the view model's LiveData: loading employees shows step one,
 * tapping an employee stores it and loads skills, and the skills observer requests ratings and
 * switches to step two. Choosing a skill stores it and shows step three, and a successful save
 * closes the screen. The selected employee and skill live in the view model, and the three
 * showStep methods toggle groups of views.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Evaluation;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.Evaluation.Adapter.EvaluationEmployeesAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.Evaluation.Adapter.SuggestionsPager;
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.evaluations.EvaluationRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.Evaluation.EvaluationEmployees;
import telvoto.purplebureau_hr_system_android_frontend.models.Evaluation.Rating;
import telvoto.purplebureau_hr_system_android_frontend.models.Evaluation.SkillResponse;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.EvaluationViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView;

/**
 * Acts as the row-click listener for the employee adapter, so a tapped row reaches onClick below.
 */
public class CreateEvalautionActivity extends BSActivity<EvaluationViewModel> implements EvaluationEmployeesAdapter.OnClickListener {

    @BindView(R.id.VP_suggestions)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    TabLayout indicator;

    @BindView(R.id.CD_search_employees)
    CardView CD_search_employees;
    @BindView(R.id.RC_employees_list)
    RecyclerView RC_employees_list;
    @BindView(R.id.ET_employees_search)
    EditText ET_employees_search;

    @BindView(purple.purplebureau_hr_system_android_frontend.R.id.TV_user_name)
    TextView TV_user_name;
    @BindView(R.id.better_label)
    TextView better_label;
    @BindView(R.id.TV_user_job)
    TextView TV_user_job;
    @BindView(purple.purplebureau_hr_system_android_frontend.R.id.IM_user_image)
    ImageView IM_user_image;
    @BindView(R.id.SP_skills)
    Spinner SP_skills;
    @BindView(R.id.CD_search_skills)
    CardView CD_search_skills;
    @BindView(R.id.CS_better_layout)
    ConstraintLayout CS_better_layout;
    @BindView(R.id.RB_rating)
    RatingBar RB_rating;
    @BindView(R.id.TV_rating_status)
    TextView TV_rating_status;
    @BindView(R.id.ET_add_comment)
    EditText ET_comment;
    @BindView(R.id.CB_keep_it)
    CheckBox CB_keep_it;
    @BindView(R.id.Btn_submit)
    Button Btn_submit;

    /**
     * Set only when the chosen skill has suggestions and null otherwise; onClickSave checks it to
     * decide whether to send an empty suggestion list.
     */
    SuggestionsPager suggestionsPager;
    /**
     * Runs whenever the employee list LiveData changes, and rebuilds step one from the full list.
     */
    Observer<ArrayList<EvaluationEmployees.Data>> observer = listdata -> {
        showEmployeesList();
    };

    /**
     * Runs when skills arrive for the chosen employee. It requests the rating scale and moves to
     * step two, whose spinner reads the skill list just delivered.
     */
    Observer<ArrayList<SkillResponse>> skillsObserver = listdata -> {
        viewModel.getRatingList();
        setSkillViews();
    };

    /**
     * Only a true value acts: it confirms the save and closes the activity. A false value leaves
     * the screen as it is.
     */
    Observer<Boolean> addObserver = aBoolean -> {
        if (aBoolean) {
            Toast.makeText(this, Settings.getLocal("evaluations", LabelKeys.evaluations_evaluation_added_successfully, "Evaluation added successfully"), Toast.LENGTH_SHORT).show();
            finish();
        }
    };

    @Override
    public ErrorCallBack getErrorCallBack() {
        // The generic retry reloads the employee list, which restarts step one.
        return () -> {
            viewModel.getEmployeesEvaluation();
        };
    }

    @Override
    public EvaluationViewModel getViewModel() {
        // A new repository and view model are built on each call. ViewModelProviders still returns
        // the instance already kept for this activity if one exists, so after a rotation stored
        // state such as the selected employee survives and the fresh object is dropped. Network
        // work runs on the io scheduler, and results are delivered on the main thread.
        EvaluationRepository repository = new EvaluationRepository();
        EvaluationViewModel viewModel = new EvaluationViewModel(repository, AndroidSchedulers.mainThread(), Schedulers.io());
        this.viewModel = ViewModelProviders.of(this, createViewModelFactory(viewModel)).get(EvaluationViewModel.class);
        return this.viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are used only after super.onCreate, so they must already be bound when it returns.
        super.onCreate(savedInstanceState);
        // setButtonTintList exists only from API 21, so older devices keep the default checkbox
        // tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CB_keep_it.setButtonTintList(ColorStateList.valueOf(Color.parseColor(Settings.getApperance().getMobileHeaderColor())));//Set Checked Color
        }
        // Each label is looked up by key in the evaluations group, with the English text as
        // fallback.
        setTitle(Settings.getLocal("evaluations", LabelKeys.evaluations_create_evaluation, "Create Evaluation"));
        ET_comment.setHint(Settings.getLocal("evaluations", LabelKeys.evaluations_add_comment, "Add Comment"));
        CB_keep_it.setText(Settings.getLocal("evaluations", LabelKeys.evaluations_kept_for_me, "Keep it for me"));
        better_label.setText(Settings.getLocal("evaluations", LabelKeys.evaluations_what_we_can_do_better, "What we can do better?"));
        // This placeholder stays unless setSkillViews finds a non-blank job for the chosen
        // employee.
        TV_user_job.setText(Settings.getLocal("evaluations", LabelKeys.evaluations_no_job_assigned, "No job assigned"));
        Btn_submit.setText(Settings.getLocal("evaluations", LabelKeys.evaluations_submit, "Submit"));
        TV_rating_status.setText(Settings.getLocal("evaluations", LabelKeys.evaluations_rate, "Rate"));
        // Starts the flow. The result reaches observer, and a failure reaches the error view.
        viewModel.getEmployeesEvaluation();
    }


    @Override
    public void settingObservers() {
        super.settingObservers();
        viewModel.getEmployeesMutableLiveData().observe(this, observer);
        viewModel.getSkillsMutableLiveData().observe(this, skillsObserver);
        viewModel.getAddBooleanMutableLiveData().observe(this, addObserver);
        // Each error LiveData gets its own retry, which repeats only the step that failed.
        viewModel.getErrorSkillsMutableLiveData().observe(this, apiResourceError -> {
            ErrorView.show(this, frameLayout, apiResourceError, () -> {
                viewModel.getSkills();
            });
        });
        viewModel.getErrorRatingsMutableLiveData().observe(this, apiResourceError -> {
            ErrorView.show(this, frameLayout, apiResourceError, () -> {
                        // Retrying ratings repeats exactly what skillsObserver does, so step two
                        // is built again once ratings are re-requested.
                        viewModel.getRatingList();
                        setSkillViews();
                    }
            );
        });
        viewModel.getErrorAddMutableLiveData().observe(this, apiResourceError -> {
            ErrorView.show(this, frameLayout, apiResourceError, new ErrorCallBack() {
                @Override
                public void onClickTryAgain() {
                    // Retrying the save calls onClickSave again, so it sends the rating, comment
                    // and checkbox as they stand at that moment, not as first submitted.
                    onClickSave();
                }
            });
        });
    }

    private void showEmployeesList() {
        showStepOneViews(View.VISIBLE);
        // The list starts hidden, so only the search field shows until the user types.
        RC_employees_list.setVisibility(View.GONE);
        // The adapter gets the full list from LiveData. Later filtering swaps its items without
        // building a new adapter.
        EvaluationEmployeesAdapter adapter = new EvaluationEmployeesAdapter(viewModel.getEmployeesMutableLiveData().getValue(), this);
        RC_employees_list.setLayoutManager(new LinearLayoutManager(this));
        RC_employees_list.setAdapter(adapter);
        ET_employees_search.setHint(Settings.getLocal("evaluations", LabelKeys.evaluations_employee_name, "Employee name"));
        ET_employees_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit, even clearing the field, reveals the list.
                RC_employees_list.setVisibility(View.VISIBLE);
                ArrayList<EvaluationEmployees.Data> list = new ArrayList<>();
                // A blank or whitespace-only query restores the full list. Otherwise the match is
                // a case-insensitive substring test on the full name: a query of " An " becomes
                // "an" and keeps every name containing "an" in any case.
                if (s.toString().trim().length() == 0) {
                    list.addAll(viewModel.getEmployeesMutableLiveData().getValue());
                } else {
                    String search = s.toString().toLowerCase().trim();
                    for (EvaluationEmployees.Data data : viewModel.getEmployeesMutableLiveData().getValue()) {
                        if (data.getFull_name().toLowerCase().contains(search)) {
                            list.add(data);
                        }
                    }
                }
                // notifyDataSetChanged redraws every row, because the whole item list was
                // replaced.
                adapter.setItems(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    void setSkillViews() {
        // Hides the employee search and shows the employee card. This needs getSelected_employee
        // to be non-null, as set by onClick.
        showStepTwoViews(View.VISIBLE);
        showStepOneViews(View.GONE);
        TV_user_name.setText(viewModel.getSelected_employee().getFull_name());
        // A null or blank job keeps the placeholder set in onCreate.
        if (viewModel.getSelected_employee().getJob_job() != null && !viewModel.getSelected_employee().getJob_job().trim().isEmpty()) {
            TV_user_job.setText(viewModel.getSelected_employee().getJob_job());
        }
        // Loads the employee's image into the avatar through the loader that Settings.getInstance
        // returns.
        Settings.getInstance(this).load(viewModel.getSelected_employee().getImage()).into(IM_user_image);
        buildSpinner();
    }

    void buildSpinner() {
        //add default value
        ArrayList<String> spinnerArray = new ArrayList<>();
        // Position 0 is a hint entry, so each skill sits one place after its index in the skill
        // list.
        spinnerArray.add("  " + Settings.getLocal("evaluations", LabelKeys.evaluations_skill, "Skill  "));
        for (SkillResponse skills : viewModel.getSkillsMutableLiveData().getValue()) {
            spinnerArray.add("  " + skills.getSkill().getName() + "  ");
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.skill_item_selected, spinnerArray) {
            @Override
            public boolean isEnabled(int position) {
                // Disabling position 0 keeps the hint from being picked in the dropdown.
                if (position == 0) {
                    // Disable the first item from Spinner
                    // First item will be use for hint
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View mView = super.getDropDownView(position, convertView, parent);
                TextView mTextView = (TextView) mView;
                // The hint row gets a lighter text color than the real skills.
                if (position == 0) {
                    mTextView.setTextColor(Color.parseColor("#CCCCCC"));
                } else {
                    mTextView.setTextColor(Color.parseColor("#776E64"));
                }
                return mView;
            }
        };
        adapter.setDropDownViewResource(R.layout.skill_item_selected);
        SP_skills.setAdapter(adapter);
        SP_skills.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A Spinner reports position 0 once its adapter is set. That call is ignored, so
                // no skill is chosen until the user picks one.
                if (i == 0) {
                    return;
                }
                // Maps the spinner position back to the skill list: position 3 picks the skill at
                // index 2.
                viewModel.setSelected_skill(viewModel.getSkillsMutableLiveData().getValue().get(i - 1));
                setSuggestionsView();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    void setSuggestionsView() {
        showStepThreeViews(View.VISIBLE);
        // The suggestion pager and its tab indicator show only for a non-empty suggestion list.
        // Otherwise the pager reference is cleared, so a save sends no suggestions left over from
        // an earlier skill.
        if (viewModel.getSelected_skill().getSkill().getSuggestions() != null && viewModel.getSelected_skill().getSkill().getSuggestions().size() > 0) {
            CS_better_layout.setVisibility(View.VISIBLE);
            suggestionsPager = new SuggestionsPager(this, viewModel.getSelected_skill().getSkill().getSuggestions());
            viewPager.setAdapter(suggestionsPager);
            indicator.setupWithViewPager(viewPager);
        } else {
            CS_better_layout.setVisibility(View.GONE);
            suggestionsPager = null;
        }
        // Only user changes (b true) update the label. The view model maps the star value to a
        // named rating band, and with no match the label falls back to the rate text in a faded
        // color.
        RB_rating.setOnRatingBarChangeListener((ratingBar, rating, b) -> {
            if (b) {
                Rating rate = viewModel.getRating(rating);
                Log.d("Rowan", "setSuggestionsView: rate " + (rate == null ? null : rate.getRang_to()));
                if (rate == null) {
                    TV_rating_status.setText(Settings.getLocal("evaluations", LabelKeys.evaluations_rate, "Rating"));
                    TV_rating_status.setTextColor(Color.parseColor("#33776E64"));
                } else {
                    TV_rating_status.setTextColor(Color.parseColor(Settings.getApperance().getMobileHeaderColor()));
                    TV_rating_status.setText(rate.getName());
                }
            }
        });
    }

    /**
     * Step one: the employee search card, its field and the result list.
     */
    void showStepOneViews(int visibility) {
        CD_search_employees.setVisibility(visibility);
        RC_employees_list.setVisibility(visibility);
        ET_employees_search.setVisibility(visibility);
    }

    /**
     * Step two: the chosen employee's card and the skill spinner.
     */
    void showStepTwoViews(int visibility) {
        IM_user_image.setVisibility(visibility);
        TV_user_name.setVisibility(visibility);
        TV_user_job.setVisibility(visibility);
        CD_search_skills.setVisibility(visibility);
        SP_skills.setVisibility(visibility);
    }

    /**
     * Step three: the rating, comment, keep-it checkbox and submit button.
     */
    void showStepThreeViews(int visibility) {
        RB_rating.setVisibility(visibility);
        TV_rating_status.setVisibility(visibility);
        ET_comment.setVisibility(visibility);
        Btn_submit.setVisibility(visibility);
        CB_keep_it.setVisibility(visibility);
    }

    @Override
    public void onClick(EvaluationEmployees.Data item) {
        // Stores the tapped employee first, because setSkillViews reads it once the skills arrive.
        viewModel.setSelected_employee(item);
        viewModel.getSkills();
    }

    @OnClick(R.id.Btn_submit)
    public void onClickSave() {
        // The rating is scaled from five stars to a percentage: 3.5 stars gives 3.5 * 100 / 5 =
        // 70.0. Without a pager, an empty suggestion list is sent.
        if (suggestionsPager == null) {
            viewModel.createEvaluation(Long.valueOf(Settings.getEmployeeId()), RB_rating.getRating() * 100 / 5.0f, new ArrayList<>(), ET_comment.getText().toString(), CB_keep_it.isChecked());
        } else {
            viewModel.createEvaluation(Long.valueOf(Settings.getEmployeeId()), RB_rating.getRating() * 100 / 5.0f, suggestionsPager.getSelected_items(), ET_comment.getText().toString(), CB_keep_it.isChecked());
        }
    }

    @Override
    public void onBackPressed() {
        // With an employee chosen, back returns to step one, hides steps two and three and the
        // suggestions, and clears the selection. The next back press then leaves the screen
        // through the default handling.
        if (viewModel.getSelected_employee() != null) {
            showStepOneViews(View.VISIBLE);
            showStepTwoViews(View.GONE);
            showStepThreeViews(View.GONE);
            CS_better_layout.setVisibility(View.GONE);
            viewModel.setSelected_employee(null);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public int getContentLayout() {
        // This layout must contain every view id bound to the fields above.
        return R.layout.activity_create_evaluation;
    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        return this;
    }
}
