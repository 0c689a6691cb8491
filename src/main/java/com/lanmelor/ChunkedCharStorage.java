/*
 * Serves text as numbered char chunks, each read on demand from its own UTF-16LE file named
 * directory, index and extension. Loaded chunks are kept only through weak references, so the
 * garbage collector may drop them. The constructor fixes the chunk count, getChunk reloads a chunk
 * whenever its reference has been cleared, and getFilePath builds the path used both for loading
 * and in error messages.
 */
package com.lanmelor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;

import org.geometerplus.zlibrary.text.model.CachedCharStorageException;

/**
 * 按块缓存的字符存储，每一块从单独的 UTF-16LE 文件载入，以弱引用缓存
 */
public final class ChunkedCharStorage implements ContentMarker2 {
	public final String directory;
	public final String extension;
	public final ArrayList<WeakReference<char[]>> cache = new ArrayList<WeakReference<char[]>>();

	public ChunkedCharStorage(String base, String ext, int blocksNumber) {
		directory = base + "/";
		extension = "." + ext;
		// One slot per chunk, all sharing one empty weak reference, so every chunk starts
		// unloaded; size() reports this count.
		cache.addAll(Collections.nCopies(blocksNumber, new WeakReference<char[]>(null)));
	}

	public int size() {
		return cache.size();
	}


	public char[] getChunk(int index) {
		if (index >= this.size())
			throw new CachedCharStorageException(StringUtils3.start("Error during reading ").append(getFilePath(index)).toString());
		char[] result = cache.get(index).get(); // 返回弱引用的指向对象
		if (result == null) {
			try {
				File file = new File(getFilePath(index));
				int size = (int) file.length();
				if (size < 0) throw new CachedCharStorageException("Error during reading " + getFilePath(index));

				// Two bytes per UTF-16LE char: a 4096-byte file gives a 2048-char array.
				result = new char[size / 2];
				InputStreamReader reader = new InputStreamReader(new FileInputStream(file), "UTF-16LE");
				int read;
				try {
					read = reader.read(result);
				} catch (IOException e) {
					reader.close();
					throw e;
				}
				// A single read call must fill the whole array; a short read is reported as a
				// storage error rather than returning a partly filled chunk.
				if (read != (size / 2)) {
					reader.close();
					throw new CachedCharStorageException("Error during reading " + getFilePath(index));
				}				
				reader.close();
			} catch (IOException e) {
				throw new CachedCharStorageException(StringUtils3.start("Error during reading ").append(getFilePath(index)).toString());
			}
			// The new reference lets the next call reuse this array until the garbage collector
			// clears it.
			cache.set(index, new WeakReference<char[]>(result));
		}
		return result;
	}
	
	public String getFilePath(int index) {
		// For base "/data" and ext "txt", chunk 3 maps to "/data/3.txt".
		return directory + index + extension;
	}
}
