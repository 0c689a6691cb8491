/*
 * Names two file kinds by their extension, which toString returns as is.
 */
package novel.file;

import com.lanmelor.StringUtils3;

public enum FileType {
    JSON(".json"),
    ZIP(".zip");
    
    public final String extension;

    private FileType(String extension) {
        this.extension = extension;
    }

    /**
     * Prefixes the extension, giving ".temp.json" for JSON and ".temp.zip" for ZIP.
     */
    public String getTempName() {
        return StringUtils3.newBuilder(".temp").append(this.extension).toString();
    }

    @Override
    public String toString() {
        return this.extension;
    }
}
