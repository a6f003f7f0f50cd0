/*
 * Shows the vacation totals and per-type balances passed in as fragment arguments, and lets the
 * employee held in UserData switch a feel-sick flag. Balances are written into the bound views
 * once, in onCreateView, and captions come from Settings.getLocal under the vacation group. The
 * feel-sick switch works through a FeelSickViewModel shared with the host activity. A user toggle
 * sends a patch request, the response observer copies the switch state into the cached employee
 * flag, and the error observer puts the switch back to that flag. The cached flag is the single
 * value that the switch listener and both observers compare against.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.MyInformation.UI;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.IntentKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Localization;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyInformation.Adapter.VacationsAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyVacationsActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseFragment;
import telvoto.purplebureau_hr_system_android_frontend.base.PurpleOneClickListener;
import telvoto.purplebureau_hr_system_android_frontend.models.FeelSick.FeelSickRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.MyInformation.TotalBalance;
import telvoto.purplebureau_hr_system_android_frontend.models.MyInformation.VacationBalance;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.FeelSickViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;

public class VacationsFragment extends BaseFragment<FeelSickViewModel> {
    @BindView(R.id.txt_requests)
    TextView txtrequests;
    @BindView(R.id.TV_total)
    TextView TVtotal;
    @BindView(R.id.TV_pending)
    TextView TVpending;
    @BindView(R.id.TV_accepted)
    TextView TVaccepted;
    @BindView(R.id.TV_refused)
    TextView TVrefused;
    @BindView(R.id.txt_main_vacations)
    TextView txtmain_vacations;
    @BindView(R.id.TV_vac_type)
    TextView TV_vac_type;
    @BindView(R.id.TV_vac_given)
    TextView TV_vac_given;
    @BindView(R.id.TV_vac_taken)
    TextView TV_vac_taken;
    @BindView(R.id.TV_vac_remaining)
    TextView TV_vac_remaining;
    @BindView(R.id.TV_vac_total)
    TextView TV_vac_total;
    @BindView(R.id.txt_feel_sick)
    TextView txt_feel_sick;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.TV_total_value)
    TextView tvTotalValue;
    @BindView(R.id.TV_pending_value)
    TextView tvPendingValue;
    @BindView(R.id.TV_accepted_value)
    TextView tvAcceptedValue;
    @BindView(R.id.TV_refused_value)
    TextView tvRefusedValue;
    @BindView(R.id.Btn_all_requests)
    Button requests;
    @BindView(R.id.feel_sick_layout)
    FlexboxLayout feelSickLayout;
    @BindView(R.id.feel_sick_switch)
    Switch feelSickSwitch;

    TotalBalance totalBalance;
    ArrayList<VacationBalance> vacationBalanceArrayList;
    VacationsAdapter vacationsAdapter;
    View view;
    LinearLayoutManager layoutManager;

    @Override
    public FeelSickViewModel getBaseViewModel() {
        // The ViewModel is scoped to the host activity, so every fragment of that activity asking
        // for FeelSickViewModel shares this instance and its LiveData values.
        viewModel = ViewModelProviders.of(getActivity()).get(FeelSickViewModel.class);
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment machinery attaches the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_my_info_vacations, container, false);
        ButterKnife.bind(this,view);
        if (Localization.getLanguage(getContext()).equalsIgnoreCase("ar")) {
            // When the stored language is Arabic, the whole inflated layout is flipped around its
            // vertical axis, so left and right swap on screen.
            view.setRotationY(180);
        }

        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Both helpers write into bound views, so they must run after ButterKnife.bind; getData
        // also expects the layout manager to be set before it attaches the adapter.
        Labels();
        getData();


        requests.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(getContext(), MyVacationsActivity.class));
            }
        });

        // The availability check registers the observers first. The switch is then set from the
        // cached flag before its listener exists, so this initial setChecked sends no request.
        checkFeelSickAvailability(UserData.getInstance().company.getEnable_feel_sick());
        feelSickSwitch.setChecked(UserData.getInstance().employee.getIs_sick());
        feelSickSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Skips changes that only restore the cached flag. Example: cached false, user turns
            // it on, true differs from false, so a patch is sent. If it fails, the error observer
            // calls setChecked(false), the listener sees false equal to false and returns.
            if (isChecked == UserData.getInstance().employee.getIs_sick()) {
                return;
            }
            // The employee id goes out as a string, and the request carries only the new checked
            // state.
            viewModel.patchRequest(String.valueOf(UserData.getInstance().employee.getId()), new FeelSickRequest(isChecked));
            // The cached flag is updated by the response observer; the error observer puts the
            // switch back to the cached flag.
        });
        return view;
    }

    /**
     * Fills each static caption by key from the vacation group, with the English wording passed as
     * the last argument.
     */
    private void Labels () {
        txtrequests.setText(Settings.getLocal("vacation", LabelKeys.Vacation_requests, "Requests"));
        TVtotal.setText(Settings.getLocal("vacation", LabelKeys.Vacation_total_number, "Total number of days:"));
        TVpending.setText(Settings.getLocal("vacation", LabelKeys.Vacation_pending, "Pending"));
        TVaccepted.setText(Settings.getLocal("vacation", LabelKeys.Vacation_accepted, "Accepted"));
        TVrefused.setText(Settings.getLocal("vacation", LabelKeys.Vacation_declined, "Declined"));
        txtmain_vacations.setText(Settings.getLocal("vacation", LabelKeys.Vacation_main_vacation, "Main Vacation"));
        TV_vac_type.setText(Settings.getLocal("vacation", LabelKeys.Vacation_type, "Type"));
        TV_vac_given.setText(Settings.getLocal("vacation", LabelKeys.Vacation_given, "Given"));
        TV_vac_remaining.setText(Settings.getLocal("vacation", LabelKeys.Vacation_remaining, "Remaining"));
        TV_vac_total.setText(Settings.getLocal("vacation", LabelKeys.Vacation_total, "Total"));
        requests.setText(Settings.getLocal("vacation", LabelKeys.Vacation_all_requests, "All Requests"));
        txt_feel_sick.setText(Settings.getLocal("vacation", LabelKeys.Vacation_feel_sick, "Feel Sick"));
        TV_vac_taken.setText(Settings.getLocal("vacation", LabelKeys.Vacation_taken, "Taken"));
    }

    private void getData() {
        // Without arguments the four counts keep their layout text, and the recycler gets no
        // adapter.
        Bundle extras = getArguments();
        if (extras == null) {
            return;
        }
        // When arguments exist, both the balance and list keys are expected, because the balance
        // object is dereferenced at once. Its four totals are shown as plain numbers through
        // String.valueOf.
        totalBalance = (TotalBalance) extras.getSerializable(IntentKeys.VACATIONS_BALANCE);
        tvTotalValue.setText(String.valueOf(totalBalance.getTotal()));
        tvPendingValue.setText(String.valueOf(totalBalance.getTotalPending()));
        tvAcceptedValue.setText(String.valueOf(totalBalance.getTotalAccepted()));
        tvRefusedValue.setText(String.valueOf(totalBalance.getTotalRejected()));

        // This is an unchecked cast: whatever Serializable list was stored under the key is handed
        // to the adapter as VacationBalance items.
        vacationBalanceArrayList = (ArrayList<VacationBalance>) extras.getSerializable(IntentKeys.VACATIONS_LIST);
        vacationsAdapter = new VacationsAdapter(getContext(), vacationBalanceArrayList);
        recyclerView.setAdapter(vacationsAdapter);

    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        // Returns the fragment itself, not its view lifecycle owner; the feel-sick observers use
        // getViewLifecycleOwner instead.
        return this;
    }

    @Override
    public ErrorCallBack getErrorCallBack() {
        // No error callback is supplied to the base class; this fragment reports feel-sick
        // failures through the action-error observer.
        return null;
    }

    private void checkFeelSickAvailability(boolean enableFeelSick) {
        // If the company disables feel-sick, the whole row is hidden and no observers are
        // registered. The switch listener stays attached but is out of the user's reach.
        if(!enableFeelSick) {
            feelSickLayout.setVisibility(View.GONE);
            return;
        }
        feelSickLayout.setVisibility(View.VISIBLE);
        changeSwitchColor();

        // LiveData hands its current value to a new observer once the owner is started. That value
        // may be a response from an earlier toggle or an earlier view of this fragment. Capturing
        // it first lets the observer skip that replay by reference comparison, so only a newly set
        // response object counts.
        Object previousResponse = viewModel.getFeelSickResponseMutableLiveData().getValue();
        viewModel.getFeelSickResponseMutableLiveData().observe(getViewLifecycleOwner(), feelSickResponse -> {
            if (feelSickResponse == previousResponse) {
                return;
            }
            // Stores the switch's current state, not a field of the response, as the employee's
            // sick flag.
            UserData.getInstance().employee.setIs_sick(feelSickSwitch.isChecked());
            Toast.makeText(requireContext(), Settings.getLocal("vacation", LabelKeys.Vacation_notification_has_been_sent, "Notification has been sent"), Toast.LENGTH_LONG).show();
        });
        viewModel.getActionErrorMutableLiveData().observe(getViewLifecycleOwner(), e -> {
            // This setChecked fires the change listener. The listener finds the restored value
            // equal to the cached flag and returns without sending another request.
            feelSickSwitch.setChecked(UserData.getInstance().employee.getIs_sick());
            Toast.makeText(requireContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        });
    }

    private void changeSwitchColor() {
        // ColorStateList takes the first spec that matches. The negated state_checked entry covers
        // the unchecked switch, and the second entry covers the checked one.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_checked}
        };
        // Entries follow the order of states: accent color when off, the configured mobile button
        // color when on. Color.parseColor throws IllegalArgumentException if that setting is not a
        // parseable color string.
        int[] thumbColors = new int[]{
                ResourcesCompat.getColor(getResources(), R.color.colorAccent, null),
                Color.parseColor(Settings.getApperance().getMobileButtonColor())
        };
        int[] trackColors = new int[]{
                ResourcesCompat.getColor(getResources(), R.color.colorAccent, null),
                Color.parseColor(Settings.getApperance().getMobileButtonColor())
        };
        // Thumb and track receive the same two-color list, so both parts change color together
        // with the checked state.
        DrawableCompat.setTintList(DrawableCompat.wrap(feelSickSwitch.getThumbDrawable()), new ColorStateList(states, thumbColors));
        DrawableCompat.setTintList(DrawableCompat.wrap(feelSickSwitch.getTrackDrawable()), new ColorStateList(states, trackColors));
    }


}
