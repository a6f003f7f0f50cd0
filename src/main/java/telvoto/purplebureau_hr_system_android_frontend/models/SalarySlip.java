/*
 * Summary row for one salary slip, read by Gson: id, salary date, gross salary, total additions,
 * total deduction, net amount and currency abbreviation, all kept as strings for the caller to
 * show or parse.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SalarySlip {
    @Expose
    private String id;
    /**
     * The camelCase fields read snake_case keys through these annotations, so renaming a field is
     * harmless but changing a key string is not.
     */
    @SerializedName("salary_date")
    private String salaryDate;
    @SerializedName("orginal_gross_salary")
    private String orginalGrossSalary;
    @SerializedName("total_additions")
    private String totalAdditions;
    @SerializedName("total_deduction")
    private String totalDeduction;
    @SerializedName("net_salary_egp")
    private String netSalaryEgp;
    @SerializedName("currency_abbreviation")
    private String currencyAbbreviation;

    public String getCurrencyAbbreviation() {
        return currencyAbbreviation;
    }

    public void setCurrencyAbbreviation(String currencyAbbreviation) {
        this.currencyAbbreviation = currencyAbbreviation;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNetSalaryEgp() {
        return netSalaryEgp;
    }

    public void setNetSalaryEgp(String netSalaryEgp) {
        this.netSalaryEgp = netSalaryEgp;
    }

    public String getOrginalGrossSalary() {
        return orginalGrossSalary;
    }

    public void setOrginalGrossSalary(String orginalGrossSalary) {
        this.orginalGrossSalary = orginalGrossSalary;
    }

    public String getTotalAdditions() {
        return totalAdditions;
    }

    public void setTotalAdditions(String totalAdditions) {
        this.totalAdditions = totalAdditions;
    }

    public String getTotalDeduction() {
        return totalDeduction;
    }

    public void setTotalDeduction(String totalDeduction) {
        this.totalDeduction = totalDeduction;
    }

    public String getSalaryDate() {
        return salaryDate;
    }

    public void setSalaryDate(String salaryDate) {
        this.salaryDate = salaryDate;
    }
}
