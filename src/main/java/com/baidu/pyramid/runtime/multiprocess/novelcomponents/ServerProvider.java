package com.baidu.pyramid.runtime.multiprocess.novelcomponents;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.pm.ProviderInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import com.lanmelor.RangedUriMatcher;
import com.lanmelor.UriRangeHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.common.ui.helper.ActivityTracker;

/**
 * Acts as the application's ContentProvider
 */
public class ServerProvider extends ContentProvider {

	/**
	 * Builds the authority from the tracked package name, or returns an empty string if none is
	 * available.
	 *
	 * @return The authority.
	 */
	public static String buildAuthority() {
		String result = "";
		if (ActivityTracker.currentActivity != null) {
			String packageName = ActivityTracker.currentActivity.getPackageName();
			result = packageName + ".provider.ipc.server";
		}
		return result;
	}

	/**
	 * ContentProvider's content authority
	 */
	public String authority;

	/**
	 * UriRangeHandlers
	 */
	public ArrayList<com.lanmelor.UriRangeHandler> handlers;

	/**
	 * Whether or not initialize was executed
	 */
	public volatile boolean initialized = false;

	/**
	 * Lock guarding initialization
	 */
	public final Object lock = new Object();

	/**
	 * RangedUriMatcher
	 */
	public com.lanmelor.RangedUriMatcher uriMatcher;

	/**
	 * Creates the com.lanmelor.UriRangeHandlers to handle the ranges of URIs
	 */
	public List<com.lanmelor.UriRangeHandler> createHandlers() {
		String authority = getAuthority();

		ArrayList<com.lanmelor.UriRangeHandler> list = new ArrayList<>();
		list.add(0, new com.lanmelor.UriRangeHandler());

		return list;
	}

	/**
	 * Searches the com.lanmelor.UriRangeHandlers and returns the one which handles the range of
	 * URIs.
	 *
	 * @param code The URI code.
	 */
	public final com.lanmelor.UriRangeHandler findHandler(int code) {
		com.lanmelor.UriRangeHandler result = null;

		// Array is sorted by startCode
		int a = 0, b = this.handlers.size() - 1;
		while (a <= b) {
			int i = (a + b) / 2;
			com.lanmelor.UriRangeHandler h = this.handlers.get(i);
			if (code >= h.startCode && code <= h.endCode) {
				result = h;
				break;
			}

			if (code < h.startCode) {
				b = i - 1;
			} else {
				a = i + 1;
			}
		}

		return result;
	}

	/**
	 * Initializes the URI matcher and the handlers once.
	 */
	public final void initialize() {
		if (this.initialized) {
			return;
		}

		synchronized (this.lock) {
			if (this.initialized) {
				return;
			}

			this.authority = getAuthority();

			if (this.authority == null || this.authority.isEmpty()) {
				throw new IllegalStateException();
			}

			this.uriMatcher = new com.lanmelor.RangedUriMatcher(-1);
			this.handlers = new ArrayList<>();

			List<com.lanmelor.UriRangeHandler> list = createHandlers();
			if (list != null) {
				for (com.lanmelor.UriRangeHandler h : list) {
					addHandler(h);

					this.uriMatcher.minCode = h.startCode;
					this.uriMatcher.maxCode = h.endCode;
					this.uriMatcher.addURI(this.authority, "ipc_manager/method/get_service_handler", 1);
				}
			}

			for (com.lanmelor.UriRangeHandler h : this.handlers) {
				h.initialize();
			}

			this.initialized = true;
		}
	}

	/**
	 * Initializes and assigns this provider to every handler that has none before attaching.
	 *
	 * @param context The application's context
	 * @param info Information about the content provider being attached
	 */
	@Override
	public void attachInfo(Context context, ProviderInfo info) {
		ensureInitialized();
		for (com.lanmelor.UriRangeHandler h : this.handlers) {
			if (h.provider == null) {
				h.provider = this;
			}
		}
		super.attachInfo(context, info);
	}

