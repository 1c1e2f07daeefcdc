/*
 * Validates chat model objects with the RAVE library by checking that required getters return
 * non-null values. The constructor declares which model classes this validator supports and
 * registers it. validateAs then picks a per-class method by the exact class passed in. Each
 * per-class method checks its getters in turn against a shared validation context and collects
 * every failure into one list. It throws a single InvalidModelException only after all getters are
 * checked, so the caller sees every missing field at once.
 */
package future.chat.plugin;

import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;

import future.chat.plugin.chat.network.schema.ImageUploadSchema;
import future.chat.plugin.chat.network.schema.ReorderSchema;
import future.chat.plugin.chat.network.schema.SecretTokenSchema;
import future.chat.plugin.chat.network.schema.StoreInfoSchema;
import future.chat.plugin.conversation.model.ConversationItem;
import future.chat.plugin.conversation.schema.ConversationSchema;

import java.util.List;

public final class ChatValidator extends BaseValidator {

  /**
   * Package-private, so only code in this package can construct it, as ChatRaveValidatorFactory
   * does. Every class listed here has a matching branch in validateAs, and registerSelf runs after
   * all addSupportedClass calls. A new model must be added both here and to the dispatch below.
   */
  ChatValidator() {
    addSupportedClass(ConversationItem.class);
    addSupportedClass(ConversationSchema.class);
    addSupportedClass(ImageUploadSchema.class);
    addSupportedClass(ReorderSchema.class);
    addSupportedClass(StoreInfoSchema.class);
    addSupportedClass(SecretTokenSchema.class);
    registerSelf();
  }

  /**
   * cls may be a supertype of modelObject's class; the isInstance check means the cast in the
   * chosen branch cannot throw ClassCastException.
   */
  @Override
  protected void validateAs(Object modelObject, Class<?> cls) throws InvalidModelException {
    // A little helpful safety check to prevent coding errors
    if (!cls.isInstance(modelObject)) {
      throw new IllegalArgumentException(
          modelObject.getClass().getCanonicalName() + "is not of type" + cls.getCanonicalName());
    }

    // Matching uses equals on cls, not instanceof. A subclass of ConversationItem passed with its
    // own class therefore falls to the final else and is rejected.
    if (cls.equals(ConversationItem.class)) {
      validateConversationMessage((ConversationItem) modelObject);
    } else if (cls.equals(ConversationSchema.class)) {
      validateConversationSchema((ConversationSchema) modelObject);
    } else if (cls.equals(ImageUploadSchema.class)) {
      validateImageUploadSchema((ImageUploadSchema) modelObject);
    } else if (cls.equals(ReorderSchema.class)) {
      validateReorderSchema((ReorderSchema) modelObject);
    } else if (cls.equals(StoreInfoSchema.class)) {
      validateStoreInfoSchema((StoreInfoSchema) modelObject);
    } else if (cls.equals(SecretTokenSchema.class)) {
      validateSecretTokenSchema((SecretTokenSchema) modelObject);
    } else {
      // Reached for a class that passes the instance check but has no branch above.
      throw new IllegalArgumentException(
          modelObject.getClass().getCanonicalName()
              + " is not supported by validator "
              + getClass().getCanonicalName());
    }
  }

  /**
   * A ConversationItem needs all six getters to be non-null: conversation id, customer id, name,
   * text, tag and phone. For example, an item with a null name and a null phone produces two
   * errors, which are merged into one list and thrown together.
   */
  private void validateConversationMessage(ConversationItem conversationMessage)
      throws InvalidModelException {
    // The context is shared across the checks, and setting the item name before each check labels
    // any error with the getter that failed.
    BaseValidator.ValidationContext context = getValidationContext(ConversationItem.class);
    // Starts null, and the final test treats both a null list and an empty list as meaning no
    // errors.
    List<RaveError> fieldErrors = null;

    context.setValidatedItemName("getConversationId()");
    fieldErrors =
        mergeErrors(fieldErrors, checkNullable(conversationMessage.getConversationId(), false, context));
    context.setValidatedItemName("getCustomerId()");
    fieldErrors = mergeErrors(fieldErrors, checkNullable(conversationMessage.getCustomerId(), false, context));
    context.setValidatedItemName("getName()");
    fieldErrors = mergeErrors(fieldErrors, checkNullable(conversationMessage.getName(), false, context));
    context.setValidatedItemName("getText()");
    fieldErrors = mergeErrors(fieldErrors, checkNullable(conversationMessage.getText(), false, context));
    context.setValidatedItemName("getTag()");
    fieldErrors = mergeErrors(fieldErrors, checkNullable(conversationMessage.getTag(), false, context));
    context.setValidatedItemName("getPhone()");
    fieldErrors = mergeErrors(fieldErrors, checkNullable(conversationMessage.getPhone(), false, context));

    // Throwing after all the checks, rather than inside each one, is what lets one exception carry
    // every failed field.
    if (fieldErrors != null && !fieldErrors.isEmpty()) {
      throw new InvalidModelException(fieldErrors);
    }
  }

