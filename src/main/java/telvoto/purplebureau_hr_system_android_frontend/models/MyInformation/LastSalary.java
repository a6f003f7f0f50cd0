/*
 * Holds the latest salary summary from JSON: net and gross amounts, the period name, tax and total
 * deduction. All are strings passed through unchanged.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.MyInformation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LastSalary implements Serializable {

    @SerializedName("net_salary_egp")
    private String netSalaryEgp;
    /**
     * The key is spelled "orginal_gross_salary" to match the server; correcting the spelling in
     * the annotation would leave this field null.
     */
    @SerializedName("orginal_gross_salary")
    private String orginalGrossSalary;
    @SerializedName("period_name")
    private String periodName;
    @Expose
    private String tax;
    @SerializedName("total_deduction")
    private String totalDeduction;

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

    public String getPeriodName() {
        return periodName;
    }

    public void setPeriodName(String periodName) {
        this.periodName = periodName;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getTotalDeduction() {
        return totalDeduction;
    }

    public void setTotalDeduction(String totalDeduction) {
        this.totalDeduction = totalDeduction;
    }

}
