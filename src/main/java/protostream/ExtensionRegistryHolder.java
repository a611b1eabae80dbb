/*
 * Holds the protobuf extension registry used process-wide, starting as the empty registry;
 * volatile makes a replacement visible to all threads.
 */
package protostream;

import com.google.protobuf.ExtensionRegistryLite;

public abstract class ExtensionRegistryHolder {
    public static volatile ExtensionRegistryLite extensionRegistry =
            ExtensionRegistryLite.getEmptyRegistry();
}
