/*
 * Shows one employee's salary breakdown inside the hosting activity. Every amount string comes
 * from that activity's intent extras, and the row labels come from one of two serialized models
 * carried in the same extras. onCreate captures the extras. onCreateView then binds views in
 * initViews, fills the labels through the putLanguageLabels overload that matches the model it
 * finds, and writes the header, totals and item amounts. It hides each item row whose value is
 * missing, the text "null", or "0.00". The bank account number arrives separately through
 * passData, which the activity calls through FragmentCommunicator after the views exist.
 */
package telvoto.purplebureau_hr_system_android_frontend.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.activities.SalaryDetailsActivity;
import telvoto.purplebureau_hr_system_android_frontend.managers.SalaryInfoManager;
import telvoto.purplebureau_hr_system_android_frontend.models.SalariesDataExpressions.Salaries_DataBasedExpressionsModel;
import telvoto.purplebureau_hr_system_android_frontend.models.main4_models.SalarySlipDetailsModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilColor;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilString;

/**
 * Implements FragmentCommunicator so the hosting SalaryDetailsActivity can push the bank account
 * number into the screen after it has been built; see passData.
 */
public class SalaryDetailsFragment extends Fragment implements SalaryDetailsActivity.FragmentCommunicator {

    /**
     * The framework recreates fragments through a public no-argument constructor, so this fragment
     * takes all its input from the activity's intent extras instead of constructor parameters.
     */
    public SalaryDetailsFragment() {
        // Required empty public constructor
    }
    /**
     * Set only when the extras carry "DataAndExpressionSalaries". It stays null on the salary-slip
     * path, which is why getSalaryDetails null-checks it before reading the grade translation.
     */
    Salaries_DataBasedExpressionsModel.Datum selectedDatum;
    /**
     * Extras of the hosting activity's intent, captured in onCreate. Every amount shown in the
     * summary, totals and item rows is read from it by string key, so the activity must be started
     * with extras, or the first getString call here throws.
     */
    Bundle get_salary_details;
    LoadingBarView loading ;
    TextView date_txt , net_salary_txt , gross_txt , deduction_txt , addition_txt,net_txt;
    ImageView img_salary ;
    RelativeLayout maintop ;

    SalaryInfoManager manager_salary_info;
    /**
     * Label views. Their text is set in putLanguageLabels, where the numbered txt_ded_item and
     * txt_add_item views receive the translated name of each deduction and addition; the matching
     * amounts go into the value views declared further down.
     */
    TextView txt_header , txt_period , txt_gross , txt_ded , txt_additions;
    TextView txt_net , net_add_txt , txt_add_item1 , txt_add_item2,employeeBankAccountNumber,
            txt_add_item3 , txt_add_item4 , txt_ded_item1 , txt_ded_item2,txt_grade,employeeWorkingDayesNumber,txt_employeeWorkingDayes,
            txt_ded_item3 , txt_ded_item4 , txt_add_item7 , txt_add_item8,txt_username ,txt_userjob,txt_employeeBankAccount,
            txt_ded_item6 , txt_ded_item7 , txt_ded_item8,grade,thirteen_txt , training_txt;
    TextView txt_ded_item9, txt_ded_item10, txt_ded_item11, txt_ded_item12, txt_ded_item13, txt_ded_item14, txt_ded_item15, txt_ded_item16,
            txt_add_item10,txt_add_item11,txt_add_item12,txt_add_item13,txt_add_item14,txt_add_item15,txt_add_item16,txt_add_item17,
            txt_total_addition, txt_total_deduction, txt_total_addition_value, txt_total_deduction_value,
            txt_add_item6,txt_add_item9;

    /**
     * Amount views for the newer deduction items. getSalaryDetails fills each one from the extras
     * key of the same name, for example txt_rent_parking_space from "rent_parking_space".
     */
    TextView txt_unemployment_insurance_2, txt_occupational_accident, txt_occupational_accident_2, txt_occupational_accident_3,
            txt_pension_correction, txt_rent_parking_space, txt_services_deduction, txt_deduction_miscellaneous;
    /**
     * Amount views for the newer addition items, filled the same way, for example txt_per_diem
     * from "per_diem".
     */
    TextView txt_monthly_wage, txt_child_allowance, txt_expenses_in_general, txt_fixed_expenses,
            txt_transportation_expenses, txt_bonus_2, txt_commission, txt_per_diem;

    /**
     * Amount views for the original items. Some keys are spelled differently from the fields:
     * loyalty_bonus_txt reads "loyality_bonus", add_corrction_txt reads "add_correction", and
     * unemployement_txt reads "unemployment".
     */
    TextView tax_txt , social_txt , medical_txt , headset_txt , penality_txt ,unemployement_txt , off_job_txt
            ,prev_month_txt , pension_txt , perf_bonus_txt , loyalty_bonus_txt , net_recomm_txt
            ,add_corrction_txt;
    /**
     * Row containers, one per amount; getSalaryDetails sets a row GONE when its value is absent.
     * lin1 pairs with "tax", lin2 with "social", lin3 with "headset" and lin9 with "medical".
     * lin16 through lin31 follow the newer keys in the field order above, from
     * "unemployment_insurance_2" to "per_diem".
     */
    LinearLayout lin1 , lin2 , lin3 , lin4 , lin5 , lin6 , lin7 , lin8 , lin9 , lin10
            ,lin11 , lin12 , lin13 , lin14 , lin15 , lin16 , lin17 , lin18 , lin19 , lin20
            ,lin21 , lin22 , lin23 , lin24 , lin25 , lin26 , lin27 , lin28 , lin29 , lin30 , lin31;
    /**
     * Holds the localized "not available" text last written by passData when the activity supplied
     * no account number.
     */
    String accountNumberFallbackText;

    /**
     * Rows for working days and grade. Each is hidden when its value is missing, and switched to
     * right-to-left when its label starts with a character in the 0x0600–0x06E0 range.
     */
    LinearLayout workingDayLayout,gradeLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With setRetainInstance(true) below, onCreate runs once per fragment instance and is not
        // repeated on rotation, while onCreateView runs again for each new view.
        super.onCreate(savedInstanceState);

