/*
 * Guards the controller's two auto-model fields. On each reset it checks that the fields still
 * hold the instances it last assigned, with ids -1 and -2, and that model hash codes have not
 * changed. It then creates fresh builders, gives them those fixed ids and records them for the
 * next check.
 */
package future.feature.accounts.savedaddresslist.ui.epoxy;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

public class AddressesEpoxyController_EpoxyHelper extends ControllerHelper<AddressesEpoxyController> {
    private final AddressesEpoxyController controller;

    private EpoxyModel labelModel;

    private EpoxyModel addAddressModel;

    public AddressesEpoxyController_EpoxyHelper(AddressesEpoxyController controller) {
        this.controller = controller;
    }

    @Override
    public void resetAutoModels() {
        // On the first reset, both the saved and the current fields are null, so the checks pass.
        validateModelsHaveNotChanged();
        controller.labelModel = new TextLabelModelBuilder();
        controller.labelModel.withId(-1L);
        controller.addAddressModel = new AddAddressModelBuilder();
        controller.addAddressModel.id(-2L);
        saveModelsForNextValidation();
    }

    private void validateModelsHaveNotChanged() {
        validateSameModel(labelModel, controller.labelModel, "labelModel", -1);
        validateSameModel(addAddressModel, controller.addAddressModel, "addAddressModel", -2);
        validateModelHashCodesHaveNotChanged(controller);
    }

    private void validateSameModel(EpoxyModel previousModel, EpoxyModel currentModel,
                                   String fieldName, int id) {
        // Compares by reference, so even an equal but different builder placed in the field fails
        // this check.
        if (previousModel != currentModel) {
            throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned."
                    + " The controller manages these fields for you. "
                    + "(" + controller.getClass().getSimpleName() + "#" + fieldName + ")");
        }
        // A null current model is allowed, as it is before the first reset; only a non-null model
        // must keep its fixed id.
        if (currentModel != null && currentModel.id() != id) {
            throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually."
                    + " The controller manages the ids of these models for you. "
                    + "(" + controller.getClass().getSimpleName() + "#" + fieldName + ")");
        }
    }

    /**
     * Remembers the instances just assigned so the next reset can detect whether the controller
     * fields were replaced.
     */
    private void saveModelsForNextValidation() {
        labelModel = controller.labelModel;
        addAddressModel = controller.addAddressModel;
    }
}
