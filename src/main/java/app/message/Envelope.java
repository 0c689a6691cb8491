/*
 * Holds one message of nine numbered fields, decodes it from a CodedInputStream tag by tag, and
 * encodes it back to an OutputBuffer. Parsing sets a bit in presenceBits for each scalar field it
 * reads and collects every field-6 entry into items. writeTo and getSerializedSize then emit or
 * measure only the flagged fields plus all items, in field-number order. Text fields hold either a
 * String or a ByteString, and a String is turned into UTF-8 bytes and stored back the first time
 * it is sized or written. The encoded size is cached, and the static accessors change fields
 * without touching presenceBits or that cache.
 */
package app.message;

import com.lanmelor.AbstractMessageBuilder;
import com.lanmelor.AbstractParser;
import com.lanmelor.Builder;
import com.lanmelor.ByteString;
import com.lanmelor.CodedInputStream;
import com.lanmelor.ContinuationCallback;
import com.lanmelor.DefaultParser;
import com.lanmelor.ExtensionRegistryLite;
import com.lanmelor.OutputBuffer;
import com.lanmelor.Parser;
import com.lanmelor.PlayerListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.data.proto.runtime.MessageBase;
import app.core.data.proto.runtime.ParseError;

public final class Envelope extends MessageBase implements PlayerListener
{
    /**
     * Shared parser behind parseFrom, which casts it to AbstractParser before use.
     */
    public static Parser<Envelope> PARSER = new DefaultParser();
    /**
     * Built with the no-init constructor and given defaults in the static block, so its text
     * fields are empty strings and items is the immutable empty list.
     */
    public static final Envelope DEFAULT_INSTANCE;

    static
    {
        DEFAULT_INSTANCE = new Envelope(true);
        DEFAULT_INSTANCE.initFields();
    }

    /**
     * One bit per scalar field: 1 key, 2 label, 4 count, 8 value, 16 enabled, 32 priority, 64
     * description, 128 extra. items has no bit, so its list length alone decides what is written.
     * For example, a message carrying only key and count parses to 1 | 4 = 5.
     */
    public int presenceBits;
    /**
     * The text fields key, label, value, description and extra hold a String or a ByteString;
     * sizing and writing cast anything that is not a String to ByteString.
     */
    public Object key;
    public Object label;
    public int count;
    public Object value;
    public boolean enabled;
    /**
     * Immutable empty list after initFields; the parser replaces it with an unmodifiable ArrayList
     * of every field-6 entry.
     */
    public List<ConfigRecord> items;
    public int priority;
    public Object description;
    public Object extra;
    /**
     * -1 means not yet checked; isAvailable stores 1 here on its first call.
     */
    public byte memoizedIsInitialized;
    /**
     * -1 means not yet computed; getSerializedSize or the first writeTo fills it, and only the
     * constructors set it to -1.
     */
    public int memoizedSerializedSize;

    /**
     * Reads tags until the end marker (tag 0) or until skipField returns false, writing each field
     * it meets over the defaults set by initFields.
     */
    public Envelope(CodedInputStream input, ContinuationCallback callback, ExtensionRegistryLite extensionRegistry)
    {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;

        initFields();
        // Local flag for whether this parse has created its own items list; it is separate from
        // presenceBits even though both use the value 32.
        int mutableBits = 0;

        try
        {
            boolean done = false;

            while (!done)
            {
                try
                {
                    // Each tag is the field number shifted left three bits plus a wire type. For
                    // example, 10 is field 1 with type 2 (bytes) and 24 is field 3 with type 0
                    // (varint), which matches the field numbers used when writing.
                    int tag = input.readTag();
                    switch (tag)
                    {
                        case 0:
                            done = true;
                            break;
                        default:
                            // Tags not listed below go to skipField and are stored in no field of
                            // this class.
                            if (!input.skipField(tag))
                            {
                                done = true;
                            }
                            break;
                        case 10:
                            this.presenceBits |= 1;
                            this.key = input.readBytes();
                            break;
                        case 18:
                            this.presenceBits |= 2;
                            this.label = input.readBytes();
                            break;
                        case 24:
                            this.presenceBits |= 4;
                            this.count = input.readInt32();
                            break;
                        case 34:
                            this.presenceBits |= 8;
                            this.value = input.readBytes();
                            break;
                        case 40:
                            this.presenceBits |= 16;
                            this.enabled = input.readBool();
                            break;
                        case 50:
                            // The first field-6 entry swaps the shared empty list for a fresh
                            // ArrayList, and later entries append to it. Three field-6 entries
                            // therefore end as one list of three.
                            if (!(mutableBits == 32))
                            {
                                this.items = new ArrayList<ConfigRecord>();
                                mutableBits |= 32;
                            }

                            // The nested record is decoded with ConfigRecord.PARSER and receives
                            // the same callback.
                            this.items.add(input.readMessage(ConfigRecord.PARSER, callback));
                            break;
                        case 56:
                            this.presenceBits |= 32;
                            this.priority = input.readInt32();
                            break;
                        case 66:
                            this.presenceBits |= 64;
                            this.description = input.readBytes();
                            break;
                        case 74:
                            this.presenceBits |= 128;
                            // Last case, so falling out of the switch without a break is harmless.
                            this.extra = input.readBytes();
                    }
                }
                catch (ParseError parseError)
                {
                    // Passed through rethrow so the checked ParseError leaves the constructor
                    // without a throws clause.
                    throw rethrow(parseError);
                }
                catch (IOException ioException)
                {
                    // The IOException becomes a ParseError built from its message string only.
                    throw rethrow(new ParseError(ioException.getMessage()));
                }
            }
        }
        finally
        {
            // Runs on failure as well, so a list the parser created is always wrapped as
            // unmodifiable.
            if (mutableBits == 32)
            {
                this.items = Collections.unmodifiableList(this.items);
            }
        }
    }

