/*
 * Shows one employee's profile, passed in as a serialized EmployeesResponseData under the
 * ARG_EMPLOYEE intent extra. onCreate binds the views, sets localized field labels, then fills the
 * name, job, branch, ID and contact rows from that record, hiding each row whose access flag is
 * off or whose value is null or empty. Status reads Present or Absent from the last sign-in/out
 * entry. Each of the three social icons is shown or hidden by its flag, and a tap opens the stored
 * account URL in a viewer app. Taps on the email, mobile and landline texts are wired by
 * EmployeeActivity_ViewBinding and launch an email chooser or the dialer with whatever text the
 * view holds at that moment.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Employees.UI;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.models.employees.listing.EmployeesListingResponse;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;

public class EmployeeActivity extends BSActivity {

    /**
     * Intent extra key read in onCreate; the value stored under it must be an
     * EmployeesListingResponse.EmployeesResponseData, or the cast in onCreate throws
     * ClassCastException.
     */
    public static String ARG_EMPLOYEE = "param";
    @BindView(R.id.img_user)
    ImageView img_user;
    @BindView(purple.purplebureau_hr_system_android_frontend.R.id.TV_user_name)
    TextView TV_user_name;
    @BindView(R.id.TV_user_job)
    TextView TV_user_job;
    @BindView(R.id.TV_user_id)
    TextView TV_user_id;
    @BindView(R.id.TV_user_branch)
    TextView TV_user_branch;
    @BindView(R.id.txt_land_data)
    TextView txt_land_data;
    @BindView(R.id.txt_email_data)
    TextView txt_email_data;
    @BindView(R.id.TV_department_data)
    TextView TV_department_data;
    @BindView(R.id.TV_direct_manager_data)
    TextView TV_direct_manager_data;
    @BindView(R.id.TV_my_hr_officer_data)
    TextView TV_my_hr_officer_data;
    @BindView(R.id.TV_status_data)
    TextView TV_status_data;
    @BindView(R.id.TV_mobile)
    TextView TV_mobile;
    @BindView(R.id.TV_land)
    TextView TV_land;
    @BindView(R.id.TV_email)
    TextView TV_email;
    @BindView(R.id.TV_department)
    TextView TV_department;
    @BindView(R.id.txt_mobile_data)
    TextView txt_mobile_data;
    /**
     * Bound to the IM_skype layout view, but onCreate drives it from the Twitter show flag and the
     * Twitter account.
     */
    @BindView(R.id.IM_skype)
    ImageView IM_twitter;
    @BindView(R.id.IM_face_book)
    ImageView IM_face_book;
    @BindView(R.id.IM_linked_in)
    ImageView IM_linked_in;
    @BindView(R.id.TV_direct_manager)
    TextView TV_direct_manager;
    @BindView(R.id.TV_status)
    TextView TV_status;
    @BindView(R.id.TV_my_hr_officer)
    TextView TV_my_hr_officer;
    @BindView(R.id.lin_my_hr_officer)
    LinearLayout lin_my_hr_officer;
    @BindView(R.id.lin_status)
    LinearLayout lin_status;
    @BindView(R.id.VW_hr)
    View VW_hr;
    @BindView(R.id.VW_direct_manager)
    View VW_direct_manager;
    @BindView(R.id.VW_mobile)
    View VW_mobile;
    @BindView(R.id.VW_email)
    View VW_email;
    @BindView(R.id.VW_landLine)
    View VW_landLine;
    @BindView(R.id.lin_mobile)
    LinearLayout lin_mobile;
    @BindView(R.id.lin_land)
    LinearLayout lin_land;
    @BindView(R.id.lin_email)
    LinearLayout lin_email;
    @BindView(R.id.lin_direct_manager)
    LinearLayout lin_direct_manager;
    @BindView(R.id.lin_dep)
    LinearLayout lin_dep;

    /**
     * Set only when the ARG_EMPLOYEE extra is present. The social icon click handlers read it again at
     * click time, not when they are created.
     */
    EmployeesListingResponse.EmployeesResponseData employee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, because the binding looks every id up
        // in the window's decor view. Binding earlier would throw on the first required view it
        // cannot find.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_information);
        ButterKnife.bind(this);
        // Each label comes from Settings.getLocal under the "employees" group, with the English
        // text given as the last argument.
        setTitle(Settings.getLocal("employees", LabelKeys.employee_employee_information, "Employee Information"));
        TV_mobile.setText(Settings.getLocal("employees", LabelKeys.Employees_mobile, "Mobile"));
        TV_land.setText(Settings.getLocal("employees", LabelKeys.Employees_landline,"Landline"));
        TV_department.setText(Settings.getLocal("employees", LabelKeys.Employees_department,"Department"));
        TV_direct_manager.setText(Settings.getLocal("employees", LabelKeys.Employees_direct_manager,"Direct Manager"));
        TV_my_hr_officer.setText(Settings.getLocal("employees", LabelKeys.Employees_my_hr_officer,"My Hr Officer"));
        TV_status.setText(Settings.getLocal("employees", LabelKeys.Employees_status,"Status"));
        TV_email.setText(Settings.getLocal("employees", LabelKeys.Employees_mail,"Email"));
        // Without the ARG_EMPLOYEE extra, only the static labels above are set and no listeners are
        // attached to the social icons.
        if (getIntent() != null) {
            // A missing extra skips everything below, so the record fields keep whatever text the
            // layout defines.
            if (getIntent().getSerializableExtra(ARG_EMPLOYEE) != null) {
                employee = (EmployeesListingResponse.EmployeesResponseData) getIntent().getSerializableExtra(ARG_EMPLOYEE);
                // The avatar loads only when its show flag is true; otherwise img_user keeps its
                // layout image. The anon drawable is set as both the placeholder and the error
                // image, so it shows while loading and after a failed load.
                if (employee.getAttributes().getShowAccessKeys().getShowAvatar()) {
                    Settings.getInstance(this).load(employee.getAttributes().getAvatarMobile()).placeholder(R.drawable.anon).error(R.drawable.anon).into(img_user);
                }
                TV_user_name.setText(employee.getAttributes().getFullName());
                // The job is written only when it has non-blank text. A value such as "  " trims
                // to length 0 and leaves the layout's text in place.
                if (employee.getAttributes().getJobJob() != null && employee.getAttributes().getJobJob().trim().length() != 0) {
                    TV_user_job.setText(employee.getAttributes().getJobJob());
                }
                // Only null is skipped here, so an empty branch still produces the prefix with
                // nothing after it, e.g. "Branch: ".
                if (employee.getAttributes().getJobBranch() != null) {
                    TV_user_branch.setText(Settings.getLocal("employees",LabelKeys.employee_branch,"Branch") +": " + employee.getAttributes().getJobBranch());
                }
                // The ID row is always filled, with a localized prefix, e.g. "ID: 42".
                TV_user_id.setText(Settings.getLocal("employees", LabelKeys.employee_user_id,"ID") + ": " + employee.getAttributes().getEmployeeId());

                // A row shows only when its Boolean flag is non-null and true and its value is
                // non-empty. Otherwise the whole row layout is set to GONE, e.g. flag true with
                // mobile "" hides lin_mobile. The null check comes first so the Boolean is never
                // unboxed when it is null.
                if (employee.getAttributes().getShowAccessKeys().getShowContactWorkMobile() != null && employee.getAttributes().getShowAccessKeys().getShowContactWorkMobile()
                        && employee.getAttributes().getContactWorkMobile() != null && !employee.getAttributes().getContactWorkMobile().isEmpty()) {
                    txt_mobile_data.setText(employee.getAttributes().getContactWorkMobile());
                } else {
                    lin_mobile.setVisibility(View.GONE);
                }
                if (employee.getAttributes().getShowAccessKeys().getShowContactWorkEmail() != null && employee.getAttributes().getShowAccessKeys().getShowContactWorkEmail()
                        && employee.getAttributes().getContactWorkEmail() != null && !employee.getAttributes().getContactWorkEmail().isEmpty()) {
                    txt_email_data.setText(employee.getAttributes().getContactWorkEmail());
                } else {
                    lin_email.setVisibility(View.GONE);
                }
                // Department, direct manager and HR officer have no access flag; only a null or
                // empty value hides their rows.
                if (employee.getAttributes().getJobDepartment() != null && !employee.getAttributes().getJobDepartment().isEmpty()) {
                    TV_department_data.setText(employee.getAttributes().getJobDepartment());
                } else {
                    lin_dep.setVisibility(View.GONE);
                }
                if (employee.getAttributes().getDirectManagerName() != null && !employee.getAttributes().getDirectManagerName().isEmpty()){
                    TV_direct_manager_data.setText(employee.getAttributes().getDirectManagerName());
                }else {
                    lin_direct_manager.setVisibility(View.GONE);
                }
                if (employee.getAttributes().getHrName() != null && !employee.getAttributes().getHrName().isEmpty()){
                    TV_my_hr_officer_data.setText(employee.getAttributes().getHrName());
                }else {
                    lin_my_hr_officer.setVisibility(View.GONE);
                }
                // Present is shown only when getIsOut is exactly false. A missing sign-in/out
                // entry, a null getIsOut or true all fall through to Absent in red.
                if (employee.getAttributes().getLastSignInOut() != null) {
                    if (employee.getAttributes().getLastSignInOut().getIsOut() != null && !employee.getAttributes().getLastSignInOut().getIsOut()) {
                        TV_status_data.setText(Settings.getLocal("employees",LabelKeys.Employees_present,"Present"));
                        TV_status_data.setTextColor(getResources().getColor(R.color.green));
                    } else {
                        TV_status_data.setText(Settings.getLocal("employees",LabelKeys.Employees_absent,"Absent"));
                        TV_status_data.setTextColor(getResources().getColor(R.color.red));
                    }
                } else {
                    TV_status_data.setText(Settings.getLocal("employees",LabelKeys.Employees_absent,"Absent"));
                    TV_status_data.setTextColor(getResources().getColor(R.color.red));
                }
                // Visibility is set in both branches, so the result does not depend on the icon's
                // default in the layout.
                if (employee.getAttributes().getShowAccessKeys().getShowFacebook() != null && employee.getAttributes().getShowAccessKeys().getShowFacebook()) {
                    IM_face_book.setVisibility(View.VISIBLE);
                }else {
                    IM_face_book.setVisibility(View.GONE);
                }
                if (employee.getAttributes().getShowAccessKeys().getShowTwitter() != null && employee.getAttributes().getShowAccessKeys().getShowTwitter()) {
                    IM_twitter.setVisibility(View.VISIBLE);
                }else {
                    IM_twitter.setVisibility(View.GONE);
                }
                if (employee.getAttributes().getShowAccessKeys().getShowLinkedIn() != null && employee.getAttributes().getShowAccessKeys().getShowLinkedIn()){
                    IM_linked_in.setVisibility(View.VISIBLE);
                }else {
                    IM_linked_in.setVisibility(View.GONE);
                }
                // The click handler checks the flag again and also requires a non-empty account,
                // so a visible icon with an empty account only shows the "no URL" toast.
                IM_face_book.setOnClickListener(view -> {
                    if (employee.getAttributes().getShowAccessKeys().getShowFacebook() != null && employee.getAttributes().getShowAccessKeys().getShowFacebook()
                            && employee.getAttributes().getContactFacebookAccount() != null && !employee.getAttributes().getContactFacebookAccount().isEmpty()) {
                        // Uri.parse does not validate the string. If no installed app handles the
                        // resulting URI, startActivity throws ActivityNotFoundException and the
                        // same toast as for a missing account is shown.
                        Uri uri = Uri.parse(employee.getAttributes().getContactFacebookAccount());
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(EmployeeActivity.this, Settings.getLocal("employees",LabelKeys.Employees_no_facebook_url_available,"No Facebook Url Available"), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(EmployeeActivity.this, Settings.getLocal("employees",LabelKeys.Employees_no_facebook_url_available,"No Facebook Url Available"), Toast.LENGTH_SHORT).show();
                    }
                });
                // Same flow as the Facebook handler, using the Twitter flag and account on the
                // view bound from IM_skype.
                IM_twitter.setOnClickListener(view -> {
                    if (employee.getAttributes().getShowAccessKeys().getShowTwitter() != null && employee.getAttributes().getShowAccessKeys().getShowTwitter()
                            && employee.getAttributes().getContactTwitterAccount() != null && !employee.getAttributes().getContactTwitterAccount().isEmpty()) {
                        Uri uri = Uri.parse(employee.getAttributes().getContactTwitterAccount());
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(EmployeeActivity.this, Settings.getLocal("employees",LabelKeys.Employees_no_twitter_url_available,"No Twitter Url Available"), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(EmployeeActivity.this, Settings.getLocal("employees",LabelKeys.Employees_no_twitter_url_available,"No Twitter Url Available"), Toast.LENGTH_SHORT).show();
                    }
                });

                // Same flow as the Facebook handler, using the LinkedIn flag and account.
                IM_linked_in.setOnClickListener(view -> {
                    if (employee.getAttributes().getShowAccessKeys().getShowLinkedIn() != null && employee.getAttributes().getShowAccessKeys().getShowLinkedIn()
                            && employee.getAttributes().getContactLinkedInAccount() != null && !employee.getAttributes().getContactLinkedInAccount().isEmpty()) {
                        Uri uri = Uri.parse(employee.getAttributes().getContactLinkedInAccount());
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(EmployeeActivity.this,Settings.getLocal("employees",LabelKeys.Employees_no_linked_url_available,"No Linkedin Url Available") , Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(EmployeeActivity.this,Settings.getLocal("employees",LabelKeys.Employees_no_linked_url_available,"No Linkedin Url Available") , Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }


    @Override
    public int getContentLayout() {
        return 0;
    }

    @Override
    public BaseViewModel getViewModel() {
        return null;
    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        return null;
    }

    @Override
    public ErrorCallBack getErrorCallBack() {
        return null;
    }


    /**
     * Reads the text currently shown rather than the record. When the email row was hidden, the
     * text is empty and a tap does nothing.
     */
    @OnClick(R.id.txt_email_data)
    public void onClickEmail() {
        String sEmail = txt_email_data.getText().toString();
        if (sEmail.length() != 0) {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            // EXTRA_EMAIL must be a String array for mail apps to fill the recipient. The subject
            // is the app name and the body starts empty.
            emailIntent.setType("text/plain");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{sEmail});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            emailIntent.putExtra(Intent.EXTRA_TEXT, "");
            try {
                // The chooser lets the user pick among apps that accept a plain-text send. If
                // startActivity throws ActivityNotFoundException, a localized hint about setting
                // up an email account is shown instead.
                startActivity(Intent.createChooser(emailIntent, Settings.getLocal("employees",LabelKeys.Employees_send,"Send")));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(this, Settings.getLocal("employees",LabelKeys.Employees_sendemail,"Please, Make sure that at least there is one account for sending Emails is set up on this device"), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick(R.id.txt_mobile_data)
    public void onClickMobile() {
        String sMobileNo = txt_mobile_data.getText().toString();
        if (sMobileNo.length() != 0) {
            // ACTION_DIAL opens the dialer with the number prefilled but does not place the call,
            // so no call permission is needed. For example, "0100123" becomes "tel:0100123".
            Intent i = new Intent(Intent.ACTION_DIAL);
            i.setData(Uri.parse("tel:" + sMobileNo));
            this.startActivity(i);
        }
    }

    @OnClick(R.id.txt_land_data)
    public void onClickLand() {
        // onCreate never writes txt_land_data, so this dials whatever text the layout gives that
        // view. An empty text makes the tap do nothing.
        String sMobileNo = txt_land_data.getText().toString();
        if (sMobileNo.length() != 0) {
            Intent i = new Intent(Intent.ACTION_DIAL);
            i.setData(Uri.parse("tel:" + sMobileNo));
            this.startActivity(i);
        }
    }
}
