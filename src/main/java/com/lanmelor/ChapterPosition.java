/*
 * Holds a chapter's offset, length, text model, read type and two site names, and prints all of
 * them except the model as a brace-wrapped key list.
 */
package com.lanmelor;

import org.geometerplus.zlibrary.text.model.ZLTextModel;

import app.reader.book.model.state.ReadType;

public class ChapterPosition {
    public int chapterOffset;
    public int chapterLength;
    public ZLTextModel model;
    public ReadType bookType;
    public String modelSite;
    public String sourceSite;

    public ChapterPosition(int offset, int contentLength, ZLTextModel model, ReadType bookType, String modelSite, String sourceSite) {
        this.chapterOffset = offset;
        this.chapterLength = contentLength;
        this.model = model;
        this.bookType = bookType;
        this.modelSite = modelSite;
        this.sourceSite = sourceSite;
    }

    /**
     * The model field is left out of the string, so two positions that differ only in model print
     * the same.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringUtils3.startBlock("{ChapterOffset:").append(chapterOffset).toString());
        sb.append(",ChapterLength:" + chapterLength);
        sb.append(",ModelSite:" + modelSite);
        sb.append(",SourceSite:" + sourceSite);

        // A null bookType prints as "ReadType:null" and is never passed to readTypeToCode.
        if (bookType != null){
            // The read type is printed as the code that ModelManager maps it to, not as the enum
            // name.
            sb.append(",ReadType:" + ModelManager.readTypeToCode(bookType));
        }else{
            sb.append(",ReadType:null");
        }

        sb.append("}");
        return sb.toString();
    }
}
