package app.imagecodec;

import app.resource.DataModel;

/**
 * Transforms a {@link DataModel}.
 *
 * @param <Z> The type of resource that should be transformed.
 */
public interface ResourceTransformer<Z> extends CacheKey {
  /**
   * Applies the transformation to the given resource.
   *
   * @param glideContext The Glide object passed to the transformation.
   * @param resource     The resource to be transformed.
   * @param outWidth     The ideal width of the transformed resource.
   * @param outHeight    The ideal height of the transformed resource.
   * @return The transformed resource.
   */
  DataModel<Z> transform(com.bumptech.glide.d_2 glideContext, DataModel<Z> resource, int outWidth, int outHeight);
}
