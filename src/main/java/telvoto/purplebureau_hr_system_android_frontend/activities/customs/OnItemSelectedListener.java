/*
 * Receives the single item the user picked from a list.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.customs;

public interface OnItemSelectedListener<T> {
    public void onItemSelected(T object);
}
