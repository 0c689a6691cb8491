/*
 * Indexes a ZIP stream lazily by walking records from offset zero and caching each local header's
 * RangeInfo by name. getEntry scans only until the requested name appears, while getAllEntries
 * walks the whole stream once and sets fullyIndexed, after which getEntry treats a miss in a
 * non-empty cache as final. Readers are pooled under the instance lock: acquireReader reuses a
 * released stream or opens a new one, and every scan returns its reader in a finally block.
 */
package com.lanmelor;

import archive.util.util.util.EntryCacheMap;
import archive.util.util.util.ZipIndexException;

import java.io.IOException;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Queue;

public final class ZipFileIndex {

  public final ZipStreamSource source;
  /**
   * 可复用的读取流
   */
  public final Queue<ByteRewindStream> readerPool = new LinkedList<>();
  public boolean fullyIndexed;
  /**
   * 条目索引集合+偏移量索引
   */
  public final LinkedHashMap<String, RangeInfo> entries = new EntryCacheMap(this);

  public ZipFileIndex(ZipStreamSource source) {
    this.source = source;
  }

  public ByteRewindStream acquireReader() throws IOException {
    synchronized (this) {
      final ByteRewindStream removed = readerPool.poll();
      if (removed == null) {
        return new ByteRewindStream(source);
      }
      return removed;
    }
  }

  public void releaseReader(ByteRewindStream reader) {
    synchronized (this) {
      readerPool.add(reader);
    }
  }

  // 按需解析条目并存入索引，直到找到指定名称的条目
  public RangeInfo getEntry(String name) throws IOException {

    // With an empty cache the stream is scanned even when fullyIndexed is set.
    if (!entries.isEmpty()) {
      RangeInfo result = entries.get(name);
      if (result != null) {
        return result;
      }

      if (fullyIndexed) {
        throw new ZipIndexException(TextUtil.concat("Entry ", name, " is not found"));
      }
    }

    ByteRewindStream in = acquireReader();
    // Each scan restarts at offset 0 because a pooled reader may be left anywhere.
    in.rewind(0);
    RangeInfo result;
    try {
      // Counts bytes left in the stream plus those still buffered; the loop stops at end of data
      // or when readEntry reports a match.
      while (in.stream.available() + in.bufferRemaining > 0 && !readEntry(in, name)) {
      }
      // On end of data without a match this yields null and the lookup fails below.
      result = entries.get(name);
    } finally {
      releaseReader(in);
    }

    if (result == null) {
      throw new ZipIndexException(TextUtil.concat("Entry ", name, " is not found"));
    }

    return result;
  }

  public Collection<RangeInfo> getAllEntries() {
    try {
      if (!fullyIndexed) {
        fullyIndexed = true;
        ByteRewindStream in = acquireReader();
        in.rewind(0);
        // Cleared so the full walk rebuilds the map from scratch in stream order.
        entries.clear();
        try {
          while (in.available() > 0) {
            readEntry(in, null);
          }
        } finally {
          releaseReader(in);
        }
      }
    } catch (IOException ignored) {
      // 异常忽略
    }

    return entries.values();
  }

  /**
   * 读取一条记录。存储方式下若压缩长度与未压缩长度不一致，则使用未压缩长度<br/><br/>
   * <p>
   * 本地文件头的 flag 含 8(数据描述符) 时，需要解压读取条目数据来获取实际长度，否则跳过压缩数据<br/><br/>
   *
   * @param in    文件流
   * @param query 要查找的文件名
   * @return true - 找到名称为 query 的条目，元数据已存入{@link #entries} <br/> false - 其它情况
   * @throws IOException
   */
  public final boolean readEntry(ByteRewindStream in, String query) throws IOException {
    // Only local file headers are cached; other records are parsed just to move past them.
    RangeInfo cdh = new RangeInfo();

    cdh.signature = in.readIntLE();
    switch (cdh.signature) {
      // 中央目录文件头
      case 33639248: {

        in.readIntLE();
        cdh.flags = in.readUnsignedShortLE();
        cdh.method = in.readUnsignedShortLE();
        int lastModifiedTime = in.readUnsignedShortLE();
        int lastModifiedDate = in.readUnsignedShortLE();
        int entrycrc = in.readIntLE();
        cdh.limit = in.readIntLE();
        cdh.size = in.readIntLE();
        // 存储方式下压缩长度与未压缩长度不一致时，使用未压缩长度
        if (cdh.method == 0 && cdh.limit != cdh
          .size) {
          cdh.limit = cdh.size;
        }
        cdh.nameLength = in.readUnsignedShortLE();
        cdh.extraLength = in.readUnsignedShortLE();
        int commentLength = in.readUnsignedShortLE();
        // Skips disk number, internal and external attributes and local header offset.
        in.skip(12L);
        cdh.name = in.readChars(cdh.nameLength);
        in.skip(cdh.extraLength);
        in.skip(commentLength);
      }
      break;
      // 本地文件头
      case 67324752: {

        int versionToExtract = in.readUnsignedShortLE();
        cdh.flags = in.readUnsignedShortLE();
        cdh.method = in.readUnsignedShortLE();
        int lastModifiedTime = in.readUnsignedShortLE();
        int lastModifiedDate = in.readUnsignedShortLE();
        int entrycrc = in.readIntLE();
        cdh.limit = in.readIntLE();
        cdh.size = in.readIntLE();
        if (cdh.method == 0 && cdh.limit != cdh
          .size) {
          cdh.limit = cdh.size;
        }
        cdh.nameLength = in.readUnsignedShortLE();
        cdh.extraLength = in.readUnsignedShortLE();
        cdh.name = in.readChars(cdh.nameLength);
        in.skip(cdh.extraLength);
      }
      break;
      // 中央目录结束记录
      case 101010256: {
        // Skips the fixed fields before the comment length, then the comment.
        in.skip(16L);
        in.skip(in.readUnsignedShortLE());
      }
      break;
      // 数据描述符
      case 134695760: {
        in.readIntLE();
        cdh.limit = in.readIntLE();
        cdh.size = in.readIntLE();
      }
      break;
    }

    // After a local header this is the offset of the entry's data.
    cdh.localHeaderOffset = in.position;
    if ((cdh.signature != 67324752)) {
      // 不是本地文件头则不是条目
      return false;
    }

    // A later header with the same name replaces the cached one; matching ignores case but the key
    // keeps the exact name.
    if (cdh.name != null) {
      entries.put(cdh.name, cdh);
      // Returns before the data is skipped, so the stream stays at the entry's data.
      if (cdh.name.equalsIgnoreCase(query)) {
        return true;
      }
    }

    // Flag bit 8 means the sizes follow the data, so the entry is inflated in 2048-byte reads to
    // count its length and reach its end.
    if ((cdh.flags & 8) != 0) {
      // If we have a data descriptor, we will need to walk the input stream till the end of the entry
      // in order to find its uncompressed size.
      Decompressor decompressor = Decompressor.create(in, cdh);
      int uncompressedSize = 0;
      while (true) {
        int read = decompressor.read(null, 0, 2048);
        if (read <= 0) {
          cdh.size = uncompressedSize;
          Decompressor.recycle(decompressor);
          break;
        }

        uncompressedSize += read;
      }
    } else {
      // Without that flag the header's limit gives the data length to skip.
      in.skip(cdh.limit);
    }
    return false;
  }
}
