package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.service.fcm

/**
 * One notification channel with the group it belongs to, as NotificationsChannelsHelper defines
 * them and AppController registers them. name is the fixed channel name; channelName is the title
 * shown to the user, resolved from the labels when the helper was built.
 */
data class NotificationChannelGroupModel(
    val channelId: String,
    val name: String,
    val groupId: String,
    val groupName: String,
    val groupDesc: String,
    val channelName: String,
)
