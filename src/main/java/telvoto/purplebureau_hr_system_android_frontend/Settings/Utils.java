/*
 * Helpers shared by the screens: a network check, date-string conversion, image encoding and
 * lookup, launchers for system intents (gallery pick, share chooser, calendar editor, place
 * picker) and date and time dialogs. The class has no fields, so instance methods work on a
 * throwaway Utils, as addEventToLocalCalendar does. Server timestamps share one path: every "Z"
 * becomes a fixed "+02:00" offset, the text is parsed with yyyy-MM-dd'T'HH:mm:ss.SSSZ, then the
 * Date is reformatted or wrapped in a Calendar; failures are printed and yield null.
 */
package telvoto.purplebureau_hr_system_android_frontend.Settings;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.CalendarContract.Events;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.ByteArrayOutputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.models.TodoModel;

public class Utils {


    /**
     * Returns true only when an active network exists and reports itself connected; with no active
     * network getActiveNetworkInfo gives null and the result is false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * Compares era, year and day of year as each Calendar reads them in its own time zone, so any
     * two instants on day 64 of 2021 count as the same day.
     */
    public static boolean isSameDay(final Calendar cal1, final Calendar cal2) {
        if (cal1 == null || cal2 == null) {
            throw new IllegalArgumentException("The date must not be null");
        }
        return (cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA)
                && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR));
    }

    /**
     * Turns a yyyy-MM-dd string into display text, e.g. "2021-03-05" becomes "Fri, Mar 05, 2021";
     * parse(String) ignores text after the date, and unparseable input is returned unchanged.
     */
    public static String changeDateFormat(String oldDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", new Locale("en"));
        Date date = null;
        try {
            date = sdf.parse(oldDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return oldDate;
        }

        // No locale is given here, so day and month names follow the device's default locale even
        // though parsing uses English.
        SimpleDateFormat format = new SimpleDateFormat("EEE, MMM dd, yyyy");
        return format.format(date);
    }

    public boolean cacheTodo(TodoModel mTodoModel) {
        return true;
    }

    public void pickImage(Activity context) {


        Intent i = new Intent(
                Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        // The chosen image comes back to this activity's onActivityResult under request code 1123,
        // so the caller matches that code there.
        context.startActivityForResult(i, 1123);
    }

    public void sendEmail(Context context, String subject, String content) {

        Intent email = new Intent(android.content.Intent.ACTION_SEND);
        email.setType("text/html");
        email.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        email.putExtra(android.content.Intent.EXTRA_TEXT, content);
        context.startActivity(Intent.createChooser(email, "share todo"));
    }

    public void showConnectionErrorMessage(Context context) {
        Toast.makeText(context, context.getString(R.string.No_Internet_Connection), Toast.LENGTH_LONG).show();
    }


    /**
     * Any exception, such as a NullPointerException when v is null, is printed and ignored.
     */
    public static void hideSoftKey(Context context, View v) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-encodes the image file as full-quality JPEG and returns it as Base64; Base64.DEFAULT
     * wraps lines, so the text contains newlines.
     */
    public String imageToBase64(String path) {
        String encodedImage = "";
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // Scaling to the bitmap's own width and height keeps its size; if decodeFile could not
        // read the path, bitmap is null and this line throws.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        encodedImage = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT);
        return encodedImage;
    }


    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // insertImage stores the bitmap in the shared image collection titled "Title" and returns
        // its content URI as a string, parsed here into a Uri.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Returns the DATA column of the first row, or null when there is no cursor, no row or no such
     * column; finally closes the cursor on every path.
     */
    public String getRealPathFromURI(Context context, Uri contentUri) {
        Cursor cursor = context.getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            return idx < 0 ? null : cursor.getString(idx);
        } finally {
            cursor.close();
        }
    }


    /**
     * E.g. "2020-05-01T10:30:00.000Z" is rewritten to end in "+02:00", parsed, then formatted as
     * dd-MMM-yy hh:mm aa in the device's default time zone; any exception, including null input,
     * gives null.
     */
    public String DateServerFormatToVisiableDateFormat(String serverFormat) {

        DateFormat newDateFormat = null;
        String newOutDateString = null;
        try {

            String editedDateFormat = serverFormat.replace("Z", "+02:00");

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            Date date = sdf.parse(editedDateFormat);

            newDateFormat = new SimpleDateFormat("dd-MMM-yy hh:mm aa", Locale.US);
            newOutDateString = newDateFormat.format(date);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return newOutDateString;
    }

    /**
     * Same parse, but keeps only the dd-MMM-yy date, taken in the device's default time zone.
     */
    public String DateServerFormatToVisiableDateOnly(String serverFormat) {

        DateFormat newDateFormat = null;
        String newOutDateString = null;
        try {

            String editedDateFormat = serverFormat.replace("Z", "+02:00");

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            Date date = sdf.parse(editedDateFormat);

            newDateFormat = new SimpleDateFormat("dd-MMM-yy", Locale.US);
            newOutDateString = newDateFormat.format(date);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return newOutDateString;
    }

    /**
     * Same parse, formatting only the 12-hour time with an AM/PM marker.
     */
    public String DateServerFormatToTimeVisable(String serverFormat) {

        DateFormat newDateFormat = null;
        String newOutDateString = null;
        try {

            String editedDateFormat = serverFormat.replace("Z", "+02:00");

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            Date date = sdf.parse(editedDateFormat);

            newDateFormat = new SimpleDateFormat("hh:mm aa", Locale.US);
            newOutDateString = newDateFormat.format(date);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return newOutDateString;
    }

    /**
     * Same parse, but returns a Calendar in the default zone set to that instant; failures give
     * null instead of an exception.
     */
    public Calendar getCalendarFromString(String serverFormat) {
        Calendar mCalendar = null;

        Log.e("serverFormat", "serverFormat>>>>" + serverFormat);

        try {

            String editedDateFormat = serverFormat.replaceAll("Z", "+02:00");
            Log.d("gigo", "gigo replaced date: " + editedDateFormat);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            Date date = sdf.parse(editedDateFormat);

            if (date != null) {
                mCalendar = Calendar.getInstance();
                mCalendar.setTime(date);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return mCalendar;
    }

    /**
     * Expects location as "lat:long", e.g. "30.04:31.23"; both bounds corners are that one point.
     * A missing part, non-numeric value or builder failure is printed and nothing is launched.
     */
    public void openPlacePicker(Activity mActivity, String location, PlacePicker.IntentBuilder builder) {
        Intent intent = null;
        try {
            String[] locationArray = location.split(":");

            Log.d("gigo", "lat: " + Double.parseDouble(locationArray[0]) + " ,long: " + Double.parseDouble(locationArray[1]));

            LatLngBounds latLngBounds;
            latLngBounds = new LatLngBounds(new LatLng(Double.parseDouble(locationArray[0]), Double.parseDouble(locationArray[1])), new LatLng(Double.parseDouble(locationArray[0]), Double.parseDouble(locationArray[1])));
            builder.setLatLngBounds(latLngBounds);


            intent = builder.build(mActivity);
            mActivity.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both strings must be server timestamps; their millisecond times fill the calendar intent,
     * and a failed parse leaves a null Calendar that makes getTimeInMillis throw.
     */
    public void addEventToLocalCalendar(Context ctxt, String s_startDate, String s_endDate, String description, String title) {
        Calendar startDate = new Utils().getCalendarFromString(s_startDate);
        Calendar endDate = new Utils().getCalendarFromString(s_endDate);

        Intent intent = new Intent(Intent.ACTION_EDIT);
        intent.setType("vnd.android.cursor.item/event");
        intent.putExtra("beginTime", startDate.getTimeInMillis());
        intent.putExtra("endTime", endDate.getTimeInMillis());
        // Appending "" turns a null title or description into the text "null".
        intent.putExtra("title", title + "");
        intent.putExtra("description", description + "");
        intent.putExtra("eventStatus", Events.STATUS_CONFIRMED);
        intent.putExtra("visible", 0);

        ctxt.startActivity(intent);

    }


    /**
     * Shows a date picker starting at lastSaveDate, or at today when it is null.
     */
    public void showDatePicker(Context context, DatePickerDialog.OnDateSetListener d, DialogInterface.OnDismissListener onDismiss, Calendar lastSaveDate) {

        // get current date
        Calendar c = Calendar.getInstance();

        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so it is passed without
        // adjustment.
        int year, month, day;

        // initiate variables with default values
        if (lastSaveDate != null) {
            year = lastSaveDate.get(Calendar.YEAR);
            month = lastSaveDate.get(Calendar.MONTH);
            day = lastSaveDate.get(Calendar.DAY_OF_MONTH);
        } else {
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            day = c.get(Calendar.DAY_OF_MONTH);
        }

        // create date picker dialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                context, d, year, month, day);
        datePickerDialog.setOnDismissListener(onDismiss);
        datePickerDialog.show();
    }

    /**
     * Opens a 24-hour time picker preset to the current hour and minute; the chosen time goes to
     * listener.
     */
    public void showTimePickerDialog(Context context, TimePickerDialog.OnTimeSetListener listener) {
        // Use the current time as the default values for the picker
        final Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        // Create a new instance of TimePickerDialog and show it
        new TimePickerDialog(context, listener, hour, minute,
                true).show();
    }


    /**
     * Builds "Location: " plus a newline and "latitude:longitude", e.g. "Location:
     * \n30.0444:31.2357"; a null place gives an empty string.
     */
    public String getLocationFromPlace(Place place) {
        StringBuilder stBuilder = new StringBuilder("");
        if (place != null) {
            final String placename = String.format("%s", place.getName());
            final String latitude = String.valueOf(place.getLatLng().latitude);
            final String longitude = String.valueOf(place.getLatLng().longitude);
            final String address = String.format("%s", place.getAddress());
            stBuilder.append("Location: ");
            stBuilder.append("\n");
            stBuilder.append(latitude);
            stBuilder.append(":");
            stBuilder.append(longitude);
        }
        return stBuilder.toString();
    }
}
