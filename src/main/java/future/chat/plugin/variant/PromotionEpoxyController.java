/*
 * Builds one OfferModel per offer string, once, when the controller is constructed.
 */
package future.chat.plugin.variant;

import com.airbnb.epoxy.EpoxyController;

import future.design.variant.OfferModel;

import java.util.List;

public class PromotionEpoxyController extends EpoxyController {

    private final List<String> offers;


    PromotionEpoxyController(List<String> offers) {
        this.offers = offers;
        requestModelBuild();
    }


    @Override
    protected void buildModels() {
        populateOfferModel();
    }

    private void populateOfferModel(){
        // Ids are list positions 0, 1, 2 and so on, so equal offer strings still get distinct ids.
        int index =0;
        for(String offer : offers){
            new OfferModel(offer).id(index++).addTo(this);
        }
    }
}
