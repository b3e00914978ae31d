/*
 * Checks the sizing and overlays of photo and video grid adapters. Most grids make each tile a
 * fraction of the screen width after subtracting a margin given in dp, and third() computes the
 * expected width with the same DensityUtils conversion. PHOTOS holds two photos with opposite
 * status fields, plus a trailing itemType 1 entry that becomes the add tile. Overlays that depend
 * on state are checked by changing adapter flags or PrefsHelper values, then notifying and calling
 * host.layout() before reading visibility.
 */
package com.melrolor.jgl.adapter;

import static com.melrolor.jgl.adapter.Rows.list;
import static com.melrolor.jgl.adapter.Rows.res;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ImageView;

import cn.melrolor.iglhx.ApiServerRule;
import cn.melrolor.iglhx.PrefsHelper;
import cn.melrolor.iglhx.RecyclerHost;

import com.common.sns.bean.MyPhotoItemBean;
import com.common.sns.bean.MyVideoItemBean;
import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.PhotoItemBean;
import com.melrolor.jgl.utils.DensityUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;


@RunWith(RobolectricTestRunner.class)
public class PhotoGridAdaptersTest {
    private final RecyclerHost host = new RecyclerHost();
    /**
     * Field initialisers run in declaration order, so host.activity already exists here.
     */
    private final int width = host.activity.getResources().getDisplayMetrics().widthPixels;

    private static final String PHOTOS = "[{'id':'1','image_url':'https://img.invalid/1.jpg','album_status':'1',"
            + "'checkStatus':'1','have_lock':'1','lock_status':'2','cover_bg':'https://img.invalid/c.jpg'},"
            + "{'id':'2','image_url':'https://img.invalid/2.jpg','album_status':'0','checkStatus':'2','have_lock':'0'},"
            + "{'itemType':1}]";

    /**
     * Expected tile side is (width - margin px) / 3 with integer division. For example, on a 1080
     * px screen where the margin comes to 168 px, (1080 - 168) / 3 = 304.
     */
    private int third(float marginDp) {
        return (width - DensityUtils.getInstance().dp2px(host.activity, marginDp)) / 3;
    }

    private int visibility(int row, int id) {
        return host.visibility(row, id);
    }

    @Test
    public void photoAdapterShowsPhotosWithAVideoMarkAndAnAddTileOfTheSameSize() {
        host.show(new PhotoAdapter(list(PHOTOS, PhotoItemBean[].class)));
        // PhotoAdapter uses a 56 dp margin, and its add tile's iv_add gets the same side as a
        // photo row.
        assertEquals(third(56), host.row(0).getWidth());
        assertEquals(View.VISIBLE, visibility(0, R.id.play_img));
        assertEquals(View.GONE, visibility(1, R.id.play_img));
        assertEquals(third(56), host.row(2).findViewById(R.id.iv_add).getWidth());
    }

    @Test
    public void momentPhotoAndPickerGridsSizePhotosAndAddTiles() throws Exception {
        host.show(new MomentPhotoAdapter(list(PHOTOS, PhotoItemBean[].class)));
        assertEquals(third(40), host.row(1).getWidth());
        // The first URL is replaced with a local PNG path, so the picker loads that photo from a
        // file.
        String picked = new File("src/main/res/mipmap/banner_default.png").getAbsolutePath();
        host.show(new PhotoPickerAdapter(list(PHOTOS.replace("https://img.invalid/1.jpg", picked), PhotoItemBean[].class)));
        assertEquals(third(46), host.row(1).getWidth());
        assertEquals(third(46), host.row(2).findViewById(R.id.iv_add).getWidth());
        ImageView photo = host.row(0).findViewById(R.id.img_photo);
        // The image arrives after the bind, so the test polls until the ImageView has a drawable.
        ApiServerRule.await(() -> photo.getDrawable() != null);
    }

    @Test
    public void photoAdapter2MarksSelectedPhotosAndReviewLabelsInEditModeOnly() {
        // subList(0, 2) drops the add-tile entry, leaving two photos.
        PhotoAdapter2 adapter = new PhotoAdapter2(list(PHOTOS, PhotoItemBean[].class).subList(0, 2));
        host.show(adapter);
        assertEquals(third(60), host.row(0).getWidth());
        assertEquals(View.GONE, visibility(1, R.id.un_auth_tv));

        adapter.setEditMode(true);
        adapter.setSelectable(true);
        // The adapter's selected-id set is edited in place; notifyDataSetChanged plus layout() are
        // needed before the rows reflect it.
        adapter.getSelectedIds().add("2");
        adapter.notifyDataSetChanged();
        host.layout();
        // In edit mode row 0 shows auth_success_tv and row 1 shows un_auth_tv.
        assertEquals(View.VISIBLE, visibility(0, R.id.auth_success_tv));
        assertEquals(View.VISIBLE, visibility(1, R.id.un_auth_tv));
        assertEquals(View.VISIBLE, visibility(1, R.id.view_select_bg));
        assertEquals(R.mipmap.icon_photo_check, res(((ImageView) host.row(1).findViewById(R.id.img_select)).getDrawable()));
        assertEquals(R.mipmap.icon_photo_check_un, res(((ImageView) host.row(0).findViewById(R.id.img_select)).getDrawable()));

        // Setting auditing to 1 hides both labels even in edit mode.
        PrefsHelper.getInstance().putString("auditing", "1");
        adapter.notifyDataSetChanged();
        host.layout();
        assertEquals(View.GONE, visibility(0, R.id.auth_success_tv));
        assertEquals(View.GONE, visibility(1, R.id.un_auth_tv));

        // Leaving edit mode hides the selection markers whatever ids are selected.
        adapter.setEditMode(false);
        adapter.notifyDataSetChanged();
        host.layout();
        assertEquals(View.GONE, visibility(1, R.id.img_select));
        assertEquals(View.GONE, visibility(1, R.id.view_select_bg));
    }

