package com.lanmelor;

import android.net.Uri;

import java.util.HashMap;

import org.json.JSONObject;

public class UriCursor implements Cloneable // cursor for subfields in URI
{
	public Uri uri;
	public HashMap<String, String> queryParams; // Query parameters
	
	public String[] segments; // computed in the constructor
	public int index = -1; // index into segments. -1 means before start
	public UriCursor parent; // set on clones to the cursor they were cloned from
	public String mode = "inside";
	public boolean ended = false;
	public boolean frozen = false;
	public boolean isExternal = false;

	public String label;
	/** The page that made the scheme call (SearchBoxJsBridge sets it). */
	public String authority;
	public String name;
	public JSONObject json;

	public static final String SCHEME_PREFIX = AdConstants2.SCHEME + "://";

	/**
	 * With a null uri every field keeps its default: mode stays "inside" and segments and
	 * queryParams stay null, so lookups return null.
	 */
	public UriCursor(Uri uri, String mode) {
		if(uri!=null) {
			this.mode = mode;
			this.uri = uri;
			segments = OrderJsonBuilder.segmentsOf(uri);
			queryParams = OrderJsonBuilder.queryParamsOf(uri.toString());
		}
	}
	public UriCursor(Uri uri, String mode, String[] segments, HashMap<String, String> queryParams) {
		if(uri!=null) {
			this.uri = uri;
			this.mode = mode;
			this.segments = segments;
			this.queryParams = queryParams;
		}
	}

	/**
	 * Get uri query parameter.
	 * @param paramName param name to retrieve
	 * @return parameter value, null if missing
	 */
	public String getParam(String paramName) {
		if(paramName!=null && queryParams!=null) {
			return queryParams.get(paramName);
		}
		return null;
	}
	@Override
	public UriCursor clone() { // clone one child level
		// Needs a non-null uri, since queryParams is dereferenced. Segments are rebuilt from uri
		// and index restarts at -1. The query map is a shallow copy, so removeParam on the clone
		// leaves the parent's map alone. The name, json and ended fields are not carried over.
		UriCursor res = new UriCursor(uri, mode, OrderJsonBuilder.segmentsOf(uri), (HashMap<String, String>) queryParams.clone());
		res.parent = this;
		res.frozen = frozen;
		res.label = label;
		return res;
	}

	/**
	 * Get the segment at the current index.
	 * @param clear - if true, advance the index first
	 * @return value if present and index is valid, null otherwise
	 */
	public String nextSegment(boolean clear) {
		String res = null;
		if(segments!=null){
			if(clear) {
				// Because index starts at -1, the first nextSegment(true) returns segments[0].
				// Calling with false before any advance returns null.
				index++;
			}
			if(index>=0 && index<segments.length) {
				res = segments[index];
			}
		}
		return res;
	}

	/**
	 * Remove query parameter
	 * @param paramName to remove
	 * @return removed parameter value, null if none
	 */
	public String removeParam(String paramName) {
		if(paramName!=null && queryParams!=null) {
			return queryParams.remove(paramName);
		}
		return null;
	}

	/**
	 * Set ended
	 * @param ended true/false
	 */
	public void setEnded(boolean ended) {
		this.ended = ended;
	}
}
