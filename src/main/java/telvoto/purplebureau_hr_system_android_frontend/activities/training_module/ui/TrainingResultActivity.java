/*
 * Shows a quiz outcome: player name and avatar, training and category titles, average time, answer
 * counts and an accuracy ring chart. settingObservers reads the intent: with "category_id" it
 * requests a previous score, and otherwise it fills the answer counts from extras and requests the
 * game result using an end time and game id. onCreate observes getTrainingResultMutableLiveData,
 * and each ResultsResponse fills in the player details and time and rebuilds the chart.
 * getViewModel creates the view model and stores it in the inherited viewModel field, which
 * onCreate and buildChart use.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.training_module.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.PercentFormatter;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.models.GameEnd;
import telvoto.purplebureau_hr_system_android_frontend.models.ResultsRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.ResultsResponse;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.training_modules.CategoriesTrainingViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;

public class TrainingResultActivity extends BSActivity<CategoriesTrainingViewModel> {

    @BindView(R.id.img_player)
    ImageView img_player;

    @BindView(R.id.playerNameTxt)
    TextView playerNameTxt;

    @BindView(R.id.titleLabelTV)
    TextView titleLabelTV;

    @BindView(R.id.trainingTitleTV)
    TextView trainingTitleTV;

    @BindView(R.id.categoryLabelTV)
    TextView categoryLabelTV;

    @BindView(R.id.categoryNameTV)
    TextView categoryNameTV;

    @BindView(R.id.averageTimeLabelTV)
    TextView averageTimeLabelTV;

    @BindView(R.id.averageTimeValueTV)
    TextView averageTimeValueTV;

    @BindView(R.id.correctAnswerLabelTV)
    TextView correctAnswerLabelTV;

    @BindView(R.id.correctAnswerValueTV)
    TextView correctAnswerValueTV;

    @BindView(R.id.wrongAnswerLabelTV)
    TextView wrongAnswerLabelTV;

    @BindView(R.id.wrongAnswerValueTV)
    TextView wrongAnswerValueTV;

    @BindView(R.id.trainingChartResult)
    PieChart trainingChartResult;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(Settings.getLocal(LabelKeys.quiz_result, "Quiz Result"));


        // The observer is tied to this activity's lifecycle. It needs UserData's employee to be
        // non-null, because it reads the name and avatar from it.
        viewModel.getTrainingResultMutableLiveData().observe(this, response -> {

            playerNameTxt.setText(UserData.getInstance().employee.getFirst_name() + " " + UserData.getInstance().employee.getFamily_name());
            Glide.with(this).load(UserData.getInstance().employee.getAvatar_mobile()).into(img_player);
            // For example, speed 4.2 with no localized label gives "4.2 Sec.".
            String timeValue = response.getPlayerOneSpeed() + " " + Settings.getLocal("sec", "Sec.");
            averageTimeValueTV.setText(timeValue);
            // buildChart reads the value back from the LiveData instead of taking response as a
            // parameter.
            buildChart();


        });

        // Labels are set once in onCreate and do not wait for data.
        putLabels();


    }

    /**
     * Builds a two-slice chart: accuracy and its complement to 100. Accuracy 72.5 gives a green
     * slice of 72.5 and a red slice of 27.5. Entries use x-indices 0 and 1, which match the two
     * empty labels that PieData pairs them with. setDrawValues(false) hides the slice numbers, so
     * only the center text shows values. Throws NullPointerException if the LiveData has no value
     * yet.
     */
    void buildChart() {

        ResultsResponse resultsResponse = viewModel.getTrainingResultMutableLiveData().getValue();

        ArrayList<Entry> values = new ArrayList<>();
        values.add(new Entry(resultsResponse.getPlayerOneAccuracy().floatValue(), 0));
        values.add(new Entry(100f - resultsResponse.getPlayerOneAccuracy().floatValue(), 1));
        int[] colors = new int[]{getResources().getColor(R.color.green), Color.parseColor("#FF453A")};
        PieDataSet dataSet = new PieDataSet(values, "");
        dataSet.setColors(colors);
        dataSet.setDrawValues(false);
        ArrayList<String> labels = new ArrayList<>();
        labels.add("");
        labels.add("");
        PieData data = new PieData(labels, dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(12f);
        data.setValueTextColor(Color.WHITE);
        trainingChartResult.setData(data);
        // A hole radius of 85 percent leaves a thin ring around the center text.
        trainingChartResult.setHoleRadius(85f);
        trainingChartResult.setDescription("");
        trainingChartResult.getLegend().setEnabled(false);
        trainingChartResult.setRotationEnabled(false);
        trainingChartResult.setUsePercentValues(true);

        String accuracyLabel = Settings.getLocal(LabelKeys.accuracy, "Accuracy");
        SpannableString spannableString = new SpannableString(accuracyLabel);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.GREEN);
        spannableString.setSpan(foregroundColorSpan, 0, accuracyLabel.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // accuracy is shown with at most five characters
        String accuracy = viewModel.getTrainingResultMutableLiveData().getValue().getPlayerOneAccuracy().toString();
        // The value is truncated, not rounded: "66.66666" becomes "66.66", and "100.0" is already
        // five characters, so it stays as it is.
        if (accuracy.length() > 5)
            accuracy = accuracy.substring(0, 5);
        // The "%%" produces a literal percent sign, and the "\n" splits the text into two lines,
        // such as "Accuracy 66.66% " and "10 Questions".
        trainingChartResult.setCenterText(String.format
                ("%s %s%% \n%s %s", spannableString, accuracy, resultsResponse.getNumberQuestions(), Settings.getLocal(LabelKeys.questions, "Questions")));
        trainingChartResult.setCenterTextSize(18f);
        trainingChartResult.setCenterTextColor(Color.parseColor("#7F7F7F"));
        trainingChartResult.invalidate();


    }



    @Override
    public void settingObservers() {
        super.settingObservers();


        Bundle extras = getIntent().getExtras();
        // The branch is chosen by the intent. With "category_id" present only the titles are set
        // and a previous score is requested for that category and the current employee id. Without
        // it, the answer counts come from int extras, which read as 0 when absent.
        if (extras != null) {
            if (getIntent().hasExtra("category_id")) {

                trainingTitleTV.setText(getIntent().getStringExtra("training_title"));
                categoryNameTV.setText(getIntent().getStringExtra("category_title"));
                viewModel.getPreviousScore(extras.getString("category_id"),
                        String.valueOf(UserData.getInstance().employee.getId()));
            } else {

                trainingTitleTV.setText(getIntent().getStringExtra("training_title"));
                categoryNameTV.setText(getIntent().getStringExtra("category_title"));
                correctAnswerValueTV.setText(String.valueOf(extras.getInt("training_material_correct_answers_count")));
                wrongAnswerValueTV.setText(String.valueOf(extras.getInt("training_material_wrong_answers_count")));

                String endedAt = extras.getString("ended_at");
                String id = extras.getString("gameId");
                // The end time travels inside a GameEnd wrapped in the request, while the game id
                // is passed separately.
                ResultsRequest request = new ResultsRequest();
                GameEnd gameEnd = new GameEnd();
                gameEnd.setEnded_at(endedAt);

                request.setGame_play(gameEnd);
                viewModel.getTrainingResult(request, id);
            }
        }

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_training_result;
    }


    @Override
    public CategoriesTrainingViewModel getViewModel() {
        // ViewModelProvider returns the instance already scoped to this activity if one exists, so
        // the view model survives configuration changes. It is also stored in the field other
        // methods read.
        viewModel = new ViewModelProvider(this).get(CategoriesTrainingViewModel.class);
        return viewModel;
    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        return this;
    }

    @Override
    public ErrorCallBack getErrorCallBack() {
        return null;
    }

    /**
     * Each label is localized with an English fallback and followed by " :".
     */
    private void putLabels() {
        titleLabelTV.setText(Settings.getLocal("game_title", "Title") + " :");
        categoryLabelTV.setText(Settings.getLocal("category_title", "Category") + " :");
        averageTimeLabelTV.setText(Settings.getLocal("average_time", "Average Time") + " :");
        correctAnswerLabelTV.setText(Settings.getLocal("correct_answers", "Correct Answers") + " :");
        wrongAnswerLabelTV.setText(Settings.getLocal("wrong_answers", "Wrong Answers") + " :");

    }

}
