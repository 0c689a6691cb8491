package ui.item.model;

/**
 * Stand-in for the relocated image-loader copy's scale type of a view item (how an image is fitted
 * into its view). ViewItem hands it out; nothing in the tree reads a member of it.
 */
public enum ItemModel {
    FIT_INSIDE,
    CROP
}
