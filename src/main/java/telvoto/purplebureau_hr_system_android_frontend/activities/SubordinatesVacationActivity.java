/*
 * Shows a manager the vacation figures of their subordinates. onCreate finds the views, adds an
 * inflated header row of column titles to the list, shows the current year, starts the request and
 * fills in the localized labels. The request goes through SubVacationManager. Its callback groups
 * the returned rows by employee into one subordinatevacationModel each, filling in annual vacation
 * figures and sick leave, and hands the list to SubVacationAdapter. The progress views stay up
 * until the reply arrives; a success reveals main_rel, while an empty list, an error status or a
 * failure shows a toast.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Calendar;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.SubVacationAdapter;
import telvoto.purplebureau_hr_system_android_frontend.managers.SubVacationManager;
import telvoto.purplebureau_hr_system_android_frontend.models.SubordinateVacationResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.subordinatevacationModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilColor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubordinatesVacationActivity extends AppCompatActivity {

    ListView list_vacationmanager;
    SubVacationAdapter adapter;
    SubVacationManager manager;
     /**
      * Page number sent with the request; nothing in this class changes it from 1.
      */
     int pageNum=1;
    RelativeLayout main_progress,main_rel,maintop;
    TextView txt_year, txt_header, txt_managerboard, txt_employeename, txt_availablevacation, txt_vacationtaken, txt_remainingvacation,
    txt_plannedvacation, txt_remainingafterplanning, txt_sickleave, txt_totaltaken;
    LoadingBarView progressBar1;
    /**
     * Employee id of the group being filled while the callback walks the rows; it is set from the
     * first row before the loop starts.
     */
    String empId ="0";
/**
 * Handle on the request, assigned in getSubordinateVacation.
 */
