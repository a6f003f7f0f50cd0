/*
 * Shows expenses as a three-tab pager, with pages grouped by date, category and payment, plus a
 * running total and a button that opens the creation screen. onCreate inflates the layout and then
 * initViews wires the pager, the tabs and the button. The inner SectionsPagerAdapter builds each
 * page fragment and its localized tab title. onFinished writes the total into the header, and
 * version counts resumes.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.activities

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout

import dagger.hilt.android.AndroidEntryPoint

import telvoto.purplebureau_hr_system_android_frontend.R
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings
import telvoto.purplebureau_hr_system_android_frontend.base.PurpleOneClickListener
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.fragments.ExpensesGroupedByCategoryFragment
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.fragments.ExpensesGroupedByDateFragment
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.fragments.ExpensesGroupedByPaymentFragment
import telvoto.purplebureau_hr_system_android_frontend.models.ExpensesModel

@AndroidEntryPoint
class ExpensesActivity : Hilt_ExpensesActivity() {
    var mViewPager: ViewPager? = null
    var mSectionsPagerAdapter: SectionsPagerAdapter? = null
    var fab_new_expenses: FloatingActionButton? = null
    private var tabLayout: TabLayout? = null
    var total_expenses: TextView? = null
    private var total_expenses_label: TextView? = null

    @JvmField
    var txt_total_expenses: TextView? = null

    // Incremented each time the activity resumes
    var version = 0
        /**
         * It starts at 0 and is 1 after the first onResume; only this class can change it.
         */
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_expenses)
        title = Settings.getLocal(
            "expenses",
            LabelKeys.Expenses_expenses,
            "Expenses"
        )
        // Must run after setContentView, because every findViewById in initViews needs the
        // inflated layout.
        initViews()
    }

    fun initViews() {
        txt_total_expenses = findViewById<TextView>(R.id.txt_total_expenses)
        fab_new_expenses = findViewById<FloatingActionButton>(R.id.fab_new_expenses)
        mViewPager = findViewById<ViewPager>(R.id.pager)
        total_expenses_label = findViewById<TextView>(R.id.textView21)
        // The !! throws if the layout lacks this id.
        total_expenses_label!!.text = Settings.getLocal(
            "expenses",
            LabelKeys.Expenses_total_expenses,
            "Total Expenses"
        )
        // With three pages, a limit of 3 keeps every page's fragment alive, so swiping never
        // destroys and rebuilds a tab.
        mViewPager!!.offscreenPageLimit = 3
        mSectionsPagerAdapter = SectionsPagerAdapter(supportFragmentManager)
        mViewPager!!.adapter = mSectionsPagerAdapter
        tabLayout = findViewById<TabLayout>(R.id.group)
        // Creates one tab per adapter page, using getCount and getPageTitle, and keeps the
        // selected tab in step with swipes.
        tabLayout!!.setupWithViewPager(mViewPager)
        tabLayout!!.setTabTextColors(
            Color.parseColor("#909295"),
            resources.getColor(R.color.Purple)
        )
        fab_new_expenses!!.setOnClickListener(object : PurpleOneClickListener() {
            override fun onSingleClick(v: View) {
                newExpenses(v)
            }
        })
    }

    fun newExpenses(view: View?) {
        val intent = Intent(this, NewExpensesCreationActivity::class.java)
        // The creation screen reads the START_FOR extra, and NEW_EXPENSES selects the blank-form
        // case.
        intent.putExtra("START_FOR", "NEW_EXPENSES")
        startActivity(intent)
    }

    fun onFinished(expensesModel: ExpensesModel?) {
        // A null model or an empty data list leaves the earlier total on screen, so an empty
        // response does not blank it.
        if (expensesModel != null && expensesModel.data.size > 0) {
            txt_total_expenses!!.text = expensesModel.totalExpenses
        }
    }

    override fun onResume() {
        super.onResume()
        version++
    }

    inner class SectionsPagerAdapter(fm: FragmentManager?) : FragmentPagerAdapter(
        fm!!
    ) {
        /**
         * FragmentPagerAdapter calls this only when the page's fragment is not already held by the
         * fragment manager; each call returns a new instance.
         */
        override fun getItem(position: Int): Fragment {
            // This is returned only when position falls outside 0..2, giving an empty page.
            val fragment: Fragment = Fragment()
            when (position) {
                0 -> return ExpensesGroupedByDateFragment.Companion.newInstance()
                1 -> return ExpensesGroupedByCategoryFragment.Companion.newInstance()
                2 -> return ExpensesGroupedByPaymentFragment.Companion.newInstance()
            }
            return fragment
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                0 -> Settings.getLocal(
                    "expenses",
                    LabelKeys.Expenses_date,
                    "Date"
                )
                1 -> Settings.getLocal(
                    "expenses",
                    LabelKeys.Expenses_category,
                    "Category"
                )
                2 -> Settings.getLocal(
                    "expenses",
                    LabelKeys.Expenses_payment,
                    "Payment"
                )
                else -> null
            }
        }

        /**
         * Must match the cases in getItem and getPageTitle; a larger count would show blank pages
         * with null titles.
         */
        override fun getCount(): Int {
            return 3
        }
    }
}
