/*
 * Fills a RecyclerView with employees; each row shows name, avatar, job, branch, presence status
 * and five contact actions. onCreateViewHolder picks one of two row layouts by the adapter's mode
 * for view type 1, or a loading row for any other type. onBindViewHolder fills localised labels,
 * tints the action icons from access flags and contact data, and sets click listeners that open
 * the dialer, SMS, an email chooser, the notification screen or the profile. When mode is not 1,
 * an arrow expands a row's actions; expanded employees are remembered in a map keyed by id, so
 * recycled rows show the right state. The context captured when a holder is created serves later
 * clicks.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Employees.Adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.Employees.UI.EmployeeActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseRecyclerViewAdapter;
import telvoto.purplebureau_hr_system_android_frontend.base.PurpleOneClickListener;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.send_notifications.SendNotificationActivity;
import telvoto.purplebureau_hr_system_android_frontend.models.employees.listing.EmployeesListingResponse;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilString;

public class EmployeesAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder,
        EmployeesListingResponse.EmployeesResponseData> {
    /**
     * Taken from the parent in onCreateViewHolder and null until the first holder exists; every
     * click action and colour lookup uses it.
     */
    Context context;
    /**
     * 1 selects employee_item_1 and tints active icons with the configured header colour; any
     * other value selects employee_item_2, fixed colours and the expandable arrow.
     */
    int mode;
    /**
     * Employees whose action area is expanded, keyed by employee id; two rows with the same id
     * share one state. Only used when mode is not 1.
     */
    private HashMap<String,
            EmployeesListingResponse.EmployeesResponseData> selectedEmployeesMap;

    /**
     * The list goes to the base adapter; the methods below read it through items, indexed by
     * adapter position.
     */
    public EmployeesAdapter(ArrayList<EmployeesListingResponse.EmployeesResponseData> items,
                            int mode) {
        super(items);
        this.mode = mode;
        selectedEmployeesMap = new HashMap<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Saved for the click handlers and colour lookups, which run after creation.
        context = parent.getContext();
        // View type 1 is an employee row; any other type gets the loading row, which
        // onBindViewHolder leaves untouched.
        if (viewType == 1) {
            if (mode == 1) {
                return new ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.employee_item_1, parent, false));
            } else {
                return new ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.employee_item_2, parent, false));
            }
        } else {
            return new ProgressHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.loading_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The loading row is not bound. Without this, the cast below would fail on the loading
        // row.
        if (!(holder instanceof ViewHolder)) {
            return;
        }
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.TV_user_name.setText(items.get(position)
                .getAttributes().getFullName());
        // A shown avatar is loaded from its mobile URL, with the anon drawable while loading and
        // on error; otherwise anon is set directly, so a recycled row never keeps the previous
        // employee's picture.
        if (items.get(position).getAttributes().getShowAccessKeys().getShowAvatar()) {
            Settings.getInstance(context).load(items.get(position)
                    .getAttributes().getAvatarMobile())
                    .placeholder(R.drawable.anon)
                    .error(R.drawable.anon)
                    .into(viewHolder.user_image);
        } else {
            viewHolder.user_image.setImageResource(R.drawable.anon);
        }
        // Each label comes from Settings.getLocal in the employees group, with the English text as
        // the fallback.
        viewHolder.tv_landline.setText(Settings
                .getLocal("employees", LabelKeys.Employees_landline, "Landline"));
        viewHolder.tv_mobile.setText(Settings
                .getLocal("employees", LabelKeys.Employees_mobile, "Mobile"));
        viewHolder.tv_sms.setText(Settings
                .getLocal("employees", LabelKeys.Employees_sms, "SMS"));
        viewHolder.tv_notification.setText(Settings
                .getLocal("employees", LabelKeys.Employees_notify, "Notify"));
        viewHolder.tv_email.setText(Settings
                .getLocal("employees", LabelKeys.Employees_mail, "Email"));
        viewHolder.TV_user_job.setText(Settings
                .getLocal("employees", LabelKeys.Employees_no_job_assigned,
                        "No Job Assign"));
        viewHolder.TV_user_job.setText(items.get(position).getAttributes().getJobJob());
        viewHolder.TV_branch.setText(items.get(position).getAttributes().getJobBranch());
        // A sign-in/out record with isOut false shows Present in green; a null record or isOut
        // true shows Absent in red. The colour is set in both branches because holders are reused.
        if (items.get(position).getAttributes().getLastSignInOut() != null
                && !items.get(position).getAttributes().getLastSignInOut().getIsOut()) {
            viewHolder.TV_employee_status.setText(Settings
                    .getLocal("employees", LabelKeys.Employees_present, "Present"));
            viewHolder.TV_employee_status.setTextColor(context
                    .getResources().getColor(R.color.green));
        } else {
            viewHolder.TV_employee_status.setText(Settings
                    .getLocal("employees", LabelKeys.Employees_absent, "Absent"));
            viewHolder.TV_employee_status.setTextColor(context
                    .getResources().getColor(R.color.red));
        }
        // Expanded state is reapplied on every bind, since a recycled holder may still show
        // another employee's open actions.
        if (mode != 1) {
            checkIfSelected(items.get(position), viewHolder.lin_icons, viewHolder.IM_arrow);
            viewHolder.IM_arrow.setOnClickListener(view -> {
                onArrowClickListener(items.get(position), viewHolder.lin_icons, viewHolder.IM_arrow);
            });
        }
        fillColorOfIcons(viewHolder, position);
        setListener(viewHolder, items.get(position));
    }

    /**
     * A row is shown expanded exactly when its employee's id is in the map.
     */
    private void checkIfSelected(EmployeesListingResponse.EmployeesResponseData employee,
                                 LinearLayout actions, ImageView arrow) {
        EmployeesListingResponse.EmployeesResponseData item = selectedEmployeesMap
                .get(employee.getId());
        boolean flag = item != null;
        toggleActionsLayout(flag, actions, arrow);
    }

    /**
     * Toggles the employee's map entry: the first tap adds the id and opens the actions with the
     * arrow at 180°, the next tap removes it and closes them.
     */
    private void onArrowClickListener(EmployeesListingResponse.EmployeesResponseData employee,
                                      LinearLayout actions, ImageView arrow) {
        EmployeesListingResponse.EmployeesResponseData item = selectedEmployeesMap
                .get(employee.getId());
        if (item == null) {
            selectedEmployeesMap.put(employee.getId(), employee);
            toggleActionsLayout(true, actions, arrow);
        } else {
            selectedEmployeesMap.remove(employee.getId());
            toggleActionsLayout(false, actions, arrow);
        }
    }

    /**
     * GONE hides the actions without keeping their space; rotation goes back to 0 so the arrow
     * matches the collapsed state.
     */
    private void toggleActionsLayout(boolean flag, LinearLayout actions, ImageView arrow) {
        if (flag) {
            actions.setVisibility(View.VISIBLE);
            arrow.setRotation(180f);
        } else {
            actions.setVisibility(View.GONE);
            arrow.setRotation(0f);
        }
    }

    /**
     * Each icon gets its active colour only when its access flag is set and, for email and mobile,
     * the value is non-empty; otherwise it is grey #CCCCCC. Landline and notification tints depend
     * on their flags alone.
     */
    private void fillColorOfIcons(ViewHolder viewHolder, int position) {
        if (items.get(position).getAttributes().getShowAccessKeys().getShowContactWorkEmail()
                && !UtilString.isNullOrEmpty(items.get(position).getAttributes().getContactWorkEmail())) {
            // In mode 1 the active colour is the appearance's mobile header colour;
            // Color.parseColor throws IllegalArgumentException if that string is not a valid
            // colour.
            int emailColor = (mode != 1) ? Color.parseColor("#006890") : Color
                    .parseColor(Settings.getApperance().getMobileHeaderColor());
            viewHolder.IM_email.setColorFilter(emailColor);
        } else {
            viewHolder.IM_email.setColorFilter(Color.parseColor("#CCCCCC"));
        }
        if (items.get(position).getAttributes().getShowAccessKeys().getShowContactWorkPhone()) {
            int landLineColor = (mode != 1) ? Color.parseColor("#20b3dc") : Color
                    .parseColor(Settings.getApperance().getMobileHeaderColor());
            viewHolder.IM_landline.setColorFilter(landLineColor);
        } else {
            viewHolder.IM_landline.setColorFilter(Color.parseColor("#CCCCCC"));
        }
        if (items.get(position).getAttributes().getShowAccessKeys().getShowMyNotification()) {
            int notifColor = (mode != 1) ? Color.parseColor("#20b3dc") : Color
                    .parseColor(Settings.getApperance().getMobileHeaderColor());
            viewHolder.IM_notification.setColorFilter(notifColor);
        } else {
            viewHolder.IM_notification.setColorFilter(Color.parseColor("#CCCCCC"));
        }
        // SMS and mobile both use the work mobile number, so they are enabled or greyed together.
        if (items.get(position).getAttributes().getShowAccessKeys().getShowContactWorkMobile()
                && !UtilString.isNullOrEmpty(items.get(position).getAttributes().getContactWorkMobile())) {
            int mobileColor = (mode != 1) ? Color.parseColor("#53a17c") : Color
                    .parseColor(Settings.getApperance().getMobileHeaderColor());
            int smsColor = (mode != 1) ? Color.parseColor("#83549d") : Color
                    .parseColor(Settings.getApperance().getMobileHeaderColor());
            viewHolder.IM_mobile.setColorFilter(mobileColor);
            viewHolder.IM_sms.setColorFilter(smsColor);
        } else {
            viewHolder.IM_mobile.setColorFilter(Color.parseColor("#CCCCCC"));
            viewHolder.IM_sms.setColorFilter(Color.parseColor("#CCCCCC"));
        }
    }


    /**
     * Listeners are set anew on every bind, so a recycled row's clicks act on the employee it now
     * shows.
     */
    void setListener(ViewHolder viewHolder,
                     EmployeesListingResponse.EmployeesResponseData employee) {
        viewHolder.LN_mobile.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View v) {
                callMobileAction(employee);
            }
        });
        viewHolder.LN_sms.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View v) {
                smsAction(employee);
            }
        });
        viewHolder.LN_email.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View v) {
                emailAction(employee);
            }
        });
        viewHolder.LN_notification.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View v) {
                notificationAction(employee);
            }
        });
        viewHolder.LN_landline.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View v) {
                callLandLineAction(employee);
            }
        });
        viewHolder.itemView.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View v) {
                goToEmployeeProfile(employee);
            }
        });
    }

    /**
     * Needs both the access flag and a non-empty work phone. ACTION_DIAL only opens the dialer
     * with the number filled in; otherwise a toast says the number is missing.
     */
    private void callLandLineAction(EmployeesListingResponse.EmployeesResponseData employee) {
        if (employee.getAttributes().getShowAccessKeys().getShowContactWorkPhone()
                && !UtilString.isNullOrEmpty(employee.getAttributes().getContactWorkPhone())) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + employee.getAttributes().getContactWorkPhone()));
            context.startActivity(intent);
        } else {
            String msg = getNoDataMsg(employee.getAttributes().getFullName(), Settings
                    .getLocal("employees", LabelKeys.Employees_landline, "Landline"));
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same checks as the SMS action: the mobile access flag and a non-empty work mobile number.
     */
    private void callMobileAction(EmployeesListingResponse.EmployeesResponseData employee) {
        if (employee.getAttributes().getShowAccessKeys().getShowContactWorkMobile()
                && !UtilString.isNullOrEmpty(employee.getAttributes().getContactWorkMobile())) {
            Intent sendIntent = new Intent(Intent.ACTION_DIAL);
            sendIntent.setData(Uri.parse("tel:" + employee.getAttributes().getContactWorkMobile()));
            context.startActivity(sendIntent);
        } else {
            String msg = getNoDataMsg(employee.getAttributes().getFullName(),
                    Settings.getLocal("employees", LabelKeys.Employees_mobile, "Mobile"));
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Opens the messaging app addressed to the work mobile number with an empty body, under the
     * same checks as a mobile call.
     */
    private void smsAction(EmployeesListingResponse.EmployeesResponseData employee) {
        if (employee.getAttributes().getShowAccessKeys().getShowContactWorkMobile()
                && !UtilString.isNullOrEmpty(employee.getAttributes().getContactWorkMobile())) {
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.setData(Uri.parse("sms:" + employee.getAttributes().getContactWorkMobile()));
            sendIntent.putExtra("sms_body", "");
            context.startActivity(sendIntent);
        } else {
            String msg = getNoDataMsg(employee.getAttributes().getFullName(),
                    Settings.getLocal("employees", LabelKeys.Employees_mobile, "Mobile"));
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Without the notification flag the tap does nothing, with no toast. The id is sent as a
     * one-element array, and noti is the string "true", not a boolean.
     */
    private void notificationAction(EmployeesListingResponse.EmployeesResponseData employee) {
        if (employee.getAttributes().getShowAccessKeys().getShowMyNotification()) {
            Intent intent = new Intent(context, SendNotificationActivity.class);
            intent.putExtra("empId", new String[]{employee.getId()});
            intent.putExtra("empName", employee.getAttributes().getFullName());
            intent.putExtra("noti", "true");
            context.startActivity(intent);
        }
    }

    /**
     * Sends a plain-text email to the work address with the app name as subject through a chooser.
     * If no app can handle it, ActivityNotFoundException is caught and a toast asks for an email
     * account.
     */
    private void emailAction(EmployeesListingResponse.EmployeesResponseData employee) {
        if (employee.getAttributes().getShowAccessKeys().getShowContactWorkEmail()
                && !UtilString.isNullOrEmpty(employee.getAttributes().getContactWorkEmail())) {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("text/plain");
            emailIntent.putExtra(Intent.EXTRA_EMAIL,
                    new String[]{employee.getAttributes().getContactWorkEmail()});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
            emailIntent.putExtra(Intent.EXTRA_TEXT, "");
            try {
                context.startActivity(Intent
                        .createChooser(emailIntent, Settings.getLocal("employees",
                                LabelKeys.Employees_send, "Send")));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(context, Settings
                        .getLocal("employees", LabelKeys.Employees_sendemail,
                                "Please, Make sure that at least there is one account " +
                                        "for sending Emails is set up on this device")
                        , Toast.LENGTH_SHORT).show();
            }
        } else {
            String msg = getNoDataMsg(employee.getAttributes().getFullName(), "Email");
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the profile screen, passing the whole employee object under ARG_EMPLOYEE.
     */
    private void goToEmployeeProfile(EmployeesListingResponse.EmployeesResponseData employee) {
        Intent intent = new Intent(context, EmployeeActivity.class);
        intent.putExtra(EmployeeActivity.ARG_EMPLOYEE, employee);
        context.startActivity(intent);
    }

    /**
     * Localised no-access text, with the English sentence as the fallback.
     */
    private String getNoAccessMsg() {
        return Settings.getLocal("employees", LabelKeys.Employees_whoops,
                "You do not have access to this feature, please contact your administrator");
    }

    /**
     * Builds the missing-contact toast from two localised parts; with the fallbacks, user name
     * "Sam" and feature "Mobile" give "Whoops, Sam did not enter his \ Her Mobile ." (the Java
     * "\\" is one backslash).
     */
    private String getNoDataMsg(String userName, String feature) {
        return Settings.getLocal("employees", LabelKeys.Employees_whoops,
                "Whoops") +
                ", " + userName + " " + Settings
                .getLocal("employees", LabelKeys.Employees_did_not_enter_his_her,
                        "did not enter his \\ Her") + " " + feature + " .";
    }

    /**
     * Row holder whose fields ButterKnife fills from the row view; IM_arrow and lin_icons are
     * nullable so binding still succeeds in a layout without them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_landline)
        public TextView tv_landline;
        @BindView(R.id.tv_mobile)
        public TextView tv_mobile;
        @BindView(R.id.tv_sms)
        public TextView tv_sms;
        @BindView(R.id.tv_notification)
        public TextView tv_notification;
        @BindView(R.id.tv_email)
        public TextView tv_email;
        @BindView(R.id.IM_user)
        public ImageView user_image;
        @BindView(purple.purplebureau_hr_system_android_frontend.R.id.TV_user_name)
        public TextView TV_user_name;

        @BindView(R.id.TV_user_job)
        public TextView TV_user_job;
        @BindView(R.id.TV_employee_status)
        TextView TV_employee_status;
        @BindView(R.id.TV_branch)
        TextView TV_branch;

        @BindView(R.id.LN_email)
        LinearLayout LN_email;
        @BindView(R.id.LN_notification)
        LinearLayout LN_notification;
        @BindView(R.id.LN_sms)
        LinearLayout LN_sms;
        @BindView(R.id.LN_mobile)
        LinearLayout LN_mobile;
        @BindView(R.id.LN_landline)
        LinearLayout LN_landline;
        @Nullable
        @BindView(R.id.IM_arrow)
        ImageView IM_arrow;
        @Nullable
        @BindView(R.id.lin_icons)
        LinearLayout lin_icons;
        @BindView(R.id.IM_email)
        ImageView IM_email;
        @BindView(R.id.IM_notification)
        ImageView IM_notification;
        @BindView(R.id.IM_sms)
        ImageView IM_sms;
        @BindView(R.id.IM_landline)
        ImageView IM_landline;
        @BindView(R.id.IM_mobile)
        ImageView IM_mobile;


        public ViewHolder(View itemView) {
            super(itemView);
            // Must run in the constructor, since onBindViewHolder uses the fields right away; a
            // missing required view throws here.
            ButterKnife.bind(this, itemView);
        }
    }
}
