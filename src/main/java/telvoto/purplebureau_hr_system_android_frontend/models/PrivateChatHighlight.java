package telvoto.purplebureau_hr_system_android_frontend.models;

/**
 * Unread-message marker for one private chat, kept as a JSON list in the "privateHighlight"
 * preference. Has no serializer annotations, so its JSON keys are the field names.
 */
public class PrivateChatHighlight {

    private String empId;
    private int numberMsgs;
    private boolean isOpened;

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public int getNumberMsgs() {
        return numberMsgs;
    }

    public void setNumberMsgs(int numberMsgs) {
        this.numberMsgs = numberMsgs;
    }

    public boolean isOpened() {
        return isOpened;
    }

    public void setOpened(boolean opened) {
        isOpened = opened;
    }
}
