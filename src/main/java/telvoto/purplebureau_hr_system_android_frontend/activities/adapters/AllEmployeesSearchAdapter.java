/*
 * Backs a plain employee search list whose rows show an avatar, a name and a job title, with no
 * selection state. Rows are recycled through a Handler cached in each view's tag. The list is held
 * by reference and item ids are positions.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.EmployeesResponse;

public class AllEmployeesSearchAdapter extends BaseAdapter {

    Context activity;
    ArrayList<EmployeesResponse.Data> employeesResponse;
    EmployeesResponse.Data data;
    String is_out = "false";
    private LayoutInflater inflater;

    public AllEmployeesSearchAdapter(Context activity, ArrayList<EmployeesResponse.Data> employeesResponse) {
        this.activity = activity;
        this.employeesResponse = employeesResponse;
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

        // A new row is inflated only when there is no view to recycle; otherwise its cached
        // Handler is read back from the tag.
        if (convertView == null) {

            holder = new Handler();
            view = inflater.inflate(R.layout.search_employee_list, parent, false);

            holder.img_user = view.findViewById(R.id.img_user);
            holder.txt_employee_job = view.findViewById(R.id.txt_employee_job);
            holder.txt_employee_name = view.findViewById(R.id.txt_employee_name);

            view.setTag(holder);
        }
        else
        {
            holder = (Handler) convertView.getTag();
            view = convertView;
        }

        String avatar_mobile = employeesResponse.get(position).getAvatar_mobile();
        String full_name = employeesResponse.get(position).getFull_name();
        String job_job = employeesResponse.get(position).getJob_job();

        // A null or empty job shows the fallback text from the two-argument Settings.getLocal
        // lookup.
        if(job_job  != null && job_job.length() > 0) {
            holder.txt_employee_job.setText(job_job);
        }
        else
            holder.txt_employee_job.setText(Settings.getLocal("no_job", "No Job Assigned"));

        holder.txt_employee_name.setText(full_name);

        // The anon drawable covers loading and failed loads, replacing any avatar left from the
        // row's previous item.
        Settings.getInstance(activity).load(avatar_mobile)
                .placeholder(R.drawable.anon)
                .error(R.drawable.anon)
                .into(holder.img_user);

        return view;
    }

    /**
     * Holds a row's looked-up child views so each bind only sets their content.
     */
    static class Handler {
        ImageView img_user;
        TextView txt_employee_name,
                txt_employee_job,
                txt_employee_extensions;
    }
}
