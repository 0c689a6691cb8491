package com.lanmelor;

import co.nstant.in.cbor.CborException;
import co.nstant.in.cbor.model.MajorType;

import java.io.OutputStream;
import java.util.Map;

/**
 * Writes CBOR items to a stream, handing each to the encoder of its type; containers write their
 * members back through {@link #encode(CborElement)}.
 */
public class CborConfig {
    public final OutputStream outputStream;
    private final ArrayEncoder arrayEncoder;
    private final NegativeIntegerEncoder negativeIntegerEncoder;
    private final StringCborEncoder stringEncoder;
    private final FloatEncoder floatEncoder;
    private final HalfFloatEncoder halfFloatEncoder;
    private final ItemWriter itemWriter;

    public CborConfig(OutputStream outputStream) {
        this.outputStream = outputStream;
        arrayEncoder = new ArrayEncoder(this, outputStream);
        negativeIntegerEncoder = new NegativeIntegerEncoder(this, outputStream);
        stringEncoder = new StringCborEncoder(this, outputStream);
        floatEncoder = new FloatEncoder(this, outputStream);
        halfFloatEncoder = new HalfFloatEncoder(this, outputStream);
        itemWriter = new ItemWriter(this, outputStream);
    }

    public void encode(CborElement item) throws CborException {
        if (item == null) {
            item = SpecialValue.NULL;
        }
        if (item.hasTag()) {
            itemWriter.writeTypeAndValue(MajorType.TAG, item.getTag().getNumber());
        }
        if (item instanceof BaseList) {
            arrayEncoder.encode((BaseList) item);
        } else if (item instanceof CborInteger) {
            negativeIntegerEncoder.encode((CborInteger) item);
        } else if (item instanceof StringItem) {
            stringEncoder.encode((StringItem) item);
        } else if (item instanceof SinglePrecisionFloat) {
            floatEncoder.encode((SinglePrecisionFloat) item);
        } else if (item instanceof HalfFloatValue) {
            halfFloatEncoder.encode((HalfFloatValue) item);
        } else {
            itemWriter.encode(item);
        }
    }

    /** Writes the item types that have no encoder of their own. */
    private static final class ItemWriter extends AbstractCborEncoder<CborElement> {
        ItemWriter(CborConfig config, OutputStream outputStream) {
            super(config, outputStream);
        }

        @Override
        public void encode(CborElement item) throws CborException {
            if (item instanceof UnsignedIntegerItem) {
                writeBigInteger(MajorType.UNSIGNED_INTEGER, ((UnsignedIntegerItem) item).getValue());
            } else if (item instanceof CborByteString) {
                byte[] bytes = ((CborByteString) item).getBytes();
                if (bytes == null) {
                    encoder.encode(SpecialValue.NULL);
                } else {
                    writeTypeAndValue(MajorType.BYTE_STRING, bytes.length);
                    writeBytes(bytes);
                }
            } else if (item instanceof CborMap) {
                CborMap map = (CborMap) item;
                if (map.isFlagged()) {
                    writeIndefiniteHeader(MajorType.MAP);
                } else {
                    writeTypeAndValue(MajorType.MAP, map.map.size());
                }
                for (Map.Entry<CborElement, CborElement> entry : map.map.entrySet()) {
                    encoder.encode(entry.getKey());
                    encoder.encode(entry.getValue());
                }
            } else if (item instanceof CborSimpleValue) {
                writeTypeAndValue(MajorType.TAG, ((CborSimpleValue) item).value);
            } else if (item instanceof SpecialValue) {
                writeTypeAndValue(MajorType.SPECIAL, ((SpecialValue) item).value);
            } else if (SpecialItem.BREAK.equals(item)) {
                writeByte(0xff);
            } else if (item instanceof DoubleFloatItem) {
                long bits = Double.doubleToRawLongBits(((DoubleFloatItem) item).value);
                writeByte(0xfb);
                for (int shift = 56; shift >= 0; shift -= 8) {
                    writeByte((int) ((bits >> shift) & 0xff));
                }
            } else {
                throw new CborException("Unsupported item " + item);
            }
        }
    }
}
