/*
 * The kinds of product-list request a listing page can make; PlpFragment matches names ignoring
 * case, and DEFAULT sends it down its filter and search path.
 */
package future.feature.plp;

public enum ApiRequestType {

  OFFERS_FOR_YOU,

  NEW_IN_STORE,

  PREVIOUS_BOUGHT,

  RECENTLY_VIEWED,

  SIMILAR_PRODUCT,

  MEMBERS_ALSO_BUY,

  DEFAULT

}
