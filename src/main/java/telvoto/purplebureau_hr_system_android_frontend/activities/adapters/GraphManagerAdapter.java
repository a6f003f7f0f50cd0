/*
 * Shows one row per SubOrdinateGraphList entry: the employee's name above a two-part bar. The left
 * and right buttons get layout weights derived from the entry's leave figures. The left part is
 * coloured by row: the first colour, then the second, then a shared third colour for every later
 * row. Rows are inflated fresh on every getView call.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.models.SubOrdinateGraphList;

/**
 *  Graph list
 */
public class GraphManagerAdapter extends BaseAdapter{
    Activity activity;
    ArrayList<SubOrdinateGraphList> response;

    public GraphManagerAdapter(Activity activity, ArrayList<SubOrdinateGraphList> response) {
        this.activity=activity;
        this.response=response;
    }

    @Override
    public int getCount() {

        return response.size();
    }

    @Override
    public Object getItem(int position) {
        return response.get(position);
    }

    @Override
    public long getItemId(int position) {
       return position;
    }

    static class NearestBranches_listViewHolder{
        LinearLayout  lin_progress;
        TextView txt_employeename;
         Button btn_left;
         Button btn_right;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates and looks up a new row; the holder is
        // stored and read straight back.
        View v=activity.getLayoutInflater().inflate(R.layout.graphnew_list_item,parent,false);
        NearestBranches_listViewHolder rowHolder=new NearestBranches_listViewHolder();
        rowHolder.txt_employeename=v.findViewById(R.id.txt_employeename);
        rowHolder.lin_progress=v.findViewById(R.id.lin_progress);
        rowHolder.btn_left=v.findViewById(R.id.btn_left);
        rowHolder.btn_right=v.findViewById(R.id.btn_right);

        v.setTag(rowHolder);
        NearestBranches_listViewHolder holder=(NearestBranches_listViewHolder)v.getTag();

        holder.txt_employeename.setText(response.get(position).getEmployee_full_name());

        // Balances arrive as strings, and Float.parseFloat throws NumberFormatException for
        // non-numeric text and NullPointerException for null. Example: remaining 20, scheduled 5
        // and total_balance 21 give total 15, schedule (21 - 15) / 30 = 0.2 and remain 0.8.
        float total = Float.parseFloat(response.get(position).getRemaining()) - Float.parseFloat(response.get(position).getScheduled());
        float schedule = Float.parseFloat(""+((Float.parseFloat(response.get(position).getTotal_balance())-total))) / 30;
        // schedule and remain always sum to 1, but schedule is not clamped to the range 0 to 1.
        float remain=1-schedule;
        if (position==0){
            holder.btn_left.setBackgroundColor(activity.getResources().getColor(R.color.graph_one));
        }
        else if (position==1){
            holder.btn_left.setBackgroundColor(activity.getResources().getColor(R.color.graph_two));
        }
        else {
            holder.btn_left.setBackgroundColor(activity.getResources().getColor(R.color.graph_three));
        }
        // Both parts get a fixed height of 40 pixels and split the parent's free space in the
        // ratio schedule : remain, which is 0.2 : 0.8 in the example above.
        LinearLayout.LayoutParams paramsleft = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                40, schedule);
        LinearLayout.LayoutParams paramsRight = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                40, remain);
        holder.btn_left.setLayoutParams(paramsleft);
        holder.btn_right.setLayoutParams(paramsRight);
        return v;
    }
}
