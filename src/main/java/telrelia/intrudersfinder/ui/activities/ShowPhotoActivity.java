/*
 * Shows the photos of one folder full screen in a swipeable pager, with a horizontal thumbnail
 * strip, a header of date, intruder type and map button, and a banner ad. The starting position
 * and folder number come from the "bundle" extra. The numbered folder under the app's external
 * Pictures directory is scanned for .jpg files, and each file's EXIF location is stored in a
 * PhotoItem. The list is sorted, each item's leading timestamp becomes a readable date, and the
 * pager and thumbnail adapters then share the same list.
 */
package telrelia.intrudersfinder.ui.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import app.gallery.HorizontalPhotoAdapter;
import app.gallery.ShowPhotoPagerAdapter;
import app.camera.AdLoader;
import listeners.PhotoPageChangeListener;
import model.PhotoItem;
import selection.PhotoSelectionListener;
import settings.AppSettings;

import telrelia.intrudersfinder.R;
import telrelia.intrudersfinder.ui.adapters.CustomViewPager;

public class ShowPhotoActivity extends AppCompatActivity {

    //photo list
    public ArrayList photos = new ArrayList();

    //name format for date conversion to millis
    public final SimpleDateFormat fileNameFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
    //date format from millis time
    public final SimpleDateFormat displayDateFormat = new SimpleDateFormat("EEE d MMM yyyy HH:mm a", Locale.getDefault());

    public HorizontalPhotoAdapter thumbnailAdapter;
    public LinearLayoutManager thumbnailLayoutManager;
    public RecyclerView thumbnailList;
    public CustomViewPager photoPager;

    public TextView dateText;
    public TextView intruderTypeText;
    public AppCompatImageButton locationButton;

    /**
     * Index of the photo shown first, reset to 0 when it falls outside the list.
     */
    public int position;

    /**
     * Folder number, 1 unless the caller's bundle says otherwise; it names the scanned subfolder
     * and is passed to each PhotoItem.
     */
    public int folderType;

