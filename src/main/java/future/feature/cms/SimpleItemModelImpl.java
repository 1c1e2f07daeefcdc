/*
 * Sends one GraphQL query that fetches a page for a client and turns the JSON reply into a tree of
 * immutable value objects. The outer class holds the three required String variables and supplies
 * the query text, operation name, variables and root mapper to the Apollo runtime, which calls
 * parse() to read a reply. Reading runs top-down: Data.Mapper reads pageForClient,
 * PageForClient.Mapper reads page_meta and the page_container list, and PageContainer.Mapper reads
 * its constraints, data, widgets and rules lists, while Widget.Mapper reads a nested data list.
 * Each nested class pairs a FIELDS array with a Mapper that reads by index and a marshaller() that
 * writes the same fields back in the same order. Because of that pairing, the query text, FIELDS
 * arrays, constructors and both directions must change together.
 */
package future.feature.cms;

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
 * Implements Apollo's Query with Data as both the raw and the wrapped result type and Variables as
 * the input type. The warnings suppression also covers the raw List parameters and unchecked casts
 * inside the list writers further down. The only instance state is the Variables built in the
 * constructor, so one instance describes one fixed request.
 */
@SuppressWarnings("all")
public final class SimpleItemModelImpl implements Query<SimpleItemModelImpl.Data, SimpleItemModelImpl.Data, SimpleItemModelImpl.Variables> {
    /**
     * "CMSQuery" is the same name the query text in queryDocument() declares after "query". Keep the two equal
     * when renaming.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "CMSQuery";
        }
    };

    /**
     * Built once in the constructor and handed out unchanged by variables(), so every request made
     * with this instance sends the same three values.
     */
    private final SimpleItemModelImpl.Variables variables;

    /**
     * All three arguments are required. A null one makes Utils.checkNotNull throw a
     * NullPointerException carrying the given message before any state is set. Empty strings pass
     * the check and are sent as they are.
     */
    public SimpleItemModelImpl(String page_master_id, String portal_id, String store_scode) {
        Utils.checkNotNull(page_master_id, "page_master_id == null");
        Utils.checkNotNull(portal_id, "portal_id == null");
        Utils.checkNotNull(store_scode, "store_scode == null");
        // The Variables constructor does no null checks of its own, so this constructor is where
        // non-null values are enforced.
        variables = new SimpleItemModelImpl.Variables(page_master_id, portal_id, store_scode);
    }

    /**
     * Returns the fixed query text. Each selection has a matching FIELDS array: the selection
     * under pageForClient matches PageForClient, page_meta matches PageMeta and page_container
     * matches PageContainer. Its constraints, data, widgets and rules match Constraint, Data1,
     * Widget and Rule, and the data nested under widgets matches Data2. A field added here without
     * a FIELDS entry and a mapper read arrives in the reply but is never stored.
     */
    @Override public String queryDocument() {
        // __typename is requested at every object level, and each class stores it through
        // Utils.checkNotNull, so the reply must carry it for every object or building that object
        // fails. The literals client: android and cache: FullCache are written inline here and
        // again in Data.FIELDS.
        return "query CMSQuery($page_master_id: String!, $portal_id: String!, $store_scode: String!) {\n"
                + "  pageForClient(page_master_id: $page_master_id, client: android, cache: FullCache, queryInput: {portal_id: $portal_id, store_scode: $store_scode}) {\n"
                + "    __typename\n    page_meta {\n      __typename\n      seo_title\n      seo_desc\n      keywords\n    }\n    page_container {\n"
                + "      __typename\n      container_type\n      datasource_id\n      datasource_data\n      widget_type\n      constraints {\n        __typename\n"
                + "        key\n        value\n      }\n      data {\n        __typename\n        label\n        type\n        value\n        deeplink\n"
                + "        default_value\n      }\n      widgets {\n        __typename\n        widget_type\n        data {\n          __typename\n          label\n"
                + "          type\n          value\n          deeplink\n          default_value\n        }\n        deeplink\n      }\n      deeplink\n"
                + "      rules {\n        __typename\n        type\n        operator\n        values\n        key\n      }\n    }\n  }\n}";
    }

    /**
     * Returns a fixed identifier string. Nothing in this class computes it from queryDocument(),
     * so it stays the same when the query text is edited.
     */
    @Override public String operationId() {
        return "f359ce2d1aeb25a2ab5d2257c10646e71957d354cbfb94df42d7cbc735fbb010";
    }

