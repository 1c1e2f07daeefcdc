/*
 * Single-field response holding a greetings string, marked for validation through
 * RaveValidatorFactory.
 */
package future.feature.scan.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class GreetingsSchema {
    private String greetings;

    public String getGreetings() {
        return greetings;
    }
}
