/*
 * Lists employees as rows with avatar, name and job, and uses a loading row for any view type
 * other than VIEW_TYPE_NORMAL. The context field starts as the constructor argument and is
 * replaced by the parent's context each time a holder is created. That context is used both to
 * load avatars and to start EmployeeTimeSheetActivity when a row is tapped, with that row's
 * employee attached.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.TimeSheet.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.TimeSheet.UI.EmployeeTimeSheetActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseRecyclerViewAdapter;
import telvoto.purplebureau_hr_system_android_frontend.base.PurpleOneClickListener;
import telvoto.purplebureau_hr_system_android_frontend.models.EmployeesResponse;

public class EmployeesAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder,EmployeesResponse.Data> {
    /**
     * Image loading and starting the timesheet activity both need this context. It may be
     * overwritten in onCreateViewHolder.
     */
    Context context;

    public EmployeesAdapter(Context context, List<EmployeesResponse.Data> items) {
        super(items);
        this.context = context;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.im_employee)
        ImageView imageView;

        @BindView(R.id.txt_employee_name)
        TextView employeeName;

        @BindView(R.id.txt_employee_job)
        TextView employeeJob;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Every new holder resets the field to the RecyclerView's own context, so later clicks
        // start the activity from that context.
        context = viewGroup.getContext();
        if (viewType == VIEW_TYPE_NORMAL) {
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.employees_time_sheet_item, viewGroup, false);

            return new ViewHolder(v);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.loading_item, viewGroup, false);
            return new ProgressHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {

        if (!(viewHolder instanceof ViewHolder)) {
            return;
        }

        final ViewHolder holder = (ViewHolder) viewHolder;
        // The mobile avatar address goes to the loader returned by Settings.getInstance(context),
        // which places the image into this row's ImageView.
        Settings.getInstance(context).load(items.get(i).getAvatar_mobile()).into(holder.imageView);

        // A missing name or job is written as empty text. Otherwise a recycled row would keep the
        // previous employee's text.
        if (items.get(i).getFull_name() != null) {
            holder.employeeName.setText(items.get(i).getFull_name());
        } else {
            holder.employeeName.setText("");
        }

        if (items.get(i).getJob_job() != null) {
            holder.employeeJob.setText(items.get(i).getJob_job());
        } else {
            holder.employeeJob.setText("");
        }

        // The click listener captures the adapter position i from this bind. A tap sends the item
        // at that index to the timesheet screen.
        holder.itemView.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(context, EmployeeTimeSheetActivity.class);
                // The entry is sent under the key "param" as a Serializable extra.
                intent.putExtra("param", items.get(i));
                context.startActivity(intent);
            }
        });


    }
}
