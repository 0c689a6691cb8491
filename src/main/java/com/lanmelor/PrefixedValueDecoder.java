/*
 * Decodes an 84-bit field into text: a GTIN read from bit 8, a labelled number from 20 bits at bit
 * 48, then an optional date from 16 bits at bit 68. writeHeader and normalizeValue override
 * superclass hooks that split that number at 100000.
 */
package com.lanmelor;

import com.google.zxing.NotFoundException;

/**
 * 解码带标签数值和可选日期的定长字段。
 */
public final class PrefixedValueDecoder extends PaddedNumberWriter {

  public static final int HEADER_BITS = 8;
  public static final int WEIGHT_BITS = 20;
  public static final int DATE_BITS = 16;

  private final String valueLabel;
  private final String dateLabel;

  public PrefixedValueDecoder(BitArray information, String valueLabel, String dateLabel) {
    super(information);
    this.dateLabel = dateLabel;
    this.valueLabel = valueLabel;
  }

  @Override
  public void writeHeader(StringBuilder buff, int head) {
    // For head 312345 this writes the label followed by 3, and normalizeValue leaves 12345.
    int weight = head / 100000;
    buff.append('(');
    buff.append(this.valueLabel);
    buff.append(weight);
    buff.append(')');
  }

  @Override
  public int normalizeValue(int head) {
    return head % 100000;
  }

  public final void appendDate(StringBuilder builder, int currentPos) {
    int current = getDecoder().getBits(currentPos, DATE_BITS);
    // 38400 表示没有日期
    if (current == 38400) {
      return;
    }
    builder.append('(');
    builder.append(this.dateLabel);
    builder.append(')');
    // The 16 bits pack day + 32 × (month − 1 + 12 × year); 5313 gives day 1, month 11, year 13,
    // written as 131101 with each part zero-padded to two digits.
    int currentDay = current % 32;
    current /= 32;
    int currentMonth = current % 12 + 1;
    current /= 12;
    int currentYear = current;
    if (currentYear / 10 == 0) {
      builder.append('0');
    }
    builder.append(currentYear);
    if (currentMonth / 10 == 0) {
      builder.append('0');
    }
    builder.append(currentMonth);
    if (currentDay / 10 == 0) {
      builder.append('0');
    }
    builder.append(currentDay);
  }

  @Override
  public String decodeInformation() throws NotFoundException {
    // Any length other than 84 bits is rejected as not found.
    if (getBitSource().getSize() != 84) {
      throw NotFoundException.getNotFoundInstance();
    }

    StringBuilder buf = new StringBuilder();

    appendGtin(buf, HEADER_BITS);

    encodeBarcodeBody(buf, 48, WEIGHT_BITS);
    appendDate(buf, 68);

    return buf.toString();
  }

}
