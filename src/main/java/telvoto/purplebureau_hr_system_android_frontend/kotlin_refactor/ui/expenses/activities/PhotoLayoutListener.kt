/*
 * Once the image view has been laid out, limits its maximum height based on its actual width; for
 * example, a width of 300 pixels gives a maximum height of 399.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.activities

import android.os.Build
import android.view.ViewTreeObserver
import telvoto.purplebureau_hr_system_android_frontend.custom.PinchImageView

class PhotoLayoutListener(private val imageView: PinchImageView) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Below this API level the listener stays registered, and the cap is recomputed on each
        // layout pass.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            imageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
        val height = imageView.height
        val width = imageView.width
        // Cap the height at a 4:3 (height:width) ratio of the laid-out width
        imageView.maxHeight = (width * 1.33333).toInt()
    }
}
