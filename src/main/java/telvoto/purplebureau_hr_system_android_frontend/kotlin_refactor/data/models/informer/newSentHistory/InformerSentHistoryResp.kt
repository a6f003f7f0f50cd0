/*
 * Wraps the sent-history reply, turning its JSON "data" array into a list of Data entries.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.informer.newSentHistory

import com.google.gson.annotations.SerializedName

data class InformerSentHistoryResp(
    @SerializedName("data")
    val `data`: List<Data>
)
