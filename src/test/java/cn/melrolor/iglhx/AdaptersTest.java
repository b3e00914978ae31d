/*
 * Exercises the shared recycler adapter bases through small adapters defined here: one with a
 * single layout, one that picks its layout from each item's type, and a section adapter that binds
 * headers and items in separate methods. Each test hands an adapter to RecyclerHost, which lays
 * the list out tall enough to bind every row. It then reads text, visibility and click callbacks
 * back from the bound rows. All rows use the platform list layouts, so every check goes through
 * the two text view ids held in TITLE and SUBTITLE.
 */
package cn.melrolor.iglhx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /**
     * simple_list_item_1 carries only the first of these ids and simple_list_item_2 carries both,
     * which is why some SUBTITLE lookups below return null.
     */
    private static final int TITLE = android.R.id.text1;
    private static final int SUBTITLE = android.R.id.text2;

    /** A single-layout adapter of the BaseViewHolder kind, written as the app's adapters are. */
    static class Names extends BaseRecyclerAdapter<String, BaseViewHolder> {
        Names(List<String> data) {
            super(android.R.layout.simple_list_item_2, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(TITLE, item);
            // The number comes from the holder's layout position, which is only known at bind
            // time. Here it equals the adapter position, so row 2 reads "#2".
            helper.setText(SUBTITLE, "#" + helper.getLayoutPosition());
            // Registers SUBTITLE for child clicks, so a tap on it goes to the child-click listener
            // with the view and the row position.
            helper.addOnClickListener(SUBTITLE);
        }
    }

    /**
     * Item for the multi-type adapter. The type given here must match a key passed to addItemType
     * for the adapter to find a layout.
     */
    static class Entry implements MultiItemEntity {
        final int type;
        final String text;

        Entry(int type, String text) {
            this.type = type;
            this.text = text;
        }

        @Override
        public int getItemType() {
            return type;
        }
    }

    static class Entries extends BaseMultiItemAdapter<Entry, BaseViewHolder> {
        Entries(List<Entry> data) {
            super(data);
            // Type 0 maps to the one-line layout and type 1 to the two-line layout, so only type 1
            // rows contain SUBTITLE.
            addItemType(0, android.R.layout.simple_list_item_1);
            addItemType(1, android.R.layout.simple_list_item_2);
        }

        @Override
        protected void convert(BaseViewHolder helper, Entry item) {
            helper.setText(TITLE, item.text);
        }
    }

    /**
     * The first constructor makes a header row through super(true, header) and the second an item
     * row through super(item). The boolean only gives the second constructor a different
     * signature.
     */
    static class Day extends SectionEntity<String> {
        Day(String header) {
            super(true, header);
        }

        Day(String item, boolean unused) {
            super(item);
        }
    }

    /**
     * Raw types are used, so convert receives Object and casts back to Day to read the item held
     * in t.
     */
    static class Days extends BaseSectionQuickAdapter {
        Days(List data) {
            super(android.R.layout.simple_list_item_1, android.R.layout.simple_list_item_2, data);
        }

        @Override
        protected void convertHead(BaseViewHolder helper, SectionEntity item) {
            // As the assertions show, headers bind into the second layout passed above, the
            // two-line one, while item rows use the first and have no SUBTITLE.
            helper.setText(SUBTITLE, "day " + item.header);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            helper.setText(TITLE, (String) ((Day) item).t);
        }
    }

    @Test
    public void singleLayoutAdapterShowsRowsAndReportsClicksWithTheirPosition() {
        Names adapter = new Names(new ArrayList<>(Arrays.asList("Ann", "Bob", "Cid")));
        // show sets the adapter and lays out the list, so all three rows are bound before any
        // lookup.
        RecyclerHost host = new RecyclerHost().show(adapter);
        assertTrue(host.holder(1) instanceof BaseViewHolder);
        assertEquals("Bob", host.text(1, TITLE));
        assertEquals("#2", host.text(2, SUBTITLE));

        final List<String> clicks = new ArrayList<>();
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter a, View view, int position) {
                clicks.add("item " + a.getData().get(position));
            }
        });
        adapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter a, View view, int position) {
                clicks.add("child " + view.getId() + " " + position);
            }
        });
        // A tap on the row itself reaches the item listener with position 2, which looks up "Cid"
        // in the adapter's data.
        host.row(2).performClick();
        host.row(0).findViewById(SUBTITLE).performClick();
        // The item click is recorded first, then the child click, which carries SUBTITLE's id and
        // row 0.
        assertEquals(Arrays.asList("item Cid", "child " + SUBTITLE + " 0"), clicks);
    }

    @Test
    public void newAndAddedDataShowInTheList() {
        // A null list is accepted and gives zero items rather than failing.
        Names adapter = new Names(null);
        RecyclerHost host = new RecyclerHost().show(adapter);
        assertEquals(0, adapter.getItemCount());
        adapter.setNewData(new ArrayList<>(Arrays.asList("Ann")));
        adapter.addData("Bob");
        adapter.addData(Arrays.asList("Cid", "Dan"));
        // Added rows bind only during a layout pass, so the text lookup waits until after this
        // call.
        host.layout();
        assertEquals(4, adapter.getItemCount());
        assertEquals("Dan", host.text(3, TITLE));
        assertEquals("Bob", adapter.getItem(1));
        // Index 4 is one past the last of four items, and getItem is expected to return null there
        // instead of throwing.
        assertNull(adapter.getItem(4));
    }

    @Test
    public void multiTypeAdapterPicksTheLayoutByItemType() {
        RecyclerHost host = new RecyclerHost().show(new Entries(Arrays.asList(
                new Entry(0, "plain"), new Entry(1, "two lines"))));
        assertEquals("plain", host.text(0, TITLE));
        // The type 0 row used the one-line layout, which has no SUBTITLE view.
        assertNull(host.row(0).findViewById(SUBTITLE));
        assertEquals("two lines", host.text(1, TITLE));
        assertEquals(View.VISIBLE, host.visibility(1, SUBTITLE));
    }

    @Test
    public void sectionAdapterBindsHeadersAndItems() {
        RecyclerHost host = new RecyclerHost().show(new Days(Arrays.asList(
                new Day("Monday"), new Day("walk", false), new Day("read", false))));
        assertEquals("day Monday", host.text(0, SUBTITLE));
        assertEquals("walk", host.text(1, TITLE));
        assertNull(host.row(1).findViewById(SUBTITLE));
        assertEquals("read", host.text(2, TITLE));
    }
}
