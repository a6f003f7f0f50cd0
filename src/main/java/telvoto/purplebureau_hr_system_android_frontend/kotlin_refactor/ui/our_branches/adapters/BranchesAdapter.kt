/*
 * Binds each OurBranchesResponseItem into an item_our_branches row, filling in the name, address
 * and mobile text and wiring a view-on-map link. BaseRecyclerViewAdapter holds the items list, and
 * both binding and the click handler read from it by position. Tapping the link builds a geo URI
 * from the item's coordinates and name, then hands it to whatever app handles ACTION_VIEW for it.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.our_branches.adapters

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.PurpleTextView
import telvoto.purplebureau_hr_system_android_frontend.R
import telvoto.purplebureau_hr_system_android_frontend.base.BaseRecyclerViewAdapter
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.branches.OurBranchesResponseItem

class BranchesAdapter(items: MutableList<OurBranchesResponseItem>) :
    BaseRecyclerViewAdapter<RecyclerView.ViewHolder, OurBranchesResponseItem>(items) {


    /**
     * Inflated with attachToRoot false because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_our_branches, parent, false)
        return BranchViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The text views are looked up again on every bind, since BranchViewHolder keeps no
        // references to them.
        holder.itemView.findViewById<TextView>(R.id.txt_locationName).text =
            items[position].name
        holder.itemView.findViewById<TextView>(R.id.txt_locationAddress).text =
            items[position].address
        holder.itemView.findViewById<TextView>(R.id.txt_locationPhone).text =
            items[position].mobile
        // The listener is replaced on each bind and reads items at the bound position when tapped.
        // For latitude 30.1, longitude 31.2 and name "Main Office", the URI becomes
        // geo:30.1,31.2?q=30.1%2C31.2(Main%20Office)&z=12, because Uri.encode escapes the comma
        // and space but keeps the parentheses.
        holder.itemView.findViewById<PurpleTextView>(R.id.txt_viewOnMap).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Opens the branch location in a maps app with a labelled pin
                    val mapUri = Uri.parse(
                        "geo:"
                                + items[position].posLat
                                + "," + items[position].posLng
                                + "?q=" + Uri.encode(
                            items[position].posLat
                                    + "," + items[position].posLng + "("
                                    + items[position].name + ")"
                        )
                                + "&z=12"
                    )
                    val intent = Intent(Intent.ACTION_VIEW, mapUri)
                    // If no installed app handles geo URIs, startActivity throws
                    // ActivityNotFoundException.
                    holder.itemView.context.startActivity(intent)
                }
            })
    }

    inner class BranchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