    //part of the header
    public View headerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showphoto);

        AppSettings preferencesManager = AppSettings.getInstance();

        headerView = findViewById(R.id.headerPhot);

        dateText = findViewById(R.id.date);
        photoPager = findViewById(R.id.photo_show_pager);
        locationButton = findViewById(R.id.buttonLocation);
        intruderTypeText = findViewById(R.id.intruderType);
        thumbnailList = findViewById(R.id.PhotoHorizontalList);

        // A missing bundle means position 0 and folder 1.
        Bundle args = getIntent().getBundleExtra("bundle");

        if(args != null) {
            position = args.getInt("pos", 0);
        } else {
            position = 0;
        }

        if(args != null) {
            folderType = args.getInt("fragment", 1);
        } else {
            folderType = 1;
        }

        photos           = new ArrayList();
        // Resolves to Pictures/<folderType>/ under the app-specific external files directory, for
        // example Pictures/2/ for folder 2.
        File photoFolder = getExternalFilesDir(
                (Environment.DIRECTORY_PICTURES)+"/"+folderType+"/");

        if (photoFolder != null && photoFolder.exists()) {
            if (photoFolder.exists()) {
                File[] images = photoFolder.listFiles();
                if (images != null && images.length != 0) {
                    SimpleDateFormat fileDTFormat =
                            new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                    Date now = new Date();
                    String nowStr = fileDTFormat.format(now);
                    // Walks the listing from last to first and keeps only names ending in
                    // lower-case .jpg. The sort below then sets the final order through
                    // PhotoItem's own comparison.
                    for (int i = images.length - 1; i >= 0; i--) {
                        String imgName = images[i].getName();
                        if(imgName.endsWith(".jpg")) {
                            // A photo whose EXIF read fails or has no location stays at 0,0.
                            float[] latLon = {0, 0};
                            try {
                                ExifInterface ei = new ExifInterface(images[i].getCanonicalPath());
                                ei.getLatLong(latLon);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // Stores the path, an empty second field, the file name, the folder
                            // number, then latitude and longitude.
                            photos.add(new PhotoItem(images[i].getPath(), "", imgName, folderType,
                                    latLon[0], latLon[1]));
                        }
                    }
                    Collections.sort(photos);
                }
            }
        }

        // With nothing to show, the activity closes before any view is bound, so the code below
        // always has at least one photo to index.
        if(photos == null || photos.isEmpty()) {
            finish();
            return;
        }

        // if pos < photos.size will check if pos > 0
        if(position < 0 || position >= photos.size()){
            // For example, a pos of 5 with three photos, or a pos of -1, both become 0.
            position =0;
        }

        if(!photos.isEmpty()){
            for(int i = 0; i < photos.size(); i++){
                // The first 14 characters are read as yyyyMMddHHmmss (a four-digit year, then two
                // digits each for month, day, hour, minute and second) and rewritten in the
                // display format. A ParseException leaves that item's date unchanged.
                try{
                    ((PhotoItem)photos.get(i)).setDisplayDate(displayDateFormat.format(Objects.requireNonNull(fileNameFormat.parse(((PhotoItem)photos.get(i)).getDisplayDate().substring(0,14)))));
                } catch(ParseException e){
                    e.printStackTrace();
                }
            }
        }

        thumbnailLayoutManager =
                new LinearLayoutManager(ShowPhotoActivity.this, LinearLayoutManager.HORIZONTAL, false);

        // The pager and thumbnail adapters get the same photos list, so an index in one matches
        // the other.
        ShowPhotoPagerAdapter pagerAdapter =
                new ShowPhotoPagerAdapter(this, photos, headerView, thumbnailList);
        photoPager.setAdapter(pagerAdapter);

        thumbnailAdapter = new HorizontalPhotoAdapter(this, photos,
                new PhotoSelectionListener(this));

        thumbnailList.setLayoutManager(thumbnailLayoutManager);
        thumbnailList.setAdapter(thumbnailAdapter);
        thumbnailAdapter.notifyDataSetChanged();

        photoPager.addOnPageChangeListener(new PhotoPageChangeListener(this));

        // Highlights the starting thumbnail before the pager moves to that photo.
        thumbnailAdapter.setSelectedIndex(position);
        thumbnailAdapter.notifyDataSetChanged();

        photoPager.setCurrentItem(position);

        // Fills the header directly for the starting photo.
        dateText.setText(((PhotoItem)photos.get(position)).getDisplayDate());

        // 0,0 marks a photo with no location, so the map button is disabled only when both
        // coordinates are exactly 0.
        locationButton.setEnabled(!(((PhotoItem)photos.get(position)).getLatitude() == 0 && ((PhotoItem)photos.get(position)).getLongitude() == 0 ));

        // Frame id 1 reads as a failed attempt; any other value reads as an unlocked phone.
        if(((PhotoItem)photos.get(position)).getFrameId() == 1){
            intruderTypeText.setText("Failed Attempt");
        } else {
            intruderTypeText.setText("Unlocked phone");
        }

        AdView adContainerView = findViewById(R.id.adBanner_showphoto);
        AdLoader.loadBanner(this, adContainerView);

    }

    /**
     * Click handler for a view that runs the same back handling as the system back key.
     */
    public void BackPressed(View v) {
        onBackPressed();
    }

    /**
     * Enter animation 0 means the returning screen has no animation, while this one leaves with
     * activity_exit_anim.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.activity_exit_anim);
        this.finish();
    }

    /**
     * Reads the pager's current page rather than the starting position, so it follows swipes.
     */
    public void onClickMapButton(View v){
        if(photos == null || photos.isEmpty()) return;

        int currentPhoto = photoPager.getCurrentItem();

        float latitude = ((PhotoItem)photos.get(currentPhoto)).getLatitude();
        float longitude = ((PhotoItem)photos.get(currentPhoto)).getLongitude();

        // A geo URI with the coordinates both as the map centre and as the q search point, so a
        // maps app marks that spot.
        Uri gmmIntentUri =
                Uri.parse("geo:" + latitude + "," + longitude + "?q=" + ((PhotoItem)photos.get(currentPhoto)).getLatitude() + "," + longitude);

        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        try {
            startActivity(mapIntent);
        } catch (ActivityNotFoundException e){
            Toast.makeText(this, "Please install a maps application", Toast.LENGTH_LONG).show();
        }
    }

}
