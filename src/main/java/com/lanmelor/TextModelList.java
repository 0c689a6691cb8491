/*
 * Holds a book's chapter list with its id, name, read type and encryption flag, and stores it in
 * the cache directory in two formats. The protobuf path goes through getPbFilePath,
 * StatisticsTracker's conversions and copyFrom. The older format is decoded in loadFromFile by
 * readString, readReadType, readInt, readChars and readLong, reading a stream of length-prefixed
 * chars. Other methods add, replace or rebuild chapters, often from ad slot or ad info records,
 * and keep list order by removing and then reinserting at the same index. The load and save
 * methods and the methods that change chapters lock the instance, while copyFrom, getChapter and
 * toString take no lock.
 */
package com.lanmelor;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import app.model.remote.RecordBatch;
import org.geometerplus.fbreader.Paths;
import app.reader.book.model.state.ReadType;

public class TextModelList {
    private static final String Tag = "ZLTextModelList";
    /**
     * Ordered chapters. copyFrom drops null entries, and getChapter and toString tolerate them.
     */
    public ArrayList<Chapter> chapters;
    public boolean encrypted;
    public String extraInfo;
    public List<ChapterListHolder> groups;
    public boolean pinned;
    public int formatVersion;
    public boolean flagged;
    public String modelId;
    public String novelName;
    public ReadType readType;

    public TextModelList() {
        // A default instance has no id and no read type, so copyFrom rejects it as a source until
        // both are set.
        this.formatVersion = 1;
        this.modelId = null;
        this.novelName = null;
        this.chapters = new ArrayList<Chapter>();
        this.readType = null;
        this.extraInfo = null;
        this.encrypted = false;
        this.pinned = false;
        this.flagged = false;
    }


    public TextModelList(String id, String name, long length, ReadType type, String extra, boolean encrypt) {
        this.formatVersion = 1;

        this.modelId = id;
        this.novelName = name;
        this.chapters = new ArrayList<Chapter>();
        this.readType = type;
        this.extraInfo = extra;
        this.encrypted = encrypt;
        this.pinned = false;
        this.flagged = false;
    }


