/*
 * Defines one Apollo query for a home page and turns its JSON reply into a tree of immutable
 * objects: Data holds a Layout, the Layout a list of Containers, and each Container lists of
 * Constraint, ContainerData and Widget, with each Widget holding WidgetData. The constructor
 * checks the three variables and wraps them in Variables, which Apollo reads through variables().
 * parse hands the reply to Apollo's SimpleOperationResponseParser, which starts at Data.Mapper;
 * each Mapper reads its fields in the order of its class's FIELDS array and calls a child Mapper
 * for nested objects. Each marshaller walks the same tree back out through the same FIELDS
 * entries, so FIELDS, QUERY_DOCUMENT, Mapper and marshaller of a class must change together.
 */
package future.feature.graphql;

import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The home page layout query, in the form of the generated CMSQuery beside it (future.feature.cms.SimpleItemModelImpl):
 * the page is read as "layout" and its containers as "containers".
 */
@SuppressWarnings("all")
public final class HomePageQuery implements Query<HomePageQuery.Data, HomePageQuery.Data, HomePageQuery.Variables> {
    /**
     * Same name as the operation declared at the start of QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "HomePageQuery";
        }
    };

    /**
     * All three variables are declared non-null (String!), matching the constructor's checks,
     * while client and cache are fixed literals rather than variables. Every object selects
     * __typename because each class below requires it in its constructor, and each selected field
     * has a matching entry in that class's FIELDS, so adding a field here needs a FIELDS entry, a
     * constructor parameter and Mapper and marshaller lines too.
     */
    public static final String QUERY_DOCUMENT = "query HomePageQuery($page_master_id: String!, $portal_id: String!, $store_scode: String!) {\n"
            + "  layout: pageForClient(page_master_id: $page_master_id, client: android, cache: FullCache, queryInput: {portal_id: $portal_id, store_scode: $store_scode}) {\n"
            + "    __typename\n    containers: page_container {\n"
            + "      __typename\n      container_type\n      datasource_id\n      datasource_data\n      widget_type\n      constraints {\n        __typename\n"
            + "        key\n        value\n      }\n      data {\n        __typename\n        label\n        type\n        value\n        deeplink\n"
            + "        default_value\n      }\n      widgets {\n        __typename\n        widget_type\n        data {\n          __typename\n          label\n"
            + "          type\n          value\n          deeplink\n          default_value\n        }\n        deeplink\n      }\n      deeplink\n    }\n  }\n}";

    /**
     * Built once in the constructor and never replaced, so a query object carries the same three
     * values for its whole life.
     */
    private final HomePageQuery.Variables variables;

    /**
     * Checks all three arguments before building Variables, so a null fails here, with a message
     * such as "portal_id == null", rather than later when the query is used.
     */
    public HomePageQuery(String page_master_id, String portal_id, String store_scode) {
        Utils.checkNotNull(page_master_id, "page_master_id == null");
        Utils.checkNotNull(portal_id, "portal_id == null");
        Utils.checkNotNull(store_scode, "store_scode == null");
        variables = new HomePageQuery.Variables(page_master_id, portal_id, store_scode);
    }

    /**
     * Hands Apollo the query text, the same constant on every call.
     */
    @Override public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * A fixed string returned unchanged; it isn't derived from QUERY_DOCUMENT at run time, so
     * editing the document leaves it as is.
     */
    @Override public String operationId() {
        return "9837c97987273a3e524876891e5219952995f31c6486e3ee889a39fc8a2406fd";
    }

