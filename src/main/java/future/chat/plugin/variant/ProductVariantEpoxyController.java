/*
 * Turns a list of product variants into one Epoxy row per variant and passes the shared base url
 * and listener to every row.
 */
package future.chat.plugin.variant;

import com.airbnb.epoxy.EpoxyController;

import future.design.template.t6.product.Simple;
import future.design.variant.VariantModel;
import future.design.variant.VariantRowModel;

import java.util.List;

public class ProductVariantEpoxyController extends EpoxyController {

    private final List<Simple> simples;
    private final String baseUrl;
    private final VariantModel.VariantListener promotionListener;


    ProductVariantEpoxyController(List<Simple> simples, String baseUrl, VariantModel.VariantListener promotionListener) {
        this.simples = simples;
        this.baseUrl = baseUrl;
        this.promotionListener = promotionListener;
        // Models are built once, here. The fields are final, so showing other variants needs a new
        // controller.
        requestModelBuild();
    }


    @Override
    protected void buildModels() {
        populateVariantRow();
    }

    private void populateVariantRow(){
        for(Simple simple: simples){
            // A row's id is its sku, so two variants with the same sku would get the same model
            // id.
            new VariantRowModel(simple, baseUrl, promotionListener).withId(simple.getSku()).addTo(this);
        }
    }
}