    /**
     * Reads the protobuf file at getPbFilePath, converts it with
     * StatisticsTracker.parseReaderProto and copies the result into this list through copyFrom.
     * Returns false for an empty id, a null read type, an absent file, an IOException or a source
     * that copyFrom rejects. extraInfo, pinned and flagged are not changed by this path.
     */
    public synchronized boolean loadFromPbFile(String modelId, ReadType bookType) {
        // Logs this warning on every call, before any check is made.
        ReaderLog.warn("extraWarning", "extraInfo used in ZLTextModelListDirectory.loadFromPbFile()");

        String path = this.getPbFilePath(modelId, bookType);
        if (TextUtils.isEmpty(path)) return false;

        File file = new File(path);
        if (!file.exists()) return false;

        FileInputStream in = null;
        boolean result = false;
        try {
            in = new FileInputStream(file);
            RecordBatch pb = RecordBatch.parser.parseFrom(in);
            TextModelList source = StatisticsTracker.parseReaderProto(pb);
            result = copyFrom(source);

        } catch (IOException e) {
            result = false;
        } finally {
            // A failure while closing is ignored, so the result already parsed still stands.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
        return result;
    }

    /**
     * Returns false and leaves this list untouched when the source is null, has an empty id or has
     * no read type. Otherwise it overwrites id, name, read type and encryption flag, then rebuilds
     * the chapters from the source's non-null entries; both lists then hold the same Chapter
     * objects.
     */
    public final boolean copyFrom(TextModelList source) {
        if (source == null) return false;
        if (TextUtils.isEmpty(source.modelId)) return false;
        if (source.readType == null) return false;

        this.modelId = source.modelId;
        this.novelName = source.novelName;
        this.readType = source.readType;
        this.encrypted = source.encrypted;
        // Cleared first so chapters from an earlier load do not remain; source chapters [a, null,
        // b] give [a, b].
        this.chapters.clear();

        for (int i = 0; i < source.chapters.size(); ++i) {
            Chapter item = source.chapters.get(i);
            if (item != null) {
                this.chapters.add(item);
            }
        }

        return true;
    }

    /**
     * Returns null for an empty id or a null read type, which makes both loaders and the saver
     * return false. Otherwise the prefix is the cache directory, a separator, the id, an
     * underscore and the numeric read-type code (id 42 with code 3 gives <cache>/42_3), and
     * StringUtils3.buildPath completes it with the _pb and .mldinfo parts.
     */
    public static String getPbFilePath(String modelId, ReadType bookType) {
        if (TextUtils.isEmpty(modelId) || bookType == null) return null;
        int readTypeInt = ModelManager.readTypeToCode(bookType);

        StringBuilder builder = new StringBuilder();
        builder.append(Paths.cacheDirectory())
                .append(File.separator)
                .append(modelId)
                .append("_")
                .append(readTypeInt)
        ;

        return StringUtils3.buildPath(builder, "_pb", ".mldinfo");
    }

    /**
     * Converts this list with StatisticsTracker.toProtoBatch and writes the serialized bytes to
     * the getPbFilePath file, replacing any earlier content. Returns true only after the write and
     * flush succeed. A null conversion, an IOException or any other Throwable gives false.
     */
    public synchronized boolean saveToPbFile(String modelId, ReadType bookType) {
        String path = getPbFilePath(modelId, bookType);
        if (TextUtils.isEmpty(path)) return false;

        File file = new File(path);
        boolean result = false;
        FileOutputStream out = null;
        try {
            SerializableMessage pb = StatisticsTracker.toProtoBatch(this);
            if (pb == null) return false;
            out = new FileOutputStream(file);
            out.write(pb.toByteArray());
            out.flush();
            result = true;
        } catch (IOException e) {
            result = false;

        } catch (Throwable e) {
            result = false;

        } finally {
            // The stream stays null when the conversion returned null or opening the file threw,
            // and the method then returns false here.
            if (out == null) return false;
            try {
                out.close();
            } catch (IOException e) {
            } catch (OutOfMemoryError e) {
                Log.e(Tag, e.getMessage());
            }
        }

        return result;
    }


    /**
     * Reads the older list file <cache>/<id>_<code>.mldinfo as UTF-8 chars in this order: id,
     * name, read type, extraInfo, a 4-char flag, an 8-char value that is read and discarded, a
     * chapter count, then for each chapter its id, read type, model id, name and 8-char time.
     * Fields are assigned as they are read, so a failure midway returns false with the earlier
     * fields already overwritten.
     */
    public synchronized boolean loadFromFile(String modelId, ReadType bookType) {
        ReaderLog.warn("extraWarning", "extraInfo used in ZLTextModelListDirectory.loadFromFile()");
        String path = null;
        if (!TextUtils.isEmpty(modelId) && bookType != null) {
            int readTypeInt = ModelManager.readTypeToCode(bookType);
            path = Paths.cacheDirectory() + File.separator + modelId + "_" + readTypeInt + ".mldinfo";
        }

        if (TextUtils.isEmpty(path)) {
            return false;
        }

        File file = new File(path);
        if (!file.exists()) {
            return false;
        }

        InputStreamReader reader = null;
        boolean result = false;
        try {
            reader = new InputStreamReader(new FileInputStream(file), "UTF-8");
            this.modelId = this.readString(reader);
            this.novelName = this.readString(reader);
            this.readType = this.readReadType(reader);
            this.extraInfo = this.readString(reader);
            char[] readChars = this.readChars(reader, 4);
            int intVal = StatisticsTracker.readLittleEndianInt(readChars);
            // stored flag: 0 means encrypted, 1 means plain
            switch (intVal) {
                case 0:
                    this.encrypted = true;
                    break;
                case 1:
                    this.encrypted = false;
                    break;
                // Any other flag value aborts the load as an IOException, and the method returns
                // false.
                default:
                    throw new UnsupportedEncodingException("decode directory bool value falied!");
            }
            // Consumes the 8 chars after the flag so that the chapter count is read from the right
            // offset.
            this.readLong(reader);
            int count = this.readInt(reader);
            // The do-while reads exactly count chapters, and a count of zero or less reads none.
            // For example, count 2 runs the body twice as --count goes from 2 to 1 to 0.
            if (count > 0) {
                do {
                    String chapterId2 = this.readString(reader);
                    ReadType type = this.readReadType(reader);

                    String chapterModelId = this.readString(reader);
                    String chapterName = this.readString(reader);
                    long time = this.readLong(reader);

                    // Chapters whose id or read type decode to null are dropped by
                    // addChapterSimple, but all of their fields have already been consumed, so the
                    // stream stays aligned.
                    this.addChapterSimple(chapterModelId, chapterId2, chapterName, Long.valueOf(time), type);
                } while (--count > 0);
            }

            result = true;
        } catch (IOException e) {
            result = false;
        } finally {
            if (null != reader) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }

        return result;
    }

    /**
     * Reads a 4-char length and then that many chars. Lengths above 1024 throw. A length of zero
     * or less yields null with nothing more read, so a stored length 0 comes back as null, not as
     * an empty string.
     */
    public final String readString(InputStreamReader reader) throws IOException {
        if (null == reader) {
            return null;
        }

        char[] readChars;
        int count = this.readInt(reader);
        if (count > 1024) {

            throw new UnsupportedEncodingException("decode directory string value failed!");
        }

        String ret = null;
        if (count > 0) {
            readChars = this.readChars(reader, count);
            if (readChars != null) {
                ret = new String(readChars);
            }
        }
        return ret;
    }

    /**
     * Returns null for a null reader or a count of zero or less. Throws if the stream ends before
     * count chars are read.
     */
    public final char[] readChars(InputStreamReader reader, int count) throws IOException {
        if (reader == null || count <= 0) {
            return null;
        }

        if (count > 1024) {

            throw new UnsupportedEncodingException("decode directory char array failed!");
        }
        char[] result = new char[count];
        int done = 0;
        // read may return fewer chars than asked for, so the loop continues from done until count
        // chars are filled; asking for 8 and getting 5 then 3 completes on the second pass.
        while (done < count) {
            int n = reader.read(result, done, count - done);
            if (n < 0) {

                throw new UnsupportedEncodingException("decode directory char array failed!");
            }
            done += n;
        }
        return result;
    }

    public final ReadType readReadType(InputStreamReader reader) throws IOException {
        if (null == reader) {
            return null;
        }

        int readTypeInt = this.readInt(reader);
        // Negative codes throw; any other value is mapped by ModelManager.readTypeFromCode.
        if (0 > readTypeInt) {

            throw new UnsupportedEncodingException("decode directory read type failed!");
        }
        return ModelManager.readTypeFromCode(readTypeInt);
    }

    /**
     * Decodes 4 chars with StatisticsTracker.readLittleEndianInt. The null check covers a null
     * reader, since readChars with count 4 otherwise returns 4 chars or throws.
     */
    public final int readInt(InputStreamReader reader) throws IOException {
        char[] readChars = this.readChars(reader, 4);
        if (null == readChars) {
            throw new UnsupportedEncodingException("decode directory int value failed!");
        }
        return StatisticsTracker.readLittleEndianInt(readChars);
    }

    // little-endian value spread over eight chars
    public final long readLong(InputStreamReader reader) throws IOException {
        char[] readChars = this.readChars(reader, 8);
        if (null == readChars) {
            throw new UnsupportedEncodingException("decode directory long value failed!");
        }

        if (readChars.length < 8) return 0;

        // Each char is masked and shifted left by 8 bits for each position, so chars
        // {1,0,0,0,0,0,0,0} give 1 and {0,1,0,0,0,0,0,0} give 256.
        return (0x00FF & (long) readChars[0])
                + ((0x00FF & (long) readChars[1]) << 8)
                + ((0x00FF & (long) readChars[2]) << 16)
                + ((0xFFFF & (long) readChars[3]) << 24)
                + ((0x00FF & (long) readChars[4]) << 32)
                + ((0xFFFF & (long) readChars[5]) << 40)
                + ((0x00FF & (long) readChars[6]) << 48)
                + ((0xFFFF & (long) readChars[7]) << 56)
        ;
    }

    /** Appends a chapter read back from the stored list. */
    public synchronized void addChapter(String chapterId, String chapterName, String extraInfo, String versionTag,
                                        int encrypt, long timestamp, ReadType readType) {
        // Creates the list on demand, so appending works even after chapters was set to null.
        if (this.chapters == null) {
            this.chapters = new ArrayList<>();
        }
        this.chapters.add(new Chapter(chapterId, chapterName, extraInfo, versionTag, timestamp, readType, encrypt));
    }

    public synchronized void addChapterSimple(String modelId, String chapterId, String chapterName, Long updateTime, ReadType readType) {
        // A null chapterId or readType skips the add and leaves the list unchanged.
        if (null == chapterId || null == readType) {
            return;
        }

        Chapter item = new Chapter(modelId, chapterId, chapterName, updateTime, readType);
        this.chapters.add(item);
    }

    /**
     * Returns the chapter at an in-range index when that slot is non-null. For an out-of-range
     * index or a null slot, it returns the first chapter whose extraInfo is the
     * fakeCatalogItemForTrans marker, or null if there is none. With 3 chapters, index 5 falls
     * through to the scan.
     */
    public Chapter getChapter(int index) {
        Chapter result = null;
        if (this.chapters == null) {
            return null;
        }

        if (this.chapters.size() <= 0) {
            return null;
        }

        if (index < this.chapters.size() && index >= 0) {
            result = this.chapters.get(index);
        }

        if (null != result) {
            return result;
        }

        for (int i = 0; i < this.chapters.size(); ++i) {
            Chapter item = this.chapters.get(i);
            if (item == null) {
                continue;
            }
            if ("fakeCatalogItemForTrans".equals(item.extraInfo)) {
                return item;
            }
        }

        return result;
    }

    /**
     * Replaces the chapter at index with one built from the slot record, with timestamp -1, and
     * copies the record's config, version and type. A null record or read type, a null list or an
     * out-of-range index leaves the list as it is.
     */
    public synchronized void setChapter(int index, AdSlotInfo record, ReadType readType) {
        if (null == record || null == readType) {
            return;
        }

        if (this.chapters == null) {
            return;
        }

        if (index < 0 || index >= this.chapters.size()) {
            return;
        }

        try {
            // Removing and then inserting at the same index keeps every other chapter at its
            // position.
            this.chapters.remove(index);
            Chapter newItem = new Chapter(record.appName, record.title, record.description, record.version, -1, readType, record.priority);
            newItem.configRecord = record.config;
            newItem.versionTag = record.version;
            newItem.chapterOrder = record.type;

            this.chapters.add(index, newItem);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a chapter from the ad info and the given name, novel name, extra, time and order,
     * passes it and the chapter removed at index to ReaderUtility.bindChapterSource, then inserts
     * it at that index. Nothing changes when the list is null, the index is out of range, the slot
     * is null, or oldName or readType is null.
     */
    public synchronized void replaceChapter(int index, AdInfo4 model, String oldName, String novelName, Long updateTime, ReadType readType, int order, String extra) {
        if (null == this.chapters) {
            return;
        }

        if (index < 0 || index >= this.chapters.size()) {
            return;
        }

        Chapter item = this.chapters.get(index);
        if (null == item) {
            return;
        }

        if (null == oldName || null == readType) {
            return;
        }

        Chapter newItem = new Chapter(model.adId, oldName, novelName, extra, updateTime, readType, order, model.imageUrl, model.coverUrl, model.extraUrl);


        // The removed chapter is handed over before the new one is inserted, so during this call
        // the list holds one fewer entry.
        ReaderUtility.bindChapterSource(newItem, model, this.chapters.remove(index));

        ConfigEntry channel = model.adChannel;
        if (null != channel) {
            // Stores a new ConfigEntry built from the channel's title, key, value and summary, not
            // the channel object itself.
            newItem.source = new ConfigEntry(channel.title, channel.key, channel.value, channel.summary);
        }

        this.chapters.add(index, newItem);
    }

    /**
     * Does the same rebuild as replaceChapter, except that the existing chapter's name overrides
     * oldName when it is non-empty. A slot named "Ch 1" with oldName "New" keeps "Ch 1", while a
     * slot with an empty name uses "New".
     */
    public synchronized void updateChapter(int index, AdInfo4 model, String oldName, String novelName, Long updateTime, ReadType readType, int order, String extra) {
        if (null == this.chapters) {
            return;
        }

        if (index < 0 || index >= this.chapters.size()) {
            return;
        }

        Chapter item = this.chapters.get(index);
        if (null == item) {
            return;
        }

        // keep the name the existing chapter already has
        if (!TextUtils.isEmpty(item.chapterName)) {
            oldName = item.chapterName;
        }

        if (null == oldName || null == readType) {
            return;
        }

        Chapter newItem = new Chapter(model.adId, oldName, novelName, extra, updateTime, readType, order, model.imageUrl, model.coverUrl, model.extraUrl);

        ReaderUtility.bindChapterSource(newItem, model, this.chapters.remove(index));

        ConfigEntry channel = model.adChannel;
        if (null != channel) {
            newItem.source = new ConfigEntry(channel.title, channel.key, channel.value, channel.summary);
        }

        this.chapters.add(index, newItem);
    }

    /**
     * Appends a chapter with the given color; a null chapterId or readType skips it.
     */
    public synchronized void addChapterFull(String modelId, String chapterId, String chapterName, String novelName, int color, Long updateTime, ReadType readType) {
        if (null == chapterId || null == readType) {
            return;
        }

        Chapter item = new Chapter(modelId, chapterId, chapterName, novelName, updateTime, readType, color);
        this.chapters.add(item);
    }

    /**
     * Ignores a null slot or read type. The new chapter gets timestamp -1 and the slot's config,
     * version and type.
     */
    public synchronized void addItem(AdSlotInfo info, ReadType readType) {
        if (null == info || null == readType) {
            return;
        }

        // The catalog's slot carries the chapter's id, name and extra data in its constructor's order.
        Chapter item = new Chapter(info.appName, info.packageName, info.downloadUrl, info.version, -1, readType, info.priority);
        item.configRecord = info.config;
        item.versionTag = info.version;
        item.chapterOrder = info.type;

        this.chapters.add(item);
    }

    public synchronized void appendItemChapter(AdSlotInfo info, ReadType readType, boolean placeholder) {
        if (null == info || null == readType) {
            return;
        }

        Chapter item;
        // With placeholder true the chapter comes from Chapter(true) and none of the slot's fields
        // are used, though a null slot has already returned early. Otherwise the chapter takes the
        // slot's text, package, URLs, config and version.
        if (placeholder) {
            item = new Chapter(true);
        } else {
            item = new Chapter(info.appName, info.title, info.subtitle, info.version, info.description, info.packageName, info.downloadUrl, info.imageUrl);
            item.configRecord = info.config;
            item.versionTag = info.version;
        }

        this.chapters.add(item);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        builder.append(StringUtils3.label("{Id:").append(this.modelId).toString());
        builder.append(",NovelName:" + this.novelName);

        builder.append(",ChapterInfo:[");
        for (int i = 0; i < this.chapters.size(); ++i) {
            if (i > 0) builder.append(",");
            Chapter chapter = this.chapters.get(i);
            String chapterInfo = "null";
            if (chapter != null) {
                StringBuilder chapterInfoBuilder = new StringBuilder();
                chapterInfoBuilder.append(StringUtils3.label("{ChapterId:").append(chapter.chapterId).toString());
                chapterInfoBuilder.append(",ChapterName:" + chapter.chapterName);
                chapterInfoBuilder.append(",ExtraInfo:" + chapter.extraInfo);

                if (chapter.configRecord != null) {
                    chapterInfoBuilder.append(StringUtils3.label(",mCid:").append(chapter.configRecord.name).toString());
                    chapterInfoBuilder.append(",mUrl:" + chapter.configRecord.getUrl());
                }

                if (null != chapter.readType) {
                    chapterInfoBuilder.append(",ReadType:" + ModelManager.readTypeToCode(chapter.readType));
                } else {
                    chapterInfoBuilder.append(",ReadType:null");
                }

                chapterInfoBuilder.append("}");
                chapterInfo = chapterInfoBuilder.toString();
            }
            builder.append(chapterInfo);
        }
        builder.append("]");

        if (null != this.readType) {
            builder.append(",ReadType:" + ModelManager.readTypeToCode(this.readType));
        } else {
            builder.append(",ReadType:null");
        }

        builder.append("}");

        return builder.toString();
    }
    /** The chapter at the index, as getChapter. */
    public com.lanmelor.Chapter getChapterAt(int arg0) {
        return getChapter(arg0);
    }

    public boolean completed;
    /** The chapter at the index, as getChapter. */
    public com.lanmelor.Chapter getChapterItem(int arg0) {
        return getChapter(arg0);
    }

    public Object items;
    public Object sourceType;
    public void addChapter(com.lanmelor.AdSlotInfo arg0, boolean arg1, boolean arg2) {
    }

    public Object complete;
    public Object chapterList;
    public String description;
    public boolean enabled;
    public void addChapter(com.lanmelor.AdSlotInfo arg0, boolean arg1) {
    }

    public Object saved;
    public boolean hasChapterData(String arg0, app.reader.book.model.state.ReadType arg1) {
        return false;
    }
}
