/*
 * Carries one month's salary breakdown as returned by the server: gross salary, working days and
 * grade, a group of addition items with a total, a group of deduction items with a total, the net
 * salary, a url, a Period_Sub_Model for the period, and sixteen further items declared at the end
 * of the class. Gson fills every field from the JSON key named in its @SerializedName. The class
 * implements Serializable so a whole record can be passed on as one object. Every amount is a
 * String holding whatever text was sent, so display code can show it as it is, but any arithmetic
 * must first parse it and handle null or non-numeric text.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Model for each month details of salary
 */
public class SalaryInfoModel implements Serializable {
    /**
     * No serialVersionUID is declared, so Java derives one from the shape of the class. Adding or
     * removing a field changes it, and a record serialized before such a change then fails to
     * deserialize with InvalidClassException.
     */
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Gson matches the key orginal_gross_salary letter for letter, so this string must not be
     * respelled; the field name itself can change without effect.
     */
    @SerializedName("orginal_gross_salary")
    @Expose
    private String orginal_gross_salary;
    /**
     * Working days arrive as a String too. If the reply holds the JSON number 22, Gson's string
     * adapter stores the text "22".
     */
    @SerializedName("working_days")
    @Expose
    private String working_days;
    @SerializedName("grade")
    @Expose
    private String grade;

    @SerializedName("net_performance_bonus")
    @Expose
    private String net_performance_bonus;

    @SerializedName("net_loyalty_bonus")
    @Expose
    private String net_loyalty_bonus;

    @SerializedName("net_training")
    @Expose
    private String net_training;

    @SerializedName("addition_correction")
    @Expose
    private String addition_correction;

    /**
     * The key is thirtheenth_month_wage with exactly that spelling; a reply that spells it
     * differently leaves this field null without any error.
     */
    @SerializedName("thirtheenth_month_wage")
    @Expose
    private String thirtheenth_month_wage;

    @SerializedName("net_recommendations")
    @Expose
    private String net_recommendations;

    /**
     * Nothing in this class sums the addition items or checks them against this total; the total
     * is taken exactly as the reply sent it.
     */
    @SerializedName("total_additions")
    @Expose
    private String total_additions;

    /**
     * The fields, setters and constructor parameters are all Strings, and the class never converts
     * or validates them, so "", "0" and null all pass through unchanged.
     */
    @SerializedName("tax")
    @Expose
    private String tax;

    @SerializedName("social_insurance")
    @Expose
    private String social_insurance;

    public String getNet_performance_bonus() {
        return net_performance_bonus;
    }

    public void setNet_performance_bonus(String net_performance_bonus) {
        this.net_performance_bonus = net_performance_bonus;
    }

    public String getNet_loyalty_bonus() {
        return net_loyalty_bonus;
    }

    public void setNet_loyalty_bonus(String net_loyalty_bonus) {
        this.net_loyalty_bonus = net_loyalty_bonus;
    }

    public String getNet_training() {
        return net_training;
    }

    public void setNet_training(String net_training) {
        this.net_training = net_training;
    }

    public String getAddition_correction() {
        return addition_correction;
    }

    public void setAddition_correction(String addition_correction) {
        this.addition_correction = addition_correction;
    }

    public String getThirtheenth_month_wage() {
        return thirtheenth_month_wage;
    }

    public void setThirtheenth_month_wage(String thirtheenth_month_wage) {
        this.thirtheenth_month_wage = thirtheenth_month_wage;
    }

    public String getNet_recommendations() {
        return net_recommendations;
    }

    public void setNet_recommendations(String net_recommendations) {
        this.net_recommendations = net_recommendations;
    }

    public String getTotal_additions() {
        return total_additions;
    }

