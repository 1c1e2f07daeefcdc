// Stand-in for the shop's backend, catalogue part: the GraphQL home page layout (HomePageQuery),
// category names, images and tree, brands, popular search tags, and the product search with filters, paging and per-store stock,
// all built from the seeded categories, brands and products; a customer's recently viewed products (each
// product detail fetched with their token) and the recommendations for a product.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubs.server.Router.ApiError;
import stubs.server.Router.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class CatalogueHandlers {

    private final State state;
    /** Skus whose detail each customer fetched, most recent first. */
    private final java.util.Map<String, java.util.LinkedList<String>> viewed = new java.util.HashMap<>();

    CatalogueHandlers(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.post("graphql", this::graphql);
        router.get("api/v2/content/category_names", this::categoryNames);
        router.get("api/v2/content/mobile_categories", this::categoryImages);
        router.get("api/v1/category/tree/{categoryId}/{storeCode}", this::categoryTree);
        router.get("api/v1/brand/all", this::brands);
        router.post("api/v4/product/search/lite", this::productSearch);
        router.get("api/v2/product/details/sku/{sku}/{storeCode}/lite", this::productDetail);
        router.post("api/v1/product/suggestions", this::suggestions);
        router.get("api/v2/content/ext_catalog", this::extendedCatalog);
        router.get("api/v2/content/storetype_searchtags", this::searchTags);
        router.post("api/v1/customer/get-viewed", this::viewedProducts);
        router.get("api/v1/product/recommendation/{sku}/{storeCode}", this::recommendations);
        router.get("api/v1/product/recommendation/{sku}/{storeCode}/{productTerm}", this::recommendations);
    }

    // ---- GraphQL: {query, operationName, variables} -> {data} or {data: {layout: null}, errors}

    private JsonElement graphql(Request req) {
        String name = req.field("operationName");
        if (!"HomePageQuery".equals(name)) {
            return graphqlError("Unknown operation " + name);
        }
        JsonElement vars = req.body.get("variables");
        JsonElement code = vars != null && vars.isJsonObject() ? vars.getAsJsonObject().get("store_scode") : null;
        State.Store store = code == null || code.isJsonNull() ? null : state.stores.get(code.getAsString());
        if (store == null) {
            return graphqlError("Unknown store " + code);
        }
        JsonArray containers = new JsonArray();
        containers.add(bannerCarousel(store));
        containers.add(forYou(store));
        for (State.Category l1 : children("1")) {
            JsonObject flow = categoryFlow(store, l1);
            if (flow != null) {
                containers.add(flow);
            }
        }
        JsonObject layout = new JsonObject();
        layout.addProperty("__typename", "Page");
        layout.add("containers", containers);
        JsonObject data = new JsonObject();
        data.add("layout", layout);
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    private static JsonObject graphqlError(String message) {
        JsonObject data = new JsonObject();
        data.add("layout", null);
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject out = new JsonObject();
        out.add("data", data);
        out.add("errors", errors);
        return out;
    }

    /** One rotating banner per top-level category, opening that category's listing. */
    private JsonObject bannerCarousel(State.Store store) {
        JsonArray widgets = new JsonArray();
        for (State.Category l1 : children("1")) {
            widgets.add(widget("banner", l1, null));
        }
        JsonObject c = container("carousel", "banners", store.storeCode, "banner", "Offers", widgets);
        c.get("constraints").getAsJsonArray().add(constraint("auto_rotate", "true"));
        c.get("constraints").getAsJsonArray().add(constraint("frequency", "3"));
        return c;
    }

    /** Tiles opening the customer's own listings (the app's listing deep link with its request_type). */
    private static JsonObject forYou(State.Store store) {
        JsonArray widgets = new JsonArray();
        String[][] lists = {{"PREVIOUS_BOUGHT", "Previously bought"}, {"RECENTLY_VIEWED", "Recently viewed"}};
        for (String[] list : lists) {
            JsonArray data = new JsonArray();
            data.add(data("image", "image", "https://img.store.example/for-you/" + list[0].toLowerCase(Locale.ROOT) + ".png",
                    "cornerstore://view/plp?request_type=" + list[0]));
            data.add(data("footer", "text", list[1], null));
            JsonObject w = new JsonObject();
            w.addProperty("__typename", "Widget");
            w.addProperty("widget_type", "banner");
            w.add("data", data);
            w.add("deeplink", null);
            widgets.add(w);
        }
        JsonObject c = container("flow", "for_you", store.storeCode, "banner", "For you", widgets);
        c.get("constraints").getAsJsonArray().add(constraint("product_per_row", "2"));
        return c;
    }

    /** A top-level category with a tile per sub-category that has stock in the store; null if none. */
    private JsonObject categoryFlow(State.Store store, State.Category l1) {
        JsonArray widgets = new JsonArray();
        for (State.Category l2 : children(l1.id)) {
            int inStock = 0;
            for (State.Product p : state.products) {
                if (l2.id.equals(p.categoryId) && stock(p, store.storeCode) > 0) {
                    inStock++;
                }
            }
            if (inStock > 0) {
                widgets.add(widget("category", l2, inStock + " items"));
            }
        }
        if (widgets.size() == 0) {
            return null;
        }
        JsonObject c = container("flow", l1.id, store.storeCode, "category", l1.name, widgets);
        c.get("constraints").getAsJsonArray().add(constraint("product_per_row", "2"));
        return c;
    }

    private static JsonObject container(String type, String sourceId, String sourceData, String widgetType,
                                        String caption, JsonArray widgets) {
        JsonObject c = new JsonObject();
        c.addProperty("__typename", "PageContainer");
        c.addProperty("container_type", type);
        c.addProperty("datasource_id", sourceId);
        c.addProperty("datasource_data", sourceData);
        c.addProperty("widget_type", widgetType);
        c.add("constraints", new JsonArray());
        JsonArray data = new JsonArray();
        data.add(data("caption", "text", caption, null));
        c.add("data", data);
        c.add("widgets", widgets);
        c.add("deeplink", null);
        return c;
    }

    /** A tile: its image opens the listing of the category (the app's Filters JSON as deep link). */
    private static JsonObject widget(String type, State.Category category, String footer) {
        JsonObject filters = new JsonObject();
        filters.addProperty("search", "");
        JsonObject filter = new JsonObject();
        filter.addProperty("name", "category");
        JsonArray values = new JsonArray();
        values.add(category.name);
        filter.add("values", values);
        JsonArray filterList = new JsonArray();
        filterList.add(filter);
        filters.add("filters", filterList);
        JsonArray data = new JsonArray();
        data.add(data("image", "image", "https://img.store.example/category/" + category.id + ".png", filters.toString()));
        data.add(data("title", "text", category.name, null));
        if (footer != null) {
            data.add(data("footer", "text", footer, null));
        }
        JsonObject w = new JsonObject();
        w.addProperty("__typename", "Widget");
        w.addProperty("widget_type", type);
        w.add("data", data);
        w.add("deeplink", null);
        return w;
    }

    private static JsonObject data(String label, String type, String value, String deepLink) {
        JsonObject d = new JsonObject();
        d.addProperty("__typename", "Data");
        d.addProperty("label", label);
        d.addProperty("type", type);
        d.addProperty("value", value);
        d.addProperty("deeplink", deepLink);
        d.add("default_value", null);
        return d;
    }

    private static JsonObject constraint(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("__typename", "Constraint");
        o.addProperty("key", key);
        o.addProperty("value", value);
        return o;
    }

    // ---- REST

    /** -> responseData.categoryNames: [{id, name}] of every category below the root. */
    private JsonElement categoryNames(Request req) {
        JsonArray names = new JsonArray();
        for (State.Category c : state.categories) {
            if (c.level > 0) {
                JsonObject o = new JsonObject();
                o.addProperty("id", c.id);
                o.addProperty("name", c.name);
                names.add(o);
            }
        }
        JsonObject data = new JsonObject();
        data.add("categoryNames", names);
        return OnboardingHandlers.ok("Category names fetched", data);
    }

    /** -> responseData.navcategories: [{category_id, category_name, url}] of the top-level categories. */
    private JsonElement categoryImages(Request req) {
        JsonArray images = new JsonArray();
        for (State.Category c : children("1")) {
            JsonObject o = new JsonObject();
            o.addProperty("category_id", c.id);
            o.addProperty("category_name", c.name);
            o.addProperty("url", "https://img.store.example/category/" + c.id + ".png");
            images.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("navcategories", images);
        return OnboardingHandlers.ok("Category images fetched", data);
    }

    /** -> responseData: the category with its children, nested (CategoryTreeSchema.ResponseData). */
    private JsonElement categoryTree(Request req) {
        store(req.param("storeCode"));
        for (State.Category c : state.categories) {
            if (c.id.equals(req.param("categoryId")) || c.name.equals(req.param("categoryId"))) {
                return OnboardingHandlers.ok("Category tree fetched", tree(c));
            }
        }
        throw new ApiError(404, Errors.NOT_FOUND, "Unknown category " + req.param("categoryId"));
    }

    private JsonObject tree(State.Category c) {
        JsonArray kids = new JsonArray();
        for (State.Category child : children(c.id)) {
            kids.add(tree(child));
        }
        JsonObject o = new JsonObject();
        o.addProperty("id_catalog_category", c.id);
        o.addProperty("name", c.name);
        o.addProperty("url_key", c.name.toLowerCase(Locale.ROOT).replace(' ', '-'));
        o.addProperty("status", "active");
        o.addProperty("leaf", kids.size() == 0);
        o.add("children", kids);
        return o;
    }

    /** -> responseData.allBrands: [{brandId, name, status}] sorted by name. */
    private JsonElement brands(Request req) {
        List<State.Brand> sorted = new ArrayList<>(state.brands);
        sorted.sort((a, b) -> a.name.compareToIgnoreCase(b.name));
        JsonArray all = new JsonArray();
        for (State.Brand b : sorted) {
            JsonObject o = new JsonObject();
            o.addProperty("brandId", b.id);
            o.addProperty("name", b.name);
            o.addProperty("status", "active");
            all.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("allBrands", all);
        return OnboardingHandlers.ok("Brands fetched", data);
    }

    /**
     * ProductListRequest {searchTerm, pageNo (1-based), perPage, storeCode, filters: [{name: category |
     * brand, values: [names or ids]} | {name: price, values: {from, to}}]} -> responseData: {totalCount,
     * products and results (the page), filters (category and brand facets of all matches, see facets)}.
     */
    private JsonElement productSearch(Request req) {
        State.Store store = store(req.required("storeCode"));
        int page = positive(req.field("pageNo"), 1);
        int perPage = positive(req.field("perPage"), 20);
        String term = req.field("searchTerm") == null ? "" : req.field("searchTerm").trim().toLowerCase(Locale.ROOT);
        boolean offers = Boolean.parseBoolean(req.field("offerProducts"));
        List<State.Product> matches = new ArrayList<>();
        for (State.Product p : state.products) {
            // Only the catalogue's products (not the membership SKUs); offer listings only those with promotions.
            if (!categoryNames(p).isEmpty() && (!offers || !p.promotions.isEmpty())
                    && (term.isEmpty() || p.name.toLowerCase(Locale.ROOT).contains(term)) && passes(p, req.body.get("filters"), store)) {
                matches.add(p);
            }
        }
        JsonArray products = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(matches.size(), page * perPage); i++) {
            products.add(product(matches.get(i), store));
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalCount", matches.size());
        data.add("products", products);
        data.add("results", products);
        data.add("filters", facets(matches));
        data.add("didYouMeanTerms", new JsonArray());
        return OnboardingHandlers.ok("Products fetched", data);
    }

    /**
     * RecentlyViewedRequest {customerId, storeCode, skuCount} (numbers) -> responseData: {totalCount,
     * products, results}: the customer's last viewed products, most recent first, at most skuCount.
     */
    private JsonElement viewedProducts(Request req) {
        State.Customer c = AuthHandlers.authorize(state, req);
        if (!c.customerId.equals(req.required("customerId"))) {
            throw new ApiError(403, Errors.FORBIDDEN, "Access to another customer is not allowed");
        }
        State.Store store = store(req.required("storeCode"));
        int count = positive(req.field("skuCount"), 20);
        JsonArray products = new JsonArray();
        synchronized (viewed) {
            for (String sku : viewed.getOrDefault(c.customerId, new java.util.LinkedList<>())) {
                if (products.size() < count) {
                    products.add(product(state.product(sku), store));
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalCount", products.size());
        data.add("products", products);
        data.add("results", products);
        return OnboardingHandlers.ok("Viewed products fetched", data);
    }

    /**
     * -> responseData: {requestId, data: [{similar: {products}, interested: {products}}]}: similar are
     * the other products of its sub-category, interested (members also buy) those of the other
     * sub-categories of its top-level category, each in stock at the store. A productTerm (similar or
     * interested) asks for that group alone.
     */
    private JsonElement recommendations(Request req) {
        State.Store store = store(req.param("storeCode"));
        State.Product of = state.product(req.param("sku"));
        String term = req.param("productTerm");
        String[] chain = categoryNames(of).split("\\|");
        JsonArray similar = new JsonArray();
        JsonArray interested = new JsonArray();
        for (State.Product p : state.products) {
            if (p != of && stock(p, store.storeCode) > 0 && chain.length > 2) {
                if (p.categoryId.equals(of.categoryId)) {
                    similar.add(product(p, store));
                } else if (("|" + categoryNames(p) + "|").contains("|" + chain[chain.length - 1] + "|")) {
                    interested.add(product(p, store));
                }
            }
        }
        JsonObject entry = new JsonObject();
        if (term == null || "similar".equals(term)) {
            entry.add("similar", group(similar));
        }
        if (term == null || "interested".equals(term)) {
            entry.add("interested", group(interested));
        }
        JsonArray list = new JsonArray();
        list.add(entry);
        JsonObject data = new JsonObject();
        data.addProperty("requestId", "r-" + of.sku);
        data.add("data", list);
        return OnboardingHandlers.ok("Recommendations fetched", data);
    }

    private static JsonObject group(JsonArray products) {
        JsonObject g = new JsonObject();
        g.add("products", products);
        g.add("noData", new JsonArray());
        return g;
    }

    /** -> responseData: the product (ProductDetail) with its stock and prices in the store. */
    private JsonElement productDetail(Request req) {
        State.Store store = store(req.param("storeCode"));
        State.Product p = state.product(req.param("sku"));
        recordView(req, p.sku);
        JsonObject o = product(p, store);
        JsonObject simple = o.getAsJsonArray("simples").get(0).getAsJsonObject();
        simple.addProperty("packSize", p.name.replaceAll("^.*?(\\d[\\d.]*\\s*\\S+)$", "$1"));
        return OnboardingHandlers.ok("Product fetched", o);
    }

    /** A detail fetched with a customer's token counts as viewed by them. */
    private void recordView(Request req, String sku) {
        String auth = req.header("Authorization");
        State.Customer c = auth != null && auth.startsWith("Bearer ") ? state.customerForAccessToken(auth.substring(7).trim()) : null;
        if (c != null) {
            synchronized (viewed) {
                java.util.LinkedList<String> mine = viewed.computeIfAbsent(c.customerId, k -> new java.util.LinkedList<>());
                mine.remove(sku);
                mine.addFirst(sku);
            }
        }
    }

    /**
     * SearchRequest {keyword, storeCode} -> responseData.results: one suggestion per category of the
     * products whose name holds the keyword: {count, displayText, searchTerm, filters: {name, values}}.
     */
    private JsonElement suggestions(Request req) {
        store(req.required("storeCode"));
        String keyword = req.required("keyword").trim();
        java.util.Map<String, Integer> counts = new java.util.TreeMap<>();
        for (State.Product p : state.products) {
            if (p.name.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) {
                counts.merge(leafCategory(p), 1, Integer::sum);
            }
        }
        JsonArray results = new JsonArray();
        counts.forEach((category, n) -> {
            JsonObject filter = new JsonObject();
            filter.addProperty("name", "category");
            JsonArray values = new JsonArray();
            values.add(category);
            filter.add("values", values);
            JsonObject r = new JsonObject();
            r.addProperty("count", n);
            r.addProperty("displayText", keyword + " in " + category);
            r.addProperty("searchTerm", keyword);
            r.add("filters", filter);
            results.add(r);
        });
        JsonObject data = new JsonObject();
        data.addProperty("requestId", "s-" + keyword.hashCode());
        data.add("results", results);
        return OnboardingHandlers.ok("Suggestions fetched", data);
    }

    /** -> responseData.container_data: a page per top-level category {title, description, imageURL}. */
    private JsonElement extendedCatalog(Request req) {
        JsonArray pages = new JsonArray();
        for (State.Category l1 : children("1")) {
            int n = 0;
            for (State.Product p : state.products) {
                n += categoryNames(p).contains(l1.name) ? 1 : 0;
            }
            JsonObject o = new JsonObject();
            o.addProperty("title", l1.name);
            o.addProperty("description", n + " products");
            o.addProperty("imageURL", "https://img.store.example/catalog/" + l1.id + ".png");
            pages.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("container_data", pages);
        return OnboardingHandlers.ok("Catalog fetched", data);
    }

    /** -> responseData.{easyday,foodhall,heritage}Data: [{searchTerm}], the leaf categories, most products first. */
    private JsonElement searchTags(Request req) {
        java.util.Map<String, Integer> counts = new java.util.HashMap<>();
        for (State.Product p : state.products) {
            counts.merge(leafCategory(p), 1, Integer::sum);
        }
        List<String> names = new ArrayList<>(counts.keySet());
        names.sort((a, b) -> counts.get(b) - counts.get(a) != 0 ? counts.get(b) - counts.get(a) : a.compareTo(b));
        JsonArray tags = new JsonArray();
        for (String name : names) {
            JsonObject o = new JsonObject();
            o.addProperty("searchTerm", name);
            tags.add(o);
        }
        JsonObject data = new JsonObject();
        for (String type : new String[] {"easydayData", "foodhallData", "heritageData"}) {
            data.add(type, tags);
        }
        return OnboardingHandlers.ok("Search tags fetched", data);
    }

    /** A storeFormat filter (the listing's in-store switch, the basket's easyday tabs) keeps what the store itself stocks. */
    private boolean passes(State.Product p, JsonElement filters, State.Store store) {
        if (filters == null || !filters.isJsonArray()) {
            return true;
        }
        for (JsonElement e : filters.getAsJsonArray()) {
            JsonObject f = e.getAsJsonObject();
            String name = f.get("name").getAsString();
            JsonElement values = f.get("values");
            if ("storeFormat".equalsIgnoreCase(name)) {
                if (stock(p, store.storeCode) <= 0) {
                    return false;
                }
            } else if ("price".equalsIgnoreCase(name) && values.isJsonObject()) {
                double from = values.getAsJsonObject().get("from").getAsDouble();
                double to = values.getAsJsonObject().get("to").getAsDouble();
                if (p.price < from || p.price > to) {
                    return false;
                }
            } else if (values.isJsonArray() && values.getAsJsonArray().size() > 0) {
                String own = "brand".equalsIgnoreCase(name) ? brandName(p) + "|" + p.brandId : categoryNames(p);
                boolean any = false;
                for (JsonElement v : values.getAsJsonArray()) {
                    any |= ("|" + own + "|").contains("|" + v.getAsString() + "|");
                }
                if (!any) {
                    return false;
                }
            }
        }
        return true;
    }

    private JsonObject product(State.Product p, State.Store store) {
        JsonObject simple = new JsonObject();
        simple.addProperty("sku", p.sku);
        simple.addProperty("price", money(p.mrp));
        simple.addProperty("specialPrice", money(p.price));
        simple.addProperty("memberPrice", money(p.price));
        simple.addProperty("availableQuantity", stock(p, store.storeCode));
        simple.addProperty("storeCode", store.storeCode);
        simple.addProperty("packSize", p.name.replaceAll("^.*?(\\d[\\d.]*\\s*\\S+)$", "$1"));
        simple.addProperty("nearestPrice", money(p.price));
        simple.addProperty("nonMemberNearestPrice", money(p.mrp));
        simple.addProperty("shipmentType", "standard");
        simple.add("images", strings(p.images));
        simple.add("mobileImages", strings(p.images));
        simple.add("promotions", strings(p.promotions));
        JsonArray ean = new JsonArray();
        ean.add(p.ean);
        simple.add("ean", ean);
        JsonArray simples = new JsonArray();
        simples.add(simple);
        JsonArray categories = new JsonArray();
        String[] chain = categoryNames(p).split("\\|");
        for (int i = 0; i < chain.length; i += 2) {
            categories.add(chain[i]);
        }
        JsonObject o = new JsonObject();
        o.addProperty("sku", p.sku);
        o.addProperty("name", p.name);
        o.addProperty("brand", brandName(p));
        o.addProperty("description", p.name + " by " + brandName(p));
        o.addProperty("groupedColorProducts", "");
        o.addProperty("imageOrientation", "portrait");
        JsonArray images = new JsonArray();
        for (String image : p.images) {
            JsonObject url = new JsonObject();
            url.addProperty("url", image);
            images.add(url);
        }
        o.add("images", images);
        o.add("categories", categories);
        o.add("simples", simples);
        return o;
    }

    /**
     * [{list: [{filterName: category, values: top-level categories with their sub-categories as
     * children}, {filterName: brand, values}], range: []}], each value {id, name, count} over the matches.
     */
    private JsonArray facets(List<State.Product> matches) {
        java.util.Map<String, Integer> counts = new java.util.TreeMap<>();
        for (State.Product p : matches) {
            String[] chain = categoryNames(p).split("\\|");
            for (int i = 1; i < chain.length; i += 2) {
                counts.merge("c" + chain[i], 1, Integer::sum);
            }
            counts.merge("b" + p.brandId, 1, Integer::sum);
        }
        JsonArray categories = new JsonArray();
        for (State.Category l1 : children("1")) {
            if (counts.containsKey("c" + l1.id)) {
                JsonObject v = facetValue(l1.id, l1.name, counts.get("c" + l1.id));
                JsonArray kids = new JsonArray();
                for (State.Category l2 : children(l1.id)) {
                    if (counts.containsKey("c" + l2.id)) {
                        kids.add(facetValue(l2.id, l2.name, counts.get("c" + l2.id)));
                    }
                }
                v.add("children", kids);
                categories.add(v);
            }
        }
        JsonArray brands = new JsonArray();
        for (State.Brand b : state.brands) {
            if (counts.containsKey("b" + b.id)) {
                brands.add(facetValue(b.id, b.name, counts.get("b" + b.id)));
            }
        }
        JsonArray list = new JsonArray();
        list.add(facet("category", categories));
        list.add(facet("brand", brands));
        JsonObject group = new JsonObject();
        group.add("list", list);
        group.add("range", new JsonArray());
        JsonArray out = new JsonArray();
        out.add(group);
        return out;
    }

    private static JsonObject facet(String name, JsonArray values) {
        JsonObject f = new JsonObject();
        f.addProperty("filterName", name);
        f.add("values", values);
        return f;
    }

    private static JsonObject facetValue(String id, String name, int count) {
        JsonObject v = new JsonObject();
        v.addProperty("id", id);
        v.addProperty("name", name);
        v.addProperty("count", count);
        return v;
    }

    // ---- seed lookups

    private List<State.Category> children(String parentId) {
        List<State.Category> out = new ArrayList<>();
        for (State.Category c : state.categories) {
            if (parentId.equals(c.parentId)) {
                out.add(c);
            }
        }
        return out;
    }

    static JsonArray strings(List<String> values) {
        JsonArray out = new JsonArray();
        for (String v : values) {
            out.add(v);
        }
        return out;
    }

    private State.Store store(String code) {
        State.Store s = state.stores.get(code);
        if (s == null) {
            throw new ApiError(404, Errors.NOT_FOUND, "Unknown store " + code);
        }
        return s;
    }

    private String brandName(State.Product p) {
        for (State.Brand b : state.brands) {
            if (b.id.equals(p.brandId)) {
                return b.name;
            }
        }
        return "";
    }

    private String leafCategory(State.Product p) {
        for (State.Category c : state.categories) {
            if (c.id.equals(p.categoryId)) {
                return c.name;
            }
        }
        return "";
    }

    /** The product's category and its ancestors below the root, leaf first, each as name|id, joined by '|'. */
    private String categoryNames(State.Product p) {
        StringBuilder out = new StringBuilder();
        String id = p.categoryId;
        while (id != null) {
            State.Category found = null;
            for (State.Category c : state.categories) {
                if (c.id.equals(id)) {
                    found = c;
                }
            }
            if (found == null || found.level == 0) {
                break;
            }
            out.append(out.length() > 0 ? "|" : "").append(found.name).append('|').append(found.id);
            id = found.parentId;
        }
        return out.toString();
    }

    private static int stock(State.Product p, String storeCode) {
        Integer n = p.stock.get(storeCode);
        return n == null ? 0 : n;
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static int positive(String value, int fallback) {
        try {
            int n = value == null ? fallback : Integer.parseInt(value.trim());
            return n > 0 ? n : fallback;
        } catch (NumberFormatException e) {
            throw new ApiError(400, Errors.BAD_REQUEST, "not a number: " + value);
        }
    }
}
