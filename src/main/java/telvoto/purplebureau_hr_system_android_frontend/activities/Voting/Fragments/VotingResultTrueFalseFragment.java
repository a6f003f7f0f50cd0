/*
 * Shows the results of a yes/no vote as text fields and a ring-shaped pie chart. onCreateView
 * reads the question and two answer statistics from the result LiveData of the activity-scoped
 * VotingViewModel, which getBaseViewModel assigns. It fills the yes and no count and percentage
 * fields, then calls buildChart. buildChart reads the same statistics again, draws two slices in
 * list order and puts the first answer's label, percentage and count in the ring's center.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Voting.Fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.PercentFormatter;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseFragment;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.models.voting.Voting;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.VotingViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;

public class VotingResultTrueFalseFragment extends BaseFragment {
    View view ;
    VotingViewModel viewModel ;

    @BindView(R.id.chart)
    PieChart chart ;
    @BindView(R.id.TV_question)
    TextView question;
    @BindView(R.id.TV_no_value)
    TextView TV_no_value;
    @BindView(R.id.TV_yes_value)
    TextView TV_yes_value;
    @BindView(R.id.TV_yes_count)
    TextView TV_yes_count;
    @BindView(R.id.TV_no_count)
    TextView TV_no_count;
    @Override
    public BaseViewModel getBaseViewModel() {
       // Activity scope shares this VotingViewModel with the other voting fragments, so results
       // loaded earlier are available here.
       viewModel  = ViewModelProviders.of(getActivity()).get(VotingViewModel.class);

        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_voting_result_yes_no, container, false);

        ButterKnife.bind(this,view);
        question.setText(viewModel.getVotingResultMutableLiveData().getValue().getQuestion());
        // Indexes 0 and 1 are read directly, so the list needs at least two entries. If the first
        // option's text is yes, index 0 fills the yes fields and index 1 the no fields; otherwise the reverse.
        ArrayList<Voting.Statistics> statisticsArrayList =viewModel.getVotingResultMutableLiveData().getValue().getAnswers_statistics();
        // The comparison runs on the constant, so a null option counts as not yes. Options ["No",
        // "Yes"] give yes = 1 and no = 0.
        int yes = "Yes".equalsIgnoreCase(statisticsArrayList.get(0).getOption()) ? 0 : 1;
        int no = 1 - yes;
        // Each count is followed by a space and the localized votes word, e.g. a total of 7 gives
        // "7" and that word.
        TV_yes_count.setText(String.format("%s %s",statisticsArrayList.get(yes).getTotal_count(),Settings.getLocal(LabelKeys.votes,"Votes")));
        TV_no_count.setText(String.format("%s %s",statisticsArrayList.get(no).getTotal_count(),Settings.getLocal(LabelKeys.votes,"Votes")));
        // A null percentage prints as "0%"; "62.5" prints as "62.5%".
        TV_yes_value.setText(String.format("%s%%",statisticsArrayList.get(yes).getPercentage() != null ? statisticsArrayList.get(yes).getPercentage() : 0));
        TV_no_value.setText(String.format("%s%%",statisticsArrayList.get(no).getPercentage() != null ? statisticsArrayList.get(no).getPercentage() : 0));
        buildChart();
        return view;
    }
    void buildChart(){
        // Without a current result there is nothing to chart, so the chart is left untouched.
        if(viewModel.getVotingResultMutableLiveData().getValue()==null){
            return;
        }
        ArrayList<Voting.Statistics> statisticsArrayList =viewModel.getVotingResultMutableLiveData().getValue().getAnswers_statistics();
        ArrayList<Entry> entries=new ArrayList<>();
        // Slices are added only when there are exactly two statistics; any other count leaves
        // entries empty and the chart has no slices. Each slice takes index 0 or 1 as its x
        // position and its parsed percentage as its size, e.g. "62.5" and "37.5".
        if(statisticsArrayList.size()==2){
            entries.add(new Entry(statisticsArrayList.get(0).getPercentage() != null ? Float.parseFloat(statisticsArrayList.get(0).getPercentage()) : 0,0));
            entries.add(new Entry(statisticsArrayList.get(1).getPercentage() != null ? Float.parseFloat(statisticsArrayList.get(1).getPercentage()) : 0,1));
        }
        // Colors are applied to slices by position, so the green resource always colors the first
        // statistic, whether it is yes or no.
        int[] colors = { getResources().getColor(R.color.green),Color.parseColor("#FF453A")};
        PieDataSet dataSet=new PieDataSet(entries,"");
        dataSet.setColors(colors);
        dataSet.setDrawValues(false);

        // Two empty x labels match the two x positions, 0 and 1, used by the entries.
        ArrayList<String> labels=new ArrayList<>();
        labels.add("");
        labels.add("");

        PieData data=new PieData(labels,dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(12);
        data.setValueTextColor(Color.WHITE);

        chart.setData(data);
        // A hole of 85 percent of the radius leaves a thin ring with room for the center text.
        chart.setHoleRadius(85);
        chart.setDescription("");
        chart.getLegend().setEnabled(false);
        chart.setRotationEnabled(false);
        chart.setUsePercentValues(true);
        String label;
        // Here the call runs on the option itself, so the first statistic must have a non-null
        // option.
        if(statisticsArrayList.get(0).getOption().equalsIgnoreCase("Yes"))
        {
            label =Settings.getLocal("yes","Yes");
        }
        else
            label =Settings.getLocal("no","No");
        // The center text describes only the first statistic. For option Yes, percentage "62.5"
        // and 5 votes, it shows the yes label and "62.5% ", then a line break, then "5" and the
        // votes word.
        String value =String.format("%s %s%% \n%s %s",label,statisticsArrayList.get(0).getPercentage()!=null ?
                statisticsArrayList.get(0).getPercentage():0,statisticsArrayList.get(0).getTotal_count(),Settings.getLocal(LabelKeys.votes,"Votes"));
        chart.setCenterText(value);
        chart.setCenterTextSize(18);
        chart.setCenterTextColor(Color.parseColor("#7F7F7F"));
        chart.invalidate();

    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        return this;
    }

    @Override
    public ErrorCallBack getErrorCallBack() {
        return null;
    }
}
