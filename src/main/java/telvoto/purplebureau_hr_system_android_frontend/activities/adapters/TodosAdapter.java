package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Utils;
import telvoto.purplebureau_hr_system_android_frontend.activities.ToDoActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.PurpleOneClickListener;
import telvoto.purplebureau_hr_system_android_frontend.fragments.TodoGroupedByCategoryFragment;
import telvoto.purplebureau_hr_system_android_frontend.fragments.TodoGroupedByDateFragment;
import telvoto.purplebureau_hr_system_android_frontend.fragments.TodoGroupedByPreviousFragment;
import telvoto.purplebureau_hr_system_android_frontend.models.TodoModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilDate;

public class TodosAdapter extends BaseExpandableListAdapter {

    private LayoutInflater inflater;
    private ArrayList<String> headers;
    /**
     * Every entry in headers must map to a non-null list, or getChildrenCount and getChild throw a
     * NullPointerException.
     */
    private Map<String, List<TodoModel>> map;
    /**
     * When true, group headers are formatted through UtilDate instead of being shown as given.
     */
    private boolean isPrevious;
    private Context context;
    private Fragment fragment;

    public TodosAdapter(Context context, Fragment fragment, ArrayList<String> headers, Map<String, List<TodoModel>> map, boolean isPrevious) {
        this.context = context;
        this.headers = headers;
        this.map = map;
        this.fragment = fragment;
        this.isPrevious = isPrevious;
        inflater = LayoutInflater.from(context);
        try {
            if (context instanceof ToDoActivity) {
                this.activity = (ToDoActivity) context;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getGroupCount() {
        return headers.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The group's size comes from its header's list in map, so headers and map keys must stay
        // in step.
        return map.get(headers.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return headers.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return map.get(headers.get(groupPosition)).get(childPosititon);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are only unique within a group; hasStableIds returns false, so the list does
        // not depend on them.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_todos_header_layout, null);
        }
        TextView todosHeader = (TextView) convertView.findViewById(R.id.todos_header);
        final ImageView arrow = (ImageView) convertView.findViewById(R.id.arrow);
        // The arrow is set on every bind because header views are recycled: 90 degrees when
        // expanded, -90 when collapsed.
        arrow.setRotation(isExpanded ? 90 : -90);

        if (isPrevious) {
            todosHeader.setText(new UtilDate().getDateInDeviceFormat(headers.get(groupPosition)));
        } else {
            todosHeader.setText(headers.get(groupPosition));
        }
        // The listener is replaced on each bind and captures isExpanded from that bind. parent
        // must be the ExpandableListView, or the casts below throw ClassCastException.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isExpanded) {
                    arrow.setRotation(0);
                    arrow.setRotation(-90);
                    ((ExpandableListView) parent).collapseGroup(groupPosition);

                } else {
                    arrow.setRotation(0);
                    arrow.setRotation(90);
                    ((ExpandableListView) parent).expandGroup(groupPosition);
                }

            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // First inflation caches the views in a ViewHolder tag, including the text's original
        // colours, so later binds of a recycled row can restore them.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_todos_child_layout, null);
            holder = new ViewHolder();
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.todo_adapter_done_chx);
            holder.text = (TextView) convertView.findViewById(R.id.todos_child);
            holder.textColors = holder.text.getTextColors();
            holder.image = (ImageView) convertView.findViewById(R.id.todo_category_type_img);
            holder.top = convertView.findViewById(R.id.top);
            holder.down = convertView.findViewById(R.id.down);
            holder.edit_img = convertView.findViewById(R.id.edit);
            holder.delete_img = convertView.findViewById(R.id.delete);
            holder.dimn_line = convertView.findViewById(R.id.dimn_line);
            holder.share_img = convertView.findViewById(R.id.share);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Strike line and text colour are reset first, because a recycled row may still show the
        // previous item's done styling.
        holder.dimn_line.setVisibility(View.GONE);
        holder.text.setTextColor(holder.textColors);
        // done is a string compared ignoring case, so "TRUE" and "true" both count as finished.
        if (map.get(headers.get(groupPosition)).get(childPosition).getDone().equalsIgnoreCase("true")) {
            holder.dimn_line.setVisibility(View.VISIBLE);
            holder.text.setTextColor(Color.parseColor("#C0C0C0"));
        }

        //setting the down view visibility
        holder.down.setVisibility(View.GONE);
        // The panel's visibility comes from the model's flag rather than the view, so an open
        // panel survives scrolling and row reuse.
        if (map.get(headers.get(groupPosition)).get(childPosition).isDownVisible()) {
            holder.down.setVisibility(View.VISIBLE);
        }

        if (map.get(headers.get(groupPosition)).get(childPosition).getDone().equalsIgnoreCase("true")) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }


        // The checkbox has already toggled itself when onClick runs, so isChecked() is the new
        // state passed to the fragment. When offline, the error is shown and the toggle is
        // reversed. If activity is null or the fragment is none of the three types, nothing else
        // happens and the checkbox stays toggled.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity != null) {
                    if (Utils.isNetworkAvailable(activity)) {
                        if (fragment != null) {
                            if (fragment instanceof TodoGroupedByDateFragment) {
                                ((TodoGroupedByDateFragment) fragment).PerformDoneCheckBox(groupPosition, childPosition, holder.checkBox.isChecked());
                                return;
                            } else if (fragment instanceof TodoGroupedByPreviousFragment) {
                                ((TodoGroupedByPreviousFragment) fragment).PerformDoneCheckBox(groupPosition, childPosition, holder.checkBox.isChecked());
                                return;
                            } else if (fragment instanceof TodoGroupedByCategoryFragment) {
                                ((TodoGroupedByCategoryFragment) fragment).PerformDoneCheckBox(groupPosition, childPosition, holder.checkBox.isChecked());
                                return;
                            }
                        }
                    } else {
                        new Utils().showConnectionErrorMessage(activity);
                        holder.checkBox.setChecked(!holder.checkBox.isChecked());
                    }
                }
            }
        });

        // Toggling the panel also writes the flag to the model, which getChildView reads on the
        // next bind.
        holder.top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (holder.down.getVisibility() == View.VISIBLE) {
                    holder.down.setVisibility(View.GONE);
                    map.get(headers.get(groupPosition)).get(childPosition).setDownVisible(false);
                } else {
                    holder.down.setVisibility(View.VISIBLE);
                    map.get(headers.get(groupPosition)).get(childPosition).setDownVisible(true);
                }
            }
        });
        holder.edit_img.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (activity != null) {
                    activity.startEditActivity(map.get(headers.get(groupPosition)).get(childPosition));
                } else {
                    Log.d("gigo", "activity == null");
                }
            }
        });

        // Delete passes only the group and child positions; the hosting fragment resolves which
        // item they mean.
        holder.delete_img.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (fragment != null) {
                    if (fragment instanceof TodoGroupedByDateFragment) {
                        ((TodoGroupedByDateFragment) fragment).performDeleteTask(groupPosition, childPosition);
                        return;
                    } else if (fragment instanceof TodoGroupedByPreviousFragment) {
                        ((TodoGroupedByPreviousFragment) fragment).performDeleteTask(groupPosition, childPosition);
                        return;
                    } else if (fragment instanceof TodoGroupedByCategoryFragment) {
                        ((TodoGroupedByCategoryFragment) fragment).performDeleteTask(groupPosition, childPosition);
                        return;
                    }
                }
            }
        });
        holder.share_img.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The email uses the item's share data as the body and its title as the subject.
                String ShareBody = map.get(headers.get(groupPosition)).get(childPosition).getShareData();
                String ShareSubject = map.get(headers.get(groupPosition)).get(childPosition).getTitle();
                new Utils().sendEmail(context, ShareSubject, ShareBody);
            }
        });

        holder.text.setText(map.get(headers.get(groupPosition)).get(childPosition).getTitle());
        // A category image is loaded only when every link from map down to image_mobile is
        // non-null. Otherwise plain white is loaded explicitly, which also replaces any image left
        // on a recycled row.
        if (map != null && map.get(headers.get(groupPosition)) != null && map.get(headers.get(groupPosition)).get(childPosition) != null && map.get(headers.get(groupPosition)).get(childPosition).getCategory() != null && map.get(headers.get(groupPosition)).get(childPosition).getCategory().getImage_mobile() != null) {
            Settings.getInstance(context).load(map.get(headers.get(groupPosition)).get(childPosition).getCategory().getImage_mobile())
                    .placeholder(R.color.white)
                    .error(R.color.white)
                    .into(holder.image);
        } else {
            Settings.getInstance(context).load(R.color.white)
                    .placeholder(R.color.white)
                    .error(R.color.white)
                    .into(holder.image);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Cached per child row view via setTag; textColors holds the original colours so done styling
     * can be undone.
     */
    static class ViewHolder {
        TextView text;
        ColorStateList textColors;
        CheckBox checkBox;
        ImageView image;
        View dimn_line;
        View top, down;
        View edit_img, delete_img, share_img;
    }

    private ToDoActivity activity;
}
