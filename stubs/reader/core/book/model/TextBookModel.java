package reader.core.book.model;

/**
 * Stand-in for the reader text engine's book model (no registry serves it): the members its
 * callers use. The engine's parsing is not here, so a model holds no text and stays uninitialised.
 */
public class TextBookModel {
    public boolean mInit;
    public boolean mCancel;

    public org.geometerplus.zlibrary.text.model.ZLTextModel getTextModel() {
        return null;
    }

    public String getBookName() {
        return null;
    }

    /** Loads the model's next batch; without the engine the model stays as it is. */
    public static TextBookModel createModel(TextBookModel model) {
        return model;
    }
}
