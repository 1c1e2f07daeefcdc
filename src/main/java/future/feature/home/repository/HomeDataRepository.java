/*
 * Fetches the home page layout as a watched Apollo GraphQL query for the preferred store and maps
 * the generated query types into the UI model's containers, constraints, data and widgets. Only
 * one watcher is held: each fetchHomeData cancels the previous one first, so results for an
 * earlier store stop arriving. Because enqueueAndWatch keeps watching the cache, onResponse can
 * run more than once per fetch, and listeners get onHomeDataLoaded each time. A response missing
 * data, layout or containers, and any failure, reach every listener as onHomeDataError.
 */
package future.feature.home.repository;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import future.commons.factory.BaseInteractor;
import future.feature.graphql.HomePageQuery;
import future.feature.home.network.model.uimodel.Constraints;
import future.feature.home.network.model.uimodel.Container;
import future.feature.home.network.model.uimodel.Data;
import future.feature.home.network.model.uimodel.HomeData;
import future.feature.home.network.model.uimodel.Widgets;
import future.feature.userrespository.UserRepository;

import com.apollographql.apollo.ApolloQueryWatcher;

import java.util.ArrayList;
import java.util.List;

public class HomeDataRepository extends BaseInteractor<HomeDataRepository.HomeDataListener> {
    private final UserRepository userRepository;
    private final com.apollographql.apollo.ApolloClient apolloClient;
    /**
     * Held so the next fetch can cancel it; null until the first fetch.
     */
    private ApolloQueryWatcher<HomePageQuery.Data> homeQueryWatcher;

    public HomeDataRepository(com.apollographql.apollo.ApolloClient apolloClient, UserRepository userRepository) {
        this.apolloClient = apolloClient;
        this.userRepository = userRepository;
    }

    public void fetchHomeData() {
        if (homeQueryWatcher != null) {
            homeQueryWatcher.cancel();
        }
        // The store code is the preferred store's code, or an empty string when no preferred store
        // is set.
        homeQueryWatcher = apolloClient.query(new HomePageQuery("100_Home_Mobile", "100", getStoreCode())).watcher();
        homeQueryWatcher.enqueueAndWatch(new com.apollographql.apollo.ApolloCall.Callback<HomePageQuery.Data>() {
            @Override
            public void onResponse(Response<HomePageQuery.Data> response) {
                // Checking each level before mapping means a partial response never reaches
                // onHomeDataLoaded.
                if (response.data() == null || response.data().layout() == null
                        || response.data().layout().containers() == null) {
                    for (HomeDataListener listener : getListeners()) {
                        listener.onHomeDataError();
                    }
                    return;
                }
                for (HomeDataListener listener : getListeners()) {
                    // toContainers runs once per listener, so each listener gets its own list. An
                    // incomplete response is reported as an error above instead.
                    listener.onHomeDataLoaded(HomeData.create(toContainers(response)));
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                for (HomeDataListener listener : getListeners()) {
                    listener.onHomeDataError();
                }
            }
        });
    }

    private String getStoreCode() {
        // Reads getPreferredStore twice, once for the null check and once for the code.
        return userRepository.getPreferredStore() != null ? userRepository.getPreferredStore().getStoreCode() : "";
    }

    private List<Container> toContainers(Response<HomePageQuery.Data> response) {
        List<Container> containerList = new ArrayList<>();
        // A missing level (data, layout or containers) counts as an error. Every listener gets
        // onHomeDataError and an empty list is returned.
        if (response.data() != null && response.data().layout() != null && response.data().layout().containers() != null) {
            assert response.data() != null;
            List<HomePageQuery.Container> containers = response.data().layout().containers();
            assert containers != null;
            for (HomePageQuery.Container container : containers) {
                containerList.add(toContainer(container));
            }
        } else {
            for (HomeDataListener listener : getListeners()) {
                listener.onHomeDataError();
            }
        }
        return containerList;
    }

    private Container toContainer(HomePageQuery.Container container) {
        // Copies each scalar field directly and converts the three nested lists through the
        // helpers below.
        return Container.builder().containerType(container.containerType())
                .dataSourceId(container.dataSourceId())
                .dataSourceData(container.dataSourceData())
                .widgetType(container.widgetType())
                .constraintsList(toConstraints(container.constraints()))
                .dataList(toDataList(container.data()))
                .widgetList(toWidgets(container.widgets()))
                .deepLink(container.deepLink())
                .build();
    }

    private List<Constraints> toConstraints(List<HomePageQuery.Constraint> constraintsList) {
        // A null constraint list becomes an empty list; order is kept.
        List<Constraints> mappedConstraints = new ArrayList<>();
        if (constraintsList != null) {
            for (HomePageQuery.Constraint constraints : constraintsList) {
                mappedConstraints.add(toConstraint(constraints));
            }
        }
        return mappedConstraints;
    }

    private Constraints toConstraint(HomePageQuery.Constraint constraints) {
        return Constraints.create(constraints.key(), constraints.value());
    }

    private List<Data> toDataList(List<HomePageQuery.ContainerData> dataList) {
        // Same null handling as toConstraints: null yields an empty list.
        List<Data> containerDataList = new ArrayList<>();
        if (dataList != null) {
            for (HomePageQuery.ContainerData data : dataList) {
                containerDataList.add(toData(data));
            }
        }
        return containerDataList;
    }

    private Data toData(HomePageQuery.ContainerData data) {
        return Data.builder().label(data.label())
                .type(data.type())
                .value(data.value())
                .deepLink(data.deepLink())
                .defaultValue(data.defaultValue())
                .build();
    }

    private List<Widgets> toWidgets(List<HomePageQuery.Widget> widgets) {
        // Expects a non-null widget list, since the loop reads it directly.
        List<Widgets> containerWidgets = new ArrayList<>();
        for (HomePageQuery.Widget widget : widgets) {
            containerWidgets.add(toWidget(widget));
        }
        return containerWidgets;
    }

    private Widgets toWidget(HomePageQuery.Widget widgets) {
        return Widgets.builder()
                .widgetType(widgets.widgetType())
                .dataList(toWidgetDataList(widgets.data()))
                .deepLink(widgets.deepLink())
                .build();
    }

    private List<Data> toWidgetDataList(List<HomePageQuery.WidgetData> dataList) {
        // A null widget data list becomes an empty list.
        List<Data> containerDataList = new ArrayList<>();
        if (dataList != null) {
            for (HomePageQuery.WidgetData data : dataList) {
                containerDataList.add(toWidgetData(data));
            }
        }
        return containerDataList;
    }

    private Data toWidgetData(HomePageQuery.WidgetData data) {
        // Mirrors toData field by field, so container data and widget data end up as the same Data
        // model.
        return Data.builder().label(data.label())
                .type(data.type())
                .value(data.value())
                .deepLink(data.deepLink())
                .defaultValue(data.defaultValue())
                .build();
    }

    /**
     * Every registered listener receives each load or error from fetchHomeData.
     */
    public interface HomeDataListener {
        void onHomeDataLoaded(HomeData homeData);

        void onHomeDataError();
    }
}
