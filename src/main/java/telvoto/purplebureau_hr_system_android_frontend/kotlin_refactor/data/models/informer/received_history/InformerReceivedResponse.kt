/*
 * Gson can read a top-level JSON array of received items straight into this ArrayList subclass.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.informer.received_history

class InformerReceivedResponse : ArrayList<InformerReceivedResponseItem>(){
    /**
     * Both overrides only call ArrayList, so behaviour is unchanged.
     */
    override fun removeAt(index: Int): InformerReceivedResponseItem {
        return super.removeAt(index)
    }

    override val size: Int
        get() = super.size
}
