package app.gallery;

import android.view.View;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Fragment pager adapter with exactly three pages. Fragments are tagged by pager id and position,
 * so they are reused after recreation.
 */
public final class SwitcherFragmentAdapter extends g2.a_2 {
    public final FragmentManager fragmentManager;
    public final ArrayList fragments;
    public BackStackRecord currentTransaction = null;
    public Fragment currentPrimary = null;
    public boolean isTransacting;

    public SwitcherFragmentAdapter(FragmentManager fragmentManager, ArrayList fragmentsInput) {
        this.fragmentManager = fragmentManager;
        this.fragments = fragmentsInput;
    }

    @Override
    public int c() {
        // Fixed at three, so the fragments list must hold at least three entries.
        return 3;
    }

    @Override
    public Object e(ViewPager container, int position) {
        FragmentManager fm = this.fragmentManager;
        if (this.currentTransaction == null)
            this.currentTransaction = new BackStackRecord(fm);

        long itemId = position;
        // The tag format "android:switcher:<viewId>:<position>" lets the manager find an earlier
        // instance; with id 5 and position 2 it is "android:switcher:5:2".
        String name = "android:switcher:" + container.getId() + ":" + itemId;

        Fragment fragment = fm.C(name);

        // 7: attach the already known fragment again, 1: add a new one
        if (fragment != null)
            this.currentTransaction.addOp(new FragmentTransaction.Op(7, fragment));
        else {
            // Used only when no fragment with this tag is registered yet.
            fragment = (Fragment) this.fragments.get(position);
            this.currentTransaction.doAddOp(container.getId(), fragment, "android:switcher:" + container.getId() + ":" + itemId, 1);
        }

        if (fragment != this.currentPrimary) {
            if (fragment.X)
                fragment.X = false;

            telrelia.intrudersfinder.R(false);
        }
        return fragment;
    }

    @Override
    public void a(ViewPager container, Object object) {
        Fragment fragment = (Fragment) object;

        if (this.currentTransaction == null) {
            this.currentTransaction = new BackStackRecord(this.fragmentManager);
        }

        BackStackRecord transaction = this.currentTransaction;
        FragmentManager attachedManager = fragment.N;
        // Detaching a fragment that belongs to another manager would corrupt both managers, so it
        // fails fast instead.
        if (attachedManager != null && attachedManager != transaction.p) {
            throw new IllegalStateException("Cannot detach Fragment attached to a different FragmentManager. Fragment "
                    + fragment.toString() + " is already attached to a FragmentManager.");
        }
        // 6: detach
        transaction.addOp(new FragmentTransaction.Op(6, fragment));
        // Clears the reference so a detached fragment is never kept as primary.
        if (fragment.equals(this.currentPrimary)) this.currentPrimary = null;
    }

    @Override
    public void g(Object object) {
        Fragment fragment = (Fragment) object;

        // When the primary page changes, the old primary is demoted before the new one is
        // promoted.
        if (fragment != this.currentPrimary) {
            if (this.currentPrimary != null) {
                if (this.currentPrimary.X) this.currentPrimary.X = false;
                this.currentPrimary.R(false);
            }
            if (!fragment.X) fragment.X = true;

            telrelia.intrudersfinder.R(true);
            this.currentPrimary = fragment;
        }
    }

    @Override
    public void h(ViewPager container) {
        // Fragment tags depend on the view id, so a pager without an id (-1) cannot be restored.
        if (container.getId() == -1)
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
    }

    @Override
    public void b() {
        BackStackRecord transaction = this.currentTransaction;
        if (transaction != null) {
            // Guard against re-entrant commits; the pending transaction is discarded either way.
            if (!this.isTransacting) {
                try {
                    this.isTransacting = true;
                    if (transaction.g)
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    transaction.p.z(transaction, true);
                } finally {
                    this.isTransacting = false;
                }
            }
            this.currentTransaction = null;
        }
    }

    @Override
    public boolean f(View view, Object object) {
        return ((Fragment) object).a0 == view;
    }
}
