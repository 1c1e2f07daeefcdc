package future.feature.productdetail.network.request;

/**
 * One recently viewed product of SaveViewedRequest.
 */
public class RecentSkuItem {
}
