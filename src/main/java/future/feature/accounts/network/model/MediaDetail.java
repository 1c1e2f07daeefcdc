package future.feature.accounts.network.model;

/**
 * One entry of a membership transaction's MediaDetail list.
 */
public class MediaDetail {
}
