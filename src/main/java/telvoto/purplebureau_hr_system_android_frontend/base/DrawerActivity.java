/*
 * Wraps every screen layout of the home activities in a navigation drawer. setContentView builds
 * the drawer shell, the toolbar and its toggle, colours them from the company appearance, then
 * fills headerList and childList and hands both to ExpandableListAdapter. A feature header is
 * turned into a screen by navigateToFeaturedActivity, a category child opens
 * CategoryPagesActivity, and logout goes through an AuthViewModel created on first use. The drawer
 * fields stay null until setContentView runs, so the lifecycle overrides check for null before
 * using them. prepareMenu and navigateToFeaturedActivity are public, so callers outside the menu
 * can reuse the same feature ids.
 */
package telvoto.purplebureau_hr_system_android_frontend.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.IntSupplier;

import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Company;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.MobileCategories;
import telvoto.purplebureau_hr_system_android_frontend.ExpensesApproval.ExpensesApprovalActivity;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.IntentKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.URLS;
import telvoto.purplebureau_hr_system_android_frontend.activities.AboutActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.BirthDay.BirthDayListActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.CRMParentActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.CalenderActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.Employees.UI.EmployeesHomeActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.Evaluation.EvaluationListActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.GameChoiceActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.HRInformationActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.LoginActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyCalenderActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyHR.ui.MyHRActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyInformation.UI.MyInformationActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyShiftsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyVacationsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.Notifications.UI.NotificationListActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.Outing.OutingListActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.SalaryInfoActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.Setting.UI.SettingActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.TimeSheet.UI.EmployeesActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.TimeSheet.UI.MyTimeSheetActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.TrainingActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.TravelActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.VacanciesActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.Visits.ui.VisitsHomeActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.Voting.VotingMainActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.drawerExpandableList.ExpandableListAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.drawerExpandableList.MenuModel;
import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.NewChatGroupsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.employees_actions.ui.NewEmployeeActionsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.dynamic_pages.CategoryPagesActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.naos_home_activities.ReferFriendActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.news.ui.NewsListActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.training_module.ui.CategoriesTrainingsActivity;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.splash_repositories.AuthRepository;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.activities.ExpensesActivity;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.informer.informer_feature.InformerNotificationActivity;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.manager_approval.activities.NewManagerApprovalActivity;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.our_branches.OurBranchesActivity;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.todo.NewToDoActivity;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.AuthViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilColor;

/**
 * Base of the home screens that carry the side menu (Main4, MainBlue, Main2, MainTree,
 * MainPurpleTree, Main6). setContentView puts the screen's layout under a toolbar inside a
 * DrawerLayout whose menu lists the app's features (the same feature ids the home shortcuts and
 * home tiles use), the company's page categories, contact and logout.
 * <p>
 * onCreate installs nothing, so subclasses may still call requestWindowFeature between
 * super.onCreate and setContentView. The activity theme must not supply an action bar, since the
 * toolbar becomes the support action bar.
 */
public class DrawerActivity extends AppCompatActivity {

    /**
     * Features that have no home shortcut id on the server; numbered apart from the server's ids.
     */
    public static final int FEATURE_NEWS = 101;
    /**
     * The constants from 101 to 116 stay clear of the server ids from 1 to 24 that MENU_FEATURES
     * lists, so one switch can handle both kinds of id.
     */
    public static final int FEATURE_MY_HR = 102;
    public static final int FEATURE_REFER_FRIEND = 103;
    public static final int FEATURE_SETTINGS = 104;
    public static final int FEATURE_CONTACT_US = 105;
    public static final int FEATURE_LOGOUT = 106;
    public static final int FEATURE_EXPENSES_APPROVAL = 107;
    public static final int FEATURE_EMPLOYEE_EVALUATION = 108;
    public static final int FEATURE_MY_EVALUATIONS = 109;
    public static final int FEATURE_TODO = 110;
    public static final int FEATURE_TRAINING_MATERIAL = 111;
    public static final int FEATURE_INFORMER_HISTORY = 112;
    public static final int FEATURE_EMPLOYEE_ACTION = 113;
    public static final int FEATURE_HR_TIME_SHEET = 114;
    public static final int FEATURE_HR_OFFICER = 115;
    /**
     * About, Contact Us and Logout are not in MENU_FEATURES; prepareMenuData always adds them
     * last, after the More group, and never filters them.
     */
    public static final int FEATURE_ABOUT = 116;

