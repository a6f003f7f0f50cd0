/*
 * Makes the same type-to-fragment choice as VotingFragmentFactory, but for result screens. Unknown
 * types fall back to the true/false result fragment.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Voting.factory;

import androidx.fragment.app.Fragment;

import telvoto.purplebureau_hr_system_android_frontend.activities.Voting.Fragments.VotingResultMCQFragment;
import telvoto.purplebureau_hr_system_android_frontend.activities.Voting.Fragments.VotingResultRatingFragment;
import telvoto.purplebureau_hr_system_android_frontend.activities.Voting.Fragments.VotingResultTrueFalseFragment;

public class VotingResultFragmentFactory {
    public static Fragment create(String type){
        // Case-insensitive match, for example "Stars" gives the rating result. A null type throws
        // NullPointerException.
        if(type.toLowerCase().equalsIgnoreCase("stars")) return new VotingResultRatingFragment();
        else if(type.toLowerCase().equalsIgnoreCase("mcq")) return new VotingResultMCQFragment();
        else return new VotingResultTrueFalseFragment();
    }
}
