package app.ad.model;

import java.io.Serializable;

/**
 * The body section of an {@link AdResponse}, filled by Gson: the reward video ad it offers, with
 * the parts of an ad payload (common text and links, video, operation, monitor URLs, reward info).
 */
public class AdResponseBody extends AdResponse.AdPayload implements Serializable {
}
