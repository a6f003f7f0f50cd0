/*
 * Lets the user look for shifts to swap within one week, filtered either by an employee picked
 * from a name search or by a calendar date, and shows the results in a paged list. onCreate reads
 * the week, year, assignment and shift details from the launching intent, starts two requests
 * through SwapShiftManager (the assigned employees for the week and the first page of swap
 * candidates), and wires the date button, the employee list and the scroll listener. Every filter
 * change clears shiftsArrayList, resets page and pnum to 1 and calls getSwapShiftsEmployees, whose
 * success callback increments page and appends the returned shifts. The scroll listener requests
 * the next page when scrolling stops at the end of the list. The name search only starts working
 * once the assigned-employees response arrives, because its listeners are installed in that
 * callback.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.AssignedEmployeesAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.SwapShiftsAdapter;
import telvoto.purplebureau_hr_system_android_frontend.managers.SwapShiftManager;
import telvoto.purplebureau_hr_system_android_frontend.models.AssignedEmployees;
import telvoto.purplebureau_hr_system_android_frontend.models.SwapShiftsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SwapShiftActivity extends AppCompatActivity {

    /**
     * Bound to the same header view id as rltv_header, so changecolor colours that header.
     */
    private RelativeLayout rl_shifts;
    LoadingBarView prg_bar;
    TextView txt_header,txt_or;
    Button btn_date;
    // 1: the date button opens the date picker, 2: the date button clears the chosen date
    int current;

    /**
     * Date the picker opens on, copied from the current calendar in onCreate; the month is
     * zero-based, as Calendar returns it.
     */
    int year_x;
    int month_x;
    int day_x;

    EditText etxt_search;
    LinearLayout lin_search;

    ListView lst_emp;

    LinearLayout lin_swap;
    ListView lst_swap;

    /**
     * Employee name filter sent with each shift request. Choosing a date empties both names, and
     * choosing an employee empties date, so each of those two paths sends only one kind of filter.
     */
    String filterFirst = "",filterFamily = "";
    /**
     * Filtered subset of the assigned employees that backs lst_emp. It is rebuilt as a new list on
     * each search text change, so the row position in onItemClick indexes the latest filter
     * result.
     */
    ArrayList<AssignedEmployees.Employees> employeesArrayList;
    /**
     * Accumulates the pages of shifts. shiftsAdapter was given this same list, so it is cleared
     * and refilled in place rather than replaced.
     */
    ArrayList<SwapShiftsResponse.Shifts> shiftsArrayList;

    AssignedEmployeesAdapter adapter;
    SwapShiftsAdapter shiftsAdapter;
    SwapShiftManager manager;
    String url,assign_id,shift_date,shift_from;
    /**
     * date holds the chosen day as yyyy-MM-dd, or is empty when no date filter applies.
     */
    String week_num,year,date = "",day_date;
    /**
     * page is the next page to request and rises only after a successful response; pnum is the
     * page last handed to a scroll-triggered request. Example: after the first load page is 2 and
     * pnum is 1, so scrolling to the end requests page 2 and sets pnum to 2, and further scrolls
     * are ignored until that response raises page to 3.
     */
    int page = 1,page_size = 10,pnum = 1;
    RelativeLayout rltv_header;
    int hour,minute;

    /**
     * Holds the picked date: the listener writes into it and updateLabel formats it.
     */
    Calendar myCalendar = Calendar.getInstance();
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
            // The selection is applied only while the picker view is on screen; a callback raised
            // when it is not shown changes nothing.
            if (datePicker.isShown()) {
                myCalendar.set(Calendar.YEAR, selectedYear);
                myCalendar.set(Calendar.MONTH, selectedMonth);
                myCalendar.set(Calendar.DAY_OF_MONTH, selectedDay);

                updateLabel();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swap_shift);

        current = 1;


        lst_emp = findViewById(R.id.lst_emp);
        etxt_search = findViewById(R.id.etxt_search);
        lin_search = findViewById(R.id.lin_search);
        rltv_header = findViewById(purple.purplebureau_hr_system_android_frontend.R.id.rltv_header);
        txt_header = findViewById(purple.purplebureau_hr_system_android_frontend.R.id.txt_header);

        lin_swap = findViewById(R.id.lin_swap);
        txt_or = findViewById(R.id.txt_or);
        lst_swap = findViewById(R.id.lst_swap);
        btn_date = findViewById(R.id.btn_date);
        prg_bar = findViewById(purple.purplebureau_hr_system_android_frontend.R.id.prg_bar);
        rl_shifts= findViewById(purple.purplebureau_hr_system_android_frontend.R.id.rltv_header);
        // Raised above its sibling views so the loading indicator draws over the lists.
        prg_bar.bringToFront();

        employeesArrayList = new ArrayList<>();
        shiftsArrayList = new ArrayList<>();

        url = Settings.getUrlHeader(this);
        manager = new SwapShiftManager();




        // If the launching intent has no extras, the week, year, assignment and date fields stay
        // null and are passed on as null to the adapter and to the requests.
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            week_num = extras.getString("week_num");
            year = extras.getString("year_num");
            assign_id = extras.getString("assign_id");
            shift_date = extras.getString("date");
            shift_from = extras.getString("from");
            day_date = extras.getString("day_date");


        }

        // Built after the extras are read, because the adapter receives the assignment id, shift
        // date, start time and week number.
        shiftsAdapter = new SwapShiftsAdapter(this, shiftsArrayList, assign_id, shift_date, shift_from,week_num);
        lst_swap.setAdapter(shiftsAdapter);

        // One configured domain gets fixed resource colours here. changecolor, called at the end
        // of onCreate, later overrides the header background, the header text colour and the date
        // button colours.
        if(Settings.getFromPreference(SwapShiftActivity.this,"domain").equals("amadeus")){
            lin_swap.setBackgroundResource(R.color.whaitHome);
            lin_search.setBackgroundResource(R.color.amadeusblue);
            rltv_header.setBackgroundResource(R.color.whaitHome);
            txt_header.setTextColor(ContextCompat.getColor(SwapShiftActivity.this,R.color.amadeusblue));
            txt_or.setTextColor(ContextCompat.getColor(SwapShiftActivity.this,R.color.whaitHome));
        }

        // Asynchronous, so onCreate continues at once; the name search listeners appear only when
        // this response succeeds.
        getAssignedEmployees();
        putLanguageLabels();

        // Today's date seeds the picker the first time it is built.
        year_x = myCalendar.get(Calendar.YEAR);
        month_x = myCalendar.get(Calendar.MONTH);
        day_x = myCalendar.get(Calendar.DAY_OF_MONTH);


        btn_date.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // on button show the first Date Dialog
                if (current == 1) {
                    // showDialog with id 1 makes the activity ask onCreateDialog for the date
                    // picker.
                    showDialog(1);
                }
                else{

                    // Clear mode re-enables the search field, switches the button back to picking,
                    // drops the date filter and reloads from page 1 with whatever name filter
                    // remains. Emptying the search text also makes the text watcher hide the
                    // employee list.
                    current = 1;
                    etxt_search.setEnabled(true);
                    etxt_search.setText("");
                    btn_date.setText("Date");
                    date = "";
                    page = 1;
                    pnum = 1;
                    shiftsArrayList.clear();
                    getSwapShiftsEmployees(filterFirst, filterFamily, date);


                }
            }
        });

        lst_emp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes employeesArrayList, the same list the current adapter was
                // built from.
                AssignedEmployees.Employees employees =  employeesArrayList.get(i);
                //setting item click from the list view assigned employees
                try {
                    // Setting this text runs the text watcher at once, which rebuilds
                    // employeesArrayList, replaces adapter and makes lst_emp visible. That is why
                    // the finally block hides the list afterwards and notifies the replaced
                    // adapter.
                    etxt_search.setText(employees.getEmployee_first_name()+" "+employees.getEmployee_family_name());
                    filterFirst = employees.getEmployee_first_name();
                    filterFamily = employees.getEmployee_family_name();

                    date = "";

                    // Restarts paging and clears the old results, so the first page for the new
                    // filter is not appended to the previous filter's results.
                    page = 1;
                    pnum = 1;
                    shiftsArrayList.clear();

                    getSwapShiftsEmployees(filterFirst ,filterFamily,date);



                }catch (Exception e){
                    Log.e("Exception",""+e);
                }finally{
                    lst_emp.setVisibility(View.GONE);
                    ((InputMethodManager) SwapShiftActivity.this.getSystemService(Activity.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    adapter.notifyDataSetChanged();

                }


            }
        });

        // code for scroller
        lst_swap.setOnScrollListener(onScrollListener());
        // Initial load with empty name and date filters at page 1.
        getSwapShiftsEmployees(filterFirst,filterFamily,date);
        changecolor();

    }

    /**
     * Colours come from the appearance settings as strings; Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse.
     */
    private void changecolor() {
        rl_shifts.setBackgroundColor(Color.parseColor(Settings.getApperance().getMobileHeaderColor()));
        txt_header.setTextColor(Color.parseColor(Settings.getApperance().getMobileHeaderTextColor()));
        btn_date. setBackgroundColor(Color.parseColor(Settings.getApperance().getMobileButtonColor()));
        btn_date.setTextColor(Color.parseColor(Settings.getApperance().getMobileButtonTextColor()));
    }

    private void putLanguageLabels() {
        //set all the text displayed on the screen from localisation
        txt_header.setText(Settings.getLocal("shifts", LabelKeys.shifts_swap_shift,"Swap Shift"));
        etxt_search.setHint(Settings.getLocal("shifts", LabelKeys.shifts_search_by_name,"Search by name"));
        btn_date.setText(Settings.getLocal("shifts", LabelKeys.shifts_date,"Date"));
        txt_or.setText(Settings.getLocal("shifts", LabelKeys.shifts_or,"Or"));
    }

    @Override    //display calendar
    protected Dialog onCreateDialog(int id) {
        // Only id 1 produces a dialog; any other id returns null.
        switch (id) {
            case 1:
            System.out.println("onCreateDialog  : " + id);
                return new DatePickerDialog(SwapShiftActivity.this, datePickerListener, year_x, month_x, day_x);

        }
        return null;
    }

    private void updateLabel() {

        // Typing is disabled while a date filter is active; the date button's clear mode
        // re-enables it.
        etxt_search.setEnabled(false);
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.ENGLISH);
        Log.e("UPDATE", "updateLabel: "+sdf.format(myCalendar.getTime()) );
        // Writing the date into the search field also runs the text watcher once it is installed,
        // matching employee names against the date string.
        etxt_search.setText(sdf.format(myCalendar.getTime()));

        // Sent to the server in the same yyyy-MM-dd form; Locale.ENGLISH keeps the digits ASCII
        // whatever the device locale.
        date = sdf.format(myCalendar.getTime());

        //on Date set the button switches to clearing the chosen date
        btn_date.setText("Delete");
        current = 2;



        //after we set the date
        filterFirst = "";
        filterFamily = "";
        page = 1;
        pnum = 1;
        shiftsArrayList.clear();
        getSwapShiftsEmployees(filterFirst,filterFamily,date);

    }


    /**
     * Starts one asynchronous request for the current page with page_size 10. Retrofit runs the
     * callbacks on the main thread, where the results are appended and the adapter is refreshed.
     */
    private void getSwapShiftsEmployees(String first , String family,String date){

        //getting request to the service (API's)
        prg_bar.setVisibility(View.VISIBLE);
        manager.getEmployeesSwapShift(SwapShiftActivity.this, url,
                week_num, year,date,first,family,page,page_size,day_date)
                .enqueue(new Callback<SwapShiftsResponse>() {
                    @Override
                    public void onResponse(Call<SwapShiftsResponse> call, Response<SwapShiftsResponse> response) {
                        if (response.isSuccessful()) {
                            prg_bar.setVisibility(View.GONE);
                            // Advances only on success, so the next scroll-triggered request asks
                            // for the following page.
                            page++;

                            // Appended, not replaced; callers that change a filter clear the list
                            // first.
                            shiftsArrayList.addAll(response.body().getData());
                            shiftsAdapter.notifyDataSetChanged();

                        } else {
                            prg_bar.setVisibility(View.GONE);
                            // A non-success status only shows the connection toast; page is left
                            // unchanged.
                            Toast.makeText(getApplicationContext(), Settings.getLocal("shifts", LabelKeys.shifts_check_internet, "Please check your internet connection"), Toast.LENGTH_LONG).show();
                        }
                    }

                    // page was not incremented, so page - 1 makes pnum differ from page. Example:
                    // a failed request for page 2 leaves page at 2 and sets pnum to 1, so the next
                    // scroll to the end asks for page 2 again.
                    @Override
                    public void onFailure(Call<SwapShiftsResponse> call, Throwable t) {
                        //gets the message error to the screen
                        prg_bar.setVisibility(View.GONE);
                        // Lets a later scroll request this page again.
                        pnum = page - 1;
                        Toast.makeText(getApplicationContext(), Settings.getLocal("shifts", LabelKeys.shifts_check_internet, "Please check your internet connection"), Toast.LENGTH_LONG).show();
                    }
                });

    }


    //scrolling more records to the list or swapping shifts
    private AbsListView.OnScrollListener onScrollListener()
    {
        return new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Acts only when scrolling stops with the last row visible.
                int lastItem = lst_swap.getCount() - 1;
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lst_swap.getLastVisiblePosition() >= lastItem  ) {
                    // Scroll loading stops once page reaches 20, so pages up to 19 can be fetched;
                    // the pnum check blocks a second request for a page already in flight.
                    if (page < 20 && pnum!= page) {
                        Log.i("SCROLL", "loading more data");
                        // remember the requested page so the same data is not loaded again

                        pnum = page;
                        getSwapShiftsEmployees(filterFirst, filterFamily, date);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        };
    }

    /**
     * Fetches the employees assigned for the week and year. On success it installs the focus and
     * text listeners, which search this one response body, so no suggestions appear before it
     * arrives.
     */
    private void getAssignedEmployees(){

        manager.getAssignedEmployees(SwapShiftActivity.this, url,
                week_num, year)
                .enqueue(new Callback<AssignedEmployees>() {
                    @Override
                    public void onResponse(Call<AssignedEmployees> call,final Response<AssignedEmployees> response) {
                        if (response.isSuccessful()) {

                            // Shows the suggestion list while the search field has focus and hides
                            // it when focus leaves.
                            etxt_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                @Override
                                public void onFocusChange(View v, boolean hasFocus) {
                                    if(hasFocus){
                                        lst_emp.setVisibility(View.VISIBLE);
                                        lst_emp.bringToFront();
                                    }
                                    else{
                                        lst_emp.setVisibility(View.GONE);
                                    }
                                }
                            });

                            //setiing text change to the search
                            etxt_search.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    // A new list on each change, so a new adapter is created below
                                    // instead of notifying the old one.
                                    employeesArrayList = new ArrayList<>();
                                    String searchText = etxt_search.getText().toString();
                                    String name;
                                    if (response.body().getEmployeesArrayList().size() > 0) {
                                        for (int i = 0; i < response.body().getEmployeesArrayList().size(); i++) {

                                            // Matching is a case-insensitive substring test on the
                                            // first and family names joined by one space, so a
                                            // query can span both names; an empty query matches
                                            // every employee.
                                            name = (response.body().getEmployeesArrayList().get(i).getEmployee_first_name().toLowerCase() + " " + response.body().getEmployeesArrayList().get(i).getEmployee_family_name().toLowerCase());

                                            if (name.contains(searchText.toLowerCase())) {

                                                employeesArrayList.add(response.body().getEmployeesArrayList().get(i));

                                            }
                                        }
                                    }

                                    // With no text, the full list is still attached to a new
                                    // adapter but kept hidden.
                                    if (searchText.length() == 0) {
                                        lst_emp.setVisibility(View.GONE);
                                        adapter = new AssignedEmployeesAdapter(SwapShiftActivity.this, employeesArrayList);
                                        lst_emp.setAdapter(adapter);

                                    } else {
                                        lst_emp.bringToFront();
                                        lst_emp.setVisibility(View.VISIBLE);
                                        adapter = new AssignedEmployeesAdapter(SwapShiftActivity.this, employeesArrayList);
                                        lst_emp.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();

                                    }
                                }
                            });
                        }


                    }

                    @Override
                    public void onFailure(Call<AssignedEmployees> call, Throwable t) {
                        // On failure, as with a non-success response, the search listeners are not
                        // installed, so typing shows no suggestions.
                        Toast.makeText(getApplicationContext(), Settings.getLocal("shifts", LabelKeys.shifts_check_internet,"Please check your internet connection"), Toast.LENGTH_LONG).show();
                    }
                });

    }

    @Override
    public void onBackPressed() {
        // Starting MyShiftsActivity and then calling finish() removes this screen from the back
        // stack after the default back handling.
        super.onBackPressed();
        //onBackPressed of phone we send you to the my shifts activity
        startActivity(new Intent(SwapShiftActivity.this,MyShiftsActivity.class));
        this.finish();
    }
}