    @Test
    public void photoEditAdapterShowsLocksDeleteButtonsAndTheAddTile() {
        PhotoEditAdapter adapter = new PhotoEditAdapter();
        adapter.setNewData(list(PHOTOS, MyPhotoItemBean[].class));
        host.show(adapter);
        // Same formula as third(46), but measured on the inner rl_content rather than on the row.
        int side = (width - DensityUtils.getInstance().dp2px(host.activity, 46)) / 3;
        assertEquals(side, host.row(0).findViewById(R.id.rl_content).getWidth());
        ImageView lock = host.row(0).findViewById(R.id.img_photo_suo);
        // Row 0 has have_lock 1 and lock_status 2 and shows the closed-lock icon; row 1 has
        // have_lock 0 and no lock.
        assertEquals(R.mipmap.icon_album_close, res(lock.getDrawable()));
        assertEquals(View.GONE, visibility(1, R.id.img_photo_suo));
        // Photos get a delete button; the add tile has none and shows the add icon instead.
        assertEquals(View.VISIBLE, visibility(1, R.id.img_photo_del));
        assertEquals(View.GONE, visibility(2, R.id.img_photo_del));
        assertEquals(R.mipmap.icon_edit_photo_add,
                res(((ImageView) host.row(2).findViewById(R.id.img_update_avatar)).getDrawable()));
    }

    @Test
    public void myPhotoAdapterLocksHiddenPhotosAndShowsReviewLabelsUnlessHidden() {
        host.show(new MyPhotoAdapter(list(PHOTOS, MyPhotoItemBean[].class), true));
        assertEquals(third(40), host.row(0).getWidth());
        assertEquals(View.GONE, visibility(0, R.id.lock_img));
        assertEquals(View.VISIBLE, visibility(1, R.id.lock_img));
        assertEquals(View.VISIBLE, visibility(0, R.id.auth_success_tv));
        assertEquals(View.VISIBLE, visibility(1, R.id.un_auth_tv));

        // With auth_hidden set to 1, a newly built adapter hides row 1's un_auth_tv.
        PrefsHelper.getInstance().putString("auth_hidden", "1");
        host.show(new MyPhotoAdapter(list(PHOTOS, MyPhotoItemBean[].class), true));
        assertEquals(View.GONE, visibility(1, R.id.un_auth_tv));
    }

    @Test
    public void videoAdapterShowsDurationsLocksAndTheAddTile() {
        // videoTime is in seconds: 125 formats as 02:05 and 3725 as 62:05, so minutes are never
        // rolled into hours.
        VideoAdapter adapter = new VideoAdapter(list("[{'videoTime':'125','videoStatus':'1','checkStatus':'2','select':true},"
                        + "{'videoTime':'3725','videoStatus':'0'},{'itemType':1}]", MyVideoItemBean[].class), true);
        host.show(adapter);
        assertEquals("02:05", host.text(0, R.id.tv_time));
        assertEquals("62:05", host.text(1, R.id.tv_time));
        // select true shows the selection overlay. Row 0, with checkStatus 2, shows un_auth_tv;
        // row 1, with none, shows auth_success_tv.
        assertEquals(View.VISIBLE, visibility(0, R.id.rl_select));
        assertEquals(View.VISIBLE, visibility(0, R.id.play_img));
        assertEquals(View.VISIBLE, visibility(1, R.id.lock_img));
        assertEquals(View.VISIBLE, visibility(0, R.id.un_auth_tv));
        assertEquals(View.VISIBLE, visibility(1, R.id.auth_success_tv));
        assertEquals(third(40), host.row(1).getWidth());

        // Only layout() follows setHidePlayIcon, so the flag reaches the rows without the test
        // notifying the adapter.
        adapter.setHidePlayIcon(true);
        host.layout();
        assertEquals(View.GONE, visibility(0, R.id.play_img));
    }

    @Test
    public void personalPhotosAreFifthsOfTheScreen() {
        PersonalPhotoAdapter adapter = new PersonalPhotoAdapter();
        adapter.setNewData(list(PHOTOS, MyPhotoItemBean[].class).subList(0, 2));
        host.show(adapter);
        // Personal photos use a 60 dp margin and a fifth of the width, checked on height. For
        // example, (1080 - 180) / 5 = 180 px.
        assertEquals((width - DensityUtils.getInstance().dp2px(host.activity, 60)) / 5, host.row(1).getHeight());
    }
}
