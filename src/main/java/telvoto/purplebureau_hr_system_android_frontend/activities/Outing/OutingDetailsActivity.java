/*
 * Renders one OutingItem, read from the launching intent, into a details layout without any
 * network request of its own. onCreate does everything in sequence. It finishes at once when the
 * item is missing and tints the band from the optional colour string. It fills title, name, date,
 * place and description, and writes the three vote counts through setCount. It turns the
 * employee's stored answer into a localized label and starts loading the header image into its
 * view.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Outing;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Map;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseActivity;
import telvoto.purplebureau_hr_system_android_frontend.models.Outing.OutingItem;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilDate;

/**
 * Event details of one outing handed over by the outing list: header picture, title and name on
 * the band coloured like the list row ("param2"), date and time, place, description, the vote
 * counts and the employee's own answer.
 */
public class OutingDetailsActivity extends BaseActivity {

    /**
     * Extra keys the caller must use: ARG_OUTING carries a Serializable OutingItem, ARG_COLOR an
     * optional string that Color.parseColor can read, such as "#FF5722".
     */
    public static final String ARG_OUTING = "param1";
    public static final String ARG_COLOR = "param2";

    /**
     * Keys into getAnswerCounts and values of getAnswer; answers are compared ignoring case, while
     * count keys must match exactly.
     */
    private static final String GOING = "going";
    private static final String NOTGOING = "notgoing";
    private static final String MAYBE = "maybe";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outing_details);
        setTitle(Settings.getLocal("outing", LabelKeys.outing_event_details, "Event Details"));

        OutingItem item = (OutingItem) getIntent().getSerializableExtra(ARG_OUTING);
        // Without an item there is nothing to show, so the screen closes before any view is
        // filled.
        if (item == null) {
            finish();
            return;
        }

        String color = getIntent().getStringExtra(ARG_COLOR);
        if (color != null) {
            try {
                // Color.parseColor throws IllegalArgumentException for strings it cannot read,
                // which the catch below absorbs so the screen still opens.
                findViewById(R.id.outing_details_band).setBackgroundColor(Color.parseColor(color));
            } catch (IllegalArgumentException e) {
                // an unreadable colour leaves the band's default colour
            }
        }

        ((TextView) findViewById(R.id.outing_details_title)).setText(item.getTitle());
        ((TextView) findViewById(R.id.outing_details_name)).setText(item.getOutingName());

        TextView date = findViewById(R.id.outing_details_date);
        // With no date the view keeps its layout text; otherwise it shows the device-formatted
        // date, the localized "at" word and the device-formatted time, all taken from the same
        // value.
        if (item.getDate() != null) {
            UtilDate utilDate = new UtilDate();
            date.setText(String.format("%s %s %s", utilDate.getDateInDeviceFormat(item.getDate()),
                    Settings.getLocal("outing", LabelKeys.outing_at, "at"),
                    utilDate.getTimeInDeviceFormat(item.getDate())));
        }

        TextView location = findViewById(R.id.outing_details_location);
        // A null location clears the text; otherwise the localized connector is put in front,
        // giving for example "at Main Hall".
        location.setText(item.getLocation() == null ? "" : String.format("%s %s",
                Settings.getLocal("outing", LabelKeys.outing_at, "at"), item.getLocation()));

        TextView description = findViewById(R.id.outing_details_description);
        description.setText(item.getDescription());
        // Hidden for null or empty text so no blank gap remains; a description of only spaces
        // still shows.
        description.setVisibility(item.getDescription() == null || item.getDescription().isEmpty() ? View.GONE : View.VISIBLE);

        // May be null; setCount reads a null map, or a key the map lacks, as zero.
        Map<String, Integer> counts = item.getAnswerCounts();
        setCount(R.id.outing_details_going, counts, GOING, Settings.getLocal("outing", LabelKeys.outing_going, "Going"));
        setCount(R.id.outing_details_maybe, counts, MAYBE, Settings.getLocal("outing", LabelKeys.outing_maybe, "Maybe"));
        setCount(R.id.outing_details_not_going, counts, NOTGOING, Settings.getLocal("outing", LabelKeys.outing_not_going, "Not going"));

        TextView answer = findViewById(R.id.outing_details_answer);
        // Null or whitespace-only answers hide the line. "going" and "maybe" in any case map to
        // their labels, and every other value, including "NOTGOING" or an unexpected word, is
        // shown as Not going.
        if (item.getAnswer() == null || item.getAnswer().trim().isEmpty()) {
            answer.setVisibility(View.GONE);
        } else {
            String label;
            if (item.getAnswer().equalsIgnoreCase(GOING)) {
                label = Settings.getLocal("outing", LabelKeys.outing_going, "Going");
            } else if (item.getAnswer().equalsIgnoreCase(MAYBE)) {
                label = Settings.getLocal("outing", LabelKeys.outing_maybe, "Maybe");
            } else {
                label = Settings.getLocal("outing", LabelKeys.outing_not_going, "Not going");
            }
            answer.setText(String.format("%s: %s",
                    Settings.getLocal("outing", LabelKeys.outing_already_answered, "You have already answered"), label));
            answer.setVisibility(View.VISIBLE);
        }

        ImageView header = findViewById(R.id.outing_details_image);
        // Without an image address the view keeps whatever its layout gives it.
        if (item.getHeaderImage() != null && !item.getHeaderImage().isEmpty()) {
            Settings.getInstance(this).load(item.getHeaderImage()).into(header);
        }
    }

    /**
     * Writes "<count> <label>" into the view; for example, counts {going=3} give "3 Going" for
     * GOING and "0 Maybe" for MAYBE, because the maybe key is absent.
     */
    private void setCount(int viewId, Map<String, Integer> counts, String key, String label) {
        Integer count = counts == null ? null : counts.get(key);
        ((TextView) findViewById(viewId)).setText(String.format("%d %s", count == null ? 0 : count, label));
    }
}
