/*
 * Shows a list of employees to pick for an evaluation, each row with a photo, full name, job and a
 * divider. The tapped row's EvaluationEmployees.Data is passed to the OnClickListener. The items
 * list is read by each bind and by getItemCount, and setItems only swaps the reference without
 * redrawing.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Evaluation.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.Evaluation.EvaluationEmployees;

public class EvaluationEmployeesAdapter extends RecyclerView.Adapter<EvaluationEmployeesAdapter.ViewHolder> {

    ArrayList<EvaluationEmployees.Data>items;
    OnClickListener listener;
    public interface OnClickListener{
        void onClick(EvaluationEmployees.Data item);
    }
    public EvaluationEmployeesAdapter(ArrayList<EvaluationEmployees.Data>items,OnClickListener listener){
        this.listener=listener;
        this.items=items;
    }
    public void setItems(ArrayList<EvaluationEmployees.Data> items){
        this.items=items;
    }
     /**
      * Set from the parent when a holder is created, then used by the image loader in each bind.
      */
     Context context;
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View  view= LayoutInflater.from(parent.getContext()).inflate(R.layout.evaluation_employee_item,parent,false);

        return new EvaluationEmployeesAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Writing the no-job label first resets rows reused by the recycler; the employee's job
        // replaces it only when it is non-null and not blank.
        holder.TV_employee_job.setText(Settings.getLocal("evaluations", LabelKeys.evaluations_no_job_assigned,"No job assigned"));
        holder.TV_employee_name.setText(items.get(position).getFull_name());
      if(items.get(position).getJob_job()!=null && !items.get(position).getJob_job().trim().isEmpty())
          holder.TV_employee_job.setText(items.get(position).getJob_job());

      // no divider below the last row
      if(position==items.size()-1)
          holder.VW_hor.setVisibility(View.GONE);
      else
          holder.VW_hor.setVisibility(View.VISIBLE);

      // The image value is passed to the loader as it is, with no URL prefix or placeholder,
      // unlike the evaluation list rows.
      Settings.getInstance(context).load(items.get(position).getImage()).into(holder.IM_employee_image);

      // The lambda captures the bind position, so the callback receives the item that was at that
      // index when the row was bound.
      holder.itemView.setOnClickListener((view)->{
          listener.onClick(items.get(position));
      });
    }

    @Override
    public int getItemCount() {
        // items must be non-null before the RecyclerView first asks for its size.
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.IM_employee_image)
        ImageView IM_employee_image;

        @BindView(R.id.TV_employee_name)
        TextView TV_employee_name;

        @BindView(R.id.TV_employee_job)
        TextView TV_employee_job;

        @BindView(R.id.VW_hor)
        View VW_hor;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }
}
