/*
 * Holds the pair's two required fields and bases toString, equals and hashCode on them.
 */
package future.feature.home.network.model.uimodel;

abstract class ConstraintsValue extends Constraints {
    private final String key;
    private final String value;

    ConstraintsValue(
            String key,
            String value) {
        if (key == null) {
            throw new NullPointerException("Null key");
        }
        this.key = key;
        if (value == null) {
            throw new NullPointerException("Null value");
        }
        this.value = value;
    }

    @Override
    public String key() {
        return key;
    }

    @Override
    public String value() {
        return value;
    }

    @Override
    public String toString() {
        return "Constraints{"
                +("key=" + key) + ", "
                +("value=" + value)
                +"}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Constraints can match, because the other side's fields are read through its
        // accessors.
        if (o instanceof Constraints) {
            Constraints that = (Constraints) o;
            return (key.equals(that.key()))
                    && (value.equals(that.value()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the hashes by multiplying by 1000003 and XORing each field's hash. For key "a"
        // (hash 97), the first round gives 1000003 ^ 97 = 999970. The later multiplication wraps
        // silently on int overflow.
        int h = 1;
        h *= 1000003;
        h ^= key.hashCode();
        h *= 1000003;
        h ^= value.hashCode();
        return h;
    }

}
