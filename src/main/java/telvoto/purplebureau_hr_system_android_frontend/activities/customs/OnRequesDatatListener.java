package telvoto.purplebureau_hr_system_android_frontend.activities.customs;

/**
 * Asked by SpinnerSearchFragment for one page of its list. page is "1", "2", ...; searchKey is the
 * text to filter by, or null / empty for no filter. The answer goes back through
 * SpinnerSearchFragment.onDataCapture.
 */
public interface OnRequesDatatListener {
    void requestData(String page, String searchKey);
}
