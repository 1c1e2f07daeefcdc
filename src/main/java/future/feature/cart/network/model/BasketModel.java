package future.feature.cart.network.model;

/**
 * Base class that holds a model's data.
 */

public class BasketModel<T> {

  /**
   * This is null until setData is called. getModelData returns whatever was last set.
   */
  private T modelData;

  public void setData(T data) {
    modelData = data;
  }

  public T getModelData() {
    return modelData;
  }
}
