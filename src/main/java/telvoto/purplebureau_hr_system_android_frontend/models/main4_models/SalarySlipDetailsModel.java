/*
 * Parses one salary slip: the top-level data object holds an id, a type and an Attributes block,
 * and each entry of that block is an Item that pairs an amount string with its caption. Period
 * gives the slip's period name. Fields are set only by Gson and read through getters. None of
 * these classes computes or checks totals, so an entry the server leaves out is simply null.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.main4_models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One salary slip of api/v3/salaries/{id}.json. Every amount of the slip comes with its
 * translated caption, so the details screen can label each row in the user's language. All
 * nested types are Serializable, because Data travels to SalaryDetailsActivity in an Intent.
 */
public class SalarySlipDetailsModel {

    /**
     * Null when the reply has no data object; SalarySlipDetailsModel itself is not Serializable,
     * so only Data can be handed on.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {

        /**
         * A fixed serialVersionUID stops the stream version of Data from depending on the default
         * the compiler would compute, so a serialized Data reads back as long as its fields stay
         * compatible.
         */
        private final static long serialVersionUID = 5118216400936245171L;

        /**
         * id and type are strings in JSON:API style; type names the resource kind and is not used
         * to choose a parser here.
         */
        @SerializedName("id")
        @Expose
        private String id;

        @SerializedName("type")
        @Expose
        private String type;

