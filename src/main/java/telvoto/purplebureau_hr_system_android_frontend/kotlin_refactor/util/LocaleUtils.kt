package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

class LocaleUtils {

    /**
     * Rounds an amount sent as text to two decimals, half up: "1500" gives "1500.00" and
     * "1234.567" gives "1234.57". The digits are always Latin, whatever the device locale, so the
     * caller can put the currency before or after them. Text that is not a number comes back
     * unchanged, and null comes back as "".
     */
    fun roundingTwoDecimalValues(value: String?): String {
        if (value == null) return ""
        return try {
            String.format(Locale.ENGLISH, "%.2f", BigDecimal(value.trim()).setScale(2, RoundingMode.HALF_UP))
        } catch (e: NumberFormatException) {
            value
        }
    }
}
