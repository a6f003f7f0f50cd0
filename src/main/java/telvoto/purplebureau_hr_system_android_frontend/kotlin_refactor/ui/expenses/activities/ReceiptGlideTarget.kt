/*
 * Receives the receipt bitmap from Glide and shows it on the activity reached through the
 * ReceiptLoader. It also stores the bitmap as the current one and sets the photo label to the JPG
 * extension string. Only onResourceReady and getSize do any work. The failure, placeholder and
 * lifecycle callbacks are empty, so a failed load leaves the previous image and label unchanged.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.activities

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import telvoto.purplebureau_hr_system_android_frontend.R

/**
 * Glide Target for loading receipt photos asynchronously.
 * On ready, stores the bitmap,
 * updates extension label and displays the image.
 */
class ReceiptGlideTarget(private val parent: ReceiptLoader) : Target<Bitmap> {
    override fun onStart() {

    }

    override fun onStop() {

    }

    override fun onDestroy() {
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        parent.getActivity().mCurrentBitmap = resource
        parent.getActivity().txtPhotoValue!!.text = parent.getActivity().resources.getString(R.string.photo_extension_jpg)
        parent.getActivity().imgReceiptLoaded!!.setImageBitmap(resource)
    }

    override fun onLoadStarted(placeholder: Drawable?) {

    }

    override fun onLoadFailed(errorDrawable: Drawable?) {

    }

    override fun onLoadCleared(placeholder: Drawable?) {

    }

    /**
     * SIZE_ORIGINAL in both dimensions asks Glide for the image at its full size rather than
     * scaled to a view.
     */
    override fun getSize(cb: SizeReadyCallback) {
        // Glide starts loading only once the target reports a size.
        cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
    }

    override fun removeCallback(cb: SizeReadyCallback) {

    }

    override fun setRequest(request: Request?) {}

    override fun getRequest(): Request? {
        return null
    }

}
