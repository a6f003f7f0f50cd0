/*
 * Gson model for a domain lookup reply. The body sits under a "data" object whose nested Data
 * carries a found flag, the subdomain, an errors text, and Company, Term and Appearance objects
 * from the DataBase.entities package. Callers call getData() first and then its getters. Any of
 * these fields can be null when the server leaves it out.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.Auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Appearance;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Company;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Term;

public class DomainResponse {

    /**
     * Null when the reply has no "data" key, so check it before reaching into Data.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Declared static, so Gson and callers can create it without an enclosing DomainResponse
     * instance.
     */
    public  static class Data {

        /**
         * Errors arrive as a single string, not a list or object; anything structured must already
         * be flattened by the server.
         */
        @SerializedName("errors")
        @Expose
        private String errors;


        @SerializedName("terms")
        @Expose
        private Term terms;


        /**
         * Boxed Boolean, so null when absent; test it with Boolean.TRUE.equals(getFound()) instead
         * of unboxing.
         */
        @SerializedName("found")
        @Expose
        private Boolean found;

        @SerializedName("subdomain")
        @Expose
        private String subdomain;

        @SerializedName("appearances")
        @Expose
        private Appearance appearances;

        @SerializedName("company")
        @Expose
        private Company company;

        public String getErrors() {
            return errors;
        }

        public void setErrors(String errors) {
            this.errors = errors;
        }

        public Term getTerms() {
            return terms;
        }

        public void setTerms(Term terms) {
            this.terms = terms;
        }

        public Boolean getFound() {
            return found;
        }

        public void setFound(Boolean found) {
            this.found = found;
        }

        public String getSubdomain() {
            return subdomain;
        }

        public void setSubdomain(String subdomain) {
            this.subdomain = subdomain;
        }

        public Appearance getAppearances() {
            return appearances;
        }

        public void setAppearances(Appearance appearances) {
            this.appearances = appearances;
        }

        public Company getCompany() {
            return company;
        }

        public void setCompany(Company company) {
            this.company = company;
        }
    }

}
