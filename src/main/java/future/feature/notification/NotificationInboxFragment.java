/*
 * Shows the notification inbox screen. It builds the inbox view and presenter, embeds an
 * InboxFragment in a child frame, and hands b_2 a NotificationInboxAdapter whose url clicks come
 * back here for the presenter to open. Once the embedded fragment resumes, a scroll listener
 * refreshes the unread count and pads the last row when the list is scrolled to its end. Clearing
 * and dismissing walk the visible rows' holders by id and then show a count of zero. Going back or
 * opening the cart dismisses everything first.
 */
package future.feature.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.google.android.gms.common.util.CollectionUtils;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.addon.inbox.InboxFragment;
import com.moengage.addon.inbox.b_2;
import com.moengage.addon.inbox.d_2;

import future.commons.fragment.BaseFragment;
import future.feature.notification.ui.RealNotificationInboxView;

import in.pkd.easyday.futuregroup.R;

public class NotificationInboxFragment extends BaseFragment implements
        NotificationInboxAdapter.UrlListener, RealNotificationInboxView.NotificationInboxNavigator {

    NotificationInboxPresenter presenter;
    RealNotificationInboxView inboxView;
    private int lastItemPadding;
    private ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        inboxView = getCompositionRoot().getViewFactory().newNotificationInboxView(container, this);

        // Bottom padding given to the last row once the list reaches its end.
        lastItemPadding = getResources().getDimensionPixelOffset(R.dimen.dp_72);
        presenter = getCompositionRoot().getNotificationInboxPresenter();
        // attachView must come before observeLifecycle, because the presenter's onStart
        // dereferences the view.
        presenter.attachView(inboxView);
        presenter.observeLifecycle(getLifecycle());

        return inboxView.getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addInboxFragment();
    }

    private void addInboxFragment() {
        // only add the inbox fragment when no child fragment exists yet
        if (CollectionUtils.isEmpty(getChildFragmentManager().getFragments())) {
            // After recreation the child manager already holds the restored fragment, so a second
            // one is not stacked on top.
            InboxFragment fragment = new InboxFragment();
            fragment.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                // The list belongs to the child's view, so it is looked up only after the child
                // resumes. The lookup repeats on each resume, and setOnScrollListener replaces any
                // earlier listener.
                if (event == Lifecycle.Event.ON_RESUME) {
                    listView = getView().findViewById(R.id.MOEInboxList);
                    listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(AbsListView view, int scrollState) {

                        }

                        @Override
                        public void onScroll(AbsListView view, int firstVisibleItem,
                                int visibleItemCount, int totalItemCount) {
                            updateUnreadCount();
                            // firstVisibleItem + visibleItemCount is one past the last visible
                            // position: 7 + 5 = 12 with 12 items means the end is on screen.
                            updateLastItemPadding(firstVisibleItem + visibleItemCount,
                                    totalItemCount);
                        }
                    });

                }
            });

            getChildFragmentManager().beginTransaction().add(R.id.notificationFrame, fragment).commit();
        }
    }

    private void updateLastItemPadding(int reachedTill, int totalItems) {
        updateUnreadCount();
        // Returns unless the last item is visible, so an empty list (0) or a list that is only
        // part scrolled keeps its padding.
        if (reachedTill <= 0 || reachedTill != totalItems) {
            return;
        }

        // Converts the adapter position to a child index: with reachedTill 12 and first visible
        // position 7, child 12 - 1 - 7 = 4 is the last row.
        View lastChild = listView.getChildAt(reachedTill - 1 - listView.getFirstVisiblePosition());
        if (lastChild != null) {
            lastChild.setPadding(lastChild.getPaddingLeft(), lastChild.getPaddingTop(),
                    lastChild.getPaddingRight(), lastItemPadding);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs in onCreate, before any view exists, with this fragment as the adapter's
        // UrlListener.
        b_2.a().a(new NotificationInboxAdapter(this));
    }

    @Override
    public void onUrlSelected(String url) {
        presenter.openUrl(url);
    }

    @Override
    public void navigateBack() {
        // Every row is dismissed before the back press is passed on to the activity.
        dismissAll();
        requireActivity().onBackPressed();
    }

    private void updateUnreadCount() {
        int count = 0;
        // When d_2.a returns null, the count shown stays 0.
        if (d_2.a(getContext()) != null) {
            count = d_2.a(getContext()).size();
        }
        inboxView.updateForNotificationCount(count);
    }

    @Override
    public void clearAllNotifications() {
        // Does nothing until the list has been found and shows rows; the count shown is left
        // unchanged in that case.
        if (listView != null && listView.getChildCount() > 0) {
            b_2.a_2 helper = b_2.a().b();
            for (int i = 0, size = listView.getAdapter().getCount(); i < size; i++) {
                // Children that are null or carry no holder in their tag are skipped.
                if (listView.getChildAt(i) != null) {
                    NotificationViewHolder holder = (NotificationViewHolder) listView.getChildAt(
                            i).getTag();
                    if (holder != null) {
                        long id = holder.c._id;
                        helper.a(getContext(), id);
                    }
                }
            }
            inboxView.updateForNotificationCount(0);
        }
    }

    public void dismissAll() {
        if (listView != null && listView.getChildCount() > 0) {
            for (int i = 0, size = listView.getAdapter().getCount(); i < size; i++) {
                if (listView.getChildAt(i) != null) {
                    NotificationViewHolder holder = (NotificationViewHolder) listView.getChildAt(
                            i).getTag();
                    if(holder != null) {
                        long id = holder.c._id;
                        MoEHelper.a(getContext(),id);
                    }
                }
            }
            inboxView.updateForNotificationCount(0);
        }
    }

    @Override
    public void openCart() {
        // Rows are dismissed before the presenter opens the basket.
        dismissAll();
        presenter.navigateBack();
    }
}
