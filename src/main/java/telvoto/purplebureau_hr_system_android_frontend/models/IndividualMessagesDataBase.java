package telvoto.purplebureau_hr_system_android_frontend.models;

/**
 * One queued private chat message kept in the local database until it is sent to receiverId.
 * isRead "1" marks a row still to be resent.
 */
public class IndividualMessagesDataBase {

    private long dataBaseId;
    private int receiverId;
    private String body;
    private String isRead;

    public long getDataBaseId() {
        return dataBaseId;
    }

    public void setDataBaseId(long dataBaseId) {
        this.dataBaseId = dataBaseId;
    }

    public int getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(int receiverId) {
        this.receiverId = receiverId;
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
