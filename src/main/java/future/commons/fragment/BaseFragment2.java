package future.commons.fragment;

/**
 * Adds no members; subclasses inherit the host activity's component from BaseFragment.
 */
public abstract class BaseFragment2 extends BaseFragment {

}
