/*
 * Immutable holder for one greeting string, set at construction and returned unchanged.
 */
package future.feature.scan.network.model;

public class Greetings {

    private final String greetingsStr;

    public Greetings(String greetingsStr) {
        this.greetingsStr = greetingsStr;
    }

    public String getGreetings() {
        return greetingsStr;
    }

}
