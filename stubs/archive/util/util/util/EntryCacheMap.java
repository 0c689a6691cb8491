package archive.util.util.util;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class EntryCacheMap {
    public EntryCacheMap(com.lanmelor.ZipFileIndex arg0) {
    }

}
