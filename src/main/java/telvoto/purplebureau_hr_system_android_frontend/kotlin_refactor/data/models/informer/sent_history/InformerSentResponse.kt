/*
 * Names a list of sent notification items, so a JSON array of them can be handled as one list
 * type.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.informer.sent_history

class InformerSentResponse : ArrayList<InformerSentResponseItem>(){
    override fun remove(element: InformerSentResponseItem): Boolean {
        return super.remove(element)
    }

    @JvmName("removeItemAt")
    fun remove(index : Int): InformerSentResponseItem
    {
        return removeAt(index)
    }
}
