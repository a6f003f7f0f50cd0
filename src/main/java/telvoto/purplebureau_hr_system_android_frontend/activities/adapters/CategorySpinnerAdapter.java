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
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.TodoCategoriesResponse;

public class CategorySpinnerAdapter extends ArrayAdapter {
    private LayoutInflater layoutInflater;
    private List<TodoCategoriesResponse> responseList;
    private Context context;

    public CategorySpinnerAdapter(Context context, int resource, List<TodoCategoriesResponse> responseList) {
        // The superclass gets no items, so the count comes from responseList through the getCount
        // override.
        super(context, resource);
        this.responseList = responseList;
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
    }

    public int getCount() {
        // Reports the held list's size, so an empty list shows no entries.
        return responseList.size();
    }

    static class ViewHolder {
        TextView text;
        ImageView image;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.spinner_category_item, parent, false);
            holder = new ViewHolder();
            holder.text = convertView.findViewById(R.id.category_item_spinner_tv);
            holder.image = convertView.findViewById(R.id.category_item_spinner_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.text.setText(responseList.get(position).getName());
        // The image is made visible on every bind, so a reused row always shows its image view.
        holder.image.setVisibility(View.VISIBLE);
        // White stands in while the image loads and when loading fails.
        Settings.getInstance(context).load(responseList.get(position).getImage_mobile()).placeholder(R.color.white).error(R.color.white).into(holder.image);
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.spinner_category_item, parent, false);
            holder = new ViewHolder();
            holder.text = convertView.findViewById(R.id.category_item_spinner_tv);
            holder.image = convertView.findViewById(R.id.category_item_spinner_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.text.setText(responseList.get(position).getName());
        holder.image.setVisibility(View.VISIBLE);
        Settings.getInstance(context).load(responseList.get(position).getImage_mobile()).placeholder(R.color.white).error(R.color.white).into(holder.image);

        return convertView;
    }
}
