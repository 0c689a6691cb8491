/*
 * Holds a named batch with a description, an enum state, an enabled flag and a list of Record
 * messages, and converts it to and from the same tagged stream Record uses. Parsing sets presence
 * bits in flags for the scalar fields. Each field-5 entry is read through Record.parser into a
 * list that becomes unmodifiable when the loop ends. writeTo and getSerializedSize emit the
 * flagged fields and then the records in list order, caching the size after the first computation.
 * Text fields switch between String and ByteString the same way as in Record.
 */
package app.model.remote;

import com.lanmelor.AbstractMessageBuilder;
import com.lanmelor.ByteString;
import com.lanmelor.CodedInputStream;
import com.lanmelor.ContinuationCallback;
import com.lanmelor.ContinuationFactory;
import com.lanmelor.ExtensionRegistryLite;
import com.lanmelor.OutputBuffer;
import com.lanmelor.Parser;
import com.lanmelor.RecordBatchBuilder;
import com.lanmelor.RecordBatchOrBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.data.proto.runtime.MessageBase;
import app.core.data.proto.runtime.ParseError;

public final class RecordBatch extends MessageBase implements RecordBatchOrBuilder {
	// Reads fields until the end tag or a field that cannot be skipped.
	public RecordBatch(CodedInputStream input, ContinuationCallback extensionRegistry, ExtensionRegistryLite unknownFields) throws ParseError {
		initFields();
		// This local mask has its bit 16 set once records holds a fresh ArrayList, so later
		// entries append to it instead of creating another list.
		int mutable_bitField0_ = 0;
		boolean done = false;
		try {
			while (!done) {
				int tag = input.readTag();
				switch (tag) {
					case 0: {
						done = true;
						break;
					}
					default: {
						if (!input.skipField(tag))
							done = true;
						break;
					}
					// Tag 10 is field 1, the name, as bytes. The other tags follow the
					// field-times-eight-plus-wire-type rule, so 42 = 5*8+2 marks one nested
					// record.
					case 10: {
						flags |= 1;
						name = input.readBytes();
						break;
					}
					case 18: {
						flags |= 2;
						description = input.readBytes();
						break;
					}
					case 24: {
						int rawValue = input.readRawVarint32();
						Placement value = Placement.valueOf(rawValue);
						// An unknown enum number yields null and is dropped, leaving bit 4 clear
						// and state at its default.
						if (value != null) {
							flags |= 4;
							state = value;
						}
						break;
					}
					case 32: {
						flags |= 8;
						enabled = input.readBool();
						break;
					}
					case 42: {
						if ((mutable_bitField0_ & 16) != 16) {
							// The first record replaces the immutable empty list set by
							// initFields.
							records = new ArrayList<Record>();
							mutable_bitField0_ |= 16;
						}
						// Every tag-42 occurrence appends one record, so a batch holding three
						// records arrives as three separate field-5 entries.
						records.add(input.readMessage(Record.parser, extensionRegistry));
						break;
					}
				}
			}
		} catch (ParseError e) {
			throw e;
		} catch (IOException e) {
			throw new ParseError(e.getMessage());
		} finally {
			// Runs on success and on failure alike, so records is wrapped as unmodifiable even
			// when parsing throws partway through.
			if ((mutable_bitField0_ & 16) == 16)
				records = Collections.unmodifiableList(records);
		}
	}

	/**
	 * Presence bits: 1 name, 2 description, 4 state, 8 enabled. Records have no bit, and an empty
	 * list is what marks them absent. A batch with a name and enabled set has flags 9.
	 */
	public int flags;
	public Object name;
	public Object description;
	public Placement state;
	public boolean enabled;
	public List<Record> records;

	public static Parser<RecordBatch> parser = new ContinuationFactory();

