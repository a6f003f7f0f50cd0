/*
 * Builds a table of notification channel and group data, keyed by channel id, once for each
 * instance of the class. Each entry pairs a fixed id, English channel name, group id, group name
 * and group description, all held in private fields, with a display title. That title is read
 * through Settings.getLocal from a LabelKeys key, with an app string resource or a fixed name as
 * the default. The public map is filled by the private builder while the object is constructed, so
 * the fields above it, AppController.context and the stored labels must all be ready before an
 * instance is made. Nothing in the class changes the map afterwards, but it is exposed as a
 * mutable HashMap, so holders of it can.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util

import telvoto.purplebureau_hr_system_android_frontend.R
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings
import telvoto.purplebureau_hr_system_android_frontend.fcm.AppController
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.service.fcm.NotificationChannelGroupModel

/**
 * Every instance builds its own map when it is constructed. Its titles reflect the labels stored
 * at that moment, and a label changed later does not show up in an instance that already exists.
 */
class NotificationsChannelsHelper {

    //0
    private val NOTIFICATION_NOTIFICATIONS_CHANNEL_ID = "0"
    /**
     * This fixed name is passed to the model as name, separately from the display title resolved
     * in the builder, so the two can differ once a label is stored.
     */
    private val NOTIFICATION_NOTIFICATIONS_CHANNEL_NAME = "General Notification"
    /**
     * In every block, the group id is the same string as the channel id. The key "0" therefore
     * identifies both this channel and its group.
     */
    private val NOTIFICATION_NOTIFICATIONS_GROUP_ID = "0"
    private val NOTIFICATION_NOTIFICATIONS_GROUP_NAME = "General Notification Group"
    private val NOTIFICATION_NOTIFICATIONS_GROUP_DESC = "Receive general notifications"

    //1
    val NOTIFICATION_MANAGER_APPROVAL_CHANNEL_ID = "1"
    private val NOTIFICATION_MANAGER_APPROVAL_CHANNEL_NAME = "Manager Approval Requests"
    private val NOTIFICATION_MANAGER_APPROVAL_GROUP_ID = "1"
    private val NOTIFICATION_MANAGER_APPROVAL_GROUP_NAME = "Manager Approval Group"
    private val NOTIFICATION_MANAGER_APPROVAL_GROUP_DESC = "Receive employees vaction requests notifications"

    //2
    private val NOTIFICATION_REQUESTS_CHANNEL_ID = "2"
    /**
     * The requests title is looked up under LabelKeys.requests, with R.string.requests as its
     * default.
     */
    private val NOTIFICATION_REQUESTS_CHANNEL_NAME = "Vacation Requests"
    private val NOTIFICATION_REQUESTS_GROUP_ID = "2"
    private val NOTIFICATION_REQUESTS_GROUP_NAME = "Vacation Requests Group"
    private val NOTIFICATION_REQUESTS_GROUP_DESC = "Receive vaction requests notifications"

    /**
     * No number comment is given for this block; its id "3" follows the same sequence as the
     * blocks above.
     */
    private val NOTIFICATION_NEWS_CHANNEL_ID = "3"
    private val NOTIFICATION_NEWS_CHANNEL_NAME = "News"
    private val NOTIFICATION_NEWS_GROUP_ID = "3"
    private val NOTIFICATION_NEWS_GROUP_NAME = "News Group"
    private val NOTIFICATION_NEWS_GROUP_DESC = "Receive news notifications"

    /**
     * The shifts title is looked up under LabelKeys.shifts_management, so the label key's name
     * does not match the channel name.
     */
    private val NOTIFICATION_SHIFTS_CHANNEL_ID = "4"
    private val NOTIFICATION_SHIFTS_CHANNEL_NAME = "Shifts"
    private val NOTIFICATION_SHIFTS_GROUP_ID = "4"
    private val NOTIFICATION_SHIFTS_GROUP_NAME = "Shifts Group"
    private val NOTIFICATION_SHIFTS_GROUP_DESC = "Receive shifts notifications"

