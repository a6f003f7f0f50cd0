package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.GameMultiActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.ResultMultiActivity;

/**
 * Counts down a number of seconds on a game screen and shows each value in its timer TextView.
 * Once the count passes zero, it opens ResultMultiActivity with the game id, a UTC end timestamp
 * and the final count. doInBackground only starts the first tick. Each tick queues its display
 * work on the activity's UI thread and then re-posts itself through the handler every 1000 ms. The
 * counter seconds is shared between those threads.
 */
public class loadseconds extends AsyncTask<Void, Void, Void> {

    /**
     * Created along with this object, so it posts to the looper of the thread that constructs the
     * loader; ticks after the first run there.
     */
    Handler handler = new Handler();
    public GameMultiActivity activity;
    int seconds;
    TextView timer, snd;
    String gameId;

    public loadseconds(GameMultiActivity activity, int seconds, String gameId) {

        this.activity = activity;


        this.seconds = seconds;
        this.gameId = gameId;
        // Looked up once in the constructor, so the activity's layout must already be set.
        timer = (TextView) activity.findViewById(R.id.timer);
    }


    @Override
    protected Void doInBackground(Void... params) {

        Timer mTimer = new Timer();
        // Ticks once per second on the UI thread, re-posting itself through the handler
        Runnable mTimerTask = new Runnable() {
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Stores "time" as the game type and then reads the preference back; the
                        // countdown runs only while that value is not "questions".
                        Settings.saveInPreference(activity, "game_type", "time");
                        if (!Settings.getFromPreference(activity, "game_type").equals("questions")) {
                            // With seconds = 2, the ticks show ":2", ":1" and ":0", which leaves
                            // seconds at -1. The next tick lands here, decrements to -2 and sends
                            // -2 as the seconds extra.
                            if (seconds == -1) {
                                seconds--;

                                // The pattern includes milliseconds and a numeric offset, and the
                                // zone is fixed to UTC, so the offset prints as +0000.
                                DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH);
                                df.setTimeZone(TimeZone.getTimeZone("UTC"));

                                String ended_at = df.format(new Date());

                                // A cancelled task skips the result screen, so cancel() stops the
                                // hand-off even if ticks are still queued.
                                if (!isCancelled()) {
                                    Intent intent = new Intent(activity, ResultMultiActivity.class);
                                    intent.putExtra("gameId", gameId);
                                    intent.putExtra("ended_at", ended_at);
                                    intent.putExtra("seconds", seconds);
                                    activity.startActivity(intent);
                                    activity.finish();
                                }
                            } else {
                                timer.setText(":" + String.valueOf(seconds--));
                            }

                        }


                    }
                });
                // Re-posting stops once seconds drops below -1 or the activity is finishing. This
                // check can run before the queued UI block above has decremented seconds.
                if (seconds >= -1 && !activity.isFinishing())
                    handler.postDelayed(this, 1000);


            }
        };
        // The first tick runs directly on the background thread; only its UI part is switched to
        // the main thread.
        if (!isCancelled())
            mTimerTask.run();

        return null;
    }


    @Override
    protected void onPostExecute(Void result) {
    }


}
