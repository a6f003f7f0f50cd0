package telvoto.purplebureau_hr_system_android_frontend.activities.customs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter of a SpinnerSearchFragment. It keeps the rows loaded so far in mData (pages are
 * appended) and leaves drawing each row to the OnViewRenderListener the screen supplies.
 */
public class FragmentSpinnerAdapter<T> extends BaseAdapter {

    protected final Context context;
    private final OnViewRenderListener<T> renderListener;
    public List<T> mData = new ArrayList<>();

    public FragmentSpinnerAdapter(Context context, OnViewRenderListener<T> renderListener) {
        this.context = context;
        this.renderListener = renderListener;
    }

    /**
     * Appends the rows of one page. A null page adds nothing.
     */
    public void addAll(List<T> data) {
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return renderListener.renderView(position, getItem(position), convertView);
    }
}
