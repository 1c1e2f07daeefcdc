/*
 * Supplies the pages of a card ViewPager: in wallet mode a single card showing the balance,
 * otherwise a membership card with a front face for the available balance and a back face for
 * name, card number, start and end dates. getCount takes the page count from the length of the
 * matching layout array. instantiateItem builds the page for a position, adds it to the container
 * and returns that view itself as the page key that isViewFromObject and destroyItem expect.
 */
package future.feature.accounts.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.PagerAdapter;

import future.feature.accounts.network.model.MembershipDetailResponse;
import future.feature.util.AppUtils;

import in.pkd.easyday.futuregroup.R;

public class MembershipCardPagerAdapter extends PagerAdapter {

    private final Context context;
    private final LayoutInflater inflater;
    private final boolean walletMode;

    /**
     * These hold the views found on the most recently built page of each kind and are overwritten
     * on each instantiateItem call.
     */
    private AppCompatTextView walletBalanceView;
    private AppCompatTextView membershipBalanceView;
    private AppCompatTextView memberNameView;
    private AppCompatTextView cardNumberView;
    private AppCompatTextView registeredOnView;
    private AppCompatTextView validUptoView;

    private final String balance;
    private final MembershipDetailResponse membershipDetail;
    private final String userName;
    private final int[] walletLayouts = {
            R.layout.item_card
    };
    /**
     * Only the length of this array is used, giving two pages; the face shown at each position is
     * decided in instantiateItem.
     */
    private final int[] membershipLayouts = {
            R.layout.membership_card_back_face,
            R.layout.mebership_card_front_face
    };

    public MembershipCardPagerAdapter(Context context, String balance, MembershipDetailResponse membershipDetail, boolean walletMode, String userName) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.walletMode = walletMode;
        this.balance = balance;
        this.membershipDetail = membershipDetail;
        this.userName = userName;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page object is the inflated root view, so the layouts' roots must be
        // LinearLayoutCompat or this cast fails.
        container.removeView((LinearLayoutCompat) object);
    }

    @Override
    public int getCount() {
        if (walletMode) {
            return walletLayouts.length;
        } else {
            return membershipLayouts.length;
        }
    }

    @SuppressLint({"CheckResult", "SetTextI18n"})
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (walletMode) {
            // Only position 0 can arrive here, because the wallet count is one.
            View walletCard = inflater.inflate(R.layout.item_card, container, false);
            View[] items = {walletCard};
            container.addView(items[position]);
            walletBalanceView = walletCard.findViewById(R.id.wallet_balance);
            if (balance != null) {
                walletBalanceView.setText(AppUtils.formatAmount(context, balance));
            }
            return items[position];
        } else {
            // Both faces are inflated on every call, but only the one at the position is added:
            // position 0 is the front face and 1 the back face.
            View frontView = inflater.inflate(R.layout.mebership_card_front_face, container, false);
            View backView = inflater.inflate(R.layout.membership_card_back_face, container, false);
            View[] items = {frontView, backView};
            container.addView(items[position]);
            if (position == 0) {
                // These lookups run on the container, not on the new page, so they search every
                // page already attached to it.
                membershipBalanceView = container.findViewById(R.id.membership_balance);
                // Without membership details the face keeps the layout's own texts.
                if (membershipDetail != null) {
                    membershipBalanceView.setText(AppUtils.formatAmount(context, String.valueOf(membershipDetail.getAvailableBalance())));
                }
            } else {
                memberNameView = container.findViewById(R.id.member_name);
                cardNumberView = container.findViewById(R.id.card_number);
                registeredOnView = container.findViewById(R.id.registered_on_date);
                validUptoView = container.findViewById(R.id.valid_upto_date);
                if (membershipDetail != null) {
                    memberNameView.setText(userName);
                    cardNumberView.setText(String.valueOf(membershipDetail.getMembershipId()));
                    registeredOnView.setText(AppUtils.dashesToSlashes(membershipDetail.getMembershipStartDate()));
                    validUptoView.setText(AppUtils.dashesToSlashes(membershipDetail.getMembershipEndDate()));
                }
            }
            return items[position];
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals((LinearLayoutCompat) object);
    }

    @Override
    public Parcelable saveState() {
        // Returning null means the pager saves no adapter state, and restoreState ignores whatever
        // it is given.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

}
