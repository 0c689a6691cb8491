/*
 * Fills a SupportedEncodingCollection from a stream of start-element callbacks. A group element
 * sets the current group name, and an encoding element creates an Encoding in that group if the
 * name is supported. Later code and alias elements map further keys to that same Encoding. State
 * carries across calls, so a group must come before its encodings, and an encoding before its
 * codes and aliases.
 */
package com.lanmelor;

import org.geometerplus.zlibrary.core.encodings.Encoding;

/**
 * Reads encoding groups, encodings, codes and aliases into an encoding collection.
 */
public class EncodingGroupReader extends BaseBindingHandler {
    public final SupportedEncodingCollection encodingManager;

    public String groupName;
    /**
     * Null after an unsupported encoding element, so the codes and aliases that follow it are
     * skipped.
     */
    public Encoding currentEncoding;

    public EncodingGroupReader(SupportedEncodingCollection encodingManager, AccessMarker context) {
        this.encodingManager = encodingManager;
    }

    @Override
    public boolean ignoresEnd() {
        return true;
    }

    @Override
    public boolean startElement(String tag, SimpleStringMap attributes) {
        if ("group".equals(tag)) {
            groupName = attributes.get("name");
        } else if ("encoding".equals(tag)) {
            // The name is lowercased so that alias lookups by lowercased names match.
            final String encodingName = attributes.get("name").toLowerCase();
            final String encodingRegion = attributes.get("region");
            if (encodingManager.isEncodingSupported(encodingName)) {
                currentEncoding = new Encoding(groupName, encodingName, encodingName + " (" + encodingRegion + ")");
                encodingManager.myEncodings.add(currentEncoding);
                encodingManager.myEncodingByAlias.put(encodingName, currentEncoding);
            } else {
                currentEncoding = null;
            }
        } else if ("code".equals(tag)) {
            if (currentEncoding != null) {
                // Numeric codes are stored as given, without lowercasing, in the same map as the
                // name aliases.
                encodingManager.myEncodingByAlias.put(
                        attributes.get("number"),
                        currentEncoding
                );
            }
        } else if ("alias".equals(tag)) {
            if (currentEncoding != null) {
                encodingManager.myEncodingByAlias.put(
                        attributes.get("name").toLowerCase(),
                        currentEncoding
                );
            }
        }
        return false;
    }
}
