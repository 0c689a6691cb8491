package app.reader.presenter;

/**
 * The state of the book the reader showed last (the presenter's lastBookInfo); the presenter
 * keeps no more of it than the reference.
 */
public class BookState {
}
