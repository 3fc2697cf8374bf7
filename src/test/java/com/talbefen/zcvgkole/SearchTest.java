/*
 * Checks product search on two screens against the server that Screens.up resets before each test.
 * In the first test, the all-loans search icon finishes the list screen and opens a new copy of it
 * in search mode, where typing a name queries the list again. The second test drives the search
 * screen itself through paging, a padded query, an empty result and a cleared query.
 */
package com.talbefen.zcvgkole;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talbefen.zcvgkole.ui.activity.CashBusAllLoanActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static com.talbefen.zcvgkole.Browse.titles;
import static org.junit.Assert.*;

/** The all-loans search and the search screen (started only by its own intent). */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void server() throws Exception {
        Screens.up();
    }

    @Test
    public void allLoansSearchRequeriesByTypedName() {
        CashBusAllLoanActivity all = AllLoansTest.all();
        titles(all.binding.productRecycler, 10);
        Screens.tap(all.binding.idSearchImg);
        assertTrue(all.isFinishing());
        // The tapped screen has finished, so the search mode is checked on the fresh screen built
        // from the intent it started.
        CashBusAllLoanActivity search = (CashBusAllLoanActivity) Screens.next(all);
        assertEquals(View.VISIBLE, search.binding.searchLayout.getVisibility());
        assertEquals(View.GONE, search.binding.titleLayout.getVisibility());
        search.binding.searchEdit.setText("cash");
        // The lowercase "cash" matches both titles that contain "Cash", so the query is matched
        // without regard to case.
        assertEquals(Arrays.asList("Lagos Cash", "Cedar Cash"), titles(search.binding.productRecycler, 2));
        search.binding.searchEdit.setText("zzz");
        // The reply comes back asynchronously, so the test waits up to 5 s for the empty layout
        // that stands in for the list when nothing matches.
        assertTrue(Screens.idleUntil(() -> search.binding.emptyLayout.getVisibility() == View.VISIBLE, 5000));
    }

    @Test
    public void searchScreenPagesAndFiltersByName() {
        CashBusSearchActivity search = Screens.start(CashBusSearchActivity.class);
        RecyclerView list = search.binding.productRecycler;
        titles(list, 10);
        // Loading more is called directly, and the next page's rows are added after the first ten.
        search.onLoadMore(search.binding.refreshLayout);
        assertEquals(Arrays.asList("Cedar Cash", "Unity Lend"), titles(list, 12).subList(10, 12));
        search.binding.searchEdit.setText(" gold ");
        assertEquals(Collections.singletonList("Gold Credit"), titles(list, 1));
        // The padded " gold " still finds its product. A new query puts pageNumber back to 1 after
        // the earlier load-more.
        assertEquals(1, search.pageNumber);
        search.binding.searchEdit.setText("zzz");
        assertTrue(Screens.idleUntil(() -> search.binding.emptyLayout.getVisibility() == View.VISIBLE, 5000));
        search.binding.searchEdit.setText("");
        // Clearing the query brings back the unfiltered first page of ten.
        titles(list, 10);
        search.binding.searchEdit.setText("zzz");
        assertTrue(Screens.idleUntil(() -> search.binding.emptyLayout.getVisibility() == View.VISIBLE, 5000));
        search.onLoadMore(search.binding.refreshLayout);   // nothing more to load after no results
        // After an empty result the page number does not move on.
        assertEquals(1, search.pageNumber);
    }
}
