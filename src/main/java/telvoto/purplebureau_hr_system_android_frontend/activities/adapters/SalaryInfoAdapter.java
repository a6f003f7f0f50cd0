/*
 * Fills a RecyclerView with one row per salary period, showing the period label and the gross,
 * deduction, addition and net amounts, striped grey and transparent. Binding reads every figure
 * from the datum's attributes and captures them in local variables. Tapping a row opens
 * SalaryDetailsActivity with those values and the row texts as string extras, plus the whole datum
 * as a serializable extra. The salaryInfo and bundle fields are shared by all rows and are
 * overwritten on each bind or tap.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.activities.SalaryDetailsActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.PurpleOneClickListener;
import telvoto.purplebureau_hr_system_android_frontend.models.SalariesDataExpressions.Salaries_DataBasedExpressionsModel;

public class SalaryInfoAdapter extends RecyclerView.Adapter<SalaryInfoAdapter.SalaryViewHolder> {
    /**
     * Backing list, held by reference. The item count and the datum passed on tap both read it.
     */
    private List<Salaries_DataBasedExpressionsModel.Datum> SalaryList;
    public transient Context context;
    /**
     * Holds the datum of the last bound row only; the click handler does not read it.
     */
    Salaries_DataBasedExpressionsModel.Datum salaryInfo;
    /**
     * One bundle for the whole adapter. Each tap puts the datum under the same key, replacing the
     * previous one, before the bundle is copied into the intent.
     */
    private Bundle bundle = new Bundle();

    public class SalaryViewHolder extends RecyclerView.ViewHolder {

        TextView date;
        TextView gross;
        TextView deduction;
        TextView addition;
        TextView net;
        /**
         * Looks up the five column views once per holder, so binding only has to set text and
         * colour.
         */
        public SalaryViewHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.salary_date);
            gross = itemView.findViewById(R.id.salary_gross);
            deduction = itemView.findViewById(R.id.salary_deduction);
            addition = itemView.findViewById(R.id.salary_additions);
            net = itemView.findViewById(R.id.salary_net);
        }
    }

    public SalaryInfoAdapter( List<Salaries_DataBasedExpressionsModel.Datum> SalaryList, Context context) {

        this.SalaryList = SalaryList;
        this.context = context;

    }

    @Override
    public SalaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the list itself.
        View itemView = LayoutInflater.from(context).
                inflate(R.layout.model_salary_info, parent, false);
        return new SalaryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final SalaryViewHolder holder, int position) {

            salaryInfo = SalaryList.get(position);
            // Even positions (0, 2, 4 ...) get grey #FFDCDCDC and odd ones get transparent. Both
            // branches set all five cells because holders are reused, and a recycled grey row
            // would otherwise keep its colour at an odd position.
            if (position % 2 == 0){
                holder.date.setBackgroundColor(Color.parseColor("#FFDCDCDC"));
                holder.gross.setBackgroundColor(Color.parseColor("#FFDCDCDC"));
                holder.deduction.setBackgroundColor(Color.parseColor("#FFDCDCDC"));
                holder.addition.setBackgroundColor(Color.parseColor("#FFDCDCDC"));
                holder.net.setBackgroundColor(Color.parseColor("#FFDCDCDC"));

            } else {
                holder.date.setBackgroundColor(Color.TRANSPARENT);
                holder.gross.setBackgroundColor(Color.TRANSPARENT);
                holder.deduction.setBackgroundColor(Color.TRANSPARENT);
                holder.addition.setBackgroundColor(Color.TRANSPARENT);
                holder.net.setBackgroundColor(Color.TRANSPARENT);
            }
            getItemViewType(position);
            // The year is appended only when the period name does not already contain it. A name
            // "March" with year 2023 gives "March 2023", while "March 2023" stays as it is. With
            // no year, the empty string is contained in any name, so the name shows alone.
            String year = "";
            if (salaryInfo.getAttributes().getPeriod().getYear()!=null)
                year = String.valueOf(salaryInfo.getAttributes().getPeriod().getYear().getYear());
            if (salaryInfo.getAttributes().getPeriod().getName().contains(year))
                holder.date.setText(salaryInfo.getAttributes().getPeriod().getName());
            else
                holder.date.setText(salaryInfo.getAttributes().getPeriod().getName() + " " + year);
            Log.d("period_name",holder.date.getText().toString());
            // These getters are called without null checks, so each attribute object must be
            // present; only net salary below is checked.
            holder.gross.setText(salaryInfo.getAttributes().getOrginalGrossSalary().getValue());
            holder.deduction.setText(salaryInfo.getAttributes().getTotalDeduction().getValue());
            holder.addition.setText(salaryInfo.getAttributes().getTotalAdditions().getValue());
            // Net is set only when both the field and its value exist; otherwise the text is
            // cleared.
            if (salaryInfo.getAttributes().getNetSalary()!= null && salaryInfo.getAttributes().getNetSalary().getValue()!=null)
                holder.net.setText(salaryInfo.getAttributes().getNetSalary().getValue());
            else
                holder.net.setText("");
            // Detail values are read at bind time and captured by the click listener, so a tap
            // sends the data as it was bound.
            String tax = salaryInfo.getAttributes().getTax().getValue();
            // String.valueOf turns each of these values into text whatever its type, and a null
            // object becomes the text "null". The values read after this group are passed on as
            // returned.
            String social = String.valueOf(salaryInfo.getAttributes().getSocialInsurance().getValue());
            String medical = String.valueOf(salaryInfo.getAttributes().getMedicalInsuranceEmployeeContribution().getValue());
            String headset = String.valueOf(salaryInfo.getAttributes().getHeadsetHoldAmount().getValue());
            String penality = String.valueOf(salaryInfo.getAttributes().getPenalitySpotResignation().getValue());
            String unemployment = String.valueOf(salaryInfo.getAttributes().getUnemploymentTax().getValue());
            String pension = String.valueOf(salaryInfo.getAttributes().getPension().getValue());
            String off_job = String.valueOf(salaryInfo.getAttributes().getOffJobAccident().getValue());
            String previous_month = String.valueOf(salaryInfo.getAttributes().getDeductionCorrectionPreviousMonth().getValue());

            String perf_bonus = salaryInfo.getAttributes().getNetPerformanceBonus().getValue();
            String loyalty_bonus = salaryInfo.getAttributes().getNetLoyaltyBonus().getValue();
            String net_recomm = salaryInfo.getAttributes().getNetRecommendations().getValue();
            String thirteen = salaryInfo.getAttributes().getThirtheenthMonthWage().getValue();
            String training = salaryInfo.getAttributes().getNetTraining().getValue();
            String add_correction = salaryInfo.getAttributes().getAdditionCorrection().getValue();
            String unemployment_insurance_2 = salaryInfo.getAttributes().getUnemploymentInsurance2().getValue();
            String occupational_accident = salaryInfo.getAttributes().getOccupationalAccident().getValue();
            String occupational_accident_2 = salaryInfo.getAttributes().getOccupationalAccident2().getValue();
            String occupational_accident_3 = salaryInfo.getAttributes().getOccupationalAccident3().getValue();
            String pension_correction = salaryInfo.getAttributes().getPensionCorrection().getValue();
            String rent_parking_space = salaryInfo.getAttributes().getRentParkingSpace().getValue();
            String services_deduction = salaryInfo.getAttributes().getServicesDeduction().getValue();
            String deduction_miscellaneous = salaryInfo.getAttributes().getDeductionMiscellaneous().getValue();
            String monthly_wage = salaryInfo.getAttributes().getMonthlyWage().getValue();
            String child_allowance = salaryInfo.getAttributes().getChildAllowance().getValue();
            String expenses_in_general = salaryInfo.getAttributes().getExpensesInGeneral().getValue();
            String fixed_expenses = salaryInfo.getAttributes().getFixedExpenses().getValue();
            String transportation_expenses = salaryInfo.getAttributes().getTransportationExpenses().getValue();
            String bonus_2 = salaryInfo.getAttributes().getBonus2().getValue();
            String commission = salaryInfo.getAttributes().getCommission().getValue();
            String per_diem = salaryInfo.getAttributes().getPerDiem().getValue();
            // Reads the same attribute as the deduction column.
            String total_deductions = salaryInfo.getAttributes().getTotalDeduction().getValue();
            String grade = salaryInfo.getAttributes().getGrade().getValue();
            // The first five extras come from the row's text views, so they carry the formatted
            // period label and a net text that is empty when no net value exists. The remaining
            // extras are the captured locals.
            holder.itemView.setOnClickListener(new PurpleOneClickListener() {
                @Override
                public void onSingleClick(View v) {
                    Intent intent = new Intent(context, SalaryDetailsActivity.class);
                    // The hire_date key carries the period label shown in the date column.
                    intent.putExtra("hire_date", holder.date.getText().toString());
                    intent.putExtra("net_salary", holder.net.getText().toString());
                    intent.putExtra("gross", holder.gross.getText().toString());
                    intent.putExtra("deduction", holder.deduction.getText().toString());
                    intent.putExtra("addition", holder.addition.getText().toString());
                    intent.putExtra("grade",grade);
                    intent.putExtra("tax",tax);
                    intent.putExtra("social",social);
                    intent.putExtra("medical",medical);
                    intent.putExtra("headset",headset);
                    intent.putExtra("penality",penality);
                    intent.putExtra("unemployment",unemployment);
                    intent.putExtra("pension",pension);
                    intent.putExtra("off_job",off_job);
                    intent.putExtra("previous_month",previous_month);
                    intent.putExtra("perf_bonus",perf_bonus);
                    intent.putExtra("loyality_bonus",loyalty_bonus);
                    intent.putExtra("add_correction",add_correction);
                    intent.putExtra("net_recomm",net_recomm);
                    intent.putExtra("thirteen",thirteen);
                    intent.putExtra("training",training);
                    intent.putExtra("unemployment_insurance_2",unemployment_insurance_2);
                    intent.putExtra("occupational_accident", occupational_accident);
                    intent.putExtra("occupational_accident_2", occupational_accident_2);
                    intent.putExtra("occupational_accident_3",occupational_accident_3);
                    intent.putExtra("pension_correction",pension_correction);
                    intent.putExtra("rent_parking_space",rent_parking_space);
                    intent.putExtra("services_deduction", services_deduction);
                    intent.putExtra("deduction_miscellaneous",deduction_miscellaneous);
                    intent.putExtra("monthly_wage",monthly_wage);
                    intent.putExtra("child_allowance",child_allowance);
                    intent.putExtra("expenses_in_general",expenses_in_general);
                    intent.putExtra("fixed_expenses",fixed_expenses);
                    intent.putExtra("transportation_expenses",transportation_expenses);
                    intent.putExtra("bonus_2", bonus_2);
                    intent.putExtra("commission",commission);
                    intent.putExtra("per_diem",per_diem);
                    intent.putExtra("total_deduction",total_deductions);
                    // position is the one captured at bind time.
                    bundle.putSerializable("DataAndExpressionSalaries", SalaryList.get(position));
                    // putExtras copies the bundle's entries into the intent, so later changes to
                    // the shared bundle do not alter this intent.
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }

    @Override
    public int getItemCount() {
        // The count follows the list's current size; the list's owner must notify the adapter of
        // changes before they show.
        return SalaryList.size();
    }
}
