/*
 * Shows each assigned employee as one row with the first and family name joined by a space.
 * getView inflates a new row on every call and fills its name view from the list entry at that
 * position.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.models.AssignedEmployees;

public class AssignedEmployeesAdapter extends BaseAdapter {

    Activity activity;
    ArrayList<AssignedEmployees.Employees> employeesArrayList;



    public AssignedEmployeesAdapter(Activity activity, ArrayList<AssignedEmployees.Employees> employeesArrayList) {
        this.activity = activity;
        this.employeesArrayList = employeesArrayList;
    }

    @Override
    public int getCount() {
        return employeesArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return employeesArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds the row's name view. It is created on each call and not stored on the row, so it only
     * saves the lookup within one call.
     */
    class Handler {
        TextView name;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        Handler handler;
        LayoutInflater inflater = activity.getLayoutInflater();

        // A fresh row is inflated every time; recycled views are not reused.
        v = inflater.inflate(R.layout.visit_clients_item, parent, false);

        handler = new Handler();

        handler.name = (TextView) v.findViewById(R.id.name);

        // The row's position is kept on the name view as its tag, for anything that reads that
        // view later.
        handler.name.setTag(Integer.valueOf(position));

        if (employeesArrayList != null) {

            // append adds to whatever text the layout already gives the view instead of replacing
            // it; for "Sara" and "Haddad" it adds "Sara Haddad".
            handler.name.append(employeesArrayList.get(position).getEmployee_first_name() +" "+
                    employeesArrayList.get(position).getEmployee_family_name());
        }

        return v;
    }

}
