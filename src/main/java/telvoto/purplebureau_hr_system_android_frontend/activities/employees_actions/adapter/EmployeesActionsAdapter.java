/*
 * Shows employees in a RecyclerView list where tapping a row toggles that employee in or out of a
 * selection, and the only visual mark of selection is the row's check box being visible. Selection
 * lives in a map keyed by employee id, so it survives scrolling and view recycling. Binding reads
 * the map to set each check box, while toggles, select-all and clear-all write it. After each
 * change the hosting context, cast to AdapterItemsListener, is told through onItemClicked and can
 * read the result through getSelectedEmployees or getSelectedEmployeesCount.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.employees_actions.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseRecyclerViewAdapter;
import telvoto.purplebureau_hr_system_android_frontend.models.employees.listing.EmployeesListingResponse;

public class EmployeesActionsAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder, EmployeesListingResponse.EmployeesResponseData> {

    /**
     * Set by selectAllEmployee; while true, binding looks up ids in allSelectedEmployeesDataList
     * at the same position instead of in items.
     */
    private boolean isAllSelected;
    private boolean isSearchMood = false;
    private AdapterItemsListener adapterItemsListener;
    private Context context;
    /**
     * Keyed by employee id, so putting the same id twice leaves one entry; the selection count and
     * snapshot both come from this map.
     */
    private final HashMap<String, EmployeesListingResponse.EmployeesResponseData> selectedEmployeesMap;
    /**
     * Holds the very list passed to selectAllEmployee, not a copy, so the clear() in unSelectAll
     * also empties the caller's list.
     */
    private List<EmployeesListingResponse.EmployeesResponseData> allSelectedEmployeesDataList = new ArrayList<>();

    public EmployeesActionsAdapter(List<EmployeesListingResponse.EmployeesResponseData> itemsList
            , Context context) {
        super(itemsList);
        // The hosting context must implement AdapterItemsListener
        this.adapterItemsListener = ((AdapterItemsListener) context);
        selectedEmployeesMap = new HashMap<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for the image loader in onBindViewHolder, which only runs after a holder has been
        // created.
        context = parent.getContext();
        // View type 1 gets an employee row; any other type gets the loading row from the base
        // adapter.
        if (viewType == 1)
            return new EmployeesActionsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.employee_detail_item, parent, false));
        else
            return new BaseRecyclerViewAdapter.ProgressHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_item, parent, false));

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Loading rows have nothing more to bind.
        if (!(holder instanceof EmployeesActionsViewHolder))
            return;
        EmployeesActionsViewHolder employeesActionsViewHolder = (EmployeesActionsViewHolder) holder;

        employeesActionsViewHolder.employeeName_txt.setText(items.get(position).getAttributes().getFullName());

        // A null or empty job leaves the title blank instead of showing stale text.
        employeesActionsViewHolder.employeeTitle_txt.setText((items.get(position).getAttributes().getJobJob() != null && !items.get(position).getAttributes().getJobJob().isEmpty()) ?
                items.get(position).getAttributes().getJobJob() : "");

        // The avatar URL is loaded only when the employee's show-avatar flag is on and the URL is
        // not null, with the anon image shown while loading and on failure. Otherwise the anon
        // image is set directly, so a recycled row cannot keep the previous employee's picture.
        if (items.get(position).getAttributes().getShowAccessKeys().getShowAvatar() && items.get(position).getAttributes().getAvatarMobile() != null)
            Settings.getInstance(context)
                    .load(items.get(position).getAttributes().getAvatarMobile())
                    .placeholder(R.drawable.anon)
                    .error(R.drawable.anon)
                    .into(employeesActionsViewHolder.employeeImage);
        else
            employeesActionsViewHolder.employeeImage.setImageResource(R.drawable.anon);

        checkIfSelected(isAllSelected ? allSelectedEmployeesDataList.get(position).getId() : items.get(position).getId(), employeesActionsViewHolder.checkBox);

        // position is captured at bind time, so the click acts on the employee this row showed
        // when it was bound. The flag is cleared first, so toggleCheckBox receives the entry from
        // items.
        employeesActionsViewHolder.itemView.setOnClickListener(v -> {
            isAllSelected = false;
            toggleCheckBox(isAllSelected ? allSelectedEmployeesDataList.get(position) : items.get(position), employeesActionsViewHolder.checkBox);
        });
    }


    /**
     * An id absent from the map hides the box with GONE, so unselected rows show no check box at
     * all.
     */
    private void checkIfSelected(String employeeID, CheckBox checkBox) {
        checkBox.setVisibility(selectedEmployeesMap.get(employeeID) != null ? View.VISIBLE : View.GONE);
    }

    private void toggleCheckBox(EmployeesListingResponse.EmployeesResponseData selectedEmployee, CheckBox checkBox) {
        isAllSelected = selectedEmployeesMap.size() > 0 && selectedEmployeesMap.size() == allSelectedEmployeesDataList.size();

        if (isAllSelected)
            isAllSelected = false;

        // An absent id is added and its box shown, and a present id is removed and its box hidden.
        // Only this row's view changes, and the adapter is not notified.
        if (selectedEmployeesMap.get(selectedEmployee.getId()) == null) {
            selectedEmployeesMap.put(selectedEmployee.getId(), selectedEmployee);
            checkBox.setVisibility(View.VISIBLE);
        } else {
            selectedEmployeesMap.remove(selectedEmployee.getId());
            checkBox.setVisibility(View.GONE);
        }

        adapterItemsListener.onItemClicked(isAllSelected, isSearchMood);
    }

    /**
     * A null list does nothing. Otherwise each employee in it is added by id, replacing any entry
     * already there, then all rows rebind to show their boxes and the listener receives
     * isAllSelected as true.
     */
    public void selectAllEmployee(List<EmployeesListingResponse.EmployeesResponseData> allEmployeesDataList) {
        if (allEmployeesDataList != null) {
            isAllSelected = true;
            allSelectedEmployeesDataList = allEmployeesDataList;
            for (int i = 0; i < allEmployeesDataList.size(); i++) {
                selectedEmployeesMap.put(allEmployeesDataList.get(i).getId(), allEmployeesDataList.get(i));
            }
            notifyDataSetChanged();
            adapterItemsListener.onItemClicked(isAllSelected, isSearchMood);
        }
    }

    public ArrayList<EmployeesListingResponse.EmployeesResponseData> getSelectedEmployees() {
        // Returns a fresh list on each call; its order follows the map's iteration, not the order
        // in which rows were shown or tapped.
        return new ArrayList<>(selectedEmployeesMap.values());
    }

    public long getSelectedEmployeesCount() {
        return selectedEmployeesMap.size();
    }

    public void setIsSearchMood(boolean isSearchMood) {
        this.isSearchMood = isSearchMood;
    }

    /**
     * Fields stay package-visible so the generated ButterKnife binding can assign them when the
     * constructor calls bind.
     */
    static class EmployeesActionsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.employeeName_txt)
        TextView employeeName_txt;
        @BindView(R.id.employeeTitle_txt)
        TextView employeeTitle_txt;
        @BindView(R.id.employeeImage)
        CircleImageView employeeImage;
        @BindView(R.id.checkSelected)
        CheckBox checkBox;

        EmployeesActionsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The tint comes from the user's appearance colour string, and Color.parseColor throws
            // if that string cannot be parsed. Below API 21 the compat helper is used, because
            // CompoundButton.setButtonTintList only exists from Lollipop on.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
                CompoundButtonCompat.setButtonTintList(checkBox, ColorStateList.valueOf(Color.parseColor(UserData.getInstance().appearance.getMobileButtonColor())));
            else
                checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor(UserData.getInstance().appearance.getMobileButtonColor())));

        }
    }

    /**
     * Clears the flag and the remembered select-all list every time, but rebinds and notifies the
     * listener only when something was selected, so clearing an empty selection stays silent.
     */
    public void unSelectAll() {
        isAllSelected = false;
        if (allSelectedEmployeesDataList != null)
            allSelectedEmployeesDataList.clear();
        if (!selectedEmployeesMap.isEmpty()) {
            selectedEmployeesMap.clear();
            notifyDataSetChanged();
            adapterItemsListener.onItemClicked(isAllSelected, isSearchMood);
        }

    }

    /**
     * Implemented by the hosting context; isSearchMood is passed back as last set through
     * setIsSearchMood.
     */
    public interface AdapterItemsListener {
        void onItemClicked(boolean isAllSelected, boolean isSearchMood);
    }
}
