package telvoto.purplebureau_hr_system_android_frontend.models;

/**
 * One choice of a local drop-down (not from the server): the text shown and the id it stands for.
 */
public class SpinnerDropDownItem {

    private int id;
    private String text;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
