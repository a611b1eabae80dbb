/*
 * Declares one operation that maps a source DataModel to a DataModel under the given Options.
 */
package app.mapping;

import datamodel.DataModel;
import app.imagecodec.Options;

public interface ModelMapper {
    DataModel map(DataModel sourceModel, Options options);
}
