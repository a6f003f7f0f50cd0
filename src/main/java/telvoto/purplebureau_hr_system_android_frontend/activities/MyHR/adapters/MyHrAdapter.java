/*
 * Shows a list of My HR categories, one row per category, each with a coloured title header and a
 * nested list of that category's HR requests. onBindViewHolder hides the title and nested list for
 * a category with no requests. Otherwise it hands the category's attributes to the holder, which
 * builds a fresh MyHrRequestsAdapter for the nested list. The context given to the constructor
 * goes to every nested adapter and divider.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.MyHR.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseRecyclerViewAdapter;
import telvoto.purplebureau_hr_system_android_frontend.models.MyHR.Attributes;
import telvoto.purplebureau_hr_system_android_frontend.models.MyHR.MyHrResponse;
import telvoto.purplebureau_hr_system_android_frontend.utils.RecyclerDividerItemDecoration;

public class MyHrAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder, MyHrResponse.Data> {

    /**
     * MyHRActivity passes itself here, and the same context is handed to each nested
     * MyHrRequestsAdapter.
     */
    private Context context;

    public MyHrAdapter(ArrayList<MyHrResponse.Data> items, Context context) {
        super(items);
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHrViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_my_hr_category, parent, false
        ));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // An empty category shows no title and no request list. The else branch makes both visible
        // again because a recycled holder may still be hidden from an earlier empty category.
        if(items.get(position).getAttributes().getHrRequests().size() == 0) {
            ((MyHrViewHolder)holder).txt_title.setVisibility(View.GONE);
            ((MyHrViewHolder)holder).requestsRecycler.setVisibility(View.GONE);
        } else {
            ((MyHrViewHolder)holder).txt_title.setVisibility(View.VISIBLE);
            ((MyHrViewHolder)holder).requestsRecycler.setVisibility(View.VISIBLE);
            ((MyHrViewHolder) holder).txt_title.setText(items.get(position).getAttributes().getName());
            ((MyHrViewHolder) holder).updateView(items.get(position).getAttributes());
        }
        ((MyHrViewHolder)holder).txt_title_layout.setBackgroundColor(Color.parseColor(Settings.getApperance().getMobileHeaderColor()));
    }

    class MyHrViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_my_hr_category_title_layout)
        FrameLayout txt_title_layout;
        @BindView(R.id.item_my_hr_category_title)
        TextView txt_title;
        @BindView(R.id.item_my_hr_category_requests_recycler)
        RecyclerView requestsRecycler;

        MyHrViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        public void updateView(Attributes attributes) {
            requestsRecycler.setAdapter(new MyHrRequestsAdapter(attributes.getHrRequests(), context));
            // Holders are reused across binds, so the divider is added only once. Without this
            // check, each rebind would stack another divider onto the same RecyclerView.
            if (requestsRecycler.getItemDecorationCount() == 0) {
                requestsRecycler.addItemDecoration(
                        new RecyclerDividerItemDecoration(context, R.drawable.recycler_view_white_divider)
                );
            }
        }
    }

}
