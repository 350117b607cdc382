/*
 * Shows one group of saved JPEG photos in a grid, and loads the ad banners that belong to that
 * group. onCreateView reads the group id from the fragment arguments and calls loadPhotos to scan
 * that group's folder under the app's external pictures directory. It then hands the resulting
 * list to a PhotoGridAdapter bound to the RecyclerView. loadPhotos builds each PhotoItem from the
 * file path, a relative age parsed from the file name, and any EXIF latitude and longitude.
 * onResume reloads through refreshPhotos only when the static GalleryFlags flag for this
 * fragment's group is set, and then clears that flag.
 */
package app.ui;

import android.content.Context;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import app.camera.AdLoader;
import app.gallery.PhotoGridAdapter;
import app.photos.GalleryFlags;
import app.photos.GridSpacingDecoration;
import model.PhotoItem;
import telrelia.intrudersfinder.R;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class PhotoGalleryFragment extends Fragment
{
    /**
     * Grid column count, read from a resource in onCreateView and shared by the layout manager and
     * the spacing decoration so columns and gaps agree.
     */
    public int spanCount;
    public RecyclerView recyclerView;
    /**
     * Chooses both the folder to scan and which banners load; the shown code handles 1 and 2, and
     * uses 1 when there are no arguments.
     */
    public int photoGroupId;
    public ConstraintLayout emptyView;
    /**
     * Reassigned to a new list by every loadPhotos call, so any outside reference to an earlier
     * list keeps the old content.
     */
    public ArrayList<PhotoItem> photos = new ArrayList<>();
    public PhotoGridAdapter photoAdapter;
    public View rootView;
    public AdView adBannerThree, adBannerFour, adBannerFive;

    @Override
    public void onResume() {
        super.onResume();
        // Refresh photos when the matching static flag has been set
        if (GalleryFlags.refreshGroupOne && photoGroupId == 1) {
            refreshPhotos();
            GalleryFlags.refreshGroupOne = false;
        } else if (GalleryFlags.refreshGroupTwo && photoGroupId == 2) {
            refreshPhotos();
            GalleryFlags.refreshGroupTwo = false;
        }
    }

    // Loads images from the specified photoGroupId and populates the photos list
    public void loadPhotos(Context context, int photoGroupId) {
        // Starting from an empty list means a missing context or folder yields no photos rather
        // than a previous result.
        photos = new ArrayList<PhotoItem>();
        File directory = null;

        if (context != null) {
            // For group 2 this is a "2" folder under the app-specific external Pictures directory;
            // getExternalFilesDir can return null, which the next check handles.
            directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/" + photoGroupId + "/");
        }

        if (directory != null && directory.exists()) {
            File[] files = directory.listFiles();

            if (files != null && files.length > 0) {
                // Walk the files from the last to the first
                for (int i = files.length - 1; i >= 0; i--) {
                    String filename = files[i].getName();

                    // The match is case-sensitive, so a name ending in ".JPG" or any other
                    // extension is skipped.
                    if (filename.endsWith(".jpg")) {
                        // Stays at 0,0 when the file has no GPS tags or cannot be read, since the
                        // IOException is swallowed and the item is still added.
                        float[] latLong = new float[]{0, 0};

                        // Get photo EXIF metadata
                        try {
                            String filePath = files[i].getCanonicalPath();
                            ExifInterface photoExif = new ExifInterface(filePath);
                            photoExif.getLatLong(latLong);
                        } catch (IOException ex) {}

                        // Compute relative time since the photo was taken
                        String photoAge;
                        // When the name does not parse, getMilliseconds returns 0, so the
                        // difference is the whole time since the Epoch and the age lands in the
                        // "years ago" bucket.
                        long difference = System.currentTimeMillis() - getMilliseconds(filename);

                        // Every bucket uses integer division, which floors the value. For example,
                        // 150 minutes is under a day, so 9,000,000 / 3,600,000 gives "2 hours
                        // ago", and 40 days gives 40 / 30 = "1 months ago". A negative difference
                        // from a future timestamp falls into "Just now".
                        if (difference < TimeUnit.MINUTES.toMillis(1)) {
                            photoAge = "Just now";
                        } else if (difference < TimeUnit.HOURS.toMillis(1)) {
                            photoAge = (difference / TimeUnit.MINUTES.toMillis(1)) + " min ago";
                        } else if (difference < TimeUnit.DAYS.toMillis(1)) {
                            photoAge = (difference / TimeUnit.HOURS.toMillis(1)) + " hours ago";
                        } else if (difference < TimeUnit.DAYS.toMillis(7)) {
                            photoAge = (difference / TimeUnit.DAYS.toMillis(1)) + " days ago";
                        } else if (difference < TimeUnit.DAYS.toMillis(30)) {
                            // Covers 7 to 29 days, so this prints 1 to 4 weeks.
                            photoAge = (difference / TimeUnit.DAYS.toMillis(7)) + " weeks ago";
                        } else if (difference < TimeUnit.DAYS.toMillis(365)) {
                            photoAge = (difference / TimeUnit.DAYS.toMillis(30)) + " months ago";
                        } else {
                            photoAge = (difference / TimeUnit.DAYS.toMillis(365)) + " years ago";
                        }

                        photos.add(new PhotoItem(files[i].getPath(),
                                photoAge,
                                filename,
                                photoGroupId,
                                latLong[0],
                                latLong[1]
                        ));
                    }
                }

                // Runs only when the folder listed at least one file.
                Collections.sort(photos);
            }
        }
    }

    /**
     * Re-reads the folder, gives the adapter a fresh copy of the result, and shows or hides the
     * empty view through the adapter's reference to it. This needs onCreateView to have run first,
     * because it uses photoAdapter and its emptyView.
     */
    public void refreshPhotos()
    {
        loadPhotos(getContext(), photoGroupId);

        // After this copy, the adapter no longer shares the photos list object with the fragment.
        photoAdapter.photos = new ArrayList<>();
        photoAdapter.photos.addAll(photos);

        if (photoAdapter.photos.isEmpty()) {
            photoAdapter.emptyView.setVisibility(View.VISIBLE);
        } else {
            photoAdapter.emptyView.setVisibility(View.GONE);
        }

        photoAdapter.notifyDataSetChanged();
    }

    // Converts photo filename (its first 14 characters, yyyyMMddHHmmss) to milliseconds since the Epoch
    private static long getMilliseconds(String filename)
    {
        // A new formatter is made on each call because SimpleDateFormat holds parse state. Parsing
        // uses the default time zone, so names are read as local time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        long milliseconds = 0;

        try {
            // Only the first 14 characters are parsed, so the rest of the name, including ".jpg",
            // is ignored.
            Date d = simpleDateFormat.parse(filename.substring(0, 14));
            if (d != null) {
                milliseconds = d.getTime();
            }
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        // Stays 0 when parsing fails or returns null.
        return milliseconds;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_photo, container, false);

        Bundle bundle = getArguments();

        // Restore the ID to get the right type of photos
        if (bundle != null) {
            // Bundle.getInt returns 0 for a missing "id" key, which scans a folder named 0 and
            // matches neither banner branch.
            photoGroupId = bundle.getInt("id");
        } else {
            photoGroupId = 1;
        }

        // Loaded before the adapter is built so the adapter can take this list directly.
        loadPhotos(getContext(), photoGroupId);

        // Defines the ad banner to display according to the fragment view
        if (photoGroupId == 1)
        {
            adBannerThree = rootView.findViewById(R.id.adBanner_3);
            adBannerFour = rootView.findViewById(R.id.adBanner_4);

            // Skips any banner that already reports a request in progress.
            if (!adBannerThree.isLoading())
                AdLoader.load(getActivity(), adBannerThree);

            if (!adBannerFour.isLoading())
                AdLoader.load( getActivity(), adBannerFour);
        } else if (photoGroupId == 2)
        {
            adBannerFive = rootView.findViewById(R.id.adBanner_5);

            if (!adBannerFive.isLoading())
                AdLoader.load(getActivity(), adBannerFive);
        }

        emptyView = rootView.findViewById(R.id.fragment_nophoto);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        spanCount = requireContext().getResources().getInteger(R.integer.gallery_spancount);

        Object actionMode = PhotoGridAdapter.actionMode;
        FragmentActivity activity = getActivity();
        PhotoGridAdapter adapter = new PhotoGridAdapter();
        adapter.inSelectionMode = Boolean.FALSE;
        adapter.fragmentType = photoGroupId;
        // Here the adapter shares the same list object as the fragment's photos, until
        // refreshPhotos replaces it with a copy.
        adapter.photos = photos;
        adapter.activity = activity;
        adapter.selectedPhotos = new ArrayList<>();
        adapter.emptyView = emptyView;
        // Only the visible case is set here; hiding the empty view is otherwise left to the
        // layout's own default and to refreshPhotos.
        if (photos.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        }
        photoAdapter = adapter;

        // The same span count drives both the columns and the spacing decoration, so a change to
        // the resource updates both together.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        recyclerView.addItemDecoration(new GridSpacingDecoration(spanCount));
        recyclerView.setAdapter(photoAdapter);
        photoAdapter.notifyDataSetChanged();

        return rootView;
    }
}
