package future.core.res;

import in.pkd.easyday.futuregroup.R;

/**
 * Names the resources of the basket coupon row; each constant is the R value of the same name.
 */
public final class CoreResources {

    private CoreResources() {
    }

    public static final class Drawables {
        public static final int ic_arrow_right = R.drawable.ic_arrow_right;
        public static final int ic_cancel = R.drawable.ic_cancel;
    }

    public static final class Strings {
        public static final int params_applied = R.string.params_applied;
        public static final int savings_with_coupon = R.string.savings_with_coupon;
        public static final int text_apply_coupon = R.string.text_apply_coupon;
    }
}
