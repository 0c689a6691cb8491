package app.reader.engine.text.page;

/**
 * Stand-in for the reader text engine's tapped position (outside code no registry serves):
 * comparePosition gives the sign of (tapped position - textOffset): positive when the tap lies
 * after the offset, 0 on it, negative before it.
 */
public interface PositionMapper {
    int comparePosition(int textOffset);
}
