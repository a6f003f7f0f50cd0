/*
 * Lists the chosen meeting attendees by full name, each row with a remove icon. Rows are reused
 * through a holder kept in the view's tag. Clicking a remove icon calls back into
 * AddMeetingActivity with the row position and its employee, but only when that activity is the
 * adapter's context. setIs_Visible shows or hides the remove icons on all rows and redraws the
 * list.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.activities.AddMeetingActivity;
import telvoto.purplebureau_hr_system_android_frontend.models.EmployeesResponse;

public class AttendeesAdapter extends BaseAdapter {

    private EmployeesResponse.Data data;

    /**
     * Used to build the inflater, and checked with instanceof to find the activity to call back on
     * a removal.
     */
    private Context activity;
    private ArrayList<EmployeesResponse.Data> employeesResponse;
    private LayoutInflater inflater;

    /**
     * True by default, so remove icons show until setIs_Visible(false) is called.
     */
    private boolean is_clickable = true;

    public AttendeesAdapter(Context activity, ArrayList<EmployeesResponse.Data> employeesResponse) {

        this.activity = activity;
        this.employeesResponse = employeesResponse;
        inflater = LayoutInflater.from(activity);

    }

    @Override
    public int getCount() {
        return employeesResponse.size();
    }

    @Override
    public Object getItem(int position) {
        return employeesResponse.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class Handler {
        TextView name_tv;
        ImageView remove_img;
    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {

        Handler handlerHolder = null;
        View vi = v;


        // Views are looked up only when a row is first inflated; recycled rows take their holder
        // back from the tag.
        if (v == null) {

            handlerHolder = new Handler();
            vi = inflater.inflate(R.layout.attendees_list, parent, false);

            handlerHolder.name_tv = (TextView) vi.findViewById(R.id.name);
            handlerHolder.remove_img = (ImageView) vi.findViewById(R.id.remove_img);

            vi.setTag(handlerHolder);

        } else {

            handlerHolder = (Handler) vi.getTag();
        }

        // Prefixing "" makes a null full name show as the text "null" instead of throwing.
        handlerHolder.name_tv.setText("" + employeesResponse.get(position).getFull_name());


        // The listener is replaced on every bind, so a recycled row reports its current position,
        // not the one it was first built for.
        handlerHolder.remove_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // In any other context the click does nothing. Exceptions from removeSelected
                    // are caught and printed, so they do not reach the list.
                    if (activity instanceof AddMeetingActivity) {
                        ((AddMeetingActivity) activity).removeSelected(position, employeesResponse.get(position));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });



        // Visibility is set on every bind because a recycled row keeps the state from its last
        // use.
        if (is_clickable) {
            handlerHolder.remove_img.setVisibility(View.VISIBLE);
        } else {
            handlerHolder.remove_img.setVisibility(View.GONE);
        }
        return vi;
    }


    public void setIs_Visible(boolean b) {

        is_clickable = b;
        // Both signals are sent on every call, even if the value is unchanged: first changed, then
        // invalidated.
        notifyDataSetChanged();
        notifyDataSetInvalidated();

    }
}
