/*
 * Converts between the server's timestamp strings, Date objects and the text shown to users,
 * honouring the device's date format setting, its 12 or 24 hour clock and a stored lang_id.
 * Timestamps are read with the pattern "yyyy-MM-dd'T'HH:mm:ss.SSS" in the device time zone, and
 * getDate is the parser the display methods build on. A second group works on plain clock strings:
 * "HH:mm:ss" to seconds and back, 12-hour text to 24-hour text, and two times to a duration. Most
 * display methods read AppController.context, which must be set before they run.
 */
package telvoto.purplebureau_hr_system_android_frontend.utils;

import android.provider.Settings;
import android.text.TextUtils;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Localization;
import telvoto.purplebureau_hr_system_android_frontend.fcm.AppController;

public class UtilDate {
    private DateFormat dateformat;
    private Calendar calendar;
    private Date date;
    /**
     * The pattern has no zone field, so a trailing offset is left unread by the parsers below and
     * formatting writes none.
     */
    private final String format = "yyyy-MM-dd'T'HH:mm:ss.SSS";

    /**
     * Throws ParseException when the text does not start with a full timestamp in the pattern;
     * after a successful parse the formatter uses the calendar's zone, which is the device
     * default.
     */
    public UtilDate(String date) throws ParseException {
        dateformat = new SimpleDateFormat(format, Locale.getDefault());
        this.date = dateformat.parse(date);
        calendar = Calendar.getInstance();
        calendar.setTime(this.date);
        dateformat.setTimeZone(calendar.getTimeZone());
    }

    /**
     * Leaves date and calendar null, so only the formatter and methods that ignore those fields
     * work on an instance built this way.
     */
    public UtilDate() {

        dateformat = new SimpleDateFormat(format, Locale.getDefault());

    }



    /**
     * A non-empty system DATE_FORMAT setting is used as a SimpleDateFormat pattern; otherwise the
     * app language decides, "ar" giving Android's long date format and any other language the
     * medium one.
     */
    public DateFormat getDateFormat() {
        String dateFormat = Settings.System.getString(AppController.context.getContentResolver(),
                Settings.System.DATE_FORMAT);
        if (TextUtils.isEmpty(dateFormat)) {

            if(Localization.getLanguage(AppController.context).equalsIgnoreCase("ar")){
                return android.text.format.DateFormat.getLongDateFormat(AppController.context);
            }else {
                return android.text.format.DateFormat.getMediumDateFormat(AppController.context);
            }
        } else {
            return new SimpleDateFormat(dateFormat);
        }
    }

