/*
 * Shows the onboarding pages: each OnboardingItem in the list gives one page whose title,
 * description and image resource are copied into an OnboardingViewHolder.
 */
package app.gallery;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

import model.OnboardingItem;

import telrelia.intrudersfinder.R;

public final class OnboardingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList items;

    public OnboardingAdapter(ArrayList list) {
        this.items = list;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching lets the layout take its params from the
        // parent, while RecyclerView does the attaching itself.
        return new OnboardingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_container_boarding_one, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       OnboardingViewHolder holder_ = (OnboardingViewHolder) holder;
       OnboardingItem item = (OnboardingItem) this.items.get(position);

       holder_.title.setText(item.title);
       holder_.description.setText(item.description);
       holder_.image.setImageResource(item.imageRes);
    }
}
