/*
 * Gson reads a page of evaluations into EvaluationListResponse. data holds EvaluationItem entries,
 * each with an id, a type and one Attributes object; Attributes holds the evaluated Employee, a
 * Grade and a list of Suggestion entries next to plain strings. Every class here implements
 * Serializable, and each field is a String, a boxed number, a boolean, a List or another of these
 * classes, so a whole item can go through Java serialization. A field of a non-Serializable type
 * would make that fail with NotSerializableException. Without a declared serialVersionUID, the JVM
 * computes one from the class structure, so any field change gives a different value.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.Evaluation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of /api/v2/evaluations (APIProvider): evaluations given by or to the signed-in employee.
 * The nested types are Serializable because an item travels to the details screen in an Intent.
 */
public class EvaluationListResponse implements Serializable {

    /**
     * Stays null when the page has no data key; an empty page gives an empty list instead.
     */
    @Expose
    @SerializedName("data")
    private List<EvaluationItem> data;

    public List<EvaluationItem> getData() {
        return data;
    }

    public void setData(List<EvaluationItem> data) {
        this.data = data;
    }

    /**
     * One evaluation.
     */
    public static class EvaluationItem implements Serializable {

        /**
         * A boxed Long, so an item without an id reads null. The evaluation's content is all under
         * attributes.
         */
        @Expose
        @SerializedName("id")
        private Long id;
        @Expose
        @SerializedName("type")
        private String type;
        /**
         * Null when the item has no attributes object, so every getter chain through getAttributes
         * needs a null check first.
         */
        @Expose
        @SerializedName("attributes")
        private Attributes attributes;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public Attributes getAttributes() {
            return attributes;
        }

        public void setAttributes(Attributes attributes) {
            this.attributes = attributes;
        }
    }

    /**
     * What an evaluation says: who, when, which skill, the grade, the comment and the suggested
     * improvements.
     */
    public static class Attributes implements Serializable {

        /**
         * The evaluated employee; img is relative to the URL header.
         */
        @Expose
        @SerializedName("employee_obj")
        private Employee employee_obj;
        /**
         * Kept as text exactly as sent; no date parsing happens here.
         */
        @Expose
        @SerializedName("evaluation_date")
        private String evaluationDate;
        @Expose
        @SerializedName("skill")
        private String skill;
        /**
         * An object holding grade_number and name, not a bare number.
         */
        @Expose
        @SerializedName("grade")
        private Grade grade;
        @Expose
        @SerializedName("comment")
        private String comment;
        /**
         * A primitive boolean, so when the key is absent it stays false instead of null, and
         * getKeepItForMe returns that value directly.
         */
        @Expose
        @SerializedName("keep_it_for_me")
        private boolean keepItForMe;
        /**
         * Null when the key is absent and empty when no suggestions were given. Gson builds the
         * list as an ArrayList, which is Serializable.
         */
        @Expose
        @SerializedName("suggestions")
        private List<Suggestion> suggestions;
        /**
         * A plain string beside employee_obj. The two are separate keys that Gson fills
         * independently, so one can be null while the other is set.
         */
        @Expose
        @SerializedName("employee")
        private String employee;
        @Expose
        @SerializedName("employee_img")
        private String employeeImg;
        @Expose
        @SerializedName("employee_job")
        private String employeeJob;
        /**
         * The evaluator's name and job are flat strings; there is no evaluator object to match
         * employee_obj.
         */
        @Expose
        @SerializedName("evaluator")
        private String evaluator;
        @Expose
        @SerializedName("evaluator_job")
        private String evaluatorJob;

        /**
         * Returns the nested object itself, not a copy, so changing it changes this Attributes.
         */
        public Employee getEmployee_obj() {
            return employee_obj;
        }

        public void setEmployee_obj(Employee employee_obj) {
            this.employee_obj = employee_obj;
        }

        public String getEvaluationDate() {
            return evaluationDate;
        }

        public void setEvaluationDate(String evaluationDate) {
            this.evaluationDate = evaluationDate;
        }

        public String getSkill() {
            return skill;
        }

        public void setSkill(String skill) {
            this.skill = skill;
        }

        public Grade getGrade() {
            return grade;
        }

        public void setGrade(Grade grade) {
            this.grade = grade;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public boolean getKeepItForMe() {
            return keepItForMe;
        }

        public void setKeepItForMe(boolean keepItForMe) {
            this.keepItForMe = keepItForMe;
        }

        public List<Suggestion> getSuggestions() {
            return suggestions;
        }

        public void setSuggestions(List<Suggestion> suggestions) {
            this.suggestions = suggestions;
        }

        public String getEmployee() {
            return employee;
        }

        public void setEmployee(String employee) {
            this.employee = employee;
        }

        public String getEmployeeImg() {
            return employeeImg;
        }

        public void setEmployeeImg(String employeeImg) {
            this.employeeImg = employeeImg;
        }

        public String getEmployeeJob() {
            return employeeJob;
        }

        public void setEmployeeJob(String employeeJob) {
            this.employeeJob = employeeJob;
        }

        public String getEvaluator() {
            return evaluator;
        }

        public void setEvaluator(String evaluator) {
            this.evaluator = evaluator;
        }

        public String getEvaluatorJob() {
            return evaluatorJob;
        }

        public void setEvaluatorJob(String evaluatorJob) {
            this.evaluatorJob = evaluatorJob;
        }
    }

    /**
     * The evaluated employee.
     */
    public static class Employee implements Serializable {

        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("job")
        private String job;
        /**
         * A relative path, unlike EvaluationEmployees.Data.image, which is a full URL, so it must
         * be joined to a base before loading.
         */
        @Expose
        @SerializedName("img")
        private String img;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * The grade given.
     */
    public static class Grade implements Serializable {

        /**
         * 0 to 100; null when not graded.
         */
        @Expose
        @SerializedName("grade_number")
        private Float gradeNumber;
        /**
         * The display name of the grade, delivered together with the number in one object.
         */
        @Expose
        @SerializedName("name")
        private String name;

        /**
         * Unboxing the result, as in getGradeNumber() > 50, throws NullPointerException for an
         * ungraded item.
         */
        public Float getGradeNumber() {
            return gradeNumber;
        }

        public void setGradeNumber(Float gradeNumber) {
            this.gradeNumber = gradeNumber;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One improvement suggestion attached to a skill or an evaluation.
     */
    public static class Suggestion implements Serializable {

        /**
         * A boxed Long, like EvaluationItem's id; a missing id reads null.
         */
        @Expose
        @SerializedName("id")
        private Long id;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("description")
        private String description;
        @Expose
        @SerializedName("account_id")
        private Long accountId;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public Long getAccountId() {
            return accountId;
        }

        public void setAccountId(Long accountId) {
            this.accountId = accountId;
        }
    }
}
