package app.imagecodec;

/**
 * A {@link FileEncoder} that also returns an int for the given {@link Options}.
 */
public interface OrderedFileEncoder<DataType> extends FileEncoder<DataType> {
  /**
   * Returns an int that depends only on what the encoder reads from options.
   */
  int getOrder(Options options);
}
