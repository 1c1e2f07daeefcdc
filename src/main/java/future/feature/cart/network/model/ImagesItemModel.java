/*
 * Exposes one image URL; create wraps it in an ImagesItemModelValue.
 */
package future.feature.cart.network.model;

public abstract class ImagesItemModel  {
  public abstract String url();

  public static ImagesItemModel create(String url){
    return new ImagesItemModelValue(url);
  }
}
