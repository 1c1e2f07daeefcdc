/*
 * Lets a screen claim the back press; MainActivity polls every registered one.
 */
package future.feature.main.backpress;

public interface BackPressInterceptor {

    public boolean consumesBackPress();

}
