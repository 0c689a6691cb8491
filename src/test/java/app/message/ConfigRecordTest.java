package app.message;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;

import org.junit.Test;

public class ConfigRecordTest {

    @Test
    public void setFieldsSurviveTheWireAndUnsetOnesKeepTheirDefaults() throws Exception {
        ConfigRecord record = new ConfigRecord(true);
        record.initFields();
        record.name = "chapter-7";
        record.size = 42;
        record.timestamp = 1700000000123L;
        record.bitField0 = 1 | 8 | 512;

        byte[] bytes = record.toByteArray();
        ConfigRecord copy = ConfigRecord.PARSER.parseFrom(new ByteArrayInputStream(bytes));

        assertEquals(record.getSerializedSize(), bytes.length);
        assertEquals("chapter-7", copy.getName());
        assertEquals(42, copy.size);
        assertEquals(1700000000123L, copy.timestamp);
        assertEquals(1 | 8 | 512, copy.bitField0);
        // Fields not on the wire keep the defaults of initFields.
        assertEquals("1", copy.label);
        assertEquals("0", copy.revision);
    }

    @Test
    public void unknownFieldsAreSkipped() throws Exception {
        // Field 1 (varint 5), unknown to ConfigRecord, then field 5 (size) = 3.
        byte[] bytes = {8, 5, 40, 3};

        ConfigRecord copy = ConfigRecord.PARSER.parseFrom(new ByteArrayInputStream(bytes));

        assertEquals(3, copy.size);
        assertEquals(8, copy.bitField0);
    }
}
