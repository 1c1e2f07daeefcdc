/*
 * Holds cart summary values fixed once by SummaryBuilder; CartRepositoryImpl.updateState publishes
 * a summary and feeds isEnabled into cartManager.setMember.
 */
package future.feature.cart;

import java.util.Date;

/**
 * Immutable snapshot published through CartRepositoryImpl; the only way to create one is SummaryBuilder.
 */
public class CartSummary {
    private final boolean enabled;
    private final int count;
    private final String date;
    private final String label;
    private final double amount;
    private final boolean visible;

    public boolean isEnabled() {
        return enabled;
    }

    public String getLabel() {
        return label;
    }

    public double getAmount() {
        return amount;
    }

    public boolean isVisible() {
        return visible;
    }

    private CartSummary(boolean enabled, int count, String date, String label, double amount, boolean visible) {
        this.enabled = enabled;
        this.count = count;
        this.date = date;
        this.label = label;
        this.amount = amount;
        this.visible = visible;
    }

    public static final class SummaryBuilder {
        /**
         * Unset flags and numbers default to false and zero.
         */
        private boolean enabled;
        private int count;
        /**
         * date and label both default to Date.toString() taken when the builder is created, not
         * when build is called.
         */
        private String date = new Date().toString();
        private String label = new Date().toString();
        private double amount;
        private boolean visible;

        private SummaryBuilder() {
        }

        public static SummaryBuilder builder() {
            return new SummaryBuilder();
        }

        public SummaryBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public SummaryBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        public SummaryBuilder setDate(String date) {
            this.date = date;
            return this;
        }

        public SummaryBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        public SummaryBuilder setAmount(double amount) {
            this.amount = amount;
            return this;
        }

        public SummaryBuilder setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        /**
         * Each build returns a new summary from the builder's current values, so one builder can
         * produce several summaries.
         */
        public CartSummary build() {
            return new CartSummary(enabled, count, date, label, amount, visible);
        }

    }
}