        // Retain this fragment across configuration changes.
        setRetainInstance(true);
        // The extras are read before any view exists. Because the instance is retained, this field
        // keeps the bundle from the first intent for every later onCreateView.
        get_salary_details =getActivity().getIntent().getExtras();
    }

    /**
     * Builds the whole screen synchronously. It binds views, chooses the label source, fills the
     * user header and summary, then applies the item rows, and it makes the loading bar visible
     * and hides it again within this single call.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_salary_details, container, false);

        // initialize all views
        initViews(view);

        // Re-reads the same activity intent whose extras onCreate stored; requireNonNull throws at
        // once if the fragment has no activity at this point.
        Intent intent = Objects.requireNonNull(getActivity()).getIntent();
        Bundle bundle = intent.getExtras();

        // Without extras, neither label source is applied, so the labels keep their layout text
        // and the working-day row keeps its layout visibility.
        if (bundle != null) {

            // Two callers are handled. One passes a Salaries_DataBasedExpressionsModel.Datum under
            // "DataAndExpressionSalaries" that carries both the labels and the working-day value.
            // The other passes a "working_days" string plus a SalarySlipDetailsModel.Data under
            // "DataAndExpressionSalarySlip".
            if (intent.hasExtra("DataAndExpressionSalaries")) {

                selectedDatum = (Salaries_DataBasedExpressionsModel.Datum) bundle.getSerializable("DataAndExpressionSalaries");

                if (selectedDatum != null) {

                    // The working-day row is shown only when the model holds a value.
                    // getAttributes() and getWorkingDays() must both be non-null, or this chain
                    // throws.
                    if(selectedDatum.getAttributes().getWorkingDays().getValue()!= null) {

                        workingDayLayout.setVisibility(View.VISIBLE);
                        employeeWorkingDayesNumber.setText(selectedDatum.getAttributes().getWorkingDays().getValue());
                    }else
                        workingDayLayout.setVisibility(View.GONE);
                    // Labels are applied after visibility is decided; putLanguageLabels may then
                    // switch the working-day row to right-to-left.
                    putLanguageLabels(selectedDatum);

                }
            }else
                {
                // Get the number of working days from bundle
                String working_bundel = bundle.getString("working_days");

                // Check if the working days value is not null and set text of the text view.
                if (working_bundel != null) {
                    workingDayLayout.setVisibility(View.VISIBLE);
                    employeeWorkingDayesNumber.setText(working_bundel);
                } else workingDayLayout.setVisibility(View.GONE);

                // The cast yields null if the key is absent; putLanguageLabels then returns
                // without touching any label.
                SalarySlipDetailsModel.Data salaryslipDetailsData =(SalarySlipDetailsModel.Data) bundle.getSerializable("DataAndExpressionSalarySlip");

                putLanguageLabels(salaryslipDetailsData);
            }
        }

        // The account label is set on both paths. The number itself is written later by passData.
        String accountNumberLabel = Settings.getLocal("salary", LabelKeys.Salary_bank_account, "Bank Account") + ": " ;
        txt_employeeBankAccount.setText(accountNumberLabel);

        loading . setVisibility(View.VISIBLE);

        // User identity is read from the UserData singleton, not from the extras. The employee and
        // its getJob_job() result must be non-null here.
        String username = UserData.getInstance().employee.getFirst_name() + " " + UserData.getInstance().employee.getFamily_name();
        String urlImage = UserData.getInstance().employee.getAvatar_mobile();
        String job_name = UserData.getInstance().employee.getJob_job().getName();
        // An image load is started only for a non-empty avatar URL; otherwise img_salary keeps
        // whatever image the layout gives it.
        if(!(urlImage == null  ||  urlImage.equals("")))
        {
            Settings.getInstance(
                    getActivity()).load(urlImage).into(img_salary);
        }

        txt_username.setText(username);

        // The job line is hidden when the name is null or empty, but the text is still set just
        // below; a GONE view takes no space either way.
        if(UtilString.isNullOrEmpty(job_name)) {
            txt_userjob.setVisibility(View.GONE);
        }

        txt_userjob.setText(job_name);

        // get attributes from respected activity by intent extras bundle


        date_txt.setText(get_salary_details.getString("hire_date"));
        // Summary values are copied verbatim as strings. A missing key yields null, which TextView
        // shows as empty text.
        net_txt . setText(get_salary_details. getString("net_salary"));
        gross_txt . setText(get_salary_details.getString("gross"));

        changeColor();

        // The totals come straight from the "addition" and "deduction" extras instead of being
        // summed here.
        txt_total_addition_value.setText(get_salary_details.getString("addition"));
        txt_total_deduction_value.setText(get_salary_details.getString("deduction"));

        // The per-item rows are hidden before the view is returned, so the screen never shows the
        // rows for absent amounts.
        getSalaryDetails();
        // Everything above runs synchronously, so the bar is hidden again before this method
        // returns the view.
        loading . setVisibility(View.GONE);

        return view;
    }


    /**
     * Picks the header colours in two stages: first a fixed background chosen by the stored
     * "domain" preference, then the configured header colours from UtilColor.
     */
    private void changeColor() {
        // equalsIgnoreCase makes the domain match case-insensitive; any other domain gets the
        // purple background.
        if (Settings.getFromPreference(getActivity(),"domain").equalsIgnoreCase("naos")){
            maintop.setBackgroundResource(R.color.redHeaderFoterColor);
        }
        else {
            maintop.setBackgroundResource(R.color.Purple);
        }

        // If getMobileHeaderColor throws, the domain background set above remains. If it succeeds,
        // it replaces that background, and a later failure in the text-colour call leaves only the
        // header text colour unchanged. Either failure is printed and not rethrown.
        try {
            maintop.setBackgroundColor(UtilColor.getMobileHeaderColor());
            txt_header.setTextColor(UtilColor.getMobileHeaderTextColor());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies one rule to every amount key: the value is shown only if getString returns non-null,
     * the value is not the text "null", and get(key) does not equal "0.00"; otherwise the row
     * container is set GONE. For example, "tax" = "12.50" fills tax_txt, while "tax" = "0.00",
     * "null" or absent hides lin1. Only the exact string "0.00" counts as zero, so "0" or "0.0"
     * would still be shown.
     */
    private void getSalaryDetails() {
        if (get_salary_details.getString("grade")!=null &&
                !get_salary_details.getString("grade").equals("null")
                && !get_salary_details.get("grade").equals("0.00")
        ) {

            // The grade translation is only available on the "DataAndExpressionSalaries" path. On
            // the slip path, the grade row keeps its default direction even when the value is
            // shown.
            if (selectedDatum != null) {
                // This translation must be non-empty, because charAt(0) below throws on an empty
                // string; unlike in putLanguageLabels, no suffix is appended before the test.
                String s = selectedDatum.getAttributes().getGrade().getTranslation();

                // Arabic script labels get a right-to-left layout
                if (s.charAt(0) >= 0x0600 && s.charAt(0) <= 0x06E0) {
                    gradeLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                }
            }

            // The grade value is written as given, whatever direction the row ended up with.
            grade.setText(get_salary_details.getString("grade"));
        }
        else
            gradeLayout.setVisibility(View.GONE);

        // Tax fills tax_txt or hides lin1.
        if (get_salary_details.getString("tax")!=null &&
                !get_salary_details.getString("tax").equals("null")
                 && !get_salary_details.get("tax").equals("0.00")
        )
        tax_txt . setText(get_salary_details.getString("tax"));
        else
            lin1 . setVisibility(View.GONE);

        // Logs the raw social value at error level; String.valueOf turns a missing value into the
        // text "null" in the log.
        Log.e("socialInsurance",String.valueOf(get_salary_details.getString("social")));

        // The two-argument getString with a null default behaves like the one-argument form here;
        // lin2 is the social row.
        if (get_salary_details.getString("social", null) != null &&
                !get_salary_details.getString("social").equals("null")
        && !get_salary_details.get("social").equals("0.00")) {

            social_txt.setText(get_salary_details.getString("social"));
        } else {
            lin2.setVisibility(View.GONE);
        }

        // Medical pairs with lin9, not lin3, so the row containers do not follow the order of
        // these checks.
        if (get_salary_details.getString("medical")!=null &&
                !get_salary_details.getString("medical").equals("null")
                 && !get_salary_details.get("medical").equals("0.00")
        )
        medical_txt . setText(get_salary_details.getString("medical"));
        else
            lin9 . setVisibility(View.GONE);

        // Headset fills headset_txt or hides lin3; penalty, unemployment and pension below use
        // lin4, lin5 and lin6.
        if (get_salary_details.getString("headset")!=null &&
                !get_salary_details.getString("headset").equals("null")
                && !get_salary_details.get("headset").equals("0.00")
        )
        headset_txt . setText(get_salary_details.getString("headset"));
        else
            lin3 . setVisibility(View.GONE);

        if (get_salary_details.getString("penality")!=null &&
                !get_salary_details.getString("penality").equals("null")
                 && !get_salary_details.get("penality").equals("0.00")
        )
        penality_txt . setText(get_salary_details.getString("penality"));
        else
            lin4 . setVisibility(View.GONE);

        if (get_salary_details.getString("unemployment")!=null &&
                !get_salary_details.getString("unemployment").equals("null")
                && !get_salary_details.get("unemployment").equals("0.00")
        )
        unemployement_txt . setText(get_salary_details.getString("unemployment"));
        else
            lin5.setVisibility(View.GONE);

        if (get_salary_details.getString("pension")!=null &&
                !get_salary_details.getString("pension").equals("null")
                 && !get_salary_details.get("pension").equals("0.00")
        )

        pension_txt . setText(get_salary_details.getString("pension"));
        else
            lin6 . setVisibility(View.GONE);

        // Off-job and previous-month amounts use lin7 and lin8.
        if (get_salary_details.getString("off_job")!=null &&
                !get_salary_details.getString("off_job").equals("null")
                && !get_salary_details.get("off_job").equals("0.00")
        )
        off_job_txt . setText(get_salary_details.getString("off_job"));
        else
            lin7 . setVisibility(View.GONE);

        if (get_salary_details.getString("previous_month")!=null && !
                get_salary_details.getString("previous_month").equals("null")
                 && !get_salary_details.get("previous_month").equals("0.00")
        )
        prev_month_txt . setText(get_salary_details.getString("previous_month"));
        else
            lin8 . setVisibility(View.GONE);

        // Performance bonus starts the run lin10 to lin15, which covers the bonus, correction,
        // recommendation, thirteenth-month and training amounts in this order.
        if (get_salary_details.getString("perf_bonus")!=null &&
                !get_salary_details.getString("perf_bonus").equals("null")
                && !get_salary_details.get("perf_bonus").equals("0.00")
        )
        perf_bonus_txt . setText(get_salary_details.getString("perf_bonus"));
        else
            lin10 . setVisibility(View.GONE);

        // The key spelling "loyality_bonus" must match what the activity puts into the extras;
        // TotalAddition reads the same spelling.
        if (get_salary_details.getString("loyality_bonus")!=null &&
                !get_salary_details.getString("loyality_bonus").equals("null")
                 && !get_salary_details.get("loyality_bonus").equals("0.00")
        )
        loyalty_bonus_txt . setText(get_salary_details.getString("loyality_bonus"));
        else
            lin11 . setVisibility(View.GONE);

        if (get_salary_details.getString("add_correction")!=null &&
                !get_salary_details.getString("add_correction").equals("null")
                && !get_salary_details.get("add_correction").equals("0.00")
        )
        add_corrction_txt . setText(get_salary_details.getString("add_correction"));
        else
            lin12 . setVisibility(View.GONE);

        if (get_salary_details.getString("net_recomm")!=null &&
                !get_salary_details.getString("net_recomm").equals("null")
                 && !get_salary_details.get("net_recomm").equals("0.00")
        )
        net_recomm_txt . setText(get_salary_details.getString("net_recomm"));
        else
            lin13 . setVisibility(View.GONE);

        if (get_salary_details.getString("thirteen")!=null &&
                !get_salary_details.getString("thirteen").equals("null")
                 && !get_salary_details.get("thirteen").equals("0.00")
        )
        thirteen_txt . setText(get_salary_details.getString("thirteen"));
        else
            lin14.setVisibility(View.GONE);

        if (get_salary_details.getString("training")!=null &&
                !get_salary_details.getString("training").equals("null")
                 && !get_salary_details.get("training").equals("0.00")
        )
        training_txt . setText(get_salary_details.getString("training"));
        else
            lin15 . setVisibility(View.GONE);

        // The newer deduction keys, from here through "deduction_miscellaneous", map in order to
        // lin16 through lin23.
        if (get_salary_details.getString("unemployment_insurance_2") != null &&
                !get_salary_details.getString("unemployment_insurance_2").equals("null")
                && !get_salary_details.get("unemployment_insurance_2").equals("0.00")
        )
            txt_unemployment_insurance_2.setText(get_salary_details.getString("unemployment_insurance_2"));
        else lin16.setVisibility(View.GONE);

        if (get_salary_details.getString("occupational_accident") != null &&
                !get_salary_details.getString("occupational_accident").equals("null")
                 && !get_salary_details.get("occupational_accident").equals("0.00")
        )
            txt_occupational_accident.setText(get_salary_details.getString("occupational_accident"));
        else lin17.setVisibility(View.GONE);

        if (get_salary_details.getString("occupational_accident_2") != null &&
                !get_salary_details.getString("occupational_accident_2").equals("null")
                 && !get_salary_details.get("occupational_accident_2").equals("0.00")
        )
            txt_occupational_accident_2.setText(get_salary_details.getString("occupational_accident_2"));
        else lin18.setVisibility(View.GONE);

        if (get_salary_details.getString("occupational_accident_3") != null &&
                !get_salary_details.getString("occupational_accident_3").equals("null") &&
            !get_salary_details.get("occupational_accident_3").equals("0.00")
        )
            txt_occupational_accident_3.setText(get_salary_details.getString("occupational_accident_3"));
        else lin19.setVisibility(View.GONE);

        if (get_salary_details.getString("pension_correction") != null && !
                get_salary_details.getString("pension_correction").equals("null") &&
            !get_salary_details.get("pension_correction").equals("0.00")
        )
            txt_pension_correction.setText(get_salary_details.getString("pension_correction"));
        else lin20.setVisibility(View.GONE);

        if (get_salary_details.getString("rent_parking_space") != null && !
                get_salary_details.getString("rent_parking_space").equals("null") &&
                 !get_salary_details.get("rent_parking_space").equals("0.00")
        )
            txt_rent_parking_space.setText(get_salary_details.getString("rent_parking_space"));
        else lin21.setVisibility(View.GONE);

        if (get_salary_details.getString("services_deduction") != null &&
                !get_salary_details.getString("services_deduction").equals("null") &&
                 !get_salary_details.get("services_deduction").equals("0.00")
        )
            txt_services_deduction.setText(get_salary_details.getString("services_deduction"));
        else lin22.setVisibility(View.GONE);

        if (get_salary_details.getString("deduction_miscellaneous") != null &&
                !get_salary_details.getString("deduction_miscellaneous").equals("null") &&
            !get_salary_details.get("deduction_miscellaneous").equals("0.00")
        )
            txt_deduction_miscellaneous.setText(get_salary_details.getString("deduction_miscellaneous"));
        else lin23.setVisibility(View.GONE);

        // The newer addition keys, from "monthly_wage" through "per_diem", map in order to lin24
        // through lin31.
        if (get_salary_details.getString("monthly_wage") != null &&
                !get_salary_details.getString("monthly_wage").equals("null") &&
            !get_salary_details.get("monthly_wage").equals("0.00")
        )
            txt_monthly_wage.setText(get_salary_details.getString("monthly_wage"));
        else lin24.setVisibility(View.GONE);

        if (get_salary_details.getString("child_allowance") != null &&
                !get_salary_details.getString("child_allowance").equals("null") &&
            !get_salary_details.get("child_allowance").equals("0.00")
        )
            txt_child_allowance.setText(get_salary_details.getString("child_allowance"));
        else lin25.setVisibility(View.GONE);

        if (get_salary_details.getString("expenses_in_general") != null &&
                !get_salary_details.getString("expenses_in_general").equals("null") &&
                 !get_salary_details.get("expenses_in_general").equals("0.00")
        )
            txt_expenses_in_general.setText(get_salary_details.getString("expenses_in_general"));
        else lin26.setVisibility(View.GONE);

        if (get_salary_details.getString("fixed_expenses") != null &&
                !get_salary_details.getString("fixed_expenses").equals("null") &&
            !get_salary_details.get("fixed_expenses").equals("0.00")
        )
            txt_fixed_expenses.setText(get_salary_details.getString("fixed_expenses"));
        else lin27.setVisibility(View.GONE);

        if (get_salary_details.getString("transportation_expenses") != null &&
                !get_salary_details.getString("transportation_expenses").equals("null") &&
                 !get_salary_details.get("transportation_expenses").equals("0.00")
        )
            txt_transportation_expenses.setText(get_salary_details.getString("transportation_expenses"));
        else lin28.setVisibility(View.GONE);

        if (get_salary_details.getString("bonus_2") != null &&
                !get_salary_details.getString("bonus_2").equals("null") &&
            !get_salary_details.get("bonus_2").equals("0.00")
        )
            txt_bonus_2.setText(get_salary_details.getString("bonus_2"));
        else lin29.setVisibility(View.GONE);

        if (get_salary_details.getString("commission") != null &&
                !get_salary_details.getString("commission").equals("null") &&
            !get_salary_details.get("commission").equals("0.00")
        )
            txt_commission.setText(get_salary_details.getString("commission"));
        else lin30.setVisibility(View.GONE);

        // Last row; after this, every row container is either filled or hidden.
        if (get_salary_details.getString("per_diem") != null &&
                !get_salary_details.getString("per_diem").equals("null") &&
            !get_salary_details.get("per_diem").equals("0.00")
        )
            txt_per_diem.setText(get_salary_details.getString("per_diem"));
        else lin31.setVisibility(View.GONE);

}

    /**
     * Looks up every view once per onCreateView. The other methods assume these fields are set, so
     * this must run before putLanguageLabels, getSalaryDetails or passData. A view id absent from
     * the inflated layout leaves its field null.
     */
    private void initViews(View view) {

        loading  = (LoadingBarView) view.findViewById(purple.purplebureau_hr_system_android_frontend.R.id.prg_bar);
        employeeBankAccountNumber = (TextView) view.findViewById(R.id.employeeBankAccountNumber);
        txt_employeeBankAccount = (TextView) view.findViewById(R.id.txt_employeeBankAccount);

        txt_employeeWorkingDayes = (TextView) view.findViewById(R.id.txt_employeeWorkingDayes);
        employeeWorkingDayesNumber = (TextView) view.findViewById(R.id.employeeWorkingDayesNumber);
        workingDayLayout = (LinearLayout ) view.findViewById(R.id.workingDayLayout);

        // The grade views use the generic findViewById without casts; the type of the assigned
        // field supplies the target type.
        grade= view.findViewById(R.id.grade);
        txt_grade = view.findViewById(R.id.txt_grade);
        gradeLayout= view.findViewById(R.id.gradeLayout);

        date_txt = (TextView)view.findViewById(R.id.txt_salary_date);
        net_txt = (TextView)view.findViewById(R.id.txt_net_data);

        // txt_header is also recoloured by changeColor, so it must be bound before that method
        // runs.
        txt_header = (TextView)view.findViewById(purple.purplebureau_hr_system_android_frontend.R.id.txt_header);
        txt_period = (TextView)view.findViewById(R.id.txt_period);
        net_add_txt = (TextView)view.findViewById(R.id.net_add);

        txt_gross = (TextView)view.findViewById(R.id.txt_gross);
        txt_ded = (TextView)view.findViewById(R.id.txt_ded);
        txt_ded_item3 = (TextView)view.findViewById(R.id.txt_ded_item3);
        txt_ded_item4 = (TextView)view.findViewById(R.id.txt_ded_item4);
        txt_ded_item6 = (TextView)view.findViewById(R.id.txt_ded_item6);
        txt_ded_item7 = (TextView)view.findViewById(R.id.txt_ded_item7);

        txt_ded_item1 = (TextView)view.findViewById(R.id.txt_ded_item1);
        txt_ded_item2 = (TextView)view.findViewById(R.id.txt_ded_item2);
        txt_ded_item8 = (TextView)view.findViewById(R.id.txt_ded_item8);

        txt_add_item7 = (TextView)view.findViewById(R.id.txt_add_item7);
        txt_add_item8 = (TextView)view.findViewById(R.id.txt_add_item8);
        txt_additions = (TextView)view.findViewById(R.id.txt_additions);

        txt_add_item1 = (TextView)view.findViewById(R.id.txt_add_item1);
        txt_add_item2 = (TextView)view.findViewById(R.id.txt_add_item2);



        // Labels for the newer deduction items. txt_ded_item9 to txt_ded_item16 follow the same
        // order as the amount views bound below, from unemployment insurance 2 to miscellaneous
        // deductions.
        txt_ded_item9 = view.findViewById(R.id.txt_ded_item9);
        txt_ded_item10 = view.findViewById(R.id.txt_ded_item10);
        txt_ded_item11 = view.findViewById(R.id.txt_ded_item11);
        txt_ded_item12 = view.findViewById(R.id.txt_ded_item12);
        txt_ded_item13 = view.findViewById(R.id.txt_ded_item13);
        txt_ded_item14 = view.findViewById(R.id.txt_ded_item14);
        txt_ded_item15 = view.findViewById(R.id.txt_ded_item15);
        txt_ded_item16 = view.findViewById(R.id.txt_ded_item16);

        txt_unemployment_insurance_2 = view.findViewById(R.id.txt_unemployment_insurance_2);
        txt_occupational_accident = view.findViewById(R.id.txt_occupational_accident);
        txt_occupational_accident_2 = view.findViewById(R.id.txt_occupational_accident_2);
        txt_occupational_accident_3 = view.findViewById(R.id.txt_occupational_accident_3);
        txt_pension_correction = view.findViewById(R.id.txt_pension_correction);

        txt_rent_parking_space = view.findViewById(R.id.txt_rent_parking_space);
        txt_services_deduction = view.findViewById(R.id.txt_services_deduction);
        txt_deduction_miscellaneous = view.findViewById(R.id.txt_deduction_miscellaneous);

        // Labels for the newer addition items. txt_add_item10 to txt_add_item17 line up with the
        // amount views from monthly wage to per diem.
        txt_add_item10 = view.findViewById(R.id.txt_add_item10);
        txt_add_item11 = view.findViewById(R.id.txt_add_item11);
        txt_add_item12 = view.findViewById(R.id.txt_add_item12);
        txt_add_item13 = view.findViewById(R.id.txt_add_item13);
        txt_add_item14 = view.findViewById(R.id.txt_add_item14);
        txt_add_item15 = view.findViewById(R.id.txt_add_item15);
        txt_add_item16 = view.findViewById(R.id.txt_add_item16);
        txt_add_item17 = view.findViewById(R.id.txt_add_item17);

        txt_monthly_wage = view.findViewById(R.id.txt_monthly_wage);
        txt_child_allowance = view.findViewById(R.id.txt_child_allowance);
        txt_expenses_in_general = view.findViewById(R.id.txt_expenses_in_general);

        txt_fixed_expenses = view.findViewById(R.id.txt_fixed_expenses);
        txt_transportation_expenses = view.findViewById(R.id.txt_transportation_expenses);
        txt_bonus_2 = view.findViewById(R.id.txt_bonus_2);

        txt_commission = view.findViewById(R.id.txt_commission);
        txt_per_diem = view.findViewById(R.id.txt_per_diem);


        // Total rows: each label comes from the model's translation and each value from the
        // "addition" or "deduction" extra.
        txt_total_addition = view.findViewById(R.id.txt_total_addition);
        txt_total_addition_value = view.findViewById(R.id.txt_total_addition_value);
        txt_total_deduction = view.findViewById(R.id.txt_total_deduction);
        txt_total_deduction_value = view.findViewById(R.id.txt_total_deduction_value);



        txt_add_item3 = (TextView)view.findViewById(R.id.txt_add_item3);
        txt_add_item4 = (TextView)view.findViewById(R.id.txt_add_item4);
        txt_add_item9 = (TextView)view.findViewById(R.id.txt_add_item9);
        txt_add_item6= (TextView)view.findViewById(R.id.txt_add_item6);



        // net
        txt_net = (TextView)view.findViewById(R.id.txt_net);
        net_salary_txt = (TextView)view.findViewById(R.id.txt_net_salary);
        gross_txt = (TextView)view.findViewById(R.id.txt__salary_gross);
        deduction_txt = (TextView)view.findViewById(R.id.txt__salary_deductions);
        addition_txt = (TextView)view.findViewById(R.id.txt_salary_addition);
        maintop = (RelativeLayout)view.findViewById(R.id.maintop);

        // Amount views for the original items. Several ids differ from the field names, for
        // example perf_bonus_txt is bound to txt_per_bonus and unemployement_txt to txt_unemp_tax.
        tax_txt = (TextView)view.findViewById(R.id.txt_tax);
        social_txt = (TextView)view.findViewById(R.id.txt_social);
        medical_txt = (TextView)view.findViewById(R.id.txt_medical);
        headset_txt = (TextView)view.findViewById(R.id.txt_headset);
        penality_txt = (TextView)view.findViewById(R.id.txt_penality);
        unemployement_txt = (TextView)view.findViewById(R.id.txt_unemp_tax);
        pension_txt = (TextView)view.findViewById(R.id.txt_pension);
        off_job_txt = (TextView)view.findViewById(R.id.txt_off_job);
        prev_month_txt = (TextView)view.findViewById(R.id.txt_prev_month);
        perf_bonus_txt = (TextView)view.findViewById(R.id.txt_per_bonus);
        loyalty_bonus_txt = (TextView)view.findViewById(R.id.txt_loyality_bonus);
        add_corrction_txt = (TextView)view.findViewById(R.id.txt_addit_correction);
        net_recomm_txt = (TextView)view.findViewById(R.id.txt_net_recomm);
        thirteen_txt = (TextView)view.findViewById(R.id.txt_thirteen);
        training_txt = (TextView)view.findViewById(R.id.txt_training);

        // Row containers whose visibility getSalaryDetails controls; each id must exist in the
        // layout, or hiding that row throws.
        lin1 = (LinearLayout)view.findViewById(R.id.lin1);
        lin2 = (LinearLayout)view.findViewById(R.id.lin2);
        lin3 = (LinearLayout)view.findViewById(R.id.lin3);
        lin4 = (LinearLayout)view.findViewById(R.id.lin4);
        lin5 = (LinearLayout)view.findViewById(R.id.lin5);
        lin6 = (LinearLayout)view.findViewById(R.id.lin6);
        lin7 = (LinearLayout)view.findViewById(R.id.lin7);
        lin8 = (LinearLayout)view.findViewById(R.id.lin8);
        lin9 = (LinearLayout)view.findViewById(R.id.lin9);
        lin10 = (LinearLayout)view.findViewById(R.id.lin10);
        lin11 = (LinearLayout)view.findViewById(R.id.lin11);
        lin12 = (LinearLayout)view.findViewById(R.id.lin12);
        lin13 = (LinearLayout)view.findViewById(R.id.lin13);
        lin14 = (LinearLayout)view.findViewById(R.id.lin14);
        lin15 = (LinearLayout)view.findViewById(R.id.lin15);
        lin16 = (LinearLayout)view.findViewById(R.id.lin16);
        lin17 = (LinearLayout)view.findViewById(R.id.lin17);
        lin18 = (LinearLayout)view.findViewById(R.id.lin18);
        lin19 = (LinearLayout)view.findViewById(R.id.lin19);

        lin20 = (LinearLayout)view.findViewById(R.id.lin20);
        lin21 = (LinearLayout)view.findViewById(R.id.lin21);
        lin22 = (LinearLayout)view.findViewById(R.id.lin22);
        lin23 = (LinearLayout)view.findViewById(R.id.lin23);
        lin24 = (LinearLayout)view.findViewById(R.id.lin24);
        lin25 = (LinearLayout)view.findViewById(R.id.lin25);
        lin26 = (LinearLayout)view.findViewById(R.id.lin26);
        lin27 = (LinearLayout)view.findViewById(R.id.lin27);
        lin28 = (LinearLayout)view.findViewById(R.id.lin28);
        lin29 = (LinearLayout)view.findViewById(R.id.lin29);
        lin30 = (LinearLayout)view.findViewById(R.id.lin30);
        lin31 = (LinearLayout)view.findViewById(R.id.lin31);

        // Header views for the user's avatar, name and job, filled in onCreateView from UserData.
        img_salary = (ImageView) view.findViewById(R.id.img_user);
        txt_userjob = (TextView)view.findViewById(R.id.txt_userjob);
        txt_username = (TextView)view.findViewById(R.id.txt_username);
    }


    /**
     * Writes the visible label of each row from the model's translations, and the four fixed
     * section headings from Settings.getLocal. Every attribute getter must return non-null, or its
     * chain throws before the remaining labels are set.
     */
    private void putLanguageLabels(Salaries_DataBasedExpressionsModel.Datum selectedDatum) {

        // A null model leaves every label at its layout text.
        if (selectedDatum == null) return;

        // check for right-to-left layout or left-to-right one
        String s = selectedDatum.getAttributes().getWorkingDays().getTranslation() + " : ";

        // Only the first character decides. The row is never set back to left-to-right, which
        // works because each onCreateView inflates a fresh view.
        if(s.charAt(0) >= 0x0600 && s.charAt(0) <= 0x06E0){

            workingDayLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        txt_employeeWorkingDayes.setText(selectedDatum.getAttributes().getWorkingDays().getTranslation() + " : ");

        // These headings, plus the account label in onCreateView, are the only texts taken from
        // Settings.getLocal under the "salary" group; all other labels come from the model.
        txt_header.setText(Settings.getLocal("salary", LabelKeys.Salary_my_salary, "My Salary"));
        txt_period.setText(Settings.getLocal("salary", LabelKeys.Salary_period, "Period") + ": ");
        txt_grade.setText(selectedDatum.getAttributes().getGrade().getTranslation() + " : " );

        // Label views are paired with attributes by getter, not by number. For example,
        // txt_ded_item3 gets the tax label and txt_ded_item1 the unemployment tax, so match on the
        // getter when moving a row.
        txt_gross.setText(selectedDatum.getAttributes().getOrginalGrossSalary().getTranslation());
        txt_ded.setText(Settings.getLocal("salary", LabelKeys.Salary_deductions, "deductions") + "(-)");
        txt_ded_item3.setText(selectedDatum.getAttributes().getTax().getTranslation());
        txt_ded_item4.setText(selectedDatum.getAttributes().getSocialInsurance().getTranslation());
        txt_ded_item8.setText(selectedDatum.getAttributes().getMedicalInsuranceEmployeeContribution().getTranslation());
        txt_ded_item6.setText(selectedDatum.getAttributes().getHeadsetHoldAmount().getTranslation());
        txt_ded_item7.setText(selectedDatum.getAttributes().getPenalitySpotResignation().getTranslation());
        txt_ded_item1.setText(selectedDatum.getAttributes().getUnemploymentTax().getTranslation());
        txt_ded_item2.setText(selectedDatum.getAttributes().getPension().getTranslation());

        // The off-job accident and previous-month correction labels go into txt_add_item views;
        // which section they appear in is set by the layout, not by these names.
        txt_add_item7.setText(selectedDatum.getAttributes().getOffJobAccident().getTranslation());

        txt_add_item8.setText(selectedDatum.getAttributes().getDeductionCorrectionPreviousMonth().getTranslation());
        txt_additions.setText(Settings.getLocal("salary", LabelKeys.Salary_additions, "Additions") + "(+)");
        txt_add_item1.setText(selectedDatum.getAttributes().getNetPerformanceBonus().getTranslation());
        txt_add_item2.setText(selectedDatum.getAttributes().getNetLoyaltyBonus().getTranslation());
        txt_add_item3.setText(selectedDatum.getAttributes().getAdditionCorrection().getTranslation());
        txt_add_item4.setText(selectedDatum.getAttributes().getNetRecommendations().getTranslation());
        txt_add_item9.setText(selectedDatum.getAttributes().getThirtheenthMonthWage().getTranslation());
        txt_add_item6.setText(selectedDatum.getAttributes().getNetTraining().getTranslation());

        // The net salary label; its value is written to net_txt in onCreateView from the
        // "net_salary" extra.
        txt_net.setText(selectedDatum.getAttributes().getNetSalary().getTranslation());


        // The newer deduction labels follow, in the same order as their amount keys in
        // getSalaryDetails.
        txt_ded_item9.setText(selectedDatum.getAttributes().getUnemploymentInsurance2().getTranslation());

        txt_ded_item10.setText(selectedDatum.getAttributes().getOccupationalAccident().getTranslation());
        txt_ded_item11.setText(selectedDatum.getAttributes().getOccupationalAccident2().getTranslation());
        txt_ded_item12.setText(selectedDatum.getAttributes().getOccupationalAccident3().getTranslation());

        txt_ded_item13.setText(selectedDatum.getAttributes().getPensionCorrection().getTranslation());
        txt_ded_item14.setText(selectedDatum.getAttributes().getRentParkingSpace().getTranslation());
        txt_ded_item15.setText(selectedDatum.getAttributes().getServicesDeduction().getTranslation());
        txt_ded_item16.setText(selectedDatum.getAttributes().getDeductionMiscellaneous().getTranslation());

        // The newer addition labels, monthly wage through per diem, matching lin24 through lin31.
        txt_add_item10.setText(selectedDatum.getAttributes().getMonthlyWage().getTranslation());
        txt_add_item11.setText(selectedDatum.getAttributes().getChildAllowance().getTranslation());
        txt_add_item12.setText(selectedDatum.getAttributes().getExpensesInGeneral().getTranslation());

        txt_add_item13.setText(selectedDatum.getAttributes().getFixedExpenses().getTranslation());
        txt_add_item14.setText(selectedDatum.getAttributes().getTransportationExpenses().getTranslation());
        txt_add_item15.setText(selectedDatum.getAttributes().getBonus2().getTranslation());

        txt_add_item16.setText(selectedDatum.getAttributes().getCommission().getTranslation());
        txt_add_item17.setText(selectedDatum.getAttributes().getPerDiem().getTranslation());


        // The totals labels pair with the values set from the "addition" and "deduction" extras.
        txt_total_addition.setText(selectedDatum.getAttributes().getTotalAdditions().getTranslation());
        txt_total_deduction.setText(selectedDatum.getAttributes().getTotalDeduction().getTranslation());

    }

    /**
     * Same label mapping as the Datum overload, for the salary-slip model. The two must be changed
     * together so both entry paths show the same labels.
     */
    private void putLanguageLabels(SalarySlipDetailsModel.Data selectedDatum) {
        // A null model, for example when "DataAndExpressionSalarySlip" is absent, leaves all
        // labels untouched.
        if (selectedDatum == null) return;

        // check for right-to-left layout or left-to-right one
        String s = selectedDatum.getAttributes().getWorkingDays().getTranslation() + " : ";

        // Same right-to-left test as the other overload; the appended separator keeps charAt(0) in
        // range.
        if(s.charAt(0) >= 0x0600 && s.charAt(0) <= 0x06E0){

            workingDayLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        txt_employeeWorkingDayes.setText(selectedDatum.getAttributes().getWorkingDays().getTranslation() + " : ");

        txt_header.setText(Settings.getLocal("salary", LabelKeys.Salary_my_salary, "My Salary"));
        txt_period.setText(Settings.getLocal("salary", LabelKeys.Salary_period, "Period") + ": ");
        txt_grade.setText(selectedDatum.getAttributes().getGrade().getTranslation() + " : " );

        txt_gross.setText(selectedDatum.getAttributes().getOrginalGrossSalary().getTranslation());
        txt_ded.setText(Settings.getLocal("salary", LabelKeys.Salary_deductions, "deductions") + "(-)");
        txt_ded_item3.setText(selectedDatum.getAttributes().getTax().getTranslation());
        txt_ded_item4.setText(selectedDatum.getAttributes().getSocialInsurance().getTranslation());
        txt_ded_item8.setText(selectedDatum.getAttributes().getMedicalInsuranceEmployeeContribution().getTranslation());
        txt_ded_item6.setText(selectedDatum.getAttributes().getHeadsetHoldAmount().getTranslation());
        txt_ded_item7.setText(selectedDatum.getAttributes().getPenalitySpotResignation().getTranslation());
        txt_ded_item1.setText(selectedDatum.getAttributes().getUnemploymentTax().getTranslation());
        txt_ded_item2.setText(selectedDatum.getAttributes().getPension().getTranslation());

        txt_add_item7.setText(selectedDatum.getAttributes().getOffJobAccident().getTranslation());

        // The additions heading is localized here, while the item names beside it come from the
        // slip model's translations.
        txt_add_item8.setText(selectedDatum.getAttributes().getDeductionCorrectionPreviousMonth().getTranslation());
        txt_additions.setText(Settings.getLocal("salary", LabelKeys.Salary_additions, "Additions") + "(+)");
        txt_add_item1.setText(selectedDatum.getAttributes().getNetPerformanceBonus().getTranslation());
        txt_add_item2.setText(selectedDatum.getAttributes().getNetLoyaltyBonus().getTranslation());
        txt_add_item3.setText(selectedDatum.getAttributes().getAdditionCorrection().getTranslation());
        txt_add_item4.setText(selectedDatum.getAttributes().getNetRecommendations().getTranslation());
        txt_add_item9.setText(selectedDatum.getAttributes().getThirtheenthMonthWage().getTranslation());
        txt_add_item6.setText(selectedDatum.getAttributes().getNetTraining().getTranslation());

        txt_net.setText(selectedDatum.getAttributes().getNetSalary().getTranslation());


        txt_ded_item9.setText(selectedDatum.getAttributes().getUnemploymentInsurance2().getTranslation());

        txt_ded_item10.setText(selectedDatum.getAttributes().getOccupationalAccident().getTranslation());
        txt_ded_item11.setText(selectedDatum.getAttributes().getOccupationalAccident2().getTranslation());
        txt_ded_item12.setText(selectedDatum.getAttributes().getOccupationalAccident3().getTranslation());

        txt_ded_item13.setText(selectedDatum.getAttributes().getPensionCorrection().getTranslation());
        txt_ded_item14.setText(selectedDatum.getAttributes().getRentParkingSpace().getTranslation());
        txt_ded_item15.setText(selectedDatum.getAttributes().getServicesDeduction().getTranslation());
        txt_ded_item16.setText(selectedDatum.getAttributes().getDeductionMiscellaneous().getTranslation());

        // Newer addition labels, in the same order as the Datum overload.
        txt_add_item10.setText(selectedDatum.getAttributes().getMonthlyWage().getTranslation());
        txt_add_item11.setText(selectedDatum.getAttributes().getChildAllowance().getTranslation());
        txt_add_item12.setText(selectedDatum.getAttributes().getExpensesInGeneral().getTranslation());

        txt_add_item13.setText(selectedDatum.getAttributes().getFixedExpenses().getTranslation());
        txt_add_item14.setText(selectedDatum.getAttributes().getTransportationExpenses().getTranslation());
        txt_add_item15.setText(selectedDatum.getAttributes().getBonus2().getTranslation());

        txt_add_item16.setText(selectedDatum.getAttributes().getCommission().getTranslation());
        txt_add_item17.setText(selectedDatum.getAttributes().getPerDiem().getTranslation());


        // Total labels come last; the working-day label is the only one given the " : " separator
        // besides grade.
        txt_total_addition.setText(selectedDatum.getAttributes().getTotalAdditions().getTranslation());
        txt_total_deduction.setText(selectedDatum.getAttributes().getTotalDeduction().getTranslation());
    }

    /**
     * Sums every addition amount present in the extras as doubles, skipping only keys whose value
     * is null. For example, perf_bonus "100.50" and commission "20", with all other keys absent,
     * give 120.5. Each present value must parse with Double.parseDouble, so the text "null" or an
     * empty string throws NumberFormatException, unlike the display rule in getSalaryDetails.
     */
    Double TotalAddition(){
        Double  totalAddition=0.0;

        // Each value is parsed twice, once for the log line and once for the sum; both parses see
        // the same string.
        if(get_salary_details.getString("perf_bonus") != null ){
            Log.e("TotalAddition","T perf_bonus "+Double.parseDouble(get_salary_details.getString("perf_bonus")));

            totalAddition =totalAddition + Double.parseDouble(get_salary_details.getString("perf_bonus"));
        }

        if(get_salary_details.getString("loyality_bonus") != null ){
            Log.e("TotalAddition","T loyality_bonus "+Double.parseDouble(get_salary_details.getString("loyality_bonus")));

            totalAddition =totalAddition + Double.parseDouble(get_salary_details.getString("loyality_bonus"));
        }
        if(get_salary_details.getString("add_correction") != null ){
            Log.e("TotalAddition","T add_correction "+Double.parseDouble(get_salary_details.getString("add_correction")));

            totalAddition =totalAddition + Double.parseDouble(get_salary_details.getString("add_correction"));
        }
        if(get_salary_details.getString("net_recomm") != null ){
            Log.e("TotalAddition","T net_recomm "+Double.parseDouble(get_salary_details.getString("net_recomm")));

            totalAddition =totalAddition + Double.parseDouble(get_salary_details.getString("net_recomm"));
        }
        if(get_salary_details.getString("thirteen") != null ){
            Log.e("TotalAddition","T thirteen "+Double.parseDouble(get_salary_details.getString("thirteen")));

            totalAddition =totalAddition + Double.parseDouble(get_salary_details.getString("thirteen"));
        }
        if(get_salary_details.getString("training") != null ){
            Log.e("TotalAddition","T training"+Double.parseDouble(get_salary_details.getString("training")));

            totalAddition =totalAddition + Double.parseDouble(get_salary_details.getString("training"));
        }
        // The newer addition keys are summed in the same order as they appear in getSalaryDetails.
        if(get_salary_details.getString("monthly_wage") != null ){
            Log.e("TotalAddition","T monthly_wage"+Double.parseDouble(get_salary_details.getString("monthly_wage")));

            totalAddition =totalAddition + Double.parseDouble(get_salary_details.getString("monthly_wage"));
        }

        if(get_salary_details.getString("child_allowance") != null ){
            Log.e("TotalAddition","T child_allowance"+Double.parseDouble(get_salary_details.getString("child_allowance")));

            totalAddition =totalAddition + Double.parseDouble(get_salary_details.getString("child_allowance"));
        }

        if(get_salary_details.getString("expenses_in_general") != null ){
            Log.e("TotalAddition","T expenses_in_general"+Double.parseDouble(get_salary_details.getString("expenses_in_general")));

            totalAddition =totalAddition + Double.parseDouble(get_salary_details.getString("expenses_in_general"));
        }

        if(get_salary_details.getString("fixed_expenses") != null ){
            Log.e("TotalAddition","T fixed_expenses"+Double.parseDouble(get_salary_details.getString("fixed_expenses")));

            totalAddition =totalAddition + Double.parseDouble(get_salary_details.getString("fixed_expenses"));
        }

        if(get_salary_details.getString("transportation_expenses") != null ){
            Log.e("TotalAddition","T transportation_expenses"+Double.parseDouble(get_salary_details.getString("transportation_expenses")));

            totalAddition =totalAddition + Double.parseDouble(get_salary_details.getString("transportation_expenses"));
        }

        if(get_salary_details.getString("bonus_2") != null ){
            Log.e("TotalAddition","T bonus_2"+Double.parseDouble(get_salary_details.getString("bonus_2")));

            totalAddition =totalAddition + Double.parseDouble(get_salary_details.getString("bonus_2"));
        }

        if(get_salary_details.getString("commission") != null ){
            Log.e("TotalAddition","T commission "+Double.parseDouble(get_salary_details.getString("commission")));

            totalAddition =totalAddition + Double.parseDouble(get_salary_details.getString("commission"));
        }

        if(get_salary_details.getString("per_diem") != null ){
            Log.e("TotalAddition","T per_diem"+Double.parseDouble(get_salary_details.getString("per_diem")));

            totalAddition =totalAddition + Double.parseDouble(get_salary_details.getString("per_diem"));
        }

        // Logs the final sum at error level before returning it.
        Log.e("TotalAddition","T totalAddition"+totalAddition);

        return totalAddition;
    }

    /**
     * Called by the hosting activity through FragmentCommunicator with the bank account number.
     * employeeBankAccountNumber is bound in initViews, so the call must come after onCreateView.
     */
    @Override
    public void passData(String data) {


        // Returns without effect when the fragment is not attached to an activity.
        if (getActivity() == null) return;

        // Null or empty input shows the localized "not available" text and keeps it in
        // accountNumberFallbackText; any other string is shown exactly as given.
        if (UtilString.isNullOrEmpty(data)) {

            accountNumberFallbackText = Settings.getLocal("salary", LabelKeys.Salary_not_available, "Not Available");
            employeeBankAccountNumber.setText(accountNumberFallbackText);

        }else {

            employeeBankAccountNumber.setText(data);
        }
    }
}
