/*
 * Robolectric tests for the three group member adapters, all fed the same three GroupUserInfo rows
 * through show and read back from a RecyclerHost. The rows differ in member_type, nicknames, sex
 * and whether a signature is set. Each test checks naming, role labels and the no-signature text;
 * the GroupUserAdapter test also checks the check icons in owner mode.
 */
package com.melrolor.jgl.adapter;

import static com.melrolor.jgl.adapter.Rows.bean;
import static com.melrolor.jgl.adapter.Rows.image;
import static org.junit.Assert.assertEquals;

import android.view.View;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.RecyclerHost;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.GroupUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GroupUserAdaptersTest {
    /**
     * Data is set before RecyclerHost.show, which returns the host so rows can be read at once.
     * Ann has member_nickname Boss, Bea has no signature and Cid has only a role.
     */
    private static RecyclerHost show(BaseRecyclerAdapter adapter) {
        adapter.setNewData(new ArrayList<>(Arrays.asList(
                bean("{'uid':'1','nickname':'Ann','member_nickname':'Boss','sex':'1','age':'30','level':'3',"
                        + "'member_type':'0','text_signature':'hello','is_inroom':'1'}", GroupUserInfo.class),
                bean("{'uid':'2','nickname':'Bea','sex':'2','age':'22','member_type':'2','is_inroom':'0'}", GroupUserInfo.class),
                bean("{'uid':'3','nickname':'Cid','member_type':'1','is_inroom':'0'}", GroupUserInfo.class))));
        return new RecyclerHost().show(adapter);
    }

    @Test
    public void checksTheSelectedMembersAndMarksTheOwnerInOwnerMode() {
        GroupUserAdapter adapter = new GroupUserAdapter();
        // Selected uids are added before show, so the first bind already marks Cid as checked.
        adapter.getSelectedUids().add("3");
        adapter.setCheckMode("2");
        RecyclerHost host = show(adapter);
        assertEquals("Boss", host.text(0, R.id.tv_name));
        assertEquals("群主", host.text(0, R.id.tv_type));
        assertEquals("暂无个性签名", host.text(1, R.id.tv_sign));
        assertEquals(View.GONE, host.visibility(1, R.id.tv_type));
        // In check mode 2 the owner row gets check2, unselected Bea the empty check and selected
        // Cid the checked icon.
        assertEquals(R.mipmap.icon_group_check2, image(host.row(0).findViewById(R.id.imgV_check)));
        assertEquals(R.mipmap.icon_group_check, image(host.row(1).findViewById(R.id.imgV_check)));
        assertEquals(R.mipmap.icon_group_checked, image(host.row(2).findViewById(R.id.imgV_check)));
    }

    @Test
    public void plainListShowsMembersWithoutCheckMarks() {
        RecyclerHost host = show(new GroupUserPlainAdapter());
        assertEquals("Bea", host.text(1, R.id.tv_name));
        assertEquals("22", host.text(1, R.id.tv_age));
        assertEquals("暂无个性签名", host.text(1, R.id.tv_sign));
        assertEquals("管理", host.text(2, R.id.tv_type));
        // Sex 1 picks the man icon on row 0.
        assertEquals(R.mipmap.icon_man, image(host.row(0).findViewById(R.id.img_sex)));
        assertEquals(View.GONE, host.visibility(0, R.id.imgV_check));
    }

    @Test
    public void memberGridShowsNamesAndRoles() {
        RecyclerHost host = show(new GroupUserAdapter2());
        assertEquals("Boss", host.text(0, R.id.tv_user_name));
        assertEquals("群主", host.text(0, R.id.tv_type));
        // Unlike GroupUserAdapter, which hides the label, the grid shows 暂无 for member_type 2.
        assertEquals("暂无", host.text(1, R.id.tv_type));
        assertEquals("Cid", host.text(2, R.id.tv_user_name));
    }
}
