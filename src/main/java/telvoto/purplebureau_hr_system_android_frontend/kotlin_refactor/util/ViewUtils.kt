/*
 * Applies theme colours to radio buttons and checkboxes and fetches a remote image as a
 * circle-cropped bitmap. Each tint method parses a colour string with Color.parseColor, which
 * throws on a malformed value, and getBitmapFromUrl prefixes the image path with the header from
 * Settings.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.core.widget.CompoundButtonCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestOptions
import android.content.Context
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData

class ViewUtils {

    fun changeRadioButtonColor(radioButton: RadioButton){
        // Before API 21 the button has no buttonTintList property, so the compat helper sets the
        // tint.
        if (Build.VERSION.SDK_INT < 21) {
            CompoundButtonCompat.setButtonTintList(
                radioButton,
                ColorStateList.valueOf(Color.parseColor(Settings.getApperance().getMobileTabColor()))
            )
        }else {
            radioButton.buttonTintList = ColorStateList.valueOf(Color.parseColor(Settings.getApperance().getMobileTabColor()))
        }

    }


    /**
     * This overload takes its colour from the user's mobileButtonColor, not from the tab colour
     * used for radio buttons.
     */
    fun changeRadioButtonColor(checkBox: CheckBox){
        if (Build.VERSION.SDK_INT < 21) {
            CompoundButtonCompat.setButtonTintList(
                checkBox,
                ColorStateList.valueOf(Color.parseColor(UserData.getInstance().appearance.mobileButtonColor))
            )
        }else {
            checkBox.buttonTintList = ColorStateList.valueOf(Color.parseColor(UserData.getInstance().appearance.mobileButtonColor))
        }

    }

    fun getBitmapFromUrl(context: Context, imgUrl: String): Bitmap {
        println("Robin => " + Settings.getUrlHeader(context))
        val futureTarget: FutureTarget<Bitmap> = Glide.with(context)
            .asBitmap()
            .apply(RequestOptions().circleCrop())
            .load(Settings.getUrlHeader(context) + imgUrl)
            .submit()
        // get() blocks the calling thread until Glide finishes or fails, and clearing in finally
        // releases the request either way.
        try {
            return futureTarget.get()
        } finally {
            Glide.with(context).clear(futureTarget)
        }
    }

}
