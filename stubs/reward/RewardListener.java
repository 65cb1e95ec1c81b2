package reward;

/** Stand-in for the ads SDK's reward listener: told when the user earns an ad's reward. */
public interface RewardListener {
    void onRewardEarned();
}
