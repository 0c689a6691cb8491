package novel.reader.engine.model.page;

/** Stand-in for the reader text engine's image fit option: the values its callers name. */
public enum ImageFitMode {
    covers
}