    public Date getDate(String text) {

        // Every "Z" becomes "+00:00", but the pattern ends at milliseconds and parse reads no
        // further, so the offset has no effect: "2018-01-02T10:15:00.000Z" yields 10:15 on the
        // device clock. Text that does not match returns null after the stack trace is printed.
        if (text.contains("Z")) {
            text = text.replace("Z", "+00:00");
        }

        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
        sdf.setTimeZone(Calendar.getInstance().getTimeZone());


        Date Fromdate = null;
        try {
            Fromdate = sdf.parse(text);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return Fromdate;
    }

    /**
     * In 24-hour mode the time is cut straight from the input, characters 11 to 15, so
     * "2018-01-02T09:05:00.000" gives "09:05"; in 12-hour mode the parsed Date is formatted and
     * must not be null. A short 12-hour result is padded: with lang_id 1 one under 8 characters
     * such as "9:05 AM" becomes "09:05 AM", and with lang_id 4 one under 7 characters gets an
     * Arabic-Indic zero in front.
     */
    public String getTimeInDeviceFormat(String date) {
        Date Fromdate = getDate(date);
        String myTime;

        if (android.text.format.DateFormat.is24HourFormat(AppController.context)) {
            myTime = date.substring(11, 16);
        } else {
            myTime = android.text.format.DateFormat.getTimeFormat(AppController.context).format(Fromdate);
            if (myTime.length() < 8 && telvoto.purplebureau_hr_system_android_frontend.Settings.Settings.getIntFromPreference(AppController.context, "lang_id") == 1) {
                myTime = "0" + myTime;
            } else if (telvoto.purplebureau_hr_system_android_frontend.Settings.Settings.getIntFromPreference(
                    AppController.context, "lang_id") == 4 && myTime.length() < 7) {
                myTime = "٠" + myTime;
            }
        }
        return myTime;

    }

    /**
     * Expects text in Date.toString form, such as "Tue Jan 02 09:05:00 GMT+00:00 2018", where
     * characters 11 to 15 hold hour and minute, so the 24-hour branch returns "09:05"; padding
     * follows the same lang_id rules as getTimeInDeviceFormat.
     */
    public String getTimeFormatFromCalender(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat(
                "EEE MMM dd HH:mm:ss zzzz yyyy", Locale.ENGLISH);

        Date Fromdate = null;
        try {
            Fromdate = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String myTime;

        if (android.text.format.DateFormat.is24HourFormat(AppController.context)) {
            myTime = date.substring(11, 16);
        } else {
            myTime = android.text.format.DateFormat.getTimeFormat(AppController.context).format(Fromdate);
            if (myTime.length() < 8 && telvoto.purplebureau_hr_system_android_frontend.Settings.Settings.getIntFromPreference(AppController.context, "lang_id") == 1) {
                myTime = "0" + myTime;
            } else if ( telvoto.purplebureau_hr_system_android_frontend.Settings.Settings.getIntFromPreference(AppController.context, "lang_id") == 4
                    && myTime.length() < 7) {
                myTime = "٠" + myTime;
            }
        }
        return myTime;

    }



    public String getDateInDeviceFormat(String date) {
        Date Fromdate = getDate(date);
        DateFormat format = getDateFormat();
        // Returns an empty string rather than null when the timestamp does not parse.
        return Fromdate == null ? "" : format.format(Fromdate);
    }


    // example of date  "2018-01-02"

    public String convertStringDateToCorrectFormat(String date){


        // Only year, month and day are set, so the time of day comes from the current clock; the
        // month is reduced by one because Calendar counts months from 0. Timestamp text such as
        // "2018-01-02 14:30:45.123" becomes "2018-01-02T14:30:45.123Z" and comes back as the date
        // alone in device format.
        Calendar calendar = Calendar.getInstance();
        String[] split = date.split("-");

        calendar.set(Calendar.YEAR, Integer.valueOf(split[0]));
        calendar.set(Calendar.MONTH, Integer.valueOf(split[1]) - 1);
        calendar.set(Calendar.DAY_OF_MONTH, Integer.valueOf(split[2]));
        calendar.setTimeZone(TimeZone.getDefault());

        Timestamp stamp =
                new Timestamp(calendar.getTimeInMillis());

        String newDate = stamp.toString().replace(' ', 'T') + "Z";

        newDate = new UtilDate().getDateInDeviceFormat( newDate);

        return newDate;


    }


    public String differenceBTDates(Date d1, Date d2) {
        // d2 minus d1 with hours left unwrapped: 3,723,000 ms splits into 1 hour, 2 minutes and 3
        // seconds, "01:02:03", while 26 hours prints as "26:".
        long diff = d2.getTime() - d1.getTime();

        long diffHours = diff / (60 * 60 * 1000);
        diff = diff - (diffHours * 60 * 60 * 1000);
        long diffMinutes = diff / (60 * 1000) % 60;
        diff = diff - (diffMinutes * 60 * 1000);
        long diffSeconds = diff / 1000 % 60;

        String hours = diffHours < 10 ? "0" + diffHours + ":" : "" + diffHours + ":";
        String minutes = String.format(Locale.ENGLISH, "%02d", diffMinutes);
        String seconds = String.format(Locale.ENGLISH, "%02d", diffSeconds);

        return hours + minutes + ":" + seconds;
    }

    public int convertTimeStringToInt(String time) {
        // Reads fixed positions of "HH:mm:ss": "01:02:03" gives 3600 + 120 + 3 = 3723 seconds.
        int hours = Integer.valueOf(time.substring(0, 2)) * 60 * 60;
        int minutes = Integer.valueOf(time.substring(3, 5)) * 60;
        int seconds = Integer.valueOf(time.substring(6, 8));

        return hours + minutes + seconds;
    }


    public String convertIntTimeToString(int time) {
        // Inverse of convertTimeStringToInt: 3723 gives "01:02:03"; each part below 10 gets a
        // leading zero, and hours above 99 simply print more digits.
        int hours = time / 60 / 60;
        String result = hours < 10 ? "0" + hours + ":" : "" + hours + ":";
        time = time % (60 * 60);


        int minutes = time / 60;
        result = minutes < 10 ? result + "0" + minutes + ":" : result + minutes + ":";
        time = time % (60);

        result = time < 10 ? result + "0" + time : result + time;

        return result;

    }


    public boolean is24Hour() {
        return android.text.format.DateFormat.is24HourFormat(AppController.context);
    }

    public String getMobileTime() {
        // Formats now in the timestamp pattern so getTimeInDeviceFormat can slice or parse it like
        // a server value.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault());
        String date = simpleDateFormat.format(new Date());
        return getTimeInDeviceFormat(date);
    }



    public String getNextHour() {
        Calendar cal = Calendar.getInstance();
        // Calendar is lenient by default, so at 23:xx the hour 24 rolls over to 00 of the next
        // day.
        cal.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY) + 1);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault());
        String date = simpleDateFormat.format(cal.getTime());
        return getTimeInDeviceFormat(date);

    }

    /**
     * Expects "hh:mm" directly followed by the suffix. "09:30pm" gives "21:30" and "12:30am" gives
     * "00:30", while any other suffix, including " pm" with a space, leaves the hour as it is.
     */
    public String convert12HourTo24Hour(String time) {

        String hour = time.substring(0, 2);
        String minute = time.substring(3, 5);
        String amPm = time.substring(5);

        if (amPm.equalsIgnoreCase("pm") && !hour.equals("12")) {
            int newHour = Integer.valueOf(hour) + 12;
            hour = String.valueOf(newHour);
        } else if (amPm.equalsIgnoreCase("am") && hour.equals("12")) {
            hour = "00";
        }
        return hour + ":" + minute;
    }


    /**
     * In 12-hour mode noon and midnight show as 12, so (12, 5, false) gives "12:05 PM". In 24-hour
     * mode the result ends with a space, as in "14:05 ".
     */
    public String getTimeInString(int hourOfDay, int minute, boolean is24) {
        String amPm;
        int hour;
        if (is24) {
            amPm = "";
            hour = hourOfDay;
        } else {
            if (hourOfDay >= 12) {
                amPm = "PM";
                hour = hourOfDay == 12 ? 12 : hourOfDay - 12;
            } else {
                amPm = "AM";
                hour = hourOfDay == 0 ? 12 : hourOfDay;
            }
        }

        String Stringhour;

        if (hour < 10) {
            Stringhour = "0" + hour + ":";
        } else {
            Stringhour = "" + hour + ":";
        }

        if (minute < 10) {
            Stringhour += "0" + minute + " " + amPm;
        } else {
            Stringhour += minute + " " + amPm;
        }

        return Stringhour;

    }


    public String differenceBTDates(String fromTime, String toTime) {
        // A one-digit hour is padded so the fixed positions line up, and "pm" or "PM" adds 12.
        // Example: "9:15 am" to "05:45 pm" is 555 to 1065 minutes, 510 in all, giving "08h:30m"; a
        // negative span returns null.
        if (fromTime.charAt(2) != ':')
            fromTime = "0" + fromTime;

        int fromHour = Integer.parseInt(fromTime.substring(0, 2));
        int fromMin = Integer.parseInt(fromTime.substring(3, 5));
        if (fromTime.contains("pm") || fromTime.contains("PM")) {
            fromHour = fromHour + 12;
        }


        if (toTime.charAt(2) != ':')
            toTime = "0" + toTime;
        int toHour = Integer.parseInt(toTime.substring(0, 2));
        int toMin = Integer.parseInt(toTime.substring(3, 5));
        if (toTime.contains("pm") || toTime.contains("PM")) {
            toHour = toHour + 12;
        }

        int minutesDiff = (toHour - fromHour) * 60;
        minutesDiff += toMin - fromMin;

        if (minutesDiff < 0)
            return null;


        int hour = minutesDiff / 60;
        String resultTime = hour < 10 ? "0" : "";
        resultTime += hour + "h:";

        minutesDiff = minutesDiff % 60;
        resultTime += minutesDiff < 10 ? "0" : "";
        resultTime += minutesDiff + "m";


        return resultTime;
    }


    public String convertNumbersToArabic(String number) {
        // Each ASCII digit is replaced by the Arabic-Indic digit at the same index; each
        // single-digit pattern acts as a literal regex, and every other character is kept.
        char[] arabicChars = {'٠', '١', '٢', '٣', '٤', '٥', '٦', '٧', '٨', '٩'};

        String newString = number.replaceAll("0", arabicChars[0] + "");
        newString = newString.replaceAll("1", arabicChars[1] + "");
        newString = newString.replaceAll("2", arabicChars[2] + "");
        newString = newString.replaceAll("3", arabicChars[3] + "");
        newString = newString.replaceAll("4", arabicChars[4] + "");
        newString = newString.replaceAll("5", arabicChars[5] + "");
        newString = newString.replaceAll("6", arabicChars[6] + "");
        newString = newString.replaceAll("7", arabicChars[7] + "");
        newString = newString.replaceAll("8", arabicChars[8] + "");
        newString = newString.replaceAll("9", arabicChars[9] + "");

        return newString;
    }


    public String getDateString(Date date) {
        // Uses the default locale's medium style, independent of the DATE_FORMAT setting that
        // getDateFormat reads.
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(date);

    }

    public String getDateStringIsoFormat(Date date){
        // Formats in the instance's timestamp pattern, with no offset, in the formatter's zone.
        return dateformat.format(date);

    }

}
