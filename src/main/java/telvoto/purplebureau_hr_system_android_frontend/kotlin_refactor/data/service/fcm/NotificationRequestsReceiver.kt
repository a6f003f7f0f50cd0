/*
 * Handles a tap on an approve or reject action from a manager-approval notification. It sends the
 * decision for the intent's item id through ManagerApprovalRepository and then removes the
 * notification. The network call runs on the IO scheduler and the result toast runs on the main
 * thread. Dismissal either cancels the single notification or, when it is the last child left in
 * its group, cancels the group summary instead.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.service.fcm

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.ManagerApprovalRepository
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util.NotificationsChannelsHelper

class NotificationRequestsReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent != null) {
            val repo = ManagerApprovalRepository()
            // An intent that lacks this extra, or carries false, falls to the reject branch, so
            // every broadcast that is not an approval counts as a rejection; a missing "ItemId" is
            // sent as "0".
            if (intent.getBooleanExtra("manager_approval_notification_action", false)) {
                // "1" marks approval and "2" marks rejection; subscribeOn applies to the whole
                // chain, so the request still runs on IO even though it is written after
                // observeOn.
                repo.acceptOrRejectRequest(
                    intent.getIntExtra("ItemId", 0).toString(),
                    "1",
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        Toast.makeText(context, "request is approved", Toast.LENGTH_LONG).show()
                    }, { err ->
                        Toast.makeText(context, err.localizedMessage, Toast.LENGTH_LONG).show()
                    })
            } else {
                repo.acceptOrRejectRequest(
                    intent.getIntExtra("ItemId", 0).toString(),
                    "2"
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        Toast.makeText(context, "request is rejected", Toast.LENGTH_LONG).show()
                    }, { err ->
                        Toast.makeText(context, err.localizedMessage, Toast.LENGTH_LONG).show()
                    })
            }

            // This runs right after subscribing, not when the request ends, so the notification
            // disappears even if the call later fails; the summary id comes from parsing the
            // channel id string, and toInt throws if that string is not numeric.
            cancelNotification(
                context,
                intent.getIntExtra("ItemId", 0),
                NotificationsChannelsHelper().NOTIFICATION_MANAGER_APPROVAL_CHANNEL_ID.toInt()
            )
        }
    }

    private fun cancelNotification(context: Context, notifyId: Int, summeryId: Int) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        var cancelSummery = false
        // A summeryId of 0 skips the group check, so only the single notification is cancelled.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N && summeryId != 0) {
            val activeNotifications = notificationManager.activeNotifications
            var notificationGroupKey: String? = null
            for (activeNotification in activeNotifications) {
                if (notifyId == activeNotification.id) {
                    notificationGroupKey = activeNotification.groupKey
                    break
                }
            }

            // Example: this notification, one sibling and the summary give 3, so only notifyId is
            // cancelled; this notification and the summary alone give 2, so the summary is
            // cancelled.
            var groupNotificationCount = 0
            for (activeNotification in activeNotifications) {
                if (activeNotification.groupKey == notificationGroupKey) {
                    groupNotificationCount++
                }
            }

            // only this notification and its summary remain in the group
            cancelSummery = groupNotificationCount == 2
        }

        if (cancelSummery) {
            notificationManager.cancel(summeryId)
        } else {
            notificationManager.cancel(notifyId)
        }
    }
}
