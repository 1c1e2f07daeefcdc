/*
 * Where the listing was opened from; PlpFragment picks CHAT for a case-insensitive "chat" source
 * and DEFAULT for anything else.
 */
package future.feature.plp;

public enum SourceType {

  CHAT,

  DEFAULT

}