	/**
	 * Inserts each set of values through the {@link UriRangeHandler} that can handle the
	 * {@link Uri}
	 *
	 * @param uri The content:// URI of the insertion request.
	 * @param valuess An array of sets of column_name/value pairs to add to the database.
	 * @return The number of values that were inserted.
	 */
	@Override
	public int bulkInsert(Uri uri, ContentValues[] valuess) {
		ensureInitialized();
		int code = this.uriMatcher.match(uri);
		com.lanmelor.UriRangeHandler h = findHandler(code);
		if (h == null) {
			throw new IllegalArgumentException();
		}
		h.onAccess(uri, 6);
		for (ContentValues values : valuess) {
			h.insert(code, uri, values);
		}
		return valuess.length;
	}

	/**
	 * Implements {@link ContentProvider#call(String, String, Bundle)}. The first UriRangeHandler
	 * that accepts the call decides the result; for "_get_service_handler" the service handler
	 * bundle is returned, otherwise null.
	 *
	 * @param method method name to call. Opaque to framework, but should not be null.
	 * @param arg provider-defined String argument. May be null.
	 * @param extras provider-defined Bundle argument. May be null.
	 */
	@Override
	public Bundle call(String method, String arg, Bundle extras) {
		ensureInitialized();

		for (com.lanmelor.UriRangeHandler h : this.handlers) {
			if (h.call(method, arg, extras)) {
				h.onAccess(null, 3);
				Bundle result = null;
				if ("_get_service_handler".equals(method)) {
					result = ActivityTracker.getHandlerBundle();
				}
				return result;
			}
		}
		return null;
	}

	/**
	 * Execute {@link #openAssetFile(Uri, String)} of the {@link com.lanmelor.UriRangeHandler} that can
	 * handle the {@link Uri}
	 *
	 * @param uri The URI whose file is to be opened.
	 * @param mode Access mode for the file. May be "r" for read-only access, "rw" for read and
	 * write access, or "rwt" for read and write access that truncates any existing file.
	 */
	@Override
	public AssetFileDescriptor openAssetFile(Uri uri, String mode) {
		ensureInitialized();
		int code = this.uriMatcher.match(uri);
		com.lanmelor.UriRangeHandler h = findHandler(code);
		if (h == null) {
			throw new IllegalArgumentException();
		}
		h.onAccess(uri, 7);
		return h.openAssetFile(code, uri, mode);
	}

	/**
	 * Execute {@link #openAssetFile(Uri, String, CancellationSignal)} of the
	 * {@link com.lanmelor.UriRangeHandler} that can handle the {@link Uri}
	 *
	 * @param uri The URI whose file is to be opened.
	 * @param mode Access mode for the file. May be "r" for read-only access, "rw" for read and
	 * write access, or "rwt" for read and write access that truncates any existing file.
	 * @param signal A signal to cancel the operation in progress, or null if none. It is not
	 * passed on to the handler.
	 */
	@Override
	public AssetFileDescriptor openAssetFile(Uri uri, String mode, CancellationSignal signal) {
		ensureInitialized();
		int code = this.uriMatcher.match(uri);
		com.lanmelor.UriRangeHandler h = findHandler(code);
		if (h == null) {
			throw new IllegalArgumentException();
		}
		h.onAccess(uri, 7);
		return h.openAssetFile(code, uri, mode);
	}

	/**
	 * Execute {@link #query(Uri, String[], String, String[], String)} of the
	 * {@link UriRangeHandler} that can handle the {@link Uri}
	 *
	 * @param uri The URI to query. This will be the full URI sent by the client.
	 * @param columns The list of columns to put into the cursor. If null all columns are included.
	 * @param selection A selection criteria to apply when filtering rows. If null then all rows
	 * are included.
	 * @param selectionArgs You may include ?s in selection, which will be replaced by the values
	 * from selectionArgs, in order that they appear in the selection. The values will be bound as
	 * Strings.
	 * @param sortOrder How the rows in the cursor should be sorted. If null then the provider is
	 * free to define the sort order.
	 */
	@Override
	public Cursor query(Uri uri,
			String[] columns,
			String selection,
			String[] selectionArgs,
			String sortOrder) {
		ensureInitialized();
		int code = this.uriMatcher.match(uri);
		com.lanmelor.UriRangeHandler h = findHandler(code);
		if (h == null) {
			throw new IllegalArgumentException();
		}
		h.onAccess(uri, 0);
		return h.query(code, uri, columns, selection, selectionArgs, sortOrder);
	}

