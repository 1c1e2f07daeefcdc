package future.feature.product.network.schema;

/**
 * A price range filter value, sent as {from, to}.
 */
public class PriceValues {
  public final String from;
  public final String to;

  public PriceValues(String from, String to) {
    this.from = from;
    this.to = to;
  }
}
