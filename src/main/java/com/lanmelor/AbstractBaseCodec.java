package com.lanmelor;

/**
 * Base of a book format's codec, handed to ReaderPresenter.openBook along with the book; the
 * presenter reads the book through its ModelManager and uses none of the codec's members.
 */
public abstract class AbstractBaseCodec {
}
