/*
 * Holds the app's colour and font-size settings as one Room row in the Appearance table. Gson
 * fills the camelCase fields from a JSON object with snake_case keys, using the names in
 * @SerializedName. Colours are kept as strings and sizes as boxed Doubles, exactly as received,
 * and read back through the getters. Nothing here parses or validates them. The id of 1 gives
 * every instance the same primary key unless setId changes it.
 */
package telvoto.purplebureau_hr_system_android_frontend.DataBase.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/*
 * Annotation @Entity to declare the class as Entity
 * the tablename is the custom name which we can
 * access the table within SQLite
 *
 * */
@Entity(tableName = "Appearance")
public class Appearance implements Serializable {

    @SerializedName("mobile_button_color")
    private String mobileButtonColor;
    @SerializedName("mobile_button_text_color")
    private String mobileButtonTextColor;
    @SerializedName("mobile_header_color")
    private String mobileHeaderColor;
    @SerializedName("mobile_header_text_color")
    private String mobileHeaderTextColor;
    /**
     * Boxed Double, so a missing or null mobile_header_text_size stays null instead of becoming
     * 0.0. Room stores it as a nullable REAL column, and callers that unbox it must check for null
     * first.
     */
    @SerializedName("mobile_header_text_size")
    private Double mobileHeaderTextSize;
    /**
     * The four list colours are independent strings; nothing here ties them to row positions or
     * checks their format.
     */
    @SerializedName("mobile_list_color1")
    private String mobileListColor1;
    @SerializedName("mobile_list_color2")
    private String mobileListColor2;
    @SerializedName("mobile_list_color3")
    private String mobileListColor3;
    @SerializedName("mobile_list_color4")
    private String mobileListColor4;
    @SerializedName("mobile_side_menu_background")
    private String mobileSideMenuBackground;
    @SerializedName("mobile_side_menu_font_color")
    private String mobileSideMenuFontColor;
    /**
     * Handled like the header size: an absent key gives null, not 0.0.
     */
    @SerializedName("mobile_side_menu_font_size")
    private Double mobileSideMenuFontSize;
    @SerializedName("mobile_side_menu_icon_color")
    private String mobileSideMenuIconColor;
    @SerializedName("mobile_tab_color")
    private String mobileTabColor;
    @SerializedName("mobile_tab_text_color")
    private String mobileTabTextColor;
    @SerializedName("mobile_text_color_primary")
    private String mobileTextColorPrimary;
    @SerializedName("mobile_text_color_secondary")
    private String mobileTextColorSecondary;
    @Expose
    private String name;

    /**
     * Starts at 1 and has no annotated JSON key, so every Appearance saved without setId shares
     * primary key 1. Whether a second save replaces that row depends on the DAO's conflict
     * strategy. A default Gson instance would still read a JSON key named id into this field,
     * overwriting the 1.
     */
    @PrimaryKey
    private int id=1;




    /**
     * Returns the stored string unchanged; its colour format is whatever the JSON supplied.
     */
    public String getMobileButtonColor() {
        return mobileButtonColor;
    }

    public void setMobileButtonColor(String mobileButtonColor) {
        this.mobileButtonColor = mobileButtonColor;
    }

    public String getMobileButtonTextColor() {
        return mobileButtonTextColor;
    }

    public void setMobileButtonTextColor(String mobileButtonTextColor) {
        this.mobileButtonTextColor = mobileButtonTextColor;
    }

    public String getMobileHeaderColor() {
        return mobileHeaderColor;
    }

    public void setMobileHeaderColor(String mobileHeaderColor) {
        this.mobileHeaderColor = mobileHeaderColor;
    }

    public String getMobileHeaderTextColor() {
        return mobileHeaderTextColor;
    }

    public void setMobileHeaderTextColor(String mobileHeaderTextColor) {
        this.mobileHeaderTextColor = mobileHeaderTextColor;
    }

    public Double getMobileHeaderTextSize() {
        return mobileHeaderTextSize;
    }

    public void setMobileHeaderTextSize(Double mobileHeaderTextSize) {
        this.mobileHeaderTextSize = mobileHeaderTextSize;
    }

    public String getMobileListColor1() {
        return mobileListColor1;
    }

    public void setMobileListColor1(String mobileListColor1) {
        this.mobileListColor1 = mobileListColor1;
    }

    public String getMobileListColor2() {
        return mobileListColor2;
    }

    public void setMobileListColor2(String mobileListColor2) {
        this.mobileListColor2 = mobileListColor2;
    }

    public String getMobileListColor3() {
        return mobileListColor3;
    }

    public void setMobileListColor3(String mobileListColor3) {
        this.mobileListColor3 = mobileListColor3;
    }

    public String getMobileListColor4() {
        return mobileListColor4;
    }

    public void setMobileListColor4(String mobileListColor4) {
        this.mobileListColor4 = mobileListColor4;
    }

    public String getMobileSideMenuBackground() {
        return mobileSideMenuBackground;
    }

    public void setMobileSideMenuBackground(String mobileSideMenuBackground) {
        this.mobileSideMenuBackground = mobileSideMenuBackground;
    }

    public String getMobileSideMenuFontColor() {
        return mobileSideMenuFontColor;
    }

    public void setMobileSideMenuFontColor(String mobileSideMenuFontColor) {
        this.mobileSideMenuFontColor = mobileSideMenuFontColor;
    }

    public Double getMobileSideMenuFontSize() {
        return mobileSideMenuFontSize;
    }

    public void setMobileSideMenuFontSize(Double mobileSideMenuFontSize) {
        this.mobileSideMenuFontSize = mobileSideMenuFontSize;
    }

    public String getMobileSideMenuIconColor() {
        return mobileSideMenuIconColor;
    }

    public void setMobileSideMenuIconColor(String mobileSideMenuIconColor) {
        this.mobileSideMenuIconColor = mobileSideMenuIconColor;
    }

    public String getMobileTabColor() {
        return mobileTabColor;
    }

    public void setMobileTabColor(String mobileTabColor) {
        this.mobileTabColor = mobileTabColor;
    }

    public String getMobileTabTextColor() {
        return mobileTabTextColor;
    }

    public void setMobileTabTextColor(String mobileTabTextColor) {
        this.mobileTabTextColor = mobileTabTextColor;
    }

    public String getMobileTextColorPrimary() {
        return mobileTextColorPrimary;
    }

    public void setMobileTextColorPrimary(String mobileTextColorPrimary) {
        this.mobileTextColorPrimary = mobileTextColorPrimary;
    }

    public String getMobileTextColorSecondary() {
        return mobileTextColorSecondary;
    }

    public void setMobileTextColorSecondary(String mobileTextColorSecondary) {
        this.mobileTextColorSecondary = mobileTextColorSecondary;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Room reads and writes the key through this setter and getId. Passing any value other than 1
     * makes the record use its own key instead of the shared one.
     */
    public void setId(int id) {
        this.id = id;
    }


    public int getId() {
        return id;
    }
}
