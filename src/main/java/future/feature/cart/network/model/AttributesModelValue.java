/*
 * Holds one attribute's name and value as an AttributesModel, rejecting nulls when constructed and
 * basing toString, equals and hashCode on both strings.
 */
package future.feature.cart.network.model;

abstract class AttributesModelValue extends AttributesModel {

    private final String name;

    private final String value;

    AttributesModelValue(
        String name,
        String value) {
        // Both fields are checked before use, so equals and hashCode can call methods on them
        // without null checks; a null argument throws NullPointerException naming the field.
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (value == null) {
            throw new NullPointerException("Null value");
        }
        this.value = value;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String value() {
        return value;
    }

    @Override
    public String toString() {
        return "AttributesModel{"
            + "name=" + name + ", "
            + "value=" + value
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any AttributesModel can be equal, not just this class, because the other side is read
        // through name() and value().
        if (o instanceof AttributesModel) {
            AttributesModel that = (AttributesModel) o;
            return (this.name.equals(that.name()))
                && (this.value.equals(that.value()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs in each field's hash; name is folded in before value, so
        // the order matters.
        int h = 1;
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= value.hashCode();
        return h;
    }

}