	/**
	 * Execute {@link #query(Uri, String[], String, String[], String, CancellationSignal)} of the
	 * {@link UriRangeHandler} that can handle the {@link Uri}
	 *
	 * @param uri The URI to query. This will be the full URI sent by the client.
	 * @param columns The list of columns to put into the cursor. If null all columns are included.
	 * @param selection A selection criteria to apply when filtering rows. If null then all rows
	 * are included.
	 * @param selectionArgs You may include ?s in selection, which will be replaced by the values
	 * from selectionArgs, in order that they appear in the selection. The values will be bound as
	 * Strings.
	 * @param sortOrder How the rows in the cursor should be sorted. If null then the provider is
	 * free to define the sort order.
	 * @param signal A signal to cancel the operation in progress, or null if none. It is not
	 * passed on to the handler.
	 */
	@Override
	public Cursor query(Uri uri,
			String[] columns,
			String selection,
			String[] selectionArgs,
			String sortOrder,
			CancellationSignal signal) {
		ensureInitialized();
		int code = this.uriMatcher.match(uri);
		com.lanmelor.UriRangeHandler h = findHandler(code);
		if (h == null) {
			throw new IllegalArgumentException();
		}
		h.onAccess(uri, 0);
		return h.query(code, uri, columns, selection, selectionArgs, sortOrder);
	}

	/**
	 * Partitions the operations by the {@link com.lanmelor.UriRangeHandler} that handles their
	 * {@link Uri} and delivers each partition to that handler. Operations without a URI or
	 * without a handler are skipped. If no results were produced, the default
	 * {@link ContentProvider#applyBatch(ArrayList)} is used.
	 *
	 * {@inheritDoc}
	 */
	@Override
	public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
			throws OperationApplicationException {
		ensureInitialized();
		ContentProviderResult[] result = null;
		if (operations != null) {
			HashMap<com.lanmelor.UriRangeHandler, ArrayList<ContentProviderOperation>> partitions =
					new HashMap<>();
			HashMap<com.lanmelor.UriRangeHandler, ArrayList<Integer>> positions = new HashMap<>();

			int index = -1;
			for (ContentProviderOperation op : operations) {
				index++;
				Uri uri = op.getUri();
				if (uri == null) {
					continue;
				}
				com.lanmelor.UriRangeHandler h = findHandler(this.uriMatcher.match(uri));
				if (h == null) {
					// Skip this operation since there is no handler for it
					continue;
				}
				h.onAccess(uri, 0);
				ArrayList<ContentProviderOperation> ops = partitions.get(h);
				if (ops == null) {
					ops = new ArrayList<>();
					partitions.put(h, ops);
				}
				ops.add(op);
				ArrayList<Integer> pos = positions.get(h);
				if (pos == null) {
					pos = new ArrayList<>();
					positions.put(h, pos);
				}
				pos.add(index);
			}

			ContentProviderResult[] ordered = new ContentProviderResult[operations.size()];
			int count = 0;
			Set<Map.Entry<com.lanmelor.UriRangeHandler, ArrayList<ContentProviderOperation>>>
					entries =
					partitions.entrySet();
			for (Map.Entry<com.lanmelor.UriRangeHandler, ArrayList<ContentProviderOperation>> i : entries) {
				com.lanmelor.UriRangeHandler j = i.getKey();
				ArrayList<ContentProviderOperation> k = i.getValue();
				ArrayList<Integer> pos = positions.get(j);
				ContentProviderResult[] r = j.applyBatch(k);
				for (int n = 0; n < r.length && n < pos.size(); n++) {
					ordered[pos.get(n)] = r[n];
					count++;
				}
			}

			if (count > 0) {
				result = ordered;
			} else {
				result = super.applyBatch(operations);
			}
		}

		return result;
	}