    /**
     * Delegates reading of the reply to Apollo, which uses responseFieldMapper() to build Data and
     * the given adapters for scalar values.
     */
    @Override public com.apollographql.apollo.api.Response<HomePageQuery.Data> parse(okio.BufferedSource source, com.apollographql.apollo.response.ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    /**
     * Uses Apollo's default scalar adapters; every leaf field in this query is a String, so no
     * custom adapter is involved.
     */
    @Override public com.apollographql.apollo.api.Response<HomePageQuery.Data> parse(okio.BufferedSource source) throws IOException {
        return parse(source, com.apollographql.apollo.response.ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Returns the Variables built in the constructor, the same instance on each call.
     */
    @Override public HomePageQuery.Variables variables() {
        return variables;
    }

    /**
     * Returns a fresh mapper tree on each call; the mappers keep only their child mappers, not
     * data from earlier replies.
     */
    @Override public ResponseFieldMapper<HomePageQuery.Data> responseFieldMapper() {
        return new HomePageQuery.Data.Mapper();
    }

    /**
     * Returns the shared OPERATION_NAME rather than a new object.
     */
    @Override public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Data serves as both the raw and the wrapped result type, so it is returned as is.
     */
    @Override public HomePageQuery.Data wrapData(HomePageQuery.Data data) {
        return data;
    }

    /**
     * Holds the three variable values twice: as fields, which the marshaller writes, and in
     * valueMap, which valueMap() exposes; both are set together in the constructor so they agree.
     */
    public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
        /**
         * A LinkedHashMap keeps the insertion order page_master_id, portal_id, store_scode;
         * transient keeps it out of Java serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        private final String page_master_id;

        private final String portal_id;

        private final String store_scode;

        /**
         * Package-private; HomePageQuery's constructor reaches it only after its null checks.
         */
        Variables(String page_master_id, String portal_id, String store_scode) {
            this.page_master_id = page_master_id;
            this.portal_id = portal_id;
            this.store_scode = store_scode;
            this.valueMap.put("page_master_id", page_master_id);
            this.valueMap.put("portal_id", portal_id);
            this.valueMap.put("store_scode", store_scode);
        }

        /**
         * Returns a read-only view, so callers can't add, remove or replace variable values.
         */
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }

        /**
         * Writes the variables from the fields, not from valueMap, under the same names
         * QUERY_DOCUMENT declares with $.
         */
        public com.apollographql.apollo.api.InputFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.InputFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.InputFieldWriter writer) throws IOException {
                    writer.writeString("page_master_id", page_master_id);
                    writer.writeString("portal_id", portal_id);
                    writer.writeString("store_scode", store_scode);
                }
            };
        }
    }

    public static class Data implements com.apollographql.apollo.api.Operation.Data {
        /**
         * One entry: the object read under the alias layout for field pageForClient, marked
         * optional (true). Its argument map mirrors QUERY_DOCUMENT: page_master_id and both
         * queryInput entries are maps of kind Variable naming which variable fills them, while
         * client and cache are plain literal values. The size hints 4 and 2 match the number of
         * entries each builder receives.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forObject("layout", "pageForClient", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder(4)
                        .put("page_master_id", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder(2)
                                .put("kind", "Variable")
                                .put("variableName", "page_master_id")
                                .build())
                        .put("client", "android")
                        .put("cache", "FullCache")
                        .put("queryInput", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder(2)
                                .put("portal_id", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder(2)
                                        .put("kind", "Variable")
                                        .put("variableName", "portal_id")
                                        .build())
                                .put("store_scode", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder(2)
                                        .put("kind", "Variable")
                                        .put("variableName", "store_scode")
                                        .build())
                                .build())
                        .build(), true, Collections.emptyList())
        };

        /**
         * May be null, since FIELDS marks layout optional.
         */
        final HomePageQuery.Layout layout;

        public Data(HomePageQuery.Layout layout) {
            this.layout = layout;
        }

        public HomePageQuery.Layout layout() {
            return this.layout;
        }

        /**
         * Writes the layout through its own marshaller, or null when there is none, under
         * FIELDS[0].
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeObject(FIELDS[0], layout != null ? layout.marshaller() : null);
                }
            };
        }

        /**
         * Holds one Layout.Mapper, reused for every reply this mapper reads.
         */
        public static final class Mapper implements ResponseFieldMapper<HomePageQuery.Data> {
            final HomePageQuery.Layout.Mapper layoutFieldMapper = new HomePageQuery.Layout.Mapper();

            @Override
            public HomePageQuery.Data map(ResponseReader reader) {
                // The Layout mapper builds the object from a reader scoped to the layout value.
                final HomePageQuery.Layout layout = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<HomePageQuery.Layout>() {
                    @Override
                    public HomePageQuery.Layout read(ResponseReader reader) {
                        return layoutFieldMapper.map(reader);
                    }
                });
                return new HomePageQuery.Data(layout);
            }
        }
    }

    public static class Layout {
        /**
         * Index 0 is the required __typename and index 1 the optional container list, requested as
         * page_container; marshaller and Mapper address them by these indices.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename",  null, false, Collections.emptyList()),
                ResponseField.forList("containers", "page_container",  null, true, Collections.emptyList())
        };

        final String __typename;

        /**
         * Null when the reply omits the list, as FIELDS[1] is optional.
         */
        final List<HomePageQuery.Container> containers;

        /**
         * __typename is checked because FIELDS marks it required; it has no getter and is kept
         * only so the marshaller can write it back.
         */
        public Layout(String __typename, List<HomePageQuery.Container> containers) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.containers = containers;
        }

        public List<HomePageQuery.Container> containers() {
            return this.containers;
        }

        /**
         * Writes __typename, then each container through its own marshaller; the cast is needed
         * because ListWriter receives an untyped List.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], __typename);
                    writer.writeList(FIELDS[1], containers, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (HomePageQuery.Container item : (List<HomePageQuery.Container>) items) {
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        /**
         * Reads fields in FIELDS order; one Container.Mapper is shared by every list item, which
         * works because it keeps no per-item state.
         */
        public static final class Mapper implements ResponseFieldMapper<HomePageQuery.Layout> {
            final HomePageQuery.Container.Mapper containersFieldMapper = new HomePageQuery.Container.Mapper();

            @Override
            public HomePageQuery.Layout map(ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                // Each element is read as an object and passed to the shared Container.Mapper,
                // giving one Container per reply element in order.
                final List<HomePageQuery.Container> containers = reader.readList(FIELDS[1], new ResponseReader.ListReader<HomePageQuery.Container>() {
                    @Override
                    public HomePageQuery.Container read(ResponseReader.ListItemReader reader) {
                        return reader.readObject(new ResponseReader.ObjectReader<HomePageQuery.Container>() {
                            @Override
                            public HomePageQuery.Container read(ResponseReader reader) {
                                return containersFieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new HomePageQuery.Layout(__typename, containers);
            }
        }
    }

    public static class Container {
        /**
         * Indices 0 to 4 are required strings, 5 to 7 optional lists (constraints, data, widgets)
         * and 8 the optional deeplink; the constructor's checks, the Mapper's reads and the
         * marshaller's writes all follow these positions, e.g. FIELDS[6] is always the data list.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename",  null, false, Collections.emptyList()),
                ResponseField.forString("container_type", "container_type",  null, false, Collections.emptyList()),
                ResponseField.forString("datasource_id", "datasource_id",  null, false, Collections.emptyList()),
                ResponseField.forString("datasource_data", "datasource_data",  null, false, Collections.emptyList()),
                ResponseField.forString("widget_type", "widget_type",  null, false, Collections.emptyList()),
                ResponseField.forList("constraints", "constraints",  null, true, Collections.emptyList()),
                ResponseField.forList("data", "data",  null, true, Collections.emptyList()),
                ResponseField.forList("widgets", "widgets",  null, true, Collections.emptyList()),
                ResponseField.forString("deeplink", "deeplink",  null, true, Collections.emptyList())
        };

        final String __typename;

        final String container_type;

        final String datasource_id;

        final String datasource_data;

        final String widget_type;

        final List<HomePageQuery.Constraint> constraints;

        final List<HomePageQuery.ContainerData> data;

        final List<HomePageQuery.Widget> widgets;

        final String deeplink;

        /**
         * Only the five strings FIELDS marks required are checked; a reply item lacking e.g.
         * datasource_id throws "datasource_id == null" out of Container.Mapper.map, while the
         * three lists and deeplink may stay null.
         */
        public Container(String __typename, String container_type, String datasource_id, String datasource_data, String widget_type,
                         List<HomePageQuery.Constraint> constraints, List<HomePageQuery.ContainerData> data, List<HomePageQuery.Widget> widgets, String deeplink) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.container_type = Utils.checkNotNull(container_type, "container_type == null");
            this.datasource_id = Utils.checkNotNull(datasource_id, "datasource_id == null");
            this.datasource_data = Utils.checkNotNull(datasource_data, "datasource_data == null");
            this.widget_type = Utils.checkNotNull(widget_type, "widget_type == null");
            this.constraints = constraints;
            this.data = data;
            this.widgets = widgets;
            this.deeplink = deeplink;
        }

        /**
         * Accessors use camelCase names over the snake_case fields; __typename has none.
         */
        public String containerType() {
            return this.container_type;
        }

        public String dataSourceId() {
            return this.datasource_id;
        }

        public String dataSourceData() {
            return this.datasource_data;
        }

        public String widgetType() {
            return this.widget_type;
        }

        /**
         * Null when the reply omits constraints, as FIELDS[5] is optional.
         */
        public List<HomePageQuery.Constraint> constraints() {
            return this.constraints;
        }

        public List<HomePageQuery.ContainerData> data() {
            return this.data;
        }

        public List<HomePageQuery.Widget> widgets() {
            return this.widgets;
        }

        public String deepLink() {
            return this.deeplink;
        }

        /**
         * Writes all nine fields in FIELDS order, each list element through the marshaller of its
         * element class.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], __typename);
                    writer.writeString(FIELDS[1], container_type);
                    writer.writeString(FIELDS[2], datasource_id);
                    writer.writeString(FIELDS[3], datasource_data);
                    writer.writeString(FIELDS[4], widget_type);
                    writer.writeList(FIELDS[5], constraints, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (HomePageQuery.Constraint item : (List<HomePageQuery.Constraint>) items) {
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                    writer.writeList(FIELDS[6], data, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (HomePageQuery.ContainerData item : (List<HomePageQuery.ContainerData>) items) {
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                    writer.writeList(FIELDS[7], widgets, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (HomePageQuery.Widget item : (List<HomePageQuery.Widget>) items) {
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                    writer.writeString(FIELDS[8], deeplink);
                }
            };
        }

        /**
         * The three child mappers are made once per Container.Mapper and reused across every
         * container and list item it reads.
         */
        public static final class Mapper implements ResponseFieldMapper<HomePageQuery.Container> {
            final HomePageQuery.Constraint.Mapper constraintsFieldMapper = new HomePageQuery.Constraint.Mapper();

            final HomePageQuery.ContainerData.Mapper dataFieldMapper = new HomePageQuery.ContainerData.Mapper();

            final HomePageQuery.Widget.Mapper widgetsFieldMapper = new HomePageQuery.Widget.Mapper();

            @Override
            public HomePageQuery.Container map(ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                final String container_type = reader.readString(FIELDS[1]);
                final String datasource_id = reader.readString(FIELDS[2]);
                final String datasource_data = reader.readString(FIELDS[3]);
                final String widget_type = reader.readString(FIELDS[4]);
                // Each list element is read as an object and handed to the matching child mapper;
                // the same pattern repeats for data and widgets below.
                final List<HomePageQuery.Constraint> constraints = reader.readList(FIELDS[5], new ResponseReader.ListReader<HomePageQuery.Constraint>() {
                    @Override
                    public HomePageQuery.Constraint read(ResponseReader.ListItemReader reader) {
                        return reader.readObject(new ResponseReader.ObjectReader<HomePageQuery.Constraint>() {
                            @Override
                            public HomePageQuery.Constraint read(ResponseReader reader) {
                                return constraintsFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // Same element-by-element read as constraints, using the ContainerData mapper.
                final List<HomePageQuery.ContainerData> data = reader.readList(FIELDS[6], new ResponseReader.ListReader<HomePageQuery.ContainerData>() {
                    @Override
                    public HomePageQuery.ContainerData read(ResponseReader.ListItemReader reader) {
                        return reader.readObject(new ResponseReader.ObjectReader<HomePageQuery.ContainerData>() {
                            @Override
                            public HomePageQuery.ContainerData read(ResponseReader reader) {
                                return dataFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // Same pattern with the Widget mapper, which in turn reads each widget's own data
                // list.
                final List<HomePageQuery.Widget> widgets = reader.readList(FIELDS[7], new ResponseReader.ListReader<HomePageQuery.Widget>() {
                    @Override
                    public HomePageQuery.Widget read(ResponseReader.ListItemReader reader) {
                        return reader.readObject(new ResponseReader.ObjectReader<HomePageQuery.Widget>() {
                            @Override
                            public HomePageQuery.Widget read(ResponseReader reader) {
                                return widgetsFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // deeplink is read after the lists, at its FIELDS position, index 8.
                final String deeplink = reader.readString(FIELDS[8]);
                return new HomePageQuery.Container(__typename, container_type, datasource_id, datasource_data, widget_type, constraints, data, widgets, deeplink);
            }
        }
    }

    /**
     * A key/value pair attached to a container; all three fields are required, so a reply
     * constraint missing key or value fails in the constructor.
     */
    public static class Constraint {
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename",  null, false, Collections.emptyList()),
                ResponseField.forString("key", "key",  null, false, Collections.emptyList()),
                ResponseField.forString("value", "value",  null, false, Collections.emptyList())
        };

        final String __typename;

        final String key;

        final String value;

        public Constraint(String __typename, String key, String value) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.key = Utils.checkNotNull(key, "key == null");
            this.value = Utils.checkNotNull(value, "value == null");
        }

        public String key() {
            return this.key;
        }

        public String value() {
            return this.value;
        }

        /**
         * Writes the three strings under their FIELDS entries, __typename first.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], __typename);
                    writer.writeString(FIELDS[1], key);
                    writer.writeString(FIELDS[2], value);
                }
            };
        }

        /**
         * Reads in FIELDS order and builds the Constraint, whose constructor applies the null
         * checks; there are no nested objects, so no child mappers.
         */
        public static final class Mapper implements ResponseFieldMapper<HomePageQuery.Constraint> {
            @Override
            public HomePageQuery.Constraint map(ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                final String key = reader.readString(FIELDS[1]);
                final String value = reader.readString(FIELDS[2]);
                return new HomePageQuery.Constraint(__typename, key, value);
            }
        }
    }

    /**
     * A labelled value on a container: label and type are required, while value, deeplink and
     * default_value may be null.
     */
    public static class ContainerData {
        /**
         * Six entries, indices 0 to 2 required and 3 to 5 optional; WidgetData reuses this very
         * array, so any change here also changes how WidgetData is read and written.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename",  null, false, Collections.emptyList()),
                ResponseField.forString("label", "label",  null, false, Collections.emptyList()),
                ResponseField.forString("type", "type",  null, false, Collections.emptyList()),
                ResponseField.forString("value", "value",  null, true, Collections.emptyList()),
                ResponseField.forString("deeplink", "deeplink",  null, true, Collections.emptyList()),
                ResponseField.forString("default_value", "default_value",  null, true, Collections.emptyList())
        };

        final String __typename;

        final String label;

        final String type;

        final String value;

        final String deeplink;

        final String default_value;

        /**
         * Checks only __typename, label and type, matching the required entries of FIELDS; the
         * other three are stored as given, null included.
         */
        public ContainerData(String __typename, String label, String type, String value, String deeplink, String default_value) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.label = Utils.checkNotNull(label, "label == null");
            this.type = Utils.checkNotNull(type, "type == null");
            this.value = value;
            this.deeplink = deeplink;
            this.default_value = default_value;
        }

        public String label() {
            return this.label;
        }

        public String type() {
            return this.type;
        }

        /**
         * Null when the reply leaves value out, FIELDS[3] being optional.
         */
        public String value() {
            return this.value;
        }

        public String deepLink() {
            return this.deeplink;
        }

        /**
         * May be null, as FIELDS[5] is optional; nothing here substitutes it for a null value().
         */
        public String defaultValue() {
            return this.default_value;
        }

        /**
         * Writes the six fields in FIELDS order, nulls included for the optional three.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], __typename);
                    writer.writeString(FIELDS[1], label);
                    writer.writeString(FIELDS[2], type);
                    writer.writeString(FIELDS[3], value);
                    writer.writeString(FIELDS[4], deeplink);
                    writer.writeString(FIELDS[5], default_value);
                }
            };
        }

        /**
         * Reads the six fields by index in FIELDS order and passes them to the constructor, which
         * applies the null checks.
         */
        public static final class Mapper implements ResponseFieldMapper<HomePageQuery.ContainerData> {
            @Override
            public HomePageQuery.ContainerData map(ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                final String label = reader.readString(FIELDS[1]);
                final String type = reader.readString(FIELDS[2]);
                final String value = reader.readString(FIELDS[3]);
                final String deeplink = reader.readString(FIELDS[4]);
                final String default_value = reader.readString(FIELDS[5]);
                return new HomePageQuery.ContainerData(__typename, label, type, value, deeplink, default_value);
            }
        }
    }

    /**
     * A widget inside a container: required __typename and widget_type, an optional list of
     * WidgetData and an optional deeplink.
     */
    public static class Widget {
        /**
         * Index 2 is the nested data list; the Mapper and marshaller both reach it as FIELDS[2].
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename",  null, false, Collections.emptyList()),
                ResponseField.forString("widget_type", "widget_type",  null, false, Collections.emptyList()),
                ResponseField.forList("data", "data",  null, true, Collections.emptyList()),
                ResponseField.forString("deeplink", "deeplink",  null, true, Collections.emptyList())
        };

        final String __typename;

        final String widget_type;

        final List<HomePageQuery.WidgetData> data;

        final String deeplink;

        /**
         * Checks only the two required strings; data and deeplink may be null.
         */
        public Widget(String __typename, String widget_type, List<HomePageQuery.WidgetData> data, String deeplink) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.widget_type = Utils.checkNotNull(widget_type, "widget_type == null");
            this.data = data;
            this.deeplink = deeplink;
        }

        public String widgetType() {
            return this.widget_type;
        }

        /**
         * Null when the reply omits the list, since FIELDS[2] is optional.
         */
        public List<HomePageQuery.WidgetData> data() {
            return this.data;
        }

        public String deepLink() {
            return this.deeplink;
        }

        /**
         * Writes __typename and widget_type, then each WidgetData through its marshaller, then
         * deeplink, following FIELDS order.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], __typename);
                    writer.writeString(FIELDS[1], widget_type);
                    writer.writeList(FIELDS[2], data, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (HomePageQuery.WidgetData item : (List<HomePageQuery.WidgetData>) items) {
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                    writer.writeString(FIELDS[3], deeplink);
                }
            };
        }

        /**
         * One WidgetData.Mapper is made per Widget.Mapper and shared by every data item of every
         * widget it reads.
         */
        public static final class Mapper implements ResponseFieldMapper<HomePageQuery.Widget> {
            final HomePageQuery.WidgetData.Mapper dataFieldMapper = new HomePageQuery.WidgetData.Mapper();

            @Override
            public HomePageQuery.Widget map(ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                final String widget_type = reader.readString(FIELDS[1]);
                // Each item of the widget's data list is read as an object and mapped by the
                // shared WidgetData mapper.
                final List<HomePageQuery.WidgetData> data = reader.readList(FIELDS[2], new ResponseReader.ListReader<HomePageQuery.WidgetData>() {
                    @Override
                    public HomePageQuery.WidgetData read(ResponseReader.ListItemReader reader) {
                        return reader.readObject(new ResponseReader.ObjectReader<HomePageQuery.WidgetData>() {
                            @Override
                            public HomePageQuery.WidgetData read(ResponseReader reader) {
                                return dataFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // deeplink comes after the data list, at FIELDS[3].
                final String deeplink = reader.readString(FIELDS[3]);
                return new HomePageQuery.Widget(__typename, widget_type, data, deeplink);
            }
        }
    }

    /**
     * The same six values as ContainerData, kept as a separate type for data inside a widget, with
     * the same null rules and accessors.
     */
    public static class WidgetData {
        /**
         * Shares ContainerData's array, so both types select the same six fields at the same
         * indices; QUERY_DOCUMENT requests the same six subfields under widgets' data, matching
         * it.
         */
        static final ResponseField[] FIELDS = ContainerData.FIELDS;

        final String __typename;

        final String label;

        final String type;

        final String value;

        final String deeplink;

        final String default_value;

        /**
         * Null checks match ContainerData: __typename, label and type required, the rest stored as
         * given.
         */
        public WidgetData(String __typename, String label, String type, String value, String deeplink, String default_value) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.label = Utils.checkNotNull(label, "label == null");
            this.type = Utils.checkNotNull(type, "type == null");
            this.value = value;
            this.deeplink = deeplink;
            this.default_value = default_value;
        }

        public String label() {
            return this.label;
        }

        public String type() {
            return this.type;
        }

        /**
         * May be null, since FIELDS[3] is optional.
         */
        public String value() {
            return this.value;
        }

        public String deepLink() {
            return this.deeplink;
        }

        public String defaultValue() {
            return this.default_value;
        }

        /**
         * Writes the six values at the indices of the shared FIELDS array.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], __typename);
                    writer.writeString(FIELDS[1], label);
                    writer.writeString(FIELDS[2], type);
                    writer.writeString(FIELDS[3], value);
                    writer.writeString(FIELDS[4], deeplink);
                    writer.writeString(FIELDS[5], default_value);
                }
            };
        }

        /**
         * Reads the shared FIELDS in order; a missing label or type surfaces as the constructor's
         * null check, e.g. "label == null".
         */
        public static final class Mapper implements ResponseFieldMapper<HomePageQuery.WidgetData> {
            @Override
            public HomePageQuery.WidgetData map(ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                final String label = reader.readString(FIELDS[1]);
                final String type = reader.readString(FIELDS[2]);
                final String value = reader.readString(FIELDS[3]);
                final String deeplink = reader.readString(FIELDS[4]);
                final String default_value = reader.readString(FIELDS[5]);
                return new HomePageQuery.WidgetData(__typename, label, type, value, deeplink, default_value);
            }
        }
    }
}
