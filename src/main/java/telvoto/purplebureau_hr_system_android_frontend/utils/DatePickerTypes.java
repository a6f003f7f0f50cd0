package telvoto.purplebureau_hr_system_android_frontend.utils;

/**
 * Which date a shared date/time picker is filling: the reminder, the due date or the task's own
 * date.
 */
public enum DatePickerTypes {
    Remainder,
    DueDate,
    TaskDate
}
