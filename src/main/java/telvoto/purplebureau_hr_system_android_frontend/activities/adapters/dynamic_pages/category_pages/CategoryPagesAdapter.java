/*
 * Shows a list of pages as rows with an HTML-rendered title and an image loaded through Glide, and
 * opens the detail screen when a row is tapped. The shared base adapter holds the items and
 * supplies the view types, and this class only inflates and fills rows. A tap puts the page object
 * into the intent as a Serializable extra for the detail screen to read.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters.dynamic_pages.category_pages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.activities.dynamic_pages.SubPagesDetailsActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseRecyclerViewAdapter;
import telvoto.purplebureau_hr_system_android_frontend.base.PurpleOneClickListener;
import telvoto.purplebureau_hr_system_android_frontend.models.category_pages.PagesPerCategory;

public class CategoryPagesAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder,PagesPerCategory> {
    /**
     * Context from the caller; Glide ties each image request to it, and it launches the detail
     * screen.
     */
    private Context context;

    public CategoryPagesAdapter(Context context, ArrayList<PagesPerCategory> dataSet) {
        super(dataSet);
        this.context = context;
    }

    static class PagesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pageTitle)
        TextView pageTitle;
        @BindView(R.id.pageImage)
        ImageView pageImage;

        PagesViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 inflates a page row; any other type inflates the loading row.
        if (viewType == 1) {
            return new CategoryPagesAdapter.PagesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.category_page_item, parent, false));
        } else {
            return new ProgressHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // From here the holder is treated as a page row. Html.fromHtml makes markup in the title
        // show as styling instead of raw tags.
        CategoryPagesAdapter.PagesViewHolder mHolder = (CategoryPagesAdapter.PagesViewHolder) holder;
        mHolder.pageTitle.setText(Html.fromHtml(items.get(position).getTitle()));
        Glide
                .with(this.context)
                .load(this.items.get(position).getImageMobile())
                .into(mHolder.pageImage);
        // The page is looked up again at tap time by position, and the detail screen has to read
        // it back under this same bundle key.
        mHolder.itemView.setOnClickListener(new PurpleOneClickListener()
        {
            @Override
            public void onSingleClick(View view) {
                Intent intent = new Intent(context, SubPagesDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("PageDetailsObject", items.get(position));
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }
}
