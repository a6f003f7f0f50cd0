/*
 * Renders employee rows for the selection dialog's list. Each row shows the name, the job or a
 * localized fallback, and an avatar loaded through Settings.getInstance, with the anon drawable
 * used while loading and on error. In single-select mode a row click reports that employee. In
 * multi-select mode the checkbox writes its state back to the item's selected flag and then
 * reports the change. Rows are recycled through a holder stored in the view's tag.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.customs;

import android.content.Context;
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
import telvoto.purplebureau_hr_system_android_frontend.models.EmployeesResponse;

public class EmployeesMultiSearchAdapter extends BaseAdapter {

	Context activity;
	ArrayList<EmployeesResponse.Data> employeesResponse;
	private LayoutInflater inflater;
	boolean multiselect=false;
	private EmployeeSelectionListener employeeSelectionListener;


	/**
	 * Keeps the caller's list itself rather than a copy, so the owner adds rows and then calls
	 * notifyDataSetChanged.
	 */
	public EmployeesMultiSearchAdapter(Context context, ArrayList<EmployeesResponse.Data> list, boolean multiple) {
		this.activity = context;
		this.employeesResponse = list;
		this.multiselect=multiple;
		inflater = LayoutInflater.from(context);
	}

	void setEmployeeSelectionListener(EmployeeSelectionListener employeeSelectionListener){
		this.employeeSelectionListener=employeeSelectionListener;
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

	/**
	 * Holds a row's child views so that a recycled row skips the findViewById lookups.
	 */
	static class Handler {
		TextView txt_employee_name, txt_employee_job, txt_employee_extensions;
		ImageView img_user;
		CheckBox checkBox;

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View v = convertView;
		 Handler holder;

		if (convertView == null) {
			holder = new Handler();
			v = inflater.inflate(R.layout.search_employee_multi_list, parent, false);

			holder.img_user =v.findViewById(R.id.img_user);
			holder.txt_employee_job = v.findViewById(R.id.txt_employee_job);
			holder.txt_employee_name = v.findViewById(R.id.txt_employee_name);
			holder.checkBox = v.findViewById(R.id.selected_employee_chBox);
			v.setTag(holder);

		}
		else {

			holder = (Handler) v.getTag();

		}
		// Click listeners are set again on every call, because a recycled row may now show a
		// different position.
		if(!multiselect) {
			holder.checkBox.setVisibility(View.GONE);
			v.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					employeeSelectionListener.onSingleEmployeeSelected(employeesResponse.get(position));

				}
			});
		}else{
			// The checkbox state is taken from the item, because a recycled row would otherwise
			// keep the previous row's check.
			holder.checkBox.setChecked(employeesResponse.get(position).isSelected());

			holder.checkBox.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// This runs after the click has toggled the box, so isChecked returns the new
					// state. That state is saved on the item and then reported.
					employeesResponse.get(position).setSelected(holder.checkBox.isChecked());
					employeeSelectionListener.onMultiEmployeeCheckChanged(employeesResponse.get(position),holder.checkBox.isChecked());
				}
			});



		}

		String avatar_mobile=employeesResponse.get(position).getAvatar_mobile();
		String full_name= employeesResponse.get(position).getFull_name();
		String job=employeesResponse.get(position).getJob_job();



		// A null or empty job shows the localized no-job text instead.
		if(job!=null && job.length()>0){
			holder.txt_employee_job.setText(job);
		}else{
			holder.txt_employee_job.setText(Settings.getLocal("employees", LabelKeys.Employees_no_job_assigned,"No Job Assign"));
		}

		holder.txt_employee_name.setText(full_name);

		Settings.getInstance(activity)
				.load(avatar_mobile)
				.placeholder(R.drawable.anon).error(R.drawable.anon)
				.into(holder.img_user);



		return v;
	}

}
