/*
 * A dialog with a time range picker. When done is tapped, it reports the chosen start and end
 * times through OnClickListener. setOnClickDone must be called before the user taps done for the
 * times to be delivered.
 */
package telvoto.purplebureau_hr_system_android_frontend.Components.UI;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.TelvoTo.timerangpicker_ot.TimePicker;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class PurpleTimePickerDialog extends DialogFragment {
    TimePicker timePicker;
    TextView done,cancel;
    View view;
    /**
     * getTime receives the picker's start and end times as strings, in that order.
     */
    public interface OnClickListener{
        void getTime(String from, String to);
    }

    OnClickListener doneListener;

    public void setOnClickDone(OnClickListener listener){
    this.doneListener = listener;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view  = inflater.inflate(R.layout.time_rang_dailog,container);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        timePicker = view.findViewById(R.id.time_picker);
        done = view.findViewById(R.id.done);
        cancel =view.findViewById(R.id.cancel);

        timePicker.invalidate();

        done.setOnClickListener(v->{


            // Without a listener, done neither reports the times nor dismisses the dialog, so only
            // cancel closes it.
            if (doneListener!=null){
                doneListener.getTime(timePicker.getStartTime(),timePicker.getEndTime());
                dismiss();
            }
        });

        // Cancel dismisses the dialog without calling the listener.
        cancel.setOnClickListener(v->{
            dismiss();
        });



    }
}
