/*
 * Shows the employee's profile from a MyInformationResponse passed in the launching intent, and
 * lets the user edit contact fields and the avatar and post them through MyInformationViewModel.
 * onCreate starts the edit-rights request, fills the views through getData and setUserData, and
 * observes the update result. That result is written back into the shared myInformationResponse,
 * and the screen returns to display mode. Switching modes uses showEditItems and showDisplayItems,
 * followed by toggleManagersContacts to re-hide icons the access settings forbid. Avatar picking
 * runs from selectImage through the EasyPermissions checks to the camera or gallery intents, then
 * back through onActivityResult into the bitmap field that postUpdateProfile encodes.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.MyInformation.UI;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.utils.IoUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.DirectManagerData;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.HrData;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.IntentKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.old.ChatUserRoomActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.PurpleOneClickListener;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.my_information.MyInformationRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.MyInformation.MyInformationResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.employee_profile.UpdateProfileRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.employee_profile.UpdateProfileRequestEmployee;
import telvoto.purplebureau_hr_system_android_frontend.models.employee_profile.UpdateProfileResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.employees.details.EditAccessKeys;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.MyInformationViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView;
import telvoto.purplebureau_hr_system_android_frontend.utils.FileCompressor;

import pub.devrel.easypermissions.EasyPermissions;

public class ProfileActivity extends BSActivity<MyInformationViewModel> implements EasyPermissions.PermissionCallbacks {
    /**
     * Case-insensitive: a local part of letters, digits and ._%+-, then an @, a host of letters,
     * digits, dots and hyphens, and a final dot followed by 2 to 6 letters. Text with no dot after
     * the @, or with a space anywhere, fails.
     */
    public final Pattern VALID_EMAIL_ADDRESS_REGEX =
            Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);
    @BindView(R.id.img_user)
    ImageView imgUser;
    @BindView(R.id.img_upload)
    ImageView imgUpload;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.txt_mobile_data)
    TextView txtMobileData;
    @BindView(R.id.TV_mobile)
    TextView mobileTV;

    @BindView(R.id.ET_landLine)
    EditText etLandLine;
    @BindView(R.id.txt_land_data)
    TextView txtLandData;
    @BindView(R.id.TV_land)
    TextView landLineTV;

    @BindView(R.id.callHrIcon)
    ImageView callHrIcon;

    @BindView(R.id.chatHrIcon)
    ImageView chatHrIcon;
    @BindView(R.id.emailHrIcon)
    ImageView emailHrIcon;

    @BindView(R.id.chatManagerIcon)
    ImageView chatManagerIcon;

    @BindView(R.id.emailManagerIcon)
    ImageView emailManagerIcon;
    @BindView(R.id.callManagerIcon)
    ImageView callManagerIcon;

    @BindView(R.id.ET_email)
    EditText etEmail;
    @BindView(R.id.txt_email_data)
    TextView txtEmailData;
    @BindView(R.id.TV_email)
    TextView emailTV;

    @BindView(R.id.ET_face)
    EditText etFace;
    @BindView(R.id.TV_face)
    TextView tvFace;

    @BindView(R.id.ET_linked)
    EditText etLinked;
    @BindView(R.id.TV_linked)
    TextView tvLinked;

    /**
     * Holds the Twitter account: setUserData fills it from getTwitter, postUpdateProfile sends it
     * as the Twitter contact, and validate checks it for the Twitter domain.
     */
    @BindView(R.id.ET_skype)
    EditText etTwitter;
    @BindView(R.id.TV_skype)
    TextView tvSkype;

    @BindView(R.id.IM_save_info)
    ImageView imSaveInfo;
    @BindView(R.id.IM_edit_info)
    ImageView imEditInfo;

    @BindView(R.id.loading_layout)
    FrameLayout loadingLayout;

    @BindView(R.id.TV_department_data)
    TextView tvDepartmentData;
    @BindView(R.id.TV_department)
    TextView deptTV;
    @BindView(R.id.TV_direct_manager_data)
    TextView tvDirectManagerData;
    @BindView(R.id.TV_direct_manager)
    TextView tvDirectManager;
    @BindView(R.id.TV_my_hr_officer_data)
    TextView tvMyHrOfficerData;
    @BindView(R.id.TV_my_hr_officer)
    TextView tvMyHrOfficer;
    @BindView(R.id.TV_status_data)
    TextView tvStatusData;
    @BindView(R.id.TV_status)
    TextView tvStatus;


    @BindView(R.id.IM_face_book)
    ImageView imFaceBook;
    @BindView(R.id.IM_skype)
    ImageView imSkype;
    @BindView(R.id.IM_linked_in)
    ImageView imLinkedIn;
    @BindView(R.id.IM_attach)
    ImageView imAttach;
    @BindView(R.id.lin_face)
    LinearLayout linFace;
    @BindView(R.id.lin_skype)
    LinearLayout linTwitter;
    @BindView(R.id.lin_linkid)
    LinearLayout linLinkid;
    @BindView(R.id.lin_status)
    LinearLayout linStatus;
    @BindView(R.id.lin_my_hr_officer)
    LinearLayout linMyHrOfficer;
    @BindView(R.id.VW_landLine)
    View vwLandLine;
    @BindView(R.id.VW_email)
    View vwEmail;
    @BindView(R.id.VW_mobile)
    View vwMobile;
    @BindView(R.id.VW_hr)
    View vwHr;
    @BindView(R.id.VW_direct_manager)
    View vwDirectManager;
    @BindView(purple.purplebureau_hr_system_android_frontend.R.id.TV_user_name)
    TextView tvUserName;
    @BindView(R.id.TV_user_branch)
    TextView tvUserBranch;
    @BindView(R.id.TV_user_id)
    TextView tvUserId;
    @BindView(R.id.TV_user_job)
    TextView tvUserJob;
    @BindView(R.id.VW_status)
    View VW_status;
    private final int REQUEST_CAMERA = 0, SELECT_FILE = 1;
    /**
     * File the camera writes its capture into. dispatchTakePictureIntent sets it before launching,
     * and onActivityResult replaces it with the compressed copy.
     */
    private File mPhotoFile;
    private FileCompressor mCompressor;
    static final int REQUEST_TAKE_PHOTO = 1;
    static final int REQUEST_GALLERY_PHOTO = 2;
    /**
     * True while the screen is in edit mode, and onBackPressed reads it to choose between the
     * discard prompt and returning the result. It starts from the CAN_EDIT extra and is rewritten
     * by every showEditItems call.
     */
    boolean canEdit = false;
    /**
     * Profile model received through the intent. The update observer changes it in place, and
     * onBackPressed hands it back as the activity result, so the caller sees saved changes.
     */
    MyInformationResponse myInformationResponse;
    MyInformationViewModel myInformationViewModel;
    /**
     * Avatar chosen in this session. It stays null until a photo is taken or picked; once set,
     * postUpdateProfile sends it as a base64 data URI on every save.
     */
    Bitmap bitmap = null;
    /**
     * Runs on each update response and ignores a null value. Otherwise the server's returned
     * contact fields and mobile avatar URL overwrite the model before the views are refreshed.
     * toggleManagersContacts must come after showDisplayItems, because that call makes every
     * contact icon and the edit icon visible.
     */
    Observer<UpdateProfileResponse> UpdateProfileObserver = new Observer<UpdateProfileResponse>() {
        @Override
        public void onChanged(UpdateProfileResponse updateProfileResponse) {
            if (updateProfileResponse != null) {
                myInformationResponse.getEmployee().setEmail(updateProfileResponse.getData().getContact_work_email());
                myInformationResponse.getEmployee().setMobile(updateProfileResponse.getData().getContact_work_mobile());
                myInformationResponse.getEmployee().setLandline(updateProfileResponse.getData().getContact_work_phone());
                myInformationResponse.getEmployee().setLinkedin(updateProfileResponse.getData().getContact_linked_in_account());
                myInformationResponse.getEmployee().setFacebook(updateProfileResponse.getData().getContact_facebook_account());
                myInformationResponse.getEmployee().setTwitter(updateProfileResponse.getData().getContact_twitter_account());
                myInformationResponse.getEmployee().setAvatar(updateProfileResponse.getData().getAvatar_mobile());

                canEdit = false;
                setUserData();
                showEditItems(View.GONE);
                showDisplayItems(View.VISIBLE);

                toggleManagersContacts();
            }
        }
    };
    /**
     * Last source chosen in selectImage. onPermissionsGranted and the permission branch of
     * onActivityResult read it to resume with the camera or the gallery after a permission round
     * trip.
     */
    private boolean isPickFromCamera;
    private boolean isPickFromGallery;
    private boolean isDial;
    /**
     * Per-field edit rights from the server. It is null until the permission response arrives, and
     * while it is null showEditItems only toggles the save icon.
     */
    private EditAccessKeys editAccessKeys;

    @Override
    public ErrorCallBack getErrorCallBack() {
        // A retry re-runs the save, rebuilding the request from the edit fields and the pending
        // bitmap as they stand at retry time.
        return () -> postUpdateProfile();
    }

    @Override
    public MyInformationViewModel getViewModel() {
        // Builds the view model with work on the IO scheduler and delivery on the main thread. The
        // instance is also kept in myInformationViewModel, which the rest of the activity uses
        // directly.
        myInformationViewModel = new ViewModelProvider(this,
                createViewModelFactory(new MyInformationViewModel(new MyInformationRepository(), AndroidSchedulers.mainThread(), Schedulers.io()))).get(MyInformationViewModel.class);
        return myInformationViewModel;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call and the observe call below read myInformationViewModel, which only
        // getViewModel assigns, so that must already have run inside super.onCreate.
        getEditPermissions(Settings.getEmployeeId());
        setTitle(Settings.getLocal("myprofile", LabelKeys.Profile_my_profile, "My Profile"));
        // DrawableCompat.wrap returns a drawable that setTint can colour on every API level; the
        // same is done for each icon below with its own colour resource.
        DrawableCompat.setTint(
                DrawableCompat.wrap(imLinkedIn.getDrawable()),
                ContextCompat.getColor(this, R.color.linkedIn_color)
        );
        DrawableCompat.setTint(
                DrawableCompat.wrap(imFaceBook.getDrawable()),
                ContextCompat.getColor(this, R.color.facebook_color)
        );
        DrawableCompat.setTint(
                DrawableCompat.wrap(imSkype.getDrawable()),
                ContextCompat.getColor(this, R.color.twitter_color)
        );
        DrawableCompat.setTint(
                DrawableCompat.wrap(imAttach.getDrawable()),
                ContextCompat.getColor(this, R.color.attached_color)
        );

        DrawableCompat.setTint(
                DrawableCompat.wrap(imEditInfo.getDrawable()),
                ContextCompat.getColor(this, R.color.edit_color)
        );

        // getData assigns myInformationResponse from the intent. The update observer and the
        // attachment click below dereference it when they fire.
        getData();
        myInformationViewModel.getUpdateProfileResponseMutableLiveData()
                .observe(this, UpdateProfileObserver);
        imAttach.setOnClickListener(new PurpleOneClickListener()
        {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(ProfileActivity.this, AttachmentsActivity.class);
                // Passes the current model, including any fields already overwritten by a
                // successful save.
                intent.putExtra(IntentKeys.MY_INFORMATION_OBJECT, myInformationResponse);
                startActivity(intent);
            }
        });
        mCompressor = new FileCompressor(this);
        putLabels();

    }


    @OnClick(R.id.img_upload)
    public void onClickUpload() {
        // Only opens the source dialog; the camera or gallery launch waits for the permission
        // check.
        selectImage();
    }

    /**
     * Fills the static captions through Settings.getLocal, giving each one the "myprofile" group,
     * its key and an English default.
     */
    private void putLabels(){
        landLineTV.setText(Settings.getLocal("myprofile", LabelKeys.Profile_landline, "Landline"));
        mobileTV.setText(Settings.getLocal("myprofile", LabelKeys.Profile_mobile, "Mobile"));
        emailTV.setText(Settings.getLocal("myprofile", LabelKeys.Profile_email, "Email"));
        deptTV.setText(Settings.getLocal("myprofile", LabelKeys.Profile_department, "Department"));
        tvDirectManager.setText(Settings.getLocal("myprofile", LabelKeys.Profile_manager, "My Direct Manager"));
        tvMyHrOfficer.setText(Settings.getLocal("myprofile", LabelKeys.Profile_my_hr_officer, "My HR Officer"));
        tvStatus.setText(Settings.getLocal("myprofile", LabelKeys.Profile_status, "Status"));
        tvFace.setText(Settings.getLocal("myprofile", LabelKeys.Profile_facebook, "Facebook"));
        tvLinked.setText(Settings.getLocal("myprofile", LabelKeys.Profile_linkedin, "LinkedIn"));
        tvSkype.setText(Settings.getLocal("myprofile", LabelKeys.Profile_twitter, "Twitter"));
    }

    /**
     * Reads the CAN_EDIT flag and the serialized profile from the launching intent, fills the
     * header, then binds the contact listeners. A blank branch makes its line INVISIBLE, so the
     * line keeps its space; a blank job shows the localized no-job text instead.
     */
    void getData() {
        Intent activityThatCalled = getIntent();
        if (activityThatCalled == null)
            return;

        // Defaults to false. This value only steers onBackPressed until showEditItems rewrites it.
        canEdit = activityThatCalled.getBooleanExtra(IntentKeys.CAN_EDIT, false);

        myInformationResponse = (MyInformationResponse) activityThatCalled.getSerializableExtra(IntentKeys.MY_INFORMATION_OBJECT);
        tvUserName.setText(myInformationResponse.getEmployee().getFullName());

        if (myInformationResponse.getEmployee().getBranch() == null ||
                myInformationResponse.getEmployee().getBranch().trim().length() == 0) {
            tvUserBranch.setVisibility(View.INVISIBLE);
        } else {
            tvUserBranch.setText(Settings.getLocal("myprofile", LabelKeys.Profile_branch, "Branch").concat(": " + myInformationResponse.getEmployee().getBranch()));
        }

        // The ID shown comes from the UserData singleton, not from the passed profile.
        tvUserId.setText(Settings.getLocal("myprofile", LabelKeys.Profile_user_id, "ID").concat(": " + UserData.getInstance().employee.getEmployee_id()));

        if (myInformationResponse.getEmployee().getJob() == null ||
                myInformationResponse.getEmployee().getJob().trim().length() == 0) {
            tvUserJob.setText(Settings.getLocal("myprofile", LabelKeys.Profile_no_job_assigned, "No job assigned"));
        } else {
            tvUserJob.setText(myInformationResponse.getEmployee().getJob());
        }


        setUserData();

        // HR and manager contact data also come from UserData. Each listener copies the values at
        // this point, so later changes in UserData do not reach the icons.
        DirectManagerData directManagerData = UserData.getInstance().employee.getDirectManagerData();
        HrData hr = UserData.getInstance().employee.getHrData();

        // One listener per person, shared by that person's three icons. onSingleClick picks the
        // action from the clicked view's ID, and the arguments follow the constructor order: id,
        // name, email, number, avatar.
        ContactsListener contactsListener = new ContactsListener(hr.getId(), hr.getName(), hr.getContactWorkEmail(), hr.getContactWorkMobile(), hr.getAvatar());
        ContactsListener contactsListenerManager = new ContactsListener(directManagerData.getId(), directManagerData.getName(), directManagerData.getContactWorkEmail(), directManagerData.getContactWorkMobile(), directManagerData.getAvatar());

        callManagerIcon.setOnClickListener(contactsListenerManager);
        emailManagerIcon.setOnClickListener(contactsListenerManager);
        chatManagerIcon.setOnClickListener(contactsListenerManager);

        callHrIcon.setOnClickListener(contactsListener);
        emailHrIcon.setOnClickListener(contactsListener);
        chatHrIcon.setOnClickListener(contactsListener);
    }

    /**
     * Copies the model into both the display texts and the edit fields, so edit mode starts from
     * the current values. A null field leaves whatever the view already shows. Facebook, Twitter
     * and LinkedIn go only into edit fields, because display mode shows them as icons.
     */
    private void setUserData() {
        Settings.getInstance(this).load(myInformationResponse.getEmployee().getAvatar()).into(imgUser);

        if (myInformationResponse.getEmployee().getMobile() != null) {
            txtMobileData.setText(myInformationResponse.getEmployee().getMobile());
            etMobile.setText(myInformationResponse.getEmployee().getMobile());
        }

        if (myInformationResponse.getEmployee().getLandline() != null) {
            txtLandData.setText(myInformationResponse.getEmployee().getLandline());
            etLandLine.setText(myInformationResponse.getEmployee().getLandline());
        }

        if (myInformationResponse.getEmployee().getEmail() != null) {
            txtEmailData.setText(myInformationResponse.getEmployee().getEmail());
            etEmail.setText(myInformationResponse.getEmployee().getEmail());
        }

        if (myInformationResponse.getEmployee().getFacebook() != null) {
            etFace.setText(myInformationResponse.getEmployee().getFacebook());
        }

        if (myInformationResponse.getEmployee().getTwitter() != null) {
            etTwitter.setText(myInformationResponse.getEmployee().getTwitter());
        }

        if (myInformationResponse.getEmployee().getLinkedin() != null) {
            etLinked.setText(myInformationResponse.getEmployee().getLinkedin());
        }

        if (myInformationResponse.getEmployee().getHrOfficer() != null) {
            tvMyHrOfficerData.setText(myInformationResponse.getEmployee().getHrOfficer());
        }

        if (myInformationResponse.getEmployee().getDepartment() != null)
            tvDepartmentData.setText(myInformationResponse.getEmployee().getDepartment());

        if (myInformationResponse.getEmployee().getManager() != null)
            tvDirectManagerData.setText(myInformationResponse.getEmployee().getManager());

        // Shows Present only when a last sign record exists and its isOut flag is non-null and
        // false. No record, a null flag or true all show Absent in red.
        if (myInformationResponse.getLastSigninout() != null) {
            if (myInformationResponse.getLastSigninout().getIsOut() != null && !myInformationResponse.getLastSigninout().getIsOut()) {

                tvStatusData.setText(Settings.getLocal("myprofile", LabelKeys.Profile_present, "Present"));
                tvStatusData.setTextColor(getResources().getColor(R.color.green));
            } else {
                tvStatusData.setText(Settings.getLocal("myprofile", LabelKeys.Profile_absent, "Absent"));
                tvStatusData.setTextColor(getResources().getColor(R.color.red));
            }

        } else {
            tvStatusData.setText(Settings.getLocal("myprofile", LabelKeys.Profile_absent, "Absent"));
            tvStatusData.setTextColor(getResources().getColor(R.color.red));
        }

        // Applied on the first fill from getData, so icons hidden by the access settings are
        // hidden from the start.
        toggleManagersContacts();

    }

    /**
     * Shows or hides each contact icon from the profile's HR and manager access settings; a
     * missing settings object hides all three icons for that person. The edit icon follows the
     * company-wide employee-access flag in UserData, apart from these settings.
     */
    private void toggleManagersContacts() {
        imEditInfo.setVisibility(UserData.getInstance().company.getAccessibility_to_employees() ? View.VISIBLE : View.GONE);

        if (myInformationResponse.getHrDataAccessSettings() != null) {
            callHrIcon.setVisibility(myInformationResponse.getHrDataAccessSettings().isShowHrNumber() ? View.VISIBLE : View.GONE);

            emailHrIcon.setVisibility(myInformationResponse.getHrDataAccessSettings().isShowHrMail() ? View.VISIBLE : View.GONE);

            chatHrIcon.setVisibility(myInformationResponse.getHrDataAccessSettings().isShowHrChat() ? View.VISIBLE : View.GONE);

        } else {
            callHrIcon.setVisibility(View.GONE);
            emailHrIcon.setVisibility(View.GONE);
            chatHrIcon.setVisibility(View.GONE);
        }

        if (myInformationResponse.getManagerDataAccessSettings() != null) {
            callManagerIcon.setVisibility(myInformationResponse.getManagerDataAccessSettings().isShowManagerNumber() ? View.VISIBLE : View.GONE);

            emailManagerIcon.setVisibility(myInformationResponse.getManagerDataAccessSettings().isShowManagerMail() ? View.VISIBLE : View.GONE);

            chatManagerIcon.setVisibility(myInformationResponse.getManagerDataAccessSettings().isShowManagerChat() ? View.VISIBLE : View.GONE);
        } else {
            callManagerIcon.setVisibility(View.GONE);

            emailManagerIcon.setVisibility(View.GONE);

            chatManagerIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Marks the screen busy and asks the view model for this employee's per-field edit rights.
     * Only a non-null result is stored; it clears the busy flag and hides the loading overlay,
     * while a null value changes nothing.
     */
    private void getEditPermissions(String employee_id) {
        isLoading = true;

        myInformationViewModel.getEditProfilePermissions(employee_id);

        // Observed after the request is made. LiveData delivers its latest value to a newly active
        // observer, so a result posted before this line is not lost.
        myInformationViewModel.getEditProfilePermissionsResponseMutableLiveData().observe(this, accessKeys -> {
            if (accessKeys != null) {
                editAccessKeys = accessKeys;
                isLoading = false;
                loadingLayout.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Opens the stored LinkedIn value with a view intent. A null or blank value and a URI that no
     * app can handle both fall through to the same message. The value is read from the model, not
     * the edit field, so unsaved edits are not opened.
     */
    @OnClick(R.id.IM_linked_in)
    public void onClickLinkedIn() {
        if (myInformationResponse.getEmployee().getLinkedin() != null &&
                myInformationResponse.getEmployee().getLinkedin().trim().length() != 0) {
            Uri linkedIn = Uri.parse(myInformationResponse.getEmployee().getLinkedin());
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, linkedIn));
                return;
            } catch (ActivityNotFoundException e) {
            }
        }
        ErrorView.show(findViewById(R.id.IM_linked_in), Settings.getLocal("myprofile", LabelKeys.Profile_no_linked_url_available, "No LinkedIn URL available"), null);
    }

    /**
     * Same flow as LinkedIn, using the Facebook value from the model and the Facebook message.
     */
    @OnClick(R.id.IM_face_book)
    public void onClickFaceBook() {
        if (myInformationResponse.getEmployee().getFacebook() != null &&
                myInformationResponse.getEmployee().getFacebook().trim().length() != 0) {
            Uri faceBook = Uri.parse(myInformationResponse.getEmployee().getFacebook());
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, faceBook));
                return;
            } catch (ActivityNotFoundException e) {
            }
        }
        ErrorView.show(findViewById(R.id.IM_face_book), Settings.getLocal("myprofile", LabelKeys.Profile_no_facebook_url_available, "No Facebook URL available"), null);
    }

    /**
     * Same flow as LinkedIn, using the Twitter value from the model and the Twitter message.
     */
    @OnClick(R.id.IM_skype)
    public void onClickTwitter() {
        if (myInformationResponse.getEmployee().getTwitter() != null &&
                myInformationResponse.getEmployee().getTwitter().trim().length() != 0) {
            Uri twitter = Uri.parse(myInformationResponse.getEmployee().getTwitter());
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, twitter));
                return;
            } catch (ActivityNotFoundException e) {
            }
        }
        ErrorView.show(findViewById(R.id.IM_skype), Settings.getLocal("myprofile", LabelKeys.Profile_no_twitter_url_available, "No Twitter URL available"), null);

    }

    /**
     * Enters edit mode. showEditItems also sets canEdit to true, which turns on the discard prompt
     * in onBackPressed.
     */
    @OnClick(R.id.IM_edit_info)
    public void onClickEdit() {
        showEditItems(View.VISIBLE);
        showDisplayItems(View.GONE);
    }

    @OnClick(R.id.IM_save_info)
    public void onClickSave() {
        // Saving goes through validate, which posts only when every check passes.
        validate();
    }

    /**
     * Builds the request from the edit fields as typed, so a cleared field is sent as an empty
     * string. The avatar is added only when a new bitmap exists, and the employee ID comes from
     * the passed profile. The response arrives through UpdateProfileObserver.
     */
    private void postUpdateProfile() {
        UpdateProfileRequest updateProfileRequest = new UpdateProfileRequest();
        UpdateProfileRequestEmployee updateProfileRequestEmployee = new UpdateProfileRequestEmployee();

        updateProfileRequestEmployee.setContact_work_mobile(etMobile.getText().toString());
        updateProfileRequestEmployee.setContact_work_email(etEmail.getText().toString());
        updateProfileRequestEmployee.setContact_work_phone(etLandLine.getText().toString());
        updateProfileRequestEmployee.setContact_facebook_account(etFace.getText().toString());
        updateProfileRequestEmployee.setContact_linked_in_account(etLinked.getText().toString());
        updateProfileRequestEmployee.setContact_twitter_account(etTwitter.getText().toString());
        if (bitmap != null)
            updateProfileRequestEmployee.setAvatar(getStringImage(bitmap));

        updateProfileRequest.setEmployee(updateProfileRequestEmployee);

        myInformationViewModel.updateProfile(String.valueOf(myInformationResponse.getEmployee().getId()), updateProfileRequest);
    }

    /**
     * In edit mode the back key asks for confirmation instead of leaving. YES returns to display
     * mode and keeps the edit fields as typed until setUserData next refills them; NO does
     * nothing. Outside edit mode, the possibly updated model is returned with RESULT_OK before the
     * default back handling runs.
     */
    @Override
    public void onBackPressed() {

        if (canEdit) {
            AlertDialog.Builder builder;
            builder = new AlertDialog.Builder(this);
            builder.setMessage(Settings.getLocal("myprofile", LabelKeys.Profile_leave_without_saving, "Are you sure you want to leave this without saving?"))
                    .setPositiveButton(Settings.getLocal("myprofile", LabelKeys.Profile_yes, "YES"), (dialog, which) -> {
                        canEdit = false;
                        showEditItems(View.GONE);
                        showDisplayItems(View.VISIBLE);
                        toggleManagersContacts();
                    })
                    .setNegativeButton(Settings.getLocal("myprofile", LabelKeys.Profile_no, "NO"), (dialog, which) -> {

                    });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            return;
        }
        Intent returnIntent = new Intent();
        returnIntent.putExtra(IntentKeys.MY_INFORMATION_OBJECT,
                myInformationResponse);
        setResult(Activity.RESULT_OK, returnIntent);
        super.onBackPressed();
    }

    /**
     * Shows or hides the save icon and every edit control whose access flag is true, and sets
     * canEdit to whether edit mode is showing. A control whose flag is false is never touched in
     * either direction, so it keeps its layout visibility. The landline field follows the
     * home-phone flag, and each social row is toggled with its field.
     */
    void showEditItems(int visibilty) {
        canEdit = visibilty == View.VISIBLE;
        imSaveInfo.setVisibility(visibilty);

        if(editAccessKeys != null) {
            if(editAccessKeys.getAccessibilityAvatar())
                imgUpload.setVisibility(visibilty);
            if(editAccessKeys.getAccessibilityTwitter())
                etTwitter.setVisibility(visibilty);
            if(editAccessKeys.getAccessibilityLinkedIn())
                etLinked.setVisibility(visibilty);
            if(editAccessKeys.getAccessibilityFacebook())
                etFace.setVisibility(visibilty);
            if(editAccessKeys.getAccessibilityContactWorkMobile())
                etMobile.setVisibility(visibilty);
            if(editAccessKeys.getAccessibilityContactHomePhone())
                etLandLine.setVisibility(visibilty);
            if(editAccessKeys.getAccessibilityContactWorkEmail())
                etEmail.setVisibility(visibilty);

            if(editAccessKeys.getAccessibilityTwitter())
                linTwitter.setVisibility(visibilty);
            if(editAccessKeys.getAccessibilityFacebook())
                linFace.setVisibility(visibilty);
            if(editAccessKeys.getAccessibilityLinkedIn())
                linLinkid.setVisibility(visibilty);


        }
    }

    /**
     * Sets one visibility on every display-mode view, including all six contact icons and the edit
     * icon, whatever the access settings say. Callers returning to display mode must follow it
     * with toggleManagersContacts to re-hide what the settings forbid.
     */
    void showDisplayItems(int visibilty) {
        vwHr.setVisibility(visibilty);
        vwDirectManager.setVisibility(visibilty);
        vwLandLine.setVisibility(visibilty);
        vwEmail.setVisibility(visibilty);
        vwMobile.setVisibility(visibilty);


        txtMobileData.setVisibility(visibilty);
        txtLandData.setVisibility(visibilty);
        txtEmailData.setVisibility(visibilty);
        tvMyHrOfficerData.setVisibility(visibilty);
        tvDirectManagerData.setVisibility(visibilty);
        tvStatusData.setVisibility(visibilty);
        imAttach.setVisibility(visibilty);
        imSkype.setVisibility(visibilty);
        imFaceBook.setVisibility(visibilty);
        imLinkedIn.setVisibility(visibilty);
        imEditInfo.setVisibility(visibilty);
        tvDirectManager.setVisibility(visibilty);
        tvStatus.setVisibility(visibilty);
        tvMyHrOfficer.setVisibility(visibilty);
        linMyHrOfficer.setVisibility(visibilty);
        linStatus.setVisibility(visibilty);

        callHrIcon.setVisibility(visibilty);

        chatHrIcon.setVisibility(visibilty);
        emailHrIcon.setVisibility(visibilty);

        callManagerIcon.setVisibility(visibilty);
        emailManagerIcon.setVisibility(visibilty);
        chatManagerIcon.setVisibility(visibilty);
        VW_status.setVisibility(visibilty);


    }


    /**
     * Takes the thumbnail bitmap from the result's data extra, stretches it to 200x200 without
     * filtering and shows it. It also creates a file in external storage, named by the current
     * millisecond count, and swallows any exception from that step.
     */
    private void onCaptureImageResult(Intent data) {
        bitmap = (Bitmap) data.getExtras().get("data");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap = Bitmap.createScaledBitmap(bitmap, 200, 200, false);
        File destination = new File(Environment.getExternalStorageDirectory(),
                System.currentTimeMillis() + ".png");
        FileOutputStream fo;
        try {
            if (destination.createNewFile()) {
                fo = new FileOutputStream(destination);
                fo.write(bytes.toByteArray());
                fo.close();
            }
        } catch (Exception e) {
        }
        imgUser.setImageBitmap(bitmap);


    }

    /**
     * Decodes the picked URI into bitmap and shows it; a null intent does nothing. If decoding
     * throws, the assignment is skipped and the field's previous value is shown.
     */
    private void onSelectFromGalleryResult(Intent data) {

        if (data != null) {
            try {
                bitmap = decodeUri(data.getData());
            } catch (IOException e) {
            }

            imgUser.setImageBitmap(bitmap);
        }
    }

    /**
     * Reads only the image bounds, then halves the size until another halving would drop either
     * side below 32, and decodes with that power-of-two sample size. For 1000x800 the loop stops
     * at 62x50 with scale 16, because halving again gives 31x25. An image under 64 pixels on
     * either side decodes at scale 1. The result is also stored in the bitmap field.
     */
    private Bitmap decodeUri(Uri selectedImage) throws FileNotFoundException {

        // Decode image size
        BitmapFactory.Options o = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeStream fills outWidth and outHeight without
        // allocating pixels, so the full-size image is never held in memory.
        o.inJustDecodeBounds = true;
        InputStream boundsInput = getContentResolver().openInputStream(selectedImage);
        BitmapFactory.decodeStream(boundsInput, null, o);
        // A second stream is opened below because the bounds pass has already consumed this one.
        IoUtils.closeSilently(boundsInput);

        // The new size we want to scale to
        final int REQUIRED_SIZE = 32;

        // Find the correct scale value. It should be the power of 2.
        int width_tmp = o.outWidth, height_tmp = o.outHeight;
        int scale = 1;
        while (true) {
            if (width_tmp / 2 < REQUIRED_SIZE
                    || height_tmp / 2 < REQUIRED_SIZE) {
                break;
            }
            width_tmp /= 2;
            height_tmp /= 2;
            scale *= 2;
        }

        // Decode with inSampleSize
        BitmapFactory.Options o2 = new BitmapFactory.Options();
        // An inSampleSize of 16 makes the decoder keep one pixel in 16 along each side.
        o2.inSampleSize = scale;
        InputStream decodeInput = getContentResolver().openInputStream(selectedImage);
        bitmap = BitmapFactory.decodeStream(decodeInput, null, o2);
        IoUtils.closeSilently(decodeInput);
        // The final stretch ignores aspect ratio and uses no filtering, so a 62x50 sample becomes
        // a 200x200 avatar.
        bitmap = Bitmap.createScaledBitmap(bitmap, 200, 200, false);
        return bitmap;
    }

    /**
     * Shrinks the bitmap to 80 percent per side with filtering, so a 200x200 avatar becomes
     * 160x160, then PNG-encodes it; PNG is lossless, so the quality value 100 has no effect.
     * NO_WRAP keeps line breaks out of the base64 text, and the data URI prefix labels it as PNG.
     */
    public String getStringImage(Bitmap bmp) {
        Bitmap realImage = Bitmap.createScaledBitmap(bmp, (int) (bmp.getWidth() * 0.8),
                (int) (bmp.getHeight() * 0.8), true);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        realImage.compress(Bitmap.CompressFormat.PNG, 100, baos);

        byte[] imageBytes = baos.toByteArray();
        int size = imageBytes.length;
        // Logs the encoded size in whole kilobytes; integer division reports 0 for anything under
        // 1024 bytes.
        Log.e("size", "Size: " + size / 1024);
        String mImage = Base64.encodeToString(imageBytes, Base64.NO_WRAP);
        return "data:image/png;base64," + mImage;
    }

    /**
     * ACTION_GET_CONTENT with an image type, wrapped in a chooser with the localized title, lets
     * the user pick any app that can supply an image.
     */
    private void galleryIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, Settings.getLocal("myprofile", LabelKeys.Profile_select_file, "Select File")), SELECT_FILE);
    }

    /**
     * Launches the camera without an output URI, so the result comes back as a thumbnail in the
     * data extra, the form onCaptureImageResult reads.
     */
    private void cameraIntent() {
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * Checks Facebook, Twitter and LinkedIn, then email, and stops at the first failure with an
     * error on that field. A social value passes when it is empty or contains its site's domain
     * anywhere, even inside a longer host or path. Email is trimmed and must match the regex, so
     * an empty email blocks the save. Mobile and landline are not checked.
     */
    private void validate() {


        if (!etFace.getText().toString().isEmpty() && !etFace.getText().toString().contains("facebook.com")) {
            etFace.setError(Settings.getLocal("myprofile", LabelKeys.Profile_invalid_url, "Invalid URL"));
            return;
        }

        if (!etTwitter.getText().toString().isEmpty() && !etTwitter.getText().toString().contains("twitter.com")) {
            etTwitter.setError(Settings.getLocal("myprofile", LabelKeys.Profile_invalid_url, "Invalid URL"));
            return;
        }

        if (!etLinked.getText().toString().isEmpty() && !etLinked.getText().toString().contains("linkedin.com")) {
            etLinked.setError(Settings.getLocal("myprofile", LabelKeys.Profile_invalid_url, "Invalid URL"));
            return;
        }

        if (!validateEmail(etEmail.getText().toString().trim())) {
            etEmail.setError(Settings.getLocal("myprofile", LabelKeys.Profile_invalid_email_format, "Invalid Email"));

        } else {
            postUpdateProfile();
        }
    }

    /**
     * The pattern is anchored with ^ and $, so find behaves like a full match and any surrounding
     * text makes it fail.
     */
    public boolean validateEmail(String emailStr) {
        Matcher matcher = VALID_EMAIL_ADDRESS_REGEX.matcher(emailStr);
        return matcher.find();
    }

    /**
     * Uses the displayed email text, so it targets the last saved value, and empty text does
     * nothing. A missing mail client is reported through ErrorView on frameLayout.
     */
    @OnClick(R.id.txt_email_data)
    public void onClickEmail() {
        String email = txtEmailData.getText().toString();
        if (email.length() == 0) {
            return;
        }
        Intent Email = new Intent(Intent.ACTION_SEND);
        Email.setType("text/plain");
        Email.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        Email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        Email.putExtra(Intent.EXTRA_TEXT, "");

        try {
            startActivity(Intent.createChooser(Email, Settings.getLocal("myprofile", LabelKeys.Profile_send_email, "Send mail...")));
        } catch (ActivityNotFoundException ex) {
            ErrorView.show(frameLayout, Settings.getLocal("myprofile", LabelKeys.Profile_there_are_no_email_clients_installed, "There are no email clients installed."), null);
        }
    }


    /**
     * ACTION_DIAL opens the dialer with the number filled in and places no call, so this path
     * needs no CALL_PHONE permission. The number is the displayed one.
     */
    @OnClick(R.id.txt_mobile_data)
    public void onClickMobile() {
        String mobile = txtMobileData.getText().toString();
        if (mobile.length() == 0) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + mobile));
        startActivity(intent);
    }


    @OnClick(R.id.txt_land_data)
    public void onClickLand() {
        String land = txtLandData.getText().toString();
        if (land.length() == 0) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + land));
        startActivity(intent);
    }

    /**
     * Number of the person whose contact icon was last tapped. ContactsListener sets it, and
     * makeCall reads it either at once or after a grant with request code 122.
     */
    String selectedNumber;

    /**
     * Opens the dialer with the number filled in; the user still has to start the call.
     */
    private void makeCall(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNum));
        startActivity(intent);
    }

    /**
     * Views a mailto URI with empty subject and body, so a mail app opens addressed to the
     * contact.
     */
    private void sendEmail(String email) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri data = Uri.parse("mailto:" + email + "?subject=&body=");
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Opens the chat room with receiverId as an int and receiverName, adding avatar_url only when
     * an avatar exists. The id arrives as a string and is parsed back, so it must hold a decimal
     * integer.
     */
    private void chatWith(String id, String name, String avatarUrl) {


        Intent intent = new Intent(this, ChatUserRoomActivity.class);
        intent.putExtra("receiverId", Integer.parseInt(id));
        intent.putExtra("receiverName", name);
        if (avatarUrl != null)
            intent.putExtra("avatar_url", avatarUrl);
        startActivity(intent);

    }


    /**
     * Handles only successful results for the two picker codes. For the camera, mPhotoFile already
     * holds the capture written through EXTRA_OUTPUT; it is compressed, and if compression throws,
     * the uncompressed file is decoded. For the gallery, the pick is resolved to a file path and
     * compressed into mPhotoFile, while the avatar shown and sent comes from decoding the URI in
     * onSelectFromGalleryResult.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_TAKE_PHOTO) {
                try {
                    mPhotoFile = mCompressor.compressToFile(mPhotoFile);

                } catch (IOException e) {
                    e.printStackTrace();
                }

                // decodeFile reads the whole file at full size, and that bitmap becomes the avatar
                // sent on the next save.
                bitmap = BitmapFactory.decodeFile(mPhotoFile.getPath());
                imgUser.setImageBitmap(bitmap);

            } else if (requestCode == REQUEST_GALLERY_PHOTO) {
                Uri selectedImage = data.getData();
                try {
                    mPhotoFile = mCompressor.compressToFile(new File(getRealPathFromUri(selectedImage)));
                } catch (IOException e) {
                    e.printStackTrace();
                }

                onSelectFromGalleryResult(data);
            }
        }

        // Request code 16061 is handled whatever the result code. It re-runs the permission check
        // for the last chosen source, so returning with permissions granted continues straight to
        // the picker.
        if (requestCode == 16061) {
            checkCameraGalleryPermissions(isPickFromCamera);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards results to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Shows the three localized choices and maps the tapped item back by comparing its text with
     * fresh getLocal results, so the match depends on getLocal returning the same text each time.
     * The pick flags are set before the permission check, because a permission round trip resumes
     * from them.
     */
    private void selectImage() {
        final CharSequence[] items = {Settings.getLocal("myprofile", LabelKeys.Profile_take_photo, "Take Photo"), Settings.getLocal("myprofile", LabelKeys.Profile_choose_from_gallery, "Choose From Gallery"),
                Settings.getLocal("myprofile", LabelKeys.Profile_cancel, "Cancel")};
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle(Settings.getLocal("myprofile", LabelKeys.Profile_add_photo, "Add Photo!"));
        builder.setItems(items, (dialog, item) -> {
            if (items[item].equals(Settings.getLocal("myprofile", LabelKeys.Profile_take_photo, "Take Photo"))) {
                isPickFromCamera = true;
                isPickFromGallery = false;
                checkCameraGalleryPermissions(true);

            } else if (items[item].equals(Settings.getLocal("myprofile", LabelKeys.Profile_choose_from_gallery, "Choose From Gallery"))) {
                isPickFromCamera = false;
                isPickFromGallery = true;
                checkCameraGalleryPermissions(false);

            } else if (items[item].equals(Settings.getLocal("myprofile", LabelKeys.Profile_cancel, "Cancel"))) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Launches the camera only when some app can handle the capture intent and a temp file could
     * be created; otherwise nothing happens. mPhotoFile is set before launch so onActivityResult
     * knows where the capture lands.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (photoFile != null) {
                // The authority string must match a FileProvider declared for the app, or
                // getUriForFile throws IllegalArgumentException. The content URI lets the camera
                // app write into this app's file.
                Uri photoUri = FileProvider.getUriForFile(this,
                        "purple.purplebureau_hr_system_android_frontend.fileprovider", photoFile);
                mPhotoFile = photoFile;
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
            }
        }
    }

    /**
     * ACTION_PICK on the external images collection returns a content URI, which onActivityResult
     * resolves to a file path and decodes.
     */
    private void dispatchGalleryIntent() {
        Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickPhoto.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(pickPhoto, REQUEST_GALLERY_PHOTO);
    }

    /**
     * The request code picks the action: the call request dials, and the picker request opens the
     * camera when it was chosen and the gallery otherwise.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 122) {
            // Call phone
            makeCall(selectedNumber);
        } else {// IMAGE

            if (isPickFromCamera) {

                dispatchTakePictureIntent();
            } else {
                dispatchGalleryIntent();
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {


    }

    /**
     * Dials at once when CALL_PHONE is held. Otherwise it requests that permission with code 122,
     * and onPermissionsGranted dials selectedNumber once it is granted.
     */
    private void checkCallPermissions() {
        isDial = true;
        String[] permissions = {Manifest.permission.CALL_PHONE};

        if (EasyPermissions.hasPermissions(this, permissions)) {
            makeCall(selectedNumber);
        } else {
            EasyPermissions.requestPermissions(this, "We need permissions because this and that", 122, permissions);
        }
    }

    /**
     * Needs storage read, storage write and camera together, even for a gallery pick, and launches
     * the chosen source only when all three are held. If any is missing, all three are requested
     * under code 123, which onPermissionsGranted routes to its image branch using
     * isPickFromCamera.
     */
    private void checkCameraGalleryPermissions(boolean isCamera) {
        String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};

        if (EasyPermissions.hasPermissions(this, permissions)) {
            isDial = false;
            if (isCamera)
                dispatchTakePictureIntent();
            else
                dispatchGalleryIntent();
        } else {
            EasyPermissions.requestPermissions(this, "We need permissions because this and that", 123, permissions);
        }
    }

    /**
     * Offers to open the app's settings screen or cancel; both buttons cancel the dialog first.
     */
    private void showSettingsDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", (dialog, which) -> {
            dialog.cancel();
            openSettings();
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());
        builder.show();
    }

    // navigating user to app settings
    private void openSettings() {
        // The package URI points the system's app details screen at this app, and the result
        // returns under request code 101.
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    /**
     * The prefix is JPEG_ plus a timestamp down to the second. createTempFile adds its own
     * generated part to the name and creates the empty file in the app's external pictures folder.
     */
    private File createImageFile() throws IOException {

        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    /**
     * Queries the MediaStore DATA column for the URI and returns that column from the first row.
     * The finally block closes the cursor on every path, including when the column lookup throws.
     */
    public String getRealPathFromUri(Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = this.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_employee_details_new;
    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        return this;
    }

    /**
     * Holds one contact's id, name, email, number and avatar as captured by getData, and
     * dispatches by the clicked view's ID. Each action needs its value to be non-null, non-empty
     * and not the text "null" in any case; otherwise a no-HR-manager or no-direct-manager message
     * is shown on the department field.
     */
    class ContactsListener extends PurpleOneClickListener {
        String name, email, avatarUrl, number;
        int id;

        ContactsListener(int id, String name, String email, String number, String avatarUrl) {
            this.name = name;
            this.avatarUrl = avatarUrl;
            this.id = id;
            this.number = number;
            this.email = email;
        }

        @Override
        public void onSingleClick(View v) {
            // Set on every click, not only on call icons, so selectedNumber always holds the last
            // tapped person's number before checkCallPermissions reads it.
            selectedNumber = number;
            switch (v.getId()) {
                case R.id.callHrIcon:
                    if (selectedNumber != null && !selectedNumber.isEmpty() && !selectedNumber.equalsIgnoreCase("null")) {
                        try {
                            // When the permission is missing, the call happens later in
                            // onPermissionsGranted, still using the selectedNumber set above.
                            checkCallPermissions();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        ErrorView.show(tvDepartmentData, Settings.getLocal("myprofile", LabelKeys.Profile_no_hr_manager, "No HR Manager"), null);
                    }
                    break;
                case R.id.emailHrIcon:
                    if (email != null && !email.isEmpty() && !email.equalsIgnoreCase("null"))
                        sendEmail(email);
                    else {
                        ErrorView.show(tvDepartmentData, Settings.getLocal("myprofile", LabelKeys.Profile_no_hr_manager, "No HR Manager"), null);
                    }
                    break;

                case R.id.chatHrIcon:
                    // Chat requires only a usable name; the id is passed as is and parsed back to
                    // an int in chatWith.
                    if (name != null && !name.isEmpty() && !name.equalsIgnoreCase("null"))
                        chatWith(String.valueOf(id), name, avatarUrl);
                    else {
                        ErrorView.show(tvDepartmentData, Settings.getLocal("myprofile", LabelKeys.Profile_no_hr_manager, "No Hr Manager"), null);
                    }
                    break;
                case R.id.callManagerIcon:
                    if (selectedNumber != null && !selectedNumber.isEmpty() && !selectedNumber.equalsIgnoreCase("null")) {
                        try {
                            checkCallPermissions();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        ErrorView.show(tvDepartmentData, Settings.getLocal("myprofile", LabelKeys.Profile_no_direct_manager, "No Direct Manager"), null);

                    }
                    break;
                case R.id.emailManagerIcon:
                    if (email != null && !email.isEmpty() && !email.equalsIgnoreCase("null"))
                        sendEmail(email);
                    else {

                        ErrorView.show(tvDepartmentData, Settings.getLocal("myprofile", LabelKeys.Profile_no_direct_manager, "No Direct Manager"), null);
                    }
                    break;

                case R.id.chatManagerIcon:
                    if (name != null && !name.isEmpty() && !name.equalsIgnoreCase("null"))
                        chatWith(String.valueOf(id), name, avatarUrl);
                    else {
                        ErrorView.show(tvDepartmentData, Settings.getLocal("myprofile", LabelKeys.Profile_no_direct_manager, "No Direct Manager"), null);

                    }
                    break;
            }
        }
    }
}
