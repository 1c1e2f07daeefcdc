/*
 * Keeps a star rating with its title, message, image URL and reason list in final fields, filled
 * only through the chained Builder. Implementing Serializable lets the object be passed whole, for
 * example in a Bundle. build copies references, not contents.
 */
package future.feature.home.network.model;

import java.io.Serializable;
import java.util.List;

/**
 * What the feedback screen shows for one star rating: its title, message, image and reasons.
 */
public final class RatingReasons implements Serializable {

    private final Integer rating;
    private final String title;
    private final String message;
    private final String imageUrl;
    /**
     * Holds the exact list given to the builder, with no copy, so later changes to that list show
     * through getReasons.
     */
    private final List<String> reasons;

    private RatingReasons(Builder builder) {
        rating = builder.rating;
        title = builder.title;
        message = builder.message;
        imageUrl = builder.imageUrl;
        reasons = builder.reasons;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Integer getRating() {
        return rating;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<String> getReasons() {
        return reasons;
    }

    public static final class Builder {

        private Integer rating;
        private String title;
        private String message;
        private String imageUrl;
        private List<String> reasons;

        /**
         * Each setter returns the same builder, so calls chain; a setter that is never called
         * leaves its field null in the result.
         */
        public Builder rating(Integer rating) {
            this.rating = rating;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder imageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder reasons(List<String> reasons) {
            this.reasons = reasons;
            return this;
        }

        /**
         * Every call makes a new RatingReasons, so later setter calls on this builder do not
         * change objects already built.
         */
        public RatingReasons build() {
            return new RatingReasons(this);
        }
    }
}
