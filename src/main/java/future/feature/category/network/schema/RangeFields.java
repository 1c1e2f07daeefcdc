/*
 * A pair of strings, maxSteps and type, with no setters or constructor arguments, so it is filled
 * by deserialization.
 */
package future.feature.category.network.schema;

public class RangeFields {

    private String maxSteps;

    private String type;

    public String getMaxSteps() {
        return maxSteps;
    }

    public String getType() {
        return type;
    }
}