    /**
     * Menu order of the features.
     */
    private static final int[] MENU_FEATURES = {1, 2, 3, 4, 5, 6, FEATURE_HR_TIME_SHEET, 7, 8, 10, 12,
            13, 14, 15, 16, 17, 18, FEATURE_TRAINING_MATERIAL, 19, FEATURE_EXPENSES_APPROVAL, 20, 21, 22,
            23, FEATURE_INFORMER_HISTORY, 24, FEATURE_NEWS, FEATURE_EMPLOYEE_EVALUATION, FEATURE_MY_EVALUATIONS,
            FEATURE_TODO, FEATURE_EMPLOYEE_ACTION, FEATURE_MY_HR, FEATURE_HR_OFFICER, FEATURE_REFER_FRIEND, FEATURE_SETTINGS};

    /**
     * Both are left to subclasses; they are null until setContentView has run.
     */
    protected DrawerLayout drawerLayout;
    protected Toolbar drawerToolbar;
    private ExpandableListView drawerMenuList;
    private ActionBarDrawerToggle drawerToggle;

    /**
     * Every header gets an entry in childList (an empty list for plain features), since the
     * adapter and the child click handler look up children by header; the map is keyed by the
     * header objects themselves.
     */
    private final List<MenuModel> headerList = new ArrayList<>();
    private final HashMap<MenuModel, List<MenuModel>> childList = new HashMap<>();

    /**
     * Created on the first logout and then reused, so its observer is registered only once.
     */
    private AuthViewModel authViewModel;

    /**
     * Icon and title of one feature, as shown in the menu and on the home tiles.
     */
    public static class FeatureData {
        /**
         * An immutable value: the three fields are set once in the constructor.
         */
        private final int featureId;
        private final int featureIcon;
        private final String featureTitle;

        public FeatureData(int featureId, int featureIcon, String featureTitle) {
            this.featureId = featureId;
            this.featureIcon = featureIcon;
            this.featureTitle = featureTitle;
        }

        public int getFeatureId() {
            return featureId;
        }

        /**
         * A drawable resource id.
         */
        public int getFeatureIcon() {
            return featureIcon;
        }

        public String getFeatureTitle() {
            return featureTitle;
        }
    }

    /**
     * Only the int overload is overridden, so setContentView(View) would bypass the drawer. The
     * shell is inflated without a parent, the screen layout goes into its drawer_content frame,
     * and only then is the shell made the content view.
     */
    @Override
    public void setContentView(int layoutResID) {
        LayoutInflater inflater = getLayoutInflater();
        DrawerLayout fullView = (DrawerLayout) inflater.inflate(R.layout.activity_drawer, null);
        FrameLayout container = fullView.findViewById(R.id.drawer_content);
        inflater.inflate(layoutResID, container, true);
        super.setContentView(fullView);

        drawerLayout = fullView;
        drawerToolbar = findViewById(R.id.drawer_toolbar);
        drawerMenuList = findViewById(R.id.drawer_menu_list);

        drawerToolbar.setTitle("");
        // The toolbar becomes the support action bar before the toggle is built, so
        // getSupportActionBar in subclasses returns this toolbar.
        setSupportActionBar(drawerToolbar);
        // The toggle draws the menu icon on the toolbar and, as a drawer listener, animates it as
        // the drawer slides; syncState matches the icon to whether the drawer is open now.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, drawerToolbar,
                R.string.drawer_open, R.string.drawer_close);
        drawerToggle.getDrawerArrowDrawable().setColor(appearanceColor(UtilColor::getMobileHeaderTextColor, Color.WHITE));
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        // The header colour falls back to a fixed colour when the company appearance cannot be
        // read.
        setToolBarBackgroundColor(appearanceColor(UtilColor::getMobileHeaderColor, Color.parseColor("#702f59")));

