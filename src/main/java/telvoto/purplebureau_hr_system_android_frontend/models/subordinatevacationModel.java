/*
 * Mutable holder of nine String values for one subordinate row, read and written through getters
 * and setters with no parsing, checks or defaults.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

/**
 * Has no Gson annotations, so if Gson serializes it, the JSON keys equal the field names, such as
 * "empname" and "remAfterPlanned".
 */
public class subordinatevacationModel {
    /**
     * Fields are package-private, so any code in the models package can read or change them
     * without the accessors; every field starts null.
     */
    String empId;
    String empname ;
    /**
     * Every figure is kept as text, so any total or difference (taken, remaining, planned, sick
     * leave) must be parsed and computed by the caller. The class does nothing to keep these
     * values consistent with each other.
     */
    String availableVac ;
    String taken ;
    String remVac ;
    String  plannedVac ;
    String remAfterPlanned ;
    String sickLeave ;
    String totalTaken ;

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getEmpname() {
        return empname;
    }

    public void setEmpname(String empname) {
        this.empname = empname;
    }

    public String getAvailableVac() {
        return availableVac;
    }

    public void setAvailableVac(String availableVac) {
        this.availableVac = availableVac;
    }

    public String getTaken() {
        return taken;
    }

    public void setTaken(String taken) {
        this.taken = taken;
    }

    public String getRemVac() {
        return remVac;
    }

    public void setRemVac(String remVac) {
        this.remVac = remVac;
    }

    public String getPlannedVac() {
        return plannedVac;
    }

    public void setPlannedVac(String plannedVac) {
        this.plannedVac = plannedVac;
    }

    public String getRemAfterPlanned() {
        return remAfterPlanned;
    }

    public void setRemAfterPlanned(String remAfterPlanned) {
        this.remAfterPlanned = remAfterPlanned;
    }

    public String getSickLeave() {
        return sickLeave;
    }

    public void setSickLeave(String sickLeave) {
        this.sickLeave = sickLeave;
    }

    public String getTotalTaken() {
        return totalTaken;
    }

    public void setTotalTaken(String totalTaken) {
        this.totalTaken = totalTaken;
    }
}
