/*
 * Checks network responses and request bodies after deserialization, reporting values that must
 * not be null and lists that must not be empty, through the RAVE validation library. The
 * constructor lists every model class this validator handles and then registers the instance. RAVE
 * then calls validateAs with an object and the class to check it as; validateAs matches that class
 * exactly and passes the cast object to one private method per class. Each private method opens a
 * context for its class, labels each getter before checking it, and merges every result, so all
 * problems in one object are gathered before a single InvalidModelException is thrown. A nested
 * object is only checked for presence; its own fields are checked only when validateAs is called
 * for its class.
 */
package future.commons;

import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;

import java.util.List;

/**
 * RAVE validator for the network schema and request classes of the app.
 */
public final class FutureSchemaValidator extends BaseValidator {
/**
 * Package-private constructor that fills the supported-class set and then registers the instance.
 * Each class added here needs a matching equals branch in validateAs. Without one, RAVE would
 * route objects of that class to this validator, and they would reach the final "not supported"
 * IllegalArgumentException.
 */
FutureSchemaValidator() {
    super();
    // The orderdetails entries come first, but order in this list has no effect on dispatch:
    // validateAs compares classes one by one with equals and does not consult this list.
    addSupportedClass(future.feature.accounts.orderdetails.network.schema.OrderCancelationReasonItem.class);
    addSupportedClass(future.feature.accounts.orderdetails.network.schema.OrderTimeline.class);
    addSupportedClass(future.feature.accounts.orderdetails.network.schema.OrderCancelSchema.class);
    addSupportedClass(future.feature.accounts.orderdetails.network.schema.OrderDetailSchema.class);
    // A nested type such as OrderDetailSchema.ResponseData is a separate class to RAVE, so it
    // needs its own entry. Registering the outer schema does not make the nested payload
    // validatable.
    addSupportedClass(future.feature.accounts.orderdetails.network.schema.OrderDetailSchema.ResponseData.class);
    addSupportedClass(future.feature.accounts.orderdetails.network.schema.OrderCancelReasonSchema.class);
    // Several simple names recur across packages (ResponseData, GreetingsSchema, ProductsItem,
    // ProductListRequest, FuturePayScheme). That is why every entry is written fully qualified:
    // importing two of them by simple name would not compile.
    addSupportedClass(future.feature.accounts.orderdetails.network.schema.ResponseData.class);
    addSupportedClass(future.feature.accounts.savedaddresslist.network.schema.AddressesList.class);
    addSupportedClass(future.feature.accounts.savedaddresslist.network.schema.DeleteAddressRequest.class);
    addSupportedClass(future.feature.accounts.myorder.network.schema.OrdersSchema.class);
    addSupportedClass(future.feature.accounts.helpandsupport.network.schema.HelpAndSupportSchema.class);
    addSupportedClass(future.feature.accounts.helpandsupport.network.schema.ResponseData.class);
    addSupportedClass(future.feature.accounts.main.network.schema.CustomerCareDetails.class);
    addSupportedClass(future.feature.accounts.main.network.schema.ProfileSchema.class);
    addSupportedClass(future.feature.accounts.network.schema.GreetingsSchema.class);
    // Two GreetingsSchema classes are registered, one from accounts and one from categorylisting.
    // Each has its own branch in validateAs and its own rules; the categorylisting one also
    // requires a non-null toString() result.
    addSupportedClass(future.feature.categorylisting.network.schema.GreetingsSchema.class);
    addSupportedClass(future.feature.termsandconditions.network.schema.TermsAndConditionsSchema.class);
    addSupportedClass(future.feature.home.network.schema.CategoryNameSchema.class);
    addSupportedClass(future.feature.forceupgrade.schema.ForceUpgradeSchema.class);
    addSupportedClass(future.feature.forceupgrade.schema.ForceUpgradeSchema.ResponseData.class);
    addSupportedClass(future.feature.reschedule.network.schema.OrderStateSchema.class);
    addSupportedClass(future.feature.reschedule.network.schema.ScheduledOrderSchema.class);
    addSupportedClass(future.feature.reschedule.network.schema.ScheduledOrdersResponseSchema.class);
    addSupportedClass(future.feature.scan.network.schema.CartDetailScheme.class);
    addSupportedClass(future.feature.scan.network.schema.GreetingsSchema.class);
    addSupportedClass(future.feature.scan.network.schema.AddToCartScheme.class);
    addSupportedClass(future.feature.scan.network.schema.ScanConfigScheme.class);
    addSupportedClass(future.feature.scan.network.schema.FuturePayScheme.class);
    addSupportedClass(future.feature.scan.network.schema.ModifiedMrpScheme.class);
    addSupportedClass(future.feature.onboarding.mobileinput.network.schema.GenerateOtpSchema.class);
    addSupportedClass(future.feature.onboarding.mobileinput.network.schema.GenerateOtpResponse.class);
    addSupportedClass(future.feature.onboarding.mobileinput.network.schema.ServiceableStoreSchema.class);
    addSupportedClass(future.feature.onboarding.masterpage.network.schema.MasterPageSchema.class);
    addSupportedClass(future.feature.onboarding.masterpage.network.schema.MasterPageSchema.ResponseData.class);
    addSupportedClass(future.feature.onboarding.masterpage.network.schema.MasterPageSchema.ResponseData.Images.class);
    addSupportedClass(future.feature.onboarding.otpverify.network.schema.GetDeliveryStoresAtResponse.class);
    addSupportedClass(future.feature.onboarding.otpverify.network.schema.GetPreferredStoreResponse.class);
    addSupportedClass(future.feature.onboarding.otpverify.network.schema.OtpVerifyResponse.class);
    addSupportedClass(future.feature.onboarding.otpverify.network.schema.SimplePostApiResponse.class);
    addSupportedClass(future.feature.onboarding.otpverify.network.schema.UserDefaultSavedAddress.class);
    addSupportedClass(future.feature.becomemember.network.schema.BecomeMemberSchema.class);
    addSupportedClass(future.feature.becomemember.network.schema.BecomeMemberSchema.ResponseData.class);
    addSupportedClass(future.feature.becomemember.network.schema.BecomeMemberSchema.ResponseData.ContainerData.class);
    addSupportedClass(future.feature.becomemember.network.schema.LoyaltySkuPriceSchema.class);
    addSupportedClass(future.feature.becomemember.network.schema.LoyaltySkuPriceSchema.ResponseData.class);
    addSupportedClass(future.feature.extendedcatalog.network.schema.CatalogSchema.class);
    addSupportedClass(future.feature.extendedcatalog.network.schema.CatalogSchema.ResponseData.class);
    addSupportedClass(future.feature.extendedcatalog.network.schema.CatalogSchema.ContainerData.class);
    addSupportedClass(future.feature.category.network.schema.CategoryTreeSchema.class);
    addSupportedClass(future.feature.category.network.schema.BrandSchema.class);
    addSupportedClass(future.feature.category.network.schema.CategoryImageSchema.class);
    addSupportedClass(future.feature.category.network.schema.CategoryImageSchema.ResponseData.class);
    addSupportedClass(future.feature.category.network.schema.CategoryImageSchema.ImageUrl.class);
    addSupportedClass(future.feature.category.network.schema.ProductListRequest.class);
    addSupportedClass(future.feature.search.network.schema.SearchResultSchema.class);
    // These three classes sit directly in the payments network package rather than its schema
    // subpackage. They are registered and checked in the same way as the response schemas.
    addSupportedClass(future.feature.payments.network.RequestBodyPlaceOrder.class);
    addSupportedClass(future.feature.payments.network.RequestBodyPayuHashes.class);
    addSupportedClass(future.feature.payments.network.WalletTopUp.class);
    addSupportedClass(future.feature.payments.network.schema.PlaceOrderSchema.class);
    addSupportedClass(future.feature.payments.network.schema.PayuOneTapSchema.class);
    addSupportedClass(future.feature.payments.network.schema.PayuOneTapSchema.ResponseDataBean.class);
    addSupportedClass(future.feature.payments.network.schema.PaymentMethodsSchema.class);
    addSupportedClass(future.feature.payments.network.schema.MerchantKeySchema.class);
    addSupportedClass(future.feature.payments.network.schema.WalletTransIdSchema.class);
    addSupportedClass(future.feature.payments.network.schema.PaymentHashSchema.class);
    addSupportedClass(future.feature.payments.network.schema.FuturePayScheme.class);
    addSupportedClass(future.feature.payments.network.schema.FuturePayScheme.ResponseDataBean.class);
    addSupportedClass(future.feature.payments.network.schema.PayuHashesSchema.class);
    // ProductDetail comes from a model package but is validated like the schema classes. It is one
    // of the three classes here whose list is checked with isSizeOk instead of checkNullable.
    addSupportedClass(future.feature.productdetail.network.model.ProductDetail.class);
    addSupportedClass(future.feature.productdetail.network.schema.ImagesItem.class);
    addSupportedClass(future.feature.productdetail.network.schema.Interested.class);
    addSupportedClass(future.feature.productdetail.network.schema.ProductDetailSchema.class);
    addSupportedClass(future.feature.productdetail.network.schema.ProductsItem.class);
    addSupportedClass(future.feature.productdetail.network.schema.DataItem.class);
    addSupportedClass(future.feature.productdetail.network.schema.SimplesItem.class);
    addSupportedClass(future.feature.productdetail.network.schema.RecommendedProductSchema.class);
    addSupportedClass(future.feature.productdetail.network.schema.ResponseData.class);
    addSupportedClass(future.feature.productdetail.network.schema.Similar.class);
    addSupportedClass(future.feature.productdetail.network.schema.MobileImagesItem.class);
    addSupportedClass(future.feature.quickbuy.network.schema.PreviousBoughtSchema.class);
    addSupportedClass(future.feature.quickbuy.network.schema.PreviousBoughtSchema.PreBoughtData.class);
    addSupportedClass(future.feature.quickbuy.network.schema.PreviousBoughtSchema.PreBoughtItem.class);
    addSupportedClass(future.feature.product.network.model.DidYouMean.class);
    addSupportedClass(future.feature.product.network.model.FiltersItem.class);
    addSupportedClass(future.feature.product.network.model.ResultsItem.class);
    addSupportedClass(future.feature.product.network.model.ProductsItem.class);
    addSupportedClass(future.feature.product.network.model.ProductList.class);
    addSupportedClass(future.feature.product.network.schema.ProductListSchema.class);
    addSupportedClass(future.feature.product.network.schema.ProductListRequest.class);
    addSupportedClass(future.feature.product.network.schema.SimpleItemSchema.class);
    addSupportedClass(future.feature.editprofile.network.schema.EditProfileSchema.class);
    // Called only after every addSupportedClass call, so the registration covers the full set
    // built above. Moving it earlier could register the validator before some classes are in the
    // set.
    registerSelf();
}

