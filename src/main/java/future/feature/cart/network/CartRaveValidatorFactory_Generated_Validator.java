/*
 * Checks decoded cart and basket network models for null values, using the RAVE library's
 * BaseValidator. The constructor registers each supported model class with the base class and then
 * calls registerSelf. validateAs(Object, Class) confirms that the object is an instance of the
 * requested class and forwards it, by exact class match, to a private overload for that type. Each
 * overload walks the type's getters in a fixed order, naming each getter on a shared validation
 * context before checking it, and merges every null-rule failure into one list. A non-empty list
 * ends in a single InvalidModelException carrying all the failures; otherwise the overload returns
 * normally.
 */
package future.feature.cart.network;

import com.uber.rave.InvalidModelException;
import com.uber.rave.BaseValidator;
import com.uber.rave.RaveError;

import java.util.List;

/**
 * Holds no fields of its own: the supported-class set, the validation contexts and the error
 * helpers all come from BaseValidator. The constructor is package-private, so instances can only
 * be created from within this package.
 */
public final class CartRaveValidatorFactory_Generated_Validator extends BaseValidator {

    /**
     * Adds supported classes in the same order as the branches of validateAs(Object, Class). A new
     * model needs an entry in both places: a class added here without a branch there falls through
     * to the final else and is rejected with IllegalArgumentException.
     */
    CartRaveValidatorFactory_Generated_Validator() {
        // Nested types such as CartSchema.ResponseData are added as classes in their own right,
        // next to their outer types, because each one is matched and checked separately.
        addSupportedClass(future.feature.cart.network.model.DidYouMean.class);
        addSupportedClass(future.feature.cart.network.model.FiltersItem.class);
        addSupportedClass(future.feature.cart.network.model.CartMinMaxItem.class);
        addSupportedClass(future.feature.cart.network.model.ResultsItem.class);
        addSupportedClass(future.feature.cart.network.model.ProductsItem.class);
        addSupportedClass(future.feature.cart.network.model.ProductList.class);
        addSupportedClass(future.feature.cart.network.model.CartMinMax.class);
        addSupportedClass(future.feature.cart.network.schema.EmptyCartScheme.class);
        addSupportedClass(future.feature.cart.network.schema.CartMinMaxSchema.class);
        addSupportedClass(future.feature.cart.network.schema.NonMemberViewSchema.class);
        addSupportedClass(future.feature.cart.network.schema.NonMemberViewSchema.ResponseData.class);
        addSupportedClass(future.feature.cart.network.schema.NonMemberViewSchema.NonMemberData.class);
        addSupportedClass(future.feature.cart.network.schema.NonMemberViewSchema.NonMemberData.ContainerData.class);
        addSupportedClass(future.feature.cart.network.schema.CartSchema.class);
        addSupportedClass(future.feature.cart.network.schema.CartSchema.ResponseData.class);
        addSupportedClass(future.feature.cart.network.schema.CartSchema.ShippingTier.class);
        addSupportedClass(future.feature.cart.network.schema.CartSchema.ModifiedOrder.class);
        addSupportedClass(future.feature.cart.network.schema.CartSchema.ShipmentType.class);
        addSupportedClass(future.feature.cart.network.schema.CartSchema.ShipmentType.CartItem.class);
        addSupportedClass(future.feature.cart.network.schema.CartCountSchema.class);
        addSupportedClass(future.feature.cart.network.schema.ModifyCartResponseScheme.class);
        addSupportedClass(future.feature.cart.network.schema.DidYouForgetSchema.class);
        addSupportedClass(future.feature.cart.network.schema.DidYouForgetSchema.ResponseData.class);
        addSupportedClass(future.feature.cart.network.schema.DidYouForgetSchema.DidYouForgetItem.class);
        addSupportedClass(future.feature.cart.network.schema.ProductListSchema.class);
        addSupportedClass(future.feature.cart.network.schema.AddCartSchema.class);
        addSupportedClass(future.feature.cart.network.schema.SimpleItemSchema.class);
        // ProductListRequest sits in the basket package, yet it is registered and checked by this
        // cart validator in the same way as the cart types.
        addSupportedClass(future.feature.basket.network.ProductListRequest.class);
        // Runs after every addSupportedClass call, so the full set of classes is already in place
        // when the validator registers itself with the library.
        registerSelf();
    }

