/*
 * Immutable wrapper around a list of e_2 values; create hands the list to NetBankingDataBean,
 * which rejects null.
 */
package future.feature.payments.ui.epoxy.model;

import java.util.List;

import com.payu.a.c.e_2;

abstract public class NetBankingData {


    public static NetBankingData create(List<e_2> netBanks) {
        return new NetBankingDataBean(netBanks);
    }

    public abstract List<e_2> getNetBanks();

}
