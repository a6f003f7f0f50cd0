/*
 * Fills a list of evaluation rows from EvaluationListResponse items, one evaluation_item layout
 * per row. Each bind writes the employee's name and job, the skill, a star rating and grade name,
 * the formatted evaluation date and the employee photo. A row tap goes to the OnClickListener with
 * that row's item. The items list is shared state read by every bind and by getItemCount, so it
 * must be set through the constructor or setData before the RecyclerView asks for rows.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Evaluation.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.ParseException;
import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.base.PurpleOneClickListener;
import telvoto.purplebureau_hr_system_android_frontend.models.Evaluation.EvaluationListResponse;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilDate;

public class EvaluationAdapter extends RecyclerView.Adapter<EvaluationAdapter.ViewHolder> {

    ArrayList<EvaluationListResponse.EvaluationItem>items;
    OnClickListener listener;
    public  interface OnClickListener{
        void onClick(EvaluationListResponse.EvaluationItem item);
    }
    public EvaluationAdapter(ArrayList<EvaluationListResponse.EvaluationItem>items,OnClickListener onClickListener){
        this.listener = onClickListener;
        this.items = items;
    }
    /**
     * Only swaps the list reference; rows already on screen are not redrawn by this call.
     */
    public void setData(ArrayList<EvaluationListResponse.EvaluationItem> items){
        this.items= items;
    }
    /**
     * Taken from the parent on each onCreateViewHolder and used for image loading in
     * onBindViewHolder, so it is set before any bind runs.
     */
    Context context;
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context= parent.getContext();
        View  view= LayoutInflater.from(parent.getContext()).inflate(R.layout.evaluation_item,parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
       holder.TV_user_name.setText(items.get(position).getAttributes().getEmployee_obj().getName());
        // A null or whitespace-only job falls back to the localized no-job label, which also
        // overwrites any job text left over from a recycled row.
        if(items.get(position).getAttributes().getEmployee_obj().getJob()!=null &&
        items.get(position).getAttributes().getEmployee_obj().getJob().trim().length()!=0){
            holder.TV_user_job.setText(items.get(position).getAttributes().getEmployee_obj().getJob());}
        else
            holder.TV_user_job.setText(Settings.getLocal("evaluations", LabelKeys.evaluations_no_job_assigned,"No job assigned"));
       holder.TV_skills.setText(Settings.getLocal("evaluations", LabelKeys.evaluations_skill,"Skill"));
       // TV_date first gets the Date label; the formatted date below replaces it, so the label
       // stays only when the date fails to parse.
       holder.TV_date.setText(Settings.getLocal("evaluations", LabelKeys.evaluations_date,"Date"));
       holder.TV_skills_value.setText(items.get(position).getAttributes().getSkill());
        // grade is on a 0-100 scale, the rating bar shows 5 stars
        if(items.get(position).getAttributes().getGrade().getGradeNumber()!=null) {
            // For a grade of 80 this gives 80 * 5 / 100 = 4.0 stars, and 50 gives 2.5; a missing
            // grade number shows zero stars.
            float rating = (items.get(position).getAttributes().getGrade().getGradeNumber() * 5.0f) / (float) 100.0;
            holder.RB_rating.setRating(rating);
        }
        else
            holder.RB_rating.setRating(0);
        holder.TV_rating_status.setText(items.get(position).getAttributes().getGrade().getName());
       try {
           // The raw evaluation date is parsed and rewritten in the device's date format; a
           // ParseException is only logged.
           String d = new UtilDate(items.get(position).getAttributes().getEvaluationDate()).getDateInDeviceFormat(items.get(position).getAttributes().getEvaluationDate());
           holder.TV_date.setText(d);
       }
       catch (ParseException e){
           e.printStackTrace();
           Log.i("zzonBindViewHolder",""+e);
       }
       if(items.get(position).getAttributes().getEmployee_obj().getImg()!=null &&
        items.get(position).getAttributes().getEmployee_obj().getImg().trim().length()!=0) {
           // The image path is appended to the server URL header. The anon drawable shows while it
           // loads and if loading fails. A blank path shows the anon drawable.
           Settings.getInstance(context)
                   .load(Settings.getUrlHeader(context) + items.get(position).getAttributes().getEmployee_obj().getImg())
                   .placeholder(R.drawable.anon).error(R.drawable.anon).into(holder.IM_user_image);
       }
       else
           holder.IM_user_image.setImageResource(R.drawable.anon);
        Settings.getInstance(context);
       // The listener gets the item at the position captured when this row was bound.
       holder.itemView.setOnClickListener(new PurpleOneClickListener() {
           @Override
           public void onSingleClick(View v) {
            listener.onClick(items.get(position));
           }
       });
    }

    @Override
    public int getItemCount() {
        // items must not be null here, since size() is called on it directly.
        return items.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind, through the generated binding class, when the
     * holder is built.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.TV_evaluation_user_name)
        TextView TV_user_name;

        @BindView(R.id.TV_user_job)
        TextView TV_user_job;

        @BindView(R.id.TV_skills_value)
        TextView TV_skills_value;

        @BindView(R.id.TV_skills)
        TextView TV_skills;

        @BindView(R.id.TV_date)
        TextView TV_date;

        @BindView(purple.purplebureau_hr_system_android_frontend.R.id.IM_user_image)
        ImageView IM_user_image;

        @BindView(R.id.RB_rating)
        RatingBar RB_rating;

        @BindView(R.id.TV_rating_status)
        TextView TV_rating_status;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
