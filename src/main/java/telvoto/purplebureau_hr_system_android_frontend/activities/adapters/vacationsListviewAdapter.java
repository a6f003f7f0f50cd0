/*
 * Renders a list of leave requests from one of two response shapes, a VacationExtra or a
 * ResponseRequestTypesModel, and a tap on a row opens CreateRequestsActivity prefilled with that
 * request. The response field decides which shape is shown: when it is non-null it wins, otherwise
 * typesResponse is read, and count, items and views all use this same test. Each row shows the
 * request type code, start date, a coloured status label and the number of days, on alternating
 * backgrounds. The addItems overloads append further pages to whichever list they target and then
 * refresh the view.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.CreateRequestsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyVacationsActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.PurpleOneClickListener;
import telvoto.purplebureau_hr_system_android_frontend.models.ResponseRequestTypesModel;
import telvoto.purplebureau_hr_system_android_frontend.models.VacationExtra;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilDate;

public class vacationsListviewAdapter extends BaseAdapter {

    Context context;
    private MyVacationsActivity vacations;
    VacationExtra response;
    ResponseRequestTypesModel typesResponse;
    Locale locale;

    /**
     * While no VacationExtra is held, the given object is adopted as is, even if it is null. Once
     * one is held, entries from later non-null data are appended into its list, which changes that
     * first object's list in place.
     */
    public void addItems(VacationExtra data) {
        if (this.response == null) this.response = data;
        else if (data != null && data.getData() != null) this.response.getData().addAll(data.getData());
        notifyDataSetChanged();
    }
    /**
     * Follows the same adopt-then-append rule, for the request-types model.
     */
    public void addItems(ResponseRequestTypesModel data) {
        if (this.typesResponse == null) this.typesResponse = data;
        else if (data != null && data.getData() != null) this.typesResponse.getData().addAll(data.getData());
        notifyDataSetChanged();
    }

    /**
     * Leaves typesResponse null, so this adapter reads the VacationExtra list; if both fields end
     * up null, getCount throws a NullPointerException.
     */
    public vacationsListviewAdapter(Context context, MyVacationsActivity vacations, VacationExtra response, Locale locale) {
        this.vacations = vacations;
        this.response = response;
        this.locale = locale;
        this.context = context;
    }

    /**
     * Leaves response null, so the request-types list is read unless addItems(VacationExtra) later
     * sets response, which then takes over every method.
     */
    public vacationsListviewAdapter(Context context, MyVacationsActivity vacations, ResponseRequestTypesModel response, Locale locale) {
        this.vacations = vacations;
        this.typesResponse = response;
        this.locale = locale;
        this.context = context;
    }

    @Override
    public int getCount() {
        // response is checked first, as in getItem and getView, so the count and the rows always
        // come from the same list.
        if (response != null)
            return response.getData().size();
        return typesResponse.getData().size();
    }

    @Override
    public Object getItem(int i) {
        if (response != null)
            return response.getData().get(i);
        return typesResponse.getData().get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the item id.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A new row is inflated through the activity's inflater on every call. The convertView
        // argument is not reused, so each row starts with the layout's default colours.
        final View finalConvertView = vacations.getLayoutInflater().inflate(R.layout.vacations_list_item, viewGroup, false);
        NearestBranches_listViewHolder holder = new NearestBranches_listViewHolder();
        holder.txt_type = finalConvertView.findViewById(R.id.txt_type);
        holder.txt_from = finalConvertView.findViewById(R.id.txt_from);
        holder.txt_status = finalConvertView.findViewById(R.id.txt_status);
        holder.txt_days = finalConvertView.findViewById(R.id.txt_days);
        holder.constraintLayout = finalConvertView.findViewById(R.id.constraintLayout);
// The branch is chosen by the same response-first test as getCount.
if (response != null){
    holder.txt_type.setText(response.getData().get(i).getRequests_definition().getCode());
       finalConvertView.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View v) {
                Log.e("type_vac", response.getData().get(i).getRequests_definition().getCode());
                Intent intent = new Intent(finalConvertView.getContext(), CreateRequestsActivity.class);
                // Extras are read from the list at tap time, through the captured position i.
                intent.putExtra("id", response.getData().get(i).getId());
                intent.putExtra("number_days", response.getData().get(i).getNumber_days());
                intent.putExtra("typeId", response.getData().get(i).getRequests_definition().getId());
                intent.putExtra("start_time", response.getData().get(i).getStart_time());
                intent.putExtra("end_time", response.getData().get(i).getEnd_time());
                intent.putExtra("attachment", response.getData().get(i).getAttachment());
                intent.putExtra("req_name", response.getData().get(i).getRequests_definition().getName());
                intent.putExtra("status", response.getData().get(i).getStatus());
                finalConvertView.getContext().startActivity(intent);
            }
        });
        try {
            // Any exception from UtilDate formatting falls back to showing the raw date text.
            holder.txt_from.setText(new UtilDate().getDateInDeviceFormat(response.getData().get(i).getDate_from()));
        } catch (Exception e) {
            e.printStackTrace();
            holder.txt_from.setText(response.getData().get(i).getDate_from());
        }

        // Status titles are compared ignoring case. Accepted or Accept gets the accept label in
        // green, Pending gets gray, and Declined gets the reject label in red. Cancelled and
        // Document Attached get their own labels in the layout's default colour, and any other
        // title is shown as received; a null title throws.
        if (response.getData().get(i).getStatus_title().equalsIgnoreCase("Accepted") || response.getData().get(i).getStatus_title().equalsIgnoreCase("Accept")) {
            holder.txt_status.setText(Settings.getLocal("requests", LabelKeys.Requests_accept, "Accept"));
            holder.txt_status.setTextColor(context.getResources().getColor(R.color.green));
        } else if (response.getData().get(i).getStatus_title().equalsIgnoreCase("Pending")) {
            holder.txt_status.setText(Settings.getLocal("requests", LabelKeys.Requests_pending, "Pending"));
            holder.txt_status.setTextColor(context.getResources().getColor(R.color.gray));
        } else if (response.getData().get(i).getStatus_title().equalsIgnoreCase("Declined")) {
            holder.txt_status.setText(Settings.getLocal("requests", LabelKeys.Requests_reject, "Reject"));
            holder.txt_status.setTextColor(context.getResources().getColor(R.color.red));
        } else if (response.getData().get(i).getStatus_title().equalsIgnoreCase("Cancelled")) {
            holder.txt_status.setText(Settings.getLocal("requests", LabelKeys.Requests_cancel, "Cancelled"));
        } else if (response.getData().get(i).getStatus_title().equalsIgnoreCase("Document Attached")) {
            holder.txt_status.setText(Settings.getLocal("requests", LabelKeys.Requests_document_attached, "Document Attached"));
        } else {
            holder.txt_status.setText(response.getData().get(i).getStatus_title());
        }

        holder.txt_days.setText(response.getData().get(i).getNumber_days());
}else {
    holder.txt_type.setText(typesResponse.getData().get(i).getRequestsDefinition().getCode());
    finalConvertView.setOnClickListener(view1 -> {
        Log.e("type_vac", typesResponse.getData().get(i).getRequestsDefinition().getCode() + " " + typesResponse.getData().get(i).getId());
        Intent intent = new Intent(finalConvertView.getContext(), CreateRequestsActivity.class);
        // The ids are appended to an empty string, so these extras are Strings. Unlike the other
        // branch, this one adds no req_name extra.
        intent.putExtra("id", typesResponse.getData().get(i).getId() + "");
        intent.putExtra("number_days", typesResponse.getData().get(i).getNumberDays());
        intent.putExtra("typeId", typesResponse.getData().get(i).getRequestsDefinition().getId()+"");
        intent.putExtra("start_time", typesResponse.getData().get(i).getStartTime());
        intent.putExtra("end_time", typesResponse.getData().get(i).getEndTime());
        intent.putExtra("attachment", typesResponse.getData().get(i).getAttachment());
        intent.putExtra("status", typesResponse.getData().get(i).getStatus());
        finalConvertView.getContext().startActivity(intent);
    });
    try {
        // Parsing uses a fixed English locale so the yyyy-MM-dd input reads the same on any
        // device. The date is then re-rendered as weekday, month, day and year in the adapter's
        // locale.
        Date date = new SimpleDateFormat("yyyy-MM-dd", new Locale("en")).parse(typesResponse.getData().get(i).getFrom());
        String newDateString = new SimpleDateFormat("EEE MMM dd, yyyy", locale).format(date);
        holder.txt_from.setText(newDateString);
    } catch (ParseException e) {
        // Only a ParseException is caught here, and the raw from-value is shown instead.
        e.printStackTrace();
        holder.txt_from.setText(typesResponse.getData().get(i).getFrom());
    }
    // Applies the same status mapping as the VacationExtra branch, using getStatusTitle.
    if (typesResponse.getData().get(i).getStatusTitle().equalsIgnoreCase("Accepted") || typesResponse.getData().get(i).getStatusTitle().equalsIgnoreCase("Accept")) {
        holder.txt_status.setText(Settings.getLocal("requests", LabelKeys.Requests_accept, "Accept"));
        holder.txt_status.setTextColor(context.getResources().getColor(R.color.green));
    } else if (typesResponse.getData().get(i).getStatusTitle().equalsIgnoreCase("Pending")) {
        holder.txt_status.setText(Settings.getLocal("requests", LabelKeys.Requests_pending, "Pending"));
        holder.txt_status.setTextColor(context.getResources().getColor(R.color.gray));
    } else if (typesResponse.getData().get(i).getStatusTitle().equalsIgnoreCase("Declined")) {
        holder.txt_status.setText(Settings.getLocal("requests", LabelKeys.Requests_reject, "Reject"));
        holder.txt_status.setTextColor(context.getResources().getColor(R.color.red));
    } else if (typesResponse.getData().get(i).getStatusTitle().equalsIgnoreCase("Cancelled")) {
        holder.txt_status.setText(Settings.getLocal("requests", LabelKeys.Requests_cancel, "Cancelled"));
    } else if (typesResponse.getData().get(i).getStatusTitle().equalsIgnoreCase("Document Attached")) {
        holder.txt_status.setText(Settings.getLocal("requests", LabelKeys.Requests_document_attached, "Document Attached"));
    } else {
        holder.txt_status.setText(typesResponse.getData().get(i).getStatusTitle());
    }

    holder.txt_days.setText(typesResponse.getData().get(i).getNumberDays());
}

        // Stripes rows by position: rows 0, 2 and 4 get White, and rows 1, 3 and 5 get Background.
        if (i % 2 == 0) {
            holder.constraintLayout.setBackgroundResource(R.color.White);
        } else {
            holder.constraintLayout.setBackgroundResource(R.color.Background);
        }

        return finalConvertView;
    }

    /**
     * Groups the row's views; getView creates one per call and never stores it as a tag.
     */
    private static class NearestBranches_listViewHolder {
        TextView txt_type, txt_from, txt_status, txt_days;
        ConstraintLayout constraintLayout;
    }


}
