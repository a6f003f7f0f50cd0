package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.service.fcm

import android.util.Log

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings
import telvoto.purplebureau_hr_system_android_frontend.fcm.AppController

class GenerateDeviceTokenService {

    private val TAG: String = GenerateDeviceTokenService::class.java.simpleName

    /**
     * Fetches the current token asynchronously. On failure nothing is stored. On success the token
     * is saved under the same "device_token" key that FCMService.onNewToken uses, then passed on.
     * done runs once the fetch has ended, either way.
     */
    public fun getFirebaseDeviceToken(done: Runnable) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener<String> { task ->
            if (!task.isSuccessful) {
                Log.d(TAG, "Fetching FCM registration token failed", task.exception)
                done.run()
                return@OnCompleteListener
            }

            // Get new FCM registration token
            val token = task.result
            Log.d(TAG, "FCM registration token => $token")

            Settings.saveInPreference(AppController.context, "device_token", token)

            startSubscriptionService(token)
            done.run()
        })
    }


    fun startSubscriptionService(deviceToken: String) {
    }
}