    @Override
    public void writeTo(OutputBuffer output) throws IOException
    {
        // When the size is unknown, it is measured with the same rules as getSerializedSize and
        // cached before anything is written. This pass also turns every String text field into a
        // ByteString.
        if (this.memoizedSerializedSize == -1)
        {
            int size = 0;
            if ((this.presenceBits & 1) == 1)
            {
                Object object = this.key;
                ByteString bytes;
                if (object instanceof String)
                {
                    // Stored back so later sizing and writing reuse the bytes instead of encoding
                    // again.
                    bytes = ByteString.copyFromUtf8((String) object);
                    this.key = bytes;
                }
                else
                {
                    bytes = (ByteString) object;
                }

                size += OutputBuffer.computeBytesSize(1, bytes);
            }

            if ((this.presenceBits & 2) == 2)
            {
                Object object = this.label;
                ByteString bytes;
                if (object instanceof String)
                {
                    bytes = ByteString.copyFromUtf8((String) object);
                    this.label = bytes;
                }
                else
                {
                    bytes = (ByteString) object;
                }

                size += OutputBuffer.computeBytesSize(2, bytes);
            }

            if ((this.presenceBits & 4) == 4)
            {
                size += OutputBuffer.computeInt32Size(3, this.count);
            }

            if ((this.presenceBits & 8) == 8)
            {
                Object object = this.value;
                ByteString bytes;
                if (object instanceof String)
                {
                    bytes = ByteString.copyFromUtf8((String) object);
                    this.value = bytes;
                }
                else
                {
                    bytes = (ByteString) object;
                }

                size += OutputBuffer.computeBytesSize(4, bytes);
            }

            if ((this.presenceBits & 16) == 16)
            {
                // tag plus one byte for the bool value
                size += OutputBuffer.computeTagSize(5) + 1;
            }

            int index;
            // items are counted whatever presenceBits holds; an empty list adds nothing.
            for (index = 0; index < this.items.size(); ++index)
            {
                size += OutputBuffer.computeMessageSize(6, this.items.get(index));
            }

            if ((this.presenceBits & 32) == 32)
            {
                size += OutputBuffer.computeInt32Size(7, this.priority);
            }

            if ((this.presenceBits & 64) == 64)
            {
                Object object = this.description;
                ByteString bytes;
                if (object instanceof String)
                {
                    bytes = ByteString.copyFromUtf8((String) object);
                    this.description = bytes;
                }
                else
                {
                    bytes = (ByteString) object;
                }

                size += OutputBuffer.computeBytesSize(8, bytes);
            }

            if ((this.presenceBits & 128) == 128)
            {
                Object object = this.extra;
                ByteString bytes;
                if (object instanceof String)
                {
                    bytes = ByteString.copyFromUtf8((String) object);
                    this.extra = bytes;
                }
                else
                {
                    bytes = (ByteString) object;
                }

                size += OutputBuffer.computeBytesSize(9, bytes);
            }

            this.memoizedSerializedSize = size;
        }

        // Fields go out in ascending field-number order, with the items between enabled (5) and
        // priority (7).
        if ((this.presenceBits & 1) == 1)
        {
            Object object = this.key;
            ByteString bytes;
            if (object instanceof String)
            {
                bytes = ByteString.copyFromUtf8((String) object);
                this.key = bytes;
            }
            else
            {
                bytes = (ByteString) object;
            }

            output.writeBytes(1, bytes);
        }

        if ((this.presenceBits & 2) == 2)
        {
            Object object = this.label;
            ByteString bytes;
            if (object instanceof String)
            {
                bytes = ByteString.copyFromUtf8((String) object);
                this.label = bytes;
            }
            else
            {
                bytes = (ByteString) object;
            }

            output.writeBytes(2, bytes);
        }

        if ((this.presenceBits & 4) == 4)
        {
            output.writeInt32(3, this.count);
        }

        if ((this.presenceBits & 8) == 8)
        {
            Object object = this.value;
            ByteString bytes;
            if (object instanceof String)
            {
                bytes = ByteString.copyFromUtf8((String) object);
                this.value = bytes;
            }
            else
            {
                bytes = (ByteString) object;
            }

            output.writeBytes(4, bytes);
        }

        if ((this.presenceBits & 16) == 16)
        {
            output.writeBool(5, this.enabled);
        }

        // Each item is written as a nested message under field 6, one after another in list order.
        for (int i = 0; i < this.items.size(); ++i)
        {
            output.writeMessage(6, this.items.get(i));
        }

        if ((this.presenceBits & 32) == 32)
        {
            output.writeInt32(7, this.priority);
        }

        if ((this.presenceBits & 64) == 64)
        {
            Object object = this.description;
            ByteString bytes;
            if (object instanceof String)
            {
                bytes = ByteString.copyFromUtf8((String) object);
                this.description = bytes;
            }
            else
            {
                bytes = (ByteString) object;
            }

            output.writeBytes(8, bytes);
        }

        if ((this.presenceBits & 128) == 128)
        {
            Object object = this.extra;
            ByteString bytes;
            if (object instanceof String)
            {
                bytes = ByteString.copyFromUtf8((String) object);
                this.extra = bytes;
            }
            else
            {
                bytes = (ByteString) object;
            }

            output.writeBytes(9, bytes);
        }

    }