  /**
   * ConversationSchema requires only its conversation getter to be non-null.
   */
  private void validateConversationSchema(ConversationSchema conversationSchema)
      throws InvalidModelException {
    BaseValidator.ValidationContext context = getValidationContext(ConversationSchema.class);
    List<RaveError> fieldErrors = null;

    context.setValidatedItemName("getConversation()");
    fieldErrors =
        mergeErrors(fieldErrors, checkNullable(conversationSchema.getConversation(), false, context));

    if (fieldErrors != null && !fieldErrors.isEmpty()) {
      throw new InvalidModelException(fieldErrors);
    }
  }

  /**
   * ImageUploadSchema requires non-null response data and a non-null response message.
   */
  private void validateImageUploadSchema(ImageUploadSchema imageUploadSchema)
      throws InvalidModelException {
    BaseValidator.ValidationContext context = getValidationContext(ImageUploadSchema.class);
    List<RaveError> fieldErrors = null;

    context.setValidatedItemName("getResponseData()");
    fieldErrors =
        mergeErrors(fieldErrors, checkNullable(imageUploadSchema.getResponseData(), false, context));
    context.setValidatedItemName("getResponseMessage()");
    fieldErrors =
        mergeErrors(fieldErrors, checkNullable(imageUploadSchema.getResponseMessage(), false, context));

    if (fieldErrors != null && !fieldErrors.isEmpty()) {
      throw new InvalidModelException(fieldErrors);
    }
  }

  /**
   * ReorderSchema has the same two required getters as ImageUploadSchema and is checked the same
   * way.
   */
  private void validateReorderSchema(ReorderSchema reorderSchema) throws InvalidModelException {
    BaseValidator.ValidationContext context = getValidationContext(ReorderSchema.class);
    List<RaveError> fieldErrors = null;

    context.setValidatedItemName("getResponseData()");
    fieldErrors =
        mergeErrors(fieldErrors, checkNullable(reorderSchema.getResponseData(), false, context));
    context.setValidatedItemName("getResponseMessage()");
    fieldErrors =
        mergeErrors(fieldErrors, checkNullable(reorderSchema.getResponseMessage(), false, context));

    if (fieldErrors != null && !fieldErrors.isEmpty()) {
      throw new InvalidModelException(fieldErrors);
    }
  }

  /**
   * StoreInfoSchema requires code, message and data all to be non-null; the item name is reset
   * before each check so that each error points at the right getter.
   */
  private void validateStoreInfoSchema(StoreInfoSchema storeInfoSchema)
      throws InvalidModelException {
    BaseValidator.ValidationContext context = getValidationContext(StoreInfoSchema.class);
    List<RaveError> fieldErrors = null;

    context.setValidatedItemName("getResponseCode()");
    fieldErrors =
        mergeErrors(fieldErrors, checkNullable(storeInfoSchema.getResponseCode(), false, context));
    context.setValidatedItemName("getResponseMessage()");
    fieldErrors =
        mergeErrors(fieldErrors, checkNullable(storeInfoSchema.getResponseMessage(), false, context));
    context.setValidatedItemName("getResponseData()");
    fieldErrors =
        mergeErrors(fieldErrors, checkNullable(storeInfoSchema.getResponseData(), false, context));

    if (fieldErrors != null && !fieldErrors.isEmpty()) {
      throw new InvalidModelException(fieldErrors);
    }
  }

  /**
   * Applies the same three checks as StoreInfoSchema, in the same order, to SecretTokenSchema.
   */
  private void validateSecretTokenSchema(SecretTokenSchema secretTokenSchema)
      throws InvalidModelException {
    BaseValidator.ValidationContext context = getValidationContext(SecretTokenSchema.class);
    List<RaveError> fieldErrors = null;

    context.setValidatedItemName("getResponseCode()");
    fieldErrors =
        mergeErrors(fieldErrors, checkNullable(secretTokenSchema.getResponseCode(), false, context));
    context.setValidatedItemName("getResponseMessage()");
    fieldErrors =
        mergeErrors(fieldErrors, checkNullable(secretTokenSchema.getResponseMessage(), false, context));
    context.setValidatedItemName("getResponseData()");
    fieldErrors =
        mergeErrors(fieldErrors, checkNullable(secretTokenSchema.getResponseData(), false, context));

    if (fieldErrors != null && !fieldErrors.isEmpty()) {
      throw new InvalidModelException(fieldErrors);
    }
  }
}
