/*
 * Carries one news item from JSON into the UI and from screen to screen. Gson fills the fields
 * from the JSON keys, and Parcelable lets the whole item travel in an Intent, nested author and
 * employee included, and be rebuilt on the other side. writeToParcel and the Parcel constructor
 * must walk the fields in the same order and with the same types, because a Parcel stores no field
 * names. The class has getters but no setters, so values come only from Gson or from a Parcel.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One news item, as listed by news_items.json and returned by news_items/{id}.json. Every field
 * names its JSON key, so the plain Gson and the snake_case APIProvider read it alike. Parcelable,
 * because the home and news screens hand it to the details screen in an Intent.
 */
public class NewsInfoModel implements Parcelable {

    /**
     * Primitive, so an item whose JSON lacks id reads as 0 rather than null.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("body")
    @Expose
    private String body;
    @SerializedName("created_at")
    @Expose
    private String created_at;
    @SerializedName("news_type")
    @Expose
    private String news_type;
    @SerializedName("news_item_translation")
    @Expose
    private String newsItemTranslation;
    @SerializedName("text_color")
    @Expose
    private String text_color;
    @SerializedName("text_bg_color")
    @Expose
    private String text_bg_color;
    @SerializedName("welcome_bg_color")
    @Expose
    private String welcome_bg_color;
    @SerializedName("farewell_bg_color")
    @Expose
    private String farewell_bg_color;
    @SerializedName("video_url")
    @Expose
    private String video_url;
    @SerializedName("photo")
    @Expose
    private String photo;
    @SerializedName("file_url")
    @Expose
    private String file_url;
    @SerializedName("start_date")
    @Expose
    private String start_date;
    @SerializedName("end_date")
    @Expose
    private String end_date;
    /**
     * Gson reads a JSON number into a String field too, so both "30.04" and 30.04 arrive here.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    /**
     * A primitive boolean, so a missing show_author reads as false. It crosses the Parcel as a
     * byte: 1 for true, 0 for false.
     */
    @SerializedName("show_author")
    @Expose
    private boolean show_author;
    @SerializedName("company_name")
    @Expose
    private String company_name;
    /**
     * Either nested object is null when its key is absent. writeParcelable and readParcelable
     * carry that null through the Parcel.
     */
    @SerializedName("author")
    @Expose
    private author auth;
    @SerializedName("employee")
    @Expose
    private Emp emp;

    /**
     * Declaring the Parcel constructor removes Java's implicit no-argument constructor. This one
     * restores it for Gson, which uses it when present.
     */
    public NewsInfoModel() {
    }

    /**
     * Reads the fields back in the exact order writeToParcel wrote them. A new field needs a read
     * here and a write there at the same position, or every later field shifts. For example,
     * reading title before id would take id's int bytes as a string.
     */
    protected NewsInfoModel(Parcel in) {
        id = in.readInt();
        title = in.readString();
        body = in.readString();
        created_at = in.readString();
        news_type = in.readString();
        newsItemTranslation = in.readString();
        text_color = in.readString();
        text_bg_color = in.readString();
        welcome_bg_color = in.readString();
        farewell_bg_color = in.readString();
        video_url = in.readString();
        photo = in.readString();
        file_url = in.readString();
        start_date = in.readString();
        end_date = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        // Any non-zero byte counts as true, which matches the 1 or 0 written by writeToParcel.
        show_author = in.readByte() != 0;
        company_name = in.readString();
        // Each nested class's own loader is passed so that readParcelable can find its CREATOR.
        auth = in.readParcelable(author.class.getClassLoader());
        emp = in.readParcelable(Emp.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the contract with the Parcel constructor: id as an int, then the
        // strings, the show_author byte, company_name, and the two nested objects last.
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(body);
        dest.writeString(created_at);
        dest.writeString(news_type);
        dest.writeString(newsItemTranslation);
        dest.writeString(text_color);
        dest.writeString(text_bg_color);
        dest.writeString(welcome_bg_color);
        dest.writeString(farewell_bg_color);
        dest.writeString(video_url);
        dest.writeString(photo);
        dest.writeString(file_url);
        dest.writeString(start_date);
        dest.writeString(end_date);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeByte((byte) (show_author ? 1 : 0));
        dest.writeString(company_name);
        // Passes flags on, so the nested objects are written under the same rules as this item.
        dest.writeParcelable(auth, flags);
        dest.writeParcelable(emp, flags);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, so there is nothing special to
        // report.
        return 0;
    }

    /**
     * Android looks up this static CREATOR by name when it unparcels an item. Without it,
     * readParcelable and getParcelableExtra cannot rebuild the object.
     */
    public static final Creator<NewsInfoModel> CREATOR = new Creator<NewsInfoModel>() {
        @Override
        public NewsInfoModel createFromParcel(Parcel in) {
            return new NewsInfoModel(in);
        }

        @Override
        public NewsInfoModel[] newArray(int size) {
            // Used when a Parcel holds an array of items; every slot starts as null.
            return new NewsInfoModel[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getNews_type() {
        return news_type;
    }

    public String getNewsItemTranslation() {
        return newsItemTranslation;
    }

    public String getText_color() {
        return text_color;
    }

    public String getText_bg_color() {
        return text_bg_color;
    }

    public String getWelcome_bg_color() {
        return welcome_bg_color;
    }

    public String getFarewell_bg_color() {
        return farewell_bg_color;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getPhoto() {
        return photo;
    }

    public String getFile_url() {
        return file_url;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public boolean isShow_author() {
        return show_author;
    }

    public String getCompany_name() {
        return company_name;
    }

    public author getAuth() {
        return auth;
    }

    public Emp getEmp() {
        return emp;
    }

    /**
     * The employee who wrote the item (JSON "author").
     */
    public static class author implements Parcelable {
        @SerializedName("avatar")
        @Expose
        private String avatar;
        @SerializedName("full_name")
        @Expose
        private String full_name;
        @SerializedName("gender")
        @Expose
        private String gender;
        @SerializedName("job")
        @Expose
        private String job;

        public author() {
        }

        /**
         * Reads in the same order as writeToParcel below: avatar, full_name, gender, job.
         */
        protected author(Parcel in) {
            avatar = in.readString();
            full_name = in.readString();
            gender = in.readString();
            job = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(avatar);
            dest.writeString(full_name);
            dest.writeString(gender);
            dest.writeString(job);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Found through the class loader passed to readParcelable in NewsInfoModel's Parcel
         * constructor.
         */
        public static final Creator<author> CREATOR = new Creator<author>() {
            @Override
            public author createFromParcel(Parcel in) {
                return new author(in);
            }

            @Override
            public author[] newArray(int size) {
                return new author[size];
            }
        };

        public String getAvatar() {
            return avatar;
        }

        public String getFull_name() {
            return full_name;
        }

        public String getGender() {
            return gender;
        }

        public String getJob() {
            return job;
        }
    }

    /**
     * The employee a welcome or farewell item is about (JSON "employee").
     */
    public static class Emp implements Parcelable {
        @SerializedName("avatar")
        @Expose
        private String avatar;

        public Emp() {
        }

        /**
         * Only one string, so the order rule is trivial here. A new field must be read and written
         * at the same position.
         */
        protected Emp(Parcel in) {
            avatar = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(avatar);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Emp> CREATOR = new Creator<Emp>() {
            @Override
            public Emp createFromParcel(Parcel in) {
                return new Emp(in);
            }

            @Override
            public Emp[] newArray(int size) {
                return new Emp[size];
            }
        };

        public String getAvatar() {
            return avatar;
        }
    }
}
