/*
 * Builds the home screen's Epoxy model list from HomeData. Each container becomes a carousel or
 * flow model depending on its case-insensitive type string, and a separator model goes before
 * every container after the first. One footer model always closes the list. Model ids come from
 * the container index, so rebuilding with the same list gives the same ids.
 */
package future.feature.home.ui.epoxycontroller;

import com.airbnb.epoxy.TypedEpoxyController;

import future.feature.home.network.model.uimodel.Container;
import future.feature.home.network.model.uimodel.HomeData;
import future.feature.home.ui.callback.WidgetSelectionListener;
import future.feature.home.ui.homeepoxy.CarouselContainerModel;
import future.feature.home.ui.homeepoxy.FlowContainerModel;
import future.feature.home.ui.homeepoxy.FooterContainerModel;
import future.feature.home.ui.homeepoxy.SeparatorContainerModel;

public class HomeEpoxyController extends TypedEpoxyController<HomeData> {

    /**
     * Base for container ids: the container at index i gets 1010 + i, so index 0 gets 1010 and
     * index 3 gets 1013.
     */
    private static final int CONTAINER_ID = 1010;
    private static final int FOOTER_ID = 10001;

    private final WidgetSelectionListener listener;

    public HomeEpoxyController(WidgetSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void buildModels(HomeData data) {
        // A separator is added for every index above 0, even when that container's type matches
        // neither branch and no container model follows it.
        for ( int i=0; i<data.containerList().size(); i++) {
            Container uiContainer = data.containerList().get(i);

            if ( i > 0) {
                addSeparatorContainer(i);
            }
            if ( uiContainer.containerType().equalsIgnoreCase("carousel") ) {
                addCarouselContainer(uiContainer, i);
            } else if ( uiContainer.containerType().equalsIgnoreCase("flow") ) {
                addFlowContainer(uiContainer, i);
            }
        }

        addFooterContainer();
    }


    private void addSeparatorContainer(int i) {
        // Separator ids start just past the footer id: i = 1 gives 10001 + 1 + 1 = 10002, keeping
        // them apart from the footer's 10001.
        new SeparatorContainerModel().id(FOOTER_ID+1+i).addTo(this);
    }


    private void addCarouselContainer(Container container, int i) {
        new CarouselContainerModel()
                .id(CONTAINER_ID+i)
                .setContainer(container)
                .setListener(listener)
                .addTo(this);
    }

    private void addFlowContainer(Container container, int i) {
         new FlowContainerModel()
                 .id(CONTAINER_ID + i)
                 .setContainer(container)
                 .setListener(listener)
                 .addTo(this);
    }

    private void addFooterContainer() {
        new FooterContainerModel()
                .id(FOOTER_ID)
                .addTo(this);
    }
}
