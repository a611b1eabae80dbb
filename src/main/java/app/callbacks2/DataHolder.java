/*
 * Exposes an UpdateMemberViewModel through one getter.
 */
package app.callbacks2;

public interface DataHolder {
    UpdateMemberViewModel getData();
}
