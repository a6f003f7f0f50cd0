package telvoto.purplebureau_hr_system_android_frontend.models;

/**
 * "meta" of the old vacation transactions reply (VacationTransactionsResponse). Only printed, so
 * it binds no keys.
 */
public class oldMeta {
}