    /**
     * Returns the cached size when one exists. Otherwise it adds up exactly the fields writeTo
     * emits, so the two methods must change together.
     */
    @Override
    public int getSerializedSize()
    {
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1)
        {
            return memoized;
        }
        int size = 0;
        if ((this.presenceBits & 1) == 1)
        {
            Object object = this.key;
            ByteString bytes;
            if (object instanceof String)
            {
                bytes = ByteString.copyFromUtf8((String) object);
                this.key = bytes;
            }
            else
            {
                bytes = (ByteString) object;
            }

            size += OutputBuffer.computeBytesSize(1, bytes);
        }

        if ((this.presenceBits & 2) == 2)
        {
            Object object = this.label;
            ByteString bytes;
            if (object instanceof String)
            {
                bytes = ByteString.copyFromUtf8((String) object);
                this.label = bytes;
            }
            else
            {
                bytes = (ByteString) object;
            }

            size += OutputBuffer.computeBytesSize(2, bytes);
        }

        if ((this.presenceBits & 4) == 4)
        {
            size += OutputBuffer.computeInt32Size(3, this.count);
        }

        if ((this.presenceBits & 8) == 8)
        {
            Object object = this.value;
            ByteString bytes;
            if (object instanceof String)
            {
                bytes = ByteString.copyFromUtf8((String) object);
                this.value = bytes;
            }
            else
            {
                bytes = (ByteString) object;
            }

            size += OutputBuffer.computeBytesSize(4, bytes);
        }

        if ((this.presenceBits & 16) == 16)
        {
            // tag plus one byte for the bool value
            size += OutputBuffer.computeTagSize(5) + 1;
        }

        for (int i = 0; i < this.items.size(); ++i)
        {
            size += OutputBuffer.computeMessageSize(6, this.items.get(i));
        }

        if ((this.presenceBits & 32) == 32)
        {
            size += OutputBuffer.computeInt32Size(7, this.priority);
        }

        if ((this.presenceBits & 64) == 64)
        {
            Object object = this.description;
            ByteString bytes;
            if (object instanceof String)
            {
                bytes = ByteString.copyFromUtf8((String) object);
                this.description = bytes;
            }
            else
            {
                bytes = (ByteString) object;
            }

            size += OutputBuffer.computeBytesSize(8, bytes);
        }

