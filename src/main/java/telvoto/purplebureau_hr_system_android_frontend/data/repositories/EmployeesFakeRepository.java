/*
 * Stands in for the network-backed EmployeesDataProvider with fixed data built in memory.
 * getEmployeesList returns the same four-employee response for any page number, subordinates flag
 * or filter, so screens can be exercised without a server.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import io.reactivex.Single;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.data_providers.EmployeesDataProvider;
import telvoto.purplebureau_hr_system_android_frontend.models.EmployeesResponse;

public class EmployeesFakeRepository implements EmployeesDataProvider {


    @Override
    public Single<EmployeesResponse> getEmployeesList(int page_num, boolean subordinates, String filter) {
        // Four separate Data objects are filled with identical values. The list therefore holds
        // four entries that share employee_id "1".
        EmployeesResponse employeesResponse = new EmployeesResponse();
        EmployeesResponse.Data data = new EmployeesResponse.Data();
        EmployeesResponse.Data data1 = new EmployeesResponse.Data();
        EmployeesResponse.Data data2 = new EmployeesResponse.Data();
        EmployeesResponse.Data data3 = new EmployeesResponse.Data();
        ArrayList<EmployeesResponse.Data> arrayList = new ArrayList<>();

        data.setEmployee_id("1");
        data.setFull_name("Sample Employee");
        data.setCategory("category1");
        data.setContact_work_email("contact work email");
        data.setContact_work_mobile("000000000");
        // Avatar accessibility is a boolean, while the three contact accessibility flags are the
        // strings "true" and "false". Consumers must compare them as strings.
        data.setAccessibility_avatar(true);
        data.setAccessibility_contact_work_email("true");
        data.setAccessibility_contact_work_phone("false");
        data.setAccessibility_contact_work_mobile("true");

        data1.setEmployee_id("1");
        data1.setFull_name("Sample Employee");
        data1.setCategory("category1");
        data1.setContact_work_email("contact work email");
        data1.setContact_work_mobile("000000000");
        data1.setAccessibility_avatar(true);
        data1.setAccessibility_contact_work_email("true");
        data1.setAccessibility_contact_work_phone("false");
        data1.setAccessibility_contact_work_mobile("true");

        data2.setEmployee_id("1");
        data2.setFull_name("Sample Employee");
        data2.setCategory("category1");
        data2.setContact_work_email("contact work email");
        data2.setContact_work_mobile("000000000");
        data2.setAccessibility_avatar(true);
        data2.setAccessibility_contact_work_email("true");
        data2.setAccessibility_contact_work_phone("false");
        data2.setAccessibility_contact_work_mobile("true");

        data3.setEmployee_id("1");
        data3.setFull_name("Sample Employee");
        data3.setCategory("category1");
        data3.setContact_work_email("contact work email");
        data3.setContact_work_mobile("000000000");
        data3.setAccessibility_avatar(true);
        data3.setAccessibility_contact_work_email("true");
        data3.setAccessibility_contact_work_phone("false");
        data3.setAccessibility_contact_work_mobile("true");

        arrayList.add(data);
        arrayList.add(data1);
        arrayList.add(data2);
        arrayList.add(data3);

        employeesResponse.setDataArrayList(arrayList);

        // Single.just emits the prepared response to every subscriber and never signals an error.
        return Single.just(employeesResponse);
    }

}