    /**
     * Hands the buffered JSON reply to Apollo's SimpleOperationResponseParser together with this
     * operation, whose responseFieldMapper() supplies the Data.Mapper that builds the object tree.
     * An IOException from reading the source passes through to the caller.
     */
    @Override public com.apollographql.apollo.api.Response<SimpleItemModelImpl.Data> parse(okio.BufferedSource source, com.apollographql.apollo.response.ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    /**
     * Uses the default scalar adapters. Every leaf field in this class's FIELDS arrays is read
     * with readString, so no custom scalar adapter takes part in mapping this reply.
     */
    @Override public com.apollographql.apollo.api.Response<SimpleItemModelImpl.Data> parse(okio.BufferedSource source) throws IOException {
        return parse(source, com.apollographql.apollo.response.ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Returns the same Variables instance on every call rather than a copy.
     */
    @Override public SimpleItemModelImpl.Variables variables() {
        return variables;
    }

    /**
     * Creates a fresh Data.Mapper on each call. That mapper builds its child mappers once in its
     * own field initializers, and each level does the same, so one set of mappers serves every
     * nested object and list item of a reply.
     */
    @Override public ResponseFieldMapper<SimpleItemModelImpl.Data> responseFieldMapper() {
        return new SimpleItemModelImpl.Data.Mapper();
    }

    /**
     * Returns the shared OPERATION_NAME constant, so all instances report the same operation name.
     */
    @Override public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * The value is returned unchanged, so the wrapped result type is Data itself, matching the
     * first two type arguments given to Query.
     */
    @Override public SimpleItemModelImpl.Data wrapData(SimpleItemModelImpl.Data data) {
        return data;
    }

    /**
     * This holds the three query variables twice, as a map for valueMap() and as fields for the writer in
     * marshaller(). Both must stay in step.
     */
    public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
        /**
         * LinkedHashMap keeps insertion order, so valueMap() lists page_master_id, portal_id and
         * store_scode in the order the constructor puts them, which is also the order marshaller() writes
         * them.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        /**
         * These three fields feed marshaller(), while valueMap holds the same values under the
         * same names. Both are set only in the constructor.
         */
        private final String page_master_id;

        private final String portal_id;

        private final String store_scode;

        /**
         * Package-private, so code outside this package gets Variables only through the outer
         * constructor. The fields and the map entries are filled from the same parameters, so they
         * hold identical values.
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
         * Wraps the map in a read-only view on each call. The underlying map is not modified after
         * the constructor, so the view's contents stay fixed.
         */
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }

        /**
         * Returns a new marshaller on each call. It reads only the three final fields, so repeated
         * calls write the same values.
         */
        public com.apollographql.apollo.api.InputFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.InputFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.InputFieldWriter writer) throws IOException {
                    // The names written here must equal the $ variable names declared in
                    // queryDocument() and the variableName entries in Data.FIELDS. A mismatch
                    // leaves a declared variable without a value.
                    writer.writeString("page_master_id", page_master_id);
                    writer.writeString("portal_id", portal_id);
                    writer.writeString("store_scode", store_scode);
                }
            };
        }
    }

    /**
     * Root of the reply. It holds the single pageForClient object and is what parse() returns
     * inside the Response.
     */
    public static class Data implements com.apollographql.apollo.api.Operation.Data {
        /**
         * This argument map mirrors the arguments written in the query text. UnmodifiableMapBuilder(4) is followed by
         * four entries (page_master_id, client, cache, queryInput), and each UnmodifiableMapBuilder(2) by two. The
         * literals "android" and "FullCache" must match the query text. Each "variableName" must
         * equal a key put into Variables' map and a $ name declared in the query.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forObject("pageForClient", "pageForClient", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder(4)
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
         * May be null: the constructor stores it unchecked and its FIELDS entry is marked
         * optional, so callers must test it before use.
         */
        final SimpleItemModelImpl.PageForClient pageForClient;

        /**
         * Filled on the first toString() call and reused afterwards. It is volatile so other
         * threads see the stored string. Two threads racing on the first call each build the same
         * text, because the fields are final.
         */
        private transient volatile String cachedToString;

        /**
         * Valid only once hashCodeComputed is true. Using a separate flag means a hash that
         * happens to be 0 is still cached instead of being recomputed on each call.
         */
        private transient volatile int cachedHashCode;

        /**
         * Written after cachedHashCode, so a thread that reads true from this volatile flag also
         * sees the stored hash.
         */
        private transient volatile boolean hashCodeComputed;

        /**
         * Stores pageForClient without a check, unlike the nested classes, which check their
         * required fields.
         */
        public Data(SimpleItemModelImpl.PageForClient pageForClient) {
            this.pageForClient = pageForClient;
        }

        public SimpleItemModelImpl.PageForClient pageForClient() {
            return this.pageForClient;
        }

        /**
         * Each call returns a new marshaller that writes the one root field. A null pageForClient
         * is written as a null object; otherwise the nested PageForClient marshaller writes its
         * own fields beneath it.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeObject(FIELDS[0], pageForClient != null ? pageForClient.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            // The text is built once. Lists deeper in the tree are kept by reference, so the
            // cached string reflects their contents at the first call, and the tree should be
            // treated as fixed after construction.
            if (cachedToString == null) {
                StringBuilder builder = new StringBuilder("Data{");
                // StringBuilder.append(Object) prints a null reference as the text null, so a
                // missing pageForClient yields Data{pageForClient=null}.
                builder.append("pageForClient=").append(pageForClient);
                builder.append("}");
                cachedToString = builder.toString();
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            // Identity shortcut, which also covers an instance with a null pageForClient compared
            // with itself.
            if (o == this) {
                return true;
            }
            // instanceof is false for null, so equals(null) falls through to false.
            if (o instanceof Data) {
                Data that = (Data) o;
                // Two Data objects are equal when both pageForClient values are null, or when
                // PageForClient.equals says they match, which compares the whole nested tree field
                // by field.
                return ((this.pageForClient == null) ? (that.pageForClient == null) : this.pageForClient.equals(that.pageForClient));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Normally computed once per instance. Worked example: with pageForClient null, h
            // starts at 1, becomes 1 * 1000003 = 1000003, and XOR with 0 leaves 1000003. If the
            // nested hash were 5, the result would be 1000003 ^ 5 = 1000006.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= (pageForClient == null) ? 0 : pageForClient.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Turns the top level of the reply into Data. It reads the one root field and leaves that
         * object's contents to PageForClient.Mapper.
         */
        public static final class Mapper implements ResponseFieldMapper<SimpleItemModelImpl.Data> {
            /**
             * Created once per Data.Mapper and reused for each pageForClient object it reads.
             */
            final SimpleItemModelImpl.PageForClient.Mapper pageForClientFieldMapper = new SimpleItemModelImpl.PageForClient.Mapper();

            @Override
            public SimpleItemModelImpl.Data map(ResponseReader reader) {
                // readObject is given FIELDS[0], whose argument map matches the query's arguments,
                // and the ObjectReader maps the pageForClient object through the shared child
                // mapper. The result may be null, which the Data constructor accepts.
                final SimpleItemModelImpl.PageForClient pageForClient = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<SimpleItemModelImpl.PageForClient>() {
                    @Override
                    public SimpleItemModelImpl.PageForClient read(ResponseReader reader) {
                        return pageForClientFieldMapper.map(reader);
                    }
                });
                return new SimpleItemModelImpl.Data(pageForClient);
            }
        }
    }

    /**
     * One page as returned by pageForClient: a required __typename, optional page metadata and an
     * optional list of containers.
     */
    public static class PageForClient {
        /**
         * The entries whose fifth argument is true are exactly the fields the constructor stores
         * without Utils.checkNotNull, and that equals and hashCode treat as possibly null. Entries marked false
         * go through Utils.checkNotNull and are dereferenced without a check. Keep the flag, the constructor and
         * equals/hashCode in step when changing a field.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename",  null, false, Collections.emptyList()),
                ResponseField.forObject("page_meta", "page_meta",  null, true, Collections.emptyList()),
                ResponseField.forList("page_container", "page_container",  null, true, Collections.emptyList())
        };

        /**
         * Never null once constructed; equals and hashCode call methods on it directly.
         */
        final String __typename;

        /**
         * May be null. This class offers no accessor for it, so same-package code reads the
         * package-private field.
         */
        final SimpleItemModelImpl.PageMeta page_meta;

        /**
         * May be null. When present, it is the list instance the reader produced, kept by
         * reference.
         */
        final List<SimpleItemModelImpl.PageContainer> page_container;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * Only __typename is checked. A null __typename makes Utils.checkNotNull throw a
         * NullPointerException with the message __typename == null, which propagates out of the
         * mapper.
         */
        public PageForClient(String __typename, SimpleItemModelImpl.PageMeta page_meta, List<SimpleItemModelImpl.PageContainer> page_container) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.page_meta = page_meta;
            this.page_container = page_container;
        }

        /**
         * Returns the stored list itself, which may be null, so callers must check for null before
         * iterating. They should not modify it, since toString and hashCode cache values derived
         * from it.
         */
        public List<SimpleItemModelImpl.PageContainer> pageContainers() {
            return this.page_container;
        }

        /**
         * Writes the three fields in FIELDS order, the same order the mapper reads them.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], __typename);
                    // A null page_meta is written as a null object; otherwise the PageMeta
                    // marshaller writes its four strings beneath it.
                    writer.writeObject(FIELDS[1], page_meta != null ? page_meta.marshaller() : null);
                    // The ListWriter receives the items and writes each one as an object through
                    // that item's own marshaller. Every item must be non-null, because
                    // marshaller() is called on it directly.
                    writer.writeList(FIELDS[2], page_container, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            // The raw List parameter is cast back to the element type. This holds
                            // because the list passed to writeList is page_container itself.
                            for (SimpleItemModelImpl.PageContainer item : (List<SimpleItemModelImpl.PageContainer>) items) {
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                // The nested page_meta and the list elements are appended through their own
                // toString methods, each cached in its own object.
                StringBuilder sb = new StringBuilder("PageForClient{");
                sb.append("__typename=").append(__typename).append(", ");
                sb.append("page_meta=").append(page_meta).append(", ");
                sb.append("page_container=").append(page_container);
                sb.append("}");
                cachedToString = sb.toString();
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof PageForClient) {
                PageForClient that = (PageForClient) o;
                // __typename.equals needs no null guard because the constructor rejects null. The
                // two optional fields use null-safe comparisons, and List.equals compares elements
                // in order, so the same containers in a different order are unequal.
                return ((this.__typename.equals(that.__typename)) &&
                        ((this.page_meta == null) ? (that.page_meta == null) : this.page_meta.equals(that.page_meta)) &&
                        ((this.page_container == null) ? (that.page_container == null) : this.page_container.equals(that.page_container)));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // Each field contributes in FIELDS order: the running value is multiplied by
                // 1000003 and XOR-ed with the field's hash, or with 0 for null, and int
                // multiplication wraps on overflow. For example, with page_meta and page_container
                // null, h is ((1000003 ^ T) * 1000003) * 1000003, where T is the hash of
                // __typename.
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (page_meta == null) ? 0 : page_meta.hashCode();
                h *= 1000003;
                h ^= (page_container == null) ? 0 : page_container.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Reads one pageForClient object. Its two child mappers are created once with this mapper
         * and reused for page_meta and for every page_container item.
         */
        public static final class Mapper implements ResponseFieldMapper<SimpleItemModelImpl.PageForClient> {
            final SimpleItemModelImpl.PageMeta.Mapper page_metaFieldMapper = new SimpleItemModelImpl.PageMeta.Mapper();

            final SimpleItemModelImpl.PageContainer.Mapper page_containerFieldMapper = new SimpleItemModelImpl.PageContainer.Mapper();

            @Override
            public SimpleItemModelImpl.PageForClient map(ResponseReader reader) {
                // Reads follow FIELDS index order. If a null __typename reaches the constructor
                // below, Utils.checkNotNull rejects it.
                final String __typename = reader.readString(FIELDS[0]);
                final SimpleItemModelImpl.PageMeta page_meta = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<SimpleItemModelImpl.PageMeta>() {
                    @Override
                    public SimpleItemModelImpl.PageMeta read(ResponseReader reader) {
                        return page_metaFieldMapper.map(reader);
                    }
                });
                // The ListReader runs once per array element. It reads each element as an object
                // and hands it to the shared PageContainer mapper. A null list result is accepted
                // by the constructor.
                final List<SimpleItemModelImpl.PageContainer> page_container = reader.readList(FIELDS[2], new ResponseReader.ListReader<SimpleItemModelImpl.PageContainer>() {
                    @Override
                    public SimpleItemModelImpl.PageContainer read(ResponseReader.ListItemReader reader) {
                        return reader.readObject(new ResponseReader.ObjectReader<SimpleItemModelImpl.PageContainer>() {
                            @Override
                            public SimpleItemModelImpl.PageContainer read(ResponseReader reader) {
                                return page_containerFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // Builds the immutable holder; the constructor's checkNotNull is the last guard
                // for __typename.
                return new SimpleItemModelImpl.PageForClient(__typename, page_meta, page_container);
            }
        }
    }

    /**
     * The page's seo_title, seo_desc and keywords. Only __typename goes through Utils.checkNotNull, and the three
     * others may each be null.
     */
    public static class PageMeta {
        /**
         * Four plain strings read and written by index. The mapper and marshaller use FIELDS[0] to
         * FIELDS[3] in this order, so inserting an entry shifts every later index in both.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename",  null, false, Collections.emptyList()),
                ResponseField.forString("seo_title", "seo_title",  null, true, Collections.emptyList()),
                ResponseField.forString("seo_desc", "seo_desc",  null, true, Collections.emptyList()),
                ResponseField.forString("keywords", "keywords",  null, true, Collections.emptyList())
        };

        /**
         * The only required field of PageMeta; checked in the constructor.
         */
        final String __typename;

        final String seo_title;

        final String seo_desc;

        final String keywords;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * A null __typename throws a NullPointerException. The three page strings are stored as
         * given, whether null, empty or otherwise.
         */
        public PageMeta(String __typename, String seo_title, String seo_desc, String keywords) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.seo_title = seo_title;
            this.seo_desc = seo_desc;
            this.keywords = keywords;
        }

        /**
         * Writes all four strings by index; a null optional string is passed to writeString as
         * null.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], __typename);
                    writer.writeString(FIELDS[1], seo_title);
                    writer.writeString(FIELDS[2], seo_desc);
                    writer.writeString(FIELDS[3], keywords);
                }
            };
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                // The output label is Page_meta, not the class name, which matters when matching
                // this text.
                StringBuilder sb = new StringBuilder("Page_meta{");
                sb.append("__typename=").append(__typename).append(", ");
                sb.append("seo_title=").append(seo_title).append(", ");
                sb.append("seo_desc=").append(seo_desc).append(", ");
                sb.append("keywords=").append(keywords);
                sb.append("}");
                cachedToString = sb.toString();
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof PageMeta) {
                PageMeta that = (PageMeta) o;
                // Only __typename is compared directly. The other three treat two nulls as equal
                // and a null against a value as different.
                return ((this.__typename.equals(that.__typename)) &&
                        ((this.seo_title == null) ? (that.seo_title == null) : this.seo_title.equals(that.seo_title)) &&
                        ((this.seo_desc == null) ? (that.seo_desc == null) : this.seo_desc.equals(that.seo_desc)) &&
                        ((this.keywords == null) ? (that.keywords == null) : this.keywords.equals(that.keywords)));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // Four rounds of multiply by 1000003, then XOR. Worked example with all three
                // optional strings null: h = (1000003 ^ T) * 1000003 * 1000003 * 1000003 in
                // wrapping int arithmetic, where T is the hash of __typename.
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (seo_title == null) ? 0 : seo_title.hashCode();
                h *= 1000003;
                h ^= (seo_desc == null) ? 0 : seo_desc.hashCode();
                h *= 1000003;
                h ^= (keywords == null) ? 0 : keywords.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Stateless mapper with no child mappers, since every field is a plain string.
         */
        public static final class Mapper implements ResponseFieldMapper<SimpleItemModelImpl.PageMeta> {
            @Override
            public SimpleItemModelImpl.PageMeta map(ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                final String seo_title = reader.readString(FIELDS[1]);
                final String seo_desc = reader.readString(FIELDS[2]);
                final String keywords = reader.readString(FIELDS[3]);
                return new SimpleItemModelImpl.PageMeta(__typename, seo_title, seo_desc, keywords);
            }
        }
    }

    /**
     * One container in the page: five required strings describing its kind and data source, an
     * optional deeplink and four optional lists of nested objects.
     */
    public static class PageContainer {
        /**
         * The marking rule of PageForClient.FIELDS applies here too. The first five Strings are
         * marked false and pass through Utils.checkNotNull. The four lists and deeplink are marked true.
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
                ResponseField.forString("deeplink", "deeplink",  null, true, Collections.emptyList()),
                ResponseField.forList("rules", "rules",  null, true, Collections.emptyList())
        };

        /**
         * The required fields __typename through widget_type are never null after construction;
         * equals and hashCode rely on that.
         */
        final String __typename;

        final String container_type;

        final String datasource_id;

        final String datasource_data;

        final String widget_type;

        /**
         * The four lists are stored by reference and may be null. Their element types are
         * Constraint, Data1, Widget and Rule in field order.
         */
        final List<SimpleItemModelImpl.Constraint> constraints;

        final List<SimpleItemModelImpl.Data1> data;

        final List<SimpleItemModelImpl.Widget> widgets;

        final String deeplink;

        final List<SimpleItemModelImpl.Rule> rules;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * Of the five String arguments that go through Utils.checkNotNull, all are later dereferenced without
         * null checks. The four lists and deeplink may be null and are stored by reference.
         */
        public PageContainer(String __typename, String container_type, String datasource_id, String datasource_data, String widget_type, List<SimpleItemModelImpl.Constraint> constraints, List<SimpleItemModelImpl.Data1> data, List<SimpleItemModelImpl.Widget> widgets, String deeplink, List<SimpleItemModelImpl.Rule> rules) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.container_type = Utils.checkNotNull(container_type, "container_type == null");
            this.datasource_id = Utils.checkNotNull(datasource_id, "datasource_id == null");
            this.datasource_data = Utils.checkNotNull(datasource_data, "datasource_data == null");
            this.widget_type = Utils.checkNotNull(widget_type, "widget_type == null");
            this.constraints = constraints;
            this.data = data;
            this.widgets = widgets;
            this.deeplink = deeplink;
            this.rules = rules;
        }

        /**
         * Accessors return the stored values unchanged. The ones for required strings never return
         * null, while deeplink() and the list accessors may.
         */
        public String container_type() {
            return this.container_type;
        }

        public String datasource_id() {
            return this.datasource_id;
        }

        public String datasource_data() {
            return this.datasource_data;
        }

        public String widget_type() {
            return this.widget_type;
        }

        /**
         * Returns the live list or null. Changing it after toString or hashCode has run leaves
         * those cached results out of date.
         */
        public List<SimpleItemModelImpl.Constraint> constraints() {
            return this.constraints;
        }

        public List<SimpleItemModelImpl.Data1> data() {
            return this.data;
        }

        public List<SimpleItemModelImpl.Widget> widgets() {
            return this.widgets;
        }

        public String deeplink() {
            return this.deeplink;
        }

        /**
         * Ten writes in FIELDS index order, with deeplink between widgets and rules. Every element
         * of each list must be non-null, because its marshaller() is called directly.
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
                            for (SimpleItemModelImpl.Constraint item : (List<SimpleItemModelImpl.Constraint>) items) {
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                    writer.writeList(FIELDS[6], data, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (SimpleItemModelImpl.Data1 item : (List<SimpleItemModelImpl.Data1>) items) {
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                    writer.writeList(FIELDS[7], widgets, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (SimpleItemModelImpl.Widget item : (List<SimpleItemModelImpl.Widget>) items) {
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                    // deeplink sits at index 8, between two lists, so the writer and the reader
                    // both use FIELDS[8] for it.
                    writer.writeString(FIELDS[8], deeplink);
                    writer.writeList(FIELDS[9], rules, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (SimpleItemModelImpl.Rule item : (List<SimpleItemModelImpl.Rule>) items) {
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                // The output label is Page_container, not the class name.
                StringBuilder sb = new StringBuilder("Page_container{");
                sb.append("__typename=").append(__typename).append(", ");
                sb.append("container_type=").append(container_type).append(", ");
                sb.append("datasource_id=").append(datasource_id).append(", ");
                sb.append("datasource_data=").append(datasource_data).append(", ");
                sb.append("widget_type=").append(widget_type).append(", ");
                sb.append("constraints=").append(constraints).append(", ");
                sb.append("data=").append(data).append(", ");
                sb.append("widgets=").append(widgets).append(", ");
                sb.append("deeplink=").append(deeplink).append(", ");
                sb.append("rules=").append(rules);
                sb.append("}");
                cachedToString = sb.toString();
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof PageContainer) {
                PageContainer that = (PageContainer) o;
                // The five required strings are compared without null checks. The five optional
                // fields use null-safe comparisons, and lists compare element by element in order.
                return ((this.__typename.equals(that.__typename)) &&
                        (this.container_type.equals(that.container_type)) &&
                        (this.datasource_id.equals(that.datasource_id)) &&
                        (this.datasource_data.equals(that.datasource_data)) &&
                        (this.widget_type.equals(that.widget_type)) &&
                        ((this.constraints == null) ? (that.constraints == null) : this.constraints.equals(that.constraints)) &&
                        ((this.data == null) ? (that.data == null) : this.data.equals(that.data)) &&
                        ((this.widgets == null) ? (that.widgets == null) : this.widgets.equals(that.widgets)) &&
                        ((this.deeplink == null) ? (that.deeplink == null) : this.deeplink.equals(that.deeplink)) &&
                        ((this.rules == null) ? (that.rules == null) : this.rules.equals(that.rules)));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // Ten rounds in FIELDS order. Each field's position decides how many
                // multiplications follow it, so moving a field in this sequence changes every hash
                // while keeping it consistent with equals.
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= container_type.hashCode();
                h *= 1000003;
                h ^= datasource_id.hashCode();
                h *= 1000003;
                h ^= datasource_data.hashCode();
                h *= 1000003;
                h ^= widget_type.hashCode();
                h *= 1000003;
                h ^= (constraints == null) ? 0 : constraints.hashCode();
                h *= 1000003;
                h ^= (data == null) ? 0 : data.hashCode();
                h *= 1000003;
                h ^= (widgets == null) ? 0 : widgets.hashCode();
                h *= 1000003;
                h ^= (deeplink == null) ? 0 : deeplink.hashCode();
                h *= 1000003;
                h ^= (rules == null) ? 0 : rules.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Holds one mapper per element type, created with this mapper and reused for every
         * container and every list element it reads.
         */
        public static final class Mapper implements ResponseFieldMapper<SimpleItemModelImpl.PageContainer> {
            final SimpleItemModelImpl.Constraint.Mapper constraintsFieldMapper = new SimpleItemModelImpl.Constraint.Mapper();

            final SimpleItemModelImpl.Data1.Mapper dataFieldMapper = new SimpleItemModelImpl.Data1.Mapper();

            final SimpleItemModelImpl.Widget.Mapper widgetsFieldMapper = new SimpleItemModelImpl.Widget.Mapper();

            final SimpleItemModelImpl.Rule.Mapper rulesFieldMapper = new SimpleItemModelImpl.Rule.Mapper();

            @Override
            public SimpleItemModelImpl.PageContainer map(ResponseReader reader) {
                // Reads in FIELDS index order, starting with the five required strings. A null
                // among them is rejected by Utils.checkNotNull once the constructor runs.
                final String __typename = reader.readString(FIELDS[0]);
                final String container_type = reader.readString(FIELDS[1]);
                final String datasource_id = reader.readString(FIELDS[2]);
                final String datasource_data = reader.readString(FIELDS[3]);
                final String widget_type = reader.readString(FIELDS[4]);
                // Each constraints element is read as an object and passed to the shared
                // Constraint mapper, and the resulting list goes into the container as is.
                final List<SimpleItemModelImpl.Constraint> constraints = reader.readList(FIELDS[5], new ResponseReader.ListReader<SimpleItemModelImpl.Constraint>() {
                    @Override
                    public SimpleItemModelImpl.Constraint read(ResponseReader.ListItemReader reader) {
                        return reader.readObject(new ResponseReader.ObjectReader<SimpleItemModelImpl.Constraint>() {
                            @Override
                            public SimpleItemModelImpl.Constraint read(ResponseReader reader) {
                                return constraintsFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // The container's own data elements become Data1 objects, while the data nested in
                // widgets becomes Data2 through Widget.Mapper.
                final List<SimpleItemModelImpl.Data1> data = reader.readList(FIELDS[6], new ResponseReader.ListReader<SimpleItemModelImpl.Data1>() {
                    @Override
                    public SimpleItemModelImpl.Data1 read(ResponseReader.ListItemReader reader) {
                        return reader.readObject(new ResponseReader.ObjectReader<SimpleItemModelImpl.Data1>() {
                            @Override
                            public SimpleItemModelImpl.Data1 read(ResponseReader reader) {
                                return dataFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // Each widget is mapped by Widget.Mapper, which in turn reads the widget's own
                // data list.
                final List<SimpleItemModelImpl.Widget> widgets = reader.readList(FIELDS[7], new ResponseReader.ListReader<SimpleItemModelImpl.Widget>() {
                    @Override
                    public SimpleItemModelImpl.Widget read(ResponseReader.ListItemReader reader) {
                        return reader.readObject(new ResponseReader.ObjectReader<SimpleItemModelImpl.Widget>() {
                            @Override
                            public SimpleItemModelImpl.Widget read(ResponseReader reader) {
                                return widgetsFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // deeplink is read between the widgets and rules lists, matching its position in
                // FIELDS.
                final String deeplink = reader.readString(FIELDS[8]);
                // rules elements become Rule objects, each of which requires all five of its
                // strings.
                final List<SimpleItemModelImpl.Rule> rules = reader.readList(FIELDS[9], new ResponseReader.ListReader<SimpleItemModelImpl.Rule>() {
                    @Override
                    public SimpleItemModelImpl.Rule read(ResponseReader.ListItemReader reader) {
                        return reader.readObject(new ResponseReader.ObjectReader<SimpleItemModelImpl.Rule>() {
                            @Override
                            public SimpleItemModelImpl.Rule read(ResponseReader reader) {
                                return rulesFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // The constructor's argument order matches the read order. Any required string
                // that arrived as null throws here.
                return new SimpleItemModelImpl.PageContainer(__typename, container_type, datasource_id, datasource_data, widget_type, constraints, data, widgets, deeplink, rules);
            }
        }
    }

    /**
     * Each of key and value is a single String. All three fields go through Utils.checkNotNull, and equals and
     * hashCode dereference each one without a check.
     */
    public static class Constraint {
        /**
         * Three required strings, read and written by index 0 to 2.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename",  null, false, Collections.emptyList()),
                ResponseField.forString("key", "key",  null, false, Collections.emptyList()),
                ResponseField.forString("value", "value",  null, false, Collections.emptyList())
        };

        final String __typename;

        final String key;

        final String value;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * Arguments are checked in order, so when several are null the exception names the first
         * of __typename, key and value.
         */
        public Constraint(String __typename, String key, String value) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.key = Utils.checkNotNull(key, "key == null");
            this.value = Utils.checkNotNull(value, "value == null");
        }

        /**
         * Never returns null for an object built through the constructor.
         */
        public String key() {
            return this.key;
        }

        public String value() {
            return this.value;
        }

        /**
         * Writes the three strings by index, in the order the mapper reads them.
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

        @Override
        public String toString() {
            if (cachedToString == null) {
                // Cached after the first call. All three values are non-null, so the text never
                // contains null.
                StringBuilder sb = new StringBuilder("Constraint{");
                sb.append("__typename=").append(__typename).append(", ");
                sb.append("key=").append(key).append(", ");
                sb.append("value=").append(value);
                sb.append("}");
                cachedToString = sb.toString();
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Constraint) {
                Constraint that = (Constraint) o;
                // Comparison is exact and case-sensitive, as String.equals is.
                return ((this.__typename.equals(that.__typename)) &&
                        (this.key.equals(that.key)) &&
                        (this.value.equals(that.value)));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // Worked example: with key a (hash 97) and value b (hash 98), h = ((((1000003 ^ T)
                // * 1000003) ^ 97) * 1000003) ^ 98 in wrapping int arithmetic, where T is the hash
                // of __typename.
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= key.hashCode();
                h *= 1000003;
                h ^= value.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Stateless mapper; reads the three strings and lets the constructor reject any null.
         */
        public static final class Mapper implements ResponseFieldMapper<SimpleItemModelImpl.Constraint> {
            @Override
            public SimpleItemModelImpl.Constraint map(ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                final String key = reader.readString(FIELDS[1]);
                final String value = reader.readString(FIELDS[2]);
                return new SimpleItemModelImpl.Constraint(__typename, key, value);
            }
        }
    }

    /**
     * One label, type and value entry attached directly to a page container. It has the same
     * fields and checks as Data2 but is a distinct type, so a Data1 never equals a Data2, even
     * with identical contents.
     */
    public static class Data1 {
        /**
         * __typename, label and type are marked non-optional and match the checked constructor
         * arguments; the last three entries are optional.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename",  null, false, Collections.emptyList()),
                ResponseField.forString("label", "label",  null, false, Collections.emptyList()),
                ResponseField.forString("type", "type",  null, false, Collections.emptyList()),
                ResponseField.forString("value", "value",  null, true, Collections.emptyList()),
                ResponseField.forString("deeplink", "deeplink",  null, true, Collections.emptyList()),
                ResponseField.forString("default_value", "default_value",  null, true, Collections.emptyList())
        };

        /**
         * The first three fields are never null after construction; the last three may be.
         */
        final String __typename;

        final String label;

        final String type;

        final String value;

        final String deeplink;

        final String default_value;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * label and type go through Utils.checkNotNull. value, deeplink and default_value are stored as given and
         * may be null.
         */
        public Data1(String __typename, String label, String type, String value, String deeplink, String default_value) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.label = Utils.checkNotNull(label, "label == null");
            this.type = Utils.checkNotNull(type, "type == null");
            this.value = value;
            this.deeplink = deeplink;
            this.default_value = default_value;
        }

        /**
         * label() and type() never return null, while value(), deeplink() and default_value() may.
         */
        public String label() {
            return this.label;
        }

        public String type() {
            return this.type;
        }

        public String value() {
            return this.value;
        }

        public String deeplink() {
            return this.deeplink;
        }

        public String default_value() {
            return this.default_value;
        }

        /**
         * Writes six strings by index, passing null optional values as null.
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

        @Override
        public String toString() {
            if (cachedToString == null) {
                // Optional values that are null appear as the text null in the output.
                StringBuilder sb = new StringBuilder("Data1{");
                sb.append("__typename=").append(__typename).append(", ");
                sb.append("label=").append(label).append(", ");
                sb.append("type=").append(type).append(", ");
                sb.append("value=").append(value).append(", ");
                sb.append("deeplink=").append(deeplink).append(", ");
                sb.append("default_value=").append(default_value);
                sb.append("}");
                cachedToString = sb.toString();
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data1) {
                Data1 that = (Data1) o;
                // Required fields are compared directly, optional ones null-safely.
                return ((this.__typename.equals(that.__typename)) &&
                        (this.label.equals(that.label)) &&
                        (this.type.equals(that.type)) &&
                        ((this.value == null) ? (that.value == null) : this.value.equals(that.value)) &&
                        ((this.deeplink == null) ? (that.deeplink == null) : this.deeplink.equals(that.deeplink)) &&
                        ((this.default_value == null) ? (that.default_value == null) : this.default_value.equals(that.default_value)));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // Six rounds of multiply and XOR in FIELDS order. Two Data1 objects that differ
                // only in default_value differ only in the final XOR, since default_value is the
                // last field.
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= label.hashCode();
                h *= 1000003;
                h ^= type.hashCode();
                h *= 1000003;
                h ^= (value == null) ? 0 : value.hashCode();
                h *= 1000003;
                h ^= (deeplink == null) ? 0 : deeplink.hashCode();
                h *= 1000003;
                h ^= (default_value == null) ? 0 : default_value.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Stateless mapper; reads the six strings in order and passes them straight to the
         * constructor.
         */
        public static final class Mapper implements ResponseFieldMapper<SimpleItemModelImpl.Data1> {
            @Override
            public SimpleItemModelImpl.Data1 map(ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                final String label = reader.readString(FIELDS[1]);
                final String type = reader.readString(FIELDS[2]);
                final String value = reader.readString(FIELDS[3]);
                final String deeplink = reader.readString(FIELDS[4]);
                final String default_value = reader.readString(FIELDS[5]);
                return new SimpleItemModelImpl.Data1(__typename, label, type, value, deeplink, default_value);
            }
        }
    }

    /**
     * One widget inside a container: required __typename and widget_type, an optional list of
     * Data2 entries and an optional deeplink.
     */
    public static class Widget {
        /**
         * The entry at index 2 is a list of objects read with the Data2 mapper, unlike the plain
         * strings around it.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename",  null, false, Collections.emptyList()),
                ResponseField.forString("widget_type", "widget_type",  null, false, Collections.emptyList()),
                ResponseField.forList("data", "data",  null, true, Collections.emptyList()),
                ResponseField.forString("deeplink", "deeplink",  null, true, Collections.emptyList())
        };

        final String __typename;

        final String widget_type;

        /**
         * Kept by reference; may be null.
         */
        final List<SimpleItemModelImpl.Data2> data;

        final String deeplink;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * __typename and widget_type go through Utils.checkNotNull. data and deeplink may be null, and the list
         * is kept by reference.
         */
        public Widget(String __typename, String widget_type, List<SimpleItemModelImpl.Data2> data, String deeplink) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.widget_type = Utils.checkNotNull(widget_type, "widget_type == null");
            this.data = data;
            this.deeplink = deeplink;
        }

        /**
         * Never null, while data() and deeplink() may return null.
         */
        public String widget_type() {
            return this.widget_type;
        }

        public List<SimpleItemModelImpl.Data2> data() {
            return this.data;
        }

        public String deeplink() {
            return this.deeplink;
        }

        /**
         * Writes in FIELDS order. Each Data2 item must be non-null, since its marshaller() is
         * called directly.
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
                            for (SimpleItemModelImpl.Data2 item : (List<SimpleItemModelImpl.Data2>) items) {
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                    // deeplink comes after the list, at index 3.
                    writer.writeString(FIELDS[3], deeplink);
                }
            };
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                // The nested Data2 items appear through their own cached toString.
                StringBuilder sb = new StringBuilder("Widget{");
                sb.append("__typename=").append(__typename).append(", ");
                sb.append("widget_type=").append(widget_type).append(", ");
                sb.append("data=").append(data).append(", ");
                sb.append("deeplink=").append(deeplink);
                sb.append("}");
                cachedToString = sb.toString();
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Widget) {
                Widget that = (Widget) o;
                // The data lists compare element by element with Data2.equals, so the same entries
                // in a different order make two widgets unequal.
                return ((this.__typename.equals(that.__typename)) &&
                        (this.widget_type.equals(that.widget_type)) &&
                        ((this.data == null) ? (that.data == null) : this.data.equals(that.data)) &&
                        ((this.deeplink == null) ? (that.deeplink == null) : this.deeplink.equals(that.deeplink)));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // Four rounds in FIELDS order; a null data list and a null deeplink each
                // contribute 0.
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= widget_type.hashCode();
                h *= 1000003;
                h ^= (data == null) ? 0 : data.hashCode();
                h *= 1000003;
                h ^= (deeplink == null) ? 0 : deeplink.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Reads one widget. Its Data2 mapper is created once and reused for every item of every
         * widget this mapper reads.
         */
        public static final class Mapper implements ResponseFieldMapper<SimpleItemModelImpl.Widget> {
            /**
             * Shared by all list items; Data2.Mapper holds no fields, so reuse carries nothing
             * over between items.
             */
            final SimpleItemModelImpl.Data2.Mapper dataFieldMapper = new SimpleItemModelImpl.Data2.Mapper();

            @Override
            public SimpleItemModelImpl.Widget map(ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                final String widget_type = reader.readString(FIELDS[1]);
                // Each element of data is read as an object and mapped by the shared Data2 mapper.
                final List<SimpleItemModelImpl.Data2> data = reader.readList(FIELDS[2], new ResponseReader.ListReader<SimpleItemModelImpl.Data2>() {
                    @Override
                    public SimpleItemModelImpl.Data2 read(ResponseReader.ListItemReader reader) {
                        return reader.readObject(new ResponseReader.ObjectReader<SimpleItemModelImpl.Data2>() {
                            @Override
                            public SimpleItemModelImpl.Data2 read(ResponseReader reader) {
                                return dataFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // Read after the list to keep FIELDS index order.
                final String deeplink = reader.readString(FIELDS[3]);
                return new SimpleItemModelImpl.Widget(__typename, widget_type, data, deeplink);
            }
        }
    }

    /**
     * An entry inside a widget's data list, shaped like Data1 but a separate type; neither extends
     * the other, so a value of one cannot be passed where the other is expected.
     */
    public static class Data2 {
        /**
         * The query selects the same six fields under widgets.data as under page_container.data,
         * so this array matches Data1.FIELDS entry for entry.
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

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * The same rule as in Data1 applies: label and type go through Utils.checkNotNull, and the last three may
         * be null.
         */
        public Data2(String __typename, String label, String type, String value, String deeplink, String default_value) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.label = Utils.checkNotNull(label, "label == null");
            this.type = Utils.checkNotNull(type, "type == null");
            this.value = value;
            this.deeplink = deeplink;
            this.default_value = default_value;
        }

        /**
         * label() and type() never return null, while value(), deeplink() and default_value() may.
         */
        public String label() {
            return this.label;
        }

        public String type() {
            return this.type;
        }

        public String value() {
            return this.value;
        }

        public String deeplink() {
            return this.deeplink;
        }

        public String default_value() {
            return this.default_value;
        }

        /**
         * Writes six strings by index, passing null optional values as null.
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

        @Override
        public String toString() {
            if (cachedToString == null) {
                // Output starts with the label Data2, which tells these entries apart from Data1
                // entries in printed trees.
                StringBuilder sb = new StringBuilder("Data2{");
                sb.append("__typename=").append(__typename).append(", ");
                sb.append("label=").append(label).append(", ");
                sb.append("type=").append(type).append(", ");
                sb.append("value=").append(value).append(", ");
                sb.append("deeplink=").append(deeplink).append(", ");
                sb.append("default_value=").append(default_value);
                sb.append("}");
                cachedToString = sb.toString();
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data2) {
                Data2 that = (Data2) o;
                // Required fields are compared directly, optional ones null-safely, and only
                // another Data2 can match.
                return ((this.__typename.equals(that.__typename)) &&
                        (this.label.equals(that.label)) &&
                        (this.type.equals(that.type)) &&
                        ((this.value == null) ? (that.value == null) : this.value.equals(that.value)) &&
                        ((this.deeplink == null) ? (that.deeplink == null) : this.deeplink.equals(that.deeplink)) &&
                        ((this.default_value == null) ? (that.default_value == null) : this.default_value.equals(that.default_value)));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // Six rounds of multiply and XOR in FIELDS order. With value, deeplink and
                // default_value all null, the last three rounds are plain multiplications by
                // 1000003.
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= label.hashCode();
                h *= 1000003;
                h ^= type.hashCode();
                h *= 1000003;
                h ^= (value == null) ? 0 : value.hashCode();
                h *= 1000003;
                h ^= (deeplink == null) ? 0 : deeplink.hashCode();
                h *= 1000003;
                h ^= (default_value == null) ? 0 : default_value.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Stateless mapper; reads the six strings in order and passes them straight to the
         * constructor.
         */
        public static final class Mapper implements ResponseFieldMapper<SimpleItemModelImpl.Data2> {
            @Override
            public SimpleItemModelImpl.Data2 map(ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                final String label = reader.readString(FIELDS[1]);
                final String type = reader.readString(FIELDS[2]);
                final String value = reader.readString(FIELDS[3]);
                final String deeplink = reader.readString(FIELDS[4]);
                final String default_value = reader.readString(FIELDS[5]);
                return new SimpleItemModelImpl.Data2(__typename, label, type, value, deeplink, default_value);
            }
        }
    }

    /**
     * values is a single String, not a list. It is stored and written back exactly as read,
     * without parsing. All five fields go through Utils.checkNotNull and are compared without null checks.
     */
    public static class Rule {
        /**
         * Five required strings at indices 0 to 4, in the order the query selects them:
         * __typename, then type, operator, values and key.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename",  null, false, Collections.emptyList()),
                ResponseField.forString("type", "type",  null, false, Collections.emptyList()),
                ResponseField.forString("operator", "operator",  null, false, Collections.emptyList()),
                ResponseField.forString("values", "values",  null, false, Collections.emptyList()),
                ResponseField.forString("key", "key",  null, false, Collections.emptyList())
        };

        final String __typename;

        final String type;

        final String operator;

        final String values;

        final String key;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * Arguments are checked in order, so the first null among __typename, type, operator,
         * values and key determines the exception message.
         */
        public Rule(String __typename, String type, String operator, String values, String key) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.type = Utils.checkNotNull(type, "type == null");
            this.operator = Utils.checkNotNull(operator, "operator == null");
            this.values = Utils.checkNotNull(values, "values == null");
            this.key = Utils.checkNotNull(key, "key == null");
        }

        /**
         * Writes the five strings in FIELDS order. Rule has no accessors, so its values are read
         * through the package-private fields.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], __typename);
                    writer.writeString(FIELDS[1], type);
                    writer.writeString(FIELDS[2], operator);
                    writer.writeString(FIELDS[3], values);
                    writer.writeString(FIELDS[4], key);
                }
            };
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                // All five values are non-null, so none prints as null.
                StringBuilder sb = new StringBuilder("Rule{");
                sb.append("__typename=").append(__typename).append(", ");
                sb.append("type=").append(type).append(", ");
                sb.append("operator=").append(operator).append(", ");
                sb.append("values=").append(values).append(", ");
                sb.append("key=").append(key);
                sb.append("}");
                cachedToString = sb.toString();
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Rule) {
                Rule that = (Rule) o;
                // Exact String comparison of all five fields.
                return ((this.__typename.equals(that.__typename)) &&
                        (this.type.equals(that.type)) &&
                        (this.operator.equals(that.operator)) &&
                        (this.values.equals(that.values)) &&
                        (this.key.equals(that.key)));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // Five rounds of multiply and XOR. Two rules that differ only in key differ only
                // in the final XOR.
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= type.hashCode();
                h *= 1000003;
                h ^= operator.hashCode();
                h *= 1000003;
                h ^= values.hashCode();
                h *= 1000003;
                h ^= key.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Stateless mapper; the constructor rejects any null among the five strings.
         */
        public static final class Mapper implements ResponseFieldMapper<SimpleItemModelImpl.Rule> {
            @Override
            public SimpleItemModelImpl.Rule map(ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                final String type = reader.readString(FIELDS[1]);
                final String operator = reader.readString(FIELDS[2]);
                final String values = reader.readString(FIELDS[3]);
                final String key = reader.readString(FIELDS[4]);
                return new SimpleItemModelImpl.Rule(__typename, type, operator, values, key);
            }
        }
    }
}
