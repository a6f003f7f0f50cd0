/*
 * Receives one loaded page of items and the total page count.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.customs;

import java.util.List;

public interface  OnDataCaptureListener<T> {
     void  onDataCapture(List<T> mdata, int pages);

}
