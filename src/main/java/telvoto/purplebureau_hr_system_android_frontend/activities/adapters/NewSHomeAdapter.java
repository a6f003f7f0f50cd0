/*
 * Binds news items to list rows showing a title, an HTML-rendered summary, the date part of the
 * creation timestamp and a localized read-more label. Rows are reused through convertView, and
 * addAll appends further items and refreshes the list.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.NewsInfoModel;

public class NewSHomeAdapter extends BaseAdapter {

    private Context context;
    private List<NewsInfoModel> newsList;
    NewsInfoModel newsInfo;
    String body;

    public NewSHomeAdapter(Context context, List<NewsInfoModel> newsList) {
        this.context = context;
        this.newsList = newsList;


    }

    /**
     * Creates the backing list if the adapter was built with null, then appends and calls
     * notifyDataSetChanged so the list redraws with the new count.
     */
    public void addAll(List<NewsInfoModel> models) {
        if (this.newsList == null) {
            this.newsList = new ArrayList<>();
        }
        this.newsList.addAll(models);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return newsList.size();
    }

    @Override
    public Object getItem(int position) {
        return newsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.news_home_item, viewGroup, false);

        }


        TextView news_title = view.findViewById(R.id.news_title);

        TextView body = view.findViewById(R.id.news_body_sum);

        TextView news_date = view.findViewById(R.id.news_date);

        TextView read_more = view.findViewById(R.id.tv_see_more);
        if (context != null && read_more != null) {
            // Uses a locally stored translation for the key read_more when one exists and falls
            // back to the app's ReadMore string resource.
            read_more.setText(Settings.getLocal("read_more", String.valueOf(context.getText(R.string.ReadMore))));
        }

        news_title.setText(newsList.get(position).getTitle());
        body.setText(Html.fromHtml(newsList.get(position).getBody()));

        // Keeps the text before the first T, so a timestamp shaped like a date, a T, then a time
        // shows only its date part; a value with no T is shown whole.
        news_date.setText(newsList.get(position).getCreated_at().split("T")[0]);

        return view;
    }
}