Call<SubordinateVacationResponse> vacationCall;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subordinates_vacation);

        main_progress=(RelativeLayout) findViewById(R.id.main_progress);
        list_vacationmanager=(ListView) findViewById(R.id.list_vacationmanager);
        manager=new SubVacationManager();
        progressBar1= (LoadingBarView) findViewById(R.id.progressBar1);
        main_rel=(RelativeLayout) findViewById(R.id.main_rel);
        maintop=(RelativeLayout) findViewById(R.id.maintop);
        txt_header=(TextView)findViewById(purple.purplebureau_hr_system_android_frontend.R.id.txt_header);
        txt_managerboard=(TextView)findViewById(R.id.txt_managerboard);

        View headerView;
        // Inflated without a parent so it can be added to the list as a header; its TextViews hold
        // the column titles.
        headerView = getLayoutInflater().inflate(R.layout.subordinate_vacation_header_list, null);
        txt_employeename=(TextView) headerView.findViewById(R.id.txt_employeename);
        txt_availablevacation=(TextView) headerView.findViewById(R.id.txt_availablevacation);
        txt_vacationtaken=(TextView) headerView.findViewById(R.id.txt_vacationtaken);
        txt_remainingvacation=(TextView) headerView.findViewById(R.id.txt_remainingvacation);
        txt_plannedvacation=(TextView) headerView.findViewById(R.id.txt_plannedvacation);
        txt_remainingafterplanning=(TextView) headerView.findViewById(R.id.txt_remainingafterplanning);
        txt_sickleave=(TextView) headerView.findViewById(R.id.txt_sickleave);
        txt_totaltaken=(TextView) headerView.findViewById(R.id.txt_totaltaken);

        txt_year=(TextView)findViewById(R.id.txt_year);
        // Shows the device calendar's current year as plain digits.
        txt_year.setText(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));

        // The header is added before any adapter exists, because the adapter is only set later in
        // the response callback, so the header sits above the employee rows at position 0.
        list_vacationmanager.addHeaderView(headerView);

        // putLanguageLabels runs after the header TextViews are found, because eight of the ten
        // labels it sets live in the header.
        getSubordinateVacation();
        putLanguageLabels();
    }

    private void putLanguageLabels() {
        // Each getLocal call takes a label key and an English fallback text.
        txt_header.setText(Settings.getLocal("vacations","Vacations"));
        txt_managerboard.setText(Settings.getLocal("manager_board","Manager Board"));
        txt_employeename.setText(Settings.getLocal("employee","Employee"));
        txt_availablevacation.setText(Settings.getLocal("available_vacation","Available Vacation"));
        txt_vacationtaken.setText(Settings.getLocal("vacation_taken","Vacation Taken"));
        txt_remainingvacation.setText(Settings.getLocal("remaining_vacation","Remaining Vacation"));
        txt_plannedvacation.setText(Settings.getLocal("planned_vacation","Planned Vacation"));
        txt_remainingafterplanning.setText(Settings.getLocal("remaining_after_planning","Remaining after Planning"));
        txt_sickleave.setText(Settings.getLocal("sick_leave","Sick Leave"));
        txt_totaltaken.setText(Settings.getLocal("total_taken","Total Taken"));
    }

    /**
     * Any exception from the colour lookups is printed and otherwise ignored.
     */
    void changeColor() {
        try {
            maintop.setBackgroundColor(UtilColor.getMobileHeaderColor());
            txt_header.setTextColor(UtilColor.getMobileHeaderTextColor());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    private void getSubordinateVacation() {

        // Builds the call from the URL header in Settings and pageNum; Retrofit's enqueue runs it
        // asynchronously and, on Android, delivers the callback on the main thread, which the view
        // updates need.
        vacationCall= manager.getSubVacation(this, Settings.getUrlHeader(this),pageNum);
        vacationCall.enqueue(new Callback<SubordinateVacationResponse>() {
            @Override
            public void onResponse(Call<SubordinateVacationResponse> call, Response<SubordinateVacationResponse> response) {
                // On an unsuccessful status the progress views are hidden and the status is shown.
                if (response.isSuccessful()) {
                    progressBar1.setVisibility(View.GONE);
                    main_progress.setVisibility(View.GONE);
                    main_rel.setVisibility(View.VISIBLE);
                    SubordinateVacationResponse vacationResponse=new SubordinateVacationResponse();
                    vacationResponse = response.body();

                    // An empty data list skips the grouping, leaves the list without an adapter
                    // and only shows the no-data toast.
                    if (vacationResponse.getData().size() != 0) {

                        subordinatevacationModel vacModel= new subordinatevacationModel();
                        ArrayList<subordinatevacationModel> vacList= new ArrayList<>();

                        empId=vacationResponse.getData().get(0).getEmployee_id();

                        // Rows are grouped by employee; a new id closes the current model and the row is read again
                        for(int i=0;i<vacationResponse.getData().size();i++){

                            if(empId.equals(vacationResponse.getData().get(i).getEmployee_id())){

                                // Types are matched with contains, so any type containing
                                // annual_vacation fills the main figures and any containing
                                // sick_leave fills only sick leave; other types are ignored, and a
                                // later matching row for the same employee overwrites the earlier
                                // values.
                                if(vacationResponse.getData().get(i).getVacation_type().contains("annual_vacation")){
                                    String taken=vacationResponse.getData().get(i).getTaken();
                                    String plannedVac=vacationResponse.getData().get(i).getScheduled();
                                    // Adds taken and scheduled days as doubles and turns the sum
                                    // into text; for example taken "5" and scheduled "3" give
                                    // "8.0". A value that is not a number makes parseDouble throw.
                                    String takenAndPlanned=Double.parseDouble(taken)+Double.parseDouble(plannedVac)+"";

                                    // Subtracts that sum from the total balance; for example a
                                    // balance of "21" gives "13.0".
                                    String remVacAfterPlanned=Double.parseDouble(vacationResponse.getData().get(i).getTotal_balance())-
                                            Double.parseDouble(takenAndPlanned)+"";

                                    vacModel.setAvailableVac(vacationResponse.getData().get(i).getTotal_balance());
                                    vacModel.setEmpId(vacationResponse.getData().get(i).getEmployee_id());
                                    vacModel.setEmpname(vacationResponse.getData().get(i).getEmployee_full_name());
                                    vacModel.setPlannedVac(vacationResponse.getData().get(i).getScheduled());
                                    vacModel.setRemVac(vacationResponse.getData().get(i).getRemaining());
                                    vacModel.setRemAfterPlanned(remVacAfterPlanned);
                                    vacModel.setTaken(vacationResponse.getData().get(i).getTaken());
                                    vacModel.setTotalTaken(takenAndPlanned);

                                }else if(vacationResponse.getData().get(i).getVacation_type().contains("sick_leave")){

                                    vacModel.setSickLeave(vacationResponse.getData().get(i).getTaken());

                                }

                            }
                            else{
                                vacList.add(vacModel);
                                vacModel=new subordinatevacationModel();
                                empId=vacationResponse.getData().get(i).getEmployee_id();
                             // This sets i one lower, so the loop's i++ returns to the same row,
                             // which now matches the new empId. With rows A, A, B, model A is
                             // stored at i = 2, i drops to 1, then rises to 2 again and row B
                             // starts model B. Rows of one employee must be adjacent, or that
                             // employee gets more than one model.
                             i=--i;
                            }

                        }
                        // Stores the last group, because no change of id closes it inside the
                        // loop.
                        vacList.add(vacModel);

                        SubVacationAdapter adapter=new SubVacationAdapter(SubordinatesVacationActivity.this,vacList);
                        list_vacationmanager.setAdapter(adapter);

                    } else {
                        Toast.makeText(getApplicationContext(),Settings.getLocal("no_data","No Data Available"), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // main_rel is not made visible on this path, so only the header and the toast
                    // remain.
                    progressBar1.setVisibility(View.GONE);
                    main_progress.setVisibility(View.GONE);
                    Toast.makeText(SubordinatesVacationActivity.this,response.code()+" "+response.message(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SubordinateVacationResponse> call, Throwable t) {
                // A failure hides the progress views and shows the error's string form.
                progressBar1.setVisibility(View.GONE);
                main_progress.setVisibility(View.GONE);
                Toast.makeText(SubordinatesVacationActivity.this,t.toString(),Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void ManagerOnClick(View view) {
        // Opens the manager board on top of this screen without finishing it, so Back returns
        // here.
        Intent i=new Intent(this, ManagerBoardActivity.class);
        startActivity(i);
    }
}
