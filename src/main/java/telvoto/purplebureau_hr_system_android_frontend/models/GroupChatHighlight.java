/*
 * Plain mutable holder for a group id, a message count and an opened flag; nothing here is
 * Gson-annotated, and the primitives default to 0 and false.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

public class GroupChatHighlight {

    private String groupId;
    private int numberMsgs;
    private boolean isOpened ;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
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
