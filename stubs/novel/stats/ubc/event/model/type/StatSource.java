package novel.stats.ubc.event.model.type;

/**
 * Stand-in for the statistics SDK's event source type (outside code no registry serves); no
 * caller names a constant.
 */
public enum StatSource {
}
