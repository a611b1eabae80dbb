package cache;

/** What the signed-in owner's session keeps in memory; logout clears it. */
public final class SessionCache {
    public static Object userData;
    public static Object prisaVio;
}
