/*
 * Holds one process-wide MutableLiveData<Int> in a companion object, so any code can post to or
 * observe the same value without an instance.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.settings

import androidx.lifecycle.MutableLiveData

class PreferenceManager {
    companion object {
        var userChatNotificationLiveData: MutableLiveData<Int> = MutableLiveData()
    }
}
