package app.imagecodec;

import app.resource.DataModel;

import java.io.IOException;

/**
 * Decodes resources from input data.
 *
 * @param <T> The type of data the resource is decoded from.
 * @param <Z> The type of resource that will be decoded.
 */
public interface ResourceDecoder<T, Z> {

  /**
   * Returns true if the given source can be decoded by this class.
   *
   * @param source  The source of data the resource would be decoded from.
   * @param options The options for this decode.
   */
  boolean handles(T source, Options options) throws IOException;

  /**
   * Returns a wrapper for the given resource.
   *
   * @param source  The data to decode the resource from.
   * @param width   The ideal width of the resource in pixels.
   * @param height  The ideal height of the resource in pixels.
   * @param options The options for this decode.
   */
  DataModel<Z> decode(T source, int width, int height, Options options)
      throws IOException;
}
