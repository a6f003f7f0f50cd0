/*
 * Backs a searchable list of employees where each row shows an avatar, a name, a job and a
 * checkbox. The checkbox state is read from each EmployeesResponse.Data item's selected flag and
 * written back to it when tapped, and the change is reported to the SearchMultipleChoiceFragment
 * through addToSelected. The caller's list is held by reference, so selection state lives in the
 * items and survives row recycling.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.fragments.SearchMultipleChoiceFragment;
import telvoto.purplebureau_hr_system_android_frontend.models.EmployeesResponse;

public class AllEmployeesMultiSearchAdapter extends BaseAdapter{

    Context activity;
    ArrayList<EmployeesResponse.Data> employeesResponse;
    EmployeesResponse.Data data;
    String is_out = "false";
    private LayoutInflater inflater;
    private SearchMultipleChoiceFragment fragment;

    public AllEmployeesMultiSearchAdapter(Context activity, SearchMultipleChoiceFragment fragment,
                                          ArrayList<EmployeesResponse.Data> employeesResponse) {
        this.activity = activity;
        this.employeesResponse = employeesResponse;
        this.fragment = fragment;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        Log.e("ADAPTER ", "getCount: " + employeesResponse.size());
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final Handler holder;
        View view;

        // A row is inflated and its child views cached in a Handler tag only when there is no
        // convertView; recycled rows reuse the tagged Handler.
        if (convertView == null) {

            holder = new Handler();
            view = inflater.inflate(R.layout.search_employee_multi_list, parent, false);

            holder.img_user = view.findViewById(R.id.img_user);
            holder.txt_employee_job = view.findViewById(R.id.txt_employee_job);
            holder.txt_employee_name = view.findViewById(R.id.txt_employee_name);
            holder.checkBox = view.findViewById(R.id.selected_employee_chBox);

            view.setTag(holder);
        }
        else
        {
            holder = (Handler) convertView.getTag();
            view = convertView;
        }

        // Set from the item on every bind, because a recycled row still shows the checkbox state
        // of the item it held before.
        holder.checkBox.setChecked(employeesResponse.get(position).isSelected());

        String avatar_mobile = employeesResponse.get(position).getAvatar_mobile();
        String full_name = employeesResponse.get(position).getFull_name();
        String job_job = employeesResponse.get(position).getJob_job();

        // A null or empty job shows the localized "No Job Assign" fallback, so a recycled row
        // never keeps an earlier employee's job.
        if(job_job  != null && job_job.length() > 0) {
            holder.txt_employee_job.setText(job_job);
        }
        else
            holder.txt_employee_job.setText(Settings.getLocal("employees", LabelKeys.Employees_no_job_assigned, "No Job Assign"));

        holder.txt_employee_name.setText(full_name);

        // The anon drawable shows while loading and when loading fails, including for a null
        // avatar URL.
        Settings.getInstance(activity).load(avatar_mobile)
                .placeholder(R.drawable.anon)
                .error(R.drawable.anon)
                .into(holder.img_user);

        // The listener is replaced on every bind so it captures the current position. It reads the
        // checkbox after it toggles, stores the value on the item, then notifies the fragment.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("multi_search", "is_checked: " + holder.checkBox.isChecked());
                employeesResponse.get(position).setSelected(holder.checkBox.isChecked());
                fragment.addToSelected(employeesResponse.get(position), holder.checkBox.isChecked());
            }
        });

        return view;
    }

    /**
     * Caches a row's child views in its tag so recycled rows skip findViewById.
     */
    static class Handler {
        ImageView img_user;
        TextView txt_employee_name,
                txt_employee_job,
                txt_employee_extensions;
        CheckBox checkBox;
    }
}
