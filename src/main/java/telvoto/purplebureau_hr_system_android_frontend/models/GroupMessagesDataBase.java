package telvoto.purplebureau_hr_system_android_frontend.models;

/**
 * One queued group or public chat message kept in the local database until it is sent.
 * groupId is the group id, or "public" for the public room. isRead "1" marks a row still to be
 * resent.
 */
public class GroupMessagesDataBase {

    private long dataBaseId;
    private String groupId;
    private String body;
    private String isRead;

    public long getDataBaseId() {
        return dataBaseId;
    }

    public void setDataBaseId(long dataBaseId) {
        this.dataBaseId = dataBaseId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }
}
