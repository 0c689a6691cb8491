package app.core.model.view.page;

/** Stand-in for outside code that no registry serves: the reader engine's page positions, from two back to two ahead. */

public enum PageDirection {
    more_previous, previous, current, next, more_next
}
