package reader.core.text.book;

/**
 * Stand-in for the text engine's plain-text book parser (outside code that no registry serves):
 * reads the book's file (UTF-8) and keeps each non-blank line as one paragraph of its text model.
 */

public class SmsParser {
    public static reader.core.text.book.SmsParser.Parse parse(org.geometerplus.fbreader.book.Book arg0, boolean arg1) throws java.io.IOException {
        org.geometerplus.zlibrary.text.model.ZLTextModel model = new org.geometerplus.zlibrary.text.model.ZLTextModel();
        String text = new String(java.nio.file.Files.readAllBytes(new java.io.File(arg0.File.getPath()).toPath()), "UTF-8");
        for (String line : text.split("\r?\n")) {
            if (!line.trim().isEmpty()) {
                model.paragraphs.add(line.trim());
            }
        }
        Parse parse = new Parse();
        parse.model = model;
        return parse;
    }

    public static class Parse {
        org.geometerplus.zlibrary.text.model.ZLTextModel model;

        public org.geometerplus.zlibrary.text.model.ZLTextModel getTextModel() {
            return model;
        }

    }

}
