package cn.melrolor.iglhx;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

/**
 * Test helper: shows an adapter in a RecyclerView inside a Robolectric activity, lays it out tall
 * enough for every row to bind, and hands out the rows and their holders.
 */
public class RecyclerHost {
    public final Activity activity;
    public final RecyclerView recyclerView;

    public RecyclerHost() {
        this(Activity.class);
    }

    public RecyclerHost(Class<? extends Activity> activityClass) {
        activity = Robolectric.buildActivity(activityClass).setup().get();
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(recyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public RecyclerHost show(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
        layout();
        return this;
    }

    /** Measures and lays out the list again, binding every row that changed. */
    public void layout() {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 20000);
    }

    public View row(int position) {
        return holder(position).itemView;
    }

    @SuppressWarnings("unchecked")
    public <K extends RecyclerView.ViewHolder> K holder(int position) {
        return (K) recyclerView.findViewHolderForAdapterPosition(position);
    }

    public String text(int position, int viewId) {
        return ((TextView) row(position).findViewById(viewId)).getText().toString();
    }

    public int visibility(int position, int viewId) {
        return row(position).findViewById(viewId).getVisibility();
    }
}
