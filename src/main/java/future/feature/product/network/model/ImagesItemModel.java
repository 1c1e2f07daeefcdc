/*
 * Abstract image-URL holder whose create factory returns an ImageUrlValue.
 */
package future.feature.product.network.model;

public abstract class ImagesItemModel {

  public abstract String url();

  public static ImagesItemModel create(String url) {
    return new ImageUrlValue(url);
  }
}
