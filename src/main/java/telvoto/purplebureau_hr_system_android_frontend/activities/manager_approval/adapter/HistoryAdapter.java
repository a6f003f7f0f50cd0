/*
 * Lists past requests in a RecyclerView through the shared BaseRecyclerViewAdapter, which holds
 * the items and the loader flag. onCreateViewHolder picks the layout by view type. Type 1 inflates
 * the request row and wraps it in a ViewHolder, whose fields ButterKnife fills from that row; any
 * other type inflates the loading row. The listener given to the constructor is stored in a field.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.manager_approval.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.PurpleTextView;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseRecyclerViewAdapter;
import telvoto.purplebureau_hr_system_android_frontend.models.Requests;

public class HistoryAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder, Requests.Data> {


    OnClickListener listener;


    public HistoryAdapter(List<Requests.Data> items, OnClickListener listener) {
        super(items);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View itemView;
        // view type 1 is a request row, any other type shows the loading row
        if (viewType == 1) {
            // attachToRoot is false because the RecyclerView adds the row to the parent itself;
            // passing the parent still lets the row's layout params resolve against it.
            itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vacation_request_list_two, viewGroup, false);
            return new ViewHolder(itemView);
        }
        itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.loading_item, viewGroup, false);
        return new ProgressHolder(itemView);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        if (isLoaderVisible) {
            return;
        }
    }

    /**
     * Holds the views of one request row. The constructor binds them through the generated binding
     * class, so each annotated id must exist in the row layout or construction throws.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_user)
        ImageView imgUser;
        @BindView(R.id.txt_name)
        TextView txtName;
        @BindView(R.id.vac)
        TextView vac;
        @BindView(R.id.from)
        PurpleTextView from;
        @BindView(R.id.txt_from)
        TextView txtFrom;
        @BindView(R.id.txt_time)
        TextView txtTime;
        @BindView(R.id.to)
        PurpleTextView to;
        @BindView(R.id.txt_to)
        TextView txtTo;
        @BindView(R.id.txt_num)
        TextView txtNum;
        @BindView(R.id.v_status)
        TextView status;
        @BindView(R.id.txt_approval)
        TextView txtApproval;
        @BindView(R.id.lin_approval)
        LinearLayout linApproval;
        @BindView(R.id.v_view)
        LinearLayout vView;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);


        }

    }

    public interface OnClickListener {
        void onClick(Requests.Data data);
    }
}
