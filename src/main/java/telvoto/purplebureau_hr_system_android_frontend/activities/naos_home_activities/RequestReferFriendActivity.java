/*
 * Collects a friend's name, email, phone and qualifications for the vacancy id passed in the
 * intent and submits them as a referral. onCreate applies localized hints and the mobile header
 * color to the four input layouts and the button. It also observes the view model's submit
 * response and closes the screen once a non-null value arrives. Tapping submit validates the four
 * fields in a fixed order and shows an error on the first one that fails. Only when all four pass
 * does it call submitFriend, which packs the values and the vacancy id into a
 * ReferFriendSubmitRequest for the view model.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.naos_home_activities;

import android.os.Bundle;
import android.widget.Button;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.models.home7_models.friends_vacancies.HRReferFriendRequestObject;
import telvoto.purplebureau_hr_system_android_frontend.models.home7_models.friends_vacancies.ReferFriendSubmitRequest;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.ReferFriendsViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilColor;
import telvoto.purplebureau_hr_system_android_frontend.utils.ValidateUserDataUtil;

public class RequestReferFriendActivity extends BSActivity<ReferFriendsViewModel> {

    /**
     * Each edit text sits in the TextInputLayout of the matching name below: the edit text
     * supplies the value, and the layout shows the hint and any validation error.
     */
    @BindView(R.id.myFriendNameEditText)
    TextInputEditText myFriendNameEditText;
    @BindView(R.id.emailEditText)
    TextInputEditText emailEditText;
    @BindView(R.id.phoneEditText)
    TextInputEditText phoneEditText;
    @BindView(R.id.qualificationsEditText)
    TextInputEditText qualificationsEditText;
    @BindView(R.id.submitFriendButton)
    Button submitFriendButton;
    /**
     * HRCustomerServicesActivity puts the vacancy id under this key, and submitFriend reads it
     * with getString.
     */
    public static final String VACANCY_ID_KEY = "VACANCY_ID_KEY";
    @BindView(R.id.myFriendNameInputLayout)
    TextInputLayout myFriendNameInputLayout;
    @BindView(R.id.emailInputLayout)
    TextInputLayout emailInputLayout;
    @BindView(R.id.phoneInputLayout)
    TextInputLayout phoneInputLayout;
    @BindView(R.id.qualificationsInputLayout)
    TextInputLayout qualificationsInputLayout;

    /**
     * This method is responsible to initialize the ViewModel and
     * binds it to the {@link androidx.lifecycle.LifecycleOwner}
     */
    @Override
    public ReferFriendsViewModel getViewModel() {
        // Scoped to this activity, so the submit LiveData observed in onCreate belongs to an
        // instance separate from the other referral screens' view models.
        viewModel = ViewModelProviders.of(this).get(ReferFriendsViewModel.class);
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(Settings.getLocal("referfriend", LabelKeys.referfriend_refer_friend, "Refer Friend"));

        myFriendNameInputLayout.setHint(Settings.getLocal("referfriend", LabelKeys.referfriend_name_request, "Name"));
        // The same header color is applied to every box outline and to the button background.
        myFriendNameInputLayout.setBoxStrokeColor(UtilColor.getMobileHeaderColor());

        emailInputLayout.setHint(Settings.getLocal("referfriend", LabelKeys.referfriend_email, "Email"));
        emailInputLayout.setBoxStrokeColor(UtilColor.getMobileHeaderColor());

        phoneInputLayout.setHint(Settings.getLocal("referfriend", LabelKeys.referfriend_phone, "Phone"));
        phoneInputLayout.setBoxStrokeColor(UtilColor.getMobileHeaderColor());

        qualificationsInputLayout.setHint(Settings.getLocal("referfriend", LabelKeys.referfriend_qualifications, "Qualifications"));
        qualificationsInputLayout.setBoxStrokeColor(UtilColor.getMobileHeaderColor());

        submitFriendButton.setText(Settings.getLocal("referfriend", LabelKeys.referfriend_submit, "Submit"));
        submitFriendButton.setBackgroundColor(UtilColor.getMobileHeaderColor());

        // Any non-null submit response closes the form; null values are ignored.
        viewModel.getSubmitResponseMutableData().observe(this, response -> {
            if (response != null) finish();
        });
    }

    @OnClick(R.id.submitFriendButton)
    void onItemsClick() {
        // Objects.requireNonNull throws NullPointerException if any field's getText returns null,
        // so the validator never gets a null string.
        ValidateUserDataUtil.ValidateUserDataBuilder builder = new ValidateUserDataUtil.ValidateUserDataBuilder()
                .userName(Objects.requireNonNull(myFriendNameEditText.getText()).toString())
                .userEmail(Objects.requireNonNull(emailEditText.getText()).toString())
                .userPhoneNumber(Objects.requireNonNull(phoneEditText.getText()).toString())
                .userQualifications(Objects.requireNonNull(qualificationsEditText.getText()).toString());

        ValidateUserDataUtil validateUserDataUtil = builder.build();

        // Clears errors left from an earlier tap, so only the current first failure stays visible.
        myFriendNameInputLayout.setError(null);
        emailInputLayout.setError(null);
        phoneInputLayout.setError(null);
        qualificationsInputLayout.setError(null);

        // Checks stop at the first failing field: with a bad name and a bad email, only the name
        // gets an error, and the email error appears on a later tap once the name passes.
        if (!validateUserDataUtil.isUserNameValid())
            myFriendNameInputLayout.setError(Settings.getLocal("referfriend", LabelKeys.referfriend_invalid_name, "invalid name"));
        else if (!validateUserDataUtil.isUserEmailValid())
            emailInputLayout.setError(Settings.getLocal("referfriend", LabelKeys.referfriend_invalid_email_format, "invalid email format"));
        else if (!validateUserDataUtil.isUserPhoneNumberValid())
            phoneInputLayout.setError(Settings.getLocal("referfriend", LabelKeys.referfriend_invalid_phone_number, "invalid phone number"));
        else if (!validateUserDataUtil.isUserQualificationsValid())
            qualificationsInputLayout.setError(Settings.getLocal("referfriend", LabelKeys.referfriend_required_qualifications, "required qualifications"));
        else submitFriend();
    }

    /**
     * Builds the nested request: the field values go into an HRReferFriendRequestObject, which is
     * set as hr_refer_friend on the outer ReferFriendSubmitRequest.
     */
    void submitFriend() {
        ReferFriendSubmitRequest referFriendSubmitRequest = new ReferFriendSubmitRequest();

        HRReferFriendRequestObject hrReferFriendRequest = new HRReferFriendRequestObject();

        // If any text is null, nothing is sent and no error is shown; onItemsClick has already
        // required all four texts to be non-null before calling here.
        if (myFriendNameEditText.getText() != null &&
                emailEditText.getText() != null &&
                phoneEditText.getText() != null &&
                qualificationsEditText.getText() != null) {

            hrReferFriendRequest.setName(myFriendNameEditText.getText().toString());
            hrReferFriendRequest.setEmail(emailEditText.getText().toString());
            hrReferFriendRequest.setPhone(phoneEditText.getText().toString());
            // requireNonNull throws if the activity was started without extras; a bundle that
            // lacks the key gives a null vacancy id instead.
            hrReferFriendRequest.setVacancy_id(Objects.requireNonNull(getIntent().getExtras()).getString(VACANCY_ID_KEY));
            hrReferFriendRequest.setQualifications(qualificationsEditText.getText().toString());

            referFriendSubmitRequest.setHr_refer_friend(hrReferFriendRequest);
            // A non-null value later held by getSubmitResponseMutableData triggers the finish in
            // the observer registered in onCreate.
            viewModel.submitFriendData(referFriendSubmitRequest);
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_request_refer_friend;
    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        return this;
    }

    /**
     * incase you want the class to implement a default error handler
     * override this method and return an instance of {@link ErrorCallBack}
     *
     * @return ErrorCallBack
     */
    @Override
    public ErrorCallBack getErrorCallBack() {
        return null;
    }
}
