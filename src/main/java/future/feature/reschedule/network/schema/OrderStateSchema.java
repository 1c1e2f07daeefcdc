/*
 * One timeline step's date, state and title, kept as raw strings. Nothing is parsed here. The
 * Validated annotation hands validation to RaveValidatorFactory.
 */
package future.feature.reschedule.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

/**
 * One step of an order's timeline; date is dd-MM-yyyy.
 */
@Validated(factory = RaveValidatorFactory.class)
public class OrderStateSchema {

    private String date;

    private String state;

    private String title;

    public String getDate() {
        return date;
    }

    public String getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }
}