    /**
     * Receives an object and the class to check it as. The pair is checked for agreement first,
     * and only then does clazz alone choose which private overload runs.
     */
    @Override
    protected void validateAs(Object obj, Class<?> clazz) throws InvalidModelException {
        // Rejects a mismatched pair, such as a CartSchema passed with clazz set to
        // ProductListSchema.class, and the message names both canonical type names. This is
        // reported as IllegalArgumentException, a caller mistake. InvalidModelException is kept
        // for model data that breaks a null rule.
        if (!clazz.isInstance(obj)) {
            throw new IllegalArgumentException(obj.getClass().getCanonicalName() + " is not of type " + clazz.getCanonicalName());
        }
        // Matching uses equals on the Class object rather than assignability, so clazz has to be
        // exactly one of the registered classes. Because isInstance has already passed, each cast
        // in the chain below always succeeds.
        if (clazz.equals(future.feature.cart.network.model.DidYouMean.class)) {
            // The cast is what makes the compiler bind this call to the single-argument overload
            // for DidYouMean. Every later branch uses the same cast-then-call pattern for its own
            // type.
            validateAs((future.feature.cart.network.model.DidYouMean) obj);
        } else if (clazz.equals(future.feature.cart.network.model.FiltersItem.class)) {
            validateAs((future.feature.cart.network.model.FiltersItem) obj);
        } else if (clazz.equals(future.feature.cart.network.model.CartMinMaxItem.class)) {
            validateAs((future.feature.cart.network.model.CartMinMaxItem) obj);
        } else if (clazz.equals(future.feature.cart.network.model.ResultsItem.class)) {
            validateAs((future.feature.cart.network.model.ResultsItem) obj);
        } else if (clazz.equals(future.feature.cart.network.model.ProductsItem.class)) {
            validateAs((future.feature.cart.network.model.ProductsItem) obj);
        } else if (clazz.equals(future.feature.cart.network.model.ProductList.class)) {
            validateAs((future.feature.cart.network.model.ProductList) obj);
        } else if (clazz.equals(future.feature.cart.network.model.CartMinMax.class)) {
            // CartMinMax, like CartMinMaxItem above, goes to an overload that checks no getters,
            // so these two branches never throw InvalidModelException.
            validateAs((future.feature.cart.network.model.CartMinMax) obj);
        } else if (clazz.equals(future.feature.cart.network.schema.EmptyCartScheme.class)) {
            validateAs((future.feature.cart.network.schema.EmptyCartScheme) obj);
        } else if (clazz.equals(future.feature.cart.network.schema.CartMinMaxSchema.class)) {
            validateAs((future.feature.cart.network.schema.CartMinMaxSchema) obj);
        } else if (clazz.equals(future.feature.cart.network.schema.NonMemberViewSchema.class)) {
            validateAs((future.feature.cart.network.schema.NonMemberViewSchema) obj);
        } else if (clazz.equals(future.feature.cart.network.schema.NonMemberViewSchema.ResponseData.class)) {
            validateAs((future.feature.cart.network.schema.NonMemberViewSchema.ResponseData) obj);
        } else if (clazz.equals(future.feature.cart.network.schema.NonMemberViewSchema.NonMemberData.class)) {
            validateAs((future.feature.cart.network.schema.NonMemberViewSchema.NonMemberData) obj);
        } else if (clazz.equals(future.feature.cart.network.schema.NonMemberViewSchema.NonMemberData.ContainerData.class)) {
            // The most deeply nested type is matched like any other. Its overload runs only when a
            // ContainerData itself is passed here. The NonMemberData overload applies only a null
            // rule to getContainerData() and does not descend into the returned object.
            validateAs((future.feature.cart.network.schema.NonMemberViewSchema.NonMemberData.ContainerData) obj);
        } else if (clazz.equals(future.feature.cart.network.schema.CartSchema.class)) {
            validateAs((future.feature.cart.network.schema.CartSchema) obj);
        } else if (clazz.equals(future.feature.cart.network.schema.CartSchema.ResponseData.class)) {
            validateAs((future.feature.cart.network.schema.CartSchema.ResponseData) obj);
        } else if (clazz.equals(future.feature.cart.network.schema.CartSchema.ShippingTier.class)) {
            validateAs((future.feature.cart.network.schema.CartSchema.ShippingTier) obj);
        } else if (clazz.equals(future.feature.cart.network.schema.CartSchema.ModifiedOrder.class)) {
            validateAs((future.feature.cart.network.schema.CartSchema.ModifiedOrder) obj);
        } else if (clazz.equals(future.feature.cart.network.schema.CartSchema.ShipmentType.class)) {
            validateAs((future.feature.cart.network.schema.CartSchema.ShipmentType) obj);
        } else if (clazz.equals(future.feature.cart.network.schema.CartSchema.ShipmentType.CartItem.class)) {
            // CartItem is nested two levels deep, inside CartSchema.ShipmentType, and has its own
            // overload with eleven getter checks.
            validateAs((future.feature.cart.network.schema.CartSchema.ShipmentType.CartItem) obj);
        } else if (clazz.equals(future.feature.cart.network.schema.CartCountSchema.class)) {
            validateAs((future.feature.cart.network.schema.CartCountSchema) obj);
        } else if (clazz.equals(future.feature.cart.network.schema.ModifyCartResponseScheme.class)) {
            validateAs((future.feature.cart.network.schema.ModifyCartResponseScheme) obj);
        } else if (clazz.equals(future.feature.cart.network.schema.DidYouForgetSchema.class)) {
            validateAs((future.feature.cart.network.schema.DidYouForgetSchema) obj);
        } else if (clazz.equals(future.feature.cart.network.schema.DidYouForgetSchema.ResponseData.class)) {
            // DidYouForgetSchema.ResponseData is checked through an accessor named without the get
            // prefix; see its overload below.
            validateAs((future.feature.cart.network.schema.DidYouForgetSchema.ResponseData) obj);
        } else if (clazz.equals(future.feature.cart.network.schema.DidYouForgetSchema.DidYouForgetItem.class)) {
            validateAs((future.feature.cart.network.schema.DidYouForgetSchema.DidYouForgetItem) obj);
        } else if (clazz.equals(future.feature.cart.network.schema.ProductListSchema.class)) {
            validateAs((future.feature.cart.network.schema.ProductListSchema) obj);
        } else if (clazz.equals(future.feature.cart.network.schema.AddCartSchema.class)) {
            validateAs((future.feature.cart.network.schema.AddCartSchema) obj);
        } else if (clazz.equals(future.feature.cart.network.schema.SimpleItemSchema.class)) {
            validateAs((future.feature.cart.network.schema.SimpleItemSchema) obj);
        } else if (clazz.equals(future.feature.basket.network.ProductListRequest.class)) {
            // ProductListRequest is the last registered class and the last branch. A model added
            // to the constructor needs a branch inserted before the else that follows.
            validateAs((future.feature.basket.network.ProductListRequest) obj);
        } else {
            // Reached only when clazz is none of the registered classes. Since isInstance passed,
            // clazz is then some other type that obj belongs to, for example a supertype or an
            // interface, and the message reports obj's runtime class rather than clazz.
            throw new IllegalArgumentException(obj.getClass().getCanonicalName() + " is not supported by validator " + getClass().getCanonicalName());
        }
    }

