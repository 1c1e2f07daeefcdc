/*
 * Declares a type with no fields or methods, so its instances carry no data.
 */
package future.feature.productdetail.network.model;

public class SaveViewed {
}
