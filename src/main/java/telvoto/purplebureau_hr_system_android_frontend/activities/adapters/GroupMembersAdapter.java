/*
 * Lists the members of a group for GroupMembersActivity. Each row shows the member's full name and
 * either their avatar, loaded through Settings, or the anonymous image, depending on the member's
 * avatar flag. Row views are recycled through a small holder class kept in the tag.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;


import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.GroupMembersActivity;
import telvoto.purplebureau_hr_system_android_frontend.models.Emp;

public class GroupMembersAdapter extends BaseAdapter {
    GroupMembersActivity activity;
    ArrayList<Emp> groupMembers;

    public GroupMembersAdapter(GroupMembersActivity activity, ArrayList<Emp> groupMembers) {
        this.activity = activity;
        this.groupMembers = groupMembers;
    }

    @Override
    public int getCount() {
        return groupMembers.size();
    }

    @Override
    public Object getItem(int position) {
        return groupMembers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Handler is the private holder class at the bottom of this file, not the Android message
        // handler.
        Handler handler ;
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.group_members_list, parent,false);
            handler = new Handler();
            handler.img_member =  convertView.findViewById(R.id.img_member);
            handler.txt_member =  convertView.findViewById(R.id.txt_member);

            convertView.setTag(handler);
        } else {
            handler = (Handler) convertView.getTag();

        }

        // The flag is compared as the text "true", and a null value throws here. When the flag is
        // not "true", any pending load is cleared and the ImageView shows the anonymous image.
        if (groupMembers.get(position).getAccessibility_avatar().equals("true")) {
            // The anonymous drawable shows while the avatar loads and stays in place if loading
            // fails.
            Settings.getInstance(activity)
                    .load(groupMembers.get(position).getAvatar()).error(R.drawable.anon)
                    .placeholder(R.drawable.anon)
           .into(handler.img_member);
        } else {
            Settings.getInstance(activity).clear(handler.img_member);
            handler.img_member.setImageResource(R.drawable.anon);
        }

        // The name is set on every bind, so a recycled row never keeps the previous member's name.
        handler.txt_member.setText(groupMembers.get(position).getFull_name());




        return convertView;
    }

    /**
     * Caches the avatar and name views of one row in that row's tag.
     */
    private class Handler {
        ImageView img_member ;
        TextView txt_member;
    }
}