	/**
	 * Reports the access to the {@link com.lanmelor.UriRangeHandler} that can handle the
	 * {@link Uri}. Nothing is deleted.
	 *
	 * @param uri The full URI to query, including a row ID (if a specific record is requested).
	 * @param selection An optional restriction to apply to rows when deleting.
	 * @param selectionArgs You may include ?s in selection, which will be replaced by the values
	 * from selectionArgs, in order that they appear in the selection. The values will be bound as
	 * Strings.
	 * @return Always 0.
	 */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		ensureInitialized();
		com.lanmelor.UriRangeHandler h = findHandler(this.uriMatcher.match(uri));
		if (h == null) {
			throw new IllegalArgumentException();
		}
		h.onAccess(uri, 5);
		return 0;
	}

	/**
	 * Retrieves the authority for this ContentProvider.
	 *
	 * @return The authority that has been assigned to this ContentProvider.
	 */
	public String getAuthority() {
		return ServerProvider.buildAuthority();
	}

	/**
	 * Reports the access to the {@link com.lanmelor.UriRangeHandler} that can handle the
	 * {@link Uri}.
	 *
	 * @param uri The URI to query. This will be the full URI sent by the client.
	 * @return Always null.
	 */
	@Override
	public String getType(Uri uri) {
		ensureInitialized();
		com.lanmelor.UriRangeHandler h = findHandler(this.uriMatcher.match(uri));
		if (h == null) {
			throw new IllegalArgumentException();
		}
		h.onAccess(uri, 4);
		return null;
	}

	/**
	 * Executes {@link #initialize()}.
	 */
	public final void ensureInitialized() {
		initialize();
	}

	/**
	 * Execute the insert of the {@link com.lanmelor.UriRangeHandler} that can handle the
	 * {@link Uri}
	 *
	 * @param uri The content:// URI of the insertion request.
	 * @param values A set of column_name/value pairs to add to the database. This must not be
	 * null.
	 * @return Always null.
	 */
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		ensureInitialized();
		int code = this.uriMatcher.match(uri);
		com.lanmelor.UriRangeHandler h = findHandler(code);
		if (h == null) {
			throw new IllegalArgumentException();
		}
		h.onAccess(uri, 1);
		h.insert(code, uri, values);
		return null;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		ensureInitialized();
		super.onConfigurationChanged(newConfig);
		for (UriRangeHandler h : this.handlers) {
			h.onConfigurationChanged(newConfig);
		}
	}

	/**
	 * Returns <code>true</code>.
	 */
	@Override
	public boolean onCreate() {
		return true;
	}

	/**
	 * Execute {@link #openFile(Uri, String)} of the {@link com.lanmelor.UriRangeHandler} that can
	 * handle the {@link Uri}
	 *
	 * @param uri   The URI whose file is to be opened.
	 * @param mode  Access mode for the file.  May be "r" for read-only access,
	 *              "rw" for read and write access, or "rwt" for read and write access
	 *              that truncates any existing file.
	 */
	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) {
		ensureInitialized();
		int code = this.uriMatcher.match(uri);
		com.lanmelor.UriRangeHandler h = findHandler(code);
		if (h == null) {
			throw new IllegalArgumentException();
		}
		return h.openFile(code, uri, mode);
	}

	/**
	 * Reports the access to the {@link UriRangeHandler} that can handle the {@link Uri}.
	 * Nothing is updated.
	 *
	 * @param uri The URI to query. This can potentially have a record ID if this is an update
	 * request for a specific record.
	 * @param values A set of column_name/value pairs to update in the database. This must not be
	 * null.
	 * @param selection An optional filter to match rows to update.
	 * @param selectionArgs You may include ?s in the "where" clause in the selection, which will
	 * be replaced by the values in selectionArgs, in order that they appear in the selection.
	 * The values will be bound as Strings.
	 * @return Always 0.
	 */
	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		ensureInitialized();
		com.lanmelor.UriRangeHandler h = findHandler(this.uriMatcher.match(uri));
		if (h == null) {
			throw new IllegalArgumentException();
		}
		h.onAccess(uri, 2);
		return 0;
	}

	/**
	 * Inserts the handler so the list stays sorted by start code, rejecting an inverted range
	 * or one that overlaps the handler following it.
	 */
	public final void addHandler(com.lanmelor.UriRangeHandler uriRangeHandler) {
		if (uriRangeHandler.startCode > uriRangeHandler.endCode) {
			throw new IllegalArgumentException();
		}

		int size = this.handlers.size();
		int i = 0;
		for (int j = 0; j < size; j++) {
			com.lanmelor.UriRangeHandler h = this.handlers.get(j);
			if (uriRangeHandler.startCode > h.endCode) {
				i = j + 1;
			}
		}

		if (i < size) {
			com.lanmelor.UriRangeHandler h = this.handlers.get(i);
			if (uriRangeHandler.endCode >= h.startCode) {
				throw new IllegalArgumentException();
			}
		}

		this.handlers.add(i, uriRangeHandler);
	}

}
