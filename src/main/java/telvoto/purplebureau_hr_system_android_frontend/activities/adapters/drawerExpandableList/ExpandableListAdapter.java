/*
 * Feeds an ExpandableListView from a header list and a map from each header to its children.
 * Groups and children both go through bindRow, which inflates one shared row layout. On every bind
 * it resets title, text colour, icon, tint and start padding, so a view reused between a group and
 * a child carries nothing over. Colours come through appearanceColor, which falls back to fixed
 * values when the appearance lookup throws.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters.drawerExpandableList;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.function.IntSupplier;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilColor;

/**
 * Side menu of the home screens: one row per MenuModel group, child rows under the groups that
 * have children. Rows use drawer_list_item; icons are tinted in the company's button colour and
 * titles use the side-menu font colour.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<MenuModel> listDataHeader;
    /**
     * Children are found by using the group object itself as the key; a group without an entry has
     * no children.
     */
    private final HashMap<MenuModel, List<MenuModel>> listDataChild;

    public ExpandableListAdapter(Context context, List<MenuModel> listDataHeader,
                                 HashMap<MenuModel, List<MenuModel>> listChildData) {
        this.context = context;
        this.listDataHeader = listDataHeader;
        this.listDataChild = listChildData;
    }

    @Override
    public int getGroupCount() {
        return listDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<MenuModel> children = listDataChild.get(listDataHeader.get(groupPosition));
        return children == null ? 0 : children.size();
    }

    @Override
    public MenuModel getGroup(int groupPosition) {
        return listDataHeader.get(groupPosition);
    }

    @Override
    public MenuModel getChild(int groupPosition, int childPosition) {
        // Assumes the group's entry exists; getChildrenCount returns 0 for missing entries, so the
        // list never asks for their children.
        return listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in each group; with hasStableIds false, the list does not rely on
        // them across data changes.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return bindRow(getGroup(groupPosition), convertView, parent, false);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return bindRow(getChild(groupPosition, childPosition), convertView, parent, true);
    }

    private View bindRow(MenuModel menuModel, View convertView, ViewGroup parent, boolean isChild) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.drawer_list_item, parent, false);
        }
        TextView title = convertView.findViewById(R.id.title);
        ImageView icon = convertView.findViewById(R.id.icon);
        title.setText(menuModel.menuName);
        title.setTextColor(appearanceColor(UtilColor::getMobileSideMenuFontColor, Color.DKGRAY));
        if (menuModel.featureIcon != null) {
            // mutate gives this row a drawable whose state is not shared with other users of the
            // same icon.
            icon.setImageDrawable(menuModel.featureIcon.mutate());
            icon.setColorFilter(appearanceColor(UtilColor::getMobileButtonColor, Color.parseColor("#702f59")), PorterDuff.Mode.SRC_ATOP);
            icon.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the icon's space, so titles stay aligned with rows that have an
            // icon.
            icon.setVisibility(View.INVISIBLE);
        }
        // Child rows are indented under their group.
        int indent = isChild ? Math.round(24 * context.getResources().getDisplayMetrics().density) : 0;
        // Only the start padding changes, and group rows reset it to 0, which clears an indent
        // left on a view last used as a child.
        convertView.setPaddingRelative(indent, convertView.getPaddingTop(), convertView.getPaddingEnd(), convertView.getPaddingBottom());
        return convertView;
    }

    /**
     * An appearance colour, or the fallback while the company's appearance has not been loaded.
     */
    private static int appearanceColor(IntSupplier appearance, int fallback) {
        // Any RuntimeException from the supplier yields the fallback; other Throwables, such as
        // Errors, pass through.
        try {
            return appearance.getAsInt();
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row can be selected, so child taps reach the list's child click handling.
        return true;
    }
}
