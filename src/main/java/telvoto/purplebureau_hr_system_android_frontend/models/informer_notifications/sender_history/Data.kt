package telvoto.purplebureau_hr_system_android_frontend.models.informer_notifications.sender_history

/**
 * One entry of the informer notification history pages (the "data" list of
 * getInformerNotificationsHistoryResponse). The paging sources only pass entries through; no
 * screen reads their fields yet.
 */
class Data
