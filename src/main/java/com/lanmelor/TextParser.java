package com.lanmelor;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.parser.DocumentDataParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads a text document keyframe value. */
public class TextParser implements ValueParser2<DocumentData> {
    public static final TextParser INSTANCE = new TextParser();

    @Override
    public DocumentData parse(JsonReader reader, float scale) throws IOException {
        return DocumentDataParser.INSTANCE.parse(reader, scale);
    }
}
