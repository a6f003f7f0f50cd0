/*
 * Feeds an ExpandableListView from one ExpensesModel. Each entry of getData() is a group whose
 * header shows its name and total, and each item in that entry's getGrouping() list is a child
 * row. The is_date flag decides which level is formatted as a device date. Headers expand their
 * own group as they are drawn and are tinted in a three-colour cycle taken from the UserData
 * appearance settings. Tapping a child row opens NewExpensesCreationActivity to edit that expense.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.base.PurpleOneClickListener;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.activities.NewExpensesCreationActivity;
import telvoto.purplebureau_hr_system_android_frontend.models.ExpensesModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilDate;

public class ExpensesAdapter extends BaseExpandableListAdapter {
    private LayoutInflater inflater;

    Activity activity;
    private ExpensesModel expensesModel;
    /**
     * When true, group names are formatted as dates and child categories are shown as they are;
     * when false, the roles swap, and child categories are formatted as dates instead.
     */
    private boolean is_date;

    public ExpensesAdapter(Activity activity,  ExpensesModel expensesModel, boolean is_date)
    {

        this.activity = activity;
        this.expensesModel = expensesModel;
        inflater = LayoutInflater.from(activity);

        this.is_date=is_date;

    }
    @Override
    public int getGroupCount()
    {

        // Group and child counts read the model live, so after changing the list behind getData(),
        // call notifyDataSetChanged on this adapter before the view asks for positions that no
        // longer exist.
        return expensesModel.getData().size();
    }


    @Override
    public int getChildrenCount(int groupPosition) {
        return expensesModel.getData().get(groupPosition).getGrouping().size();
    }

    @Override
    public Object getGroup(int groupPosition) {

        // Returns the group's child list rather than the group entry itself, which is the same
        // list that getChild indexes into.
        return expensesModel.getData().get(groupPosition).getGrouping();
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return expensesModel.getData().get(groupPosition).getGrouping().get(childPosititon);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and child ids repeat across groups (the first child of every
        // group has id 0); hasStableIds returns false to match.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        if (convertView == null) {
            // Header rows are recycled without a holder, so the two TextViews and the layout are
            // looked up again on every call.
            convertView = inflater.inflate(R.layout.expenses_header, parent, false);
        }

        TextView tv = (TextView) convertView.findViewById(purple.purplebureau_hr_system_android_frontend.R.id.txt_header);


        // If getDateInDeviceFormat throws, the catch shows the raw group name instead. A null name
        // skips setText, so the view keeps whatever text it already had.
        try {
            if (expensesModel.getData().get(groupPosition).getGroupName() != null) {
                String groupName = expensesModel.getData().get(groupPosition).getGroupName();

                if (is_date) {
                    tv.setText(new UtilDate().getDateInDeviceFormat(groupName));

                } else {
                    tv.setText(groupName);
                }
            }

        }
        catch (Exception e)
        {
            tv.setText(expensesModel.getData().get(groupPosition).getGroupName());

        }

        //txt_total
        TextView txt_total = (TextView) convertView.findViewById(R.id.txt_total);
        // The empty-string concatenation passes the total as text rather than through a numeric
        // overload of setText.
        txt_total.setText(expensesModel.getData().get(groupPosition).getGroupExpenses()+"");

        // The parent is cast to ExpandableListView, so this adapter only works when attached to
        // one; every header forces its group open each time it is drawn, which keeps all groups
        // expanded.
        ExpandableListView eLV = (ExpandableListView) parent ;
        eLV.expandGroup(groupPosition);

        int[] colors = new int[3];

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
        // UserData must already hold appearance settings before the first header is drawn.
        colors[0]=Color.parseColor(UserData.getInstance().appearance.getMobileListColor1());
        colors[1]=   Color.parseColor(UserData.getInstance().appearance.getMobileListColor2());
        colors[2]=   Color.parseColor(UserData.getInstance().appearance.getMobileListColor3());

        ConstraintLayout expenses_header = convertView.findViewById(R.id.expenses_header);
        // Groups cycle through the three colours: group 0 gets the first, and group 4 gets 4 % 3 =
        // 1, the second.
        expenses_header.setBackgroundColor(colors[groupPosition%3]);


        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {


        ViewHolder holder;
        // Child rows keep a ViewHolder in the tag, so findViewById runs only when a row is first
        // inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.expenses_list_view, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // A null category skips setText, leaving whatever text the recycled row held.
        if (expensesModel.getData().get(groupPosition).getGrouping().get(childPosition).getCategory() != null) {

            // This branch is the opposite of the header's: here the date formatting runs when
            // is_date is false.
            if (!is_date) {
                holder.txt_category.setText(new UtilDate().getDateInDeviceFormat(expensesModel.getData().get(groupPosition).getGrouping().get(childPosition).getCategory()));
            } else
            {

                holder.txt_category.setText(expensesModel.getData().get(groupPosition).getGrouping().get(childPosition).getCategory());
            }

        }

         holder.txt_total.setText(expensesModel.getData().get(groupPosition).getGrouping().get(childPosition).getAmount());
        holder.txt_payee.setText(expensesModel.getData().get(groupPosition).getGrouping().get(childPosition).getPayee());
        holder.txt_actual_total.setText(expensesModel.getData().get(groupPosition).getGrouping().get(childPosition).getActualValue());

        // A new listener is set on each bind, so a recycled row always opens the expense at its
        // current group and child positions; PurpleOneClickListener routes taps to onSingleClick.
        holder.expenses_header.setOnClickListener(new PurpleOneClickListener() {


            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(activity, NewExpensesCreationActivity.class);
                // The START_FOR extra tells the editor to edit rather than create, and the id is
                // read from the child at the captured positions when the tap happens.
                intent.putExtra("START_FOR", "EDIT_EXPENSES");
                intent.putExtra("ID", expensesModel.getData().get(groupPosition).getGrouping().get(childPosition).getId());

                activity.startActivity(intent);
            }
             });




        return convertView;

    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }




    /**
     * Caches the four text views and the clickable layout of one child row.
     */
    public class ViewHolder {
        TextView txt_category;
        TextView txt_payee;
        TextView txt_total;
        TextView txt_actual_total;

        ConstraintLayout expenses_header;


        public ViewHolder(View v) {
            txt_category =  (TextView) v.findViewById(R.id.txt_category);
            txt_payee = (TextView) v.findViewById(R.id.txt_payee);
            txt_total = (TextView) v.findViewById(R.id.txt_total);
            txt_actual_total = (TextView) v.findViewById(R.id.txt_actual_total);


            expenses_header = v.findViewById(R.id.expenses_header);


        }


    }

}
