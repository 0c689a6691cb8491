/*
 * Serializes a java.util.Date as a JSON object of its separate field getters rather than as a
 * single value. A null date is written as JSON null.
 */
package com.lanmelor;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Date;

public class DateSerializer implements ResponseHandler {
	@SuppressWarnings("deprecation")
	@Override
	public void write(JsonSerializer serializer, Object value, Object fieldName, Type fieldType, int features)
			throws IOException {
		if (value == null) {
			serializer.out.writeNull();
			return;
		}

		Date date = ((Date) value);

		JSONObject json = new JSONObject();
		json.put("date", date.getDate());
		json.put("day", date.getDay());
		json.put("hours", date.getHours());
		json.put("minutes", date.getMinutes());
		// getMonth is zero-based and getYear counts from 1900, so a date in January 2000 writes
		// month 0 and year 100.
		json.put("month", date.getMonth());
		json.put("seconds", date.getSeconds());
		json.put("time", date.getTime());
		json.put("timezoneOffset", date.getTimezoneOffset());
		json.put("year", date.getYear());

		serializer.writeValue(json);
	}

}
