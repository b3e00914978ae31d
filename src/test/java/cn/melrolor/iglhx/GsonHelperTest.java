/*
 * Checks GsonHelper in both directions: it reads a nested generic bean through a TypeToken, and it
 * reads and writes fields under their serialized names.
 */
package cn.melrolor.iglhx;

import static org.junit.Assert.assertEquals;

import com.melrolor.jgl.bean.CallCancelBean;
import com.melrolor.jgl.bean.FriendChatBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GsonHelperTest {
    @Test
    public void readsAGenericBeanThroughATypeToken() {
        // The anonymous TypeToken subclass keeps the full generic list type, so each element is
        // built as a DataBean with info filled in.
        List<FriendChatBean.DataBeanXX.ListBean.DataBeanX.DataBean<String>> list = new GsonHelper().fromJson(
                "[{\"info\":\"hi\"},{\"info\":\"there\"}]",
                new TypeToken<List<FriendChatBean.DataBeanXX.ListBean.DataBeanX.DataBean<String>>>() {
                }.getType());
        assertEquals(2, list.size());
        assertEquals("there", list.get(1).info);
    }

    @Test
    public void readsAndWritesFieldsUnderTheirSerializedNames() {
        GsonHelper gson = new GsonHelper();
        CallCancelBean bean = gson.fromJson("{\"data\":{\"call_id\":\"c7\",\"room_type\":\"2\",\"callId\":\"x\"}}",
                CallCancelBean.class);
        assertEquals("c7", bean.getData().getCallId());
        assertEquals("2", bean.getData().getRoomType());
        // The extra callId key does not override call_id, and the written JSON holds only the
        // serialized names.
        assertEquals("{\"call_id\":\"c7\",\"room_type\":\"2\"}", gson.toJson(bean.getData()));
    }
}
