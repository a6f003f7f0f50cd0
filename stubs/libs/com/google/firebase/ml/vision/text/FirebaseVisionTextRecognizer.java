// Stand-in for com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer of firebase-ml-vision
// (withdrawn, no registry serves it; the on-device model needs Google Play services). There is no text
// recognition model here, so processImage succeeds with no text found: the caller's scan finds no amount
// and leaves the form as the user filled it.
package com.google.firebase.ml.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.util.Collections;

public class FirebaseVisionTextRecognizer {

    public Task<FirebaseVisionText> processImage(FirebaseVisionImage image) {
        return Tasks.forResult(new FirebaseVisionText(Collections.<FirebaseVisionText.TextBlock>emptyList()));
    }
}
