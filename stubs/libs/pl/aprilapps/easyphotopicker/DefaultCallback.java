// Stand-in for EasyImage (com.github.jkwiecien:EasyImage 1.3.x static API, JitPack only, not served by a
// registry): only the members this app calls, written from its callers.
package pl.aprilapps.easyphotopicker;

/**
 * EasyImage callbacks where only the picked images must be handled; errors and cancels are
 * ignored unless overridden.
 */
public abstract class DefaultCallback implements EasyImage.Callbacks {

    @Override
    public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
    }

    @Override
    public void onCanceled(EasyImage.ImageSource source, int type) {
    }
}
