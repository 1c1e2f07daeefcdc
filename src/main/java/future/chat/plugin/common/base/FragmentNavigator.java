/*
 * Wraps a FragmentManager to put fragments into the container named by a ContainerProvider,
 * handling back-stack clearing, up navigation and tab-style switching. The container id is read
 * from the provider on every call, so it must return the inflated layout whenever a transaction is
 * built. Commits switch to state-loss-tolerant variants once the manager has saved its state,
 * because a plain commit then throws.
 */
package future.chat.plugin.common.base;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.function.Supplier;

public class FragmentNavigator {
    private final Activity activity;
    private final ContainerProvider containerProvider;
    private final FragmentManager fragmentManager;

    public FragmentNavigator(Activity activity, ContainerProvider containerProvider, FragmentManager fragmentManager) {
        this.activity = activity;
        this.containerProvider = containerProvider;
        this.fragmentManager = fragmentManager;
    }

    public void showFragment(Fragment fragment, boolean addToBackStack, boolean clearStack) {
        // When clearStack is set and fragmentManager.isStateSaved() is true, the method returns without
        // showing the new fragment at all.
        if (clearStack) {
            if (fragmentManager.isStateSaved()) {
                return;
            }
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the back stack; the
            // pop is queued, not run at once.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        // Replacing removes whatever fragment sits in the container; no tag is given, so this
        // fragment can only be found by container id.
        transaction.replace(getContainerId(), fragment, null);

        if (fragmentManager.isStateSaved()) {
            // After state is saved commit() throws IllegalStateException, so the transaction is
            // committed and may be lost if the activity is recreated.
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }

    public void navigateUp() {
        // Does nothing while fragmentManager.isStateSaved() is true. Otherwise it tries the stack, then the
        // activity's up navigation, then back press.
        if (fragmentManager.isStateSaved()) {
            return;
        }
        if (fragmentManager.getBackStackEntryCount() > 0) {
            // The visible fragment's removal is committed first, then the stack is popped; if the
            // pop reports nothing was popped, navigation falls through to the activity.
            popCurrentFragment();
            if (fragmentManager.popBackStackImmediate()) return;
        }
        // onNavigateUp returns false when the activity has no up target, and back press is the
        // last resort.
        if (activity.onNavigateUp()) return;

        activity.onBackPressed();
    }

    public Fragment currentFragment() {
        return fragmentManager.findFragmentById(getContainerId());
    }

    private void popCurrentFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // currentFragment may return null when the container is empty, which the back-stack check
        // above is meant to rule out.
        transaction.remove(currentFragment());
        transaction.commit();
    }

    private int getContainerId() {
        return containerProvider.getContainer().getId();
    }

    public void addFragment(Fragment fragment, boolean addToBackStack, boolean clearStack) {
        // As in showFragment, a stack-clearing request made after state is saved is skipped
        // entirely rather than risking a pop that throws.
        if (clearStack) {
            if (fragmentManager.isStateSaved()) {
                return;
            }
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (addToBackStack) {
            // The class name serves as both the back-stack entry name and the fragment tag, so a
            // later findFragmentByTag or popBackStack can use it.
            transaction.addToBackStack(fragment.getClass().getName());
        }
        // Adding stacks the fragment on top of whatever the container already holds instead of
        // removing it.
        transaction.add(getContainerId(), fragment, fragment.getClass().getName());

        if (fragmentManager.isStateSaved()) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }

    /**
     * Keeps one instance per tag and only hides and shows them, so each keeps its state. The
     * supplier runs only when no fragment with the tag exists. Example: showing tag a adds A;
     * showing b hides A and adds B; showing a again hides B and shows the existing A.
     */
    public void showSingleFragment(Supplier<Fragment> fragmentSupplier, String tag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment visible = fragmentManager.getPrimaryNavigationFragment();
        if (visible != null) {
            transaction.hide(visible);
        }

        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = fragmentSupplier.get();
            transaction.add(getContainerId(), fragment, tag);
        } else {
            transaction.show(fragment);
        }
        // Marking it primary lets the next call find and hide it through
        // getPrimaryNavigationFragment.
        transaction.setPrimaryNavigationFragment(fragment);
        transaction.setReorderingAllowed(true);
        // Committed synchronously so the next call sees this fragment by tag and as primary; state
        // loss is tolerated instead of throwing after state is saved.
        transaction.commitNowAllowingStateLoss();
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }
}
