/*
 * Labeled item that also stores a file-type string; toString builds its text from a
 * "SimpleFileType [" prefix, the label and "]".
 */
package com.lanmelor;

import java.util.List;

public class SimpleFileType extends LabeledItem {

    public final String fileType;

    public SimpleFileType(String label, String fileType, List<FileItem> files) {
        super(label);
        this.fileType = fileType;
    }

    @Override
    public String toString() {
        return StringUtils3.concat(StringUtils3.startBuilder("SimpleFileType ["), label, "]");
    }
}
