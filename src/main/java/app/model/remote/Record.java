/*
 * Holds one record message with four text fields, an enum status and an int offset, and converts
 * it to and from a tagged binary stream. The stream constructor fills fields and sets one bit in
 * flags for each field it reads. writeTo and getSerializedSize emit only fields whose bit is set,
 * in field order 1 to 6. A text field holds either a String or a ByteString: serializing swaps in
 * the ByteString, and the getters swap back to a String when the bytes are valid UTF-8. The
 * serialized size and the availability result are each computed once and then cached.
 */
package app.model.remote;

import com.lanmelor.AbstractMessageBuilder;
import com.lanmelor.ByteString;
import com.lanmelor.CodedInputStream;
import com.lanmelor.ContinuationCallback;
import com.lanmelor.DefaultRequestFactory2;
import com.lanmelor.ExtensionRegistryLite;
import com.lanmelor.FeedAdListener;
import com.lanmelor.OutputBuffer;
import com.lanmelor.Parser;
import com.lanmelor.RecordBuilder;

import java.io.IOException;

import app.core.data.proto.runtime.MessageBase;
import app.core.data.proto.runtime.ParseError;

public final class Record extends MessageBase implements FeedAdListener {
	// Reads fields until the end tag or a field that cannot be skipped.
	public Record(CodedInputStream input, ContinuationCallback extensionRegistry, ExtensionRegistryLite unknownFields) throws ParseError {
		// initFields runs first so fields absent from the stream keep their defaults, such as
		// revision "1" and offset 0.
		initFields();
		boolean done = false;
		try {
			while (!done) {
				int tag = input.readTag();
				// Each tag is the field number times eight plus the wire type. For example, 10 =
				// 1*8+2 is field 1 as bytes and 48 = 6*8+0 is field 6 as a varint. A tag seen
				// twice overwrites the earlier value.
				switch (tag) {
					case 0: {
						done = true;
						break;
					}
					default: {
						// An unrecognized tag is skipped, and skipField returning false ends the
						// loop the same way tag 0 does.
						if (!input.skipField(tag))
							done = true;
						break;
					}
					case 10: {
						flags |= 1;
						title = input.readBytes();
						break;
					}
					case 18: {
						flags |= 2;
						label = input.readBytes();
						break;
					}
					case 26: {
						flags |= 4;
						note = input.readBytes();
						break;
					}
					case 32: {
						int rawValue = input.readRawVarint32();
						Placement value = Placement.valueOf(rawValue);
						// An unknown enum number makes valueOf return null, so the value is
						// dropped, bit 8 stays clear and status keeps its default.
						if (value != null) {
							flags |= 8;
							status = value;
						}
						break;
					}
					case 42: {
						flags |= 16;
						revision = input.readBytes();
						break;
					}
					case 48: {
						flags |= 32;
						offset = input.readRawVarint32();
						break;
					}
				}
			}
		} catch (ParseError e) {
			// ParseError passes through unchanged, while any other IOException is rewrapped as a
			// ParseError carrying its message.
			throw e;
		} catch (IOException e) {
			throw new ParseError(e.getMessage());
		}
	}

	/**
	 * Presence bits: 1 title, 2 label, 4 note, 8 status, 16 revision, 32 offset. A record with
	 * only title and offset set has flags 33.
	 */
	public int flags;
	/**
	 * title, label, note and revision each hold a String or a ByteString, depending on which
	 * accessor touched them last.
	 */
	public Object title;
	public Object label;
	public Object note;
	public Placement status;
	public Object revision;
	public int offset;

	/**
	 * RecordBatch passes this parser to readMessage for each nested record it reads.
	 */
	public static Parser<Record> parser = new DefaultRequestFactory2();

	@Override
	public final boolean isAvailable() {
		// -1 means not yet computed. No field is required, so the first call stores 1 and every
		// call returns true.
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1)
			return isInitialized == 1;

		memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public void writeTo(OutputBuffer output) throws IOException {
		// Fills the cached size before any bytes are written.
		if (memoizedSerializedSize == -1)
			getSerializedSize();
		if ((flags & 1) == 1) {
			Object ref = title;
			// Converting once and storing the ByteString back means later size or write calls
			// reuse the encoded bytes.
			if (ref instanceof String) {
				ref = ByteString.copyFromUtf8((String) ref);
				title = ref;
			}
			output.writeBytes(1, (ByteString) ref);
		}
		if ((flags & 2) == 2) {
			Object ref = label;
			if (ref instanceof String) {
				ref = ByteString.copyFromUtf8((String) ref);
				label = ref;
			}
			output.writeBytes(2, (ByteString) ref);
		}
		if ((flags & 4) == 4) {
			Object ref = note;
			if (ref instanceof String) {
				ref = ByteString.copyFromUtf8((String) ref);
				note = ref;
			}
			output.writeBytes(3, (ByteString) ref);
		}
		if ((flags & 8) == 8)
			output.writeEnum(4, status.value);
		if ((flags & 16) == 16) {
			Object ref = revision;
			if (ref instanceof String) {
				ref = ByteString.copyFromUtf8((String) ref);
				revision = ref;
			}
			output.writeBytes(5, (ByteString) ref);
		}
		if ((flags & 32) == 32)
			output.writeInt32(6, offset);
	}

