package app.ad.model;

import java.io.Serializable;

/**
 * The body section of an {@link AdResponse}, filled by Gson; no caller reads its fields yet.
 */
public class AdResponseBody implements Serializable {
}
