package app.pkglist;

/**
 * Marks the screen that lists the packages (PackagesActivity); the adapter's listener.
 */
public interface PackagesPresenter {
}
