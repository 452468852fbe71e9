/*
 * Reward callbacks: a verification result with an id, and a show code.
 */
package app.ads.callback;

public interface RewardListener extends AdListener {

    void onRewardVerify(boolean verified, String id);

    void onShow(int code);
}
