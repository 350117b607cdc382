package model;

/**
 * One photo of a gallery. displayDate starts as the file name (yyyyMMddHHmmss...) and may be
 * replaced by a readable date; status is the gallery group, 1 failed attempt and 2 unlocked.
 * Sorting puts the newest name first.
 */
public class PhotoItem implements Comparable<PhotoItem> {

    public final String path;
    public final String timeAgo;
    public final int status;
    public final float latitude;
    public final float longitude;
    /**
     * The only mutable field, and the sort key.
     */
    private String displayDate;

    public PhotoItem(String path, String timeAgo, String name, int group, float latitude, float longitude) {
        this.path = path;
        this.timeAgo = timeAgo;
        this.displayDate = name;
        // The group is stored as status; getFrameId returns it.
        this.status = group;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getDisplayDate() {
        return displayDate;
    }

    public void setDisplayDate(String displayDate) {
        this.displayDate = displayDate;
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public int getFrameId() {
        return status;
    }

    @Override
    public int compareTo(PhotoItem other) {
        // Arguments are reversed for newest first. Names start with yyyyMMddHHmmss, so text order
        // is time order. After setDisplayDate the order follows the new text.
        return other.displayDate.compareTo(displayDate);
    }
}
