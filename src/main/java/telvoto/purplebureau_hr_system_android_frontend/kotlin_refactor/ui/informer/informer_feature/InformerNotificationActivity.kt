/*
 * Hosts the informer history screen: a toolbar colored from UtilColor with a localized title, and
 * a two-tab pager whose pages come from the inner adapter. onCreate sets the layout and toolbar,
 * then initViews wires the pager to the tab strip. The adapter builds the received-list fragment,
 * with a flag argument, for the first tab and the sent-list fragment for the second.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.informer.informer_feature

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
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilColor

/**
 * Informer history: the notifications I received in the first tab, the ones I sent in the second.
 * A row opens InformerNotificationDetailsActivity.
 */
@AndroidEntryPoint
class InformerNotificationActivity : Hilt_InformerNotificationActivity() {
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs the Hilt base onCreate, which injects before AppCompatActivity.onCreate, so this
        // call must stay first.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_informer_notification)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.setBackgroundColor(UtilColor.getMobileHeaderColor())
        toolbar.setTitleTextColor(UtilColor.getMobileHeaderTextColor())
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The navigation arrow acts like the back key and leaves this screen.
        toolbar.setNavigationOnClickListener { onBackPressed() }
        title = Settings.getLocal("informer", LabelKeys.informer_informer_history, "Informer History")
        initViews()
    }

    private fun initViews() {
        tabLayout = findViewById<TabLayout>(R.id.tab_layout)!!
        viewPager = findViewById<ViewPager>(R.id.view_pager)!!
        // With only two pages this keeps both fragments created, so switching tabs does not
        // rebuild either list.
        viewPager.offscreenPageLimit = 2
        viewPager.adapter = SectionsPagerAdapter(supportFragmentManager)
        // Tab labels are taken from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.setSelectedTabIndicatorColor(UtilColor.getMobileTabColor(this))
        tabLayout.setTabTextColors(Color.parseColor("#909295"), UtilColor.getMobileTabColor(this))
    }

    /**
     * With this behavior only the visible page is resumed; the other page stays started.
     */
    inner class SectionsPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Position 0 gives the received list and every other position the sent list; with getCount
         * at 2, that other position is 1.
         */
        override fun getItem(position: Int): Fragment {
            return if (position == 0) {
                // notification_type_key tells the list it shows received notifications.
                InformerReceivedNotificationFragment().apply {
                    arguments = Bundle().apply { putBoolean("notification_type_key", true) }
                }
            } else {
                InformerSentNotificationFragment()
            }
        }

        override fun getPageTitle(position: Int): CharSequence {
            return if (position == 0) {
                Settings.getLocal("informer", LabelKeys.informer_received, "Received")
            } else {
                Settings.getLocal("informer", LabelKeys.informer_sent, "Sent")
            }
        }

        override fun getCount(): Int = 2
    }
}
