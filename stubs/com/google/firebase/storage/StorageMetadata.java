// Stand-in for Cloud Storage for Firebase's StorageMetadata (Firebase is not served here).
package com.google.firebase.storage;

public class StorageMetadata {
    private final String cacheControl;

    private StorageMetadata(String cacheControl) {
        this.cacheControl = cacheControl;
    }

    public static class Builder {
        private String cacheControl;

        public Builder setCacheControl(String cacheControl) {
            this.cacheControl = cacheControl;
            return this;
        }

        public StorageMetadata build() {
            return new StorageMetadata(cacheControl);
        }
    }
}