    //5
    private val NOTIFICATION_EXPENSES_APPROVAL_CHANNEL_ID = "5"
    /**
     * Expenses approval "5" and expenses "6" are separate channels and groups with separate fixed
     * names and descriptions.
     */
    private val NOTIFICATION_EXPENSES_APPROVAL_CHANNEL_NAME = "Expenses Approval"
    private val NOTIFICATION_EXPENSES_APPROVAL_GROUP_ID = "5"
    private val NOTIFICATION_EXPENSES_APPROVAL_GROUP_NAME = "Expenses Approval Group"
    private val NOTIFICATION_EXPENSES_APPROVAL_GROUP_DESC = "Receive expenses approval notifications"

    /**
     * The builder gives this channel the same label key and default as channel "5". Both entries
     * therefore always get the same display title, even though their fixed names differ.
     */
    private val NOTIFICATION_EXPENSES_CHANNEL_ID = "6"
    private val NOTIFICATION_EXPENSES_CHANNEL_NAME = "Expenses"
    private val NOTIFICATION_EXPENSES_GROUP_ID = "6"
    private val NOTIFICATION_EXPENSES_GROUP_NAME = "Expenses Group"
    private val NOTIFICATION_EXPENSES_GROUP_DESC = "Receive expenses notifications"

    /**
     * The salary title comes from LabelKeys.salary, with R.string.salary as its default.
     */
    private val NOTIFICATION_SALARY_CHANNEL_ID = "7"
    private val NOTIFICATION_SALARY_CHANNEL_NAME = "Salary"
    private val NOTIFICATION_SALARY_GROUP_ID = "7"
    private val NOTIFICATION_SALARY_GROUP_NAME = "Salary Group"
    private val NOTIFICATION_SALARY_GROUP_DESC = "Receive salary notifications"


    //8
    private val NOTIFICATION_EVALUATION_CHANNEL_ID = "8"
    /**
     * The evaluation title is looked up under LabelKeys.my_evaluations, with
     * R.string.my_evaluation as its default.
     */
    private val NOTIFICATION_EVALUATION_CHANNEL_NAME = "Evaluation"
    private val NOTIFICATION_EVALUATION_GROUP_ID = "8"
    private val NOTIFICATION_EVALUATION_GROUP_NAME = "Evaluation Group"
    private val NOTIFICATION_EVALUATION_GROUP_DESC = "Receive evaluation notifications"

    //9
    private val NOTIFICATION_OUTING_CHANNEL_ID = "9"
    private val NOTIFICATION_OUTING_CHANNEL_NAME = "Outing"
    private val NOTIFICATION_OUTING_GROUP_ID = "9"
    private val NOTIFICATION_OUTING_GROUP_NAME = "Outing Group"
    private val NOTIFICATION_OUTING_GROUP_DESC = "Receive outing notifications"

    /**
     * Ids stay consecutive decimal strings, so "10" follows "9". Because the map is a HashMap, its
     * iteration order does not follow this numbering.
     */
    private val NOTIFICATION_VOTING_CHANNEL_ID = "10"
    private val NOTIFICATION_VOTING_CHANNEL_NAME = "Voting"
    private val NOTIFICATION_VOTING_GROUP_ID = "10"
    private val NOTIFICATION_VOTING_GROUP_NAME = "Voting Group"
    private val NOTIFICATION_VOTING_GROUP_DESC = "Receive voting notifications"

    private val NOTIFICATION_TODO_CHANNEL_ID = "11"
    private val NOTIFICATION_TODO_CHANNEL_NAME = "Todo"
    private val NOTIFICATION_TODO_GROUP_ID = "11"
    private val NOTIFICATION_TODO_GROUP_NAME = "Todo Group"
    private val NOTIFICATION_TODO_GROUP_DESC = "Receive todo notifications"

    private val NOTIFICATION_BIRTHDAYS_CHANNEL_ID = "12"
    private val NOTIFICATION_BIRTHDAYS_CHANNEL_NAME = "Birthdays"
    private val NOTIFICATION_BIRTHDAYS_GROUP_ID = "12"
    private val NOTIFICATION_BIRTHDAYS_GROUP_NAME = "Birthdays Group"
    private val NOTIFICATION_BIRTHDAYS_GROUP_DESC = "Receive birthdays notifications"

