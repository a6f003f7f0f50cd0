/*
 * Shows a list of documents as rows, each with the document's name and an icon that tells whether
 * it has an attachment. The caller supplies the list and the click callback, and the adapter keeps
 * both without copying; getItemCount reads the list size on each call. onCreateViewHolder inflates
 * each row view, and onBindViewHolder fills it. A tap on a row reaches the listener only when that
 * row's document has an attachment.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.MyInformation.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.models.MyInformation.Document;

public class AttachmentsAdapter extends RecyclerView.Adapter<AttachmentsAdapter.ViewHolder> {

    Context context;
    ArrayList<Document> items;
    OnClickListener listener;

    public AttachmentsAdapter(Context context, ArrayList<Document> items , OnClickListener onClickListener) {
        this.context = context;
        this.items = items;
        this.listener = onClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_document, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.TV_Title.setText(items.get(position).getDocumentName());
        // An attachment counts as present when it is neither null nor empty text. The click
        // handler below uses the same test, so a row is tappable only when it shows the available
        // icon.
        if (items.get(position).getAttachment() != null && !"".equals(items.get(position).getAttachment())){
            holder.IM_docs.setImageResource(R.drawable.docava);
        }else {
            holder.IM_docs.setImageResource(R.drawable.docunav);
        }
        // The listener is set again on every bind and replaces any earlier one on a recycled row.
        // For a row without an attachment, the listener does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (items.get(position).getAttachment() != null && !"".equals(items.get(position).getAttachment())) {
                listener.onClick(items.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * ButterKnife.bind fills both annotated views from the row by id, so item_document must
     * contain both ids.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgview_docs)
        ImageView IM_docs;

        @BindView(R.id.txt_document_type)
        TextView TV_Title;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped row's Document. It is called only for documents whose attachment is
     * non-null and non-empty.
     */
    public interface OnClickListener {
        void onClick(Document document);
    }
}
