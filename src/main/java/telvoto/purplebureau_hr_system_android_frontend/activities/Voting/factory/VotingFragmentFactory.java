/*
 * Picks which voting fragment to show for a vote type string. "stars" gives VotingRateFragment,
 * "mcq" gives NewVotingMCQFragment, and any other value gives VotingTrueFalseFragment. The private
 * constructor keeps the class static-only.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Voting.factory;

import telvoto.purplebureau_hr_system_android_frontend.activities.Voting.Fragments.NewVotingMCQFragment;
import telvoto.purplebureau_hr_system_android_frontend.activities.Voting.Fragments.VotingRateFragment;
import telvoto.purplebureau_hr_system_android_frontend.activities.Voting.Fragments.VotingTrueFalseFragment;
import telvoto.purplebureau_hr_system_android_frontend.activities.Voting.VotingFragment;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.VotingViewModel;

/**
 * A factory of Voting Fragment child classes
 * Use create() static method with @param {type} to get
 *  - (Fragment extends <VotingFragment>)
 */
public class VotingFragmentFactory {
    private VotingFragmentFactory() {
    }


    public static VotingFragment<VotingViewModel> create(String type) {
        // Matching ignores case, so "MCQ" yields the MCQ fragment, while "yesno" or "" falls
        // through to true/false. A null type throws NullPointerException.
        if(type.toLowerCase().equalsIgnoreCase("stars")) return new VotingRateFragment();
        else if (type.toLowerCase().equalsIgnoreCase("mcq")) return new NewVotingMCQFragment();
        else return new VotingTrueFalseFragment();
    }
}
