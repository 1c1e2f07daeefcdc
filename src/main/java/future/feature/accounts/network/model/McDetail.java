package future.feature.accounts.network.model;

/**
 * One entry of a membership transaction's McDetail list.
 */
public class McDetail {
}
