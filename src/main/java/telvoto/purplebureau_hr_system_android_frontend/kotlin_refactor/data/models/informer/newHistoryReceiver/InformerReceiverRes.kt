/*
 * Wraps the response whose JSON key "data" holds the list of notification records.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.informer.newHistoryReceiver

import com.google.gson.annotations.SerializedName

data class InformerReceiverRes(
    @SerializedName("data")
    val data: List<Data>
)