        if ((this.presenceBits & 128) == 128)
        {
            Object object = this.extra;
            ByteString bytes;
            if (object instanceof String)
            {
                bytes = ByteString.copyFromUtf8((String) object);
                this.extra = bytes;
            }
            else
            {
                bytes = (ByteString) object;
            }

            size += OutputBuffer.computeBytesSize(9, bytes);
        }

        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Does not call initFields itself; the fields keep whatever super(builder) leaves in them.
     */
    public Envelope(AbstractMessageBuilder builder, ExtensionRegistryLite extensionRegistry)
    {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    /**
     * Leaves the fields at Java defaults, so items is null. initFields must run before the
     * instance is sized or written, because both loops call items.size().
     */
    public Envelope(boolean noInit)
    {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    /**
     * The static setters assign one field and return the new value so the call can sit inside an
     * expression. They set no presence bit and do not reset the cached size, so a value set this
     * way is written only once setPresenceBits also flags it.
     */
    public static int setCount(Envelope envelope, int count)
    {
        envelope.count = count;
        return count;
    }

    public static Object getKey(Envelope envelope)
    {
        return envelope.key;
    }

    /**
     * Accepts any Object, but sizing and writing later treat it as a String or a ByteString.
     */
    public static Object setKey(Envelope envelope, Object key)
    {
        envelope.key = key;
        return key;
    }

    /**
     * Stores the caller's list as given, without the unmodifiable wrapper that the parser applies.
     */
    public static List setItems(Envelope envelope, List items)
    {
        envelope.items = items;
        return items;
    }

    /**
     * Delegates to the shared PARSER and casts its result back to Envelope.
     */
    public static Envelope parseFrom(InputStream stream) throws ParseError
    {
        return (Envelope) ((AbstractParser) PARSER).parseFrom(stream);
    }

    public static boolean setEnabled(Envelope envelope, boolean enabled)
    {
        envelope.enabled = enabled;
        return enabled;
    }

    public static int setPriority(Envelope envelope, int priority)
    {
        envelope.priority = priority;
        return priority;
    }

    public static Object getLabel(Envelope envelope)
    {
        return envelope.label;
    }

    public static Object setLabel(Envelope envelope, Object label)
    {
        envelope.label = label;
        return label;
    }

    /**
     * Replaces the whole mask. For example, passing 2 alone flags label and unflags any other
     * field, such as key, that was set before.
     */
    public static int setPresenceBits(Envelope envelope, int presenceBits)
    {
        envelope.presenceBits = presenceBits;
        return presenceBits;
    }

    public static Object getValue(Envelope envelope)
    {
        return envelope.value;
    }

    public static Object setValue(Envelope envelope, Object value)
    {
        envelope.value = value;
        return value;
    }

    public static Object setDescription(Envelope envelope, Object description)
    {
        envelope.description = description;
        return description;
    }

    public static List getItems(Envelope envelope)
    {
        return envelope.items;
    }

    public static Object getDescription(Envelope envelope)
    {
        return envelope.description;
    }

    public static Object setExtra(Envelope envelope, Object extra)
    {
        envelope.extra = extra;
        return extra;
    }

    public static Object getExtra(Envelope envelope)
    {
        return envelope.extra;
    }

    public static Builder newBuilder()
    {
        return Builder.create();
    }

    /**
     * The result is cached in memoizedIsInitialized. No field is checked here, so the first call
     * stores 1 and returns true.
     */
    @Override
    public final boolean isAvailable()
    {
        byte b = this.memoizedIsInitialized;
        if (b != -1)
        {
            return b == 1;
        }
        else
        {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    public int getPriority()
    {
        return this.priority;
    }

    public boolean isEnabled()
    {
        return this.enabled;
    }

    public int getCount()
    {
        return this.count;
    }

    /**
     * Resets every field to its empty default but leaves presenceBits and both caches unchanged.
     */
    public final void initFields()
    {
        this.key = "";
        this.label = "";
        this.count = 0;
        this.value = "";
        this.enabled = false;
        this.items = Collections.emptyList();
        this.priority = 0;
        this.description = "";
        this.extra = "";
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to T has no effect at run time, so the original exception propagates with its
        // real type. Nothing is ever returned; the RuntimeException return type only lets callers
        // write throw rethrow(...).
        throw (T) thrown;
    }
}
