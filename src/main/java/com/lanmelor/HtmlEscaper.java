package com.lanmelor;

/**
 * A {@link StringEscaper} for escaping HTML characters in strings.
 */
@NonNullByDefault
@PlatformCompatible
public final class HtmlEscaper {

  /**
   * Each character is replaced once. For example, "<a href='x'>" becomes "&lt;a
   * href=&#39;x&#39;&gt;", and an existing "&lt;" becomes "&amp;lt;".
   */
  public static final StringEscaper HTML_ESCAPER =
      EscaperFactory.builder()
          .addEscape('"', "&quot;")
          .addEscape('\'', "&#39;")
          .addEscape('&', "&amp;")
          .addEscape('<', "&lt;")
          .addEscape('>', "&gt;")
          .build();

  /**
   * Obtain the global {@link StringEscaper} for HTML escaping.
   *
   * @return A {@link StringEscaper} instance.
   */
  public static StringEscaper getEscaper() {
    return HTML_ESCAPER;
  }
}
