/*
 * Binds each row of a RecyclerView to one entry of the list its constructor received, either
 * HomePageBottomListModel items or Visit items. getItemCount and onBindViewHolder both test
 * homePageBottomListModels first, so they always read the same list. With no list the count is 0
 * and nothing is bound. Each bind restores and recolours both connector lines, then hides the top
 * line on the first row and the bottom line on the last, so the lines join into one chain.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.Main2Model;

/**
 * Time line under the main dashboard: today's visits, or the individual or company calendar
 * events, each row with its start time and name, joined by a line in the company's button colour.
 * Built from a visits list or from a calendar list; the calendar list wins when both exist.
 */
public class BottomListTempAdapter extends RecyclerView.Adapter<BottomListTempAdapter.ViewHolder> {
    Context context;
    private List<Main2Model.HomePageBottomListModel> homePageBottomListModels;
    private List<Main2Model.Visit> visitListModels;

    /**
     * Leaves visitListModels null, so this list decides both the row count and each row's text.
     */
    public BottomListTempAdapter(Context context, List<Main2Model.HomePageBottomListModel> homePageBottomListModels) {
        this.context = context;
        this.homePageBottomListModels = homePageBottomListModels;
    }

    /**
     * Leaves homePageBottomListModels and context null, so binding takes the visits branch.
     */
    public BottomListTempAdapter(List<Main2Model.Visit> visitListModels) {
        this.visitListModels = visitListModels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating against viewGroup with attachToRoot false applies the row's layout params
        // while leaving it to RecyclerView to add the row.
        return new ViewHolder(
                LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_page_bottom_list_item, viewGroup, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Read on every bind; the stored string must be one that Color.parseColor accepts, such as
        // #RRGGBB, or this line throws.
        int lineColor = Color.parseColor(Settings.getApperance().getMobileButtonColor());
        // Both lines are shown again first because holders are recycled: a holder last bound as
        // the final row would otherwise keep its hidden bottom line in the middle of the list.
        viewHolder.botline.setVisibility(View.VISIBLE);
        viewHolder.topline.setVisibility(View.VISIBLE);
        viewHolder.topline.setBackgroundColor(lineColor);
        viewHolder.botline.setBackgroundColor(lineColor);
        viewHolder.textviewTo.setTextColor(lineColor);
        viewHolder.ttwo.setTextColor(lineColor);
        // The first row has no line above it and the last row none below it.
        if (i == 0) {
            viewHolder.topline.setVisibility(View.GONE);
        }
        String startDate;
        String name;
        if (homePageBottomListModels != null) {
            // With three items, row 0 hides its top line, row 2 its bottom line and row 1 keeps
            // both; a single item hides both.
            if (i == homePageBottomListModels.size() - 1) {
                viewHolder.botline.setVisibility(View.GONE);
            }
            Main2Model.HomePageBottomListModel bottomListModel = homePageBottomListModels.get(i);
            startDate = bottomListModel.getPlannedStartDate();
            name = bottomListModel.getName();
        } else {
            if (i == visitListModels.size() - 1) {
                viewHolder.botline.setVisibility(View.GONE);
            }
            Main2Model.Visit visit = visitListModels.get(i);
            startDate = visit.getPlannedStartDate();
            name = visit.getName();
        }
        // "yyyy-MM-ddTHH:mm..." shows as "HH:mm".
        String time = "";
        // A null or short value, such as a plain ten-character date, leaves the time blank instead
        // of making substring throw.
        if (startDate != null && startDate.length() >= 16) {
            time = startDate.substring(11, 16);
        }
        viewHolder.textviewFrom.setText(time);
        viewHolder.textviewTo.setText(time);
        viewHolder.titleOfItem.setText(name);
    }

    @Override
    public int getItemCount() {
        if (homePageBottomListModels != null)
            return homePageBottomListModels.size();
        return visitListModels == null ? 0 : visitListModels.size();
    }

    @Override
    public long getItemId(int i) {
        // Row ids are positions, so they change when items are inserted or removed.
        return i;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleOfItem;
        TextView textviewTo;
        TextView textviewFrom;
        TextView ttwo;
        View topline;
        View botline;

        ViewHolder(View itemView) {
            super(itemView);
            titleOfItem = itemView.findViewById(R.id.title_of_item);
            textviewTo = itemView.findViewById(R.id.textview_to);
            textviewFrom = itemView.findViewById(R.id.textview_from);
            ttwo = itemView.findViewById(R.id.ttwo);
            topline = itemView.findViewById(R.id.topline);
            botline = itemView.findViewById(R.id.botline);
        }
    }
}
