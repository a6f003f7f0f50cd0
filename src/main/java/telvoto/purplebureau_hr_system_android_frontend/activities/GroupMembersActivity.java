/*
 * Shows the members of one chat group in a list that loads page by page. onCreate reads grp_id
 * from the extras, requests the first page, and registers a load-more listener that asks for the
 * next page as the user scrolls. Each successful page is appended to members, the list the adapter
 * wraps, and pageNum moves forward. A failed request only ends the loading state and shows a
 * toast.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.GroupMembersAdapter;
import telvoto.purplebureau_hr_system_android_frontend.constants;
import telvoto.purplebureau_hr_system_android_frontend.custom.LoadMoreListView;
import telvoto.purplebureau_hr_system_android_frontend.managers.ChatRoomMessageObjectManager;
import telvoto.purplebureau_hr_system_android_frontend.models.Emp;
import telvoto.purplebureau_hr_system_android_frontend.models.GroupMembers;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilColor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupMembersActivity extends AppCompatActivity {

    LoadMoreListView lst_members;
    ArrayList<Emp> members;
    GroupMembersAdapter adapter;
    /**
     * Holds the next page to request; it starts at 1 and advances only after a successful
     * response, so a failed page is requested again on the next load-more.
     */
    int pageNum = 1;
    RelativeLayout header;
    TextView txt_header;
    /**
     * Stays null when the intent has no extras.
     */
    String grp_id;
    ChatRoomMessageObjectManager manager;
    View view_members;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_members);

        header = findViewById(R.id.header);
        lst_members = findViewById(R.id.lst_members);
        view_members = findViewById(R.id.view_members);
        txt_header = findViewById(purple.purplebureau_hr_system_android_frontend.R.id.txt_header);
        txt_header.setText(Settings.getLocal("chat",LabelKeys.chat_groups,"Groups"));
        manager = new ChatRoomMessageObjectManager();

        members = new ArrayList<>();
        // The adapter wraps this same list, so adding to members and calling notifyDataSetChanged
        // is enough to show new rows.
        adapter = new GroupMembersAdapter(this, members);
        lst_members.setAdapter(adapter);

        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            grp_id = extras.getString("grp_id");
        }
        getGroupMembers();
        changeColors();

        lst_members.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                Log.i("SCROLL", "loading more data");

                getGroupMembers();
            }
        });
    }

    /**
     * The leoni branch does not return, so the try block still runs afterwards and, if it
     * succeeds, replaces the leoni header text color with the configured header text color.
     */
    private void changeColors() {
        if(constants.type == constants.TYPE.LEONI ||
                Settings.getFromPreference(getApplicationContext(), "domain").equals("leoni")) {
            txt_header.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.leoni_blue));
            view_members.setVisibility(View.VISIBLE);
        }
        try {
            header.setBackgroundColor(UtilColor.getMobileHeaderColor());
            txt_header.setTextColor(UtilColor.getMobileHeaderTextColor());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void getGroupMembers() {
        Call<GroupMembers> call=manager.getGroupMembers(this
                ,Settings.getUrlHeader(this),grp_id,pageNum);
        call.enqueue(new Callback<GroupMembers>() {
            @Override
            public void onResponse(Call<GroupMembers> call, Response<GroupMembers> response) {
                // Any 2xx or 3xx code counts as success. Other codes end the loading state and
                // show a message.
                if (response.code() >= 200 && response.code() < 400) {
                    pageNum++;
                    try {
                        lst_members.onLoadMoreComplete();
                        // The list scrolls to the top only for the first page.
                        if (members.isEmpty()) {
                            lst_members.setSelection(0);
                        }
                    }catch (Exception e){
                    }

                    members.addAll(response.body().getEmployees());
                    adapter.notifyDataSetChanged();
                } else {
                    // Other codes go through the failure path with a null throwable, which
                    // onFailure never reads.
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<GroupMembers> call, Throwable t) {

                try {
                    lst_members.onLoadMoreComplete();
                }catch(Exception e){
                }
                Toast.makeText(GroupMembersActivity.this, Settings.getLocal("chat",LabelKeys.chat_check_internet,
                        "Please check your internet connection")
                        , Toast.LENGTH_SHORT).show();

            }
        });
    }

}