    public void setTotal_additions(String total_additions) {
        this.total_additions = total_additions;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getSocial_insurance() {
        return social_insurance;
    }

    public void setSocial_insurance(String social_insurance) {
        this.social_insurance = social_insurance;
    }

    /**
     * Returns a field declared further down the class; Java lets a method use any field of its
     * class regardless of the order of declaration.
     */
    public String getMedical_insurance_employee_contribution() {
        return medical_insurance_employee_contribution;
    }

    public void setMedical_insurance_employee_contribution(String medical_insurance_employee_contribution) {
        this.medical_insurance_employee_contribution = medical_insurance_employee_contribution;
    }

    public String getHeadset_hold_amount() {
        return headset_hold_amount;
    }

    public void setHeadset_hold_amount(String headset_hold_amount) {
        this.headset_hold_amount = headset_hold_amount;
    }

    public String getPenality_spot_resignation() {
        return penality_spot_resignation;
    }

    public void setPenality_spot_resignation(String penality_spot_resignation) {
        this.penality_spot_resignation = penality_spot_resignation;
    }

    public String getUnemployment_tax() {
        return unemployment_tax;
    }

    public void setUnemployment_tax(String unemployment_tax) {
        this.unemployment_tax = unemployment_tax;
    }

    public String getPension() {
        return pension;
    }

    public void setPension(String pension) {
        this.pension = pension;
    }

    public String getOff_job_accident() {
        return off_job_accident;
    }

    public void setOff_job_accident(String off_job_accident) {
        this.off_job_accident = off_job_accident;
    }

    public String getDeduction_correction_previous_month() {
        return deduction_correction_previous_month;
    }

    public void setDeduction_correction_previous_month(String deduction_correction_previous_month) {
        this.deduction_correction_previous_month = deduction_correction_previous_month;
    }

    public String getTotal_deduction() {
        return total_deduction;
    }

    public void setTotal_deduction(String total_deduction) {
        this.total_deduction = total_deduction;
    }

    public String getNet_salary_egp() {
        return net_salary_egp;
    }

    public void setNet_salary_egp(String net_salary_egp) {
        this.net_salary_egp = net_salary_egp;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Declared after its accessors. Field order has no effect on Gson, which matches by key, or on
     * the constructor, which assigns by name.
     */
    @SerializedName("medical_insurance_employee_contribution")
    @Expose
    private String medical_insurance_employee_contribution;

    @SerializedName("headset_hold_amount")
    @Expose
    private String headset_hold_amount;

    /**
     * Gson looks for the key penality_spot_resignation spelled exactly this way.
     */
    @SerializedName("penality_spot_resignation")
    @Expose
    private String penality_spot_resignation;

    @SerializedName("unemployment_tax")
    @Expose
    private String unemployment_tax;

    @SerializedName("pension")
    @Expose
    private String pension;

    @SerializedName("off_job_accident")
    @Expose
    private String off_job_accident;

    @SerializedName("deduction_correction_previous_month")
    @Expose
    private String deduction_correction_previous_month;

    @SerializedName("total_deduction")
    @Expose
    private String total_deduction;

    /**
     * Net salary as text. The class does not derive it from gross, additions and deductions, so it
     * is whatever value the reply carried.
     */
    @SerializedName("net_salary_egp")
    @Expose
    private String net_salary_egp;

    /**
     * A url string taken verbatim from the reply; nothing here checks its form or opens it.
     */
    @SerializedName("url")
    @Expose
    private String url;

    /**
     * A nested object that Gson fills from the JSON object under period. Because this class is
     * Serializable, writing a SalaryInfoModel with Java serialization succeeds only if this value
     * is null or its class is also Serializable; otherwise NotSerializableException is thrown.
     */
    @SerializedName("period")
    @Expose
    private Period_Sub_Model period;

    /**
     * Sets the twenty-four fields from id through period, one argument each, in declaration order.
     * The sixteen fields from unemployment_insurance_2 to per_diem are not parameters and stay
     * null until their setters run. Because many adjacent parameters are Strings, swapping two
     * arguments still compiles, so callers must follow the order exactly. Gson does not use this
     * constructor: with no no-argument constructor available, it allocates the object without
     * running any constructor and then writes the fields directly.
     */
    public SalaryInfoModel(String id, String orginal_gross_salary, String working_days, String grade,
                           String net_performance_bonus, String net_loyalty_bonus, String net_training,
                           String addition_correction, String thirtheenth_month_wage, String net_recommendations,
                           String total_additions, String tax, String social_insurance,
                           String medical_insurance_employee_contribution, String headset_hold_amount,
                           String penality_spot_resignation, String unemployment_tax, String pension,
                           String off_job_accident, String deduction_correction_previous_month, String total_deduction,
                           String net_salary_egp, String url, Period_Sub_Model period) {
        this.id = id;
        this.orginal_gross_salary = orginal_gross_salary;
        this.working_days = working_days;
        this.grade = grade;
        this.net_performance_bonus = net_performance_bonus;
        this.net_loyalty_bonus = net_loyalty_bonus;
        this.net_training = net_training;
        this.addition_correction = addition_correction;
        this.thirtheenth_month_wage = thirtheenth_month_wage;
        this.net_recommendations = net_recommendations;
        this.total_additions = total_additions;
        this.tax = tax;
        this.social_insurance = social_insurance;
        this.medical_insurance_employee_contribution = medical_insurance_employee_contribution;
        this.headset_hold_amount = headset_hold_amount;
        this.penality_spot_resignation = penality_spot_resignation;
        this.unemployment_tax = unemployment_tax;
        this.pension = pension;
        this.off_job_accident = off_job_accident;
        this.deduction_correction_previous_month = deduction_correction_previous_month;
        this.total_deduction = total_deduction;
        this.net_salary_egp = net_salary_egp;
        this.url = url;
        this.period = period;
    }

    public Period_Sub_Model getPeriod() {
        return period;
    }

    public void setPeriod(Period_Sub_Model period) {
        this.period = period;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrginal_gross_salary() {
        return orginal_gross_salary;
    }

    public void setOrginal_gross_salary(String orginal_gross_salary) {
        this.orginal_gross_salary = orginal_gross_salary;
    }

    public String getWorking_days() {
        return working_days;
    }

    public void setWorking_days(String working_days) {
        this.working_days = working_days;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    /**
     * The accessors from here to getPer_diem serve fields that the constructor never sets. On an
     * object built with new they return null until the matching setter is called; on a Gson-built
     * object they return whatever the reply held.
     */
    public String getUnemployment_insurance_2() {
        return unemployment_insurance_2;
    }

    public void setUnemployment_insurance_2(String unemployment_insurance_2) {
        this.unemployment_insurance_2 = unemployment_insurance_2;
    }

    public String getOccupational_accident() {
        return occupational_accident;
    }

    public void setOccupational_accident(String occupational_accident) {
        this.occupational_accident = occupational_accident;
    }

    public String getOccupational_accident_2() {
        return occupational_accident_2;
    }

    public void setOccupational_accident_2(String occupational_accident_2) {
        this.occupational_accident_2 = occupational_accident_2;
    }

    public String getOccupational_accident_3() {
        return occupational_accident_3;
    }

    public void setOccupational_accident_3(String occupational_accident_3) {
        this.occupational_accident_3 = occupational_accident_3;
    }

    public String getPension_correction() {
        return pension_correction;
    }

    public void setPension_correction(String pension_correction) {
        this.pension_correction = pension_correction;
    }

    public String getRent_parking_space() {
        return rent_parking_space;
    }

    public void setRent_parking_space(String rent_parking_space) {
        this.rent_parking_space = rent_parking_space;
    }

    public String getServices_deduction() {
        return services_deduction;
    }

    public void setServices_deduction(String services_deduction) {
        this.services_deduction = services_deduction;
    }

    public String getDeduction_miscellaneous() {
        return deduction_miscellaneous;
    }

    public void setDeduction_miscellaneous(String deduction_miscellaneous) {
        this.deduction_miscellaneous = deduction_miscellaneous;
    }

    public String getMonthly_wage() {
        return monthly_wage;
    }

    public void setMonthly_wage(String monthly_wage) {
        this.monthly_wage = monthly_wage;
    }

    public String getChild_allowance() {
        return child_allowance;
    }

    public void setChild_allowance(String child_allowance) {
        this.child_allowance = child_allowance;
    }

    public String getExpenses_in_general() {
        return expenses_in_general;
    }

    public void setExpenses_in_general(String expenses_in_general) {
        this.expenses_in_general = expenses_in_general;
    }

    public String getFixed_expenses() {
        return fixed_expenses;
    }

    public void setFixed_expenses(String fixed_expenses) {
        this.fixed_expenses = fixed_expenses;
    }

    public String getTransportation_expenses() {
        return transportation_expenses;
    }

    public void setTransportation_expenses(String transportation_expenses) {
        this.transportation_expenses = transportation_expenses;
    }

    public String getBonus_2() {
        return bonus_2;
    }

    public void setBonus_2(String bonus_2) {
        this.bonus_2 = bonus_2;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getPer_diem() {
        return per_diem;
    }

    public void setPer_diem(String per_diem) {
        this.per_diem = per_diem;
    }

    /**
     * Gson fills these sixteen fields like the others, so each one is non-null only when the reply
     * has its key.
     */
    @SerializedName("unemployment_insurance_2")
    @Expose
    private String unemployment_insurance_2;

    @SerializedName("occupational_accident")
    @Expose
    private String occupational_accident;

    @SerializedName("occupational_accident_2")
    @Expose
    private String occupational_accident_2;

    /**
     * occupational_accident, occupational_accident_2 and occupational_accident_3 are three
     * separate keys; a reply that carries only one of them leaves the other two null.
     */
    @SerializedName("occupational_accident_3")
    @Expose
    private String occupational_accident_3;
    @SerializedName("pension_correction")
    @Expose
    private String pension_correction;
    @SerializedName("rent_parking_space")
    @Expose
    private String rent_parking_space;
    @SerializedName("services_deduction")
    @Expose
    private String services_deduction;
    @SerializedName("deduction_miscellaneous")
    @Expose
    private String deduction_miscellaneous;
    /**
     * Stored separately from orginal_gross_salary; the class does not relate the two values.
     */
    @SerializedName("monthly_wage")
    @Expose
    private String monthly_wage;
    @SerializedName("child_allowance")
    @Expose
    private String child_allowance;
    @SerializedName("expenses_in_general")
    @Expose
    private String expenses_in_general;
    @SerializedName("fixed_expenses")
    @Expose
    private String fixed_expenses;
    @SerializedName("transportation_expenses")
    @Expose
    private String transportation_expenses;
    /**
     * bonus_2 is its own key, and nothing here adds it into total_additions.
     */
    @SerializedName("bonus_2")
    @Expose
    private String bonus_2;
    @SerializedName("commission")
    @Expose
    private String commission;
    @SerializedName("per_diem")
    @Expose
    private String per_diem;
}
