/*
 * Lists subpages as rows with a Glide-loaded image and a plain-text title. Tapping a row opens the
 * same detail screen that the category page list opens, passing the subpage as a Serializable
 * extra under a key of its own. The new screen scales up from the tapped row. The base adapter
 * keeps the items and picks view types, while this class builds and fills the rows.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters.dynamic_pages.subPages;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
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
import telvoto.purplebureau_hr_system_android_frontend.models.category_pages.Subpage;

public class SubPagesAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder, Subpage> {
    private Context context;

    /**
     * The arguments come as data first and context second, the reverse of the category page
     * adapter.
     */
    public SubPagesAdapter(ArrayList<Subpage> dataSet, Context context) {
        super(dataSet);
        this.context = context;
    }


    static class SubPagesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.subPagesTitle)
        TextView subPagesTitle;
        @BindView(R.id.subPagesImage)
        ImageView subPagesImage;

        SubPagesViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 inflates a subpage row; every other type inflates the loading row.
        if (viewType == 1) {
            return new SubPagesAdapter.SubPagesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_pages_item, parent, false));
        } else {
            return new ProgressHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        SubPagesAdapter.SubPagesViewHolder mHolder = (SubPagesAdapter.SubPagesViewHolder) holder;
        Glide
                .with(this.context)
                .load(this.items.get(position).getImageMobile())
                .into(mHolder.subPagesImage);
        // Unlike the category page title, this is set as plain text, so any markup appears as
        // written.
        mHolder.subPagesTitle.setText(this.items.get(position).getTitle());
        mHolder.itemView.setOnClickListener(v -> {
            Intent showDetails = new Intent(context, SubPagesDetailsActivity.class);
            Bundle bundle = new Bundle();
            // The detail screen must read this key, which differs from the category page adapter's
            // key.
            bundle.putSerializable("SubPageDetailsObject", this.items.get(position));
            showDetails.putExtras(bundle);
            AnimationUtils.makeInAnimation(context, true);
            // The scale-up starts from the row's own bounds, offset 0,0 with the row's current
            // width and height; for example a 1080 by 300 row grows from that rectangle to the
            // full screen.
            context.startActivity(showDetails, ActivityOptions.makeScaleUpAnimation(mHolder.itemView, 0, 0, mHolder.itemView.getWidth(), mHolder.itemView.getHeight()).toBundle());
        });
    }
}
