package store.cache.proto.model.list;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class ModelListProto {
    public static com.lanmelor.Parser<ModelListProto> PARSER;
}
