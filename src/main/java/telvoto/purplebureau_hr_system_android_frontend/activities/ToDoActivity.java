/*
 * Shows the user's to-do items as three swipeable pages (grouped by date, previous and category)
 * in a ViewPager, with one custom header layout per page standing in for tabs. Tapping a header
 * moves the pager, and every page change restyles the headers so that only the current one has a
 * border and purple text. The floating button opens AddToDoItemActivity for a result. A RESULT_OK
 * return jumps back to the first page and reloads the date and previous fragments, which are found
 * through the tag their pager adapter stored them under. The overflow icon opens a popup menu
 * whose items only show a toast.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.TodosAdapter;
import telvoto.purplebureau_hr_system_android_frontend.base.PurpleOneClickListener;
import telvoto.purplebureau_hr_system_android_frontend.fragments.TodoGroupedByCategoryFragment;
import telvoto.purplebureau_hr_system_android_frontend.fragments.TodoGroupedByDateFragment;
import telvoto.purplebureau_hr_system_android_frontend.fragments.TodoGroupedByPreviousFragment;
import telvoto.purplebureau_hr_system_android_frontend.models.TodoModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilColor;
import telvoto.purplebureau_hr_system_android_frontend.utils.dialog_util.AppProgressDialog;

public class ToDoActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request code used only by startAddTodoItemActivity, so onActivityResult refreshes the pages
     * only when the add screen returns.
     */
    private static final int REQUEST_INTENT = 1231;
    private ViewPager mViewPager;

    private View date_border, previous_border, category_border;
    private TextView date_tv, previous_tv, category_tv;
    private View date_layout, previous_layout, category_layout;
    private TextView txt_header;
    private ImageView menu;

    private FloatingActionButton fab;
    private TodosAdapter adapter;
    private AppProgressDialog dialog;

    /**
     * Filled by loadRequiredData at the end of onCreate.
     */
    private String id, token, email;

    private SectionsPagerAdapter mSectionsPagerAdapter;
    RelativeLayout maintop;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_do);
        initViews();
        loadRequiredData();
    }

    private void initViews() {
        maintop = findViewById(R.id.maintop);

        txt_header = findViewById(purple.purplebureau_hr_system_android_frontend.R.id.txt_header);

        date_layout = findViewById(R.id.group_by_date_layout);
        previous_layout = findViewById(R.id.group_by_previous_layout);
        category_layout = findViewById(R.id.group_by_category_layout);

        date_tv = findViewById(R.id.group_by_date);
        // Each header label uses the localized text for its key and falls back to the English
        // default given here.
        date_tv.setText(Settings.getLocal("date", "Date"));
        previous_tv = findViewById(R.id.group_by_previous);
        previous_tv.setText(Settings.getLocal("previous", "Previous"));
        category_tv = findViewById(R.id.group_by_category);
        category_tv.setText(Settings.getLocal("category", "Category"));
        date_border = findViewById(R.id.group_by_date_border);
        previous_border = findViewById(R.id.group_by_previous_border);
        category_border = findViewById(R.id.group_by_category_border);

        // All three header layouts share this activity's onClick, which maps each one to pager
        // position 0, 1 or 2.
        date_layout.setOnClickListener(this);
        previous_layout.setOnClickListener(this);
        category_layout.setOnClickListener(this);

        menu = (ImageView) findViewById(R.id.to_do_menu);
        menu.setOnClickListener(this);

        fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_add_new_task));
        // The floating button goes through PurpleOneClickListener's onSingleClick, not through
        // this activity's onClick.
        fab.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View v) {
                startAddTodoItemActivity();
            }
        });

        mViewPager = (ViewPager) findViewById(R.id.pager);
        // FragmentPagerAdapter keeps each fragment it creates in the support FragmentManager under
        // a tag built from the pager id and position, and getFragmentTag rebuilds that tag.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mSectionsPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs for swipes and also for setCurrentItem calls from the headers, so the
                // header styling follows either kind of navigation.
                updateSelectedPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    // Runs after maintop and txt_header have been looked up, because it recolors both.
    changeColor();
    }
    void changeColor(){
        // Any exception from the color lookups is printed and swallowed, so the header keeps the
        // colors from the layout.
        try {
            maintop.setBackgroundColor(UtilColor.getMobileHeaderColor());
            txt_header.setTextColor(UtilColor.getMobileHeaderTextColor());
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("gigo", "onActivityResult");
        // Both the request code and RESULT_OK must match; a cancelled add screen leaves the pages
        // as they are.
        if (requestCode == REQUEST_INTENT
                && resultCode == Activity.RESULT_OK) {
            updateFragmentInformation();
            Log.d("gigo", "requestCode");
        }
    }

    private void updateFragmentInformation() {
        // Selects the first page before reloading. Only the date (position 0) and previous
        // (position 1) fragments are reloaded; the category fragment is not touched.
        mViewPager.setCurrentItem(0);
        ((TodoGroupedByDateFragment) getSupportFragmentManager()
                .findFragmentByTag(getFragmentTag(0))).loadCategoryData();
        ((TodoGroupedByPreviousFragment) getSupportFragmentManager()
                .findFragmentByTag(getFragmentTag(1))).loadCategoryData();
    }

    // Tag under which FragmentPagerAdapter stores the fragment at the given position
    private String getFragmentTag(int pos) {
        // For position 1 this gives "android:switcher:" followed by the numeric pager id, a colon
        // and 1.
        return "android:switcher:" + R.id.pager + ":" + pos;
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; ids not listed here do nothing.
        switch (view.getId()) {
            case R.id.fab:
                startAddTodoItemActivity();
                break;
            case R.id.group_by_date_layout:
                changeFragmentPosition(0);
                break;
            case R.id.group_by_previous_layout:
                changeFragmentPosition(1);
                break;
            case R.id.group_by_category_layout:
                changeFragmentPosition(2);
                break;
            case R.id.to_do_menu:
                createMenu();
                break;
        }
    }

    private void changeFragmentPosition(int position) {
        // Selecting a page makes the pager call onPageSelected, which restyles the headers through
        // updateSelectedPosition.
        mViewPager.setCurrentItem(position);
    }

    private void createMenu() {
        PopupMenu popup = new PopupMenu(this, menu);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.todo_popup_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(item -> {
            Toast.makeText(this, "You Clicked : " + item.getTitle(),
                    Toast.LENGTH_SHORT).show();
            // Returning true marks the click as handled.
            return true;
        });
        popup.show();
    }

    private void startAddTodoItemActivity() {
        Intent addTodoItemIntent = new Intent(this, AddToDoItemActivity.class);
        // Uses startActivityForResult with REQUEST_INTENT so that a successful add comes back
        // through onActivityResult.
        startActivityForResult(addTodoItemIntent, REQUEST_INTENT);
    }

    private void loadRequiredData() {
        // UserData's user must already be set, or reading the token throws and onCreate fails.
        email = Settings.getEmail(this);
        token = UserData.getInstance().user.getAuthentication_token();
        id = Settings.getEmployeeId();
    }

    private void updateSelectedPosition(int position) {
        // Only the selected header gets a visible border and purple text, and the other two are
        // hidden and grayed. Positions other than 0 to 2 change nothing.
        switch (position) {
            case 0:
                date_border.setVisibility(View.VISIBLE);
                previous_border.setVisibility(View.GONE);
                category_border.setVisibility(View.GONE);
                date_tv.setTextColor(ResourcesCompat
                        .getColor(getResources(), R.color.Purple, null));
                previous_tv.setTextColor(ResourcesCompat
                        .getColor(getResources(), R.color.job_emloyee_gray, null));
                category_tv.setTextColor(ResourcesCompat
                        .getColor(getResources(), R.color.job_emloyee_gray, null));
                break;
            case 1:
                date_border.setVisibility(View.GONE);
                previous_border.setVisibility(View.VISIBLE);
                category_border.setVisibility(View.GONE);
                date_tv.setTextColor(ResourcesCompat
                        .getColor(getResources(), R.color.job_emloyee_gray, null));
                previous_tv.setTextColor(ResourcesCompat
                        .getColor(getResources(), R.color.Purple, null));
                category_tv.setTextColor(ResourcesCompat
                        .getColor(getResources(), R.color.job_emloyee_gray, null));
                break;
            case 2:
                date_border.setVisibility(View.GONE);
                previous_border.setVisibility(View.GONE);
                category_border.setVisibility(View.VISIBLE);
                date_tv.setTextColor(ResourcesCompat
                        .getColor(getResources(), R.color.job_emloyee_gray, null));
                previous_tv.setTextColor(ResourcesCompat
                        .getColor(getResources(), R.color.job_emloyee_gray, null));
                category_tv.setTextColor(ResourcesCompat
                        .getColor(getResources(), R.color.Purple, null));
                break;
        }
    }

    public void startEditActivity(final TodoModel todoModel) {
        if (todoModel != null) {
            try {
                Intent editIntent = new Intent(this, AddToDoItemActivity.class);
                editIntent.putExtra("todo_model_intent_key", todoModel);
                startActivity(editIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * getItem is called only when no fragment is yet stored under a position's tag, so each page
     * fragment is created once and then reused.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {
        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The plain Fragment is returned only for positions outside 0 to 2. getCount of 3
            // keeps the pager from asking for those positions.
            Fragment fragment = new Fragment();

            switch (position) {
                case 0:
                    fragment = TodoGroupedByDateFragment.newInstance("", "");
                    break;
                case 1:
                    fragment = TodoGroupedByPreviousFragment.newInstance("", "");
                    break;
                case 2:
                    fragment = TodoGroupedByCategoryFragment.newInstance("", "");
                    break;
                default:
                    break;
            }
            return fragment;
        }


        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // No page titles are given, because the header layouts act as the tabs.
            return null;
        }
    }
}
