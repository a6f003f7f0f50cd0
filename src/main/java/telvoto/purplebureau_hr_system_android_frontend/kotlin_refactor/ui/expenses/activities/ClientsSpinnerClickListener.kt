package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.activities

import android.view.View
import androidx.fragment.app.DialogFragment
import telvoto.purplebureau_hr_system_android_frontend.activities.customs.FragmentSpinnerAdapter
import telvoto.purplebureau_hr_system_android_frontend.activities.customs.SpinnerSearchFragment

/**
 * Click listener for the client selection spinner.
 * Sets up page requests, client list observation, adapter binding, and shows
 * a search dialog for selecting a visit client.
 */
class ClientsSpinnerClickListener(
    val activity: NewExpensesCreationActivity,
    val spinnerSearchFragment: SpinnerSearchFragment<telvoto.purplebureau_hr_system_android_frontend.models.PurplevisitsClientsResponse.Data>
) : View.OnClickListener {
    override fun onClick(view: View) {

        // Set style to NO_TITLE, overriding the default STYLE_NORMAL.
        spinnerSearchFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        // All listeners and the adapter are attached before show(), so they are in place when the
        // dialog starts.
        spinnerSearchFragment.setRequesDatatListener(ClientsPageRequestListener(this))
        // The activity is the lifecycle owner, so updates stop once the activity is destroyed.
        activity.viewModel.visitsClientsLiveData.observe(
            activity, ClientsObserver(this)
        )
        val adapter = FragmentSpinnerAdapter(
            activity, ClientRenderer(this)
        )
        spinnerSearchFragment.setAdapter(adapter)
        spinnerSearchFragment.setOnItemSelectedListener(ClientSelectedListener(this))
        // The "dialog" tag identifies this fragment in the activity's fragment manager.
        spinnerSearchFragment.show(activity.supportFragmentManager, "dialog")
    }

}
