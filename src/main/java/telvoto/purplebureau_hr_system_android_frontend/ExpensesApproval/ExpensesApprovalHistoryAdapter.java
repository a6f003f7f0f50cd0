/*
 * Shows decided expenses read-only. Each row reuses bindExpense from the approval adapter for the
 * expense text, hides the Accept and Reject buttons and shows the decision as a coloured label.
 * The list belongs to the caller, and the history view model grows it through clearData and
 * updateData as pages arrive.
 */
package telvoto.purplebureau_hr_system_android_frontend.ExpensesApproval;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.ExpensesApproval_HistoryModels.ExpensesApproval_HistoryModel;

/**
 * Expenses the manager already decided on, each row with its outcome (approved in green, rejected
 * in red, anything else as the server wrote it).
 */
public class ExpensesApprovalHistoryAdapter extends RecyclerView.Adapter<ExpensesApprovalHistoryAdapter.ViewHolder> {

    private final Activity activity;
    /**
     * This is the same list object the caller passed in, so changes made here show in the caller's
     * list.
     */
    private final ArrayList<ExpensesApproval_HistoryModel> items;

    public ExpensesApprovalHistoryAdapter(Activity activity, ArrayList<ExpensesApproval_HistoryModel> items) {
        this.activity = activity;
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
        ExpensesApprovalAdapter.bindExpense(holder.itemView, item);

        // Switches the shared row layout from its button state to its status state.
        holder.lin_buttons.setVisibility(View.GONE);
        holder.txt_status.setVisibility(View.VISIBLE);

        // The decision can arrive as a word, a digit or a boolean string. Examples: "Approved" or
        // "TRUE" match the first branch, "2" or "rejected" match the second, and "pending" falls
        // through and is shown as sent, in gray.
        String status = item.getApprovalStatus();
        // The words are compared without regard to case; the digits must match exactly.
        if (status != null && (status.equalsIgnoreCase("approved") || status.equals("1") || status.equalsIgnoreCase("true"))) {
            holder.txt_status.setText(Settings.getLocal("expensesapproval", LabelKeys.ExpensesApproval_approved, "Approved"));
            holder.txt_status.setTextColor(ContextCompat.getColor(activity, R.color.green));
        } else if (status != null && (status.equalsIgnoreCase("rejected") || status.equals("2") || status.equalsIgnoreCase("false"))) {
            holder.txt_status.setText(Settings.getLocal("expensesapproval", LabelKeys.ExpensesApproval_rejected, "Rejected"));
            holder.txt_status.setTextColor(ContextCompat.getColor(activity, R.color.red));
        } else {
            // A null status gives an empty gray label rather than the text null.
            holder.txt_status.setText(status == null ? "" : status);
            holder.txt_status.setTextColor(ContextCompat.getColor(activity, R.color.gray));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void clearData() {
        items.clear();
        notifyDataSetChanged();
    }

    public void updateData(ArrayList<ExpensesApproval_HistoryModel> data) {
        // New rows go after the existing ones: with 20 rows and 10 more, rows 20 to 29 are
        // reported as inserted.
        int start = items.size();
        items.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txt_status;
        final View lin_buttons;

        ViewHolder(View view) {
            super(view);
            txt_status = view.findViewById(R.id.txt_expense_status);
            lin_buttons = view.findViewById(R.id.lin_expense_buttons);
        }
    }
}
