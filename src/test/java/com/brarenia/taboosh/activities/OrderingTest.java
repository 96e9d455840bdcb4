package com.brarenia.taboosh.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarenia.taboosh.R;
import com.brarenia.taboosh.roomPersistance.CartDatabase;
import com.brarenia.taboosh.roomPersistance.MenuItem;
import com.brarenia.taboosh.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.StartApp;

@RunWith(RobolectricTestRunner.class)
public class OrderingTest {

    @Before
    public void host() throws Exception {
        StartApp.host();
    }

    /**
     * Returns only once the categories list has an adapter, which this test treats as the sign
     * that the categories have come back from the backend.
     */
    private static MenuActivity openMenu() throws Exception {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        ListView categories = menu.findViewById(R.id.categories_list);
        StartApp.idleUntil(() -> categories.getAdapter() != null);
        return menu;
    }

    /**
     * Opens the dishes of the menu's second category, as a user picks it.
     */
    private static DishesActivity openDishes() throws Exception {
        MenuActivity menu = openMenu();
        ((ListView) menu.findViewById(R.id.categories_list)).performItemClick(null, 1, 1);
        return Robolectric.buildActivity(DishesActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
    }

    /**
     * Idling first lets the recycler lay out its latest data; a row that is not laid out yet has
     * no holder, and reading its itemView would throw.
     */
    private static View row(Activity activity, int recyclerId, int position) {
        shadowOf(getMainLooper()).idle();
        return ((RecyclerView) activity.findViewById(recyclerId)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void click(View view, int id, int times) {
        for (int i = 0; i < times; i++) {
            view.findViewById(id).performClick();
        }
    }

    @Test
    public void menuListsTheCategoriesAndOpensThePickedOnesDishes() throws Exception {
        MenuActivity menu = openMenu();
        ListView categories = menu.findViewById(R.id.categories_list);
        assertEquals(2, categories.getAdapter().getCount());
        assertEquals("Fast Food", categories.getAdapter().getItem(1));
        categories.performItemClick(null, 1, 1);
        // The picked index is read from a static field of DishesActivity, which is set before the
        // dishes screen is even built.
        assertEquals(1, DishesActivity.selectedIndexOfCategory);
        assertEquals(DishesActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dishesCountAndAddToTheCart() throws Exception {
        DishesActivity dishes = openDishes();
        assertEquals(3, ((RecyclerView) dishes.findViewById(R.id.dishes_recycler)).getAdapter().getItemCount());
        View row = row(dishes, R.id.dishes_recycler, 0);
        assertEquals("Beef Burger", text(row, R.id.dish_name));
        assertEquals("PKR 450", text(row, R.id.dish_price));
        assertEquals(4, ((RatingBar) row.findViewById(R.id.rating)).getRating(), 0);
        // Adding while the count is still 0 is refused with a toast and stores nothing, as the
        // single cart entry checked below confirms.
        click(row, R.id.addcart, 1);
        assertEquals("Kindly select some quantity.", ShadowToast.getTextOfLatestToast());
        click(row, R.id.increment, 2);
        assertEquals("2", text(row, R.id.count));
        // Two decrements from 2 leave 1, not 0: the count is expected to stop at 1 here.
        click(row, R.id.decrement, 2);
        assertEquals("1", text(row, R.id.count));
        // 1 + 1 = 2, so the cart then holds this dish, id "21", with quantity 2.
        click(row, R.id.increment, 1);
        click(row, R.id.addcart, 1);
        List<MenuItem> cart = CartDatabase.open(dishes).menuItemDao().getAll();
        assertEquals(1, cart.size());
        assertEquals("21", cart.get(0).getId());
        assertEquals(2, (int) cart.get(0).getQuantity());
        RecyclerView list = dishes.findViewById(R.id.dishes_recycler);
        // Rebinding this holder to position 2 must show that dish's own count of 0, so a recycled
        // row never keeps another dish's quantity.
        list.getAdapter().bindViewHolder(list.getChildViewHolder(row), 2);
        assertEquals("0", text(row, R.id.count));
    }

    @Test
    public void tappingADishOpensItsDetail() throws Exception {
        DishesActivity dishes = openDishes();
        View row = row(dishes, R.id.dishes_recycler, 1);
        // The count of 3 is never added to the cart, yet the detail screen must still show it.
        click(row, R.id.increment, 3);
        row.performClick();
        Activity detail = Robolectric.buildActivity(DishDetail.class, shadowOf(dishes).getNextStartedActivity()).setup().get();
        assertEquals("Club Sandwich", text(detail.getWindow().getDecorView(), R.id.dish_name));
        assertEquals("PKR 300", text(detail.getWindow().getDecorView(), R.id.dish_price));
        assertEquals("3", text(detail.getWindow().getDecorView(), R.id.count));
    }

    @Test
    public void cartChangesAndStoresTheQuantities() throws Exception {
        DishesActivity dishes = openDishes();
        // Each click fetches its row again after idling, so it acts on whichever holder is bound
        // at that moment.
        click(row(dishes, R.id.dishes_recycler, 0), R.id.increment, 1);
        click(row(dishes, R.id.dishes_recycler, 0), R.id.addcart, 1);
        click(row(dishes, R.id.dishes_recycler, 1), R.id.increment, 2);
        click(row(dishes, R.id.dishes_recycler, 1), R.id.addcart, 1);
        // The cart shows what the two adds stored: one burger in row 0 and two sandwiches in row
        // 1, so row 1 totals 2 × 300 = PKR 600.
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        assertEquals("Beef Burger", text(row(cart, R.id.cart_recycler, 0), R.id.dish_name));
        assertEquals("PKR 600", text(row(cart, R.id.cart_recycler, 1), R.id.total_price));
        // 1 + 2 − 1 = 2 burgers, so the row total becomes 2 × 450 = PKR 900.
        click(row(cart, R.id.cart_recycler, 0), R.id.increment, 2);
        click(row(cart, R.id.cart_recycler, 0), R.id.decrementBtn, 1);
        assertEquals("2", text(row(cart, R.id.cart_recycler, 0), R.id.item_count));
        assertEquals("PKR 900", text(row(cart, R.id.cart_recycler, 0), R.id.total_price));
        // Two decrements take the sandwiches from 2 to 0, which drops that row from the cart.
        click(row(cart, R.id.cart_recycler, 1), R.id.decrementBtn, 1);
        click(row(cart, R.id.cart_recycler, 1), R.id.decrementBtn, 1);
        assertEquals(1, ((RecyclerView) cart.findViewById(R.id.cart_recycler)).getAdapter().getItemCount());
        // A new cart reads the database again, so the removal and the quantity of 2 must have been
        // stored, not only shown.
        CartActivity reopened = Robolectric.buildActivity(CartActivity.class).setup().get();
        assertEquals(1, ((RecyclerView) reopened.findViewById(R.id.cart_recycler)).getAdapter().getItemCount());
        assertEquals("2", text(row(reopened, R.id.cart_recycler, 0), R.id.item_count));
    }

    @Test
    public void checkoutListsTheTownsBlocksAndShowsThePickedOne() throws Exception {
        // townId is cleared so that the wait below ends only after the splash screen has loaded
        // the main data and set it again for the blocks request.
        Constants.townId = null;
        Robolectric.buildActivity(SplashActivity.class).setup();
        StartApp.idleUntil(() -> Constants.townId != null);
        CheckOutActivity checkOut = Robolectric.buildActivity(CheckOutActivity.class).setup().get();
        checkOut.findViewById(R.id.block).performClick();
        StartApp.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog blocks = ShadowDialog.getLatestDialog();
        // The dialog's content holds the blocks recycler as its first child.
        RecyclerView list = (RecyclerView) ((ViewGroup) blocks.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(3, list.getAdapter().getItemCount());
        shadowOf(getMainLooper()).idle();
        // Position 1 is the second of the three blocks; picking it fills the block field and
        // closes the dialog.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("B Block", text(checkOut.getWindow().getDecorView(), R.id.block));
        assertFalse(blocks.isShowing());
    }
}
