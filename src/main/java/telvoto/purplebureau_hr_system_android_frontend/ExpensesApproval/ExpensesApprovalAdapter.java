/*
 * Shows each pending expense as a row with Accept and Reject buttons, over a list it shares with
 * its caller. onBindViewHolder fills the expense text through bindExpense, the static helper the
 * history adapter also uses, and then puts the row into its button state. A tap reads the row's
 * current position and hands the decision, the expense id and that position to the view model.
 * clearData, updateData and removeItemAtPosition are the only changes made to the list here, and
 * each one tells RecyclerView which rows changed.
 */
package telvoto.purplebureau_hr_system_android_frontend.ExpensesApproval;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.ExpensesApproval.ui.expensesapproval.ExpensesApprovalViewModel;
import telvoto.purplebureau_hr_system_android_frontend.models.ExpensesApproval_HistoryModels.ExpensesApproval_HistoryModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilColor;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilDate;

/**
 * Subordinates' expenses waiting for the manager. Each row shows who spent what on which category
 * and has Accept / Reject buttons; the decision goes through the view model, which removes the row
 * once the server took it.
 */
public class ExpensesApprovalAdapter extends RecyclerView.Adapter<ExpensesApprovalAdapter.ViewHolder> {

    private final Activity activity;
    private final ExpensesApprovalViewModel viewModel;
    /**
     * This is the same list object the caller passed in, not a copy, so clearing or appending here
     * also changes the caller's list.
     */
    private final ArrayList<ExpensesApproval_HistoryModel> items;

    public ExpensesApprovalAdapter(Activity activity, ExpensesApprovalViewModel viewModel,
                                   ArrayList<ExpensesApproval_HistoryModel> items) {
        this.activity = activity;
        this.viewModel = viewModel;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_expenses_approval, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ExpensesApproval_HistoryModel item = items.get(position);
        bindExpense(holder.itemView, item);

        // The history list binds this same layout with the status shown and the buttons hidden, so
        // both states are set explicitly here.
        holder.txt_status.setVisibility(View.GONE);
        holder.lin_buttons.setVisibility(View.VISIBLE);

        holder.btn_accept.setText(Settings.getLocal("expensesapproval", LabelKeys.ExpensesApproval_accept, "Accept"));
        holder.btn_reject.setText(Settings.getLocal("expensesapproval", LabelKeys.ExpensesApproval_reject, "Reject"));
        // Only Accept takes the company button colours; Reject keeps the layout's look.
        holder.btn_accept.setBackgroundColor(UtilColor.getMobileButtonColor());
        holder.btn_accept.setTextColor(UtilColor.getMobileButtonTextColor(activity));

        // The listeners capture the holder rather than the bound position, because a row can move
        // after earlier rows are removed, and the bound position would then point at the wrong
        // expense.
        holder.btn_accept.setOnClickListener(v -> decide(holder, true));
        holder.btn_reject.setOnClickListener(v -> decide(holder, false));
    }

    private void decide(ViewHolder holder, boolean approved) {
        // The position is read at tap time. NO_POSITION comes back while the row is being removed
        // or before layout, and the tap is then dropped.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        // The id is sent as text. The position goes along so the row can be removed once the
        // server answers.
        viewModel.updateExpenseStatus(activity, approved, String.valueOf(items.get(position).getId()), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void clearData() {
        items.clear();
        // Every row is gone, so a full refresh is the only accurate notification.
        notifyDataSetChanged();
    }

    public void updateData(ArrayList<ExpensesApproval_HistoryModel> data) {
        // Example: with 10 rows and 5 new items, rows 10 to 14 are reported as inserted and the
        // first 10 stay in place.
        int start = items.size();
        items.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    /**
     * A position outside the list is ignored instead of throwing, such as one kept from before
     * clearData emptied it.
     */
    public void removeItemAtPosition(int position) {
        if (position < 0 || position >= items.size()) return;
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Fills the expense part of an item_expenses_approval row, shared with the history list:
     * employee, category, amount with currency, date, merchant and description.
     */
    static void bindExpense(View row, ExpensesApproval_HistoryModel item) {
        ((TextView) row.findViewById(R.id.txt_expense_employee)).setText(
                item.getEmployee() != null && item.getEmployee().getFullName() != null ? item.getEmployee().getFullName() : "");

        ((TextView) row.findViewById(R.id.txt_expense_category)).setText(
                Settings.getLocal("expenses", LabelKeys.Expenses_category, "Category") + ": "
                        + (item.getCategory() != null && item.getCategory().getName() != null ? item.getCategory().getName() : "-"));

        // Example: amount 12.50 with currency EUR shows as 12.50 EUR; without a currency only the
        // amount shows.
        String amount = item.getAmount() == null ? "" : item.getAmount();
        if (item.getCurrencyAbbreviation() != null) amount = amount + " " + item.getCurrencyAbbreviation();
        ((TextView) row.findViewById(R.id.txt_expense_amount)).setText(amount);

        String date = item.getDate();
        if (date != null) {
            // An unreadable date is shown as the server sent it.
            String formatted = new UtilDate().getDateInDeviceFormat(date);
            if (!formatted.isEmpty()) date = formatted;
        }
        ((TextView) row.findViewById(R.id.txt_expense_date)).setText(date == null ? "" : date);

        ((TextView) row.findViewById(R.id.txt_expense_payee)).setText(
                Settings.getLocal("expenses", LabelKeys.Expenses_merchant, "Merchant") + ": "
                        + (item.getPayee() == null ? "-" : item.getPayee()));

        // A null or empty description hides the view, so the row closes up instead of leaving a
        // blank line.
        TextView description = row.findViewById(R.id.txt_expense_description);
        description.setText(item.getDescription() == null ? "" : item.getDescription());
        description.setVisibility(item.getDescription() == null || item.getDescription().isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Holds the status and button views, looked up once per inflated row; bindExpense looks up the
     * expense text views again on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txt_status;
        final View lin_buttons;
        final Button btn_accept;
        final Button btn_reject;

        ViewHolder(View view) {
            super(view);
            txt_status = view.findViewById(R.id.txt_expense_status);
            lin_buttons = view.findViewById(R.id.lin_expense_buttons);
            btn_accept = view.findViewById(R.id.btn_expense_accept);
            btn_reject = view.findViewById(R.id.btn_expense_reject);
        }
    }
}
