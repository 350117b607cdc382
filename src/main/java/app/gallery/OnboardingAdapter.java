package app.gallery;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

import model.OnboardingItem;
import u1.v0;
import u1.y_2;

import telrelia.intrudersfinder.R;

/**
 * Onboarding pages: one item per OnboardingItem, showing its title, description and image.
 */
public final class OnboardingAdapter extends y_2 {
    public final ArrayList items;

    public OnboardingAdapter(ArrayList list) {
        this.items = list;
    }

    @Override
    public int a() {
        return this.items.size();
    }

    @Override
    public v0 f(ViewGroup parent, int viewType) {
        return new OnboardingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_container_boarding_one, parent, false));
    }

    @Override
    public void e(v0 holder, int position) {
       OnboardingViewHolder holder_ = (OnboardingViewHolder) holder;
       OnboardingItem item = (OnboardingItem) this.items.get(position);

       holder_.title.setText(item.title);
       holder_.description.setText(item.description);
       holder_.image.setImageResource(item.imageRes);
    }
}
