/*
 * Shows a list of vacancies in a RecyclerView, with one numbered row per VacanciesResponse and a
 * loading row for any other view type. The list is handed to BaseRecyclerViewAdapter, whose items
 * field is read by position both when binding and when a row is clicked. A click on a row goes
 * through PurpleOneClickListener.onSingleClick to the Context given to the constructor.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters.refer_friend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseRecyclerViewAdapter;
import telvoto.purplebureau_hr_system_android_frontend.base.PurpleOneClickListener;
import telvoto.purplebureau_hr_system_android_frontend.models.home7_models.friends_vacancies.VacanciesResponse;

public class ReferFriendsAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder, VacanciesResponse> {

    static class ReferFriendsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_number)
        TextView txt_number;
        @BindView(R.id.txt_vacationTitle)
        TextView txt_vacationTitle;
        @BindView(R.id.txt_vacationDescription)
        TextView txt_vacationDescription;
        @BindView(R.id.txt_vacancy_id)
        TextView txt_vacancy_id;
        @BindView(R.id.txt_ApplyOnline)
        TextView txt_ApplyOnline;


        ReferFriendsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Receives row clicks. It is the constructor's context, cast once.
     */
    private ReferFriendUserActions referFriendActions;

    public interface ReferFriendUserActions {
        void onItemListClick(VacanciesResponse item);
    }

    public ReferFriendsAdapter(ArrayList<VacanciesResponse> list, Context context) {
        super(list);
        // The context must implement ReferFriendUserActions, or this cast throws
        // ClassCastException while the adapter is being built.
        this.referFriendActions = (ReferFriendUserActions) context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // view type 1 is a vacancy row; anything else is the loading row
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.refer_friends_vacancies_item, parent, false);
            return new ReferFriendsViewHolder(view);
        }

        View v = LayoutInflater.from(parent.getContext()).inflate(R
                .layout.loading_item, parent, false);
        return new ProgressHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The base class runs first for every holder, including the loading row, before the type
        // check below.
        super.onBindViewHolder(holder, position);

        // The loading row stops binding here, before the cast to ReferFriendsViewHolder.
        if (!(holder instanceof ReferFriendsViewHolder)) {
            return;
        }

        final ReferFriendsViewHolder myHolder = (ReferFriendsViewHolder) holder;

        // Rows are numbered from one, so the title at position 0 begins with "1 " and the title at
        // position 4 begins with "5 ".
        final int number = position + 1;
        final String numberText = String.valueOf(number);
        myHolder.txt_vacationTitle.setText(numberText + " " + items.get(position).getTitle());
        myHolder.txt_vacationDescription.setText(items.get(position).getDescription());
        myHolder.txt_vacancy_id.setText(items.get(position).getId());
        myHolder.txt_ApplyOnline.setText(items.get(position).getApply_online());

        // The listener reads items at the position captured when the row was bound. onSingleClick
        // is the method PurpleOneClickListener calls for the click.
        myHolder.itemView.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View v) {
                ReferFriendsAdapter.this.referFriendActions.onItemListClick(items.get(position));
            }
        });

    }

}
