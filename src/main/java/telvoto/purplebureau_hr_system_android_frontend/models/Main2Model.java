package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Response of /api/v2/home for the main dashboard: the feature shortcuts, the banner, the latest
 * news, the bottom list (today's visits, individual or company calendar) and the last salary slip.
 * The three bottom lists default to empty, because the screen reads their sizes unchecked.
 */
public class Main2Model {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("title")
        @Expose
        private String title;

        @SerializedName("bannar")
        @Expose
        private String bannar;

        @SerializedName("buttons")
        @Expose
        private List<Button> buttons = new ArrayList<>();

        @SerializedName("news")
        @Expose
        private List<NewsInfoModel> news = new ArrayList<>();

        @SerializedName("visits")
        @Expose
        private List<Visit> visits = new ArrayList<>();

        @SerializedName("individual_calendar")
        @Expose
        private List<HomePageBottomListModel> individualCalendar = new ArrayList<>();

        @SerializedName("company_calendar")
        @Expose
        private List<HomePageBottomListModel> companyCalendar = new ArrayList<>();

        @SerializedName("salary_slip")
        @Expose
        private List<SalarySlip> salarySlip = new ArrayList<>();

        public String getTitle() {
            return title;
        }

        public String getBannar() {
            return bannar;
        }

        public List<Button> getButtons() {
            return buttons;
        }

        public List<NewsInfoModel> getNews() {
            return news;
        }

        public List<Visit> getVisits() {
            return visits;
        }

        public List<HomePageBottomListModel> getIndividualCalendar() {
            return individualCalendar;
        }

        public List<HomePageBottomListModel> getCompanyCalendar() {
            return companyCalendar;
        }

        public List<SalarySlip> getSalarySlip() {
            return salarySlip;
        }
    }

    /**
     * A home shortcut: the feature id decides icon, caption and target screen.
     */
    public static class Button {

        @SerializedName("id")
        @Expose
        private int id;

        @SerializedName("name")
        @Expose
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * A planned visit of today.
     */
    public static class Visit {

        @SerializedName("name")
        @Expose
        private String name;

        /**
         * "yyyy-MM-ddTHH:mm..."; the list shows characters 11 to 16.
         */
        @SerializedName("planned_start_date")
        @Expose
        private String plannedStartDate;

        public String getName() {
            return name;
        }

        public String getPlannedStartDate() {
            return plannedStartDate;
        }
    }

    /**
     * An event of the individual or company calendar.
     */
    public static class HomePageBottomListModel {

        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("planned_start_date")
        @Expose
        private String plannedStartDate;

        public String getName() {
            return name;
        }

        public String getPlannedStartDate() {
            return plannedStartDate;
        }
    }
}