    /**
     * The chats title uses LabelKeys.private_chat, with R.string.private_chat as its default.
     */
    private val NOTIFICATION_ONE_TO_ONE_MESSAGE_CHANNEL_ID = "13"
    private val NOTIFICATION_ONE_TO_ONE_MESSAGE_CHANNEL_NAME = "Chats"
    private val NOTIFICATION_ONE_TO_ONE_MESSAGE_GROUP_ID = "13"
    private val NOTIFICATION_ONE_TO_ONE_MESSAGE_GROUP_NAME = "Chats Group"
    private val NOTIFICATION_ONE_TO_ONE_MESSAGE_GROUP_DESC = "Receive Private Chats notifications"

    private val NOTIFICATION_GROUP_MESSAGE_CHANNEL_ID = "14"
    private val NOTIFICATION_GROUP_MESSAGE_CHANNEL_NAME = "Groups"
    private val NOTIFICATION_GROUP_MESSAGE_GROUP_ID = "14"
    private val NOTIFICATION_GROUP_MESSAGE_GROUP_NAME = "Groups Group"
    private val NOTIFICATION_GROUP_MESSAGE_GROUP_DESC = "Receive chat groups notifications"

    /**
     * The public groups title uses LabelKeys.public_chat, with R.string.public_Chat as its
     * default.
     */
    private val NOTIFICATION_PUBLIC_GROUP_MESSAGE_CHANNEL_ID = "15"
    private val NOTIFICATION_PUBLIC_GROUP_MESSAGE_CHANNEL_NAME = "Public Groups"
    private val NOTIFICATION_PUBLIC_GROUP_MESSAGE_GROUP_ID = "15"
    private val NOTIFICATION_PUBLIC_GROUP_MESSAGE_GROUP_NAME = "Public Groups Group"
    private val NOTIFICATION_PUBLIC_GROUP_MESSAGE_GROUP_DESC = "Receive public chat groups notifications"

    //16
    private val NOTIFICATION_ALARM_CHANNEL_ID = "16"
    /**
     * Id "16" is the last entry the builder puts into the map.
     */
    private val NOTIFICATION_ALARM_CHANNEL_NAME = "Alarms"
    private val NOTIFICATION_ALARM_GROUP_ID = "16"
    private val NOTIFICATION_ALARM_GROUP_NAME = "Alarms Group"
    private val NOTIFICATION_ALARM_GROUP_DESC = "Receive alarms notifications"

    //17
    private val NOTIFICATION_GENERAL_NOTIFICATION_CHANNEL_ID = "17"
    private val NOTIFICATION_GENERAL_NOTIFICATION_CHANNEL_NAME = "General Notification"
    private val NOTIFICATION_GENERAL_NOTIFICATION_GROUP_ID = "17"
    private val NOTIFICATION_GENERAL_NOTIFICATION_GROUP_NAME = "General Notification Group"
    private val NOTIFICATION_GENERAL_NOTIFICATION_GROUP_DESC = "Receive general notifications"

    /**
     * This is filled when the object is created. Kotlin runs property initializers in declaration
     * order, so this must stay below every field the builder reads. If it moved above them, the
     * builder would read them before they are assigned.
     */
    val NOTIFICATIONS_CHANNEL_GROUP_MAP: HashMap<String, NotificationChannelGroupModel> =
        getNotificationsChannelsGroups()

