/*
 * Builds one expandable row per client visit for an adapter-backed list. getView inflates
 * item_crm_visit_temp only when no recycled view is given, caches the child views in a Holder
 * stored as the view's tag, then fills each labelled section when its field is non-null and
 * non-empty and hides it otherwise. The expanded or collapsed state is kept on each Datum through
 * setDropOpened and isDropOpened. The container tap and both arrow images change that flag and the
 * visibility together, so a later getView for the same position shows the same state. The list is
 * shared with the caller, so clear and the drop flags act on the caller's data.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Utils;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.meetings.ResponseClientVisitsModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilDate;

public class CRMVisitsAdapter extends BaseAdapter{
    /**
     * Instance initialiser, so the three appearance colours are read once, when the adapter is
     * built. getView picks one by position modulo 3, so rows 0, 1 and 2 get colours 1, 2 and 3 and
     * row 4 gets colors[1] again.
     */
    String [] colors = {Settings.getApperance().getMobileListColor1(),Settings.getApperance().getMobileListColor2(),Settings.getApperance().getMobileListColor3()};
    private Context context;
    List<ResponseClientVisitsModel.Datum> crmVisitsDatumList;
    Locale locale;
        /**
         * Keeps the caller's list reference without copying it. setDropOpened calls and clear
         * therefore change the same list the caller holds, and outside changes to it show up here
         * after notifyDataSetChanged.
         */
        public CRMVisitsAdapter(Context context, List<ResponseClientVisitsModel.Datum> crmVisitsResponse,Locale locale) {
        this.context = context;
        crmVisitsDatumList = crmVisitsResponse;
        this.locale = locale;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        final CRMVisitsAdapter.Holder holder;
        // A null convertView means no row can be reused, so the layout is inflated and every child
        // is looked up once. Lookups happen only in this branch. A view added to the layout must
        // also be found here and stored in a Holder field, or reused rows will hold null for it.
        if (convertView == null) {
            holder = new CRMVisitsAdapter.Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_crm_visit_temp, parent, false);
            holder.opportunitytext = convertView.findViewById(R.id.opportunnity_text);
            holder.visitNameText = convertView.findViewById(R.id.visit_name_text);
            holder.visit_date_text = convertView.findViewById(R.id.visit_date_text);
            holder.visit_time_text = convertView.findViewById(R.id.visit_time_text);
            holder.arrowDownImg = convertView.findViewById(R.id.arrow_down_img);
            holder.arrowUpImg = convertView.findViewById(R.id.arrow_up_img);
            holder.detailsLinear = convertView.findViewById(R.id.details_linear);
            holder.deleteLin = convertView.findViewById(R.id.delete_lin);
            holder.editLin = convertView.findViewById(R.id.edit_lin);
            holder.contactsLin = convertView.findViewById(R.id.contacts_lin);

//          Drop Down details linear elements
            holder.hidden_element = convertView.findViewById(R.id.hidden_element);
            holder.visit_check_in_date_text = convertView.findViewById(R.id.visit_check_in_date_text);
            holder.visit_check_out_date_text = convertView.findViewById(R.id.visit_check_out_date_text);
            holder.visit_activity_text = convertView.findViewById(R.id.visit_activity_text);
            holder.visit_product_service_text = convertView.findViewById(R.id.visit_product_service_text);
            holder.visit_product_service_group_text = convertView.findViewById(R.id.visit_product_service_group_text);
            holder.visit_sales_person_text = convertView.findViewById(R.id.visit_sales_person_text);
            holder.client_name_text = convertView.findViewById(R.id.client_name_text);
            holder.opportunity_name_ll = convertView.findViewById(R.id.opportunity_name_ll);
            holder.client_name_ll = convertView.findViewById(R.id.client_name_ll);
            holder.sales_person_ll = convertView.findViewById(R.id.sales_person_ll);
            holder.product_service_ll = convertView.findViewById(R.id.product_service_ll);
            holder.product_service_group_ll = convertView.findViewById(R.id.product_service_group_ll);
            holder.activity_ll = convertView.findViewById(R.id.activity_ll);
            holder.date_ll = convertView.findViewById(R.id.date_ll);
            holder.time_ll = convertView.findViewById(R.id.time_ll);
            holder.check_in_date_ll = convertView.findViewById(R.id.check_in_date_ll);
            holder.check_out_date_ll = convertView.findViewById(R.id.check_out_date_ll);
            holder.visit_notes_text = convertView.findViewById(R.id.visit_notes_text);
            holder.notes_ll = convertView.findViewById(R.id.notes_ll);
            holder.view_note_lin = convertView.findViewById(R.id.view_note_lin);
            holder.container_layout = convertView.findViewById(R.id.container_layout);

            // Storing the holder as the tag lets the else branch get the cached views back without
            // calling findViewById again.
            convertView.setTag(holder);
        } else {
            holder = (CRMVisitsAdapter.Holder) convertView.getTag();
        }

        // Listeners below are attached again on every bind. A recycled row's handlers therefore
        // always refer to the position now shown, not the one it was first built for.
        final ResponseClientVisitsModel.Datum item = crmVisitsDatumList.get(position);
        try {
            // Color.parseColor throws on a badly formed colour string. The catch lets the row
            // still render, keeping whatever background the view already had.
            holder.visitNameText.setBackgroundColor(Color.parseColor(colors[position%3]));
        }catch (Exception e) {
            e.printStackTrace();
        }

        // click on dropdown
        holder.container_layout.setOnClickListener(v -> {
            // Toggles the stored flag and then mirrors it into the arrows and detail panel.
            // Because the flag lives on the Datum, the open state survives scrolling and view
            // recycling.
            if (!crmVisitsDatumList.get(position).isDropOpened()) {
                crmVisitsDatumList.get(position).setDropOpened(true);
                holder.arrowDownImg.setVisibility(View.GONE);
                holder.arrowUpImg.setVisibility(View.VISIBLE);
                holder.detailsLinear.setVisibility(View.VISIBLE);
            } else {
                crmVisitsDatumList.get(position).setDropOpened(false);
                holder.arrowUpImg.setVisibility(View.GONE);
                holder.arrowDownImg.setVisibility(View.VISIBLE);
                holder.detailsLinear.setVisibility(View.GONE);
            }
        });


        // The arrow images set the state directly instead of toggling it: the down arrow always
        // opens the panel and the up arrow always closes it.
        holder.arrowDownImg.setOnClickListener(v -> {
            crmVisitsDatumList.get(position).setDropOpened(true);
            holder.arrowDownImg.setVisibility(View.GONE);
            holder.arrowUpImg.setVisibility(View.VISIBLE);
            holder.detailsLinear.setVisibility(View.VISIBLE);
        });

        holder.arrowUpImg.setOnClickListener(v -> {
            crmVisitsDatumList.get(position).setDropOpened(false);
            holder.arrowUpImg.setVisibility(View.GONE);
            holder.arrowDownImg.setVisibility(View.VISIBLE);
            holder.detailsLinear.setVisibility(View.GONE);
        });
        // opportunity sales person
        if (item.getAttributes().getSalesPerson() != null && !item.getAttributes().getSalesPerson().equals("") ) {
            // Each optional section below follows the same rule: shown with its text when the
            // value is non-null and non-empty, hidden otherwise. The hiding branch is needed
            // because a recycled row may still show the previous item's section.
            holder.sales_person_ll.setVisibility(View.VISIBLE);
            holder.visit_sales_person_text.setText(item.getAttributes().getSalesPerson());
        } else
            holder.sales_person_ll.setVisibility(View.GONE);

        // product
        if (item.getAttributes().getService() != null && !item.getAttributes().getService().toString().equals("")) {
            holder.product_service_ll.setVisibility(View.VISIBLE);
            holder.visit_product_service_text.setText(item.getAttributes().getService());
        } else
            holder.product_service_ll.setVisibility(View.GONE);

        // product service group
        if (item.getAttributes().getServiceGroup() != null && !item.getAttributes().getServiceGroup().toString().equals("")) {
            holder.product_service_group_ll.setVisibility(View.VISIBLE);
            holder.visit_product_service_group_text.setText(item.getAttributes().getServiceGroup());
        } else
            holder.product_service_group_ll.setVisibility(View.GONE);


        //opportunity name
        if (item.getAttributes().getOpportunity() != null && !item.getAttributes().getOpportunity().equals("")) {
            holder.opportunity_name_ll.setVisibility(View.VISIBLE);
            holder.opportunitytext.setText(item.getAttributes().getOpportunity());
        } else holder.opportunity_name_ll.setVisibility(View.GONE);

        // activity
        if (item.getAttributes().getActivity() != null && !item.getAttributes().getActivity().equals("")) {
            holder.activity_ll.setVisibility(View.VISIBLE);
            holder.visit_activity_text.setText(item.getAttributes().getActivity());
        } else
            holder.activity_ll.setVisibility(View.GONE);

        // visit notes
        if (item.getAttributes().getNotes() != null && !item.getAttributes().getNotes().equals("")) {
            holder.notes_ll.setVisibility(View.VISIBLE);
            holder.visit_notes_text.setText(item.getAttributes().getNotes());
        } else
            holder.notes_ll.setVisibility(View.GONE);

        // start date and time in device format
        if (item.getAttributes().getVisitDate().getStartDate() != null && !item.getAttributes().getVisitDate().getStartDate().equals("")) {
            // date_ll and time_ll are set to GONE whether or not a start date exists.
            holder.date_ll.setVisibility(View.GONE);
            holder.time_ll.setVisibility(View.GONE);
            try {
                // Only the part before "T" is parsed, with an English-locale yyyy-MM-dd pattern,
                // so reading the server value does not depend on the device language. The result
                // is then printed with the adapter's locale as a weekday, month, day and year,
                // followed by the time text from Utils three spaces after it.
                SimpleDateFormat starDateFormatServer = new SimpleDateFormat("yyyy-MM-dd", new Locale("en"));
                Date parsedStartDate = starDateFormatServer.parse(item.getAttributes().getVisitDate().getStartDate().toString().split("T")[0]);
                SimpleDateFormat starDateFormat = new SimpleDateFormat("EEE MMM dd, yyyy",locale);
                String startDate = starDateFormat.format(parsedStartDate);
                holder.visit_date_text.setText(String.format("%s   %s", startDate, new Utils().DateServerFormatToTimeVisable(item.getAttributes().getVisitDate().getStartDate().toString())));
                holder.visit_time_text.setText(new Utils().DateServerFormatToTimeVisable(item.getAttributes().getVisitDate().getStartDate().toString()));
                // The coloured header shows the start date and time formatted by UtilDate for the
                // device, separated by three spaces.
                holder.visitNameText.setText(String.format("%s   %s", new UtilDate().getDateInDeviceFormat(item.getAttributes().getVisitDate().getStartDate()), new UtilDate().getTimeInDeviceFormat(item.getAttributes().getVisitDate().getStartDate())));

            } catch (ParseException e) {
                // Only a ParseException from the split-and-parse step lands here, and the raw
                // server string is shown instead. Any other exception from the formatting helpers
                // is not caught and leaves getView.
                e.printStackTrace();
                holder.visit_date_text.setText(item.getAttributes().getVisitDate().getStartDate().toString());
                holder.visit_time_text.setText(item.getAttributes().getVisitDate().getStartDate().toString());

            }
        } else {
            holder.date_ll.setVisibility(View.GONE);
            holder.time_ll.setVisibility(View.GONE);
        }


        // visit date check in
        if (item.getAttributes().getVisitDate().getStartDate() != null && !item.getAttributes().getVisitDate().getStartDate().equals("")) {
            holder.check_in_date_ll.setVisibility(View.VISIBLE);
            try {
                // A formatting failure of any kind falls back to showing the raw start value as
                // check-in text.
                holder.visit_check_in_date_text.setText(new UtilDate().getDateInDeviceFormat(item.getAttributes().getVisitDate().getStartDate()));
            } catch (Exception e) {
                e.printStackTrace();
                holder.visit_check_in_date_text.setText(item.getAttributes().getVisitDate().getStartDate());
            }
        } else
            holder.check_in_date_ll.setVisibility(View.GONE);

        // visit date check out
        if (item.getAttributes().getVisitDate().getEndDate() != null && !item.getAttributes().getVisitDate().getEndDate().equals("")) {
            holder.check_out_date_ll.setVisibility(View.VISIBLE);
            try {
                // Same fallback for check-out: the raw end value is shown if device formatting
                // throws.
                holder.visit_check_out_date_text.setText(new UtilDate().getDateInDeviceFormat(item.getAttributes().getVisitDate().getEndDate()));
            } catch (Exception e) {
                e.printStackTrace();
                holder.visit_check_out_date_text.setText(item.getAttributes().getVisitDate().getEndDate());
            }
        } else
            holder.check_out_date_ll.setVisibility(View.GONE);

        // Applies the stored open state to this row. A recycled view could otherwise keep the
        // visibility left by the item it showed before.
        if (item.isDropOpened()) {
            holder.arrowDownImg.setVisibility(View.GONE);
            holder.arrowUpImg.setVisibility(View.VISIBLE);
            holder.detailsLinear.setVisibility(View.VISIBLE);
        } else {
            holder.arrowUpImg.setVisibility(View.GONE);
            holder.arrowDownImg.setVisibility(View.VISIBLE);
            holder.detailsLinear.setVisibility(View.GONE);
        }

        if (item.isFinalElement()) {
            // Only items flagged as final show hidden_element. The else branch clears it on reused
            // rows.
            holder.hidden_element.setVisibility(View.VISIBLE);
        } else {
            holder.hidden_element.setVisibility(View.GONE);
        }

        // client name
        if (item.getAttributes().getClientName() != null && !item.getAttributes().getClientName().equals("")) {
            holder.client_name_ll.setVisibility(View.VISIBLE);
            holder.client_name_text.setText(item.getAttributes().getClientName());
        } else holder.client_name_ll.setVisibility(View.GONE);


        // delete lin showing but not enabled
        holder.deleteLin.setAlpha((float) 0.3);
        // Edit and delete are drawn at 0.3 alpha and, further down, disabled. contactsLin keeps
        // full alpha and stays enabled.
        holder.editLin.setAlpha((float) 0.3);

        if (item.getAttributes().getNotes() != null && !item.getAttributes().getNotes().equals("")) {
            // The notes action is shown at full alpha and enabled only when notes exist. Otherwise
            // it is dimmed and disabled, matching the visibility of the notes section.
            holder.notes_ll.setVisibility(View.VISIBLE);
            holder.view_note_lin.setAlpha((float) 1);
            holder.view_note_lin.setEnabled(true);
        } else {
            holder.notes_ll.setVisibility(View.GONE);
            holder.view_note_lin.setAlpha((float) 0.3);
            holder.view_note_lin.setEnabled(false);
        }

        // delete lin showing but not enabled
        holder.deleteLin.setEnabled(false);
        holder.editLin.setEnabled(false);

        // Edit, delete and contacts all answer a click with the same "Coming Soon" toast.
        holder.deleteLin.setOnClickListener(v -> Toast.makeText(context, "Coming Soon", Toast.LENGTH_SHORT).show());

        holder.editLin.setOnClickListener(v -> Toast.makeText(context, "Coming Soon", Toast.LENGTH_SHORT).show());

        holder.contactsLin.setOnClickListener(v -> Toast.makeText(context, "Coming Soon", Toast.LENGTH_SHORT).show());

        // The dialog title and button text come from localised labels with English fallbacks. The
        // message is the notes of the item captured at this bind, and Dismiss simply closes the
        // dialog.
        holder.view_note_lin.setOnClickListener(v -> {
            AlertDialog.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder = new AlertDialog.Builder(context);
            } else {
                builder = new AlertDialog.Builder(context);
            }
            builder.setTitle(Settings.getLocal(LabelKeys.meeting_notes,"Meeting Notes"))
                    .setMessage(item.getAttributes().getNotes())
                    .setPositiveButton(Settings.getLocal(LabelKeys.dismiss,"Dismiss"), (dialog, which) -> dialog.dismiss())
                    .show();
        });


        return convertView;
    }

    public int getCount() {
        // Returns the list size, so an empty list gives 0 rows.
        if (crmVisitsDatumList.size() > 0)
            return crmVisitsDatumList.size();
        else
            return 0;
    }

    public ResponseClientVisitsModel.Datum getItem(int position) {
        return crmVisitsDatumList.get(position);
    }

    public void clear() {
        // Empties the caller's shared list and then tells the list view to redraw, which leaves no
        // rows.
        crmVisitsDatumList.clear();
        this.notifyDataSetChanged();
    }

    public void initiateCall(String telephoneNumber) {
        // An empty number does nothing. Otherwise ACTION_DIAL opens the dialer with the number
        // filled in through a tel: URI, without placing the call.
        if (telephoneNumber.length() > 0) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + telephoneNumber));
            context.startActivity(intent);
        }
    }
    public long getItemId(int i) {
        // The position doubles as the row id, so ids are not stable across changes to the list.
        return i;
    }

    /**
     * Child views looked up once per inflated row and reused through the view tag.
     */
    public static class Holder {
        TextView visitNameText;
        ImageView arrowDownImg;
        ImageView arrowUpImg;
        TextView opportunitytext;
        LinearLayout detailsLinear;
        LinearLayout contactsLin;
        LinearLayout deleteLin;
        LinearLayout editLin;

        View hidden_element;
        TextView client_name_text;
        TextView visit_date_text;
        TextView visit_check_in_date_text;
        TextView visit_check_out_date_text;
        TextView visit_time_text;
        TextView visit_activity_text;
        TextView visit_product_service_group_text;
        TextView visit_product_service_text;
        TextView visit_sales_person_text;
        TextView visit_notes_text;

        LinearLayout client_name_ll;
        LinearLayout date_ll;
        LinearLayout check_in_date_ll;
        LinearLayout check_out_date_ll;
        LinearLayout time_ll;
        LinearLayout activity_ll;
        LinearLayout product_service_group_ll;
        LinearLayout product_service_ll;
        LinearLayout sales_person_ll;
        LinearLayout opportunity_name_ll;
        LinearLayout notes_ll;
        LinearLayout view_note_lin;
        ConstraintLayout container_layout;
    }
}
