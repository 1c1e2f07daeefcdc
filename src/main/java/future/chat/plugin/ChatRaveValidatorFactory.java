/*
 * RAVE validator factory that returns a new ChatValidator on each generateValidator call.
 */
package future.chat.plugin;

import com.uber.rave.BaseValidator;
import com.uber.rave.ValidatorFactory;

public final class ChatRaveValidatorFactory implements ValidatorFactory {

  @Override
  public BaseValidator generateValidator() {
    return new ChatValidator();
  }
}
