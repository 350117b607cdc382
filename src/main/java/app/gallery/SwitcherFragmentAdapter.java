/*
 * Pages a fixed set of fragments in a ViewPager, tagging each by container id and position.
 * instantiateItem and destroyItem queue attach, add and detach steps in one shared transaction,
 * which finishUpdate commits at once, so the pager's startUpdate, item calls and finishUpdate must
 * come in that order. setPrimaryItem tracks the one fragment whose menu and user-visible hint are
 * on.
 */
package app.gallery;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public final class SwitcherFragmentAdapter extends PagerAdapter {
    public final FragmentManager fragmentManager;
    public final ArrayList fragments;
    /**
     * Null between updates; the first instantiateItem or destroyItem of an update creates it.
     */
    public FragmentTransaction currentTransaction = null;
    public Fragment currentPrimary = null;
    /**
     * Guards the commit so that a finishUpdate re-entered during commitNowAllowingStateLoss does
     * not commit the same transaction again.
     */
    public boolean isTransacting;

    public SwitcherFragmentAdapter(FragmentManager fragmentManager, ArrayList fragmentsInput) {
        this.fragmentManager = fragmentManager;
        this.fragments = fragmentsInput;
    }

    @Override
    public int getCount() {
        // The count is fixed, so the fragments list must hold at least three entries.
        return 3;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FragmentManager fm = this.fragmentManager;
        if (this.currentTransaction == null)
            this.currentTransaction = fm.beginTransaction();

        long itemId = position;
        // E.g. container id 100 and position 2 give "android:switcher:100:2", so the same position
        // in the same pager finds the same fragment again.
        String name = "android:switcher:" + container.getId() + ":" + itemId;

        Fragment fragment = fm.findFragmentByTag(name);

        // attach the already known fragment again, or add a new one
        if (fragment != null)
            this.currentTransaction.attach(fragment);
        else {
            fragment = (Fragment) this.fragments.get(position);
            this.currentTransaction.add(container.getId(), fragment, "android:switcher:" + container.getId() + ":" + itemId);
        }

        // Every page except the current primary starts with its menu hidden and not user-visible;
        // setPrimaryItem turns both on for the page being shown.
        if (fragment != this.currentPrimary) {
            if (fragment.isMenuVisible())
                fragment.setMenuVisibility(false);

            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;

        if (this.currentTransaction == null) {
            this.currentTransaction = this.fragmentManager.beginTransaction();
        }

        FragmentTransaction transaction = this.currentTransaction;
        FragmentManager attachedManager = fragment.getFragmentManager();
        // Only a fragment with no manager, or with this adapter's manager, can be detached here.
        if (attachedManager != null && attachedManager != this.fragmentManager) {
            throw new IllegalStateException("Cannot detach Fragment attached to a different FragmentManager. Fragment "
                    + fragment.toString() + " is already attached to a FragmentManager.");
        }
        // detach
        transaction.detach(fragment);
        // Detaching keeps the fragment in the manager under its tag for a later instantiateItem to
        // reattach; the primary reference is dropped so setPrimaryItem will switch the fragment
        // back on.
        if (fragment.equals(this.currentPrimary)) this.currentPrimary = null;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;

        // The old primary's menu and hint are turned off before the new one's are turned on, so at
        // most one fragment is primary at a time.
        if (fragment != this.currentPrimary) {
            if (this.currentPrimary != null) {
                if (this.currentPrimary.isMenuVisible()) this.currentPrimary.setMenuVisibility(false);
                this.currentPrimary.setUserVisibleHint(false);
            }
            if (!fragment.isMenuVisible()) fragment.setMenuVisibility(true);

            fragment.setUserVisibleHint(true);
            this.currentPrimary = fragment;
        }
    }

    @Override
    public void startUpdate(ViewGroup container) {
        // -1 is View.NO_ID; the container id is part of every fragment tag, so a pager without an
        // id cannot look its fragments up.
        if (container.getId() == -1)
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        FragmentTransaction transaction = this.currentTransaction;
        if (transaction != null) {
            if (!this.isTransacting) {
                try {
                    this.isTransacting = true;
                    transaction.commitNowAllowingStateLoss();
                } finally {
                    this.isTransacting = false;
                }
            }
            // Cleared after each update, so the next update begins a new transaction.
            this.currentTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page belongs to a fragment when it is that fragment's root view.
        return ((Fragment) object).getView() == view;
    }
}
