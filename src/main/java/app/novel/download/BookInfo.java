/*
 * Extends the base book model with download and novel fields and converts them to and from JSON.
 * Each constructor maps a book type to the base category and runs parseSource, which fills source
 * and sourceType or chapterIndex and chapterOffset from a source string. The copy constructor
 * copies the added fields only when given another instance of this class. toJson writes only
 * fields that are set and fromJson reads only keys that are present, so fields missing from the
 * JSON keep their current values.
 */
package app.novel.download;

import android.text.TextUtils;
import android.util.Log;

import com.lanmelor.AppEnvironment;
import com.lanmelor.NovelUtility;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represent the book information.
 */

public class BookInfo extends app.ad.model2.BookInfo implements Serializable {
	public static final boolean DEBUG = AppEnvironment.isDebug;



	/**
	 * Path of file.
	 */
	public String filePath;

	/**
	 * Download time.
	 */
	public long downloadTime;

	/**
	 * Download ID.
	 */
	public long downloadId;

	/**
	 * book type
	 */
	public int bookType;

	/**
	 * author of this book
	 */
	public String author;

	/**
	 * chapter url
	 */
	public String chapterUrl;

	/**
	 * directory id
	 */
	public String directoryId;

	/**
	 * chapter cache id
	 * */
	public String chapterCacheId;

	/**
	 * cover image url.
	 */
	public String coverImageUrl;

	/**
	 * last chapter
	 */
	public String lastChapter;

	/**
	 * last update time
	 */
	public long lastUpdateTime;

	/**
	 * Download information.
	 */
	public String downloadInfo;

	/**
	 * Card information.
	 */
	public String cardInfo;

	/**
	 * copy constructor
	 */
	public BookInfo(app.ad.model2.BookInfo info) {
		// The base copy runs first; a null or plain base argument fails the check and leaves the
		// added fields at their defaults.
		super(info);
		if (info != null && (info instanceof BookInfo)) {
			BookInfo bi = (BookInfo) info;
			this.filePath = bi.filePath;
			this.downloadTime = bi.downloadTime;
			this.downloadId = bi.downloadId;
			this.bookType = bi.bookType;
			this.author = bi.author;
			this.chapterUrl = bi.chapterUrl;
			this.directoryId = bi.directoryId;
			this.chapterCacheId = bi.chapterCacheId;
			this.coverImageUrl = bi.coverImageUrl;
			this.lastChapter = bi.lastChapter;
			this.lastUpdateTime = bi.lastUpdateTime;
			this.downloadInfo = bi.downloadInfo;
			this.cardInfo = bi.cardInfo;
		}
	}

	/**
	 * Reads the fields from a JSON string.
	 */
	public void fromJson(String json) {
		// Null or empty input changes nothing.
		if (!TextUtils.isEmpty(json)) {
			try {
				JSONObject obj = new JSONObject(json);
				int type = 0;
				// Without book_type both bookType and category stay as they were.
				if (obj.has("book_type")) {
					type = obj.getInt("book_type");
					// Types 0 to 5 map to categories 0, 1, 1, 3, 4, 4; any other type keeps 2
					// here, e.g. type 7 gives 2, while the constructors give 1 for it.
					int category = 2;
					this.bookType = type;
					switch (type) {
						case 0:
							category = 0;
							break;
						case 1:
							category = 1;
							break;
						case 2:
							category = 1;
							break;
						case 3:
							category = 3;
							break;
						case 4:
							category = 4;
							break;
						case 5:
							category = 4;
					}
					super.category = category;
				}

				if (obj.has("author")) {
					this.author = obj.getString("author");
				}

				if (obj.has("chapter_cache_id")) {
					this.chapterCacheId = obj.getString("chapter_cache_id");
				}

				if (obj.has("chapter_url")) {
					this.chapterUrl = obj.getString("chapter_url");
				}

				if (obj.has("cover_image_url")) {
					this.coverImageUrl = obj.getString("cover_image_url");
				}

				if (obj.has("directory_id")) {
					this.directoryId = obj.getString("directory_id");

				}
				if (obj.has("download_id")) {
					this.downloadId = obj.getLong("download_id");
				}

				if (obj.has("download_time")) {
					this.downloadTime = obj.getLong("download_time");
				}
				if (obj.has("file_path")) {
					this.filePath = obj.getString("file_path");
				}

				if (obj.has("last_chapter")) {
					this.lastChapter = obj.getString("last_chapter");
				}

				if (obj.has("last_update_time")) {
					this.lastUpdateTime = obj.getLong("last_update_time");
				}
				if (obj.has("download_info")) {
					this.downloadInfo = obj.getString("download_info");
				}
				if (obj.has("card_info")) {
					this.cardInfo = obj.getString("card_info");
				}
			} catch (JSONException e) {
				// A wrong-typed value throws at its key, so fields read before it keep their new
				// values and later ones are left unchanged.
				if (DEBUG){
					Log.d("NovelBookInfo", "decode json string failed!", e);
				}
			}

		}
	}

