/*
 * Shows one row per subordinate with their vacation figures: available, taken, remaining, planned,
 * remaining after planning, sick leave and total taken. Each getView call inflates a new row from
 * the list layout and copies the model's values straight into the matching text views without
 * calculation or formatting. The constructor keeps the caller's list reference, so changes the
 * activity makes to that list appear on the next redraw.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.activities.SubordinatesVacationActivity;
import telvoto.purplebureau_hr_system_android_frontend.models.subordinatevacationModel;

public class SubVacationAdapter extends BaseAdapter {

    /**
     * Typed as the subordinates screen itself rather than a general Context; only its layout
     * inflater is used.
     */
    SubordinatesVacationActivity context;
    ArrayList<subordinatevacationModel> response;
    String empId = "0";

    public SubVacationAdapter(SubordinatesVacationActivity context, ArrayList<subordinatevacationModel> response) {
        this.context = context;
        this.response = response;
    }

    @Override
    public int getCount() {
        return response.size();
    }

    @Override
    public Object getItem(int i) {
        return response.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so ids follow list order rather than the employee.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new view is inflated every time and the passed-in view is discarded, so the holder
        // below lives only for this call.
        view = context.getLayoutInflater().inflate(R.layout.subordinate_vacation_list,viewGroup,false);
        final SubVacationViewHolder holder = new SubVacationViewHolder();
        holder.txt_employeename=(TextView)view.findViewById(R.id.txt_employeename);
        holder.txt_availablevacation=(TextView)view.findViewById(R.id.txt_availablevacation);
        holder.txt_vacationtaken=(TextView)view.findViewById(R.id.txt_vacationtaken);
        holder.txt_remainingvacation=(TextView)view.findViewById(R.id.txt_remainingvacation);
        holder.txt_plannedvacation=(TextView)view.findViewById(R.id.txt_plannedvacation);
        holder.img_arrow=(ImageView) view.findViewById(R.id.img_arrow);
        holder.txt_remainingafterplanning=(TextView)view.findViewById(R.id.txt_remainingafterplanning);
        holder.txt_sickleave=(TextView)view.findViewById(R.id.txt_sickleave);
        holder.txt_totaltaken=(TextView)view.findViewById(R.id.txt_totaltaken);

        // Each figure is passed to setText exactly as the model returns it, so any formatting or
        // units must already be in the model values.
        holder.txt_employeename.setText(response.get(i).getEmpname());

        holder.txt_availablevacation.setText(response.get(i).getAvailableVac());
        holder.txt_vacationtaken.setText(response.get(i).getTaken());
        holder.txt_remainingvacation.setText(response.get(i).getRemVac());
        holder.txt_plannedvacation.setText(response.get(i).getPlannedVac());
        holder.txt_totaltaken.setText(response.get(i).getTotalTaken());

        holder.txt_remainingafterplanning.setText(response.get(i).getRemAfterPlanned());


        holder.txt_sickleave.setText(response.get(i).getSickLeave());

        return view;
    }

    /**
     * Static, so it holds no reference to the adapter; it only groups the row's views found in
     * getView.
     */
    static class SubVacationViewHolder {
        TextView txt_employeename, txt_remainingvacation,
                txt_availablevacation, txt_vacationtaken,txt_plannedvacation,txt_remainingafterplanning,
                txt_sickleave,txt_totaltaken;
         ImageView img_arrow;
    }
}
