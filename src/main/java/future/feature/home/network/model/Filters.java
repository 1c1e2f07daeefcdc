package future.feature.home.network.model;

import com.squareup.moshi.Json;

import java.util.List;

/**
 * The filters a banner's deep link carries: a search term, named value lists and price ranges,
 * under the keys "search", "filters" and "priceFilters".
 */
public class Filters {

    public String search;

    @Json(name = "filters")
    public List<Filter> filter;

    public List<PriceFilter> priceFilters;

    public static class Filter {
        public String name;
        public List<String> values;
    }

    public static class PriceFilter {
        public String name;
        public Values values;
    }

    public static class Values {
        public String from;
        public String to;
    }
}
