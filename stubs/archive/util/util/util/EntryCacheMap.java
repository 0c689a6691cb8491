package archive.util.util.util;

/**
 * Stand-in for the zip library's entry map (outside code no registry serves): the index's headers
 * by entry name, in the order they were read.
 */

public class EntryCacheMap extends java.util.LinkedHashMap<String, com.lanmelor.RangeInfo> {
    public EntryCacheMap(com.lanmelor.ZipFileIndex arg0) {
    }

}
