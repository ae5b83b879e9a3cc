/*
 * Holds fixed addresses of server-rendered pages as static constants in three groups: general
 * pages, spreader pages and agent pages. All of them share one host and differ only in their final
 * path segments.
 */
package app.net;

public class UrlConstants {

    /**
     * General pages. The first three sit under the mobile path segment, while privacyUrl sits
     * under the index segment instead.
     */
    public static final String adoptDescUrl = "http://www.app-server.example/index.php/Index/mobile/adoptDesc";
    public static final String videoPlayerUrl = "http://www.app-server.example/index.php/Index/mobile/videoPlayer";
    public static final String agreementUrl = "http://www.app-server.example/index.php/Index/mobile/agreement";
    public static final String privacyUrl = "http://www.app-server.example/index.php/Index/index/privacy";

    /**
     * Spreader pages: withdrawal, registration, consultation and bill.
     */
    public static final String spreaderWithdrawUrl = "http://www.app-server.example/index.php/Index/spreader/withdraw";
    public static final String spreaderRegUrl = "http://www.app-server.example/index.php/Index/spreader/userReg";
    public static final String spreaderConsultUrl = "http://www.app-server.example/index.php/Index/spreader/userConsult";
    public static final String spreaderBillUrl = "http://www.app-server.example/index.php/Index/spreader/bill";

    /**
     * Agent pages: registration, arrival, payment, bill and price, followed by refund,
     * consultation, the two record pages, promotion and withdrawal.
     */
    public static final String agentRegUrl = "http://www.app-server.example/index.php/Index/agent/userReg";
    public static final String agentArriveUrl = "http://www.app-server.example/index.php/Index/agent/userArrive";
    public static final String agentPayUrl = "http://www.app-server.example/index.php/Index/agent/userPay";
    public static final String agentBillUrl = "http://www.app-server.example/index.php/Index/agent/bill";
    public static final String agentPriceUrl = "http://www.app-server.example/index.php/Index/agent/price";
    public static final String agentRefundUrl = "http://www.app-server.example/index.php/Index/agent/userRefund";
    public static final String agentConsultUrl = "http://www.app-server.example/index.php/Index/agent/userConsult";
    public static final String agentSelfRecUrl = "http://www.app-server.example/index.php/Index/agent/userSelfRec";
    public static final String agentSpreaderRecUrl = "http://www.app-server.example/index.php/Index/agent/userSpreaderRec";
    public static final String agentPromotionUrl = "http://www.app-server.example/index.php/Index/agent/userPromotion";
    public static final String agentWithdrawUrl = "http://www.app-server.example/index.php/Index/agent/withdraw";
}
