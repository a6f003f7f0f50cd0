/*
 * Lists employees in a RecyclerView with name, job title and avatar, and a tap on a row toggles
 * that employee's selection. The selection is stored on each EmployeesResponse.Data through
 * setSelected, so it survives rebinding and filtering, and a checkbox shows only on selected rows.
 * Each tap reports to the hosting Context, which must implement onItemClicked, with a count and an
 * EmployeeSelectedDetails for the toggled employee. regularCounter starts at 0 and
 * selectAllCounter at the list size; selectionType decides which of the two is reported. A name
 * filter swaps employeesListFiltered for a subset of employeesList.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.EmployeesResponse;

public class EmployeesActionsAdapter extends RecyclerView.Adapter<EmployeesActionsAdapter.myViewHolder> implements Filterable {
    /**
     * When false, row taps do nothing; the flag is read at tap time, so a change takes effect
     * without a rebind.
     */
    public boolean clickable = true;
    private onItemClicked onItemClicked;
    private ArrayList<EmployeesResponse.Data> employeesList;
    private ArrayList<EmployeesResponse.Data> employeesListFiltered;
    private Context mContext;
    /**
     * Chooses the counter to report: 2, or 0 while regularCounter is not negative, uses
     * regularCounter; any other case uses selectAllCounter.
     */
    private int selectionType;
    private EmployeeSelectedDetails employeeSelectedDetails;
    /**
     * Net count of taps that selected minus taps that cleared since the last reset; it can go
     * below zero.
     */
    private int regularCounter;
    private int selectAllCounter;

    public EmployeesActionsAdapter(Context mContext, ArrayList<EmployeesResponse.Data> employeesList, int selectionType) {
        this.mContext = mContext;
        this.employeesList = employeesList;
        this.employeesListFiltered = employeesList;
        // The context is cast to the callback, so a Context that does not implement onItemClicked
        // throws ClassCastException here.
        this.onItemClicked = (EmployeesActionsAdapter.onItemClicked) mContext;
        this.selectionType = selectionType;
        // Starts as if every employee were selected, so clearing rows after selectAll counts down
        // from the full size.
        selectAllCounter = employeesList.size();
    }

    @Override
    public myViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.employee_detail_item, viewGroup, false);

        return new myViewHolder(view);
    }

    @Override
    public void onBindViewHolder(myViewHolder holder, int position) {

        holder.employeeName_txt.setText(employeesListFiltered.get(position).getFull_name());
        holder.employeeTitle_txt.setText(employeesListFiltered.get(position).getJob_job());
        Settings.getInstance(mContext).load(employeesListFiltered.get(position).getAvatar_mobile()).into(holder.employeeImage);

        // Both branches write the checkbox from the stored flag because holders are rebound; only
        // the visibility differs, and it is hidden when the row is not selected.
        if (employeesListFiltered.get(position).isSelected()) {
            holder.checkSelected.setChecked(employeesListFiltered.get(position).isSelected());
            holder.checkSelected.setVisibility(View.VISIBLE);
        } else {
            holder.checkSelected.setChecked(employeesListFiltered.get(position).isSelected());
            holder.checkSelected.setVisibility(View.GONE);
        }

        // The listener captures the bind-time position and flips the stored flag, so the state
        // lives on the data object and not on the view.
        holder.view.setOnClickListener(view -> {
            if (clickable) {
                // A new details object for each tap, so the callback sees only this employee; the
                // email stays null when the employee has no work email.
                employeeSelectedDetails = new EmployeeSelectedDetails();

                employeesListFiltered.get(position).setSelected(!employeesListFiltered.get(position).isSelected());
                holder.checkSelected.setChecked(employeesListFiltered.get(position).isSelected());

                if (holder.checkSelected.isChecked()) {

                    holder.checkSelected.setVisibility(View.VISIBLE);
                    employeeSelectedDetails.setSelectedId(employeesListFiltered.get(position).getId());
                    employeeSelectedDetails.setSelectedValue(1);
                    if (employeesListFiltered.get(position).getContact_work_email() != null) {
                        employeeSelectedDetails.setEmail(employeesListFiltered.get(position).getContact_work_email());
                    }
                    selectAllCounter += 1;
                    regularCounter += 1;

                } else {

                    holder.checkSelected.setVisibility(View.GONE);
                    employeeSelectedDetails.setSelectedId(employeesListFiltered.get(position).getId());
                    employeeSelectedDetails.setSelectedValue(0);
                    if (employeesListFiltered.get(position).getContact_work_email() != null) {
                        employeeSelectedDetails.setEmail(employeesListFiltered.get(position).getContact_work_email());
                    }
                    selectAllCounter -= 1;
                    regularCounter -= 1;

                }

                // Keeps selectAllCounter between 0 and the visible size. With 10 rows it starts at
                // 10; selecting one more gives 11, which is clamped back to 10, and clearing one
                // then gives 9.
                if (selectAllCounter < 0) {
                    selectAllCounter = 0;
                } else if (selectAllCounter > employeesListFiltered.size()) {
                    selectAllCounter = employeesListFiltered.size();
                }


                // After selectAll, clearing one row makes regularCounter -1. With selectionType 0
                // the callback then gets selectAllCounter, for example 9 of 10, while
                // selectionType 2 would report -1.
                if (selectionType == 2 || (selectionType == 0 && regularCounter >= 0)) {
                    onItemClicked.selectEmployees(regularCounter, employeeSelectedDetails);
                } else {
                    onItemClicked.selectEmployees(selectAllCounter, employeeSelectedDetails);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return employeesListFiltered == null ? 0 : employeesListFiltered.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A distinct view type for each position means RecyclerView reuses a holder only at the
     * position it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Marks every visible row selected but leaves both counters as they are; the refresh then
     * clears any filter.
     */
    public void selectAll() {
        for (int i = 0; i < employeesListFiltered.size(); i++) {
            employeesListFiltered.get(i).setSelected(true);
        }
        setNotifyDataSetChanged();
    }

    /**
     * Zeroes both counters and clears every visible flag, then refreshes.
     */
    public void unSelectAll() {
        selectAllCounter = 0;
        regularCounter = 0;
        for (int i = 0; i < employeesListFiltered.size(); i++) {
            employeesListFiltered.get(i).setSelected(false);
        }
        setNotifyDataSetChanged();
    }

    public void resetCounter() {
        regularCounter = 0;
        selectAllCounter = 0;
    }

    /**
     * Notifies first and then points the visible list back at the full list; the rebind runs on a
     * later layout pass, so rows are drawn from the full list and any filter is dropped.
     */
    public void setNotifyDataSetChanged() {
        notifyDataSetChanged();
        employeesListFiltered = employeesList;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                ArrayList<EmployeesResponse.Data> result;
                // An empty query restores the full list. Otherwise the rows whose lower-cased full
                // name contains the lower-cased query are kept, so "sam" matches "Samira".
                if (charString.isEmpty()) {
                    result = employeesList;
                } else {
                    ArrayList<EmployeesResponse.Data> filteredList = new ArrayList<>();
                    for (EmployeesResponse.Data row : employeesList) {

                        // name match condition
                        if (row.getFull_name().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The filtered list replaces the visible one; the counters are not recomputed for
                // the new subset.
                employeesListFiltered = (ArrayList<EmployeesResponse.Data>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Implemented by the hosting Context; it receives the chosen counter and the details of the
     * row just toggled.
     */
    public interface onItemClicked {
        void selectEmployees(int selectedCount, EmployeeSelectedDetails employeeSelectedDetails);
    }

    class myViewHolder extends RecyclerView.ViewHolder {
        TextView employeeName_txt, employeeTitle_txt;
        CircleImageView employeeImage;
        CheckBox checkSelected;
        View view;

        myViewHolder(View view) {
            super(view);
            this.view = view;
            employeeName_txt = view.findViewById(R.id.employeeName_txt);
            employeeTitle_txt = view.findViewById(R.id.employeeTitle_txt);
            employeeImage = view.findViewById(R.id.employeeImage);
            checkSelected = view.findViewById(R.id.checkSelected);
        }
    }

    /**
     * Describes one toggle: selectedValue is 1 when the row became selected and 0 when it was
     * cleared. The id and value setters are package-private, so they are filled only by the
     * adapter.
     */
    public class EmployeeSelectedDetails {
        String selectedId;
        int selectedValue;
        String email;

        public String getSelectedId() {
            return selectedId;
        }

        void setSelectedId(String selectedId) {
            this.selectedId = selectedId;
        }

        public int getSelectedValue() {
            return selectedValue;
        }

        void setSelectedValue(int selectedValue) {
            this.selectedValue = selectedValue;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }


}
