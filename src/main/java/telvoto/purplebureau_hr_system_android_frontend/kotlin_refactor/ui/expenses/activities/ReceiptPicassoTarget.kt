package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.activities

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import telvoto.purplebureau_hr_system_android_frontend.R

/**
 * Picasso Target for loading receipt photos asynchronously.
 * On load, stores the bitmap,
 * updates extension label and displays the image.
 */
class ReceiptPicassoTarget(
    private val parent: ReceiptLoader
) : Target {

    /**
     * Picasso calls this on the main thread. It holds targets only weakly, so a reference must be
     * kept until loading finishes.
     */
    override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
        parent.getActivity().mCurrentBitmap = bitmap
        parent.getActivity().txtPhotoValue!!.text =
            parent.getActivity().resources.getString(R.string.photo_extension_jpg)
        parent.getActivity().imgReceiptLoaded!!.setImageBitmap(bitmap)
    }

    /**
     * A failed load leaves the current bitmap and image as they were.
     */
    override fun onBitmapFailed(e: Exception, errorDrawable: Drawable) {
    }

    override fun onPrepareLoad(placeHolderDrawable: Drawable) {
    }

}
