/*
 * An abstract type over BaseFragment that adds no members of its own.
 */
package app.ui;

public abstract class BaseScreenFragment extends BaseFragment {

}
