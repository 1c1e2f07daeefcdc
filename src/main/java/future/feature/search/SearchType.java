/*
 * Names the source of a search; SearchAnalytics logs the lowercased name, for example VOICE as
 * "voice".
 */
package future.feature.search;

public enum SearchType {
    VOICE,
    KEYBOARD,
    POPULAR,
    AUTO_SUGGEST,
    RECOMMENDED,
    NA;
}
