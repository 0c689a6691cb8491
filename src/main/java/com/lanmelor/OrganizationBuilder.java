/*
 * Builds a RemoteBatch from a name, an identifier, a Placement scope and a list of RemoteItem
 * entries, tracking in bitField which fields were set. buildPartial copies the set bits into the
 * message and freezes the items list. clone rebuilds a fresh builder from that partial message.
 */
package com.lanmelor;

import app.model.remote.Placement;
import app.model.remote.RemoteBatch;
import app.model.remote.RemoteItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class OrganizationBuilder extends AbstractMessageBuilder<RemoteBatch, OrganizationBuilder>
        implements RemoteBatchOrBuilder {
    /**
     * Bits 1, 2 and 4 mark name, identifier and scope as set; bit 8 means items is a private
     * mutable copy.
     */
    public int bitField;

    public Object name = "";

    public Object identifier = "";

    public Placement scope = Placement.ORGANIZED_REMOTE;

    public List<RemoteItem> items = Collections.emptyList();

    public OrganizationBuilder() {
    }

    public OrganizationBuilder setScope(Placement value) {
        Objects.requireNonNull(value);
        this.bitField |= 4;
        this.scope = value;
        return this;
    }

    public static OrganizationBuilder newBuilder() {
        return new OrganizationBuilder();
    }

    @Override
    public Object clone() {
        OrganizationBuilder builder = newBuilder();
        RemoteBatch message = this.buildPartial();
        if (message != RemoteBatch.defaultInstance) {
            if (message.hasTitle()) {
                builder.bitField |= 1;
                builder.name = RemoteBatch.getTitleRef(message);
            }
            if (message.hasDescription()) {
                builder.bitField |= 2;
                builder.identifier = RemoteBatch.getDescriptionRef(message);
            }
            if (message.hasKind()) {
                builder.setScope(message.kind);
            }
            if (!RemoteBatch.getEntries(message).isEmpty()) {
                if (builder.items.isEmpty()) {
                    builder.items = RemoteBatch.getEntries(message);
                    // The fresh builder shares the message's list, so bit 8 is cleared and a later
                    // ensureItemsMutable copies it before any write.
                    builder.bitField &= -9;
                } else {
                    builder.ensureItemsMutable();
                    builder.items.addAll(RemoteBatch.getEntries(message));
                }
            }
        }
        return builder;
    }

    public RemoteBatch buildPartial() {
        RemoteBatch result = new RemoteBatch(this, null);
        // Only bits 1, 2 and 4 pass into the message; for bitField 13, to_bitField is 5, while all
        // three values are set whatever their bits.
        int from_bitField = this.bitField;
        int to_bitField = 0;
        if ((from_bitField & 1) == 1) {
            to_bitField |= 1;
        }

        RemoteBatch.setTitleRef(result, this.name);
        if ((from_bitField & 2) == 2) {
            to_bitField |= 2;
        }

        RemoteBatch.setDescriptionRef(result, this.identifier);
        if ((from_bitField & 4) == 4) {
            to_bitField |= 4;
        }

        RemoteBatch.setKind(result, this.scope);
        // Wrapping items as unmodifiable and clearing bit 8 leaves the built message and this
        // builder sharing a list that the builder must copy before its next change.
        if ((this.bitField & 8) == 8) {
            this.items = Collections.unmodifiableList(this.items);
            this.bitField &= -9;
        }

        RemoteBatch.setEntries(result, this.items);
        RemoteBatch.setBitField(result, to_bitField);
        return result;
    }

    public final void ensureItemsMutable() {
        if ((this.bitField & 8) != 8) {
            this.items = new ArrayList<>(this.items);
            this.bitField |= 8;
        }

    }
}
