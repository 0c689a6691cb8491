/*
 * Base for the Bridge adapters in this package. call() handles ids 210101 to 210104, reading
 * double and String arguments or wrapping a Bridge, and returns null in every case. values()
 * caches an empty set that subclasses build on through super.values().
 */
package com.bytedance.sdk.openadsdk.f.d.d;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.lanmelor.ValueSetBuilder;

public abstract class kk implements Bridge {

	private ValueSet dq_4;

	private ValueSet dq() {
		return ValueSetBuilder.create().build();
	}

	@Override
	public <T> T call(int methodId, ValueSet paramValues, Class<T> returnType) {
		switch (methodId) {
			case 210101:
				// The primitive double is boxed because the abstract methods take Double.
				dq(Double.valueOf(paramValues.doubleValue(0)));
				return null;
			case 210102:
				dq(Double.valueOf(paramValues.doubleValue(0)), paramValues.objectValue(1, String.class), paramValues.objectValue(2, String.class));
				return null;
			case 210103:
				d(paramValues.doubleValue(0));
				return null;
			case 210104:
				dq(new com.bytedance.sdk.openadsdk.f.d.dq.dq(paramValues.objectValue(0, Bridge.class)));
				return null;
		}
		return null;
	}

	@Override
	public ValueSet values() {
		if (this.dq_4 != null) {
			return this.dq_4;
		}
		return this.dq_4 = dq();
	}

	public abstract void dq(com.bytedance.sdk.openadsdk.f.d.dq.dq statsReporter);

	public abstract void d(Double d);

	public abstract void dq(Double d, String str, String str2);

	public abstract void dq(Double d);
}
