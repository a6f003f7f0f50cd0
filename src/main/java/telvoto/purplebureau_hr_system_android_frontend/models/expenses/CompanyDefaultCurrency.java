/*
 * Parses one currency record wrapped in data: its id, names, descriptions and fraction units in
 * two languages, plus timestamps and its URL. The record is read-only: Gson sets the private
 * fields directly, and the getters are the only way to read them.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.expenses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One currency by id (GET def/currencies/{id}.json): {"data": {...}}, used for the company's
 * default currency. The fields match the ones a Currency is built from.
 */
public class CompanyDefaultCurrency {

    /**
     * Null when the reply has no data object, so check it before calling getData().getName() and
     * the like.
     */
    @Expose
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Has no setters; values come only from Gson, which writes the fields by reflection.
     */
    public static class Data {

        /**
         * Integer, so a record without an id gives null, and unboxing that to int would throw a
         * NullPointerException.
         */
        @Expose
        @SerializedName("id")
        private Integer id;
        @Expose
        @SerializedName("name")
        private String name;
        /**
         * Each second_lang_ field holds the other language's version of the field before it, and
         * is null when it is not sent.
         */
        @Expose
        @SerializedName("second_lang_name")
        private String secondLangName;
        @Expose
        @SerializedName("description")
        private String description;
        @Expose
        @SerializedName("second_lang_description")
        private String secondLangDescription;
        @Expose
        @SerializedName("fraction")
        private String fraction;
        @Expose
        @SerializedName("second_lang_fraction")
        private String secondLangFraction;
        @Expose
        @SerializedName("created_at")
        private String createdAt;
        @Expose
        @SerializedName("updated_at")
        private String updatedAt;
        @Expose
        @SerializedName("url")
        private String url;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSecondLangName() {
            return secondLangName;
        }

        public String getDescription() {
            return description;
        }

        public String getSecondLangDescription() {
            return secondLangDescription;
        }

        public String getFraction() {
            return fraction;
        }

        public String getSecondLangFraction() {
            return secondLangFraction;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public String getUrl() {
            return url;
        }
    }
}