    /**
     * Entry point that RAVE calls with the object and the class to validate it as. It first
     * rejects an object that is not an instance of aClass. It then compares aClass with equals
     * against each supported class in turn; the first match casts, runs that class's checks and
     * returns. Matching is exact, so a subclass or interface passed as aClass reaches the final
     * throw even when the object itself is supported.
     */
    @Override
    @SuppressWarnings("all")
    protected void validateAs(Object o, Class<?> aClass)
            throws InvalidModelException {
        // Guards the casts below. A null o fails isInstance, and building the message then calls
        // o.getClass(), so null input surfaces as a NullPointerException rather than this
        // IllegalArgumentException.
        if (!aClass.isInstance(o)) {
            throw new IllegalArgumentException(
                    o.getClass().getCanonicalName() + "is not of type" + aClass.getCanonicalName());
        }
        // Every branch follows the same pattern: an exact class match, a cast that the isInstance
        // guard above has made valid, a call to the private check, and an immediate return, so at
        // most one check runs per call.
        if (aClass.equals(future.feature.accounts.orderdetails.network.schema.OrderCancelationReasonItem.class)) {
            validateOrderCancelationReasonItem(((future.feature.accounts
                    .orderdetails.network.schema.OrderCancelationReasonItem) o));
            return;
        }
        if (aClass.equals(future.feature.accounts.orderdetails.network.schema.OrderTimeline.class)) {
            validateOrderTimeline(((future.feature.accounts
                    .orderdetails.network.schema.OrderTimeline) o));
            return;
        }
        if (aClass.equals(future.feature.accounts.orderdetails.network.schema.OrderCancelSchema.class)) {
            validateOrderCancelSchema(((future.feature.accounts
                    .orderdetails.network.schema.OrderCancelSchema) o));
            return;
        }
        if (aClass.equals(future.feature.accounts.orderdetails.network.schema.OrderDetailSchema.class)) {
            validateOrderDetailSchema(((future.feature.accounts
                    .orderdetails.network.schema.OrderDetailSchema) o));
            return;
        }
        // The nested ResponseData of OrderDetailSchema is distinct from the top-level orderdetails
        // ResponseData two branches below; each goes to a different method with different rules.
        if (aClass.equals(future.feature.accounts.orderdetails.network.schema.OrderDetailSchema.ResponseData.class)) {
            validateOrderDetailResponseData(((future.feature.accounts
                    .orderdetails.network.schema.OrderDetailSchema.ResponseData) o));
            return;
        }
        if (aClass.equals(future.feature.accounts.orderdetails.network.schema.OrderCancelReasonSchema.class)) {
            validateOrderCancelReasonSchema(((future.feature.accounts
                    .orderdetails.network.schema.OrderCancelReasonSchema) o));
            return;
        }
        // The top-level accounts.orderdetails ResponseData is routed to
        // validateBecomeMemberResponseData, the method declared for exactly this type. The
        // becomemember nested ResponseData goes to validateBecomeMemberSchemaResponseData further
        // down.
        if (aClass.equals(future.feature.accounts.orderdetails.network.schema.ResponseData.class)) {
            validateBecomeMemberResponseData(((future.feature.accounts
                    .orderdetails.network.schema.ResponseData) o));
            return;
        }
        // From here each branch handles a single class; the order of the branches decides nothing,
        // because two of them can never match the same aClass.
        if (aClass.equals(future.feature.accounts.savedaddresslist.network.schema.AddressesList.class)) {
            validateAddressesList(((future.feature.accounts.savedaddresslist.network.schema.AddressesList) o));
            return;
        }
        if (aClass.equals(future.feature.accounts.savedaddresslist.network.schema.DeleteAddressRequest.class)) {
            validateDeleteAddressRequest(((future.feature.accounts.savedaddresslist.network
                    .schema.DeleteAddressRequest) o));
            return;
        }
        if (aClass.equals(future.feature.accounts.myorder.network.schema.OrdersSchema.class)) {
            validateOrdersSchema(((future.feature.accounts.myorder.network.schema.OrdersSchema) o));
            return;
        }
        if (aClass.equals(future.feature.accounts.helpandsupport.network.schema.HelpAndSupportSchema.class)) {
            validateHelpAndSupportSchema(((future.feature.accounts.helpandsupport.network.schema.HelpAndSupportSchema) o));
            return;
        }
        if (aClass.equals(future.feature.accounts.helpandsupport.network.schema.ResponseData.class)) {
            validateHelpAndSupportResponseData(((future.feature.accounts.helpandsupport.network
                    .schema.ResponseData) o));
            return;
        }
        if (aClass.equals(future.feature.accounts.main.network.schema.CustomerCareDetails.class)) {
            validateCustomerCareDetails(((future.feature.accounts.main.network.schema.CustomerCareDetails) o));
            return;
        }
        if (aClass.equals(future.feature.accounts.main.network.schema.ProfileSchema.class)) {
            validateProfileSchema(((future.feature.accounts.main.network.schema.ProfileSchema) o));
            return;
        }
        // The accounts GreetingsSchema goes to validateCategoryListingGreetings. The
        // categorylisting GreetingsSchema on the next branch goes to
        // validateCategorylistingGreetingsSchema, which checks one more value.
        if (aClass.equals(future.feature.accounts.network.schema.GreetingsSchema.class)) {
            validateCategoryListingGreetings(((future.feature.accounts.network.schema.GreetingsSchema) o));
            return;
        }
        if (aClass.equals(future.feature.categorylisting.network.schema.GreetingsSchema.class)) {
            validateCategorylistingGreetingsSchema(((future.feature.categorylisting.network.schema.GreetingsSchema) o));
            return;
        }
        if (aClass.equals(future.feature.termsandconditions.network.schema.TermsAndConditionsSchema.class)) {
            validateTermsAndConditionsSchema(((future.feature.termsandconditions.network
                    .schema.TermsAndConditionsSchema) o));
            return;
        }
        if (aClass.equals(future.feature.home.network.schema.CategoryNameSchema.class)) {
            validateCategoryNameSchema(((future.feature.home.network.schema.CategoryNameSchema) o));
            return;
        }
        if (aClass.equals(future.feature.forceupgrade.schema.ForceUpgradeSchema.class)) {
            validateForceUpgradeSchema(((future.feature.forceupgrade.schema.ForceUpgradeSchema) o));
            return;
        }
        // ForceUpgradeSchema.ResponseData is matched separately from ForceUpgradeSchema, so
        // validating the wrapper never validates the version payload itself.
        if (aClass.equals(future.feature.forceupgrade.schema.ForceUpgradeSchema.ResponseData.class)) {
            validateForceUpgradeResponseData(((future.feature.forceupgrade.schema
                    .ForceUpgradeSchema.ResponseData) o));
            return;
        }
        if (aClass.equals(future.feature.reschedule.network.schema.OrderStateSchema.class)) {
            validateOrderStateSchema(((future.feature.reschedule.network.schema.OrderStateSchema) o));
            return;
        }
        if (aClass.equals(future.feature.reschedule.network.schema.ScheduledOrderSchema.class)) {
            validateScheduledOrderSchema(((future.feature.reschedule.network.schema.ScheduledOrderSchema) o));
            return;
        }
        if (aClass.equals(future.feature.reschedule.network.schema.ScheduledOrdersResponseSchema.class)) {
            validateScheduledOrdersResponseSchema(((future.feature
                    .reschedule.network.schema.ScheduledOrdersResponseSchema) o));
            return;
        }
        if (aClass.equals(future.feature.scan.network.schema.CartDetailScheme.class)) {
            validateCartDetailScheme(((future.feature.scan.network.schema.CartDetailScheme) o));
            return;
        }
        // The scan GreetingsSchema is a third greetings type with its own branch; only its
        // greetings value is required.
        if (aClass.equals(future.feature.scan.network.schema.GreetingsSchema.class)) {
            validateScanGreetings(((future.feature.scan.network.schema.GreetingsSchema) o));
            return;
        }
        if (aClass.equals(future.feature.scan.network.schema.AddToCartScheme.class)) {
            validateAddToCartScheme(((future.feature.scan.network.schema.AddToCartScheme) o));
            return;
        }
        if (aClass.equals(future.feature.scan.network.schema.ScanConfigScheme.class)) {
            validateScanConfigScheme(((future.feature.scan.network.schema.ScanConfigScheme) o));
            return;
        }
        // The scan FuturePayScheme is routed to validatePaymentsFuturePayScheme. The payments
        // FuturePayScheme, matched later, uses validateFuturePayScheme, whose response data is
        // required rather than optional.
        if (aClass.equals(future.feature.scan.network.schema.FuturePayScheme.class)) {
            validatePaymentsFuturePayScheme(((future.feature.scan.network.schema.FuturePayScheme) o));
            return;
        }
        if (aClass.equals(future.feature.scan.network.schema.ModifiedMrpScheme.class)) {
            validateModifiedMrpScheme(((future.feature.scan.network.schema.ModifiedMrpScheme) o));
            return;
        }
        if (aClass.equals(future.feature.onboarding.mobileinput.network.schema.GenerateOtpSchema.class)) {
            validateGenerateOtpSchema(((future.feature.onboarding.mobileinput.network.schema.GenerateOtpSchema) o));
            return;
        }
        if (aClass.equals(future.feature.onboarding.mobileinput.network.schema.GenerateOtpResponse.class)) {
            validateGenerateOtpResponse(((future.feature.onboarding.mobileinput.network.schema.GenerateOtpResponse) o));
            return;
        }
        if (aClass.equals(future.feature.onboarding.mobileinput.network.schema.ServiceableStoreSchema.class)) {
            validateServiceableStoreSchema((future.feature.onboarding.mobileinput.network
                    .schema.ServiceableStoreSchema) o);
            return;
        }
        if (aClass.equals(future.feature.onboarding.masterpage.network.schema.MasterPageSchema.class)) {
            validateMasterPageSchema(((future.feature.onboarding.masterpage.network.schema.MasterPageSchema) o));
            return;
        }
        // The enclosing MasterPageSchema, its ResponseData and ResponseData.Images each have their
        // own branch at three nesting levels, matching the three entries registered in the
        // constructor.
        if (aClass.equals(future.feature.onboarding.masterpage.network.schema
                .MasterPageSchema.ResponseData.class)) {
            validateMasterPageResponseData((future.feature.onboarding.masterpage.network.schema.MasterPageSchema
                    .ResponseData) o);
            return;
        }
        if (aClass.equals(future.feature.onboarding.masterpage.network.schema
                .MasterPageSchema.ResponseData.Images.class)) {
            validateMasterPageImages((future.feature.onboarding.masterpage.network.schema.MasterPageSchema
                    .ResponseData.Images) o);
            return;
        }
        if (aClass.equals(future.feature.onboarding.otpverify.network.schema.GetDeliveryStoresAtResponse.class)) {
            validateGetDeliveryStoresAtResponse((future.feature.onboarding.otpverify
                    .network.schema.GetDeliveryStoresAtResponse) o);
            return;
        }
        if (aClass.equals(future.feature.onboarding.otpverify.network.schema.GetPreferredStoreResponse.class)) {
            validateGetPreferredStoreResponse((future.feature.onboarding.otpverify
                    .network.schema.GetPreferredStoreResponse) o);
            return;
        }
        if (aClass.equals(future.feature.onboarding.otpverify.network.schema.OtpVerifyResponse.class)) {
            validateOtpVerifyResponse(((future.feature.onboarding.otpverify.network.schema.OtpVerifyResponse) o));
            return;
        }
        if (aClass.equals(future.feature.onboarding.otpverify.network.schema.SimplePostApiResponse.class)) {
            validateSimplePostApiResponse((future.feature.onboarding.otpverify.network.schema
                    .SimplePostApiResponse) o);
            return;
        }
        if (aClass.equals(future.feature.onboarding.otpverify.network.schema.UserDefaultSavedAddress.class)) {
            validateUserDefaultSavedAddress(((future.feature.onboarding.otpverify.network
                    .schema.UserDefaultSavedAddress) o));
            return;
        }
        if (aClass.equals(future.feature.becomemember.network.schema.BecomeMemberSchema.class)) {
            validateBecomeMemberSchema(((future.feature.becomemember.network.schema.BecomeMemberSchema) o));
            return;
        }
        if (aClass.equals(future.feature.becomemember.network.schema.BecomeMemberSchema.ResponseData.class)) {
            validateBecomeMemberSchemaResponseData(((future.feature.becomemember.network
                    .schema.BecomeMemberSchema.ResponseData) o));
            return;
        }
        // ContainerData is nested two levels deep inside BecomeMemberSchema and needs its own
        // exact match here. By contrast, CatalogSchema.ContainerData further down sits one level
        // deep.
        if (aClass.equals(future.feature.becomemember.network.schema.BecomeMemberSchema.ResponseData.ContainerData.class)) {
            validateBecomeMemberContainerData(((future.feature.becomemember.network.schema
                    .BecomeMemberSchema.ResponseData.ContainerData) o));
            return;
        }
        if (aClass.equals(future.feature.becomemember.network.schema.LoyaltySkuPriceSchema.class)) {
            validateLoyaltySkuPriceSchema(((future.feature.becomemember.network.schema.LoyaltySkuPriceSchema) o));
            return;
        }
        if (aClass.equals(future.feature.becomemember.network.schema
                .LoyaltySkuPriceSchema.ResponseData.class)) {
            validateLoyaltySkuPriceResponseData(((future.feature.becomemember.network.schema
                    .LoyaltySkuPriceSchema.ResponseData) o));
            return;
        }
        if (aClass.equals(future.feature.extendedcatalog.network.schema.CatalogSchema.class)) {
            validateCatalogSchema(((future.feature.extendedcatalog.network.schema.CatalogSchema) o));
            return;
        }
        if (aClass.equals(future.feature.extendedcatalog.network.schema.CatalogSchema.ResponseData.class)) {
            validateCatalogResponseData(((future.feature.extendedcatalog.network.schema
                    .CatalogSchema.ResponseData) o));
            return;
        }
        if (aClass.equals(future.feature.extendedcatalog.network.schema.CatalogSchema.ContainerData.class)) {
            validateCatalogContainerData(((future.feature.extendedcatalog.network.schema
                    .CatalogSchema.ContainerData) o));
            return;
        }
        if (aClass.equals(future.feature.category.network.schema.CategoryTreeSchema.class)) {
            validateCategoryTreeSchema(((future.feature.category.network.schema.CategoryTreeSchema) o));
            return;
        }
        if (aClass.equals(future.feature.category.network.schema.BrandSchema.class)) {
            validateBrandSchema(((future.feature.category.network.schema.BrandSchema) o));
            return;
        }
        if (aClass.equals(future.feature.category.network.schema.CategoryImageSchema.class)) {
            validateCategoryImageSchema(((future.feature.category.network.schema.CategoryImageSchema) o));
            return;
        }
        if (aClass.equals(future.feature.category.network.schema.CategoryImageSchema.ResponseData.class)) {
            validateCategoryImageResponseData(((future.feature.category.network.schema
                    .CategoryImageSchema.ResponseData) o));
            return;
        }
        if (aClass.equals(future.feature.category.network.schema.CategoryImageSchema.ImageUrl.class)) {
            validateCategoryImageUrl(((future.feature.category.network.schema.CategoryImageSchema.ImageUrl) o));
            return;
        }
        // The category package's ProductListRequest. The product package has another class with
        // the same simple name, handled by validateProductListRequestSchema with two extra checked
        // values.
        if (aClass.equals(future.feature.category.network.schema.ProductListRequest.class)) {
            validateProductListRequest(((future.feature.category.network.schema.ProductListRequest) o));
            return;
        }
        if (aClass.equals(future.feature.search.network.schema.SearchResultSchema.class)) {
            validateSearchResultSchema(((future.feature.search.network.schema.SearchResultSchema) o));
            return;
        }
        if (aClass.equals(future.feature.payments.network.RequestBodyPlaceOrder.class)) {
            validateRequestBodyPlaceOrder(((future.feature.payments.network.RequestBodyPlaceOrder) o));
            return;
        }
        if (aClass.equals(future.feature.payments.network.RequestBodyPayuHashes.class)) {
            validateRequestBodyPayuHashes(((future.feature.payments.network.RequestBodyPayuHashes) o));
            return;
        }
        if (aClass.equals(future.feature.payments.network.WalletTopUp.class)) {
            validateWalletTopUp(((future.feature.payments.network.WalletTopUp) o));
            return;
        }
        if (aClass.equals(future.feature.payments.network.schema.PlaceOrderSchema.class)) {
            validatePlaceOrderSchema(((future.feature.payments.network.schema.PlaceOrderSchema) o));
            return;
        }
        if (aClass.equals(future.feature.payments.network.schema.PayuOneTapSchema.class)) {
            validatePayuOneTapSchema(((future.feature.payments.network.schema.PayuOneTapSchema) o));
            return;
        }
        if (aClass.equals(future.feature.payments.network.schema.PayuOneTapSchema.ResponseDataBean.class)) {
            validatePayuOneTapResponseDataBean(((future.feature.payments.network
                    .schema.PayuOneTapSchema.ResponseDataBean) o));
            return;
        }
        if (aClass.equals(future.feature.payments.network.schema.PaymentMethodsSchema.class)) {
            validatePaymentMethodsSchema(((future.feature.payments.network.schema.PaymentMethodsSchema) o));
            return;
        }
        if (aClass.equals(future.feature.payments.network.schema.MerchantKeySchema.class)) {
            validateMerchantKeySchema(((future.feature.payments.network.schema.MerchantKeySchema) o));
            return;
        }
        if (aClass.equals(future.feature.payments.network.schema.WalletTransIdSchema.class)) {
            validateWalletTransIdSchema(((future.feature.payments.network.schema.WalletTransIdSchema) o));
            return;
        }
        if (aClass.equals(future.feature.payments.network.schema.PaymentHashSchema.class)) {
            validatePaymentHashSchema(((future.feature.payments.network.schema.PaymentHashSchema) o));
            return;
        }
        // The payments FuturePayScheme, as distinct from the scan one matched earlier; its nested
        // ResponseDataBean follows on the next branch.
        if (aClass.equals(future.feature.payments.network.schema.FuturePayScheme.class)) {
            validateFuturePayScheme(((future.feature.payments.network.schema.FuturePayScheme) o));
            return;
        }
        if (aClass.equals(future.feature.payments.network.schema.FuturePayScheme.ResponseDataBean.class)) {
            validatePaymentsFuturePayResponseBean(((future.feature.payments.network.schema
                    .FuturePayScheme.ResponseDataBean) o));
            return;
        }
        if (aClass.equals(future.feature.payments.network.schema.PayuHashesSchema.class)) {
            validatePayuHashesSchema(((future.feature.payments.network.schema.PayuHashesSchema) o));
            return;
        }
        if (aClass.equals(future.feature.productdetail.network.model.ProductDetail.class)) {
            validateProductDetail(((future.feature.productdetail.network.model.ProductDetail) o));
            return;
        }
        if (aClass.equals(future.feature.productdetail.network.schema.ImagesItem.class)) {
            validateImagesItem(((future.feature.productdetail.network.schema.ImagesItem) o));
            return;
        }
        if (aClass.equals(future.feature.productdetail.network.schema.Interested.class)) {
            validateInterested(((future.feature.productdetail.network.schema.Interested) o));
            return;
        }
        if (aClass.equals(future.feature.productdetail.network.schema.ProductDetailSchema.class)) {
            validateProductDetailSchema(((future.feature.productdetail.network.schema.ProductDetailSchema) o));
            return;
        }
        // The productdetail schema ProductsItem goes to validateModelProductsItem. The
        // product.network.model ProductsItem, matched later, uses validateProductsItem, where
        // simples is required.
        if (aClass.equals(future.feature.productdetail.network.schema.ProductsItem.class)) {
            validateModelProductsItem(((future.feature.productdetail.network.schema.ProductsItem) o));
            return;
        }
        if (aClass.equals(future.feature.productdetail.network.schema.DataItem.class)) {
            validateDataItem(((future.feature.productdetail.network.schema.DataItem) o));
            return;
        }
        if (aClass.equals(future.feature.productdetail.network.schema.SimplesItem.class)) {
            validateSimplesItem(((future.feature.productdetail.network.schema.SimplesItem) o));
            return;
        }
        if (aClass.equals(future.feature.productdetail.network.schema.RecommendedProductSchema.class)) {
            validateRecommendedProductSchema(((future.feature.productdetail.network.schema
                    .RecommendedProductSchema) o));
            return;
        }
        if (aClass.equals(future.feature.productdetail.network.schema.ResponseData.class)) {
            validateProductDetailResponseData(((future.feature.productdetail.network.schema.ResponseData) o));
            return;
        }
        if (aClass.equals(future.feature.productdetail.network.schema.Similar.class)) {
            validateSimilar(((future.feature.productdetail.network.schema.Similar) o));
            return;
        }
        if (aClass.equals(future.feature.productdetail.network.schema.MobileImagesItem.class)) {
            validateMobileImagesItem(((future.feature.productdetail.network.schema.MobileImagesItem) o));
            return;
        }
        if (aClass.equals(future.feature.quickbuy.network.schema.PreviousBoughtSchema.class)) {
            validatePreviousBoughtSchema(((future.feature.quickbuy.network.schema.PreviousBoughtSchema) o));
            return;
        }
        if (aClass.equals(future.feature.quickbuy.network.schema.PreviousBoughtSchema.PreBoughtData.class)) {
            validatePreBoughtData(((future.feature.quickbuy.network.schema
                    .PreviousBoughtSchema.PreBoughtData) o));
            return;
        }
        if (aClass.equals(future.feature.quickbuy.network.schema.PreviousBoughtSchema.PreBoughtItem.class)) {
            validatePreBoughtItem(((future.feature.quickbuy.network.schema
                    .PreviousBoughtSchema.PreBoughtItem) o));
            return;
        }
        if (aClass.equals(future.feature.product.network.model.DidYouMean.class)) {
            validateDidYouMean(((future.feature.product.network.model.DidYouMean) o));
            return;
        }
        if (aClass.equals(future.feature.product.network.model.FiltersItem.class)) {
            validateFiltersItem(((future.feature.product.network.model.FiltersItem) o));
            return;
        }
        if (aClass.equals(future.feature.product.network.model.ResultsItem.class)) {
            validateResultsItem(((future.feature.product.network.model.ResultsItem) o));
            return;
        }
        // The product model ProductsItem; its simples list must be non-null, unlike the
        // productdetail ProductsItem.
        if (aClass.equals(future.feature.product.network.model.ProductsItem.class)) {
            validateProductsItem(((future.feature.product.network.model.ProductsItem) o));
            return;
        }
        if (aClass.equals(future.feature.product.network.model.ProductList.class)) {
            validateProductList(((future.feature.product.network.model.ProductList) o));
            return;
        }
        if (aClass.equals(future.feature.product.network.schema.ProductListSchema.class)) {
            validateProductListSchema(((future.feature.product.network.schema.ProductListSchema) o));
            return;
        }
        // The product package's ProductListRequest, checked by validateProductListRequestSchema.
        if (aClass.equals(future.feature.product.network.schema.ProductListRequest.class)) {
            validateProductListRequestSchema(((future.feature.product.network.schema
                    .ProductListRequest) o));
            return;
        }
        if (aClass.equals(future.feature.product.network.schema.SimpleItemSchema.class)) {
            validateSimpleItemSchema(((future.feature.product.network.schema.SimpleItemSchema) o));
            return;
        }
        if (aClass.equals(future.feature.editprofile.network.schema.EditProfileSchema.class)) {
            validateEditProfileSchema(((future.feature.editprofile.network.schema.EditProfileSchema) o));
            return;
        }
        // Reached only when aClass is an instance type with no equals branch above. That happens
        // for a class registered without a branch, or for a subtype passed as aClass.
        throw new IllegalArgumentException(o.getClass().getCanonicalName() + " is not supported by validator " +
                getClass().getCanonicalName());
    }

