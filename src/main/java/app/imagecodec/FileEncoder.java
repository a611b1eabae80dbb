package app.imagecodec;

import java.io.File;

/**
 * Writes data to a {@link File}.
 *
 * @param <DataType> The type of data that will be written.
 */
public interface FileEncoder<DataType> {
  /**
   * Writes the given data to the given file.
   *
   * @param data    The data to write.
   * @param file    The File to write the data to.
   * @param options The {@link Options} for this write.
   */
  boolean encode(DataType data, File file, Options options);
}
