/*
 * Robolectric tests of the loan list screen, driving taps and reading the recycler's titles. The
 * first checks that the used and recommended buttons need a login, then what each list holds. The
 * second walks the sort columns through their states. The third pages through results, sorted and
 * unsorted, and checks that a reconnect resets the list.
 */
package com.talbefen.zcvgkole;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talbefen.zcvgkole.ui.activity.CashBusAllLoanActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusLoginActivity;
import com.talbefen.zcvgkole.ui.fragment.CashBusMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import static com.talbefen.zcvgkole.Browse.opens;
import static com.talbefen.zcvgkole.Browse.titles;
import static com.talbefen.zcvgkole.Screens.tap;
import static org.junit.Assert.*;

/** All, used and recommended loans from the home screen; sorting and paging of the list. */
@RunWith(RobolectricTestRunner.class)
public class AllLoansTest {

    /**
     * Runs before each test; the expected titles below assume the data Screens.up leaves.
     */
    @Before
    public void server() throws Exception {
        Screens.up();
    }

    /**
     * Starts the list screen directly with the type extra "all".
     */
    static CashBusAllLoanActivity all() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashBusAllLoanActivity.class).putExtra("type", "all");
        return Screens.start(CashBusAllLoanActivity.class, intent);
    }

    @Test
    public void homeButtonsOpenAllUsedAndRecommendedLists() throws Exception {
        CashBusMainActivity main = Screens.start(CashBusMainActivity.class);
        // While logged out, both buttons lead to the login screen instead of a list.
        opens(main, main.binding.usedBtn, CashBusLoginActivity.class);
        opens(main, main.binding.recomBtn, CashBusLoginActivity.class);
        Screens.logIn(Browse.MOBILE);
        tap(main.binding.usedBtn);
        CashBusAllLoanActivity none = (CashBusAllLoanActivity) Screens.next(main);
        // With no loan yet the used list is empty; idleUntil polls with a limit of 5000 for the
        // empty layout.
        assertTrue(Screens.idleUntil(() -> none.binding.emptyLayout.getVisibility() == View.VISIBLE, 5000));
        Browse.loanWithProduct1();
        tap(main.binding.usedBtn);
        CashBusAllLoanActivity used = (CashBusAllLoanActivity) Screens.next(main);
        assertEquals("Used", used.binding.titleText.getText().toString());
        // After one loan on product 1 the used list holds exactly that product.
        assertEquals(Collections.singletonList("Quick Naira"), titles(used.binding.productRecycler, 1));
        tap(main.binding.recomBtn);
        CashBusAllLoanActivity recom = (CashBusAllLoanActivity) Screens.next(main);
        assertEquals(Arrays.asList("Quick Naira", "Palm Loan", "Harmony Credit", "Baobab Partner", "River Loans", "Unity Lend"),
                titles(recom.binding.productRecycler, 6));
        tap(main.binding.allBtn);
        CashBusAllLoanActivity all = (CashBusAllLoanActivity) Screens.next(main);
        // The all list's first page holds ten items.
        assertEquals(10, titles(all.binding.productRecycler, 10).size());
    }

    /**
     * Waits until the first title matches, since a sort reloads the list asynchronously; the
     * failure message names the expected title.
     */
    private static void first(RecyclerView list, String title) {
        assertTrue(title, Screens.idleUntil(() -> !titles(list).isEmpty() && titles(list).get(0).equals(title), 5000));
    }

    @Test
    public void sortColumnsCycleDescAscOffAndStartAtDescOnAnotherColumn() {
        CashBusAllLoanActivity all = all();
        RecyclerView list = all.binding.productRecycler;
        titles(list, 10);
        // Each column cycles through three states: the first tap sorts descending, the second
        // ascending, the third turns sorting off and restores the unsorted order headed by Quick
        // Naira, with an empty searchKey.
        tap(all.binding.appClickBtn);
        first(list, "Harmony Credit");
        tap(all.binding.appClickBtn);
        first(list, "Eagle Fund");
        tap(all.binding.appClickBtn);
        first(list, "Quick Naira");
        assertEquals("", all.searchKey);
        // Switching to another column starts it at descending again.
        tap(all.binding.interestClickBtn);
        first(list, "Palm Loan");
        tap(all.binding.interestClickBtn);
        first(list, "Harmony Credit");
        tap(all.binding.passrateClickBtn);
        first(list, "Palm Loan");
        // searchKey names the active column and its direction.
        assertEquals("pass_rate_sort(desc)", all.searchKey);
    }

    @Test
    public void loadMoreFetchesTheNextPageUntilMaxPagesSortedOrNot() {
        CashBusAllLoanActivity all = all();
        RecyclerView list = all.binding.productRecycler;
        titles(list, 10);
        // Loading more appends page two, two items, for 12 in total.
        all.onLoadMore(all.binding.refreshLayout);
        assertEquals(Arrays.asList("Cedar Cash", "Unity Lend"), titles(list, 12).subList(10, 12));
        all.onLoadMore(all.binding.refreshLayout);
        // A further load stays at page 2, the last page here.
        assertEquals(2, all.page);
        tap(all.binding.appClickBtn);
        first(list, "Harmony Credit");
        // Choosing a sort resets paging to page 1.
        assertEquals(1, all.page);
        all.onLoadMore(all.binding.refreshLayout);
        // Paging works the same while sorted: the sorted second page's two items follow the first
        // ten.
        assertEquals(Arrays.asList("Kola Money", "Eagle Fund"), titles(list, 12).subList(10, 12));
        all.onNetworkConnected();   // a reconnect: the unsorted first page, no column lit
        first(list, "Quick Naira");
        // After the reconnect only the first page of ten is shown.
        assertEquals(10, titles(list, 10).size());
        assertEquals(all.getResources().getColor(R.color.C2B2B2B), all.binding.appSortText.getCurrentTextColor());
    }
}
