/*
 * Binds a list of CRM opportunity records to collapsible list rows, reusing row views through a
 * Holder stored in each view's tag. For each row, getView fills in client, name, stage, close date
 * and value, and restores the expanded or collapsed state from the record's wasOpened flag. It
 * also wires the actions: view and edit open CRMOpportunityDetailsActivity, meetings opens
 * CRMClientVisitsActivity, and delete asks for confirmation before handing the id and position to
 * the presenter. The adapter holds the caller's list by reference, so clear() and the presenter
 * act on the same data.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import telvoto.purplebureau_hr_system_android_frontend.CRM.clientsView.CRMClientVisitsActivity;
import telvoto.purplebureau_hr_system_android_frontend.CRM.opportunityView.CRMOpportunitiesPresenter;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.CRMOpportunityDetailsActivity;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.ResponseCRMOpportunitiesModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilDate;

/**
 * Rows cycle through three appearance colours and show localized labels from Settings.
 */
public class CRMOpportunitiesAdapter extends BaseAdapter {
    private Context context;
    Locale locale;
    List<ResponseCRMOpportunitiesModel.Datum> opportunityDataModels;
    CRMOpportunitiesPresenter crmOpportunitiesPresenter;
    /**
     * Read once, when the adapter is built, so later appearance changes do not reach it.
     */
    String[] colors = {Settings.getApperance().getMobileListColor1(),Settings.getApperance().getMobileListColor2(),Settings.getApperance().getMobileListColor3()};
    /**
     * Keeps the given list itself rather than a copy, so outside changes to it show after
     * notifyDataSetChanged.
     */
    public CRMOpportunitiesAdapter(Context context, List<ResponseCRMOpportunitiesModel.Datum> opportunityDataModels, CRMOpportunitiesPresenter crmOpportunitiesPresenter, Locale locale) {
        this.context = context;
        this.opportunityDataModels = opportunityDataModels;
        this.crmOpportunitiesPresenter = crmOpportunitiesPresenter;
        this.locale=locale;
    }

    @Override
    public int getCount() {
        // Returns the list size, which is 0 for an empty list.
        if (opportunityDataModels.size() > 0) {
            return opportunityDataModels.size();
        }
        return 0;
    }

    @Override
    public ResponseCRMOpportunitiesModel.Datum getItem(int position) {
        return opportunityDataModels.get(position);
    }