        /**
         * Java serialization of Data also writes attributes, which is why Attributes, Item and
         * Period all implement Serializable; a nested class without it would make writing Data
         * fail with NotSerializableException whenever that field is set.
         */
        @SerializedName("attributes")
        @Expose
        private Attributes attributes;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        /**
         * Null when the slip has no attributes object, so it must be checked before any entry is
         * read.
         */
        public Attributes getAttributes() {
            return attributes;
        }
    }

    /**
     * The slip's entries, keyed like the salaries listing (net_salary, orginal_gross_salary, ...).
     */
    public static class Attributes implements Serializable {

        private final static long serialVersionUID = 8836411527059911403L;

        /**
         * Period is a nested object with only a name, not an Item, so it has no caption.
         */
        @SerializedName("period")
        @Expose
        private Period period;

        /**
         * Every entry below is an Item; when the slip omits a key, its field stays null, so each
         * getter's result must be null-checked before value or translation is read.
         */
        @SerializedName("net_salary")
        @Expose
        private Item netSalary;
        /**
         * The annotation must match the server key exactly, including spellings such as orginal,
         * penality and thirtheenth; a key that differs leaves the field null without any error.
         */
        @SerializedName("orginal_gross_salary")
        @Expose
        private Item orginalGrossSalary;
        /**
         * totalDeduction and totalAdditions are taken as sent; nothing here sums the individual
         * entries or checks them against net_salary.
         */
        @SerializedName("total_deduction")
        @Expose
        private Item totalDeduction;
        @SerializedName("total_additions")
        @Expose
        private Item totalAdditions;
        @SerializedName("grade")
        @Expose
        private Item grade;
        @SerializedName("tax")
        @Expose
        private Item tax;
        @SerializedName("social_insurance")
        @Expose
        private Item socialInsurance;
        @SerializedName("medical_insurance_employee_contribution")
        @Expose
        private Item medicalInsuranceEmployeeContribution;
        @SerializedName("headset_hold_amount")
        @Expose
        private Item headsetHoldAmount;
        @SerializedName("penality_spot_resignation")
        @Expose
        private Item penalitySpotResignation;
        @SerializedName("unemployment_tax")
        @Expose
        private Item unemploymentTax;
        @SerializedName("pension")
        @Expose
        private Item pension;
        @SerializedName("off_job_accident")
        @Expose
        private Item offJobAccident;
        @SerializedName("deduction_correction_previous_month")
        @Expose
        private Item deductionCorrectionPreviousMonth;
        @SerializedName("net_performance_bonus")
        @Expose
        private Item netPerformanceBonus;
        @SerializedName("net_loyalty_bonus")
        @Expose
        private Item netLoyaltyBonus;
        @SerializedName("addition_correction")
        @Expose
        private Item additionCorrection;
        @SerializedName("net_recommendations")
        @Expose
        private Item netRecommendations;
        /**
         * The key comes from the annotation, so the Java field and its getter could be renamed
         * without changing what is parsed, as long as the annotation stays.
         */
        @SerializedName("thirtheenth_month_wage")
        @Expose
        private Item thirtheenthMonthWage;
        @SerializedName("net_training")
        @Expose
        private Item netTraining;
        /**
         * The _2 and _3 suffixes are separate server keys, each mapped to its own field;
         * occupational_accident and its _2 and _3 variants are not merged.
         */
        @SerializedName("unemployment_insurance_2")
        @Expose
        private Item unemploymentInsurance2;
        @SerializedName("occupational_accident")
        @Expose
        private Item occupationalAccident;
        @SerializedName("occupational_accident_2")
        @Expose
        private Item occupationalAccident2;
        @SerializedName("occupational_accident_3")
        @Expose
        private Item occupationalAccident3;
        @SerializedName("pension_correction")
        @Expose
        private Item pensionCorrection;
        @SerializedName("rent_parking_space")
        @Expose
        private Item rentParkingSpace;
        @SerializedName("services_deduction")
        @Expose
        private Item servicesDeduction;
        @SerializedName("deduction_miscellaneous")
        @Expose
        private Item deductionMiscellaneous;
        @SerializedName("monthly_wage")
        @Expose
        private Item monthlyWage;
        @SerializedName("child_allowance")
        @Expose
        private Item childAllowance;
        @SerializedName("expenses_in_general")
        @Expose
        private Item expensesInGeneral;
        @SerializedName("fixed_expenses")
        @Expose
        private Item fixedExpenses;
        @SerializedName("transportation_expenses")
        @Expose
        private Item transportationExpenses;
        @SerializedName("bonus_2")
        @Expose
        private Item bonus2;
        @SerializedName("commission")
        @Expose
        private Item commission;
        @SerializedName("per_diem")
        @Expose
        private Item perDiem;
        /**
         * working_days is also an Item, so its day count arrives as a string in value, not as a
         * number.
         */
        @SerializedName("working_days")
        @Expose
        private Item workingDays;

        public Period getPeriod() {
            return period;
        }

        public Item getNetSalary() {
            return netSalary;
        }

        public Item getOrginalGrossSalary() {
            return orginalGrossSalary;
        }

        public Item getTotalDeduction() {
            return totalDeduction;
        }

        public Item getTotalAdditions() {
            return totalAdditions;
        }

        public Item getGrade() {
            return grade;
        }

        public Item getTax() {
            return tax;
        }

        public Item getSocialInsurance() {
            return socialInsurance;
        }

        public Item getMedicalInsuranceEmployeeContribution() {
            return medicalInsuranceEmployeeContribution;
        }

        public Item getHeadsetHoldAmount() {
            return headsetHoldAmount;
        }

        public Item getPenalitySpotResignation() {
            return penalitySpotResignation;
        }

        public Item getUnemploymentTax() {
            return unemploymentTax;
        }

        public Item getPension() {
            return pension;
        }

        public Item getOffJobAccident() {
            return offJobAccident;
        }

        public Item getDeductionCorrectionPreviousMonth() {
            return deductionCorrectionPreviousMonth;
        }

        public Item getNetPerformanceBonus() {
            return netPerformanceBonus;
        }

        public Item getNetLoyaltyBonus() {
            return netLoyaltyBonus;
        }

        public Item getAdditionCorrection() {
            return additionCorrection;
        }

        public Item getNetRecommendations() {
            return netRecommendations;
        }

        public Item getThirtheenthMonthWage() {
            return thirtheenthMonthWage;
        }

        public Item getNetTraining() {
            return netTraining;
        }

        public Item getUnemploymentInsurance2() {
            return unemploymentInsurance2;
        }

        public Item getOccupationalAccident() {
            return occupationalAccident;
        }

        public Item getOccupationalAccident2() {
            return occupationalAccident2;
        }

        public Item getOccupationalAccident3() {
            return occupationalAccident3;
        }

        public Item getPensionCorrection() {
            return pensionCorrection;
        }

        public Item getRentParkingSpace() {
            return rentParkingSpace;
        }

        public Item getServicesDeduction() {
            return servicesDeduction;
        }

        public Item getDeductionMiscellaneous() {
            return deductionMiscellaneous;
        }

        public Item getMonthlyWage() {
            return monthlyWage;
        }

        public Item getChildAllowance() {
            return childAllowance;
        }

        public Item getExpensesInGeneral() {
            return expensesInGeneral;
        }

        public Item getFixedExpenses() {
            return fixedExpenses;
        }

        public Item getTransportationExpenses() {
            return transportationExpenses;
        }

        public Item getBonus2() {
            return bonus2;
        }

        public Item getCommission() {
            return commission;
        }

        public Item getPerDiem() {
            return perDiem;
        }

        public Item getWorkingDays() {
            return workingDays;
        }
    }

    /**
     * One entry: its amount (as sent, e.g. "1500.00") and its caption.
     */
    public static class Item implements Serializable {

        /**
         * Item and Period each have their own fixed UID, since they are written as part of Data's
         * object graph.
         */
        private final static long serialVersionUID = 3042867513374206415L;

        /**
         * Kept as a String, so the amount is shown exactly as sent, with no rounding or locale
         * formatting here; any numeric use needs parsing, e.g. Double.parseDouble("1500.00") gives
         * 1500.0 and throws NumberFormatException on text that isn't a number.
         */
        @SerializedName("value")
        @Expose
        private String value;

        /**
         * Null when the server sends no translation key for this entry.
         */
        @SerializedName("translation")
        @Expose
        private String translation;

        public String getValue() {
            return value;
        }

        public String getTranslation() {
            return translation;
        }
    }

    /**
     * The pay period, e.g. "March 2020".
     */
    public static class Period implements Serializable {

        private final static long serialVersionUID = 1672930357152843806L;

        /**
         * Held only as display text; no month or year is parsed out of it.
         */
        @SerializedName("name")
        @Expose
        private String name;

        public String getName() {
            return name;
        }
    }
}
