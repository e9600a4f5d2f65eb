package com.bratedex.titanup.Activities;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Utilities.Util;

import java.util.List;

/**
 * Base for activities that swap fragments in R.id.frame_container and may show a bottom
 * navigation.
 */
public abstract class ParentActivity extends AppCompatActivity {

    public BottomNavigationView navigation;

    // Remove all fragments and show the given one
    protected void loadFragment(Fragment fragment) {
        // Clears everything first so the new fragment is the only one left.
        cleanUpFragments(null);
        replaceFragment(fragment, R.id.frame_container, false);
    }

    public void replaceFragment(Fragment fragment, int resId, boolean addToBackStack) {
        FragmentTransaction transaction = Util.getAnimatedFragmentTransaction(getSupportFragmentManager().beginTransaction());
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.replace(resId, fragment);
        // Allows committing after state is saved; such a transaction may be lost if the activity
        // is restored.
        transaction.commitAllowingStateLoss();

    }

    public void addFragment(Fragment fragment, int resId, String tag, boolean addToBackStack, boolean animated) {
        FragmentTransaction transaction;
        if (animated)
            transaction = Util.getAnimatedFragmentTransaction(getSupportFragmentManager().beginTransaction());
        else
            transaction = getSupportFragmentManager().beginTransaction();
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        // Unlike replace, earlier fragments in resId stay, and the new one is layered on top under
        // tag.
        transaction.add(resId, fragment, tag);
        transaction.commitAllowingStateLoss();
    }

    // Removes fragments with the given tag, or all fragments when the tag is null
    public void cleanUpFragments(String fragmentTag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragmentList = fragmentManager.getFragments();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        int popped = 0;
        for (Fragment fragment : fragmentList) {
            if (fragmentTag == null || (fragment.getTag() != null && fragment.getTag().equals(fragmentTag))) {
                transaction.remove(fragment);
                // Pops can't be queued once the state is saved; a later clean-up pops the entries.
                if (fragmentManager.isStateSaved()) continue;
                // Pops the whole back stack when the tag is null, else only top entries named by
                // the tag; pops run asynchronously, after this loop.
                int top = fragmentManager.getBackStackEntryCount() - 1 - popped;
                if (fragmentTag == null) {
                    fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                } else if (top >= 0 && fragmentTag.equals(fragmentManager.getBackStackEntryAt(top).getName())) {
                    fragmentManager.popBackStack();
                    popped++;
                }
            }
        }
        // Allows committing after state is saved, like the other transactions here.
        transaction.commitAllowingStateLoss();
    }

    /**
     * No-op default; subclasses with a badge override it.
     */
    public void updateNotificationBadge(Integer messages){}

    public void setNavigationVisibility(int visibility){
        // Does nothing until a subclass assigns navigation.
        if(navigation!=null)
        {
            navigation.setVisibility(visibility);
        }
    }
}
