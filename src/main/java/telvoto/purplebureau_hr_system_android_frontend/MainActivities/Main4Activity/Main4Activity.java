/*
 * Builds the home screen once the presenter delivers the home model: a horizontally paged grid of
 * shortcut buttons, a paged news carousel, a banner, and either a bottom list (visits, individual
 * calendar or company calendar) or a salary-slip card that replaces that list. On create it also
 * starts three independent network requests whose results go only into preferences: alarm types,
 * alarm severities, and company accessibility and game settings. It starts the FCM and home-data
 * flows on a presenter that shares this activity's CompositeDisposable. The presenter reports back
 * through the Main4View callbacks, and tapping the salary card sends a second presenter request
 * whose result opens the salary details screen. A local broadcast receiver is registered in
 * onResume and removed in onPause, and it turns "pushNotification" broadcasts of type 4 into an
 * alert screen.
 */
package telvoto.purplebureau_hr_system_android_frontend.MainActivities.Main4Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.MainActivities.Main4Activity.CircleIndicator.CircleIndicator2;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Localization;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.URLS;
import telvoto.purplebureau_hr_system_android_frontend.activities.BirthDay.BirthDayListActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.CRMParentActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.CalenderActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.Employees.UI.EmployeesHomeActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.GameChoiceActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyCalenderActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyInformation.UI.MyInformationActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyShiftsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyVacationsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.NotificationAlert;
import telvoto.purplebureau_hr_system_android_frontend.activities.Notifications.UI.NotificationListActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.Outing.OutingListActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.SalaryDetailsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.SalaryInfoActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.TimeSheet.UI.MyTimeSheetActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.TrainingActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.TravelActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.VacanciesActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.Visits.ui.VisitsHomeActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.Voting.VotingMainActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.BottomListTempAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.NewChatGroupsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.news.ui.NewsDetailsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.news.ui.NewsListActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.DrawerActivity;
import telvoto.purplebureau_hr_system_android_frontend.image_cash.ZoomImageActivity;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.activities.ExpensesActivity;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.manager_approval.activities.NewManagerApprovalActivity;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util.LocaleUtils;
import telvoto.purplebureau_hr_system_android_frontend.managers.SendNotificationManager;
import telvoto.purplebureau_hr_system_android_frontend.models.AlarmTypesResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.FcmTokenResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.Main2Model;
import telvoto.purplebureau_hr_system_android_frontend.models.NaosCompanyResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.NewsInfoModel;
import telvoto.purplebureau_hr_system_android_frontend.models.SalarySlip;
import telvoto.purplebureau_hr_system_android_frontend.models.main4_models.SalarySlipDetailsModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilDate;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Main4Activity extends DrawerActivity implements Main4View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bottomlist_recyclerView)
    RecyclerView bottomlist_recyclerView;
    @BindView(R.id.news_recyclerView)
    RecyclerView news_recyclerView;

    @BindView(R.id.main_progressBar)
    LoadingBarView main_progressBar;
    @BindView(R.id.news_text)
    TextView news_text;
    @BindView(R.id.txt_SeeMore)
    TextView txt_SeeMore;
    @BindView(R.id.bottomlist_text)
    TextView bottomlist_text;
    @BindView(R.id.container_main_page)
    ConstraintLayout container_main_page;
    @BindView(R.id.salary_slip_date)
    TextView salarySlipDate;
    @BindView(R.id.salary_slip_label)
    TextView salarySlipLabel;
    @BindView(R.id.salary_slip_net_value)
    TextView salarySlipNetValue;
    @BindView(R.id.salary_slip_net_label)
    TextView salarySlipNetLabel;
    @BindView(R.id.salary_slip_addition_value)
    TextView salarySlipAdditionValue;
    @BindView(R.id.salary_slip_addition_label)
    TextView salarySlipAdditionLabel;
    @BindView(R.id.salary_slip_deduction_value)
    TextView salarySlipDeductionValue;
    @BindView(R.id.salary_slip_deduction_label)
    TextView salarySlipDeductionLabel;
    @BindView(R.id.salary_slip_gross_value)
    TextView salarySlipGrossValue;
    @BindView(R.id.salary_slip_gross_label)
    TextView salarySlipGrossLabel;
    @BindView(R.id.salary_slip_see_more)
    TextView salarySlipSeeMore;
    @BindView(R.id.salary_slip_clickable_view)
    View salarySlipClickableView;
    @BindView(R.id.salary_slip_content)
    View salarySlipView;
    @BindView(R.id.indicator)
    CircleIndicator2 indicator;
    @BindView(R.id.indicator2)
    CircleIndicator2 indicator2;
    @BindView(R.id.salary_slip_switcher)
    Switch showBalanceSwitcher;
    @BindView(R.id.banner)
    ImageView banner;
    /**
     * Kept as a field so that onHomeResponseReceived can scroll the shortcut row back to its first
     * block after it sets a new adapter.
     */
    LinearLayoutManager topLayoutManager;
    /**
     * Used for the alarm-type, alarm-severity and company-settings requests. Each one is enqueued
     * asynchronously, and its callback only writes to preferences.
     */
    SendNotificationManager manager = new SendNotificationManager();
    Main4Presenter main4Presenter;
    /**
     * Passed to the presenter, so its subscriptions can be cleared from onDestroy.
     */
    CompositeDisposable compositeDisposable;
    String url_cat;
    /**
     * Created in onCreate and registered for two local actions in each onResume. It is
     * unregistered in onPause, so it only gets broadcasts while the screen is in the foreground.
     */
    BroadcastReceiver receiver;
    String mobile_button_color;
    /**
     * Formats each salary amount to two decimals before the currency abbreviation is joined to it.
     */
    LocaleUtils localeUtils = new LocaleUtils();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind. Otherwise the bound views cannot be
        // found and the fields stay null.
        setContentView(R.layout.activity_main4);
        ButterKnife.bind(this);
        url_cat = Settings.getUrlHeader(this);
        // The shortcut row scrolls horizontally. Its adapter pads the items to a multiple of four,
        // so each snapped page holds exactly four cells.
        topLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(topLayoutManager);
        news_recyclerView.setLayoutManager(new LinearLayoutManager(this,
                RecyclerView.HORIZONTAL, false));
        // The bottom list is vertical and does not scroll on its own. setHasFixedSize means
        // content changes do not resize the view, and disabling nested scrolling makes it move
        // with the enclosing page.
        bottomlist_recyclerView.setLayoutManager(new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false));
        bottomlist_recyclerView.setHasFixedSize(true);
        bottomlist_recyclerView.setNestedScrollingEnabled(false);

        // These requests do not go through the presenter. They only refresh cached preference
        // values, and any failure leaves the earlier cached values in place.
        getAlarmType();
        getAlarmSeverity();

        // The same receiver is registered for both "complete" and "pushNotification" in onResume.
        // Only the "pushNotification" action is handled; a "complete" broadcast is ignored by this
        // check.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("pushNotification")) {
                    handlePushNotification(intent);
                }
            }
        };
        compositeDisposable = new CompositeDisposable();
        // The disposable must exist before the presenter is built, because it is handed over here.
        // startFcm gets the employee id as a string, and startFetchingDataProcess leads to
        // onHomeResponseReceived or showErrorMessage.
        main4Presenter = new Main4Presenter(this, this, compositeDisposable);
        main4Presenter.startFcm(UserData.getInstance().employee.getId() + "");
        main4Presenter.startFetchingDataProcess();

        mobile_button_color = UserData.getInstance().appearance.getMobileButtonColor();

        // Color.parseColor throws IllegalArgumentException if the appearance string is not a
        // colour it can parse. So these lines depend on UserData.appearance already holding valid
        // colour strings.
        news_text.setTextColor(Color.parseColor(UserData.getInstance().appearance.getMobileTextColorPrimary()));
        bottomlist_text.setTextColor(Color.parseColor(UserData.getInstance().appearance.getMobileTextColorPrimary()));
        txt_SeeMore.setText(Settings.getLocal("home", LabelKeys.Home_see_more, "See More"));
        news_text.setText(Settings.getLocal("home", LabelKeys.Home_news, "News"));
        // This is only the initial heading. onHomeResponseReceived replaces it with the Visits or
        // calendar label, or hides it.
        bottomlist_text.setText(Settings.getLocal("home", LabelKeys.Home_news, "News"));
    }

    @Override
    public void onFCMResponseReceived(FcmTokenResponse fcmTokenResponse) {
        if (fcmTokenResponse != null) {
            Settings.saveInPreference(getApplicationContext(), "sub_ordinates_count", fcmTokenResponse.getCount());
        }
    }

    /**
     * Despite its name, this sends two requests: the alarm-severity list and the company settings.
     * They run in parallel, and their callbacks may finish in either order.
     */
    private void getAlarmSeverity() {
        // This local shadows the url_cat field and reads the URL header again from Settings.
        String url_cat = Settings.getUrlHeader(this);
        manager.getAlarmSeverity(this, url_cat).enqueue(new Callback<ArrayList<AlarmTypesResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<AlarmTypesResponse>> call, final Response<ArrayList<AlarmTypesResponse>> response) {
                if (response.isSuccessful()) {
                    // The response list is turned back into a JSON string so that it fits a string
                    // preference. Readers of the "AlarmSeverity" key must parse it with a matching
                    // type.
                    Gson gson = new Gson();
                    String mainObject = gson.toJson(response.body());
                    Settings.saveInPreference(getApplicationContext(), "AlarmSeverity", mainObject);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<AlarmTypesResponse>> call, Throwable t) {
            }
        });

        manager.getcoCompanyResponseCall(getApplicationContext(), url_cat).enqueue(new Callback<NaosCompanyResponse>() {
            @Override
            public void onResponse(Call<NaosCompanyResponse> call, Response<NaosCompanyResponse> response) {
                // Any 2xx or 3xx status with a non-null body counts as success. Anything else, or
                // a null body, leaves all the cached company settings unchanged.
                if (response.code() >= 200 && response.code() < 400 && response.body() != null) {
                    // Each accessibility flag is stored under its own key. A later reader gets the
                    // values from the most recent successful response.
                    Settings.saveInPreference(getApplicationContext(), "access", response.body().getAccessibility_to_employees());
                    Settings.saveInPreference(getApplicationContext(), "access_mobile", response.body().getAccessibility_contact_work_mobile());
                    Settings.saveInPreference(getApplicationContext(), "access_email", response.body().getAccessibility_contact_work_email());
                    Settings.saveInPreference(getApplicationContext(), "access_landline", response.body().getAccessibility_contact_home_phone());
                    Settings.saveInPreference(getApplicationContext(), "access_avatar", response.body().getAccessibility_avatar());
                    Settings.saveInPreference(getApplicationContext(), "access_fb", response.body().getAccessibility_facebook());
                    Settings.saveInPreference(getApplicationContext(), "access_linked", response.body().getAccessibility_linked_in());
                    Settings.saveInPreference(getApplicationContext(), "access_twitter", response.body().getAccessibility_twitter());

                    //Game setting
                    Settings.saveInPreference(getApplicationContext(), "game_type", response.body().getGameType());
                    // The two numeric game settings are written only when present. A null from the
                    // server keeps the previously stored integer instead of overwriting it.
                    if (response.body().getGameQuestionsPerParty() != null)
                        Settings.saveInPreference(getApplicationContext(), "game_questions_per_party",
                                response.body().getGameQuestionsPerParty().intValue());
                    if (response.body().getGameMaxResponseTime() != null)
                        Settings.saveInPreference(getApplicationContext(), "game_max_response_time",
                                response.body().getGameMaxResponseTime().intValue());
                }
            }

            @Override
            public void onFailure(Call<NaosCompanyResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Same pattern as the severity request: on success the list is saved as JSON under
     * "AlarmType", and errors are ignored. It is public, unlike its sibling.
     */
    public void getAlarmType() {
        String url_cat = Settings.getUrlHeader(this);
        manager.getAlarmTypes(this, url_cat).enqueue(new Callback<ArrayList<AlarmTypesResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<AlarmTypesResponse>> call, final Response<ArrayList<AlarmTypesResponse>> response) {
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    String mainObject = gson.toJson(response.body());
                    Settings.saveInPreference(getApplicationContext(), "AlarmType", mainObject);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<AlarmTypesResponse>> call, Throwable t) {
            }
        });
    }

    /**
     * Guards the Manager Approval shortcut (button id 4). It reads the count that
     * onFCMResponseReceived cached.
     */
    public void checkSubordinatevacation() {
        Log.e("sub_ordinates_count", "" + Settings.getIntFromPreference(this, "sub_ordinates_count"));
        // A stored count of zero shows a localized toast. Any other value, including a negative
        // one, opens NewManagerApprovalActivity.
        if (Settings.getIntFromPreference(this, "sub_ordinates_count") == 0) {
            Toast.makeText(getApplicationContext(), Settings.getLocal("home", LabelKeys.Home_have_subordinate, "you don't have subordinate"), Toast.LENGTH_LONG).show();
        } else
            startActivity(new Intent(Main4Activity.this, NewManagerApprovalActivity.class));
    }

    @Override
    public void onHomeResponseReceived(Main2Model main2Model) {
        // An empty or null news list only raises a toast. The rest of the page is still built.
        if (main2Model.getData().getNews() == null || main2Model.getData().getNews().isEmpty() || main2Model.getData().getNews().size() == 0) {
            Toast.makeText(getApplicationContext(), Settings.getLocal("home", LabelKeys.home_no_news_found, "No News Found"), Toast.LENGTH_LONG).show();
        }
        if (main2Model != null) {
            // The first data arrival swaps the loading bar for the page content.
            container_main_page.setVisibility(View.VISIBLE);
            main_progressBar.setVisibility(View.GONE);

            if (main2Model != null && main2Model.getData().getButtons() != null) {
                // Each bind replaces the shortcut adapter. SnapToBlock(4) and the indicator's page
                // size of 4 match TestAdapter's padding to a multiple of four, so a page never
                // shows part of another block.
                recyclerView.setAdapter(new TestAdapter(Main4Activity.this, main2Model.getData().getButtons()));
                // Scrolls back to the first block so that a new adapter does not keep an old
                // scroll offset.
                topLayoutManager.scrollToPositionWithOffset(0, 0);
                SnapToBlock snapHelperStart = new SnapToBlock(4);
                snapHelperStart.attachToRecyclerView(recyclerView);
                indicator.attachToRecyclerView(recyclerView, snapHelperStart, 4);

                // Settings.getInstance returns an image loader here. The banner URL from the model
                // is loaded straight into the banner ImageView.
                Settings.getInstance(this)
                        .load(main2Model.getData().getBannar())
                        .into(banner);
                // Tapping the banner opens ZoomImageActivity with the same URL. If starting it
                // throws, the stack trace is printed and a localized "Error" toast is shown.
                banner.setOnClickListener(v -> {
                    try {
                        Intent zoom_image_intent = new Intent(this, ZoomImageActivity.class);
                        zoom_image_intent.putExtra("url", main2Model.getData().getBannar());
                        startActivity(zoom_image_intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(this, Settings.getLocal("home", LabelKeys.Home_Error, "Error"), Toast.LENGTH_LONG).show();
                    }
                });
            }


            if (main2Model != null && main2Model.getData() != null && main2Model.getData().getNews() != null) {
                // the adapter pads the list with hidden items so the news pages stay even
                news_recyclerView.setAdapter(new HomeNewsTestAdapter(Main4Activity.this,
                                        main2Model.getData().getNews()));
                // News pages snap two items at a time, which matches the adapter padding to an
                // even count and the indicator page size of 2.
                SnapToBlock snapHelperStart = new SnapToBlock(2);
                snapHelperStart.attachToRecyclerView(news_recyclerView);
                indicator2.attachToRecyclerView(news_recyclerView, snapHelperStart, 2);
                news_recyclerView.scrollToPosition(0);


            }


            // Only one source fills the bottom list, checked in order: visits, then individual
            // calendar, then company calendar. Each branch that fills the list hides the salary
            // card.
            if (main2Model != null && main2Model.getData() != null && main2Model.getData().getVisits().size() > 0) {
                bottomlist_text.setText(Settings.getLocal("home"
                        , LabelKeys.Home_visits, "Visits"));
                // The one-argument BottomListTempAdapter constructor takes the visit list, while
                // the calendar branches use the two-argument form with a context.
                bottomlist_recyclerView.setAdapter(new BottomListTempAdapter(main2Model.getData().getVisits()));

                salarySlipView.setVisibility(View.GONE);
            } else if (main2Model != null && main2Model.getData() != null && main2Model.getData().getIndividualCalendar().size() > 0) {

                bottomlist_recyclerView.setAdapter(new BottomListTempAdapter(Main4Activity.this,
                        main2Model.getData().getIndividualCalendar()));
                bottomlist_text.setText(Settings.getLocal("home"
                        , LabelKeys.Home_individual_calendar, "Individual Calendar"));
                salarySlipView.setVisibility(View.GONE);
            } else if (main2Model != null && main2Model.getData() != null && main2Model.getData().getCompanyCalendar().size() >= 0) {
                bottomlist_recyclerView.setAdapter(new BottomListTempAdapter(Main4Activity.this,
                        main2Model.getData().getCompanyCalendar()));
                bottomlist_text.setText(Settings.getLocal("home",
                        LabelKeys.Home_company_calendar, "Company Calendar"));
                salarySlipView.setVisibility(View.GONE);
            } else {
                // The server title is set and then hidden straight away, so the heading does not
                // show in this branch.
                bottomlist_text.setText(main2Model.getData().getTitle());
                bottomlist_text.setVisibility(View.GONE);
            }
        } else {
            container_main_page.setVisibility(View.GONE);
            main_progressBar.setVisibility(View.VISIBLE);
            bottomlist_text.setVisibility(View.GONE);
        }


        // The salary card is shown when the first slip exists. Because this runs after the
        // bottom-list choice, it wins: the list and its heading are hidden even if visits or
        // calendars were just loaded.
        if (main2Model != null && main2Model.getData() != null &&
                main2Model.getData().getSalarySlip() != null &&
                !main2Model.getData().getSalarySlip().isEmpty() &&
                main2Model.getData().getSalarySlip().get(0) != null) {

            List<SalarySlip> salarySlip = main2Model.getData().getSalarySlip();
            salarySlipView.setVisibility(View.VISIBLE);
            bottomlist_recyclerView.setVisibility(View.GONE);
            bottomlist_text.setVisibility(View.GONE);
            // Only element 0 of the list is used. Every salary-card listener set up inside
            // captures this same list.
            updateSalarySlipViews(salarySlip);

        }
        // Both calendars being empty hides the heading even when visits filled the list and set
        // the heading to "Visits".
        if (main2Model.getData().getCompanyCalendar().isEmpty() && main2Model.getData().getIndividualCalendar().isEmpty()) {
            bottomlist_text.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHomeSalarySlipDetailsResponse(SalarySlipDetailsModel salarySlipDetailsModel) {
        main_progressBar.setVisibility(View.GONE);
        Intent salaryDetailsIntent = new Intent(Main4Activity.this, SalaryDetailsActivity.class);
        // The "hire_date" extra holds the period name, not a hire date.
        salaryDetailsIntent.putExtra("hire_date", salarySlipDetailsModel.getData().getAttributes().getPeriod().getName());
        salaryDetailsIntent.putExtra("net_salary", salarySlipDetailsModel.getData().getAttributes().getNetSalary().getValue());
        salaryDetailsIntent.putExtra("gross", salarySlipDetailsModel.getData().getAttributes().getOrginalGrossSalary().getValue());
        salaryDetailsIntent.putExtra("deduction", salarySlipDetailsModel.getData().getAttributes().getTotalDeduction().getValue());
        salaryDetailsIntent.putExtra("addition", salarySlipDetailsModel.getData().getAttributes().getTotalAdditions().getValue());
        salaryDetailsIntent.putExtra("grade", salarySlipDetailsModel.getData().getAttributes().getGrade().getValue());
        salaryDetailsIntent.putExtra("tax", salarySlipDetailsModel.getData().getAttributes().getTax().getValue());
        // From here the insurance, tax and correction values are wrapped in String.valueOf, so
        // they travel as strings. The other extras keep whatever type getValue returns.
        salaryDetailsIntent.putExtra("social", String.valueOf(salarySlipDetailsModel.getData().getAttributes().getSocialInsurance().getValue()));
        salaryDetailsIntent.putExtra("medical", String.valueOf(salarySlipDetailsModel.getData().getAttributes().getMedicalInsuranceEmployeeContribution().getValue()));
        salaryDetailsIntent.putExtra("headset", String.valueOf(salarySlipDetailsModel.getData().getAttributes().getHeadsetHoldAmount().getValue()));
        salaryDetailsIntent.putExtra("penality", String.valueOf(salarySlipDetailsModel.getData().getAttributes().getPenalitySpotResignation().getValue()));
        salaryDetailsIntent.putExtra("unemployment", String.valueOf(salarySlipDetailsModel.getData().getAttributes().getUnemploymentTax().getValue()));
        salaryDetailsIntent.putExtra("pension", String.valueOf(salarySlipDetailsModel.getData().getAttributes().getPension().getValue()));
        salaryDetailsIntent.putExtra("off_job", String.valueOf(salarySlipDetailsModel.getData().getAttributes().getOffJobAccident().getValue()));
        salaryDetailsIntent.putExtra("previous_month", String.valueOf(salarySlipDetailsModel.getData().getAttributes().getDeductionCorrectionPreviousMonth().getValue()));
        salaryDetailsIntent.putExtra("perf_bonus", salarySlipDetailsModel.getData().getAttributes().getNetPerformanceBonus().getValue());
        salaryDetailsIntent.putExtra("loyality_bonus", salarySlipDetailsModel.getData().getAttributes().getNetLoyaltyBonus().getValue());
        salaryDetailsIntent.putExtra("add_correction", salarySlipDetailsModel.getData().getAttributes().getAdditionCorrection().getValue());
        salaryDetailsIntent.putExtra("net_recomm", salarySlipDetailsModel.getData().getAttributes().getNetRecommendations().getValue());
        salaryDetailsIntent.putExtra("thirteen", salarySlipDetailsModel.getData().getAttributes().getThirtheenthMonthWage().getValue());
        salaryDetailsIntent.putExtra("training", salarySlipDetailsModel.getData().getAttributes().getNetTraining().getValue());
        salaryDetailsIntent.putExtra("unemployment_insurance_2", salarySlipDetailsModel.getData().getAttributes().getUnemploymentInsurance2().getValue());
        salaryDetailsIntent.putExtra("occupational_accident", salarySlipDetailsModel.getData().getAttributes().getOccupationalAccident().getValue());
        salaryDetailsIntent.putExtra("occupational_accident_2", salarySlipDetailsModel.getData().getAttributes().getOccupationalAccident2().getValue());
        salaryDetailsIntent.putExtra("occupational_accident_3", salarySlipDetailsModel.getData().getAttributes().getOccupationalAccident3().getValue());
        salaryDetailsIntent.putExtra("pension_correction", salarySlipDetailsModel.getData().getAttributes().getPensionCorrection().getValue());
        salaryDetailsIntent.putExtra("rent_parking_space", salarySlipDetailsModel.getData().getAttributes().getRentParkingSpace().getValue());
        salaryDetailsIntent.putExtra("services_deduction", salarySlipDetailsModel.getData().getAttributes().getServicesDeduction().getValue());
        salaryDetailsIntent.putExtra("deduction_miscellaneous", salarySlipDetailsModel.getData().getAttributes().getDeductionMiscellaneous().getValue());
        salaryDetailsIntent.putExtra("monthly_wage", salarySlipDetailsModel.getData().getAttributes().getMonthlyWage().getValue());
        salaryDetailsIntent.putExtra("child_allowance", salarySlipDetailsModel.getData().getAttributes().getChildAllowance().getValue());
        salaryDetailsIntent.putExtra("expenses_in_general", salarySlipDetailsModel.getData().getAttributes().getExpensesInGeneral().getValue());
        salaryDetailsIntent.putExtra("fixed_expenses", salarySlipDetailsModel.getData().getAttributes().getFixedExpenses().getValue());
        salaryDetailsIntent.putExtra("transportation_expenses", salarySlipDetailsModel.getData().getAttributes().getTransportationExpenses().getValue());
        salaryDetailsIntent.putExtra("bonus_2", salarySlipDetailsModel.getData().getAttributes().getBonus2().getValue());
        salaryDetailsIntent.putExtra("commission", salarySlipDetailsModel.getData().getAttributes().getCommission().getValue());
        salaryDetailsIntent.putExtra("per_diem", salarySlipDetailsModel.getData().getAttributes().getPerDiem().getValue());
        // The total deduction is put in twice, under "deduction" and "total_deduction", so a
        // reader can use either key.
        salaryDetailsIntent.putExtra("total_deduction", salarySlipDetailsModel.getData().getAttributes().getTotalDeduction().getValue());
        salaryDetailsIntent.putExtra("working_days", salarySlipDetailsModel.getData().getAttributes().getWorkingDays().getValue());
        // The whole data object is also attached as a Serializable under one key. Its type must
        // therefore implement Serializable, or this call would not compile.
        Bundle bundle = new Bundle();
        bundle.putSerializable("DataAndExpressionSalarySlip", salarySlipDetailsModel.getData());
        salaryDetailsIntent.putExtras(bundle);
        startActivity(salaryDetailsIntent);
    }

    /**
     * Wires the salary card to the first slip: "See More" opens the salary list, the card body
     * fetches details, and the switch shows or masks the amounts. It then renders the values,
     * masks them, applies the localized labels and colours, and resets the switch.
     */
    private void updateSalarySlipViews(List<SalarySlip> salarySlip) {
        salarySlipSeeMore.setOnClickListener(v -> {
            startActivity(new Intent(this, SalaryInfoActivity.class));
        });

        // Shows the loading bar until onHomeSalarySlipDetailsResponse hides it. The language id
        // stored in preferences is sent as a string with the first slip's id.
        salarySlipClickableView.setOnClickListener(v -> {
            main_progressBar.setVisibility(View.VISIBLE);
            int lang_id = Settings.getIntFromPreference(this, "lang_id");
            main4Presenter.fetchingSalarySlipDetailsData(salarySlip.get(0).getId(), String.valueOf(lang_id));
        });
        // The real amounts are written first and then masked again when the switch is off. Turning
        // it on therefore shows the values, and turning it off hides them.
        showBalanceSwitcher.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            updateSalarySlipValues(salarySlip);
            setSalarySlipVisibility(isChecked);
        });
        // Values first, then the mask, so the card always starts with asterisks even though the
        // real text was just set.
        updateSalarySlipValues(salarySlip);
        setSalarySlipVisibility(false);
        updateSalarySlipColors();
        // The listener is already attached, so if the switch was checked this call fires it. That
        // masks the values once more, which is harmless.
        showBalanceSwitcher.setChecked(false);
        showBalanceSwitcher.setText(Settings.getLocal("home", LabelKeys.Home_show, "Show"));
    }

    /**
     * Also sets the localized card labels. Each primary text colour is parsed again from the
     * appearance string, so an unparseable string throws here as well.
     */
    private void updateSalarySlipColors() {
        salarySlipSeeMore.setText(Settings.getLocal("home", LabelKeys.Home_previous_salary, "Previous Salary"));
        salarySlipLabel.setText(Settings.getLocal("home", LabelKeys.Home_salary_slip, "Salary Slip"));
        salarySlipLabel.setTextColor(Color.parseColor(UserData.getInstance().appearance.getMobileTextColorPrimary()));
        salarySlipDate.setTextColor(Color.parseColor(UserData.getInstance().appearance.getMobileTextColorPrimary()));
        salarySlipNetValue.setTextColor(Color.parseColor(UserData.getInstance().appearance.getMobileTextColorPrimary()));

        salarySlipNetLabel.setText(Settings.getLocal("home", LabelKeys.Home_net_salary, "Net Salary"));
        salarySlipNetLabel.setTextColor(Color.parseColor(UserData.getInstance().appearance.getMobileTextColorPrimary()));
        salarySlipAdditionValue.setTextColor(Color.parseColor(UserData.getInstance().appearance.getMobileTextColorPrimary()));
        salarySlipAdditionLabel.setTextColor(Color.parseColor(UserData.getInstance().appearance.getMobileTextColorPrimary()));

        salarySlipAdditionLabel.setText(Settings.getLocal("home", LabelKeys.Home_additions, "Additions"));
        salarySlipDeductionValue.setTextColor(Color.parseColor(UserData.getInstance().appearance.getMobileTextColorPrimary()));
        salarySlipDeductionLabel.setTextColor(Color.parseColor(UserData.getInstance().appearance.getMobileTextColorPrimary()));

        salarySlipDeductionLabel.setText(Settings.getLocal("home", LabelKeys.Home_deductions, "Deductions"));
        salarySlipGrossValue.setTextColor(Color.parseColor(UserData.getInstance().appearance.getMobileTextColorPrimary()));
        salarySlipGrossLabel.setTextColor(Color.parseColor(UserData.getInstance().appearance.getMobileTextColorPrimary()));
        salarySlipGrossLabel.setText(Settings.getLocal("home", LabelKeys.Home_gross, "Gross Salary"));
        changeSwitchColor(showBalanceSwitcher);
    }


    /**
     * Arabic aligns the amounts to the view's start edge, and other languages align them to the
     * text end. The clickable card area is only realigned in the non-Arabic branch. Called on
     * every resume, so a language change made elsewhere is picked up.
     */
    private void setSalarySlipTextAlignment() {
        if (Localization.getLanguage(this).equals("ar")) {
            salarySlipNetValue.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
            salarySlipAdditionValue.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
            salarySlipDeductionValue.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
            salarySlipGrossValue.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        } else {
            salarySlipNetValue.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
            salarySlipAdditionValue.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
            salarySlipDeductionValue.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
            salarySlipGrossValue.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
            salarySlipClickableView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
        }

    }

    /**
     * Passing true only relabels the switch to "Hide". It relies on updateSalarySlipValues having
     * written the real amounts just before. Passing false overwrites all four amounts with
     * asterisks and relabels the switch to "Show".
     */
    private void setSalarySlipVisibility(boolean showSalarySlip) {
        if (showSalarySlip) {
            showBalanceSwitcher.setText(Settings.getLocal("home", LabelKeys.Home_hide, "Hide"));
        } else {
            salarySlipNetValue.setText("************");
            salarySlipAdditionValue.setText("************");
            salarySlipDeductionValue.setText("************");
            salarySlipGrossValue.setText("************");
            showBalanceSwitcher.setText(Settings.getLocal("home", LabelKeys.Home_show, "Show"));
        }
    }

    /**
     * Builds the four amount strings from the first slip. The currency goes after the number for
     * Arabic and before it otherwise. For example, if rounding gives "1500.00" and the
     * abbreviation is "USD", Arabic shows "1500.00 USD" and other languages show "USD 1500.00".
     */
    private void updateSalarySlipValues(List<SalarySlip> salarySlip) {
        salarySlipDate.setText(salarySlip.get(0).getSalaryDate());
        String currencyAbbreviation = salarySlip.get(0).getCurrencyAbbreviation();
        String net;
        String addition;
        String deduction;
        String gross;

        if (Localization.getLanguage(this).equals("ar")) {
            // In this branch the abbreviation is appended with +, so a null abbreviation becomes
            // the text "null" instead of throwing.
            net = localeUtils.roundingTwoDecimalValues(salarySlip.get(0).getNetSalaryEgp()).concat(" ") + currencyAbbreviation;
            addition = localeUtils.roundingTwoDecimalValues(salarySlip.get(0).getTotalAdditions()).concat(" ") + currencyAbbreviation;
            deduction = localeUtils.roundingTwoDecimalValues(salarySlip.get(0).getTotalDeduction()).concat(" ") + currencyAbbreviation;
            gross = localeUtils.roundingTwoDecimalValues(salarySlip.get(0).getOrginalGrossSalary()).concat(" ") + currencyAbbreviation;
        } else {
            // Here concat is called on the abbreviation itself, so a null abbreviation throws
            // NullPointerException in this branch.
            net = currencyAbbreviation.concat(" ") + localeUtils.roundingTwoDecimalValues(salarySlip.get(0).getNetSalaryEgp());
            addition = currencyAbbreviation.concat(" ") + localeUtils.roundingTwoDecimalValues(salarySlip.get(0).getTotalAdditions());
            deduction = currencyAbbreviation.concat(" ") + localeUtils.roundingTwoDecimalValues(salarySlip.get(0).getTotalDeduction());
            gross = currencyAbbreviation.concat(" ") + localeUtils.roundingTwoDecimalValues(salarySlip.get(0).getOrginalGrossSalary());
        }

        salarySlipNetValue.setText(net);
        salarySlipAdditionValue.setText(addition);
        salarySlipDeductionValue.setText(deduction);
        salarySlipGrossValue.setText(gross);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setSalarySlipTextAlignment();
        showBalanceSwitcher.setChecked(false);
        setSalarySlipVisibility(false);
        // The same receiver is registered under two filters.
        // LocalBroadcastManager.unregisterReceiver in onPause removes every filter of that
        // receiver at once, so the two registrations do not pile up across resumes.
        LocalBroadcastManager.getInstance(this).registerReceiver((receiver),
                new IntentFilter("complete")
        );
        LocalBroadcastManager.getInstance(Main4Activity.this).registerReceiver((receiver),
                new IntentFilter("pushNotification")
        );
    }

    /**
     * The state arrays pair with the colour arrays by index. Entry 0 matches the unchecked state
     * (negated attribute) and gets the accent colour, and entry 1 matches checked and gets the
     * appearance button colour. Thumb and track get the same pair.
     */
    private void changeSwitchColor(Switch switcher) {
        int[][] unCheckStates = new int[][]{
                new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_checked}
        };
        int[] unCheckColor = new int[]{
                ResourcesCompat.getColor(this.getResources(), R.color.colorAccent, null),
                Color.parseColor(Settings.getApperance().getMobileButtonColor())
        };
        int[] onTrackColor = new int[]{
                ResourcesCompat.getColor(this.getResources(), R.color.colorAccent, null),
                Color.parseColor(Settings.getApperance().getMobileButtonColor())
        };

        // DrawableCompat.wrap makes tinting work on older platform versions. The wrapped drawable
        // is tinted, and the result is not set back on the switch.
        DrawableCompat.setTintList(DrawableCompat.wrap(switcher.getThumbDrawable()), new ColorStateList(unCheckStates, unCheckColor));
        DrawableCompat.setTintList(DrawableCompat.wrap(switcher.getTrackDrawable()), new ColorStateList(unCheckStates, onTrackColor));
    }

    @Override
    public void showErrorMessage(Throwable throwable) {
        ErrorView.show(getParent(), banner, throwable, () -> {
            main4Presenter.startFetchingDataProcess();
        });
    }

    @OnClick(R.id.txt_SeeMore)
    public void onViewClicked() {
        startActivity(new Intent(getApplicationContext(), NewsListActivity.class));
    }

    /**
     * Adapter for the shortcut grid. It pads the button list to a multiple of four with invisible
     * cells, maps each server button id to a localized label and icon, and routes taps by id to
     * the matching screen.
     */
    class TestAdapter extends RecyclerView.Adapter<TestAdapter.ViewHolder> {
        private final List<Main2Model.Button> buttonList;
        Context context;

        public TestAdapter(Context context, List<Main2Model.Button> buttonList) {
            this.context = context;
            this.buttonList = buttonList;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflated without a parent. The ViewHolder constructor then replaces the layout
            // params, so the inflated root params are not used.
            return new ViewHolder(
                    LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.main_shourtcut, null)
            );
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int i) {
            // Positions past the last button are padding from getItemCount. They are made
            // invisible so they keep their width but show nothing.
            if (i > buttonList.size() - 1) {
                viewHolder.main_shourtcut.setVisibility(View.INVISIBLE);
            } else {
                Main2Model.Button buttonModel = buttonList.get(i);

                // The server name is the default label. Ids with a case below replace it with a
                // localized label and set an icon, while ids without a case, such as 9 or 11, keep
                // the server name and set no icon.
                viewHolder.textView.setText(buttonModel.getName());
                switch (buttonModel.getId()) {

                    case 1:
                        viewHolder.imageView.setImageResource(R.drawable.menu_my_info);
                        viewHolder.textView.setText(Settings.getLocal("home",
                                LabelKeys.Home_my_information, "My Information"));
                        break;
                    case 2:
                        viewHolder.imageView.setImageResource(R.drawable.menu_employees);
                        viewHolder.textView.setText(Settings.getLocal("home",
                                LabelKeys.Home_employees, "Employees"));
                        break;
                    case 3:
                        viewHolder.imageView.setImageResource(R.drawable.requestpng);
                        viewHolder.textView.setText(Settings.getLocal("home",
                                LabelKeys.Home_requests, "Requests"));
                        break;
                    case 4:
                        viewHolder.imageView.setImageResource(R.drawable.manger_approval);
                        viewHolder.textView.setText(Settings.getLocal("home",
                                LabelKeys.Home_manager_approval, "Manager Approval"));
                        break;
                    case 5:
                        viewHolder.imageView.setImageResource(R.drawable.salariespng);
                        viewHolder.textView.setText(Settings.getLocal("home",
                                LabelKeys.Home_salary, "Salary"));
                        break;
                    case 6:
                        viewHolder.imageView.setImageResource(R.drawable.ic_time_sheet);
                        viewHolder.textView.setText(Settings.getLocal("home",
                                LabelKeys.Home_time_sheet, "TimeSheet"));
                        break;
                    case 7:
                        viewHolder.imageView.setImageResource(R.drawable.menu_visits);
                        viewHolder.textView.setText(Settings.getLocal("home",
                                LabelKeys.Home_visits, "Visits"));
                        break;
                    case 8:
                        viewHolder.imageView.setImageResource(R.drawable.menu_chat_group);
                        viewHolder.textView.setText(Settings.getLocal("home",
                                LabelKeys.Home_chat, "Chat"));
                        break;
                    case 10:
                        viewHolder.imageView.setImageResource(R.drawable.menu_birthdays);
                        viewHolder.textView.setText(Settings.getLocal("home",
                                LabelKeys.Home_birthdays, "Birthdays"));
                        break;
                    case 12:
                        viewHolder.imageView.setImageResource(R.drawable.shifts_pb);
                        viewHolder.textView.setText(Settings.getLocal("home",
                                LabelKeys.Home_shifts_management, "Shifts Management"));
                        break;
                    case 13:
                        viewHolder.imageView.setImageResource(R.drawable.ic_voting_side_menu);
                        viewHolder.textView.setText(Settings.getLocal("home",
                                LabelKeys.Home_voting, "Voting"));
                        break;
                    case 14:
                        viewHolder.imageView.setImageResource(R.drawable.menu_outing);
                        viewHolder.textView.setText(Settings.getLocal("home",
                                LabelKeys.Home_outing, "Outing"));
                        break;

                    case 15:
                        viewHolder.imageView.setImageResource(R.drawable.ic_company_calendar_side_menu);
                        viewHolder.textView.setText(Settings.getLocal("home",
                                LabelKeys.Home_company_calendar, "Company Calendar"));
                        break;
                    case 16:
                        viewHolder.imageView.setImageResource(R.drawable.ic_individual_calendar_side_menu);
                        viewHolder.textView.setText(Settings.getLocal("home",
                                LabelKeys.Home_individual_calendar, "Individual Calendar"));
                        break;
                    case 17:
                        viewHolder.imageView.setImageResource(R.drawable.ic_pipeline_icon);
                        viewHolder.textView.setText(Settings.getLocal("home",
                                LabelKeys.Home_crm, "CRM"));
                        break;
                    case 18:
                        viewHolder.imageView.setImageResource(R.drawable.ic_training);
                        viewHolder.textView.setText(Settings.getLocal("home",
                                LabelKeys.Home_training, "Training"));
                        break;
                    case 19:
                        viewHolder.imageView.setImageResource(R.drawable.ic_expenses);
                        viewHolder.textView.setText(Settings.getLocal("home",
                                LabelKeys.Home_expenses, "Expenses"));
                        break;
                    case 20:
                        viewHolder.imageView.setImageResource(R.drawable.ic_travel);
                        viewHolder.textView.setText(Settings.getLocal("home",
                                LabelKeys.Home_travel, "Travel"));
                        break;

                    case 21:
                        viewHolder.imageView.setImageResource(R.drawable.vacancysignpng);
                        viewHolder.textView.setText(Settings.getLocal("home",
                                LabelKeys.Home_vacancies, "Vacancies"));
                        break;

                    case 22:
                        viewHolder.imageView.setImageResource(R.drawable.gamespng);
                        viewHolder.textView.setText(Settings.getLocal("home", LabelKeys.Home_games, "Games"));
                        break;

                    case 23:
                        viewHolder.imageView.setImageResource(R.drawable.ic_notification);
                        viewHolder.textView.setText(Settings.getLocal("home", LabelKeys.Home_notifications, "Notifications"));
                        break;

                    case 24:
                        viewHolder.imageView.setImageResource(R.drawable.calendarpng);
                        viewHolder.textView.setText(Settings.getLocal("home", LabelKeys.Home_action_board, "Action Board"));
                        break;

                }

            }

            // Taps are routed by the button's id, not by its position. Id 4 goes through the
            // subordinate check, and ids without a case do nothing.
            viewHolder.itemView.setOnClickListener((v) -> {
                switch (buttonList.get(i).getId()) {
                    case 1:
                        Intent intent = new Intent(getApplicationContext(), MyInformationActivity.class);
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(getApplicationContext(), EmployeesHomeActivity.class);
                        startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(getApplicationContext(), MyVacationsActivity.class);
                        startActivity(intent);
                        break;

                    case 4:
                        checkSubordinatevacation();
                        break;

                    case 5:
                        intent = new Intent(getApplicationContext(), SalaryInfoActivity.class);
                        startActivity(intent);
                        break;

                    case 6:
                        intent = new Intent(getApplicationContext(), MyTimeSheetActivity.class);
                        startActivity(intent);
                        break;

                    case 7:
                        intent = new Intent(getApplicationContext(), VisitsHomeActivity.class);
                        startActivity(intent);
                        break;
                    case 8:
                        intent = new Intent(getApplicationContext(), NewChatGroupsActivity.class);
                        startActivity(intent);
                        break;
                    case 10:
                        intent = new Intent(getApplicationContext(), BirthDayListActivity.class);
                        startActivity(intent);
                        break;
                    case 12:
                        intent = new Intent(getApplicationContext(), MyShiftsActivity.class);
                        startActivity(intent);
                        break;
                    case 13:
                        intent = new Intent(getApplicationContext(), VotingMainActivity.class);
                        startActivity(intent);
                        break;
                    case 14:
                        intent = new Intent(getApplicationContext(), OutingListActivity.class);
                        startActivity(intent);
                        break;
                    case 15:
                        intent = new Intent(getApplicationContext(), CalenderActivity.class);
                        startActivity(intent);
                        break;
                    case 16:
                        intent = new Intent(getApplicationContext(), MyCalenderActivity.class);
                        startActivity(intent);
                        break;

                    case 17:
                        intent = new Intent(getApplicationContext(), CRMParentActivity.class);
                        startActivity(intent);
                        break;

                    case 18:
                        intent = new Intent(getApplicationContext(), TrainingActivity.class);
                        startActivity(intent);
                        break;
                    case 19:
                        intent = new Intent(getApplicationContext(), ExpensesActivity.class);
                        startActivity(intent);
                        break;
                    case 20:
                        intent = new Intent(getApplicationContext(), TravelActivity.class);
                        startActivity(intent);
                        break;
                    case 21:
                        intent = new Intent(getApplicationContext(), VacanciesActivity.class);
                        startActivity(intent);
                        break;

                    case 22:
                        intent = new Intent(getApplicationContext(), GameChoiceActivity.class);
                        // SINGLE_TOP together with CLEAR_TOP means that if GameChoiceActivity is
                        // already in the task, the activities above it are finished and the
                        // existing instance gets the intent instead of a new one being created.
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        break;

                    case 23:
                        intent = new Intent(getApplicationContext(), NotificationListActivity.class);
                        startActivity(intent);
                        break;

                    // URLS.with is called with this activity before the action-board URL is read.
                    // The user's authentication token is added as the registration_id query
                    // parameter, and ACTION_VIEW lets the system choose an app to open it.
                    case 24:
                        URLS.with(Main4Activity.this);
                        String act_url = URLS.getActionBoardCalendar();
                        String encoded_header = UserData.getInstance().user.getAuthentication_token();
                        Intent intnet = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(act_url + "?registration_id=" + encoded_header));
                        startActivity(intnet);
                        break;
                    default:
                }


            });
        }

        @Override
        public int getItemCount() {
            // Rounds the count up to the next multiple of four. For example, 6 buttons give 6 % 4
            // = 2, so 6 + (4 - 2) = 8 cells, two of them hidden. 8 stays 8, and 0 stays 0.
            if (buttonList.size() % 4 == 0) {
                return buttonList.size();
            }
            return buttonList.size() + (4 - buttonList.size() % 4);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public int getItemViewType(int i) {
            return i;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.icon)
            ImageView imageView;

            @BindView(R.id.tvName)
            TextView textView;

            @BindView(R.id.main_shourtcut)
            ConstraintLayout main_shourtcut;

            /**
             * Each cell gets a quarter of the screen width after 16 * 4 pixels are subtracted. For
             * a 1080-pixel-wide screen that is (1080 - 64) / 4 = 254 pixels.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                DisplayMetrics metrics = new DisplayMetrics();
                // getWindowManager comes from the enclosing activity, which this inner class can
                // reach because it is not static.
                getWindowManager().getDefaultDisplay().getMetrics(metrics);

                int width = metrics.widthPixels;
                int height = metrics.heightPixels;
                itemView.setLayoutParams(new RecyclerView.LayoutParams((width - (16 * 4)) / 4, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }

    /**
     * Adapter for the news carousel. It pads the list to an even count with invisible cells. Each
     * real cell shows the photo, a "Posted on" date, the time, the title and a video badge, and a
     * tap opens the news details.
     */
    class HomeNewsTestAdapter extends RecyclerView.Adapter<HomeNewsTestAdapter.ViewHolder> {
        private final List<NewsInfoModel> newsList;
        Context context;

        public HomeNewsTestAdapter(Context context, List<NewsInfoModel> newsList) {
            this.context = context;
            this.newsList = newsList;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ViewHolder(
                    LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.main_news, null)
            );
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int i) {
            // Padding positions past the last news item are hidden but keep their space.
            if (i > newsList.size() - 1) {
                viewHolder.main_news.setVisibility(View.INVISIBLE);
            } else {
                final NewsInfoModel newsModel = newsList.get(i);
                String create = newsModel.getCreated_at();
                String date = "";
                Date news_date = new Date();
                String time = "";
                // The first ten characters of created_at are kept as a fallback date. This needs a
                // string of at least ten characters, or substring throws. The time comes from
                // UtilDate in the device format.
                if (create != null) {
                    date = create.substring(0, 10);
                    time = new UtilDate().getTimeInDeviceFormat(newsModel.getCreated_at());
                    SimpleDateFormat time_format = new SimpleDateFormat("HH:mm");
                }


                // Loads the news photo through the Settings image loader and shows the placeholder
                // drawable until it arrives.
                Settings.getInstance(context).load(newsModel.getPhoto()).placeholder(R.drawable.placeholder).into(viewHolder.news_img);

                String posted_on = Settings.getLocal("home", LabelKeys.Home_posted_on, "Posted on") + " ";

                // Tries the device-formatted date first. If UtilDate throws, the raw first ten
                // characters are used after the localized "Posted on " prefix.
                try {
                    date = posted_on + new UtilDate().getDateInDeviceFormat(newsModel.getCreated_at());
                } catch (Exception e) {
                    e.printStackTrace();
                    date = posted_on + date;
                }

                // The video badge is turned on only when a non-empty video URL exists.
                if (newsModel.getVideo_url() != null && !newsModel.getVideo_url().equals("")) {
                    viewHolder.videoimg.setVisibility(View.VISIBLE);
                }
                viewHolder.news_date.setText(date);
                viewHolder.news_time.setText(time);
                viewHolder.news_title.setText(newsModel.getTitle());


                // The whole model is passed as the "newsObj" extra, so its type must be
                // Serializable or Parcelable for putExtra to accept it.
                viewHolder.main_news.setOnClickListener(v -> {
                    Intent intent = new Intent(context, NewsDetailsActivity.class);
                    intent.putExtra("newsObj", newsModel);
                    context.startActivity(intent);
                });
            }
        }

        @Override
        public int getItemCount() {
            // Rounds up to an even count. For example, 3 items give 3 + (2 - 1) = 4 cells, with
            // one hidden, and 4 stays 4.
            if (newsList.size() % 2 == 0) {
                return newsList.size();
            }

            return newsList.size() + (2 - newsList.size() % 2);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public int getItemViewType(int i) {
            return i;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.news_img)
            ImageView news_img;
            @BindView(R.id.news_date)
            TextView news_date;
            @BindView(R.id.news_title)
            TextView news_title;
            @BindView(R.id.news_time)
            TextView news_time;
            @BindView(R.id.main_news)
            ConstraintLayout main_news;
            @BindView(R.id.videoimg)
            ImageView videoimg;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);

                int width = metrics.widthPixels;
                int height = metrics.heightPixels;
                // Each news cell gets half the screen width after 16 * 2 pixels are subtracted.
                // For a 1080-pixel-wide screen that is (1080 - 32) / 2 = 524 pixels.
                itemView.setLayoutParams(new RecyclerView.LayoutParams((width - (16 * 2)) / 2, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }

    /**
     * Bottom-list adapter with two modes. The constructor used decides which list is non-null:
     * calendar items come with a context, visits come without one. Each row shows the start time
     * and name between separator lines.
     */
    class BottomListTestAdapter extends RecyclerView.Adapter<BottomListTestAdapter.ViewHolder> {
        Context context;
        private List<Main2Model.HomePageBottomListModel> homePageBottomListModels;
        private List<Main2Model.Visit> visitListModels;

        public BottomListTestAdapter(Context context, List<Main2Model.HomePageBottomListModel> homePageBottomListModels) {
            this.context = context;
            this.homePageBottomListModels = homePageBottomListModels;
        }

        public BottomListTestAdapter(List<Main2Model.Visit> homePageBottomListModels) {
            this.visitListModels = homePageBottomListModels;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ViewHolder(
                    LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_page_bottom_list_item, null)
            );
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int i) {
            // Both separator lines are reset to visible and recoloured on every bind. Then the top
            // line is hidden on the first row and the bottom line on the last row, so lines only
            // appear between rows.
            viewHolder.botline.setVisibility(View.VISIBLE);
            viewHolder.topline.setVisibility(View.VISIBLE);
            viewHolder.topline.setBackgroundColor(Color.parseColor(Settings.getApperance().getMobileButtonColor()));
            viewHolder.botline.setBackgroundColor(Color.parseColor(Settings.getApperance().getMobileButtonColor()));
            viewHolder.textviewTo.setTextColor(Color.parseColor(Settings.getApperance().getMobileButtonColor()));
            viewHolder.ttwo.setTextColor(Color.parseColor(Settings.getApperance().getMobileButtonColor()));
            if (i == 0) {
                viewHolder.topline.setVisibility(View.GONE);
            }
            // The calendar list is tested first. When it is null the visit list is used, so
            // exactly one of the two must have been set by the constructor.
            if (homePageBottomListModels != null) {
                if (i == homePageBottomListModels.size() - 1) {
                    viewHolder.botline.setVisibility(View.GONE);
                }
                final Main2Model.HomePageBottomListModel bottomListModel = homePageBottomListModels.get(i);
                String from_date = bottomListModel.getPlannedStartDate();
                String date = "";
                Date news_date = new Date();
                String time = "";
                if (from_date != null) {
                    // For a start date laid out as yyyy-MM-dd'T'HH:mm..., substring(0, 10) gives
                    // the date part and substring(11, 16) gives the HH:mm part. The value needs at
                    // least 16 characters, or substring throws.
                    date = from_date.substring(0, 10);
                    time = from_date.substring(11, 16);
                    SimpleDateFormat time_format = new SimpleDateFormat("HH:mm");

                }

                // Both the from and to fields show the same start time, and the date part is not
                // displayed.
                viewHolder.textviewFrom.setText(time);
                viewHolder.textviewTo.setText(time);
                viewHolder.titleOfItem.setText(bottomListModel.getName());
            } else {
                if (i == visitListModels.size() - 1) {
                    viewHolder.botline.setVisibility(View.GONE);
                }
                final Main2Model.Visit bottomListModel = visitListModels.get(i);
                String from_date = bottomListModel.getPlannedStartDate();
                String date = "";
                Date news_date = new Date();
                String time = "";
                if (from_date != null) {
                    date = from_date.substring(0, 10);
                    time = from_date.substring(11, 16);
                    SimpleDateFormat time_format = new SimpleDateFormat("HH:mm");

                }

                viewHolder.textviewFrom.setText(time);
                viewHolder.textviewTo.setText(time);
                viewHolder.titleOfItem.setText(bottomListModel.getName());
            }


        }

        @Override
        public int getItemCount() {
            // The count follows the same rule as binding: the calendar list if it was given,
            // otherwise the visit list.
            if (homePageBottomListModels != null)
                return homePageBottomListModels.size();
            return visitListModels.size();

        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public int getItemViewType(int i) {
            return i;
        }

        class ViewHolder extends RecyclerView.ViewHolder {


            @BindView(R.id.title_of_item)
            TextView titleOfItem;
            @BindView(R.id.textview_to)
            TextView textviewTo;
            @BindView(R.id.textview_from)
            TextView textviewFrom;
            @BindView(R.id.ttwo)
            TextView ttwo;
            @BindView(R.id.topline)
            View topline;
            @BindView(R.id.botline)
            View botline;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Only broadcasts whose extras carry type 4 open NotificationAlert. A missing "type" reads as
     * 0 from getInt and is ignored, as is a broadcast with no extras. Each alert field is copied
     * across as a string extra.
     */
    private void handlePushNotification(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            if (bundle.getInt("type") == 4) {
                Intent alarm_intent = new Intent(Main4Activity.this, NotificationAlert.class);
                alarm_intent.putExtra("message", bundle.getString("message"));
                alarm_intent.putExtra("alert_id", bundle.getString("alert_id"));
                alarm_intent.putExtra("severity_id", bundle.getString("severity_id"));
                alarm_intent.putExtra("is_vibrate", bundle.getString("is_vibrate"));
                alarm_intent.putExtra("is_sound", bundle.getString("is_sound"));
                alarm_intent.putExtra("title", bundle.getString("title"));
                alarm_intent.putExtra("sender_id", bundle.getString("sender_id"));
                startActivity(alarm_intent);
            }
        }
    }

    @Override
    protected void onPause() {
        // Unregistering before super.onPause stops broadcasts from reaching the activity while it
        // is in the background. onResume registers the receiver again.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // clear disposes every subscription the presenter added. Network results that arrive after
        // the activity is destroyed are then not delivered to its views.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
        super.onDestroy();
    }

    @Override
    public void showLoadingAnimation(Disposable disposable) {

    }

    @Override
    public void hideLoadingAnimation() {

    }

    @Override
    public void onCompanyResponse(NaosCompanyResponse naosCompanyResponse) {

    }

}
