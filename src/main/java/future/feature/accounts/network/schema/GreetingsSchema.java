/*
 * Response body holding one greetings string, validated through the RAVE factory named in
 * @Validated.
 */
package future.feature.accounts.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class GreetingsSchema {
    private String greetings;
    public String getGreetings(){
        return greetings;
    }
}
