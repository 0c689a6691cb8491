/*
 * Assembles an immutable Result through chained setters and a final build call, which copies the
 * current field values into a ResultImpl. The builder stays mutable and reusable, so setter calls
 * made after build do not change a result that was already built.
 */
package com.lanmelor;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

public class ResultBuilder {
    public boolean success = false;
    /**
     * Until a setter overrides them, the defaults describe a failed result: not successful, code
     * -1 and no message.
     */
    public int code = -1;
    public String message = null;
    public ValueSet values = null;

    public static final ResultBuilder create() {
        return new ResultBuilder();
    }

    public Result build() {
        ValueSet valueSet = this.values;
        // A missing value set is replaced by one built from a fresh ValueSetBuilder with nothing
        // set, so a result never receives a null value set from this builder.
        if (valueSet == null) {
            valueSet = ValueSetBuilder.create().build();
        }
        return new ResultImpl(this.success, this.code, this.message, valueSet);
    }

    public ResultBuilder setMessage(String str) {
        this.message = str;
        return this;
    }

    public ResultBuilder setSuccess(boolean z) {
        this.success = z;
        return this;
    }

    public ResultBuilder setCode(int i) {
        this.code = i;
        return this;
    }

    public ResultBuilder setValues(ValueSet valueSet) {
        this.values = valueSet;
        return this;
    }

    /**
     * Plain holder whose accessors return exactly the values passed to its constructor; message
     * may still be null.
     */
    public static final class ResultImpl implements Result {
        public final boolean success;
        public final int code;
        public final String message;
        public final ValueSet values;

        public ResultImpl(boolean z, int i, String str, ValueSet valueSet) {
            this.success = z;
            this.code = i;
            this.message = str;
            this.values = valueSet;
        }

        @Override // com.bykv.vk.openvk.api.proto.Result
        public int code() {
            return this.code;
        }

        @Override // com.bykv.vk.openvk.api.proto.Result
        public boolean isSuccess() {
            return this.success;
        }

        @Override // com.bykv.vk.openvk.api.proto.Result
        public String message() {
            return this.message;
        }

        @Override // com.bykv.vk.openvk.api.proto.Result
        public ValueSet values() {
            return this.values;
        }
    }
}
