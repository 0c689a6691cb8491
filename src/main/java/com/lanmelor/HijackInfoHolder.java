/*
 * Gson maps the JSON "novel" object into this holder, and its getters return the gid or null
 * whenever a level on the path is missing.
 */
package com.lanmelor;

import com.google.gson.annotations.SerializedName;

public class HijackInfoHolder {

	@SerializedName("novel")
	public com.lanmelor.HijackInfoHolder.HijackInfo novelInfo;

	public String getHijackGid() {
		// Returns null both when novelInfo is absent and when gid is absent.
		if (novelInfo == null || novelInfo.gid == null) {
			return null;
		}

		return novelInfo.gid;
	}

	// 仅在存在 hijackId 时返回 gid
	public String getValidHijackGid() {
		if (novelInfo == null || novelInfo.hijackId == null) {
			return null;
		}

		return novelInfo.gid;
	}

	public class HijackInfo {
		@SerializedName("hijackgid")
		public String gid;

		@SerializedName("hijackid")
		public String hijackId;
	}
}
