package future.feature.userrespository;

/**
 * callback after fetching data if any of the screen needed
 */

public interface UserStateListener {
    /**
     * Called once after user data is restored, when privacy is accepted or no prompt is pending.
     */
    void onPrivacyAccepted();
    /**
     * Called once when the privacy prompt still has to be shown.
     */
    void onPrivacyPending();
}
