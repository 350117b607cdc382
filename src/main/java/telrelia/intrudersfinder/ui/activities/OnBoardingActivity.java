/*
 * Runs the first-launch walkthrough: three pages of image, title and description in a ViewPager2,
 * a row of dot indicators and one action button. While the activity exists, it marks onboarding as
 * showing in AppSettings. It also sets the was-in-permission-flow flag, which makes MainActivity's
 * resume skip its rating prompt and ad once. The page change listener and the button listener both
 * receive this activity. updateIndicators highlights the dot for a given page and retitles the
 * button, and runs here once for the first page.
 */
package telrelia.intrudersfinder.ui.activities;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

import app.gallery.OnboardingAdapter;
import callbacks.OnboardingPageChangeListener;
import listeners.OnboardingClickListener;
import model.OnboardingItem;
import settings.AppSettings;

import telrelia.intrudersfinder.R;

public class OnBoardingActivity extends AppCompatActivity {

    public MaterialButton actionButton;
    public LinearLayout indicatorsLayout;
    public OnboardingAdapter onboardingAdapter;
    /**
     * The page whose indicator is highlighted when the screen first opens.
     */
    public static final int START_PAGE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_on_boarding_design_one);

        indicatorsLayout = findViewById(R.id.layoutOnboardingIndicators);
        actionButton = findViewById(R.id.buttonOnBoardingAction);

        // Cleared again in onDestroy, so the showing flag is true only while this activity exists.
        AppSettings.getInstance().setOnboardingShowing(true);
        AppSettings.getInstance().setWasInPermissionFlow(true);


        ArrayList<OnboardingItem> onboardingItems = new ArrayList<>();

        OnboardingItem onboardingItem1 = new OnboardingItem();
        onboardingItem1.setTitle(getString(R.string.catch_snoopers));
        onboardingItem1.setDescription(getString(R.string.catch_snoopers_desc));
        onboardingItem1.setImageResId(R.drawable.onboard1);

        OnboardingItem onboardingItem3 = new OnboardingItem();
        onboardingItem3.setTitle("Photos of intruders");
        onboardingItem3.setDescription("with time and GPS location");
        onboardingItem3.setImageResId(R.drawable.onboard3);

        OnboardingItem onboardingItem2 = new OnboardingItem();
        onboardingItem2.setTitle(getString(R.string.gps_location));
        onboardingItem2.setDescription(getString(R.string.gps_location_desc));
        onboardingItem2.setImageResId(R.drawable.onboard2);

        // Pages appear in list order, so onboardingItem3, the photos page, is second and the GPS
        // page is third.
        onboardingItems.add(onboardingItem1);
        onboardingItems.add(onboardingItem3);
        onboardingItems.add(onboardingItem2);

        onboardingAdapter = new OnboardingAdapter(onboardingItems);
        ViewPager2 onboardingViewPager = findViewById(R.id.onboardingViewPager);
        onboardingViewPager.setAdapter(onboardingAdapter);

        //setUpOnBoardingIndicators
        ImageView[] indicators = new ImageView[onboardingAdapter.getItemCount()];
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Margins are in pixels: 12 on the left and 12 on the right.
        layoutParams.setMargins(12, 0, 12, 0);
        for (int i = 0; i < indicators.length; i++) {
            indicators[i] = new ImageView(getApplicationContext());
            indicators[i].setImageDrawable(getApplicationContext().getDrawable(R.drawable.onboarding_indicator_inactive));
            indicators[i].setLayoutParams(layoutParams);
            indicatorsLayout.addView(indicators[i]);
        }
        // All indicators start inactive, so this marks page 0 active and sets the button to its
        // next label.
        updateIndicators(START_PAGE);

        onboardingViewPager.registerOnPageChangeCallback(new OnboardingPageChangeListener(this));

        actionButton.setOnClickListener(new OnboardingClickListener(this , onboardingViewPager));

    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears only the showing flag set in onCreate; the was-in-permission-flow flag is left
        // for MainActivity to clear.
        AppSettings.getInstance().setOnboardingShowing(false);
    }
    /**
     * Assumes the indicator layout holds only the ImageViews added in onCreate, one per page;
     * child i is active only when i equals index. With three pages, index 2 is the last and shows
     * get started, while 0 and 1 show next.
     */
    public final void updateIndicators(int index) {
        int childCount = indicatorsLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ImageView imageView = (ImageView) indicatorsLayout.getChildAt(i);
            if (i == index) {
                imageView.setImageDrawable(getApplicationContext().getDrawable(R.drawable.onboarding_indicator_active));
            } else {
                imageView.setImageDrawable(getApplicationContext().getDrawable(R.drawable.onboarding_indicator_inactive));
            }
        }
        if (index == onboardingAdapter.getItemCount() - 1) {
            actionButton.setText(getString(R.string.get_started));
        } else {
            actionButton.setText(getString(R.string.next));
        }
    }
}
