/*
 * Immutable StoreManagerModel implementation that stores its three strings without checks, so any
 * of them may be null; toString, equals and hashCode all tolerate null fields.
 */
package future.chat.plugin.chat.network.model;

final class StoreManagerModelValue extends StoreManagerModel {

    private final String id;
    private final String name;
    private final String phone;

    /**
     * Accepts null for every argument, unlike the checks in ChatModelValue.
     */
    StoreManagerModelValue(String id, String name, String phone) {
        this.id = id;
        this.name = name;
        this.phone = phone;
    }

    public String id() {
        return this.id;
    }

    public String name() {
        return this.name;
    }

    public String phone() {
        return this.phone;
    }

    public String toString() {
        return "StoreManagerModel{id=" + this.id + ", name=" + this.name + ", phone=" + this.phone + "}";
    }

    /**
     * Compares id, then name, then phone, each null-aware: two nulls match, while a null and a
     * value do not. Any StoreManagerModel subclass with equal accessor values counts as equal.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            if (o instanceof StoreManagerModel) {
                StoreManagerModel other = (StoreManagerModel) o;
                if (this.id == null) {
                    if (other.id() != null) {
                        return false;
                    }
                } else if (!this.id.equals(other.id())) {
                    return false;
                }

                if (this.name == null) {
                    if (other.name() != null) {
                        return false;
                    }
                } else if (!this.name.equals(other.name())) {
                    return false;
                }

                if (this.phone == null) {
                    if (other.phone() != null) {
                        return false;
                    }
                } else if (!this.phone.equals(other.phone())) {
                    return false;
                }

                return true;
            }

            return false;
        }
    }

    /**
     * Mirrors equals, so equal managers hash alike, and each null field contributes 0. For
     * example, with all three fields null, h ends as 1000003 cubed computed with int wraparound.
     */
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.id == null ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= this.name == null ? 0 : this.name.hashCode();
        h *= 1000003;
        h ^= this.phone == null ? 0 : this.phone.hashCode();
        return h;
    }
}
