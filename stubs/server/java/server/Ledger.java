// Replacement for the business server the app talks to: the income and use figures, computed at query time
// from the stored records, so every screen that shows them agrees. A sale is a payOrders row of the org
// (SaleOrgId) that is not refunded (CardOrderStateId 4050); ChannelId 1 = online, 2 = offline (at a cash
// register). A use is a scans row (ticket check) counted by Num minus RefundedNum. Dates are inclusive days.
package server;

import com.google.gson.JsonObject;

import java.util.List;

public final class Ledger {

    public static final int REFUNDED = 4050;
    public static final int ONLINE = 1;
    public static final int OFFLINE = 2;
    /** IsUseCash of a change-card (换卡) order. */
    public static final int CHANGE_CARD = 2;

    private Ledger() {
    }

    /** The org's sales on the channel (0 = both) whose PayTime lies in [from, to]. */
    public static List<JsonObject> sales(Store s, int orgId, int channel, String from, String to) {
        return s.filter("payOrders", o -> Store.i(o, "SaleOrgId") == orgId
                && Store.i(o, "CardOrderStateId") != REFUNDED
                && (channel == 0 || Store.i(o, "ChannelId") == channel)
                && Store.inRange(Store.s(o, "PayTime"), from, to));
    }

    /** Σ PayCash of the sales. */
    public static double income(Store s, int orgId, int channel, String from, String to) {
        double sum = 0;
        for (JsonObject o : sales(s, orgId, channel, from, to)) {
            sum += Store.d(o, "PayCash");
        }
        return Store.round2(sum);
    }

    /** Σ Cash (the card's par value) of the change-card sales. */
    public static double changeCardPar(Store s, int orgId, String from, String to) {
        double sum = 0;
        for (JsonObject o : sales(s, orgId, 0, from, to)) {
            if (Store.i(o, "IsUseCash") == CHANGE_CARD) {
                sum += Store.d(o, "Cash");
            }
        }
        return Store.round2(sum);
    }

    /** Σ (Num − RefundedNum) of the org's ticket checks in [from, to]. */
    public static int useCount(Store s, int orgId, String from, String to) {
        int n = 0;
        for (JsonObject scan : s.where("scans", "SaleOrgId", orgId)) {
            if (Store.inRange(Store.s(scan, "AddTime"), from, to)) {
                n += ServiceArea.net(scan);
            }
        }
        return n;
    }

    /** The org's customers whose FirstTime lies in [from, to]. */
    public static int newCustomers(Store s, int orgId, String from, String to) {
        return s.filter("customers", c -> Store.i(c, "SaleOrgId") == orgId
                && Store.inRange(Store.s(c, "FirstTime"), from, to)).size();
    }
}