	/**
	 * Parse and save the download source from data.
	 */
	public void parseSource(String source) {
		// Accepts three forms. "rps:<index>_<offset>" (a kept read position) sets chapterIndex and
		// chapterOffset, e.g. "rps:12_abc" gives 12 and "abc". Anything else is tried first as three numbers, then as four colon-separated
		// parts.
		if (!TextUtils.isEmpty(source)) {
			if (source.startsWith("rps:")) {
				if (!TextUtils.isEmpty(source)
						&& source.startsWith("rps:")) {
					String target = source.substring("rps:".length());
					// Exactly two parts are required, so "rps:3_a_b" sets nothing because the
					// offset itself holds an underscore.
					String[] items = target.split("_");
					if (items != null && items.length == 2) {
						// Starting at -1 means a non-numeric index fails the check below; a
						// negative index such as "rps:-1_x" is rejected the same way.
						int rpsId = -1;
						String rpsKey = null;
						try {
							rpsId = Integer.valueOf(items[0]);
							rpsKey = items[1];
						} catch (NumberFormatException e) {
							if (DEBUG) {
								e.printStackTrace();
							}
						}

						if ((rpsId >= 0) && !TextUtils.isEmpty(rpsKey)) {
							this.chapterIndex = rpsId;
							this.chapterOffset = rpsKey;
						}
					}

				}
			} else {
				// E.g. "12_34_56" sets sourceType 1 and keeps the whole string as source, while
				// "12_ab_56" falls through to the colon form and, having no colons, sets nothing.
				String[] items = source.split("_");
				if (items != null && items.length == 3) {
					try {
						// all three parts must be numeric
						Integer.parseInt(items[0]);
						Integer.parseInt(items[1]);
						Integer.parseInt(items[2]);
						this.sourceType = 1;
						this.source = source;
						// Returning here keeps the colon form from overwriting the result.
						return;
					} catch (NumberFormatException e) {
						if (DEBUG) {
							e.printStackTrace();
						}

					}
				}
				// E.g. "a:b:c:d" checks "c" with checkUrl and stores it with sourceType 0; only a
				// NumberFormatException from checkUrl is caught, and then nothing is set.
				String[] parts = source.split(":");
				if (parts != null && parts.length == 4) {
					try {
						NovelUtility.checkUrl(parts[2]);
						this.sourceType = 0;
						this.source = parts[2];
					} catch (NumberFormatException e) {
						if (DEBUG) {
							e.printStackTrace();
						}
					}
				}
			}
		}
	}

	public BookInfo(String name, String filePath, int bookType, String source,
					String extra) {
		// The base receives -1, null and 0.0F for the values this constructor does not take.
		super(name, filePath, -1, -1, null, 0.0F, null, null);
		// Type 3 gives category 3, type 0 gives 0, types 4 and 5 give 4, and every other type
		// gives 1.
		int category = 4;
		if (bookType == 3) {
			category = 3;
		} else if (bookType == 0) {
			category = 0;
		} else if (bookType != 4
				&& bookType != 5) {
			category = 1;
		}
		// parseSource writes only source, sourceType, chapterIndex and chapterOffset, so running
		// it before the assignments below does not change them.
		parseSource(source);
		super.category = category;
		this.extra = extra;
		this.bookType = bookType;
	}

	public BookInfo(String name, String filePath, int bookType, String subName,
					String source, String extra, String directoryId, String chapterCacheId,
					String chapterUrl, String author, String coverImageUrl,
					String lastChapter, long lastUpdateTime) {
		// Same type-to-category mapping as the five-argument constructor, with subName also passed
		// to the base.
		super(name, filePath, -1, subName, -1, null, 0.0F, null, null);
		int category = 4;
		if (bookType == 3) {
			category = 3;
		} else if (bookType == 0) {
			category = 0;
		} else if (bookType != 4
				&& bookType != 5) {
			category = 1;
		}
		parseSource(source);
		super.category = category;
		this.extra = extra;
		this.bookType = bookType;
		this.directoryId = directoryId;
		this.chapterCacheId = chapterCacheId;
		this.chapterUrl = chapterUrl;
		this.author = author;
		this.coverImageUrl = coverImageUrl;
		this.lastChapter = lastChapter;
		this.lastUpdateTime = lastUpdateTime;
	}