        drawerMenuList.setBackgroundColor(appearanceColor(UtilColor::getMobileSideMenuBackground, Color.WHITE));
        // The menu is built before the adapter is created, and the adapter receives the same list
        // and map instances.
        prepareMenuData();
        drawerMenuList.setAdapter(new ExpandableListAdapter(this, headerList, childList));
        drawerMenuList.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            MenuModel group = headerList.get(groupPosition);
            // Returning false lets ExpandableListView apply its default handling to a group that
            // has children.
            if (group.hasChildren) {
                // Expands or collapses the group.
                return false;
            }
            // The drawer is closed before the screen starts, so it is already shut when the user
            // comes back.
            drawerLayout.closeDrawer(GravityCompat.START);
            navigateToFeaturedActivity(group.featureId);
            return true;
        });
        drawerMenuList.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            // Children are found through the header at the tapped group position, and the chosen
            // one carries the category id for the new screen.
            MenuModel child = childList.get(headerList.get(groupPosition)).get(childPosition);
            drawerLayout.closeDrawer(GravityCompat.START);
            openCategoryPages(child.categoryId);
            return true;
        });
    }

    /**
     * An appearance colour, or the fallback while the company's appearance has not been loaded.
     */
    private static int appearanceColor(IntSupplier appearance, int fallback) {
        try {
            return appearance.getAsInt();
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    public void setToolBarBackgroundColor(int backgroundColorCode) {
        // Subclasses may call this before setContentView, when the toolbar does not exist yet.
        if (drawerToolbar != null) {
            drawerToolbar.setBackgroundColor(backgroundColorCode);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the icon again after the activity state is restored, so a drawer that was open
        // shows the right icon; the toggle is null if setContentView never ran.
        if (drawerToggle != null) {
            drawerToggle.syncState();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (drawerToggle != null) {
            // The toggle needs configuration changes forwarded to keep its icon correct.
            drawerToggle.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onBackPressed() {
        // isDrawerVisible is also true while the drawer is only partly open, so Back closes it in
        // that case as well before leaving the screen.
        if (drawerLayout != null && drawerLayout.isDrawerVisible(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Features the company has switched off (salaries, vacations, group chat, alerts, action board)
     * stay out of the menu. A setting the server did not send counts as on, except the action
     * board, which is off unless sent.
     */
    private boolean isFeatureEnabled(int featureId) {
        Company company = UserData.getInstance().company;
        // Without company data every feature is listed.
        if (company == null) {
            return true;
        }
        switch (featureId) {
            // Requests and manager approval both follow the vacations setting.
            case 3:
            case 4:
                // Comparing with Boolean.FALSE lets null mean on: null or TRUE shows the feature,
                // and only FALSE hides it.
                return !Boolean.FALSE.equals(company.getFeatureVacations());
            case 5:
                return !Boolean.FALSE.equals(company.getFeatureSalaries());
            case 8:
                return !Boolean.FALSE.equals(company.getFeatureChatGroups());
            case FEATURE_INFORMER_HISTORY:
                return !Boolean.FALSE.equals(company.getFeatureAlerts());
            case 24:
                // Comparing with Boolean.TRUE has the opposite effect: null hides the action
                // board.
                return Boolean.TRUE.equals(company.getAction_board_feature());
            default:
                return true;
        }
    }

    private void prepareMenuData() {
        // Both collections are emptied first, so building the menu again starts from nothing
        // instead of adding duplicates.
        headerList.clear();
        childList.clear();
        // Headers appear in MENU_FEATURES order, skipping the switched-off features.
        for (int featureId : MENU_FEATURES) {
            if (isFeatureEnabled(featureId)) {
                addFeature(featureId);
            }
        }

        List<MobileCategories> categories = UserData.getInstance().mobileCategories;
        // The More group is added only when at least one page category exists; each child carries
        // its category id, which openCategoryPages uses.
        if (categories != null && !categories.isEmpty()) {
            MenuModel more = new MenuModel(Settings.getLocal(LabelKeys.HomeAndMenu_More, "More"), 0,
                    drawable(R.drawable.ic_menu_more), 0, true, true);
            List<MenuModel> children = new ArrayList<>();
            for (MobileCategories category : categories) {
                children.add(new MenuModel(category.getName(), category.getId(),
                        drawable(R.drawable.ic_menu_category), 0, false, false));
            }
            headerList.add(more);
            childList.put(more, children);
        }

        addFeature(FEATURE_ABOUT);
        addFeature(FEATURE_CONTACT_US);
        addFeature(FEATURE_LOGOUT);
    }

    private void addFeature(int featureId) {
        // Title and icon come from prepareMenu, so the menu and anyone else calling prepareMenu
        // show the same label and drawable for a feature id.
        FeatureData featureData = prepareMenu(featureId);
        MenuModel menuModel = new MenuModel(featureData.getFeatureTitle(), 0,
                drawable(featureData.getFeatureIcon()), featureId, true, false);
        headerList.add(menuModel);
        childList.put(menuModel, new ArrayList<>());
    }

    private Drawable drawable(int resId) {
        // Loaded with no theme, so theme attributes inside the drawable are not resolved.
        return ResourcesCompat.getDrawable(getResources(), resId, null);
    }

    /**
     * Icon and localized title of a feature id. An id the app does not know gets the placeholder
     * icon and no title.
     */
    public FeatureData prepareMenu(int featureId) {
        switch (featureId) {
            case 1:
                return new FeatureData(featureId, R.drawable.menu_my_info, Settings.getLocal(LabelKeys.HomeAndMenu_my_information, "My Information"));
            case 2:
                return new FeatureData(featureId, R.drawable.menu_employees, Settings.getLocal(LabelKeys.HomeAndMenu_employees, "Employees"));
            case 3:
                return new FeatureData(featureId, R.drawable.requestpng, Settings.getLocal(LabelKeys.HomeAndMenu_requests, "Requests"));
            case 4:
                return new FeatureData(featureId, R.drawable.manger_approval, Settings.getLocal(LabelKeys.HomeAndMenu_manager_approval, "Manager Approval"));
            case 5:
                return new FeatureData(featureId, R.drawable.salariespng, Settings.getLocal(LabelKeys.HomeAndMenu_salary, "Salary"));
            case 6:
                return new FeatureData(featureId, R.drawable.ic_time_sheet, Settings.getLocal(LabelKeys.HomeAndMenu_time_sheet, "TimeSheet"));
            case 7:
                return new FeatureData(featureId, R.drawable.menu_visits, Settings.getLocal(LabelKeys.HomeAndMenu_visits, "Visits"));
            case 8:
                return new FeatureData(featureId, R.drawable.menu_chat_group, Settings.getLocal(LabelKeys.HomeAndMenu_chat, "Chat"));
            case 10:
                return new FeatureData(featureId, R.drawable.menu_birthdays, Settings.getLocal(LabelKeys.HomeAndMenu_birthdays, "Birthdays"));
            case 12:
                return new FeatureData(featureId, R.drawable.shifts_pb, Settings.getLocal(LabelKeys.HomeAndMenu_shifts_management, "Shifts Management"));
            case 13:
                return new FeatureData(featureId, R.drawable.ic_voting_side_menu, Settings.getLocal(LabelKeys.HomeAndMenu_voting, "Voting"));
            case 14:
                return new FeatureData(featureId, R.drawable.menu_outing, Settings.getLocal(LabelKeys.HomeAndMenu_outing, "Outing"));
            case 15:
                return new FeatureData(featureId, R.drawable.ic_company_calendar_side_menu, Settings.getLocal(LabelKeys.HomeAndMenu_company_calendar, "Company Calendar"));
            case 16:
                return new FeatureData(featureId, R.drawable.ic_individual_calendar_side_menu, Settings.getLocal(LabelKeys.HomeAndMenu_individual_calendar, "Individual Calendar"));
            case 17:
                return new FeatureData(featureId, R.drawable.ic_pipeline_icon, Settings.getLocal(LabelKeys.HomeAndMenu_crm, "CRM"));
            case 18:
                return new FeatureData(featureId, R.drawable.ic_training, Settings.getLocal(LabelKeys.HomeAndMenu_training, "Training"));
            case 19:
                return new FeatureData(featureId, R.drawable.ic_expenses, Settings.getLocal(LabelKeys.HomeAndMenu_expenses, "Expenses"));
            case 20:
                return new FeatureData(featureId, R.drawable.ic_travel, Settings.getLocal(LabelKeys.HomeAndMenu_travel, "Travel"));
            case 21:
                return new FeatureData(featureId, R.drawable.vacancysignpng, Settings.getLocal(LabelKeys.Home_vacancies, "Vacancies"));
            case 22:
                return new FeatureData(featureId, R.drawable.gamespng, Settings.getLocal(LabelKeys.HomeAndMenu_games, "Games"));
            case 23:
                return new FeatureData(featureId, R.drawable.ic_notification, Settings.getLocal(LabelKeys.HomeAndMenu_notifications, "Notifications"));
            case 24:
                return new FeatureData(featureId, R.drawable.calendarpng, Settings.getLocal(LabelKeys.HomeAndMenu_action_board, "Action Board"));
            case FEATURE_NEWS:
                return new FeatureData(featureId, R.drawable.ic_menu_news, Settings.getLocal(LabelKeys.HomeAndMenu_news, "News"));
            case FEATURE_MY_HR:
                return new FeatureData(featureId, R.drawable.ic_menu_my_hr, Settings.getLocal(LabelKeys.HomeAndMenu_my_hr, "My HR"));
            case FEATURE_HR_OFFICER:
                return new FeatureData(featureId, R.drawable.ic_menu_my_hr, Settings.getLocal(LabelKeys.my_hr_officer, "My HR Officer"));
            case FEATURE_REFER_FRIEND:
                return new FeatureData(featureId, R.drawable.ic_menu_refer_friend, Settings.getLocal(LabelKeys.HomeAndMenu_refer_friend, "Refer a Friend"));
            case FEATURE_SETTINGS:
                return new FeatureData(featureId, R.drawable.ic_menu_settings, Settings.getLocal(LabelKeys.HomeAndMenu_settings, "Settings"));
            case FEATURE_EXPENSES_APPROVAL:
                return new FeatureData(featureId, R.drawable.ic_expenses, Settings.getLocal(LabelKeys.HomeAndMenu_expenses_approval, "Expenses Approval"));
            case FEATURE_EMPLOYEE_EVALUATION:
                return new FeatureData(featureId, R.drawable.menu_employees, Settings.getLocal(LabelKeys.HomeAndMenu_employee_evaluation, "Employee Evaluation"));
            case FEATURE_MY_EVALUATIONS:
                return new FeatureData(featureId, R.drawable.menu_my_info, Settings.getLocal(LabelKeys.HomeAndMenu_my_evaluations, "My Evaluations"));
            case FEATURE_TODO:
                return new FeatureData(featureId, R.drawable.calendarpng, Settings.getLocal(LabelKeys.HomeAndMenu_todo, "To Do"));
            case FEATURE_TRAINING_MATERIAL:
                return new FeatureData(featureId, R.drawable.ic_training, Settings.getLocal(LabelKeys.HomeAndMenu_training_material, "Training Material"));
            case FEATURE_INFORMER_HISTORY:
                return new FeatureData(featureId, R.drawable.ic_notification, Settings.getLocal(LabelKeys.HomeAndMenu_informer_history, "Informer History"));
            case FEATURE_EMPLOYEE_ACTION:
                return new FeatureData(featureId, R.drawable.menu_employees, Settings.getLocal(LabelKeys.HomeAndMenu_employee_action, "Employee Actions"));
            case FEATURE_HR_TIME_SHEET:
                return new FeatureData(featureId, R.drawable.ic_time_sheet, Settings.getLocal(LabelKeys.HomeAndMenu_hr_time_sheet, "HR TimeSheet"));
            case FEATURE_ABOUT:
                // This is the only title in the switch that is not looked up through
                // Settings.getLocal.
                return new FeatureData(featureId, R.drawable.about, "About");
            case FEATURE_CONTACT_US:
                return new FeatureData(featureId, R.drawable.phone_contact, Settings.getLocal(LabelKeys.HomeAndMenu_contact_us, "Contact Us"));
            case FEATURE_LOGOUT:
                return new FeatureData(featureId, R.drawable.logout, Settings.getLocal(LabelKeys.HomeAndMenu_logout, "Logout"));
            default:
                return new FeatureData(featureId, R.drawable.placeholder, "");
        }
    }

    /**
     * Opens the screen of a feature id. Manager approval and expenses approval need subordinates
     * (pref sub_ordinates_count, refreshed by the home screens); the action board opens in the
     * browser.
     */
    public void navigateToFeaturedActivity(int featureId) {
        // Manager approval (id 4) and expenses approval share this check: a stored count of 0
        // shows the toast and nothing opens.
        if ((featureId == 4 || featureId == FEATURE_EXPENSES_APPROVAL)
                && Settings.getIntFromPreference(this, "sub_ordinates_count") == 0) {
            Toast.makeText(getApplicationContext(), Settings.getLocal(LabelKeys.HomeAndMenu_have_subordinate, "you don't have subordinate"), Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent;
        switch (featureId) {
            case 1:
                intent = new Intent(this, MyInformationActivity.class);
                break;
            case 2:
                intent = new Intent(this, EmployeesHomeActivity.class);
                break;
            case 3:
                intent = new Intent(this, MyVacationsActivity.class);
                break;
            case 4:
                intent = new Intent(this, NewManagerApprovalActivity.class);
                break;
            case 5:
                intent = new Intent(this, SalaryInfoActivity.class);
                break;
            case 6:
                intent = new Intent(this, MyTimeSheetActivity.class);
                break;
            case 7:
                intent = new Intent(this, VisitsHomeActivity.class);
                break;
            case 8:
                intent = new Intent(this, NewChatGroupsActivity.class);
                break;
            case 10:
                intent = new Intent(this, BirthDayListActivity.class);
                break;
            case 12:
                intent = new Intent(this, MyShiftsActivity.class);
                break;
            case 13:
                intent = new Intent(this, VotingMainActivity.class);
                break;
            case 14:
                intent = new Intent(this, OutingListActivity.class);
                break;
            case 15:
                intent = new Intent(this, CalenderActivity.class);
                break;
            case 16:
                intent = new Intent(this, MyCalenderActivity.class);
                break;
            case 17:
                intent = new Intent(this, CRMParentActivity.class);
                break;
            case 18:
                intent = new Intent(this, TrainingActivity.class);
                break;
            case 19:
                intent = new Intent(this, ExpensesActivity.class);
                break;
            case 20:
                intent = new Intent(this, TravelActivity.class);
                break;
            case 21:
                intent = new Intent(this, VacanciesActivity.class);
                break;
            case 22:
                intent = new Intent(this, GameChoiceActivity.class);
                // setFlags replaces any earlier flags, and together with CLEAR_TOP an existing
                // GameChoiceActivity in the task is brought forward with the activities above it
                // finished, rather than a second copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;
            case 23:
                intent = new Intent(this, NotificationListActivity.class);
                break;
            case 24:
                // URLS receives this context before the action board address is read.
                URLS.with(this);
                // ACTION_VIEW passes the address, with the user's authentication token as the
                // registration_id parameter, to an app that can show it.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(URLS.getActionBoardCalendar()
                        + "?registration_id=" + UserData.getInstance().user.getAuthentication_token()));
                break;
            case FEATURE_NEWS:
                intent = new Intent(this, NewsListActivity.class);
                break;
            case FEATURE_MY_HR:
                intent = new Intent(this, MyHRActivity.class);
                break;
            case FEATURE_HR_OFFICER:
                intent = new Intent(this, HRInformationActivity.class);
                break;
            case FEATURE_REFER_FRIEND:
                intent = new Intent(this, ReferFriendActivity.class);
                break;
            case FEATURE_SETTINGS:
                intent = new Intent(this, SettingActivity.class);
                break;
            case FEATURE_EXPENSES_APPROVAL:
                intent = new Intent(this, ExpensesApprovalActivity.class);
                break;
            case FEATURE_EMPLOYEE_EVALUATION:
            case FEATURE_MY_EVALUATIONS:
                intent = new Intent(this, EvaluationListActivity.class);
                // Both evaluation ids open the same list; for_me is true only for My Evaluations.
                intent.putExtra(IntentKeys.for_me, featureId == FEATURE_MY_EVALUATIONS);
                break;
            case FEATURE_TODO:
                intent = new Intent(this, NewToDoActivity.class);
                break;
            case FEATURE_TRAINING_MATERIAL:
                intent = new Intent(this, CategoriesTrainingsActivity.class);
                break;
            case FEATURE_INFORMER_HISTORY:
                intent = new Intent(this, InformerNotificationActivity.class);
                break;
            case FEATURE_EMPLOYEE_ACTION:
                intent = new Intent(this, NewEmployeeActionsActivity.class);
                break;
            case FEATURE_HR_TIME_SHEET:
                intent = new Intent(this, EmployeesActivity.class);
                break;
            case FEATURE_ABOUT:
                intent = new Intent(this, AboutActivity.class);
                break;
            case FEATURE_CONTACT_US:
                intent = new Intent(this, OurBranchesActivity.class);
                break;
            case FEATURE_LOGOUT:
                // Logout starts no screen here; the logout observer opens the login screen once
                // the server answers.
                logout();
                return;
            default:
                // An id with no screen, such as an unknown one, does nothing.
                return;
        }
        startActivity(intent);
    }

    private void openCategoryPages(int categoryId) {
        // The name is looked up in the cached categories by id. If several match, the last one
        // wins; if none match or the cache is null, the name stays empty.
        String categoryName = "";
        if (UserData.getInstance().mobileCategories != null) {
            for (MobileCategories category : UserData.getInstance().mobileCategories) {
                if (category.getId() == categoryId) {
                    categoryName = category.getName();
                }
            }
        }
        Intent intent = new Intent(this, CategoryPagesActivity.class);
        intent.putExtra("CATEGORY_ID", categoryId);
        intent.putExtra("CATEGORY_NAME", categoryName);
        startActivity(intent);
    }

    /**
     * Signs this device out on the server; once the server agrees, the saved login is forgotten
     * and the login screen replaces the whole task.
     */
    private void logout() {
        if (authViewModel == null) {
            // The factory wraps the freshly built AuthViewModel; ViewModelProvider keeps whichever
            // instance it first stores for this activity.
            authViewModel = new ViewModelProvider(this, BSActivity.createViewModelFactory(
                    new AuthViewModel(AndroidSchedulers.mainThread(), Schedulers.io())))
                    .get(AuthViewModel.class);
            authViewModel.getIsLoggedOutMutableLiveData().observe(this, isLoggedOut -> {
                if (isLoggedOut != null && isLoggedOut) {
                    Settings.saveBooleanInPreference(this, "isChecked", false);
                    Intent intent = new Intent(this, LoginActivity.class);
                    // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot return to a
                    // signed-in screen; finish also ends this activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    // A false or null result means the server did not confirm the logout, so the
                    // user stays signed in and only sees the toast.
                    Toast.makeText(this, Settings.getLocal("something_wrong", getString(R.string.Something_went_wrong)), Toast.LENGTH_LONG).show();
                }
            });
        }
        // Each tap sends a new logout request with the device token saved in preferences, and the
        // result arrives through the observer above.
        authViewModel.logout(new AuthRepository(AndroidSchedulers.mainThread(), Schedulers.io()),
                Settings.getFromPreference(this, "device_token"));
    }
}
