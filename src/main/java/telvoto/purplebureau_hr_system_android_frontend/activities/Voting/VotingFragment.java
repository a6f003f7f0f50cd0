/*
 * Base for vote fragments whose onClickVote is called by VotingMainActivity when its Vote button
 * is pressed.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Voting;

import telvoto.purplebureau_hr_system_android_frontend.base.BaseFragment;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;

public abstract class VotingFragment<V extends BaseViewModel> extends BaseFragment<V> {
    public abstract void onClickVote();
}
