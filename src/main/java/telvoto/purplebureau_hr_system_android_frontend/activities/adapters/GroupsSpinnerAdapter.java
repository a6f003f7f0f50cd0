/*
 * Supplies a Spinner's rows from groupsList, which getCount and bindRow both read, so
 * ArrayAdapter's own storage, created empty, plays no part. Both the closed spinner and its
 * dropdown go through bindRow. It inflates a row once, stores its views in a ViewHolder tag, and
 * on reuse only resets the group name and hides the icon.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.models.TodoGroupsResponse;

/**
 * Employee groups of the to-do form's group spinner; position 0 is the "Select Group" prompt. The
 * rows come from the list given here, not from ArrayAdapter's own storage, and are drawn with the
 * spinner_category_item row (text only, no icon).
 */
public class GroupsSpinnerAdapter extends ArrayAdapter {
    private LayoutInflater layoutInflater;
    private List<TodoGroupsResponse> groupsList;

    /**
     * resource reaches only ArrayAdapter; the row layout is always spinner_category_item.
     */
    public GroupsSpinnerAdapter(Context context, int resource, List<TodoGroupsResponse> groupsList) {
        super(context, resource);
        this.groupsList = groupsList;
        layoutInflater = LayoutInflater.from(context);
    }

    public int getCount() {
        // groupsList must be non-null; its size is the number of spinner entries.
        return groupsList.size();
    }

    static class ViewHolder {
        TextView text;
        ImageView image;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        return bindRow(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindRow(position, convertView, parent);
    }

    private View bindRow(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.spinner_category_item, parent, false);
            holder = new ViewHolder();
            holder.text = convertView.findViewById(R.id.category_item_spinner_tv);
            holder.image = convertView.findViewById(R.id.category_item_spinner_img);
            convertView.setTag(holder);
        } else {
            // The tag is present on reuse because every view returned here was inflated and tagged
            // above.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.text.setText(groupsList.get(position).getName());
        // GONE rather than INVISIBLE, so the name fills the icon's space.
        holder.image.setVisibility(View.GONE);
        return convertView;
    }
}
