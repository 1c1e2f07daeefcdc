/*
 * Two cart limits decoded as primitive ints, so an absent key reads as 0 rather than null.
 */
package future.feature.scan.network.model.scanconfig;

public class ResponseData {

    private int maxSkuInScanAndGoCart;
    private int maxSkuQuantityInScanAndGoCart;

    public int getMaxSkuQuantityInScanAndGoCart() {
        return maxSkuQuantityInScanAndGoCart;
    }

    public int getMaxSkuInScanAndGoCart() {
        return maxSkuInScanAndGoCart;
    }
}
