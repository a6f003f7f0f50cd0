/*
 * Runs a screen that adds, edits or shows a CRM opportunity. onCreate picks a locale from the
 * stored language id, localizes the labels, and reads the mode and opportunity id from the intent;
 * initateCalls then builds the presenters and, when an id is present, asks for that opportunity,
 * whose reply reaches onOpportunityByIDLoaded and fills the form. Each lookup field opens a search
 * fragment through SearchCRMController: the presenters' load callbacks push pages into that
 * fragment, and its selection callback writes the chosen name into the field and the chosen id
 * into a matching field. Save validates the form, builds a ContractorOpportunity from those ids,
 * the text fields and the two calendars, and posts it or patches it depending on flag.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import telvoto.purplebureau_hr_system_android_frontend.CRM.GetClientListPresenter;
import telvoto.purplebureau_hr_system_android_frontend.CRM.GetClientListPresenterInterface;
import telvoto.purplebureau_hr_system_android_frontend.CRM.GetClientResourcesInterface;
import telvoto.purplebureau_hr_system_android_frontend.CRM.GetClientResourcesPresenter;
import telvoto.purplebureau_hr_system_android_frontend.CRM.GetCurrenciesInterface;
import telvoto.purplebureau_hr_system_android_frontend.CRM.GetCurrenciesPresenter;
import telvoto.purplebureau_hr_system_android_frontend.CRM.GetOpportunityStagesInterface;
import telvoto.purplebureau_hr_system_android_frontend.CRM.GetOpportunityStagesPresenter;
import telvoto.purplebureau_hr_system_android_frontend.CRM.GetServicesGroupsInterface;
import telvoto.purplebureau_hr_system_android_frontend.CRM.GetServicesGroupsPresenter;
import telvoto.purplebureau_hr_system_android_frontend.CRM.SearchCRMController;
import telvoto.purplebureau_hr_system_android_frontend.CRM.opportunityView.CRMAddOpportunityInterfaceView;
import telvoto.purplebureau_hr_system_android_frontend.CRM.opportunityView.CRMOpportunityDetailsPresenter;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.customs.SpinnerSearchFragment;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseActivity;
import telvoto.purplebureau_hr_system_android_frontend.models.AddOpportunityRequestModel;
import telvoto.purplebureau_hr_system_android_frontend.models.AddOpportunityResponseData;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.ClientSourcesResponseModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.ClientsResponseModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.CurrenciesResponseModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.GetOpportunityByIDModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.OpportunityStagesResponseModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.ResponseCRMOpportunitiesModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.ResultOpportunityStagesResponseModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.ServicesGroupsResponseModel;
import telvoto.purplebureau_hr_system_android_frontend.models.ContractorOpportunity;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilDate;

/**
 * Implements the view callbacks of every presenter it creates, so this one activity receives the
 * opportunity data and all lookup lists; it also serves as the listener for both date pickers.
 */
