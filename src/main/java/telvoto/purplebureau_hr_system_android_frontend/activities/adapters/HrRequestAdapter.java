/*
 * Feeds an AdapterView from an ArrayList of HRRequestResponse.Data, inflating item_my_hr_request
 * only when no view is offered for reuse and then writing the subject into it.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.models.HRRequestResponse;

/**
 * Rows of the old HR request list: the subject of each request. The list is the caller's own, so
 * rows added to it show after notifyDataSetChanged.
 */
public class HrRequestAdapter extends BaseAdapter {

    private final Activity activity;
    private final ArrayList<HRRequestResponse.Data> requests;

    public HrRequestAdapter(Activity activity, ArrayList<HRRequestResponse.Data> requests) {
        this.activity = activity;
        this.requests = requests;
    }

    @Override
    public int getCount() {
        // requests must be non-null; each entry is one row.
        return requests.size();
    }

    @Override
    public Object getItem(int position) {
        return requests.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when requests are added ahead of others.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // A reused row keeps its layout; only the subject text is replaced, and findViewById runs
        // on every call.
        if (row == null) {
            // attachToRoot is false because the AdapterView adds the returned row itself.
            row = activity.getLayoutInflater().inflate(R.layout.item_my_hr_request, parent, false);
        }
        ((TextView) row.findViewById(R.id.txt_hr_request_subject)).setText(requests.get(position).getSubject());
        return row;
    }
}
