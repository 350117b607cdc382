package app.photos;

/** Set by the service when it adds a photo, so the open gallery of that group reloads. */
public final class GalleryFlags {

    /**
     * volatile so a flag set on another thread is seen by the gallery without locking.
     */
    public static volatile boolean refreshGroupOne;
    public static volatile boolean refreshGroupTwo;

    private GalleryFlags() {
    }
}