	@Override
	public final boolean isAvailable() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1)
			return isInitialized == 1;

		memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public void writeTo(OutputBuffer output) throws IOException {
		if (memoizedSerializedSize == -1)
			getSerializedSize();
		if ((flags & 1) == 1) {
			Object ref = name;
			if (ref instanceof String) {
				ref = ByteString.copyFromUtf8((String) ref);
				name = ref;
			}
			output.writeBytes(1, (ByteString) ref);
		}
		if ((flags & 2) == 2) {
			Object ref = description;
			if (ref instanceof String) {
				ref = ByteString.copyFromUtf8((String) ref);
				description = ref;
			}
			output.writeBytes(2, (ByteString) ref);
		}
		if ((flags & 4) == 4)
			output.writeEnum(3, state.value);
		if ((flags & 8) == 8)
			output.writeBool(4, enabled);
		// Records are written without a flag check. An empty list writes nothing, and each element
		// is emitted as its own field 5.
		for (int i = 0; i < records.size(); i++)
			output.writeMessage(5, records.get(i));
	}

	@Override
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1)
			return size;

		size = 0;
		if ((flags & 1) == 1) {
			Object ref = name;
			if (ref instanceof String) {
				ref = ByteString.copyFromUtf8((String) ref);
				name = ref;
			}
			size += OutputBuffer.computeBytesSize(1, (ByteString) ref);
		}
		if ((flags & 2) == 2) {
			Object ref = description;
			if (ref instanceof String) {
				ref = ByteString.copyFromUtf8((String) ref);
				description = ref;
			}
			size += OutputBuffer.computeBytesSize(2, (ByteString) ref);
		}
		if ((flags & 4) == 4)
			size += OutputBuffer.computeEnumSize(3, state.value);
		// A boolean takes its tag plus one byte.
		if ((flags & 8) == 8)
			size += OutputBuffer.computeTagSize(4) + 1;
		// computeMessageSize counts each record's tag, length prefix and body, so this loop also
		// fills each record's cached size.
		for (int i = 0; i < records.size(); i++)
			size += OutputBuffer.computeMessageSize(5, records.get(i));

		// Returned unchanged on later calls, so the records and flagged fields must be final
		// before the first size computation.
		memoizedSerializedSize = size;
		return size;
	}

	public RecordBatch(AbstractMessageBuilder builder, ExtensionRegistryLite noInit) {
		super(builder);
	}

	public RecordBatch(boolean noInit) {
	}

	public static final RecordBatch defaultInstance;

	public final void initFields() {
		name = "";
		description = "";
		state = Placement.ORGANIZED_REMOTE;
		enabled = false;
		// With this empty list, writeTo and getSerializedSize can loop over records without a null
		// check.
		records = Collections.emptyList();
	}

	public byte memoizedIsInitialized = -1;
	public int memoizedSerializedSize = -1;

	public static RecordBatchBuilder newBuilder() {
		return RecordBatchBuilder.create();
	}

	static {
		defaultInstance = new RecordBatch(true);
		defaultInstance.initFields();
	}

	public static int setFlags(RecordBatch batch, int value) {
		return batch.flags = value;
	}

	public static Object getNameField(RecordBatch batch) {
		return batch.name;
	}

	public static Object setName(RecordBatch batch, Object value) {
		return batch.name = value;
	}

	/**
	 * Assigns the given list as is, replacing any list that parsing produced.
	 */
	public static List setRecords(RecordBatch batch, List value) {
		return batch.records = value;
	}

	public static Placement setState(RecordBatch batch, Placement value) {
		return batch.state = value;
	}

	/**
	 * enabled is written only when bit 8 is set, so setting it alone does not make it serialize.
	 */
	public static boolean setEnabled(RecordBatch batch, boolean value) {
		return batch.enabled = value;
	}

	public static Object getDescriptionField(RecordBatch batch) {
		return batch.description;
	}

	public static Object setDescription(RecordBatch batch, Object value) {
		return batch.description = value;
	}

	public static List getRecords(RecordBatch batch) {
		return batch.records;
	}

	public String getName() {
		Object ref = name;
		if (ref instanceof String)
			return (String) ref;
		else {
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			// Only valid UTF-8 is cached as a String. Otherwise the original ByteString stays, so
			// the stored bytes are not altered on write.
			if (bs.isValidUtf8())
				name = s;
			return s;
		}
	}

	public boolean isEnabled() {
		return enabled;
	}

	public String getDescription() {
		Object ref = description;
		if (ref instanceof String)
			return (String) ref;
		else {
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (bs.isValidUtf8())
				description = s;
			return s;
		}
	}

	public boolean hasName() {
		return (flags & 1) == 1;
	}

	public boolean hasEnabled() {
		return (flags & 8) == 8;
	}

	public boolean hasDescription() {
		return (flags & 2) == 2;
	}

	public boolean hasState() {
		return (flags & 4) == 4;
	}
}
