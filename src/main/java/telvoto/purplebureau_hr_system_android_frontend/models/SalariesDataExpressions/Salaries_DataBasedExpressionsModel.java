/*
 * Gson reads the salary reply into a list of Datum. Each Datum wraps an Attributes object whose
 * members are Expression pairs, plus a Period with a nested Year. There are only getters, so a
 * slip is read-only once parsed, and a missing key leaves that member null. The nested classes are
 * static, so serializing a Datum writes Attributes, its Expressions, Period and Year but never the
 * outer model, which therefore does not need Serializable.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.SalariesDataExpressions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The employee's salary slips, one Datum per pay period, newest first as the server sends them.
 * Every amount comes as an expression: its value and the caption translated into the language
 * asked for, so the screens label each row from the data. The salary list reads every expression
 * of a slip without null checks, so each key must be present. Datum and everything under it is
 * Serializable, because a Datum travels to SalaryDetailsActivity in the intent.
 */
public class Salaries_DataBasedExpressionsModel {

    /**
     * Null when the reply has no "data" key, and an empty list for an empty array; the list is
     * returned as is, not copied.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum implements Serializable {

        /**
         * Fixed at 1, so serialized Datum objects keep reading back while this value stays the
         * same; changing it makes objects written with the old value fail with
         * InvalidClassException.
         */
        private final static long serialVersionUID = 1L;

        @SerializedName("attributes")
        @Expose
        private Attributes attributes;

