/*
 * Base RecyclerView adapter around a list of items, with insert, replace, remove and clear helpers
 * that each send the matching fine-grained notification. A null entry at the end serves as a
 * loading row for paging while isLoaderVisible is set. Each bound row slides in a direction chosen
 * by whether its position is past the last one bound.
 */
package telvoto.purplebureau_hr_system_android_frontend.base;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.R;

public abstract class BaseRecyclerViewAdapter<T extends RecyclerView.ViewHolder, ItemType>
        extends RecyclerView.Adapter<T> {

    protected boolean isLoaderVisible = false;
    protected int lastPosition = 0;

    protected static final int VIEW_TYPE_LOADING = 0;
    protected static final int VIEW_TYPE_NORMAL = 1;
    protected static final int VIEW_TYPE_FIXED_HEADER = 2;

    public List<ItemType> items;

    /**
     * The list is kept by reference, so the adapter's edits also change the caller's list.
     */
    public BaseRecyclerViewAdapter(List<ItemType> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : this.items.size();
    }

    @Override
    public void onBindViewHolder(T holder, int position) {
        // Example: binding position 5 after 4 uses slide_down, and binding 3 afterwards uses
        // slide_up. Subclasses must call super to get this.
        Animation animation = AnimationUtils.loadAnimation(holder.itemView.getContext(),
                (position > lastPosition) ? R.anim.animation_item_slide_down : R.anim.animation_item_slide_up);
        holder.itemView.startAnimation(animation);

        lastPosition = position;
    }

    public List<ItemType> geItems() {
        return items;
    }

    public void addItems(List<ItemType> itemsPost) {

        if (this.items == null) {
            this.items = new ArrayList<>();
        }

        // Example: 10 existing items plus 5 new ones give notifyItemRangeInserted(10, 5).
        // itemsPost must not be null.
        int start = this.items.size();
        this.items.addAll(itemsPost);

        notifyItemRangeInserted(start, itemsPost.size());
    }

    public void setItem(int pos, ItemType item) {

        if (items == null) {
            return;
        }

        // Only the upper bound is checked; a negative pos reaches the list and throws.
        if (pos >= items.size()) {
            return;
        }

        items.set(pos, item);

        notifyItemChanged(pos);
    }

    public void setItems(List<ItemType> items) {

        if (this.items == null) {
            this.items = new ArrayList<>();
        }

        // Copies the input first, so passing the adapter's own list is not emptied by clear before
        // addAll.
        List<ItemType> newItems = new ArrayList<>(items);
        this.items.clear();
        this.items.addAll(newItems);

        notifyDataSetChanged();
    }

    public void deleteItem(int pos) {
        if (items == null) {
            return;
        }

        if (pos >= items.size()) {
            return;
        }

        items.remove(pos);
        notifyItemRemoved(pos);
    }

    public void addItem(int pos, ItemType item) {

        if (items == null) {
            return;
        }

        // A pos equal to the size appends at the end.
        if (pos > items.size()) {
            return;
        }

        items.add(pos, item);
        notifyItemInserted(pos);
    }

    /**
     * Appends a null placeholder, so subclasses must handle a null item in the loading view type.
     */
    public void addLoading() {
        if (items == null) {
            return;
        }
        isLoaderVisible = true;
        items.add(null);
        notifyItemInserted(items.size() - 1);
    }

    public void removeLoading() {
        if (items == null) {
            return;
        }
        isLoaderVisible = false;
        // Removes whatever element is last, so this should follow addLoading; on an empty list it
        // returns after clearing the flag.
        int position = items.size() - 1;
        if (position == -1) {
            return;
        }
        items.remove(position);
        notifyItemRemoved(position);
    }


    @Override
    public int getItemViewType(int position) {
        // Only the last position is a loading row, and only while the flag is set.
        return isLoaderVisible && position == items.size() - 1 ?
                VIEW_TYPE_LOADING : VIEW_TYPE_NORMAL;
    }

    public void clear() {

        if (items == null) {
            return;
        }

        items.clear();
        notifyDataSetChanged();
    }


    @Override
    public void onViewRecycled(T holder) {
        super.onViewRecycled(holder);
        // A recycled row restarts any animation still attached to its view.
        if (holder.itemView.getAnimation() != null) {
            holder.itemView.getAnimation().start();
        }
    }

    @Override
    public void onViewDetachedFromWindow(T holder) {
        super.onViewDetachedFromWindow(holder);
        // A detached row drops its animation so the animation does not keep running off screen.
        holder.itemView.clearAnimation();
    }

    ItemType getItem(int position) {
        return items.get(position);
    }

    public class ProgressHolder extends RecyclerView.ViewHolder {

        public ProgressHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
