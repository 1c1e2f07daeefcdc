/*
 * Dialog that lists promotion offers. newInstance stores them under offer_list. onCreateView
 * builds the view through the chat provider's factory, and onViewCreated, which runs after it,
 * gives the stored list to that view.
 */
package future.chat.plugin.variant;

import static future.commons.util.Checks.checkNotNull;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.chat.plugin.common.base.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class PromotionFragment extends BaseDialogFragment {

    private PromotionView view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = getChatProvider().createViewFactory().createPromotionView(inflater, container);

        return view.getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Arguments exist only when the fragment is made through newInstance.
        checkNotNull(getArguments());
        super.onViewCreated(view, savedInstanceState);

        this.view.showOffers(getArguments().getStringArrayList("offer_list"));
    }

    public static PromotionFragment newInstance(List<String> offers) {
        PromotionFragment offerFragment = new PromotionFragment();
        Bundle bundle = new Bundle();

        // The cast needs the caller's list to be an ArrayList; any other List type throws
        // ClassCastException.
        bundle.putStringArrayList("offer_list", (ArrayList) offers);
        offerFragment.setArguments(bundle);

        return offerFragment;
    }
}
