/*
 * Checks the task adapters: the task center, the v3 daily tasks, the two sign-in task lists (one
 * of them for anchors), the day-task lists, which change their layout by type or mode, and the
 * anchor checklist. Each test parses lenient JSON into beans with Rows.list, shows it in the
 * shared host, and reads labels, visibility, text colors, backgrounds and SeekBar progress by row.
 * Status strings choose a button's label and background, and schedule, type or mode flags choose
 * which layout parts are shown.
 */
package com.melrolor.jgl.adapter;

import static com.melrolor.jgl.adapter.Rows.list;
import static com.melrolor.jgl.adapter.Rows.res;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.melrolor.iglhx.RecyclerHost;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.AnchorTaskBean;
import com.melrolor.jgl.bean.TaskCenterBean;
import com.melrolor.jgl.bean.TaskCenterV3Bean;
import com.melrolor.jgl.bean.TaskV4Bean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TaskAdaptersTest {
    /**
     * Opaque ARGB values, compared directly with TextView.getCurrentTextColor.
     */
    private static final int PINK = 0xFFFF2E6A;
    private static final int GREY = 0xFF898989;
    /**
     * A new host for each test, because JUnit makes a new instance per test method.
     */
    private final RecyclerHost host = new RecyclerHost();

    /**
     * Gives the resource id a view's background came from, through Rows.res.
     */
    private int background(int position, int id) {
        return res(host.row(position).findViewById(id).getBackground());
    }

    private int textColor(int position, int id) {
        return ((TextView) host.row(position).findViewById(id)).getCurrentTextColor();
    }

    /**
     * Progress is read from the SeekBar, so any fractional part of the bean's value is already
     * gone.
     */
    private int progress(int position) {
        return ((SeekBar) host.row(position).findViewById(R.id.seek_bar)).getProgress();
    }

    @Test
    public void taskCenterShowsProgressLayoutOrButtonByScheduleAndStatus() {
        TaskCenterAdapter adapter = new TaskCenterAdapter();
        // Row 0 is scheduled (isSchedule '1') and row 1 is not ('0'). This picks the progress
        // layout or the base layout with a go button.
        adapter.setNewData(list("[{title:'看视频',isSchedule:'1',progress:'45.8',desc:'+10',status:'1'},"
                + "{isSchedule:'0',desc:'去聊天',status:'2'}]", TaskCenterV3Bean.ListBean[].class));
        host.show(adapter);

        assertEquals(View.VISIBLE, host.visibility(0, R.id.rl_item_type_progress));
        assertEquals(View.GONE, host.visibility(0, R.id.rl_item_type_base));
        assertEquals(View.GONE, host.visibility(0, R.id.tv_go));
        assertEquals("+10", host.text(0, R.id.tv_growup_point));
        // The progress string '45.8' is expected to give 45: the fraction is cut off, not rounded.
        assertEquals(45, progress(0));
        assertEquals(View.GONE, host.visibility(1, R.id.rl_item_type_progress));
        assertEquals(View.VISIBLE, host.visibility(1, R.id.tv_go));
        assertEquals("去聊天", host.text(1, R.id.tv_hint));
        // Status '2' is expected to give the done label with the un background and grey text.
        assertEquals("已完成", host.text(1, R.id.tv_go));
        assertEquals(R.drawable.bg_day_task_un, background(1, R.id.tv_go));
        assertEquals(GREY, textColor(1, R.id.tv_go));
    }

    @Test
    public void v3TasksShowTruncatedProgressAndZeroWithout() {
        DayTaskV3Adapter adapter = new DayTaskV3Adapter();
        // Row 1 has no progress, which is expected to leave the bar at 0; '80.9' gives 80.
        adapter.setNewData(list("[{title:'签到',progress:'80.9',desc:'成长值+5'},{title:'分享'}]",
                TaskCenterV3Bean.ListBean[].class));
        host.show(adapter);

        assertEquals("签到", host.text(0, R.id.tv_name));
        assertEquals("成长值+5", host.text(0, R.id.tv_growup_point));
        assertEquals(80, progress(0));
        assertEquals(0, progress(1));
        // With neither the schedule flag nor a status, row 1 hides both the base layout and the
        // button.
        assertEquals(View.GONE, host.visibility(1, R.id.rl_item_type_base));
        assertEquals(View.GONE, host.visibility(1, R.id.tv_go));
    }

    @Test
    public void signInTasksLabelByStatusAndReportButtonClicks() {
        TaskV1Adapter adapter = new TaskV1Adapter();
        // Three statuses, three labels: '1' claim, '-1' under review, '5' expired. The backgrounds
        // differ too: '1' gets the un one and '-1' the plain one.
        adapter.setNewData(list("[{title:'完善资料',sub_title:'上传头像',prize_num:'20',status:'1'},{status:'-1'},{status:'5'}]",
                TaskV4Bean[].class));
        List<Integer> clicked = new ArrayList<>();
        // Attached before showing; only the button click on row 1 is made below, so the list
        // should hold just that position.
        adapter.setOnItemChildClickListener((a, view, position) -> clicked.add(position));
        host.show(adapter);

        assertEquals("上传头像", host.text(0, R.id.tv_desc));
        assertEquals("20", host.text(0, R.id.tv_money));
        assertEquals("领取", host.text(0, R.id.tv_go));
        assertEquals(R.drawable.bg_signin_task_un, background(0, R.id.tv_go));
        assertEquals("审核中", host.text(1, R.id.tv_go));
        assertEquals(R.drawable.bg_signin_task, background(1, R.id.tv_go));
        assertEquals("已失效", host.text(2, R.id.tv_go));
        host.row(1).findViewById(R.id.tv_go).performClick();
        assertEquals(List.of(1), clicked);
    }

    @Test
    public void anchorSignInTasksLabelByStatus() {
        TaskV1AnchorAdapter adapter = new TaskV1AnchorAdapter();
        // For anchors, status '0' is expected to give the to-do label with the un background, and
        // '2' the done label with the plain one.
        adapter.setNewData(list("[{title:'开播',status:'0'},{title:'连麦',status:'2'}]", TaskV4Bean[].class));
        host.show(adapter);

        assertEquals("开播", host.text(0, R.id.tv_name));
        assertEquals("去完成", host.text(0, R.id.tv_go));
        assertEquals(R.drawable.bg_signin_task_un, background(0, R.id.tv_go));
        assertEquals("已完成", host.text(1, R.id.tv_go));
        assertEquals(R.drawable.bg_signin_task, background(1, R.id.tv_go));
    }

    @Test
    public void dayTasksOfTypeOneShowProgressAndCoinReward() {
        DayTaskAdapter adapter = new DayTaskAdapter();
        // Set before the data, so the first bind uses the type 1 layout: coin amount and progress
        // text are shown, and the count-and-icon views are hidden.
        adapter.setTaskType(1);
        adapter.setNewData(list("[{title:'聊天',coin:'5',progress:'1/3',status:'3'},{coin:'8',status:'9'}]",
                TaskCenterBean[].class));
        host.show(adapter);

        // The coin value is prefixed: '5' becomes "金币+5".
        assertEquals("金币+5", host.text(0, R.id.tv_money));
        assertEquals("1/3", host.text(0, R.id.tv_progress));
        assertEquals(View.GONE, host.visibility(0, R.id.tv_progressv2));
        assertEquals(View.GONE, host.visibility(0, R.id.iv_hint));
        assertEquals(GREY, textColor(0, R.id.tv_hint));
        // Status '3' is expected to give the collect label in pink, and status '9' in row 1 the
        // done label on the un background.
        assertEquals("领收益", host.text(0, R.id.tv_go));
        assertEquals(PINK, textColor(0, R.id.tv_go));
        assertEquals("已完成", host.text(1, R.id.tv_go));
        assertEquals(R.drawable.bg_day_task_un, background(1, R.id.tv_go));
    }

    @Test
    public void dayTaskCenterOfOtherTypeShowsCountAndCoinIconWhenCoined() {
        DayTaskCenterAdapter adapter = new DayTaskCenterAdapter();
        // This adapter shows numText and hides the coin and progress views. isCoin '1' shows the
        // coin icon, and a missing isCoin hides it.
        adapter.setNewData(list("[{numText:'2/5',isCoin:'1',status:'0'},{numText:'0/1',status:'1'}]",
                TaskCenterBean[].class));
        host.show(adapter);

        assertEquals("2/5", host.text(0, R.id.tv_progressv2));
        assertEquals(View.VISIBLE, host.visibility(0, R.id.iv_hint));
        assertEquals(View.GONE, host.visibility(0, R.id.tv_money));
        assertEquals(View.GONE, host.visibility(0, R.id.tv_progress));
        assertEquals(PINK, textColor(0, R.id.tv_hint));
        // Status '0' gives the go label and '1' the claim label on bg_day_task; the hint text is
        // pink in row 0.
        assertEquals("前往", host.text(0, R.id.tv_go));
        assertEquals(View.GONE, host.visibility(1, R.id.iv_hint));
        assertEquals("领取", host.text(1, R.id.tv_go));
        assertEquals(R.drawable.bg_day_task, background(1, R.id.tv_go));
    }

    @Test
    public void dayTasksFollowTheirMode() {
        DayTaskAdapter2 adapter = new DayTaskAdapter2();
        adapter.setNewData(list("[{numText:'1/2',isCoin:'1',status:'2'},{numText:'3/4',status:'1'}]",
                TaskCenterBean[].class));
        host.show(adapter);
        assertEquals("1/2", host.text(0, R.id.tv_progressv2));
        assertEquals(View.VISIBLE, host.visibility(0, R.id.iv_hint));
        assertEquals(View.GONE, host.visibility(1, R.id.iv_hint));
        // In the default mode, status '2' gives the done label.
        assertEquals("已完成", host.text(0, R.id.tv_go));

        // Switching the mode and the data does not lay the rows out again by itself; host.layout()
        // rebinds them so the assertions below see mode 1.
        adapter.setMode(1);
        adapter.setNewData(list("[{coin:'7',progress:'2/2',status:'1'},{coin:'9',status:'0'}]", TaskCenterBean[].class));
        host.layout();
        assertEquals("金币+7", host.text(0, R.id.tv_money));
        assertEquals("2/2", host.text(0, R.id.tv_progress));
        assertEquals(View.GONE, host.visibility(0, R.id.tv_progressv2));
        // In mode 1, status '0' gives the go label, the same as in DayTaskCenterAdapter.
        assertEquals("前往", host.text(1, R.id.tv_go));
    }

    @Test
    public void anchorTasksCheckAndHighlightDoneOnes() {
        AnchorTaskAdapter adapter = new AnchorTaskAdapter();
        // Status '2' marks a finished task: it is checked, and its hint and line are highlighted.
        // Status '1' leaves the task unchecked with black text.
        adapter.setNewData(list("[{title:'开播1小时',prize_num:'+50',status:'2'},{title:'收礼',status:'1'}]",
                AnchorTaskBean.ListBean[].class));
        host.show(adapter);

        assertEquals("+50", host.text(0, R.id.tv_task_money));
        assertEquals("开播1小时", host.text(0, R.id.tv_task_hint));
        assertTrue(((CheckBox) host.row(0).findViewById(R.id.tv_task_check)).isChecked());
        assertEquals(PINK, textColor(0, R.id.tv_task_hint));
        // The line's background must be a ColorDrawable for this cast; its color is compared as an
        // ARGB int.
        assertEquals(0xFFFBE6AA, ((ColorDrawable) host.row(0).findViewById(R.id.tv_task_line).getBackground()).getColor());
        assertFalse(((CheckBox) host.row(1).findViewById(R.id.tv_task_check)).isChecked());
        assertEquals(0xFF000000, textColor(1, R.id.tv_task_hint));
    }
}
