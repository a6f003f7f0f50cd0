package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateUtility {

    /**
     * Short day header such as "05-Mar-21". Callers append a time and later parse the text back
     * with "dd-MMM-yy hh:mm aa", so the pattern must stay in step with that.
     */
    fun getDateForHeader(date: Date): String {
        return SimpleDateFormat("dd-MMM-yy", Locale.getDefault()).format(date)
    }
}
