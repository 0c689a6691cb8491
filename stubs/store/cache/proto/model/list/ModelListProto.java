package store.cache.proto.model.list;

/** Written from its callers. */

public class ModelListProto {
    public static int PARSER;
}
