package com.lanmelor;

/**
 * The catalog of the pirated site book being read (PirateBookLoader.store): the live catalog the
 * page script keeps filling (ReaderUtility's catalog actions) and the copy cached from the last
 * read. Both stay null until a catalog is set.
 */
public class PirateCatalogStore {
    public ChapterInfo5 catalog;
    public ChapterInfo5 cacheCatalog;
}