    /**
     * Checks an order cancellation reason entry. Both values are passed a true nullable flag, so
     * with these two checks the error list stays empty and no InvalidModelException is raised. The
     * getters are still called, and an exception thrown by either one propagates unchanged.
     */
    private void validateOrderCancelationReasonItem(future.feature.accounts
                                                            .orderdetails.network.schema.OrderCancelationReasonItem o)
            throws InvalidModelException {

        // The context is obtained for this exact class on every call and shared by all checks
        // below; RAVE uses it when building each RaveError. Every private method in this class
        // follows the same setup.
        BaseValidator.ValidationContext ctx = getValidationContext(future.feature.accounts
                .orderdetails.network.schema
                .OrderCancelationReasonItem.class);
        // The item name must be set before each check, because an error is labelled with whatever
        // name is current. Dropping one of these calls would attribute the next error to the
        // previous getter.
        ctx.setValidatedItemName("getIdSalesOrderReason()");
        // Starts as null rather than an empty list. mergeErrors is handed this null first, and the
        // closing test handles both a still-null list and an empty one.
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getIdSalesOrderReason(),
                true, ctx));
        ctx.setValidatedItemName("getReasonText()");
        errors = mergeErrors(errors, checkNullable(
                o.getReasonText(),
                true, ctx));

        // Errors are collected across every checked value and thrown together, so one call reports
        // all missing values at once instead of stopping at the first.
        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks one order timeline entry. Sku, shipment type, date, time and status are required
     * (false flag), while count may be null. For example, an entry with a null date and a null
     * count yields exactly one error, labelled getDate().
     */
    private void validateOrderTimeline(future.feature.accounts.orderdetails.network.schema.OrderTimeline o)
            throws InvalidModelException {

        BaseValidator.ValidationContext ctx = getValidationContext(future.feature
                .accounts.orderdetails.network.schema.OrderTimeline.class);
        ctx.setValidatedItemName("getSku()");
        List<RaveError> errors = null;
        // A false nullable flag means a null sku is reported as an error for this entry.
        errors = mergeErrors(errors, checkNullable(
                o.getSku(),
                false, ctx));
        ctx.setValidatedItemName("getCount()");
        // Count is the only value in a timeline entry allowed to be null.
        errors = mergeErrors(errors, checkNullable(
                o.getCount(),
                true, ctx));
        ctx.setValidatedItemName("getShipmentType()");
        errors = mergeErrors(errors, checkNullable(
                o.getShipmentType(),
                false, ctx));
        ctx.setValidatedItemName("getDate()");
        errors = mergeErrors(errors, checkNullable(
                o.getDate(), false, ctx));
        ctx.setValidatedItemName("getTime()");
        errors = mergeErrors(errors, checkNullable(
                o.getTime(), false, ctx));
        ctx.setValidatedItemName("getStatus()");
        errors = mergeErrors(errors, checkNullable(
                o.getStatus(), false, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks an order cancel response. Response data and message both use a true flag, so this
     * method cannot reject the object; it only calls the two getters.
     */
    private void validateOrderCancelSchema(future.feature
            .accounts.orderdetails.network.schema.OrderCancelSchema o) throws InvalidModelException {

        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.accounts.orderdetails.network.schema.OrderCancelSchema.class);
        ctx.setValidatedItemName("getResponseData()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getResponseData(),
                true, ctx));
        ctx.setValidatedItemName("getResponseMessage()");
        errors = mergeErrors(errors, checkNullable(
                o.getResponseMessage(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the order detail wrapper, where code, message and data are all required. Only the
     * presence of the data object is checked. Its fields are checked by
     * validateOrderDetailResponseData when that class is validated itself, and this method does
     * not trigger that.
     */
    private void validateOrderDetailSchema(future.feature.accounts.orderdetails.network.schema
                                                   .OrderDetailSchema o) throws InvalidModelException {


        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.accounts.orderdetails.network.schema
                .OrderDetailSchema.class);
        ctx.setValidatedItemName("getResponseCode()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getResponseCode(),
                false, ctx));
        ctx.setValidatedItemName("getResponseMessage()");
        errors = mergeErrors(errors, checkNullable(
                o.getResponseMessage(),
                false, ctx));
        ctx.setValidatedItemName("getResponseData()");
        errors = mergeErrors(errors, checkNullable(
                o.getResponseData(),
                false, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the order detail payload, which has twenty checks. Order date is the only value that
     * must be non-null. The item list goes through a size check instead of a null check, so it is
     * the other value that can reject the object.
     */
    private void validateOrderDetailResponseData(future.feature.accounts
                                                         .orderdetails.network.schema
                                                         .OrderDetailSchema.ResponseData o)
            throws InvalidModelException {

        BaseValidator.ValidationContext ctx =
                getValidationContext(future.feature.accounts
                        .orderdetails.network.schema.OrderDetailSchema
                        .ResponseData.class);
        ctx.setValidatedItemName("getLoyaltyDiscountAmount()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getLoyaltyDiscountAmount(),
                true, ctx));
        ctx.setValidatedItemName("getCancelable()");
        errors = mergeErrors(errors, checkNullable(
                o.getCancelable(),
                true, ctx));
        ctx.setValidatedItemName("getTotalShipmentCharges()");
        errors = mergeErrors(errors, checkNullable(
                o.getTotalShipmentCharges(),
                true, ctx));
        ctx.setValidatedItemName("getOrderNumber()");
        errors = mergeErrors(errors, checkNullable(
                o.getOrderNumber(),
                true, ctx));
        ctx.setValidatedItemName("getOrderDate()");
        // The only required value in this payload. A response without an order date fails even
        // when every other value is present.
        errors = mergeErrors(errors, checkNullable(
                o.getOrderDate(),
                false, ctx));
        ctx.setValidatedItemName("getOrderStatus()");
        errors = mergeErrors(errors, checkNullable(
                o.getOrderStatus(),
                true, ctx));
        ctx.setValidatedItemName("getDeliveryStore()");
        errors = mergeErrors(errors, checkNullable(
                o.getDeliveryStore(),
                true, ctx));
        ctx.setValidatedItemName("getPaymentType()");
        errors = mergeErrors(errors, checkNullable(
                o.getPaymentType(),
                true, ctx));
        ctx.setValidatedItemName("getTotalItems()");
        errors = mergeErrors(errors, checkNullable(
                o.getTotalItems(),
                true, ctx));
        ctx.setValidatedItemName("getPackSize()");
        errors = mergeErrors(errors, checkNullable(
                o.getPackSize(),
                true, ctx));
        ctx.setValidatedItemName("getTotalAmount()");
        errors = mergeErrors(errors, checkNullable(
                o.getTotalAmount(),
                true, ctx));
        ctx.setValidatedItemName("getTotalDiscount()");
        errors = mergeErrors(errors, checkNullable(
                o.getTotalDiscount(),
                true, ctx));
        ctx.setValidatedItemName("getDiscount()");
        errors = mergeErrors(errors, checkNullable(
                o.getDiscount(),
                true, ctx));
        ctx.setValidatedItemName("getCustomerName()");
        errors = mergeErrors(errors, checkNullable(
                o.getCustomerName(),
                true, ctx));
        ctx.setValidatedItemName("getEmail()");
        errors = mergeErrors(errors, checkNullable(
                o.getEmail(),
                true, ctx));
        ctx.setValidatedItemName("getShippingAddress()");
        errors = mergeErrors(errors, checkNullable(
                o.getShippingAddress(),
                true, ctx));
        ctx.setValidatedItemName("getOrderAudit()");
        errors = mergeErrors(errors, checkNullable(
                o.getOrderAudit(),
                true, ctx));
        // The timeline list is only tested for null here, and null is allowed. Its entries are
        // checked by validateOrderTimeline only when that class is validated on its own.
        ctx.setValidatedItemName("getOrderTimeline()");
        errors = mergeErrors(errors, checkNullable(
                o.getOrderTimeline(),
                true, ctx));
        ctx.setValidatedItemName("getTotalItemsAmount()");
        errors = mergeErrors(errors, checkNullable(
                o.getTotalItemsAmount(),
                true, ctx));
        ctx.setValidatedItemName("getItems()");
        // isSizeOk arguments are: nullable true, minimum 1, maximum Long.MAX_VALUE, multiple 1. A
        // null list passes. An empty list fails because 0 is below 1. A list of 3 passes, since 3
        // lies within range and is a multiple of 1.
        errors = mergeErrors(errors, isSizeOk(
                o.getItems(),
                true, 1, Long.MAX_VALUE,
                1, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the cancellation-reason response. Data and message both allow null, so no content of
     * this object is rejected by these checks.
     */
    private void validateOrderCancelReasonSchema(future.feature.accounts
                                                         .orderdetails.network.schema
                                                         .OrderCancelReasonSchema o) throws InvalidModelException {

        BaseValidator.ValidationContext ctx
                = getValidationContext(future.feature.accounts.orderdetails.network.schema.OrderCancelReasonSchema.class);


        ctx.setValidatedItemName("getResponseData()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getResponseData(),
                true, ctx));
        ctx.setValidatedItemName("getResponseMessage()");
        errors = mergeErrors(errors, checkNullable(
                o.getResponseMessage(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the orderdetails ResponseData, whose single checked value, the message, may be null.
     * No value of this object is rejected here.
     */
    private void validateBecomeMemberResponseData(future.feature.accounts
                                                          .orderdetails.network.schema
                                                          .ResponseData o) throws InvalidModelException {
        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.accounts.orderdetails.network.schema.ResponseData.class);
        ctx.setValidatedItemName("getMessage()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getMessage(),
                true, ctx));
        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }


    /**
     * Checks the saved-address list response. Message and data both allow null, and the entries
     * inside the data are not inspected, so this method never adds an error.
     */
    private void validateAddressesList(future.feature.accounts.savedaddresslist.network.schema
                                               .AddressesList o) throws InvalidModelException {

        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.accounts.savedaddresslist.network.schema.AddressesList.class);
        ctx.setValidatedItemName("getResponseMessage()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getResponseMessage(),
                true, ctx));
        ctx.setValidatedItemName("getResponseData()");
        errors = mergeErrors(errors, checkNullable(
                o.getResponseData(),
                true, ctx));
        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Obtains the validation context for the delete-address request and performs no checks. It has
     * no error path and returns normally for any instance that reaches it.
     */
    private void validateDeleteAddressRequest(future.feature.accounts
                                                      .savedaddresslist.network.schema.DeleteAddressRequest o)
            throws InvalidModelException {

        getValidationContext(future.feature.accounts.savedaddresslist
                .network.schema.DeleteAddressRequest.class);
    }


    /**
     * Checks the order-list response. Its single check requires non-null response data; a present
     * but empty payload still passes, because checkNullable looks only at null.
     */
    private void validateOrdersSchema(future.feature.accounts.myorder.network.schema.OrdersSchema o)
            throws InvalidModelException {

        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.accounts.myorder.network.schema.OrdersSchema.class);
        ctx.setValidatedItemName("getResponseData()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getResponseData(),
                false, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the help-and-support wrapper. Data and message both allow null, so the wrapper is
     * accepted whatever it holds.
     */
    private void validateHelpAndSupportSchema(future.feature.accounts
                                                      .helpandsupport.network.schema.HelpAndSupportSchema o)
            throws InvalidModelException {

        BaseValidator.ValidationContext ctx =
                getValidationContext(future.feature.accounts.helpandsupport.network.schema.HelpAndSupportSchema.class);
        ctx.setValidatedItemName("getResponseData()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getResponseData(),
                true, ctx));
        ctx.setValidatedItemName("getResponseMessage()");
        errors = mergeErrors(errors, checkNullable(
                o.getResponseMessage(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Runs a single check on the object's own toString() result with a true flag. The string is
     * computed and then accepted whatever it is; no getter of this payload is checked.
     */
    private void validateHelpAndSupportResponseData(future.feature.accounts
                                                            .helpandsupport.network.schema.ResponseData o)
            throws InvalidModelException {

        BaseValidator.ValidationContext ctx =
                getValidationContext(future.feature.accounts.helpandsupport.network
                        .schema.ResponseData.class);
        ctx.setValidatedItemName("toString()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.toString(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the customer-care response. Response data is required, so a missing payload produces
     * one error labelled getResponseData().
     */
    private void validateCustomerCareDetails(future.feature.accounts.main.network
                                                     .schema.CustomerCareDetails o) throws InvalidModelException {

        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.accounts.main.network.schema.CustomerCareDetails.class);
        ctx.setValidatedItemName("getResponseData()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getResponseData(),
                false, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the profile response with one rule: response data must be non-null. For example, a
     * profile reply whose data is null raises an InvalidModelException carrying one error.
     */
    private void validateProfileSchema(future.feature.accounts.main.network.schema
                                               .ProfileSchema o) throws InvalidModelException {
        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.accounts.main.network.schema.ProfileSchema.class);
        ctx.setValidatedItemName("getResponseData()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getResponseData(),
                false, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }

    }

    /**
     * Checks the accounts greetings response. The greetings value is required, and it is the only
     * value checked.
     */
    private void validateCategoryListingGreetings(future.feature.accounts
                                                          .network.schema.GreetingsSchema o)
            throws InvalidModelException {

        BaseValidator.ValidationContext ctx
                = getValidationContext(future.feature.accounts.network.schema.GreetingsSchema.class);
        ctx.setValidatedItemName("getGreetings()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getGreetings(),
                false, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the categorylisting greetings response. Greetings is required, and so is the object's
     * own toString() result; both use a false flag.
     */
    private void validateCategorylistingGreetingsSchema(future.feature.categorylisting
                                                                .network.schema.GreetingsSchema o)
            throws InvalidModelException {

        BaseValidator.ValidationContext ctx =
                getValidationContext(future.feature.categorylisting.network
                        .schema.GreetingsSchema.class);
        ctx.setValidatedItemName("getGreetings()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getGreetings(),
                false, ctx));
        // The object's toString() is called and its result must be non-null, so an override that
        // returns null would be reported as an error labelled toString().
        ctx.setValidatedItemName("toString()");
        errors = mergeErrors(errors, checkNullable(
                o.toString(),
                false, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the terms-and-conditions response. Message and data both allow null, so this method
     * adds no errors; callers still have to handle a null getResponseData().
     */
    private void validateTermsAndConditionsSchema(future.feature.termsandconditions
                                                          .network.schema.TermsAndConditionsSchema o)
            throws InvalidModelException {

        BaseValidator.ValidationContext ctx =
                getValidationContext(future.feature.termsandconditions.network.schema.TermsAndConditionsSchema.class);
        ctx.setValidatedItemName("getResponseMessage()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getResponseMessage(),
                true, ctx));
        ctx.setValidatedItemName("getResponseData()");
        errors = mergeErrors(errors, checkNullable(
                o.getResponseData(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the category-name response. Message and data are both optional, so the object passes
     * whether or not the payload is present.
     */
    private void validateCategoryNameSchema(future.feature.home.network.schema.
                                                    CategoryNameSchema o) throws InvalidModelException {
        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.home.network.schema.CategoryNameSchema.class);
        ctx.setValidatedItemName("getResponseMessage()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getResponseMessage(),
                true, ctx));
        ctx.setValidatedItemName("getResponseData()");
        errors = mergeErrors(errors, checkNullable(
                o.getResponseData(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the force-upgrade wrapper. Code, message and data all use a true flag, so the wrapper
     * is accepted even when the data object is missing.
     */
    private void validateForceUpgradeSchema(future.feature.forceupgrade.schema
                                                    .ForceUpgradeSchema o) throws InvalidModelException {
        BaseValidator.ValidationContext ctx =
                getValidationContext(future.feature.forceupgrade.schema.ForceUpgradeSchema.class);
        ctx.setValidatedItemName("getResponseCode()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getResponseCode(),
                true, ctx));
        ctx.setValidatedItemName("getResponseMessage()");
        errors = mergeErrors(errors, checkNullable(
                o.getResponseMessage(),
                true, ctx));
        ctx.setValidatedItemName("getResponseData()");
        errors = mergeErrors(errors, checkNullable(
                o.getResponseData(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the force-upgrade payload. Version name, version code, severity and download URL are
     * all allowed to be null, so nothing in this payload is enforced here.
     */
    private void validateForceUpgradeResponseData(future.feature.forceupgrade.schema
                                                          .ForceUpgradeSchema.ResponseData o)
            throws InvalidModelException {

        BaseValidator.ValidationContext ctx =
                getValidationContext(future.feature.forceupgrade.schema.ForceUpgradeSchema.ResponseData.class);
        ctx.setValidatedItemName("getVersionName()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getVersionName(),
                true, ctx));
        ctx.setValidatedItemName("getVersionCode()");
        errors = mergeErrors(errors, checkNullable(
                o.getVersionCode(),
                true, ctx));
        ctx.setValidatedItemName("getVersionSeverity()");
        errors = mergeErrors(errors, checkNullable(
                o.getVersionSeverity(),
                true, ctx));
        ctx.setValidatedItemName("getAppDownloadUrl()");
        errors = mergeErrors(errors, checkNullable(
                o.getAppDownloadUrl(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks one order state. Date, state and title are optional, and the object's toString()
     * result is also checked with a true flag, so no error can arise from these four checks.
     */
    private void validateOrderStateSchema(future.feature.reschedule.network.schema.OrderStateSchema o)
            throws InvalidModelException {

        BaseValidator.ValidationContext ctx =
                getValidationContext(future.feature.reschedule.network.schema.OrderStateSchema.class);
        ctx.setValidatedItemName("getDate()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getDate(),
                true, ctx));
        ctx.setValidatedItemName("getState()");
        errors = mergeErrors(errors, checkNullable(
                o.getState(),
                true, ctx));
        ctx.setValidatedItemName("getTitle()");
        errors = mergeErrors(errors, checkNullable(
                o.getTitle(),
                true, ctx));
        ctx.setValidatedItemName("toString()");
        errors = mergeErrors(errors, checkNullable(
                o.toString(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks a scheduled order. All eleven getters and the toString() result are passed a true
     * flag. None of the twelve checks can add an error; the method only exercises the getters.
     */
    private void validateScheduledOrderSchema(future.feature
            .reschedule.network.schema.ScheduledOrderSchema o)
            throws InvalidModelException {

        BaseValidator.ValidationContext ctx =
                getValidationContext(future.feature.reschedule.network.schema.ScheduledOrderSchema.class);
        ctx.setValidatedItemName("getShippingId()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getShippingId(),
                true, ctx));
        ctx.setValidatedItemName("getOrderDate()");
        errors = mergeErrors(errors, checkNullable(
                o.getOrderDate(),
                true, ctx));
        ctx.setValidatedItemName("getOrderNr()");
        errors = mergeErrors(errors, checkNullable(
                o.getOrderNr(),
                true, ctx));
        ctx.setValidatedItemName("getTitle()");
        errors = mergeErrors(errors, checkNullable(
                o.getTitle(),
                true, ctx));
        ctx.setValidatedItemName("getShippingType()");
        errors = mergeErrors(errors, checkNullable(
                o.getShippingType(),
                true, ctx));
        ctx.setValidatedItemName("getDeliverySlot()");
        errors = mergeErrors(errors, checkNullable(
                o.getDeliverySlot(),
                true, ctx));
        ctx.setValidatedItemName("getCurrentState()");
        errors = mergeErrors(errors, checkNullable(
                o.getCurrentState(),
                true, ctx));
        ctx.setValidatedItemName("getShipmentType()");
        errors = mergeErrors(errors, checkNullable(
                o.getShipmentType(),
                true, ctx));
        ctx.setValidatedItemName("getShipmentId()");
        errors = mergeErrors(errors, checkNullable(
                o.getShipmentId(),
                true, ctx));
        ctx.setValidatedItemName("getStates()");
        // The states list is only tested for null, and null is allowed. Its OrderStateSchema
        // entries are checked only when that class is validated on its own.
        errors = mergeErrors(errors, checkNullable(
                o.getStates(),
                true, ctx));
        ctx.setValidatedItemName("getShipmentFormat()");
        errors = mergeErrors(errors, checkNullable(
                o.getShipmentFormat(),
                true, ctx));
        ctx.setValidatedItemName("toString()");
        errors = mergeErrors(errors, checkNullable(
                o.toString(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the scheduled-orders response. The order list, the message and the toString() result
     * are all optional, so the response passes whether or not orders are present.
     */
    private void validateScheduledOrdersResponseSchema(future.feature.reschedule
                                                               .network.schema.ScheduledOrdersResponseSchema o)
            throws InvalidModelException {

        BaseValidator.ValidationContext ctx =
                getValidationContext(future.feature.reschedule.network.schema
                        .ScheduledOrdersResponseSchema.class);
        ctx.setValidatedItemName("getOrders()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getOrders(),
                true, ctx));
        ctx.setValidatedItemName("getResponseMessage()");
        errors = mergeErrors(errors, checkNullable(
                o.getResponseMessage(),
                true, ctx));
        ctx.setValidatedItemName("toString()");
        errors = mergeErrors(errors, checkNullable(
                o.toString(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the scan cart-detail response. Code, message and data are all optional, so an empty
     * reply is accepted.
     */
    private void validateCartDetailScheme(future.feature.scan.network
                                                  .schema.CartDetailScheme o) throws InvalidModelException {

        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.scan.network.schema.CartDetailScheme.class);
        ctx.setValidatedItemName("getResponseCode()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getResponseCode(),
                true, ctx));
        ctx.setValidatedItemName("getResponseMessage()");
        errors = mergeErrors(errors, checkNullable(
                o.getResponseMessage(),
                true, ctx));
        ctx.setValidatedItemName("getResponseData()");
        errors = mergeErrors(errors, checkNullable(
                o.getResponseData(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the scan greetings response. Greetings is required, and it is the only value checked.
     */
    private void validateScanGreetings(future.feature.scan.network.schema.GreetingsSchema o)
            throws InvalidModelException {

        BaseValidator.ValidationContext ctx =
                getValidationContext(future.feature.scan.network.schema.GreetingsSchema.class);
        ctx.setValidatedItemName("getGreetings()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getGreetings(),
                false, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the add-to-cart response. Data and message are both optional, so this method never
     * adds an error.
     */
    private void validateAddToCartScheme(future.feature.scan.network.schema.AddToCartScheme o)
            throws InvalidModelException {

        BaseValidator.ValidationContext ctx =
                getValidationContext(future.feature.scan.network.schema.AddToCartScheme.class);
        ctx.setValidatedItemName("getResponseData()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getResponseData(),
                true, ctx));
        ctx.setValidatedItemName("getResponseMessage()");
        errors = mergeErrors(errors, checkNullable(
                o.getResponseMessage(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the scan configuration response. Both checked values allow null, so the method passes
     * for any instance.
     */
    private void validateScanConfigScheme(future.feature.scan.network
                                                  .schema.ScanConfigScheme o) throws InvalidModelException {
        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.scan.network.schema.ScanConfigScheme.class);
        ctx.setValidatedItemName("getResponseData()");
        List<RaveError> errors = null;

        errors = mergeErrors(errors, checkNullable(
                o.getResponseData(),
                true, ctx));
        ctx.setValidatedItemName("getResponseMessage()");
        errors = mergeErrors(errors, checkNullable(
                o.getResponseMessage(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }

    }

    /**
     * Checks the scan package's FuturePayScheme. Message and data are both optional here, unlike
     * the payments FuturePayScheme, where data is required.
     */
    private void validatePaymentsFuturePayScheme(future.feature.scan.network
                                                         .schema.FuturePayScheme o) throws InvalidModelException {

        BaseValidator.ValidationContext ctx =
                getValidationContext(future.feature.scan.network.schema.FuturePayScheme.class);
        ctx.setValidatedItemName("getResponseMessage()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getResponseMessage(),
                true, ctx));
        ctx.setValidatedItemName("getResponseData()");
        errors = mergeErrors(errors, checkNullable(
                o.getResponseData(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the modified-MRP response. Data and message both allow null, so no error is produced.
     */
    private void validateModifiedMrpScheme(future.feature.scan.network
                                                   .schema.ModifiedMrpScheme o) throws InvalidModelException {
        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.scan.network.schema.ModifiedMrpScheme.class);
        ctx.setValidatedItemName("getResponseData()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getResponseData(),
                true, ctx));
        ctx.setValidatedItemName("getResponseMessage()");
        errors = mergeErrors(errors, checkNullable(
                o.getResponseMessage(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the generate-OTP wrapper. Message and data both allow null, so the wrapper passes
     * even without its GenerateOtpResponse.
     */
    private void validateGenerateOtpSchema(future.feature.onboarding.mobileinput.network
                                                   .schema.GenerateOtpSchema o) throws InvalidModelException {

        BaseValidator.ValidationContext ctx =
                getValidationContext(future.feature.onboarding.mobileinput.network
                        .schema.GenerateOtpSchema.class);
        ctx.setValidatedItemName("getResponseMessage()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getResponseMessage(),
                true, ctx));
        ctx.setValidatedItemName("getResponseData()");
        errors = mergeErrors(errors, checkNullable(
                o.getResponseData(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the generate-OTP payload. Its request id is the only value checked, and it may be
     * null.
     */
    private void validateGenerateOtpResponse(future.feature.onboarding
                                                     .mobileinput.network.schema.GenerateOtpResponse o)
            throws InvalidModelException {

        BaseValidator.ValidationContext ctx =
                getValidationContext(future.feature.onboarding.mobileinput.network.schema.GenerateOtpResponse.class);
        ctx.setValidatedItemName("getRequestId()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getRequestId(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the serviceable-store response. Both checked values are optional, so the response
     * passes without data.
     */
    private void validateServiceableStoreSchema(future.feature.onboarding
                                                        .mobileinput.network.schema.ServiceableStoreSchema o)
            throws InvalidModelException {

        BaseValidator.ValidationContext ctx =
                getValidationContext(future.feature.onboarding.mobileinput.network.schema.ServiceableStoreSchema.class);

        ctx.setValidatedItemName("getResponseData()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getResponseData(),
                true, ctx));
        ctx.setValidatedItemName("getResponseMessage()");
        errors = mergeErrors(errors, checkNullable(
                o.getResponseMessage(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }

    }

    /**
     * Checks the master-page wrapper. Message and data are optional; the nested ResponseData and
     * its Images are checked only when validated as their own classes.
     */
    private void validateMasterPageSchema(future.feature.onboarding
                                                  .masterpage.network.schema.MasterPageSchema o)
            throws InvalidModelException {

        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.onboarding.masterpage.network.schema.MasterPageSchema.class);
        ctx.setValidatedItemName("getResponseMessage()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getResponseMessage(),
                true, ctx));
        ctx.setValidatedItemName("getResponseData()");
        errors = mergeErrors(errors, checkNullable(
                o.getResponseData(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }

    }

    /**
     * Checks the master-page payload. The images list may be null, and its entries are not
     * inspected here.
     */
    private void validateMasterPageResponseData(future.feature.onboarding
                                                        .masterpage.network.schema.MasterPageSchema
                                                        .ResponseData o) throws InvalidModelException {

        BaseValidator.ValidationContext ctx = getValidationContext(future.feature
                .onboarding.masterpage.network.schema.MasterPageSchema.ResponseData.class);
        ctx.setValidatedItemName("getImages()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getImages(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks one master-page image. Url, header and subheader are all optional, so an image with
     * none of them still passes.
     */
    private void validateMasterPageImages(future.feature.onboarding
                                                  .masterpage.network.schema.MasterPageSchema
                                                  .ResponseData.Images o) throws InvalidModelException {

        BaseValidator.ValidationContext ctx =
                getValidationContext(future.feature.onboarding.masterpage.network.schema
                .MasterPageSchema.ResponseData.Images.class);

        ctx.setValidatedItemName("getUrl()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getUrl(),
                true, ctx));
        ctx.setValidatedItemName("getHeader()");
        errors = mergeErrors(errors, checkNullable(
                o.getHeader(),
                true, ctx));
        ctx.setValidatedItemName("getSubheader()");
        errors = mergeErrors(errors, checkNullable(
                o.getSubheader(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the delivery-stores response. Message and data both use a true flag, so no error is
     * produced.
     */
    private void validateGetDeliveryStoresAtResponse(future.feature.onboarding
                                                             .otpverify.network.schema.GetDeliveryStoresAtResponse o)
            throws InvalidModelException {

        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.onboarding.otpverify
                .network.schema.GetDeliveryStoresAtResponse.class);

        ctx.setValidatedItemName("getResponseMessage()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getResponseMessage(),
                true, ctx));
        ctx.setValidatedItemName("getResponseData()");
        errors = mergeErrors(errors, checkNullable(
                o.getResponseData(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the preferred-store response. Both checked values are optional, so the object is
     * accepted without data.
     */
    private void validateGetPreferredStoreResponse(future.feature.onboarding
                                                           .otpverify.network.schema.GetPreferredStoreResponse o)
            throws InvalidModelException {

        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.onboarding.otpverify
                .network.schema.GetPreferredStoreResponse.class);

        ctx.setValidatedItemName("getResponseMessage()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getResponseMessage(),
                true, ctx));
        ctx.setValidatedItemName("getResponseData()");
        errors = mergeErrors(errors, checkNullable(
                o.getResponseData(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the OTP verification response. Message and data may both be null, so the method only
     * exercises the two getters.
     */
    private void validateOtpVerifyResponse(future.feature.onboarding
                                                   .otpverify.network.schema.OtpVerifyResponse o)
            throws InvalidModelException {

        BaseValidator.ValidationContext ctx = getValidationContext(future.feature
                .onboarding.otpverify.network.schema.OtpVerifyResponse.class);

        ctx.setValidatedItemName("getResponseMessage()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getResponseMessage(),
                true, ctx));
        ctx.setValidatedItemName("getResponseData()");
        errors = mergeErrors(errors, checkNullable(
                o.getResponseData(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks a plain POST response by its message alone, which may be null; nothing here can
     * reject the object.
     */
    private void validateSimplePostApiResponse(future.feature.onboarding
                                                       .otpverify.network.schema.SimplePostApiResponse o)
            throws InvalidModelException {

        BaseValidator.ValidationContext ctx =
                getValidationContext(future.feature.onboarding.otpverify
                        .network.schema.SimplePostApiResponse.class);

        ctx.setValidatedItemName("getResponseMessage()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getResponseMessage(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the default saved-address response. Message and data both allow null, so the response
     * passes whether or not an address is present.
     */
    private void validateUserDefaultSavedAddress(future.feature.onboarding
                                                         .otpverify.network.schema.UserDefaultSavedAddress o)
            throws InvalidModelException {

        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.onboarding.otpverify
                .network.schema.UserDefaultSavedAddress.class);
        ctx.setValidatedItemName("getResponseMessage()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getResponseMessage(),
                true, ctx));

        ctx.setValidatedItemName("getResponseData()");
        errors = mergeErrors(errors, checkNullable(
                o.getResponseData(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the become-member wrapper. Message and data are optional, and the nested ResponseData
     * has its own method.
     */
    private void validateBecomeMemberSchema(future.feature.becomemember.network
                                                    .schema.BecomeMemberSchema o) throws InvalidModelException {

        BaseValidator.ValidationContext ctx =
                getValidationContext(future.feature.becomemember.network.schema.BecomeMemberSchema.class);
        ctx.setValidatedItemName("getResponseMessage()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getResponseMessage(),
                true, ctx));
        ctx.setValidatedItemName("getResponseData()");
        errors = mergeErrors(errors, checkNullable(
                o.getResponseData(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the become-member payload. Container id, title and container data are all allowed to
     * be null.
     */
    private void validateBecomeMemberSchemaResponseData(future.feature.becomemember
                                                                .network.schema.BecomeMemberSchema.ResponseData o)
            throws InvalidModelException {

        BaseValidator.ValidationContext ctx = getValidationContext(future.feature
                .becomemember.network.schema.BecomeMemberSchema.ResponseData.class);
        ctx.setValidatedItemName("getContainerId()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getContainerId(),
                true, ctx));
        ctx.setValidatedItemName("getTitle()");
        errors = mergeErrors(errors, checkNullable(
                o.getTitle(),
                true, ctx));
        ctx.setValidatedItemName("getContainerData()");
        errors = mergeErrors(errors, checkNullable(
                o.getContainerData(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks one become-member container. Image URL and title are both optional, so an empty
     * container passes.
     */
    private void validateBecomeMemberContainerData(future.feature.becomemember
                                                           .network.schema.BecomeMemberSchema.ResponseData.
                                                           ContainerData o) throws InvalidModelException {

        BaseValidator.ValidationContext ctx = getValidationContext(future.feature
                .becomemember.network.schema.BecomeMemberSchema.ResponseData.ContainerData.class);
        ctx.setValidatedItemName("getImageUrl()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getImageUrl(),
                true, ctx));
        ctx.setValidatedItemName("getTitle()");
        errors = mergeErrors(errors, checkNullable(
                o.getTitle(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the loyalty SKU price wrapper. The message may be null but the data may not; for
     * example, a reply carrying only a message yields one error, labelled getResponseData().
     */
    private void validateLoyaltySkuPriceSchema(future.feature.becomemember
                                                       .network.schema.LoyaltySkuPriceSchema o)
            throws InvalidModelException {

        BaseValidator.ValidationContext ctx =
                getValidationContext(future.feature.becomemember.network.schema.LoyaltySkuPriceSchema.class);

        ctx.setValidatedItemName("getResponseMessage()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getResponseMessage(),
                true, ctx));

        ctx.setValidatedItemName("getResponseData()");
        // The false flag makes the price payload mandatory, unlike the message checked just above.
        errors = mergeErrors(errors, checkNullable(
                o.getResponseData(),
                false, ctx));


        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the loyalty SKU price payload, where all four values are required. If two are null,
     * the thrown exception carries two errors, each labelled with its own getter name.
     */
    private void validateLoyaltySkuPriceResponseData(future.feature.becomemember
                                                             .network.schema.LoyaltySkuPriceSchema.ResponseData o)
            throws InvalidModelException {

        BaseValidator.ValidationContext ctx =
                getValidationContext(future.feature.becomemember.network.schema
                        .LoyaltySkuPriceSchema.ResponseData.class);

        ctx.setValidatedItemName("getNewmembership()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getNewmembership(),
                false, ctx));
        ctx.setValidatedItemName("getRenewmembership()");
        errors = mergeErrors(errors, checkNullable(
                o.getRenewmembership(),
                false, ctx));
        ctx.setValidatedItemName("getNewmembershipPrice()");
        errors = mergeErrors(errors, checkNullable(
                o.getNewmembershipPrice(),
                false, ctx));
        ctx.setValidatedItemName("getRenewmembershipPrice()");
        errors = mergeErrors(errors, checkNullable(
                o.getRenewmembershipPrice(),
                false, ctx));


        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the extended-catalog wrapper. Code, message and data are all required; a missing data
     * object is reported even when code and message are present.
     */
    private void validateCatalogSchema(future.feature.extendedcatalog
                                               .network.schema.CatalogSchema o) throws InvalidModelException {

        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.extendedcatalog.network.schema.CatalogSchema.class);
        ctx.setValidatedItemName("getResponseCode()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getResponseCode(),
                false, ctx));
        ctx.setValidatedItemName("getResponseMessage()");
        errors = mergeErrors(errors, checkNullable(
                o.getResponseMessage(),
                false, ctx));
        ctx.setValidatedItemName("getResponseData()");
        errors = mergeErrors(errors, checkNullable(
                o.getResponseData(),
                false, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the catalog payload. Container data must be non-null, though an empty value still
     * passes because only null is tested.
     */
    private void validateCatalogResponseData(future.feature.extendedcatalog
                                                     .network.schema.CatalogSchema.ResponseData o)
            throws InvalidModelException {

        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.extendedcatalog.network.schema
                .CatalogSchema.ResponseData.class);
        ctx.setValidatedItemName("getContainerData()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getContainerData(),
                false, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks one catalog container. Title, description and image URL are all required, so a
     * container missing its image yields one error, labelled getImageUrl().
     */
    private void validateCatalogContainerData(future.feature.extendedcatalog
                                                      .network.schema.CatalogSchema.ContainerData o)
            throws InvalidModelException {

        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.extendedcatalog.network.schema.CatalogSchema
                .ContainerData.class);
        ctx.setValidatedItemName("getTitle()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getTitle(),
                false, ctx));
        ctx.setValidatedItemName("getDescription()");
        errors = mergeErrors(errors, checkNullable(
                o.getDescription(),
                false, ctx));
        ctx.setValidatedItemName("getImageUrl()");
        errors = mergeErrors(errors, checkNullable(
                o.getImageUrl(),
                false, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the category tree response. Code, message and data are all optional.
     */
    private void validateCategoryTreeSchema(future.feature.category.network
                                                    .schema.CategoryTreeSchema o) throws InvalidModelException {

        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.category.network.schema.CategoryTreeSchema.class);
        ctx.setValidatedItemName("getResponseCode()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getResponseCode(),
                true, ctx));
        ctx.setValidatedItemName("getResponseMessage()");
        errors = mergeErrors(errors, checkNullable(
                o.getResponseMessage(),
                true, ctx));
        ctx.setValidatedItemName("getResponseData()");
        errors = mergeErrors(errors, checkNullable(
                o.getResponseData(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the brand response. All three values allow null, so the object always passes these
     * checks.
     */
    private void validateBrandSchema(future.feature.category.network
                                             .schema.BrandSchema o) throws InvalidModelException {

        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.category.network.schema.BrandSchema.class);
        ctx.setValidatedItemName("getResponseCode()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getResponseCode(),
                true, ctx));
        ctx.setValidatedItemName("getResponseMessage()");
        errors = mergeErrors(errors, checkNullable(
                o.getResponseMessage(),
                true, ctx));
        ctx.setValidatedItemName("getResponseData()");
        errors = mergeErrors(errors, checkNullable(
                o.getResponseData(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the category image wrapper. Code and message may be null but data may not, so a reply
     * without a payload fails with one error.
     */
    private void validateCategoryImageSchema(future.feature.category.network
                                                     .schema.CategoryImageSchema o) throws InvalidModelException {

        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.category.network.schema.CategoryImageSchema.class);
        ctx.setValidatedItemName("getResponseCode()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getResponseCode(),
                true, ctx));
        ctx.setValidatedItemName("getResponseMessage()");
        errors = mergeErrors(errors, checkNullable(
                o.getResponseMessage(),
                true, ctx));
        ctx.setValidatedItemName("getResponseData()");
        // The false flag makes this the only value in the wrapper that can reject it.
        errors = mergeErrors(errors, checkNullable(
                o.getResponseData(),
                false, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the category image payload. Its navcategories value must be non-null; its ImageUrl
     * entries are checked only through their own class.
     */
    private void validateCategoryImageResponseData(future.feature.category
                                                           .network.schema.CategoryImageSchema.ResponseData o)
            throws InvalidModelException {

        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.category.network.schema
                .CategoryImageSchema.ResponseData.class);
        ctx.setValidatedItemName("getNavcategories()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getNavcategories(),
                false, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks one category image URL entry. Category id, category name and URL are all required; an
     * entry with a null URL is reported under getUrl().
     */
    private void validateCategoryImageUrl(future.feature.category
                                                  .network.schema.CategoryImageSchema.ImageUrl o)
            throws InvalidModelException {

        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.category.network.schema.CategoryImageSchema
                .ImageUrl.class);
        ctx.setValidatedItemName("getCategoryId()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getCategoryId(),
                false, ctx));
        ctx.setValidatedItemName("getCategoryName()");
        errors = mergeErrors(errors, checkNullable(
                o.getCategoryName(),
                false, ctx));
        ctx.setValidatedItemName("getUrl()");
        errors = mergeErrors(errors, checkNullable(
                o.getUrl(),
                false, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the category package's product-list request. Page size, page number, search term,
     * store code and filters may all be null, so no request is rejected here.
     */
    private void validateProductListRequest(future.feature.category
                                                    .network.schema.ProductListRequest o)
            throws InvalidModelException {

        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.category.network.schema.ProductListRequest.class);
        ctx.setValidatedItemName("getPerPage()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getPerPage(),
                true, ctx));
        ctx.setValidatedItemName("getPageNo()");
        errors = mergeErrors(errors, checkNullable(
                o.getPageNo(),
                true, ctx));
        ctx.setValidatedItemName("getSearchTerm()");
        errors = mergeErrors(errors, checkNullable(
                o.getSearchTerm(),
                true, ctx));
        ctx.setValidatedItemName("getStoreCode()");
        errors = mergeErrors(errors, checkNullable(
                o.getStoreCode(),
                true, ctx));
        ctx.setValidatedItemName("getFilters()");
        errors = mergeErrors(errors, checkNullable(
                o.getFilters(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the search result response. Code, message and data are all optional.
     */
    private void validateSearchResultSchema(future.feature.search
                                                    .network.schema.SearchResultSchema o) throws InvalidModelException {

        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.search.network.schema.SearchResultSchema.class);
        ctx.setValidatedItemName("getResponseCode()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getResponseCode(),
                true, ctx));
        ctx.setValidatedItemName("getResponseMessage()");
        errors = mergeErrors(errors, checkNullable(
                o.getResponseMessage(),
                true, ctx));
        ctx.setValidatedItemName("getResponseData()");
        errors = mergeErrors(errors, checkNullable(
                o.getResponseData(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the place-order request body. Platform, payment gateway, payment method,
     * self-checkout, customer id and employee id all allow null, so this method adds no errors.
     */
    private void validateRequestBodyPlaceOrder(future.feature.payments
                                                       .network.RequestBodyPlaceOrder o) throws InvalidModelException {

        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.payments.network.RequestBodyPlaceOrder.class);
        ctx.setValidatedItemName("getPlatform()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getPlatform(),
                true, ctx));
        ctx.setValidatedItemName("getPaymentGateway()");
        errors = mergeErrors(errors, checkNullable(
                o.getPaymentGateway(),
                true, ctx));
        ctx.setValidatedItemName("getPaymentMethod()");
        errors = mergeErrors(errors, checkNullable(
                o.getPaymentMethod(),
                true, ctx));
        ctx.setValidatedItemName("getSelfCheckout()");
        errors = mergeErrors(errors, checkNullable(
                o.getSelfCheckout(),
                true, ctx));
        ctx.setValidatedItemName("getCustomerId()");
        errors = mergeErrors(errors, checkNullable(
                o.getCustomerId(),
                true, ctx));
        ctx.setValidatedItemName("getEmployeeId()");
        errors = mergeErrors(errors, checkNullable(
                o.getEmployeeId(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the PayU hashes request body. Store type, var1 and commands may all be null.
     */
    private void validateRequestBodyPayuHashes(future.feature.payments
                                                       .network.RequestBodyPayuHashes o)
            throws InvalidModelException {

        BaseValidator.ValidationContext ctx =
                getValidationContext(future.feature.payments.network.RequestBodyPayuHashes.class);
        ctx.setValidatedItemName("getStoreType()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getStoreType(),
                true, ctx));
        ctx.setValidatedItemName("getVar1()");
        errors = mergeErrors(errors, checkNullable(
                o.getVar1(),
                true, ctx));
        ctx.setValidatedItemName("getCommands()");
        errors = mergeErrors(errors, checkNullable(
                o.getCommands(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the wallet top-up body. All ten values use a true flag, so a body with every value
     * null is still accepted by these checks.
     */
    private void validateWalletTopUp(future.feature.payments.network
                                             .WalletTopUp o) throws InvalidModelException {

        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.payments.network.WalletTopUp.class);
        ctx.setValidatedItemName("getStoreCode()");
        List<RaveError> errors = null;

        errors = mergeErrors(errors, checkNullable(
                o.getStoreCode(),
                true, ctx));
        ctx.setValidatedItemName("getTransId()");
        errors = mergeErrors(errors, checkNullable(
                o.getTransId(),
                true, ctx));
        ctx.setValidatedItemName("getMobile()");
        errors = mergeErrors(errors, checkNullable(
                o.getMobile(),
                true, ctx));
        ctx.setValidatedItemName("getAmount()");
        errors = mergeErrors(errors, checkNullable(
                o.getAmount(),
                true, ctx));
        ctx.setValidatedItemName("getCustomerId()");
        errors = mergeErrors(errors, checkNullable(
                o.getCustomerId(),
                true, ctx));
        ctx.setValidatedItemName("getPaymentMethod()");
        errors = mergeErrors(errors, checkNullable(
                o.getPaymentMethod(),
                true, ctx));
        ctx.setValidatedItemName("getPaymentGateway()");
        errors = mergeErrors(errors, checkNullable(
                o.getPaymentGateway(),
                true, ctx));
        ctx.setValidatedItemName("getPaymentRespMsg()");
        errors = mergeErrors(errors, checkNullable(
                o.getPaymentRespMsg(),
                true, ctx));
        ctx.setValidatedItemName("getPaymentStatus()");
        errors = mergeErrors(errors, checkNullable(
                o.getPaymentStatus(),
                true, ctx));
        ctx.setValidatedItemName("getPaymentRefNo()");
        errors = mergeErrors(errors, checkNullable(
                o.getPaymentRefNo(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the place-order response. Message and data are both optional.
     */
    private void validatePlaceOrderSchema(future.feature.payments
                                                  .network.schema.PlaceOrderSchema o) throws InvalidModelException {

        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.payments.network.schema.PlaceOrderSchema.class);
        ctx.setValidatedItemName("getResponseMessage()");
        List<RaveError> errors = null;

        errors = mergeErrors(errors, checkNullable(
                o.getResponseMessage(),
                true, ctx));
        ctx.setValidatedItemName("getResponseData()");
        errors = mergeErrors(errors, checkNullable(
                o.getResponseData(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the PayU one-tap wrapper. Code, message and data are all required, so a reply missing
     * any of them fails.
     */
    private void validatePayuOneTapSchema(future.feature.payments
                                                  .network.schema.PayuOneTapSchema o) throws InvalidModelException {

        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.payments.network.schema.PayuOneTapSchema.class);
        ctx.setValidatedItemName("getResponseCode()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getResponseCode(),
                false, ctx));
        ctx.setValidatedItemName("getResponseMessage()");
        errors = mergeErrors(errors, checkNullable(
                o.getResponseMessage(),
                false, ctx));
        ctx.setValidatedItemName("getResponseData()");
        errors = mergeErrors(errors, checkNullable(
                o.getResponseData(),
                false, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the one-tap payload. The credentials value is required, and it is the only value
     * checked.
     */
    private void validatePayuOneTapResponseDataBean(future.feature.payments
                                                            .network.schema.PayuOneTapSchema.ResponseDataBean o)
            throws InvalidModelException {

        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.payments.network.schema.PayuOneTapSchema
                .ResponseDataBean.class);
        ctx.setValidatedItemName("getOneTapCredentials()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getOneTapCredentials(),
                false, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the payment-methods response. Message and data both allow null.
     */
    private void validatePaymentMethodsSchema(future.feature.payments
                                                      .network.schema.PaymentMethodsSchema o) throws InvalidModelException {

        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.payments.network.schema.PaymentMethodsSchema.class);
        ctx.setValidatedItemName("getResponseMessage()");
        List<RaveError> errors = null;

        errors = mergeErrors(errors, checkNullable(
                o.getResponseMessage(),
                true, ctx));
        ctx.setValidatedItemName("getResponseData()");
        errors = mergeErrors(errors, checkNullable(
                o.getResponseData(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the merchant key response. Both checked values are optional, so no error is produced.
     */
    private void validateMerchantKeySchema(future.feature.payments
                                                   .network.schema.MerchantKeySchema o) throws InvalidModelException {

        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.payments.network.schema.MerchantKeySchema.class);
        ctx.setValidatedItemName("getResponseMessage()");
        List<RaveError> errors = null;

        errors = mergeErrors(errors, checkNullable(
                o.getResponseMessage(),
                true, ctx));
        ctx.setValidatedItemName("getResponseData()");
        errors = mergeErrors(errors, checkNullable(
                o.getResponseData(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the wallet transaction id response. Message and data may both be null.
     */
    private void validateWalletTransIdSchema(future.feature.payments
                                                     .network.schema.WalletTransIdSchema o)
            throws InvalidModelException {

        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.payments.network.schema.WalletTransIdSchema.class);

        ctx.setValidatedItemName("getResponseMessage()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getResponseMessage(),
                true, ctx));
        ctx.setValidatedItemName("getResponseData()");
        errors = mergeErrors(errors, checkNullable(
                o.getResponseData(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the payment hash response. Both values use a true flag, so this method cannot reject
     * the object.
     */
    private void validatePaymentHashSchema(future.feature.payments
                                                   .network.schema.PaymentHashSchema o) throws InvalidModelException {

        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.payments.network.schema.PaymentHashSchema.class);

        ctx.setValidatedItemName("getResponseMessage()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getResponseMessage(),
                true, ctx));
        ctx.setValidatedItemName("getResponseData()");
        errors = mergeErrors(errors, checkNullable(
                o.getResponseData(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the payments FuturePayScheme. The message may be null but the data may not, so a
     * reply without its ResponseDataBean fails with one error.
     */
    private void validateFuturePayScheme(future.feature.payments
                                                 .network.schema.FuturePayScheme o) throws InvalidModelException {

        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.payments.network.schema.FuturePayScheme.class);
        ctx.setValidatedItemName("getResponseMessage()");

        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getResponseMessage(),
                true, ctx));
        ctx.setValidatedItemName("getResponseData()");
        errors = mergeErrors(errors, checkNullable(
                o.getResponseData(),
                false, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the FuturePay payload, where all eleven values are required. Because errors are
     * merged instead of thrown early, a bean missing three of them yields one exception carrying
     * three errors.
     */
    private void validatePaymentsFuturePayResponseBean(future.feature.payments
                                                               .network.schema.FuturePayScheme.ResponseDataBean o)
            throws InvalidModelException {

        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.payments.network.schema
                .FuturePayScheme.ResponseDataBean.class);
        ctx.setValidatedItemName("getResponseCode()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getResponseCode(),
                false, ctx));
        ctx.setValidatedItemName("getResponseMessage()");
        errors = mergeErrors(errors, checkNullable(
                o.getResponseMessage(),
                false, ctx));
        ctx.setValidatedItemName("getTransRefNo()");
        errors = mergeErrors(errors, checkNullable(
                o.getTransRefNo(),
                false, ctx));
        ctx.setValidatedItemName("getFirstName()");
        errors = mergeErrors(errors, checkNullable(
                o.getFirstName(),
                false, ctx));
        ctx.setValidatedItemName("getLastName()");
        errors = mergeErrors(errors, checkNullable(
                o.getLastName(),
                false, ctx));
        ctx.setValidatedItemName("getEmail()");
        errors = mergeErrors(errors, checkNullable(
                o.getEmail(),
                false, ctx));
        ctx.setValidatedItemName("getDob()");
        errors = mergeErrors(errors, checkNullable(
                o.getDob(),
                false, ctx));
        ctx.setValidatedItemName("getAvailableBalance()");
        errors = mergeErrors(errors, checkNullable(
                o.getAvailableBalance(),
                false, ctx));
        ctx.setValidatedItemName("getTopUpBalance()");
        errors = mergeErrors(errors, checkNullable(
                o.getTopUpBalance(),
                false, ctx));
        ctx.setValidatedItemName("getLinkedwallet()");
        errors = mergeErrors(errors, checkNullable(
                o.getLinkedwallet(),
                false, ctx));
        ctx.setValidatedItemName("getTransId()");
        errors = mergeErrors(errors, checkNullable(
                o.getTransId(),
                false, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the PayU hashes response. Message and data are both optional.
     */
    private void validatePayuHashesSchema(future.feature.payments
                                                  .network.schema.PayuHashesSchema o) throws InvalidModelException {

        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.payments.network.schema.PayuHashesSchema.class);
        ctx.setValidatedItemName("getResponseMessage()");
        List<RaveError> errors = null;

        errors = mergeErrors(errors, checkNullable(
                o.getResponseMessage(),
                true, ctx));
        ctx.setValidatedItemName("getResponseData()");
        errors = mergeErrors(errors, checkNullable(
                o.getResponseData(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks a product detail. Every value allows null except the simples list, which goes through
     * isSizeOk, so that list is the only value here that can reject the object.
     */
    private void validateProductDetail(future.feature.productdetail
                                               .network.model.ProductDetail o) throws InvalidModelException {
        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.productdetail.network.model.ProductDetail.class);
        ctx.setValidatedItemName("getGroupedColorProducts()");
        List<RaveError> errors = null;

        errors = mergeErrors(errors, checkNullable(
                o.getGroupedColorProducts(),
                true, ctx));
        ctx.setValidatedItemName("getImageOrientation()");
        errors = mergeErrors(errors, checkNullable(
                o.getImageOrientation(),
                true, ctx));
        ctx.setValidatedItemName("getImages()");
        errors = mergeErrors(errors, checkNullable(
                o.getImages(),
                true, ctx));
        ctx.setValidatedItemName("getColor()");
        errors = mergeErrors(errors, checkNullable(
                o.getColor(),
                true, ctx));
        ctx.setValidatedItemName("getDeliveryDescription()");
        errors = mergeErrors(errors, checkNullable(
                o.getDeliveryDescription(),
                true, ctx));
        ctx.setValidatedItemName("getDeliveryType()");
        errors = mergeErrors(errors, checkNullable(
                o.getDeliveryType(),
                true, ctx));
        ctx.setValidatedItemName("getDescription()");
        errors = mergeErrors(errors, checkNullable(
                o.getDescription(),
                true, ctx));
        ctx.setValidatedItemName("getSimples()");
        // isSizeOk arguments are: nullable false, minimum 1, maximum Long.MAX_VALUE, multiple 1. A
        // null list fails, an empty list fails because 0 is below 1, and a list of 2 passes.
        errors = mergeErrors(errors, isSizeOk(
                o.getSimples(),
                false, 1, Long.MAX_VALUE, 1,
                ctx));

        ctx.setValidatedItemName("getColorNameBrand()");
        errors = mergeErrors(errors, checkNullable(
                o.getColorNameBrand(),
                true, ctx));
        ctx.setValidatedItemName("getMobileImages()");
        errors = mergeErrors(errors, checkNullable(
                o.getMobileImages(),
                true, ctx));
        ctx.setValidatedItemName("getName()");
        errors = mergeErrors(errors, checkNullable(
                o.getName(),
                true, ctx));
        ctx.setValidatedItemName("getCategories()");
        errors = mergeErrors(errors, checkNullable(
                o.getCategories(),
                true, ctx));
        ctx.setValidatedItemName("getSku()");
        errors = mergeErrors(errors, checkNullable(
                o.getSku(),
                true, ctx));
        ctx.setValidatedItemName("getBrand()");
        errors = mergeErrors(errors, checkNullable(
                o.getBrand(),
                true, ctx));
        ctx.setValidatedItemName("getAttributes()");
        errors = mergeErrors(errors, checkNullable(
                o.getAttributes(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks one product image. Its URL is the only value checked, and it may be null.
     */
    private void validateImagesItem(future.feature.productdetail
                                            .network.schema.ImagesItem o) throws InvalidModelException {

        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.productdetail.network.schema.ImagesItem.class);
        ctx.setValidatedItemName("getUrl()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getUrl(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the "interested" block. The no-data value and the product list are both optional.
     */
    private void validateInterested(future.feature.productdetail
                                            .network.schema.Interested o) throws InvalidModelException {
        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.productdetail.network.schema.Interested.class);
        ctx.setValidatedItemName("getNoData()");
        List<RaveError> errors = null;

        errors = mergeErrors(errors, checkNullable(
                o.getNoData(),
                true, ctx));
        ctx.setValidatedItemName("getProducts()");
        errors = mergeErrors(errors, checkNullable(
                o.getProducts(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }


    /**
     * Checks the product detail wrapper. The message may be null but the data may not.
     */
    private void validateProductDetailSchema(future.feature.productdetail
                                                     .network.schema.ProductDetailSchema o) throws InvalidModelException {
        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.productdetail.network.schema.ProductDetailSchema.class);
        ctx.setValidatedItemName("getResponseMessage()");
        List<RaveError> errors = null;

        errors = mergeErrors(errors, checkNullable(
                o.getResponseMessage(),
                true, ctx));
        ctx.setValidatedItemName("getResponseData()");
        errors = mergeErrors(errors, checkNullable(
                o.getResponseData(),
                false, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the productdetail schema ProductsItem, whose fifteen values are all optional. Unlike
     * ProductDetail, simples here is only null-checked with a true flag, so a missing or empty
     * simples list passes.
     */
    private void validateModelProductsItem(future.feature.productdetail
                                                   .network.schema.ProductsItem o) throws InvalidModelException {
        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.productdetail.network.schema.ProductsItem.class);
        ctx.setValidatedItemName("getGroupedColorProducts()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getGroupedColorProducts(),
                true, ctx));
        ctx.setValidatedItemName("getImageOrientation()");
        errors = mergeErrors(errors, checkNullable(
                o.getImageOrientation(),
                true, ctx));
        ctx.setValidatedItemName("getImages()");
        errors = mergeErrors(errors, checkNullable(
                o.getImages(),
                true, ctx));
        ctx.setValidatedItemName("getColor()");
        errors = mergeErrors(errors, checkNullable(
                o.getColor(),
                true, ctx));
        ctx.setValidatedItemName("getDeliveryDescription()");
        errors = mergeErrors(errors, checkNullable(
                o.getDeliveryDescription(),
                true, ctx));
        ctx.setValidatedItemName("getDeliveryType()");
        errors = mergeErrors(errors, checkNullable(
                o.getDeliveryType(),
                true, ctx));
        ctx.setValidatedItemName("getDescription()");
        errors = mergeErrors(errors, checkNullable(
                o.getDescription(),
                true, ctx));
        ctx.setValidatedItemName("getSimples()");
        // A true flag on a plain null check, so neither a null nor an empty simples list is
        // reported for this class.
        errors = mergeErrors(errors, checkNullable(
                o.getSimples(),
                true, ctx));
        ctx.setValidatedItemName("getColorNameBrand()");
        errors = mergeErrors(errors, checkNullable(
                o.getColorNameBrand(),
                true, ctx));
        ctx.setValidatedItemName("getName()");
        errors = mergeErrors(errors, checkNullable(
                o.getName(),
                true, ctx));
        ctx.setValidatedItemName("getCategories()");
        errors = mergeErrors(errors, checkNullable(
                o.getCategories(),
                true, ctx));
        ctx.setValidatedItemName("getSku()");
        errors = mergeErrors(errors, checkNullable(
                o.getSku(),
                true, ctx));
        ctx.setValidatedItemName("getBrand()");
        errors = mergeErrors(errors, checkNullable(
                o.getBrand(),
                true, ctx));
        ctx.setValidatedItemName("getMobileImages()");
        errors = mergeErrors(errors, checkNullable(
                o.getMobileImages(),
                true, ctx));
        ctx.setValidatedItemName("getAttributes()");
        errors = mergeErrors(errors, checkNullable(
                o.getAttributes(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks a product detail data item. The similar and interested blocks may both be null; their
     * contents are checked only through their own classes.
     */
    private void validateDataItem(future.feature.productdetail
                                          .network.schema.DataItem o) throws InvalidModelException {

        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.productdetail.network.schema.DataItem.class);
        ctx.setValidatedItemName("getSimilar()");
        List<RaveError> errors = null;
        errors = mergeErrors(errors, checkNullable(
                o.getSimilar(),
                true, ctx));
        ctx.setValidatedItemName("getInterested()");
        errors = mergeErrors(errors, checkNullable(
                o.getInterested(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks one product variant. All thirteen values, prices included, use a true flag, so no
     * variant is rejected by these checks.
     */
    private void validateSimplesItem(future.feature.productdetail
                                             .network.schema.SimplesItem o) throws InvalidModelException {
        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.productdetail.network.schema.SimplesItem.class);
        ctx.setValidatedItemName("getPackSize()");
        List<RaveError> errors = null;

        errors = mergeErrors(errors, checkNullable(
                o.getPackSize(),
                true, ctx));
        ctx.setValidatedItemName("getPromotions()");
        errors = mergeErrors(errors, checkNullable(
                o.getPromotions(),
                true, ctx));
        ctx.setValidatedItemName("getImages()");
        errors = mergeErrors(errors, checkNullable(
                o.getImages(),
                true, ctx));
        ctx.setValidatedItemName("getEan()");
        errors = mergeErrors(errors, checkNullable(
                o.getEan(),
                true, ctx));
        ctx.setValidatedItemName("getMemberPrice()");
        errors = mergeErrors(errors, checkNullable(
                o.getMemberPrice(),
                true, ctx));

        ctx.setValidatedItemName("getNearestPrice()");
        errors = mergeErrors(errors, checkNullable(
                o.getNearestPrice(),
                true, ctx));
        ctx.setValidatedItemName("getMobileImages()");
        errors = mergeErrors(errors, checkNullable(
                o.getMobileImages(),
                true, ctx));
        ctx.setValidatedItemName("getPrice()");
        errors = mergeErrors(errors, checkNullable(
                o.getPrice(),
                true, ctx));
        ctx.setValidatedItemName("getSpecialPrice()");
        errors = mergeErrors(errors, checkNullable(
                o.getSpecialPrice(),
                true, ctx));
        ctx.setValidatedItemName("getSku()");
        errors = mergeErrors(errors, checkNullable(
                o.getSku(),
                true, ctx));

        ctx.setValidatedItemName("getShipmentType()");
        errors = mergeErrors(errors, checkNullable(
                o.getShipmentType(),
                true, ctx));

        ctx.setValidatedItemName("getStoreCode()");
        errors = mergeErrors(errors, checkNullable(
                o.getStoreCode(),
                true, ctx));

        ctx.setValidatedItemName("getNonMemberNearestPrice()");
        errors = mergeErrors(errors, checkNullable(
                o.getNonMemberNearestPrice(),
                true, ctx));


        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the recommended-products response. Data is required while the message is optional.
     * Data is checked first, so its error comes before any message error in the list.
     */
    private void validateRecommendedProductSchema(future.feature.productdetail.network
                                                          .schema.RecommendedProductSchema o) throws InvalidModelException{
        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.productdetail.network.schema.RecommendedProductSchema.class);
        ctx.setValidatedItemName("getResponseData()");
        List<RaveError> errors = null;

        errors = mergeErrors(errors, checkNullable(
                o.getResponseData(),
                false, ctx));
        ctx.setValidatedItemName("getResponseMessage()");
        errors = mergeErrors(errors, checkNullable(
                o.getResponseMessage(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the product detail payload. The data list must hold at least one entry, and the
     * request id may be null.
     */
    private void validateProductDetailResponseData(future.feature.productdetail
                                                           .network.schema.ResponseData o)
            throws InvalidModelException {

        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.productdetail.network.schema.ResponseData.class);
        ctx.setValidatedItemName("getData()");
        List<RaveError> errors = null;

        // isSizeOk arguments are: nullable false, minimum 1. A null list or a list of size 0 each
        // add an error; a list of 1 or more passes.
        errors = mergeErrors(errors, isSizeOk(
                o.getData(),
                false, 1, Long.MAX_VALUE, 1,
                ctx));
        ctx.setValidatedItemName("getRequestId()");
        errors = mergeErrors(errors, checkNullable(
                o.getRequestId(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the "similar" block. The no-data value and the product list are both optional.
     */
    private void validateSimilar(future.feature.productdetail
                                         .network.schema.Similar o) throws InvalidModelException {
        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.productdetail.network.schema.Similar.class);
        ctx.setValidatedItemName("getNoData()");
        List<RaveError> errors = null;

        errors = mergeErrors(errors, checkNullable(
                o.getNoData(),
                true, ctx));
        ctx.setValidatedItemName("getProducts()");
        errors = mergeErrors(errors, checkNullable(
                o.getProducts(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks one mobile image entry. The mobile URL may be null, so the entry always passes.
     */
    private void validateMobileImagesItem(future.feature.productdetail
                                                  .network.schema.MobileImagesItem o) throws InvalidModelException {
        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.productdetail.network
                .schema.MobileImagesItem.class);
        ctx.setValidatedItemName("getMobileUrl()");
        List<RaveError> errors = null;

        errors = mergeErrors(errors, checkNullable(
                o.getMobileUrl(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the previously-bought wrapper. Data and message are both optional.
     */
    private void validatePreviousBoughtSchema(future.feature.quickbuy
                                                      .network.schema.PreviousBoughtSchema o) throws InvalidModelException {
        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.quickbuy.network.schema.PreviousBoughtSchema.class);
        ctx.setValidatedItemName("getResponseData()");
        List<RaveError> errors = null;

        errors = mergeErrors(errors, checkNullable(
                o.getResponseData(),
                true, ctx));
        ctx.setValidatedItemName("getResponseMessage()");
        errors = mergeErrors(errors, checkNullable(
                o.getResponseMessage(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the previously-bought payload. Items must be non-null, but an empty list passes,
     * because checkNullable tests only for null whereas isSizeOk would also test the size.
     */
    private void validatePreBoughtData(future.feature.quickbuy
                                               .network.schema.PreviousBoughtSchema.PreBoughtData o) throws InvalidModelException {
        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.quickbuy.network.schema
                .PreviousBoughtSchema.PreBoughtData.class);
        ctx.setValidatedItemName("getItems()");
        List<RaveError> errors = null;

        errors = mergeErrors(errors, checkNullable(
                o.getItems(),
                false, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks one previously-bought item. All eighteen values, including last purchase date,
     * frequency and simple SKU, use a true flag, so no item is rejected here.
     */
    private void validatePreBoughtItem(future.feature.quickbuy
                                               .network.schema.PreviousBoughtSchema.PreBoughtItem o) throws InvalidModelException {

        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.quickbuy.network.schema
                .PreviousBoughtSchema.PreBoughtItem.class);
        ctx.setValidatedItemName("getColor()");
        List<RaveError> errors = null;

        errors = mergeErrors(errors, checkNullable(
                o.getColor(),
                true, ctx));
        ctx.setValidatedItemName("getColorNameBrand()");
        errors = mergeErrors(errors, checkNullable(
                o.getColorNameBrand(),
                true, ctx));
        ctx.setValidatedItemName("getGroupedColorProducts()");
        errors = mergeErrors(errors, checkNullable(
                o.getGroupedColorProducts(),
                true, ctx));
        ctx.setValidatedItemName("getImageOrientation()");
        errors = mergeErrors(errors, checkNullable(
                o.getImageOrientation(),
                true, ctx));
        ctx.setValidatedItemName("getDeliveryType()");
        errors = mergeErrors(errors, checkNullable(
                o.getDeliveryType(),
                true, ctx));
        ctx.setValidatedItemName("getDeliveryDescription()");
        errors = mergeErrors(errors, checkNullable(
                o.getDeliveryDescription(),
                true, ctx));
        ctx.setValidatedItemName("getCategories()");
        errors = mergeErrors(errors, checkNullable(
                o.getCategories(),
                true, ctx));

        ctx.setValidatedItemName("getLastPurchasedOn()");
        errors = mergeErrors(errors, checkNullable(
                o.getLastPurchasedOn(),
                true, ctx));

        ctx.setValidatedItemName("getFrequency()");
        errors = mergeErrors(errors, checkNullable(
                o.getFrequency(),
                true, ctx));

        ctx.setValidatedItemName("getSimpleSku()");
        errors = mergeErrors(errors, checkNullable(
                o.getSimpleSku(),
                true, ctx));

        ctx.setValidatedItemName("getName()");
        errors = mergeErrors(errors, checkNullable(
                o.getName(),
                true, ctx));

        ctx.setValidatedItemName("getSku()");
        errors = mergeErrors(errors, checkNullable(
                o.getSku(),
                true, ctx));

        ctx.setValidatedItemName("getBrand()");
        errors = mergeErrors(errors, checkNullable(
                o.getBrand(),
                true, ctx));

        ctx.setValidatedItemName("getDescription()");
        errors = mergeErrors(errors, checkNullable(
                o.getDescription(),
                true, ctx));

        ctx.setValidatedItemName("getImages()");
        errors = mergeErrors(errors, checkNullable(
                o.getImages(),
                true, ctx));

        ctx.setValidatedItemName("getMobileImages()");
        errors = mergeErrors(errors, checkNullable(
                o.getMobileImages(),
                true, ctx));

        ctx.setValidatedItemName("getAttributes()");
        errors = mergeErrors(errors, checkNullable(
                o.getAttributes(),
                true, ctx));


        ctx.setValidatedItemName("getSimples()");
        errors = mergeErrors(errors, checkNullable(
                o.getSimples(),
                true, ctx));


        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks a did-you-mean suggestion. Its name may be null.
     */
    private void validateDidYouMean(future.feature.product.network.model.DidYouMean o)
            throws InvalidModelException {

        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.product.network.model.DidYouMean.class);
        ctx.setValidatedItemName("getName()");
        List<RaveError> errors = null;

        errors = mergeErrors(errors, checkNullable(
                o.getName(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks one product filter. Range and list are both optional.
     */
    private void validateFiltersItem(future.feature.product.network.model.FiltersItem o)
            throws InvalidModelException {

        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.product.network.model.FiltersItem.class);
        ctx.setValidatedItemName("getRange()");
        List<RaveError> errors = null;

        errors = mergeErrors(errors, checkNullable(
                o.getRange(),
                true, ctx));
        ctx.setValidatedItemName("getList()");
        errors = mergeErrors(errors, checkNullable(
                o.getList(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks one search result item. Every value allows null; unlike the product item checks, this
     * method does not look at grouped colour products or colour-name brand.
     */
    private void validateResultsItem(future.feature.product.network.model.ResultsItem o)
            throws InvalidModelException {

        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.product.network.model.ResultsItem.class);
        ctx.setValidatedItemName("getImageOrientation()");
        List<RaveError> errors = null;

        errors = mergeErrors(errors, checkNullable(
                o.getImageOrientation(),
                true, ctx));
        ctx.setValidatedItemName("getImages()");
        errors = mergeErrors(errors, checkNullable(
                o.getImages(),
                true, ctx));
        ctx.setValidatedItemName("getColor()");
        errors = mergeErrors(errors, checkNullable(
                o.getColor(),
                true, ctx));
        ctx.setValidatedItemName("getDeliveryDescription()");
        errors = mergeErrors(errors, checkNullable(
                o.getDeliveryDescription(),
                true, ctx));
        ctx.setValidatedItemName("getDeliveryType()");
        errors = mergeErrors(errors, checkNullable(
                o.getDeliveryType(),
                true, ctx));
        ctx.setValidatedItemName("getDescription()");
        errors = mergeErrors(errors, checkNullable(
                o.getDescription(),
                true, ctx));
        ctx.setValidatedItemName("getSimples()");
        errors = mergeErrors(errors, checkNullable(
                o.getSimples(),
                true, ctx));
        ctx.setValidatedItemName("getMobileImages()");
        errors = mergeErrors(errors, checkNullable(
                o.getMobileImages(),
                true, ctx));
        ctx.setValidatedItemName("getAttributes()");
        errors = mergeErrors(errors, checkNullable(
                o.getAttributes(),
                true, ctx));
        ctx.setValidatedItemName("getName()");
        errors = mergeErrors(errors, checkNullable(
                o.getName(),
                true, ctx));
        ctx.setValidatedItemName("getCategories()");
        errors = mergeErrors(errors, checkNullable(
                o.getCategories(),
                true, ctx));
        ctx.setValidatedItemName("getSku()");
        errors = mergeErrors(errors, checkNullable(
                o.getSku(),
                true, ctx));
        ctx.setValidatedItemName("getBrand()");
        errors = mergeErrors(errors, checkNullable(
                o.getBrand(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the product model ProductsItem. All values are optional except simples, which must be
     * non-null. An empty simples list still passes, since only null is tested.
     */
    private void validateProductsItem(future.feature.product.network.model.ProductsItem o)
            throws InvalidModelException {

        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.product.network.model.ProductsItem.class);
        ctx.setValidatedItemName("getGroupedColorProducts()");
        List<RaveError> errors = null;

        errors = mergeErrors(errors, checkNullable(
                o.getGroupedColorProducts(),
                true, ctx));
        ctx.setValidatedItemName("getImageOrientation()");
        errors = mergeErrors(errors, checkNullable(
                o.getImageOrientation(),
                true, ctx));
        ctx.setValidatedItemName("getImages()");
        errors = mergeErrors(errors, checkNullable(
                o.getImages(),
                true, ctx));
        ctx.setValidatedItemName("getColor()");
        errors = mergeErrors(errors, checkNullable(
                o.getColor(),
                true, ctx));
        ctx.setValidatedItemName("getDeliveryDescription()");
        errors = mergeErrors(errors, checkNullable(
                o.getDeliveryDescription(),
                true, ctx));
        ctx.setValidatedItemName("getDeliveryType()");
        errors = mergeErrors(errors, checkNullable(
                o.getDeliveryType(),
                true, ctx));
        ctx.setValidatedItemName("getDescription()");
        errors = mergeErrors(errors, checkNullable(
                o.getDescription(),
                true, ctx));
        ctx.setValidatedItemName("getSimples()");
        // The false flag makes simples the only value that can reject this item.
        errors = mergeErrors(errors, checkNullable(
                o.getSimples(),
                false, ctx));
        ctx.setValidatedItemName("getColorNameBrand()");
        errors = mergeErrors(errors, checkNullable(
                o.getColorNameBrand(),
                true, ctx));
        ctx.setValidatedItemName("getAttributes()");
        errors = mergeErrors(errors, checkNullable(
                o.getAttributes(),
                true, ctx));
        ctx.setValidatedItemName("getMobileImages()");
        errors = mergeErrors(errors, checkNullable(
                o.getMobileImages(),
                true, ctx));
        ctx.setValidatedItemName("getName()");
        errors = mergeErrors(errors, checkNullable(
                o.getName(),
                true, ctx));
        ctx.setValidatedItemName("getCategories()");
        errors = mergeErrors(errors, checkNullable(
                o.getCategories(),
                true, ctx));
        ctx.setValidatedItemName("getSku()");
        errors = mergeErrors(errors, checkNullable(
                o.getSku(),
                true, ctx));
        ctx.setValidatedItemName("getBrand()");
        errors = mergeErrors(errors, checkNullable(
                o.getBrand(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks a product list. Request id, result query type, did-you-mean terms, filters, results
     * and products all allow null.
     */
    private void validateProductList(future.feature.product.network.model.ProductList o)
            throws InvalidModelException {
        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.product.network.model.ProductList.class);
        ctx.setValidatedItemName("getRequestId()");
        List<RaveError> errors = null;

        errors = mergeErrors(errors, checkNullable(
                o.getRequestId(),
                true, ctx));
        ctx.setValidatedItemName("getResultQueryType()");
        errors = mergeErrors(errors, checkNullable(
                o.getResultQueryType(),
                true, ctx));
        ctx.setValidatedItemName("getDidYouMeanTerms()");
        errors = mergeErrors(errors, checkNullable(
                o.getDidYouMeanTerms(),
                true, ctx));
        ctx.setValidatedItemName("getFilters()");
        errors = mergeErrors(errors, checkNullable(
                o.getFilters(),
                true, ctx));
        ctx.setValidatedItemName("getResults()");
        errors = mergeErrors(errors, checkNullable(
                o.getResults(),
                true, ctx));
        ctx.setValidatedItemName("getProducts()");
        errors = mergeErrors(errors, checkNullable(
                o.getProducts(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the product-list wrapper. Product list, message and code are all required. The
     * product list comes first, so with everything missing the first error is labelled
     * getProductList().
     */
    private void validateProductListSchema(future.feature.product.network.schema.ProductListSchema o)
            throws InvalidModelException {
        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.product.network.schema.ProductListSchema.class);
        ctx.setValidatedItemName("getProductList()");
        List<RaveError> errors = null;

        errors = mergeErrors(errors, checkNullable(
                o.getProductList(),
                false, ctx));
        ctx.setValidatedItemName("getResponseMessage()");
        errors = mergeErrors(errors, checkNullable(
                o.getResponseMessage(),
                false, ctx));
        ctx.setValidatedItemName("getResponseCode()");
        errors = mergeErrors(errors, checkNullable(
                o.getResponseCode(),
                false, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }

    }

    /**
     * Checks the product package's list request. All seven values are optional; compared with the
     * category request it also checks newproduct and offerProducts.
     */
    private void validateProductListRequestSchema(future.feature.product.network
                                                          .schema.ProductListRequest o)
            throws InvalidModelException {

        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.product.network.schema.ProductListRequest.class);
        ctx.setValidatedItemName("getPerPage()");
        List<RaveError> errors = null;

        errors = mergeErrors(errors, checkNullable(
                o.getPerPage(),
                true, ctx));
        ctx.setValidatedItemName("getNewproduct()");
        errors = mergeErrors(errors, checkNullable(
                o.getNewproduct(),
                true, ctx));
        ctx.setValidatedItemName("getSearchTerm()");
        errors = mergeErrors(errors, checkNullable(
                o.getSearchTerm(),
                true, ctx));
        ctx.setValidatedItemName("getPageNo()");
        errors = mergeErrors(errors, checkNullable(
                o.getPageNo(),
                true, ctx));
        ctx.setValidatedItemName("getFilters()");
        errors = mergeErrors(errors, checkNullable(
                o.getFilters(),
                true, ctx));
        ctx.setValidatedItemName("getStoreCode()");
        errors = mergeErrors(errors, checkNullable(
                o.getStoreCode(),
                true, ctx));
        ctx.setValidatedItemName("getOfferProducts()");
        errors = mergeErrors(errors, checkNullable(
                o.getOfferProducts(),
                true, ctx));


        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks one simple item. Store code is required and every other value, prices included, may
     * be null. For example, an item with only a store code passes.
     */
    private void validateSimpleItemSchema(future.feature.product.network.schema.SimpleItemSchema o)
            throws InvalidModelException {
        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.product.network.schema.SimpleItemSchema.class);
        ctx.setValidatedItemName("getPackSize()");
        List<RaveError> errors = null;

        errors = mergeErrors(errors, checkNullable(
                o.getPackSize(),
                true, ctx));
        ctx.setValidatedItemName("getStoreCode()");
        // The false flag makes store code the only required value in this item.
        errors = mergeErrors(errors, checkNullable(
                o.getStoreCode(),
                false, ctx));
        ctx.setValidatedItemName("getPromotions()");
        errors = mergeErrors(errors, checkNullable(
                o.getPromotions(),
                true, ctx));
        ctx.setValidatedItemName("getMobileImages()");
        errors = mergeErrors(errors, checkNullable(
                o.getMobileImages(),
                true, ctx));
        ctx.setValidatedItemName("getImages()");
        errors = mergeErrors(errors, checkNullable(
                o.getImages(),
                true, ctx));
        ctx.setValidatedItemName("getEan()");
        errors = mergeErrors(errors, checkNullable(
                o.getEan(),
                true, ctx));
        ctx.setValidatedItemName("getMemberPrice()");
        errors = mergeErrors(errors, checkNullable(
                o.getMemberPrice(),
                true, ctx));
        ctx.setValidatedItemName("getNearestPrice()");
        errors = mergeErrors(errors, checkNullable(
                o.getNearestPrice(),
                true, ctx));
        ctx.setValidatedItemName("getPrice()");
        errors = mergeErrors(errors, checkNullable(
                o.getPrice(),
                true, ctx));
        ctx.setValidatedItemName("getSpecialPrice()");
        errors = mergeErrors(errors, checkNullable(
                o.getSpecialPrice(),
                true, ctx));
        ctx.setValidatedItemName("getSku()");
        errors = mergeErrors(errors, checkNullable(
                o.getSku(),
                true, ctx));
        ctx.setValidatedItemName("getShipmentType()");
        errors = mergeErrors(errors, checkNullable(
                o.getShipmentType(),
                true, ctx));
        ctx.setValidatedItemName("getNonMemberNearestPrice()");
        errors = mergeErrors(errors, checkNullable(
                o.getNonMemberNearestPrice(),
                true, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Checks the edit-profile response. Code, message and data are all required, so a reply
     * missing two of them fails with two errors in one exception.
     */
    private void validateEditProfileSchema(future.feature.editprofile.network.schema.EditProfileSchema o)
            throws InvalidModelException {
        BaseValidator.ValidationContext
                ctx = getValidationContext(future.feature.editprofile.network.schema.EditProfileSchema.class);
        ctx.setValidatedItemName("getResponseCode()");
        List<RaveError> errors = null;

        errors = mergeErrors(errors, checkNullable(
                o.getResponseCode(),
                false, ctx));
        ctx.setValidatedItemName("getResponseMessage()");
        errors = mergeErrors(errors, checkNullable(
                o.getResponseMessage(),
                false, ctx));
        ctx.setValidatedItemName("getResponseData()");
        errors = mergeErrors(errors, checkNullable(
                o.getResponseData(),
                false, ctx));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }
}
