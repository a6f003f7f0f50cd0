/*
 * Builds a news list whose first row is a fixed header with a see-more link, followed by one row
 * per news item showing the title, a formatted date and a read-more link. Position 0 is always the
 * header, so the item count is the news count plus one, and each news row reads the model at its
 * position minus one. Tapping read-more opens the detail screen with that news item as an extra.
 * Tapping see-more opens the full news list screen.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters.naos_home_adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.activities.news.ui.old.NewDetails;
import telvoto.purplebureau_hr_system_android_frontend.activities.news.ui.old.NewNewsListActivity;
import telvoto.purplebureau_hr_system_android_frontend.models.NewsInfoModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilDate;

public class NewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are the header and news row view types; getItemViewType returns the header type only
     * for position 0.
     */
    private static final int VIEW_TYPE_FIXED_HEADER = 0;
    private static final int VIEW_TYPE_NORMAL = 1;
    private Context context;
    private ArrayList<NewsInfoModel> newsInfoModels;


    public NewsListAdapter(Context context, ArrayList<NewsInfoModel> newsInfoModels) {
        this.context = context;
        this.newsInfoModels = newsInfoModels;
    }

    static class NewsListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_news)
        TextView txt_news;

        @BindView(R.id.txt_ReadMore)
        TextView txt_ReadMore;

        @BindView(R.id.txt_Date)
        TextView txt_Date;

        NewsListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class FixedHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.seeMoreText)
        TextView seeMoreText;

        FixedHeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than the normal one falls back to the header layout.
        if (viewType == VIEW_TYPE_NORMAL)
            return new NewsListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.main6_news_list_item, parent, false));

        else return new FixedHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_news_header, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The row kind is told apart by holder class, which works because onCreateViewHolder only
        // makes these two classes.
        if (holder instanceof NewsListViewHolder) {
            NewsListViewHolder newsListViewHolder = (NewsListViewHolder) holder;

            // The header occupies position 0, so news items are shifted by one
            newsListViewHolder.txt_news.setText(newsInfoModels.get(position - 1).getTitle());
            // The item's creation value is passed through UtilDate's getDateInDeviceFormat before
            // display.
            newsListViewHolder.txt_Date.setText(new UtilDate().getDateInDeviceFormat(newsInfoModels.get(position - 1).getCreated_at()));
            newsListViewHolder.txt_ReadMore.setOnClickListener(view -> {
                Intent intent = new Intent(context, NewDetails.class);
                // The news item goes in under the key n, which the detail screen must use to read
                // it back.
                intent.putExtra("n", newsInfoModels.get(position - 1));
                context.startActivity(intent);
            });
        } else if (holder instanceof FixedHeaderViewHolder) {
            FixedHeaderViewHolder fixedHeaderViewHolder = (FixedHeaderViewHolder) holder;
            fixedHeaderViewHolder.seeMoreText.setOnClickListener(v -> {
                Intent newsListIntent = new Intent(context, NewNewsListActivity.class);
                context.startActivity(newsListIntent);
            });
        }
    }

    @Override
    public int getItemCount() {
        // For example, three news items give four rows, and position 2 shows index 1. An empty
        // list still shows the header row alone.
        return newsInfoModels.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return (position == 0) ? VIEW_TYPE_FIXED_HEADER : VIEW_TYPE_NORMAL;
    }

}
