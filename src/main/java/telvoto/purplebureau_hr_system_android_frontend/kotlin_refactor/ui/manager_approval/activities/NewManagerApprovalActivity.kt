/*
 * Hosts the manager approval screen: a toolbar colored from UtilColor with a localized title, and
 * a two-tab pager of pending and decided requests. onCreate sets the layout and toolbar, then
 * initViews attaches the inner adapter to the pager. It then links the tab strip to the pager, and
 * the strip reads its labels from the adapter's getPageTitle.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.manager_approval.activities

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import telvoto.purplebureau_hr_system_android_frontend.R
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.manager_approval.fragments.ManagerApprovalHistoryFragment
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.manager_approval.fragments.ManagerApprovalPendingFragment
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilColor

/**
 * Manager approval: the subordinates' requests waiting for a decision in the first tab, the ones
 * already decided in the second. Each tab is a Hilt fragment with its own view model.
 */
@AndroidEntryPoint
class NewManagerApprovalActivity : Hilt_NewManagerApprovalActivity() {
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        // The Hilt base onCreate injects before AppCompatActivity.onCreate, so this must stay the
        // first call.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_manager_approval)
        // The !! throws NullPointerException if the layout has no view with this id.
        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.setBackgroundColor(UtilColor.getMobileHeaderColor())
        toolbar.setTitleTextColor(UtilColor.getMobileHeaderTextColor())
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The navigation arrow behaves like the back key.
        toolbar.setNavigationOnClickListener { onBackPressed() }
        title = Settings.getLocal(
            "managerapproval",
            LabelKeys.ManagerApproval_managerapproval,
            "Manager Approval"
        )
        initViews()
    }

    private fun initViews() {
        tabLayout = findViewById<TabLayout>(R.id.tab_layout)!!
        viewPager = findViewById<ViewPager>(R.id.view_pager)!!
        // Both pages stay alive, so switching tabs keeps each list and its scroll position.
        viewPager.offscreenPageLimit = 2
        viewPager.adapter = SectionsPagerAdapter(supportFragmentManager)
        tabLayout.setupWithViewPager(viewPager)
        // The indicator and the selected label share the tab color; unselected labels use the
        // fixed color below.
        tabLayout.setSelectedTabIndicatorColor(UtilColor.getMobileTabColor(this))
        tabLayout.setTabTextColors(Color.parseColor("#909295"), UtilColor.getMobileTabColor(this))
    }

    /**
     * FragmentPagerAdapter keeps each page's fragment once made, so getItem runs only for a
     * position that has none yet; with this behavior only the shown page reaches resumed.
     */
    inner class SectionsPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): Fragment {
            // Position 0 is the pending list; any other position, which with two pages means 1, is
            // the history list.
            return if (position == 0) ManagerApprovalPendingFragment() else ManagerApprovalHistoryFragment()
        }

        override fun getPageTitle(position: Int): CharSequence {
            return if (position == 0) {
                Settings.getLocal("managerapproval", LabelKeys.ManagerApproval_requests, "Requests")
            } else {
                Settings.getLocal("managerapproval", LabelKeys.ManagerApproval_history, "History")
            }
        }

        /**
         * Must match the two branches in getItem and getPageTitle.
         */
        override fun getCount(): Int = 2
    }
}
