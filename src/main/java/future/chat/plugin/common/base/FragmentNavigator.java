package future.chat.plugin.common.base;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import d.objects.function.Supplier;

/**
 * Fragment transactions inside the view supplied by ContainerProvider. The container id is read on
 * every call, not stored.
 */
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
        // When clearStack is set and fragmentManager.j() is true, the method returns without
        // showing the new fragment at all.
        if (clearStack) {
            if (fragmentManager.j()) {
                return;
            }
            fragmentManager.b(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        FragmentTransaction transaction = fragmentManager.a();
        if (addToBackStack) {
            // Entries added here have a null back stack name and a null tag, so they cannot be
            // found by name later.
            transaction.a((String) null);
        }
        transaction.b(getContainerId(), fragment, null);

        if (fragmentManager.j()) {
            transaction.c();
        } else {
            transaction.b();
        }
    }

    public void navigateUp() {
        // Does nothing while fragmentManager.j() is true. Otherwise it tries the stack, then the
        // activity's up navigation, then back press.
        if (fragmentManager.j()) {
            return;
        }
        if (fragmentManager.e() > 0) {
            popCurrentFragment();
            if (fragmentManager.d()) return;
        }
        if (activity.onNavigateUp()) return;

        activity.onBackPressed();
    }

    public Fragment currentFragment() {
        return fragmentManager.a(getContainerId());
    }

    private void popCurrentFragment() {
        FragmentTransaction transaction = fragmentManager.a();
        transaction.a(currentFragment());
        transaction.b();
    }

    private int getContainerId() {
        return containerProvider.getContainer().getId();
    }

    public void addFragment(Fragment fragment, boolean addToBackStack, boolean clearStack) {
        if (clearStack) {
            if (fragmentManager.j()) {
                return;
            }
            fragmentManager.b(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        FragmentTransaction transaction = fragmentManager.a();
        if (addToBackStack) {
            // Unlike showFragment, the class name serves as both the back stack name and the tag.
            transaction.a(fragment.getClass().getName());
        }
        transaction.a(getContainerId(), fragment, fragment.getClass().getName());

        if (fragmentManager.j()) {
            transaction.c();
        } else {
            transaction.b();
        }
    }

    public void showSingleFragment(Supplier<Fragment> fragmentSupplier, String tag) {
        FragmentTransaction transaction = fragmentManager.a();
        Fragment visible = fragmentManager.h();
        if (visible != null) {
            transaction.b(visible);
        }

        // The supplier runs only when no fragment carries this tag, so later calls reuse the same
        // instance.
        Fragment fragment = fragmentManager.a(tag);
        if (fragment == null) {
            fragment = fragmentSupplier.get();
            transaction.a(getContainerId(), fragment, tag);
        } else {
            transaction.c(fragment);
        }
        transaction.e(fragment);
        transaction.c(true);
        transaction.e();
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }
}
