/*
 * Gson adapter that writes a Calendar as a JSON object of six integer fields and reads such an
 * object back into a GregorianCalendar. A JSON null maps to a null calendar in both directions.
 */
package com.lanmelor;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Adapter for Calendars.
 *
 */
public final class CalendarTypeAdapter extends TypeAdapter {

  @Override
  public Object read(JsonReader in) throws IOException {
    GregorianCalendar result = null;
    if (in.peek() == JsonToken.NULL) {
      // Consumes the null token so the reader moves past it.
      in.nextNull();
    } else {
      in.beginObject();
      // Missing fields default to 0, and month 0 is January because Calendar months are
      // zero-based.
      int year = 0;
      int month = 0;
      int day = 0;
      int hour = 0;
      int minute = 0;
      int second = 0;
      while (in.peek() != JsonToken.END_OBJECT) {
        String name = in.nextName();
        // Every value is read as an int before its name is checked, so an unknown field is skipped
        // but must still hold a number.
        int value = in.nextInt();
        if ("year".equals(name)) {
          year = value;
        } else if ("month".equals(name)) {
          month = value;
        } else if ("dayOfMonth".equals(name)) {
          day = value;
        } else if ("hourOfDay".equals(name)) {
          hour = value;
        } else if ("minute".equals(name)) {
          minute = value;
        } else if ("second".equals(name)) {
          second = value;
        }
      }
      in.endObject();
      // Fields are applied in the default time zone. A missing dayOfMonth gives day 0, which a
      // lenient calendar rolls to the last day of the previous month.
      result = new GregorianCalendar(year, month, day, hour, minute, second);
    }
    return result;
  }

  @Override
  public void write(JsonWriter out, Object value) throws IOException {
    Calendar calendar = (Calendar) value;
    if (calendar == null) {
      out.nullValue();
    } else {
      out.beginObject();
      out.name("year");
      out.value(calendar.get(Calendar.YEAR));
      out.name("month");
      // The raw zero-based month is written, so read restores it unchanged; milliseconds and time
      // zone are not written.
      out.value(calendar.get(Calendar.MONTH));
      out.name("dayOfMonth");
      out.value(calendar.get(Calendar.DAY_OF_MONTH));
      out.name("hourOfDay");
      out.value(calendar.get(Calendar.HOUR_OF_DAY));
      out.name("minute");
      out.value(calendar.get(Calendar.MINUTE));
      out.name("second");
      out.value(calendar.get(Calendar.SECOND));
      out.endObject();
    }
  }
}
