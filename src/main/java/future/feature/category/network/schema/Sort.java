/*
 * A mutable sort description made of three strings, field, by and order, each with its own getter
 * and setter.
 */
package future.feature.category.network.schema;

public class Sort {

    private String field;

    private String by;

    private String order;

    public String getField() {
        return field;
    }

    public String getBy() {
        return by;
    }

    public String getOrder() {
        return order;
    }

    public void setField(String field) {
        this.field = field;
    }

    public void setBy(String by) {
        this.by = by;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    /**
     * The only constructor requires all three values; the class has no no-argument constructor.
     */
    public Sort(String field, String by, String order) {
        this.field = field;
        this.by = by;
        this.order = order;
    }
}