	public BookInfo(String name, String filePath, int bookType, String source,
					String extra, String filePath2, long downloadTime, long downloadId) {
		// The filePath argument goes only to the base constructor, while filePath2 fills this
		// class's own filePath field.
		this(name, filePath, bookType, source, extra);
		this.filePath = filePath2;
		this.downloadTime = downloadTime;
		this.downloadId = downloadId;
	}

	public BookInfo(String name, String filePath, int bookType, String source,
					String extra, String directoryId, String chapterId, String chapterUrl,
					String author, String coverImageUrl, String lastChapter,
					long lastUpdate) {
		// chapterId is stored as chapterCacheId, and the download fields stay at 0.
		this(name, filePath, bookType, source, extra);
		this.directoryId = directoryId;
		this.chapterCacheId = chapterId;
		this.chapterUrl = chapterUrl;
		this.author = author;
		this.coverImageUrl = coverImageUrl;
		this.lastChapter = lastChapter;
		this.lastUpdateTime = lastUpdate;
	}

	public String toJson() {
		JSONObject obj = new JSONObject();
		try {
			// book_type is always written, so reading this output back with fromJson always resets
			// the category.
			obj.put("book_type", this.bookType);
			if (!TextUtils.isEmpty(this.filePath)) {
				obj.put("file_path", this.filePath);
			}
			// The numeric fields are written when zero or more and default to 0, so a new object
			// writes 0 for download_id, download_time and last_update_time.
			if (this.downloadId >= 0) {
				obj.put("download_id", this.downloadId);
			}
			if (this.downloadTime >= 0) {
				obj.put("download_time", this.downloadTime);
			}
			if (!TextUtils.isEmpty(this.chapterUrl)) {
				obj.put("chapter_url", this.chapterUrl);
			}
			if(!TextUtils.isEmpty(this.chapterCacheId)){
				obj.put("chapter_cache_id", this.chapterCacheId);
			}
			if (!TextUtils.isEmpty(this.directoryId)) {
				obj.put("directory_id", this.directoryId);
			}
			if (!TextUtils.isEmpty(this.author)) {
				obj.put("author", this.author);
			}
			if (!TextUtils.isEmpty(this.coverImageUrl)) {
				obj.put("cover_image_url", this.coverImageUrl);
			}
			if (!TextUtils.isEmpty(this.lastChapter)) {
				obj.put("last_chapter", this.lastChapter);
			}
			if (!TextUtils.isEmpty(downloadInfo)) {
				obj.put("download_info", downloadInfo);
			}
			if (!TextUtils.isEmpty(cardInfo)) {
				obj.put("card_info", cardInfo);
			}
			if (this.lastUpdateTime >= 0) {
				obj.put("last_update_time", this.lastUpdateTime);
			}
			return obj.toString();
		} catch (JSONException e) {
			if (DEBUG){
				Log.d("NovelBookInfo", "json encode failed!", e);
			}
		}
		// Reached only when a put throws JSONException.
		return null;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(super.toString());
		builder.append(" NovelBookInfo [mFilePath=");
		builder.append(filePath);
		builder.append(", mDownloadTime=");
		builder.append(downloadTime);
		builder.append(", mDownloadId=");
		builder.append(downloadId);
		builder.append(", mBookType=");
		builder.append(bookType);
		builder.append(", mAuthor=");
		builder.append(author);
		builder.append(", mChapterUrl=");
		builder.append(chapterUrl);
		// The mDirectoryUrl label prints directoryId.
		builder.append(", mDirectoryUrl=");
		builder.append(directoryId);
		builder.append(", mChapterCacheId=");
		builder.append(chapterCacheId);
		builder.append(", mCoverImageUrl=");
		builder.append(coverImageUrl);
		builder.append(", mLastChapter=");
		builder.append(lastChapter);
		builder.append(", mLastUpdateTime=");
		builder.append(lastUpdateTime);
		builder.append(", mDownloadInfo=");
		builder.append(downloadInfo);
		builder.append(", mCardInfo=");
		builder.append(cardInfo);
		builder.append("]");
		return builder.toString();
	}
}
