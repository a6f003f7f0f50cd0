/*
 * Shows the signed-in employee's attendance for one week as a list, plus month and week
 * working-hour totals, with arrows to page between weeks. onCreateView inflates and binds the
 * layout, mirrors it for Arabic, sets localized headers, seeds the totals from a LastSigninout
 * argument, subscribes the observer and requests week offset 0. Each AttendanceResponse then
 * replaces the adapter and the totals. The week field is the shared paging state: the previous
 * arrow raises it and the next arrow lowers it, and requests are never sent for a value below 0.
 * The error callback repeats the request for the current empId and week.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.MyInformation.UI;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.IntentKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Localization;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyInformation.Adapter.AttendanceAdapter;
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseFragment;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.my_information.MyInformationRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.MyInformation.AttendanceItem;
import telvoto.purplebureau_hr_system_android_frontend.models.MyInformation.AttendanceResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.MyInformation.LastSigninout;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.MyInformationViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;

public class AttendanceFragment extends BaseFragment<MyInformationViewModel> {

    @BindView(R.id.TV_date)
    TextView TV_date;


    @BindView(R.id.TV_sign_in)
    TextView TV_sign_in;

    @BindView(R.id.TV_sign_out)
    TextView tvSignOut;

    @BindView(R.id.TV_duration)
    TextView TV_duration;


    @BindView(R.id.tv_thismonthyouhaveworkfor)
    TextView tv_thismonthyouhaveworkfor;

    @BindView(R.id.tv_hours)
    TextView tv_hours;

    @BindView(R.id.tv_thisweekyouhaveworkedfor)
    TextView tv_thisweekyouhaveworkedfor;

    @BindView(R.id.tv_hours_week)
    TextView tv_hours_week;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    LinearLayoutManager layoutManager;

    AttendanceAdapter attendanceAdapter;
    AttendanceResponse attendanceResponse;
    /**
     * Set only when getBaseViewModel runs; onCreateView, the click handlers and the error callback
     * all expect it to be set already.
     */
    MyInformationViewModel viewModel;

    @BindView(R.id.TV_month_working_hours_tv)
    TextView tvMonthWorkingHours;

    @BindView(R.id.TV_week_working_hours_tv)
    TextView tvWeekWorkingHours;

    @BindView(R.id.image_prev_week)
    ImageView imagePrevWeek;

    @BindView(R.id.IM_next_week)
    ImageView imNextWeek;

    View view;

    /**
     * Holds the binding returned by ButterKnife.bind so onDestroyView can release the views.
     */
    Unbinder unbinder;

    String empId;

    /**
     * Week offset sent to getAttendance as a string; 0 is the first week loaded, and each tap of
     * the previous arrow adds 1.
     */
    int week = 0;

    @Override
    public MyInformationViewModel getBaseViewModel() {
        // The view model is built with a new repository, the main-thread scheduler and the io
        // scheduler, and is scoped to this fragment through ViewModelProvider.
        viewModel = new ViewModelProvider(this,
                BSActivity.createViewModelFactory(new MyInformationViewModel(new MyInformationRepository() ,
                        AndroidSchedulers.mainThread(), Schedulers.io())))
                .get(MyInformationViewModel.class);
        return viewModel;
    }

    @Override
    public ErrorCallBack getErrorCallBack() {
        return () -> {
            // Retries with the empId and week current at the time of the error, so a failed page
            // change retries that same page.
            viewModel.getAttendance(empId, String.valueOf(week));
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_my_info_attendance, container, false);
        unbinder = ButterKnife.bind(this, view);
        
        // Mirror the layout for right-to-left Arabic
        if (Localization.getLanguage(getContext()).equalsIgnoreCase("ar")) {
            // Flips the whole layout around its vertical axis; the next-week arrow also gets a
            // 180° in-plane turn and the sign-out header gets 20px padding at both sides.
            view.setRotationY(180);
            imNextWeek.setRotation(180);
            tvSignOut.setPadding(20, 0 ,20 ,0);

        }

        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Labels and getData run before the first request, so the argument's totals stay on screen
        // until the first non-empty response overwrites them.
        empId = Settings.getEmployeeId();
        Labels();
        getData();
        // Observing with the view's lifecycle owner stops delivery after onDestroyView, when the
        // bound views have been nulled.
        viewModel.getAttendanceResponseMutableLiveData().observe(getViewLifecycleOwner(), observer);
        viewModel.getAttendance(empId, String.valueOf(week));

        return view;
    }

    private void Labels() {
        {
            TV_date.setText(Settings.getLocal("attendance", LabelKeys.attendence_date, "Date"));
            TV_sign_in.setText(Settings.getLocal("attendance",
                    LabelKeys.attendence_checkin, "Check in"));
            tvSignOut.setText(Settings.getLocal("attendance",
                    LabelKeys.attendence_checkout, "Check out"));
            TV_duration.setText(Settings.getLocal("attendance",
                    LabelKeys.attendence_duration, "Duration"));

            tv_thismonthyouhaveworkfor.setText(Settings.getLocal("attendance",
                    LabelKeys.Attendance_this_month_you_have_worked_for, "This month you have worked for:"));
            tv_hours.setText(Settings.getLocal("attendance",
                    LabelKeys.Attendance_hours, "Hours"));

            tv_thisweekyouhaveworkedfor.setText(Settings.getLocal("attendance",
                    LabelKeys.Attendance_this_week_you_have_worked_for, "This week you have worked for:"));
            tv_hours_week.setText(Settings.getLocal("attendance",
                    LabelKeys.Attendance_hours, "Hours"));
        }
    }

    Observer<AttendanceResponse> observer = new Observer<AttendanceResponse>() {
        @Override
        public void onChanged(AttendanceResponse response) {
            // A null response is ignored, leaving the previous list and totals on screen.
            if (response == null) return;

            attendanceResponse = response;

            List<AttendanceItem> attendances = attendanceResponse.getData();
            // A new adapter is built for each response instead of updating the old one.
            attendanceAdapter = new AttendanceAdapter(getContext(), attendances);
            recyclerView.setAdapter(attendanceAdapter);
            // Working hour totals are taken from the last item of the week
            if (!attendances.isEmpty()) {
                // With 5 items, both totals are read from the item at index 4; an empty list
                // leaves the previous totals in place.
                tvMonthWorkingHours.setText(attendances.get(attendances.size() - 1).getCurrent_month_working_hours());
                tvWeekWorkingHours.setText(attendanceResponse.getData().get(attendances.size() - 1).getCurrent_week_working_hours());
            }
        }
    };

    @OnClick(R.id.IM_next_week)
    public void onClickNext() {
        // At offset 0 there is no later week to show, so only a "No Data" toast appears and no
        // request is sent.
        if(week == 0){
            Toast.makeText(getContext(), Settings.getLocal("attendance",
                    LabelKeys.Attendance_no_data, "No Data"), Toast.LENGTH_LONG).show();

            return;
        }
        // Decrements before sending: from week 2 the request is for "1", and the field becomes 1.
        viewModel.getAttendance(empId, String.valueOf(--week));
    }

    @OnClick(R.id.image_prev_week)
    public void onClickPrev() {
        // Has no upper bound: from week 0 the request is for "1", and each further tap goes one
        // week further back.
        viewModel.getAttendance(empId, String.valueOf(++week));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset keep unbind from running twice, since the binding throws
        // IllegalStateException on a second call.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        view = null;
    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        return this;
    }

    private void getData() {
        // Without arguments the totals keep their layout text until a response arrives.
        Bundle bundle = getArguments();
        if (bundle == null)
            return;

        // When arguments exist they must hold a LastSigninout under CHECK_IN_OUT_OBJECT, because
        // the result is used without a null check.
        LastSigninout lastSignInOut = (LastSigninout) bundle.getSerializable(IntentKeys.CHECK_IN_OUT_OBJECT);
        tvMonthWorkingHours.setText(lastSignInOut.getCurrentMonthWorkingHours());
        tvWeekWorkingHours.setText(lastSignInOut.getCurrentWeekWorkingHours());
    }
}
