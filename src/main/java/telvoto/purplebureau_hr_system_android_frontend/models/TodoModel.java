/*
 * Represents a single to-do item as the server returns it, with its assignee and category nested
 * as AssignedTo and Category objects. Gson fills the annotated fields from the JSON keys, and
 * nearly every value, including dates, coordinates and flags such as done, is kept as an unparsed
 * String. The class implements Serializable, so a whole item, nested objects included, can go
 * through Java serialization. Besides plain accessors it offers getShareData, a short text
 * summary, and toString, a debug dump of most fields; isDownVisible is a local flag that carries
 * no JSON annotations.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TodoModel implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("assigned_to")
    private AssignedTo assigned_to;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("note")
    private String note;

    @Expose
    @SerializedName("work_date")
    private String work_date;

    @Expose
    @SerializedName("due_date")
    private String due_date;

    @Expose
    @SerializedName("reminder_date")
    private String reminder_date;

    @Expose
    @SerializedName("finished_date")
    private String finished_date;

    @Expose
    @SerializedName("pos_lat")
    private String pos_lat;

    @Expose
    @SerializedName("pos_long")
    private String pos_long;

    @Expose
    @SerializedName("phone_notification")
    private String phone_notification;

    @Expose
    @SerializedName("created_at")
    private String created_at;

    @Expose
    @SerializedName("updated_at")
    private String updated_at;

    /**
     * assigned_to_id comes from its own key, separate from the nested assigned_to object; nothing
     * here keeps the two in step, so setting one leaves the other unchanged.
     */
    @Expose
    @SerializedName("assigned_to_id")
    private String assigned_to_id;

    @Expose
    @SerializedName("group_id")
    private String group_id;

    @Expose
    @SerializedName("project_id")
    private String project_id;

    @Expose
    @SerializedName("category_id")
    private String category_id;

    /**
     * Flags such as is_assigned_to_group and done arrive as strings, so callers must compare them
     * as text against whatever literal values the server sends.
     */
    @Expose
    @SerializedName("is_assigned_to_group")
    private String is_assigned_to_group;

    @Expose
    @SerializedName("done")
    private String done;

    @Expose
    @SerializedName("file")
    private String file;

    @Expose
    @SerializedName("voice_note")
    private String voice_note;

    @Expose
    @SerializedName("category")
    private Category category;

    @Expose
    @SerializedName("client_id")
    private String client_id;

    /**
     * The only numeric field. Because it is a primitive int, a missing progress key leaves it at 0
     * rather than null, and that cannot be told apart from an explicit zero.
     */
    @Expose
    @SerializedName("progress")
    private int progress;

    /**
     * Local per-item state with no JSON annotations, defaulting to false. Neither getShareData nor
     * toString reads it, and as a non-transient field it still goes through Java serialization
     * with the rest.
     */
    private boolean isDownVisible;


    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getWork_date() {
        return work_date;
    }

    public void setWork_date(String work_date) {
        this.work_date = work_date;
    }

    public String getDue_date() {
        return due_date;
    }

    public void setDue_date(String due_date) {
        this.due_date = due_date;
    }

    public String getReminder_date() {
        return reminder_date;
    }

    public void setReminder_date(String reminder_date) {
        this.reminder_date = reminder_date;
    }

    public String getFinished_date() {
        return finished_date;
    }

    public void setFinished_date(String finished_date) {
        this.finished_date = finished_date;
    }

    public String getPos_lat() {
        return pos_lat;
    }

    public void setPos_lat(String pos_lat) {
        this.pos_lat = pos_lat;
    }

    public String getPos_long() {
        return pos_long;
    }

    public void setPos_long(String pos_long) {
        this.pos_long = pos_long;
    }

    public String getPhone_notification() {
        return phone_notification;
    }

    public void setPhone_notification(String phone_notification) {
        this.phone_notification = phone_notification;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getAssigned_to_id() {
        return assigned_to_id;
    }

    public void setAssigned_to_id(String assigned_to_id) {
        this.assigned_to_id = assigned_to_id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getIs_assigned_to_group() {
        return is_assigned_to_group;
    }

    public void setIs_assigned_to_group(String is_assigned_to_group) {
        this.is_assigned_to_group = is_assigned_to_group;
    }

    public String getDone() {
        return done;
    }

    public void setDone(String done) {
        this.done = done;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getVoice_note() {
        return voice_note;
    }

    public void setVoice_note(String voice_note) {
        this.voice_note = voice_note;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public AssignedTo getAssigned_to() {
        return assigned_to;
    }

    public void setAssigned_to(AssignedTo assigned_to) {
        this.assigned_to = assigned_to;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public boolean isDownVisible() {
        return isDownVisible;
    }

    public void setDownVisible(boolean downVisible) {
        isDownVisible = downVisible;
    }

    /**
     * Builds a plain-text summary with one "label: value" line each for the assignee's name, note,
     * work_date, due_date, finished_date and done; title is not included. getAssigned_to() must be
     * non-null, or the first append throws NullPointerException. StringBuilder appends a null
     * String as the text "null", so an item with note null and done "0" yields the lines "note:
     * null" and "done: 0". Every line, the last included, ends with a newline.
     */
    public String getShareData(){
        StringBuilder sb = new StringBuilder();
        sb.append("assigned_to: ").append(this.getAssigned_to().getFull_name()).append("\n");
        sb.append("note: ").append(this.note).append("\n");
        sb.append("work_date: ").append(this.work_date).append("\n");
        sb.append("due_date: ").append(this.due_date).append("\n");
        sb.append("finished_date: ").append(this.finished_date).append("\n");
        sb.append("done: ").append(this.done).append("\n");
        return sb.toString();
    }

    /**
     * Debug form listing the server fields between braces, with values in single quotes;
     * client_id, progress, category and isDownVisible are left out. The assigned_to entry uses
     * AssignedTo's toString, which that class does not override, so it prints Object's default
     * class-and-hash form rather than the name.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("TodoModel{");
        sb.append("id='").append(getId()).append('\'');
        sb.append(", assigned_to=").append(getAssigned_to());
        sb.append(", title='").append(title).append('\'');
        sb.append(", note='").append(note).append('\'');
        sb.append(", work_date='").append(work_date).append('\'');
        sb.append(", due_date='").append(due_date).append('\'');
        sb.append(", reminder_date='").append(reminder_date).append('\'');
        sb.append(", finished_date='").append(finished_date).append('\'');
        sb.append(", pos_lat='").append(pos_lat).append('\'');
        sb.append(", pos_long='").append(pos_long).append('\'');
        sb.append(", phone_notification='").append(phone_notification).append('\'');
        sb.append(", created_at='").append(created_at).append('\'');
        sb.append(", updated_at='").append(updated_at).append('\'');
        sb.append(", assigned_to_id='").append(assigned_to_id).append('\'');
        sb.append(", group_id='").append(group_id).append('\'');
        sb.append(", project_id='").append(project_id).append('\'');
        sb.append(", category_id='").append(category_id).append('\'');
        sb.append(", is_assigned_to_group='").append(is_assigned_to_group).append('\'');
        sb.append(", done='").append(done).append('\'');
        sb.append(", file='").append(file).append('\'');
        sb.append(", voice_note='").append(voice_note).append('\'');
        sb.append('}');
        return sb.toString();
    }

    public class Category implements Serializable{
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("employee_id")
        private String employee_id;

        @Expose
        @SerializedName("image_mobile")
        private String image_mobile;

        public String getImage_mobile() {
            return image_mobile;
        }

        public void setImage_mobile(String image_mobile) {
            this.image_mobile = image_mobile;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEmployee_id() {
            return employee_id;
        }

        public void setEmployee_id(String employee_id) {
            this.employee_id = employee_id;
        }
    }

    /**
     * Minimal assignee view holding only id and full_name; getShareData reads full_name from it.
     */
    public class AssignedTo implements Serializable{
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("full_name")
        private String full_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFull_name() {
            return full_name;
        }

        public void setFull_name(String full_name) {
            this.full_name = full_name;
        }
    }
}
