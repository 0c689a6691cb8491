/*
 * Holds a list of Item messages, encoded as repeated field 1, and converts it to and from the same
 * tag-prefixed stream that Item uses. The parsing constructor reads each nested item through
 * Item.PARSER, then wraps the list as unmodifiable. writeTo and getSerializedSize walk that list
 * in order, and the size is cached in memoizedSize after the first computation. With no items, the
 * list stays the empty list from initFields and nothing is written.
 */
package app.wire;

import com.lanmelor.AbstractMessageBuilder;
import com.lanmelor.AbstractMarkerBase;
import com.lanmelor.CodedInputStream;
import com.lanmelor.ContinuationCallback;
import com.lanmelor.ConverterFactory;
import com.lanmelor.ItemListOrBuilder;
import com.lanmelor.ItemListBuilder;
import com.lanmelor.OutputBuffer;
import com.lanmelor.Parser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.data.proto.runtime.MessageBase;
import app.core.data.proto.runtime.ParseError;

public final class ItemList extends MessageBase implements ItemListOrBuilder
{
    /**
     * Leaves items null; DEFAULT_INSTANCE relies on its static block calling initFields to make
     * the list empty.
     */
    public ItemList(boolean noInit) { }
    
    public static List getItems(ItemList itemListParam)
    {
        return itemListParam.items;
    }
    
    /**
     * Stores the given list reference directly, so writeTo, getItem and getSerializedSize read
     * that same list.
     */
    public static List setItems(ItemList itemListParam, List value)
    {
        itemListParam.items = value;
        return value;
    }
    
    public static ItemListBuilder getDescriptor()
    {
        return ItemListBuilder.create();
    }
    
    public static Parser<ItemList> PARSER = new ConverterFactory();
    
    /**
     * Tag 10 is field 1 with wire type 2, carrying one length-delimited Item per occurrence; every
     * occurrence appends to the same list.
     */
    public ItemList(CodedInputStream input, ContinuationCallback extensionRegistry, AbstractMarkerBase unused) throws ParseError {
        this.initFields();
        boolean done = false;
        boolean mutable_bitField0_ = false;
        try {
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        done = true;
                        break;
                    }
                    default: {
                        if (!input.skipField(tag)) done = true;
                        break;
                    }
                    case 10: {
                        // The first item replaces the empty list from initFields with a new
                        // ArrayList, and the flag makes later items append rather than start a new
                        // list.
                        if (!mutable_bitField0_) {
                            this.items = new ArrayList<>();
                            mutable_bitField0_ |= true;
                        }
                        this.items.add(input.readMessage(Item.PARSER, extensionRegistry));
                        break;
                    }
                }
            }
        } catch (ParseError pe) {
            throw pe;
        } catch (IOException ioe) {
            throw new ParseError(ioe.getMessage());
        } finally {
            // Runs even when parsing throws, so a partly filled list is still wrapped before the
            // exception leaves. If no item was read, items stays the empty list.
            if (mutable_bitField0_) {
                this.items = Collections.unmodifiableList(this.items);
            }
        }
    }
    
    public ItemList(AbstractMessageBuilder builder, AbstractMarkerBase unused) {
        super(builder);
    }
    
    @Override
    public void writeTo(OutputBuffer output) throws IOException
    {
        // Called so that memoizedSize is filled before writing; the returned value itself is not
        // used.
        this.getSerializedSize();
        for (int i = 0; i < this.items.size(); i++) {
            output.writeMessage(1, this.items.get(i));
        }
    }
    
    /**
     * An index outside 0 to size minus one throws IndexOutOfBoundsException, as List.get does.
     */
    public Item getItem(int index)
    {
        return this.items.get(index);
    }
    
    @Override
    public int getSerializedSize()
    {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Each item adds computeMessageSize for field 1, so two items cost the sum of their two
        // framed sizes, and an empty list gives 0, which is cached.
        for (int i = 0; i < this.items.size(); i++) {
            size += OutputBuffer.computeMessageSize(1, this.items.get(i));
        }
        this.memoizedSize = size;
        return size;
    }
    
    public final void initFields()
    {
        this.items = Collections.emptyList();
    }

    @Override
    public final boolean isInitialized()
    {
        byte isInit = this.memoizedIsInitialized;
        if (isInit != -1) {
            return isInit == 1 ? true : false;
        }
        // No item is checked, so the first call stores 1 and every call returns true.
        this.memoizedIsInitialized = 1;
        return true;
    }


    public List<Item> items;
    
    public byte memoizedIsInitialized = -1;
    public int memoizedSize = -1;

    public static final ItemList DEFAULT_INSTANCE = new ItemList(true);

    static {
        DEFAULT_INSTANCE.initFields();
    }

    /**
     * Starts from a new ItemListBuilder and merges this message into it.
     */
    public ItemListBuilder toBuilder()
    {
        return ItemList.getDescriptor().mergeFrom(this);
    }
}
