/*
 * Converts between BigDecimal and JSON text. Reading takes numeric tokens straight from the lexer
 * and casts any other parsed value through TypeUtils. Writing chooses plain or scientific text and
 * may quote integers that JavaScript cannot hold exactly.
 */
package com.lanmelor;

import com.alibaba.fastjson.util.TypeUtils;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;

public class BigDecimalCodec implements ResponseHandler, ObjectSerializer {
	// bounds of the JavaScript safe integer range, -(2^53 - 1) and 2^53 - 1
	public static final BigDecimal MIN_JS_SAFE = BigDecimal.valueOf(-9007199254740991L);
	public static final BigDecimal MAX_JS_SAFE = BigDecimal.valueOf(9007199254740991L);

	public static final BigDecimalCodec INSTANCE = new BigDecimalCodec();

	public BigDecimalCodec() {
	}

	/**
	 * Tokens 2 and 3 both take the lexer's decimal value and advance with 16 as the next-token
	 * argument; other input is parsed as an object and cast, and a null value stays null.
	 */
	public static <T> T parseDecimal(JsonParser3 parser) {
		JsonLexer lexer = parser.lexer;

		if (lexer.token() == 2) {
			BigDecimal val = lexer.decimalValue();
			lexer.nextToken(16);
			return (T) val;
		}

		if (lexer.token() == 3) {
			BigDecimal val = lexer.decimalValue();
			lexer.nextToken(16);
			return (T) val;
		}

		Object value = parser.parseObject();
		return value == null ? null : (T) TypeUtils.castToBigDecimal(value);
	}

	@Override
	public <T> T deserialize(JsonParser3 parser, Type type, Object fieldName) {
		try {
			return parseDecimal(parser);
		} catch (Exception ex) {
			throw new JSONException("parseDecimal error, field : " + fieldName, ex);
		}
	}

	@Override
	public int getFastMatchToken() {
		return 2;
	}

	@Override
	public void write(JsonSerializer serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
		JsonWriter3 out = serializer.out;

		if (object == null) {
			out.writeNull(SerializerFeature.WriteNullNumberAsZero);
			return;
		}

		BigDecimal decimal = (BigDecimal) object;
		int scale = decimal.scale();
		String text;
		// Plain text is used only for scales from -100 to 99, so 1E+150 (scale -150) stays
		// scientific instead of expanding to 151 digits.
		if (SerializerFeature.isEnabled(features, out.features, SerializerFeature.WriteBigDecimalAsPlain) && scale >= -100 && scale < 100) {
			text = decimal.toPlainString();
		} else {
			text = decimal.toString();
		}

		// Avoid loss of precision for integers outside the JavaScript safe range.
		if (scale == 0 && text.length() >= 16 &&
				SerializerFeature.isEnabled(features, out.features, SerializerFeature.BrowserCompatible) && (decimal.compareTo(MIN_JS_SAFE) < 0 || decimal.compareTo(MAX_JS_SAFE) > 0)) {
			out.writeNumberAsString(text);
			return;
		}

		out.write(text);

		if (out.isEnabled(SerializerFeature.WriteClassName)) {
			if (fieldType != BigDecimal.class && decimal.scale() == 0) {
				out.write('.');
			}
		}
	}
}
