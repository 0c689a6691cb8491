package novel.reader.ad.controller;

/**
 * Stand-in for the reader ad SDK's chapter ad controller: whether its chapter ad is ready to show.
 */
public interface ReaderAdController {
    boolean isReady();
}
