package telvoto.purplebureau_hr_system_android_frontend.utils;

/**
 * Hands a pick made in an employee search dialog back to the screen that opened it.
 */
public interface OnSelectedItemInterface {

    /**
     * Tells the host whether an item is checked or unchecked in the picker's server list.
     */
    void checkSelectedItemInServerList(Object item, boolean isChecked);

    /**
     * The picked item: a single EmployeesResponse.Data, or an ArrayList of them from the
     * multiple-choice picker.
     */
    void selectedItem(Object item);
}