	@Override
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1)
			return size;

		size = 0;
		if ((flags & 1) == 1) {
			Object ref = title;
			if (ref instanceof String) {
				ref = ByteString.copyFromUtf8((String) ref);
				title = ref;
			}
			size += OutputBuffer.computeBytesSize(1, (ByteString) ref);
		}
		if ((flags & 2) == 2) {
			Object ref = label;
			if (ref instanceof String) {
				ref = ByteString.copyFromUtf8((String) ref);
				label = ref;
			}
			size += OutputBuffer.computeBytesSize(2, (ByteString) ref);
		}
		if ((flags & 4) == 4) {
			Object ref = note;
			if (ref instanceof String) {
				ref = ByteString.copyFromUtf8((String) ref);
				note = ref;
			}
			size += OutputBuffer.computeBytesSize(3, (ByteString) ref);
		}
		if ((flags & 8) == 8)
			size += OutputBuffer.computeEnumSize(4, status.value);
		if ((flags & 16) == 16) {
			Object ref = revision;
			if (ref instanceof String) {
				ref = ByteString.copyFromUtf8((String) ref);
				revision = ref;
			}
			size += OutputBuffer.computeBytesSize(5, (ByteString) ref);
		}
		if ((flags & 32) == 32)
			size += OutputBuffer.computeInt32Size(6, offset);

		// Once stored, this value is returned on every later call, so fields must be set before
		// the first size computation.
		memoizedSerializedSize = size;
		return size;
	}

	/**
	 * initFields is not called here, so fields stay null or zero until something assigns them.
	 */
	public Record(AbstractMessageBuilder builder, ExtensionRegistryLite noInit) {
		super(builder);
	}

	public Record(boolean noInit) {
	}

	public static final Record defaultInstance;

	/**
	 * flags is left untouched, so a freshly initialized record reports no field as present and
	 * serializes to zero bytes.
	 */
	public final void initFields() {
		title = "";
		label = "";
		note = "";
		status = Placement.ORGANIZED_REMOTE;
		revision = "1";
		offset = 0;
	}

	public byte memoizedIsInitialized = -1;
	public int memoizedSerializedSize = -1;

	public static RecordBuilder newBuilder() {
		return RecordBuilder.create();
	}

	static {
		defaultInstance = new Record(true);
		defaultInstance.initFields();
	}

	/**
	 * Replaces the whole mask. Serialization follows these bits, not the field values, so a field
	 * set without its bit is not written.
	 */
	public static int setFlags(Record record, int value) {
		return record.flags = value;
	}

	public static Object getTitleField(Record record) {
		return record.title;
	}

	/**
	 * Like the other static setters, this assigns the field alone and returns the new value; it
	 * does not touch flags or the cached size.
	 */
	public static Object setTitle(Record record, Object value) {
		return record.title = value;
	}

	public static Placement setStatus(Record record, Placement value) {
		return record.status = value;
	}

	public static int setOffset(Record record, int value) {
		return record.offset = value;
	}

	public static Object getLabelField(Record record) {
		return record.label;
	}

	public static Object setLabel(Record record, Object value) {
		return record.label = value;
	}

	public static Object getNoteField(Record record) {
		return record.note;
	}

	public static Object setNote(Record record, Object value) {
		return record.note = value;
	}

	public static Object getRevision(Record record) {
		return record.revision;
	}

	public static Object setRevision(Record record, Object value) {
		return record.revision = value;
	}

	public String getTitle() {
		Object ref = title;
		if (ref instanceof String)
			return (String) ref;
		else {
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			// Only valid UTF-8 is cached as a String. Invalid bytes stay as the ByteString, so
			// they are written back unchanged and decoded again on each call.
			if (bs.isValidUtf8())
				title = s;
			return s;
		}
	}

	public String getLabel() {
		Object ref = label;
		if (ref instanceof String)
			return (String) ref;
		else {
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (bs.isValidUtf8())
				label = s;
			return s;
		}
	}

	public String getNote() {
		Object ref = note;
		if (ref instanceof String)
			return (String) ref;
		else {
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (bs.isValidUtf8())
				note = s;
			return s;
		}
	}

	public int getOffset() {
		return offset;
	}

	public boolean hasTitle() {
		return (flags & 1) == 1;
	}

	public boolean hasLabel() {
		return (flags & 2) == 2;
	}

	public boolean hasNote() {
		return (flags & 4) == 4;
	}

	public boolean hasStatus() {
		return (flags & 8) == 8;
	}
}
