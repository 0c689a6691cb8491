package app.reader.engine.text.page;

import com.lanmelor.TextPosition;

/**
 * Stand-in for the reader text engine's tapped position (outside code no registry serves):
 * comparePosition gives the sign of (tapped position - position): positive when the tap lies
 * after the position, 0 on it, negative before it.
 */
public interface PositionMapper {
    int comparePosition(TextPosition position);
}
