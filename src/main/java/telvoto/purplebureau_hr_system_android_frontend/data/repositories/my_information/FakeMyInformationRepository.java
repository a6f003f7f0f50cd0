/*
 * Stands in for MyInformationRepository with fixed sample data for the information overview and
 * weekly attendance, each wrapped in an already-completed Single. Each call to getMyInformation or
 * getAttendances builds new objects with the same content, and their arguments are ignored.
 * Several lists are filled by adding one instance repeatedly, so their entries are the same object
 * rather than distinct records.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories.my_information;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.models.MyInformation.AttendanceItem;
import telvoto.purplebureau_hr_system_android_frontend.models.MyInformation.AttendanceResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.MyInformation.Employee;
import telvoto.purplebureau_hr_system_android_frontend.models.MyInformation.LastSalary;
import telvoto.purplebureau_hr_system_android_frontend.models.MyInformation.LastSigninout;
import telvoto.purplebureau_hr_system_android_frontend.models.MyInformation.MyInformationResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.MyInformation.TotalBalance;
import telvoto.purplebureau_hr_system_android_frontend.models.MyInformation.VacationBalance;
import telvoto.purplebureau_hr_system_android_frontend.models.MyInformation.WorkingHoursResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.employee_profile.UpdateProfileRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.employee_profile.UpdateProfileResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.employees.details.NewEmployeeDetailsResponse;

public class FakeMyInformationRepository implements MyInformationDataProvider {

    @Override
    public Single<MyInformationResponse> getMyInformation() {
        // Builds one response with every section filled (employee, last salary, totals, vacation
        // balances and last sign-in/out), so each section a consumer reads is non-null.
        MyInformationResponse myInfoResponse = new MyInformationResponse();
        Employee employee = new Employee();
        employee.setAvatar("employee avatar");
        employee.setBranch("employee branch");
        employee.setDepartment("employee department");
        employee.setEmail("employee email");
        // The employee id appears twice, as the string "123" here and as the long 123 passed to
        // setId below.
        employee.setEmployeeId("123");
        employee.setJob("employee job");
        employee.setFullName("employee full name");
        employee.setFacebook("employee facebook");
        employee.setId(123L);
        myInfoResponse.setEmployee(employee);

        LastSalary lastSalary = new LastSalary();
        // Salary fields take strings here, and they are filled with descriptive labels rather than
        // amounts.
        lastSalary.setNetSalaryEgp("net salary egp");
        lastSalary.setOrginalGrossSalary("original gross salary");
        lastSalary.setPeriodName("period name");
        myInfoResponse.setLastSalary(lastSalary);

        TotalBalance totalBalance = new TotalBalance();
        // These four totals are independent literals: accepted, pending and rejected sum to 2580 +
        // 235 + 233 = 3048, not 25896, so code that compares the total with its parts will find
        // that they do not match.
        totalBalance.setTotal(25896L);
        totalBalance.setTotalAccepted(2580L);
        totalBalance.setTotalPending(235L);
        totalBalance.setTotalRejected(233L);
        myInfoResponse.setTotalBalance(totalBalance);

        List<VacationBalance> vacationBals = new ArrayList<>();
        VacationBalance vacationBal = new VacationBalance();
        // These vacation figures are consistent: a total of 21.0 minus 9.0 taken leaves the 12.0
        // remaining.
        vacationBal.setRemaining(12.0);
        vacationBal.setTotalBalance(21.0);
        vacationBal.setVacationCode("2");
        vacationBal.setVacationName("casual leave");
        vacationBal.setValueTaken(9.0);
        // One VacationBalance instance is added three times, so all three entries are the same
        // object.
        vacationBals.add(vacationBal);
        vacationBals.add(vacationBal);
        vacationBals.add(vacationBal);
        myInfoResponse.setVacationBalance(vacationBals);

        LastSigninout lastSigninout = new LastSigninout();
        lastSigninout.setCheckOutDate("check out date");
        lastSigninout.setCurrentMonthWorkingHours("current month working hours");
        lastSigninout.setCurrentWeekWorkingHours("current week working hours");
        myInfoResponse.setLastSigninout(lastSigninout);

        return Single.just(myInfoResponse);
    }

    @Override
    public Single<AttendanceResponse> getAttendances(String emp_id, String week) {
        // emp_id and week are ignored; the result always holds three references to one
        // AttendanceItem, and only the fields set below are filled.
        AttendanceResponse attendanceR = new AttendanceResponse();
        ArrayList<AttendanceItem> data = new ArrayList<>();
        AttendanceItem item = new AttendanceItem();
        item.setDate("date");
        item.setDuration("duration");
        item.setEmployeeId("employeeId");
        item.setFullName("full name");
        item.setSignIn("signIn");
        item.setShiftName("shift name");
        item.setSourceIn("source In");
        data.add(item);
        data.add(item);
        data.add(item);
        attendanceR.setData(data);
        return Single.just(attendanceR);
    }

    @Override
    public Single<NewEmployeeDetailsResponse> getEditProfilePermissions(String id) {
        return null;
    }

    @Override
    public Single<WorkingHoursResponse> getMyAttandanceLog() {
        return null;
    }

    @Override
    public Single<WorkingHoursResponse> postMyAttandanceLog(double lat, double lng, String action) {
        return null;
    }

    @Override
    public Single<UpdateProfileResponse> updateEmployeeInfo(String emp_id, UpdateProfileRequest updateProfileRequest) {
        return null;
    }


}
