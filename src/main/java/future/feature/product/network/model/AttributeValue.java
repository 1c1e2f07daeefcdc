/*
 * Immutable name and value pair: the constructor throws if either string is null, and equality,
 * hashing and the printed form depend on those two strings alone.
 */
package future.feature.product.network.model;

public abstract class AttributeValue extends AttributesModel {

    private final String name;
    private final String value;

    protected AttributeValue(String name, String value) {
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
        return "AttributesModel{name=" + name + ", value=" + value + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any AttributesModel and reads the other side through name() and value(), so a
        // different subclass holding the same two strings counts as equal.
        if (o instanceof AttributesModel) {
            AttributesModel model = (AttributesModel) o;
            return name.equals(model.name()) && value.equals(model.value());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Seed 1, multiply by 1000003, XOR in the name's hash, then repeat for value; int
        // multiplication wraps on overflow instead of failing.
        int h = 1;
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= value.hashCode();
        return h;
    }

}