    // Channel/group models keyed by channel id; titles use localized labels with string resources as fallback
    private fun getNotificationsChannelsGroups(): HashMap<String, NotificationChannelGroupModel> {
        // Keys are the channel id strings. Each block below adds one entry, and the finished map
        // is returned as the value of the public property.
        var map: HashMap<String, NotificationChannelGroupModel> = HashMap()

        // These five locals are reused for every entry. Each block must reassign all of them
        // before its put; a skipped assignment would carry the previous entry's value into the
        // next model.
        var IdKey = NOTIFICATION_NOTIFICATIONS_CHANNEL_ID
        var name = NOTIFICATION_NOTIFICATIONS_CHANNEL_NAME
        var groupId = NOTIFICATION_NOTIFICATIONS_GROUP_ID
        var groupName = NOTIFICATION_NOTIFICATIONS_GROUP_NAME
        var desc = NOTIFICATION_NOTIFICATIONS_GROUP_DESC

        // The key and defaultTitle locals are also reassigned per block. Together they pick the
        // display title, and defaultTitle is used when no label is stored for the key.
        var key = LabelKeys.notifications
        // Every getString call here and below goes through AppController.context, so that context
        // must be set before the class is constructed.
        var defaultTitle = AppController.context.getString(R.string.notification)
        var channelName: String = Settings.getLocal(key, defaultTitle)
        // An assignment to an existing key replaces that entry. Every block in this builder uses a
        // different id, so each one adds a new entry rather than overwriting another.
        map[IdKey] =
            NotificationChannelGroupModel(IdKey, name, groupId, groupName, desc, channelName)


        IdKey = NOTIFICATION_MANAGER_APPROVAL_CHANNEL_ID
        name = NOTIFICATION_MANAGER_APPROVAL_CHANNEL_NAME
        groupId = NOTIFICATION_MANAGER_APPROVAL_GROUP_ID
        groupName = NOTIFICATION_MANAGER_APPROVAL_GROUP_NAME
        desc = NOTIFICATION_MANAGER_APPROVAL_GROUP_DESC

        key = LabelKeys.manager_approval
        // The manager approval default is the title_activity_vacationrequestlist string resource,
        // not a resource named after approvals.
        defaultTitle = AppController.context.getString(R.string.title_activity_vacationrequestlist)

        channelName =
            Settings.getLocal(key, defaultTitle)
        map[IdKey] =
            NotificationChannelGroupModel(IdKey, name, groupId, groupName, desc, channelName)

        IdKey = NOTIFICATION_REQUESTS_CHANNEL_ID
        name = NOTIFICATION_REQUESTS_CHANNEL_NAME
        groupId = NOTIFICATION_REQUESTS_GROUP_ID
        groupName = NOTIFICATION_REQUESTS_GROUP_NAME
        desc = NOTIFICATION_REQUESTS_GROUP_DESC

        key = LabelKeys.requests
        // The default is resolved on every construction, so it follows the device's current locale
        // for the string resource at that time.
        defaultTitle = AppController.context.getString(R.string.requests)

        channelName =
            Settings.getLocal(key, defaultTitle)
        map[IdKey] =
            NotificationChannelGroupModel(IdKey, name, groupId, groupName, desc, channelName)

        IdKey = NOTIFICATION_NEWS_CHANNEL_ID
        name = NOTIFICATION_NEWS_CHANNEL_NAME
        groupId = NOTIFICATION_NEWS_GROUP_ID
        groupName = NOTIFICATION_NEWS_GROUP_NAME
        desc = NOTIFICATION_NEWS_GROUP_DESC
        key = LabelKeys.news
        // News uses LabelKeys.news for its stored label, with R.string.news as its default.
        defaultTitle = AppController.context.getString(R.string.news)
        channelName =
            Settings.getLocal(key, defaultTitle)
        map[IdKey] =
            NotificationChannelGroupModel(IdKey, name, groupId, groupName, desc, channelName)

        IdKey = NOTIFICATION_SHIFTS_CHANNEL_ID
        name = NOTIFICATION_SHIFTS_CHANNEL_NAME
        groupId = NOTIFICATION_SHIFTS_GROUP_ID
        groupName = NOTIFICATION_SHIFTS_GROUP_NAME
        desc = NOTIFICATION_SHIFTS_GROUP_DESC
        key = LabelKeys.shifts_management
        // If no shifts_management label is stored, the title becomes the R.string.shifts text.
        defaultTitle = AppController.context.getString(R.string.shifts)
        channelName =
            Settings.getLocal(key, defaultTitle)
        map[IdKey] =
            NotificationChannelGroupModel(IdKey, name, groupId, groupName, desc, channelName)

        IdKey = NOTIFICATION_EXPENSES_APPROVAL_CHANNEL_ID
        name = NOTIFICATION_EXPENSES_APPROVAL_CHANNEL_NAME
        groupId = NOTIFICATION_EXPENSES_APPROVAL_GROUP_ID
        groupName = NOTIFICATION_EXPENSES_APPROVAL_GROUP_NAME
        desc = NOTIFICATION_EXPENSES_APPROVAL_GROUP_DESC
        key = LabelKeys.expenses_approval
        // Both the label key and the default here are repeated in the next block.
        defaultTitle = AppController.context.getString(R.string.expenses)

        channelName =
            Settings.getLocal(key, defaultTitle)
        map[IdKey] =
            NotificationChannelGroupModel(IdKey, name, groupId, groupName, desc, channelName)

        IdKey = NOTIFICATION_EXPENSES_CHANNEL_ID
        name = NOTIFICATION_EXPENSES_CHANNEL_NAME
        groupId = NOTIFICATION_EXPENSES_GROUP_ID
        groupName = NOTIFICATION_EXPENSES_GROUP_NAME
        desc = NOTIFICATION_EXPENSES_GROUP_DESC
        // This is the same key as channel "5"'s block. For example, if a title is stored under
        // expenses_approval, both "5" and "6" show that text.
        key = LabelKeys.expenses_approval
        defaultTitle = AppController.context.getString(R.string.expenses)
        channelName =
            Settings.getLocal(key, defaultTitle)
        map[IdKey] =
            NotificationChannelGroupModel(IdKey, name, groupId, groupName, desc, channelName)

        IdKey = NOTIFICATION_SALARY_CHANNEL_ID
        name = NOTIFICATION_SALARY_CHANNEL_NAME
        groupId = NOTIFICATION_SALARY_GROUP_ID
        groupName = NOTIFICATION_SALARY_GROUP_NAME
        desc = NOTIFICATION_SALARY_GROUP_DESC
        key = LabelKeys.salary
        // The salary block follows the common pattern: a resource default, then the label lookup.
        defaultTitle = AppController.context.getString(R.string.salary)
        channelName =
            Settings.getLocal(key, defaultTitle)
        map[IdKey] =
            NotificationChannelGroupModel(IdKey, name, groupId, groupName, desc, channelName)

        IdKey = NOTIFICATION_EVALUATION_CHANNEL_ID
        name = NOTIFICATION_EVALUATION_CHANNEL_NAME
        groupId = NOTIFICATION_EVALUATION_GROUP_ID
        groupName = NOTIFICATION_EVALUATION_GROUP_NAME
        desc = NOTIFICATION_EVALUATION_GROUP_DESC
        key = LabelKeys.my_evaluations
        // The key is my_evaluations and the default is R.string.my_evaluation, so the singular and
        // plural forms differ between the two lookups.
        defaultTitle = AppController.context.getString(R.string.my_evaluation)
        channelName =
            Settings.getLocal(key, defaultTitle)
        map[IdKey] =
            NotificationChannelGroupModel(IdKey, name, groupId, groupName, desc, channelName)

        IdKey = NOTIFICATION_OUTING_CHANNEL_ID
        name = NOTIFICATION_OUTING_CHANNEL_NAME
        groupId = NOTIFICATION_OUTING_GROUP_ID
        groupName = NOTIFICATION_OUTING_GROUP_NAME
        desc = NOTIFICATION_OUTING_GROUP_DESC
        key = LabelKeys.outing
        // Outing uses LabelKeys.outing, with R.string.outing as its default.
        defaultTitle = AppController.context.getString(R.string.outing)
        channelName =
            Settings.getLocal(key, defaultTitle)
        map[IdKey] =
            NotificationChannelGroupModel(IdKey, name, groupId, groupName, desc, channelName)

        IdKey = NOTIFICATION_VOTING_CHANNEL_ID
        name = NOTIFICATION_VOTING_CHANNEL_NAME
        groupId = NOTIFICATION_VOTING_GROUP_ID
        groupName = NOTIFICATION_VOTING_GROUP_NAME
        desc = NOTIFICATION_VOTING_GROUP_DESC
        key = LabelKeys.voting
        // Voting uses LabelKeys.voting, with R.string.voting as its default.
        defaultTitle = AppController.context.getString(R.string.voting)
        channelName =
            Settings.getLocal(key, defaultTitle)
        map[IdKey] =
            NotificationChannelGroupModel(IdKey, name, groupId, groupName, desc, channelName)

        IdKey = NOTIFICATION_TODO_CHANNEL_ID
        name = NOTIFICATION_TODO_CHANNEL_NAME
        groupId = NOTIFICATION_TODO_GROUP_ID
        groupName = NOTIFICATION_TODO_GROUP_NAME
        desc = NOTIFICATION_TODO_GROUP_DESC
        key = LabelKeys.todo
        defaultTitle = NOTIFICATION_TODO_CHANNEL_NAME
        channelName =
            Settings.getLocal(key, defaultTitle)
        map[IdKey] =
            NotificationChannelGroupModel(IdKey, name, groupId, groupName, desc, channelName)

        IdKey = NOTIFICATION_BIRTHDAYS_CHANNEL_ID
        name = NOTIFICATION_BIRTHDAYS_CHANNEL_NAME
        groupId = NOTIFICATION_BIRTHDAYS_GROUP_ID
        groupName = NOTIFICATION_BIRTHDAYS_GROUP_NAME
        desc = NOTIFICATION_BIRTHDAYS_GROUP_DESC
        key = LabelKeys.birthdays
        // Birthdays uses LabelKeys.birthdays, with R.string.birthdays as its default.
        defaultTitle = AppController.context.getString(R.string.birthdays)
        channelName =
            Settings.getLocal(key, defaultTitle)
        map[IdKey] =
            NotificationChannelGroupModel(IdKey, name, groupId, groupName, desc, channelName)


        IdKey = NOTIFICATION_ONE_TO_ONE_MESSAGE_CHANNEL_ID
        name = NOTIFICATION_ONE_TO_ONE_MESSAGE_CHANNEL_NAME
        groupId = NOTIFICATION_ONE_TO_ONE_MESSAGE_GROUP_ID
        groupName = NOTIFICATION_ONE_TO_ONE_MESSAGE_GROUP_NAME
        desc = NOTIFICATION_ONE_TO_ONE_MESSAGE_GROUP_DESC
        key = LabelKeys.private_chat
        // The private chat label and resource both feed the "Chats" channel "13".
        defaultTitle = AppController.context.getString(R.string.private_chat)

        channelName =
            Settings.getLocal(key, defaultTitle)
        map[IdKey] =
            NotificationChannelGroupModel(IdKey, name, groupId, groupName, desc, channelName)

        // The fallback here is this channel's fixed name, so it shows that text whenever no label
        // is stored for its own key.
        IdKey = NOTIFICATION_GROUP_MESSAGE_CHANNEL_ID
        name = NOTIFICATION_GROUP_MESSAGE_CHANNEL_NAME
        groupId = NOTIFICATION_GROUP_MESSAGE_GROUP_ID
        groupName = NOTIFICATION_GROUP_MESSAGE_GROUP_NAME
        desc = NOTIFICATION_GROUP_MESSAGE_GROUP_DESC
        key = LabelKeys.chat_room
        defaultTitle = NOTIFICATION_GROUP_MESSAGE_CHANNEL_NAME

        channelName =
            Settings.getLocal(key, defaultTitle)
        map[IdKey] =
            NotificationChannelGroupModel(IdKey, name, groupId, groupName, desc, channelName)

        IdKey = NOTIFICATION_PUBLIC_GROUP_MESSAGE_CHANNEL_ID
        name = NOTIFICATION_PUBLIC_GROUP_MESSAGE_CHANNEL_NAME
        groupId = NOTIFICATION_PUBLIC_GROUP_MESSAGE_GROUP_ID
        groupName = NOTIFICATION_PUBLIC_GROUP_MESSAGE_GROUP_NAME
        desc = NOTIFICATION_PUBLIC_GROUP_MESSAGE_GROUP_DESC
        key = LabelKeys.public_chat
        // The default is the R.string.public_Chat resource, and the label key is public_chat.
        defaultTitle = AppController.context.getString(R.string.public_Chat)

        channelName =
            Settings.getLocal(key, defaultTitle)
        map[IdKey] =
            NotificationChannelGroupModel(IdKey, name, groupId, groupName, desc, channelName)


        IdKey = NOTIFICATION_ALARM_CHANNEL_ID
        name = NOTIFICATION_ALARM_CHANNEL_NAME
        groupId = NOTIFICATION_ALARM_GROUP_ID
        groupName = NOTIFICATION_ALARM_GROUP_NAME
        desc = NOTIFICATION_ALARM_GROUP_DESC
        key = LabelKeys.alarm
        // The alarm title uses LabelKeys.alarm, with R.string.alarm as its default.
        defaultTitle = AppController.context.getString(R.string.alarm)

        channelName =
            Settings.getLocal(key, defaultTitle)
        map[IdKey] =
            NotificationChannelGroupModel(IdKey, name, groupId, groupName, desc, channelName)

        // The returned map holds 17 entries, with keys "0" through "16", one for each block above.
        return map
    }


}
