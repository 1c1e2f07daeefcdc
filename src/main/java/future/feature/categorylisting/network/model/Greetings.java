/*
 * Immutable holder for one greeting string, set at construction and returned unchanged by
 * getGreetings.
 */
package future.feature.categorylisting.network.model;

public class Greetings {
    private final String greetingsStr;
    public Greetings(String greetingsStr){
        this.greetingsStr = greetingsStr;
    }
    public String getGreetings() {
        return this.greetingsStr;
    }
}
