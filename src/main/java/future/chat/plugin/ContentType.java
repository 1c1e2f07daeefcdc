/*
 * Defines the two content kinds, TEXT and SCAN, with default enum names.
 */
package future.chat.plugin;

public enum ContentType {
  TEXT,
  SCAN
}
