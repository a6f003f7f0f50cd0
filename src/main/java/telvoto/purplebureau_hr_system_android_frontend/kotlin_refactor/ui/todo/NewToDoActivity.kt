package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.todo

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import telvoto.purplebureau_hr_system_android_frontend.R
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys
import telvoto.purplebureau_hr_system_android_frontend.activities.ToDoActivity
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilColor

/**
 * My to-do list in three tabs, each a ToDoListFragment for one grouping of the tasks: by date, the
 * earlier (previous) dates, and by category. The button adds a task. The add/edit screen comes
 * back here after a save, so this screen is started afresh each time.
 */
class NewToDoActivity : AppCompatActivity() {
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_to_do)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.setBackgroundColor(UtilColor.getMobileHeaderColor())
        toolbar.setTitleTextColor(UtilColor.getMobileHeaderTextColor())
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        title = Settings.getLocal("todo", LabelKeys.todo_to_do, "Todo")

        tabLayout = findViewById<TabLayout>(R.id.tab_layout)!!
        viewPager = findViewById<ViewPager>(R.id.view_pager)!!
        viewPager.offscreenPageLimit = FILTERS.size
        viewPager.adapter = SectionsPagerAdapter(supportFragmentManager)
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.setSelectedTabIndicatorColor(UtilColor.getMobileTabColor(this))
        tabLayout.setTabTextColors(Color.parseColor("#909295"), UtilColor.getMobileTabColor(this))

        val fab = findViewById<FloatingActionButton>(R.id.fab_add_task)!!
        fab.backgroundTintList = ColorStateList.valueOf(UtilColor.getMobileButtonColor())
        fab.setOnClickListener {
            startActivity(Intent(this, AddToDoItemActivity::class.java))
        }
    }

    /**
     * The toolbar's menu opens the same tasks in the older to-do screen (ToDoActivity), with its
     * own add form (attachment, reminder) and employee search.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Settings.getLocal("todo", "todo_classic_view", "Classic view"))
            .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
            .setOnMenuItemClickListener {
                startActivity(Intent(this, ToDoActivity::class.java))
                true
            }
        return true
    }

    inner class SectionsPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): Fragment {
            return ToDoListFragment().apply {
                arguments = Bundle().apply { putString("filter", FILTERS[position]) }
            }
        }

        override fun getPageTitle(position: Int): CharSequence {
            return when (position) {
                0 -> Settings.getLocal("todo", LabelKeys.todo_date, "Date")
                1 -> Settings.getLocal("todo", LabelKeys.todo_previous, "Previous")
                else -> Settings.getLocal("todo", LabelKeys.todo_category, "Category")
            }
        }

        override fun getCount(): Int = FILTERS.size
    }

    companion object {
        /**
         * The list's grouping, sent as the filter of the to-do list request.
         */
        private val FILTERS = arrayOf("date", "date_previous", "category")
    }
}
