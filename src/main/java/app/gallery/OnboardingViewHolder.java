/*
 * Holds the title, description and image views of one onboarding page, found once when the holder
 * is created so that binding does not search the layout again.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import telrelia.intrudersfinder.R;

public final class OnboardingViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView description;
    public final ImageView image;

    public OnboardingViewHolder(View v) {
        super(v);
        title = v.findViewById(R.id.textTitle);
        description = v.findViewById(R.id.textDescription);
        image = v.findViewById(R.id.imageOnboarding);
    }
}
