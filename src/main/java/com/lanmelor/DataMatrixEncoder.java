/*
 * Encodes one step of a message in the mode whose number size() returns (0). A run of two digits
 * becomes one codeword. Otherwise it either writes a latch char and switches mode, or writes the
 * current char shifted, moving context.pos past the chars it consumed.
 */
package com.lanmelor;

public final class DataMatrixEncoder implements ItemCollection {

  public static char encodeDigitPair(char digit1, char digit2) {
    if (!MatrixEncoder.isDigit(digit1) || !MatrixEncoder.isDigit(digit2)) {
      throw new IllegalArgumentException("not digits: " + digit1 + digit2);
    }
    // Packs two digits into one char: '4','2' gives 42 + 130 = 172.
    return (char) ((digit1 - '0') * 10 + (digit2 - '0') + 130);
  }

  @Override
  public int size() {
    return 0;
  }

  @Override
  public void encode(EncoderContext context) {
    int n = MatrixEncoder.countDigits(context.getMessage(), context.pos);
    if (n >= 2) {
      String message = context.getMessage();
      int pos = context.pos;
      char c1 = encodeDigitPair(message.charAt(pos), message.charAt(pos + 1));
      context.writeChar(c1);
      context.pos += 2;
    } else {
      int c = context.getCurrentChar();
      // Passing size() as the current mode lets the helper compare against this encoder's own mode
      // 0.
      int newMode = MatrixEncoder.minimumEncodingMode(context.getMessage(), context.pos, size());
      if (newMode != size()) {
        // Mode numbers 1 to 5 each have their own latch char; any other value throws.
        switch (newMode) {
          case 1:
            context.writeChar('\u00e6');
            context.setEncodingMode(1);
            // Do not increment pos, retry with current char
            return;
          case 2:
            context.writeChar('\u00ef');
            context.setEncodingMode(2);
            break;
          case 3:
            context.writeChar('\u00ee');
            context.setEncodingMode(3);
            break;
          case 4:
            context.writeChar('\u00f0');
            context.setEncodingMode(4);
            // Do not increment pos, retry with current char
            break;
          case 5:
            context.writeChar('\u00e7');
            context.setEncodingMode(5);
            // Do not increment pos, retry with current char
            break;
          default:
            throw new IllegalStateException("Illegal mode: " + newMode);

        }

      } else if (MatrixEncoder.isExtendedAscii((char) c)) {
        context.writeChar('\u00eb');
        // Extended chars are written as a shift char and then c - 127, so c = 200 yields 73.
        context.writeChar((char) (c - 128 + 1));
        context.pos++;
      } else {
        // Plain chars are offset by one, so 'A' (65) is written as 66.
        context.writeChar((char) (c + 1));
        context.pos++;
      }
    }
  }
}
