package telvoto.purplebureau_hr_system_android_frontend.models;

/**
 * Reply type of the old HR categories call (MyHRRepository, which never fills it). Its Pagination
 * is the type of HRRequestResponse's "meta" paging; no screen reads that paging, so it binds no
 * keys.
 */
public class MyHRResponse {

    public static class Pagination {
    }
}
