package telvoto.purplebureau_hr_system_android_frontend.models;

/**
 * One side-menu row: its title and its icon drawable id.
 */
public class SideMenuItems {

    private String title;
    private int photo;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPhoto() {
        return photo;
    }

    public void setPhoto(int photo) {
        this.photo = photo;
    }
}