        public Attributes getAttributes() {
            return attributes;
        }
    }

    /**
     * Each member maps one key of the slip's "attributes" object. The annotation strings must
     * match the server's keys letter for letter, spelling included, while the Java names can
     * change freely.
     */
    public static class Attributes implements Serializable {

        /**
         * Same version rule as Datum: changing it breaks reading back any Attributes serialized
         * with the old value.
         */
        private final static long serialVersionUID = 1L;

        /**
         * The only member that is not an Expression; it carries the month name and the year
         * separately.
         */
        @SerializedName("period")
        @Expose
        private Period period;
        /**
         * Net pay as an Expression: getNetSalary().getValue() gives the amount text and
         * getTranslation() gives the caption in the requested language.
         */
        @SerializedName("net_salary")
        @Expose
        private Expression netSalary;
        /**
         * The key is "orginal_gross_salary" exactly; changing that spelling in the annotation
         * would leave this field unfilled.
         */
        @SerializedName("orginal_gross_salary")
        @Expose
        private Expression orginalGrossSalary;
        /**
         * Totals are taken as the server sends them; this class never sums the separate deduction
         * or addition members, so a total and its parts are held independently.
         */
        @SerializedName("total_deduction")
        @Expose
        private Expression totalDeduction;
        @SerializedName("total_additions")
        @Expose
        private Expression totalAdditions;
        /**
         * Also an Expression, so the grade too arrives as text with a caption, not as a number.
         */
        @SerializedName("grade")
        @Expose
        private Expression grade;
        @SerializedName("tax")
        @Expose
        private Expression tax;
        @SerializedName("social_insurance")
        @Expose
        private Expression socialInsurance;
        @SerializedName("medical_insurance_employee_contribution")
        @Expose
        private Expression medicalInsuranceEmployeeContribution;
        @SerializedName("headset_hold_amount")
        @Expose
        private Expression headsetHoldAmount;
        /**
         * The annotation must keep the spelling "penality_spot_resignation" to match the reply.
         */
        @SerializedName("penality_spot_resignation")
        @Expose
        private Expression penalitySpotResignation;
        @SerializedName("unemployment_tax")
        @Expose
        private Expression unemploymentTax;
        @SerializedName("pension")
        @Expose
        private Expression pension;
        @SerializedName("off_job_accident")
        @Expose
        private Expression offJobAccident;
        @SerializedName("deduction_correction_previous_month")
        @Expose
        private Expression deductionCorrectionPreviousMonth;
        @SerializedName("net_performance_bonus")
        @Expose
        private Expression netPerformanceBonus;
        @SerializedName("net_loyalty_bonus")
        @Expose
        private Expression netLoyaltyBonus;
        @SerializedName("addition_correction")
        @Expose
        private Expression additionCorrection;
        @SerializedName("net_recommendations")
        @Expose
        private Expression netRecommendations;
        /**
         * The annotation must keep the spelling "thirtheenth_month_wage" to match the reply.
         */
        @SerializedName("thirtheenth_month_wage")
        @Expose
        private Expression thirtheenthMonthWage;
        @SerializedName("net_training")
        @Expose
        private Expression netTraining;
        @SerializedName("unemployment_insurance_2")
        @Expose
        private Expression unemploymentInsurance2;
        /**
         * The keys with suffixes "_2" and "_3" are separate server fields, each mapped to its own
         * member; nothing here combines them with the unsuffixed one.
         */
        @SerializedName("occupational_accident")
        @Expose
        private Expression occupationalAccident;
        @SerializedName("occupational_accident_2")
        @Expose
        private Expression occupationalAccident2;
        @SerializedName("occupational_accident_3")
        @Expose
        private Expression occupationalAccident3;
        @SerializedName("pension_correction")
        @Expose
        private Expression pensionCorrection;
        @SerializedName("rent_parking_space")
        @Expose
        private Expression rentParkingSpace;
        @SerializedName("services_deduction")
        @Expose
        private Expression servicesDeduction;
        @SerializedName("deduction_miscellaneous")
        @Expose
        private Expression deductionMiscellaneous;
        @SerializedName("monthly_wage")
        @Expose
        private Expression monthlyWage;
        @SerializedName("child_allowance")
        @Expose
        private Expression childAllowance;
        @SerializedName("expenses_in_general")
        @Expose
        private Expression expensesInGeneral;
        @SerializedName("fixed_expenses")
        @Expose
        private Expression fixedExpenses;
        @SerializedName("transportation_expenses")
        @Expose
        private Expression transportationExpenses;
        @SerializedName("bonus_2")
        @Expose
        private Expression bonus2;
        @SerializedName("commission")
        @Expose
        private Expression commission;
        @SerializedName("per_diem")
        @Expose
        private Expression perDiem;
        /**
         * Working days come as an Expression too, so the count is a string such as "22" and must
         * be parsed before any arithmetic.
         */
        @SerializedName("working_days")
        @Expose
        private Expression workingDays;

        public Period getPeriod() {
            return period;
        }

        public Expression getNetSalary() {
            return netSalary;
        }

        public Expression getOrginalGrossSalary() {
            return orginalGrossSalary;
        }

        public Expression getTotalDeduction() {
            return totalDeduction;
        }

        public Expression getTotalAdditions() {
            return totalAdditions;
        }

        public Expression getGrade() {
            return grade;
        }

        public Expression getTax() {
            return tax;
        }

        public Expression getSocialInsurance() {
            return socialInsurance;
        }

        public Expression getMedicalInsuranceEmployeeContribution() {
            return medicalInsuranceEmployeeContribution;
        }

        public Expression getHeadsetHoldAmount() {
            return headsetHoldAmount;
        }

        public Expression getPenalitySpotResignation() {
            return penalitySpotResignation;
        }

        public Expression getUnemploymentTax() {
            return unemploymentTax;
        }

        public Expression getPension() {
            return pension;
        }

        public Expression getOffJobAccident() {
            return offJobAccident;
        }

        public Expression getDeductionCorrectionPreviousMonth() {
            return deductionCorrectionPreviousMonth;
        }

        public Expression getNetPerformanceBonus() {
            return netPerformanceBonus;
        }

        public Expression getNetLoyaltyBonus() {
            return netLoyaltyBonus;
        }

        public Expression getAdditionCorrection() {
            return additionCorrection;
        }

        public Expression getNetRecommendations() {
            return netRecommendations;
        }

        public Expression getThirtheenthMonthWage() {
            return thirtheenthMonthWage;
        }

        public Expression getNetTraining() {
            return netTraining;
        }

        public Expression getUnemploymentInsurance2() {
            return unemploymentInsurance2;
        }

        public Expression getOccupationalAccident() {
            return occupationalAccident;
        }

        public Expression getOccupationalAccident2() {
            return occupationalAccident2;
        }

        public Expression getOccupationalAccident3() {
            return occupationalAccident3;
        }

        public Expression getPensionCorrection() {
            return pensionCorrection;
        }

        public Expression getRentParkingSpace() {
            return rentParkingSpace;
        }

        public Expression getServicesDeduction() {
            return servicesDeduction;
        }

        public Expression getDeductionMiscellaneous() {
            return deductionMiscellaneous;
        }

        public Expression getMonthlyWage() {
            return monthlyWage;
        }

        public Expression getChildAllowance() {
            return childAllowance;
        }

        public Expression getExpensesInGeneral() {
            return expensesInGeneral;
        }

        public Expression getFixedExpenses() {
            return fixedExpenses;
        }

        public Expression getTransportationExpenses() {
            return transportationExpenses;
        }

        public Expression getBonus2() {
            return bonus2;
        }

        public Expression getCommission() {
            return commission;
        }

        public Expression getPerDiem() {
            return perDiem;
        }

        public Expression getWorkingDays() {
            return workingDays;
        }
    }

    /**
     * One amount of the slip: value as text (e.g. "1200.00") and its caption.
     */
    public static class Expression implements Serializable {

        /**
         * Each Serializable nested class pins its own version id at 1, under the same rule as
         * Datum.
         */
        private final static long serialVersionUID = 1L;

        /**
         * Text, not a number: to compute with it, parse it, e.g. new BigDecimal("1200.00"), which
         * keeps both decimals; a null or non-numeric value makes the parse throw.
         */
        @SerializedName("value")
        @Expose
        private String value;
        /**
         * Caption in the requested language, as sent; the model holds it without any lookup of its
         * own.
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
     * The pay period, e.g. name "March" with year {"year": 2020}.
     */
    public static class Period implements Serializable {

        private final static long serialVersionUID = 1L;

        @SerializedName("name")
        @Expose
        private String name;
        /**
         * The year is wrapped in its own object, so the numeric year is
         * period.getYear().getYear(), e.g. 2020; either step is null if the server leaves its key
         * out.
         */
        @SerializedName("year")
        @Expose
        private Year year;

        public String getName() {
            return name;
        }

        public Year getYear() {
            return year;
        }
    }

    public static class Year implements Serializable {

        private final static long serialVersionUID = 1L;

        /**
         * Boxed Integer: null when the inner "year" key is missing, and auto-unboxing it then
         * throws NullPointerException.
         */
        @SerializedName("year")
        @Expose
        private Integer year;

        public Integer getYear() {
            return year;
        }
    }
}
