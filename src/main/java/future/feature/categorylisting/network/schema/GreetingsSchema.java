/*
 * Network response shape holding a single greetings string, checked through the RAVE validator
 * factory; toString returns that raw string, which may be null.
 */
package future.feature.categorylisting.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class GreetingsSchema {
    private String greetings;

    public String getGreetings() {
        return greetings;
    }

    @Override
    public String toString() {
        return greetings;
    }
}
