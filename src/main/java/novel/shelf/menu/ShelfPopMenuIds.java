package novel.shelf.menu;

/**
 * The actions of the shelf's pop menu. Listeners switch on the ordinal against ShelfMenuAction
 * (EDIT 0 … HISTORY 5), so the order must stay as it is.
 */
public enum ShelfPopMenuIds {
    POP_MENU_EDIT,
    POP_MENU_GRID_MODE,
    POP_MENU_LIST_MODE,
    POP_MENU_ADD_TO_HOME,
    POP_MENU_NEW_GROUP,
    POP_MENU_READ_HISTORY
}
