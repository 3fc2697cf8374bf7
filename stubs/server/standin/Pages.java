// Part of the stand-in for the app's own server, which cannot be had (see StandInServer).
package standin;

import java.util.Map;

/** The simple pages that the stand-in's URLs open: help, permissions, privacy, card binding and card payment. */
final class Pages {
    private Pages() {
    }

    private static final String BACK = "<p><button onclick=\"if(window.Android)Android.backApp();\">Back to the app</button></p>";

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + esc(title) + "</title><style>body{font-family:sans-serif;margin:16px}button{background:#F27502;color:#fff;"
                + "border:0;border-radius:20px;padding:10px 24px}input,select{padding:6px;margin:4px 0;width:100%}</style></head><body><h2>"
                + esc(title) + "</h2>" + body + "</body></html>";
    }

    static String esc(Object s) {
        return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String form(String action, String hidden, String value, String fields, String button) {
        return "<form method=\"post\" action=\"/pages/" + action + "\"><input type=\"hidden\" name=\"" + hidden + "\" value=\""
                + esc(value) + "\">" + fields + "<label>Card number<input name=\"card\" inputmode=\"numeric\"></label><p><button"
                + " type=\"submit\">" + esc(button) + "</button></p></form>";
    }

    /** The page for a path; q holds query and form fields. Null when there is none. */
    static String page(String path, Map<String, Object> q) {
        StandInServer.State st = StandInServer.st;
        String card = StandInServer.s(q, "card").replace(" ", "");
        switch (path) {
            case "/pages/help":
                return html("Help centre", "<h3>How do I apply?</h3><p>Log in, pick a product, complete the four information steps,"
                        + " then choose an amount and term.</p><h3>How do I repay?</h3><p>Open Repayment and pay by card, USSD or"
                        + " bank transfer. Part payments are welcome.</p>" + BACK);
            case "/pages/permission":
                return html("Permissions", "<p>Phone state, location, contacts and camera let us verify who you are and"
                        + " assess your application. You can change them in Settings.</p>");
            case "/pages/privacy":
                return html("Privacy policy", "<p>We use your profile, contacts and bank details only to assess and service your"
                        + " loans, and never sell them.</p>" + BACK);
            case "/pages/about":
            case "/pages/download":
                return html("About us", "<p>A loan marketplace that matches you with licensed lenders. The newest version is in"
                        + " your app store.</p>" + BACK);
            case "/pages/lender": {
                Map<String, Object> pr = StandInServer.product(StandInServer.s(q, "productId"));
                return html(String.valueOf(pr.get("productName")), "<p>" + esc(pr.get("merchantName"))
                        + " takes applications in its own app.</p>" + BACK);
            }
            case "/pages/credit-score": {
                StandInServer.User u = st.users.get(StandInServer.s(q, "mobile"));
                if (u == null) return html("Credit score", "<p>Unknown user.</p>" + BACK);
                int score = 300 + 60 * u.forms.size();
                score += 40 * StandInServer.loans(u, null, true);
                return html("Credit score", "<p>Your score is <b>" + Math.min(score, 850) + "</b> of 850.</p>" + BACK);
            }
            case "/pages/card-repay": {
                StandInServer.Order o = st.orders.get(StandInServer.s(q, "order"));
                if (o == null || o.done) return html("Card payment", "<p>This payment is closed.</p>" + BACK);
                String pay = form("card-repay", "order", o.id, "<p>Loan " + esc(o.loanSn) + "</p>", "Pay ₦" + o.amount);
                if (card.isEmpty()) return html("Card payment", pay);
                if (!card.matches("\\d{16,19}")) return html("Card payment", "<p>A card number has 16 to 19 digits.</p>" + pay);
                return html("Card payment", "<p>Paid ₦" + StandInServer.pay(o) + " for loan " + esc(o.loanSn) + ".</p>" + BACK);
            }
            case "/pages/bind-card": {
                String ref = StandInServer.s(q, "reference"), mobile = st.bindRefs.get(ref);
                Map<String, Object> bank = StandInServer.bank(StandInServer.s(q, "bankCode"));
                StringBuilder opts = new StringBuilder("<label>Bank<select name=\"bankCode\">");
                for (Map<String, Object> b : StandInServer.list(st.data.get("banks"))) {
                    opts.append("<option value=\"").append(b.get("bankCode")).append("\">").append(esc(b.get("bankName"))).append("</option>");
                }
                String add = form("bind-card", "reference", ref, opts + "</select></label>", "Add card");
                if (mobile == null) return html("Add bank card", "<p>This card request has expired.</p>" + BACK);
                if (card.isEmpty()) return html("Add bank card", add);
                if (!card.matches("\\d{16,19}") || bank == null) return html("Add bank card", "<p>Check the bank and card number.</p>" + add);
                st.bindRefs.remove(ref);
                StandInServer.User u = st.users.get(mobile);
                String last4 = card.substring(card.length() - 4);
                u.cards.add(StandInServer.obj("authCode", "AUTH_" + (++st.seq), "bankAccount", "**** " + last4, "bankName",
                        bank.get("bankName"), "bankLogo", "/img/bank" + bank.get("bankCode") + ".png", "checked", u.cards.isEmpty() ? 1 : 0));
                StandInServer.message(u, "Card added", bank.get("bankName") + " card ending " + last4 + " was added.");
                return html("Add bank card", "<p>Your card was added.</p>" + BACK);
            }
            default:
                return null;
        }
    }
}
