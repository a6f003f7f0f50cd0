/*
 * Shows one HR request passed in through the launching intent and lets the user send it by email
 * through MyHrViewModel. onCreate sets the static labels and reads the request from the extras
 * under BUNDLE_KEY. It then picks one of two layouts: a description view when the request
 * auto-sends to a custom HR address, or a message view otherwise. It fills the employee fields
 * from UserData as the request's auto flags allow. The send button shows a progress dialog, starts
 * the send and shows the response message from the view model's send-email LiveData as a toast,
 * while the error callback repeats the same send.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.MyHR.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.my_hr.MyHrRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.MyHR.HrRequest;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.home6_view_models.MyHrViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;
import telvoto.purplebureau_hr_system_android_frontend.utils.dialog_util.AppProgressDialog;

public class HrDetailsActivity extends BSActivity<MyHrViewModel> {

    /**
     * Extra key under which the launching screen stores the serialized HrRequest;
     * MyHRActivity.onItemClick writes it and onCreate reads it back.
     */
    public static final String BUNDLE_KEY = "HR_REQUEST";

    // Views fields
    @BindView(R.id.activity_hr_details_message_layout)
    ScrollView messageLayout;

    @BindView(R.id.activity_hr_details_desc_layout)
    ConstraintLayout descLayout;

    @BindView(R.id.activity_hr_details_send_button)
    Button btn_send;

    @BindView(R.id.activity_hr_subject_label)
    TextView label_subject;

    @BindView(R.id.activity_hr_details_label_employee_id)
    TextView label_emp_id;

    @BindView(R.id.activity_hr_details_label_nan_id)
    TextView label_nan_id;

    @BindView(R.id.activity_hr_details_label_regards)
    TextView label_regards;

    @BindView(R.id.activity_hr_details_subject)
    TextView txt_subject;

    @BindView(R.id.activity_hr_details_message)
    TextView txt_msg;

    @BindView(R.id.activity_hr_details_email)
    TextView txt_email;

    @BindView(R.id.activity_hr_details_desc)
    TextView txt_description;

    @BindView(R.id.activity_hr_details_employee_id)
    TextView txt_empID;

    @BindView(R.id.activity_hr_details_national_id)
    TextView txt_NationalId;

    @BindView(R.id.activity_hr_details_employee_name)
    TextView txt_EmployeeName;

    @BindView(R.id.activity_hr_details_employee_phone)
    TextView txt_WorkMobile;

    /**
     * Null until onCreate reads it from the extras. It stays null if no extras were passed, and
     * then only the labels are filled.
     */
    HrRequest hrRequest;


    @Override
    public MyHrViewModel getViewModel() {
        // ViewModelProvider returns the instance already kept for this activity if one exists, so
        // the freshly built MyHrViewModel is used only the first time.
        viewModel = new ViewModelProvider(this, createViewModelFactory(new MyHrViewModel(new MyHrRepository(),
                AndroidSchedulers.mainThread(), Schedulers.io()))).get(MyHrViewModel.class);
        return viewModel;
    }

    @Override
    public ErrorCallBack getErrorCallBack() {
        // Retry action handed to the base activity's error handling; it sends the email again for
        // the current request.
        return () -> viewModel.sendHrRequestEmail(hrRequest.getId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("");
        // Labels are set before the extras are read, so they are filled even when no request
        // arrives.
        setLabels();

        Bundle extras = getIntent().getExtras();
        if(extras != null) hrRequest = (HrRequest) extras.get(BUNDLE_KEY);

        if(hrRequest != null) {

            setTitle(hrRequest.getSubject());

            // The description layout is chosen only when auto-send is on and a non-empty custom HR
            // email exists. For example, autoSendEmail true with customHrEmail "" falls to the
            // message layout, with txt_email hidden.
            if(hrRequest.getAutoSendEmail() && (hrRequest.getCustomHrEmail() != null && !hrRequest.getCustomHrEmail().isEmpty())) {
                messageLayout.setVisibility(View.GONE);
                descLayout.setVisibility(View.VISIBLE);
                // The message is rendered as HTML by Html.fromHtml rather than shown as raw
                // markup.
                txt_description.setText(Html.fromHtml(hrRequest.getMessage()));
                txt_subject.setText(hrRequest.getSubject());
                setTextColor();
            } else {
                messageLayout.setVisibility(View.VISIBLE);
                if(hrRequest.getCustomHrEmail() != null && !hrRequest.getCustomHrEmail().isEmpty()){
                    txt_email.setText(hrRequest.getCustomHrEmail());
                }else {
                    txt_email.setVisibility(View.GONE);
                }
                txt_msg.setText(Html.fromHtml(hrRequest.getMessage()));
                descLayout.setVisibility(View.GONE);
            }

            // Each auto flag fills one field from the signed-in employee in UserData. National ID
            // and employee ID are also skipped when UserData holds null for them, so the layout's
            // own text stays.
            if(hrRequest.getAutoEmployeeName()){
                txt_EmployeeName.setText(UserData.getInstance().employee.getFirst_name()+" "+UserData.getInstance().employee.getFamily_name());
            }

            if(hrRequest.getAutoMobileNumber()){
                txt_WorkMobile.setText(UserData.getInstance().employee.getContact_work_mobile());
            }

            if(hrRequest.getAutoNationalId() && UserData.getInstance().employee.getHr_national_id() != null){
                txt_NationalId.setText(UserData.getInstance().employee.getHr_national_id());
            }

            if(hrRequest.getAutoEmployeeId() && UserData.getInstance().employee.getEmployee_id() != null){
                txt_empID.setText(UserData.getInstance().employee.getEmployee_id());
            }

        }

    }

    @OnClick(R.id.activity_hr_details_send_button)
    void sendEmail() {
        dialog = AppProgressDialog.show(this, null, null,  false, true );
        // Observers left from an earlier tap are removed, so each tap has a single observer and
        // shows one toast.
        viewModel.getSendEmailMutableLiveData().removeObservers(this);
        // LiveData replays its current value to a new observer, so the value held before this send
        // is remembered. It is then skipped by reference identity; a new response object passes
        // even if its content is equal.
        final Object staleResponse = viewModel.getSendEmailMutableLiveData().getValue();
        viewModel.sendHrRequestEmail(hrRequest.getId());
        viewModel.getSendEmailMutableLiveData().observe(this, response -> {
            if(staleResponse != null && response == staleResponse) return;
            // isLoading is cleared for any fresh emission, but the dialog is dismissed and the
            // toast shown only for a non-null response.
            isLoading = false;
            if(response != null) {
                dialog.dismiss();
                Toast.makeText(this, response.getMessage(), Toast.LENGTH_LONG).show();
            }

        });
    }

    private void setTextColor() {
        // Gives the four labels and the name and mobile fields the appearance's button colour.
        // Only the description-layout branch of onCreate calls this method.
        label_subject.setTextColor(Color.parseColor(UserData.getInstance().appearance.getMobileButtonColor()));
        label_emp_id.setTextColor(Color.parseColor(UserData.getInstance().appearance.getMobileButtonColor()));
        label_nan_id.setTextColor(Color.parseColor(UserData.getInstance().appearance.getMobileButtonColor()));
        label_regards.setTextColor(Color.parseColor(UserData.getInstance().appearance.getMobileButtonColor()));

        txt_EmployeeName.setTextColor(Color.parseColor(UserData.getInstance().appearance.getMobileButtonColor()));
        txt_WorkMobile.setTextColor(Color.parseColor(UserData.getInstance().appearance.getMobileButtonColor()));
    }

    private void setLabels() {
        // Each label is looked up with Settings.getLocal in the "myhr" group by its LabelKeys key,
        // with the English text passed as the third argument.
        label_subject.setText(Settings.getLocal("myhr", LabelKeys.myhr_subject,"Subject"));
        label_emp_id.setText(Settings.getLocal("myhr", LabelKeys.myhr_employee_id,"Employee ID"));
        label_nan_id.setText(Settings.getLocal("myhr", LabelKeys.myhr_national_id,"National ID"));
        label_regards.setText(Settings.getLocal("myhr", LabelKeys.myhr_regards,"Regards"));
        btn_send.setText(Settings.getLocal("myhr", LabelKeys.myhr_send,"Send"));
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_hr_details;
    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        return this;
    }
}
