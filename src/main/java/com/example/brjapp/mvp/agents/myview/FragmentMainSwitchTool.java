/*
 * Callers register views with setClickableViews and addSelectedViews, and fragment classes with
 * setFragments; a click on any registered view then runs changeTag, which matches the three lists
 * by position. Each setter appends, so registering twice shifts every later index.
 */
package com.example.brjapp.mvp.agents.myview;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Bottom tab switcher: tab i is the i-th clickable view, the i-th group of selected views and the
 * i-th fragment class, shown in the container and created on its first visit.
 */
public class FragmentMainSwitchTool {

    private final FragmentManager fragmentManager;
    private final int containerId;
    /**
     * A view's position in this list is the tab index that changeTag looks up.
     */
    private final List<View> clickableViews = new ArrayList<>();
    private final List<View[]> selectedViews = new ArrayList<>();
    /**
     * Classes rather than instances; each fragment is created on first use and found again through
     * its class-name tag.
     */
    private final List<Class<? extends Fragment>> fragments = new ArrayList<>();

    public FragmentMainSwitchTool(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /**
     * The same click listener is set on every view passed in.
     */
    public void setClickableViews(View... views) {
        clickableViews.addAll(Arrays.asList(views));
        for (View view : views) {
            view.setOnClickListener(this::changeTag);
        }
    }

    public FragmentMainSwitchTool addSelectedViews(View... views) {
        selectedViews.add(views);
        return this;
    }

    @SafeVarargs
    public final void setFragments(Class<? extends Fragment>... classes) {
        fragments.addAll(Arrays.asList(classes));
    }

    public void changeTag(View view) {
        // indexOf gives -1 for an unregistered view, which clears every selected group and hides
        // every added fragment without showing any.
        int index = clickableViews.indexOf(view);
        for (int i = 0; i < selectedViews.size(); i++) {
            for (View v : selectedViews.get(i)) {
                v.setSelected(i == index);
            }
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Only the chosen fragment is added or shown; other fragments already added are hidden,
        // not removed, so they keep their views and state.
        for (int i = 0; i < fragments.size(); i++) {
            Class<? extends Fragment> cls = fragments.get(i);
            // Looking up by class-name tag reuses a fragment already in the manager, including one
            // restored after recreation, instead of adding a second copy.
            Fragment fragment = fragmentManager.findFragmentByTag(cls.getName());
            if (i == index) {
                if (fragment == null) {
                    // The FragmentFactory's default instantiate needs a public no-argument
                    // constructor on cls.
                    fragment = fragmentManager.getFragmentFactory().instantiate(cls.getClassLoader(), cls.getName());
                    transaction.add(containerId, fragment, cls.getName());
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        // A click after onSaveInstanceState goes through instead of throwing, but the change can
        // be lost if state is restored.
        transaction.commitAllowingStateLoss();
    }
}
