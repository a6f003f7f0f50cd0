/*
 * Builds or reuses the row view for each client in the search dialog. The name TextView is cached
 * in a ClientHolder kept in the view's tag, so recycled rows skip the lookup.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.activities

import android.view.LayoutInflater
import android.view.View
import telvoto.purplebureau_hr_system_android_frontend.R
import telvoto.purplebureau_hr_system_android_frontend.activities.customs.OnViewRenderListener
import telvoto.purplebureau_hr_system_android_frontend.models.PurplevisitsClientsResponse

/**
 * Renders client list items in the search spinner dialog.
 * Displays only the client name.
 */
class ClientRenderer(
    private val parent: ClientsSpinnerClickListener
) : OnViewRenderListener<PurplevisitsClientsResponse.Data> {
    /**
     * A null view means there is no recycled row, so one is inflated and given a new holder.
     * Otherwise the holder is read back from the tag.
     */
    override fun renderView(position: Int, item: PurplevisitsClientsResponse.Data?, view: View?): View {
        var view = view
        val holder: NewExpensesCreationActivity.ClientHolder
        if (view == null) {
            view = LayoutInflater.from(parent.activity).inflate(R.layout.visit_clients_item, null, false)
            holder = NewExpensesCreationActivity.ClientHolder()
            holder.name = view.findViewById(R.id.name)
            view.tag = holder
        } else {
            // This cast relies on every recycled row coming from this method, which is the only
            // place that sets the tag.
            holder = view.tag as NewExpensesCreationActivity.ClientHolder
        }
        // When the item is null, a reused row keeps showing the name it last held.
        if (item != null) // Check for null.
        {
            holder.name!!.text = item.name
        }
        return view!!
    }
}
