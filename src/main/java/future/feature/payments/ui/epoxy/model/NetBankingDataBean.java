/*
 * Holds the list given to NetBankingData.create and defines equality and hashing through that list
 * alone.
 */
package future.feature.payments.ui.epoxy.model;

import java.util.List;

import com.payu.a.c.e_2;

final class NetBankingDataBean extends NetBankingData {

    NetBankingDataBean(List<e_2> netBanks) {
        if (netBanks == null) {
            throw new NullPointerException("Null netBanks");
        }
        // The reference is kept as passed, not copied, so later changes made through the caller's
        // list show up in getNetBanks, equals and hashCode.
        this.netBanks = netBanks;
    }

    private final List<e_2> netBanks;


    @Override
    public List<e_2> getNetBanks() {
        return netBanks;
    }

    @Override
    public String toString() {
        return "NetBankingDataBean{"
                + "netBanks=" + netBanks
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof NetBankingData) {
            NetBankingData that = (NetBankingData) o;
            return (this.netBanks.equals(that.getNetBanks()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // For an empty list, whose hashCode is 1, this returns 1000003 ^ 1 = 1000002.
        h$ ^= netBanks.hashCode();
        return h$;
    }
}
