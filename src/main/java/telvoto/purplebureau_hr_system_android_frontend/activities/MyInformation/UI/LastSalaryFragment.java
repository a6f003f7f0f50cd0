/*
 * Shows the most recent salary record passed in through the fragment arguments: date, net total,
 * taxes, deductions and gross, each beside a localized label. onCreateView inflates the layout,
 * binds the views, mirrors the layout for Arabic, sets the labels and then fills the values from
 * the LastSalary object. When the record is missing, the details panel is swapped for a no-data
 * message. A details button opens SalaryInfoActivity.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.MyInformation.UI;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.IntentKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Localization;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.SalaryInfoActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseFragment;
import telvoto.purplebureau_hr_system_android_frontend.base.PurpleOneClickListener;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.my_information.MyInformationRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.MyInformation.LastSalary;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.MyInformationViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;

public class LastSalaryFragment extends BaseFragment<MyInformationViewModel>{
    @BindView(R.id.TV_date)
    TextView tvDate;
    @BindView(R.id.TV_total)
    TextView tvTotal;
    @BindView(R.id.TV_taxes)
    TextView tvTaxes;
    @BindView(R.id.TV_deduction)
    TextView tvDeduction;
    @BindView(R.id.TV_gross)
    TextView tvGross;
    @BindView(R.id.TV_date_value)
    TextView tvDateValue;
    @BindView(R.id.TV_total_value)
    TextView tvTotalValue;
    @BindView(R.id.TV_taxes_value)
    TextView tvTaxesValue;
    @BindView(R.id.TV_deduction_value)
    TextView tvDeductionValue;
    @BindView(R.id.TV_gross_value)
    TextView tvGrossValue;
    @BindView(R.id.TV_no_data)
    TextView tvNoData;
    @BindView(R.id.CS_salary_details)
    ConstraintLayout csSalaryDetails;
    @BindView(R.id.Btn_details)
    Button details;
    View view;

    /**
     * The record read from the arguments by getData; stays null when there is no bundle or no
     * LAST_SALARY entry.
     */
    LastSalary lastSalary ;

    @Override
    public MyInformationViewModel getBaseViewModel() {
        // The provider is keyed to this fragment, so the instance is scoped to it and not shared
        // with the hosting activity. The freshly built view model only takes effect when the
        // provider has no stored instance yet.
        viewModel = new ViewModelProvider(this, BSActivity.createViewModelFactory(new MyInformationViewModel(new MyInformationRepository(), AndroidSchedulers.mainThread(),
                Schedulers.io()))).get(MyInformationViewModel.class);
        return viewModel;
    }
    @Override
    public LifecycleOwner getCurrentOwner() {
        return this;
    }

    @Override
    public ErrorCallBack getErrorCallBack() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_my_info_last_salary, container, false);
        // Binding has to come before Labels and getData, which write to the bound fields and would
        // hit null references otherwise.
        ButterKnife.bind(this, view);
        if (Localization.getLanguage(getContext()).equalsIgnoreCase("ar")) {
            // Arabic is handled by mirroring the whole inflated view around its vertical axis, not
            // by a separate right-to-left layout.
            view.setRotationY(180);
        }
        Labels();
        getData();
        details.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View v) {
                // No extras are attached, so SalaryInfoActivity gets nothing from this record.
                Intent intent =new Intent(getContext(),SalaryInfoActivity.class);
                startActivity(intent);

            }
        });
        return view;
    }

    /**
     * Each label is looked up in the "salary" group by its LabelKeys key, with an English string
     * as the third argument. The button and no-data texts are set here as well, before visibility
     * is decided.
     */
    private void Labels() {
        tvDate.setText(Settings.getLocal("salary", LabelKeys.Salary_date,"Date"));
        tvTotal.setText(Settings.getLocal("salary", LabelKeys.Salary_total,"Total"));
        tvTaxes.setText(Settings.getLocal("salary", LabelKeys.Salary_taxes,"Taxes"));
        tvDeduction.setText(Settings.getLocal("salary", LabelKeys.Salary_deductions,"Deductions"));
        tvGross.setText(Settings.getLocal("salary", LabelKeys.Salary_gross_salary,"Gross"));
        details.setText(Settings.getLocal("salary", LabelKeys.Salary_details,"Details"));
        tvNoData.setText(Settings.getLocal("salary", LabelKeys.Salary_no_data,"No data found"));

    }

    private void getData() {
        Bundle bundle = getArguments();
        // Without arguments neither the details panel nor the no-data text is touched, so both
        // keep the visibility the layout gives them.
        if (bundle == null) return;
        lastSalary = (LastSalary) bundle.getSerializable(IntentKeys.LAST_SALARY);
        // A missing record hides the value grid and shows the no-data message instead.
        if (lastSalary == null) {
            csSalaryDetails.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
            return;
        }
        // Only the details panel is switched on; tvNoData is left as it is, because this path
        // never shows it.
        csSalaryDetails.setVisibility(View.VISIBLE);
        tvDateValue.setText(lastSalary.getPeriodName());
        tvDeductionValue.setText(lastSalary.getTotalDeduction());
        tvGrossValue.setText(lastSalary.getOrginalGrossSalary());
        tvTaxesValue.setText(lastSalary.getTax());
        // Total is filled from the net salary value, while gross uses the original gross figure.
        tvTotalValue.setText(lastSalary.getNetSalaryEgp());

    }
}
