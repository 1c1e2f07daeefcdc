package future.feature.scan.network.schema;

import com.uber.rave.annotations.a_2;

import future.commons.RaveValidatorFactory;

/**
 * One-key response whose field name is the JSON key "greetings".
 */
@a_2(a = RaveValidatorFactory.class)
public class GreetingsSchema {
    private String greetings;

    public String getGreetings() {
        return greetings;
    }
}
