/*
 * Serves a Spinner from a list of SpinnerDropDownItem. The closed view uses the platform
 * simple_spinner_item and the open list uses simple_spinner_dropdown_item, both filled by bind
 * through their android.R.id.text1 view.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.models.SpinnerDropDownItem;

/**
 * Spinner over local SpinnerDropDownItems: each row shows the item's text, and its id is the item's id.
 */
public class SpinnerAdapter extends BaseAdapter implements android.widget.SpinnerAdapter {

    private final LayoutInflater inflater;
    private final List<SpinnerDropDownItem> items;

    public SpinnerAdapter(Context context, List<SpinnerDropDownItem> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        // items must not be null.
        return items.size();
    }

    @Override
    public SpinnerDropDownItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The spinner's selected item id is therefore the item's own id, not its position.
        return items.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    private View bind(int position, View convertView, ViewGroup parent, int layout) {
        // A reused view is kept as it is, and only its text is replaced.
        if (convertView == null) {
            convertView = inflater.inflate(layout, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(items.get(position).getText());
        return convertView;
    }
}