    /**
     * Empties the shared list in place, so the caller's list is emptied too, then redraws the
     * now-empty view.
     */
    public void clear() {
        opportunityDataModels.clear();
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids are not stable across inserts or removals.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Inflates and looks up views only for a fresh row; a recycled row reuses the Holder saved
        // in its tag.
        if (convertView == null) {
            holder = new Holder();
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_crm_opportunity, parent, false);
            holder.clientNameText = (TextView) convertView.findViewById(R.id.client_name_text);
            holder.opportunity_name_text = (TextView) convertView.findViewById(R.id.opportunity_name_text);
            holder.estimated_value_text = (TextView) convertView.findViewById(R.id.estimated_value_text);
            holder.opportunity_stage_text = (TextView) convertView.findViewById(R.id.opportunity_stage_text);
            holder.estimated_close_date_text = (TextView) convertView.findViewById(R.id.estimated_close_date_text);

            holder.arrowDownImg = (ImageView) convertView.findViewById(R.id.arrow_down_img);
            holder.arrowUpImg = (ImageView) convertView.findViewById(R.id.arrow_up_img);
            holder.detailsLinear = (LinearLayout) convertView.findViewById(R.id.details_linear);


            holder.opportunity_name = (TextView) convertView.findViewById(R.id.opportunity_name);
            holder.estimated_value = (TextView) convertView.findViewById(R.id.estimated_value);
            holder.opportunity_stage = (TextView) convertView.findViewById(R.id.opportunity_stage);
            holder.estimated_close_date = (TextView) convertView.findViewById(R.id.estimated_close_date);
            holder.view = (TextView) convertView.findViewById(R.id.view);
            holder.meetings = (TextView) convertView.findViewById(R.id.meetings);
            holder.edit = (TextView) convertView.findViewById(R.id.edit);
            holder.delete = (TextView) convertView.findViewById(R.id.delete);

            // Static labels are the same on every row, so they are set once at inflation and not
            // on rebind.
            holder.opportunity_name.setText(Settings.getLocal("crm",LabelKeys.crm_opportunity_name,"Opportunity Name"));
            holder.estimated_value.setText(Settings.getLocal("crm",LabelKeys.crm_estimated_value,"Estimated Value"));
            holder.opportunity_stage.setText(Settings.getLocal("crm",LabelKeys.crm_opportunity_stage,"Opportunity Stage"));
            holder.estimated_close_date.setText(Settings.getLocal("crm",LabelKeys.crm_estimated_close_date,"Estimated Close Date"));
            holder.view.setText(Settings.getLocal("crm",LabelKeys.crm_view,"View"));
            holder.meetings.setText(Settings.getLocal("crm",LabelKeys.crm_meetings,"Meetings"));
            holder.edit.setText(Settings.getLocal("crm",LabelKeys.crm_edit,"Edit"));
            holder.delete.setText(Settings.getLocal("crm",LabelKeys.crm_delete,"Delete"));

            holder.view_lin = convertView.findViewById(R.id.view_lin);
            holder.meetings_lin = convertView.findViewById(R.id.meetings_lin);
            holder.editLin = convertView.findViewById(R.id.edit_lin);
            holder.delete_lin = convertView.findViewById(R.id.delete_lin);

            holder.hidden_element = convertView.findViewById(R.id.hidden_element);

            // The tag lets a recycled view skip every findViewById call.
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        ResponseCRMOpportunitiesModel.Datum datum = opportunityDataModels.get(position);

        try {
            // Picks the colour by position modulo 3, so position 4 gets index 1, the second
            // colour. If the colour string cannot be parsed, the exception is logged and the
            // background stays as it was.
            holder.clientNameText.setBackgroundColor(Color.parseColor(colors[position%3]));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // holder is assigned in both branches and so is not effectively final; the lambdas need
        // this final copy.
        final Holder finalHolder = holder;
        // Expanding records wasOpened on the model, so the row is open again when it is rebound
        // after scrolling.
        holder.arrowDownImg.setOnClickListener(v -> {
            finalHolder.arrowDownImg.setVisibility(View.GONE);
            finalHolder.arrowUpImg.setVisibility(View.VISIBLE);
            finalHolder.detailsLinear.setVisibility(View.VISIBLE);
            opportunityDataModels.get(position).setWasOpened(true);
        });
        holder.arrowUpImg.setOnClickListener(v -> {
            finalHolder.arrowUpImg.setVisibility(View.GONE);
            finalHolder.arrowDownImg.setVisibility(View.VISIBLE);
            finalHolder.detailsLinear.setVisibility(View.GONE);
            opportunityDataModels.get(position).setWasOpened(false);
        });

        if (opportunityDataModels.get(position).isWasOpened()) {
            holder.arrowUpImg.setVisibility(View.GONE);
            holder.arrowDownImg.setVisibility(View.VISIBLE);
            holder.detailsLinear.setVisibility(View.GONE);
        } else {
            holder.arrowUpImg.setVisibility(View.GONE);
            holder.arrowDownImg.setVisibility(View.VISIBLE);
            holder.detailsLinear.setVisibility(View.GONE);
        }

        // Listeners are replaced on every bind so they capture this row's datum and position, not
        // those of the recycled view's earlier item.
        holder.meetings_lin.setOnClickListener(v ->{
            Intent intent = new Intent(context, CRMClientVisitsActivity.class);
            intent.putExtra("opportunityDataModel", 1);
            // The id is sent as an Integer here, while view and edit send it as a String under the
            // same key.
            intent.putExtra("id", Integer.valueOf(datum.getId()));
            context.startActivity(intent);
        });

        // Each text is set from its value, or cleared when the value is null, so a reused row does
        // not keep the previous row's text. getClientName() and getOpportunityStage() must themselves be
        // non-null, because they are dereferenced.
        if(datum.getAttributes().getOpportunityName() != null){
            holder.opportunity_name_text.setText(datum.getAttributes().getOpportunityName());
        } else {
            holder.opportunity_name_text.setText("");
        }if(datum.getAttributes().getClientName().getClientName() != null){
            holder.clientNameText.setText(datum.getAttributes().getClientName().getClientName());
        } else {
            holder.clientNameText.setText("");
        }
        if(datum.getAttributes().getOpportunityStage().getOpportunityStageName() != null){
            holder.opportunity_stage_text.setText(datum.getAttributes().getOpportunityStage().getOpportunityStageName());
        } else {
            holder.opportunity_stage_text.setText("");
        }
        // The model's flag, not the view's current visibility, decides the expanded state, so a
        // recycled view cannot show another row's state.
        if (datum.isWasOpened()) {
            holder.arrowDownImg.setVisibility(View.GONE);
            holder.arrowUpImg.setVisibility(View.VISIBLE);
            holder.detailsLinear.setVisibility(View.VISIBLE);
        } else {
            holder.arrowUpImg.setVisibility(View.GONE);
            holder.arrowDownImg.setVisibility(View.VISIBLE);
            holder.detailsLinear.setVisibility(View.GONE);
        }

        // Only an item flagged as final shows the extra element; every other row hides it, which
        // resets recycled views.
        if (datum.isFinalElement()) {
            holder.hidden_element.setVisibility(View.VISIBLE);
        } else {
            holder.hidden_element.setVisibility(View.GONE);
        }

        // Delete is drawn at 30% opacity and disabled on every bind.
        holder.delete_lin.setAlpha(0.3f);
        holder.delete_lin.setEnabled(false);

        // Uses a fixed English locale so digit parsing does not depend on the device locale.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", new Locale("en"));

        String estimatedDate = "";
        if(datum.getAttributes().getEstimatedCloseDate() != null){
            // Keeps at most the first ten characters, the yyyy-MM-dd part; a value such as
            // yyyy-MM-ddTHH:mm:ss is cut to its date, and shorter strings are kept whole.
            estimatedDate = datum.getAttributes().getEstimatedCloseDate().substring(0, Math.min(datum.getAttributes().getEstimatedCloseDate().length(), 10));
        }

        if(estimatedDate!= null) {
            try {
                // only validates the date part; the full value is formatted below
                sdf.parse(estimatedDate);
                UtilDate utilDate = new UtilDate();
                // When the date part parses, the full original string goes to UtilDate for
                // device-format display.
                String formattedDate = utilDate.getDateInDeviceFormat(datum.getAttributes().getEstimatedCloseDate());
                holder.estimated_close_date_text.setText(formattedDate);
            } catch (ParseException ex) {
                ex.printStackTrace();
                // If the date part does not parse, the raw truncated text is shown. A null close
                // date leaves an empty string, which fails to parse, so the field is cleared.
                holder.estimated_close_date_text.setText(estimatedDate);
            }
        }
        if(datum.getAttributes().getEstimatedValue() != null){
            // String concatenation turns the value into text whatever its numeric type.
            holder.estimated_value_text.setText(""+datum.getAttributes().getEstimatedValue());
        } else {
            holder.estimated_value_text.setText("");
        }

        holder.view_lin.setOnClickListener(v -> {
            Intent intent = new Intent(context, CRMOpportunityDetailsActivity.class);
            // The View and Edit extras differ only in key, which lets the details screen tell the
            // two modes apart.
            intent.putExtra("id", ""+datum.getId());
            intent.putExtra("View", "View");
            context.startActivity(intent);
        });

        holder.editLin.setOnClickListener(v -> {
            Intent intent = new Intent(context, CRMOpportunityDetailsActivity.class);
            intent.putExtra("Edit", "Edit");
            intent.putExtra("id", ""+datum.getId());
            context.startActivity(intent);
        });

        holder.delete_lin.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(Settings.getLocal("crm", LabelKeys.crm_are_you_sure_you_want_to_delete_this_opportunity,"Are you sure you want to delete this Opportunity ?"));
            builder.setCancelable(true);
            // Confirming closes the dialog first and then asks the presenter to delete. It passes
            // the id as a string and the position captured when the row was bound.
            builder.setPositiveButton(Settings.getLocal("crm",LabelKeys.crm_delete,"Delete"), (dialog, id) -> {

                dialog.cancel();
                // Reads the id from the list at the captured position when the button is pressed,
                // so the list must not have shifted since the bind.
                this.crmOpportunitiesPresenter.deleteOpportunity(opportunityDataModels.get(position).getId().toString() ,position);
            });
            // Cancel only closes the dialog. Because the dialog is cancelable, tapping outside it
            // or pressing back also closes it without deleting.
            builder.setNegativeButton(Settings.getLocal("crm",LabelKeys.crm_cancel,"Cancel"), (dialog, id) -> dialog.cancel());
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        });
        return convertView;
    }

    /**
     * Caches the row's child views so rebinding does not search the view tree again.
     */
    public static class Holder {
        /**
         * The first five hold per-row values; the rest are labels that are set once at inflation.
         */
        TextView clientNameText,opportunity_name_text,estimated_value_text,opportunity_stage_text,estimated_close_date_text,
                opportunity_name,estimated_value,opportunity_stage,estimated_close_date,view,meetings,edit,delete;
        ImageView arrowDownImg, arrowUpImg;

        /**
         * detailsLinear is the section that expanding shows; the *_lin layouts are the tap targets
         * for the four actions.
         */
        LinearLayout detailsLinear,view_lin,meetings_lin,editLin,delete_lin;
        View hidden_element;
    }
}
