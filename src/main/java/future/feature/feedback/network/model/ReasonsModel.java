/*
 * Pairs a fixed reason name with a selected flag; the name never changes, while setSelected flips
 * the flag in place as the user ticks.
 */
package future.feature.feedback.network.model;

/**
 * One reason the user can tick for a rating.
 */
public class ReasonsModel {

    private final String name;

    private boolean selected;

    public ReasonsModel(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
