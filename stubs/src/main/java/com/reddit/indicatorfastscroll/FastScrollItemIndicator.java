// Stand-in for reddit's indicator-fast-scroll (com.reddit:indicator-fast-scroll, not served here):
// one entry of the fast scroller's index; the app uses text entries (a brand's first letter).
package com.reddit.indicatorfastscroll;

public abstract class FastScrollItemIndicator {

    private FastScrollItemIndicator() {
    }

    public static final class Text extends FastScrollItemIndicator {
        private final String text;

        public Text(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Text && ((Text) o).text.equals(text);
        }

        @Override
        public int hashCode() {
            return text.hashCode();
        }
    }
}