    /**
     * DidYouMean has a single rule: getName() must not be null. Only presence is checked; the
     * value itself is not inspected.
     */
    private void validateAs(final future.feature.cart.network.model.DidYouMean obj) throws InvalidModelException {
        // Fetches the context for this exact class. The same context object is reused for each
        // getter below and is relabelled before each check.
        final BaseValidator.ValidationContext validationContext = getValidationContext(future.feature.cart.network.model.DidYouMean.class);
        // Starts as null and is only replaced by what mergeErrors returns. That is why the final
        // test below checks for null as well as for an empty list.
        List<RaveError> validationErrors = null;
        // Validate field 'name'
        validationContext.setValidatedItemName("getName()");
        // The false argument tells checkNullable that null is not allowed here, so a null name
        // produces an error tagged with the item name set just above.
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getName(),
                false,
                validationContext
            )
        );
        // Example: getName() returning null gives one RaveError and this throw. Any non-null name
        // leaves the list without errors, and the method returns.
        if (validationErrors != null && !validationErrors.isEmpty()) {
            throw new InvalidModelException(validationErrors);
        }
    }

    /**
     * FiltersItem allows getRange() to be null but requires getList().
     */
    private void validateAs(final future.feature.cart.network.model.FiltersItem obj) throws InvalidModelException {
        final BaseValidator.ValidationContext validationContext = getValidationContext(future.feature.cart.network.model.FiltersItem.class);
        List<RaveError> validationErrors = null;
        // Validate field 'range'
        validationContext.setValidatedItemName("getRange()");
        // The true argument marks range as nullable. The check still runs, but a null range adds
        // nothing to the list.
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getRange(),
                true,
                validationContext
            )
        );
        // Validate field 'list'
        validationContext.setValidatedItemName("getList()");
        // getList() is required. The item name was switched to getList() just before, so an error
        // here is tagged with that getter rather than with getRange().
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getList(),
                false,
                validationContext
            )
        );
        // Worked example: range null and list null gives one error, for getList() only. Range
        // present and list null gives the same single error. Both present gives no errors and no
        // throw.
        if (validationErrors != null && !validationErrors.isEmpty()) {
            throw new InvalidModelException(validationErrors);
        }
    }

    /**
     * CartMinMaxItem checks no getters, so every instance passes and nothing is thrown.
     */
    private void validateAs(final future.feature.cart.network.model.CartMinMaxItem obj) throws InvalidModelException {
        // The returned context is discarded; this lookup is the only work the overload does.
        getValidationContext(future.feature.cart.network.model.CartMinMaxItem.class);
    }

    /**
     * ResultsItem checks thirteen getters in a fixed order. Five may be null: color,
     * deliveryDescription, deliveryType, mobileImages and attributes. The other eight must be
     * present.
     */
    private void validateAs(final future.feature.cart.network.model.ResultsItem obj) throws InvalidModelException {
        final BaseValidator.ValidationContext validationContext = getValidationContext(future.feature.cart.network.model.ResultsItem.class);
        List<RaveError> validationErrors = null;
        // Validate field 'imageOrientation'
        validationContext.setValidatedItemName("getImageOrientation()");
        // Errors are merged rather than thrown at once, so one bad ResultsItem reports every
        // missing required getter in a single exception instead of stopping at the first.
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getImageOrientation(),
                false,
                validationContext
            )
        );
        // Validate field 'images'
        validationContext.setValidatedItemName("getImages()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getImages(),
                false,
                validationContext
            )
        );
        // Validate field 'color'
        validationContext.setValidatedItemName("getColor()");
        // color is the first nullable getter in this type; a null color adds nothing to the list.
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getColor(),
                true,
                validationContext
            )
        );
        // Validate field 'deliveryDescription'
        validationContext.setValidatedItemName("getDeliveryDescription()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getDeliveryDescription(),
                true,
                validationContext
            )
        );
        // Validate field 'deliveryType'
        validationContext.setValidatedItemName("getDeliveryType()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getDeliveryType(),
                true,
                validationContext
            )
        );
        // Validate field 'description'
        validationContext.setValidatedItemName("getDescription()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getDescription(),
                false,
                validationContext
            )
        );
        // Validate field 'simples'
        validationContext.setValidatedItemName("getSimples()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getSimples(),
                false,
                validationContext
            )
        );
        // Validate field 'mobileImages'
        validationContext.setValidatedItemName("getMobileImages()");
        // mobileImages may be null here, unlike in SimpleItemSchema, where getMobileImages() is
        // required.
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getMobileImages(),
                true,
                validationContext
            )
        );
        // Validate field 'attributes'
        validationContext.setValidatedItemName("getAttributes()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getAttributes(),
                true,
                validationContext
            )
        );
        // Validate field 'name'
        validationContext.setValidatedItemName("getName()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getName(),
                false,
                validationContext
            )
        );
        // Validate field 'categories'
        validationContext.setValidatedItemName("getCategories()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getCategories(),
                false,
                validationContext
            )
        );
        // Validate field 'sku'
        validationContext.setValidatedItemName("getSku()");
        // Example: a ResultsItem with getImages() and getSku() both null ends with two errors, one
        // naming each getter, carried by a single exception.
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getSku(),
                false,
                validationContext
            )
        );
        // Validate field 'brand'
        validationContext.setValidatedItemName("getBrand()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getBrand(),
                false,
                validationContext
            )
        );
        // Thrown only after all thirteen checks, so the exception reflects the whole object, not
        // just the first missing value.
        if (validationErrors != null && !validationErrors.isEmpty()) {
            throw new InvalidModelException(validationErrors);
        }
    }

    /**
     * ProductsItem checks fifteen getters: nine required and six nullable (color,
     * deliveryDescription, deliveryType, colorNameBrand, attributes, mobileImages). It shares most
     * of its rules with ResultsItem, adding the required getGroupedColorProducts() and the
     * nullable getColorNameBrand().
     */
    private void validateAs(final future.feature.cart.network.model.ProductsItem obj) throws InvalidModelException {
        final BaseValidator.ValidationContext validationContext = getValidationContext(future.feature.cart.network.model.ProductsItem.class);
        List<RaveError> validationErrors = null;
        // Validate field 'groupedColorProducts'
        validationContext.setValidatedItemName("getGroupedColorProducts()");
        // groupedColorProducts is checked first and must not be null; ResultsItem has no such
        // getter.
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getGroupedColorProducts(),
                false,
                validationContext
            )
        );
        // Validate field 'imageOrientation'
        validationContext.setValidatedItemName("getImageOrientation()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getImageOrientation(),
                false,
                validationContext
            )
        );
        // Validate field 'images'
        validationContext.setValidatedItemName("getImages()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getImages(),
                false,
                validationContext
            )
        );
        // Validate field 'color'
        validationContext.setValidatedItemName("getColor()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getColor(),
                true,
                validationContext
            )
        );
        // Validate field 'deliveryDescription'
        validationContext.setValidatedItemName("getDeliveryDescription()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getDeliveryDescription(),
                true,
                validationContext
            )
        );
        // Validate field 'deliveryType'
        validationContext.setValidatedItemName("getDeliveryType()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getDeliveryType(),
                true,
                validationContext
            )
        );
        // Validate field 'description'
        validationContext.setValidatedItemName("getDescription()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getDescription(),
                false,
                validationContext
            )
        );
        // Validate field 'simples'
        validationContext.setValidatedItemName("getSimples()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getSimples(),
                false,
                validationContext
            )
        );
        // Validate field 'colorNameBrand'
        validationContext.setValidatedItemName("getColorNameBrand()");
        // colorNameBrand may be null, so a product without it still passes.
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getColorNameBrand(),
                true,
                validationContext
            )
        );
        // Validate field 'attributes'
        validationContext.setValidatedItemName("getAttributes()");
        // Here attributes is checked before mobileImages, the reverse of the order in ResultsItem.
        // Both are nullable, so the order only affects the sequence in which the getters are read.
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getAttributes(),
                true,
                validationContext
            )
        );
        // Validate field 'mobileImages'
        validationContext.setValidatedItemName("getMobileImages()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getMobileImages(),
                true,
                validationContext
            )
        );
        // Validate field 'name'
        validationContext.setValidatedItemName("getName()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getName(),
                false,
                validationContext
            )
        );
        // Validate field 'categories'
        validationContext.setValidatedItemName("getCategories()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getCategories(),
                false,
                validationContext
            )
        );
        // Validate field 'sku'
        validationContext.setValidatedItemName("getSku()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getSku(),
                false,
                validationContext
            )
        );
        // Validate field 'brand'
        validationContext.setValidatedItemName("getBrand()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getBrand(),
                false,
                validationContext
            )
        );
        // Example: only getBrand() null gives one error for getBrand() and this throw. Only
        // getColor() null gives none.
        if (validationErrors != null && !validationErrors.isEmpty()) {
            throw new InvalidModelException(validationErrors);
        }
    }

    /**
     * ProductList marks all four getters as nullable, so a ProductList whose four getters all
     * return null still passes without an exception.
     */
    private void validateAs(final future.feature.cart.network.model.ProductList obj) throws InvalidModelException {
        final BaseValidator.ValidationContext validationContext = getValidationContext(future.feature.cart.network.model.ProductList.class);
        List<RaveError> validationErrors = null;
        // Validate field 'didYouMeanTerms'
        validationContext.setValidatedItemName("getDidYouMeanTerms()");
        // didYouMeanTerms may be null, and the DidYouMean objects it holds are not checked from
        // here.
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getDidYouMeanTerms(),
                true,
                validationContext
            )
        );
        // Validate field 'filters'
        validationContext.setValidatedItemName("getFilters()");
        // filters may be null. FiltersItem rules, such as the required getList(), apply only when
        // a FiltersItem is validated on its own.
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getFilters(),
                true,
                validationContext
            )
        );
        // Validate field 'results'
        validationContext.setValidatedItemName("getResults()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getResults(),
                true,
                validationContext
            )
        );
        // Validate field 'products'
        validationContext.setValidatedItemName("getProducts()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getProducts(),
                true,
                validationContext
            )
        );
        if (validationErrors != null && !validationErrors.isEmpty()) {
            throw new InvalidModelException(validationErrors);
        }
    }

    /**
     * CartMinMax, like CartMinMaxItem, checks no getters and never throws.
     */
    private void validateAs(final future.feature.cart.network.model.CartMinMax obj) throws InvalidModelException {
        // Only fetches the context and discards it.
        getValidationContext(future.feature.cart.network.model.CartMinMax.class);
    }

    /**
     * EmptyCartScheme requires both getResponseData() and getResponseMessage() and has no nullable
     * getters.
     */
    private void validateAs(final future.feature.cart.network.schema.EmptyCartScheme obj) throws InvalidModelException {
        final BaseValidator.ValidationContext validationContext = getValidationContext(future.feature.cart.network.schema.EmptyCartScheme.class);
        List<RaveError> validationErrors = null;
        // Validate field 'responseData'
        validationContext.setValidatedItemName("getResponseData()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getResponseData(),
                false,
                validationContext
            )
        );
        // Validate field 'responseMessage'
        validationContext.setValidatedItemName("getResponseMessage()");
        // Example: a response with data present and the message null gives one error for
        // getResponseMessage().
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getResponseMessage(),
                false,
                validationContext
            )
        );
        // With both getters null, two errors travel in the one exception thrown here.
        if (validationErrors != null && !validationErrors.isEmpty()) {
            throw new InvalidModelException(validationErrors);
        }
    }

    /**
     * CartMinMaxSchema requires three getters: getCartMinMax(), getResponseMessage() and
     * getResponseCode().
     */
    private void validateAs(final future.feature.cart.network.schema.CartMinMaxSchema obj) throws InvalidModelException {
        final BaseValidator.ValidationContext validationContext = getValidationContext(future.feature.cart.network.schema.CartMinMaxSchema.class);
        List<RaveError> validationErrors = null;
        // Validate field 'CartMinMax'
        validationContext.setValidatedItemName("getCartMinMax()");
        // Only the presence of the CartMinMax object is checked, and CartMinMax's own overload
        // checks no getters either.
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getCartMinMax(),
                false,
                validationContext
            )
        );
        // Validate field 'responseMessage'
        validationContext.setValidatedItemName("getResponseMessage()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getResponseMessage(),
                false,
                validationContext
            )
        );
        // Validate field 'responseCode'
        validationContext.setValidatedItemName("getResponseCode()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getResponseCode(),
                false,
                validationContext
            )
        );
        if (validationErrors != null && !validationErrors.isEmpty()) {
            throw new InvalidModelException(validationErrors);
        }
    }

    /**
     * NonMemberViewSchema requires its code, message and data getters, checked in that order.
     */
    private void validateAs(final future.feature.cart.network.schema.NonMemberViewSchema obj) throws InvalidModelException {
        final BaseValidator.ValidationContext validationContext = getValidationContext(future.feature.cart.network.schema.NonMemberViewSchema.class);
        List<RaveError> validationErrors = null;
        // Validate field 'responseCode'
        validationContext.setValidatedItemName("getResponseCode()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getResponseCode(),
                false,
                validationContext
            )
        );
        // Validate field 'responseMessage'
        validationContext.setValidatedItemName("getResponseMessage()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getResponseMessage(),
                false,
                validationContext
            )
        );
        // Validate field 'responseData'
        validationContext.setValidatedItemName("getResponseData()");
        // Only the reference from getResponseData() is checked. The ResponseData rules below apply
        // when that object is validated as NonMemberViewSchema.ResponseData.
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getResponseData(),
                false,
                validationContext
            )
        );
        if (validationErrors != null && !validationErrors.isEmpty()) {
            throw new InvalidModelException(validationErrors);
        }
    }

    /**
     * NonMemberViewSchema.ResponseData has one required getter, getNonMemberData().
     */
    private void validateAs(final future.feature.cart.network.schema.NonMemberViewSchema.ResponseData obj) throws InvalidModelException {
        final BaseValidator.ValidationContext validationContext = getValidationContext(future.feature.cart.network.schema.NonMemberViewSchema.ResponseData.class);
        List<RaveError> validationErrors = null;
        // Validate field 'nonMemberData'
        validationContext.setValidatedItemName("getNonMemberData()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getNonMemberData(),
                false,
                validationContext
            )
        );
        if (validationErrors != null && !validationErrors.isEmpty()) {
            throw new InvalidModelException(validationErrors);
        }
    }

    /**
     * NonMemberData requires getContainerId() but lets getContainerData() be null.
     */
    private void validateAs(final future.feature.cart.network.schema.NonMemberViewSchema.NonMemberData obj) throws InvalidModelException {
        final BaseValidator.ValidationContext validationContext = getValidationContext(future.feature.cart.network.schema.NonMemberViewSchema.NonMemberData.class);
        List<RaveError> validationErrors = null;
        // Validate field 'containerId'
        validationContext.setValidatedItemName("getContainerId()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getContainerId(),
                false,
                validationContext
            )
        );
        // Validate field 'containerData'
        validationContext.setValidatedItemName("getContainerData()");
        // The true argument makes containerData optional, so a NonMemberData with a container id
        // and no container data passes.
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getContainerData(),
                true,
                validationContext
            )
        );
        if (validationErrors != null && !validationErrors.isEmpty()) {
            throw new InvalidModelException(validationErrors);
        }
    }

    /**
     * ContainerData has one rule: getImageUrl() must not be null.
     */
    private void validateAs(final future.feature.cart.network.schema.NonMemberViewSchema.NonMemberData.ContainerData obj) throws InvalidModelException {
        final BaseValidator.ValidationContext validationContext = getValidationContext(future.feature.cart.network.schema.NonMemberViewSchema.NonMemberData.ContainerData.class);
        List<RaveError> validationErrors = null;
        // Validate field 'imageUrl'
        validationContext.setValidatedItemName("getImageUrl()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getImageUrl(),
                false,
                validationContext
            )
        );
        // Example: a ContainerData with a null image URL yields exactly one error and this throw.
        if (validationErrors != null && !validationErrors.isEmpty()) {
            throw new InvalidModelException(validationErrors);
        }
    }

    /**
     * CartSchema requires getResponseMessage() and getResponseData(). Unlike NonMemberViewSchema,
     * it has no response-code check.
     */
    private void validateAs(final future.feature.cart.network.schema.CartSchema obj) throws InvalidModelException {
        final BaseValidator.ValidationContext validationContext = getValidationContext(future.feature.cart.network.schema.CartSchema.class);
        List<RaveError> validationErrors = null;
        // Validate field 'responseMessage'
        validationContext.setValidatedItemName("getResponseMessage()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getResponseMessage(),
                false,
                validationContext
            )
        );
        // Validate field 'responseData'
        validationContext.setValidatedItemName("getResponseData()");
        // Checks presence only; the fifteen rules for CartSchema.ResponseData are applied by its
        // own overload.
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getResponseData(),
                false,
                validationContext
            )
        );
        if (validationErrors != null && !validationErrors.isEmpty()) {
            throw new InvalidModelException(validationErrors);
        }
    }

    /**
     * CartSchema.ResponseData has fifteen getter checks. Seven are required (cartType, storeCode,
     * discountAmount, finalCartPrice, totalCartPrice, shippingTier, shipmentType), and eight are
     * nullable (modifiedOrder, undiscountedtotal, loyaltyDiscount, totalShippingCharge,
     * homeDeliveryShippingCharge, multipleShipmentData, loyaltyBalance, mcouponCode).
     */
    private void validateAs(final future.feature.cart.network.schema.CartSchema.ResponseData obj) throws InvalidModelException {
        final BaseValidator.ValidationContext validationContext = getValidationContext(future.feature.cart.network.schema.CartSchema.ResponseData.class);
        List<RaveError> validationErrors = null;
        // Validate field 'modifiedOrder'
        validationContext.setValidatedItemName("getModifiedOrder()");
        // modifiedOrder may be null; when it is present, its own rules belong to the
        // CartSchema.ModifiedOrder overload.
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getModifiedOrder(),
                true,
                validationContext
            )
        );
        // Validate field 'undiscountedtotal'
        validationContext.setValidatedItemName("getUndiscountedtotal()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getUndiscountedtotal(),
                true,
                validationContext
            )
        );
        // Validate field 'cartType'
        validationContext.setValidatedItemName("getCartType()");
        // cartType is the first required getter. A null here adds an error, but checking continues
        // with storeCode.
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getCartType(),
                false,
                validationContext
            )
        );
        // Validate field 'storeCode'
        validationContext.setValidatedItemName("getStoreCode()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getStoreCode(),
                false,
                validationContext
            )
        );
        // Validate field 'discountAmount'
        validationContext.setValidatedItemName("getDiscountAmount()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getDiscountAmount(),
                false,
                validationContext
            )
        );
        // Validate field 'finalCartPrice'
        validationContext.setValidatedItemName("getFinalCartPrice()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getFinalCartPrice(),
                false,
                validationContext
            )
        );
        // Validate field 'loyaltyDiscount'
        validationContext.setValidatedItemName("getLoyaltyDiscount()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getLoyaltyDiscount(),
                true,
                validationContext
            )
        );
        // Validate field 'totalShippingCharge'
        validationContext.setValidatedItemName("getTotalShippingCharge()");
        // totalShippingCharge and the homeDeliveryShippingCharge after it may both be null, while
        // totalCartPrice after them is required.
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getTotalShippingCharge(),
                true,
                validationContext
            )
        );
        // Validate field 'homeDeliveryShippingCharge'
        validationContext.setValidatedItemName("getHomeDeliveryShippingCharge()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getHomeDeliveryShippingCharge(),
                true,
                validationContext
            )
        );
        // Validate field 'totalCartPrice'
        validationContext.setValidatedItemName("getTotalCartPrice()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getTotalCartPrice(),
                false,
                validationContext
            )
        );
        // Validate field 'shippingTier'
        validationContext.setValidatedItemName("getShippingTier()");
        // shippingTier must be present, so a cart response without a ShippingTier object fails
        // even though the individual charge getters above are optional.
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getShippingTier(),
                false,
                validationContext
            )
        );
        // Validate field 'multipleShipmentData'
        validationContext.setValidatedItemName("getMultipleShipmentData()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getMultipleShipmentData(),
                true,
                validationContext
            )
        );
        // Validate field 'shipmentType'
        validationContext.setValidatedItemName("getShipmentType()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getShipmentType(),
                false,
                validationContext
            )
        );
        // Validate field 'loyaltyBalance'
        validationContext.setValidatedItemName("getLoyaltyBalance()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getLoyaltyBalance(),
                true,
                validationContext
            )
        );
        // Validate field 'mcouponCode'
        validationContext.setValidatedItemName("getMcouponCode()");
        // mcouponCode is the last check and is nullable, so it never adds to the list.
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getMcouponCode(),
                true,
                validationContext
            )
        );
        // Example: cartType and shippingTier null, with every nullable getter null as well, gives
        // exactly two errors, because the nullable getters add none.
        if (validationErrors != null && !validationErrors.isEmpty()) {
            throw new InvalidModelException(validationErrors);
        }
    }

    /**
     * ShippingTier requires both getRemainingAmount() and getCharges().
     */
    private void validateAs(final future.feature.cart.network.schema.CartSchema.ShippingTier obj) throws InvalidModelException {
        final BaseValidator.ValidationContext validationContext = getValidationContext(future.feature.cart.network.schema.CartSchema.ShippingTier.class);
        List<RaveError> validationErrors = null;
        // Validate field 'remainingAmount'
        validationContext.setValidatedItemName("getRemainingAmount()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getRemainingAmount(),
                false,
                validationContext
            )
        );
        // Validate field 'charges'
        validationContext.setValidatedItemName("getCharges()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getCharges(),
                false,
                validationContext
            )
        );
        // Either getter being null is enough to throw; both null gives two errors in the one
        // exception.
        if (validationErrors != null && !validationErrors.isEmpty()) {
            throw new InvalidModelException(validationErrors);
        }
    }

    /**
     * ModifiedOrder requires getDeliveryCharges(), getPaymentMode() and getTitle(); getMsg() may
     * be null.
     */
    private void validateAs(final future.feature.cart.network.schema.CartSchema.ModifiedOrder obj) throws InvalidModelException {
        final BaseValidator.ValidationContext validationContext = getValidationContext(future.feature.cart.network.schema.CartSchema.ModifiedOrder.class);
        List<RaveError> validationErrors = null;
        // Validate field 'deliveryCharges'
        validationContext.setValidatedItemName("getDeliveryCharges()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getDeliveryCharges(),
                false,
                validationContext
            )
        );
        // Validate field 'paymentMode'
        validationContext.setValidatedItemName("getPaymentMode()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getPaymentMode(),
                false,
                validationContext
            )
        );
        // Validate field 'title'
        validationContext.setValidatedItemName("getTitle()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getTitle(),
                false,
                validationContext
            )
        );
        // Validate field 'msg'
        validationContext.setValidatedItemName("getMsg()");
        // msg is the only nullable getter here, so a ModifiedOrder with a title but no message
        // passes.
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getMsg(),
                true,
                validationContext
            )
        );
        if (validationErrors != null && !validationErrors.isEmpty()) {
            throw new InvalidModelException(validationErrors);
        }
    }

    /**
     * ShipmentType requires both getStandard() and getExpress(), so a shipment type with only one
     * of the two present fails.
     */
    private void validateAs(final future.feature.cart.network.schema.CartSchema.ShipmentType obj) throws InvalidModelException {
        final BaseValidator.ValidationContext validationContext = getValidationContext(future.feature.cart.network.schema.CartSchema.ShipmentType.class);
        List<RaveError> validationErrors = null;
        // Validate field 'standard'
        validationContext.setValidatedItemName("getStandard()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getStandard(),
                false,
                validationContext
            )
        );
        // Validate field 'express'
        validationContext.setValidatedItemName("getExpress()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getExpress(),
                false,
                validationContext
            )
        );
        if (validationErrors != null && !validationErrors.isEmpty()) {
            throw new InvalidModelException(validationErrors);
        }
    }

    /**
     * CartItem checks eleven getters, and all of them are required except
     * getNonMemberNearestPrice().
     */
    private void validateAs(final future.feature.cart.network.schema.CartSchema.ShipmentType.CartItem obj) throws InvalidModelException {
        final BaseValidator.ValidationContext validationContext = getValidationContext(future.feature.cart.network.schema.CartSchema.ShipmentType.CartItem.class);
        List<RaveError> validationErrors = null;
        // Validate field 'sku'
        validationContext.setValidatedItemName("getSku()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getSku(),
                false,
                validationContext
            )
        );
        // Validate field 'promotions'
        validationContext.setValidatedItemName("getPromotions()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getPromotions(),
                false,
                validationContext
            )
        );
        // Validate field 'name'
        validationContext.setValidatedItemName("getName()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getName(),
                false,
                validationContext
            )
        );
        // Validate field 'bestPrice'
        validationContext.setValidatedItemName("getBestPrice()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getBestPrice(),
                false,
                validationContext
            )
        );
        // Validate field 'brand'
        validationContext.setValidatedItemName("getBrand()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getBrand(),
                false,
                validationContext
            )
        );
        // Validate field 'nonMemberNearestPrice'
        validationContext.setValidatedItemName("getNonMemberNearestPrice()");
        // nonMemberNearestPrice may be null here, whereas SimpleItemSchema requires a getter of
        // the same name.
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getNonMemberNearestPrice(),
                true,
                validationContext
            )
        );
        // Validate field 'packSize'
        validationContext.setValidatedItemName("getPackSize()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getPackSize(),
                false,
                validationContext
            )
        );
        // Validate field 'lesserMrps'
        validationContext.setValidatedItemName("getLesserMrps()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getLesserMrps(),
                false,
                validationContext
            )
        );
        // Validate field 'image'
        validationContext.setValidatedItemName("getImage()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getImage(),
                false,
                validationContext
            )
        );
        // Validate field 'totalPrice'
        validationContext.setValidatedItemName("getTotalPrice()");
        // totalPrice and the storeCode that follows are both required.
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getTotalPrice(),
                false,
                validationContext
            )
        );
        // Validate field 'storeCode'
        validationContext.setValidatedItemName("getStoreCode()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getStoreCode(),
                false,
                validationContext
            )
        );
        // Example: a CartItem missing only its image gives one error naming getImage(), and that
        // error is thrown here.
        if (validationErrors != null && !validationErrors.isEmpty()) {
            throw new InvalidModelException(validationErrors);
        }
    }

    /**
     * CartCountSchema requires getResponseMessage() and getResponseData(), the same two rules as
     * CartSchema and ModifyCartResponseScheme.
     */
    private void validateAs(final future.feature.cart.network.schema.CartCountSchema obj) throws InvalidModelException {
        final BaseValidator.ValidationContext validationContext = getValidationContext(future.feature.cart.network.schema.CartCountSchema.class);
        List<RaveError> validationErrors = null;
        // Validate field 'responseMessage'
        validationContext.setValidatedItemName("getResponseMessage()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getResponseMessage(),
                false,
                validationContext
            )
        );
        // Validate field 'responseData'
        validationContext.setValidatedItemName("getResponseData()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getResponseData(),
                false,
                validationContext
            )
        );
        if (validationErrors != null && !validationErrors.isEmpty()) {
            throw new InvalidModelException(validationErrors);
        }
    }

    /**
     * ModifyCartResponseScheme applies the same two required checks as CartCountSchema, in the
     * same order.
     */
    private void validateAs(final future.feature.cart.network.schema.ModifyCartResponseScheme obj) throws InvalidModelException {
        final BaseValidator.ValidationContext validationContext = getValidationContext(future.feature.cart.network.schema.ModifyCartResponseScheme.class);
        List<RaveError> validationErrors = null;
        // Validate field 'responseMessage'
        validationContext.setValidatedItemName("getResponseMessage()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getResponseMessage(),
                false,
                validationContext
            )
        );
        // Validate field 'responseData'
        validationContext.setValidatedItemName("getResponseData()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getResponseData(),
                false,
                validationContext
            )
        );
        if (validationErrors != null && !validationErrors.isEmpty()) {
            throw new InvalidModelException(validationErrors);
        }
    }

    /**
     * DidYouForgetSchema requires its code, message and data getters, matching
     * NonMemberViewSchema's three rules.
     */
    private void validateAs(final future.feature.cart.network.schema.DidYouForgetSchema obj) throws InvalidModelException {
        final BaseValidator.ValidationContext validationContext = getValidationContext(future.feature.cart.network.schema.DidYouForgetSchema.class);
        List<RaveError> validationErrors = null;
        // Validate field 'responseCode'
        validationContext.setValidatedItemName("getResponseCode()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getResponseCode(),
                false,
                validationContext
            )
        );
        // Validate field 'responseMessage'
        validationContext.setValidatedItemName("getResponseMessage()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getResponseMessage(),
                false,
                validationContext
            )
        );
        // Validate field 'responseData'
        validationContext.setValidatedItemName("getResponseData()");
        // Only the presence of the data object is checked; the item inside it is checked by the
        // ResponseData overload.
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getResponseData(),
                false,
                validationContext
            )
        );
        if (validationErrors != null && !validationErrors.isEmpty()) {
            throw new InvalidModelException(validationErrors);
        }
    }

    /**
     * DidYouForgetSchema.ResponseData has one required accessor, didYouForgetItem().
     */
    private void validateAs(final future.feature.cart.network.schema.DidYouForgetSchema.ResponseData obj) throws InvalidModelException {
        final BaseValidator.ValidationContext validationContext = getValidationContext(future.feature.cart.network.schema.DidYouForgetSchema.ResponseData.class);
        List<RaveError> validationErrors = null;
        // Validate field 'didYouForgetItem()'
        validationContext.setValidatedItemName("didYouForgetItem()");
        // The item name is the accessor as it is called, without a get prefix, so errors for this
        // type name didYouForgetItem().
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.didYouForgetItem(),
                false,
                validationContext
            )
        );
        if (validationErrors != null && !validationErrors.isEmpty()) {
            throw new InvalidModelException(validationErrors);
        }
    }

    /**
     * DidYouForgetItem requires getId() and allows getTitle() to be null.
     */
    private void validateAs(final future.feature.cart.network.schema.DidYouForgetSchema.DidYouForgetItem obj) throws InvalidModelException {
        final BaseValidator.ValidationContext validationContext = getValidationContext(future.feature.cart.network.schema.DidYouForgetSchema.DidYouForgetItem.class);
        List<RaveError> validationErrors = null;
        // Validate field 'id'
        validationContext.setValidatedItemName("getId()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getId(),
                false,
                validationContext
            )
        );
        // Validate field 'title'
        validationContext.setValidatedItemName("getTitle()");
        // A DidYouForgetItem with an id and no title passes; a null id fails whatever the title
        // holds.
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getTitle(),
                true,
                validationContext
            )
        );
        if (validationErrors != null && !validationErrors.isEmpty()) {
            throw new InvalidModelException(validationErrors);
        }
    }

    /**
     * ProductListSchema requires getProductList(), getResponseMessage() and getResponseCode().
     */
    private void validateAs(final future.feature.cart.network.schema.ProductListSchema obj) throws InvalidModelException {
        final BaseValidator.ValidationContext validationContext = getValidationContext(future.feature.cart.network.schema.ProductListSchema.class);
        List<RaveError> validationErrors = null;
        // Validate field 'productList'
        validationContext.setValidatedItemName("getProductList()");
        // The ProductList object must be present, even though all of ProductList's own getters are
        // nullable.
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getProductList(),
                false,
                validationContext
            )
        );
        // Validate field 'responseMessage'
        validationContext.setValidatedItemName("getResponseMessage()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getResponseMessage(),
                false,
                validationContext
            )
        );
        // Validate field 'responseCode'
        validationContext.setValidatedItemName("getResponseCode()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getResponseCode(),
                false,
                validationContext
            )
        );
        if (validationErrors != null && !validationErrors.isEmpty()) {
            throw new InvalidModelException(validationErrors);
        }
    }

    /**
     * AddCartSchema requires all four of its getters, starting with getStoreType().
     */
    private void validateAs(final future.feature.cart.network.schema.AddCartSchema obj) throws InvalidModelException {
        final BaseValidator.ValidationContext validationContext = getValidationContext(future.feature.cart.network.schema.AddCartSchema.class);
        List<RaveError> validationErrors = null;
        // Validate field 'StoreType'
        validationContext.setValidatedItemName("getStoreType()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getStoreType(),
                false,
                validationContext
            )
        );
        // Validate field 'responseCode'
        validationContext.setValidatedItemName("getResponseCode()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getResponseCode(),
                false,
                validationContext
            )
        );
        // Validate field 'responseMessage'
        validationContext.setValidatedItemName("getResponseMessage()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getResponseMessage(),
                false,
                validationContext
            )
        );
        // Validate field 'responseData'
        validationContext.setValidatedItemName("getResponseData()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getResponseData(),
                false,
                validationContext
            )
        );
        // Example: a response with storeType and responseData both null ends with two errors, one
        // for each getter, in a single exception.
        if (validationErrors != null && !validationErrors.isEmpty()) {
            throw new InvalidModelException(validationErrors);
        }
    }

    /**
     * SimpleItemSchema checks thirteen getters and allows none of them to be null.
     */
    private void validateAs(final future.feature.cart.network.schema.SimpleItemSchema obj) throws InvalidModelException {
        final BaseValidator.ValidationContext validationContext = getValidationContext(future.feature.cart.network.schema.SimpleItemSchema.class);
        List<RaveError> validationErrors = null;
        // Validate field 'packSize'
        validationContext.setValidatedItemName("getPackSize()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getPackSize(),
                false,
                validationContext
            )
        );
        // Validate field 'storeCode'
        validationContext.setValidatedItemName("getStoreCode()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getStoreCode(),
                false,
                validationContext
            )
        );
        // Validate field 'promotions'
        validationContext.setValidatedItemName("getPromotions()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getPromotions(),
                false,
                validationContext
            )
        );
        // Validate field 'mobileImages'
        validationContext.setValidatedItemName("getMobileImages()");
        // mobileImages is required here, unlike in ResultsItem and ProductsItem, where the same
        // getter may be null.
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getMobileImages(),
                false,
                validationContext
            )
        );
        // Validate field 'images'
        validationContext.setValidatedItemName("getImages()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getImages(),
                false,
                validationContext
            )
        );
        // Validate field 'ean'
        validationContext.setValidatedItemName("getEan()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getEan(),
                false,
                validationContext
            )
        );
        // Validate field 'memberPrice'
        validationContext.setValidatedItemName("getMemberPrice()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getMemberPrice(),
                false,
                validationContext
            )
        );
        // Validate field 'nearestPrice'
        validationContext.setValidatedItemName("getNearestPrice()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getNearestPrice(),
                false,
                validationContext
            )
        );
        // Validate field 'price'
        validationContext.setValidatedItemName("getPrice()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getPrice(),
                false,
                validationContext
            )
        );
        // Validate field 'specialPrice'
        validationContext.setValidatedItemName("getSpecialPrice()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getSpecialPrice(),
                false,
                validationContext
            )
        );
        // Validate field 'sku'
        validationContext.setValidatedItemName("getSku()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getSku(),
                false,
                validationContext
            )
        );
        // Validate field 'shipmentType'
        validationContext.setValidatedItemName("getShipmentType()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getShipmentType(),
                false,
                validationContext
            )
        );
        // Validate field 'nonMemberNearestPrice'
        validationContext.setValidatedItemName("getNonMemberNearestPrice()");
        // nonMemberNearestPrice is required here, unlike in CartSchema.ShipmentType.CartItem.
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getNonMemberNearestPrice(),
                false,
                validationContext
            )
        );
        // With no nullable getters, any null among the thirteen leads to this throw.
        if (validationErrors != null && !validationErrors.isEmpty()) {
            throw new InvalidModelException(validationErrors);
        }
    }

    /**
     * ProductListRequest requires all seven of its getters, from getPerPage() through
     * getOfferProducts().
     */
    private void validateAs(final future.feature.basket.network.ProductListRequest obj) throws InvalidModelException {
        final BaseValidator.ValidationContext validationContext = getValidationContext(future.feature.basket.network.ProductListRequest.class);
        List<RaveError> validationErrors = null;
        // Validate field 'perPage'
        validationContext.setValidatedItemName("getPerPage()");
        // perPage and the later pageNo must both be present. Only their presence is checked, not
        // their values.
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getPerPage(),
                false,
                validationContext
            )
        );
        // Validate field 'newproduct'
        validationContext.setValidatedItemName("getNewproduct()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getNewproduct(),
                false,
                validationContext
            )
        );
        // Validate field 'searchTerm'
        validationContext.setValidatedItemName("getSearchTerm()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getSearchTerm(),
                false,
                validationContext
            )
        );
        // Validate field 'pageNo'
        validationContext.setValidatedItemName("getPageNo()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getPageNo(),
                false,
                validationContext
            )
        );
        // Validate field 'filters'
        validationContext.setValidatedItemName("getFilters()");
        // filters is required here, while ProductList lets its getFilters() be null.
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getFilters(),
                false,
                validationContext
            )
        );
        // Validate field 'storeCode'
        validationContext.setValidatedItemName("getStoreCode()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getStoreCode(),
                false,
                validationContext
            )
        );
        // Validate field 'offerProducts'
        validationContext.setValidatedItemName("getOfferProducts()");
        validationErrors = mergeErrors(
            validationErrors,
            checkNullable(
                obj.getOfferProducts(),
                false,
                validationContext
            )
        );
        // Example: a request missing only its search term and store code ends with two errors and
        // this throw.
        if (validationErrors != null && !validationErrors.isEmpty()) {
            throw new InvalidModelException(validationErrors);
        }
    }
}
