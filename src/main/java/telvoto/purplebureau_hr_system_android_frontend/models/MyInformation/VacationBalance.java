/*
 * Holds one vacation-balance entry decoded by Gson, with each field mapped to its snake_case JSON
 * key and read or replaced through getters and setters. It implements Serializable, so an instance
 * can be written out with Java serialization. Its fields are only String and Double, both of which
 * are serializable themselves.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.MyInformation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VacationBalance implements Serializable {

    @Expose
    private Double remaining;
    @SerializedName("total_balance")
    private Double totalBalance;
    @SerializedName("vacation_code")
    private String vacationCode;
    @SerializedName("vacation_name")
    private String vacationName;
    @SerializedName("vacation_type")
    private String vacationType;
    @SerializedName("value_given")
    private Double valueGiven;
    @SerializedName("value_taken")
    private Double valueTaken;

    public Double getRemaining() {
        return remaining;
    }

    public void setRemaining(Double remaining) {
        this.remaining = remaining;
    }

    public Double getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(Double totalBalance) {
        this.totalBalance = totalBalance;
    }

    public String getVacationCode() {
        return vacationCode;
    }

    public void setVacationCode(String vacationCode) {
        this.vacationCode = vacationCode;
    }

    public String getVacationName() {
        return vacationName;
    }

    public void setVacationName(String vacationName) {
        this.vacationName = vacationName;
    }

    public String getVacationType() {
        return vacationType;
    }

    public void setVacationType(String vacationType) {
        this.vacationType = vacationType;
    }

    public Double getValueGiven() {
        return valueGiven;
    }

    public void setValueGiven(Double valueGiven) {
        this.valueGiven = valueGiven;
    }

    public Double getValueTaken() {
        return valueTaken;
    }

    public void setValueTaken(Double valueTaken) {
        this.valueTaken = valueTaken;
    }
}