public class CRMOpportunityDetailsActivity extends BaseActivity implements CRMAddOpportunityInterfaceView, DatePickerDialog.OnDateSetListener, DialogInterface.OnDismissListener
        , GetClientResourcesInterface, GetClientListPresenterInterface, GetCurrenciesInterface, GetServicesGroupsInterface, GetOpportunityStagesInterface {
    @BindView(R.id.opportunity_name_edit_text)
    TextInputEditText opportunityNameEditText;
    @BindView(R.id.clients_spinner)
    TextView clientsSpinner;
    @BindView(R.id.estimated_start_date_edit_text)
    EditText estimatedstartDateEditText;
    @BindView(R.id.estimated_close_date_edit_text)
    EditText estimatedCloseDateEditText;
    @BindView(R.id.opportunity_stage_spinner)
    TextView opportunityStageSpinner;
    @BindView(R.id.opportunity_stage_results_spinner)
    TextView opportunityStageResultsSpinner;
    @BindView(R.id.estimated_value_edit_text)
    TextInputEditText estimatedValueEditText;
    @BindView(R.id.currency_spinner)
    TextView currencySpinner;
    @BindView(R.id.products_services_groups_spinner)
    TextView productsServicesGroupsSpinner;
    @BindView(R.id.product_service_spinner)
    TextView productServiceSpinner;
    @BindView(R.id.client_source_spinner)
    TextView clientSourceSpinner;
    @BindView(R.id.notes_edit_text)
    TextInputEditText notesEditText;
    @BindView(R.id.client_comments_edit_text)
    TextInputEditText clientCommentsEditText;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.progress_bar)
    FrameLayout progressBar;
    private Intent intent;
    /**
     * Created in initateCalls; loads the opportunity by id, posts new ones and patches existing
     * ones, and reports back through the CRMAddOpportunityInterfaceView callbacks below.
     */
    CRMOpportunityDetailsPresenter crmOpportunityDetailsPresenter;
    /**
     * Reused across save taps; each tap replaces its ContractorOpportunity with a freshly built
     * one, so nothing from an earlier attempt carries over.
     */
    AddOpportunityRequestModel addOpportunityRequestModel = new AddOpportunityRequestModel();
    /**
     * Stays "Add" unless onCreate finds an "Edit" or "View" extra, in which case it takes that
     * extra's string value. Save posts only when this equals "Add" and patches only when it equals
     * "Edit"; any other value sends nothing.
     */
    String flag = "Add";
    /**
     * The close date's calendar; startCalendar holds the start date. Each date picker opens on its
     * own, onDateSet writes into the one of the field picked, and the save path reads both.
     */
    Calendar myCalendar = Calendar.getInstance();
    Calendar startCalendar = Calendar.getInstance();
    ResponseCRMOpportunitiesModel.Datum opportunityDataModel = new ResponseCRMOpportunitiesModel.Datum();
    private Bundle bundle;
    /**
     * Set by the two date-field clicks just before a picker opens, and read by onDateSet to decide
     * which calendar and which field get the picked date.
     */
    Boolean IsStart = false;
    /**
     * True only in Edit mode; false in View mode and by default in Add mode. It decides whether
     * fillDataForEdit locks the form and whether back asks for confirmation.
     */
    private boolean makeViewEditable;
    /**
     * Ids of the chosen lookups. Int ids hold 0 while nothing is chosen, and save sends null for
     * any that are not above 0.
     */
    private int client_ID;
    private int currency_ID;
    /**
     * Kept as a string because it is handed to the dependent product/service lookup and compared
     * with "" and "0" before that lookup may open; save parses it with Integer.valueOf.
     */
    private String service_group_id;
    private int service_id;
    /**
     * Like service_group_id: null until a stage is chosen or loaded, it gates the stage-result
     * lookup and is parsed to an Integer on save.
     */
    private String opportunity_stage_id;
    private int opportunity_stage_result_id;
    private int client_source_ID;
    /**
     * Chosen in onCreate from the lang_id preference and used when onDateSet builds its
     * SimpleDateFormat.
     */
    Locale locale;

    /**
     * Handed only to the details presenter and disposed in onDestroy.
     */
    CompositeDisposable compositeDisposable;
    /**
     * The search fragments are created once per activity, so every opening of a lookup reuses the
     * same instance, and each load callback below feeds the instance that belongs to it.
     */
    private SpinnerSearchFragment<ClientSourcesResponseModel.Datum> spinnerSearchFragmentClientResources = new SpinnerSearchFragment<>();
    private GetClientListPresenter getClientListPresenter;
    private SpinnerSearchFragment<ClientsResponseModel.Datum> getClientListSearchFragment = new SpinnerSearchFragment<>();
    private GetCurrenciesPresenter getCurrenciesPresenter;
    private SpinnerSearchFragment<CurrenciesResponseModel.Datum> currenciesSearchFragment = new SpinnerSearchFragment<>();
    private GetServicesGroupsPresenter getServicesGroupsPresenter;
    /**
     * Shared by the services-group lookup and the product/service lookup. Both
     * onServicesGroupsLoaded and onServicesByIDLoaded fill it, so it holds whichever list was
     * loaded last.
     */
    private SpinnerSearchFragment<ServicesGroupsResponseModel.Datum> serviceGroupSearchFragment = new SpinnerSearchFragment<>();
    private GetOpportunityStagesPresenter getOpportunityStagesPresenter;
    private SpinnerSearchFragment<OpportunityStagesResponseModel.Datum> opportunityStagesSearchFragment = new SpinnerSearchFragment<>();
    private SpinnerSearchFragment<ResultOpportunityStagesResponseModel.Datum> resultOpportunityStagesSearchFragment = new SpinnerSearchFragment<>();

    /**
     * Null in Add mode, so no load is requested; in Edit mode it is also the id sent with the
     * patch.
     */
    String opportunityID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because bind looks up the @BindView
        // fields inside that content view.
        setContentView(R.layout.activity_add_opportunity_crm);
        ButterKnife.bind(this);
        // Maps the stored lang_id to a locale: 4 is Arabic, 1 English, 3 German, 2 French, and any
        // other value, including a missing one, falls back to English. The preference is read
        // again for each comparison.
        if (Settings.getIntFromPreference(this, "lang_id") == 4){
            locale = new Locale("ar");
        }else if (Settings.getIntFromPreference(this, "lang_id") == 1){
            locale = new Locale("en");
        }else if (Settings.getIntFromPreference(this, "lang_id") == 3){
            locale = Locale.GERMAN;
        }else if (Settings.getIntFromPreference(this, "lang_id") == 2){
            locale = Locale.FRENCH;
        }else {
            locale = new Locale("en");
        }

        // Title, hints and button text come from Settings.getLocal under the "crm" section. The
        // Add title set here stays only when neither mode extra is present.
        setTitle(Settings.getLocal("crm", LabelKeys.crm_add_opportunity, "Add Opportunity"));
        opportunityNameEditText.setHint(Settings.getLocal("crm", LabelKeys.crm_opportunity_name, "Opportunity name"));
        clientsSpinner.setHint(Settings.getLocal("crm", LabelKeys.crm_clients, "Clients"));
        estimatedCloseDateEditText.setHint(Settings.getLocal("crm", LabelKeys.crm_estimated_close_date, "Estimated close date:"));
        estimatedValueEditText.setHint(Settings.getLocal("crm", LabelKeys.crm_estimated_value, "Estimated value"));
        currencySpinner.setHint(Settings.getLocal("crm", LabelKeys.crm_currency, "Currency"));
        productsServicesGroupsSpinner.setHint(Settings.getLocal("crm", LabelKeys.crm_products_services_groups, "Products services groups"));
        productServiceSpinner.setHint(Settings.getLocal("crm", LabelKeys.crm_product_service, "product/service"));
        opportunityStageSpinner.setHint(Settings.getLocal("crm", LabelKeys.crm_opportunity_stage, "opportunity stage"));
        opportunityStageResultsSpinner.setHint(Settings.getLocal("crm", LabelKeys.crm_opportunity_stage_result, "Opportunity stage result"));
        clientSourceSpinner.setHint(Settings.getLocal("crm", LabelKeys.crm_client_sources, "Client Source"));
        notesEditText.setHint(Settings.getLocal("crm", LabelKeys.crm_notes, "Notes"));
        clientCommentsEditText.setHint(Settings.getLocal("crm", LabelKeys.crm_client_comments, "Client Comments"));
        saveBtn.setText(Settings.getLocal("crm", LabelKeys.crm_save, "Save"));

        // "Edit" is checked before "View", so an intent carrying both opens in Edit mode. Without
        // either extra the screen stays in Add mode with no id.
        if (getIntent() != null) {
            if (getIntent().hasExtra("Edit")) {
                setTitle(Settings.getLocal("crm", LabelKeys.crm_edit_opportunity,"Edit Opportunity"));
                flag = getIntent().getStringExtra("Edit");
                makeViewEditable = true;
                this.opportunityID = getIntent().getStringExtra("id");

            } else if (getIntent().hasExtra("View")) {
                setTitle(Settings.getLocal("crm", LabelKeys.crm_view_opportunity,"View Opportunity"));
                flag = getIntent().getStringExtra("View");
                this.opportunityID = getIntent().getStringExtra("id");

                makeViewEditable = false;
            }
        }
        // Must run after opportunityID is read, because it uses that id to decide whether to load
        // an existing opportunity.
        initateCalls();

    }

    /**
     * Copies a loaded opportunity into the form. When isFromEdit is false (View mode) it first
     * locks every input and hides save. Each lookup is copied only when both its name and its id
     * are present, with an id of 0 counting as absent; otherwise the field text and the stored id
     * keep their defaults. The method expects getData, getAttributes and each nested lookup object
     * to be non-null.
     */
    private void fillDataForEdit(GetOpportunityByIDModel opportunityDataModel, boolean isFromEdit) {
        if (opportunityDataModel == null) return;
        if (!isFromEdit) {
            // Disabled views receive no clicks, so the lookups and date pickers wired in
            // onViewClicked cannot open. Clearing focusability also keeps the text fields from
            // taking focus.
            estimatedstartDateEditText.setEnabled(false);
            estimatedstartDateEditText.setFocusable(false);
            estimatedCloseDateEditText.setEnabled(false);
            estimatedCloseDateEditText.setFocusable(false);
            estimatedValueEditText.setEnabled(false);
            estimatedValueEditText.setFocusable(false);
            opportunityNameEditText.setEnabled(false);
            opportunityNameEditText.setFocusable(false);
            notesEditText.setEnabled(false);
            notesEditText.setFocusable(false);
            clientCommentsEditText.setEnabled(false);
            clientCommentsEditText.setFocusable(false);
            clientsSpinner.setEnabled(false);
            currencySpinner.setEnabled(false);
            productsServicesGroupsSpinner.setEnabled(false);
            productServiceSpinner.setEnabled(false);
            opportunityStageSpinner.setEnabled(false);
            opportunityStageResultsSpinner.setEnabled(false);
            clientSourceSpinner.setEnabled(false);
            saveBtn.setVisibility(View.GONE);
        }
        // If parsing or reformatting a date throws, the raw server string is shown as it is. The
        // blocks set startCalendar and myCalendar from the loaded dates, so the pickers open on
        // them and save reads them back unless the user picks again.
        try{
        startCalendar.setTime(new UtilDate().getDate(opportunityDataModel.getData().getAttributes().getStartDate()));
        estimatedstartDateEditText.setText(new UtilDate(opportunityDataModel.getData().getAttributes().getStartDate()).getDateInDeviceFormat(opportunityDataModel.getData().getAttributes().getStartDate()));

        } catch (Exception e){
            e.printStackTrace();
            estimatedstartDateEditText.setText(opportunityDataModel.getData().getAttributes().getStartDate());
        }
        try{
            myCalendar.setTime(new UtilDate().getDate(opportunityDataModel.getData().getAttributes().getEstimatedCloseDate()));
            estimatedCloseDateEditText.setText(new UtilDate().getDateInDeviceFormat(opportunityDataModel.getData().getAttributes().getEstimatedCloseDate()));

        } catch (Exception e){
            e.printStackTrace();
            estimatedCloseDateEditText.setText(opportunityDataModel.getData().getAttributes().getEstimatedCloseDate());
        }
        opportunityNameEditText.setText(opportunityDataModel.getData().getAttributes().getOpportunityName());
        notesEditText.setText(opportunityDataModel.getData().getAttributes().getNote());
        clientCommentsEditText.setText(opportunityDataModel.getData().getAttributes().getClientComment());
        // A null value leaves the field empty, so validate will block saving until the user types
        // one.
        if(opportunityDataModel.getData().getAttributes().getEstimatedValue() != null){
            estimatedValueEditText.setText(String.valueOf(opportunityDataModel.getData().getAttributes().getEstimatedValue()));
        }
        if(opportunityDataModel.getData().getAttributes().getCurrency().getCurrency() != null && opportunityDataModel.getData().getAttributes().getCurrency().getId()!= 0){
            currencySpinner.setText(opportunityDataModel.getData().getAttributes().getCurrency().getCurrency());
            currency_ID = opportunityDataModel.getData().getAttributes().getCurrency().getId();
        }
        if(opportunityDataModel.getData().getAttributes().getServicesGroup().getServicesGroup() != null && opportunityDataModel.getData().getAttributes().getServicesGroup().getId()!= 0){
            productsServicesGroupsSpinner.setText(opportunityDataModel.getData().getAttributes().getServicesGroup().getServicesGroup());
            // Storing the group id lets the product/service lookup open straight away in Edit
            // mode, without the group being picked again.
            service_group_id = String.valueOf(opportunityDataModel.getData().getAttributes().getServicesGroup().getId());
        }

        if(opportunityDataModel.getData().getAttributes().getService().getService() != null && opportunityDataModel.getData().getAttributes().getService().getId()!= 0){
            productServiceSpinner.setText(opportunityDataModel.getData().getAttributes().getService().getService());
            service_id = opportunityDataModel.getData().getAttributes().getService().getId();
        }

        if(opportunityDataModel.getData().getAttributes().getClientSource().getClientSource() != null && opportunityDataModel.getData().getAttributes().getClientSource().getId()!= 0){
            clientSourceSpinner.setText(opportunityDataModel.getData().getAttributes().getClientSource().getClientSource());
            client_source_ID = opportunityDataModel.getData().getAttributes().getClientSource().getId();
        }
        // This check tests the stage's Integer id for null and for 0, not its name. The id is
        // stored as a string so the stage-result lookup can open with it.
        if(opportunityDataModel.getData().getAttributes().getOpportunityStage().getId() != null && opportunityDataModel.getData().getAttributes().getOpportunityStage().getId()!= 0){
            opportunityStageSpinner.setText(opportunityDataModel.getData().getAttributes().getOpportunityStage().getName());
            opportunity_stage_id =String.valueOf(opportunityDataModel.getData().getAttributes().getOpportunityStage().getId());
        }
        if(opportunityDataModel.getData().getAttributes().getOpportunityStageResult().getOpportunityStageResult() != null && opportunityDataModel.getData().getAttributes().getOpportunityStageResult().getId()!= 0){
            opportunityStageResultsSpinner.setText(opportunityDataModel.getData().getAttributes().getOpportunityStageResult().getOpportunityStageResult());
            opportunity_stage_result_id =opportunityDataModel.getData().getAttributes().getOpportunityStageResult().getId();
        }
        // The client entry carries its id under getClientId rather than getId.
        if(opportunityDataModel.getData().getAttributes().getClientName().getClientName() != null && opportunityDataModel.getData().getAttributes().getClientName().getClientId()!= 0){
            clientsSpinner.setText(opportunityDataModel.getData().getAttributes().getClientName().getClientName());
            client_ID =opportunityDataModel.getData().getAttributes().getClientName().getClientId();
        }

    }

    /**
     * Each lookup presenter gets this activity as both context and view, so its results return
     * through the callbacks below. Only the details presenter receives the CompositeDisposable.
     * Loading by id happens only in Edit and View modes, where an id was read.
     */
    private void initateCalls() {
        compositeDisposable = new CompositeDisposable();
        crmOpportunityDetailsPresenter = new CRMOpportunityDetailsPresenter(this, compositeDisposable, this);
        getClientListPresenter = new GetClientListPresenter(this, this);
        getCurrenciesPresenter = new GetCurrenciesPresenter(this, this);
        getServicesGroupsPresenter = new GetServicesGroupsPresenter(this, this);
        getOpportunityStagesPresenter = new GetOpportunityStagesPresenter(this, this);
        if(this.opportunityID != null){
            crmOpportunityDetailsPresenter.getCRMOpportunityByID(this, this.opportunityID);
        }
    }

    /**
     * Checks, in order, name, currency, client and estimated value, and stops at the first
     * failure, so one tap shows at most one error. Name and value errors are set on their own
     * fields, while currency and client errors go through showErrorMessage. The value is not
     * trimmed here: a value of only spaces passes, save then trims it to empty and leaves the
     * estimated value unset.
     */
    private boolean validate() {
        if (opportunityNameEditText.getText().toString().trim().equals("")) {
            opportunityNameEditText.setError(Settings.getLocal("crm", LabelKeys.crm_you_need_to_enter_an_opportunity_name,"Please, Enter an opportunity name"));
            return false;
        } else if (currencySpinner.getText() == null || currencySpinner.getText().toString().isEmpty()) {
            showErrorMessage(Settings.getLocal("crm", LabelKeys.crm_you_need_to_choose_currency,"Please, Choose currency"));
            return false;
        } else if (clientsSpinner.getText() == null || clientsSpinner.getText().toString().isEmpty()) {
            showErrorMessage(Settings.getLocal("crm", LabelKeys.crm_you_need_to_choose_client,"Please, Choose client"));
            return false;
        } else if (estimatedValueEditText.getText().toString().isEmpty()) {
            estimatedValueEditText.setError(Settings.getLocal("crm", LabelKeys.crm_you_need_to_add_estimated_value,"Please, Add estimated value"));
            return false;
        }
        return true;
    }

    /**
     * This callback shows no message and changes no view.
     */
    @Override
    public void onError(Throwable e) {

    }

    /**
     * Passes the page of client sources and the total page count from the response meta to the
     * fragment.
     */
    @Override
    public void onClientResourcesLoaded(ClientSourcesResponseModel responseModel) {
        if (spinnerSearchFragmentClientResources != null) {
            spinnerSearchFragmentClientResources.onDataCapture(responseModel.getData(), responseModel.getMeta().getTotalPages());
        }
    }

    @Override
    public void onClientsListLoaded(ClientsResponseModel clientsResponseModel) {
        if (clientsResponseModel == null) return;
        if (getClientListSearchFragment != null) {
            // Passes 1 as the page count, so the fragment is told the client list has a single
            // page.
            getClientListSearchFragment.onDataCapture(clientsResponseModel.getData(), 1);
        }
    }

    @Override
    public void onCurrenciesLoaded(CurrenciesResponseModel currenciesResponseModel) {
        if (currenciesSearchFragment != null) {
            currenciesSearchFragment.onDataCapture(currenciesResponseModel.getData(), currenciesResponseModel.getMeta().getTotalPages());
        }
    }

    @Override
    public void onServicesGroupsLoaded(ServicesGroupsResponseModel servicesGroupsResponseModel) {
        if (serviceGroupSearchFragment != null) {
            serviceGroupSearchFragment.onDataCapture(servicesGroupsResponseModel.getData(), servicesGroupsResponseModel.getMeta().getTotalPages());
        }
    }

    /**
     * Products/services of a group go into the same fragment as the groups, because the
     * product/service lookup reuses serviceGroupSearchFragment.
     */
    @Override
    public void onServicesByIDLoaded(ServicesGroupsResponseModel servicesGroupsResponseModel) {
        if (serviceGroupSearchFragment != null) {
            serviceGroupSearchFragment.onDataCapture(servicesGroupsResponseModel.getData(), servicesGroupsResponseModel.getMeta().getTotalPages());
        }
    }

    @Override
    public void onOpportunityStagesLoaded(OpportunityStagesResponseModel opportunityStagesResponseModel) {
        if (opportunityStagesResponseModel == null) return;
        if (opportunityStagesSearchFragment != null) {
            opportunityStagesSearchFragment.onDataCapture(opportunityStagesResponseModel.getData(), opportunityStagesResponseModel.getMeta().getTotalPages());
        }
    }

    @Override
    public void onResultOpportunityStagesLoaded(ResultOpportunityStagesResponseModel resultOpportunityStagesResponseModel) {
        if (resultOpportunityStagesResponseModel == null) return;
        else if (resultOpportunityStagesSearchFragment != null) {
            // As with clients, the stage results are reported to the fragment as a single page.
            resultOpportunityStagesSearchFragment.onDataCapture(resultOpportunityStagesResponseModel.getData(), 1);
        }
    }


    @Override
    public void hideLoadingAnimation() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(String message) {
        // Every error message is shown anchored on the estimated-value field, whichever field it
        // concerns.
        ErrorView.show(estimatedValueEditText, message, null);
    }

    @Override
    public void showLoadingAnimation(Disposable d) {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * If the response's base list has a non-null first entry, that text is shown and the screen
     * stays open. Only otherwise does it report success, return RESULT_OK with the launching
     * intent and close. For example, a base list holding one message shows that message and
     * nothing is closed.
     */
    @Override
    public void onOpportunityAddedSuccessfully(AddOpportunityResponseData addOpportunityResponseData) {
        if (addOpportunityResponseData.getBase() != null && !addOpportunityResponseData.getBase().isEmpty() && addOpportunityResponseData.getBase().get(0) != null) {
            Toast.makeText(this, addOpportunityResponseData.getBase().get(0), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, Settings.getLocal("crm", LabelKeys.crm_added_successfully,"Added Successfully"), Toast.LENGTH_SHORT).show();
            setResult(Activity.RESULT_OK, getIntent());
            finish();
        }
    }

    @Override
    public void onOpportunityByIDLoaded(GetOpportunityByIDModel opportunityByIDModel) {
        if (opportunityByIDModel == null) return;
        fillDataForEdit(opportunityByIDModel, this.makeViewEditable);

    }

    @Override
    public void onOpportunityUpdated(AddOpportunityResponseData addOpportunityResponseData) {
        Toast.makeText(this, Settings.getLocal("crm", LabelKeys.crm_updated_successfully,"Updated Successfully"), Toast.LENGTH_SHORT).show();
        setResult(Activity.RESULT_OK, getIntent());
        finish();
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        Calendar myCalendar = IsStart ? startCalendar : this.myCalendar;
        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.MONTH, month);
        myCalendar.set(Calendar.DAY_OF_MONTH, day);
        String myFormat = "EEE MMM dd, yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, locale);
        String date = null;
        if (myCalendar != null){
            date = new UtilDate().getDateFormat().format(myCalendar.getTime());
        }
        if (IsStart == true) {
            estimatedstartDateEditText.setText(date);
        } else {
            estimatedCloseDateEditText.setText(date);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }

    /**
     * Handles every view listed in the annotation, switching on the clicked view's id; save and
     * the two date fields come first, then the lookups.
     */
    @OnClick({R.id.client_source_spinner,R.id.clients_spinner, R.id.save_btn,R.id.currency_spinner, R.id.estimated_start_date_edit_text, R.id.estimated_close_date_edit_text, R.id.products_services_groups_spinner,
            R.id.product_service_spinner,R.id.opportunity_stage_spinner,R.id.opportunity_stage_results_spinner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save_btn:
                startAddingOrPatching();
                break;

            case R.id.estimated_start_date_edit_text:
                // IsStart must be set before the picker opens so onDateSet routes the result. The
                // picker opens on startCalendar, which is today in Add mode and the loaded start
                // date after fillDataForEdit.
                IsStart = true;
                int mYear = startCalendar.get(Calendar.YEAR); // current year
                int mMonth = startCalendar.get(Calendar.MONTH); // current month
                int mDay = startCalendar.get(Calendar.DAY_OF_MONTH); // current day
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, this, mYear, mMonth, mDay);
                datePickerDialog.show();
                break;
            case R.id.estimated_close_date_edit_text:
                // Same as the start date, but aimed at myCalendar and the close-date field.
                IsStart = false;
                 mYear = myCalendar.get(Calendar.YEAR); // current year
                 mMonth = myCalendar.get(Calendar.MONTH); // current month
                 mDay = myCalendar.get(Calendar.DAY_OF_MONTH); // current day
                DatePickerDialog datePickerCloseDate = new DatePickerDialog(this, this, mYear, mMonth, mDay);
                datePickerCloseDate.show();
                break;

            case R.id.client_source_spinner:
                // This lookup builds a new GetClientResourcesPresenter on every open, while the
                // other lookups reuse the presenters made in initateCalls. A selection is ignored
                // when the item or its name is null; otherwise the name is shown and the string id
                // is parsed with Integer.parseInt.
                SearchCRMController.handleSearchFragementClientResources(this, getSupportFragmentManager(),new GetClientResourcesPresenter(this, this), spinnerSearchFragmentClientResources, new SearchCRMController.OnItemSelected() {
                    @Override
                    public void onItemSelected(@Nullable  ClientSourcesResponseModel.Datum item) {
                        if (item != null){
                            if(  item.getAttributes().getName() != null ){
                                clientSourceSpinner.setText(item.getAttributes().getName());
                                client_source_ID =  Integer.parseInt(item.getId());
                                Log.v("TestingForIssue", "clientSourceSpinner =>   " + item.getAttributes().getName());
                                Log.v("TestingForIssue", "clientSourceSpinner =>   " + item.getId());
                            }
                        }
                    }
                });
                break;
            case R.id.clients_spinner:
                // Clients expose their name directly on the item rather than under getAttributes.
                SearchCRMController.handleSearchFragementClientList(this, getSupportFragmentManager(), getClientListPresenter,getClientListSearchFragment, new SearchCRMController.OnItemSelectedClientList() {
                    @Override
                    public void onItemSelected(@Nullable  ClientsResponseModel.Datum item) {
                        if (item != null){
                            if(  item.getName() != null ){
                                clientsSpinner.setText(item.getName());
                                client_ID =  Integer.parseInt(item.getId());
                                Log.v("TestingForIssue", "clientsSpinner =>   " + item.getName());
                                Log.v("TestingForIssue", "clientsSpinner =>   " + item.getId());
                            }
                        }
                    }
                });
                break;
            case R.id.currency_spinner:
                SearchCRMController.handleSearchFragementCurrencies(this, getSupportFragmentManager(),getCurrenciesPresenter, currenciesSearchFragment, new SearchCRMController.OnItemSelectedCurrencies() {
                    @Override
                    public void onItemSelected(@Nullable  CurrenciesResponseModel.Datum item) {
                        if (item != null){
                            if(  item.getAttributes().getName() != null ){
                                currencySpinner.setText(item.getAttributes().getName());
                                currency_ID =  Integer.parseInt(item.getId());
                                Log.v("TestingForIssue", "currencySpinner =>   " + item.getAttributes().getName());
                                Log.v("TestingForIssue", "currencySpinner =>   " + item.getId());
                            }
                        }
                    }
                });
                break;


            case R.id.products_services_groups_spinner:

                // Picking a group resets service_id to 0 and clears the service text, so a service
                // from an earlier group is never saved together with a new group.
                SearchCRMController.handleSearchFragementServiceGourp(this, getSupportFragmentManager(),getServicesGroupsPresenter,serviceGroupSearchFragment, new SearchCRMController.OnItemSelectedSerciecGroup() {
                    @Override
                    public void onItemSelected(@Nullable  ServicesGroupsResponseModel.Datum item) {
                        if (item != null){
                            if(  item.getAttributes().getName() != null ){
                                productsServicesGroupsSpinner.setText(item.getAttributes().getName());
                                service_group_id =  item.getId();
                                service_id = 0;
                                productServiceSpinner.setText(null);
                                Log.v("TestingForIssue", "productsServicesGroupsSpinner =>   " + item.getAttributes().getName());
                                Log.v("TestingForIssue", "productsServicesGroupsSpinner =>   " + item.getId());
                            }
                        }
                    }
                });

                break;
            case R.id.product_service_spinner:
                // The product/service lookup opens only once a group id is set and is neither ""
                // nor "0"; otherwise an error is shown on the service field and nothing opens.
                if(this.service_group_id != null && !this.service_group_id.equals("") && !this.service_group_id.equals("0") ){
                    SearchCRMController.handleSearchFragementServiceByID(this, getSupportFragmentManager(),this.service_group_id,getServicesGroupsPresenter, serviceGroupSearchFragment, new SearchCRMController.OnItemSelectedSerciecGroup() {
                        @Override
                        public void onItemSelected(@Nullable  ServicesGroupsResponseModel.Datum item) {
                            if (item != null){
                                if(  item.getAttributes().getName() != null ){
                                    productServiceSpinner.setText(item.getAttributes().getName());
                                    service_id =  Integer.parseInt(item.getId());
                                    Log.v("TestingForIssue", "productServiceSpinner =>   " + item.getAttributes().getName());
                                    Log.v("TestingForIssue", "productServiceSpinner =>   " + item.getId());
                                }
                            }
                        }
                    });


                }else {
                    ErrorView.show(productServiceSpinner,  Settings.getLocal("crm", LabelKeys.crm_please_select_product_services_first,"Please select product services first"), null);
                    return;

                }
                break;

            case R.id.opportunity_stage_spinner:
                // Picking a stage clears the stage result and sets its id to 0, since results
                // belong to one stage.
                SearchCRMController.handleSearchFragementOpportunityStages(this, getSupportFragmentManager(), getOpportunityStagesPresenter,opportunityStagesSearchFragment, new SearchCRMController.OnItemSelectedOpportunityStages() {
                    @Override
                    public void onItemSelected(@Nullable  OpportunityStagesResponseModel.Datum item) {
                        if (item != null){
                            if(  item.getAttributes().getName() != null ){
                                opportunityStageSpinner.setText(item.getAttributes().getName());
                                opportunity_stage_id =  item.getId();
                                opportunityStageResultsSpinner.setText(null);
                                opportunity_stage_result_id = 0;
                                Log.v("TestingForIssue", "opportunityStageSpinner =>   " + item.getAttributes().getName());
                                Log.v("TestingForIssue", "opportunityStageSpinner =>   " + opportunity_stage_id);
                            }
                        }
                    }
                });
                break;


            case R.id.opportunity_stage_results_spinner:
                // Same gating as the product/service lookup, keyed on the stage id, but the
                // refusal is shown as a toast.
                if(this.opportunity_stage_id != null && !this.opportunity_stage_id.equals("") && !this.opportunity_stage_id.equals("0") ){
                    SearchCRMController.handleSearchFragementResultOpportunityStages(this, getSupportFragmentManager(),this.opportunity_stage_id,getOpportunityStagesPresenter,resultOpportunityStagesSearchFragment, new SearchCRMController.OnItemSelectedReduleOpportunityStages() {
                        @Override
                        public void onItemSelected(@Nullable  ResultOpportunityStagesResponseModel.Datum item) {
                            if (item != null){
                                if(  item.getAttributes().getName() != null){
                                    opportunityStageResultsSpinner.setText(item.getAttributes().getName());
                                    opportunity_stage_result_id =  Integer.parseInt(item.getId());
                                    Log.v("TestingForIssue", "opportunityStageResultsSpinner =>   " + item.getAttributes().getName());
                                    Log.v("TestingForIssue", "opportunityStageResultsSpinner =>   " + opportunity_stage_result_id);
                                }
                            }
                        }
                    });


                }else {
                    Toast.makeText(this, Settings.getLocal("crm", LabelKeys.crm_please_select_opportunity_stage_first,"Please select opportunity stage first"), Toast.LENGTH_SHORT).show();
                    return;

                }
                break;
        }
    }

    /**
     * Runs only when validate passes and builds a new ContractorOpportunity on each tap. Int ids
     * above 0 are sent and the rest become null; the two string ids are parsed with
     * Integer.valueOf whenever they are non-null.
     */
    private void startAddingOrPatching() {

        ContractorOpportunity contractorOpportunitiesModel = new ContractorOpportunity();
        if (validate()) {
            contractorOpportunitiesModel.setOpportunityName(opportunityNameEditText.getText().toString().trim());
            if (currency_ID > 0) {
                contractorOpportunitiesModel.setDefCurrencyId(currency_ID);
            }else{
                contractorOpportunitiesModel.setDefCurrencyId(null);
            }
            if (client_ID > 0) {
                contractorOpportunitiesModel.setContractorClientId(client_ID);
            }else{
                contractorOpportunitiesModel.setContractorClientId(null);
            }
            if (opportunity_stage_id != null) {
                contractorOpportunitiesModel.setDefOpportunityStageId(Integer.valueOf(opportunity_stage_id));
            }else{
                contractorOpportunitiesModel.setDefOpportunityStageId(null);
            }
            if (opportunity_stage_result_id > 0) {
                contractorOpportunitiesModel.setDefOpportunityStageResultId(opportunity_stage_result_id);
            }else{
                contractorOpportunitiesModel.setDefOpportunityStageResultId(null);
            }
            if (service_group_id != null) {
                contractorOpportunitiesModel.setDefServicesGroupId(Integer.valueOf(service_group_id));
            }else{
                contractorOpportunitiesModel.setDefServicesGroupId(null);
            }
            if (service_id > 0) {
                contractorOpportunitiesModel.setDefServiceId(service_id);
            }else{
                contractorOpportunitiesModel.setDefServiceId(null);
            }
            if (client_source_ID > 0) {
                contractorOpportunitiesModel.setClientSourceId(client_source_ID);
            }else{
                contractorOpportunitiesModel.setClientSourceId(null);
            }

            contractorOpportunitiesModel.setClientComment(clientCommentsEditText.getText().toString().trim());
            if (!estimatedValueEditText.getText().toString().trim().equals("")) {
                // Integer.valueOf of the trimmed text, so "1500" becomes 1500.
                contractorOpportunitiesModel.setEstimatedValue(Integer.valueOf(estimatedValueEditText.getText().toString().trim()));
            }
            // Builds year-month-day by hand from the calendar. Calendar.MONTH is zero-based, so
            // one is added, and month and day below 10 get a leading zero: a month index of 2 and
            // a day of 7 give "-03-07" after the year. The close date is always sent; if the user
            // never picked one it is whatever myCalendar holds, which in Add mode is today.
            String estimatedCloseDate = myCalendar.get(Calendar.YEAR) + "-";
            int month = myCalendar.get(Calendar.MONTH) + 1;
            if (month < 10) {
                estimatedCloseDate += "0" + month + "-";
            } else {
                estimatedCloseDate += month + "-";
            }
            if (myCalendar.get(Calendar.DAY_OF_MONTH) < 10) {
                estimatedCloseDate += "0" + myCalendar.get(Calendar.DAY_OF_MONTH);
            } else {
                estimatedCloseDate += myCalendar.get(Calendar.DAY_OF_MONTH);
            }
            contractorOpportunitiesModel.setEstimatedCloseDate(estimatedCloseDate);


            // Same formatting for the start date, reusing month; an unpicked start date in Add
            // mode is likewise today.
            String startDate = startCalendar.get(Calendar.YEAR) + "-";
            month = startCalendar.get(Calendar.MONTH) + 1;
            if (month < 10) {
                startDate += "0" + month + "-";
            } else {
                startDate += month + "-";
            }
            if (startCalendar.get(Calendar.DAY_OF_MONTH) < 10) {
                startDate += "0" + startCalendar.get(Calendar.DAY_OF_MONTH);
            } else {
                startDate += startCalendar.get(Calendar.DAY_OF_MONTH);
            }
            contractorOpportunitiesModel.setStartDate(startDate);
            contractorOpportunitiesModel.setNote(notesEditText.getText().toString().trim());
            addOpportunityRequestModel.setContractorOpportunity(contractorOpportunitiesModel);
            // The request goes out only in Add or Edit mode. In Edit mode the patch carries
            // opportunityID read from the intent.
            if (flag.equals("Add")) {
                crmOpportunityDetailsPresenter.postNewOpportunity(this, addOpportunityRequestModel);

            } else if (flag.equals("Edit")) {
                Log.e("Edit opp", opportunityID + " ");
                crmOpportunityDetailsPresenter.patchOpportunity(this, addOpportunityRequestModel,opportunityID);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing the shared container stops the details presenter's pending requests from
        // calling back into a destroyed activity; the null check covers a destroy that comes
        // before initateCalls has run.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Only Edit mode asks before leaving; Add and View modes go back at once.
        if (makeViewEditable) {
            final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            // The title feature is removed before show, so the dialog shows only the message and
            // the two buttons.
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.setMessage(Settings.getLocal("crm", LabelKeys.crm_are_you_sure_you_want_to_leave_this_without_saving, "Are you sure you want to leave this page without saving?"));
            // YES closes the screen without saving and sets no result; NO only closes the dialog.
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, Settings.getLocal("crm", LabelKeys.crm_yes,"YES"), (dialogInterface, i) -> {
                finish();
            });
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, Settings.getLocal("crm", LabelKeys.crm_no,"NO"), (dialogInterface, i) -> {
                dialogInterface.dismiss();
            });
            alertDialog.show();
        } else {
            super.onBackPressed();
        }
    }
}
