// Stand-in for the PayU SDK (not served here): the answer of the details tasks (stored cards and
// net-banking options).
package com.payu.a.c;

import java.util.ArrayList;
import java.util.List;

public class l {
    private final ArrayList<o> storedCards;
    private final List<e_2> netBanks;

    public l(ArrayList<o> storedCards, List<e_2> netBanks) {
        this.storedCards = storedCards;
        this.netBanks = netBanks;
    }

    public ArrayList<o> a() { return storedCards; }

    public List<e_2> b() { return netBanks; }
}
