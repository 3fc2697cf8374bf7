package standin;

import java.util.LinkedHashMap;
import java.util.Map;

/** Test-side access to the stand-in's products: empty the shelf or add copies in one category. */
public final class Shelf {
    private Shelf() {
    }

    public static void clear() {
        synchronized (StandInServer.class) {
            StandInServer.st.products.clear();
        }
    }

    /** Adds n copies of product 1 named "Extra i", ids 101.., in the given category only. */
    public static void copies(String category, int n) {
        synchronized (StandInServer.class) {
            Map<String, Object> model = StandInServer.product("1");
            for (int i = 1; i <= n; i++) {
                Map<String, Object> p = new LinkedHashMap<>(model);
                p.put("id", String.valueOf(100 + i));
                p.put("productSn", "PX" + i);
                p.put("productName", "Extra " + i);
                p.put("categories", category);
                StandInServer.st.products.add(p);
            }
        }
    }
}
